/*
 * Loads the IDM configuration by extracting the user application .war, reading its web settings
 * and wrapping an ordered list of property adapters in an IsmConfig. The commit step then writes
 * the result back: it may rename the web context, repacks the .war only when web settings changed,
 * and commits or aborts the property config. getConfig stores the config and the context name that
 * commit later reads, so getConfig has to run before commit. The extracted .war contents are
 * cleaned up after every commit call.
 */
package com.raltarex.internal.installer.idm.ldap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Storage manager for IDM configuration data stored in a directory (ldap).
 */
public class IdmConfigSource extends ConfigStorageBase implements ConfigStorage {
	private final Collection<String> m_services;
	private Config m_config = null;
	private String m_contextName = null;
	
	/**
	 * Constructor.
	 */
	IdmConfigSource(File tempDir, RunState runState) {
		super(tempDir, runState);
		m_services = new HashSet<String>();
		m_services.add("FrameworkService");
		m_services.add("DirectoryService");
		m_services.add("RoleService");
		m_services.add("RbpmAuthService");
		// PortalService joins the four fixed service names only when the run is not an install.
		if (!runState.isInstall()) {
			m_services.add("PortalService");
		}
	}

	/**
	 * @see com.raltarex.internal.installer.idm.ldap.ConfigStorage#getConfig(com.raltarex.internal.installer.idm.ldap.Config)
	 */
	public LdapConfigInfo getConfig(Config overrideProperties) throws ConfigLoadException {
		try {
			// A missing .war is tolerated only when the user application itself is being
			// installed.
			boolean allowMissing = (getRunState().getInstallApp() == RunState.InstallApp.USER_APP);
			prepareWar(allowMissing);
			
			Config webInfo = getWebConfigInfo(allowMissing);
			
			List<PropertyAdapter> adapters = new ArrayList<PropertyAdapter>();
			adapters.add(new CommonAdapter());
			
			PropertyAdapter uaAdapter = UserAppAdapter.createInstance(getRunState());
			if (uaAdapter != null) {
				// Determine the context name for the user app
				m_contextName = webInfo.getValue("display-name");
				if (m_contextName == null && (getRunState().getInstallApp() == RunState.InstallApp.USER_APP)) {
					// Fall back to the .war file name without its extension
					File warFile = getWarFile();
					if(warFile != null) {
						String name = warFile.getName();
						// The last dot is used, so "a.b.war" gives "a.b"; a name with no dot
						// leaves the context name null.
						int dot = name.lastIndexOf('.');
						if (dot >= 0) {
							m_contextName = name.substring(0, dot);
						}
					}
				}
				((UserAppAdapter)uaAdapter).initContext(m_contextName);
				adapters.add(uaAdapter);
			}
			
			PropertyAdapter igAdapter = IdentityGovernanceAdapter.createInstance(getRunState());
			if (igAdapter != null) {
				adapters.add(igAdapter);
			}
			
			PropertyAdapter rptAdapter = ReportingAdapter.createInstance(getRunState());
			if (rptAdapter != null) {
				adapters.add(rptAdapter);
			}
			
			PropertyAdapter ewfAdapter = ExternalWorkflowAdapter.createInstance(getRunState());
			if (ewfAdapter != null) {
				adapters.add(ewfAdapter);
			}
			
			// OSP and SSPR adapters are always added, while the earlier optional adapters appear
			// only when createInstance returns non-null.
			adapters.add(OspAdapter.newInstance(getRunState()));
			
			adapters.add(new SsprAdapter(getRunState()));
			
			m_config = new IsmConfig(getRunState(), getTempDir(), adapters, overrideProperties);
			
			return new LdapConfigInfo(m_config, webInfo, getRunState());
		} catch (IOException exc) {
			throw new ConfigLoadException("Error loading configuration.", exc);
		}
	}

	/**
	 * @see com.raltarex.internal.installer.idm.ldap.ConfigStorage#commit(com.raltarex.internal.installer.idm.ldap.LdapConfigInfo, boolean)
	 */
	public void commit(LdapConfigInfo info, boolean save) throws ConfigStoreException {
		try {
			if (save) {

				// Check to see if "com.raltarex.idm.ua.change-context-name" is set
				boolean changeContext = Boolean.parseBoolean(m_config.getValue("com.raltarex.idm.ua.change-context-name"));
				String newContext = info.getConfig().getValue("com.raltarex.idm.ua.context-name");
				// Renaming happens only when both the old and the new name are known and they
				// differ.
				if( m_contextName == null || newContext == null || m_contextName.equals( newContext )) {
					changeContext = false;
				}
				Config webConfig = info.getWebConfig();
				if( changeContext ) {
					if( getRunState().isUaAvailable() ) {
						// WAR file has not been processed yet
						if( !isWarPrepared() ) {
							prepareWar(false);
							// The web config is reloaded from the freshly extracted .war so the
							// display-name change lands in that copy.
							webConfig = getWebConfigInfo(false);
						}
					}
					
					webConfig.setValue("display-name", newContext, null);
				}
				
				// The .war is rebuilt only when the web settings were changed.
				if (webConfig.isDirty()) {
					
					webConfig.commit();
					updateWar();
				}
				
				info.getConfig().commit();
			} else {
				info.getConfig().abort();
			}
		} catch (IOException exc) {
			throw new ConfigStoreException("Error storing configuration.", exc);
		} finally {
			try {
				// Cleanup failures are logged at debug level and swallowed, so they never replace
				// a ConfigStoreException from the block above.
				cleanupWar();
			} catch (Throwable t) {
				getRunState().getLogger().debug("Unable to clean up extracted .war contents", t);
			}
		}
	}
}
