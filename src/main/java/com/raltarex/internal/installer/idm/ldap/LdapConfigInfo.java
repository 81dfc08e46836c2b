package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.Executor;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.uaconfig.UaConfigurationFactory;
import com.syrorio.fw.directory.api.EbiDirectoryConstants;

import internal.atlaslite.jcce.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

/**
 * 
 * Get and set properties for LDAP. Holds parameters input to the install, upgrade (reconfigure) and
 * edit-only operation.
 * 
 *
 */
public final class LdapConfigInfo implements EbiDirectoryConstants, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shared by all instances and cached after the first successful lookup in getConfDir. Being
     * static, it is not part of the serialized state.
     */
    private static File g_confDir;

    private final Config m_config;
    private final Config m_webConfig;
    private final RunState m_runState;
    /**
     * An ArrayList, so post executors are returned in the order they were added.
     */
    private final Collection<PostExecutor> m_postExecutors = new ArrayList<PostExecutor>();
    /**
     * A HashSet: registering the same name twice keeps one entry, and iteration order is
     * unspecified.
     */
    private final Collection<String> m_editOnlyPropertyNames = new HashSet<String>();

    /**
     * 
     * @param config
     *            ISM config to be used for the JCE config
     * @param webConfig
     *            ISM config to be used for the web config; when <code>null</code> an empty config is used
     * @param runState
     *            The run state
     */
    public LdapConfigInfo(final Config config, final Config webConfig, final RunState runState) {
        m_config = config;
        // A null web config is replaced by a NullConfig, so getWebConfig never returns null.
        // Writes made through it are discarded.
        m_webConfig = webConfig != null ? webConfig : new NullConfig();
        m_runState = runState;
    }

    /**
     * Returns the run state.
     * 
     * @return The run state.
     */
    public RunState getRunState() {
        return m_runState;
    }

    /**
     * Returns the configuration values for the JC framework AND JCE modules.
     * 
     * @return the config
     */
    public Config getConfig() {
        return m_config;
    }

    /**
     * Returns the local configuration directory under which config files live.
     * 
     * @return The configuration directory.
     * @throws IllegalStateException
     *             cannot locate the config directory
     */
    public static File getConfDir() {
        // Only the first call resolves the directory. Later calls return the cached File even if
        // the directory changes on disk.
        if (g_confDir == null) {
            File confDir = UaConfigurationFactory.getLocalConfigDir(); // jcee - check for null?
            if (!confDir.isDirectory()) {
                // fall back to the directory named by the system property
                final String property = System.getProperty("com.raltarex.ism.config");
                if (StringUtil.isDefined(property)) {
                    confDir = new File(property);
                    if (!confDir.isDirectory()) {
                        // Nope, that didn't work either.
                        throw new IllegalStateException("Unable to locate configuration directory");
                    }
                }
            }
            // Reached only without an exception. After a throw the cache stays null, so the next
            // call tries the lookup again.
            g_confDir = confDir;
        }

        return g_confDir;
    }

    /**
     * Returns the collection of {@link PostExecutor postExecutors}.
     * 
     * @return The collection of post executors. Never <code>null</code>.
     */
    public Collection<? extends PostExecutor> getPostExecutors() {
        // A read-only view backed by the live list, so later addPostExecutor or clearPostExecutors
        // calls show through it.
        return Collections.unmodifiableCollection(m_postExecutors);
    }

    /**
     * Adds a post executor to the list of post executors to run.
     * 
     * @param executor
     *            The executor to run
     * @param value
     *            The post executor value
     */
    public void addPostExecutor(final Executor executor, final String value) {
        // A null executor is ignored without error. A null value is accepted and stored as is.
        if (executor != null) {
            m_postExecutors.add(new PostExecutor(executor, value));
        }
    }

    /**
     * Clears the list of currently registered post executors.
     */
    public void clearPostExecutors() {
        m_postExecutors.clear();
    }

    /**
     * Obtains a collection of the names of values not supporting auto discovery and therefore may only be editted when the
     * user has been warned and confirms the change.
     * 
     * @return Non-discoverable names of properties.
     */
    public Collection<? extends String> getEditOnlyPropertyNames() {
        // Returned without a wrapper, so callers holding it can change this object's set.
        return m_editOnlyPropertyNames;
    }

    /**
     * Adds a new property name to the collection of parameters only change-able when editting a previous install.
     * 
     * @param name
     *            The name to register. When <code>null</code> or empty is provided the call is ignored.
     */
    public void addEditOnlyPropertyName(final String name) {
        if (StringUtil.isDefined(name)) {
            m_editOnlyPropertyNames.add(name);
        }
    }

    /**
     * Returns the configuration for the web site (Portal).
     * 
     * @return the config Never <code>null</code>.
     */
    public Config getWebConfig() {
        return m_webConfig;
    }

    /**
     * Describes a {@link com.raltarex.internal.installer.idm.ldap.def.Executor executor} to be executed at the end of an install operation and parameters that Executor will
     * require.
     */
    public static final class PostExecutor {
        /**
         * The post executor to run.
         */
        private final Executor m_executor;
        /**
         * The value of the <code>PostExecutor</code>.
         */
        private final String m_value;

        /**
         * Sole constructor.
         * 
         * @param executor
         *            The executor to run
         * @param value
         *            The post executor value
         */
        private PostExecutor(final Executor executor, final String value) {
            m_executor = executor;
            m_value = value;
        }

        /**
         * Returns the executor to be run.
         * 
         * @return The executor to run.
         */
        public Executor getExecutor() {
            return m_executor;
        }

        /**
         * Returns the post executor value.
         * 
         * @return The post executor value
         */
        public String getValue() {
            return m_value;
        }
    }
    /**
     * Null object for the web config: reads give empty or null, writes are dropped, and isDirty is
     * always false, so commit and abort have nothing to do. getSubConfig returns null rather than
     * another NullConfig, so callers must check sub-configs for null.
     */
    public static class NullConfig implements Config {
        @Override
        public void clear() {}
        @Override
        public boolean isEmpty() {
            return true;
        }
        
        @Override
        public void set(Config src) {}

        @Override
        public String getValue(String key) {
            return null;
        }

        @Override
        public void setValue(String key, String value, ConfigurationType scope) {}

        @Override
        public void setValue(String key, String value, ConfigurationType scope, IConfiguration.ObscurityLevel encoding, boolean renewable) {}

        @Override
        public ConfigurationType getScope(String key) {
            return ConfigurationType.NODE;
        }

        @Override
        public IConfiguration.ObscurityLevel getEncoding(String key) {
            return IConfiguration.ObscurityLevel.NONE;
        }

        @Override
        public Iterable<String> getKeys() {
            return Collections.emptyList();
        }

        @Override
        public Iterable<Map.Entry<String, String>> getEntries() {
            return Collections.emptyList();
        }

        @Override
        public Config getSubConfig(String key) {
            return null;
        }

        @Override
        public void setSubConfig(String key, Config value) {}

        @Override
        public Iterable<Map.Entry<String, Config>> getSubConfigs() {
            return Collections.emptyList();
        }

        @Override
        public void commit() throws IOException {}

        @Override
        public void abort() throws IOException {}

        @Override
        public boolean isDirty() {
            return false;
        }
    }
}
