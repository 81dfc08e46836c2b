/*
 * Runs the inherited private key check on OspAdapter's keystore definition for signing keys.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.OspAdapter;

public class OspSigningPrivateKeyValidator extends PrivateKeyValidator
{
	public OspSigningPrivateKeyValidator() {
		// The encrypting and TLS validators pass the same string; only KeyUse differs.
		super(OspAdapter.getKeystoreDefinition(
				"n:1",
						OspAdapter.KeyUse.SIGNING));
	}
}
