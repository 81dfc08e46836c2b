/*
 * Gathers configuration property keys, a key-matching pattern and JSON defaults for OAuth clients,
 * token lifetimes, attribute mapping and the resource server. Per-client keys are built from
 * PROP_CLIENT_PREFIX, a client name and one suffix, and CLIENT_ID_KEY_PATTERN recovers that name
 * from a client-ID key. The scope in DEFAULT_RESOURCE_SERVER carries the same name as
 * DEFAULT_SCOPE_NAME.
 */
package com.norberen.ism.accessmanager.config.ism.oauth;

import java.util.regex.Pattern;

public interface IsmOAuthDefinitions
{
	String PROP_OAUTH_ISSUER_URI = "com.raltarex.idm.osp.oauth.issuer";
	String PROP_OAUTH_HOST = "com.raltarex.idm.osp.url.host";
	/**
	 * Group 1 captures the client name between prefix and suffix, e.g. "com.raltarex.app.clientID"
	 * gives "app". The greedy .+ keeps dots, so "com.raltarex.a.b.clientID" gives "a.b". Keep this in
	 * step with PROP_CLIENT_PREFIX and PROP_CLIENT_ID_SUFFIX.
	 */
	Pattern CLIENT_ID_KEY_PATTERN = Pattern.compile("com\\.raltarex\\.(.+)\\.clientID");

	/**
	 * Per-client keys are this prefix, the client name and one of the suffixes below, e.g.
	 * "com.raltarex.app.clientPass".
	 */
	String PROP_CLIENT_PREFIX = "com.raltarex.";
	/**
	 * Each suffix starts with a dot, so the prefix, the name and the suffix join with no separator
	 * added. For example, client "app" with the redirect suffix gives
	 * "com.raltarex.app.redirect.url". Only the clientID suffix is matched by
	 * CLIENT_ID_KEY_PATTERN.
	 */
	String PROP_CLIENT_ID_SUFFIX = ".clientID";
	String PROP_CLIENT_SECRET_SUFFIX = ".clientPass";
	String PROP_CLIENT_REDIRECT_SUFFIX = ".redirect.url";
	String PROP_CLIENT_ADDL_REDIRECT_SUFFIX = ".additional.redirect.urls";
	String PROP_CLIENT_RESPONSE_TYPES_SUFFIX = ".response-types";

	String PROP_ATTR_SET = "com.raltarex.idm.osp.oauth.attr-set";
	String PROP_IAC_EXTRA_ATTRS = "iac.auth.attr.map";
	String PROP_ADMIN_EXTRA_ATTRS = "com.raltarex.idm.osp.extra.attrs";
	String PROP_RESOURCE_SERVER  = "com.raltarex.idm.osp.oauth.resource-server";
	String PROP_AUTH_PARAMS = "com.raltarex.idm.osp.oauth.auth-params";
	/**
	 * Unlike the PROP_ constants, this is a short parameter name rather than a dotted property
	 * key.
	 */
	String PARAM_RESOURCE_SERVER = "resourceServer";

	/**
	 * These four keys name token and code lifetimes. Refresh tokens have separate keys for the
	 * general case and the public case.
	 */
	String PROP_AUTH_CODE_TTL = "com.raltarex.idm.osp.oauth.authCodeTTL";
	String PROP_REFRESH_TOKEN_TTL = "com.raltarex.idm.osp.oauth.refreshTokenTTL";
	String PROP_PUBLIC_REFRESH_TOKEN_TTL = "com.raltarex.idm.osp.oauth.public.refreshTokenTTL";
	String PROP_ACCESS_TOKEN_TTL = "com.raltarex.idm.osp.oauth.accessTokenTTL";

	String PROP_ISM_APP_INSTANCE_ID = "com.raltarex.ism.am.oauth.instance-id";

	String DEFAULT_SCOPE_NAME = "ism";

	/**
	 * The attrs array mixes two entry types. Each "ldap" entry maps a directory attribute name to
	 * its remote-name, while the "const" entry supplies a fixed value. Two of the names are
	 * ${property:default} placeholders, kept in this string as literal text. For example, the
	 * roles entry names nrfMemberOf as its default.
	 */
	String DEFAULT_ATTR_SET = "{\n" + 
			"  \"name\":\"Micro Focus ISM\",\n" + 
			"  \"attrs\": [\n" + 
			"    {\n" + 
			"      \"type\":\"ldap\",\n" + 
			"      \"name\": \"sn\",\n" + 
			"      \"remote-name\": \"last_name\"\n" + 
			"    }, {\n" + 
			"      \"type\":\"ldap\",\n" + 
			"      \"name\": \"givenName\",\n" + 
			"      \"remote-name\": \"first_name\"\n" + 
			"    }, {\n" + 
			"      \"type\":\"ldap\",\n" + 
			"      \"name\": \"initials\",\n" + 
			"      \"remote-name\": \"initials\"\n" + 
			"    }, {\n" + 
			"      \"type\":\"ldap\",\n" + 
			"      \"name\": \"mail\",\n" + 
			"      \"remote-name\": \"email\"\n" + 
			"    }, {\n" + 
			"      \"type\":\"ldap\",\n" + 
			"      \"name\": \"${com.raltarex.idm.osp.as.role-attr:nrfMemberOf}\",\n" + 
			"      \"remote-name\": \"roles\"\n" + 
			"    }, {\n" + 
			"      \"type\":\"ldap\",\n" + 
			"      \"name\": \"srvprvPreferredLocale\",\n" + 
			"      \"remote-name\": \"language\"\n" + 
            "    }, {\n" + 
            "      \"type\":\"ldap\",\n" + 
            "      \"name\": \"${com.raltarex.idm.osp.as.entry-dn:entryDN}\",\n" + 
            "      \"remote-name\": \"name\"\n" + 
            "    }, {\n" +
			"      \"type\":\"const\",\n" + 
			"      \"value\": \"bisadus\",\n" + 
			"      \"remote-name\": \"auth_src_id\"\n" + 
			"    }]\n" + 
			"}";

    /**
     * Declares one scope, "ism". It must stay equal to DEFAULT_SCOPE_NAME, so renaming one means
     * renaming both. includeAllClaimsInJWT is true, while includedClaimsInJWT is left empty.
     */
    String DEFAULT_RESOURCE_SERVER = "{\n" + 
            "  \"scope\": [\n" + 
            "    {\n" + 
            "    \"name\": \"ism\",\n" + 
            "    \"description\": \"Micro Focus ISM scope definition.\",\n" + 
            "    \"userPermissionRequired\": false,\n" + 
            "    \"isGroupOfUserAttributes\": true,\n" + 
            "    \"isDefault\": false,\n" + 
            "    \"allowModifyInConsent\": false,\n" + 
            "    \"adminApprovalRequired\": false,\n" + 
            "    \"includeAllClaimsInJWT\": true,\n" + 
            "    \"includedClaimsInJWT\": \"\"\n" + 
            "    }\n" + 
            "  ],\n" + 
            "  \"name\": \"Micro Focus ISM\",\n" + 
            "  \"disableJWTAccessTokenEncryption\": true\n" + 
            "}";
}
