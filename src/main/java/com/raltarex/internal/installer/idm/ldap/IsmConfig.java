package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.CombinerType;
import com.raltarex.ism.config.ConfigurationException;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.ism.config.IOfflineConfiguration;
import com.raltarex.ism.config.impl.ConfigurationImpl;
import com.raltarex.ism.config.provider.DatabaseConfigurationProvider;
import com.raltarex.ism.config.provider.PropertiesConfiguationProvider;
import com.raltarex.uaconfig.UaConfigurationFactory;

import internal.atlaslite.jcce.util.ArrayUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

/**
 * A config implementation that gets and sets properties from the User Application's Interoperable Security 
 * Module (ISM) Configuration. 
 *
 */
public class IsmConfig extends UaConfigBase
{
	//////////////////////////////////////////////////////////////////////////////
	// static constants
	//////////////////////////////////////////////////////////////////////////////
	
	private static final String DEFAULT_CONF_NAME = "install/ua_default.properties";
	
	private static final String PLACEHOLDER_NAME = "user_app_temporary.properties";
	
	// Set on commit and cleared again when the configuration is loaded.
	private static final String WORKAROUND_KEY = "com.raltarex.ism.bug-workaround";
	
	//////////////////////////////////////////////////////////////////////////////
	// instance fields
	//////////////////////////////////////////////////////////////////////////////

	/** The offline copy of the configuration. */
	private IOfflineConfiguration m_config;
	/** The new configuration file that will be merged into the configutation after it it loaded. */
	private final File m_newConfigFile;
	/** The directory from which the configuration started. */
	private final File m_startingConfigDir;
	/** The scope type for keys. */
	private final ConfigurationType m_defaultScope;
	/** True if GLOBAL is supported. */
	private final boolean m_globalAvailable;

	/**
	 * Sole constructor.
	 */
	public IsmConfig(final RunState runState, final File tempDirectory,
			final Collection<? extends PropertyAdapter> adapters, final Config overrideProperties) throws IOException {
		super(runState, adapters);
		try {
			m_startingConfigDir = UaConfigurationFactory.getLocalConfigDir();
			final boolean installing = (getRunState().getInstallApp() == RunState.InstallApp.USER_APP);
			// Put the default configuration into a placeholder file in the temporary directory
			String defaultConfigFilename = null;
			if (installing) {
				defaultConfigFilename = newConfig(tempDirectory);
			}
			final IConfiguration config;
			// If this is the UA and we don't have a config, create one that writes out to the file
			if (!UaConfigurationFactory.isAvailable() && installing) {
				m_newConfigFile = new File(defaultConfigFilename);
				config = UaConfigurationFactory.getInstance(defaultConfigFilename);
			} else {
				config = getInstance(runState);
				m_newConfigFile = null;
			}
			// try to use GLOBAL first...use NODE only if we have to
			ConfigurationType defaultScope = ConfigurationType.GLOBAL;
			boolean globalAvailable = true;
			// GLOBAL is used only when the source lists it among its config types. Otherwise NODE
			// becomes the default scope, and GLOBAL requests are later downgraded to NODE.
			if (ArrayUtil.getReferenceIndex(config.getConfigTypes(), ConfigurationType.GLOBAL.name()) < 0) {
				defaultScope = ConfigurationType.NODE;
				globalAvailable = false;
			}
			m_defaultScope = defaultScope;
			m_globalAvailable = globalAvailable;
			// copy the configuration
			m_config = config.generateOfflineCopy(null);
			// If a configuration already existed, add the defaults for keys it does not have yet
			if (defaultConfigFilename != null && m_newConfigFile == null) {
				merge(defaultConfigFilename);
				new File(defaultConfigFilename).delete();
			}
			// The marker key written by commit() is removed again on every load.
			if (m_config.containsKey(WORKAROUND_KEY)) {
				m_config.clearProperty(ConfigurationType.NODE, WORKAROUND_KEY);
			}
		} catch (final ConfigurationException|IllegalStateException e) {
			// Both load failures reach callers as IOException.
			getLogger().debug(e);
			throw new IOException(e);
		}
		// apply the override properties
		if (overrideProperties != null) {
			set(overrideProperties);
		}
		// The adapters are initialized last, so they see the override values.
		initializeAdapters();
	}
	
