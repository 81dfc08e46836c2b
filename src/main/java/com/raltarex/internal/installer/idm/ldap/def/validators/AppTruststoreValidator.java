/*
 * Runs the inherited truststore check against OspAdapter's application truststore properties.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.OspAdapter;

public class AppTruststoreValidator extends TruststoreValidator
{
	public AppTruststoreValidator() {
		super(OspAdapter.APP_TRUSTSTORE_PROPERTIES);
	}
}
