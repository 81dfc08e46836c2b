package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

public abstract class UiBase<C extends UiControl, T extends UiPage<C>> implements UiExecutor, ResourceSupplier,
UiConfigProvider {
    /** The set of configuration entries interesting to ldap connectors. */
    private final static Collection<? extends String> LDAP_PARAMETER_PROPERTIES =
        CollectionUtil.finalCollection(new String[] {"DirectoryService/realms/jndi/params/AUTHORITY",
            "DirectoryService/realms/jndi/params/PLAIN_PORT", "DirectoryService/realms/jndi/params/SECURE_PORT",
            "com.raltarex.idm.osp.ldap.admin-dn", "com.raltarex.idm.osp.ldap.admin-pwd",
            LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey(), LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey(),
            LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeKey(),
            LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey(), "DirectoryService/realms/jndi/params/PROVISION_ROOT"});

    /** Information about where we found the base configuration. */
    private final LdapConfigInfo m_ldapConfigInfo;

    /** Provider of the LDAP connector. */
    private final LdapProviderImpl m_ldapProvider;

    /** The composite configuration for eventual output. */
    private final Config m_configMultiplexor = new ConfigMultiplexer();

    /** Whether or not the forgot-password properties have been initialized. */
    private boolean m_appConfigUpdated;

    /** Whether or not the report administrator role assignment has been done. */
    private boolean m_rptAdminConfigUpdated;

    /** Creates an instance for the given configuration information. */
    protected UiBase(final LdapConfigInfo info) {
        // Must be assigned before the provider is built, because the LdapProviderImpl constructor
        // reads getBaseConfig(), which goes through this field.
        m_ldapConfigInfo = info;
        m_ldapProvider = new LdapProviderImpl();
        // A flag of true means "skip". Without the user application the forgot-password step is
        // treated as already done, so updateAppConfigProperties never runs it.
        if (!getRunState().isUaAvailable()) {
            m_appConfigUpdated = true; // don't try to initialize this without UA
        } else {
            m_appConfigUpdated = Boolean.parseBoolean(getBaseConfig().getValue("com.raltarex.idm.appconfig.read"));
        }
        // Report admin assignment runs only for standard edition with reporting available; every
        // other combination starts as done.
        if (!getRunState().isRptAvailable() || getRunState().getAppEdition() != RunState.AppEdition.STANDARD) {
            m_rptAdminConfigUpdated = true; // only initialize this for standard edition with reporting
        } else {
            m_rptAdminConfigUpdated = Boolean.parseBoolean(getBaseConfig().getValue("com.raltarex.rpt.dirconfig.read"));
        }
    }

    /** Derived classes will override this method to retrieve the collection of page definitions. */
    protected abstract Collection<? extends ConfigPropertyPage> getPageDefs() throws ConfigLoadException;

    /** Initializes the base ldap executor after page creation. */
    protected void initialize() {
        m_ldapProvider.attach(getPages());
    }

    /** Cleans up this instance. */
    protected void cleanup() {
        m_ldapProvider.cleanup();
    }

    /** Gets whether or not the forgot password properties have been updated. */
    protected boolean isAppConfigUpdated() {
        return m_appConfigUpdated;
    }

    /** Gets whether or not the report admin role assignment has been done. */
    protected boolean isRptAdminConfigUpdated() {
        return m_rptAdminConfigUpdated;
    }

    @Override
    public LdapConfigInfo getConfigInfo() {
        return m_ldapConfigInfo;
    }

    @Override
    public Config getBaseConfig() {
        return getConfigInfo().getConfig();
    }

    @Override
    public Config getConfig() {
        return m_configMultiplexor;
    }

    @Override
    public RunState getRunState() {
        return getConfigInfo().getRunState();
    }

    @Override
    public ResourceBundle getResourceBundle() {
        return getRunState().getResourceBundle();
    }

    @Override
    public String getString(final MsgKey0Arg key) {
        return LocalizationHelper.getString(getResourceBundle(), key);
    }

    @Override
    public Locale getLocale() {
        return getResourceBundle().getLocale();
    }

    @Override
    public void notify(final UserNotifier.Type type, final MsgKey0Arg actionKey, final MsgKeyAbstract msg, final Object... args) {
        // A null args array reaches the notifier as null. Message-key arguments are localized,
        // other objects use toString(), and null elements stay null.
        UserNotifier notifier = UserNotifierFactory.getInstance(getRunState()).getNotifier();
        String[] msgArgs = null;
        if (args != null) {
            msgArgs = new String[args.length];
            int i = 0;
            for (Object arg : args) {
                if (arg instanceof MsgKey0Arg) {
                    msgArgs[i] = getString((MsgKey0Arg) arg);
                } else if (arg != null) {
                    msgArgs[i] = arg.toString();
                } else {
                    msgArgs[i] = null;
                }
                ++i;
            }
        }
        notifier.notify(type, actionKey, msg, msgArgs);
    }

    public LdapProvider getLdapProvider() {
        return m_ldapProvider;
    }

    @Override
    public abstract Iterable<? extends T> getPages();

    /** Gets the first non-null driver-dn supplier. */
    protected DriverDnSupplier getDriverDnSupplier() {
        DriverDnSupplier supplier = null;
        for (T page : getPages()) {
            if ((supplier = page.getDriverDnSupplier()) != null) {
                break;
            }
        }
        return supplier;
    }

    /** Updates the report admin properties on the pages. */
    protected void updateRptAdminProperties() {
        if (!getRunState().isRptAvailable() || getRunState().getAppEdition() != RunState.AppEdition.STANDARD
            || isRptAdminConfigUpdated()) {
            return;
        }
        try {
            LdapConnector ldap = getLdapProvider().getLdapConnector();
            ReportAdminRoleAssigner rptConfig = new ReportAdminRoleAssigner(ldap.getLdapParams(), getRunState());
            rptConfig.initialize();

            if (Boolean.parseBoolean(rptConfig.getValue("com.raltarex.rpt.dirconfig.read"))) { // on success
                // Set before the controls are updated, so if a control update fires a
                // value-changed callback, the re-entry into this method returns at once.
                m_rptAdminConfigUpdated = true;// don't allow any other init to occur
                getBaseConfig().set(rptConfig);
                final Map<String, String> updatedValues = new HashMap<String, String>();
                // Order matters: collect the current UI values, add the admin properties derived
                // from the base config, then let the init entries overwrite both. Only after that
                // are the merged values pushed back to every control.
                for (T page : getPages()) {
                    for (UiControl control : page.getControls()) {
                        control.getValues(updatedValues);
                    }
                }
                // These use the existing values already
                ReportingAdapter.setAdminProperties(updatedValues, getBaseConfig());

                // Now overwrite with the higher-priority values from this init operation
                for (Map.Entry<String, String> entry : rptConfig.getEntries()) {
                    updatedValues.put(entry.getKey(), entry.getValue());
                }

                // Update the UI with the new values
                for (T page : getPages()) {
                    for (UiControl control : page.getControls()) {
                        control.setValues(updatedValues);
                    }
                }
            }
        } catch (InvalidParameterException | IOException e) {
            // Ignored; the config is left unchanged
        }
    }

    /** Updates the forgot-password properties on the pages. */
    protected void updateAppConfigProperties() {
        if (getRunState().getAppEdition() != RunState.AppEdition.ADVANCED || isAppConfigUpdated()) {
            return;
        }
        try {
            DriverDnSupplier dnSupplier = getDriverDnSupplier();
            if (dnSupplier == null || dnSupplier.getDriverDn() == null || dnSupplier.getDriverDn().isEmpty()) {
                return;
            }
            LdapConnector ldap = getLdapProvider().getLdapConnector();
            AppConfigBase appConfig; // properties to be initialized

            // The user application case initializes the full application config; otherwise only
            // the forgot-password subset is read.
            if (getRunState().isUaAvailable()) {
                appConfig = new AppConfig(getRunState(), dnSupplier.getDriverDn(), ldap);
            } else {
                appConfig = new ForgotPasswordConfig(getRunState(), dnSupplier.getDriverDn(), ldap);
            }

            appConfig.initialize(ldap);

            if (Boolean.parseBoolean(appConfig.getValue("com.raltarex.idm.appconfig.read"))) { // on success
                // Set before the controls are updated, so any re-entry from value-changed
                // callbacks returns at once.
                m_appConfigUpdated = true;// don't allow any other init to occur
                getBaseConfig().set(appConfig);
                // Runs after the base config has taken the new entries, so the forgot-password
                // defaults are derived from them.
                UserAppAdapter.initForgottenPassword(getBaseConfig());
                final Map<String, String> updatedValues = new HashMap<String, String>();
                for (T page : getPages()) {
                    for (UiControl control : page.getControls()) {
                        control.getValues(updatedValues);
                    }
                }
                // These use the existing values already
                UserAppAdapter.setForgottenPasswordProperties(updatedValues, getBaseConfig());

                // Now overwrite with the higher-priority values from this init operation
                for (Map.Entry<String, String> entry : appConfig.getEntries()) {
                    updatedValues.put(entry.getKey(), entry.getValue());
                }

                // Update the UI with the new values
                for (T page : getPages()) {
                    for (UiControl control : page.getControls()) {
                        control.setValues(updatedValues);
                    }
                }
            }
        } catch (InvalidParameterException | IOException e) {
            // Ignored; the config is left unchanged
        }
    }

    /**
     * A standard implementation of an LDAP parameters provider.
     *
     */
    private class LdapProviderImpl implements LdapProvider, UiControl.ValueChangedHandler {
        /** The current parameters to be searched in an LDAP request. */
        private final Map<String, String> m_parameters;

        /** The (lazy created) ldap query provider. */
        private LdapConnector m_ldap = null;

        LdapProviderImpl() {
            m_parameters = new HashMap<>();
            for (String propertyName : LDAP_PARAMETER_PROPERTIES) {
                String value = getBaseConfig().getValue(propertyName);
                if (StringUtil.isDefined(value)) {
                    m_parameters.put(propertyName, value);
                }

            }
        }

        /**
         * Re-reads the base config because it may have changed since construction. A handler is
         * registered only for the watched keys that a page actually has a control for, once per
         * key.
         */
        public void attach(final Iterable<? extends T> pages) {
            // First get the values from the base configuration
            for (String propertyName : LDAP_PARAMETER_PROPERTIES) {
                String value = getBaseConfig().getValue(propertyName);
                if (value != null && !value.isEmpty()) {
                    m_parameters.put(propertyName, value);
                }
            }

            // Now attach us to the handlers for any relevant pages if present
            for (T page : pages) {
                for (String propertyName : LDAP_PARAMETER_PROPERTIES) {
                    if (page.hasControl(propertyName)) {
                        page.addValueChangedHandler(propertyName, this);
                    }
                }
            }
        }

        /** Cleans up this instance. */
        public void cleanup() {
            // The connector is cleared after cleanup, so a later getLdapConnector() builds a fresh
            // one.
            if (m_ldap != null) {
                m_ldap.cleanup();
                m_ldap = null;
            }
        }

        @Override
        public LdapConnector getLdapConnector() throws InvalidParameterException {
            if (m_ldap == null) {
                LdapParameters ldapParams = getParameters();
                m_ldap = new LdapConnector(ldapParams, getRunState());
            }
            return m_ldap;
        }

        /** Constructs a collection of parameters for initializing an ldap provider. */
        private LdapParameters getParameters() {
            // 389 and 636 are the defaults passed for the plain and secure ports. The ports and
            // truststore may be absent; only host, admin DN and password are required.
            int plainPort = NumberUtil.parseInt(m_parameters.get("DirectoryService/realms/jndi/params/PLAIN_PORT"), LdapConfigConstants.DEFAULT_LDAP_PORT);
            int securePort = NumberUtil.parseInt(m_parameters.get("DirectoryService/realms/jndi/params/SECURE_PORT"), LdapConfigConstants.DEFAULT_LDAPS_PORT);
            String host = m_parameters.get("DirectoryService/realms/jndi/params/AUTHORITY");
            String administrator = m_parameters.get("com.raltarex.idm.osp.ldap.admin-dn");
            String password = m_parameters.get("com.raltarex.idm.osp.ldap.admin-pwd");
            String truststoreType = LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getTypeFromEdit(m_parameters.get(
                    LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeKey()),
                    m_parameters.get(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey()));
            TruststoreDefinition truststore = new TruststoreDefinition(
                    m_parameters.get(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey()), truststoreType,
                    m_parameters.get(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey()));

            if (host == null || host.isEmpty() || administrator == null || administrator.isEmpty() || password == null
                    || password.isEmpty()) {
                throw new InvalidParameterException();
            }
            return new LdapParameters(host, plainPort, securePort, administrator, password, truststore,
                    getCertificateConfirmation(getRunState()));
        }

        @Override
        public void valueChanged(final String newValue, final String key) {

            if (!StringUtil.isDefined(newValue)) {
                m_parameters.remove(key);
            } else {
                m_parameters.put(key, newValue);
            }

            // Drops the cached connector so the next request uses the new parameters.
            if (m_ldap != null) {
                m_ldap.cleanup();
                m_ldap = null;
            }

            // Both calls return immediately once their step has succeeded.
            updateAppConfigProperties();
            updateRptAdminProperties();
        }
    }

    /** Iterates the keys of all pages, then those of the base configuration, skipping duplicates.
     *
     */
    private class KeyIterator implements Iterator<String> {
        /** The set of keys returned already. */
        private final Collection<String> m_keysReturned = new HashSet<String>(CollectionUtil.getHashInitialCapacity(1024));

        /** The page component providing this iterator with the names. */
        private final Iterator<? extends UiPage<?>> m_pages = getPages().iterator();

        /** The set of keys from which the keys are enumerated. */
        private Iterator<? extends String> m_pageKeys;

        /** The subordinate config key iterator. */
        private final Iterator<? extends String> m_configKeys = getBaseConfig().getKeys().iterator();

        /** The current key state, or 'null' if a fetch is required or the iteration has ended. */
        private String m_currentKey = null;

        /** Creates an instance for iteration. */
        private KeyIterator() {
            if (m_pages.hasNext()) {
                m_pageKeys = m_pages.next().getKeys().iterator();
            } else {
                m_pageKeys = Collections.<String>emptyList().iterator();
            }
        }

        @Override
        public boolean hasNext() {
            // While we have no key but have not yet ended
            while (m_currentKey == null && (m_pageKeys.hasNext() || m_pages.hasNext())) {
                // Moves to the next page only when the current page's keys are exhausted; empty
                // pages are skipped by the outer loop.
                if (!m_pageKeys.hasNext()) {
                    m_pageKeys = m_pages.next().getKeys().iterator();
                }
                // While we have no key but the current page has keys
                while (m_currentKey == null && m_pageKeys.hasNext()) {
                    m_currentKey = m_pageKeys.next();
                    if (m_keysReturned.contains(m_currentKey)) {
                        m_currentKey = null; // reset the key we're iterating
                    } else {
                        m_keysReturned.add(m_currentKey); // remember that we've seen this key
                    }
                }
            }
            // While we have no key but the subordinate config has keys
            while (m_currentKey == null && m_configKeys.hasNext()) {
                m_currentKey = m_configKeys.next();
                if (m_keysReturned.contains(m_currentKey)) {
                    m_currentKey = null; // reset the key we're iterating
                } else {
                    m_keysReturned.add(m_currentKey); // remember that we've seen this key
                }
            }
            return m_currentKey != null;
        }

        @Override
        public String next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            String result = m_currentKey;
            m_currentKey = null; // this will cause the next hasNext() to move the iterators again
            return result;
        }
    }

    /** Multiplex the configuration output across the UI and the file that brought
     * us here. The File essentially defines the default values for the UI and the
     * operation only ever updates or creates entries in that base config file.
     *
     */
    private class ConfigMultiplexer implements Config {
        // We have no set routine, so we 'ignore' the input parameter. All other routines are mostly pass
        // through to the pages or the base config, only slightly more complex.

        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isEmpty() {
            // Empty only when the base config is empty and there are no pages at all.
            return getBaseConfig().isEmpty() && CollectionUtil.isEmpty(getPages());
        }

        @Override
        public void set(final Config src) {
            // NOOP
        }

        @Override
        public String getValue(final String key) {
            // Scan all of the pages for a matching key
            for (UiPage<?> page : getPages()) {
                // The first page with a non-null value wins; a page holding the key with a null
                // value falls through to the next page and then to the base config.
                String value = page.getPropertyValue(key);
                if (value != null) {
                    return value;
                }
            }
            return getBaseConfig().getValue(key);
        }

        @Override
        public void setValue(final String key, final String value, final ConfigurationType scope) {
            // Scan all of the pages for a matching key
            for (UiPage<?> page : getPages()) {
                // Only the first page holding the key is written; later pages keep their values.
                if (page.hasKey(key)) {
                    page.setPropertyValue(key, value);
                    return;
                }
            }
            getBaseConfig().setValue(key, value, scope);
        }

        @Override
        public void setValue(final String key, String value, final ConfigurationType scope,
                final IConfiguration.ObscurityLevel encoding, final boolean renewable) {
            // Scan all of the pages for a matching key
            boolean setInPage = false;
            for (UiPage<?> page : getPages()) {
                if (page.hasKey(key)) {
                    page.setPropertyValue(key, value);
                    setInPage = true;
                    break;
                }
            }
            if (setInPage) {
                // The base config is touched here only when a non-NONE encoding differs from its
                // stored one. It then keeps its existing value, if any, re-saved with the new
                // encoding; otherwise the given value is stored.
                if (encoding != IConfiguration.ObscurityLevel.NONE && getBaseConfig().getEncoding(key) != encoding) {
                    // we need to update the config diff in any case when an encoding has been applied
                    String existing = getBaseConfig().getValue(key); // use the existing value if present
                    if (existing != null) {
                        value = existing;
                    }
                    getBaseConfig().setValue(key, value, scope, encoding, renewable);
                }
            } else {
                // The key wasn't found in the UI, so set it in the backing instance
                getBaseConfig().setValue(key, value, scope, encoding, renewable);
            }
        }

        @Override
        public ConfigurationType getScope(final String key) {
            // Scan all of the pages for a matching key (since we may have overridden it)
            for (UiPage<?> page : getPages()) {
                UiControl control = page.getControl(key);
                if (control != null) {
                    ConfigPropertyDefinition def = control.getDefinition(key);
                    if (def != null) {
                        return def.getScope();
                    }
                }
            }
            return getBaseConfig().getScope(key);
        }

        @Override
        public IConfiguration.ObscurityLevel getEncoding(final String key) {
            // Scan all of the pages for a matching key
            for (UiPage<?> page : getPages()) {
                UiControl control = page.getControl(key);
                if (control != null) {
                    ConfigPropertyDefinition def = control.getDefinition(key);
                    if (def != null) {
                        return def.getEncoding();
                    }
                }
            }
            return getBaseConfig().getEncoding(key);
        }

        @Override
        public Iterable<String> getKeys() {
            return new Iterable<String>() {
                @Override
                public Iterator<String> iterator() {
                    return new KeyIterator();
                }
            };
        }

        @Override
        public Iterable<Map.Entry<String, String>> getEntries() {
            return new Iterable<Map.Entry<String, String>>() {

                @Override
                public Iterator<Map.Entry<String, String>> iterator() {
                    return new Iterator<Map.Entry<String, String>>() {
                        private final Iterator<? extends String> m_keys = getKeys().iterator();

                        @Override
                        public boolean hasNext() {
                            return m_keys.hasNext();
                        }

                        @Override
                        public Map.Entry<String, String> next() {
                            String key = m_keys.next();
                            // Each value is looked up as the key is reached, so page values
                            // override base values and reflect the UI at that moment.
                            String value = getValue(key);
                            return CollectionUtil.newEntry(key, value);
                        }
                    };
                }
            };
        }

        // All sub config routines are passed through to the base config item
        @Override
        public Config getSubConfig(final String key) {
            return getBaseConfig().getSubConfig(key);
        }

        @Override
        public void setSubConfig(final String key, final Config value) {
            getBaseConfig().setSubConfig(key, value);
        }

        @Override
        public Iterable<Map.Entry<String, Config>> getSubConfigs() {
            return getBaseConfig().getSubConfigs();
        }

        @Override
        public void commit() throws IOException {
            throw new UnsupportedOperationException(); // commit must be invoked only on the base config
        }

        @Override
        public void abort() throws IOException {
            throw new UnsupportedOperationException(); // abort must be invoked only on the base config
        }

        @Override
        public boolean isDirty() {
            // Always reports dirty, because the pages may hold changes the base config does not
            // track.
            return true; // just to be sure
        }
    }
}
