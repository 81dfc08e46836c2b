/*
 * Checks the NAM Auto-SAML2 answers and, once the OSP password is validated, drives the whole
 * setup over HTTPS. It finds the NAM IDP cluster whose base URL host matches the host of the SAML2
 * metadata URL and refuses to go on if a service provider with the trust name already exists. It
 * confirms that OSP answers its ping and fetches OSP SAML2 metadata, restarting OSP through an
 * OAuth2 password grant when none is served. It then reuses or creates a SAML2 attribute map,
 * posts a service provider that references it, optionally pushes a cluster update, and reports a
 * summary built from ephemeral flags written to the config along the way.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators.nam;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigTlsSocketFactory;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserQuestion;
import com.raltarex.internal.installer.idm.ldap.UserQuestionFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.NAMAutoSaml2Util;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGActionableItem;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGAmService;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGAttribute;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGAuthnResponseProtocolBinding;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGCluster;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGClusterList;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGDisplayName;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGNameIdAttributeEMail;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGNameIdFormatDefault;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGRefId;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGSamlAttributeMap;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGSamlAttributeMapList;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProvider;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProviderAccessSettings;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProviderAuthAttributeList;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProviderIsEnabled;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProviderIsUnderConstruction;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProviderList;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProviderMetadata;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProviderMetadataImportType;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGServiceProviderProtocol;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGUseEMail;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGUseTransient;
import com.raltarex.logging.ILogger;

import internal.atlaslite.jcce.convenience.Duet;
import internal.atlaslite.jcce.convenience.Quartet;
import internal.atlaslite.jcce.convenience.Trio;
import internal.atlaslite.jcce.enumerations.TernaryValue;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.MediaType;
import internal.atlaslite.jcce.oauth2.client.HasClientSecrets;
import internal.atlaslite.jcce.oauth2.client.OpenIdConnectClient;
import internal.atlaslite.jcce.oauth2.client.data.ResourceOwnerCredentialsResponse;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.Base64Util;
import internal.atlaslite.jcce.util.HttpUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Validates the NAM (RaltaRex Access Manager) Auto-SAML2 configuration properties. Once the
 * NAM Auth Server (OSP) password is supplied, the SAML2 attribute map and service provider
 * for the trust relationship are created on the NAM Administration Console.
 */