	private IConfiguration getInstance(final RunState rs) throws IOException {
		// Without a JDBC driver class name, the factory's default configuration is used.
		if (rs.getJdbcParameters() == null || !StringUtil.isDefined(rs.getJdbcParameters().getDriverClassname())) {
			return UaConfigurationFactory.getInstance();			
		}
		// NODE values come from properties and GLOBAL values from the database, joined as a union.
		final IConfiguration config = new ConfigurationImpl(CombinerType.UNION);
		try {
			config.addConfiguration(ConfigurationType.NODE, new PropertiesConfiguationProvider());
		} catch (final ConfigurationException ce) {
			throw new IOException("Unable to create new IConfiguration instance for database access", ce);
		}
		final DatabaseConfigurationProvider dbConfProvider = new DatabaseConfigurationProvider(rs.getJdbcParameters().getDriverClassname(),
				rs.getJdbcParameters().getUsername(), rs.getJdbcParameters().getPassword(), rs.getJdbcParameters().getUrl());
		Statement stmt = null;
		Connection connection = null;
		try {
			connection = dbConfProvider.getDataSource().getConnection();
			stmt = connection.createStatement();
			// The condition 1=2 returns no rows. The query only proves that the connection works
			// and that the table and key column exist, before the database is added as the GLOBAL
			// source.
			stmt.execute("select " + dbConfProvider.getKeyColumnName() + " from " + dbConfProvider.getTableName() + " where 1=2");
		} catch (final SQLException|ConfigurationException e) {
			throw new IOException("Unable to connect to database", e);
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (final SQLException sqle) {
					// ignore
				}
			}
			if (connection != null) {
				try {
					connection.close();
				} catch (final SQLException sqle) {
					// ignore
				}
			}
		}
		try {
			config.addConfiguration(ConfigurationType.GLOBAL, dbConfProvider);
		} catch (final ConfigurationException ce) {
			throw new IOException("Unable to add GLOBAL handler for database", ce);
		}
		return config;
	}
	
	private String newConfig(final File tempDirectory) throws IOException {
		// Without a leading slash, the resource name is resolved relative to this class's package.
		try(final InputStream is = getClass().getResourceAsStream(DEFAULT_CONF_NAME)) {
			if (is == null) {
				throw new FileNotFoundException(DEFAULT_CONF_NAME);
			}
			final File placeholderFile = new File(tempDirectory, PLACEHOLDER_NAME);
			try {
				// create the new file
				LdapUtil.copyStream(placeholderFile, new BufferedInputStream(is));
				return placeholderFile.getAbsolutePath();
			} catch (final IOException ioe) {
				throw new IOException("Error creating default configuration in " + placeholderFile.getAbsolutePath(), ioe);
			}
		}
	}
	
	/**
	 * Imports missing properties from the default configuration file.
	 * @param defaultConfigFilename the absolute path to the default configuration file
	 */
	private void merge(final String defaultConfigFilename) {
		IConfiguration defaultConfig;
		try {
			defaultConfig = UaConfigurationFactory.getInstance(defaultConfigFilename);
		} catch (final IllegalStateException e) {
			getLogger().error(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_MERGING_CONFIGURATION,
					((e.getCause() != null) ? e.getCause().toString() : e.toString()));
			getLogger().debug(e);
			return;
		}
		for (String key : defaultConfig.keys()) {
			// Existing values are never overwritten. A key that fails is logged, and the loop
			// continues with the next key.
			if (!getConfig().containsKey(key)) {
				try {
					getConfig().addProperty(getDefaultScope(), 
							IConfiguration.ObscurityLevel.valueOf(defaultConfig.getObscurityLevel(key)), key, 
							defaultConfig.getString(key));
				} catch (final ConfigurationException ce) {
					getLogger().error(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_MERGING_CONFIGURATION_PROPERTY, key, ce.toString());
					getLogger().debug(ce);
				}
			}
		}
	}

	/**
	 * Imports configuration properties from one file into another. Should source file
	 * contain a key that also exists in the target file, the source setting is written over the target setting.
	 * @param dest the configuration file that settings will be merged into
	 * @param src the configuration file whose settings will be merged
	 */
	private void merge(final IConfiguration dest, final IConfiguration src) {
		for (final String key : src.keys()) {
			try {
				final String value = src.getString(key);
				if (!dest.containsKey(key)) {
					// Keys new to dest go to NODE. Existing keys keep their scope, or NODE when
					// the scope is unknown.
					dest.addProperty(ConfigurationType.NODE, IConfiguration.ObscurityLevel.valueOf(src.getObscurityLevel(key)), key, value);
				} else {
					ConfigurationType t = dest.getConfigType(key);
					if (t == null) {
						t = ConfigurationType.NODE;
					}
					dest.setProperty(t, key, value);
				}
			} catch (final ConfigurationException ce) {
				getLogger().error(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_MERGING_CONFIGURATION_PROPERTY, key, ce.toString());
				getLogger().debug(ce);
			}
		}
	}
	
	protected File getNewConfigFile() {
		return m_newConfigFile;
	}
	
	protected IOfflineConfiguration getConfig() {
		return m_config;
	}
	
	protected void clearProperty(final String key) {
		try {
			// Errors are only logged, so the key may stay in one scope.
			getConfig().clearProperty(ConfigurationType.NODE, key);
			if (isGlobalAvailable()) {
				getConfig().clearProperty(ConfigurationType.GLOBAL, key);
			}
		} catch (final ConfigurationException ce) {
			getLogger().debug(ce);
		}
	}
	
	/**
	 * Returns true if the GLOBAL scope is supported.
	 * @return Returns <code>true</code> if the GLOBAL scope is supported
	 */
	protected boolean isGlobalAvailable() {
		return m_globalAvailable;
	}
	
	/**
	 * @see UaConfigBase#getDefaultScope()
	 */
	@Override
	protected ConfigurationType getDefaultScope()
	{
		return m_defaultScope;
	}

	/**
	 * @see Config#getKeys()
	 */
	@Override
	public Iterable<String> getKeys()
	{
		return getConfig().keys();
	}
	
	/**
	 * @see UaConfigBase#clear()
	 */
	@Override
	public void clear()
	{
		super.clear();
		// try to clear any values we already have
		try {
			getConfig().clear(ConfigurationType.NODE);
			if (isGlobalAvailable()) {
				getConfig().clear(ConfigurationType.GLOBAL);
			}
		} catch (final ConfigurationException ce) {
			getLogger().debug(ce);
		}
	}
	
	/**
	 * @see Config#isEmpty()
	 */
	@Override
	public boolean isEmpty()
	{
		return getConfig().isEmpty();
	}
	
	/**
	 * @see UaConfigBase#getValueInternal(String)
	 */
	@Override
	protected String getValueInternal(final String key)
	{
		// If this is the supported locales property then need to change the array to a comma delimited list
		if ("com.novell.idm.rpt.core.supported-locales".equals(key)) {
			final String[] values = getConfig().getStringArray(key);
			// A missing or empty array reads as null. Otherwise the entries are joined with
			// commas, for example ["en","fr"] gives "en,fr".
			if (ArrayUtil.isEmpty(values)) {
				return null;
			}
			final StringBuilder s = new StringBuilder(64);
			boolean first = true;
			for (String locale : values) {
				if (!first) {
					s.append(',');
				}
				s.append(locale);
				first = false;
			}
			return s.toString();
		} else {
			return getConfig().getString(key);
		}
	}
	
	/**
	 * @see Config#getScope(String)
	 */
	@Override
	public ConfigurationType getScope(final String key)
	{
		// A null or undefined key, or one with no recorded type, falls back to the default scope.
		ConfigurationType type = StringUtil.isDefined(key) ? getConfig().getConfigType(key) : null;
		if (type == null) {
			type = getDefaultScope();
		}
		return type;
	}
	
	/**
	 * @see Config#getEncoding(String)
	 */
	@Override
	public IConfiguration.ObscurityLevel getEncoding(final String key)
	{
		return (key != null) ? IConfiguration.ObscurityLevel.valueOf(getConfig().getObscurityLevel(key)) : null;
	}
	/**
	 * @see UaConfigBase#setValueInternal(String,String,ConfigurationType,IConfiguration.ObscurityLevel)
	 */
	@Override
	protected void setValueInternal(final String key, final String value, ConfigurationType scope, IConfiguration.ObscurityLevel encoding, final boolean renewable)
	{		
		// Do we have an existing scope and encoding
		boolean existing = getConfig().containsKey(key);
		ConfigurationType existingScope = existing ? getScope(key) : getDefaultScope();
		if (scope == null) {
			scope = existingScope;
		}
		IConfiguration.ObscurityLevel existingEncoding = existing ? getEncoding(key) : IConfiguration.ObscurityLevel.NONE;
		if (encoding == null) {
			encoding = existingEncoding;
		}
		// make sure the scope is available
		if (scope == ConfigurationType.GLOBAL && !isGlobalAvailable()) {
			// existingScope is changed as well, so the downgrade itself does not count as a scope
			// change below.
			scope = existingScope = ConfigurationType.NODE;
		}
		// track that we tried to set it
		addDirty(key, value, scope, encoding);
		try {
			// A null or undefined value removes the key from NODE, and from GLOBAL when available,
			// rather than storing an empty value.
			if (!StringUtil.isDefined(value)) {
				clearProperty(key);
			} else {
				Object val = value;
				// If this is the supported locales property then need to change the comma delimited list to an array
				if ("com.novell.idm.rpt.core.supported-locales".equals(key)) {
					// The locales are stored as an array, for example "en,fr" becomes ["en","fr"].
					// Whitespace around the entries is kept.
					val = value.split(",");
				}
				// If changing the scope or the encoding then we need to clear the property
				if (existing && (scope != existingScope || (encoding != existingEncoding))) {
					clearProperty(key);
					existing = false;
				}
				if (!existing) {
					getConfig().addProperty(scope, encoding, key, val);
				} else {
					getConfig().setProperty(scope, key, val);
				}
			}
		} catch (final ConfigurationException ce) {
			getLogger().debug(ce);
		}
	}
	
	/**
	 * @see UaConfigBase#commit()
	 */
	@Override
	public void commit() throws IOException
	{
		if (getRunState().getInstallApp() == RunState.InstallApp.USER_APP) {
			UaConfigurationFactory.reinitialize();
		}
		// Allow the adapters to update config if needed
		commitAdapters();
		// The check runs after the adapters have committed, because they can change the local
		// config directory.
		final boolean confDirChanged = !UaConfigurationFactory.getLocalConfigDir().equals(m_startingConfigDir);
		if (confDirChanged) {
			try {
				// replace the configuration with a copy from the new configuration directory before cancelling
				// the old one
				UaConfigurationFactory.reinitialize();
				// The fresh copy from the new directory is emptied first, so it ends up holding
				// exactly this object's values. The old copy is then cancelled.
				final IOfflineConfiguration temp = UaConfigurationFactory.getInstance().generateOfflineCopy(null);
				temp.clear(ConfigurationType.NODE);
				if (isGlobalAvailable()) {
					temp.clear(ConfigurationType.GLOBAL);
				}
				temp.copy(null, getConfig());
				getConfig().cancel();
				m_config = temp;
			} catch (final ConfigurationException ce) {
				getRunState().getLogger().debug(ce);
				throw new IOException(ce);
			}
		}
		try {
			// This marker is saved with the configuration and cleared by the constructor on the
			// next load.
			getConfig().setProperty(ConfigurationType.NODE, WORKAROUND_KEY, "FIXIT");
			getConfig().save();
		} catch (final ConfigurationException e) {
			getLogger().debug(e);
			throw new IOException(e);
		}
		
		// This applies only when the configuration was created from the placeholder. Its values
		// overwrite those in an existing ism-configuration.properties; if that file does not
		// exist, the placeholder is moved into place.
		if (getNewConfigFile() != null) {
			final File file = new File(LdapUtil.getLocalConfigDir(), "ism-configuration.properties");
			if (file.exists()) {
				// merge the new configuration into the existing file
				merge(UaConfigurationFactory.getInstance(file.getAbsolutePath()), 
						UaConfigurationFactory.getInstance(getNewConfigFile().getAbsolutePath()));				
			} else {
				// no existing configuration file, move the new one into place
				LdapUtil.moveFile(file, getNewConfigFile());
			}
		}
	}
	
	@Override
	public void abort() throws IOException
	{
		try {
			getConfig().cancel();
		} catch (final ConfigurationException e) {
			getLogger().debug(e);
			throw new IOException(e);
		}
		if (getNewConfigFile() != null) {
			// Abort also removes the placeholder that backed a new configuration.
			getNewConfigFile().delete();
		}
	}
}
