/*
 * Collects, in one non-instantiable holder, the string keys under which IDM, LDAP, email,
 * signing-certificate and reporting settings are stored, together with default values, a report
 * retention unit enum and regular expressions for external forgot-password URLs. Most members are
 * compile-time constants that callers read directly. The truststore keys are private and reach
 * callers only through the LDAP_TRUSTSTORE_PROPERTIES bundle. LdapParameters takes its default
 * ports from this class and reads the OSP admin keys and the truststore bundle from a Config.
 * Nothing here holds mutable state or needs a call order.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.TruststoreProperties;

/**
 * Holds the property key constants used within IDM configuration.
 *
 */
public final class LdapConfigConstants {
    // Service names
    public static final String FRAMEWORK_SERVICE = "FrameworkService";
    public static final String DIRECTORY_SERVICE = "DirectoryService";
    public static final String ROLE_SERVICE = "RoleService";
    public static final String RBPM_AUTH_SERVICE = "RbpmAuthService";
    public static final String PORTAL_SERVICE = "PortalService";
    public static final String VIRTUAL_DATA_SERVICE = "VirtualDataService";
    public static final String NOTIFICATION_SERVICE = "NotificationService";
    public static final String THEME_SERVICE = "ThemeService";
    public static final String USER_SERVICE = "UserService";
    public static final String WSRP_CONSUMER_SERVICE = "WSRPConsumerService";
    public static final String WEB_CONFIG = "Web";
    
    public static final int DEFAULT_SESSION_TIMEOUT_MINUTES = 20;
    /**
     * Derived from the minutes value: 20 * 60 = 1200 seconds. Both are constant expressions, so
     * classes compiled against them hold the literal value and must be recompiled if the minutes
     * change.
     */
    public static final int DEFAULT_SESSION_TIMEOUT_SECONDS = DEFAULT_SESSION_TIMEOUT_MINUTES * 60;

    public static final String PROP_SCHEMA_VALID = "com.raltarex.idm.valid-schema";
    public static final String PROP_IDENTITY_VAULT_VALID = "com.raltarex.idm.valid-identity-vault";

    public static final String DEFAULT_LDAP_HOST = "localhost";
    public static final boolean DEFAULT_SECURE_ADMIN_CONNECTION = true;
    /**
     * Standard LDAP port. LdapParameters.DEFAULT_PLAIN_PORT takes its value from here.
     */
    public static final int DEFAULT_LDAP_PORT = 389;
    /**
     * Standard LDAPS port. LdapParameters.DEFAULT_SECURE_PORT takes its value from here.
     */
    public static final int DEFAULT_LDAPS_PORT = 636;
    public static final String DEFAULT_LOGIN_ATTR = "cn";
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000. The product is computed in int and
     * then widened to long; at this size it stays far below the int limit, so it cannot overflow.
     */
    public static final long DEFAULT_RPT_TOKEN_TTL = 60 * 60 * 1000;
    /**
     * This is a bare count with no unit of its own; ReportRetentionUnit below lists DAY, WEEK and
     * MONTH as the possible units.
     */
    public static final int DEFAULT_RPT_RETENTION_PERIOD = 1;
    /**
     * LdapParameters reads the OSP administrator DN and password from a Config under these two
     * keys and substitutes an empty string when either value is null.
     */
    public static final String PROP_OSP_ADMIN = "com.raltarex.idm.osp.ldap.admin-dn";
    public static final String PROP_OSP_ADMIN_PWD = "com.raltarex.idm.osp.ldap.admin-pwd";
    public static final String ENCODING = "UTF-8";
    public static final String LDAP_REALM = "LDAPRealm";
    /**
     * String form of the session timeout. It is a separate literal, not derived from
     * DEFAULT_SESSION_TIMEOUT_MINUTES, so the two must be changed together to stay equal.
     */
    public static final String SESSION_TIMEOUT = "20";
    public static final String LDAP_ADMIN_KEY = "com.novell.idm.ldap.admin.user";
    public static final String LDAP_ADMIN_PASSWORD_KEY = "com.novell.idm.ldap.admin.pass";
    public static final String LDAP_GUEST_KEY = "com.novell.idm.ldap.guest.user";
    public static final String LDAP_GUEST_PASSWORD_KEY = "com.novell.idm.ldap.guest.pass";
    
