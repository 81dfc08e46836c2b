package com.raltarex.internal.installer.idm.ldap;

import java.io.IOException;

/**
 * Behaviors of a class that is one of the properties providers for another.
 */
public interface PropertyAdapter {

	/**
	 * Load up master IDM properties file into our transaction table
	 * 
	 * @param config
	 *            - nonnull to initialize
	 */
	void initialize(Config config);

	/**
	 * Do property-specific fixup, as necessary.
	 * 
	 * @param config
	 */
	void fixup(Config config);

	/**
	 * Store user properties to disk: e.g. transaction table, UserApp base properties, etc.
	 * 
	 * @param config
	 * @throws IOException
	 */
	void commit(Config config) throws IOException;

}
