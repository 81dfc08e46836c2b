/*
 * Runs the inherited private key check on OspAdapter's keystore definition for TLS keys.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.OspAdapter;

public class OspTlsPrivateKeyValidator extends PrivateKeyValidator
{
	public OspTlsPrivateKeyValidator() {
		// The signing and encrypting validators pass the same string argument.
		super(OspAdapter.getKeystoreDefinition(
				"n:1",
						OspAdapter.KeyUse.TLS));
	}
}