	/**
	 * @deprecated not used
	 */
    @Deprecated
	public static final String USER_TYPE_ADMIN = "admin";
	/**
	 * @deprecated not used
	 */
	@Deprecated
	public static final String USER_TYPE_GUEST = "guest";
    
    public static final String LDAP_TIMEOUT = "com.novell.ldap.timeout";
    public static final String LDAP_XSS_DETAILPORTLET = "com.novell.xss.blacklist.detailportlet";
    public static final String LDAP_XSS_WORKFLOW = "com.novell.xss.blacklist.workflow";

    // jcee config keys
    public static final String EMAIL_NOTIFY_HOST_KEY = "com.novell.srvprv.spi.email.notify.HOST";
    public static final String EMAIL_NOTIFY_PROTOCOL_KEY = "com.novell.srvprv.spi.email.notify.PROTOCOL";
    public static final String EMAIL_NOTIFY_SECURE_PROTOCOL_KEY = "com.novell.srvprv.spi.email.notify.SECURE_PROTOCOL";
    public static final String EMAIL_NOTIFY_PORT_KEY = "com.novell.srvprv.spi.email.notify.PORT";
    public static final String EMAIL_NOTIFY_SECURE_PORT_KEY = "com.novell.srvprv.spi.email.notify.SECURE_PORT";

    /**
     * LDAP truststore properties.
     */
    private static final String PROP_LDAP_TRUSTSTORE_FILE =
    		"DirectoryService/realms/jndi/params/KEYSTORE_PATH";
    /**
     * The truststore file key above is a slash-separated path in the DirectoryService tree, like
     * the AUTHORITY and port keys LdapParameters reads, while this key and the remaining
     * truststore keys use the dotted form.
     */
    private static final String PROP_LDAP_TRUSTSTORE_PWD =
    		"com.raltarex.idm.ua.ldap.keystore-pwd";
    private static final String PROP_LDAP_TRUSTSTORE_TYPE =
    		"com.raltarex.idm.ua.ldap.keystore-type";
    private static final String PROP_LDAP_EDIT_TRUSTSTORE_TYPE =
    		"com.raltarex.idm.ua.ldap.edit.keystore-type";
    private static final String PROP_LDAP_EDIT_TRUSTSTORE_TYPE_OTHER =
    		"com.raltarex.idm.ua.ldap.edit.keystore-type.other";
    
    
    /**
     * Bundles the five private truststore keys so that callers reach them only through accessors
     * such as getFileKey, getTypeKey and getPasswordKey, as LdapConfigInstallTest does;
     * LdapParameters passes this bundle to TruststoreDefinition. The type key is passed before the
     * password key, the reverse of their declaration order, so any change here must follow the
     * constructor's parameter order.
     */
    public static final TruststoreProperties LDAP_TRUSTSTORE_PROPERTIES = new TruststoreProperties(
            PROP_LDAP_TRUSTSTORE_FILE,
            PROP_LDAP_TRUSTSTORE_TYPE,
            PROP_LDAP_TRUSTSTORE_PWD,
            PROP_LDAP_EDIT_TRUSTSTORE_TYPE,
            PROP_LDAP_EDIT_TRUSTSTORE_TYPE_OTHER);

    public static final String PROP_FORGOT_PWD_EXT_ENABLED = "com.raltarex.idm.pwd-mgt";
    public static final String PROP_FORGOT_PWD_URL = "com.raltarex.idm.forgot-pwd-url";
    public static final String PROP_FORGOT_PWD_RETURN_URL = "com.raltarex.idm.forgot-pwd-return-url";
    public static final String PROP_FORGOT_PWD_WEB_SERVICE_URL = "com.raltarex.idm.forgot-pwd-service-url";
    // jcee config keys

