/*
 * Installer property adapter for the identity governance application, created only when the
 * RunState reports it as available. initialize fills in the bootstrap administrator settings and
 * the audit settings. In initBootstrapAdmin it stores an edit flag for the auth source and reads
 * the admin name from the first record of the file auth source. commit writes the audit settings,
 * picks the final auth source and clears the edit properties that initialize or the user set. It
 * then registers any https server URLs with AppTruststorePostExecutor, and for versions from 3.6.0
 * on it applies the OAuth client restrictions.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.executors.AppTruststorePostExecutor;
import com.raltarex.internal.installer.idm.ldap.def.exp.AppVersion;
import com.raltarex.internal.installer.idm.ldap.util.OAuthUtil;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.uaconfig.UaConfigurationFactory;

import internal.atlaslite.jcce.io.file.dsv.DsvReader;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

public class IdentityGovernanceAdapter extends IsmCEFAuditBase implements PropertyAdapter {
    /**
     * Filled in by initBootstrapAdmin from the first field of the first record in the file auth
     * source.
     */
    public static final String PROP_BOOTSTRAP_ADMIN = "com.raltarex.iac.bootstrapadmin";

    public static final String PROP_BOOTSTRAP_ADMIN_PATH = "com.raltarex.idm.osp.fileauthsrc.path";
    public static final String PROP_BOOTSTRAP_ADMIN_FILE = "com.raltarex.idm.osp.fileauthsrc.filename";
    public static final String PROP_BOOTSTRAP_ADMIN_PWD_ALG = "com.raltarex.idm.osp.fileauthsrc.hash-algorithm";

    /**
     * Edit-time password property; commitBootstrapAdmin always clears it.
     */
    public static final String PROP_EDIT_BOOTSTRAP_ADMIN_PWD = "com.raltarex.iac.edit.bootstrapadmin.password";

    /**
     * Version passed to OAuthUtil.isPreAuthCodeVersion; commit applies the OAuth client
     * restrictions only when that check returns false.
     */
    private static final AppVersion FIRST_AUTH_CODE_VERSION = new AppVersion("3.6.0");

    private static final String PROP_BOOTSTRAP_ADMIN_AUTHSRC = "com.raltarex.iac.bootstrapadmin.authsrc";

    private static final String PROP_EDIT_BOOTSTRAP_ADMIN_AUTHSRC = "com.raltarex.iac.edit.bootstrapadmin.authsrc";
    private static final String PROP_BOOTSTRAP_ADMIN_FILE_ENABLED = "com.raltarex.idm.osp.fileauthsrc.enabled";
    /**
     * The two values written to PROP_BOOTSTRAP_ADMIN_AUTHSRC; the first is compared against in
     * both initBootstrapAdmin and commitBootstrapAdmin.
     */
    private static final String VALUE_LDAP_AUTH_SRC_ID = "bisadus";
    private static final String VALUE_FILE_AUTH_SRC_ID = "asf1";

    //Used to detect whether ID Governance is installed
    private static final String PROP_IAC_RUNTIME_ID = "com.raltarex.iac.runtime.id";

    private static final String PROP_SERVER_PROTOCOL = "com.raltarex.iac.url.protocol";
    private static final String PROP_SERVER_HOST = "com.raltarex.iac.url.host";
    private static final String PROP_SERVER_PORT = "com.raltarex.iac.url.port";
    private static final String PROP_LOCAL_SERVER_HOST = "com.raltarex.iac.url.local.host";
    private static final String PROP_LOCAL_SERVER_PORT = "com.raltarex.iac.url.local.port";

    private static final String APP_ID = "ig";
    /**
     * Ordered by StringUtil.CASE_IGNORE_COMPARATOR, and getSSOAppIds tests candidates against it.
     */
    private static final Collection<? extends String> APP_ID_ALIASES = CollectionUtil.finalSortedSet(StringUtil.CASE_IGNORE_COMPARATOR,
            APP_ID,
            "iac"
    );

    private static final Collection<? extends String> LOGGING_CONFIG_FILES = CollectionUtil.finalCollection(
            "ig-server-logging.xml",
            "ig-dtp-logging.xml",
            "ig-wf-logging.xml"
    );

    /**
     * Pairs of client prefix and response type passed to OAuthUtil.initResponseTypes during
     * commit.
     */
    private static final Collection<? extends Map.Entry<? extends String, ? extends String>> CLIENT_GRANT_RESTRICTIONS = CollectionUtil.finalCollection(
        CollectionUtil.newEntry("com.raltarex.iac.ig-web", "code"),
        CollectionUtil.newEntry("com.raltarex.cx", "code"),
        CollectionUtil.newEntry("com.raltarex.iac", "password")
        );

    /**
     * Client prefixes passed to OAuthUtil.fixupPublicClients during commit.
     */
    private static final Collection<? extends String> PUBLIC_CLIENT_PREFIXES = CollectionUtil.finalCollection(
        "com.raltarex.iac.ig-web",
        "com.raltarex.cx"
        );

    /**
     * Detect if ID Governance has been installed or not
     * @return True if installed
     */
    public static boolean isIgInstalled() {
        // Any Throwable, including an Error from the factory, gives false instead of being thrown;
        // otherwise the answer is whether the runtime id property has a value.
        try {
            IConfiguration config = UaConfigurationFactory.getInstance();
            return config.getString(PROP_IAC_RUNTIME_ID) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getSSOAppIds(Collection<? extends String> candidates) {
        // Returns APP_ID if any candidate is found in the alias set, and null when none is.
        if (CollectionUtil.isAnyObjectIn(candidates, APP_ID_ALIASES)) {
            return APP_ID;
        }
        return null;
    }

    public static IdentityGovernanceAdapter createInstance(RunState rs) {
        // The constructor is private, so this is the only way to get an instance; callers must
        // handle null when the RunState reports the application as unavailable.
        if (rs.isIgAvailable()) {
            return new IdentityGovernanceAdapter(rs);
        }
        return null;
    }

    private final RunState m_runState;
    private IdentityGovernanceAdapter(RunState runState) {
        super(runState.getLogger(), LOGGING_CONFIG_FILES);
        m_runState = runState;
    }

    protected RunState getRunState() {
        return m_runState;
    }

    @Override
    public void initialize(Config config) {
        // The bootstrap admin step runs before the audit step; it writes the edit flag that
        // commitBootstrapAdmin reads later.
        initBootstrapAdmin(config, getRunState());
        initAuditSettings(config);
    }

    @Override
    public void fixup(Config config) {
        //Nothing to do here
    }

    @Override
    public void commit(Config config) throws IOException {
        // Order: audit settings, then the final auth source and cleanup, then truststore targets,
        // then the OAuth client fixups.
        commitAuditSettings(config);
        commitBootstrapAdmin(config, getRunState());

        //Prep the truststore
        String scheme = config.getValue(PROP_SERVER_PROTOCOL);
        // Only https, compared without regard to case, leads to certificate targets; any other
        // scheme or none registers nothing.
        if ("https".equalsIgnoreCase(scheme)) {
            //Server URL
            String host = config.getValue(PROP_SERVER_HOST);
            // A missing or non-numeric port value becomes 0, and TcpUtil.getPort then works out
            // the port from the scheme and that value.
            int port = TcpUtil.getPort(scheme, NumberUtil.parseInt(config.getValue(PROP_SERVER_PORT), 0));
            // Without a host no target is registered, because a URL cannot be built.
            if (StringUtil.isDefined(host)) {
                GenericURI builder = new GenericURI();
                builder.setScheme(scheme).setHost(host).setPort(port);

                AppTruststorePostExecutor
                .getInstance()
                .addTarget(builder.toString(), LdapConfigxRsrc.IG_SERVER_CERTIFICATE);
            }

            //Local server URL
            host = config.getValue(PROP_LOCAL_SERVER_HOST);
            port = TcpUtil.getPort(scheme, NumberUtil.parseInt(config.getValue(PROP_LOCAL_SERVER_PORT), 0));
            if (StringUtil.isDefined(host)) {
                GenericURI builder = new GenericURI();
                builder.setScheme(scheme).setHost(host).setPort(port);

                AppTruststorePostExecutor
                .getInstance()
                .addTarget(builder.toString(), LdapConfigxRsrc.IG_SERVER_CERTIFICATE);
            }
        }
        
        // Skipped when OAuthUtil reports a version earlier than FIRST_AUTH_CODE_VERSION.
        if (!OAuthUtil.isPreAuthCodeVersion(APP_ID, FIRST_AUTH_CODE_VERSION)) {
            //Restrict the grant types of the listed clients
            OAuthUtil.initResponseTypes(config, CLIENT_GRANT_RESTRICTIONS);
            
            //Mark the listed clients as public clients
            OAuthUtil.fixupPublicClients(config, PUBLIC_CLIENT_PREFIXES);
        }
    }

    public static void initBootstrapAdmin(Config config, RunState rs) {
        //Config properties relevant:
        // com.raltarex.iac.bootstrapadmin.authsrc
        // com.raltarex.iac.edit.bootstrapadmin.authsrc
        boolean ldapAuthSrc = VALUE_LDAP_AUTH_SRC_ID.equals(config.getValue(PROP_BOOTSTRAP_ADMIN_AUTHSRC));
        // The edit flag is "true" only when the stored auth source equals VALUE_LDAP_AUTH_SRC_ID;
        // a missing value gives "false". It is stored at NODE scope.
        config.setValue(PROP_EDIT_BOOTSTRAP_ADMIN_AUTHSRC, Boolean.toString(ldapAuthSrc), ConfigurationType.NODE);
        // With the LDAP source the file is not read, so PROP_BOOTSTRAP_ADMIN stays as it was.
        if (ldapAuthSrc) return;

        //Populate com.raltarex.iac.bootstrapadmin when we can determine what it was
        // com.raltarex.idm.osp.fileauthsrc.path
        // com.raltarex.idm.osp.fileauthsrc.filename
        String csvPath = config.getValue(PROP_BOOTSTRAP_ADMIN_PATH);
        if (!StringUtil.isDefined(csvPath)) return;

        File path = new File(csvPath);
        String csvFilename = config.getValue(PROP_BOOTSTRAP_ADMIN_FILE);
        // If the path does not exist, nothing is changed.
        if (path.exists()) {
            // A directory plus a file name is joined into a single absolute file path and stored
            // back, and the file name property is cleared. For example, "/opt/auth" and
            // "admins.csv" become "/opt/auth/admins.csv".
            if (path.isDirectory() && StringUtil.isDefined(csvFilename)) {
                path = new File(path, csvFilename);
                config.setValue(PROP_BOOTSTRAP_ADMIN_PATH, path.getAbsolutePath(), ConfigurationType.NODE);
                config.setValue(PROP_BOOTSTRAP_ADMIN_FILE, null, null);
            }
            // Only the first record is read, and its first field becomes the admin name; an empty
            // record or an undefined name leaves the property unchanged.
            if (path.isFile() && path.canRead()) {
                try (InputStream is = new BufferedInputStream(new FileInputStream(path))) {
                    DsvReader r = new DsvReader(is);
                    Collection<? extends String> record = r.getRecord();
                    if (!CollectionUtil.isEmpty(record)) {
                        String name = CollectionUtil.getFirst(record);
                        if (StringUtil.isDefined(name)){
                            config.setValue(PROP_BOOTSTRAP_ADMIN, name, ConfigurationType.NODE);
                        }
                    }
                } catch (Throwable t) {
                  // Any failure to open or parse the file is logged at debug level and ignored, so
                  // initialize still goes on to the audit settings.
                  rs.getLogger().debug("Unexpected error reading bootstrap admin file.", t);
                }
            }
        }
    }

    public static void commitBootstrapAdmin(Config config, RunState rs) {
        // com.raltarex.idm.osp.oauth.issuer
        // com.raltarex.iac.edit.bootstrapadmin.authsrc
        // com.raltarex.iac.bootstrapadmin.authsrc
        String authSrcId = VALUE_FILE_AUTH_SRC_ID;

        // The issuer check takes priority: an issuer URI containing "nidp" selects LDAP whatever
        // the edit flag says.
        String issuerUri = config.getValue("com.raltarex.idm.osp.oauth.issuer");
        if (StringUtil.isDefined(issuerUri) && issuerUri.contains("nidp")) {
            // Always default to the LDAP identity store for OSP instances based on the identity provider.
            authSrcId = VALUE_LDAP_AUTH_SRC_ID;
        } else if (Boolean.parseBoolean(config.getValue(PROP_EDIT_BOOTSTRAP_ADMIN_AUTHSRC))) {
            // Boolean.parseBoolean accepts "true" in any letter case; any other value, or none,
            // keeps the file source.
            authSrcId = VALUE_LDAP_AUTH_SRC_ID;
        }
        config.setValue(PROP_BOOTSTRAP_ADMIN_AUTHSRC, authSrcId, null);

        //Disable the file auth source when LDAP is used, otherwise clear the setting
        if (VALUE_LDAP_AUTH_SRC_ID.equals(authSrcId)) {
            // With LDAP the file source is explicitly set to "false"; with the file source the
            // property is cleared instead.
            config.setValue(PROP_BOOTSTRAP_ADMIN_FILE_ENABLED, Boolean.FALSE.toString(), null);
        } else {
            config.setValue(PROP_BOOTSTRAP_ADMIN_FILE_ENABLED, null, null);
        }
        // The edit-time properties exist only between initialize and commit, so both are cleared
        // here no matter which source was chosen.
        config.setValue(PROP_EDIT_BOOTSTRAP_ADMIN_AUTHSRC, null, null);
        config.setValue(PROP_EDIT_BOOTSTRAP_ADMIN_PWD, null, null);

        // The file name is always cleared, while the path property, which initBootstrapAdmin may
        // have made a full file path, is kept.
        config.setValue(PROP_BOOTSTRAP_ADMIN_FILE, null, null);
    }
}
