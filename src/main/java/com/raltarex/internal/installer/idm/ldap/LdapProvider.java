/*
 * Hands out an LdapConnector through one method, whose signature lets it throw
 * InvalidParameterException.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;

import java.security.InvalidParameterException;

public interface LdapProvider
{
    LdapConnector getLdapConnector() throws InvalidParameterException;
}