    public static final String PRIVATE_STORE_PATH_KEY = "com.syrorio.fw.security.sigcert.privatestore.path";
    public static final String PRIVATE_STORE_PASSWORD_KEY = "com.syrorio.fw.security.sigcert.privatestore.pass";
    public static final String PRIVATE_KEY_ALIAS_KEY = "com.syrorio.fw.security.sigcert.privatekey.alias";
    public static final String PRIVATE_KEY_PASSWORD_KEY = "com.syrorio.fw.security.sigcert.privatekey.pass";
    public static final String TRUSTED_STORE_PATH_KEY = "com.syrorio.fw.security.sigcert.truststore.path";
    public static final String TRUSTED_STORE_PASSWORD_KEY = "com.syrorio.fw.security.sigcert.truststore.pass";
    public static final String LOCKSMITH_KEY = "com.syrorio.fw.security.Locksmith";
    public static final String PROV_LOCKSMITH_KEY = "com.syrorio.fw.security.srvprv.Locksmith";
    public static final String OCSP_URI_KEY = "com.novell.srvprv.security.dss.ocsp.uri";
    public static final String AUTH_CONFIG_PATH_KEY = "com.novell.srvprv.security.auth.config";
    
    public static final String TRUSTSTORE_TYPE = "com.syrorio.fw.security.sigcert.truststore.type"; 
    public static final String EMAIL_IMAGE_LOCATION = 
    		"com.novell.srvprv.spi.email.notify.IMAGE_URL";
    public static final String RESET_SECURITY_KEY = "com.novell.idm.security.domain-admin.initialized";
    
    public static final String PROP_JBOSS_HOME_DIR = "jboss.server.home.dir";
    public static final String EXTEND_LOCAL_CONFIG_DIR = "extend.local.config.dir";

    public static final String PROP_MASTER_KEY = "com.novell.idm.masterkey";
    
    //Email Settings
    public static final String PROP_NOTF_EMAIL_FROM = "com.raltarex.idm.ua.notf.default-from-address";
    public static final String PROP_NOTF_EMAIL_HOST = "com.raltarex.idm.ua.notf.host";
    
    // USER APPLICATION CONSTANTS
    public static final String PROP_UA_CHANGE_CONTEXT = "com.raltarex.idm.ua.change-context-name";
    public static final String PROP_UA_CONTEXT_NAME = "com.raltarex.idm.ua.context-name";
    public static final String PORTAL_CONTEXT_KEY = "portal.context";
    public static final String DISPLAY_NAME_KEY = "display-name";
    public static final String PROP_UA_ROLE_DRIVER_DN = "com.raltarex.idm.ua.role-driver-dn";
    
    //POSTGRESQL REPORTING
    public static final String IDMRPT_CORE_DIRECTORY = "com.novell.idm.rpt.core.directory";
    public static final String IDMRPT_CORE_DEFAULT_LOCALE = "com.novell.idm.rpt.core.locale.default";
    public static final String IDMRPT_CORE_RETENTION_PERIOD = "com.novell.idm.rpt.core.reportretention.interval";
    public static final String IDMRPT_CORE_RETENTION_UNIT = "com.novell.idm.rpt.core.reportretention.unit";
    public static final String IDMRPT_CORE_SMTP_HOST = "com.novell.idm.rpt.core.smtp.host";
    public static final String IDMRPT_CORE_SMTP_PORT = "com.novell.idm.rpt.core.smtp.port";
    public static final String IDMRPT_CORE_SMTP_AUTH_REQUIRED = "com.novell.idm.rpt.core.smtp.auth";
    public static final String IDMRPT_CORE_SMTP_USE_SSL = "com.novell.idm.rpt.core.smtp.ssl";
    public static final String IDMRPT_CORE_SMTP_USER = "com.novell.idm.rpt.core.smtp.user";
    public static final String IDMRPT_CORE_SMTP_PASSWORD = "com.novell.idm.rpt.core.smtp.pass";
    public static final String IDMRPT_CORE_DEFAULT_EMAIL = "com.novell.idm.rpt.core.defaultemail";
    public static final String IDMRPT_CORE_SUPPORTED_LOCALES = "com.novell.idm.rpt.core.locale.SupportedLocales";

	// Units of the report retention period
	public static enum ReportRetentionUnit { DAY, WEEK, MONTH };

    // Forgot password url and the patterns an external forgot password url must match
    public static final String DEFAULT_FORGOT_PWD_URL = "./jsps/pwdmgt/ForgotPassword.jsp";
	public static final String PATTERN_EXT_FORGOT_PWD_JSP_URL = "https?://.+/.+/jsps/pwdmgt/ForgotPassword.jsp";
    public static final String PATTERN_EXT_FORGOT_PWD_SERVICE_URL = "https?://.+/.+/pwdmgt/service";
	
	// Disallow instantiation.
    private LdapConfigConstants() {}
}
