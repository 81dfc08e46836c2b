package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.LdapObjectSelector;
import com.raltarex.internal.installer.idm.ldap.UiConfigProvider;
import com.raltarex.internal.installer.idm.ldap.def.ActionDefinition;
import com.raltarex.internal.installer.idm.ldap.def.CheckBoxDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ComboBoxDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;
import com.raltarex.internal.installer.idm.ldap.def.FileContentDefinition;
import com.raltarex.internal.installer.idm.ldap.def.FileNameDefinition;
import com.raltarex.internal.installer.idm.ldap.def.IntegerDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LdapObjectDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LdapPasswordDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LocaleDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PasswordDefinition;
import com.raltarex.internal.installer.idm.ldap.def.RoleConfigDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TextAreaDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TextDefinition;
import com.raltarex.internal.installer.idm.ldap.def.UserListDefinition;

import java.util.ResourceBundle;

/**
 * A factory for creating controls in the console UI.
 */
abstract class ConsoleControlFactory
{
    /**
     * Returns the standard implementation of the factory.
     * @param los The LDAP selector.
     * @param resourceBundle The resource bundle.
     * @return New factory instance.
     */
    public static ConsoleControlFactory getInstance(LdapObjectSelector los, UiConfigProvider cp, DisplayStateSupplier dss,
        ResourceBundle resourceBundle)
    {
        // Each call builds a new FactoryImpl; it is the only implementation returned.
        return new FactoryImpl(los, cp, dss, resourceBundle);
    }

    private final LdapObjectSelector m_ldapSelector;
    private final DisplayStateSupplier m_displayStateSupplier;
    private final ResourceBundle m_resourceBundle;
    private final UiConfigProvider m_configProvider;

    /**
     * Holds what every control needs: the LDAP selector, config provider, display state supplier
     * and resource bundle.
     */
    protected ConsoleControlFactory(LdapObjectSelector ldapSelector, UiConfigProvider cp, DisplayStateSupplier dss,
        ResourceBundle resourceBundle)
    {
        m_ldapSelector = ldapSelector;
        m_displayStateSupplier = dss;
        m_resourceBundle = resourceBundle;
        m_configProvider = cp;
    }

    /**
     * Create a new control for the given attribute. If the attribute has a
     * subordinate group, the control also handles the subgroups.
     * @param attr The attribute for which to create the control.
     * @return A new control suitable for the attribute.
     */
    public abstract ConsoleControl createControl(ConfigPropertyDefinition attr);

    /**
     * Create a new group object
     * @param def A definition of the group.
     * @return A new control suitable for the group.
     */
    public abstract ConsoleControlGroup createGroup(ConfigPropertyGroup def);

    /**
     * Retrieve a resource bundle used for localized lookups.
     * @return The bundle.
     */
    public ResourceBundle getResourceBundle()
    {
        return m_resourceBundle;
    }

    public LdapObjectSelector getLdapSelector()
    {
        return m_ldapSelector;
    }

    /**
     * Read from the supplier on every call rather than stored, so controls created later see the
     * current display state.
     */
    public DisplayStateSupplier.DisplayState getDisplayState()
    {
        return getDisplayStateSupplier().getDisplayState();
    }

    public UiConfigProvider getConfigProvider()
    {
        return m_configProvider;
    }

    public Config getConfig()
    {
        return getConfigProvider().getBaseConfig();
    }

    protected DisplayStateSupplier getDisplayStateSupplier()
    {
        return m_displayStateSupplier;
    }

    /**
     * Factory for producing the controls.
     */
    private static class FactoryImpl extends ConsoleControlFactory
    {
        /**
         * Create the factory instance.
         * @param ldapSelector The LDAP selector.
         * @param resourceBundle The resource bundle.
         */
        FactoryImpl(LdapObjectSelector ldapSelector, UiConfigProvider cp, DisplayStateSupplier dss, ResourceBundle resourceBundle)
        {
            super(ldapSelector, cp, dss, resourceBundle);
        }

        @Override
        public ConsoleControl createControl(ConfigPropertyDefinition attr)
        {
            // Attributes with subordinate groups are wrapped. The wrapper delegates the attribute
            // itself to the simple control and adds one group control per subgroup.
            if (attr.hasSubordinateGroup())
            {
                return new ConsoleControlSubgroup(createSimpleControl(attr), attr, this);
            }
            return createSimpleControl(attr);
        }

        /**
         * Create a new group object
         * @param def A definition of the group.
         * @return A new control suitable for the group.
         */
        @Override
        public ConsoleControlGroup createGroup(ConfigPropertyGroup def)
        {
            return new ConsoleControlGroup(def, this);
        }

        protected ConsoleControl createSimpleControl(ConfigPropertyDefinition attr)
        {
            // Each type maps to one control class. The casts rely on the definition object being
            // the class that matches its type; a mismatch throws ClassCastException here.
            switch (attr.getType())
            {
                // Several types share a control: TEXT and URI use the text control, INTEGER and
                // PORT the integer control, and OBJECT, USER and CONTAINER the LDAP object
                // control.
                case TEXT:
                case URI:
                    return new ConsoleControlImpl.ConsoleTextControl((TextDefinition) attr, this);
                case INTEGER:
                case PORT:
                    return new ConsoleControlImpl.ConsoleIntegerControl((IntegerDefinition) attr, this);
                case PASSWORD:
                    return new ConsoleControlImpl.ConsolePasswordControl((PasswordDefinition) attr, this);
                case LDAP_PASSWORD:
                    return new ConsoleControlImpl.ConsoleLdapPasswordControl((LdapPasswordDefinition) attr, this);
                case FILE:
                    return new ConsoleControlImpl.ConsoleFileNameControl((FileNameDefinition) attr, this);
                case FILE_CONTENT:
                    return new ConsoleControlImpl.ConsoleFileContentControl((FileContentDefinition) attr, this);
                case OBJECT:
                case USER:
                case CONTAINER:
                    return new ConsoleControlImpl.ConsoleLdapObjectControl((LdapObjectDefinition) attr, this);
                case CHECKBOX:
                    return new ConsoleControlImpl.ConsoleCheckBoxControl((CheckBoxDefinition) attr, this);
                case TEXT_AREA:
                    return new ConsoleControlImpl.ConsoleTextAreaControl((TextAreaDefinition) attr, this);
                case COMBO:
                    return new ConsoleControlImpl.ConsoleComboBoxControl((ComboBoxDefinition) attr, this);
                case LOCALE:
                    return new ConsoleControlImpl.ConsoleLocaleControl((LocaleDefinition) attr, this);
                case ROLE_CONFIG:
                    return new RoleConfigControl((RoleConfigDefinition) attr, this);
                case USER_LIST:
                    return new UsersConfigControl((UserListDefinition) attr, this);
                // The three NAAF types use the generic control with the uncast definition.
                case NAAF_SERVERS:
                    return new ConsoleControlImpl.GenericControl(attr, this);
                case NAAF_EXPRESSION:
                    return new ConsoleControlImpl.GenericControl(attr, this);
                case NAAF_METHODS:
                    return new ConsoleControlImpl.GenericControl(attr, this);
                case ACTION:
                    return new ConsoleControlImpl.ActionControl((ActionDefinition) attr, this);
                // A type with no console control fails at creation time instead of being skipped.
                default:
                    throw new UnsupportedOperationException("Not implemented: " + attr.getType());
            }
        }
    }
}