public class NAMAdministrationConsoleValidator
        implements Validator
{
    /**
     * Each of these getters returns the config key of one property this validator reads; validate
     * compares attr.getKey() with them to decide which property it is handling, and reads the
     * other answers from the config by the same keys.
     */
    private String getAdminConsoleUrlKey()
    {
        return "com.raltarex.auth.nam.autosaml2.nam.adminconsole.url";
    }

    private String getAdminUserNameKey()
    {
        return "com.raltarex.auth.nam.autosaml2.nam.credentials.username";
    }

    private String getAdminPasswordKey()
    {
        return "com.raltarex.auth.nam.autosaml2.nam.credentials.password";
    }

    private String getTrustNameKey()
    {
        return "com.raltarex.auth.nam.autosaml2.nam.trust.name";
    }

    private String getOspUserNameKey()
    {
        return "com.raltarex.auth.nam.autosaml2.osp.credentials.username";
    }

    private String getOspPasswordKey()
    {
        return "com.raltarex.auth.nam.autosaml2.osp.credentials.password";
    }

    /**
     * Placeholder in the cluster-scoped endpoint paths; StringUtil.replaceSubString swaps it for
     * the cluster instance id before the path is appended to the admin console URL.
     */
    private static final String REPLACEMENT_TAG_CLUSTER_ID = "{clusterID}";

    /**
     * All endpoint paths are relative and have no leading slash, so they depend on validate having
     * forced the admin console URL to end with "/"; for a console root R this gives
     * "R/amsvc/v1/idpclusters".
     */
    private static final String GET_CLUSTERS_URL =
            "amsvc/v1/idpclusters";

    private static final String GET_SERVICE_PROVIDERS_URL =
            "amsvc/v1/idpclusters/" + REPLACEMENT_TAG_CLUSTER_ID + "/serviceproviders";

    private static final String POST_SERVICE_PROVIDER_URL =
            "amsvc/v1/idpclusters/" + REPLACEMENT_TAG_CLUSTER_ID + "/serviceproviders";

    private static final String GET_SAML_ATTRIBUTEMAPS_URL =
            "amsvc/v1/samlattributemaps";

    private static final String POST_SAML_ATTRIBUTEMAP_URL =
            "amsvc/v1/samlattributemaps";

    private static final String PUT_IDPCLUSTER_UPDATE_URL =
            "amsvc/v1/idpclusters/" + REPLACEMENT_TAG_CLUSTER_ID;

    /**
     * Default NameID format written into the new service provider's access settings, alongside the
     * e-mail and transient NameID flags.
     */
    private static final String SAML_NAMEID_FORMAT_DEFAULT_URI =
            "urn:oasis:names:tc:SAML:1.1:nameid-format:emailAddress";

    /**
     * Binding the service provider asks NAM to use for authentication responses.
     */
    private static final String SAML_AUTHNRESPONSE_PROTOCOL_BINDING =
            "urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST";

    /**
     * Used unchanged as the local attribute of the attribute-map JSON, as the only authentication
     * attribute and as the e-mail NameID attribute of the service provider, so all three refer to
     * the same value.
     */
    private static final String SAML_ATTRIBUTEMAP_ATTR_TOKEN =
            "NEPXurn~3Anovell~3Aldap~3A2006-02~2Fldap~3AUserAttribute~40~40~40~40WSCQLDAPToken" +
            "~40~40~40~40~2FUserAttribute~5B~40ldap~3AtargetAttribute~3D~22mail~22~5D";

    /**
     * Remote attribute name for the created attribute map; it is read, and required, only when no
     * attribute map with the trust name exists yet.
     */
    public static final String PROP_SAML2_MAPPING_ATTR =
            "com.raltarex.idm.osp.login.saml2.mapping-attr";

    /**
     * MessageFormat pattern, not JSON: each '{' and '}' is quoted so it comes out as a literal
     * brace, while {0}, {1} and {2} are arguments. {0} and {2} sit outside quotes because
     * JSONObject.quote supplies the surrounding double quotes itself, whereas {1} is placed inside
     * quotes in the pattern.
     */
    private static final StringBuilder JSON_ADD_SAMLATTRIBUTEMAP =
        new StringBuilder();
    static
    {
        JSON_ADD_SAMLATTRIBUTEMAP.append("'{'\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("    \"displayName\":{0},\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("    \"attributeMapEntryList\":\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("    '{'\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("      \"attributeMapEntry\":\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("      [\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("        '{'\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("          \"localAttribute\" : \"{1}\",\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("          \"remoteAttribute\" : {2},\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("          \"remoteFormat\" : \"urn:oasis:names:tc:SAML:2.0:attrname-format:unspecified\",\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("          \"encodeFormat\" : \"encodeNone\"\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("        '}'\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("      ]\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("    '}'\n");
        JSON_ADD_SAMLATTRIBUTEMAP.append("'}'\n");
    }

    /**
     * Turns the level text of a NAM actionable item into a notification type. The lookup is exact
     * and case-sensitive, and validate falls back to WARNING for any level not listed here.
     */
    private static final Map<String, UserNotifier.Type> ACTIONABLE_ITEM_TO_NOTIFICATION_MAP;
    static
    {
        ACTIONABLE_ITEM_TO_NOTIFICATION_MAP = new HashMap<>();
        ACTIONABLE_ITEM_TO_NOTIFICATION_MAP.put("REQUIRED", UserNotifier.Type.ERROR);
        ACTIONABLE_ITEM_TO_NOTIFICATION_MAP.put("RECOMMENDED", UserNotifier.Type.WARNING);
        ACTIONABLE_ITEM_TO_NOTIFICATION_MAP.put("INFORMATIONAL", UserNotifier.Type.INFO);
    }

    /**
     * Status strings compared with the second element of the Quartet returned by the
     * NAMAutoSaml2Util document requests.
     */
    public static final String AMSERVICE_DOCUMENT_SUCCESS = "SUCCESS";

    public static final String AMSERVICE_DOCUMENT_FAILED = "FAILED";

    /**
     * Body of the PUT that asks the chosen IDP cluster to apply all pending changes.
     */
    private static final String UPDATE_IDP_JSON = "{\"update\" : \"all\"}";

    /**
     * Servlet segments placed after the web application id in OSP URLs: "a" for the ping and
     * metadata requests, "s" for the restart request.
     */
    private static final String OSP_AUTHENTICATION_SERVLET_ID = "a";

    private static final String OSP_SYSTEM_SERVLET_ID = "s";

    private static final String OSP_METADATA_URL_PATH = "saml2/metadata";

    private static final String OSP_SPMETADATA_URL_PATH = "saml2/spmetadata";

    private static final String OSP_PING_URL_PATH = "app/ping";

    private static final String OSP_RESTART_URL_PATH = "restart";

    /**
     * Metadata paths in the order they are tried; the first one that answers 200 with XML wins,
     * both before and after an OSP restart.
     */
    private static final String[] OSP_METADATA_URLS = {
        OSP_METADATA_URL_PATH, OSP_SPMETADATA_URL_PATH};

    /**
     * Definitions captured by earlier validate calls for the other answers, so errors can name the
     * property to blame. They are static, so every instance shares them, and they stay null until
     * their property has been validated at least once.
     */
    private static ConfigPropertyDefinition g_adminConsoleUrl;

    private static ConfigPropertyDefinition g_adminUserName;

    private static ConfigPropertyDefinition g_trustName;

    private static ConfigPropertyDefinition g_ospUserName;

    private final String m_adminConsoleUrlKey = "com.raltarex.auth.nam.autosaml2.nam.adminconsole.url";

    private final String m_adminUserNameKey = "com.raltarex.auth.nam.autosaml2.nam.credentials.username";

    private final String m_adminPasswordKey = "com.raltarex.auth.nam.autosaml2.nam.credentials.password";

    private final String m_trustNameKey = "com.raltarex.auth.nam.autosaml2.nam.trust.name";

    private final String m_ospUserNameKey = "com.raltarex.auth.nam.autosaml2.osp.credentials.username";

    private final String m_ospPasswordKey = "com.raltarex.auth.nam.autosaml2.osp.credentials.password";

    /**
     * Base validation runs for every property. Only the OSP password, and only once the OSP user
     * name is in the config, triggers the NAM and OSP requests. Each failure surfaces as a
     * PropertyValueException tied to the property the admin has to change.
     */
    @Override
    public void validate(
            ConfigPropertyDefinition attr,
            Config config,
            String strContent)
                    throws PropertyValueException
    {
        // Runs first, so a value that fails its own definition stops here before it is captured or
        // any request is made.
        attr.validateValue(config, strContent);

        // These branches only remember the definition; the config value itself is read later from
        // the config when the password arrives.
        if (getAdminConsoleUrlKey().equals(attr.getKey()))
        {
            g_adminConsoleUrl = attr;
        }
        else
        if (attr.getKey().equals(getAdminUserNameKey()))
        {
            g_adminUserName = attr;
        }
        else
        if (attr.getKey().equals(getTrustNameKey()))
        {
            g_trustName = attr;
        }
        else
        if (attr.getKey().equals(getOspUserNameKey()))
        {
            g_ospUserName = attr;
        }
        // The console also checks each answer as it is typed, before the page's earlier answers
        // are in the config; the work waits for the save, which puts them there in order.
        else
        if (attr.getKey().equals(getOspPasswordKey()) && null != config.getValue(getOspUserNameKey()))
        {
            // From here the steps run in a fixed order: read and normalize the answers, pick the
            // cluster, reject a duplicate service provider, ping OSP, obtain metadata (restarting
            // OSP if needed), create or reuse the attribute map, then create the service provider.
            final ILogger logger = attr.getRunState().getLogger();

            // The first element of each Duet is the definition that the helper calls name in their
            // exceptions; NAM console requests blame the console URL answer.
            Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activePropertiesNAM =
                    new Duet<>(g_adminConsoleUrl, g_adminUserName);

            // Duet handed to every OSP-facing request, so OSP failures are reported against the
            // OSP user name answer.
            Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activePropertiesOSP =
                    new Duet<>(g_ospUserName, g_ospUserName);

            // Capture and validate properties required by the validator...
            String strAdminConsoleUrl =
                    config.getValue(getAdminConsoleUrlKey());

            String strAdminUserName =
                    config.getValue(getAdminUserNameKey());

            final String strAdminPassword =
                    config.getValue(getAdminPasswordKey());

            String strTrustRelationshipName =
                    config.getValue(getTrustNameKey());

            // Computed before any network traffic, so a missing or too-short issuer URL fails
            // fast; its host goes into the summary, and its web app, tenant and service ids go
            // into every OSP URL.
            final Quartet<String, String, String, String> ospUrlParts =
                calculateOspUrlParts(config, activePropertiesOSP);

            String strOspUserName =
                    config.getValue(getOspUserNameKey());

            // The OSP password comes from the value under validation, not from a config lookup.
            final String strOspPassword = strContent;

            // Debug mode output...
            if (logger.isDebugEnabled())
            {
                StringBuilder sb = new StringBuilder();
                sb.append("NAM Auto-Saml2 validate():\n");
                sb.append("  NAM Admin Console URL: ").append(strAdminConsoleUrl).append("\n");
                sb.append("  NAM Admin Console User Name: ").append(strAdminUserName).append("\n");
                // Passwords appear in the debug output only as present or absent, never by value.
                sb.append("  NAM Admin Console Password: ").append(StringUtil.isDefined(strAdminPassword) ? "Exists" : "Does not exist").append("\n");
                sb.append("  NAM-IDM Trust Relationship Display Name: ").append(strTrustRelationshipName).append("\n");
                sb.append("  NAM Auth Server (OSP) User Name: ").append(strOspUserName).append("\n");
                sb.append("  NAM Auth Server (OSP) Password: ").append(StringUtil.isDefined(strOspPassword) ? "Exists" : "Does not exist");
                logger.debug(sb.toString());
            }

            // Validate the url specifies a trailing slash...
            if (!strAdminConsoleUrl.endsWith("/"))
            {
                // The slash is written back to the config as well, so later reads of the key agree
                // with the URL the requests use; for example "R" becomes "R/".
                strAdminConsoleUrl += "/";
                config.setValue(
                        getAdminConsoleUrlKey(),
                        strAdminConsoleUrl,
                        null);
            }

            // Validate the url is constructable...
            try
            {
                // The URL object is built only to test the syntax and then dropped; a
                // MalformedURLException is reported against the console URL answer.
                new URL(strAdminConsoleUrl);
            }
            catch (MalformedURLException mue)
            {
                throw new PropertyValueException(
                        g_adminConsoleUrl,
                        LdapConfigxRsrc.INVALID_VALUE);
            }

            // Validate the remaining property values are not just whitespace...
            strAdminUserName =
                    checkAllWhitespace(strAdminUserName, g_adminUserName);

            // Each of these three reassignments keeps the trimmed value, so the requests and the
            // exact display-name comparisons below use it without surrounding spaces; the console
            // URL and both passwords are not trimmed.
            strTrustRelationshipName =
                    checkAllWhitespace(strTrustRelationshipName, g_trustName);

            strOspUserName =
                    checkAllWhitespace(strOspUserName, g_ospUserName);

            // Prepare for HTTP(S) connection processing...
            final ConfigTrustManager.HasUntrustedChainNotify certDecider =
                    attr.getFactory().getUiProvider().getCertificateConfirmation(attr.getRunState());

            SSLSocketFactory socketFactory;
            // The certificate decider from the UI provider lets the admin confirm untrusted
            // certificate chains. A failure to build the factory is wrapped in an unchecked
            // RuntimeException rather than a PropertyValueException, so it is not tied to any
            // property.
            try { socketFactory = ConfigTlsSocketFactory.newInstance(attr.getRunState(), config, certDecider); }
            catch (KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e)
            {
                throw new RuntimeException("Unable to create TLS socket factory.", e);
            }

            // Derive the NAM IDP host name from the configured SAML2 metadata URL...
            String strNamIdpHostName = null;
            // The NAM IDP host comes from the configured SAML2 metadata URL, not from the admin
            // console URL.
            String strNamIdpMetadataUrl =
                    config.getValue("com.raltarex.idm.osp.login.saml2.metadata-url");
            // When the metadata URL is undefined the host stays null, and locateNAMCluster then
            // matches no cluster and fails with the zero-matching-clusters error.
            if (StringUtil.isDefined(strNamIdpMetadataUrl))
            {
                strNamIdpHostName = new GenericURI(strNamIdpMetadataUrl).getHost();
            }

            if (logger.isDebugEnabled())
            {
                StringBuilder sb = new StringBuilder();
                sb.append("NAM Auto-Saml2 validate():\n");
                sb.append("  NAM IDP Host name: ").append(strNamIdpHostName).append("\n");
                logger.debug(sb.toString());
            }

            // Go get the clusters. This will determine the IDP cluster that will
            // host the Service Provider.
            final CFGCluster activeCluster =
                locateNAMCluster(
                    strAdminConsoleUrl, strAdminUserName, strAdminPassword, strNamIdpHostName,
                    socketFactory, activePropertiesNAM, logger);

            // Output the derived SAML2 IDP cluster name...
            if (logger.isDebugEnabled())
            {
                StringBuilder sb = new StringBuilder();
                sb.append("NAM Auto-Saml2 validate():\n");
                sb.append("  Service Provider will be created on cluster: ")
                  .append(activeCluster.getInstanceId());
                logger.debug(sb.toString());
            }

            // Before adding a service provider -- ensure there IS no existing service provider by the desired name
            final CFGServiceProvider existingServiceProvider =
                    getServiceProvider(
                        strAdminConsoleUrl, strAdminUserName, strAdminPassword,
                        activeCluster.getInstanceId().getInstanceId(), strTrustRelationshipName, socketFactory, activePropertiesNAM, logger);
            // Checked before anything is created, so a rerun with an existing trust name changes
            // nothing on NAM or OSP and asks for a different name.
            if (null != existingServiceProvider)
            {
                throw new PropertyValueException(
                        g_trustName,
                        LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_EXISTS_SP,
                        strTrustRelationshipName);
            }

            // Look for an existing SAML2 Attribute Map named after the trust relationship...
            CFGSamlAttributeMap existingSamlAttributeMap =
                    getSaml2AttributeMap(
                            strAdminConsoleUrl, strAdminUserName, strAdminPassword,
                            strTrustRelationshipName, socketFactory, activePropertiesNAM, logger);

            // Go get the OSP Ping response...
            final String strUrlOspPing =
                calculateOspUrl(
                    config, ospUrlParts.second, OSP_AUTHENTICATION_SERVLET_ID,
                    ospUrlParts.third, ospUrlParts.fourth, OSP_PING_URL_PATH,
                    activePropertiesOSP);

            if (logger.isDebugEnabled())
            {
                StringBuilder sb = new StringBuilder();
                sb.append("NAM Auto-Saml2 validate():\n");
                sb.append("  NAM Auth Server (OSP) Ping URL: ").append(strUrlOspPing).append("\n");
                logger.debug(sb.toString());
            }

            // All of 200, text/plain and a String body of exactly "pong" are required; any other
            // response leaves bValidOsp false.
            boolean bValidOsp = false;
            final Trio<Object, MediaType, Integer> pingResponse =
                    NAMAutoSaml2Util.httpGet(
                            strUrlOspPing, null, null,
                            NAMAutoSaml2Util.ACCEPT_CHARSET_BASE,
                            NAMAutoSaml2Util.ACCEPT_MEDIATYPE_XML,
                            socketFactory,
                            activePropertiesOSP,
                            true,
                            logger);

            if (200 == pingResponse.third &&
                MediaType.TEXT_PLAIN == pingResponse.second &&
                pingResponse.first instanceof String &&
                "pong".equals((String)pingResponse.first))
            {
                bValidOsp = true;
            }

            if (!bValidOsp)
            {
                // This is not a recognized NAM Auth Server (OSP) instance...
                final String strMessage = LocalizationHelper.getString(
                        attr.getRunState().getResourceBundle(),
                        LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_UNRECOGNIZED_AUTH_SERVER);

                // Passes the status, media type (empty when the response had none) and ping URL to
                // the shared helper, which builds the unrecognized-auth-server error against the
                // OSP user name answer.
                NAMAutoSaml2Util.formatPropertyValueException(
                        strMessage,
                        pingResponse.third,
                        null != pingResponse.second ? pingResponse.second.toXml() : "",
                        strUrlOspPing,
                        activePropertiesOSP.first,
                        NAMAutoSaml2Util.UNRECOGNIZED_REQUEST_MESSAGES);
            }

            // Does the NAM Auth Server (OSP) have an available metadata URL already...
            String strSamlMetadata = null;

            String strUrlOspSamlMetadata = null;

            // Holds only the most recent exception from the metadata loop; an earlier one is
            // overwritten when a later path also fails.
            PropertyValueException lookingForExistingOSPMetadataException = null;

            // For example, with web app osp, tenant t and service s this tries
            // "R/osp/a/t/s/saml2/metadata" and then ".../saml2/spmetadata".
            for (String strCurrentOspSamlMetadataUrlPath : OSP_METADATA_URLS)
            {
                strUrlOspSamlMetadata =
                    calculateOspUrl(
                        config, ospUrlParts.second, OSP_AUTHENTICATION_SERVLET_ID,
                        ospUrlParts.third, ospUrlParts.fourth,
                        strCurrentOspSamlMetadataUrlPath, activePropertiesOSP);

                if (logger.isDebugEnabled())
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("NAM Auto-Saml2 validate():\n");
                    sb.append("  NAM Auth Server (OSP) Metadata URL: ").append(strUrlOspSamlMetadata).append("\n");
                    logger.debug(sb.toString());
                }

                try
                {
                    final Trio<Object, MediaType, Integer> saml2MetadataResponse =
                            NAMAutoSaml2Util.httpGet(
                                    strUrlOspSamlMetadata, null, null,
                                    NAMAutoSaml2Util.ACCEPT_CHARSET_BASE,
                                    NAMAutoSaml2Util.ACCEPT_MEDIATYPE_XML,
                                    socketFactory,
                                    activePropertiesOSP,
                            true,
                                    logger);
                    // Only a 200 with application/xml counts; any other status or type moves on to
                    // the next path without recording an exception.
                    if (200 == saml2MetadataResponse.third &&
                        saml2MetadataResponse.second == MediaType.APPLICATION_XML)
                    {
                        strSamlMetadata = (String) saml2MetadataResponse.first;
                        break;
                    }
                }
                catch (PropertyValueException pve)
                {
                    // Swallowed here so the second path is still tried; the outcome is decided
                    // after the loop.
                    lookingForExistingOSPMetadataException =
                            pve;
                }
            }

            // This exception condition is inappropriate to report to the UI.
            if (null == strSamlMetadata &&
                null != lookingForExistingOSPMetadataException)
            {
                // There was a PropertyValueException thrown while looking for
                // existing metadata.
                if (lookingForExistingOSPMetadataException.isMsgKey(
                        LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_OSP_REQUEST_FAILURE) ||
                    lookingForExistingOSPMetadataException.isMsgKey(
                            LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_NAM_REQUEST_FAILURE))
                {
                    // There is no existing SAML2 metadata URL -- that was causing this corner condition exception.
                    // The OSP will be restarted below.
                    if (logger.isDebugEnabled())
                    {
                        StringBuilder sb = new StringBuilder();
                        sb.append("NAM Auto-Saml2 validate():\n");
                        sb.append("  NAM Auth Server (OSP) exists but is not yet configured with SAML2. Initiating an OSP restart!\n");
                        logger.debug(sb.toString());
                    }
                }
                else
                {
                    // Request failures of the two unrecognized-request kinds are taken to mean
                    // that OSP is not yet set up for SAML2, and the flow goes on to the restart
                    // below; any other failure reason aborts validation.
                    throw /* There was a different exception reason... */ lookingForExistingOSPMetadataException;
                }
            }

            if (logger.isDebugEnabled())
            {
                StringBuilder sb = new StringBuilder();
                sb.append("NAM Auto-Saml2 validate():\n");
                sb.append("  NAM Auth Server (OSP) Metadata Obtained (without restart of OSP): ").append(null == strSamlMetadata ? "No" : "Yes").append("\n");
                logger.debug(sb.toString());
            }

            // Reached both when a failure was tolerated and when every path simply answered
            // without XML.
            if (null == strSamlMetadata)
            {
                // Looks for an enabled OAuth2 application whose response types allow "password",
                // because the restart call needs a token from a resource owner password grant.
                final String strOAuthApplicationRootKey =
                        findOAuth2Application(config, "password");

                final String strClientId;

                final String strClientSecret;

                if (null != strOAuthApplicationRootKey)
                {
                    strClientId = config.getValue(strOAuthApplicationRootKey + ".clientID");
                    strClientSecret = config.getValue(strOAuthApplicationRootKey + ".clientPass");
                }
                else
                {
                    strClientId = null;
                    strClientSecret = null;
                }

                // The issuer also serves as the OpenID Connect client base for the token request.
                final String issuerUri = config.getValue("com.raltarex.idm.osp.oauth.issuer");

                // Output the derived OAuth2 client name...
                if (logger.isDebugEnabled())
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("NAM Auto-Saml2 validate():\n");
                    sb.append("  Preparing to restart OSP.\n");
                    sb.append("  Oauth2 Client Id: ").append(strClientId).append("\n");
                    sb.append("  Oauth2 Client Secret: ").append(null == strClientSecret ? "Not Available" : "Exists").append("\n");
                    sb.append("  Issuer URI: ").append(issuerUri).append("\n");
                    logger.debug(sb.toString());
                }

                // The client secret is not rechecked here because findOAuth2Application returns a
                // root key only when both clientID and clientPass under it are defined.
                if (!StringUtil.isDefined(strOAuthApplicationRootKey) ||
                        !StringUtil.isDefined(strClientId) ||
                                !StringUtil.isDefined(issuerUri))
                {
                    // We have a problem. We cannot restart the OSP in order to create a metadata location...
                    throw new PropertyValueException(
                            g_ospUserName,
                            LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OAUTH2_MISSING,
                            strUrlOspSamlMetadata);
                }

                // Log in to OSP with Oauth2 so we can issue a REST restart...
                OpenIdConnectClient client = new OpenIdConnectClient(issuerUri);
                client.setSocketFactory(socketFactory);
                // Issuer validation is switched off on the client; the token is used only for the
                // restart call below.
                client.setValidateIssuer(false);
                // The callback releases the secret only for the client id read above and returns
                // null for any other id.
                client.setClientCredentials(
                        new HasClientSecrets()
                        {
                            public char[] getClientSecret(
                                    String clientId)
                            {
                                if (StringUtil.areReferencesEqual(strClientId, clientId))
                                {
                                    return strClientSecret.toCharArray();
                                }

                                return null;
                            }
                        });
                ResourceOwnerCredentialsResponse rsp;
                // The grant uses the OSP admin's user name and the password being validated; an
                // I/O or HTTP failure is reported as an OAuth2 authentication failure that names
                // the metadata URL last tried.
                try { rsp = client.resourceOwnerCredentialsGrant(strOspUserName, strOspPassword); }
                catch (IOException | HttpException e)
                {
                    throw new PropertyValueException(
                            g_ospUserName,
                            LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OAUTH2_AUTH_FAILED,
                            strUrlOspSamlMetadata,
                            e);
                }

                if (logger.isDebugEnabled())
                {
                    final StringBuilder sb = new StringBuilder();
                    StringUtil.label(sb, "NAM Auto-Saml2 validate()", 0);
                    StringUtil.label(sb, "Obtained OAuth2 Tokens from NAM Auth Server (OSP)", 1);
                    StringUtil.toString(sb, "Access Token", rsp.getAccessToken() != null, 2);
                    StringUtil.toString(sb, "Refresh Token", rsp.getRefreshToken() != null, 2);
                    logger.debug(sb.toString());
                }

                // The restart URL uses the system servlet and leaves out the tenant and service
                // ids, giving for example "R/osp/s/restart".
                final String strUrlOspRestart =
                    calculateOspUrl(
                        config, ospUrlParts.second, OSP_SYSTEM_SERVLET_ID,
                        null, null, OSP_RESTART_URL_PATH,
                        activePropertiesOSP);

                if (logger.isDebugEnabled())
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("NAM Auto-Saml2 validate():\n");
                    sb.append("  NAM Auth Server (OSP) Restart URL: ").append(strUrlOspRestart).append("\n");
                    logger.debug(sb.toString());
                }

                // Attempt restart of NAM Auth Server (OSP)...
                if (restartOsp(
                        strUrlOspRestart, rsp.getAccessToken(),
                        socketFactory, activePropertiesOSP, logger))
                {
                    // We have blindly restarted the NAM Auth Server (OSP) --
                    // drill down to its metadata URL again...
                    config.setValue(
                            "ephemeral.authentication.server.updated",
                            Boolean.TRUE.toString(),
                            null);

                    // The updated flag is set as soon as the restart request returns true, before
                    // the metadata is fetched again. In this retry every exception is ignored, so
                    // if both paths fail, strUrlOspSamlMetadata is left on the second path for the
                    // error that follows.
                    for (String strCurrentOspSamlMetadataUrlPath : OSP_METADATA_URLS)
                    {
                        strUrlOspSamlMetadata =
                                calculateOspUrl(
                                        config, ospUrlParts.second, OSP_AUTHENTICATION_SERVLET_ID,
                                        ospUrlParts.third, ospUrlParts.fourth, strCurrentOspSamlMetadataUrlPath, activePropertiesOSP);

                        if (logger.isDebugEnabled())
                        {
                            StringBuilder sb = new StringBuilder();
                            sb.append("NAM Auto-Saml2 validate():\n");
                            sb.append("  NAM Auth Server (OSP) Metadata URL (after restart of OSP): ").append(strUrlOspSamlMetadata).append("\n");
                            logger.debug(sb.toString());
                        }

                        try
                        {
                            final Trio<Object, MediaType, Integer> saml2MetadataResponse = NAMAutoSaml2Util.httpGet(
                                    strUrlOspSamlMetadata, null, null,
                                    NAMAutoSaml2Util.ACCEPT_CHARSET_BASE,
                                    NAMAutoSaml2Util.ACCEPT_MEDIATYPE_XML,
                                    socketFactory,
                                    activePropertiesOSP,
                                    true,
                                    logger);
                            if (200 == saml2MetadataResponse.third &&
                                    saml2MetadataResponse.second == MediaType.APPLICATION_XML)
                            {
                                strSamlMetadata = (String) saml2MetadataResponse.first;
                                break;
                            }
                        }
                        catch (PropertyValueException pve)
                        {
                            /* Try the next metadata URL. */
                        }
                    }
                }

                if (logger.isDebugEnabled())
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("NAM Auto-Saml2 validate():\n");
                    sb.append("  NAM Auth Server (OSP) Metadata Obtained (after restart of OSP): ").append(null == strSamlMetadata ? "No" : "Yes").append("\n");
                    logger.debug(sb.toString());
                }
            }

            // After both attempts, metadata must be non-empty; the error names the last metadata
            // URL tried.
            if (!StringUtil.isDefined(strSamlMetadata))
            {
                // We have a problem. The OSP SAML2 metadata could not be obtained...
                throw new PropertyValueException(
                        g_ospUserName,
                        LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CANT_GET_METADATA,
                        strUrlOspSamlMetadata);
            }

            // If we didn't locate a SAML2 attribute map, create one now...
            if (null == existingSamlAttributeMap)
            {
                // Only a newly created map needs the remote attribute; an existing map with the
                // trust name is reused as it is.
                final String strMappingAttr =
                        config.getValue(PROP_SAML2_MAPPING_ATTR);
                if (!StringUtil.isDefined(strMappingAttr))
                {
                    throw new PropertyValueException(
                            g_ospUserName,
                            LdapConfigxRsrc.MISSING_CONFIGURATION_PROPERTIES,
                            PROP_SAML2_MAPPING_ATTR);
                }

                // For a trust name Foo and a mapping attribute mail, {0} becomes "Foo" and {2}
                // becomes "mail", quotes included, while {1} is the token dropped inside the
                // existing quotes.
                final String strJsonContent =
                    MessageFormat.format(JSON_ADD_SAMLATTRIBUTEMAP.toString(),
                            JSONObject.quote(strTrustRelationshipName),
                            SAML_ATTRIBUTEMAP_ATTR_TOKEN,
                            JSONObject.quote(strMappingAttr));

                // The JSON goes to the attribute-map collection endpoint; the parsed reply, if it
                // holds a map, supplies the instance id that the service provider references.
                final Quartet<CFGAmService, String, String, Integer> createdSamlAttributeMap =
                        NAMAutoSaml2Util.httpPostAmServiceDocument(
                                strAdminConsoleUrl + POST_SAML_ATTRIBUTEMAP_URL,
                                strAdminUserName, strAdminPassword,
                                strJsonContent, MediaType.APPLICATION_JSON,
                                socketFactory, activePropertiesNAM,
                                logger);
                if (createdSamlAttributeMap.first instanceof CFGAmService)
                {
                    existingSamlAttributeMap =
                            createdSamlAttributeMap.first.getSamlAttributeMap();

                    // Output whether the SAML2 attribute map was created...
                    if (logger.isDebugEnabled())
                    {
                        StringBuilder sb = new StringBuilder();
                        sb.append("NAM Auto-Saml2 validate():\n");
                        sb.append("  Created SAML2 Attribute Map on NAM Administration Console: ").append(null == existingSamlAttributeMap ? "No" : "Yes").append("\n");
                        logger.debug(sb.toString());
                    }

                    // Read back by buildSummaryMessage to choose between the created and the found
                    // wording for the attribute map.
                    config.setValue("ephemeral.created.saml2.attribute.map", Boolean.TRUE.toString(), null);
                }
            }

            // Everything that creates the service provider, asks about the cluster update and
            // sends the summary happens only when an attribute map was found or created.
            if (null != existingSamlAttributeMap)
            {
                // Bind the SAML2 Attribute Map Ref Id, the New Service Provider Configuration,
                //  then the entire payload to a text buffer as an XML document...
                final CFGAttribute attribute = new CFGAttribute(SAML_ATTRIBUTEMAP_ATTR_TOKEN);
                // The service provider releases one authentication attribute, the same token used
                // in the map and for the e-mail NameID.
                final CFGServiceProviderAuthAttributeList attributeList = new CFGServiceProviderAuthAttributeList(Collections.singleton(attribute));
                final CFGServiceProviderAccessSettings accessSettings = new CFGServiceProviderAccessSettings();
                accessSettings.setNameIdFormatUseEMail(new CFGUseEMail(true));
                accessSettings.setNameIdFormatUseTransient(new CFGUseTransient(true));
                accessSettings.setNameIdAttributeEMail(new CFGNameIdAttributeEMail(SAML_ATTRIBUTEMAP_ATTR_TOKEN));
                accessSettings.setNameIDFormatDefault(new CFGNameIdFormatDefault(SAML_NAMEID_FORMAT_DEFAULT_URI));
                accessSettings.setAuthResponseProtocolBinding(new CFGAuthnResponseProtocolBinding(SAML_AUTHNRESPONSE_PROTOCOL_BINDING));
                accessSettings.setServiceProviderAuthAttributeList(attributeList);
                // Links the service provider to the attribute map by its instance id, whether the
                // map already existed or was just created.
                accessSettings.setAttributeMapRefId(new CFGRefId("samlAttributeMapRefId", existingSamlAttributeMap.getInstanceId().getInstanceId()));

                // Enabled and not under construction, so the trust is usable once the cluster
                // applies it.
                final CFGServiceProvider serviceProvider = new CFGServiceProvider();
                serviceProvider.setIsEnabled(new CFGServiceProviderIsEnabled(true));
                serviceProvider.setIsUnderConstruction(new CFGServiceProviderIsUnderConstruction(false));
                serviceProvider.setProtocol(new CFGServiceProviderProtocol("saml2"));
                serviceProvider.setDisplayName(new CFGDisplayName(strTrustRelationshipName));
                serviceProvider.setServiceProviderAccessSettings(accessSettings);
                serviceProvider.setMetadataImportType(new CFGServiceProviderMetadataImportType(1));
                // The OSP metadata XML is carried inside the document as Base64 text.
                serviceProvider.setMetadata(new CFGServiceProviderMetadata(Base64Util.encode(strSamlMetadata)));

                // append(null) builds the service provider element; its owner document is what
                // gets serialized and posted below.
                final Element eServiceProvider =
                        serviceProvider.append(null);

                String strXml = null;
                try
                {
                    strXml = XMLUtil.documentToString(eServiceProvider.getOwnerDocument());
                }
                catch (Exception e)
                {
                    // The full service provider structure goes to the log, while the message shown
                    // to the user is cut to the helper's maximum length.
                    logger.error(
                        LdapConfigxRsrc.BUNDLE_ID,
                        LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SERVICEPROVIDER_DOC_CREATION_ERROR_LOG,
                        e.toString(),
                        serviceProvider.toString(3));
                    throw new PropertyValueException(
                        g_ospUserName,
                        LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SERVICEPROVIDER_DOC_CREATION_ERROR,
                        StringUtil.toStringEllipsis(e.getMessage(), NAMAutoSaml2Util.USER_MESSAGE_MAXIMUM_LENGTH));
                }

                // Create the service provider...
                String strUrl = StringUtil.replaceSubString(
                        POST_SERVICE_PROVIDER_URL, REPLACEMENT_TAG_CLUSTER_ID,
                        activeCluster.getInstanceId().getInstanceId());

                // The posted XML goes to the chosen cluster's service-provider collection
                // endpoint.
                final Quartet<CFGAmService, String, String, Integer> createdServiceProvider =
                        NAMAutoSaml2Util.httpPostAmServiceDocument(
                                strAdminConsoleUrl + strUrl,
                                strAdminUserName, strAdminPassword,
                                strXml, MediaType.APPLICATION_XML,
                                socketFactory, activePropertiesNAM,
                                logger);

                // A 200 or 201 status alone is not enough: the reply must also parse and carry an
                // AM service response before the created flag is set and its actionable items are
                // read.
                if ((201 == createdServiceProvider.fourth ||
                     200 == createdServiceProvider.fourth) &&
                        null != createdServiceProvider.first &&
                            null != createdServiceProvider.first.getAmServiceReponse())
                {
                    config.setValue("ephemeral.created.saml2.service.provider", Boolean.TRUE.toString(), null);

                    final Collection<CFGActionableItem> actionableItems =
                            createdServiceProvider.first.getAmServiceReponse().getActionableItems();
                    if (null != actionableItems)
                    {
                        // Stores the number of items returned, including items the loop below
                        // skips because a field is missing.
                        config.setValue("ephemeral.actionable.item.received", "" + actionableItems.size(), null);

                        int iActionableItemIndex = 0;

                        for (CFGActionableItem item : actionableItems)
                        {
                            // An item is used only when its action, issue and level all have text;
                            // category and subcategory are optional.
                            if (null != item.getAction() && StringUtil.isDefined(item.getAction().getText()) &&
                                null != item.getIssue() && StringUtil.isDefined(item.getIssue().getText()) &&
                                null != item.getLevel() && StringUtil.isDefined(item.getLevel().getText()))
                            {
                                // Missing category or subcategory text is shown with the localized
                                // unknown word.
                                final String strUnknown = LocalizationHelper.getString(attr.getRunState().getResourceBundle(), LdapConfigxRsrc.UNKNOWN);
                                final String strActionableItemTemplate =
                                    LocalizationHelper.getString(
                                        attr.getRunState().getResourceBundle(),
                                        LdapConfigxRsrc.ACCESSMANAGER_ACTIONABLE_ITEM);
                                final String strActionableItem =
                                    NAMAutoSaml2Util.formatString(
                                            strActionableItemTemplate,
                                            item.getLevel().getText(),
                                            null != item.getCategory() ? item.getCategory().getText() : strUnknown,
                                            null != item.getSubCategory() ? item.getSubCategory().getText() : strUnknown,
                                            item.getIssue().getText(),
                                            item.getAction().getText());

                                // Entries are numbered from 0 in the order they were accepted;
                                // buildSummaryMessage reads them back by the same index.
                                config.setValue("ephemeral.actionable.item.received." + iActionableItemIndex, strActionableItem, null);
                                iActionableItemIndex++;

                                UserNotifier.Type notifyType = ACTIONABLE_ITEM_TO_NOTIFICATION_MAP.get(item.getLevel().getText());
                                if (null == notifyType)
                                {
                                    notifyType = UserNotifier.Type.WARNING;
                                }

                                // Each accepted item is shown to the admin at once, at the level
                                // mapped above.
                                NAMAutoSaml2Util.notify(notifyType, attr.getRunState(), null, LdapConfigxRsrc.RAW_MESSAGE, strActionableItem);
                            }
                        }
                    }
                }

                // Ask the admin whether the IDP cluster should be updated now to apply
                // the new configuration...
                final UserQuestion question = UserQuestionFactory.getInstance(attr.getRunState()).getQuestion();
                // Only the exact answer "yes" triggers the cluster update; any other answer leaves
                // the new configuration waiting on NAM.
                final String userAnswerUpdateNAM = question.question(
                        UserQuestion.Type.CONFIRM,
                        LocalizationHelper.getString(
                                attr.getRunState().getResourceBundle(),
                                LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UPDATE),
                        null);
                if ("yes".equals(userAnswerUpdateNAM))
                {
                    try
                    {
                        // Update the IDP cluster so that it applies the changes posted...
                        strUrl = StringUtil.replaceSubString(
                                PUT_IDPCLUSTER_UPDATE_URL, REPLACEMENT_TAG_CLUSTER_ID,
                                activeCluster.getInstanceId().getInstanceId());
                        // A failed PUT is caught below, so validation still succeeds and the
                        // summary reports that NAM was not updated.
                        NAMAutoSaml2Util.httpPutAmServiceDocument(
                                strAdminConsoleUrl + strUrl,
                                strAdminUserName, strAdminPassword,
                                UPDATE_IDP_JSON, MediaType.APPLICATION_JSON,
                                socketFactory, activePropertiesNAM,
                                logger);
                        // Set only after the PUT returns without an exception; buildSummaryMessage
                        // uses it to choose the push wording.
                        config.setValue("ephemeral.access.manager.updated", Boolean.TRUE.toString(), null);
                    }
                    catch (PropertyValueException pveUpdateIdp)
                    {
                        // The IDP cluster update failed -- workflow continues and the
                        // admin is advised to restart NAM.
                        if (logger.isDebugEnabled())
                        {
                            StringBuilder sb = new StringBuilder();
                            sb.append("NAM Auto-Saml2 validate():\n");
                            sb.append("  Attempt to update IDP cluster failed. Advising the end user to restart NAM.\n");
                            sb.append("  Reason:\n")
                                    .append(pveUpdateIdp.toString());
                            logger.debug(sb.toString());
                        }

                        // The admin is told at ERROR level that the cluster update failed, and the
                        // flow goes on to the summary.
                        NAMAutoSaml2Util.notify(UserNotifier.Type.ERROR, attr.getRunState(), null, LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_IDP_UPDATE_FAILURE);
                    }
                }

                // Output whether the service provider was created...
                if (logger.isDebugEnabled())
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("NAM Auto-Saml2 validate():\n");
                    sb.append("  Created SAML2 Service Provider on NAM Administration Console: ").append(200 != createdServiceProvider.fourth ? "No" : "Yes").append("\n");
                    logger.debug(sb.toString());
                }

                // Leave the admin with a very clear summary of what happened during the validation process...
                final String strSummary =
                        buildSummaryMessage(
                                config, attr.getRunState(),
                                strAdminConsoleUrl, ospUrlParts.first,
                                strTrustRelationshipName, strTrustRelationshipName);

                // The attribute map and the service provider share the trust name, so it fills
                // both name slots of the summary; the OSP location is the issuer host.
                NAMAutoSaml2Util.notify(UserNotifier.Type.INFO, attr.getRunState(), null, LdapConfigxRsrc.RAW_MESSAGE, strSummary);
            }
        }
    }

    /**
     * Returns the trimmed value so callers store it back; a value that trims to empty, such as "
     * ", is rejected with the all-whitespace error against the given property.
     */
    private String checkAllWhitespace(
            String strCandidate,
            ConfigPropertyDefinition property)
                throws PropertyValueException
    {
        strCandidate = strCandidate.trim();
        if (!StringUtil.isDefined(strCandidate))
        {
            throw new PropertyValueException(
                    property,
                    LdapConfigxRsrc.CANNOT_BE_ALL_WHITESPACE);
        }

        return strCandidate;
    }

    /**
     * Builds an OSP URL from the configured OSP host root. Given root R, web app osp, servlet a,
     * tenant t, service s and path app/ping it gives "R/osp/a/t/s/app/ping".
     */
    private String calculateOspUrl(
            Config config,
            String strWebAppId,
            String strServletId,
            String strTenantId,
            String strServiceId,
            String strPathEnding,
            Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties)
                throws PropertyValueException
    {
        String strOspRootUrl =
                config.getValue("com.raltarex.idm.osp.url.host");
        // Without the root the URL cannot be built; the error names the missing key against the
        // Duet's first property.
        if (!StringUtil.isDefined(strOspRootUrl))
        {
            throw new PropertyValueException(
                    activeProperties.first,
                    LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_NO_OSP_ROOT_URL,
                    "com.raltarex.idm.osp.url.host");
        }

        if (!strOspRootUrl.endsWith("/"))
        {
            strOspRootUrl += "/";
        }

        StringBuilder sb = new StringBuilder(strOspRootUrl);
        sb.append(strWebAppId).append("/").append(strServletId);
        // The service id is added only after a tenant id, so with no tenant the service id is
        // dropped as well; this is how the restart URL ends up as "R/osp/s/restart".
        if (StringUtil.isDefined(strTenantId))
        {
            sb.append("/").append(strTenantId);
            if (StringUtil.isDefined(strServiceId))
            {
                sb.append("/").append(strServiceId);
            }

        }
        sb.append("/").append(strPathEnding);

        return sb.toString();
    }

    /**
     * Returns the issuer's host first, then the web app, tenant and service ids taken from its
     * path components; validate uses the host in the summary and the ids in every OSP URL.
     */
    private Quartet<String, String, String, String> calculateOspUrlParts(
            Config config,
            Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties)
                    throws PropertyValueException
    {
        // The OAuth issuer is preferred, and the auth server logout URL is used only when no
        // issuer is defined.
        String strOspRootUrl =
                config.getValue("com.raltarex.idm.osp.oauth.issuer");
        if (!StringUtil.isDefined(strOspRootUrl))
        {
            strOspRootUrl =
                config.getValue("com.raltarex.client.authserver.url.logout");
            if (!StringUtil.isDefined(strOspRootUrl))
            {
                throw new PropertyValueException(
                        activeProperties.first,
                        LdapConfigxRsrc.MISSING_CONFIGURATION_PROPERTIES,
                        "Missing Authorization Server Url");
            }
        }

        try
        {
            final GenericURI ospUri = new GenericURI(strOspRootUrl);

            final List<? extends String> pathComponents =
                    ospUri.getPathComponents();

            // Positions 0, 2 and 3 are used and position 1 is skipped. For components osp, a, t, s
            // this yields web app osp, tenant t and service s.
            final String strWebAppId = pathComponents.get(0);
            final String strTenantId = pathComponents.get(2);
            final String strServiceId = pathComponents.get(3);

            return new Quartet<>(ospUri.getHost(), strWebAppId, strTenantId, strServiceId);
        }
        catch (IndexOutOfBoundsException iobe)
        {
            // A path with fewer than four components throws IndexOutOfBoundsException, which is
            // reported here as a missing web application or tenant id.
            throw new PropertyValueException(
                    activeProperties.first,
                    LdapConfigxRsrc.MISSING_CONFIGURATION_PROPERTIES,
                    "The authorization server Url does not specify a web application id and/or a tenant id.");
        }
    }

    /**
     * Fetches the cluster list, then each cluster's details, and returns the first list entry
     * whose base URL host equals the NAM IDP host, ignoring case. Each cluster costs one extra
     * GET, so the number of requests grows with the number of clusters.
     */
    private CFGCluster locateNAMCluster(
            String strAdminConsoleUrl,
            String strAdminUserName,
            String strAdminPassword,
            String strNamIdpHostName,
            SSLSocketFactory socketFactory,
            Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
            ILogger logger)
                throws PropertyValueException
    {
        // Go get the clusters. This will determine the IDP cluster that will
        // host the Service Provider.
        final Quartet<CFGAmService, String, String, Integer> resultClusters =
            NAMAutoSaml2Util.httpGetAmServiceDocument(
                    strAdminConsoleUrl + GET_CLUSTERS_URL,
                    strAdminUserName, strAdminPassword,
                    socketFactory, activeProperties,
                    logger);

        // If the list request fails or does not report SUCCESS, the generic cannot-read-clusters
        // failure at the end is thrown instead of a matching error.
        if (resultClusters.first instanceof CFGAmService &&
            AMSERVICE_DOCUMENT_SUCCESS.equals(resultClusters.second))
        {
            final CFGClusterList clusters = resultClusters.first.getClusterList();
            if (null != clusters)
            {
                if (logger.isDebugEnabled())
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("NAM Auto-Saml2 validate().locateNAMCluster():\n");
                    sb.append("  Located \"").append(clusters.size()).append("\" NAM clusters.\n");
                    logger.debug(sb.toString());
                }

                // The NAM admin console reported no clusters at all.
                if (0 == clusters.size())
                {
                    // An empty list is reported separately from a list in which no cluster
                    // matches.
                    throw new PropertyValueException(
                                activeProperties.first,
                                LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_ZERO_CLUSTERS,
                                strAdminConsoleUrl);
                }

                final Collection<? extends CFGCluster> candidateClusters =
                        clusters.getClusters();

                for (CFGCluster current : candidateClusters)
                {
                    final Quartet<CFGAmService, String, String, Integer> resultCurrentCluster =
                            NAMAutoSaml2Util.httpGetAmServiceDocument(
                                    strAdminConsoleUrl + GET_CLUSTERS_URL + "/" + current.getInstanceId().getInstanceId(),
                                    strAdminUserName, strAdminPassword,
                                    socketFactory, activeProperties,
                                    logger);

                    // A cluster whose detail request does not report SUCCESS, or that has no base
                    // URL, is skipped rather than treated as an error.
                    if (AMSERVICE_DOCUMENT_SUCCESS.equals(resultCurrentCluster.second))
                    {
                        final CFGCluster cluster = resultCurrentCluster.first.getCluster();
                        if (null != cluster && null != cluster.getClusterBaseURL())
                        {
                            final String strCurrentBaseUrl =
                                    cluster.getClusterBaseURL().getClusterBaseURL();
                            if (StringUtil.isDefined(strCurrentBaseUrl))
                            {
                                final String strBaseUrlHost =
                                        new GenericURI(strCurrentBaseUrl).getHost();

                                if (logger.isDebugEnabled())
                                {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("NAM Auto-Saml2 validate().locateNAMCluster():\n");
                                    sb.append("  Resolving NAM cluster. Does NAM IDP host \"").append(strNamIdpHostName).append("\" equal this cluster's base URL \"").append(strBaseUrlHost).append("\"?");
                                    logger.debug(sb.toString());
                                }

                                // A null IDP host never matches, so every cluster is skipped and
                                // the zero-matching error follows.
                                if (null != strNamIdpHostName && strNamIdpHostName.equalsIgnoreCase(strBaseUrlHost))
                                {
                                    // Returns the list entry, not the detailed document; the
                                    // caller uses only its instance id.
                                    return current;
                                }
                            }
                        }
                    }
                }
            }

            // At this point -- something is wrong. None of the clusters
            // whose base URL is returned matches the NAM IDP host
            // provided by the user. The user will need to enter the base NAM
            // Auth Server URL specified in the cluster's settings...
            throw new PropertyValueException(
                    activeProperties.first,
                    LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_ZERO_MATCHING_CLUSTERS,
                    "" + (null != clusters ? clusters.size() : 0),
                    strAdminConsoleUrl, strNamIdpHostName, strNamIdpHostName);
        }

        // At this point, something got out of hand with the initial request
        // to GET the cluster collection.  This should not have happened...
        throw new PropertyValueException(
                    activeProperties.first,
                    LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FAILED,
                    LocalizationHelper.getString(
                            activeProperties.first.getRunState().getResourceBundle(),
                            LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CANT_READ_CLUSTERS));
    }

    /**
     * Looks for a service provider on one cluster whose display name equals strDisplayName
     * exactly, including case. A failed request or a non-SUCCESS status gives null, the same as no
     * match.
     */
    private CFGServiceProvider getServiceProvider(
            String strAdminConsoleUrl,
            String strAdminUserName,
            String strAdminPassword,
            String strClusterId,
            String strDisplayName,
            SSLSocketFactory socketFactory,
            Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
            ILogger logger)
                    throws PropertyValueException
    {
        final String strUrl = StringUtil.replaceSubString(
                GET_SERVICE_PROVIDERS_URL, REPLACEMENT_TAG_CLUSTER_ID, strClusterId);

        final Quartet<CFGAmService, String, String, Integer> resultServiceProviders =
            NAMAutoSaml2Util.httpGetAmServiceDocument(
                    strAdminConsoleUrl + strUrl,
                    strAdminUserName, strAdminPassword,
                    socketFactory, activeProperties,
                    logger);
        if (resultServiceProviders.first instanceof CFGAmService)
        {
            final CFGAmService amService =
                    resultServiceProviders.first;

            if (AMSERVICE_DOCUMENT_SUCCESS.equals(resultServiceProviders.second))
            {
                final CFGServiceProviderList serviceProviders =
                        amService.getServiceProviderList();
                if (null != serviceProviders)
                {
                    for (CFGServiceProvider current : serviceProviders.getValues())
                    {
                        // The first exact match wins, so with duplicate names the earlier entry in
                        // the list is returned.
                        if (strDisplayName.equals(current.getDisplayName().getDisplayName()))
                        {
                            return current;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same lookup as getServiceProvider but across all SAML attribute maps, which are not scoped
     * to a cluster; null means the request failed or no display name matched exactly.
     */
    private CFGSamlAttributeMap getSaml2AttributeMap(
            String strAdminConsoleUrl,
            String strAdminUserName,
            String strAdminPassword,
            String strDisplayName,
            SSLSocketFactory socketFactory,
            Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
            ILogger logger)
                    throws PropertyValueException
    {
        final Quartet<CFGAmService, String, String, Integer> resultAttributeMaps =
            NAMAutoSaml2Util.httpGetAmServiceDocument(
                    strAdminConsoleUrl + GET_SAML_ATTRIBUTEMAPS_URL,
                    strAdminUserName, strAdminPassword,
                    socketFactory, activeProperties,
                    logger);
        if (resultAttributeMaps.first instanceof CFGAmService)
        {
            final CFGAmService amService =
                    resultAttributeMaps.first;

            if (AMSERVICE_DOCUMENT_SUCCESS.equals(resultAttributeMaps.second))
            {
                final CFGSamlAttributeMapList attributeMaps =
                        amService.getSamlAttributeMapList();
                if (null != attributeMaps)
                {
                    for (CFGSamlAttributeMap current : attributeMaps.getValues())
                    {
                        if (strDisplayName.equals(current.getDisplayName().getDisplayName()))
                        {
                            return current;
                        }
                    }
                }
            }
        }

        return null;
    }

    // Finds the root key of an OAuth2 application that is not disabled, has
    // client credentials and supports the requested response type. Disabled
    // application definitions are skipped.
    private String findOAuth2Application(
            Config config,
            String strTargetResponseType)
    {
        // Returns the first qualifying application in the iteration order of config.getEntries(),
        // so with several candidates the choice depends on that order.
        final Iterator<Map.Entry<String, String>> iter =
            config.getEntries().iterator();

        Map.Entry<String, String> entry;
        while (iter.hasNext())
        {
            entry = iter.next();
            String strKey = entry.getKey();

            // We are finding qualified clientID values to see if we have an application...
            if (strKey.startsWith("com.raltarex") &&
                    strKey.endsWith("clientID"))
            {
                // The root key is everything before the last dot, so a key
                // com.raltarex.app.clientID gives com.raltarex.app, and the related settings are
                // read under that root.
                String strRootKey =
                        strKey.substring(
                                0,
                                strKey.lastIndexOf("."));

                // A missing enable value counts as enabled; only a defined value that is not a
                // valid true excludes the application.
                final String strEnabled = config.getValue(strRootKey + ".application.enable");
                if (!StringUtil.isDefined(strEnabled) ||
                        (TernaryValue.TRUE == StringUtil.validBoolean(strEnabled)))
                {
                    final String strClientId =
                            config.getValue(strRootKey + ".clientID");
                    final String strClientSecret =
                            config.getValue(strRootKey + ".clientPass");
                    if (StringUtil.isDefined(strClientId) &&
                            StringUtil.isDefined(strClientSecret))
                    {
                        final String strResponseTypes =
                                config.getValue(strRootKey + ".response-types");
                        // A null or empty response-type list accepts any type; otherwise this is a
                        // plain substring test, so "password" matches anywhere in the stored text.
                        if (null == strResponseTypes || 0 == strResponseTypes.length() ||
                                -1 != strResponseTypes.indexOf(strTargetResponseType))
                        {
                            return strRootKey;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Sends a GET to the OSP restart URL with the OAuth2 access token. Any status other than 200
     * goes to the shared helper with the restart-failure key; otherwise it returns true.
     */
    private boolean restartOsp(
            String strUrl,
            String strAuthenticationToken,
            SSLSocketFactory socketFactory,
            Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
            ILogger logger)
                    throws PropertyValueException
    {
        final Trio<Object, MediaType, Integer> trio = NAMAutoSaml2Util.httpRequest(
                HttpUtil.HttpMethod.GET, strUrl, null,
                null, strAuthenticationToken,
                NAMAutoSaml2Util.ACCEPT_CHARSET_BASE,
                NAMAutoSaml2Util.ACCEPT_MEDIATYPE_XML,
                null, null, socketFactory, activeProperties, true,
                logger);

        // Only 200 counts as a successful restart; the response body is not examined.
        if (200 != trio.third)
        {
            // RESTART FAILED!
            final String strMessage = LocalizationHelper.getString(
                    activeProperties.first.getRunState().getResourceBundle(),
                    LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OSP_RESTART_FAILURE_SUBTEXT);

            NAMAutoSaml2Util.formatPropertyValueException(
                    strMessage,
                    trio.third,
                    null != trio.second ? trio.second.toXml() : "",
                    strUrl,
                    activeProperties.first,
                    LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OSP_RESTART_FAILURE);
        }

        return true;
    }

    /**
     * Assembles the summary from the ephemeral flags and entries written during validate, in a
     * fixed order: header, attribute map, service provider, actionable items, NAM push and OSP
     * restart, with each section followed by a blank line.
     */
    private String buildSummaryMessage(
            Config config,
            RunState runState,
            String strAccessManagerLocation,
            String strOSPLocation,
            String strSaml2AttrMapName,
            String strSaml2ServiceProviderName)
    {
        // 2048 is only the initial capacity; the builder grows if the localized text is longer.
        final StringBuilder sb = new StringBuilder(2048);

        sb.append(LocalizationHelper.getString(runState.getResourceBundle(), LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_HEADER));
        sb.append("\n\n");

        MsgKey0Arg key = LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SAMLATTRMAP_TRUE;
        // Without the created flag the wording says the map already existed; both wordings take
        // the map name and the console location.
        if (!getBooleanProperty(config, "ephemeral.created.saml2.attribute.map"))
        {
            key = LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SAMLATTRMAP_FALSE;
        }
        sb.append(NAMAutoSaml2Util.formatString(LocalizationHelper.getString(runState.getResourceBundle(), key), strSaml2AttrMapName, strAccessManagerLocation));
        sb.append("\n\n");

        // If a service provider was created on the NAM Administration Console -- tell the
        // admin
        if (getBooleanProperty(config, "ephemeral.created.saml2.service.provider"))
        {
            sb.append(NAMAutoSaml2Util.formatString(
                    LocalizationHelper.getString(runState.getResourceBundle(), LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SERVICEPROVIDER_TRUE),
                    strSaml2ServiceProviderName,
                    strAccessManagerLocation));
            sb.append("\n\n");
        }

        // List the actionable items reported by NAM.
        final int iActionableItemCount = getIntegerProperty(config, "ephemeral.actionable.item.received");
        // With no count stored, or an unparsable count, this reads 0 and the whole
        // actionable-items section is left out.
        if (0 != iActionableItemCount)
        {
            sb.append(NAMAutoSaml2Util.formatString(
                    LocalizationHelper.getString(runState.getResourceBundle(), LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_ACTIONITEMS_HEADER),
                    "" + iActionableItemCount));
            sb.append("\n\n");

            // Reads entries 0 up to the stored count; an index with no stored text adds only the
            // blank separator.
            for (int i = 0; i < iActionableItemCount; i++)
            {
                final String strActionableItem = config.getValue("ephemeral.actionable.item.received." + i);
                if (StringUtil.isDefined(strActionableItem))
                {
                    sb.append(strActionableItem);
                }

                sb.append("\n\n");
            }
        }

        key = LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_NAM_PUSH_TRUE;
        // The push wording reflects whether the admin agreed to the cluster update and the PUT
        // returned without an exception.
        if (!getBooleanProperty(config, "ephemeral.access.manager.updated"))
        {
            key = LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_NAM_PUSH_FALSE;
        }
        sb.append(NAMAutoSaml2Util.formatString(LocalizationHelper.getString(runState.getResourceBundle(), key), strAccessManagerLocation));
        sb.append("\n\n");

        key = LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_OSP_RESTART_TRUE;
        // The restart wording reflects whether restartOsp returned true during validate, and it
        // names the OSP host.
        if (!getBooleanProperty(config, "ephemeral.authentication.server.updated"))
        {
            key = LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_OSP_RESTART_FALSE;
        }

        sb.append(NAMAutoSaml2Util.formatString(
                LocalizationHelper.getString(runState.getResourceBundle(), key),
                strOSPLocation));

        return sb.toString();
    }

    /**
     * True only when the stored value parses as a valid true; a missing or unrecognized value, or
     * a null key, gives false.
     */
    private boolean getBooleanProperty(
            Config config,
            String strKey)
    {
        if (null != strKey)
        {
            return TernaryValue.TRUE == StringUtil.validBoolean(config.getValue(strKey));
        }

        return false;
    }

    /**
     * Missing, empty or non-numeric values, and a null key, all give 0, which buildSummaryMessage
     * treats as no actionable items.
     */
    private int getIntegerProperty(
            Config config,
            String strKey)
    {
        if (null != strKey)
        {
            if (StringUtil.isDefined(config.getValue(strKey)))
            {
                try
                {
                    return Integer.parseInt(config.getValue(strKey));
                }
                catch (NumberFormatException nfe)
                {
                    /* ignore */
                }
            }
        }

        return 0;
    }
}
