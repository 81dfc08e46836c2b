/*
 * Checks a pasted SAML2 metadata value: an undefined value passes, a value that becomes undefined
 * after trimming is rejected as empty, and anything else must parse as XML.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;

import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.exception.XmlParseException;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

public class Saml2MetadataValidator implements Validator {

    @Override
    public void validate(ConfigPropertyDefinition attr, Config config, String value)
            throws PropertyValueException {

        String metadata = value;

        if (!StringUtil.isDefined(metadata)) {
            return;
        }

        metadata = metadata.trim();

        if (!StringUtil.isDefined(metadata)) {
            throw new PropertyValueException(attr, LdapConfigxRsrc.CANNOT_BE_EMPTY);
        }

        try {
            // Only whether the text parses matters here; the parsed document is discarded.
            XMLUtil.getDocumentFromString(metadata);
        } catch (XmlParseException e) {
            // The parse details are dropped, so the user sees only the must-be-XML message.
            throw new PropertyValueException(attr, LdapConfigxRsrc.MUST_BE_XML);
        }
    }
}
