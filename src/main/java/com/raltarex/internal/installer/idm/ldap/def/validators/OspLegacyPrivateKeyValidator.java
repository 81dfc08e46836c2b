/*
 * Runs the inherited private key check on a keystore definition that covers all key uses.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.OspAdapter;

public class OspLegacyPrivateKeyValidator extends PrivateKeyValidator
{
	public OspLegacyPrivateKeyValidator() {
		// Differs from the one-file validator only in its string argument.
		super(OspAdapter.getKeystoreDefinition(
				"1:1",
						OspAdapter.KeyUse.ALL));
	}
}
