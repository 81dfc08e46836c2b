/*
 * Builds one group of UI properties from an XML element, including the subgroups that appear only
 * when a checkbox or combo property has a given value. The constructor reads the controlling
 * properties, display mode and application expression, then asks the factory for the definitions
 * and nested groups while the factory is switched to this group's display mode. Each subgroup is
 * attached to the definition that controls it by replacing that definition with a checkbox or
 * combo group head. display and hasAttributesToShow then decide visibility for a given display
 * state, and merge adds definitions from another group.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpression;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Represents a group of properties as defined in the IDM configuration file.
 *
 */
public final class ConfigPropertyGroup extends UiElement
{
    /**
     * Maps each group display mode to its XML token; as with the property types, fromXml resolves
     * a token through XMLEnumImpl.
     */
    public enum DisplayMode implements XMLEnum<DisplayMode>
    {
        ALL("all"), SIMPLE("simple"), ADVANCED("advanced"), INSTALL("install");

        private final String m_attrValue;

        DisplayMode(String attrValue)
        {
            m_attrValue = attrValue;
        }

        @Override
        public DisplayMode fromXml(String attrValue)
        {
            return XMLEnumImpl.fromXml(attrValue, this);
        }

        @Override
        public String toXml()
        {
            return m_attrValue;
        }

        @Override
        public DisplayMode[] enumValues()
        {
            return values();
        }
    }

    /**
     * This list is empty for a top-level group. The subordinate-to form gives it exactly one
     * entry, and controlling-property children give one entry per child.
     */
    private final Collection<? extends ControllingProperty> m_controllingProperties;
    private final boolean                           m_hasOptionalDefinition;
    private final boolean                           m_hasRequiredDefinition;
    private final boolean                           m_hasSubordinateGroups;
    private final DisplayMode                               m_displayMode;
    private final ApplicationExpression                     m_appExp;

    /**
     * The LinkedHashMap keeps XML order. Putting a group head under an existing key keeps that
     * key's position, so a head appears where the definition it replaced stood.
     */
    private final Map<String, ConfigPropertyDefinition> m_definitions = new LinkedHashMap<>();

    ConfigPropertyGroup(Element element, ConfigDefinitionFactory factory)
    {
        super(element, factory.getRunState());

        Collection<? extends ControllingProperty> cProperties;
        String stKey = XMLUtil.getAttributeNS(element, Namespace.NULL, "subordinate-to");
        // The subordinate-to form takes precedence; when it is present, controlling-property child
        // elements are not read.
        if (stKey != null) {
            final String value = XMLUtil.getAttributeNS(element, Namespace.NULL, "value");
            if (value == null) {
                throw new IllegalArgumentException("No active value specified for subordinate group "+getKey());
            }
            cProperties = Collections.singleton(new ControllingProperty(stKey, value));
        } else {
            final Collection<? extends Element> cps = XMLUtil.getChildElementsNS(element, Namespace.NULL, "controlling-property");
            if (!CollectionUtil.isEmpty(cps)){
                Collection<ControllingProperty> cProps = new ArrayList<>(cps.size());
                for (Element cp : cps) {
                    stKey = XMLUtil.getAttributeNS(cp, Namespace.NULL, "key");
                    final String value = XMLUtil.getAttributeNS(cp, Namespace.NULL, "value");

                    if ( !StringUtil.isDefined(stKey) || !StringUtil.isDefined(value)) {
                        throw new IllegalArgumentException("Invalid controlling-property definition on group "+getKey());
                    }

                    cProps.add(new ControllingProperty(stKey, value));
                }
                cProperties = Collections.unmodifiableCollection(cProps);
            } else {
                cProperties = Collections.emptyList();
            }
        }
        m_controllingProperties = cProperties;

        String attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "mode");
        // Without a mode attribute, the group takes the factory's current mode. For a nested
        // group, that is the parent's mode, because of the newDisplayMode call below.
        m_displayMode = !StringUtil.isDefined(attrValue) ? factory.getDisplayMode() : DisplayMode.ALL.fromXml(attrValue);

        attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "app");
        ApplicationExpression exp = null;
        if (attrValue != null)
        {
            try
            {
                exp = ApplicationExpressionFactory.getInstance().compile(attrValue);
            }
            catch(ParseException e)
            {
                throw new IllegalStateException("Invalid application expression '" + attrValue + "'", e);
            }
        }
        m_appExp = exp;

        boolean hasOptional = false;
        boolean hasRequired = false;

        // Switches the factory to this group's mode so that child definitions, whose required
        // default depends on the factory's mode, and nested groups inherit it; restoreDisplayMode
        // in the finally block restores it even when construction throws.
        factory.newDisplayMode(getDisplayMode());
        try
        {
            for (ConfigPropertyDefinition attr : factory.constructDefinitions(element))
            {
                m_definitions.put(attr.getKey(), attr);
                if (!attr.isRequired())
                {
                    hasOptional = true;
                }
                else
                {
                    hasRequired = true;
                }
            }

            Map<String, Collection<ConfigPropertyGroup>> attrToSubGroups = new HashMap<>();
            Collection<? extends ConfigPropertyGroup> subGroups = factory.constructGroups(element);
            for (ConfigPropertyGroup subGroup : subGroups)
            {
                // A subgroup whose application expression evaluates to false is dropped entirely:
                // it is not counted, checked or attached.
                if ((subGroup.getApplicationExpression() != null) && !subGroup.getApplicationExpression().evaluate())
                {
                    continue;
                }
                // Optional definitions in a kept subgroup, or an ADVANCED subgroup, make this
                // group count as having optional definitions; a subgroup's required definitions do
                // not set this group's required flag.
                hasOptional = hasOptional || subGroup.hasOptionalDefinitions();

                // Each subgroup must have exactly one controlling property, and its key must name
                // a definition built directly in this group; otherwise construction fails with
                // IllegalStateException.
                if (CollectionUtil.isEmpty(subGroup.getControllingProperties()))
                {
                    throw new IllegalStateException("Subgroup "+subGroup.getKey()+" has no controlling attribute specified.");
                }
                if (subGroup.getControllingProperties().size()>1)
                {
                    throw new IllegalStateException("Subgroup "+subGroup.getKey()+" has more than one controlling attribute specified.");
                }

                ControllingProperty controllingProp = CollectionUtil.getFirst(subGroup.getControllingProperties());
                ConfigPropertyDefinition attr = m_definitions.get(controllingProp.getPropertyKey());
                if (attr == null)
                {
                    throw new IllegalStateException("Subgroup "+subGroup.getKey()+
                            " references non-existent controlling attribute "+controllingProp.getPropertyKey());
                }

                // Collects subgroups by controlling key, so that several subgroups for different
                // values of one property end up under a single group head.
                Collection<ConfigPropertyGroup> attrSubGroups = attrToSubGroups.get(attr.getKey());
                if (attrSubGroups == null)
                {
                    attrSubGroups = new ArrayList<>();
                    attrToSubGroups.put(attr.getKey(), attrSubGroups);
                }
                attrSubGroups.add(subGroup);
            }
            boolean hasSubordinateGroups = false;
            // A checkbox becomes a CheckBoxGroupHead and a combo becomes a ComboBoxGroupHead, each
            // holding its subgroups; any other controlling type throws IllegalArgumentException.
            for(Map.Entry<String, Collection<ConfigPropertyGroup>> entry : attrToSubGroups.entrySet())
            {
                ConfigPropertyDefinition newAttr;
                ConfigPropertyDefinition attr = m_definitions.get(entry.getKey());
                switch (attr.getType())
                {
                    case CHECKBOX:
                        newAttr = new CheckBoxGroupHead((CheckBoxDefinition) attr, entry.getValue());
                        break;
                    case COMBO:
                        newAttr = new ComboBoxGroupHead((ComboBoxDefinition) attr, entry.getValue());
                        break;
                    default:
                        throw new IllegalArgumentException("Only attributes of type combo and checkbox can have subordinate groups");
                }
                m_definitions.put(newAttr.getKey(), newAttr);
                hasSubordinateGroups = true;
            }
            m_hasOptionalDefinition = hasOptional;
            m_hasRequiredDefinition = hasRequired;
            m_hasSubordinateGroups = hasSubordinateGroups;
        }
        finally
        {
            factory.restoreDisplayMode();
        }
    }

    /**
     * Collects all definitions, including all subordinate definitions
     * and adds them to passed in collection. Note that due to nature of placement of sub-groups, it is possible that some
     * definitions listed in this collection are actually hierarchically part of other ones if they come from the same source.
     * Sub-definitions are not added twice.
     *
     * @param sink Map to which definitions are to be added (keyed off the attribute key)
     */
    public void getSubordinateAttributes(Map<String, ConfigPropertyDefinition> sink)
    {
        // The group's own definitions go in first, then each definition adds its nested ones;
        // because the sink is keyed by property key, a key already present is overwritten rather
        // than duplicated.
        sink.putAll(m_definitions);
        for(ConfigPropertyDefinition attr : getAttributes())
        {
            attr.getSubordinateAttributes(sink);
        }
    }

    public Collection<? extends ConfigPropertyDefinition> getAttributes()
    {
        return m_definitions.values();
    }

    public Collection<? extends ControllingProperty> getControllingProperties()
    {
        return m_controllingProperties;
    }

    public boolean hasOptionalDefinitions()
    {
        // An ADVANCED group counts as having optional definitions even when all its definitions
        // are required.
        return m_hasOptionalDefinition || (getDisplayMode() == DisplayMode.ADVANCED);
    }

    public boolean hasRequiredDefinitions()
    {
        return m_hasRequiredDefinition;
    }

    public boolean hasSubordinateGroups()
    {
        return m_hasSubordinateGroups;
    }

    public DisplayMode getDisplayMode()
    {
        return m_displayMode;
    }

    @Override
    public ApplicationExpression getApplicationExpression()
    {
        return m_appExp;
    }

    /**
     * Returns true if any definition in this group or any of its subgroups would be displayed at given level
     * @param showAdvanced Consider Advanced level
     * @return Whether an attribute in this group should be displayed
     */
    public boolean hasAttributesToShow(boolean showAdvanced)
    {
        // The simple view needs at least one required definition; the advanced view also counts
        // optional ones. A group with only optional definitions gives false for false and true for
        // true.
        if (!showAdvanced)
        {
            return m_hasRequiredDefinition;
        }
        return m_hasRequiredDefinition || m_hasOptionalDefinition;
    }

    /**
     * In the INSTALL state, only INSTALL-mode groups are shown. SIMPLE and ADVANCED groups are
     * shown only in the matching state. An ALL group is always shown in the ADVANCED state; in the
     * SIMPLE state, it is shown only if it has a required definition.
     */
    public boolean display(DisplayStateSupplier.DisplayState state)
    {
        if (state == DisplayStateSupplier.DisplayState.INSTALL)
        {
            return (getDisplayMode() == DisplayMode.INSTALL);
        }

        switch(getDisplayMode())
        {
            case SIMPLE:
                return (state == DisplayStateSupplier.DisplayState.SIMPLE);
            case INSTALL:
                return (state == DisplayStateSupplier.DisplayState.INSTALL);
            case ADVANCED:
                return (state == DisplayStateSupplier.DisplayState.ADVANCED);
            default:
                return (state == DisplayStateSupplier.DisplayState.ADVANCED)
                        || hasAttributesToShow(state == DisplayStateSupplier.DisplayState.ADVANCED);
        }
    }

    public void merge(ConfigPropertyGroup group)
    {
        // A definition whose key already exists here is kept and the incoming one is ignored; new
        // keys are appended in the other group's order, and the has-required, has-optional and
        // subordinate flags are not recomputed.
        Collection<? extends ConfigPropertyDefinition> attrsToMerge = group.getAttributes();
        for(ConfigPropertyDefinition attrToMerge : attrsToMerge)
        {
            if (!m_definitions.containsKey(attrToMerge.getKey()))
            {
                m_definitions.put(attrToMerge.getKey(), attrToMerge);
            }
        }
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        // Adds the attribute list below the inherited description, labelled one level deeper and
        // with its entries two levels deeper.
        sb = super.buildString(sb, iLevel);
        StringUtil.label(sb, "Attributes", iLevel+1);
        StringUtil.toString(sb, getAttributes(), iLevel+2);

        return sb;
    }
}
