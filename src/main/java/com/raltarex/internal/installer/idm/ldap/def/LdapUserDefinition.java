/*
 * Describes the LDAP user object type as Type.USER and adds user-specific attributes to the match
 * attributes it inherits.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;

public class LdapUserDefinition extends LdapObjectDefinition {
    public LdapUserDefinition(Element definition, ConfigDefinitionFactory parentFactory) {
        super(definition, parentFactory);
    }

    @Override
    public Type getType() {
        return Type.USER;
    }

    @Override
    public Collection<? extends String> getMatchAttrs() {
        // Inherited match attributes come first, then "sn" and "uid". The combined list goes to
        // LdapConnector.newAttrCollection, and no duplicate check happens here.
        final Collection<String> attrs = new ArrayList<String>();
        attrs.addAll(super.getMatchAttrs());
        attrs.add("sn");
        attrs.add("uid");
        return LdapConnector.newAttrCollection(attrs);
    }
}
