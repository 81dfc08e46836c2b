/*
 * Validates the LDAP TLS flag and, when it is true, verifies the LDAP credentials through the
 * provider's connector before the setting is accepted. A false answer from the connector and a
 * rejected server certificate become distinct validation errors. A rejected certificate is the
 * only exception caught here.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.connector.LDAPCertRejectedException;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;

public class LdapTlsValidator implements Validator {
    @Override
    public void validate(ConfigPropertyDefinition definition, Config config, String value) throws PropertyValueException {
        definition.validateValue( config, value );

        // Any value other than "true" (ignoring case) skips the credential check, leaving only the
        // basic value check.
        if (Boolean.parseBoolean(value)) {
            // TLS is enabled: check the LDAP credentials now.
            LdapConnector ldapConnector = definition.getFactory().getLdapProvider().getLdapConnector();
            try {
                if (!ldapConnector.checkCredentials()) {
                    // the connector could not verify the credentials
                    throw new PropertyValueException( definition, LdapConfigxRsrc.ACTION_IDV_PROPERTIES_NOT_READ );
                }
            } catch( LDAPCertRejectedException e ) {
                throw new PropertyValueException(definition, LdapConfigxRsrc.ERROR_VALIDATION_CERTIFICATE_REJECTED);
            }
        }

    }

}
