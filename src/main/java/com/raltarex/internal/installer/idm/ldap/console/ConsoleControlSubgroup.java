/*
 * Pairs one attribute's control with the groups that depend on its value, acting as both a console
 * control and its own menu item. The constructor keys each subordinate group by the active value
 * of its first controlling property, so the attribute's current value selects at most one active
 * subgroup. Reading and saving go to the attribute control first and then only to the subgroup
 * matching the value it now holds. Key lookups, setValues, setValue and handler registration reach
 * every subgroup, active or not.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ControlKeysIterator;
import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;
import com.raltarex.internal.installer.idm.ldap.def.ControllingProperty;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import internal.atlaslite.jcce.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** This class handles the display of an attribute together with its subordinate groups */
class ConsoleControlSubgroup implements ConsoleControl, MenuItem, ItemSelectedHandler
{
    private final ConfigPropertyDefinition m_attr;
    private final ConsoleControl m_control;
    /**
     * A HashMap, so subgroup iteration order is not defined; a value with no entry means no active
     * subgroup.
     */
    private final Map<String, ConsoleControl> m_subgroups;

    private boolean m_visible;

    ConsoleControlSubgroup(ConsoleControl control, ConfigPropertyDefinition attr, ConsoleControlFactory cf)
    {
        m_attr = attr;
        m_control = control;
        m_subgroups = new HashMap<>();

        for (ConfigPropertyGroup subgroup : attr.getSubGroups())
        {
            // The first controlling property must be a ControllingProperty or the cast fails; two
            // subgroups with the same active value leave only the later one in the map.
            m_subgroups.put(((ControllingProperty) CollectionUtil.getFirst(subgroup.getControllingProperties())).getActiveValue(),
                cf.createGroup(subgroup));
        }
        m_visible = true;
    }

    @Override
    public ConsoleMenu.Result onItemSelected(MenuItem selected)
    {
        // Choosing this item reads the attribute and its active subgroup, and returns null to the
        // menu.
        readValue();
        return null;
    }

    @Override
    public String getLabel()
    {
        return getAttr().getDisplayName();
    }

    @Override
    public boolean isDefault()
    {
        return false;
    }

    @Override
    public boolean isVisible()
    {
        return m_visible;
    }

    @Override
    public void setVisible(boolean b)
    {
        m_visible = b;
    }

    @Override
    public Collection<? extends ItemSelectedHandler> getHandlers()
    {
        // Only this object handles selection; addHandler ignores other handlers, so a selection
        // always reaches onItemSelected.
        return Collections.singletonList(this);
    }

    @Override
    public void addHandler(ItemSelectedHandler handler)
    {
        return; // No implementation
    }

    @Override
    public void attach(ConsoleMenu menu)
    {
        menu.addItem(this);
    }

    @Override
    public void readValue()
    {
        // The attribute is read first so the subgroup is chosen from the value just entered; if
        // the value matches a subgroup key, that group's prompts follow, otherwise nothing more is
        // asked.
        getControl().readValue();

        String value = getControl().getValue(getAttr().getKey());

        ConsoleControl subgroup = getActiveSubgroup(value);
        if (subgroup != null)
        {
            subgroup.readValue();
        }
    }

    @Override
    public boolean hasKey(String key)
    {
        // Keys of every subgroup count, even when that subgroup is not active.
        if (getControl().hasKey(key))
        {
            return true;
        }

        for (ConsoleControl member : getSubgroups())
        {
            if (member.hasKey(key))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public Iterable<? extends String> getKeys()
    {
        return new Iterable<String>()
        {
            @Override
            public Iterator<String> iterator()
            {
                // Keys come from the wrapped attribute control followed by the subgroups.
                List<ConsoleControl> controls = new ArrayList<>();
                // Keys of the wrapped attribute control come first, then those of the subgroups.
                controls.add(getControl());
                controls.addAll(getSubgroups());
                return new ControlKeysIterator(controls);
            }
        };
    }

    @Override
    public ConfigPropertyDefinition getDefinition(String key)
    {
        // The wrapped control is asked first, then subgroups in map order until one returns a
        // definition.
        ConfigPropertyDefinition def = getControl().getDefinition(key);
        if (def != null)
        {
            return def;
        }

        for (ConsoleControl subgroup : getSubgroups())
        {
            def = subgroup.getDefinition(key);
            if (def != null)
            {
                break;
            }
        }
        return def;
    }

    @Override
    public void saveValues(Config config) throws PropertyValueException
    {
        // Only the active subgroup is saved, so values held by inactive subgroups are not written
        // to the config.
        getControl().saveValues(config);
        String value = getControl().getValue(getAttr().getKey());
        ConsoleControl subgroup = getActiveSubgroup(value);
        if (subgroup != null)
        {
            subgroup.saveValues(config);
        }
    }

    @Override
    public void getValues(Map<String, String> values)
    {
        // Unlike saveValues, this visits every subgroup regardless of the current value. The
        // subgroup matching the current value goes last, so its values win over the same keys of
        // hidden subgroups.
        getControl().getValues(values);
        for (ConsoleControl subgroup : getSubgroups())
        {
            subgroup.getValues(values);
        }
        ConsoleControl active = getActiveSubgroup(getControl().getValue(getAttr().getKey()));
        if (active != null)
        {
            active.getValues(values);
        }
    }

    @Override
    public void setValues(Map<String, String> values)
    {
        // Every subgroup receives the values, including those not active for the current value.
        getControl().setValues(values);
        for (ConsoleControl subgroup : getSubgroups())
        {
            subgroup.setValues(values);
        }
    }

    @Override
    public String getValue(String key)
    {
        // A null key returns null without reaching any control.
        if (key == null)
        {
            return null;
        }

        // The attribute's own key goes only to the wrapped control; other keys go to subgroups in
        // map order, and the first non-null value wins whether or not that subgroup is active.
        if (getAttr().getKey().equals(key))
        {
            return getControl().getValue(key);
        }

        for (ConsoleControl subgroup : getSubgroups())
        {
            String value = subgroup.getValue(key);
            if (value != null)
            {
                return value;
            }
        }

        return null;
    }

    @Override
    public void setValue(String key, String value)
    {
        if (key == null)
        {
            return;
        }

        if (getAttr().getKey().equals(key))
        {
            getControl().setValue(key, value);
        }
        else
        {
            // Every subgroup is given the key; a ConsoleControlGroup ignores keys not among its
            // top-level controls.
            for (ConsoleControl subgroup : getSubgroups())
            {
                subgroup.setValue(key, value);
            }
        }
    }

    @Override
    public void addValueChangedHandler(String key, UiControl.ValueChangedHandler handler)
    {
        getControl().addValueChangedHandler(key, handler);
        for (ConsoleControl subGroup : getSubgroups())
        {
            subGroup.addValueChangedHandler(key, handler);
        }
    }

    protected ConfigPropertyDefinition getAttr()
    {
        return m_attr;
    }

    protected ConsoleControl getControl()
    {
        return m_control;
    }

    protected ConsoleControl getActiveSubgroup(String value)
    {
        // A value with no matching subgroup gives null, and callers then skip the subgroup step.
        return m_subgroups.get(value);
    }

    protected Collection<? extends ConsoleControl> getSubgroups()
    {
        return m_subgroups.values();
    }

    @Override
    public String getLoggableName()
    {
        return m_attr.getDisplayName();
    }
}
