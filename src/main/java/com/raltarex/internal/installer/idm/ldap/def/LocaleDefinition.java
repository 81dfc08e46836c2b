/*
 * A config property definition of Type.LOCALE whose values pass through LocaleConfigControl before
 * the inherited save stores them.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.gui.LocaleConfigControl;

import org.w3c.dom.Element;

public class LocaleDefinition extends ConfigPropertyDefinition {
    LocaleDefinition(Element definition, ConfigDefinitionFactory parentFactory) {
        super(definition, parentFactory);
    }

    @Override
    public Type getType() {
        return Type.LOCALE;
    }

    /**
     * Convert locale to external form before saving.
     */
    @Override
    public void save(final Config config, String value) throws PropertyValueException {
        // Because the parameter is reassigned before the call, the superclass only receives the
        // converted form and never the value as entered.
        value = LocaleConfigControl.toExternalForm(value);
        super.save(config, value);
    }
}
