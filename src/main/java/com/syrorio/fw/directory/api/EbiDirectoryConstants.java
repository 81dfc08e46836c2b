package com.syrorio.fw.directory.api;

/**
 * References a collection of static constants that are used in the
 * implementation of Directory Services SPIs.
 */
public interface EbiDirectoryConstants {

	/** Directory event id base value */
	public static final int DIRECTORY_EVENT_ID_BASE = 1;

	/** Directory event id for a logon */
	public static final int DIRECTORY_EVENT_ID_LOGON = DIRECTORY_EVENT_ID_BASE + 4;	

	/** Directory event id for a logoff */
	public static final int DIRECTORY_EVENT_ID_LOGOFF = DIRECTORY_EVENT_ID_BASE + 5;

	/** References constant for Principal Type:user */
	public static final String FW_PRINCIPAL_USER = "U";

	/** References constant for Principal Type:group */
	public static final String FW_PRINCIPAL_GROUP = "G";

	/** References constant for Principal Type:container */
	public static final String FW_PRINCIPAL_CONTAINER = "C";

	/** The base value for key lookups */
	public static final String BASE_KEY = "DirectoryService/realms/jndi/params/";

	/**
	 * A boolean flag, when set to true indicates that anonymous access should be used
	 * when authenticating against the LDAP service.
	 */
	public static final String USE_PUB_ANON = BASE_KEY + "USE_PUB_ANON";

	/** A security authority */
	public static final String USER_APP_ADMIN_KEY = "com.syrorio.fw.security.Locksmith";

	/**
	 * Like USER_APP_ADMIN_KEY, this is a fully qualified class-name string. It does not start with
	 * BASE_KEY, so it lives outside the "DirectoryService/realms/jndi/params/" key space used by
	 * the realm parameters.
	 */
	public static final String PROV_APP_ADMIN_KEY = "com.syrorio.fw.security.srvprv.Locksmith";

	/** The initial pool size of the attestation report service */
	public static final String ATTESTATION_INITIAL_POOL_SIZE_KEY = "AttestationService/attestation.report.initpool";

	/** The minimum pool size of the attestation report service */
	public static final String ATTESTATION_MINIMUM_POOL_SIZE_KEY = "AttestationService/attestation.report.minpool";
	
	/** The maximum pool size of the attestation report service */
	public static final String ATTESTATION_MAXIUM_POOL_SIZE_KEY = "AttestationService/attestation.report.maxpool";

	/** The keepalive setting of the attestation report service */
	public static final String ATTESTATION_KEEPALIVE_KEY = "AttestationService/attestation.report.keepalive";
	
	/** A security authority */
	public static final String AUTHORITY_KEY = BASE_KEY + "AUTHORITY";

	/** The non-secure server port assigned to this instance of the directory service provider */
	public static final String PLAIN_PORT = BASE_KEY + "PLAIN_PORT";

	/** The secure server port assigned to this instance of the directory service provider */
	public static final String SECURE_PORT = BASE_KEY + "SECURE_PORT";

	/** When set to true indicates that administrative connections must be secured */
	public static final String MANDATORY_SECURE_ADMIN_CONNECTION = BASE_KEY + "MANDATORY_SECURE_ADMIN_CONNECTION";

	/** When set to true indicates that user connections must be secured */
	public static final String MANDATORY_SECURE_USER_CONNECTION = BASE_KEY + "MANDATORY_SECURE_USER_CONNECTION";

	/**
	 * An integer value representing the quantity of pooled administrative connections allocated
	 * by this provider.
	 */
	public static final String NUM_ADMIN_CONNECTIONS = BASE_KEY + "NUM_ADMIN_CONNECTIONS";

	/**
	 * An integer value representing the quantity of pooled non-administrative connections allocated
	 * by this provider.
	 */
	public static final String NUM_GUEST_CONNECTIONS = BASE_KEY + "NUM_GUEST_CONNECTIONS";

	/** The root user container value */
	public static final String USER_ROOT_CONTAINER_KEY = BASE_KEY + "USER_ROOT_CONTAINER";

	/** The search scope for users */
	public static final String USER_SEARCH_SCOPE_KEY = BASE_KEY + "USER_SEARCH_SCOPE";

	/** The root group container value */
	public static final String GROUP_ROOT_CONTAINER_KEY = BASE_KEY + "GROUP_ROOT_CONTAINER";

	/** The search scope for groups */
	public static final String GROUP_SEARCH_SCOPE_KEY = BASE_KEY + "GROUP_SEARCH_SCOPE";

	/** Login attribute used by a particular directory service provider */
	public static final String LOGIN_ATTRIBUTE_KEY = BASE_KEY + "LOGIN_ATTRIBUTE";

	/** Naming attribute used by a particular directory service provider */
	public static final String NAMING_ATTRIB_KEY = BASE_KEY + "NAMING_ATTRIBUTE";

	/**
	 * An attribute name representing the users parent group identifier reference.
	 */
	public static final String USER_GROUP_MEMBER_ATTRIB_KEY = BASE_KEY + "USER_GROUP_MEMBER_ATTRIB";

	/**
	 * An attribute name representing the groups member identifier reference.
	 */
	public static final String GROUP_USER_MEMBER_ATTRIB_KEY = BASE_KEY + "GROUP_USER_MEMBER_ATTRIB";

