/*
 * Supplies LDAP parameters, which may fail with InvalidParameterException, and a string-to-string
 * map of container information.
 */
package com.raltarex.internal.installer.idm.ldap;

import java.security.InvalidParameterException;
import java.util.Map;

public interface LdapParametersSupplier
{
    LdapParameters getLdapParameters() throws InvalidParameterException;

    Map<String, String> getContainerInfo();
}
