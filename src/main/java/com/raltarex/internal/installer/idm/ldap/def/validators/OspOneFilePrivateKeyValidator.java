/*
 * Runs the inherited private key check on a keystore definition that covers all key uses.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.OspAdapter;

public class OspOneFilePrivateKeyValidator extends PrivateKeyValidator
{
	public OspOneFilePrivateKeyValidator() {
		// Only the string argument separates this validator from the legacy one.
		super(OspAdapter.getKeystoreDefinition(
				"1:n",
						OspAdapter.KeyUse.ALL));
	}
}
