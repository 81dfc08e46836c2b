/*
 * A ConfigException whose fixed message reports that the user cancelled.
 */
package com.raltarex.internal.installer.idm.ldap;

public class ConfigCancelException
		extends ConfigException
{
	public ConfigCancelException()
	{
		super("User cancelled.", null); //$NON-NLS-1$
	}
}
