/*
 * Shows one configuration property group as a console submenu item and passes each control
 * operation on to member controls built for the group's attributes. The constructor asks the
 * factory for a control per attribute, skipping attributes with a source and, unless the display
 * state is ADVANCED, those that are not required. Each control is attached to this submenu and
 * stored by key in definition order, and reading, saving and value lookups then walk the members
 * in that order.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ControlKeysIterator;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** This class handles the display of an attribute group */
class ConsoleControlGroup extends ConsoleSubMenu implements ConsoleControl
{
    /**
     * Keyed by attribute key; a LinkedHashMap keeps definition order, so prompts and saves follow
     * it.
     */
    private final Map<String, ConsoleControl> m_controls;

    private final ConfigPropertyGroup m_groupDef;

    ConsoleControlGroup(final ConfigPropertyGroup def, ConsoleControlFactory cf)
    {
        super(def.getDisplayName(), null, false, HEADER_RULE, cf.getResourceBundle());
        m_groupDef = def;

        m_controls = new LinkedHashMap<>();

        for (ConfigPropertyDefinition attr : def.getAttributes())
        {
            // Attributes that have a source get no control here.
            if (attr.getSource() != null)
            {
                continue;
            }

            // A required attribute is shown in every display state; an optional one only when the
            // state is ADVANCED.
            if (!attr.isRequired() && (cf.getDisplayState() != DisplayStateSupplier.DisplayState.ADVANCED))
            {
                continue;
            }

            ConsoleControl control = cf.createControl(attr);

            // Attaching lets the control register with this submenu; ConsoleControlGroup and
            // ConsoleControlSubgroup do so by adding themselves as items.
            control.attach(this);
            m_controls.put(attr.getKey(), control);
        }
    }

    ConfigPropertyGroup getDef()
    {
        return m_groupDef;
    }

    @Override
    public ConsoleMenu.Result runMenu()
    {
        // Running the group prompts each member in order instead of showing a menu, and returns
        // null.
        readValue();
        return null;
    }

    @Override
    public void attach(ConsoleMenu menu)
    {
        // A group adds itself as a single item of the enclosing menu.
        menu.addItem(this);
    }

    @Override
    public void readValue()
    {
        System.out.println();
        for (ConsoleControl control : getControls())
        {
            control.readValue();
        }
    }

    @Override
    public boolean hasKey(String key)
    {
        for (ConsoleControl member : getControls())
        {
            if (member.hasKey(key))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void saveValues(Config config) throws PropertyValueException
    {
        for (ConsoleControl member : getControls())
        {
            member.saveValues(config);
        }
    }

    @Override
    public void getValues(Map<String, String> values)
    {
        for (ConsoleControl control : getControls())
        {
            control.getValues(values);
        }
    }

    @Override
    public void setValues(Map<String, String> values)
    {
        for (ConsoleControl control : getControls())
        {
            control.setValues(values);
        }
    }

    @Override
    public String getValue(String key)
    {
        // Direct lookup finds keys of top-level controls. Other keys are looked up in every
        // member, as hasKey and getDefinition do, so keys inside nested subgroups are found.
        ConsoleControl control = m_controls.get(key);
        if (control != null)
        {
            return control.getValue(key);
        }

        for (ConsoleControl member : getControls())
        {
            if (member.hasKey(key))
            {
                return member.getValue(key);
            }
        }

        return null;
    }

    @Override
    public void setValue(String key, String value)
    {
        // Only keys of top-level controls are set here; keys inside nested subgroups are not
        // searched for.
        ConsoleControl control = m_controls.get(key);
        if (control != null)
        {
            control.setValue(key, value);
        }
    }

    @Override
    public Iterable<? extends String> getKeys()
    {
        return new Iterable<String>()
        {
            @Override
            public Iterator<String> iterator()
            {
                // A new ControlKeysIterator over the current members is made for each iteration.
                return new ControlKeysIterator(getControls());
            }
        };
    }

    @Override
    public ConfigPropertyDefinition getDefinition(String key)
    {
        // The first member returning a non-null definition wins; null when no member knows the
        // key.
        ConfigPropertyDefinition def = null;
        for (ConsoleControl member : getControls())
        {
            def = member.getDefinition(key);
            if (def != null)
            {
                break;
            }
        }
        return def;
    }

    @Override
    public void addValueChangedHandler(String key, UiControl.ValueChangedHandler handler)
    {
        for (ConsoleControl member : getControls())
        {
            // The handler is offered to every member under the same key.
            member.addValueChangedHandler(key, handler);
        }
    }

    protected Collection<? extends ConsoleControl> getControls()
    {
        return m_controls.values();
    }
}