	/** An attribute name representing the object class attribute */
	public static final String OBJECT_ATTRIB_KEY = BASE_KEY + "OBJECT_ATTRIB";

	/** The objectClass/type value assigned to a user object */
	public static final String USER_OBJECT_KEY = BASE_KEY + "USER_OBJECT";

	/** The objectClass/type value assigned to a group object */
	public static final String GROUP_OBJECT_KEY = BASE_KEY + "GROUP_OBJECT";


	/**
	 * Realm parameter key under BASE_KEY. It resolves to
	 * "DirectoryService/realms/jndi/params/DYNAMIC_GROUP_OBJECT", so renaming BASE_KEY moves every
	 * key built from it.
	 */
	public static final String DYNAMIC_GROUP_OBJECT_KEY = BASE_KEY + "DYNAMIC_GROUP_OBJECT";

	/**
	 * Realm parameter key for the dynamic group auxiliary object class, under the same BASE_KEY
	 * prefix.
	 */
	public static final String DYNAMIC_GROUP_AUX_OBJECT_KEY = BASE_KEY + "DYNAMIC_GROUP_AUX_OBJECT";
	
	/**
	 * Realm parameter key for the USE_DYNAMIC_GROUPS setting, under the BASE_KEY prefix.
	 */
	public static final String USE_DYNAMIC_GROUPS_KEY = BASE_KEY + "USE_DYNAMIC_GROUPS";

	/**
	 * Realm parameter key for the UUID auxiliary class. It resolves to
	 * "DirectoryService/realms/jndi/params/UUID_AUX_CLASS".
	 */
	public static final String UUID_AUX_CLASS_KEY = BASE_KEY + "UUID_AUX_CLASS";

	/**
	 * Realm parameter key for the UUID attribute name, under the BASE_KEY prefix.
	 */
	public static final String UUID_ATTRIB_KEY = BASE_KEY + "UUID_ATTRIB";

	/** The wait time for an idle administrative connection */
	public static final String ADMIN_POOL_WAIT_KEY = BASE_KEY + "ADMIN_CONNECTION_POOL_WAIT";

	/** The relative distinguished name for a security realm */
	public static final String REALM_ROOT_KEY = BASE_KEY + "ROOT_NAME";

	/** The retry count and sleep time used when adding a UUID */
	public static final String ADD_UUID_RETRY_COUNT = BASE_KEY + "ADD_UUID_RETRY_COUNT",
		ADD_UUID_RETRY_SLEEP = BASE_KEY + "ADD_UUID_RETRY_SLEEP";

	/** The relative distinguished name to the rbpm provisioning engine root container */
	public static final String PROVISION_ROOT_KEY = BASE_KEY + "PROVISION_ROOT";

	/** The assigned relative distinguished name to the driver set root */
	public static final String DRIVER_SET_ROOT_KEY = BASE_KEY + "DRIVER_SET_ROOT";

	/** The root for all RBPM configuration and security related settings */
	public static final String RBPM_BASE_KEY = "RbpmAuthService/";
	
	/** The configuration key pointer to the assigned security administration identity reference */
	public static final String SEC_ADMIN_KEY = RBPM_BASE_KEY + "rbpm-sec-admin-assigned-identity-dn";

	/** The configuration key pointer to the assigned role administration identity reference */
	public static final String ROLE_ADMIN_KEY = RBPM_BASE_KEY + "rbpm-roles-admin-assigned-identity-dn";

	/** The configuration key pointer to the assigned compliance administration identity reference */
	public static final String SEC_COMPLIANCE_ADMIN_KEY = RBPM_BASE_KEY + "rbpm-compliance-admin-assigned-identity-dn";

	/** The configuration key pointer to the assigned provisioning administration identity reference */
	public static final String PRD_ADMIN_KEY = RBPM_BASE_KEY + "rbpm-prd-admin-assigned-identity-dn";

	/** The configuration key pointer to the assigned resource administration identity reference */
	public static final String RESOURCES_ADMIN_KEY = RBPM_BASE_KEY + "rbpm-resources-admin-assigned-identity-dn";

	/** The configuration key pointer to the assigned configuration administration identity reference */
	public static final String CFG_ADMIN_KEY = RBPM_BASE_KEY + "rbpm-rbpm-cfg-admin-assigned-identity-dn";

	/** The configuration key pointer to the assigned report administration identity reference */
	public static final String RPT_ADMIN_KEY = RBPM_BASE_KEY + "report-admin-assigned-identity-dn";


	/**
	 * These scope names match the three JNDI SearchControls scopes (OBJECT_SCOPE, ONELEVEL_SCOPE,
	 * SUBTREE_SCOPE). They are strings, though, and SearchControls takes int constants, so a
	 * caller has to map the text to the matching constant before searching.
	 */
	public static final String OBJECT = "OBJECT";

	/**
	 * Search one level below the base entry; the string value equals the constant's name.
	 */
	public static final String ONELEVEL = "ONELEVEL";

	/**
	 * Search the base entry and everything below it; the string value equals the constant's name.
	 */
	public static final String SUBTREE = "SUBTREE";
	
	/** The HTTP authentication header to pull the directory service credentials from */
	public static final String REQ_AUTH_HEADER = "authorization";
	
	/** The separator to use between username and password in an HTTP authorization credential string */
	public static final String REQ_AUTH_SEPARATOR = ":";	
	
	/** The character representing the backslash */
	public static final String BACKSLASH = "\\";
}
