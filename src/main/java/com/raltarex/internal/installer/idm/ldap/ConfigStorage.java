package com.raltarex.internal.installer.idm.ldap;

/**
 * Lookup and persistence of LDAP configuration, managing any state this requires.
 * 
 */
public interface ConfigStorage
{
	/**
	 * Lookup a config for the passed-in connection properties, possibly allowing for
	 * disambiguation.
	 * 
	 * @param connectionParams null or preliminary connection params
	 * @return a useful config object
	 * @throws ConfigLoadException if the config can't be loaded
	 */
	LdapConfigInfo getConfig(Config connectionParams) throws ConfigLoadException;

	/**
	 * Write out the values for this config.
	 * 
	 * @param content the content to persist
	 * @param isFullSave true when save all otherwise just changed props
	 * @throws ConfigStoreException
	 */
	void commit(LdapConfigInfo content, boolean isFullSave) throws ConfigStoreException;
}
