/*
 * Runs the inherited private key check on OspAdapter's keystore definition for encryption keys.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.OspAdapter;

public class OspEncryptingPrivateKeyValidator extends PrivateKeyValidator
{
	public OspEncryptingPrivateKeyValidator() {
		// The definition is looked up again on each construction.
		super(OspAdapter.getKeystoreDefinition(
				"n:1",
						OspAdapter.KeyUse.ENCRYPTION));
	}
}
