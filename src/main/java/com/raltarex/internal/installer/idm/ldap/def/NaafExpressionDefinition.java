/*
 * A config property definition marked Type.NAAF_EXPRESSION, built either from an XML element or by
 * copying another property definition; everything except its type is inherited.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import org.w3c.dom.Element;

public class NaafExpressionDefinition extends ConfigPropertyDefinition {
    NaafExpressionDefinition(Element definition, ConfigDefinitionFactory parentFactory) {
        super(definition, parentFactory);
    }

    protected NaafExpressionDefinition(ConfigPropertyDefinition copy) {
        super(copy);
    }

    @Override
    public Type getType() {
        return Type.NAAF_EXPRESSION;
    }
}
