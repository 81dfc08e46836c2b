package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKey2Arg;
import com.raltarex.common.i18n.MsgKey3Arg;
import com.raltarex.common.i18n.MsgKey4Arg;
import com.raltarex.common.i18n.MsgKey5Arg;
import com.raltarex.common.i18n.ResourceBundleHelper;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle for the LDAP configuration utility, built on java.util.ListResourceBundle.
 * Every row in the table is a pair: the key is the toString() of a message-key constant and the
 * value is the display text. The class name has no locale suffix, so ResourceBundle.getBundle
 * falls back to this table whenever no better-matching subclass exists for the requested locale. A
 * subclass named LdapConfigxRsrc_xx overrides only the rows it defines. Any key missing from that
 * subclass is still resolved here, so every key must be present in this class.
 */
public class LdapConfigxRsrc extends ListResourceBundle {
   /**
    * Built with new String(...) rather than a bare literal, so this field is not a compile-time
    * constant. Other classes therefore read it at run time instead of inlining the literal into
    * their own class files. The object is also a different instance from the interned literal, so
    * compare it with equals(), never ==. Its row in the table maps it to "en", which records the
    * language of the text held here.
    */
   public static final String BUNDLE_LOCALE = new String("BUNDLE_LOCALE");

   /**
    * The bundle's base name for ResourceBundle.getBundle: the fully qualified name of this class.
    * Callers pass it as the bundle id to LocalizationHelper and to the bundle-keyed logger calls.
    * Built with new String(...) for the same reason as BUNDLE_LOCALE, so it is read at run time.
    */
   public static final String BUNDLE_ID = new String("com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc");

   /**
    * Takes no arguments. The text is the single word used as the implied answer when the console
    * asks the user to accept something.
    */
   public static final MsgKey0Arg ACCEPT_CONSOLE = new MsgKey0Arg("accept-console");
   /**
    * Declared with no positional arguments, yet its text carries five tokens, [$ZERO] through
    * [$FOUR], rather than {n} fields. Those tokens are filled by whatever substitutes that token
    * syntax; positional MessageFormat arguments do not reach them. In order, the tokens are the
    * item type, category, sub-category, problem and action. If the text ever switches to {n}
    * fields, the declared key type has to change with it.
    */
   public static final MsgKey0Arg ACCESSMANAGER_ACTIONABLE_ITEM = new MsgKey0Arg("accessmanager-actionable-item");
   /**
    * Four arguments. The field numbers do not follow reading order: {1} is the error, {2} the
    * cause, {3} the HTTP status and {0} the property, which is printed last. For example,
    * arguments ("p", "bad request", "missing field", 400) render as the error line, the cause
    * line, "HTTP status code: 400" and finally "Property: p". Callers must pass the property first
    * even though it appears at the end.
    */
   public static final MsgKey4Arg ACCESSMANAGER_AMSERVICE_DOCUMENT_CAUSE = new MsgKey4Arg(
         "accessmanager-amservice-document-cause");
   /**
    * Five arguments. The layout is the same as the four-argument variant above with a "Details"
    * line added. The details sit at {3}, which pushes the HTTP status to {4}, and {0} is still the
    * trailing property. A caller that moves between the two keys must add or remove the details
    * argument at index 3 and shift the status accordingly.
    */
   public static final MsgKey5Arg ACCESSMANAGER_AMSERVICE_DOCUMENT_CAUSE_DETAILS = new MsgKey5Arg(
         "accessmanager-amservice-document-cause-details");
   /**
    * Two arguments: {0} is the property identifier printed at the end, and {1} is the metadata URL
    * the user is told to open in a browser. The closing advice (check the URL, possibly restart,
    * then re-run) is repeated word for word in the two OAuth2 failure texts further down. Editing
    * it here does not change those copies.
    */
   public static final MsgKey2Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CANT_GET_METADATA = new MsgKey2Arg(
         "accessmanager-auto-saml2-configuration-cant-get-metadata");
   /**
    * Takes no arguments. The text is a fixed sentence with no field for a URL or property, so it
    * gives no detail about which Access Manager could not be read.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CANT_READ_CLUSTERS = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-cant-read-clusters");
   /**
    * Three arguments, shared in the same order with every *_NAM_FAILURE / *_OSP_FAILURE pair
    * below: {0} is the property identifier (printed last), {1} is the address that was tried
    * (quoted), and {2} is free detail text placed on its own paragraph. Because the layout
    * matches, one argument array can be reused when switching between the connection, forbidden,
    * privilege and unrecognized-request keys.
    */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CONNECTION_NAM_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-connection-nam-failure");
   /**
    * Three arguments in the same order as the Access Manager connection failure: {0} property, {1}
    * the Authentication Server URL that was attempted, {2} detail text. The text names the
    * Authentication Server URL setting as the value to check, so the URL passed as {1} should be
    * the one taken from that setting.
    */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CONNECTION_OSP_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-connection-osp-failure");
   /**
    * One argument, and unlike its siblings {0} here is the clashing service provider name, not a
    * property identifier. It is shown in quotes. The text offers two ways out: pick another trust
    * relationship name, or rename or delete the existing provider in Access Manager.
    */
   public static final MsgKey1Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_EXISTS_SP = new MsgKey1Arg(
         "accessmanager-auto-saml2-configuration-exists-sp");
   /**
    * Two arguments, and here they appear in reading order: {0} is the property identifier and {1}
    * is the failure message shown after it. No URL or status is included, so any such detail has
    * to be folded into {1} by the caller.
    */
   public static final MsgKey2Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FAILED = new MsgKey2Arg(
         "accessmanager-auto-saml2-configuration-failed");
   /**
    * Three arguments in the shared failure layout: {0} property, {1} the Access Manager address
    * that answered, {2} detail text. The text tells the user the server was reached and only the
    * credentials were refused, so use it only after a connection actually succeeded. A failure to
    * connect belongs to the connection-failure key.
    */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FORBIDDEN_NAM_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-forbidden-nam-failure");
   /**
    * Three arguments in the shared failure layout: {0} property, {1} the Authentication Server URL
    * that was attempted, {2} detail text. Like the Access Manager counterpart, it reports bad
    * credentials on a server that was reached, not a connection problem.
    */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FORBIDDEN_OSP_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-forbidden-osp-failure");
   /**
    * Declared with no positional arguments, but the text carries [$ZERO] for the response type,
    * [$ONE] for the HTTP status code and [$TWO] for the server's message, all filled by token
    * substitution. The text is a self-contained paragraph, so it can be dropped into the {2}
    * detail slot of the three-argument failure texts.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_GENERIC_SERVER_DETAILS = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-generic-server-details");
   /**
    * Takes no arguments. The text opens by saying an automatic Access Manager restart failed, then
    * tells the user to run "Update All" on the identity provider devices from the Administration
    * Console. The quotes around that action are escaped inside the Java string.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_IDP_UPDATE_FAILURE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-idp-update-failure");
   /**
    * Three arguments in the shared failure layout: {0} property, {1} Access Manager address, {2}
    * detail text. It differs from the forbidden variant only in meaning: here the credentials were
    * accepted but the account lacks rights, so the user is told to grant administration rights
    * rather than to correct the credentials.
    */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_INSUFFICIENT_PRIVILEGE_NAM_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-insufficient-privilege-nam-failure");
   /**
    * Three arguments in the shared failure layout: {0} property, {1} the Authentication Server URL
    * that was attempted, {2} detail text. This is the Authentication Server counterpart of the
    * insufficient-privilege message, for an account that signed in but lacks the needed rights.
    */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_INSUFFICIENT_PRIVILEGE_OSP_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-insufficient-privilege-osp-failure");
   /**
    * Two arguments, both naming settings, so they are easy to swap by mistake. {1} is the name of
    * the property the user must fill in (shown in quotes in the body), and {0} is the property
    * identifier printed on the last line.
    */
   public static final MsgKey2Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_NO_OSP_ROOT_URL = new MsgKey2Arg(
         "accessmanager-auto-saml2-configuration-no-osp-root-url");
   /**
    * Two arguments: {0} property identifier, {1} metadata URL. After the first sentence about the
    * failed authentication for an automatic restart, the text repeats the metadata-URL advice used
    * by the metadata failure above.
    */
   public static final MsgKey2Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OAUTH2_AUTH_FAILED = new MsgKey2Arg(
         "accessmanager-auto-saml2-configuration-oauth2-auth-failed");
   /**
    * Two arguments: {0} property identifier, {1} metadata URL. The text says no OAuth2 end point
    * was found, so the Authentication Server must be restarted by hand, and it ends with the same
    * metadata-URL advice as the two keys above.
    */
   public static final MsgKey2Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OAUTH2_MISSING = new MsgKey2Arg(
         "accessmanager-auto-saml2-configuration-oauth2-missing");
   /**
    * Three arguments: {0} property identifier (last line), {1} the server URL, shown unquoted, and
    * {2} the cause, shown in quotes on its own paragraph. The user is told to restart manually and
    * re-run, so the text suits only a failure where the process stops and does not retry by
    * itself.
    */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OSP_RESTART_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-osp-restart-failure");
   /**
    * Takes no arguments. This is a short, fixed caption for a failed Authentication Server
    * restart, the brief counterpart of the three-argument restart failure text above.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OSP_RESTART_FAILURE_SUBTEXT = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-osp-restart-failure-subtext");
   /** Two arguments, {0} and {1}. The text begins "An error occurred creating the Service Provider XML...". */
   public static final MsgKey2Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SERVICEPROVIDER_DOC_CREATION_ERROR = new MsgKey2Arg(
         "accessmanager-auto-saml2-configuration-serviceprovider-doc-creation-error");
   /** Two arguments, {0} and {1}. The text begins "An error occurred creating the Service Provider XML...". */
   public static final MsgKey2Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SERVICEPROVIDER_DOC_CREATION_ERROR_LOG = new MsgKey2Arg(
         "accessmanager-auto-saml2-configuration-serviceprovider-doc-creation-error-log");
   /** Three arguments, {0} to {2}. The text begins "Access Manager was not successfully contacted. The TLS...". */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SSLHANDSHAKE_NAM_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-sslhandshake-nam-failure");
   /** Three arguments, {0} to {2}. The text begins "An Authentication Server was not successfully contacted...". */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SSLHANDSHAKE_OSP_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-sslhandshake-osp-failure");
   /**
    * Takes no arguments. The text begins "Reported [$ZERO] action item(s) that must be manually
    * completed before...". Its [$ZERO]-style tokens are not arguments.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_ACTIONITEMS_HEADER = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-actionitems-header");
   /** Takes no arguments. The text begins "The Access Manager Auto SAML2 configuration process is complete...". */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_HEADER = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-header");
   /**
    * Takes no arguments. The text begins "A push of the new configuration to all cluster members on
    * Access...". Its [$ZERO]-style tokens are not arguments.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_NAM_PUSH_FALSE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-nam-push-false");
   /**
    * Takes no arguments. The text begins "Pushed the new configuration to all cluster members on
    * Access Manager...". Its [$ZERO]-style tokens are not arguments.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_NAM_PUSH_TRUE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-nam-push-true");
   /**
    * Takes no arguments. The text begins "Obtained the SAML2 metadata from the Authentication
    * Server located at...". Its [$ZERO]-style tokens are not arguments.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_OSP_RESTART_FALSE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-osp-restart-false");
   /**
    * Takes no arguments. The text begins "Restarted the Authentication Server located at "[$ZERO]"
    * to set SAML2...". Its [$ZERO]-style tokens are not arguments.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_OSP_RESTART_TRUE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-osp-restart-true");
   /**
    * Takes no arguments. The text begins "Used an already existing SAML2 Attribute Map named
    * "[$ZERO]" on Access...". Its [$ZERO]-style tokens are not arguments.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SAMLATTRMAP_FALSE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-samlattrmap-false");
   /**
    * Takes no arguments. The text begins "Created a new SAML2 Attribute Map named "[$ZERO]" on
    * Access Manager...". Its [$ZERO]-style tokens are not arguments.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SAMLATTRMAP_TRUE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-samlattrmap-true");
   /**
    * Takes no arguments. The text begins "Created a new SAML2 Service Provider named "[$ZERO]" on
    * Access Manager...". Its [$ZERO]-style tokens are not arguments.
    */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SERVICEPROVIDER_TRUE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-summary-serviceprovider-true");
   /** Three arguments, {0} to {2}. The text begins "Access Manager was not successfully contacted. The host...". */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNKNOWNHOST_NAM_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-unknownhost-nam-failure");
   /** Three arguments, {0} to {2}. The text begins "An Authentication Server was not successfully contacted...". */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNKNOWNHOST_OSP_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-unknownhost-osp-failure");
   /** Three arguments, {0} to {2}. The text begins "A server was successfully contacted at "{1}", but the...". */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_NAM_REQUEST_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-unrecognized-nam-request-failure");
   /** Three arguments, {0} to {2}. The text begins "A server was successfully contacted, but the server did...". */
   public static final MsgKey3Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_OSP_REQUEST_FAILURE = new MsgKey3Arg(
         "accessmanager-auto-saml2-configuration-unrecognized-osp-request-failure");
   /** Takes no arguments. The text begins "Should the Access Manager Configuration be updated to deploy the...". */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UPDATE = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-update");
   /** Takes no arguments. The text is "The Access Manager configuration process was cancelled.". */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_USER_CANCELLED = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-user-cancelled");
   /** Takes no arguments. The text begins "After making any necessary changes to the Access Manager or the...". */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_USER_CANCELLED_ACTION = new MsgKey0Arg(
         "accessmanager-auto-saml2-configuration-user-cancelled-action");
   /** Two arguments, {0} and {1}. The text begins "There are zero cluster definitions configured on the...". */
   public static final MsgKey2Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_ZERO_CLUSTERS = new MsgKey2Arg(
         "accessmanager-auto-saml2-configuration-zero-clusters");
   /** Five arguments, {0} to {4}. The text begins "There are {1} cluster definitions configured on the Access...". */
   public static final MsgKey5Arg ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_ZERO_MATCHING_CLUSTERS = new MsgKey5Arg(
         "accessmanager-auto-saml2-configuration-zero-matching-clusters");
   /** Takes no arguments. The text is "Unrecognized Authentication Server". */
   public static final MsgKey0Arg ACCESSMANAGER_AUTO_SAML2_UNRECOGNIZED_AUTH_SERVER = new MsgKey0Arg(
         "accessmanager-auto-saml2-unrecognized-auth-server");
   /** Takes no arguments. The text is "Identity Governance". */
   public static final MsgKey0Arg ACCESS_REVIEW_TYPE = new MsgKey0Arg("access-review-type");
   /** Takes no arguments. The text begins "Please verify your changes before restarting your application...". */
   public static final MsgKey0Arg ACTION_CONTEXT_CHANGED = new MsgKey0Arg("action-context-changed");
   /** Takes no arguments. The text begins "Please enter or correct any missing or invalid Identity Vault...". */
   public static final MsgKey0Arg ACTION_IDV_PROPERTIES_NOT_READ = new MsgKey0Arg("action-idv-properties-not-read");
   /** Takes no arguments. The text is "Add". */
   public static final MsgKey0Arg ADD = new MsgKey0Arg("add");
   /** Takes no arguments. The text is "Add Authentication Source". */
   public static final MsgKey0Arg ADD_AUTH_SOURCE = new MsgKey0Arg("add-auth-source");
   /** Takes no arguments. The text begins "Creates a new authentication source and inserts the new...". */
   public static final MsgKey0Arg ADD_AUTH_SOURCE_TOOLTIP = new MsgKey0Arg("add-auth-source-tooltip");
   /** Takes no arguments. The text is "Add container type". */
   public static final MsgKey0Arg ADD_CONTAINER_ITEM = new MsgKey0Arg("add-container-item");
   /** Takes no arguments. The text is "Add/delete mappings". */
   public static final MsgKey0Arg ADD_DELETE_ROLE_MAP = new MsgKey0Arg("add-delete-role-map");
   /** Takes no arguments. The text is "Add Mapped Role". */
   public static final MsgKey0Arg ADD_MAPPED_ROLE = new MsgKey0Arg("add-mapped-role");
   /** Takes no arguments. The text is "Add Role Generator". */
   public static final MsgKey0Arg ADD_ROLE_GENERATOR = new MsgKey0Arg("add-role-generator");
   /** Takes no arguments. The text begins "Creates a new role generator and inserts the new role generator at...". */
   public static final MsgKey0Arg ADD_ROLE_GENERATOR_TOOLTIP = new MsgKey0Arg("add-role-generator-tooltip");
   /** Takes no arguments. The text is "Add User". */
   public static final MsgKey0Arg ADD_USER = new MsgKey0Arg("add-user");
   /** Takes no arguments. The text begins "Selects a user from the directory and inserts the user's DN at the...". */
   public static final MsgKey0Arg ADD_USER_TOOLTIP = new MsgKey0Arg("add-user-tooltip");
   /** Takes no arguments. The text is "Advanced Configuration". */
   public static final MsgKey0Arg ADVANCED_CONFIGURATION = new MsgKey0Arg("advanced-configuration");
   /** One argument, {0}. The text is "{0}: At least one user DN is required.". */
   public static final MsgKey1Arg AT_LEAST_ONE_USER_DN_REQUIRED = new MsgKey1Arg("at-least-one-user-dn-required");
   /** Takes no arguments. The text is "Sentinel Digital Signature Cert File Path". */
   public static final MsgKey0Arg AUDIT_CERT_FILE_PATH = new MsgKey0Arg("audit-cert-file-path");
   /** Takes no arguments. The text is "Sentinel Digital Signature Key File Path". */
   public static final MsgKey0Arg AUDIT_KEY_FILE_PATH = new MsgKey0Arg("audit-key-file-path");
   /** Takes no arguments. The text is "Authentication Source". */
   public static final MsgKey0Arg AUTHENTICATION_SOURCE = new MsgKey0Arg("authentication-source");
   /** Takes no arguments. The text is "Authentication Sources". */
   public static final MsgKey0Arg AUTHENTICATION_SOURCES = new MsgKey0Arg("authentication-sources");
   /** Takes no arguments. The text is "Select authorization configuration file path". */
   public static final MsgKey0Arg AUTH_CONFIG_PATH_SELECT_TIP = new MsgKey0Arg("auth-config-path-select-tip");
   /** One argument, {0}. The text is "Authentication server at {0}". */
   public static final MsgKey1Arg AUTH_SERVER_CERTIFICATE = new MsgKey1Arg("auth-server-certificate");
   /** Takes no arguments. The text is "Authentication Source ID". */
   public static final MsgKey0Arg AUTH_SOURCE_ID = new MsgKey0Arg("auth-source-id");
   /** Takes no arguments. The text begins "Configuration for a specific authentication source. DEFAULT is...". */
   public static final MsgKey0Arg AUTH_SOURCE_TOOLTIP = new MsgKey0Arg("auth-source-tooltip");
   /** Takes no arguments. The text is "Back". */
   public static final MsgKey0Arg BACK = new MsgKey0Arg("back");
   /** Takes no arguments. The text is "1)Basic Options 2)Advanced Options 3)Exit: [1]". */
   public static final MsgKey0Arg BASICADVANCEDMENU = new MsgKey0Arg("basicadvancedmenu");
   /** Takes no arguments. The text is "Basic Configuration". */
   public static final MsgKey0Arg BASIC_CONFIGURATION = new MsgKey0Arg("basic-configuration");
   /** Takes no arguments. The text is "Cancel". */
   public static final MsgKey0Arg CANCEL = new MsgKey0Arg("cancel");
   /** One argument, {0}. The text is "{0} cannot be all whitespace.". */
   public static final MsgKey1Arg CANNOT_BE_ALL_WHITESPACE = new MsgKey1Arg("cannot-be-all-whitespace");
   /** One argument, {0}. The text is "{0} cannot be empty.". */
   public static final MsgKey1Arg CANNOT_BE_EMPTY = new MsgKey1Arg("cannot-be-empty");
   /** Takes no arguments. The text is "CA Certificate". */
   public static final MsgKey0Arg CA_CERT = new MsgKey0Arg("ca-cert");
   /** One argument, {0}. The text is "Audit server at {0}". */
   public static final MsgKey1Arg CEF_SERVER_CERTIFICATE = new MsgKey1Arg("cef-server-certificate");
   /** Takes no arguments. The text is "Alternative name:". */
   public static final MsgKey0Arg CERT_ALT_NAME = new MsgKey0Arg("cert-alt-name");
   /** Two arguments, {0} and {1}. The text is "{0}:{1}". */
   public static final MsgKey2Arg CERT_ALT_NAME_TEMPLATE = new MsgKey2Arg("cert-alt-name-template");
   /** Takes no arguments. The text is "Accept this certificate chain?". */
   public static final MsgKey0Arg CERT_CHAIN_QUESTION_ACCEPT = new MsgKey0Arg("cert-chain-question-accept");
   /** Takes no arguments. The text is "Issuer:". */
   public static final MsgKey0Arg CERT_ISSUER = new MsgKey0Arg("cert-issuer");
   /** Takes no arguments. The text is "Accept this certificate?". */
   public static final MsgKey0Arg CERT_QUESTION_ACCEPT = new MsgKey0Arg("cert-question-accept");
   /** Takes no arguments. The text is "Serial number:". */
   public static final MsgKey0Arg CERT_SERIAL_NUMBER = new MsgKey0Arg("cert-serial-number");
   /** Takes no arguments. The text is "SHA-1 fingerprint:". */
   public static final MsgKey0Arg CERT_SHA_1_FINGERPRINT = new MsgKey0Arg("cert-sha-1-fingerprint");
   /** Takes no arguments. The text is "SHA-256 fingerprint:". */
   public static final MsgKey0Arg CERT_SHA_256_FINGERPRINT = new MsgKey0Arg("cert-sha-256-fingerprint");
   /** Takes no arguments. The text is "Signature:". */
   public static final MsgKey0Arg CERT_SIG = new MsgKey0Arg("cert-sig");
   /** Takes no arguments. The text is "Signature algorithm:". */
   public static final MsgKey0Arg CERT_SIG_ALG = new MsgKey0Arg("cert-sig-alg");
   /** Takes no arguments. The text is "Subject:". */
   public static final MsgKey0Arg CERT_SUBJECT_NAME = new MsgKey0Arg("cert-subject-name");
   /** Takes no arguments. The text is "Valid from:". */
   public static final MsgKey0Arg CERT_VALID_FROM = new MsgKey0Arg("cert-valid-from");
   /** One argument, {0}. The text is "{0} (NOT YET VALID)". */
   public static final MsgKey1Arg CERT_VALID_FROM_NOT_YET = new MsgKey1Arg("cert-valid-from-not-yet");
   /** Takes no arguments. The text is "Valid until:". */
   public static final MsgKey0Arg CERT_VALID_TO = new MsgKey0Arg("cert-valid-to");
   /** One argument, {0}. The text is "{0} (EXPIRED)". */
   public static final MsgKey1Arg CERT_VALID_TO_EXPIRED = new MsgKey1Arg("cert-valid-to-expired");
   /** Two arguments, {0} and {1}. The text is "{0}...{1}". */
   public static final MsgKey2Arg CERT_VALUE_ELLIPSIS = new MsgKey2Arg("cert-value-ellipsis");
   /** Takes no arguments. The text is "Common Configuration". */
   public static final MsgKey0Arg COMMON_CONFIGURATION = new MsgKey0Arg("common-configuration");
   /** Takes no arguments. The text is "Compliance Administrator Error". */
   public static final MsgKey0Arg COMPLIANCE_ADMIN_ERR = new MsgKey0Arg("compliance-admin-err");
   /** Takes no arguments. The text is "Select a compliance administrator". */
   public static final MsgKey0Arg COMPLIANCE_ADMIN_SELECT_TIP = new MsgKey0Arg("compliance-admin-select-tip");
   /** Takes no arguments. The text is "Compliance Administrator Error.". */
   public static final MsgKey0Arg COMP_ADMIN_ERR = new MsgKey0Arg("comp-admin-err");
   /** Takes no arguments. The text is "Compliance Security Administrator". */
   public static final MsgKey0Arg COMP_ADMIN_TIP = new MsgKey0Arg("comp-admin-tip");
   /** Takes no arguments. The text is "Workflow Engine". */
   public static final MsgKey0Arg COM_NORBEREN_WORKFLOW = new MsgKey0Arg("com-norberen-workflow");
   /** Takes no arguments. The text is "LDAP Guest Password". */
   public static final MsgKey0Arg COM_NOVELL_IDM_LDAP_GUEST_PASS = new MsgKey0Arg("com-novell-idm-ldap-guest-pass");
   /** Takes no arguments. The text is "Identity Vault guest user password". */
   public static final MsgKey0Arg COM_NOVELL_IDM_LDAP_GUEST_PASS_DESC = new MsgKey0Arg(
         "com-novell-idm-ldap-guest-pass-desc");
   /** Takes no arguments. The text is "LDAP Guest". */
   public static final MsgKey0Arg COM_NOVELL_IDM_LDAP_GUEST_USER = new MsgKey0Arg("com-novell-idm-ldap-guest-user");
   /** Takes no arguments. The text is "Identity Vault guest user". */
   public static final MsgKey0Arg COM_NOVELL_IDM_LDAP_GUEST_USER_DESC = new MsgKey0Arg(
         "com-novell-idm-ldap-guest-user-desc");
   /** Takes no arguments. The text is "Default Email Address". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_DEFAULTEMAIL = new MsgKey0Arg(
         "com-novell-idm-rpt-core-defaultemail");
   /** Takes no arguments. The text is "Default email address used in From field of email delivery reports.". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_DEFAULTEMAIL_DESC = new MsgKey0Arg(
         "com-novell-idm-rpt-core-defaultemail-desc");
   /** Takes no arguments. The text is "Location of Reports". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_DIRECTORY = new MsgKey0Arg(
         "com-novell-idm-rpt-core-directory");
   /** Takes no arguments. The text is "Directory in which reports are to be stored.". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_DIRECTORY_DESC = new MsgKey0Arg(
         "com-novell-idm-rpt-core-directory-desc");
   /** Takes no arguments. The text is "Default Locale". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_LOCALE_DEFAULT = new MsgKey0Arg(
         "com-novell-idm-rpt-core-locale-default");
   /** Takes no arguments. The text is "Supported Locales". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_LOCALE_SUPPORTEDLOCALES = new MsgKey0Arg(
         "com-novell-idm-rpt-core-locale-supportedlocales");
   /** Takes no arguments. The text is "Report Lifetime". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_INTERVAL = new MsgKey0Arg(
         "com-novell-idm-rpt-core-reportretention-interval");
   /** Takes no arguments. The text is "How long to keep finished reports before deleting them.". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_INTERVAL_DESC = new MsgKey0Arg(
         "com-novell-idm-rpt-core-reportretention-interval-desc");
   /** Takes no arguments. The text is "Report Unit". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT = new MsgKey0Arg(
         "com-novell-idm-rpt-core-reportretention-unit");
   /** Takes no arguments. The text is "Day". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_DAY = new MsgKey0Arg(
         "com-novell-idm-rpt-core-reportretention-unit-day");
   /** Takes no arguments. The text is "Month". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_MONTH = new MsgKey0Arg(
         "com-novell-idm-rpt-core-reportretention-unit-month");
   /** Takes no arguments. The text is "Week". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_WEEK = new MsgKey0Arg(
         "com-novell-idm-rpt-core-reportretention-unit-week");
   /** Takes no arguments. The text is "Server Needs Authentication". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_AUTH = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-auth");
   /** Takes no arguments. The text is "Select true to require SMTP authentication.". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_AUTH_DESC = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-auth-desc");
   /** Takes no arguments. The text is "SMTP Server Hostname". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_HOST = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-host");
   /** Takes no arguments. The text is "Hostname or IP address of SMTP Server.". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_HOST_DESC = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-host-desc");
   /** Takes no arguments. The text is "SMTP User Password". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_PASS = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-pass");
   /** Takes no arguments. The text is "SMTP Server Port". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_PORT = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-port");
   /** Takes no arguments. The text is "Port where the SMTP Server is listening.". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_PORT_DESC = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-port-desc");
   /** Takes no arguments. The text is "SMTP Use TLS". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_SSL = new MsgKey0Arg("com-novell-idm-rpt-core-smtp-ssl");
   /** Takes no arguments. The text is "Select true to require SMTP to use TLS.". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_SSL_DESC = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-ssl-desc");
   /** Takes no arguments. The text is "SMTP User Name". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_USER = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-user");
   /** Takes no arguments. The text is "SMTP User used to authenticate to the SMTP server.". */
   public static final MsgKey0Arg COM_NOVELL_IDM_RPT_CORE_SMTP_USER_DESC = new MsgKey0Arg(
         "com-novell-idm-rpt-core-smtp-user-desc");
   /** Takes no arguments. The text is "Custom Themes Context Name". */
   public static final MsgKey0Arg COM_NOVELL_RBPM_THEMES_LIST = new MsgKey0Arg("com-novell-rbpm-themes-list");
   /** Takes no arguments. The text is "The context name of the Custom Themes .war file.". */
   public static final MsgKey0Arg COM_NOVELL_RBPM_THEMES_LIST_DESC = new MsgKey0Arg("com-novell-rbpm-themes-list-desc");
   /** Takes no arguments. The text is "Authorization Config Path". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SECURITY_AUTH_CONFIG = new MsgKey0Arg(
         "com-novell-srvprv-security-auth-config");
   /** Takes no arguments. The text is "Fully qualified name of the authorization configuration file". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SECURITY_AUTH_CONFIG_DESC = new MsgKey0Arg(
         "com-novell-srvprv-security-auth-config-desc");
   /** Takes no arguments. The text is "OCSP URI". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SECURITY_DSS_OCSP_URI = new MsgKey0Arg(
         "com-novell-srvprv-security-dss-ocsp-uri");
   /** Takes no arguments. The text begins "OCSP access point URI: If the client installation uses the On-Line...". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SECURITY_DSS_OCSP_URI_DESC = new MsgKey0Arg(
         "com-novell-srvprv-security-dss-ocsp-uri-desc");
   /** Takes no arguments. The text is "Notification Template Host". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_HOST = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-host");
   /** Takes no arguments. The text is "Host name or IP included in the link when sending user email". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_HOST_DESC = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-host-desc");
   /** Takes no arguments. The text is "Email Notification Image Location". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_IMAGE_URL = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-image-url");
   /** Takes no arguments. The text begins "Location of Email Notification image ex...". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_IMAGE_URL_DESC = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-image-url-desc");
   /** Takes no arguments. The text is "Notification Template Port". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PORT = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-port");
   /** Takes no arguments. The text is "Port included in the link when sending user email". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PORT_DESC = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-port-desc");
   /** Takes no arguments. The text is "Notification Template Protocol". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PROTOCOL = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-protocol");
   /** Takes no arguments. The text is "Protocol included in the link when sending user email, value: http". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PROTOCOL_DESC = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-protocol-desc");
   /** Takes no arguments. The text is "Notification Template Secure Port". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PORT = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-secure-port");
   /** Takes no arguments. The text is "Secure port included in the link when sending user email". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PORT_DESC = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-secure-port-desc");
   /** Takes no arguments. The text is "Notification Template Secure Protocol". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PROTOCOL = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-secure-protocol");
   /** Takes no arguments. The text is "Secure protocol included in the link when sending user email, value: http". */
   public static final MsgKey0Arg COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PROTOCOL_DESC = new MsgKey0Arg(
         "com-novell-srvprv-spi-email-notify-secure-protocol-desc");
   /** Takes no arguments. The text is "Signing Certificate". */
   public static final MsgKey0Arg COM_NOVELL_SSO_SIGNINGCERT_OATH = new MsgKey0Arg("com-novell-sso-signingcert-oath");
   /** Takes no arguments. The text is "SSO digital signature, base64 X509 Certificate (with headers).". */
   public static final MsgKey0Arg COM_NOVELL_SSO_SIGNINGCERT_OATH_DESC = new MsgKey0Arg(
         "com-novell-sso-signingcert-oath-desc");
   /** Takes no arguments. The text is "Signing Key". */
   public static final MsgKey0Arg COM_NOVELL_SSO_SIGNINGKEYFILE_OATH = new MsgKey0Arg(
         "com-novell-sso-signingkeyfile-oath");
   /** Takes no arguments. The text is "SSO digital signature private key file.". */
   public static final MsgKey0Arg COM_NOVELL_SSO_SIGNINGKEYFILE_OATH_DESC = new MsgKey0Arg(
         "com-novell-sso-signingkeyfile-oath-desc");
   /** Takes no arguments. The text is "Signing Key Password". */
   public static final MsgKey0Arg COM_NOVELL_SSO_SIGNINGKEYPASSWORD_OATH = new MsgKey0Arg(
         "com-novell-sso-signingkeypassword-oath");
   /** Takes no arguments. The text is "Password to access the Signing Key.". */
   public static final MsgKey0Arg COM_NOVELL_SSO_SIGNINGKEYPASSWORD_OATH_DESC = new MsgKey0Arg(
         "com-novell-sso-signingkeypassword-oath-desc");
   /** Takes no arguments. The text is "Signing Key Alias". */
   public static final MsgKey0Arg COM_NOVELL_SSO_SIGNINGKEY_ALIAS = new MsgKey0Arg("com-novell-sso-signingkey-alias");
   /** Takes no arguments. The text is "The alias of the PKCS12 key store entry containing the certificate and key.". */
   public static final MsgKey0Arg COM_NOVELL_SSO_SIGNINGKEY_ALIAS_DESC = new MsgKey0Arg(
         "com-novell-sso-signingkey-alias-desc");
   /** Takes no arguments. The text is "Sentinel Digital Signature Certificate &amp; Key". */
   public static final MsgKey0Arg COM_RALTAREX_AUDIT = new MsgKey0Arg("com-raltarex-audit");
   /** Takes no arguments. The text is "CEF Auditing". */
   public static final MsgKey0Arg COM_RALTAREX_AUDIT_CEF = new MsgKey0Arg("com-raltarex-audit-cef");
   /** Takes no arguments. The text is "CEF auditing settings". */
   public static final MsgKey0Arg COM_RALTAREX_AUDIT_CEF_DESC = new MsgKey0Arg("com-raltarex-audit-cef-desc");
   /** Takes no arguments. The text is "Auditing settings". */
   public static final MsgKey0Arg COM_RALTAREX_AUDIT_CEF_GROUP = new MsgKey0Arg("com-raltarex-audit-cef-group");
   /** Takes no arguments. The text is "Audit key pair settings.". */
   public static final MsgKey0Arg COM_RALTAREX_AUDIT_DESC = new MsgKey0Arg("com-raltarex-audit-desc");
   /** Takes no arguments. The text is "Authentication". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH = new MsgKey0Arg("com-raltarex-auth");
   /** Takes no arguments. The text is "Access Manager OAuth 2.0 Configuration". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2 = new MsgKey0Arg("com-raltarex-auth-am-auto-oauth2");
   /** Takes no arguments. The text is "Administrator DN". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_ADMIN = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-admin");
   /** Takes no arguments. The text is "Enter the LDAP DN of an Access Manager console administrator.". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_ADMIN_DESC = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-admin-desc");
   /** Takes no arguments. The text is "Console host". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_HOST = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-host");
   /** Takes no arguments. The text is "Enter the host identifer (name or address) of the Access Manager console.". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_HOST_DESC = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-host-desc");
   /** Takes no arguments. The text is "Administrator password". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PASSWORD = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-password");
   /** Takes no arguments. The text is "Enter the password of an Access Manager console administrator.". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PASSWORD_DESC = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-password-desc");
   /** Takes no arguments. The text is "Console port". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PORT = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-port");
   /** Takes no arguments. The text is "Enter the TCP port number of the Access Manager console.". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PORT_DESC = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-port-desc");
   /** Takes no arguments. The text is "Update IDP". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_UPDATE_IDP = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-update-idp");
   /** Takes no arguments. The text begins "Select to update (reload) the Access Manager IDP configuration...". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_UPDATE_IDP_DESC = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-console-update-idp-desc");
   /** Takes no arguments. The text is "OAuth 2.0 Administrator". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CREDENTIALS = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-credentials");
   /** Takes no arguments. The text begins "Enter connection and authentication information to configure...". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_DESC = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-desc");
   /** Takes no arguments. The text is "Administrator DN". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_ADMIN = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-oauth2-admin");
   /** Takes no arguments. The text begins "Enter the LDAP DN of an Access Manager IDP user that is granted...". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_ADMIN_DESC = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-oauth2-admin-desc");
   /** Takes no arguments. The text is "Administrator password". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_PASSWORD = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-oauth2-password");
   /** Takes no arguments. The text is "Enter the password of the administrator specified above.". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_PASSWORD_DESC = new MsgKey0Arg(
         "com-raltarex-auth-am-auto-oauth2-oauth2-password-desc");
   /** Takes no arguments. The text is "Authentication Configuration". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_CONFIG = new MsgKey0Arg("com-raltarex-auth-config");
   /** Takes no arguments. The text is "Authentication configuration settings". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_CONFIG_DESC = new MsgKey0Arg("com-raltarex-auth-config-desc");
   /** Takes no arguments. The text is "Authentication configuration settings". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_DESC = new MsgKey0Arg("com-raltarex-auth-desc");
   /** Takes no arguments. The text is "Authentication Keys". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_KEYS = new MsgKey0Arg("com-raltarex-auth-keys");
   /** Takes no arguments. The text is "Access Manager Auto-Configuration of SAML2". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2 = new MsgKey0Arg("com-raltarex-auth-nam-autosaml2");
   /** Takes no arguments. The text is "Administrative Console". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_ADMINCONSOLE = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-nam-adminconsole");
   /** Takes no arguments. The text is "Access Manager Administrator Credentials". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-nam-credentials");
   /** Takes no arguments. The text is "Password". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS_PASSWORD = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-nam-credentials-password");
   /** Takes no arguments. The text is "Username". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS_USERNAME = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-nam-credentials-username");
   /** Takes no arguments. The text is "Display name". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_TRUST_NAME = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-nam-trust-name");
   /** Takes no arguments. The text begins "Unique Display Name for Access Manager/Authentication Server Trust...". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_TRUST_NAME_HEADER = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-nam-trust-name-header");
   /** Takes no arguments. The text is "Authentication Server Administrator Credentials". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-osp-credentials");
   /** Takes no arguments. The text is "Password". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS_PASSWORD = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-osp-credentials-password");
   /** Takes no arguments. The text is "Username (Usually: uaadmin or iacadmin)". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS_USERNAME = new MsgKey0Arg(
         "com-raltarex-auth-nam-autosaml2-osp-credentials-username");
   /** Takes no arguments. The text is "Authentication Server". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_SERVER = new MsgKey0Arg("com-raltarex-auth-server");
   /** Takes no arguments. The text is "Authentication server connection settings". */
   public static final MsgKey0Arg COM_RALTAREX_AUTH_SERVER_DESC = new MsgKey0Arg("com-raltarex-auth-server-desc");
   /** Takes no arguments. The text is "IDM SSO Clients". */
   public static final MsgKey0Arg COM_RALTAREX_CLIENTS = new MsgKey0Arg("com-raltarex-clients");
   /** Takes no arguments. The text is "Identity Manager SSO client configuration settings". */
   public static final MsgKey0Arg COM_RALTAREX_CLIENTS_DESC = new MsgKey0Arg("com-raltarex-clients-desc");
   /** Takes no arguments. The text is "Container object configuration settings.". */
   public static final MsgKey0Arg COM_RALTAREX_CONTAINERS_DESC = new MsgKey0Arg("com-raltarex-containers-desc");
   /** Takes no arguments. The text is "Request Client". */
   public static final MsgKey0Arg COM_RALTAREX_CX = new MsgKey0Arg("com-raltarex-cx");
   /** Takes no arguments. The text is "DCS Driver". */
   public static final MsgKey0Arg COM_RALTAREX_DCSDRV = new MsgKey0Arg("com-raltarex-dcsdrv");
   /** Takes no arguments. The text is "Email Server Configuration". */
   public static final MsgKey0Arg COM_RALTAREX_EMAIL_SERVER_CONFIG = new MsgKey0Arg("com-raltarex-email-server-config");
   /** Takes no arguments. The text is "Email server configuration settings.". */
   public static final MsgKey0Arg COM_RALTAREX_EMAIL_SERVER_CONFIG_DESC = new MsgKey0Arg(
         "com-raltarex-email-server-config-desc");
   /** Takes no arguments. The text is "External Workflow". */
   public static final MsgKey0Arg COM_RALTAREX_EWF = new MsgKey0Arg("com-raltarex-ewf");
   /** Takes no arguments. The text is "Forms". */
   public static final MsgKey0Arg COM_RALTAREX_FORMS = new MsgKey0Arg("com-raltarex-forms");
   /** Takes no arguments. The text is "Form Builder Client". */
   public static final MsgKey0Arg COM_RALTAREX_FORM_BUILDER = new MsgKey0Arg("com-raltarex-form-builder");
   /** Takes no arguments. The text is "Identity Governance bootstrap admin". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_BOOTSTRAPADMIN = new MsgKey0Arg("com-raltarex-iac-bootstrapadmin");
   /** Takes no arguments. The text begins "Enter or select the LDAP DN of the user to serve as the Identity...". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_BOOTSTRAPADMIN_DESC = new MsgKey0Arg(
         "com-raltarex-iac-bootstrapadmin-desc");
   /** Takes no arguments. The text is "Username". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_BOOTSTRAPADMIN_LABEL = new MsgKey0Arg(
         "com-raltarex-iac-bootstrapadmin-label");
   /** Takes no arguments. The text is "Specify the username of the bootstrap administrator.". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_BOOTSTRAPADMIN_LABEL_DESC = new MsgKey0Arg(
         "com-raltarex-iac-bootstrapadmin-label-desc");
   /** Takes no arguments. The text is "User DN". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_BOOTSTRAPADMIN_LDAP_LABEL = new MsgKey0Arg(
         "com-raltarex-iac-bootstrapadmin-ldap-label");
   /** Takes no arguments. The text begins "Select or enter the DN of an LDAP user that will serve as the...". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_BOOTSTRAPADMIN_LDAP_LABEL_DESC = new MsgKey0Arg(
         "com-raltarex-iac-bootstrapadmin-ldap-label-desc");
   /** Takes no arguments. The text is "IG SSO Clients". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_CLIENT = new MsgKey0Arg("com-raltarex-iac-client");
   /** Takes no arguments. The text is "Identity Governance SSO clients configuration settings". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_CLIENT_DESC = new MsgKey0Arg("com-raltarex-iac-client-desc");
   /** Takes no arguments. The text is "Data Connectivity Service". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_DC_SERVER = new MsgKey0Arg("com-raltarex-iac-dc-server");
   /** Takes no arguments. The text is "Data Transformation and Processing Service". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_DTP_SERVER = new MsgKey0Arg("com-raltarex-iac-dtp-server");
   /** Takes no arguments. The text is "LDAP user". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_AUTHSRC = new MsgKey0Arg(
         "com-raltarex-iac-edit-bootstrapadmin-authsrc");
   /** Takes no arguments. The text is "Specify or select an LDAP user to act as the bootstrap administrator.". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_AUTHSRC_DESC = new MsgKey0Arg(
         "com-raltarex-iac-edit-bootstrapadmin-authsrc-desc");
   /** Takes no arguments. The text is "Password". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_PASSWORD = new MsgKey0Arg(
         "com-raltarex-iac-edit-bootstrapadmin-password");
   /** Takes no arguments. The text is "Specify the password of the bootstrap administrator.". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_PASSWORD_DESC = new MsgKey0Arg(
         "com-raltarex-iac-edit-bootstrapadmin-password-desc");
   /** Takes no arguments. The text is "General Service". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_GENERAL_SERVICE = new MsgKey0Arg("com-raltarex-iac-general-service");
   /** Takes no arguments. The text is "Identity Governance Utility Client". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_IAC = new MsgKey0Arg("com-raltarex-iac-iac");
   /** Takes no arguments. The text is "Identity Governance Client". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_IG = new MsgKey0Arg("com-raltarex-iac-ig");
   /** Takes no arguments. The text is "Workflow Service". */
   public static final MsgKey0Arg COM_RALTAREX_IAC_WF_SERVER = new MsgKey0Arg("com-raltarex-iac-wf-server");
   /** Takes no arguments. The text is "Identity Vault Certificates". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_CERTS = new MsgKey0Arg(
         "com-raltarex-identity-vault-certs");
   /** Takes no arguments. The text is "Identity Vault certificate settings.". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_CERTS_DESC = new MsgKey0Arg(
         "com-raltarex-identity-vault-certs-desc");
   /** Takes no arguments. The text is "Identity Vault DNs". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_DNS_ADVANCED = new MsgKey0Arg(
         "com-raltarex-identity-vault-dns-advanced");
   /** Takes no arguments. The text is "Identity Vault distinguished name settings.". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_DNS_ADVANCED_DESC = new MsgKey0Arg(
         "com-raltarex-identity-vault-dns-advanced-desc");
   /** Takes no arguments. The text is "Identity Vault User Groups". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_GROUPS = new MsgKey0Arg(
         "com-raltarex-identity-vault-groups");
   /** Takes no arguments. The text is "Identity Vault Group object settings.". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_GROUPS_DESC = new MsgKey0Arg(
         "com-raltarex-identity-vault-groups-desc");
   /** Takes no arguments. The text is "Identity Vault Settings". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_SETTINGS = new MsgKey0Arg(
         "com-raltarex-identity-vault-settings");
   /** Takes no arguments. The text is "Identity Vault settings.". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_SETTINGS_DESC = new MsgKey0Arg(
         "com-raltarex-identity-vault-settings-desc");
   /** Takes no arguments. The text is "Identity Vault User Identity". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_USERS = new MsgKey0Arg(
         "com-raltarex-identity-vault-users");
   /** Takes no arguments. The text is "Identity Vault User object settings.". */
   public static final MsgKey0Arg COM_RALTAREX_IDENTITY_VAULT_USERS_DESC = new MsgKey0Arg(
         "com-raltarex-identity-vault-users-desc");
   /** Takes no arguments. The text is "Administrator". */
   public static final MsgKey0Arg COM_RALTAREX_IDMADMIN = new MsgKey0Arg("com-raltarex-idmadmin");
   /** Takes no arguments. The text is "Dashboard". */
   public static final MsgKey0Arg COM_RALTAREX_IDMDASH = new MsgKey0Arg("com-raltarex-idmdash");
   /** Takes no arguments. The text is "Data Collection Service". */
   public static final MsgKey0Arg COM_RALTAREX_IDMDCS = new MsgKey0Arg("com-raltarex-idmdcs");
   /** Takes no arguments. The text is "Engine". */
   public static final MsgKey0Arg COM_RALTAREX_IDMENGINE = new MsgKey0Arg("com-raltarex-idmengine");
   /** Takes no arguments. The text is "Restrict authentication sources to contexts". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_AS_RESTRICT_TO_CONTEXTS = new MsgKey0Arg(
         "com-raltarex-idm-as-restrict-to-contexts");
   /** Takes no arguments. The text is "Identity Manager keystore file". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE = new MsgKey0Arg(
         "com-raltarex-idm-audit-cef-tls-keystore");
   /** Takes no arguments. The text begins "Enter or select a Java keystore file that contains the keypair for...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-audit-cef-tls-keystore-desc");
   /** Takes no arguments. The text is "Identity Manager keystore password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_PASSWORD = new MsgKey0Arg(
         "com-raltarex-idm-audit-cef-tls-keystore-password");
   /** Takes no arguments. The text is "Enter the password for the Java keystore file.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_PASSWORD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-audit-cef-tls-keystore-password-desc");
   /** Takes no arguments. The text is "Forgot Password Return Link". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_FORGOT_PWD_RETURN_URL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-forgot-pwd-return-url-desc");
   /** Takes no arguments. The text is "Forgot Password Web Service URL". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_FORGOT_PWD_SERVICE_URL = new MsgKey0Arg(
         "com-raltarex-idm-forgot-pwd-service-url");
   /** Takes no arguments. The text begins "Forgot Password Web Service URL, e.g...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_FORGOT_PWD_SERVICE_URL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-forgot-pwd-service-url-desc");
   /** Takes no arguments. The text is "Forgot Password Link". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_FORGOT_PWD_URL = new MsgKey0Arg("com-raltarex-idm-forgot-pwd-url");
   /** Takes no arguments. The text begins "Forgot Password Link, e.g. http://pwdmgthost:port/pwdmgtwar/jsps/pw...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_FORGOT_PWD_URL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-forgot-pwd-url-desc");
   /** Takes no arguments. The text is "LDAP DN of Admins Container". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_AS_ADMINS_CONTAINER_DN = new MsgKey0Arg(
         "com-raltarex-idm-osp-as-admins-container-dn");
   /** Takes no arguments. The text is "LDAP DN of eDirectory container with admin User objects". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_AS_ADMINS_CONTAINER_DN_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-as-admins-container-dn-desc");
   /** Takes no arguments. The text is "Duplicate resolution naming attribute". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_AS_DUPLICATE_RESOLUTION_NAMING_ATTR = new MsgKey0Arg(
         "com-raltarex-idm-osp-as-duplicate-resolution-naming-attr");
   /** Takes no arguments. The text is "Configure Access Manager now". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_AM_CONFIGURE_NOW = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-am-configure-now");
   /** Takes no arguments. The text is "Select to configure the necessary Access Manager OAuth 2.0 definitions.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_AM_CONFIGURE_NOW_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-am-configure-now-desc");
   /** Takes no arguments. The text is "OAuth server host identifier". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_HOST = new MsgKey0Arg("com-raltarex-idm-osp-edit-host");
   /** Takes no arguments. The text is "Access Manager is the OAuth provider". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_IS_ACCESS_MANAGER = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-is-access-manager");
   /** Takes no arguments. The text begins "Select this if Access Manager is to be the OAuth provider (as...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_IS_ACCESS_MANAGER_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-is-access-manager-desc");
   /** Takes no arguments. The text is "Access via reverse proxy". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_IS_REVERSE_PROXY = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-is-reverse-proxy");
   /** Takes no arguments. The text is "Select this if the OAuth provider is accessed through a reverse proxy.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_IS_REVERSE_PROXY_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-is-reverse-proxy-desc");
   /** Takes no arguments. The text is "Create new endpoint". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_CREATE_ENDPOINT = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-create-endpoint");
   /** Takes no arguments. The text is "Create a new endpoint for second factor authentication use.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_CREATE_ENDPOINT_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-create-endpoint-desc");
   /** Takes no arguments. The text is "Description". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_DESCRIPTION = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-endpoint-description");
   /** Takes no arguments. The text begins "Description of the new endpoint used to identify the endpoint in...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_DESCRIPTION_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-endpoint-description-desc");
   /** Takes no arguments. The text is "Name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_NAME = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-endpoint-name");
   /** Takes no arguments. The text begins "Name of the new endpoint used to identify the endpoint in the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_NAME_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-endpoint-name-desc");
   /** Takes no arguments. The text is "All users, all the time". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_HIDE_EXPRESSION = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-hide-expression");
   /** Takes no arguments. The text begins "Uncheck this box to define the conditions under which second...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_HIDE_EXPRESSION_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-hide-expression-desc");
   /** Takes no arguments. The text is "Available methods". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_METHODS = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-methods");
   /** Takes no arguments. The text begins "Select the authentication methods to be enabled and set the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_NAAF_METHODS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-naaf-methods-desc");
   /** Takes no arguments. The text is "Keystore count". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_OAUTH_KEYSTORE_CARDINALITY = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-oauth-keystore-cardinality");
   /** Takes no arguments. The text begins "Choose whether to use a single keystore file or multiple keystore...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_OAUTH_KEYSTORE_CARDINALITY_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-oauth-keystore-cardinality-desc");
   /** Takes no arguments. The text is "OAuth server TCP port". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_PORT = new MsgKey0Arg("com-raltarex-idm-osp-edit-port");
   /** Takes no arguments. The text is "Obtain front-facing OAuth URLs dynamically". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_AUTO_URLS = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-auto-urls");
   /** Takes no arguments. The text begins "Select this if the web applications will obtain the URLs for...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_AUTO_URLS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-auto-urls-desc");
   /** Takes no arguments. The text is "Reverse proxy domain". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_DOMAIN = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-domain");
   /** Takes no arguments. The text begins "Enter the domain name of the reverse proxy interface through which...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_DOMAIN_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-domain-desc");
   /** Takes no arguments. The text is "Host identifier for proxied requests". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_HOST = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-interface-host");
   /** Takes no arguments. The text begins "Enter the name or address of the interface on which requests...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_HOST_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-interface-host-desc");
   /** Takes no arguments. The text is "Port for proxied requests". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_PORT = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-interface-port");
   /** Takes no arguments. The text begins "Enter the TCP port of the interface on which requests forwarded by...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_PORT_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-interface-port-desc");
   /** Takes no arguments. The text is "Proxied requests use TLS". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_TLS = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-interface-tls");
   /** Takes no arguments. The text is "Select this if the reverse proxy forwards requests using TLS.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_TLS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-interface-tls-desc");
   /** Takes no arguments. The text is "Reverse proxy port". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_PORT = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-port");
   /** Takes no arguments. The text begins "Enter the TCP port of the reverse proxy interface through which...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_PORT_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-port-desc");
   /** Takes no arguments. The text is "Also allow unproxied access". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_SEPARATE_INTERFACE = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-separate-interface");
   /** Takes no arguments. The text begins "Select this if tomcat is configured with a separate interface to...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_SEPARATE_INTERFACE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-separate-interface-desc");
   /** Takes no arguments. The text is "Reverse proxy uses TLS". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_TLS = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-tls");
   /** Takes no arguments. The text begins "Select this if the reverse proxy interface through which the OAuth...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_TLS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-reverse-proxy-tls-desc");
   /** Takes no arguments. The text is "OAuth server uses TLS". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EDIT_USE_SSL = new MsgKey0Arg(
         "com-raltarex-idm-osp-edit-use-ssl");
   /** Takes no arguments. The text is "Additional mapped LDAP attributes". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EXTRA_ATTRS = new MsgKey0Arg("com-raltarex-idm-osp-extra-attrs");
   /** Takes no arguments. The text begins "Enter a comma-separated list of addition LDAP attributes that are...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_EXTRA_ATTRS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-extra-attrs-desc");
   /** Takes no arguments. The text is "File name and path". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_FILEAUTHSRC_PATH = new MsgKey0Arg(
         "com-raltarex-idm-osp-fileauthsrc-path");
   /** Takes no arguments. The text begins "Enter or select the name and path of the CSV file containing the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_FILEAUTHSRC_PATH_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-fileauthsrc-path-desc");
   /** Takes no arguments. The text is "Identity Vault Administrator". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LDAP_ADMIN_DN = new MsgKey0Arg(
         "com-raltarex-idm-osp-ldap-admin-dn");
   /** Takes no arguments. The text is "Identity Vault administrator, e.g. cn=admin,ou=sa,o=system". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LDAP_ADMIN_DN_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-ldap-admin-dn-desc");
   /** Takes no arguments. The text is "Identity Vault Administrator Password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LDAP_ADMIN_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-ldap-admin-pwd");
   /** Takes no arguments. The text is "Identity Vault administrator password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LDAP_ADMIN_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-ldap-admin-pwd-desc");
   /** Takes no arguments. The text is "Number of attempts before required". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_ATTEMPTS_BEFORE_REQUIRED = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-captcha-attempts-before-required");
   /** Takes no arguments. The text begins "Enter the number of unsuccessful sign-in attempts before reCAPTCHA...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_ATTEMPTS_BEFORE_REQUIRED_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-captcha-attempts-before-required-desc");
   /** Takes no arguments. The text is "Enable reCAPTCHA". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_EDIT_RECAPTCHA_ENABLED = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-captcha-edit-recaptcha-enabled");
   /** Takes no arguments. The text is "Select this item to enable reCAPTCHA on the sign-in page.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_EDIT_RECAPTCHA_ENABLED_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-captcha-edit-recaptcha-enabled-desc");
   /** Takes no arguments. The text is "Private key". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PRIVATE_KEY = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-captcha-recaptcha-private-key");
   /** Takes no arguments. The text begins "Enter the reCAPTCHA private key value obtained from the Google...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PRIVATE_KEY_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-captcha-recaptcha-private-key-desc");
   /** Takes no arguments. The text is "Site key". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PUBLIC_KEY = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-captcha-recaptcha-public-key");
   /** Takes no arguments. The text is "Enter the reCAPTCHA site key value obtained from the Google reCAPTCHA site.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PUBLIC_KEY_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-captcha-recaptcha-public-key-desc");
   /** Takes no arguments. The text is "Enable fallback reCAPTCHA". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_KRB_CAPTCHA_EDIT_RECAPTCHA_ENABLED = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-krb-captcha-edit-recaptcha-enabled");
   /** Takes no arguments. The text begins "Select this item to enable reCAPTCHA with the fallback...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_KRB_CAPTCHA_EDIT_RECAPTCHA_ENABLED_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-krb-captcha-edit-recaptcha-enabled-desc");
   /** Takes no arguments. The text is "Mapping attribute name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_KRB_MAPPING_ATTR = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-krb-mapping-attr");
   /** Takes no arguments. The text begins "The name of the eDirectory attribute whose value matches the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_KRB_MAPPING_ATTR_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-krb-mapping-attr-desc");
   /** Takes no arguments. The text is "Method". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_METHOD = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-method");
   /** Takes no arguments. The text is "The primary method to be used for authenticating users.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_METHOD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-method-desc");
   /** Takes no arguments. The text is "Kerberos". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_METHOD_KRB = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-method-krb");
   /** Takes no arguments. The text is "Name and Password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_METHOD_NP = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-method-np");
   /** Takes no arguments. The text is "SAML 2.0". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_METHOD_SAML2 = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-method-saml2");
   /** Takes no arguments. The text is "Copy/paste". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_COMBO_COPY_PASTE = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-edit-combo-copy-paste");
   /** Takes no arguments. The text is "URL". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_COMBO_METADATA_URL = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-edit-combo-metadata-url");
   /** Takes no arguments. The text is "Configure Access Manager on exit". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_CONFIGURE_NAM = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-edit-configure-nam");
   /** Takes no arguments. The text begins "Select this option to automatically configure a SAML Service...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_CONFIGURE_NAM_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-edit-configure-nam-desc");
   /** Takes no arguments. The text is "Load on save". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_LOAD_ON_EXIT = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-edit-metadata-load-on-exit");
   /** Takes no arguments. The text begins "Select to load the metadata from the URL and save it to the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_LOAD_ON_EXIT_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-edit-metadata-load-on-exit-desc");
   /** Takes no arguments. The text is "Metadata source". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_SOURCE = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-edit-metadata-source");
   /** Takes no arguments. The text begins "Select the source of the IDP metadata. Either load metadata from a...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_SOURCE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-edit-metadata-source-desc");
   /** Takes no arguments. The text is "Mapping attribute name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_MAPPING_ATTR = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-mapping-attr");
   /** Takes no arguments. The text begins "The name of the eDirectory attribute whose value matches the value...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_MAPPING_ATTR_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-mapping-attr-desc");
   /** Takes no arguments. The text is "IDP metadata". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-metadata");
   /** Takes no arguments. The text is "The metadata obtained from the SAML 2.0 IDP.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-metadata-desc");
   /** Takes no arguments. The text is "Metadata URL". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_URL = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-metadata-url");
   /** Takes no arguments. The text is "The URL from which the SAML 2.0 IDP metadata is obtained.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_URL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-login-saml2-metadata-url-desc");
   /** Takes no arguments. The text is "Use logout landing page". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_LANDING_PAGE = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-landing-page");
   /** Takes no arguments. The text begins "If Kerberos is used for authentication and logout is selected then...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_LANDING_PAGE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-landing-page-desc");
   /** Takes no arguments. The text is "External". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_EXTERNAL = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-saml2-edit-combo-external");
   /** Takes no arguments. The text is "Internal". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_INTERNAL = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-saml2-edit-combo-internal");
   /** Takes no arguments. The text is "None". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_NONE = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-saml2-edit-combo-none");
   /** Takes no arguments. The text is "Landing page". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-saml2-landing-page");
   /** Takes no arguments. The text begins "Choose whether or not to use a landing page after logout and, if...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-saml2-landing-page-desc");
   /** Takes no arguments. The text is "URL". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_URL = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-saml2-landing-page-url");
   /** Takes no arguments. The text begins "Enter the URL of the external landing page to which the browser...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_URL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-logout-saml2-landing-page-url-desc");
   /** Takes no arguments. The text is "Advanced Authentication Administrator". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ADMIN = new MsgKey0Arg("com-raltarex-idm-osp-naaf-admin");
   /** Takes no arguments. The text is "Advanced Authentication Administrator Settings.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ADMIN_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-admin-desc");
   /** Takes no arguments. The text is "Admin name (REPOSITORY\name)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ADMIN_NAME = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-admin-name");
   /** Takes no arguments. The text is "Name of Advanced Authentication administrator including repository.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ADMIN_NAME_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-admin-name-desc");
   /** Takes no arguments. The text is "Admin password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ADMIN_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-admin-pwd");
   /** Takes no arguments. The text is "Advanced Authentication administrator password.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ADMIN_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-admin-pwd-desc");
   /** Takes no arguments. The text is "Logon session cleanup (minutes)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_CLEANUP_INTERVAL = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-cleanup-interval");
   /** Takes no arguments. The text begins "Interval (in minutes) at which still-active Advanced...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_CLEANUP_INTERVAL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-cleanup-interval-desc");
   /** Takes no arguments. The text is "Enable two-factor authentication". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ENABLED = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-enabled");
   /** Takes no arguments. The text is "User Login Condition". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ENABLE_EXPRESSION = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-enable-expression");
   /** Takes no arguments. The text begins "Expression to select when users will be required to supply a...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ENABLE_EXPRESSION_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-enable-expression-desc");
   /** Takes no arguments. The text is "Advanced Authentication Endpoint". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-endpoint");
   /** Takes no arguments. The text is "Identifier". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_ID = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-endpoint-id");
   /** Takes no arguments. The text begins "Endpoint identifier as configured in Advanced Authentication...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_ID_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-endpoint-id-desc");
   /** Takes no arguments. The text is "Secret". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_SECRET = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-endpoint-secret");
   /** Takes no arguments. The text is "Endpoint secret as configured in Advanced Authentication administration.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_SECRET_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-endpoint-secret-desc");
   /** Takes no arguments. The text is "Second Factor Conditions". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_EXPRESSION_GROUP = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-expression-group");
   /** Takes no arguments. The text is "Expressions for choosing when second factor authentication is to be used.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_EXPRESSION_GROUP_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-expression-group-desc");
   /** Takes no arguments. The text is "Heartbeat interval (milliseconds)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_HEARTBEAT_INTERVAL = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-heartbeat-interval");
   /** Takes no arguments. The text begins "Interval (in milliseconds) at which a heartbeat request is send to...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_HEARTBEAT_INTERVAL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-heartbeat-interval-desc");
   /** Takes no arguments. The text is "Allow test TLS certificate". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_IGNORE_CERT_SUBJECT = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-ignore-cert-subject");
   /** Takes no arguments. The text begins "Ignore an invalid TLS certificate subject from the Advanced...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_IGNORE_CERT_SUBJECT_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-ignore-cert-subject-desc");
   /** Takes no arguments. The text is "Enable fallback two-factor authentication". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_KRB_ENABLED = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-krb-enabled");
   /** Takes no arguments. The text begins "Use two-factor authentication with fallback name/password when...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_KRB_ENABLED_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-krb-enabled-desc");
   /** One argument, {0}. The text is "Attribute name: {0}". */
   public static final MsgKey1Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_ATTR_TEMPLATE = new MsgKey1Arg(
         "com-raltarex-idm-osp-naaf-method-attr-template");
   /** Takes no arguments. The text is "Decrease priority". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_BUTTON_DOWN = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-method-button-down");
   /** Takes no arguments. The text is "Increase priority". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_BUTTON_UP = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-method-button-up");
   /** Takes no arguments. The text is "Enabled". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_ENABLED_HEADER = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-method-enabled-header");
   /** Takes no arguments. The text is "Second Factor Authentication Methods". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_GROUP = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-method-group");
   /** Takes no arguments. The text is "Method". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_NAME_HEADER = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-method-name-header");
   /** Takes no arguments. The text is "Method Parameters". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_PARAMETER_HEADER = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-method-parameter-header");
   /** Takes no arguments. The text is "Do not poll". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_POLLING_INTERVAL_NO_POLLING = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-method-polling-interval-no-polling");
   /** One argument, {0}. The text is "Polling interval: {0} seconds". */
   public static final MsgKey1Arg COM_RALTAREX_IDM_OSP_NAAF_METHOD_POLLING_INTERVAL_TEMPLATE = new MsgKey1Arg(
         "com-raltarex-idm-osp-naaf-method-polling-interval-template");
   /** Takes no arguments. The text is "Advanced Authentication User Repository". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-repository");
   /** Takes no arguments. The text is "Advanced Authentication User Repository Settings.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-repository-desc");
   /** Takes no arguments. The text is "User repository name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_NAME = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-repository-name");
   /** Takes no arguments. The text begins "Name of Advanced Authentication user repository that is mapped to...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_NAME_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-repository-name-desc");
   /** Takes no arguments. The text is "Servers". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_SERVERS = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-servers");
   /** Takes no arguments. The text is "Advanced Authentication Servers". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_SERVERS_GROUP = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-servers-group");
   /** Takes no arguments. The text is "Advanced Authentication Server or Cluster Configuration.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_SERVERS_GROUP_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-servers-group-desc");
   /** Takes no arguments. The text is "Show tuning parameters". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_SHOW_TUNING = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-show-tuning");
   /** Takes no arguments. The text begins "Show tuning parameters for controlling interaction with the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_NAAF_SHOW_TUNING_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-naaf-show-tuning-desc");
   /** Takes no arguments. The text is "Access token lifetime (seconds)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ACCESSTOKENTTL = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-accesstokenttl");
   /** Takes no arguments. The text is "Validity duration for an OAuth access token in seconds.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ACCESSTOKENTTL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-accesstokenttl-desc");
   /** Takes no arguments. The text is "Encryption keystore type". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_EDIT_TYPE = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-keystore-edit-type");
   /** Takes no arguments. The text is "Select the Java keystore type specifier for the encryption keystore". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_EDIT_TYPE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-keystore-edit-type-desc");
   /** Takes no arguments. The text is "Encryption keystore file". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_FILE = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-keystore-file");
   /** Takes no arguments. The text begins "Enter or select the full path to the keystore file containing the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_FILE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-keystore-file-desc");
   /** Takes no arguments. The text is "Encryption keystore password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-keystore-pwd");
   /** Takes no arguments. The text is "Enter the password for the encryption keystore". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-keystore-pwd-desc");
   /** Takes no arguments. The text is "Encryption key pair alias". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_ALIAS = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-key-alias");
   /** Takes no arguments. The text is "Enter the alias (the name in the keystore) of the encryption key pair". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_ALIAS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-key-alias-desc");
   /** Takes no arguments. The text is "Encryption key pair password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-key-pwd");
   /** Takes no arguments. The text is "Enter the password of the encryption key pair". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-encrypting-key-pwd-desc");
   /** Takes no arguments. The text is "Keystore type". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-keystore-edit-type");
   /** Takes no arguments. The text is "Select the Java keystore type specifier". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-keystore-edit-type-desc");
   /** Takes no arguments. The text is "Type specifier". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_OTHER = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-keystore-edit-type-other");
   /** Takes no arguments. The text is "Enter the Java keystore type specifier". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_OTHER_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-keystore-edit-type-other-desc");
   /** Takes no arguments. The text is "Keystore file". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_FILE = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-keystore-file");
   /** Takes no arguments. The text is "Enter or select the full path to keystore file". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_FILE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-keystore-file-desc");
   /** Takes no arguments. The text is "Keystore password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-keystore-pwd");
   /** Takes no arguments. The text is "Enter the password for the keystore". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-keystore-pwd-desc");
   /** Takes no arguments. The text is "Key pair alias". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEY_ALIAS = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-key-alias");
   /** Takes no arguments. The text is "Enter the alias (the name in the keystore) of the key pair". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEY_ALIAS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-key-alias-desc");
   /** Takes no arguments. The text is "Key pair password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEY_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-key-pwd");
   /** Takes no arguments. The text is "Enter the password of the key pair". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_KEY_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-key-pwd-desc");
   /** Takes no arguments. The text is "Public client refresh token lifetime (minutes)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_PUBLIC_REFRESHTOKENTTL = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-public-refreshtokenttl");
   /** Takes no arguments. The text begins "Validity duration for an OAuth refresh token used by public...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_PUBLIC_REFRESHTOKENTTL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-public-refreshtokenttl-desc");
   /** Takes no arguments. The text is "Refresh token lifetime (hours)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SESSIONTOKENREVOCATIONTTL = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-sessiontokenrevocationttl");
   /** Takes no arguments. The text is "Validity duration for an OAuth refresh token in hours.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SESSIONTOKENREVOCATIONTTL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-sessiontokenrevocationttl-desc");
   /** Takes no arguments. The text is "Signing keystore type". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_EDIT_TYPE = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-keystore-edit-type");
   /** Takes no arguments. The text is "Select the Java keystore type specifier for the signing keystore". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_EDIT_TYPE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-keystore-edit-type-desc");
   /** Takes no arguments. The text is "Signing keystore file". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_FILE = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-keystore-file");
   /** Takes no arguments. The text begins "Enter or select the full path to the keystore file containing the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_FILE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-keystore-file-desc");
   /** Takes no arguments. The text is "Signing keystore password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-keystore-pwd");
   /** Takes no arguments. The text is "Enter the password for the signing keystore". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-keystore-pwd-desc");
   /** Takes no arguments. The text is "Signing key pair alias". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_ALIAS = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-key-alias");
   /** Takes no arguments. The text is "Enter the alias (the name in the keystore) of the signing key pair". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_ALIAS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-key-alias-desc");
   /** Takes no arguments. The text is "Signing key pair password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-key-pwd");
   /** Takes no arguments. The text is "Enter the password of the signing key pair". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-signing-key-pwd-desc");
   /** Takes no arguments. The text is "TLS client keystore type". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_EDIT_TYPE = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-keystore-edit-type");
   /** Takes no arguments. The text is "Select the Java keystore type specifier for the TLS client keystore". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_EDIT_TYPE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-keystore-edit-type-desc");
   /** Takes no arguments. The text is "TLS client keystore file". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_FILE = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-keystore-file");
   /** Takes no arguments. The text begins "Enter or select the full path to the keystore file containing the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_FILE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-keystore-file-desc");
   /** Takes no arguments. The text is "TLS client keystore password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-keystore-pwd");
   /** Takes no arguments. The text is "Enter the password for the TLS client keystore". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-keystore-pwd-desc");
   /** Takes no arguments. The text is "TLS client key pair alias". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_ALIAS = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-key-alias");
   /** Takes no arguments. The text is "Enter the alias (the name in the keystore) of the TLS client key pair". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_ALIAS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-key-alias-desc");
   /** Takes no arguments. The text is "TLS client key pair password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-key-pwd");
   /** Takes no arguments. The text is "Enter the password of the TLS client key pair". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-oauth-tls-key-pwd-desc");
   /** Takes no arguments. The text is "Maximum time a user may be logged in". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_SESSIONTTL = new MsgKey0Arg("com-raltarex-idm-osp-sessionttl");
   /** Takes no arguments. The text is "Maximum time in seconds a user may be logged in.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_SESSIONTTL_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-sessionttl-desc");
   /** Takes no arguments. The text is "Optional TLS truststore type". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_EDIT_TYPE = new MsgKey0Arg(
         "com-raltarex-idm-osp-ssl-keystore-edit-type");
   /** Takes no arguments. The text is "Select the Java keystore type specifier for the TLS truststore.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_EDIT_TYPE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-ssl-keystore-edit-type-desc");
   /** Takes no arguments. The text is "Optional TLS truststore file". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_FILE = new MsgKey0Arg(
         "com-raltarex-idm-osp-ssl-keystore-file");
   /** Takes no arguments. The text begins "Enter the full path to a Java keystore file that contains the...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_FILE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-ssl-keystore-file-desc");
   /** Takes no arguments. The text is "Optional TLS truststore password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_PWD = new MsgKey0Arg(
         "com-raltarex-idm-osp-ssl-keystore-pwd");
   /** Takes no arguments. The text is "Enter the TLS truststore password.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-osp-ssl-keystore-pwd-desc");
   /** Takes no arguments. The text is "Password Management Provider". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_PWDMGT_PROVIDER = new MsgKey0Arg("com-raltarex-idm-pwdmgt-provider");
   /** Takes no arguments. The text is "Self Service Password Reset (SSPR)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_PWDMGT_PROVIDER_SSPR = new MsgKey0Arg(
         "com-raltarex-idm-pwdmgt-provider-sspr");
   /** Takes no arguments. The text is "User Application (Legacy)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_PWDMGT_PROVIDER_USERAPP = new MsgKey0Arg(
         "com-raltarex-idm-pwdmgt-provider-userapp");
   /** Takes no arguments. The text is "Forgotten Password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_PWD_MGT = new MsgKey0Arg("com-raltarex-idm-pwd-mgt");
   /** Takes no arguments. The text is "Configure forgotten password functionality.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_PWD_MGT_DESC = new MsgKey0Arg("com-raltarex-idm-pwd-mgt-desc");
   /** Takes no arguments. The text is "Reinitialize RBPM Security". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_RBPM_REINIT_SECURITY = new MsgKey0Arg(
         "com-raltarex-idm-rbpm-reinit-security");
   /** Takes no arguments. The text is "Resets RBPM Security, a redeploy of the User Application required". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_RBPM_REINIT_SECURITY_DESC = new MsgKey0Arg(
         "com-raltarex-idm-rbpm-reinit-security-desc");
   /** Takes no arguments. The text is "Session Timeout (minutes)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SESSION_TIMEOUT = new MsgKey0Arg("com-raltarex-idm-session-timeout");
   /** Takes no arguments. The text is "User application session timeout (minutes)". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SESSION_TIMEOUT_DESC = new MsgKey0Arg(
         "com-raltarex-idm-session-timeout-desc");
   /** Takes no arguments. The text is "User interface". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SSPR_EDIT_LINK_TYPE = new MsgKey0Arg(
         "com-raltarex-idm-sspr-edit-link-type");
   /** Takes no arguments. The text is "Choose the link or links to appear on the sign in page.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SSPR_EDIT_LINK_TYPE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-sspr-edit-link-type-desc");
   /** Takes no arguments. The text is ""Activate account"". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SSPR_EDIT_SHOW_ACTIVATE_ACCOUNT = new MsgKey0Arg(
         "com-raltarex-idm-sspr-edit-show-activate-account");
   /** Takes no arguments. The text is "Select this to cause the "Activate account" link to appear.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SSPR_EDIT_SHOW_ACTIVATE_ACCOUNT_DESC = new MsgKey0Arg(
         "com-raltarex-idm-sspr-edit-show-activate-account-desc");
   /** Takes no arguments. The text is ""Forgot password?"". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_PASSWORD = new MsgKey0Arg(
         "com-raltarex-idm-sspr-edit-show-forgotten-password");
   /** Takes no arguments. The text is "Select this to cause the "Forgot password?" link to appear.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_PASSWORD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-sspr-edit-show-forgotten-password-desc");
   /** Takes no arguments. The text is ""Forgot username?"". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_USERNAME = new MsgKey0Arg(
         "com-raltarex-idm-sspr-edit-show-forgotten-username");
   /** Takes no arguments. The text is "Select this to cause the "Forgot username?" link to appear.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_USERNAME_DESC = new MsgKey0Arg(
         "com-raltarex-idm-sspr-edit-show-forgotten-username-desc");
   /** Takes no arguments. The text is "Change RBPM Context Name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_CHANGE_CONTEXT_NAME = new MsgKey0Arg(
         "com-raltarex-idm-ua-change-context-name");
   /** Takes no arguments. The text is "Select to change the RBPM context name.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_CHANGE_CONTEXT_NAME_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-change-context-name-desc");
   /** Takes no arguments. The text is "Identity Vault Indexes". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_CHANGE_EDIR_INDEX = new MsgKey0Arg(
         "com-raltarex-idm-ua-change-edir-index");
   /** Takes no arguments. The text is "Create or delete Identity Vault indexes". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_CHANGE_EDIR_INDEX_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-change-edir-index-desc");
   /** Takes no arguments. The text is "RBPM Context Name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_CONTEXT_NAME = new MsgKey0Arg("com-raltarex-idm-ua-context-name");
   /** Takes no arguments. The text is "Update RBPM User Application context name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_CONTEXT_NAME_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-context-name-desc");
   /** Takes no arguments. The text is "Server DN". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_EDIR_SERVER_DN = new MsgKey0Arg(
         "com-raltarex-idm-ua-edir-server-dn");
   /** Takes no arguments. The text begins "Enter the DN of the Identity Vault NCP Server object on which you...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_EDIR_SERVER_DN_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-edir-server-dn-desc");
   /** Takes no arguments. The text is "Truststore type". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_LDAP_EDIT_KEYSTORE_TYPE = new MsgKey0Arg(
         "com-raltarex-idm-ua-ldap-edit-keystore-type");
   /** Takes no arguments. The text is "Select the Java keystore type specifier.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_LDAP_EDIT_KEYSTORE_TYPE_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-ldap-edit-keystore-type-desc");
   /** Takes no arguments. The text is "Truststore password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_LDAP_KEYSTORE_PWD = new MsgKey0Arg(
         "com-raltarex-idm-ua-ldap-keystore-pwd");
   /** Takes no arguments. The text is "Password for the trusted keystore, default is "changeit".". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_LDAP_KEYSTORE_PWD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-ldap-keystore-pwd-desc");
   /** Takes no arguments. The text is "Log Message Identifier Prefix". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_LOGGING_PREFIX = new MsgKey0Arg(
         "com-raltarex-idm-ua-logging-prefix");
   /** Takes no arguments. The text begins "This value is inserted into the layout pattern for the CONSOLE and...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_LOGGING_PREFIX_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-logging-prefix-desc");
   /** Takes no arguments. The text is "Server requires authentication". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_AUTH = new MsgKey0Arg("com-raltarex-idm-ua-notf-auth");
   /** Takes no arguments. The text is "Select if notification email server requires a username/password.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_AUTH_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-notf-auth-desc");
   /** Takes no arguments. The text is "Notification SMTP Email From". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_DEFAULT_FROM_ADDRESS = new MsgKey0Arg(
         "com-raltarex-idm-ua-notf-default-from-address");
   /** Takes no arguments. The text is "The "from" email address that will be used for email notification". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_DEFAULT_FROM_ADDRESS_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-notf-default-from-address-desc");
   /** Takes no arguments. The text is "SMTP Server Name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_HOST = new MsgKey0Arg("com-raltarex-idm-ua-notf-host");
   /** Takes no arguments. The text begins "The SMTP server that is accessible anonymously from where...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_HOST_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-notf-host-desc");
   /** Takes no arguments. The text is "Password". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_PASSWORD = new MsgKey0Arg(
         "com-raltarex-idm-ua-notf-password");
   /** Takes no arguments. The text is "Enter the account password for the SMTP server.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_PASSWORD_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-notf-password-desc");
   /** Takes no arguments. The text is "User name". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_USER = new MsgKey0Arg("com-raltarex-idm-ua-notf-user");
   /** Takes no arguments. The text is "Enter the account name for the SMTP server.". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_NOTF_USER_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-notf-user-desc");
   /** Takes no arguments. The text is "Role Driver DN". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_ROLE_DRIVER_DN = new MsgKey0Arg(
         "com-raltarex-idm-ua-role-driver-dn");
   /** Takes no arguments. The text begins "Your Role Driver DN name (cn=MyRoleDriver,cn=MyDriverSetTestDrivers...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_ROLE_DRIVER_DN_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-role-driver-dn-desc");
   /** Takes no arguments. The text is "RBPM to eDirectory SAML configuration". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_SSO_CONFIGURATION = new MsgKey0Arg(
         "com-raltarex-idm-ua-sso-configuration");
   /** Takes no arguments. The text begins "Configure the RBPM to eDirectory SAML settings needed for SSO...". */
   public static final MsgKey0Arg COM_RALTAREX_IDM_UA_SSO_CONFIGURATION_DESC = new MsgKey0Arg(
         "com-raltarex-idm-ua-sso-configuration-desc");
   /** Takes no arguments. The text is "Advanced Options". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AM_OAUTH_ADVANCED_SETTINGS = new MsgKey0Arg(
         "com-raltarex-ism-am-oauth-advanced-settings");
   /** Takes no arguments. The text is "ISM Application instance ID". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AM_OAUTH_INSTANCE_ID = new MsgKey0Arg(
         "com-raltarex-ism-am-oauth-instance-id");
   /** Takes no arguments. The text begins "Enter a short identifier to uniquely qualify the OAuth resources...". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AM_OAUTH_INSTANCE_ID_DESC = new MsgKey0Arg(
         "com-raltarex-ism-am-oauth-instance-id-desc");
   /** Takes no arguments. The text is "Intermediate event store directory". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_CACHE_FILE_DIR = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-cache-file-dir");
   /** Takes no arguments. The text begins "Enter or select a file system directory where CEF audit events...". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_CACHE_FILE_DIR_DESC = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-cache-file-dir-desc");
   /** Takes no arguments. The text is "Send audit events". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_ENABLED = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-enabled");
   /** Takes no arguments. The text is "Select to enable sending CEF audit events to an audit server.". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_ENABLED_DESC = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-enabled-desc");
   /** Takes no arguments. The text is "Destination host". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_HOST = new MsgKey0Arg("com-raltarex-ism-audit-cef-host");
   /** Takes no arguments. The text is "Enter the DNS name or IP address of the audit server.". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_HOST_DESC = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-host-desc");
   /** Takes no arguments. The text is "Destination port". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_PORT = new MsgKey0Arg("com-raltarex-ism-audit-cef-port");
   /** Takes no arguments. The text begins "Enter the TCP or UDP port number at which the audit server...". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_PORT_DESC = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-port-desc");
   /** Takes no arguments. The text is "Network protocol". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_PROTOCOL = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-protocol");
   /** Takes no arguments. The text is "Select the network protocol used by the audit server to receive CEF events.". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_PROTOCOL_DESC = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-protocol-desc");
   /** Takes no arguments. The text is "Use TLS". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_USE_TLS = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-use-tls");
   /** Takes no arguments. The text is "Select if the audit server is configured to use TLS with TCP.". */
   public static final MsgKey0Arg COM_RALTAREX_ISM_AUDIT_CEF_USE_TLS_DESC = new MsgKey0Arg(
         "com-raltarex-ism-audit-cef-use-tls-desc");
   /** Takes no arguments. The text is "Authentication Method". */
   public static final MsgKey0Arg COM_RALTAREX_LOGIN_METHOD = new MsgKey0Arg("com-raltarex-login-method");
   /** Takes no arguments. The text is "Miscellaneous". */
   public static final MsgKey0Arg COM_RALTAREX_MISC = new MsgKey0Arg("com-raltarex-misc");
   /** Takes no arguments. The text is "Miscellaneous IDM User Application configuration settings.". */
   public static final MsgKey0Arg COM_RALTAREX_MISC_DESC = new MsgKey0Arg("com-raltarex-misc-desc");
   /** Takes no arguments. The text is "Second Factor". */
   public static final MsgKey0Arg COM_RALTAREX_NAAF = new MsgKey0Arg("com-raltarex-naaf");
   /** Takes no arguments. The text is "Advanced Authentication configuration settings.". */
   public static final MsgKey0Arg COM_RALTAREX_NAAF_DESC = new MsgKey0Arg("com-raltarex-naaf-desc");
   /** Takes no arguments. The text is "Access Manager Settings". */
   public static final MsgKey0Arg COM_RALTAREX_NAM = new MsgKey0Arg("com-raltarex-nam");
   /** Takes no arguments. The text is "Access Manager configuration settings.". */
   public static final MsgKey0Arg COM_RALTAREX_NAM_DESC = new MsgKey0Arg("com-raltarex-nam-desc");
   /** Takes no arguments. The text is "Password Management". */
   public static final MsgKey0Arg COM_RALTAREX_PASSWORD_MANAGEMENT = new MsgKey0Arg("com-raltarex-password-management");
   /** Takes no arguments. The text is "Password Management configuration settings.". */
   public static final MsgKey0Arg COM_RALTAREX_PASSWORD_MANAGEMENT_DESC = new MsgKey0Arg(
         "com-raltarex-password-management-desc");
   /** Takes no arguments. The text is "RBPM". */
   public static final MsgKey0Arg COM_RALTAREX_RBPM = new MsgKey0Arg("com-raltarex-rbpm");
   /** Takes no arguments. The text is "REST API". */
   public static final MsgKey0Arg COM_RALTAREX_RBPMREST = new MsgKey0Arg("com-raltarex-rbpmrest");
   /** Takes no arguments. The text is "URL link to landing page". */
   public static final MsgKey0Arg COM_RALTAREX_RBPM_LANDING_URL = new MsgKey0Arg("com-raltarex-rbpm-landing-url");
   /** Takes no arguments. The text is "Sign email". */
   public static final MsgKey0Arg COM_RALTAREX_RBPM_SMTP_EDIT_SIGNATURE = new MsgKey0Arg(
         "com-raltarex-rbpm-smtp-edit-signature");
   /** Takes no arguments. The text is "Select this option to digitally sign outgoing email messages.". */
   public static final MsgKey0Arg COM_RALTAREX_RBPM_SMTP_EDIT_SIGNATURE_DESC = new MsgKey0Arg(
         "com-raltarex-rbpm-smtp-edit-signature-desc");
   /** Takes no arguments. The text is "Use SMTP TLS". */
   public static final MsgKey0Arg COM_RALTAREX_RBPM_SMTP_TLS = new MsgKey0Arg("com-raltarex-rbpm-smtp-tls");
   /** Takes no arguments. The text is "Select to enable use of TLS with SMTP requests.". */
   public static final MsgKey0Arg COM_RALTAREX_RBPM_SMTP_TLS_DESC = new MsgKey0Arg("com-raltarex-rbpm-smtp-tls-desc");
   /** Takes no arguments. The text is "Reporting Utility Client". */
   public static final MsgKey0Arg COM_RALTAREX_RPT = new MsgKey0Arg("com-raltarex-rpt");
   /** Takes no arguments. The text is "URL link to Identity Governance". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_ACCESS_REVIEW_URL = new MsgKey0Arg(
         "com-raltarex-rpt-access-review-url");
   /** Takes no arguments. The text is "The scheme, host, and port of Identity Governance REST services.". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_ACCESS_REVIEW_URL_DESC = new MsgKey0Arg(
         "com-raltarex-rpt-access-review-url-desc");
   /** Takes no arguments. The text is "Reporting SSO Client". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_CLIENT = new MsgKey0Arg("com-raltarex-rpt-client");
   /** Takes no arguments. The text is "Reporting SSO client configuration settings". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_CLIENT_DESC = new MsgKey0Arg("com-raltarex-rpt-client-desc");
   /** Takes no arguments. The text is "Use TLS". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_EDIT_PROXY_USE_TLS = new MsgKey0Arg(
         "com-raltarex-rpt-edit-proxy-use-tls");
   /** Takes no arguments. The text is "Select this option if the proxy server requires TLS (i.e., https).". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_EDIT_PROXY_USE_TLS_DESC = new MsgKey0Arg(
         "com-raltarex-rpt-edit-proxy-use-tls-desc");
   /** Takes no arguments. The text is "Use proxy". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_EDIT_USE_PROXY = new MsgKey0Arg("com-raltarex-rpt-edit-use-proxy");
   /** Takes no arguments. The text begins "Select this option if the Reporting server must use an outbound...". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_EDIT_USE_PROXY_DESC = new MsgKey0Arg(
         "com-raltarex-rpt-edit-use-proxy-desc");
   /** Takes no arguments. The text is "Hostname or IP address". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_PROXY_HOST = new MsgKey0Arg("com-raltarex-rpt-proxy-host");
   /** Takes no arguments. The text is "Enter the proxy server's name or address.". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_PROXY_HOST_DESC = new MsgKey0Arg("com-raltarex-rpt-proxy-host-desc");
   /** Takes no arguments. The text is "Port". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_PROXY_PORT = new MsgKey0Arg("com-raltarex-rpt-proxy-port");
   /** Takes no arguments. The text is "Enter the proxy server's TCP port number.". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_PROXY_PORT_DESC = new MsgKey0Arg("com-raltarex-rpt-proxy-port-desc");
   /** Takes no arguments. The text is "Outbound Proxy". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_PROXY_SERVER = new MsgKey0Arg("com-raltarex-rpt-proxy-server");
   /** Takes no arguments. The text is "Report Administrators". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_REPORT_ADMINS = new MsgKey0Arg("com-raltarex-rpt-report-admins");
   /** Takes no arguments. The text is "List of report administrators". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_REPORT_ADMINS_DESC = new MsgKey0Arg(
         "com-raltarex-rpt-report-admins-desc");
   /** Takes no arguments. The text is "Report Admin Role Container DN". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_REPORT_ADMIN_CONTAINER = new MsgKey0Arg(
         "com-raltarex-rpt-report-admin-container");
   /** Takes no arguments. The text begins "Distinguished Name (DN) of the container object where the report...". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_REPORT_ADMIN_CONTAINER_DESC = new MsgKey0Arg(
         "com-raltarex-rpt-report-admin-container-desc");
   /** Takes no arguments. The text is "Reporting". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_TITLE = new MsgKey0Arg("com-raltarex-rpt-title");
   /** Takes no arguments. The text is "Reporting Client". */
   public static final MsgKey0Arg COM_RALTAREX_RPT_WEB = new MsgKey0Arg("com-raltarex-rpt-web");
   /** Takes no arguments. The text is "Self Service Password Reset". */
   public static final MsgKey0Arg COM_RALTAREX_SSPR = new MsgKey0Arg("com-raltarex-sspr");
   /** Takes no arguments. The text is "Trusted Key Store". */
   public static final MsgKey0Arg COM_RALTAREX_TRUST_STORE = new MsgKey0Arg("com-raltarex-trust-store");
   /** Takes no arguments. The text is "Trust store settings.". */
   public static final MsgKey0Arg COM_RALTAREX_TRUST_STORE_DESC = new MsgKey0Arg("com-raltarex-trust-store-desc");
   /** Takes no arguments. The text is "User Application". */
   public static final MsgKey0Arg COM_RALTAREX_USER_APPLICATION = new MsgKey0Arg("com-raltarex-user-application");
   /** Takes no arguments. The text is "IDM User Application configuration settings.". */
   public static final MsgKey0Arg COM_RALTAREX_USER_APPLICATION_DESC = new MsgKey0Arg(
         "com-raltarex-user-application-desc");
   /** Takes no arguments. The text is "Workflow Consumer". */
   public static final MsgKey0Arg COM_RALTAREX_WFE_CONSUMER = new MsgKey0Arg("com-raltarex-wfe-consumer");
   /** Takes no arguments. The text is "Consumer URL". */
   public static final MsgKey0Arg COM_RALTAREX_WFE_CONSUMER_URL = new MsgKey0Arg("com-raltarex-wfe-consumer-url");
   /** Takes no arguments. The text is "The URL of the workflow consumer.". */
   public static final MsgKey0Arg COM_RALTAREX_WFE_CONSUMER_URL_DESC = new MsgKey0Arg(
         "com-raltarex-wfe-consumer-url-desc");
   /** Takes no arguments. The text is "Web client". */
   public static final MsgKey0Arg COM_RALTAREX_WF_CONSOLE = new MsgKey0Arg("com-raltarex-wf-console");
   /** Takes no arguments. The text is "Authorization type". */
   public static final MsgKey0Arg COM_RALTAREX_WORKFLOW_AUTHORIZATION_TYPE = new MsgKey0Arg(
         "com-raltarex-workflow-authorization-type");
   /** Takes no arguments. The text is "Simultaneous Logout Enabled". */
   public static final MsgKey0Arg COM_SSSW_FW_DIRECTORY_ICSLOGOUTENABLED = new MsgKey0Arg(
         "com-sssw-fw-directory-icslogoutenabled");
   /** Takes no arguments. The text is "Specifies if application is accessed through Access Manager". */
   public static final MsgKey0Arg COM_SSSW_FW_DIRECTORY_ICSLOGOUTENABLED_DESC = new MsgKey0Arg(
         "com-sssw-fw-directory-icslogoutenabled-desc");
   /** Takes no arguments. The text is "Simultaneous Logout Page". */
   public static final MsgKey0Arg COM_SSSW_FW_DIRECTORY_ICSLOGOUTPAGE = new MsgKey0Arg(
         "com-sssw-fw-directory-icslogoutpage");
   /** Takes no arguments. The text is "Specifies application logout page if accessed through Access Manager". */
   public static final MsgKey0Arg COM_SSSW_FW_DIRECTORY_ICSLOGOUTPAGE_DESC = new MsgKey0Arg(
         "com-sssw-fw-directory-icslogoutpage-desc");
   /** Takes no arguments. The text is "User Application Administrator". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_LOCKSMITH = new MsgKey0Arg("com-sssw-fw-security-locksmith");
   /** Takes no arguments. The text is "An identity vault user who performs administrative tasks in identity vault". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_LOCKSMITH_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-locksmith-desc");
   /** Takes no arguments. The text is "Alias of signature key". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_ALIAS = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-privatekey-alias");
   /** Takes no arguments. The text begins "Enter the alias (the name in the keystore) of the signature key in...". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_ALIAS_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-privatekey-alias-desc");
   /** Takes no arguments. The text is "Signature key password". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_PASS = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-privatekey-pass");
   /** Takes no arguments. The text is "Enter the password for the signature key in the keystore file.". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_PASS_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-privatekey-pass-desc");
   /** Takes no arguments. The text is "Enter the password for the signature key material keystore.". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_PRIVATESTORE_PASS_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-privatestore-pass-desc");
   /** Takes no arguments. The text begins "Specify the signature key material keystore file. Default is...". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_PRIVATESTORE_PATH_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-privatestore-path-desc");
   /** Takes no arguments. The text is "Trusted Store Password". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PASS = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-truststore-pass");
   /** Takes no arguments. The text is "The password of keystore, default is "changeit"". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PASS_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-truststore-pass-desc");
   /** Takes no arguments. The text is "Trusted Store Path". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PATH = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-truststore-path");
   /** Takes no arguments. The text is "The path of trusted store, default is "JRE's jre/lib/security/cacerts"". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PATH_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-truststore-path-desc");
   /** Takes no arguments. The text is "Trusted Store Type". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_TYPE = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-truststore-type");
   /** Takes no arguments. The text is "The type of keystore file". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_TYPE_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-sigcert-truststore-type-desc");
   /** Takes no arguments. The text is "Provisioning Administrator". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SRVPRV_LOCKSMITH = new MsgKey0Arg(
         "com-sssw-fw-security-srvprv-locksmith");
   /** Takes no arguments. The text begins "The administrator who has administration rights to any...". */
   public static final MsgKey0Arg COM_SSSW_FW_SECURITY_SRVPRV_LOCKSMITH_DESC = new MsgKey0Arg(
         "com-sssw-fw-security-srvprv-locksmith-desc");
   /** One argument, {0}. The text is "Configure: {0}". */
   public static final MsgKey1Arg CONFIGURE = new MsgKey1Arg("configure");
   /** Takes no arguments. The text is "Confirm Private Keystore Password". */
   public static final MsgKey0Arg CONFIRM_PRIVATE_STORE_PASSWORD = new MsgKey0Arg("confirm-private-store-password");
   /** Takes no arguments. The text is "Confirm Trusted Store Password". */
   public static final MsgKey0Arg CONFIRM_TRUSTED_STORE_PASSWORD = new MsgKey0Arg("confirm-trusted-store-password");
   /** Takes no arguments. The text is "Confirm Keystore Password". */
   public static final MsgKey0Arg CONF_KEYSTORE_PASSWORD = new MsgKey0Arg("conf-keystore-password");
   /** Takes no arguments. The text is "Confirm Private Key Password". */
   public static final MsgKey0Arg CONF_PRIVATE_KEY_PASSWORD = new MsgKey0Arg("conf-private-key-password");
   /** Takes no arguments. The text is "Connection refused.". */
   public static final MsgKey0Arg CONNECTION_REFUSED = new MsgKey0Arg("connection-refused");
   /** Takes no arguments. The text is "Press &lt;Enter&gt; to continue". */
   public static final MsgKey0Arg CONSOLE_PROMPT_PRESS_ENTER = new MsgKey0Arg("console-prompt-press-enter");
   /** Takes no arguments. The text is "Container Object". */
   public static final MsgKey0Arg CONTAINER = new MsgKey0Arg("container");
   /** Takes no arguments. The text is "Container LDAP naming attribute". */
   public static final MsgKey0Arg CONTAINER_ATTR = new MsgKey0Arg("container-attr");
   /** Takes no arguments. The text is "Container object attribute". */
   public static final MsgKey0Arg CONTAINER_ATTRIBUTE_TIP = new MsgKey0Arg("container-attribute-tip");
   /** Takes no arguments. The text is "Container LDAP class name". */
   public static final MsgKey0Arg CONTAINER_CLASS = new MsgKey0Arg("container-class");
   /** One argument, {0}. The text is "Select 1 through {0} to remove". */
   public static final MsgKey1Arg CONTAINER_DELETE_PROMPT = new MsgKey1Arg("container-delete-prompt");
   /** Takes no arguments. The text is "Container object type class". */
   public static final MsgKey0Arg CONTAINER_TYPE_TIP = new MsgKey0Arg("container-type-tip");
   /** Takes no arguments. The text is "Context Change". */
   public static final MsgKey0Arg CONTEXT_CHANGE = new MsgKey0Arg("context-change");
   /** Takes no arguments. The text begins "Changing the RBPM context will rename the war and will invalidate...". */
   public static final MsgKey0Arg CONTEXT_CHANGE_WARNING = new MsgKey0Arg("context-change-warning");
   /** Takes no arguments. The text is "Unable to update the driver". */
   public static final MsgKey0Arg CONTEXT_NAME_ERROR = new MsgKey0Arg("context-name-error");
   /** Takes no arguments. The text is "Update RBPM User Application Context Name". */
   public static final MsgKey0Arg CONTEXT_NAME_TIP = new MsgKey0Arg("context-name-tip");
   /** Takes no arguments. The text is "Continue". */
   public static final MsgKey0Arg CONTINUE_CONSOLE = new MsgKey0Arg("continue-console");
   /** Takes no arguments. The text is "Container Object Add Error". */
   public static final MsgKey0Arg CONT_ADD_ERR = new MsgKey0Arg("cont-add-err");
   /** Takes no arguments. The text is "Container Attribute Name". */
   public static final MsgKey0Arg CONT_ATTR = new MsgKey0Arg("cont-attr");
   /** Takes no arguments. The text is "Container Object Type". */
   public static final MsgKey0Arg CONT_TYPE = new MsgKey0Arg("cont-type");
   /** Takes no arguments. The text is "Container Object Type and Container ObjectName are both required fields.". */
   public static final MsgKey0Arg CONT_TYPE_DLG = new MsgKey0Arg("cont-type-dlg");
   /** One argument, {0}. The text is "CURRENT {0}". */
   public static final MsgKey1Arg CURRENT_ATTR = new MsgKey1Arg("current-attr");
   /** Takes no arguments. The text is "Default". */
   public static final MsgKey0Arg DEFAULT = new MsgKey0Arg("default");
   /** Takes no arguments. The text is "DEFAULT". */
   public static final MsgKey0Arg DEFAULT_AUTH_SRC = new MsgKey0Arg("default-auth-src");
   /** Takes no arguments. The text is "Default port must be a numeric value.". */
   public static final MsgKey0Arg DEFAULT_PORT_INVALID = new MsgKey0Arg("default-port-invalid");
   /** Takes no arguments. The text is "Delete". */
   public static final MsgKey0Arg DELETE = new MsgKey0Arg("delete");
   /** Takes no arguments. The text is "Delete Authentication Source". */
   public static final MsgKey0Arg DELETE_AUTH_SOURCE = new MsgKey0Arg("delete-auth-source");
   /** One argument, {0}. The text is "Delete Authentication Source: {0}". */
   public static final MsgKey1Arg DELETE_AUTH_SOURCE1 = new MsgKey1Arg("delete-auth-source1");
   /** Takes no arguments. The text is "Deletes this authentication source from the list.". */
   public static final MsgKey0Arg DELETE_AUTH_SOURCE_TOOLTIP = new MsgKey0Arg("delete-auth-source-tooltip");
   /** One argument, {0}. The text is "Delete Mapped Role: {0}". */
   public static final MsgKey1Arg DELETE_MAPPED_ROLE = new MsgKey1Arg("delete-mapped-role");
   /** Takes no arguments. The text is "Delete Role Generator". */
   public static final MsgKey0Arg DELETE_ROLE_GENERATOR = new MsgKey0Arg("delete-role-generator");
   /** One argument, {0}. The text is "Delete Role Generator: {0}". */
   public static final MsgKey1Arg DELETE_ROLE_GENERATOR1 = new MsgKey1Arg("delete-role-generator1");
   /** Takes no arguments. The text is "Deletes this role generator from the list.". */
   public static final MsgKey0Arg DELETE_ROLE_GENERATOR_TOOLTIP = new MsgKey0Arg("delete-role-generator-tooltip");
   /** Takes no arguments. The text is "Delete user from the list.". */
   public static final MsgKey0Arg DELETE_USER_TOOLTIP = new MsgKey0Arg("delete-user-tooltip");
   /** Takes no arguments. The text is "Detected context change". */
   public static final MsgKey0Arg DETECTED_CONTEXT_CHANGE = new MsgKey0Arg("detected-context-change");
   /** Takes no arguments. The text is "Identity Vault Server". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_AUTHORITY = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-authority");
   /** Takes no arguments. The text is "Identity Vault hostname or IP, e.g. myServerName". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_AUTHORITY_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-authority-desc");
   /** Takes no arguments. The text is "Container Objects". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_CONTAINER_OBJECT = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-container-object");
   /** Takes no arguments. The text is "Edit container objects". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_CONTAINER_OBJECT_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-container-object-desc");
   /** Takes no arguments. The text is "Dynamic Group Object Class". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_DYNAMIC_GROUP_OBJECT = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-dynamic-group-object");
   /** Takes no arguments. The text is "LDAP dynamic group object class". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_DYNAMIC_GROUP_OBJECT_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-dynamic-group-object-desc");
   /** Takes no arguments. The text is "Group Object Class". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_OBJECT = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-group-object");
   /** Takes no arguments. The text is "LDAP group object class". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_OBJECT_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-group-object-desc");
   /** Takes no arguments. The text is "Group Container DN". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_ROOT_CONTAINER = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-group-root-container");
   /** Takes no arguments. The text begins "Distinguished Name (DN) of the group container object. e.g...". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_ROOT_CONTAINER_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-group-root-container-desc");
   /** Takes no arguments. The text is "Group Container Scope". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_SEARCH_SCOPE = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-group-search-scope");
   /** Takes no arguments. The text is "Group container search scope". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_SEARCH_SCOPE_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-group-search-scope-desc");
   /** Takes no arguments. The text is "Group Membership Attribute". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_USER_MEMBER_ATTRIB = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-group-user-member-attrib");
   /** Takes no arguments. The text is "User's group membership, optional, no space allowed". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_USER_MEMBER_ATTRIB_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-group-user-member-attrib-desc");
   /** Takes no arguments. The text is "Truststore path". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_KEYSTORE_PATH = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-keystore-path");
   /** Takes no arguments. The text begins "Enter or select the path and filename of the Java keystore file to...". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_KEYSTORE_PATH_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-keystore-path-desc");
   /** Takes no arguments. The text is "Login Attribute". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_LOGIN_ATTRIBUTE = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-login-attribute");
   /** Takes no arguments. The text is "User login name, no space allowed". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_LOGIN_ATTRIBUTE_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-login-attribute-desc");
   /** Takes no arguments. The text is "Secure Administrator Connection". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_ADMIN_CONNECTION = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-mandatory-secure-admin-connection");
   /** Takes no arguments. The text begins "Require that all communication using the administrator account be...". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_ADMIN_CONNECTION_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-mandatory-secure-admin-connection-desc");
   /** Takes no arguments. The text is "Secure User Connection". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_USER_CONNECTION = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-mandatory-secure-user-connection");
   /** Takes no arguments. The text begins "Require that all communication done on the logged in user's...". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_USER_CONNECTION_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-mandatory-secure-user-connection-desc");
   /** Takes no arguments. The text is "Naming Attribute". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_NAMING_ATTRIBUTE = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-naming-attribute");
   /** Takes no arguments. The text is "Identifier when looking up users or groups". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_NAMING_ATTRIBUTE_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-naming-attribute-desc");
   /** Takes no arguments. The text is "LDAP Port". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PLAIN_PORT = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-plain-port");
   /** Takes no arguments. The text is "Identity Vault non-secure port". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PLAIN_PORT_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-plain-port-desc");
   /** Takes no arguments. The text is "User Application Driver". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PROVISION_ROOT = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-provision-root");
   /** Takes no arguments. The text begins "Distinguished Name (DN) of the user application driver. e.g...". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PROVISION_ROOT_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-provision-root-desc");
   /** Takes no arguments. The text is "Root Container DN". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_ROOT_NAME = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-root-name");
   /** Takes no arguments. The text begins "Distinguished name of the root (parent) container object. e.g...". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_ROOT_NAME_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-root-name-desc");
   /** Takes no arguments. The text is "Secure LDAP Port". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_SECURE_PORT = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-secure-port");
   /** Takes no arguments. The text is "Identity Vault secure port". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_SECURE_PORT_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-secure-port-desc");
   /** Takes no arguments. The text is "User Membership Attribute". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_GROUP_MEMBER_ATTRIB = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-user-group-member-attrib");
   /** Takes no arguments. The text is "User Object Class". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_OBJECT = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-user-object");
   /** Takes no arguments. The text is "LDAP user object class". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_OBJECT_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-user-object-desc");
   /** Takes no arguments. The text is "User Container DN". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_ROOT_CONTAINER = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-user-root-container");
   /** Takes no arguments. The text begins "Distinguished name (DN) of the user container object. e.g...". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_ROOT_CONTAINER_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-user-root-container-desc");
   /** Takes no arguments. The text is "User Search Scope". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_SEARCH_SCOPE = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-user-search-scope");
   /** Takes no arguments. The text is "User container search scope". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_SEARCH_SCOPE_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-user-search-scope-desc");
   /** Takes no arguments. The text is "Use Dynamic Groups". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_DYNAMIC_GROUPS = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-use-dynamic-groups");
   /** Takes no arguments. The text is "Check to use dynamic groups". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_DYNAMIC_GROUPS_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-use-dynamic-groups-desc");
   /** Takes no arguments. The text is "Use Public Anonymous Account". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_PUB_ANON = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-use-pub-anon");
   /** Takes no arguments. The text is "Use public anonymous account". */
   public static final MsgKey0Arg DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_PUB_ANON_DESC = new MsgKey0Arg(
         "directoryservice-realms-jndi-params-use-pub-anon-desc");
   /** Takes no arguments. The text is "DirectoryService config.xml not found.". */
   public static final MsgKey0Arg DIRECTORY_CONFIG_NOT_FOUND = new MsgKey0Arg("directory-config-not-found");
   /** Takes no arguments. The text is "Directory not found.". */
   public static final MsgKey0Arg DIRECTORY_NOT_FOUND = new MsgKey0Arg("directory-not-found");
   /** Two arguments, {0} and {1}. The text begins "{0}: DN ''{1}'' is not a valid user object. Object must be...". */
   public static final MsgKey2Arg DN_IS_NOT_A_USER = new MsgKey2Arg("dn-is-not-a-user");
   /** Two arguments, {0} and {1}. The text begins "{0}: ''{1}'' is not one of the LDAP container types...". */
   public static final MsgKey2Arg DN_NOT_CONFIGURED_CONTAINER = new MsgKey2Arg("dn-not-configured-container");
   /** Two arguments, {0} and {1}. The text is "{0}: ''{1}'' is not an LDAP container object.". */
   public static final MsgKey2Arg DN_NOT_CONTAINER = new MsgKey2Arg("dn-not-container");
   /** Takes no arguments. The text is "Driver Set Root". */
   public static final MsgKey0Arg DRIVER_SET_ROOT = new MsgKey0Arg("driver-set-root");
   /** Takes no arguments. The text is "Driver Set Root Error". */
   public static final MsgKey0Arg DRIVER_SET_ROOT_ERR = new MsgKey0Arg("driver-set-root-err");
   /** Takes no arguments. The text is "Driver Set Root entered is not valid.". */
   public static final MsgKey0Arg DRIVER_SET_ROOT_ERR_MSG = new MsgKey0Arg("driver-set-root-err-msg");
   /** Takes no arguments. The text is "Select driver set root". */
   public static final MsgKey0Arg DRIVER_SET_ROOT_SELECT_TIP = new MsgKey0Arg("driver-set-root-select-tip");
   /** Takes no arguments. The text is "Driver set root". */
   public static final MsgKey0Arg DRIVER_SET_ROOT_TIP = new MsgKey0Arg("driver-set-root-tip");
   /** Two arguments, {0} and {1}. The text is "{0}: ''{1}'' is configured more than once.". */
   public static final MsgKey2Arg DUPLICATE_AUTH_SOURCE_ID = new MsgKey2Arg("duplicate-auth-source-id");
   /** Two arguments, {0} and {1}. The text is "{0}: ''{1}'' is mapped multiple times". */
   public static final MsgKey2Arg DUPLICATE_MAPPED_ROLE = new MsgKey2Arg("duplicate-mapped-role");
   /** Three arguments, {0} to {2}. The text begins "{0}: ''{1}'' is specified multiple times. Authentication...". */
   public static final MsgKey3Arg DUPLICATE_ROLE_GENERATOR = new MsgKey3Arg("duplicate-role-generator");
   /** Two arguments, {0} and {1}. The text is "{0}: ''{1}'' is configured more than once.". */
   public static final MsgKey2Arg DUPLICATE_USER_DN = new MsgKey2Arg("duplicate-user-dn");
   /** Takes no arguments. The text is "Create". */
   public static final MsgKey0Arg EDIR_INDEX_CREATE = new MsgKey0Arg("edir-index-create");
   /** Takes no arguments. The text is "Delete". */
   public static final MsgKey0Arg EDIR_INDEX_DELETE = new MsgKey0Arg("edir-index-delete");
   /** Takes no arguments. The text is "No Change". */
   public static final MsgKey0Arg EDIR_INDEX_NO_CHANGE = new MsgKey0Arg("edir-index-no-change");
   /** One argument, {0}. The text is "Edit Authentication Source: {0}". */
   public static final MsgKey1Arg EDIT_AUTH_SOURCE = new MsgKey1Arg("edit-auth-source");
   /** One argument, {0}. The text is "Edit Authentication Source ID: {0}". */
   public static final MsgKey1Arg EDIT_AUTH_SOURCE_ID = new MsgKey1Arg("edit-auth-source-id");
   /** One argument, {0}. The text is "Edit Mapped Role: {0}". */
   public static final MsgKey1Arg EDIT_MAPPED_ROLE = new MsgKey1Arg("edit-mapped-role");
   /** One argument, {0}. The text is "Edit Role Generator: {0}". */
   public static final MsgKey1Arg EDIT_ROLE_GENERATOR = new MsgKey1Arg("edit-role-generator");
   /** One argument, {0}. The text is "Edit Role Generator Type: {0}". */
   public static final MsgKey1Arg EDIT_ROLE_GENERATOR_TYPE = new MsgKey1Arg("edit-role-generator-type");
   /** Takes no arguments. The text is "Email Delivery Configuration". */
   public static final MsgKey0Arg EMAIL_DELIVERY_CONFIGURATION = new MsgKey0Arg("email-delivery-configuration");
   /** Takes no arguments. The text is "The email image location must start with http or https.". */
   public static final MsgKey0Arg EMAIL_IMAGE_ERR = new MsgKey0Arg("email-image-err");
   /** Takes no arguments. The text is "Secure Protocol included in the link when sending user email, value: https". */
   public static final MsgKey0Arg EMAIL_NOTIFY_SECURE_PROTOCOL_TIP = new MsgKey0Arg("email-notify-secure-protocol-tip");
   /** Takes no arguments. The text is "&lt;empty&gt;". */
   public static final MsgKey0Arg EMPTY = new MsgKey0Arg("empty");
   /** One argument, {0}. The text is "{0}: Cannot be empty.". */
   public static final MsgKey1Arg EMPTY_AUTH_SOURCE_ID = new MsgKey1Arg("empty-auth-source-id");
   /** Two arguments, {0} and {1}. The text is "{0}: Cannot be empty for report role ''{1}''". */
   public static final MsgKey2Arg EMPTY_MAPPED_ROLE = new MsgKey2Arg("empty-mapped-role");
   /** Two arguments, {0} and {1}. The text is "{0}: Cannot be empty. Authentication source: ''{1}''". */
   public static final MsgKey2Arg EMPTY_ROLE_GENERATOR_TYPE = new MsgKey2Arg("empty-role-generator-type");
   /** Two arguments, {0} and {1}. The text is "{0}: Cannot be empty for mapped role ''{1}''". */
   public static final MsgKey2Arg EMPTY_RPT_ROLE = new MsgKey2Arg("empty-rpt-role");
   /** One argument, {0}. The text is "{0}: Cannot be empty.". */
   public static final MsgKey1Arg EMPTY_USER_DN = new MsgKey1Arg("empty-user-dn");
   /** Takes no arguments. The text is "Please enter the appropriate connection properties.". */
   public static final MsgKey0Arg ENTER_IDENTITY_VAULT_CONNECTION_VALUES = new MsgKey0Arg(
         "enter-identity-vault-connection-values");
   /** Takes no arguments. The text is "An untrusted TLS certificate was rejected.". */
   public static final MsgKey0Arg ERROR_CERTIFICATE_REJECTED = new MsgKey0Arg("error-certificate-rejected");
   /** Takes no arguments. The text is "Invalid Distinguished Name (DN)". */
   public static final MsgKey0Arg ERROR_INVALID_DN = new MsgKey0Arg("error-invalid-dn");
   /** One argument, {0}. The text is "Invalid Distinguished Name (DN): {0}". */
   public static final MsgKey1Arg ERROR_INVALID_DN_1 = new MsgKey1Arg("error-invalid-dn-1");
   /** One argument, {0}. The text is "LDAP error: {0}". */
   public static final MsgKey1Arg ERROR_LDAP = new MsgKey1Arg("error-ldap");
   /** One argument, {0}. The text is "Legacy configuration file {0} not found.". */
   public static final MsgKey1Arg ERROR_LEGACY_CONFIG_NOT_FOUND = new MsgKey1Arg("error-legacy-config-not-found");
   /** Takes no arguments. The text is "Error loading legacy configuration from XML.". */
   public static final MsgKey0Arg ERROR_LOADING_LEGACY_CONFIG = new MsgKey0Arg("error-loading-legacy-config");
   /** Takes no arguments. The text is "Error reading Email password.". */
   public static final MsgKey0Arg ERROR_READING_EMAIL_PASSWORD = new MsgKey0Arg("error-reading-email-password");
   /** Takes no arguments. The text begins "Unable to validate configuration because the LDAP server's TLS...". */
   public static final MsgKey0Arg ERROR_VALIDATION_CERTIFICATE_REJECTED = new MsgKey0Arg(
         "error-validation-certificate-rejected");
   /** Takes no arguments. The text is "Error writing Email password.". */
   public static final MsgKey0Arg ERROR_WRITING_EMAIL_PASSWORD = new MsgKey0Arg("error-writing-email-password");
   /** One argument, {0}. The text is "An error occurred while attempting to configure Access Manager: {0}". */
   public static final MsgKey1Arg ERR_AM_AUTO_OAUTH2 = new MsgKey1Arg("err-am-auto-oauth2");
   /** One argument, {0}. The text begins "The existing Access Manager configuration is incompatible with the...". */
   public static final MsgKey1Arg ERR_AM_AUTO_OAUTH2_DATA = new MsgKey1Arg("err-am-auto-oauth2-data");
   /** One argument, {0}. The text is "The Access Manager version must be at least {0}.". */
   public static final MsgKey1Arg ERR_AM_AUTO_OAUTH2_VERSION = new MsgKey1Arg("err-am-auto-oauth2-version");
   /** Takes no arguments. The text begins "The certificate chain from the server doesn't match a...". */
   public static final MsgKey0Arg ERR_CERT_CHAIN_MISMATCH = new MsgKey0Arg("err-cert-chain-mismatch");
   /** Takes no arguments. The text is "External". */
   public static final MsgKey0Arg EWF_AUTH_TYPE_EXTERNAL = new MsgKey0Arg("ewf-auth-type-external");
   /** Takes no arguments. The text is "Internal". */
   public static final MsgKey0Arg EWF_AUTH_TYPE_INTERNAL = new MsgKey0Arg("ewf-auth-type-internal");
   /** Two arguments, {0} and {1}. The text is "Expected: {0}. Received: {1}.". */
   public static final MsgKey2Arg EXPECTED_RECEIVED = new MsgKey2Arg("expected-received");
   /** Takes no arguments. The text is "File". */
   public static final MsgKey0Arg FILE_AUTH_SRC = new MsgKey0Arg("file-auth-src");
   /** Takes no arguments. The text is "Name does not refer to a directory.". */
   public static final MsgKey0Arg FILE_NOT_DIRECTORY = new MsgKey0Arg("file-not-directory");
   /** Takes no arguments. The text is "File not found.". */
   public static final MsgKey0Arg FILE_NOT_FOUND = new MsgKey0Arg("file-not-found");
   /** Takes no arguments. The text is "File cannot be read.". */
   public static final MsgKey0Arg FILE_NOT_READABLE = new MsgKey0Arg("file-not-readable");
   /** Takes no arguments. The text is "File is not a regular file.". */
   public static final MsgKey0Arg FILE_NOT_REGULAR = new MsgKey0Arg("file-not-regular");
   /** Takes no arguments. The text is "Forgot Password Web Service URL is empty.". */
   public static final MsgKey0Arg FORGOT_WEB_SERVICE_EMPTY = new MsgKey0Arg("forgot-web-service-empty");
   /** Takes no arguments. The text begins "Forgot Password Web Service URL should be in the format of...". */
   public static final MsgKey0Arg FORGOT_WEB_SERVICE_URL_WRONG_FORMAT = new MsgKey0Arg(
         "forgot-web-service-url-wrong-format");
   /** Takes no arguments. The text is "FrameworkService config.xml not found.". */
   public static final MsgKey0Arg FRAMEWORK_CONFIG_NOT_FOUND = new MsgKey0Arg("framework-config-not-found");
   /** Takes no arguments. The text is "Group Container DN Error". */
   public static final MsgKey0Arg GROUP_CONTAINER_ERR = new MsgKey0Arg("group-container-err");
   /** Takes no arguments. The text begins "Group Container DN entered is not valid or not a defined container...". */
   public static final MsgKey0Arg GROUP_CONTAINER_ERR_MSG = new MsgKey0Arg("group-container-err-msg");
   /** Takes no arguments. The text is "Select group container". */
   public static final MsgKey0Arg GROUP_CONTAINER_SELECT_TIP = new MsgKey0Arg("group-container-select-tip");
   /** Takes no arguments. The text is "LDAP Guest Error". */
   public static final MsgKey0Arg GUEST_ERR = new MsgKey0Arg("guest-err");
   /** Takes no arguments. The text is "LDAP Guest or LDAP Guest Password entered is not valid.". */
   public static final MsgKey0Arg GUEST_ERR_MSG = new MsgKey0Arg("guest-err-msg");
   /** Takes no arguments. The text is "hibernate.cfg.xml not found.". */
   public static final MsgKey0Arg HIBERNATE_CFG_XML_NOT_FOUND = new MsgKey0Arg("hibernate-cfg-xml-not-found");
   /** Takes no arguments. The text is "Hide Advanced Options". */
   public static final MsgKey0Arg HIDE_ADVANCED = new MsgKey0Arg("hide-advanced");
   /** Takes no arguments. The text is "Http Status Code:". */
   public static final MsgKey0Arg HTTP_STATUS_CODE_LABEL = new MsgKey0Arg("http-status-code-label");
   /** Takes no arguments. The text is "Identity Governance Bootstrap Administrator". */
   public static final MsgKey0Arg IAC_BOOTSTRAPADMIN = new MsgKey0Arg("iac-bootstrapadmin");
   /** Takes no arguments. The text is "Identity Audit". */
   public static final MsgKey0Arg IDENTITY_AUDIT = new MsgKey0Arg("identity-audit");
   /** Takes no arguments. The text is "Identity Vault". */
   public static final MsgKey0Arg IDENTITY_VAULT = new MsgKey0Arg("identity-vault");
   /** One argument, {0}. The text is "Unable to connect to the Identity Vault. Reason: {0}". */
   public static final MsgKey1Arg IDENTITY_VAULT_UNABLE_TO_CONNECT = new MsgKey1Arg("identity-vault-unable-to-connect");
   /** One argument, {0}. The text is "Identity Governance server at {0}". */
   public static final MsgKey1Arg IG_SERVER_CERTIFICATE = new MsgKey1Arg("ig-server-certificate");
   /** Takes no arguments. The text begins "Configuration succeeded. You must refresh the Access Manager IDP...". */
   public static final MsgKey0Arg INFO_AM_AUTO_OAUTH2_REFRESH = new MsgKey0Arg("info-am-auto-oauth2-refresh");
   /** Takes no arguments. The text begins "All Access Manager configuration is already up-to-date. No changes...". */
   public static final MsgKey0Arg INFO_AM_AUTO_OAUTH2_REFRESH_NO_CHANGES = new MsgKey0Arg(
         "info-am-auto-oauth2-refresh-no-changes");
   /** Takes no arguments. The text is "Configuration succeeded.". */
   public static final MsgKey0Arg INFO_AM_AUTO_OAUTH2_SUCCESS = new MsgKey0Arg("info-am-auto-oauth2-success");
   /** Takes no arguments. The text is "Insert Authentication Source". */
   public static final MsgKey0Arg INSERT_AUTH_SOURCE = new MsgKey0Arg("insert-auth-source");
   /** Takes no arguments. The text begins "Copies this authentication source and inserts the new...". */
   public static final MsgKey0Arg INSERT_AUTH_SOURCE_TOOLTIP = new MsgKey0Arg("insert-auth-source-tooltip");
   /** Takes no arguments. The text is "Insert Role Generator". */
   public static final MsgKey0Arg INSERT_ROLE_GENERATOR = new MsgKey0Arg("insert-role-generator");
   /** Takes no arguments. The text begins "Copies this role generator and inserts the new role generator...". */
   public static final MsgKey0Arg INSERT_ROLE_GENERATOR_TOOLTIP = new MsgKey0Arg("insert-role-generator-tooltip");
   /** Takes no arguments. The text begins "Invalid Sentinel digital signature cert file path, or file is not...". */
   public static final MsgKey0Arg INVALID_AUDIT_CERT_FILE_PATH = new MsgKey0Arg("invalid-audit-cert-file-path");
   /** Takes no arguments. The text begins "Invalid Sentinel digital signature key file path, or file is not...". */
   public static final MsgKey0Arg INVALID_AUDIT_KEY_FILE_PATH = new MsgKey0Arg("invalid-audit-key-file-path");
   /** Takes no arguments. The text begins "Invalid authorization configuration file path, or file is not...". */
   public static final MsgKey0Arg INVALID_AUTH_CONFIG_FILE_PATH = new MsgKey0Arg("invalid-auth-config-file-path");
   /** Three arguments, {0} to {2}. The text begins "{0}: ''{1}'' is not a naming attribute for LDAP container...". */
   public static final MsgKey3Arg INVALID_CONTAINER_NAMING_ATTR = new MsgKey3Arg("invalid-container-naming-attr");
   /** Two arguments, {0} and {1}. The text is "{0}: ''{1}'' is not a valid LDAP container class name.". */
   public static final MsgKey2Arg INVALID_CONTAINER_OBJECT_CLASS = new MsgKey2Arg("invalid-container-object-class");
   /** Takes no arguments. The text is "Invalid directoryService config.xml.". */
   public static final MsgKey0Arg INVALID_DIRECTORY_CONFIG = new MsgKey0Arg("invalid-directory-config");
   /** One argument, {0}. The text is "The value specified for parameter {0} does not reference a directory.". */
   public static final MsgKey1Arg INVALID_DIR_ERROR = new MsgKey1Arg("invalid-dir-error");
   /** One argument, {0}. The text begins "The value specified for parameter {0} does not reference a readable...". */
   public static final MsgKey1Arg INVALID_FILE_ERROR = new MsgKey1Arg("invalid-file-error");
   /** Takes no arguments. The text is "Invalid frameworkService config.xml.". */
   public static final MsgKey0Arg INVALID_FRAMEWORK_CONFIG = new MsgKey0Arg("invalid-framework-config");
   /** Takes no arguments. The text is "Invalid hibernate.cfg.xml.". */
   public static final MsgKey0Arg INVALID_HIBERNATE_CFG_XML = new MsgKey0Arg("invalid-hibernate-cfg-xml");
   /** Takes no arguments. The text is "There was an error attempting to contact the Ldap Host you entered". */
   public static final MsgKey0Arg INVALID_HOST_ERROR = new MsgKey0Arg("invalid-host-error");
   /** Takes no arguments. The text is "The Identity Vault administrator name, password, or both are incorrect.". */
   public static final MsgKey0Arg INVALID_IDENTITY_VAULT_CREDENTIALS = new MsgKey0Arg(
         "invalid-identity-vault-credentials");
   /** One argument, {0}. The text is "The value specified for parameter {0} is not a valid integer.". */
   public static final MsgKey1Arg INVALID_INTEGER_ERROR = new MsgKey1Arg("invalid-integer-error");
   /** Three arguments, {0} to {2}. The text is "The value specified for parameter {0} must be between {1} and {2}.". */
   public static final MsgKey3Arg INVALID_INTEGER_RANGE_ERR = new MsgKey3Arg("invalid-integer-range-err");
   /** Takes no arguments. The text is "Invalid JSON for role configuration property.". */
   public static final MsgKey0Arg INVALID_JSON = new MsgKey0Arg("invalid-json");
   /** One argument, {0}. The text is "{0}: Invalid JSON for user list.". */
   public static final MsgKey1Arg INVALID_JSON_USER_LIST = new MsgKey1Arg("invalid-json-user-list");
   /** Two arguments, {0} and {1}. The text is "The keystore referenced by parameter {0} could not be loaded: {1}". */
   public static final MsgKey2Arg INVALID_KEYSTORE_ERR = new MsgKey2Arg("invalid-keystore-err");
   /** Takes no arguments. The text is "Invalid keystore path, or keystore is not readable or writable.". */
   public static final MsgKey0Arg INVALID_KEYSTORE_PATH = new MsgKey0Arg("invalid-keystore-path");
   /** One argument, {0}. The text is "The value specified for parameter {0} is not a key alias in the keystore.". */
   public static final MsgKey1Arg INVALID_KEY_ALIAS_ERR = new MsgKey1Arg("invalid-key-alias-err");
   /** Two arguments, {0} and {1}. The text is "The key referenced by parameter {0} could not be loaded: {1}". */
   public static final MsgKey2Arg INVALID_KEY_ERR = new MsgKey2Arg("invalid-key-err");
   /** One argument, {0}. The text is "The key referenced by parameter {0} is not a private key.". */
   public static final MsgKey1Arg INVALID_KEY_TYPE_ERR = new MsgKey1Arg("invalid-key-type-err");
   /** One argument, {0}. The text begins "The value specified for parameter {0} does not reference a valid...". */
   public static final MsgKey1Arg INVALID_OBJECT_ERROR = new MsgKey1Arg("invalid-object-error");
   /** One argument, {0}. The text is "The password specified for parameter {0} is invalid.". */
   public static final MsgKey1Arg INVALID_PASSWORD_ERR = new MsgKey1Arg("invalid-password-err");
   /** Takes no arguments. The text is "PKCS12 key is not recognized or the supplied password is incorrect.". */
   public static final MsgKey0Arg INVALID_PKCS12_KEY = new MsgKey0Arg("invalid-pkcs12-key");
   /** Takes no arguments. The text is "PKCS8 private key is not recognized or the supplied password is incorrect.". */
   public static final MsgKey0Arg INVALID_PKCS8_KEY = new MsgKey0Arg("invalid-pkcs8-key");
   /** Takes no arguments. The text is "Invalid RbpmAuthService config.xml.". */
   public static final MsgKey0Arg INVALID_RBPM_CONFIG = new MsgKey0Arg("invalid-rbpm-config");
   /** Takes no arguments. The text is "Invalid roleService config.xml.". */
   public static final MsgKey0Arg INVALID_ROLE_CONFIG = new MsgKey0Arg("invalid-role-config");
   /** Takes no arguments. The text is "Invalid SECURITYPERMISSIONS.xml.". */
   public static final MsgKey0Arg INVALID_SECURE_DATALOAD = new MsgKey0Arg("invalid-secure-dataload");
   /** Takes no arguments. The text is "Invalid Selection.". */
   public static final MsgKey0Arg INVALID_SELECTION = new MsgKey0Arg("invalid-selection");
   /** Two arguments, {0} and {1}. The text is "{0}: User DN ''{1}'' not found in directory.". */
   public static final MsgKey2Arg INVALID_USER_DN = new MsgKey2Arg("invalid-user-dn");
   /** One argument, {0}. The text is "{0} is invalid.". */
   public static final MsgKey1Arg INVALID_VALUE = new MsgKey1Arg("invalid-value");
   /** Two arguments, {0} and {1}. The text is "The value specified for parameter {0} must be one of {1}.". */
   public static final MsgKey2Arg INVALID_VALUE_ERR = new MsgKey2Arg("invalid-value-err");
   /** Takes no arguments. The text is "Invalid web.xml.". */
   public static final MsgKey0Arg INVALID_WEB_XML = new MsgKey0Arg("invalid-web-xml");
   /** Takes no arguments. The text is "?". */
   public static final MsgKey0Arg INVOKE_CONSOLE_LDAP_SELECTOR = new MsgKey0Arg("invoke-console-ldap-selector");
   /** Takes no arguments. The text is "Stop JBoss". */
   public static final MsgKey0Arg JBOSS_TITLE = new MsgKey0Arg("jboss-title");
   /** Takes no arguments. The text is "Keystore Type JKS". */
   public static final MsgKey0Arg JKS = new MsgKey0Arg("jks");
   /** Takes no arguments. The text is "Choose JKS if using JKS Keystore Type". */
   public static final MsgKey0Arg JKS_TIP = new MsgKey0Arg("jks-tip");
   /** Takes no arguments. The text is "Retain". */
   public static final MsgKey0Arg KEEP = new MsgKey0Arg("keep");
   /** Takes no arguments. The text is "Keystore Field Is Empty.". */
   public static final MsgKey0Arg KEYSTORE = new MsgKey0Arg("keystore");
   /** Takes no arguments. The text is "One file, one key pair". */
   public static final MsgKey0Arg KEYSTORE_CARDINALITY_1_1 = new MsgKey0Arg("keystore-cardinality-1-1");
   /** Takes no arguments. The text is "One file, multiple key pairs". */
   public static final MsgKey0Arg KEYSTORE_CARDINALITY_1_N = new MsgKey0Arg("keystore-cardinality-1-n");
   /** Takes no arguments. The text is "Multiple files". */
   public static final MsgKey0Arg KEYSTORE_CARDINALITY_N_1 = new MsgKey0Arg("keystore-cardinality-n-1");
   /** Takes no arguments. The text is "Keystore Error". */
   public static final MsgKey0Arg KEYSTORE_ERR = new MsgKey0Arg("keystore-err");
   /** Takes no arguments. The text is "The keystore path or password is incorrect.". */
   public static final MsgKey0Arg KEYSTORE_PROBLEM = new MsgKey0Arg("keystore-problem");
   /** Takes no arguments. The text is "Keystore passwords do not match.". */
   public static final MsgKey0Arg KEYSTORE_PWD = new MsgKey0Arg("keystore-pwd");
   /** Takes no arguments. The text begins "Error Exporting Certificate From the Identity Vault And Importing...". */
   public static final MsgKey0Arg KEYSTORE_SAVE_ERR = new MsgKey0Arg("keystore-save-err");
   /** Takes no arguments. The text is "Select keystore". */
   public static final MsgKey0Arg KEYSTORE_SELECT_TIP = new MsgKey0Arg("keystore-select-tip");
   /** Takes no arguments. The text is "JCEKS". */
   public static final MsgKey0Arg KEYSTORE_TYPE_JCEKS = new MsgKey0Arg("keystore-type-jceks");
   /** Takes no arguments. The text is "JKS". */
   public static final MsgKey0Arg KEYSTORE_TYPE_JKS = new MsgKey0Arg("keystore-type-jks");
   /** Takes no arguments. The text is "Other". */
   public static final MsgKey0Arg KEYSTORE_TYPE_OTHER = new MsgKey0Arg("keystore-type-other");
   /** Takes no arguments. The text is "PKCS12". */
   public static final MsgKey0Arg KEYSTORE_TYPE_PKCS12 = new MsgKey0Arg("keystore-type-pkcs12");
   /** Takes no arguments. The text is "LDAP connection testing/key store updating...Done.". */
   public static final MsgKey0Arg KEYSTORE_UPDATE = new MsgKey0Arg("keystore-update");
   /** Takes no arguments. The text is "Access Manager Configuration". */
   public static final MsgKey0Arg LABEL_AM_OAUTH_PROGRESS = new MsgKey0Arg("label-am-oauth-progress");
   /** Takes no arguments. The text is "LDAP Administrator Error". */
   public static final MsgKey0Arg LDAP_ADMIN_ERR = new MsgKey0Arg("ldap-admin-err");
   /** Takes no arguments. The text is "LDAP Administrator entered is not valid.". */
   public static final MsgKey0Arg LDAP_ADMIN_ERR_MSG = new MsgKey0Arg("ldap-admin-err-msg");
   /** Takes no arguments. The text is "Identity Vault administrator, e.g. cn=admin,o=your_organization". */
   public static final MsgKey0Arg LDAP_ADMIN_TIP = new MsgKey0Arg("ldap-admin-tip");
   /** Takes no arguments. The text is "LDAP Directory". */
   public static final MsgKey0Arg LDAP_AUTH_SRC = new MsgKey0Arg("ldap-auth-src");
   /** Takes no arguments. The text is "LDAP connection has been closed". */
   public static final MsgKey0Arg LDAP_CONNECTION_CLOSED = new MsgKey0Arg("ldap-connection-closed");
   /** Takes no arguments. The text is "LDAP connection is not established based on the information you entered.". */
   public static final MsgKey0Arg LDAP_CONNECTION_ERR = new MsgKey0Arg("ldap-connection-err");
   /** Takes no arguments. The text is "LDAP DN". */
   public static final MsgKey0Arg LDAP_DN_TYPE = new MsgKey0Arg("ldap-dn-type");
   /** Takes no arguments. The text is "LDAP Error". */
   public static final MsgKey0Arg LDAP_ERR = new MsgKey0Arg("ldap-err");
   /** Two arguments, {0} and {1}. The text is "{0}: LDAP error occurred while validating users: {1}.". */
   public static final MsgKey2Arg LDAP_ERROR_VALIDATING_USERS = new MsgKey2Arg("ldap-error-validating-users");
   /** Three arguments, {0} to {2}. The text is "{0}: LDAP error occurred while validating user DN ''{1}'': {2}.". */
   public static final MsgKey3Arg LDAP_ERROR_VALIDATING_USER_DN = new MsgKey3Arg("ldap-error-validating-user-dn");
   /** Takes no arguments. The text is "LDAP error occurred when validating container field.". */
   public static final MsgKey0Arg LDAP_ERR_MSG = new MsgKey0Arg("ldap-err-msg");
   /** Takes no arguments. The text is "Select guest user". */
   public static final MsgKey0Arg LDAP_GUEST_SELECT_TIP = new MsgKey0Arg("ldap-guest-select-tip");
   /** Takes no arguments. The text is "Invalid host, make sure host is reachable and does not contain port.". */
   public static final MsgKey0Arg LDAP_HOST_ERR = new MsgKey0Arg("ldap-host-err");
   /** Takes no arguments. The text is "Identity Vault host_name or IP, e.g. myServerName". */
   public static final MsgKey0Arg LDAP_HOST_TIP = new MsgKey0Arg("ldap-host-tip");
   /** Takes no arguments. The text is "Identity Vault Settings". */
   public static final MsgKey0Arg LDAP_IDENTITY = new MsgKey0Arg("ldap-identity");
   /** Takes no arguments. The text is "LDAP Object Screen Error". */
   public static final MsgKey0Arg LDAP_OBJ_ERR = new MsgKey0Arg("ldap-obj-err");
   /** Takes no arguments. The text is "LDAP Object Selector". */
   public static final MsgKey0Arg LDAP_OBJ_SELECT = new MsgKey0Arg("ldap-obj-select");
   /** Takes no arguments. The text begins "LDAP Host, LDAP Non-Secure Port, LDAP Secure Port, LDAP...". */
   public static final MsgKey0Arg LDAP_OBJ_START_ERR1 = new MsgKey0Arg("ldap-obj-start-err1");
   /** Takes no arguments. The text begins "Error Occurred When Starting LDAP Object Selection Screen...". */
   public static final MsgKey0Arg LDAP_OBJ_START_ERR2 = new MsgKey0Arg("ldap-obj-start-err2");
   /** Takes no arguments. The text begins "Could not connect to the specified Identity Vault. Verify the...". */
   public static final MsgKey0Arg LDAP_OBJ_START_ERR3 = new MsgKey0Arg("ldap-obj-start-err3");
   /** Two arguments, {0} and {1}. The text is "{0} password is not correct for {1}.". */
   public static final MsgKey2Arg LDAP_PASSWORD_ERR = new MsgKey2Arg("ldap-password-err");
   /** Takes no arguments. The text is "DN of LDAP server admin". */
   public static final MsgKey0Arg LDAP_SERVER_ADMIN_DN = new MsgKey0Arg("ldap-server-admin-dn");
   /** Takes no arguments. The text is "Password of LDAP server admin". */
   public static final MsgKey0Arg LDAP_SERVER_ADMIN_PASSWORD = new MsgKey0Arg("ldap-server-admin-password");
   /** One argument, {0}. The text is "LDAP server at {0}". */
   public static final MsgKey1Arg LDAP_SERVER_CERTIFICATE = new MsgKey1Arg("ldap-server-certificate");
   /** Takes no arguments. The text is "LDAP server host name". */
   public static final MsgKey0Arg LDAP_SERVER_NAME = new MsgKey0Arg("ldap-server-name");
   /** Takes no arguments. The text is "LDAP server non-secure port". */
   public static final MsgKey0Arg LDAP_SERVER_NON_SECURE_PORT = new MsgKey0Arg("ldap-server-non-secure-port");
   /** Takes no arguments. The text is "LDAP server secure port". */
   public static final MsgKey0Arg LDAP_SERVER_SECURE_PORT = new MsgKey0Arg("ldap-server-secure-port");
   /** Takes no arguments. The text is "Locale". */
   public static final MsgKey0Arg LOCALE = new MsgKey0Arg("locale");
   /** Takes no arguments. The text is "Locale identifier (e.g., "en" or "zh").". */
   public static final MsgKey0Arg LOCALE_TIP = new MsgKey0Arg("locale-tip");
   /** Takes no arguments. The text is "Select a user application administrator". */
   public static final MsgKey0Arg LOCKSMITH_SELECT_TIP = new MsgKey0Arg("locksmith-select-tip");
   /** Two arguments, {0} and {1}. The text is "Adding server index for {0} to {1}". */
   public static final MsgKey2Arg LOG_ADDING_SERVER_INDEX = new MsgKey2Arg("log-adding-server-index");
   /** Takes no arguments. The text is "Please contact Customer Support". */
   public static final MsgKey0Arg LOG_CONTACT_CUSTOMER_SUPPORT = new MsgKey0Arg("log-contact-customer-support");
   /** One argument, {0}. The text is "Creating indexes on {0}". */
   public static final MsgKey1Arg LOG_CREATING_INDEXES = new MsgKey1Arg("log-creating-indexes");
   /** One argument, {0}. The text is "Error changing permissions on {0}". */
   public static final MsgKey1Arg LOG_ERROR_CHMOD = new MsgKey1Arg("log-error-chmod");
   /** One argument, {0}. The text is "Error creating directory {0}". */
   public static final MsgKey1Arg LOG_ERROR_CREATING_DIRECTORY = new MsgKey1Arg("log-error-creating-directory");
   /** One argument, {0}. The text is "User interface definition file not found: {0}". */
   public static final MsgKey1Arg LOG_ERROR_DEF_FILE_NOT_FOUND = new MsgKey1Arg("log-error-def-file-not-found");
   /** One argument, {0}. The text is "Error removing directory {0}". */
   public static final MsgKey1Arg LOG_ERROR_DELETING_DIR = new MsgKey1Arg("log-error-deleting-dir");
   /** One argument, {0}. The text is "Error removing file {0}". */
   public static final MsgKey1Arg LOG_ERROR_DELETING_FILE = new MsgKey1Arg("log-error-deleting-file");
   /** One argument, {0}. The text is "Error exporting certificate to file {0}". */
   public static final MsgKey1Arg LOG_ERROR_EXPORTING_CERTIFICATE_TO_FILE = new MsgKey1Arg(
         "log-error-exporting-certificate-to-file");
   /** One argument, {0}. The text is "Error instantiating factory object for web container specific behavior: {0}". */
   public static final MsgKey1Arg LOG_ERROR_INSTANTIATING_CONTAINER_FACTORY = new MsgKey1Arg(
         "log-error-instantiating-container-factory");
   /** One argument, {0}. The text is "Error instantiating executor for {0}". */
   public static final MsgKey1Arg LOG_ERROR_INSTANTIATING_EXECUTOR = new MsgKey1Arg("log-error-instantiating-executor");
   /** One argument, {0}. The text is "Error instantiating validator for {0}". */
   public static final MsgKey1Arg LOG_ERROR_INSTANTIATING_VALIDATOR = new MsgKey1Arg(
         "log-error-instantiating-validator");
   /** One argument, {0}. The text is "Error loading current configuration: {0}". */
   public static final MsgKey1Arg LOG_ERROR_LOADING_CONFIGURATION = new MsgKey1Arg("log-error-loading-configuration");
   /** One argument, {0}. The text is "Error loading user interface definition: {0}". */
   public static final MsgKey1Arg LOG_ERROR_LOADING_DEFINITIONS = new MsgKey1Arg("log-error-loading-definitions");
   /** One argument, {0}. The text begins "Unable to create the default configuration for merging...". */
   public static final MsgKey1Arg LOG_ERROR_MERGING_CONFIGURATION = new MsgKey1Arg("log-error-merging-configuration");
   /** Two arguments, {0} and {1}. The text begins "Unable to create default configuration property {0} in...". */
   public static final MsgKey2Arg LOG_ERROR_MERGING_CONFIGURATION_PROPERTY = new MsgKey2Arg(
         "log-error-merging-configuration-property");
   /** One argument, {0}. The text is "Error reading driver configuration from {0}. Unable to update context name.". */
   public static final MsgKey1Arg LOG_ERROR_READING_DRIVER_CONFIG = new MsgKey1Arg("log-error-reading-driver-config");
   /** Two arguments, {0} and {1}. The text is "Error renaming file from {0} to {1}". */
   public static final MsgKey2Arg LOG_ERROR_RENAMING_FILE = new MsgKey2Arg("log-error-renaming-file");
   /** Takes no arguments. The text begins "An error occurred apply configuration values from silent install...". */
   public static final MsgKey0Arg LOG_ERROR_SAVING_SILENT_INSTALL = new MsgKey0Arg("log-error-saving-silent-install");
   /** One argument, {0}. The text is "Error starting {0}". */
   public static final MsgKey1Arg LOG_ERROR_STARTING_DRIVER = new MsgKey1Arg("log-error-starting-driver");
   /** One argument, {0}. The text is "JBoss Deployment Scanner not started because of error: {0}". */
   public static final MsgKey1Arg LOG_ERROR_STARTING_JBOSS = new MsgKey1Arg("log-error-starting-jboss");
   /** One argument, {0}. The text is "Error stopping {0}". */
   public static final MsgKey1Arg LOG_ERROR_STOPPING_DRIVER = new MsgKey1Arg("log-error-stopping-driver");
   /** Takes no arguments. The text begins "JBoss Deployment Scanner not stopped. Either JBoss is not running...". */
   public static final MsgKey0Arg LOG_ERROR_STOPPING_JBOSS = new MsgKey0Arg("log-error-stopping-jboss");
   /** One argument, {0}. The text is "Error updating context name in the configuration for {0}". */
   public static final MsgKey1Arg LOG_ERROR_UPDATING_CONTEXT_NAME_IN_DN = new MsgKey1Arg(
         "log-error-updating-context-name-in-dn");
   /** One argument, {0}. The text is "Error updating file {0}". */
   public static final MsgKey1Arg LOG_ERROR_UPDATING_FILE = new MsgKey1Arg("log-error-updating-file");
   /** Takes no arguments. The text is "Error updating RBPM context name". */
   public static final MsgKey0Arg LOG_ERROR_UPDATING_RBPM_CONTEXT = new MsgKey0Arg("log-error-updating-rbpm-context");
   /** One argument, {0}. The text is "Error writing to configuration properties file {0}". */
   public static final MsgKey1Arg LOG_ERROR_WRITING_SILENT_FILE = new MsgKey1Arg("log-error-writing-silent-file");
   /** One argument, {0}. The text is "The indexes were successfully added to {0}". */
   public static final MsgKey1Arg LOG_INDEXES_ADDED = new MsgKey1Arg("log-indexes-added");
   /** One argument, {0}. The text is "The indexes were successfully removed from {0}". */
   public static final MsgKey1Arg LOG_INDEXES_REMOVED = new MsgKey1Arg("log-indexes-removed");
   /** One argument, {0}. The text begins "The index changes will become active when server {0} is restarted...". */
   public static final MsgKey1Arg LOG_INDEXES_WILL_BECOME_ACTIVE = new MsgKey1Arg("log-indexes-will-become-active");
   /** One argument, {0}. The text is ""Forgot Password" external .war file {0} not found". */
   public static final MsgKey1Arg LOG_MISSING_EXT_PWD_WAR = new MsgKey1Arg("log-missing-ext-pwd-war");
   /** One argument, {0}. The text is "Finished updating RBPM context name in driver {0}". */
   public static final MsgKey1Arg LOG_MSG_CONTEXT_UPDATE_SUCCESSFUL = new MsgKey1Arg(
         "log-msg-context-update-successful");
   /** One argument, {0}. The text is "Starting driver {0}". */
   public static final MsgKey1Arg LOG_MSG_STARTING_DRIVER = new MsgKey1Arg("log-msg-starting-driver");
   /** One argument, {0}. The text is "Stopping driver {0}". */
   public static final MsgKey1Arg LOG_MSG_STOPPING_DRIVER = new MsgKey1Arg("log-msg-stopping-driver");
   /** Three arguments, {0} to {2}. The text is "Updating RBPM context name from {0} to {1} in driver {2}". */
   public static final MsgKey3Arg LOG_MSG_UPDATING_DRIVER_CONTEXT = new MsgKey3Arg("log-msg-updating-driver-context");
   /** One argument, {0}. The text is "Removing indexes from {0}". */
   public static final MsgKey1Arg LOG_REMOVING_INDEXES = new MsgKey1Arg("log-removing-indexes");
   /** Two arguments, {0} and {1}. The text is "Removing server index for {0} from {1}". */
   public static final MsgKey2Arg LOG_REMOVING_SERVER_INDEX = new MsgKey2Arg("log-removing-server-index");
   /** Takes no arguments. The text is "Please restart JBoss manually". */
   public static final MsgKey0Arg LOG_RESTART_JBOSS = new MsgKey0Arg("log-restart-jboss");
   /** Takes no arguments. The text begins "Configuration has been updated. Please run configupdate to verify...". */
   public static final MsgKey0Arg LOG_SILENT_INSTALL_COMPLETE = new MsgKey0Arg("log-silent-install-complete");
   /** One argument, {0}. The text begins "Configuration values from silent install file {0} accepted; saving...". */
   public static final MsgKey1Arg LOG_SILENT_INSTALL_VALUES_READ = new MsgKey1Arg("log-silent-install-values-read");
   /** Takes no arguments. The text is "Starting JBoss Deployment Scanner". */
   public static final MsgKey0Arg LOG_STARTING_JBOSS = new MsgKey0Arg("log-starting-jboss");
   /** Takes no arguments. The text is "Stopping JBoss Deployment Scanner". */
   public static final MsgKey0Arg LOG_STOPPING_JBOSS = new MsgKey0Arg("log-stopping-jboss");
   /** Takes no arguments. The text is "Please stop and restart JBoss before continuing". */
   public static final MsgKey0Arg LOG_STOP_RESTART_JBOSS = new MsgKey0Arg("log-stop-restart-jboss");
   /** One argument, {0}. The text is "Updating "Forgot Password" external .war file {0}". */
   public static final MsgKey1Arg LOG_UPDATING_EXT_PWD_WAR = new MsgKey1Arg("log-updating-ext-pwd-war");
   /** One argument, {0}. The text is "Updating {0}". */
   public static final MsgKey1Arg LOG_UPDATING_WAR_FILE = new MsgKey1Arg("log-updating-war-file");
   /** Takes no arguments. The text is "Unable to create SAML Trusted Root objects.". */
   public static final MsgKey0Arg LOG_WARNING_NO_NPKI = new MsgKey0Arg("log-warning-no-npki");
   /** Takes no arguments. The text begins "Unable to read or write Notification SMTP server account password...". */
   public static final MsgKey0Arg LOG_WARNING_NO_SECRET_STORE = new MsgKey0Arg("log-warning-no-secret-store");
   /** Takes no arguments. The text is "Mapped Role". */
   public static final MsgKey0Arg MAPPED_ROLE = new MsgKey0Arg("mapped-role");
   /** Takes no arguments. The text is "Mapped Roles". */
   public static final MsgKey0Arg MAPPED_ROLES = new MsgKey0Arg("mapped-roles");
   /** Takes no arguments. The text is "Enter master keystore password". */
   public static final MsgKey0Arg MASTER_PASSWORD_ENTER = new MsgKey0Arg("master-password-enter");
   /** Takes no arguments. The text is ")". */
   public static final MsgKey0Arg MENU_NUMBER_SEPARATOR = new MsgKey0Arg("menu-number-separator");
   /** Takes no arguments. The text is "=&gt;". */
   public static final MsgKey0Arg MENU_PROMPT_SEPARATOR = new MsgKey0Arg("menu-prompt-separator");
   /** Takes no arguments. The text is "Identity Vault User Identity". */
   public static final MsgKey0Arg META_IDENTITY = new MsgKey0Arg("meta-identity");
   /** One argument, {0}. The text is "Properties needed to connect to LDAP server are missing: {0}". */
   public static final MsgKey1Arg MISSING_CONFIGURATION_PROPERTIES = new MsgKey1Arg("missing-configuration-properties");
   /** Takes no arguments. The text is "Missing one or more required Identity Vault connection properties.". */
   public static final MsgKey0Arg MISSING_IDENTITY_VAULT_CONNECTION_VALUES = new MsgKey0Arg(
         "missing-identity-vault-connection-values");
   /** Takes no arguments. The text is "Modify Locale". */
   public static final MsgKey0Arg MODIFY_LOCALE = new MsgKey0Arg("modify-locale");
   /** Takes no arguments. The text is "Show more entries". */
   public static final MsgKey0Arg MORE_ITEMS_LABEL = new MsgKey0Arg("more-items-label");
   /** One argument, {0}. The text begins "Unable to connect to the following servers: {0} This indicates that...". */
   public static final MsgKey1Arg MSG_APP_TRUSTSTORE_CONNECT_ERROR = new MsgKey1Arg("msg-app-truststore-connect-error");
   /** One argument, {0}. The text begins "You rejected the certificates for the following endpoints: {0} This...". */
   public static final MsgKey1Arg MSG_APP_TRUSTSTORE_REJECTED_CERTS = new MsgKey1Arg(
         "msg-app-truststore-rejected-certs");
   /** One argument, {0}. The text begins "Unexpected errors occurred while attempting to connect to the...". */
   public static final MsgKey1Arg MSG_APP_TRUSTSTORE_UNEXPECTED_ERRORS = new MsgKey1Arg(
         "msg-app-truststore-unexpected-errors");
   /** Takes no arguments. The text is "Multiple report admin role objects found in the directory.". */
   public static final MsgKey0Arg MULTIPLE_REPORT_ADMIN_ROLES = new MsgKey0Arg("multiple-report-admin-roles");
   /** One argument, {0}. The text is "{0} must be an XML document.". */
   public static final MsgKey1Arg MUST_BE_XML = new MsgKey1Arg("must-be-xml");
   /** Two arguments, {0} and {1}. The text is "{0} must match the regular expression "{1}".". */
   public static final MsgKey2Arg MUST_MATCH_PATTERN = new MsgKey2Arg("must-match-pattern");
   /** Three arguments, {0} to {2}. The text begins "{0}: An error occurred while attempting to create the new...". */
   public static final MsgKey3Arg NAAF_CREATE_ENDPOINT_ERR = new MsgKey3Arg("naaf-create-endpoint-err");
   /** Two arguments, {0} and {1}. The text begins "{0}: An Advanced Authentication endpoint with the name {1}...". */
   public static final MsgKey2Arg NAAF_ENDPOINT_EXISTS = new MsgKey2Arg("naaf-endpoint-exists");
   /** Takes no arguments. The text is "Equal". */
   public static final MsgKey0Arg NAAF_LOAD_EQUAL = new MsgKey0Arg("naaf-load-equal");
   /** One argument, {0}. The text is "{0}%". */
   public static final MsgKey1Arg NAAF_LOAD_PERCENT = new MsgKey1Arg("naaf-load-percent");
   /** One argument, {0}. The text is "Advanced Authentication server at {0}". */
   public static final MsgKey1Arg NAAF_SERVER_CERTIFICATE = new MsgKey1Arg("naaf-server-certificate");
   /** Takes no arguments. The text is an HTML column header, "Connect Timeout". */
   public static final MsgKey0Arg NAAF_SERVER_CONNECT_TIMEOUT_HEADER = new MsgKey0Arg(
         "naaf-server-connect-timeout-header");
   /** Three arguments, {0} to {2}. The text begins "{0}: An error occurred attempting to connect to the...". */
   public static final MsgKey3Arg NAAF_SERVER_ERROR_CONNECTION_PERMANENT = new MsgKey3Arg(
         "naaf-server-error-connection-permanent");
   /** Three arguments, {0} to {2}. The text begins "{0}: A transient error occurred attempting to connect to...". */
   public static final MsgKey3Arg NAAF_SERVER_ERROR_CONNECTION_TRANSIENT = new MsgKey3Arg(
         "naaf-server-error-connection-transient");
   /** Takes no arguments. The text is "At least one Advanced Authentication server must be specified.". */
   public static final MsgKey0Arg NAAF_SERVER_ERROR_EMPTY = new MsgKey0Arg("naaf-server-error-empty");
   /** Takes no arguments. The text is "Missing Advanced Authentication server hostname or address.". */
   public static final MsgKey0Arg NAAF_SERVER_ERROR_MISSING_HOST = new MsgKey0Arg("naaf-server-error-missing-host");
   /** Takes no arguments. The text is "Enter host name or address". */
   public static final MsgKey0Arg NAAF_SERVER_HINT = new MsgKey0Arg("naaf-server-hint");
   /** Takes no arguments. The text is an HTML column header, "Host Name or IP Address". */
   public static final MsgKey0Arg NAAF_SERVER_HOST_HEADER = new MsgKey0Arg("naaf-server-host-header");
   /** Takes no arguments. The text is an HTML column header, "Percent Load". */
   public static final MsgKey0Arg NAAF_SERVER_LOAD_HEADER = new MsgKey0Arg("naaf-server-load-header");
   /** Takes no arguments. The text is an HTML column header, "TCP Port". */
   public static final MsgKey0Arg NAAF_SERVER_PORT_HEADER = new MsgKey0Arg("naaf-server-port-header");
   /** Takes no arguments. The text is an HTML column header, "Read Timeout". */
   public static final MsgKey0Arg NAAF_SERVER_READ_TIMEOUT_HEADER = new MsgKey0Arg("naaf-server-read-timeout-header");
   /** One argument, {0}. The text is "Up to {0}". */
   public static final MsgKey1Arg NAVIGATE_UP_CONSOLE = new MsgKey1Arg("navigate-up-console");
   /** Takes no arguments. The text is "Negate". */
   public static final MsgKey0Arg NEGATE = new MsgKey0Arg("negate");
   /** Takes no arguments. The text is "Add a new locale". */
   public static final MsgKey0Arg NEW_LOCALE = new MsgKey0Arg("new-locale");
   /** Takes no arguments. The text is "Add a new Container Object". */
   public static final MsgKey0Arg NEW_OBJ = new MsgKey0Arg("new-obj");
   /** Takes no arguments. The text is "Next". */
   public static final MsgKey0Arg NEXT = new MsgKey0Arg("next");
   /** Takes no arguments. The text is "Next in chain". */
   public static final MsgKey0Arg NEXT_CERT = new MsgKey0Arg("next-cert");
   /** Takes no arguments. The text is "No". */
   public static final MsgKey0Arg NO = new MsgKey0Arg("no");
   /** Takes no arguments. The text is "Notification SMTP Email Error". */
   public static final MsgKey0Arg NOTF_SMTP_EMAIL_ERR = new MsgKey0Arg("notf-smtp-email-err");
   /** Takes no arguments. The text is "Notification SMTP Email From is empty or invalid.". */
   public static final MsgKey0Arg NOTF_SMTP_EMAIL_ERR_MSG = new MsgKey0Arg("notf-smtp-email-err-msg");
   /** Takes no arguments. The text is "Notification SMTP Host Error". */
   public static final MsgKey0Arg NOTF_SMTP_HOST_ERR = new MsgKey0Arg("notf-smtp-host-err");
   /** Takes no arguments. The text is "Notification SMTP Email Host is empty.". */
   public static final MsgKey0Arg NOTF_SMTP_HOST_ERR_MSG = new MsgKey0Arg("notf-smtp-host-err-msg");
   /** Two arguments, {0} and {1}. The text is "Context name has been changed from {0} to {1}.". */
   public static final MsgKey2Arg NOTIFICATION_CONTEXT_CHANGED = new MsgKey2Arg("notification-context-changed");
   /** Takes no arguments. The text begins "Unable to read from the Identity Vault various configuration...". */
   public static final MsgKey0Arg NOTIFICATION_IDV_PROPERTIES_NOT_READ = new MsgKey0Arg(
         "notification-idv-properties-not-read");
   /** Takes no arguments. The text is "Please restart the driver manually.". */
   public static final MsgKey0Arg NOTIFY_ACTION_RESTART_DRIVER = new MsgKey0Arg("notify-action-restart-driver");
   /** One argument, {0}. The text is "Driver {0} failed to restart or did not do so in a timely fashion.". */
   public static final MsgKey1Arg NOTIFY_ERROR_RESTARTING_DRIVER = new MsgKey1Arg("notify-error-restarting-driver");
   /** Takes no arguments. The text is "The SMTP server that will be used for email notification". */
   public static final MsgKey0Arg NOTIFY_SMTP_EMAIL_FROM_TIP = new MsgKey0Arg("notify-smtp-email-from-tip");
   /** Takes no arguments. The text begins "Location of Email Notification image ex...". */
   public static final MsgKey0Arg NOTIFY_SMTP_EMAIL_IMAGE_TIP = new MsgKey0Arg("notify-smtp-email-image-tip");
   /** Takes no arguments. The text is "Not specified". */
   public static final MsgKey0Arg NOT_SPECIFIED = new MsgKey0Arg("not-specified");
   /** Takes no arguments. The text is "Warning: The SMTP host entered is not reachable.". */
   public static final MsgKey0Arg NO_EMAIL_SERVER_ERR = new MsgKey0Arg("no-email-server-err");
   /** Takes no arguments. The text is "No route to host.". */
   public static final MsgKey0Arg NO_ROUTE_TO_HOST = new MsgKey0Arg("no-route-to-host");
   /** Takes no arguments. The text is "OAuth client ID". */
   public static final MsgKey0Arg OAUTH_CLIENT_ID = new MsgKey0Arg("oauth-client-id");
   /** Takes no arguments. The text is "The value used by the OAuth client to identify itself to the OAuth server.". */
   public static final MsgKey0Arg OAUTH_CLIENT_ID_DESC = new MsgKey0Arg("oauth-client-id-desc");
   /** Takes no arguments. The text is "OAuth redirect URI". */
   public static final MsgKey0Arg OAUTH_CLIENT_REDIRECT_URI = new MsgKey0Arg("oauth-client-redirect-uri");
   /** Takes no arguments. The text begins "The URL used by the OAuth provider to redirect the browser back to...". */
   public static final MsgKey0Arg OAUTH_CLIENT_REDIRECT_URI_DESC = new MsgKey0Arg("oauth-client-redirect-uri-desc");
   /** Takes no arguments. The text is "OAuth client response types". */
   public static final MsgKey0Arg OAUTH_CLIENT_RESPONSE_TYPES = new MsgKey0Arg("oauth-client-response-types");
   /** Takes no arguments. The text begins "A comma-separated list of OAuth response types for which the...". */
   public static final MsgKey0Arg OAUTH_CLIENT_RESPONSE_TYPES_DESC = new MsgKey0Arg("oauth-client-response-types-desc");
   /** Takes no arguments. The text is "OAuth client secret". */
   public static final MsgKey0Arg OAUTH_CLIENT_SECRET = new MsgKey0Arg("oauth-client-secret");
   /** Takes no arguments. The text begins "The shared secret used by the OAuth client to authenticate itself...". */
   public static final MsgKey0Arg OAUTH_CLIENT_SECRET_DESC = new MsgKey0Arg("oauth-client-secret-desc");
   /** Takes no arguments. The text begins "OCSP access point URI: If the client installation uses the On-Line...". */
   public static final MsgKey0Arg OCSP_URI_TIP = new MsgKey0Arg("ocsp-uri-tip");
   /** Takes no arguments. The text is "OK". */
   public static final MsgKey0Arg OK = new MsgKey0Arg("ok");
   /** Takes no arguments. The text is "Value". */
   public static final MsgKey0Arg OSP_EXP_CONSTANT_VALUE = new MsgKey0Arg("osp-exp-constant-value");
   /** Takes no arguments. The text is "Expression". */
   public static final MsgKey0Arg OSP_EXP_EXPRESSION_LABEL = new MsgKey0Arg("osp-exp-expression-label");
   /** Takes no arguments. The text is "New". */
   public static final MsgKey0Arg OSP_EXP_PLACEHOLDER_LABEL = new MsgKey0Arg("osp-exp-placeholder-label");
   /** Takes no arguments. The text is "Request". */
   public static final MsgKey0Arg OSP_EXP_REQUEST_ATTR = new MsgKey0Arg("osp-exp-request-attr");
   /** Takes no arguments. The text is "User". */
   public static final MsgKey0Arg OSP_EXP_USER_ATTR = new MsgKey0Arg("osp-exp-user-attr");
   /** Takes no arguments. The text is "Keystore Type PKCS12". */
   public static final MsgKey0Arg PKCS12 = new MsgKey0Arg("pkcs12");
   /** Takes no arguments. The text is "Choose PKCS12 if using PKCS12 Keystore type". */
   public static final MsgKey0Arg PKCS12_TIP = new MsgKey0Arg("pkcs12-tip");
   /** Takes no arguments. The text is "PRD Administrator Error.". */
   public static final MsgKey0Arg PRD_ADMIN_ERR = new MsgKey0Arg("prd-admin-err");
   /** Takes no arguments. The text is "PRD Administrator entered is not valid.". */
   public static final MsgKey0Arg PRD_ADMIN_ERR_MSG = new MsgKey0Arg("prd-admin-err-msg");
   /** Takes no arguments. The text is "PRD Security Administrator". */
   public static final MsgKey0Arg PRD_ADMIN_TIP = new MsgKey0Arg("prd-admin-tip");
   /** Takes no arguments. The text is "Previous in chain". */
   public static final MsgKey0Arg PREV_CERT = new MsgKey0Arg("prev-cert");
   /** Takes no arguments. The text is "Private keystore passwords do not match.". */
   public static final MsgKey0Arg PRIVATE_KEYSTORE_PWD = new MsgKey0Arg("private-keystore-pwd");
   /** Takes no arguments. The text is "Select private key keystore". */
   public static final MsgKey0Arg PRIVATE_KEYSTORE_SELECT_TIP = new MsgKey0Arg("private-keystore-select-tip");
   /** Takes no arguments. The text is "Private Key Alias". */
   public static final MsgKey0Arg PRIVATE_KEY_ALIAS = new MsgKey0Arg("private-key-alias");
   /** Takes no arguments. The text is "The alias of the private key, default is "novellIDMUserApp"". */
   public static final MsgKey0Arg PRIVATE_KEY_ALIAS_TIP = new MsgKey0Arg("private-key-alias-tip");
   /** Takes no arguments. The text is "Private Key Password". */
   public static final MsgKey0Arg PRIVATE_KEY_PASSWORD = new MsgKey0Arg("private-key-password");
   /** Takes no arguments. The text is "Private key passwords do not match.". */
   public static final MsgKey0Arg PRIVATE_KEY_PWD = new MsgKey0Arg("private-key-pwd");
   /** Takes no arguments. The text is "Private Key Store". */
   public static final MsgKey0Arg PRIVATE_KEY_STORE = new MsgKey0Arg("private-key-store");
   /** Takes no arguments. The text is "Private Keystore Password". */
   public static final MsgKey0Arg PRIVATE_STORE_PASSWORD = new MsgKey0Arg("private-store-password");
   /** Takes no arguments. The text is "Private Keystore Path". */
   public static final MsgKey0Arg PRIVATE_STORE_PATH = new MsgKey0Arg("private-store-path");
   /** Takes no arguments. The text is "The path of keystore, default is "JRE's jre/lib/security/cacerts"". */
   public static final MsgKey0Arg PRIVATE_STORE_PATH_TIP = new MsgKey0Arg("private-store-path-tip");
   /** Two arguments, {0} and {1}. The text is "{0}: ''{1}''". */
   public static final MsgKey2Arg PROPERTY_IDENTIFIER = new MsgKey2Arg("property-identifier");
   /** Takes no arguments. The text is "TCP". */
   public static final MsgKey0Arg PROTOCOL_TCP = new MsgKey0Arg("protocol-tcp");
   /** Takes no arguments. The text is "UDP". */
   public static final MsgKey0Arg PROTOCOL_UDP = new MsgKey0Arg("protocol-udp");
   /** Takes no arguments. The text is "User Application Driver Error". */
   public static final MsgKey0Arg PROVISION_CONTAINER_ERR = new MsgKey0Arg("provision-container-err");
   /** Takes no arguments. The text begins "User Application Driver entered is not valid or not a defined...". */
   public static final MsgKey0Arg PROVISION_CONTAINER_ERR_MSG = new MsgKey0Arg("provision-container-err-msg");
   /** Takes no arguments. The text is "Select provisioning driver". */
   public static final MsgKey0Arg PROVISION_DRIVER_SELECT_TIP = new MsgKey0Arg("provision-driver-select-tip");
   /** Takes no arguments. The text is "Provisioning Application Administrator Error". */
   public static final MsgKey0Arg PROV_APP_ADMIN_ERR = new MsgKey0Arg("prov-app-admin-err");
   /** Takes no arguments. The text is "Provisioning Application Administrator entered is not valid.". */
   public static final MsgKey0Arg PROV_APP_ADMIN_ERR_MSG = new MsgKey0Arg("prov-app-admin-err-msg");
   /** Takes no arguments. The text is "Select a provisioning application administrator". */
   public static final MsgKey0Arg PROV_LOCKSMITH_SELECT_TIP = new MsgKey0Arg("prov-locksmith-select-tip");
   /** Takes no arguments. The text is "Forgot Password Return Link is empty.". */
   public static final MsgKey0Arg PWDMGTRTNURL_EMPTY = new MsgKey0Arg("pwdmgtrtnurl-empty");
   /** Takes no arguments. The text is "Forgot Password Return Link is invalid". */
   public static final MsgKey0Arg PWDMGTRTNURL_WRONG_FORMAT = new MsgKey0Arg("pwdmgtrtnurl-wrong-format");
   /** Takes no arguments. The text is "Forgot Password Link is empty.". */
   public static final MsgKey0Arg PWDMGTURL_EMPTY = new MsgKey0Arg("pwdmgturl-empty");
   /** Takes no arguments. The text begins "Forgot Password Link should be in the format of...". */
   public static final MsgKey0Arg PWDMGTURL_WRONG_FORMAT = new MsgKey0Arg("pwdmgturl-wrong-format");
   /** Takes no arguments. The text is "Password Error". */
   public static final MsgKey0Arg PWD_ERR = new MsgKey0Arg("pwd-err");
   /** Takes no arguments. The text is "External". */
   public static final MsgKey0Arg PWD_MGT_EXT = new MsgKey0Arg("pwd-mgt-ext");
   /** Takes no arguments. The text is "Internal". */
   public static final MsgKey0Arg PWD_MGT_INT = new MsgKey0Arg("pwd-mgt-int");
   /** Takes no arguments. The text is "None". */
   public static final MsgKey0Arg PWD_MGT_NONE = new MsgKey0Arg("pwd-mgt-none");
   /** One argument, {0}. The text is "{0}". */
   public static final MsgKey1Arg RAW_MESSAGE = new MsgKey1Arg("raw-message");
   /** Takes no arguments. The text is "Compliance Administrator". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_RBPM_COMPLIANCE_ADMIN_ASSIGNED_IDENTITY_DN = new MsgKey0Arg(
         "rbpmauthservice-rbpm-compliance-admin-assigned-identity-dn");
   /** Takes no arguments. The text is "The compliance administrator". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_RBPM_COMPLIANCE_ADMIN_ASSIGNED_IDENTITY_DN_DESC = new MsgKey0Arg(
         "rbpmauthservice-rbpm-compliance-admin-assigned-identity-dn-desc");
   /** Takes no arguments. The text is "RBPM Configuration Administrator". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_RBPM_RBPM_CFG_ADMIN_ASSIGNED_IDENTITY_DN = new MsgKey0Arg(
         "rbpmauthservice-rbpm-rbpm-cfg-admin-assigned-identity-dn");
   /** Takes no arguments. The text is "Resources Administrator". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_RBPM_RESOURCES_ADMIN_ASSIGNED_IDENTITY_DN = new MsgKey0Arg(
         "rbpmauthservice-rbpm-resources-admin-assigned-identity-dn");
   /** Takes no arguments. The text is "Roles Administrator". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_RBPM_ROLES_ADMIN_ASSIGNED_IDENTITY_DN = new MsgKey0Arg(
         "rbpmauthservice-rbpm-roles-admin-assigned-identity-dn");
   /** Takes no arguments. The text begins "Select Roles Administrator name (DN) of the Roles container...". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_RBPM_ROLES_ADMIN_ASSIGNED_IDENTITY_DN_DESC = new MsgKey0Arg(
         "rbpmauthservice-rbpm-roles-admin-assigned-identity-dn-desc");
   /** Takes no arguments. The text is "Security Administrator". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_RBPM_SEC_ADMIN_ASSIGNED_IDENTITY_DN = new MsgKey0Arg(
         "rbpmauthservice-rbpm-sec-admin-assigned-identity-dn");
   /** Takes no arguments. The text is "RBPM Reporting Administrator". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_REPORT_ADMIN_ASSIGNED_IDENTITY_DN = new MsgKey0Arg(
         "rbpmauthservice-report-admin-assigned-identity-dn");
   /** Takes no arguments. The text is "Enter RBPM Configuration Administrator". */
   public static final MsgKey0Arg RBPMAUTHSERVICE_REPORT_ADMIN_ASSIGNED_IDENTITY_DN_DESC = new MsgKey0Arg(
         "rbpmauthservice-report-admin-assigned-identity-dn-desc");
   /** Takes no arguments. The text is "RBPM Administrator Error.". */
   public static final MsgKey0Arg RBPM_ADMIN_ERR = new MsgKey0Arg("rbpm-admin-err");
   /** Takes no arguments. The text is "RBPM Administrator entered is not valid.". */
   public static final MsgKey0Arg RBPM_ADMIN_ERR_MSG = new MsgKey0Arg("rbpm-admin-err-msg");
   /** Takes no arguments. The text is "RbpmAuthService config.xml not found.". */
   public static final MsgKey0Arg RBPM_CONFIG_NOT_FOUND = new MsgKey0Arg("rbpm-config-not-found");
   /** Takes no arguments. The text is "The logging prefix identifier cannot be empty.". */
   public static final MsgKey0Arg RBPM_LOG_PREFIX_ERR = new MsgKey0Arg("rbpm-log-prefix-err");
   /** Takes no arguments. The text begins "A restart of the server will be needed for the logging prefix...". */
   public static final MsgKey0Arg RBPM_LOG_PREFIX_MSG = new MsgKey0Arg("rbpm-log-prefix-msg");
   /** Takes no arguments. The text is "RaltaRex Configuration". */
   public static final MsgKey0Arg REALM_TITLE = new MsgKey0Arg("realm-title");
   /** One argument, {0}. The text is "reCAPTCHA server at {0}". */
   public static final MsgKey1Arg RECAPTCHA2_SERVER_CERTIFICATE = new MsgKey1Arg("recaptcha2-server-certificate");
   /** Takes no arguments. The text is "1)Re-enter the LDAP information 2)Continue: [1]". */
   public static final MsgKey0Arg REENTER_LDAP_CONNECTION_INFO = new MsgKey0Arg("reenter-ldap-connection-info");
   /** One argument, {0}. The text is "Remove User: {0}". */
   public static final MsgKey1Arg REMOVE_USER = new MsgKey1Arg("remove-user");
   /** Two arguments, {0} and {1}. The text begins "Renaming external war file from {0} to {1} failed. War may...". */
   public static final MsgKey2Arg RENAME_EXTERNAL_WAR_FAILURE = new MsgKey2Arg("rename-external-war-failure");
   /** Two arguments, {0} and {1}. The text begins "Renaming external war file from {0} to {1} is successful...". */
   public static final MsgKey2Arg RENAME_EXTERNAL_WAR_SUCCESS = new MsgKey2Arg("rename-external-war-success");
   /** Takes no arguments. The text is "Unable to open reporting definition file 'reporting-defs.xml'.". */
   public static final MsgKey0Arg REPORTING_DEFS_ERROR = new MsgKey0Arg("reporting-defs-error");
   /** One argument, {0}. The text is "Reporting proxy server at {0}". */
   public static final MsgKey1Arg REPORTING_PROXY_SERVER_CERTIFICATE = new MsgKey1Arg(
         "reporting-proxy-server-certificate");
   /** Takes no arguments. The text is "Report administrator assignment request". */
   public static final MsgKey0Arg REPORT_ADMIN_ASSIGN_REQUEST = new MsgKey0Arg("report-admin-assign-request");
   /** Takes no arguments. The text is "Report Administrator Error". */
   public static final MsgKey0Arg REPORT_ADMIN_ERR = new MsgKey0Arg("report-admin-err");
   /** Takes no arguments. The text begins "There was a problem updating the Reporting Administrator. Please...". */
   public static final MsgKey0Arg REPORT_ADMIN_ERR_MSG = new MsgKey0Arg("report-admin-err-msg");
   /** Takes no arguments. The text begins "Report admin role object already exists. Creating multiple report...". */
   public static final MsgKey0Arg REPORT_ADMIN_ROLE_OBJECT_EXISTS = new MsgKey0Arg("report-admin-role-object-exists");
   /** Takes no arguments. The text is "Enter RBPM Reporting Administrator". */
   public static final MsgKey0Arg REPORT_ADMIN_TIP = new MsgKey0Arg("report-admin-tip");
   /** Takes no arguments. The text is "URL must be in the form of http://hostname:port/IDMRPT". */
   public static final MsgKey0Arg REPORT_ERR = new MsgKey0Arg("report-err");
   /** Takes no arguments. The text begins "Reinitializing the Administrator Security value will require...". */
   public static final MsgKey0Arg REPORT_MESSAGE_INFO = new MsgKey0Arg("report-message-info");
   /** Takes no arguments. The text is "Report Retention Values". */
   public static final MsgKey0Arg REPORT_RETENTION_VALUES = new MsgKey0Arg("report-retention-values");
   /** Takes no arguments. The text begins "Reinitializing the Administrator Security value will require a...". */
   public static final MsgKey0Arg RESET_MESSAGE_INFO = new MsgKey0Arg("reset-message-info");
   /** Takes no arguments. The text is "Resource Administrator Error.". */
   public static final MsgKey0Arg RES_ADMIN_ERR = new MsgKey0Arg("res-admin-err");
   /** Takes no arguments. The text is "Resources Administrator entered is not valid.". */
   public static final MsgKey0Arg RES_ADMIN_ERR_MSG = new MsgKey0Arg("res-admin-err-msg");
   /** One argument, {0}. The text is "Authentication server through reverse proxy at {0}". */
   public static final MsgKey1Arg REVERSE_PROXY_CERTIFICATE = new MsgKey1Arg("reverse-proxy-certificate");
   /** Takes no arguments. The text is "Roles Administrator Error". */
   public static final MsgKey0Arg ROLES_CONTAINER_ERR = new MsgKey0Arg("roles-container-err");
   /** Takes no arguments. The text begins "Roles Administrator entered is not valid or not a defined...". */
   public static final MsgKey0Arg ROLES_CONTAINER_ERR_MSG = new MsgKey0Arg("roles-container-err-msg");
   /** Takes no arguments. The text is "Select Roles Administrator". */
   public static final MsgKey0Arg ROLES_CONTAINER_SELECT_TIP = new MsgKey0Arg("roles-container-select-tip");
   /** Takes no arguments. The text is "Role Administrator Error.". */
   public static final MsgKey0Arg ROLE_ADMIN_ERR = new MsgKey0Arg("role-admin-err");
   /** Takes no arguments. The text is "Role Administrator entered is not valid.". */
   public static final MsgKey0Arg ROLE_ADMIN_ERR_MSG = new MsgKey0Arg("role-admin-err-msg");
   /** Takes no arguments. The text is "Role Security Administrator". */
   public static final MsgKey0Arg ROLE_ADMIN_TIP = new MsgKey0Arg("role-admin-tip");
   /** Takes no arguments. The text is "RoleService config.xml not found.". */
   public static final MsgKey0Arg ROLE_CONFIG_NOT_FOUND = new MsgKey0Arg("role-config-not-found");
   /** Takes no arguments. The text begins "There was a problem updating the Role Service Driver with the new...". */
   public static final MsgKey0Arg ROLE_CONTEXT_NAME_ERROR_MSG = new MsgKey0Arg("role-context-name-error-msg");
   /** Takes no arguments. The text begins "You will need to enter your Role Driver Name in order to change...". */
   public static final MsgKey0Arg ROLE_DRIVER_INFO_MSG = new MsgKey0Arg("role-driver-info-msg");
   /** Takes no arguments. The text begins "Verify that any Single Sign on paths or URLs that contain the...". */
   public static final MsgKey0Arg ROLE_DRIVER_INFO_MSG_SSO = new MsgKey0Arg("role-driver-info-msg-sso");
   /** Takes no arguments. The text is "Role Driver Needed". */
   public static final MsgKey0Arg ROLE_DRIVER_INFO_TITLE = new MsgKey0Arg("role-driver-info-title");
   /** Takes no arguments. The text is "Error with the Role Driver entered". */
   public static final MsgKey0Arg ROLE_DRIVER_NAME_ERROR = new MsgKey0Arg("role-driver-name-error");
   /** Takes no arguments. The text is "Your Role Driver DN name (cn=MyRoleDriver,cn=TestDrivers,o=acme)". */
   public static final MsgKey0Arg ROLE_DRIVER_NAME_TIP = new MsgKey0Arg("role-driver-name-tip");
   /** Takes no arguments. The text is "Role Generator". */
   public static final MsgKey0Arg ROLE_GENERATOR = new MsgKey0Arg("role-generator");
   /** Takes no arguments. The text is "Role Generators". */
   public static final MsgKey0Arg ROLE_GENERATORS = new MsgKey0Arg("role-generators");
   /** Takes no arguments. The text is "Type of role generator.". */
   public static final MsgKey0Arg ROLE_GENERATOR_TOOLTIP = new MsgKey0Arg("role-generator-tooltip");
   /** Takes no arguments. The text is "Role Generator Type". */
   public static final MsgKey0Arg ROLE_GENERATOR_TYPE = new MsgKey0Arg("role-generator-type");
   /** Takes no arguments. The text is "Role Map". */
   public static final MsgKey0Arg ROLE_MAP = new MsgKey0Arg("role-map");
   /** Takes no arguments. The text is "Root Container DN Error". */
   public static final MsgKey0Arg ROOT_CONTAINER_ERR = new MsgKey0Arg("root-container-err");
   /** Takes no arguments. The text begins "Root Container DN entered is not valid or not a defined container...". */
   public static final MsgKey0Arg ROOT_CONTAINER_ERR_MSG = new MsgKey0Arg("root-container-err-msg");
   /** Takes no arguments. The text is "Select root container". */
   public static final MsgKey0Arg ROOT_CONTAINER_SELECT_TIP = new MsgKey0Arg("root-container-select-tip");
   /** Takes no arguments. The text is "Landing Page". */
   public static final MsgKey0Arg RPT_LANDING_PAGE = new MsgKey0Arg("rpt-landing-page");
   /** Takes no arguments. The text is "Report Administrators". */
   public static final MsgKey0Arg RPT_REPORT_ADMIN = new MsgKey0Arg("rpt-report-admin");
   /** Takes no arguments. The text is "Report Role". */
   public static final MsgKey0Arg RPT_ROLE = new MsgKey0Arg("rpt-role");
   /** Takes no arguments. The text is "Role Configuration". */
   public static final MsgKey0Arg RPT_ROLE_CONFIGURATION = new MsgKey0Arg("rpt-role-configuration");
   /** One argument, {0}. The text is "Reporting server at {0}". */
   public static final MsgKey1Arg RPT_SERVER_CERTIFICATE = new MsgKey1Arg("rpt-server-certificate");
   /** Two arguments, {0} and {1}. The text is "{0}: Unable to load SAML 2.0 metadata from the IDP: {1}". */
   public static final MsgKey2Arg SAML2_CANT_LOAD_METADATA = new MsgKey2Arg("saml2-cant-load-metadata");
   /** Takes no arguments. The text is "Verify that the IDP metadata URL is correct.". */
   public static final MsgKey0Arg SAML2_CANT_LOAD_METADATA_ACTION = new MsgKey0Arg("saml2-cant-load-metadata-action");
   /** One argument, {0}. The text is "Unable to verify SAML 2.0 metadata from the IDP: {0}". */
   public static final MsgKey1Arg SAML2_CANT_VERIFY_METADATA = new MsgKey1Arg("saml2-cant-verify-metadata");
   /** One argument, {0}. The text is "Metadata from URL does not parse as XML: {0}". */
   public static final MsgKey1Arg SAML2_METADATA_NOT_XML = new MsgKey1Arg("saml2-metadata-not-xml");
   /** One argument, {0}. The text is "SAML IDP at {0}". */
   public static final MsgKey1Arg SAML_IDP_CERTIFICATE = new MsgKey1Arg("saml-idp-certificate");
   /** Takes no arguments. The text is "Saving LDAP Configuration". */
   public static final MsgKey0Arg SAVE_CONFIG = new MsgKey0Arg("save-config");
   /** Takes no arguments. The text is "Error saving configuration". */
   public static final MsgKey0Arg SAVE_CONFIG_ERR = new MsgKey0Arg("save-config-err");
   /** Takes no arguments. The text begins "LDAP Host, LDAP Non-Secure Port, LDAP Secure Port, LDAP...". */
   public static final MsgKey0Arg SAVE_CONFIG_ERR_MSG = new MsgKey0Arg("save-config-err-msg");
   /** Takes no arguments. The text is "Save". */
   public static final MsgKey0Arg SAVE_CONSOLE = new MsgKey0Arg("save-console");
   /** Takes no arguments. The text is "WARNING: Schema is not ready installation.". */
   public static final MsgKey0Arg SCHEMA_INVALID = new MsgKey0Arg("schema-invalid");
   /** Takes no arguments. The text is "Schema is up-to-date and ready for installation.". */
   public static final MsgKey0Arg SCHEMA_VALID = new MsgKey0Arg("schema-valid");
   /** Takes no arguments. The text is "Immediate children". */
   public static final MsgKey0Arg SCOPE_ONE_LEVEL = new MsgKey0Arg("scope-one-level");
   /** Takes no arguments. The text is "Subtree". */
   public static final MsgKey0Arg SCOPE_SUBTREE = new MsgKey0Arg("scope-subtree");
   /** Takes no arguments. The text is "Search". */
   public static final MsgKey0Arg SEARCH = new MsgKey0Arg("search");
   /** Takes no arguments. The text is "Unable to create a SecretStore accessor.". */
   public static final MsgKey0Arg SECRETSTORE_PROBLEM = new MsgKey0Arg("secretstore-problem");
   /** Takes no arguments. The text is "SECURITYPERMISSIONS.xml not found.". */
   public static final MsgKey0Arg SECURE_DATALOAD_CONFIG_NOT_FOUND = new MsgKey0Arg("secure-dataload-config-not-found");
   /** Takes no arguments. The text is "Secure port must be a numeric value.". */
   public static final MsgKey0Arg SECURE_PORT_INVALID = new MsgKey0Arg("secure-port-invalid");
   /** Takes no arguments. The text is "Security Administrator Error.". */
   public static final MsgKey0Arg SEC_ADMIN_ERR = new MsgKey0Arg("sec-admin-err");
   /** Takes no arguments. The text is "Security Administrator entered is not valid.". */
   public static final MsgKey0Arg SEC_ADMIN_ERR_MSG = new MsgKey0Arg("sec-admin-err-msg");
   /** Takes no arguments. The text is "Selected". */
   public static final MsgKey0Arg SELECTED = new MsgKey0Arg("selected");
   /** One argument, {0}. The text is "Selection [{0}]". */
   public static final MsgKey1Arg SELECTION = new MsgKey1Arg("selection");
   /** One argument, {0}. The text is "Select {0}". */
   public static final MsgKey1Arg SELECT_ITEM_LABEL = new MsgKey1Arg("select-item-label");
   /** Two arguments, {0} and {1}. The text is "Select {0} [{1}]". */
   public static final MsgKey2Arg SELECT_VALUE_PROMPT = new MsgKey2Arg("select-value-prompt");
   /** Takes no arguments. The text is "Server Certificate". */
   public static final MsgKey0Arg SERVER_CERT = new MsgKey0Arg("server-cert");
   /** Takes no arguments. The text is "Server DN Error". */
   public static final MsgKey0Arg SERVER_DN_ERR = new MsgKey0Arg("server-dn-err");
   /** Takes no arguments. The text is "Server DN entered is not valid.". */
   public static final MsgKey0Arg SERVER_DN_ERR_MSG = new MsgKey0Arg("server-dn-err-msg");
   /** Takes no arguments. The text is "Invalid Session Timeout Value.". */
   public static final MsgKey0Arg SESSION = new MsgKey0Arg("session");
   /** Takes no arguments. The text is "Session Timeout Error". */
   public static final MsgKey0Arg SESSION_ERR = new MsgKey0Arg("session-err");
   /** Takes no arguments. The text is "Show Advanced Options". */
   public static final MsgKey0Arg SHOW_ADVANCED = new MsgKey0Arg("show-advanced");
   /** One argument, {0}. The text is "SMTP server at {0}". */
   public static final MsgKey1Arg SMTP_SERVER_CERTIFICATE = new MsgKey1Arg("smtp-server-certificate");
   /** Takes no arguments. The text is "Auto". */
   public static final MsgKey0Arg SSO_CONFIG_AUTO = new MsgKey0Arg("sso-config-auto");
   /** Takes no arguments. The text is "Manual PKCS12". */
   public static final MsgKey0Arg SSO_CONFIG_MANUAL_PKCS12 = new MsgKey0Arg("sso-config-manual-pkcs12");
   /** Takes no arguments. The text is "Manual PKCS8". */
   public static final MsgKey0Arg SSO_CONFIG_MANUAL_PKCS8 = new MsgKey0Arg("sso-config-manual-pkcs8");
   /** Takes no arguments. The text is "No Change". */
   public static final MsgKey0Arg SSO_CONFIG_NO_CHANGE = new MsgKey0Arg("sso-config-no-change");
   /** One argument, {0}. The text is "Adding custom client definitions from file: {0}". */
   public static final MsgKey1Arg SSO_CUSTOM_DEFS = new MsgKey1Arg("sso-custom-defs");
   /** Two arguments, {0} and {1}. The text is "Unable to load custom client definition file: {0} Error: {1}". */
   public static final MsgKey2Arg SSO_CUSTOM_DEFS_ERROR = new MsgKey2Arg("sso-custom-defs-error");
   /** One argument, {0}. The text is "Using definitions file: {0}". */
   public static final MsgKey1Arg SSO_DEFS_FILE = new MsgKey1Arg("sso-defs-file");
   /** Takes no arguments. The text is "Using definitions file uaconfig-defs.xml packaged in uaconfig jar file.". */
   public static final MsgKey0Arg SSO_JAR_DEFS = new MsgKey0Arg("sso-jar-defs");
   /** Takes no arguments. The text begins "Unable to open definition file 'uaconfig-defs.xml' from the file...". */
   public static final MsgKey0Arg SSO_JAR_DEFS_ERROR = new MsgKey0Arg("sso-jar-defs-error");
   /** Takes no arguments. The text is ""Can't sign in?"". */
   public static final MsgKey0Arg SSPR_CANT_SIGNIN = new MsgKey0Arg("sspr-cant-signin");
   /** Takes no arguments. The text is "None". */
   public static final MsgKey0Arg SSPR_NONE = new MsgKey0Arg("sspr-none");
   /** Takes no arguments. The text is "Other links". */
   public static final MsgKey0Arg SSPR_OTHER_LINKS = new MsgKey0Arg("sspr-other-links");
   /** Takes no arguments. The text is "Timed out.". */
   public static final MsgKey0Arg TIMED_OUT = new MsgKey0Arg("timed-out");
   /** Takes no arguments. The text is "Progress". */
   public static final MsgKey0Arg TITLE_AM_OAUTH_PROGRESS = new MsgKey0Arg("title-am-oauth-progress");
   /** Takes no arguments. The text is "Notification". */
   public static final MsgKey0Arg TITLE_NOTIFICATION = new MsgKey0Arg("title-notification");
   /** Takes no arguments. The text is "[root]". */
   public static final MsgKey0Arg TREE_ROOT_LABEL = new MsgKey0Arg("tree-root-label");
   /** Takes no arguments. The text is "Select trusted key keystore". */
   public static final MsgKey0Arg TRUSTED_KEYSTORE_SELECT_TIP = new MsgKey0Arg("trusted-keystore-select-tip");
   /** Takes no arguments. The text is "Trusted store passwords do not match.". */
   public static final MsgKey0Arg TRUSTED_STORE_PWD = new MsgKey0Arg("trusted-store-pwd");
   /** Takes no arguments. The text is "User Application Configuration". */
   public static final MsgKey0Arg UA_CONFIG_DESC = new MsgKey0Arg("ua-config-desc");
   /** Takes no arguments. The text begins "There was a problem updating the User Application Driver with the...". */
   public static final MsgKey0Arg UA_CONTEXT_NAME_ERROR_MSG = new MsgKey0Arg("ua-context-name-error-msg");
   /** Two arguments, {0} and {1}. The text is "Unable to validate value for {0}: {1}.". */
   public static final MsgKey2Arg UNABLE_TO_VALIDATE = new MsgKey2Arg("unable-to-validate");
   /** Takes no arguments. The text is "Unknown". */
   public static final MsgKey0Arg UNKNOWN = new MsgKey0Arg("unknown");
   /** Takes no arguments. The text is "Unknown host.". */
   public static final MsgKey0Arg UNKNOWN_HOST = new MsgKey0Arg("unknown-host");
   /** One argument, {0}. The text is "{0} must be an absolute URI.". */
   public static final MsgKey1Arg URI_NOT_ABSOLUTE = new MsgKey1Arg("uri-not-absolute");
   /** One argument, {0}. The text is "{0} must be a relative URI.". */
   public static final MsgKey1Arg URI_NOT_RELATIVE = new MsgKey1Arg("uri-not-relative");
   /** Takes no arguments. The text is "Users". */
   public static final MsgKey0Arg USERS = new MsgKey0Arg("users");
   /** Takes no arguments. The text is "User Application Administrator Error". */
   public static final MsgKey0Arg USER_APP_ADMIN_ERR = new MsgKey0Arg("user-app-admin-err");
   /** Takes no arguments. The text is "User Application Administrator entered is not valid.". */
   public static final MsgKey0Arg USER_APP_ADMIN_ERR_MSG = new MsgKey0Arg("user-app-admin-err-msg");
   /** Takes no arguments. The text is "User Container DN Error". */
   public static final MsgKey0Arg USER_CONTAINER_ERR = new MsgKey0Arg("user-container-err");
   /** Takes no arguments. The text begins "User Container DN entered is not valid or not a defined container...". */
   public static final MsgKey0Arg USER_CONTAINER_ERR_MSG = new MsgKey0Arg("user-container-err-msg");
   /** Takes no arguments. The text is "Select user container". */
   public static final MsgKey0Arg USER_CONTAINER_SELECT_TIP = new MsgKey0Arg("user-container-select-tip");
   /** Takes no arguments. The text is "User DN". */
   public static final MsgKey0Arg USER_DN = new MsgKey0Arg("user-dn");
   /** Takes no arguments. The text is "User Container Scope". */
   public static final MsgKey0Arg USER_SCOPE = new MsgKey0Arg("user-scope");
   /** Takes no arguments. The text is "Use External Password WAR". */
   public static final MsgKey0Arg USE_EXTERNAL_PWDMGT_WAR = new MsgKey0Arg("use-external-pwdmgt-war");
   /** Takes no arguments. The text is "Use external password management WAR". */
   public static final MsgKey0Arg USE_EXTERNAL_PWDMGT_WAR_TIP = new MsgKey0Arg("use-external-pwdmgt-war-tip");
   /** Takes no arguments. The text is "Validating Identity Vault connection properties". */
   public static final MsgKey0Arg VALIDATE_IDENTITY_VAULT_CONNECTION = new MsgKey0Arg(
         "validate-identity-vault-connection");
   /** Takes no arguments. The text begins "Failed to validate schema. Please verify the utility named...". */
   public static final MsgKey0Arg VALIDATE_SCHEMA_FAILURE = new MsgKey0Arg("validate-schema-failure");
   /** Takes no arguments. The text begins "You are trying to connect to the Identity Manager Standard...". */
   public static final MsgKey0Arg VERSION_CHANGE_ERR = new MsgKey0Arg("version-change-err");
   /** Takes no arguments. The text begins "You are trying to connect to the Identity Manager Advanced...". */
   public static final MsgKey0Arg VERSION_CHANGE_INSTALL_MSG = new MsgKey0Arg("version-change-install-msg");
   /** Takes no arguments. The text begins "You are trying to connect to the Identity Manager Advanced...". */
   public static final MsgKey0Arg VERSION_CHANGE_MSG = new MsgKey0Arg("version-change-msg");
   /** Takes no arguments. The text is "Changing Editions". */
   public static final MsgKey0Arg VERSION_CHANGE_TITLE = new MsgKey0Arg("version-change-title");
   /** Takes no arguments. The text begins "Error: Incompatible Versions. This version only supports IDM 4.0.1...". */
   public static final MsgKey0Arg VERSION_CHECK_ERR = new MsgKey0Arg("version-check-err");
   /** Takes no arguments. The text begins "The installer cannot get the Version type (Advanced or Standard)...". */
   public static final MsgKey0Arg VERSION_CHECK_MSG = new MsgKey0Arg("version-check-msg");
   /** Takes no arguments. The text begins "In order to change the context name, we will need to stop JBoss...". */
   public static final MsgKey0Arg WARN_JBOSS_MSG = new MsgKey0Arg("warn-jboss-msg");
   /** Takes no arguments. The text begins "In order to change the context name, we will need to stop JBoss...". */
   public static final MsgKey0Arg WARN_JBOSS_MSG_CONSOLE = new MsgKey0Arg("warn-jboss-msg-console");
   /** Takes no arguments. The text is "web.xml not found.". */
   public static final MsgKey0Arg WEB_XML_NOT_FOUND = new MsgKey0Arg("web-xml-not-found");
   /** Takes no arguments. The text is "False". */
   public static final MsgKey0Arg WORD_FALSE = new MsgKey0Arg("word-false");
   /** Takes no arguments. The text is "True". */
   public static final MsgKey0Arg WORD_TRUE = new MsgKey0Arg("word-true");
   /** Takes no arguments. The text is "Yes". */
   public static final MsgKey0Arg YES = new MsgKey0Arg("yes");
   /** Takes no arguments. The text is "Save Configuration? 1)Yes 2)No: [1]". */
   public static final MsgKey0Arg YESNOMENU = new MsgKey0Arg("yesnomenu");

   /**
    * Source table: one {key, value} row per message, with the bundle-locale row first. Each row's
    * key is the toString() of a static constant, and Java runs static initializers in source
    * order. Every constant used here must therefore be declared above this array. Otherwise its
    * toString() runs on null and the class fails to load with ExceptionInInitializerError.
    * ListResourceBundle casts each key to String and rejects a null key or value with
    * NullPointerException on the first lookup. If a key occurs twice, the later row silently
    * replaces the earlier one. Rows are kept in alphabetical order of constant name for
    * readability only, and lookup does not depend on that order. Where a literal apostrophe sits
    * next to a {n} field, the text doubles it (''{1}''). java.text.MessageFormat reads that pair
    * as one apostrophe, whereas a single apostrophe would open a quoted span and print the field
    * unformatted.
    */
   private static final Object[][] PRIVATE_CONTENTS = new Object[][] { { BUNDLE_LOCALE.toString(), "en" },

         // When asking the user to accept something interactively, this is the
         // implied answer.
         { ACCEPT_CONSOLE.toString(), "Accept" },

         // Item type, category, sub-category, problem, action
         { ACCESSMANAGER_ACTIONABLE_ITEM.toString(),
               "Access Manager reported a \"[$ZERO]\" action item categorized as \"[$ONE]:[$TWO]\".\n"
                     + "The issue is: \"[$THREE]\".\nTo resolve the issue, please take the following action:\n\"[$FOUR]\"." },
         { ACCESSMANAGER_AMSERVICE_DOCUMENT_CAUSE.toString(),
               "Access Manager reported an error \"{1}\".\n\n"
                     + "The cause was: \"{2}\".\n\n" + "HTTP status code: {3}\n\n" + "Property: {0}" },
         { ACCESSMANAGER_AMSERVICE_DOCUMENT_CAUSE_DETAILS.toString(),
               "Access Manager reported an error \"{1}\".\n\n"
                     + "The cause was: \"{2}\".\n\n" + "Details: \"{3}\"\n\n" + "HTTP status code: {4}\n\n"
                     + "Property: {0}" },
         // SAML2 metadata could not be obtained from the Authentication Server. 1 = metadata URL.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CANT_GET_METADATA.toString(),
               "Unable to obtain SAML2 metadata from the Authentication Server.\n\n"
                     + "Use a browser to ensure that the URL {1}\n\n"
                     + "returns saml2 metadata.\nA restart of the Authentication Server may be required.\n\n"
                     + "Once that URL returns valid SAML2 metadata, return here and re-run this process.\n\n"
                     + "Property: {0}" },
         // The cluster definitions could not be read from Access Manager.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CANT_READ_CLUSTERS.toString(),
               "Unable to read the cluster definitions from Access Manager." },
         // A connection could not be opened to NAM.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CONNECTION_NAM_FAILURE.toString(),
               "A connection to Access Manager at \"{1}\" could not be established.\n\n"
                     + "{2}\n\n" + "Please ensure the Access Manager Administration Console Url value\n"
                     + "is correct and that the Access Manager Administration Console is running.\n\n"
                     + "Property: {0}" },
         // A connection could not be opened to the Auth Server. The URL shown is the one that was attempted.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CONNECTION_OSP_FAILURE.toString(),
               "A connection to the Authentication Server at \"{1}\" could not be established.\n\n"
                     + "{2}\n\n" + "Please ensure the AAuthentication Server Url value\n"
                     + "is correct and that the Authentication Server is running.\n\n"
                     + "Property: {0}" },
         // A service provider with the chosen name already exists.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_EXISTS_SP.toString(),
               "A SAML2 Service Provider named \"{0}\" already exists. Choose a different trust relationship name "
                     + "or use the Access Manager administration utility to rename or delete the existing service provider."},
         // The automatic service provider configuration failed. 1 = message.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FAILED.toString(),
               "Access Manager automatic Saml2 Service Provider configuration failed.\n\nProperty: {0}\n\n"
                     + "Message: {1}"},
         // NAM was reached, but credentials are bad.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FORBIDDEN_NAM_FAILURE.toString(),
               "Access Manager was successfully contacted at \"{1}\", but Access Manager denied access to needed\n"
                     + "information because the Access Manager Administrator Credentials are not correct.\n\n"
                     + "{2}\n\n" + "Please ensure that the Access Manager Administrator Credentials are correct.\n\n"
                     + "Property: {0}" },
         // The Auth Server was reached, but credentials are bad. The URL shown is the one that was attempted.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FORBIDDEN_OSP_FAILURE.toString(),
               "The Authentication Server was successfully contacted at \"{1}\", but the Authentication Server denied access to needed\n"
                     + "information because the Authentication Server Administrator Credentials are not correct.\n\n"
                     + "{2}\n\n" + "Please ensure that the Authentication Server Administrator Credentials are correct.\n\n"
                     + "Property: {0}" },
         // Details of a server response, provided for possible diagnostic use.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_GENERIC_SERVER_DETAILS.toString(),
               "The server response was of type \"[$ZERO]\" with an HTTP status code of \"[$ONE]\".\n\n"
                     + "The server returned the following message: \"[$TWO]\"."},
         // We needed the identity provider configuration on Access Manager to update, but it didn't.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_IDP_UPDATE_FAILURE.toString(),
               "An automatic restart of Access Manager failed. For the changes to be applied, you must use the "
                     + "Access Manager Administration Console to \"Update All\" identity provider devices."},
         // NAM was reached, but the credentials lack the needed rights.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_INSUFFICIENT_PRIVILEGE_NAM_FAILURE.toString(),
               "Access Manager was successfully contacted at \"{1}\", but Access Manager denied access to needed information because\n"
                     + "the Access Manager Administrator Account does not have sufficient rights to perform the operation.\n\n"
                     + "{2}\n\n" + "Please ensure that the Access Manager Administrator Account has administration rights.\n\n"
                     + "Property: {0}" },
         // The Auth Server was reached, but the credentials lack the needed rights. The URL shown is the one that was attempted.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_INSUFFICIENT_PRIVILEGE_OSP_FAILURE.toString(),
               "The Authentication Server was successfully contacted at \"{1}\", but the Authentication Server denied access to needed information because\n"
                     + "the Authentication Server Administrator Account does not have sufficient rights to perform the operation.\n\n"
                     + "{2}\n\n" + "Please ensure that the Authentication Server Administrator Account has administration rights.\n\n"
                     + "Property: {0}" },
         // The Authentication Server root URL is not configured. 1 = name of the property to set.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_NO_OSP_ROOT_URL.toString(),
               "The current configuration does not define the Authentication Server root URL.\n\n"
                     + "Please return to the Authentication Server configuratuion and enter a value for the property named \"{1}\".\n\n"
                     + "Property: {0}" },        
         // Could not authenticate to the Auth Server to restart it. 1 = metadata URL.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OAUTH2_AUTH_FAILED.toString(),
               "Unable to authenticate to the Authentication Server to auto-restart it.\n\n" + "Use a browser to ensure that the URL {1}\n\n"
                     + "returns saml2 metadata.\nA restart of the Authentication Server may be required.\n\n"
                     + "Once that URL returns valid SAML2 metadata, return here and re-run this process.\n\n"
                     + "Property: {0}" },
         // The oauth2 end point on the Auth Server was not available. 1 = metadata URL.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OAUTH2_MISSING.toString(),
               "Unable to locate an OAuth2 authentication end point on the Authentication Server. Therefore, the Authentication Server "
                     + "will need to be manually restarted.\n\n" + "Use a browser to ensure that the URL {1}\n\n"
                     + "returns saml2 metadata.\nA restart of the Authentication Server may be required.\n\n"
                     + "Once that URL returns valid SAML2 metadata, return here and re-run this process.\n\n"
                     + "Property: {0}" },
         // An error occurred restarting an Auth Server. 1 = URL, 2 = cause.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OSP_RESTART_FAILURE.toString(),
               "An error occurred trying to restart the Authentication Server at {1}\n\n" + "\"{2}\"\n\n"
                     + "Re-start the Authentication Server manually and then return here and re-run this process.\n\n"
                     + "Property: {0}", },
         // Short text for a failed Auth Server restart.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_OSP_RESTART_FAILURE_SUBTEXT.toString(),
               "Error restarting the Authentication Server" },
               { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SERVICEPROVIDER_DOC_CREATION_ERROR.toString(),
               "An error occurred creating the Service Provider XML document.\n\nError: {1}\n\n"
                  + "If logging was enabled, a log entry, detailing the error was made. Inspect the\n"
                  + "log entry and make necessary adjustments.\n\nProperty: {0}"} ,
               // Log entry for an error creating the Service Provider xml.
               { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SERVICEPROVIDER_DOC_CREATION_ERROR_LOG.toString(),
               "An error occurred creating the Service Provider XML document.\n\nException:\n\n{0}\n\nDocument:\n\n{1}"} ,
         // The TLS handshake with NAM failed. 1 = host.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SSLHANDSHAKE_NAM_FAILURE.toString(),
               "Access Manager was not successfully contacted. The TLS certificate received "
                     + "from the host, \"{1}\", specified in the Access\nManager Administration "
                     + "Console Url, is invalid.\n\n" + "{2}\n\n"
                     + "Please use a Web browser to examine the Access Manager Administration "
                     + "Console Url host TLS certificate. Ensure that the certificate is valid and "
                     + "that its trusted root certificate is properly installed.\n\nProperty: {0}" },
         // The TLS handshake with the Auth Server failed. 1 = host.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SSLHANDSHAKE_OSP_FAILURE.toString(),
               "An Authentication Server was not successfully contacted. The TLS "
                     + "certificate received from the host, \"{1}\", specified as the "
                     + "Authentication Server, is invalid.\n\n" + "{2}\n\n"
                     + "Please use a Web browser to examine the Authentication Server host TLS "
                     + "certificate. Ensure that the certificate is valid and that its trusted root "
                     + "certificate is properly installed.\n\nProperty: {0}" },
         // A heading string to describe action items that the user must deal with.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_ACTIONITEMS_HEADER.toString(),
               "Reported [$ZERO] action item(s) that must be manually completed before the SAML2 communication will be complete:" },
         // A heading string to describe the configuration actions performed.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_HEADER.toString(),
               "The Access Manager Auto SAML2 configuration process is complete. The following is a summary\n"
                     + "of what was completed and what may still be required to complete the SAML2 configuration:" },
         // The configuration push to the NAM cluster members must be done manually.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_NAM_PUSH_FALSE.toString(),
               "A push of the new configuration to all cluster members on Access Manager located at \"[$ZERO]\" must be manually completed." },
         // The configuration was successfully pushed to your NAM server.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_NAM_PUSH_TRUE.toString(),
               "Pushed the new configuration to all cluster members on Access Manager located at \"[$ZERO]\"." },
         // The OSP metadata was obtained without a restart.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_OSP_RESTART_FALSE.toString(),
               "Obtained the SAML2 metadata from the Authentication Server located at \"[$ZERO]\" without restarting the Authentication Server." },
         // The configuration on the OSP side was restarted and then metadata was obtained.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_OSP_RESTART_TRUE.toString(),
               "Restarted the Authentication Server located at \"[$ZERO]\" to set SAML2 configuration and obtained its SAML2 metadata." },
         // An existing SAML2 attribute map was used at NAM. Name attr map, NAM URL.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SAMLATTRMAP_FALSE.toString(),
               "Used an already existing SAML2 Attribute Map named \"[$ZERO]\" on Access Manager located at \"[$ONE]\"." },
         // An SAML2 attribute map was created on NAM. Name attr map, NAM URL.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SAMLATTRMAP_TRUE.toString(),
               "Created a new SAML2 Attribute Map named \"[$ZERO]\" on Access Manager located at \"[$ONE]\"." },
         // An SAML2 service provider was created. Name, NAM URL.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SUMMARY_SERVICEPROVIDER_TRUE.toString(),
               "Created a new SAML2 Service Provider named \"[$ZERO]\" on Access Manager located at \"[$ONE]\"." },
         // The NAM host name could not be resolved. 1 = host.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNKNOWNHOST_NAM_FAILURE.toString(),
               "Access Manager was not successfully contacted. The host, \"{1}\", "
                     + "specified in the Access\nManager Administration Console Url is not correct.\n\n"
                     + "{2}\n\n"
                     + "Please ensure the Access Manager Administration Console Url host value is correct.\n\n"
                     + "Property: {0}" },
         // The OSP host name could not be resolved. 1 = host.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNKNOWNHOST_OSP_FAILURE.toString(),
               "An Authentication Server was not successfully contacted. The host, "
                     + "\"{1}\", specified as the Authentication Server is not correct."
                     + "\n\n" + "{2}\n\n"
                     + "Please ensure the Authentication Server host value is correct.\n\n"
                     + "Property: {0}" },
         // The NAM responded but did not recognize the document we sent.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_NAM_REQUEST_FAILURE.toString(),
               "A server was successfully contacted at \"{1}\", but the server did not understand the request\n"
                     + "and may not be an Access Manager server.\n\n" + "{2}\n\n"
                     + "Please ensure the Access Manager Administration Console Url is correct and references\n"
                     + "a valid Access Manager Administration Console server.\n\n" + "Property: {0}" },
         // The OSP responded but did not recognize the document we sent.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_OSP_REQUEST_FAILURE.toString(),
               "A server was successfully contacted, but the server did not understand the request\n"
                     + "and may not be an Authentication Server.\n\n" + "{2}\n\n"
                     + "Please ensure that a valid Authentication Server exists and is running at "
                     + "\"{1}\".\n\n" + "Property: {0}" },
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UPDATE.toString(),
               "Should the Access Manager Configuration be updated to deploy the new SAML2 Service Provider?\n"
                     + "(This may cause an interruption of service.)" },
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_USER_CANCELLED.toString(),
               "The Access Manager configuration process was cancelled." },
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_USER_CANCELLED_ACTION.toString(),
               "After making any necessary changes to the Access Manager or the Authentication Server configuration, "
                     + "return here and re-run this process." },
         // There are no clusters defined on NAM.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_ZERO_CLUSTERS.toString(),
               "There are zero cluster definitions configured on the Access Manager located at \"{1}\".\n\n"
                     + "Use the Access Manager Administration Console to create a fully configured cluster.\n\n"
                     + "Then return here and re-run this process.\n\n" + "Property: {0}" },
         // No cluster contains the auth server base URL. 1 = cluster count, 2 = NAM URL.
         { ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_ZERO_MATCHING_CLUSTERS.toString(),
               "There are {1} cluster definitions configured on the Access Manager located at \"{2}\".\n\n"
                     + "But none contains the Base URL \"{3}\" of the Authorization Server.\n\n"
                     + "Use the Access Manager Administration Console to create a fully configured cluster with \"{4}\" in the Base URL.\n\n"
                     + "Then return here and re-run this process.\n\n" + "Property: {0}" },

         { ACCESSMANAGER_AUTO_SAML2_UNRECOGNIZED_AUTH_SERVER.toString(),
               "Unrecognized Authentication Server" },

         { ACCESS_REVIEW_TYPE.toString(), "Identity Governance" },

         { ACTION_CONTEXT_CHANGED.toString(),
               "Please verify your changes before restarting your application server.\n\n"
                     + "If you have not updated your database to reflect the new context name\n"
                     + "please run the scripts to update your database with the new context name." },
         // The notification to advice that an action is required following
         // failure to read IDV config files.
         { ACTION_IDV_PROPERTIES_NOT_READ.toString(),
               "Please enter or correct any missing or invalid Identity Vault connection parameters." },
         { ADD.toString(), "Add" },

         { ADD_AUTH_SOURCE.toString(), "Add Authentication Source" },

         { ADD_AUTH_SOURCE_TOOLTIP.toString(), "Creates a new authentication source "
               + "and inserts the new authentication source at the end of the list." },

         { ADD_CONTAINER_ITEM.toString(), "Add container type" },

         { ADD_DELETE_ROLE_MAP.toString(), "Add/delete mappings" },

         { ADD_MAPPED_ROLE.toString(), "Add Mapped Role" },

         { ADD_ROLE_GENERATOR.toString(), "Add Role Generator" },

         { ADD_ROLE_GENERATOR_TOOLTIP.toString(), "Creates a new role generator "
               + "and inserts the new role generator at the end of the list." },

         { ADD_USER.toString(), "Add User" },

         { ADD_USER_TOOLTIP.toString(), "Selects a user from the directory and inserts "
               + "the user's DN at the end of the list." },

         { ADVANCED_CONFIGURATION.toString(), "Advanced Configuration" },
         // Validation error when a user list parameter has zero items.
         { AT_LEAST_ONE_USER_DN_REQUIRED.toString(), "{0}: At least one user DN is required." },
         // Audit certfile path config message label
         { AUDIT_CERT_FILE_PATH.toString(), "Sentinel Digital Signature Cert File Path" },
         // Audit key file configuration message label
         { AUDIT_KEY_FILE_PATH.toString(), "Sentinel Digital Signature Key File Path" },
         // Tree label for authentication source.
         { AUTHENTICATION_SOURCE.toString(), "Authentication Source" },
         // Label for accordion array in the user interface.
         { AUTHENTICATION_SOURCES.toString(), "Authentication Sources" },
         // Fill in auth config path.
         { AUTH_CONFIG_PATH_SELECT_TIP.toString(), "Select authorization configuration file path" },
         // Label for the authentication server certificate. 0 = server address.
         { AUTH_SERVER_CERTIFICATE.toString(), "Authentication server at {0}" },
         // Authentication source ID parameter name.
         { AUTH_SOURCE_ID.toString(), "Authentication Source ID" },
         // Tree node of an authentication source.
         { AUTH_SOURCE_TOOLTIP.toString(), "Configuration for a specific authentication source. "
               + "DEFAULT is used if there is no specific configuration for an authentication source." },
         // Button on UAConfigConsole and dialog box button.
         { BACK.toString(), "Back" },
         // The menu to allow the installer to pick basic or advanced options, or to quit the installer.
         { BASICADVANCEDMENU.toString(), "1)Basic Options 2)Advanced Options 3)Exit: [1]" },
         // Label for Basic Configuration page
         { BASIC_CONFIGURATION.toString(), "Basic Configuration" },
         // Cancel button.
         { CANCEL.toString(), "Cancel" },
         // A validation result for a string parameter.
         { CANNOT_BE_ALL_WHITESPACE.toString(), "{0} cannot be all whitespace." },
         // A validation result for a string parameter.
         { CANNOT_BE_EMPTY.toString(), "{0} cannot be empty." },
         // Label for a CA certificate.
         { CA_CERT.toString(), "CA Certificate" },
         // Label for the audit server certificate. 0 = server address.
         { CEF_SERVER_CERTIFICATE.toString(), "Audit server at {0}" },
         // Certificate alternative name label.
         { CERT_ALT_NAME.toString(), "Alternative name:" },
         // Certificate alternative name template for display.
         // 0 = the name; 1 = the value
         { CERT_ALT_NAME_TEMPLATE.toString(), "{0}:{1}" },
         // Accept an entire certificate chain.
         { CERT_CHAIN_QUESTION_ACCEPT.toString(), "Accept this certificate chain?" },
         // Issuer label.
         { CERT_ISSUER.toString(), "Issuer:" },
         // Certificate question.
         { CERT_QUESTION_ACCEPT.toString(), "Accept this certificate?" },
         // Certificate serial number label.
         { CERT_SERIAL_NUMBER.toString(), "Serial number:" },
         // Certificate SHA-1 fingerprint label.
         { CERT_SHA_1_FINGERPRINT.toString(), "SHA-1 fingerprint:" },
         // Certificate SHA-256 fingerprint label.
         { CERT_SHA_256_FINGERPRINT.toString(), "SHA-256 fingerprint:" },
         // Certificate signature label.
         { CERT_SIG.toString(), "Signature:" },
         // Certificate signature algorithm display header.
         { CERT_SIG_ALG.toString(), "Signature algorithm:" },
         // Certificate subject label.
         { CERT_SUBJECT_NAME.toString(), "Subject:" },
         // A label for the certificate "valid from" date.
         { CERT_VALID_FROM.toString(), "Valid from:" },
         // Indication that a certificate is not yet valid. Operand is date.
         { CERT_VALID_FROM_NOT_YET.toString(), "{0} (NOT YET VALID)" },
         // A label for the certificate "valid to" date.
         { CERT_VALID_TO.toString(), "Valid until:" },
         // Indication that a certificate has expired. Operand is date.
         { CERT_VALID_TO_EXPIRED.toString(), "{0} (EXPIRED)" },
         // Abbreviated display of a long value.
         // 0 = left part; 1 = right part
         { CERT_VALUE_ELLIPSIS.toString(), "{0}...{1}" },
         // Label for Common Configuration TreeBranch
         { COMMON_CONFIGURATION.toString(), "Common Configuration" },
         // Compliance administrator error title.
         { COMPLIANCE_ADMIN_ERR.toString(), "Compliance Administrator Error" },
         // Fill in comp admin.
         { COMPLIANCE_ADMIN_SELECT_TIP.toString(), "Select a compliance administrator" },
         { COMP_ADMIN_ERR.toString(), "Compliance Administrator Error." },
         // Identify compliance administrator for prd.
         { COMP_ADMIN_TIP.toString(), "Compliance Security Administrator" },

         { COM_NORBEREN_WORKFLOW.toString(), "Workflow Engine" },
         // Audit digital signature certificate and key
         { COM_RALTAREX_AUDIT.toString(), "Sentinel Digital Signature Certificate & Key" },
         // CEF auditing label.
         { COM_RALTAREX_AUDIT_CEF.toString(), "CEF Auditing" },
         // Settings for CEF auditing
         { COM_RALTAREX_AUDIT_CEF_DESC.toString(), "CEF auditing settings" },
         // Auditing settings group subject
         { COM_RALTAREX_AUDIT_CEF_GROUP.toString(), "Auditing settings" },
         // Settings for auditing
         { COM_RALTAREX_AUDIT_DESC.toString(), "Audit key pair settings." },

         { COM_RALTAREX_AUTH.toString(), "Authentication" },
         // Access Manager automatic OAuth 2.0 configuration

         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2.toString(), "Access Manager OAuth 2.0 Configuration" },
         // Access Manager console administrator DN
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_ADMIN.toString(), "Administrator DN" },
         // Description, only relevant if automatic configuration is desired.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_ADMIN_DESC.toString(),
               "Enter the LDAP DN of an Access Manager console administrator." },
         // Access Manager automatic OAuth 2.0 console server.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_HOST.toString(), "Console host" },
         // Description, only relevant if automatic configuration is desired.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_HOST_DESC.toString(),
               "Enter the host identifer (name or address) of the Access Manager console." },
         // Access Manager automatic OAuth 2.0 console access credentials password.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PASSWORD.toString(), "Administrator password" },
         // Description, only relevant if automatic configuration is desired.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PASSWORD_DESC.toString(),
               "Enter the password of an Access Manager console administrator." },
         // Access Manager automatic OAuth 2.0 console server.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PORT.toString(), "Console port" },
         // Description, only relevant if automatic configuration is desired.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_PORT_DESC.toString(),
               "Enter the TCP port number of the Access Manager console." },
         // Update the Access Manager IDP configuration after completion
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_UPDATE_IDP.toString(), "Update IDP" },
         // Description, only relevant if automatic configuration is desired.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CONSOLE_UPDATE_IDP_DESC.toString(),
               "Select to update (reload) the Access Manager IDP configuration after completion." },
         // Heading label for Access Manager automatic OAuth 2.0 credentials fields in "driver" user interface.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_CREDENTIALS.toString(), "OAuth 2.0 Administrator" },
         // Description for Access Manager automatic OAuth 2.0 in "driver" user interface.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_DESC.toString(),
               "Enter connection and authentication information to configure Access Manager OAuth 2.0" },
         // Access Manager OAuth 2.0 administrator DN
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_ADMIN.toString(), "Administrator DN" },
         // Description, only relevant if automatic configuration is desired.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_ADMIN_DESC.toString(),
               "Enter the LDAP DN of an Access Manager IDP user that is granted the NAM_OAUTH2_ADMIN role." },
         // Access Manager automatic OAuth 2.0 credentials password.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_PASSWORD.toString(), "Administrator password" },
         // Description, only relevant if automatic configuration is desired.
         { COM_RALTAREX_AUTH_AM_AUTO_OAUTH2_OAUTH2_PASSWORD_DESC.toString(), "Enter the password of the administrator specified above." },
         // Heading label for authentication methods in "driver" user interface
         { COM_RALTAREX_AUTH_CONFIG.toString(), "Authentication Configuration" },
         // Description for authentication methods in "driver" user interface
         { COM_RALTAREX_AUTH_CONFIG_DESC.toString(), "Authentication configuration settings" },
         // Description for authentication methods in "driver" user interface
         { COM_RALTAREX_AUTH_DESC.toString(), "Authentication configuration settings" },
         // Label for authentication keys.
         { COM_RALTAREX_AUTH_KEYS.toString(), "Authentication Keys" },
         // SAML2 for Access Manager automatic configuration

         { COM_RALTAREX_AUTH_NAM_AUTOSAML2.toString(), "Access Manager Auto-Configuration of SAML2" },
         // Access Manager administrative console
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_ADMINCONSOLE.toString(), "Administrative Console" },
         // Access Manager credentials heading.
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS.toString(), "Access Manager Administrator Credentials" },
         // Access Manager credentials password.
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS_PASSWORD.toString(), "Password" },
         // Access Manager credentials username.
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_CREDENTIALS_USERNAME.toString(), "Username" },
         // Trust relationship display name label in the SAML2 for Access Manager automatic
         // configuration.
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_TRUST_NAME.toString(), "Display name" },
         // Trust relationship (Service Provider) name header.
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_NAM_TRUST_NAME_HEADER.toString(),
               "Unique Display Name for Access Manager/Authentication Server Trust Relationship" },
         // Authentication Server credentials heading.
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS.toString(), "Authentication Server Administrator Credentials" },
         // Authentication Server credentials password.
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS_PASSWORD.toString(), "Password" },
         // Authentication Server credentials username.
         { COM_RALTAREX_AUTH_NAM_AUTOSAML2_OSP_CREDENTIALS_USERNAME.toString(), "Username (Usually: uaadmin or iacadmin)" },
         // Authentication Server
         { COM_RALTAREX_AUTH_SERVER.toString(), "Authentication Server" },
         // Description of Authentication Server
         { COM_RALTAREX_AUTH_SERVER_DESC.toString(), "Authentication server connection settings" },
         // Label for IDM SSO Clients
         { COM_RALTAREX_CLIENTS.toString(), "IDM SSO Clients" },
         // Settings for IDM SSO Clients
         { COM_RALTAREX_CLIENTS_DESC.toString(), "Identity Manager SSO client configuration settings" },
         // Description for Container Object
         { COM_RALTAREX_CONTAINERS_DESC.toString(), "Container object configuration settings." },

         { COM_RALTAREX_CX.toString(), "Request Client" },

         { COM_RALTAREX_DCSDRV.toString(), "DCS Driver" },

         { COM_RALTAREX_EMAIL_SERVER_CONFIG.toString(), "Email Server Configuration" },
         // Email server configuration (settings gathered from Identity Vault)
         { COM_RALTAREX_EMAIL_SERVER_CONFIG_DESC.toString(), "Email server configuration settings." },

         { COM_RALTAREX_EWF.toString(), "External Workflow" },

         { COM_RALTAREX_FORMS.toString(), "Forms" },

         { COM_RALTAREX_FORM_BUILDER.toString(), "Form Builder Client" },
         // The name of the Identity Governance bootstrap admin
         { COM_RALTAREX_IAC_BOOTSTRAPADMIN.toString(), "Identity Governance bootstrap admin" },
         // A description of the Identity Governance bootstrap admin
         { COM_RALTAREX_IAC_BOOTSTRAPADMIN_DESC.toString(),
               "Enter or select the LDAP DN of the user to serve as the Identity Governance bootstrap administrator." },
         // A user name label to show within a bundle
         { COM_RALTAREX_IAC_BOOTSTRAPADMIN_LABEL.toString(), "Username" },
         { COM_RALTAREX_IAC_BOOTSTRAPADMIN_LABEL_DESC.toString(),
               "Specify the username of the bootstrap administrator." },
         // Bootstrap administrator LDAP user DN label
         { COM_RALTAREX_IAC_BOOTSTRAPADMIN_LDAP_LABEL.toString(), "User DN" },
         // Description of the bootstrap administrator LDAP user DN
         { COM_RALTAREX_IAC_BOOTSTRAPADMIN_LDAP_LABEL_DESC.toString(),
               "Select or enter the DN of an LDAP user that will serve as the bootstrap administrator." },
         // Label for IG SSO Clients
         { COM_RALTAREX_IAC_CLIENT.toString(), "IG SSO Clients" },
         // Settings for IG SSO Clients
         { COM_RALTAREX_IAC_CLIENT_DESC.toString(), "Identity Governance SSO clients configuration settings" },

         { COM_RALTAREX_IAC_DC_SERVER.toString(), "Data Connectivity Service" },

         { COM_RALTAREX_IAC_DTP_SERVER.toString(), "Data Transformation and Processing Service" },
         // The bootstrap administrator, specified by supplying an LDAP user.
         { COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_AUTHSRC.toString(), "LDAP user" },
         // The bootstrap administrator, specified by supplying an LDAP user.
         { COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_AUTHSRC_DESC.toString(),
               "Specify or select an LDAP user to act as the bootstrap administrator." },
         // The bootstrap administrator password
         { COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_PASSWORD.toString(), "Password" },
         // The password for the bootstrap admin.
         { COM_RALTAREX_IAC_EDIT_BOOTSTRAPADMIN_PASSWORD_DESC.toString(),
               "Specify the password of the bootstrap administrator." },

         { COM_RALTAREX_IAC_GENERAL_SERVICE.toString(), "General Service" },

         { COM_RALTAREX_IAC_IAC.toString(), "Identity Governance Utility Client" },

         { COM_RALTAREX_IAC_IG.toString(), "Identity Governance Client" },

         { COM_RALTAREX_IAC_WF_SERVER.toString(), "Workflow Service" },
         // Label for Identity Vault Certificates
         { COM_RALTAREX_IDENTITY_VAULT_CERTS.toString(), "Identity Vault Certificates" },
         // Setting for Identity Vault Certificates
         { COM_RALTAREX_IDENTITY_VAULT_CERTS_DESC.toString(), "Identity Vault certificate settings." },
         // Label for Identity Vault DNs
         { COM_RALTAREX_IDENTITY_VAULT_DNS_ADVANCED.toString(), "Identity Vault DNs" },
         // Description for Identity Vault DNs
         { COM_RALTAREX_IDENTITY_VAULT_DNS_ADVANCED_DESC.toString(), "Identity Vault distinguished name settings." },
         // Label for Identity Vault User Groups
         { COM_RALTAREX_IDENTITY_VAULT_GROUPS.toString(), "Identity Vault User Groups" },
         // The description of Identity Vault Group Object.
         { COM_RALTAREX_IDENTITY_VAULT_GROUPS_DESC.toString(), "Identity Vault Group object settings." },
         // Label for Identity Vault settings
         { COM_RALTAREX_IDENTITY_VAULT_SETTINGS.toString(), "Identity Vault Settings" },
         // Setting for Identity Vault
         { COM_RALTAREX_IDENTITY_VAULT_SETTINGS_DESC.toString(), "Identity Vault settings." },
         // Label for Identity Vault User Identity
         { COM_RALTAREX_IDENTITY_VAULT_USERS.toString(), "Identity Vault User Identity" },
         // Setting for Identity Vault User Identity
         { COM_RALTAREX_IDENTITY_VAULT_USERS_DESC.toString(), "Identity Vault User object settings." },

         { COM_RALTAREX_IDMADMIN.toString(), "Administrator" },

         { COM_RALTAREX_IDMDASH.toString(), "Dashboard" },

         { COM_RALTAREX_IDMDCS.toString(), "Data Collection Service" },

         { COM_RALTAREX_IDMENGINE.toString(), "Engine" },
         // Heading label for authentication source-relative DNs restriction.
         { COM_RALTAREX_IDM_AS_RESTRICT_TO_CONTEXTS.toString(), "Restrict authentication sources to contexts" },
         // Keystore file containing a key pair for authenticating the Identity Manager installation to the CEF audit server
         { COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE.toString(), "Identity Manager keystore file" },
         // The description of the keystore file containing a key pair for authenticating the Identity Manager installation to the CEF audit server
         { COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_DESC.toString(),
               "Enter or select a Java keystore file that contains the keypair for TLS client authentication." },
         // The password for the Identity Manager keystore containing a key pair for authenticating the Identity Manager installation to the CEF audit server
         { COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_PASSWORD.toString(), "Identity Manager keystore password" },
         // The password for the Identity Manager keystore containing a key pair for authenticating the Identity Manager installation to the CEF audit server
         { COM_RALTAREX_IDM_AUDIT_CEF_TLS_KEYSTORE_PASSWORD_DESC.toString(),
               "Enter the password for the Java keystore file." },
         // Forgot password return link
         { COM_RALTAREX_IDM_FORGOT_PWD_RETURN_URL_DESC.toString(), "Forgot Password Return Link" },
         // Forgot password web service URL
         { COM_RALTAREX_IDM_FORGOT_PWD_SERVICE_URL.toString(), "Forgot Password Web Service URL" },
         // Forgot password web service URL description
         { COM_RALTAREX_IDM_FORGOT_PWD_SERVICE_URL_DESC.toString(),
               "Forgot Password Web Service URL, e.g. https://idmhost:sslport/idm/pwdmgt/service" },
         // Forgot password link
         { COM_RALTAREX_IDM_FORGOT_PWD_URL.toString(), "Forgot Password Link" },
         // Forgot password link description
         { COM_RALTAREX_IDM_FORGOT_PWD_URL_DESC.toString(),
               "Forgot Password Link, e.g. http://pwdmgthost:port/pwdmgtwar/jsps/pwdmgt/ForgotPassword.jsp or ./jsps/pwdmgt/ForgotPassword.jsp" },
         // The LDAP DN of an admins container
         { COM_RALTAREX_IDM_OSP_AS_ADMINS_CONTAINER_DN.toString(), "LDAP DN of Admins Container" },
         // The description of the LDAP DN of an admins container
         { COM_RALTAREX_IDM_OSP_AS_ADMINS_CONTAINER_DN_DESC.toString(),
               "LDAP DN of eDirectory container with admin User objects" },
         // The name of the attribute to be used as a unique name when facing duplicate available authentication contexts
         { COM_RALTAREX_IDM_OSP_AS_DUPLICATE_RESOLUTION_NAMING_ATTR.toString(), "Duplicate resolution naming attribute" },
         // Heading label for automatically configuring Access Manager
         { COM_RALTAREX_IDM_OSP_EDIT_AM_CONFIGURE_NOW.toString(), "Configure Access Manager now" },
         // Description, only relevant if automatic configuration is desired.
         { COM_RALTAREX_IDM_OSP_EDIT_AM_CONFIGURE_NOW_DESC.toString(),
               "Select to configure the necessary Access Manager OAuth 2.0 definitions." },
         // Network identifier of OAuth server host.
         { COM_RALTAREX_IDM_OSP_EDIT_HOST.toString(), "OAuth server host identifier" },
         // Indication whether or not Access Manager is the OAuth server.
         { COM_RALTAREX_IDM_OSP_EDIT_IS_ACCESS_MANAGER.toString(), "Access Manager is the OAuth provider" },
         // Description, only relevant if Access Manager is used instead of the bundled OSP.
         { COM_RALTAREX_IDM_OSP_EDIT_IS_ACCESS_MANAGER_DESC.toString(),
               "Select this if Access Manager is to be the OAuth provider (as opposed to using the bundled OSP)." },
         // Option for OSP access via reverse proxy.
         { COM_RALTAREX_IDM_OSP_EDIT_IS_REVERSE_PROXY.toString(), "Access via reverse proxy" },
         // Description for access via reverse proxy option.
         { COM_RALTAREX_IDM_OSP_EDIT_IS_REVERSE_PROXY_DESC.toString(),
               "Select this if the OAuth provider is accessed through a reverse proxy." },
         // Button to create a new endpoint for 2nd factor auth
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_CREATE_ENDPOINT.toString(), "Create new endpoint" },
         // Description for the button to create a new 2nd factor endpoint.
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_CREATE_ENDPOINT_DESC.toString(),
               "Create a new endpoint for second factor authentication use." },
         // Text field to supply endpoint description
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_DESCRIPTION.toString(), "Description" },
         // Description of optional endpoint description property in create NAAF endpoint dialog box.
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_DESCRIPTION_DESC.toString(),
               "Description of the new endpoint used to identify the endpoint in the Advanced Authentication administration pages." },
         // Text field to supply endpoint name
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_NAME.toString(), "Name" },
         // Description of required endpoint name in create NAAF endpoint dialog box.
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_ENDPOINT_NAME_DESC.toString(),
               "Name of the new endpoint used to identify the endpoint in the Advanced Authentication administration pages." },
         // A property that determines whether 2nd factor auth is required and under what circumstances
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_HIDE_EXPRESSION.toString(), "All users, all the time" },
         // Description of the all-users option
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_HIDE_EXPRESSION_DESC.toString(),
               "Uncheck this box to define the conditions under which second factor authentication will be required." },
         // Available methods to be used
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_METHODS.toString(), "Available methods" },
         // Description of table
         { COM_RALTAREX_IDM_OSP_EDIT_NAAF_METHODS_DESC.toString(),
               "Select the authentication methods to be enabled and set the priorities such that users who are enrolled in more than one method use the highest priority method." },
         // Combobox for OAuth keystore count.
         { COM_RALTAREX_IDM_OSP_EDIT_OAUTH_KEYSTORE_CARDINALITY.toString(), "Keystore count" },
         // Description of the OAuth keystore count.
         { COM_RALTAREX_IDM_OSP_EDIT_OAUTH_KEYSTORE_CARDINALITY_DESC.toString(),
               "Choose whether to use a single keystore file or multiple keystore files, and whether to supply one key pair (not recommended) "
                     + "or multiple key pairs (recommended)" },
         // Network port identifier of OAuth server host.
         { COM_RALTAREX_IDM_OSP_EDIT_PORT.toString(), "OAuth server TCP port" },
         // Allow the web applications to use metadata from a reverse proxy
         // to discover the OAuth server URLs.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_AUTO_URLS.toString(), "Obtain front-facing OAuth URLs dynamically" },
         // Description for "get URLs dynamically" checkbox option of reverse proxy OAuth server.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_AUTO_URLS_DESC.toString(),
               "Select this if the web applications will obtain the URLs for browser access "
                     + "to the OAuth provider automatically via metadata obtained from the provider through the reverse proxy." },
         // Reverse proxy domain
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_DOMAIN.toString(), "Reverse proxy domain" },
         // Description for the reverse proxy domain,
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_DOMAIN_DESC.toString(),
               "Enter the domain name of the reverse proxy interface through which the OAuth provider is reached." },
         // NIC interface on Tomcat server to which front-facing requests from the reverse proxy are delivered.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_HOST.toString(), "Host identifier for proxied requests" },
         // Description for NIC interface on Tomcat server to which front-facing requests from the reverse proxy are delivered.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_HOST_DESC.toString(),
               "Enter the name or address of the interface on which requests forwarded by the reverse proxy are received." },
         // Port number for  the NIC interface on Tomcat server to which front-facing requests from the reverse proxy are delivered.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_PORT.toString(), "Port for proxied requests" },
         // Description for port number for  the NIC interface on Tomcat server to which front-facing requests from the reverse proxy are delivered.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_PORT_DESC.toString(),
               "Enter the TCP port of the interface on which requests forwarded by the reverse proxy are received." },
         // Option for TLS on requests forwarded by the reverse proxy.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_TLS.toString(), "Proxied requests use TLS" },
         // Description for TLS on requests forwarded by the reverse proxy.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_INTERFACE_TLS_DESC.toString(),
               "Select this if the reverse proxy forwards requests using TLS." },
         // Reverse proxy port.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_PORT.toString(), "Reverse proxy port" },
         // Description for the reverse proxy port.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_PORT_DESC.toString(),
               "Enter the TCP port of the reverse proxy interface through which the OAuth provider is reached." },
         // Description for "allow separate interface" option of reverse proxy OAuth server.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_SEPARATE_INTERFACE.toString(), "Also allow unproxied access" },
         // Description for "allow separate interface" option of reverse proxy OAuth server.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_SEPARATE_INTERFACE_DESC.toString(),
               "Select this if tomcat is configured with a separate interface to which proxied requests are forwarded." },
         // Option for TLS on the reverse proxy interface.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_TLS.toString(), "Reverse proxy uses TLS" },
         // Description for TLS on the reverse proxy interface.
         { COM_RALTAREX_IDM_OSP_EDIT_REVERSE_PROXY_TLS_DESC.toString(),
               "Select this if the reverse proxy interface through which the OAuth provider is reached is using TLS." },
         // Enable TLS with OAuth server.
         { COM_RALTAREX_IDM_OSP_EDIT_USE_SSL.toString(), "OAuth server uses TLS" },
         // Additional LDAP attributes to be obtained from the identity vault
         { COM_RALTAREX_IDM_OSP_EXTRA_ATTRS.toString(), "Additional mapped LDAP attributes" },
         // The description of the LDAP additional LDAP attributes
         { COM_RALTAREX_IDM_OSP_EXTRA_ATTRS_DESC.toString(),
               "Enter a comma-separated list of addition LDAP attributes that are to be supplied by the OAuth provider to "
                     + "Identity Governance as part of the authentication process." },
         // In bootstrap mode, the full name and path of the CSV file containing the bootstrap authentication source file name.
         { COM_RALTAREX_IDM_OSP_FILEAUTHSRC_PATH.toString(), "File name and path" },
         // The description of the full name and path of the CSV file containing the bootstrap authentication source file name and path
         { COM_RALTAREX_IDM_OSP_FILEAUTHSRC_PATH_DESC.toString(),
               "Enter or select the name and path of the CSV file containing the bootstrap admin." },

         // LDAP Admin TreeLeafPanel displayed in Wallet
         { COM_RALTAREX_IDM_OSP_LDAP_ADMIN_DN.toString(), "Identity Vault Administrator" },
         { COM_RALTAREX_IDM_OSP_LDAP_ADMIN_DN_DESC.toString(),
               "Identity Vault administrator, e.g. cn=admin,ou=sa,o=system" },
         // LDAP Admin Password Leaf panel - Security Wallet
         { COM_RALTAREX_IDM_OSP_LDAP_ADMIN_PWD.toString(), "Identity Vault Administrator Password" },
         { COM_RALTAREX_IDM_OSP_LDAP_ADMIN_PWD_DESC.toString(), "Identity Vault administrator password" },
         // The number of login attempts before requiring reCAPTCHA.
         { COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_ATTEMPTS_BEFORE_REQUIRED.toString(), "Number of attempts before required" },
         // The description of the number of login attempts before requiring reCAPTCHA.
         { COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_ATTEMPTS_BEFORE_REQUIRED_DESC.toString(),
               "Enter the number of unsuccessful sign-in attempts before reCAPTCHA is required. Zero means always required." },
         // Checkbox option of enabling reCAPTCHA on the sign-in page
         { COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_EDIT_RECAPTCHA_ENABLED.toString(), "Enable reCAPTCHA" },
         // Checkbox option of enabling reCAPTCHA on the sign-in page
         { COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_EDIT_RECAPTCHA_ENABLED_DESC.toString(),
               "Select this item to enable reCAPTCHA on the sign-in page." },
         // The reCAPTCHA private key value obtained from the Google reCAPTCHA site.
         { COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PRIVATE_KEY.toString(), "Private key" },
         // The description of the reCAPTCHA private key value.
         { COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PRIVATE_KEY_DESC.toString(),
               "Enter the reCAPTCHA private key value obtained from the Google reCAPTCHA site." },
         // The reCAPTCHA public key (site key) value obtained from the Google reCAPTCHA site.
         { COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PUBLIC_KEY.toString(), "Site key" },
         // The description of the reCAPTCHA public key (site key) value.
         { COM_RALTAREX_IDM_OSP_LOGIN_CAPTCHA_RECAPTCHA_PUBLIC_KEY_DESC.toString(),
               "Enter the reCAPTCHA site key value obtained from the Google reCAPTCHA site." },
         // Checkbox option of enabling reCAPTCHA on the sign-in page following fallback to name/password in the Kerberos method.
         { COM_RALTAREX_IDM_OSP_LOGIN_KRB_CAPTCHA_EDIT_RECAPTCHA_ENABLED.toString(), "Enable fallback reCAPTCHA" },
         // Checkbox option of enabling reCAPTCHA on the sign-in page following fallback to name/password in the Kerberos method.
         { COM_RALTAREX_IDM_OSP_LOGIN_KRB_CAPTCHA_EDIT_RECAPTCHA_ENABLED_DESC.toString(),
               "Select this item to enable reCAPTCHA with the fallback name/password when Kerberos cannot be used." },
         // The name of the mapping attribute (e.g., givenName, uid) to be searched for a Kerberos name.
         { COM_RALTAREX_IDM_OSP_LOGIN_KRB_MAPPING_ATTR.toString(), "Mapping attribute name" },
         // The description of the name of the mapping attribute (e.g., givenName, uid) to be searched for a Kerberos name.
         { COM_RALTAREX_IDM_OSP_LOGIN_KRB_MAPPING_ATTR_DESC.toString(),
               "The name of the eDirectory attribute whose value matches the Kerberos username." },
         // The primary method used to authenticate users.
         { COM_RALTAREX_IDM_OSP_LOGIN_METHOD.toString(), "Method" },
         // The description of the primary method used to authenticate users.
         { COM_RALTAREX_IDM_OSP_LOGIN_METHOD_DESC.toString(),
               "The primary method to be used for authenticating users." },
         // Kerberos plus name/password method for authenticating users
         { COM_RALTAREX_IDM_OSP_LOGIN_METHOD_KRB.toString(), "Kerberos" },
         // Name/password method for authenticating users
         { COM_RALTAREX_IDM_OSP_LOGIN_METHOD_NP.toString(), "Name and Password" },
         // SAML plus name/password method for authenticating users
         { COM_RALTAREX_IDM_OSP_LOGIN_METHOD_SAML2.toString(), "SAML 2.0" },
         // Combo item for copy/paste metadata
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_COMBO_COPY_PASTE.toString(), "Copy/paste" },
         // Combo item for metadata URL
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_COMBO_METADATA_URL.toString(), "URL" },
         // Checkbox option of enabling post-exit configuration of Access Manager for SAML2 Service Provider.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_CONFIGURE_NAM.toString(), "Configure Access Manager on exit" },
         // Description of Access Manager configuration.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_CONFIGURE_NAM_DESC.toString(),
               "Select this option to automatically configure a SAML Service Provider definition in Access Manager." },
         // Checkbox to trigger load on save.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_LOAD_ON_EXIT.toString(), "Load on save" },
         // Description of Checkbox to trigger load on save.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_LOAD_ON_EXIT_DESC.toString(),
               "Select to load the metadata from the URL and save it to the configuration when exiting this application." },
         // Combo to select source of metadata.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_SOURCE.toString(), "Metadata source" },
         // The description to select source of metadata.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_EDIT_METADATA_SOURCE_DESC.toString(),
               "Select the source of the IDP metadata. Either load metadata from a URL or paste previously-obtained metadata." },
         // The name of the mapping attribute (e.g., givenName, uid) to be searched for a SAML assertion value.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_MAPPING_ATTR.toString(), "Mapping attribute name" },
         // The description of the name of the mapping attribute (e.g., givenName, uid) to be searched for a SAML assertion value.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_MAPPING_ATTR_DESC.toString(),
               "The name of the eDirectory attribute whose value matches the value obtained in the SAML assertion." },
         // Authentication method using SAML2 - label for expandable field to holding the metadata.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA.toString(), "IDP metadata" },
         // Authentication method using SAML2 - the metadata being the expandable field itself.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_DESC.toString(),
               "The metadata obtained from the SAML 2.0 IDP." },
         // Metadata url to retrieve the metadata at the IDP that is managed in this section.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_URL.toString(), "Metadata URL" },
         // The description of the SAML2 metadata URL controls.
         { COM_RALTAREX_IDM_OSP_LOGIN_SAML2_METADATA_URL_DESC.toString(),
               "The URL from which the SAML 2.0 IDP metadata is obtained." },
         // Checkbox to obtain landing page following Kerberos-based logout.
         { COM_RALTAREX_IDM_OSP_LOGOUT_LANDING_PAGE.toString(), "Use logout landing page" },
         // Description of checkbox to obtain landing page following Kerberos-based logout.
         { COM_RALTAREX_IDM_OSP_LOGOUT_LANDING_PAGE_DESC.toString(),
               "If Kerberos is used for authentication and logout is selected then use a landing page rather than immediately logging in again." },
         // Combo value for the logout landing page.
         { COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_EXTERNAL.toString(), "External" },
         // Combo value for the logout landing page.
         { COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_INTERNAL.toString(), "Internal" },
         // Combo value for the logout landing page.
         { COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_EDIT_COMBO_NONE.toString(), "None" },
         // Logout landing page choice
         { COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE.toString(), "Landing page" },
         { COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_DESC.toString(),
               "Choose whether or not to use a landing page after logout and, if so, whether to use an internal or external page." },
         // Control for the external logout landing page URL.
         { COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_URL.toString(), "URL" },
         // Description of control for the external logout landing page URL.
         { COM_RALTAREX_IDM_OSP_LOGOUT_SAML2_LANDING_PAGE_URL_DESC.toString(),
               "Enter the URL of the external landing page to which the browser will be directed." },
         // The grouping label for the OSP Advanced Authentication Administrator parameters.
         { COM_RALTAREX_IDM_OSP_NAAF_ADMIN.toString(), "Advanced Authentication Administrator" },
         // The description of the OSP Advanced Authentication Administrator parameters grouping.
         { COM_RALTAREX_IDM_OSP_NAAF_ADMIN_DESC.toString(), "Advanced Authentication Administrator Settings." },
         // The administrator name for the Advanced Authentication server.
         { COM_RALTAREX_IDM_OSP_NAAF_ADMIN_NAME.toString(), "Admin name (REPOSITORY\\name)" },
         // The description of the administrator name for the Advanced Authentication server.
         { COM_RALTAREX_IDM_OSP_NAAF_ADMIN_NAME_DESC.toString(),
               "Name of Advanced Authentication administrator including repository." },
         // The administrator password for the Advanced Authentication server.
         { COM_RALTAREX_IDM_OSP_NAAF_ADMIN_PWD.toString(), "Admin password" },
         // The description of the administrator password for the Advanced Authentication server.
         { COM_RALTAREX_IDM_OSP_NAAF_ADMIN_PWD_DESC.toString(), "Advanced Authentication administrator password." },
         // The interval at which active logon sessions are examined for expiration.
         { COM_RALTAREX_IDM_OSP_NAAF_CLEANUP_INTERVAL.toString(), "Logon session cleanup (minutes)" },
         // The description of the interval at which active logon sessions are examined for expiration.
         { COM_RALTAREX_IDM_OSP_NAAF_CLEANUP_INTERVAL_DESC.toString(),
               "Interval (in minutes) at which still-active Advanced Authentication logon sessions will be examined for expiration and cleanup." },
         // Heading for boolean indication that 2-factor authentication is to be used.
         { COM_RALTAREX_IDM_OSP_NAAF_ENABLED.toString(), "Enable two-factor authentication" },
         // Label for the boolean expression determining whether to use 2-factor authentication
         { COM_RALTAREX_IDM_OSP_NAAF_ENABLE_EXPRESSION.toString(), "User Login Condition" },
         // Description of the boolean expression determining whether to use 2-factor authentication
         { COM_RALTAREX_IDM_OSP_NAAF_ENABLE_EXPRESSION_DESC.toString(),
               "Expression to select when users will be required to supply a second authentication factor." },
         // The grouping label for the OSP Advanced Authentication endpoint parameters.
         { COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT.toString(), "Advanced Authentication Endpoint" },
         // Advanced Auth endpoint ID parameter.
         { COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_ID.toString(), "Identifier" },
         // The description of the Advanced Auth endpoint ID parameter.
         { COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_ID_DESC.toString(),
               "Endpoint identifier as configured in Advanced Authentication administration." },
         // Advanced Auth endpoint secret parameter.
         { COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_SECRET.toString(), "Secret" },
         // The description of the Advanced Auth endpoint secret parameter.
         { COM_RALTAREX_IDM_OSP_NAAF_ENDPOINT_SECRET_DESC.toString(),
               "Endpoint secret as configured in Advanced Authentication administration." },
         // Heading label for two-factor authentication expression parameters.
         { COM_RALTAREX_IDM_OSP_NAAF_EXPRESSION_GROUP.toString(), "Second Factor Conditions" },
         // Heading description for two-factor authentication expression parameters.
         { COM_RALTAREX_IDM_OSP_NAAF_EXPRESSION_GROUP_DESC.toString(),
               "Expressions for choosing when second factor authentication is to be used." },
         // The retry interval at which a heartbeat request is send to a Advanced Authentication server to check for availability.
         { COM_RALTAREX_IDM_OSP_NAAF_HEARTBEAT_INTERVAL.toString(), "Heartbeat interval (milliseconds)" },
         // The description of the retry interval at which a heartbeat request is send to a Advanced Authentication server to check for availability.
         { COM_RALTAREX_IDM_OSP_NAAF_HEARTBEAT_INTERVAL_DESC.toString(),
               "Interval (in milliseconds) at which a heartbeat request is send to a Advanced Authentication server to check for availability." },
         // The Advanced Authentication client trust certificate subject.
         { COM_RALTAREX_IDM_OSP_NAAF_IGNORE_CERT_SUBJECT.toString(), "Allow test TLS certificate" },
         // The description of the Advanced Authentication client trust certificate subject.
         { COM_RALTAREX_IDM_OSP_NAAF_IGNORE_CERT_SUBJECT_DESC.toString(),
               "Ignore an invalid TLS certificate subject from the Advanced Authentication server. This should only be used for initial configuration and testing." },
         // Heading for boolean indication that 2-factor authentication is to be used if Kerberos is not in use.
         { COM_RALTAREX_IDM_OSP_NAAF_KRB_ENABLED.toString(), "Enable fallback two-factor authentication" },
         // Description for boolean indication that 2-factor authentication is to be used if Kerberos is not in use.
         { COM_RALTAREX_IDM_OSP_NAAF_KRB_ENABLED_DESC.toString(),
               "Use two-factor authentication with fallback name/password when Kerberos cannot be used." },
         // The Advanced Auth auth method "method" attribute name. 0 = attribute name
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_ATTR_TEMPLATE.toString(), "Attribute name: {0}" },
         // Text of tooltip for method-priority-lowering button button.
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_BUTTON_DOWN.toString(), "Decrease priority" },
         // Text of tooltip for method-priority-raising button button.
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_BUTTON_UP.toString(), "Increase priority" },
         // Table column header.
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_ENABLED_HEADER.toString(), "Enabled" },
         // The group label for the list of methods
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_GROUP.toString(), "Second Factor Authentication Methods" },
         // Table column header.
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_NAME_HEADER.toString(), "Method" },
         // Table column header.
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_PARAMETER_HEADER.toString(), "Method Parameters" },
         // The message for no polling
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_POLLING_INTERVAL_NO_POLLING.toString(), "Do not poll" },
         // The Advanced Auth auth method "polling interval" attribute. 0 = interval in seconds
         { COM_RALTAREX_IDM_OSP_NAAF_METHOD_POLLING_INTERVAL_TEMPLATE.toString(), "Polling interval: {0} seconds" },
         // The grouping label for the OSP Advanced Authentication User Repository parameters.
         { COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY.toString(), "Advanced Authentication User Repository" },
         // The description of the OSP Advanced Authentication User Repository parameters grouping.
         { COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_DESC.toString(), "Advanced Authentication User Repository Settings." },
         // The users repository name for the Advanced Authentication server.
         { COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_NAME.toString(), "User repository name" },
         // The description of the User Repository name for the Advanced Authentication server.
         { COM_RALTAREX_IDM_OSP_NAAF_REPOSITORY_NAME_DESC.toString(),
               "Name of Advanced Authentication user repository that is mapped to the Identity Vault." },
         // The grouping label for the OSP Advanced Authentication Server(s) parameters.
         { COM_RALTAREX_IDM_OSP_NAAF_SERVERS.toString(), "Servers" },
         // The groupLabel for the OSP Advanced Authentication Servers and their load weight parameters.
         { COM_RALTAREX_IDM_OSP_NAAF_SERVERS_GROUP.toString(), "Advanced Authentication Servers" },
         // The description of the OSP Advanced Authentication Server(s) and their load weight parameters.
         { COM_RALTAREX_IDM_OSP_NAAF_SERVERS_GROUP_DESC.toString(),
               "Advanced Authentication Server or Cluster Configuration." },
         // The checkbox to reveal tuning parameters
         { COM_RALTAREX_IDM_OSP_NAAF_SHOW_TUNING.toString(), "Show tuning parameters" },
         // The description of the checkbox to reveal tuning parameters
         { COM_RALTAREX_IDM_OSP_NAAF_SHOW_TUNING_DESC.toString(),
               "Show tuning parameters for controlling interaction with the Advanced Authentication server or cluster." },
         // The oauth access token TTL
         { COM_RALTAREX_IDM_OSP_OAUTH_ACCESSTOKENTTL.toString(), "Access token lifetime (seconds)" },
         // The description of the oauth access token TTL
         { COM_RALTAREX_IDM_OSP_OAUTH_ACCESSTOKENTTL_DESC.toString(),
               "Validity duration for an OAuth access token in seconds." },
         // The OAuth encrypting key keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_EDIT_TYPE.toString(), "Encryption keystore type" },
         // The description of the OAuth encrypting key keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_EDIT_TYPE_DESC.toString(),
               "Select the Java keystore type specifier for the encryption keystore" },
         // The keystore to use for OAuth encryption keys
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_FILE.toString(), "Encryption keystore file" },
         // The description of the keystore to use for OAuth encryption keys
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_FILE_DESC.toString(),
               "Enter or select the full path to the keystore file containing the encryption key pair" },
         // The password for the keystore to use for OAuth encryption keys
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_PWD.toString(), "Encryption keystore password" },
         // The description of the password for the keystore to use for OAuth encryption keys
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEYSTORE_PWD_DESC.toString(),
               "Enter the password for the encryption keystore" },
         // The OAuth encryption key alias
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_ALIAS.toString(), "Encryption key pair alias" },
         // The description of the OAuth encryption key alias
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_ALIAS_DESC.toString(),
               "Enter the alias (the name in the keystore) of the encryption key pair" },
         // The password for the OAuth encryption key
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_PWD.toString(), "Encryption key pair password" },
         // The description of the password for the OAuth encryption key
         { COM_RALTAREX_IDM_OSP_OAUTH_ENCRYPTING_KEY_PWD_DESC.toString(),
               "Enter the password of the encryption key pair" },
         // The OAuth keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE.toString(), "Keystore type" },
         // The description of the OAuth keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_DESC.toString(),
               "Select the Java keystore type specifier" },
         // An actual keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_OTHER.toString(), "Type specifier" },
         // The description of an actual keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_EDIT_TYPE_OTHER_DESC.toString(),
               "Enter the Java keystore type specifier" },
         // The keystore to use
         { COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_FILE.toString(), "Keystore file" },
         // The description of the keystore to use
         { COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_FILE_DESC.toString(),
               "Enter or select the full path to keystore file" },
         // The password for the keystore
         { COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_PWD.toString(), "Keystore password" },
         // The description of the password for the keystore
         { COM_RALTAREX_IDM_OSP_OAUTH_KEYSTORE_PWD_DESC.toString(), "Enter the password for the keystore" },
         // The OAuth key alias
         { COM_RALTAREX_IDM_OSP_OAUTH_KEY_ALIAS.toString(), "Key pair alias" },
         // The description of the OAuth  key alias
         { COM_RALTAREX_IDM_OSP_OAUTH_KEY_ALIAS_DESC.toString(),
               "Enter the alias (the name in the keystore) of the key pair" },
         // The password for the OAuth  key
         { COM_RALTAREX_IDM_OSP_OAUTH_KEY_PWD.toString(), "Key pair password" },
         // The description of the password for the OAuth  key
         { COM_RALTAREX_IDM_OSP_OAUTH_KEY_PWD_DESC.toString(),
               "Enter the password of the key pair" },
         // The TTL of OAuth refresh tokens for public clients
         { COM_RALTAREX_IDM_OSP_OAUTH_PUBLIC_REFRESHTOKENTTL.toString(), "Public client refresh token lifetime (minutes)" },
         // The description of the TTL of OAuth refresh tokens for public clients
         { COM_RALTAREX_IDM_OSP_OAUTH_PUBLIC_REFRESHTOKENTTL_DESC.toString(),
               "Validity duration for an OAuth refresh token used by public clients for browser-based authentication. Value is in minutes." },
         // The oauth refresh token revocation TTL
         { COM_RALTAREX_IDM_OSP_OAUTH_SESSIONTOKENREVOCATIONTTL.toString(), "Refresh token lifetime (hours)" },
         // The description of the oauth refresh token revocation TTL
         { COM_RALTAREX_IDM_OSP_OAUTH_SESSIONTOKENREVOCATIONTTL_DESC.toString(),
               "Validity duration for an OAuth refresh token in hours." },
         // The OAuth signing key keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_EDIT_TYPE.toString(), "Signing keystore type" },
         // The description of the OAuth signing key keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_EDIT_TYPE_DESC.toString(),
               "Select the Java keystore type specifier for the signing keystore" },
         // The keystore to use for OAuth signing keys
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_FILE.toString(), "Signing keystore file" },
         // The description of the keystore to use for OAuth signing keys
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_FILE_DESC.toString(),
               "Enter or select the full path to the keystore file containing the signing key pair" },
         // The password for the keystore to use for OAuth signing keys
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_PWD.toString(), "Signing keystore password" },
         // The description of the password for the keystore to use for OAuth signing keys
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEYSTORE_PWD_DESC.toString(),
               "Enter the password for the signing keystore" },
         // The OAuth signing key alias
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_ALIAS.toString(), "Signing key pair alias" },
         // The description of the OAuth signing key alias
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_ALIAS_DESC.toString(),
               "Enter the alias (the name in the keystore) of the signing key pair" },
         // The password for the OAuth signing key
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_PWD.toString(), "Signing key pair password" },
         // The description of the password for the OAuth signing key
         { COM_RALTAREX_IDM_OSP_OAUTH_SIGNING_KEY_PWD_DESC.toString(),
               "Enter the password of the signing key pair" },
         // The OAuth TLS client key keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_EDIT_TYPE.toString(), "TLS client keystore type" },
         // The description of the OAuth TLS client key keystore type
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_EDIT_TYPE_DESC.toString(),
               "Select the Java keystore type specifier for the TLS client keystore" },
         // The keystore to use for OAuth TLS client keys
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_FILE.toString(), "TLS client keystore file" },
         // The description of the keystore to use for OAuth TLS client keys
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_FILE_DESC.toString(),
               "Enter or select the full path to the keystore file containing the TLS client key pair" },
         // The password for the keystore to use for OAuth TLS client keys
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_PWD.toString(), "TLS client keystore password" },
         // The description of the password for the keystore to use for OAuth TLS client keys
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEYSTORE_PWD_DESC.toString(),
               "Enter the password for the TLS client keystore" },
         // The OAuth TLS client key alias
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_ALIAS.toString(), "TLS client key pair alias" },
         // The description of the OAuth TLS client key alias
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_ALIAS_DESC.toString(),
               "Enter the alias (the name in the keystore) of the TLS client key pair" },
         // The password for the OAuth TLS client key
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_PWD.toString(), "TLS client key pair password" },
         // The description of the password for the OAuth TLS client key
         { COM_RALTAREX_IDM_OSP_OAUTH_TLS_KEY_PWD_DESC.toString(),
               "Enter the password of the TLS client key pair" },
         { COM_RALTAREX_IDM_OSP_SESSIONTTL.toString(), "Maximum time a user may be logged in" },
         // The description of the maximum login session time
         { COM_RALTAREX_IDM_OSP_SESSIONTTL_DESC.toString(),
               "Maximum time in seconds a user may be logged in." },
         // TLS endpoint key store type parameter
         { COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_EDIT_TYPE.toString(), "Optional TLS truststore type" },
         // Description for Endpoint key store type parameter
         { COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_EDIT_TYPE_DESC.toString(),
               "Select the Java keystore type specifier for the TLS truststore." },
         // TLS endpoint key store name parameter
         { COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_FILE.toString(), "Optional TLS truststore file" },
         // Description for TLS endpoint key store name parameter
         { COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_FILE_DESC.toString(),
               "Enter the full path to a Java keystore file that contains the authentication server trust certificate." },
         // TLS endpoint key store password parameter
         { COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_PWD.toString(), "Optional TLS truststore password" },
         // Description for TLS endpoint key store password parameter
         { COM_RALTAREX_IDM_OSP_SSL_KEYSTORE_PWD_DESC.toString(), "Enter the TLS truststore password." },
         // Label for Password Management Provider.
         { COM_RALTAREX_IDM_PWDMGT_PROVIDER.toString(), "Password Management Provider" },
         { COM_RALTAREX_IDM_PWDMGT_PROVIDER_SSPR.toString(), "Self Service Password Reset (SSPR)" },
         { COM_RALTAREX_IDM_PWDMGT_PROVIDER_USERAPP.toString(), "User Application (Legacy)" },
         { COM_RALTAREX_IDM_PWD_MGT.toString(), "Forgotten Password" },
         // Description for Forgotten Password Management.
         { COM_RALTAREX_IDM_PWD_MGT_DESC.toString(), "Configure forgotten password functionality." },
         // Label for RBPM Security reinitialization
         { COM_RALTAREX_IDM_RBPM_REINIT_SECURITY.toString(), "Reinitialize RBPM Security" },
         // Description for RBPM Security reinitialization
         { COM_RALTAREX_IDM_RBPM_REINIT_SECURITY_DESC.toString(),
               "Resets RBPM Security, a redeploy of the User Application required" },
         // The session timeout of the session (in minutes).
         { COM_RALTAREX_IDM_SESSION_TIMEOUT.toString(), "Session Timeout (minutes)" },
         // The session timeout of the session (in minutes).
         { COM_RALTAREX_IDM_SESSION_TIMEOUT_DESC.toString(),
               "User application session timeout (minutes)" },
         // Which of the SSPR password management links should be displayed on the login page.
         { COM_RALTAREX_IDM_SSPR_EDIT_LINK_TYPE.toString(), "User interface" },
         // Which of the SSPR password management links should be displayed on the login page.
         { COM_RALTAREX_IDM_SSPR_EDIT_LINK_TYPE_DESC.toString(),
               "Choose the link or links to appear on the sign in page." },
         // Link that SSPR should display on the sign-in page
         { COM_RALTAREX_IDM_SSPR_EDIT_SHOW_ACTIVATE_ACCOUNT.toString(), "\"Activate account\"" },
         // Link that SSPR should display on the sign-in page
         { COM_RALTAREX_IDM_SSPR_EDIT_SHOW_ACTIVATE_ACCOUNT_DESC.toString(),
               "Select this to cause the \"Activate account\" link to appear." },
         // Link that SSPR should display on the sign-in page
         { COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_PASSWORD.toString(), "\"Forgot password?\"" },
         // Link that SSPR should display on the sign-in page
         { COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_PASSWORD_DESC.toString(),
               "Select this to cause the \"Forgot password?\" link to appear." },
         // Link that SSPR should display on the sign-in page
         { COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_USERNAME.toString(), "\"Forgot username?\"" },
         // Link that SSPR should display on the sign-in page
         { COM_RALTAREX_IDM_SSPR_EDIT_SHOW_FORGOTTEN_USERNAME_DESC.toString(),
               "Select this to cause the \"Forgot username?\" link to appear." },
         // Option to change the RBPM context name
         { COM_RALTAREX_IDM_UA_CHANGE_CONTEXT_NAME.toString(), "Change RBPM Context Name" },
         // Description of the option to change the RBPM context name
         { COM_RALTAREX_IDM_UA_CHANGE_CONTEXT_NAME_DESC.toString(),
               "Select to change the RBPM context name." },
         // Description of the RBPM User Application operation that creates/deletes an Identity Vault index
         { COM_RALTAREX_IDM_UA_CHANGE_EDIR_INDEX.toString(), "Identity Vault Indexes" },
         // The heading above radio buttons to select whether Identity Vault indexes are to be created or deleted
         { COM_RALTAREX_IDM_UA_CHANGE_EDIR_INDEX_DESC.toString(),
               "Create or delete Identity Vault indexes" },
         // Add context name of roles application
         { COM_RALTAREX_IDM_UA_CONTEXT_NAME.toString(), "RBPM Context Name" },
         // Context name of roles application
         { COM_RALTAREX_IDM_UA_CONTEXT_NAME_DESC.toString(),
               "Update RBPM User Application context name" },
         // Name of the Identity Vault server on which indexes will be added or removed.
         { COM_RALTAREX_IDM_UA_EDIR_SERVER_DN.toString(), "Server DN" },
         // Description of server on which indexes will be added or removed.
         { COM_RALTAREX_IDM_UA_EDIR_SERVER_DN_DESC.toString(),
               "Enter the DN of the Identity Vault NCP Server object on which you with to perform the index operation." },
         // LDAP truststore type.
         { COM_RALTAREX_IDM_UA_LDAP_EDIT_KEYSTORE_TYPE.toString(), "Truststore type" },
         // Description of the LDAP truststore type.
         { COM_RALTAREX_IDM_UA_LDAP_EDIT_KEYSTORE_TYPE_DESC.toString(),
               "Select the Java keystore type specifier." },
         // LDAP truststore password.
         { COM_RALTAREX_IDM_UA_LDAP_KEYSTORE_PWD.toString(), "Truststore password" },
         // Description of the LDAP truststore password.
         { COM_RALTAREX_IDM_UA_LDAP_KEYSTORE_PWD_DESC.toString(),
               "Password for the trusted keystore, default is \"changeit\"." },
         // Identifier to put in the appended identifier portion in RBPM logging.
         { COM_RALTAREX_IDM_UA_LOGGING_PREFIX.toString(), "Log Message Identifier Prefix" },
         // Description of the identifier to put in the appended identifier portion in RBPM logging.
         { COM_RALTAREX_IDM_UA_LOGGING_PREFIX_DESC.toString(),
               "This value is inserted into the layout pattern for the CONSOLE and FILE appenders in idmuserapp_logging.xml in place of \"RBPM\"" },
         // Whether the notification SMTP server requires authentication.
         { COM_RALTAREX_IDM_UA_NOTF_AUTH.toString(), "Server requires authentication" },
         // Truth value: select if the server is to be authenticated.
         { COM_RALTAREX_IDM_UA_NOTF_AUTH_DESC.toString(),
               "Select if notification email server requires a username/password." },
         // Notification from address.
         { COM_RALTAREX_IDM_UA_NOTF_DEFAULT_FROM_ADDRESS.toString(), "Notification SMTP Email From" },
         // Notification from address description.
         { COM_RALTAREX_IDM_UA_NOTF_DEFAULT_FROM_ADDRESS_DESC.toString(),
               "The \"from\" email address that will be used for email notification" },
         // Notification SMTP server host.
         { COM_RALTAREX_IDM_UA_NOTF_HOST.toString(), "SMTP Server Name" },
         // SMTP host server description.
         { COM_RALTAREX_IDM_UA_NOTF_HOST_DESC.toString(),
               "The SMTP server that is accessible anonymously from where application server is running" },
         // Notification SMTP server password.
         { COM_RALTAREX_IDM_UA_NOTF_PASSWORD.toString(), "Password" },
         // Description of field to get password.
         { COM_RALTAREX_IDM_UA_NOTF_PASSWORD_DESC.toString(),
               "Enter the account password for the SMTP server." },
         // Notification server user name.
         { COM_RALTAREX_IDM_UA_NOTF_USER.toString(), "User name" },
         // Description for notification user name.
         { COM_RALTAREX_IDM_UA_NOTF_USER_DESC.toString(),
               "Enter the account name for the SMTP server." },
         // Dialog that gets the role driver for context changes.
         { COM_RALTAREX_IDM_UA_ROLE_DRIVER_DN.toString(), "Role Driver DN" },
         // Description of field that gets the role driver for context changes.
         { COM_RALTAREX_IDM_UA_ROLE_DRIVER_DN_DESC.toString(),
               "Your Role Driver DN name (cn=MyRoleDriver,cn=MyDriverSetTestDrivers,o=mycompany)" },
         // SSO Configuration
         { COM_RALTAREX_IDM_UA_SSO_CONFIGURATION.toString(), "RBPM to eDirectory SAML configuration" },
         // Configure RBPM to eDirectory SAML
         { COM_RALTAREX_IDM_UA_SSO_CONFIGURATION_DESC.toString(),
               "Configure the RBPM to eDirectory SAML settings needed for SSO authentication." },
         // Node for advanced settings
         { COM_RALTAREX_ISM_AM_OAUTH_ADVANCED_SETTINGS.toString(), "Advanced Options" },
         // Instance identifier to ensure OAuth resource uniqueness (Access Manager attribute sets, scopes, client definitions).
         { COM_RALTAREX_ISM_AM_OAUTH_INSTANCE_ID.toString(), "ISM Application instance ID" },
         { COM_RALTAREX_ISM_AM_OAUTH_INSTANCE_ID_DESC.toString(),
               "Enter a short identifier to uniquely qualify the OAuth resources created in Access Manager.\n\n"
                     + "This is only useful if more than one instance of an ISM application (e.g., Identity Governance)\n"
                     + "is going to use the same instance of Access Manager, and if the two ISM product instances must not\n"
                     + "share attribute sets, scopes, or client definitions." },
         // The name of a directory to contain CEF audit files not yet submitted to the audit server.
         { COM_RALTAREX_ISM_AUDIT_CEF_CACHE_FILE_DIR.toString(), "Intermediate event store directory" },
         // The description of a directory to contain CEF audit files not yet submitted to the audit server.
         { COM_RALTAREX_ISM_AUDIT_CEF_CACHE_FILE_DIR_DESC.toString(),
               "Enter or select a file system directory where CEF audit events will be briefly stored before the events are sent to the audit server." },
         // CEF configuration indicator panel.
         { COM_RALTAREX_ISM_AUDIT_CEF_ENABLED.toString(), "Send audit events" },
         // Checkbox description for Auditing
         { COM_RALTAREX_ISM_AUDIT_CEF_ENABLED_DESC.toString(),
               "Select to enable sending CEF audit events to an audit server." },
         // CEF destination host.
         { COM_RALTAREX_ISM_AUDIT_CEF_HOST.toString(), "Destination host" },
         // Description of the CEF destination host.
         { COM_RALTAREX_ISM_AUDIT_CEF_HOST_DESC.toString(),
               "Enter the DNS name or IP address of the audit server." },
         // CEF destination host port number parameter.
         { COM_RALTAREX_ISM_AUDIT_CEF_PORT.toString(), "Destination port" },
         // Description of panel for CEF destination host port number parameter.
         { COM_RALTAREX_ISM_AUDIT_CEF_PORT_DESC.toString(),
               "Enter the TCP or UDP port number at which the audit server receives CEF events." },
         // CEF destination host network protocol.
         { COM_RALTAREX_ISM_AUDIT_CEF_PROTOCOL.toString(), "Network protocol" },
         // CEF destination host network protocol description.
         { COM_RALTAREX_ISM_AUDIT_CEF_PROTOCOL_DESC.toString(),
               "Select the network protocol used by the audit server to receive CEF events." },
         // CEF destination host TLS usage.
         { COM_RALTAREX_ISM_AUDIT_CEF_USE_TLS.toString(), "Use TLS" },
         // CEF destination host TLS usage description.
         { COM_RALTAREX_ISM_AUDIT_CEF_USE_TLS_DESC.toString(),
               "Select if the audit server is configured to use TLS with TCP." },
         // Title of the authentication method field.
         { COM_RALTAREX_LOGIN_METHOD.toString(), "Authentication Method" },
         { COM_RALTAREX_MISC.toString(), "Miscellaneous" },
         // Description of the grouping of IDM User Application miscellaneous configuration properties.
         { COM_RALTAREX_MISC_DESC.toString(),
               "Miscellaneous IDM User Application configuration settings." },
         // The grouping label for the additional authentication parameters.
         { COM_RALTAREX_NAAF.toString(), "Second Factor" },
         // The description of the additional authentication parameters grouping.
         { COM_RALTAREX_NAAF_DESC.toString(), "Advanced Authentication configuration settings." },
         { COM_RALTAREX_NAM.toString(), "Access Manager Settings" },
         // Description for Access Manager
         { COM_RALTAREX_NAM_DESC.toString(), "Access Manager configuration settings." },
         { COM_RALTAREX_PASSWORD_MANAGEMENT.toString(), "Password Management" },
         { COM_RALTAREX_PASSWORD_MANAGEMENT_DESC.toString(),
               "Password Management configuration settings." },

         { COM_RALTAREX_RBPM.toString(), "RBPM" },
         // Label for UA REST API
         { COM_RALTAREX_RBPMREST.toString(), "REST API" },
         // The description of URL to alternate landing page.
         { COM_RALTAREX_RBPM_LANDING_URL.toString(), "URL link to landing page" },
         // Option to sign outgoing email messages.
         { COM_RALTAREX_RBPM_SMTP_EDIT_SIGNATURE.toString(), "Sign email" },
         // Panel description for signing messages.
         { COM_RALTAREX_RBPM_SMTP_EDIT_SIGNATURE_DESC.toString(),
               "Select this option to digitally sign outgoing email messages." },
         // Panel text for using TLS with SMTP.
         { COM_RALTAREX_RBPM_SMTP_TLS.toString(), "Use SMTP TLS" },
         // Description of panel text for using TLS with SMTP.
         { COM_RALTAREX_RBPM_SMTP_TLS_DESC.toString(),
               "Select to enable use of TLS with SMTP requests." },
         // Label for the Reporting utility.
         { COM_RALTAREX_RPT.toString(), "Reporting Utility Client" },
         // Label for Identity Governance access review url field.
         { COM_RALTAREX_RPT_ACCESS_REVIEW_URL.toString(), "URL link to Identity Governance" },
         // The description of Identity Governance  access review url field.
         { COM_RALTAREX_RPT_ACCESS_REVIEW_URL_DESC.toString(),
               "The scheme, host, and port of Identity Governance REST services." },
         // Label for Reporting SSO Client
         { COM_RALTAREX_RPT_CLIENT.toString(), "Reporting SSO Client" },
         // Settings for Reporting SSO Client
         { COM_RALTAREX_RPT_CLIENT_DESC.toString(),
               "Reporting SSO client configuration settings" },
         // Proxy server TLS option.
         { COM_RALTAREX_RPT_EDIT_PROXY_USE_TLS.toString(), "Use TLS" },
         // The description of proxy server TLS behavior for connections.
         { COM_RALTAREX_RPT_EDIT_PROXY_USE_TLS_DESC.toString(),
               "Select this option if the proxy server requires TLS (i.e., https)." },
         // A choice for whether a proxy server is used.
         { COM_RALTAREX_RPT_EDIT_USE_PROXY.toString(), "Use proxy" },
         // The description of a choice for whether a proxy server is used.
         { COM_RALTAREX_RPT_EDIT_USE_PROXY_DESC.toString(),
               "Select this option if the Reporting server must use an outbound HTTP proxy to get content." },
         // The proxy server hostname or address.
         { COM_RALTAREX_RPT_PROXY_HOST.toString(), "Hostname or IP address" },
         // The description of the proxy server hostname or address.
         { COM_RALTAREX_RPT_PROXY_HOST_DESC.toString(),
               "Enter the proxy server's name or address." },
         // The proxy server TCP port.
         { COM_RALTAREX_RPT_PROXY_PORT.toString(), "Port" },
         // The description of the proxy server TCP port.
         { COM_RALTAREX_RPT_PROXY_PORT_DESC.toString(),
               "Enter the proxy server's TCP port number." },
         // Data section for the proxy server.
         { COM_RALTAREX_RPT_PROXY_SERVER.toString(), "Outbound Proxy" },
         // Name of tree object/wallet entry.
         { COM_RALTAREX_RPT_REPORT_ADMINS.toString(), "Report Administrators" },
         // Description for report admins in driver worksheet
         { COM_RALTAREX_RPT_REPORT_ADMINS_DESC.toString(), "List of report administrators" },
         // Name of tree object/wallet entry.
         { COM_RALTAREX_RPT_REPORT_ADMIN_CONTAINER.toString(), "Report Admin Role Container DN" },
         // Description for report admins in driver worksheet
         { COM_RALTAREX_RPT_REPORT_ADMIN_CONTAINER_DESC.toString(),
               "Distinguished Name (DN) of the container object where the report admin role object should be created if necessary" },
         // Label for Reporting
         { COM_RALTAREX_RPT_TITLE.toString(), "Reporting" },
         // Container heading for the Reporting client.
         { COM_RALTAREX_RPT_WEB.toString(), "Reporting Client" },
         { COM_RALTAREX_SSPR.toString(), "Self Service Password Reset" },
         // Trust store settings
         { COM_RALTAREX_TRUST_STORE.toString(), "Trusted Key Store" },
         // Description of trust store
         { COM_RALTAREX_TRUST_STORE_DESC.toString(), "Trust store settings." },

         { COM_RALTAREX_USER_APPLICATION.toString(), "User Application" },
         // Description of IDM User Application configuration settings.
         { COM_RALTAREX_USER_APPLICATION_DESC.toString(), "IDM User Application configuration settings." },

         { COM_RALTAREX_WFE_CONSUMER.toString(), "Workflow Consumer" },
         // The URL of the workflow consumer.
         { COM_RALTAREX_WFE_CONSUMER_URL.toString(), "Consumer URL" },

         { COM_RALTAREX_WFE_CONSUMER_URL_DESC.toString(), "The URL of the workflow consumer." },

         { COM_RALTAREX_WF_CONSOLE.toString(), "Web client" },
         // Workflow authorization type (internal or external)
         { COM_RALTAREX_WORKFLOW_AUTHORIZATION_TYPE.toString(), "Authorization type" },
         // LDAP Guest Password
         { COM_NOVELL_IDM_LDAP_GUEST_PASS.toString(), "LDAP Guest Password" },
         // Description of the ldap guest password
         { COM_NOVELL_IDM_LDAP_GUEST_PASS_DESC.toString(), "Identity Vault guest user password" },
         // LDAP Guest
         { COM_NOVELL_IDM_LDAP_GUEST_USER.toString(), "LDAP Guest" },
         // Description of the ldap guest
         { COM_NOVELL_IDM_LDAP_GUEST_USER_DESC.toString(), "Identity Vault guest user" },
         // Parameter value displayed in tree. "Default from" email address
         { COM_NOVELL_IDM_RPT_CORE_DEFAULTEMAIL.toString(), "Default Email Address" },
         // Parameter description. Default from email address
         { COM_NOVELL_IDM_RPT_CORE_DEFAULTEMAIL_DESC.toString(),
               "Default email address used in From field of email delivery reports." },
         // Parameter value displayed in tree. The directory containing reports.
         { COM_NOVELL_IDM_RPT_CORE_DIRECTORY.toString(), "Location of Reports" },
         // Parameter description. The directory containing reports.
         { COM_NOVELL_IDM_RPT_CORE_DIRECTORY_DESC.toString(),
               "Directory in which reports are to be stored." },
         // Parameter description. The default locale for reports to be displayed in.
         { COM_NOVELL_IDM_RPT_CORE_LOCALE_DEFAULT.toString(), "Default Locale" },
         // Parameter description. Supported locales for reports.
         { COM_NOVELL_IDM_RPT_CORE_LOCALE_SUPPORTEDLOCALES.toString(), "Supported Locales" },
         // Parameter value displayed in tree. Report retention value.
         { COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_INTERVAL.toString(), "Report Lifetime" },
         // Parameter description. Report retention value.
         { COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_INTERVAL_DESC.toString(),
               "How long to keep finished reports before deleting them." },
         // Parameter value displayed in tree. Report retention value.
         { COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT.toString(), "Report Unit" },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_DAY.toString(), "Day" },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_MONTH.toString(), "Month" },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_REPORTRETENTION_UNIT_WEEK.toString(), "Week" },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_AUTH.toString(), "Server Needs Authentication" },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_AUTH_DESC.toString(),
               "Select true to require SMTP authentication." },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_HOST.toString(), "SMTP Server Hostname" },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_HOST_DESC.toString(),
               "Hostname or IP address of SMTP Server." },
         // Description of the worksheet entry for the SMTP user password.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_PASS.toString(), "SMTP User Password" },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_PORT.toString(), "SMTP Server Port" },
         // Description of report worksheet entry.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_PORT_DESC.toString(),
               "Port where the SMTP Server is listening." },
         // Description of report worksheet entry.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_SSL.toString(), "SMTP Use TLS" },
         // Description of report worksheet entry.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_SSL_DESC.toString(),
               "Select true to require SMTP to use TLS." },
         // Description of a report value.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_USER.toString(), "SMTP User Name" },
         // Description of report worksheet entry.
         { COM_NOVELL_IDM_RPT_CORE_SMTP_USER_DESC.toString(),
               "SMTP User used to authenticate to the SMTP server." },
         // The user application themes list
         { COM_NOVELL_RBPM_THEMES_LIST.toString(), "Custom Themes Context Name" },
         // The description of the user application theme list
         { COM_NOVELL_RBPM_THEMES_LIST_DESC.toString(),
               "The context name of the Custom Themes .war file." },
         // Authorization config path
         { COM_NOVELL_SRVPRV_SECURITY_AUTH_CONFIG.toString(), "Authorization Config Path" },
         // The description of the authorization config path
         { COM_NOVELL_SRVPRV_SECURITY_AUTH_CONFIG_DESC.toString(),
               "Fully qualified name of the authorization configuration file" },
         // The OCSP URI
         { COM_NOVELL_SRVPRV_SECURITY_DSS_OCSP_URI.toString(), "OCSP URI" },
         // The description of the OCSP
         { COM_NOVELL_SRVPRV_SECURITY_DSS_OCSP_URI_DESC.toString(),
               "OCSP access point URI: If the client installation uses the On-Line Certificate Status Protocol (OCSP), supply a Uniform Resource "
                     + "Identifier (URI). For example, the format is http://hstport/ocspLocal." },
         // The notification template host
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_HOST.toString(), "Notification Template Host" },
         // The description of the notification template host
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_HOST_DESC.toString(),
               "Host name or IP included in the link when sending user email" },
         // Notify Template Image Url
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_IMAGE_URL.toString(),
               "Email Notification Image Location" },
         // The description of the notification template image URL
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_IMAGE_URL_DESC.toString(),
               "Location of Email Notification image ex; http://localhost:8080/IDMProv/images" },
         // The notification template port
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PORT.toString(), "Notification Template Port" },
         // The description of the notification template port
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PORT_DESC.toString(),
               "Port included in the link when sending user email" },
         // The notification template protocol
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PROTOCOL.toString(), "Notification Template Protocol" },
         // The description of the notification template protocol
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_PROTOCOL_DESC.toString(),
               "Protocol included in the link when sending user email, value: http" },
         // The notification template secure port
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PORT.toString(), "Notification Template Secure Port" },
         // The description of the notification template secure port
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PORT_DESC.toString(),
               "Secure port included in the link when sending user email" },
         // The notification template secure protocol
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PROTOCOL.toString(), "Notification Template Secure Protocol" },
         // The description of the notification template secure protocol
         { COM_NOVELL_SRVPRV_SPI_EMAIL_NOTIFY_SECURE_PROTOCOL_DESC.toString(),
               "Secure protocol included in the link when sending user email, value: http" },
         // SSO signing certificate.
         { COM_NOVELL_SSO_SIGNINGCERT_OATH.toString(), "Signing Certificate" },
         // The description of the SSO signing certificate
         { COM_NOVELL_SSO_SIGNINGCERT_OATH_DESC.toString(),
               "SSO digital signature, base64 X509 Certificate (with headers)." },
         // The filename of a private key file.
         { COM_NOVELL_SSO_SIGNINGKEYFILE_OATH.toString(), "Signing Key" },
         // A property description of a private key file.
         { COM_NOVELL_SSO_SIGNINGKEYFILE_OATH_DESC.toString(),
               "SSO digital signature private key file." },
         // Single sign-on private key password.
         { COM_NOVELL_SSO_SIGNINGKEYPASSWORD_OATH.toString(), "Signing Key Password" },
         // Description of the PKCS #8 signing key password.
         { COM_NOVELL_SSO_SIGNINGKEYPASSWORD_OATH_DESC.toString(),
               "Password to access the Signing Key." },
         // This is a key alias for accessing private key material from a key store.
         { COM_NOVELL_SSO_SIGNINGKEY_ALIAS.toString(), "Signing Key Alias" },
         // The description of the SSO signing key alias
         { COM_NOVELL_SSO_SIGNINGKEY_ALIAS_DESC.toString(),
               "The alias of the PKCS12 key store entry containing the certificate and key." },
         // Used by IDM Application to synchronize with Access Manager for simultaneous logout.
         { COM_SSSW_FW_DIRECTORY_ICSLOGOUTENABLED.toString(), "Simultaneous Logout Enabled" },
         // Description of above
         { COM_SSSW_FW_DIRECTORY_ICSLOGOUTENABLED_DESC.toString(),
               "Specifies if application is accessed through Access Manager" },
         // Used by IDM Application to synchronize with Access Manager for simultaneous logout.
         { COM_SSSW_FW_DIRECTORY_ICSLOGOUTPAGE.toString(), "Simultaneous Logout Page" },
         // Description of above
         { COM_SSSW_FW_DIRECTORY_ICSLOGOUTPAGE_DESC.toString(),
               "Specifies application logout page if accessed through Access Manager" },
         { COM_SSSW_FW_SECURITY_LOCKSMITH.toString(), "User Application Administrator" },
         // Description of Identity Vault security locksmith
         { COM_SSSW_FW_SECURITY_LOCKSMITH_DESC.toString(),
               "An identity vault user who performs administrative tasks in identity vault" },
         // Alias of signature key
         // key alias in the Signature Private Key Material Keystore
         { COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_ALIAS.toString(), "Alias of signature key" },
         // Alias of signature key
         { COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_ALIAS_DESC.toString(),
               "Enter the alias (the name in the keystore) of the signature key in the keystore file." },
         // Password of signature key
         // Private key password for the above
         { COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_PASS.toString(), "Signature key password" },
         // The description of the RBPM signature key password
         { COM_SSSW_FW_SECURITY_SIGCERT_PRIVATEKEY_PASS_DESC.toString(),
               "Enter the password for the signature key in the keystore file." },
         // The description of the Signature Private Key Material keystore password
         { COM_SSSW_FW_SECURITY_SIGCERT_PRIVATESTORE_PASS_DESC.toString(),
               "Enter the password for the signature key material keystore." },
         // The description of the Signature Private Key Material keystore path
         { COM_SSSW_FW_SECURITY_SIGCERT_PRIVATESTORE_PATH_DESC.toString(),
               "Specify the signature key material keystore file. Default is \"JRE's jre/lib/security/cacerts\"" },
         // Trusted store password
         { COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PASS.toString(), "Trusted Store Password" },
         // The description of the trusted Store Password
         { COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PASS_DESC.toString(),
               "The password of keystore, default is \"changeit\"" },
         // Trusted store path
         { COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PATH.toString(), "Trusted Store Path" },
         // The description of the trusted Store Path
         { COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_PATH_DESC.toString(),
               "The path of trusted store, default is \"JRE's jre/lib/security/cacerts\"" },
         // Trusted store type
         { COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_TYPE.toString(), "Trusted Store Type" },
         // The description of the trusted Store Type
         { COM_SSSW_FW_SECURITY_SIGCERT_TRUSTSTORE_TYPE_DESC.toString(), "The type of keystore file" },
         { COM_SSSW_FW_SECURITY_SRVPRV_LOCKSMITH.toString(), "Provisioning Administrator" },
         // Description of Identity Vault security provisioning locksmith
         { COM_SSSW_FW_SECURITY_SRVPRV_LOCKSMITH_DESC.toString(),
               "The administrator who has administration rights to any provisioning related operations" },

         { CONFIGURE.toString(), "Configure: {0}" },

         { CONFIRM_PRIVATE_STORE_PASSWORD.toString(), "Confirm Private Keystore Password" },

         { CONFIRM_TRUSTED_STORE_PASSWORD.toString(), "Confirm Trusted Store Password" },

         { CONF_KEYSTORE_PASSWORD.toString(), "Confirm Keystore Password" },
         // Password Validation for Private Key.
         { CONF_PRIVATE_KEY_PASSWORD.toString(), "Confirm Private Key Password" },
         // Exception message when Connection Refused when an attempt is made to connect to an Identity Vault
         { CONNECTION_REFUSED.toString(), "Connection refused." },
         { CONSOLE_PROMPT_PRESS_ENTER.toString(), "Press <Enter> to continue" },
         // Prompt for Container Object.
         { CONTAINER.toString(), "Container Object" },
         // Prompt for container object attribute.
         { CONTAINER_ATTR.toString(), "Container LDAP naming attribute" },
         // Tooltip for container object attribute.
         { CONTAINER_ATTRIBUTE_TIP.toString(), "Container object attribute" },
         // Argument name prompt for container class name.
         { CONTAINER_CLASS.toString(), "Container LDAP class name" },
         // Invite user to type a number selecting a containing object (advanced options).
         { CONTAINER_DELETE_PROMPT.toString(), "Select 1 through {0} to remove" },
         // Tooltip for container object type.
         { CONTAINER_TYPE_TIP.toString(), "Container object type class" },
         // Dialog for changing context.
         { CONTEXT_CHANGE.toString(), "Context Change" },
         // The warning before changing context.
         { CONTEXT_CHANGE_WARNING.toString(),
               "Changing the RBPM context will rename the war and will invalidate any configuration value\n"
                     + "that contains the old context in a file path or URL. You must re-run the configuration\n"
                     + "tool again and correct any path or URL that contains the old context name.\n\nHit Enter to continue." },
         // Configuration error message
         { CONTEXT_NAME_ERROR.toString(), "Unable to update the driver" },
         // Context name of roles application
         { CONTEXT_NAME_TIP.toString(), "Update RBPM User Application Context Name" },
         // Button #continue.
         { CONTINUE_CONSOLE.toString(), "Continue" },
         // Container add error title.
         { CONT_ADD_ERR.toString(), "Container Object Add Error" },
         // Container attribute label for input dialog.
         { CONT_ATTR.toString(), "Container Attribute Name" },
         // Container Object Type label for wallet
         { CONT_TYPE.toString(), "Container Object Type" },
         // Message when container object fields are missing
         { CONT_TYPE_DLG.toString(), "Container Object Type and Container ObjectName are both required fields." },
         // Item being edited.
         { CURRENT_ATTR.toString(), "CURRENT {0}" },
         // The label identifying one of several choices is the default choice.
         { DEFAULT.toString(), "Default" },
         // The line that identifies the default authentication source in the "driver".
         { DEFAULT_AUTH_SRC.toString(), "DEFAULT" },

         { DEFAULT_PORT_INVALID.toString(), "Default port must be a numeric value." },

         { DELETE.toString(), "Delete" },

         { DELETE_AUTH_SOURCE.toString(), "Delete Authentication Source" },

         { DELETE_AUTH_SOURCE1.toString(), "Delete Authentication Source: {0}" },

         { DELETE_AUTH_SOURCE_TOOLTIP.toString(), "Deletes this authentication source from the list." },

         { DELETE_MAPPED_ROLE.toString(), "Delete Mapped Role: {0}" },

         { DELETE_ROLE_GENERATOR.toString(), "Delete Role Generator" },

         { DELETE_ROLE_GENERATOR1.toString(), "Delete Role Generator: {0}" },

         { DELETE_ROLE_GENERATOR_TOOLTIP.toString(), "Deletes this role generator from the list." },

         { DELETE_USER_TOOLTIP.toString(), "Delete user from the list." },
         // Notification in dialog warning user about the detected context.
         { DETECTED_CONTEXT_CHANGE.toString(), "Detected context change" },
         // For Identity Vault hostname or IP, e.g., host name of secure LDAP server.
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_AUTHORITY.toString(), "Identity Vault Server" },
         // A description of the server authority.
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_AUTHORITY_DESC.toString(),
               "Identity Vault hostname or IP, e.g. myServerName" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_CONTAINER_OBJECT.toString(), "Container Objects" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_CONTAINER_OBJECT_DESC.toString(), "Edit container objects" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_DYNAMIC_GROUP_OBJECT.toString(), "Dynamic Group Object Class" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_DYNAMIC_GROUP_OBJECT_DESC.toString(), "LDAP dynamic group object class" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_OBJECT.toString(), "Group Object Class" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_OBJECT_DESC.toString(), "LDAP group object class" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_ROOT_CONTAINER.toString(), "Group Container DN" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_ROOT_CONTAINER_DESC.toString(),
               "Distinguished Name (DN) of the group container object. e.g. ou=mycontainer,o=mycompany" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_SEARCH_SCOPE.toString(), "Group Container Scope" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_SEARCH_SCOPE_DESC.toString(), "Group container search scope" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_USER_MEMBER_ATTRIB.toString(), "Group Membership Attribute" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_GROUP_USER_MEMBER_ATTRIB_DESC.toString(),
               "User's group membership, optional, no space allowed" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_KEYSTORE_PATH.toString(), "Truststore path" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_KEYSTORE_PATH_DESC.toString(),
               "Enter or select the path and filename of the Java keystore file to be used as the truststore for TLS connections to the LDAP server. If it does not exist it will be created." },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_LOGIN_ATTRIBUTE.toString(), "Login Attribute" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_LOGIN_ATTRIBUTE_DESC.toString(),
               "User login name, no space allowed" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_ADMIN_CONNECTION.toString(),
               "Secure Administrator Connection" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_ADMIN_CONNECTION_DESC.toString(),
               "Require that all communication using the administrator account be done using a secure socket" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_USER_CONNECTION.toString(), "Secure User Connection" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_MANDATORY_SECURE_USER_CONNECTION_DESC.toString(),
               "Require that all communication done on the logged in user's account be done using a secure socket" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_NAMING_ATTRIBUTE.toString(), "Naming Attribute" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_NAMING_ATTRIBUTE_DESC.toString(),
               "Identifier when looking up users or groups" },
         // For Identity Vault non-secure port, e.g., NonSSL LDAP server port,
         // DirectoryService parameter.
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PLAIN_PORT.toString(), "LDAP Port" },
         // Parameter description for the LDAP non-secure port.
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PLAIN_PORT_DESC.toString(),
               "Identity Vault non-secure port" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PROVISION_ROOT.toString(), "User Application Driver" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_PROVISION_ROOT_DESC.toString(),
               "Distinguished Name (DN) of the user application driver. e.g. cn=UserApplicationDriver,cn=myDriverSet,o=mycompany" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_ROOT_NAME.toString(), "Root Container DN" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_ROOT_NAME_DESC.toString(),
               "Distinguished name of the root (parent) container object. e.g. ou=mycontainer,o=mycompany" },
         // For Identity Vault secure port, e.g., SSL LDAP server port,
         // DirectoryService parameter.
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_SECURE_PORT.toString(), "Secure LDAP Port" },
         // Parameter description for the LDAP secure port.
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_SECURE_PORT_DESC.toString(),
               "Identity Vault secure port" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_GROUP_MEMBER_ATTRIB.toString(), "User Membership Attribute" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_OBJECT.toString(), "User Object Class" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_OBJECT_DESC.toString(), "LDAP user object class" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_ROOT_CONTAINER.toString(), "User Container DN" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_ROOT_CONTAINER_DESC.toString(),
               "Distinguished name (DN) of the user container object. e.g. ou=mycontainer,o=mycompany" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_SEARCH_SCOPE.toString(), "User Search Scope" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USER_SEARCH_SCOPE_DESC.toString(), "User container search scope" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_DYNAMIC_GROUPS.toString(), "Use Dynamic Groups" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_DYNAMIC_GROUPS_DESC.toString(), "Check to use dynamic groups" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_PUB_ANON.toString(), "Use Public Anonymous Account" },
         { DIRECTORYSERVICE_REALMS_JNDI_PARAMS_USE_PUB_ANON_DESC.toString(),
               "Use public anonymous account" },
         // Error message for missing DirectoryService config.xml.
         { DIRECTORY_CONFIG_NOT_FOUND.toString(), "DirectoryService config.xml not found." },
         // Error message for invalid directory.
         { DIRECTORY_NOT_FOUND.toString(), "Directory not found." },
         // A validation result for a string parameter.
         { DN_IS_NOT_A_USER.toString(),
               "{0}: DN ''{1}'' is not a valid user object. Object must be an inetOrgPerson." },
         // Result message of validating a container DN.
         { DN_NOT_CONFIGURED_CONTAINER.toString(),
               "{0}: ''{1}'' is not one of the LDAP container types configured in Advanced Options." },
         // A validation result for a string parameter.
         { DN_NOT_CONTAINER.toString(), "{0}: ''{1}'' is not an LDAP container object." },
         { DRIVER_SET_ROOT.toString(), "Driver Set Root" },
         // Error title for bad Driver set root DN.
         { DRIVER_SET_ROOT_ERR.toString(), "Driver Set Root Error" },
         // Error message for bad Driver set root DN.
         { DRIVER_SET_ROOT_ERR_MSG.toString(), "Driver Set Root entered is not valid." },
         // Fill in Driver set root.
         { DRIVER_SET_ROOT_SELECT_TIP.toString(), "Select driver set root" },
         // Fill in Driver set root.
         { DRIVER_SET_ROOT_TIP.toString(), "Driver set root" },
         // A validation result for a string parameter.
         { DUPLICATE_AUTH_SOURCE_ID.toString(), "{0}: ''{1}'' is configured more than once." },
         // A validation result for a string parameter.
         { DUPLICATE_MAPPED_ROLE.toString(), "{0}: ''{1}'' is mapped multiple times" },
         // A validation result for a string parameter.
         { DUPLICATE_ROLE_GENERATOR.toString(),
               "{0}: ''{1}'' is specified multiple times. Authentication source: ''{2}''." },
         // A validation result for a string parameter.
         { DUPLICATE_USER_DN.toString(), "{0}: ''{1}'' is configured more than once." },
         // eDir index operation - create
         { EDIR_INDEX_CREATE.toString(), "Create" },
         // eDir index operation - delete
         { EDIR_INDEX_DELETE.toString(), "Delete" },
         // eDir index operation - no change
         { EDIR_INDEX_NO_CHANGE.toString(), "No Change" },
         // Dialog for editing authentication sources.
         { EDIT_AUTH_SOURCE.toString(), "Edit Authentication Source: {0}" },
         // Dialog for editing authentication sources by ID.
         { EDIT_AUTH_SOURCE_ID.toString(), "Edit Authentication Source ID: {0}" },
         // Dialog for editing a mapped role.
         { EDIT_MAPPED_ROLE.toString(), "Edit Mapped Role: {0}" },
         // Dialog for editing a role generator.
         { EDIT_ROLE_GENERATOR.toString(), "Edit Role Generator: {0}" },
         // Dialog for editing type role generator.
         { EDIT_ROLE_GENERATOR_TYPE.toString(), "Edit Role Generator Type: {0}" },
         // Title for Email Delivery Configuration
         { EMAIL_DELIVERY_CONFIGURATION.toString(), "Email Delivery Configuration" },
         // Error message when the email image does not start with 'http' or 'https'.
         { EMAIL_IMAGE_ERR.toString(),
               "The email image location must start with http or https." },
         // Description for the secure protocol being used.
         { EMAIL_NOTIFY_SECURE_PROTOCOL_TIP.toString(),
               "Secure Protocol included in the link when sending user email, value: https" },
         // Label applied to a list position that contains nothing.
         { EMPTY.toString(), "<empty>" },
         // A validation result for a string parameter.
         { EMPTY_AUTH_SOURCE_ID.toString(), "{0}: Cannot be empty." },
         // A validation result for a string parameter.
         { EMPTY_MAPPED_ROLE.toString(), "{0}: Cannot be empty for report role ''{1}''" },
         // A validation result for a string parameter.
         { EMPTY_ROLE_GENERATOR_TYPE.toString(),
               "{0}: Cannot be empty. Authentication source: ''{1}''" },
         // A validation result for a string parameter.
         { EMPTY_RPT_ROLE.toString(), "{0}: Cannot be empty for mapped role ''{1}''" },
         // A validation result for a string parameter.
         { EMPTY_USER_DN.toString(), "{0}: Cannot be empty." },
         { ENTER_IDENTITY_VAULT_CONNECTION_VALUES.toString(),
               "Please enter the appropriate connection properties." },
         // Error message for a rejected TLS certificate.
         { ERROR_CERTIFICATE_REJECTED.toString(), "An untrusted TLS certificate was rejected." },
         // Error message for an invalid DN.
         { ERROR_INVALID_DN.toString(), "Invalid Distinguished Name (DN)" },
         // This message needs a variable specifying the DN that is bad.
         { ERROR_INVALID_DN_1.toString(), "Invalid Distinguished Name (DN): {0}" },
         // Generic error message for any LDAP exception.
         { ERROR_LDAP.toString(), "LDAP error: {0}" },
         // Generic error file not found.
         { ERROR_LEGACY_CONFIG_NOT_FOUND.toString(), "Legacy configuration file {0} not found." },
         // Generic error loading config.
         { ERROR_LOADING_LEGACY_CONFIG.toString(), "Error loading legacy configuration from XML." },
         // Error message for EmailServerConfiguration
         { ERROR_READING_EMAIL_PASSWORD.toString(), "Error reading Email password." },
         // Error message for validation of parameter when the LDAP server's TLS certificate was rejected.
         { ERROR_VALIDATION_CERTIFICATE_REJECTED.toString(),
               "Unable to validate configuration because the LDAP server's TLS certificate was rejected." },
         // Error message for EmailServerConfiguration
         { ERROR_WRITING_EMAIL_PASSWORD.toString(), "Error writing Email password." },
         // A msgkey for automatic configuration of Access Manager.
         { ERR_AM_AUTO_OAUTH2.toString(),
               "An error occurred while attempting to configure Access Manager:\n\n{0}" },
         // A msgkey for automatic configuration of Access Manager.
         { ERR_AM_AUTO_OAUTH2_DATA.toString(),
               "The existing Access Manager configuration is incompatible with the required configuration:\n\n{0}" },
         // A msgkey for automatic configuration of Access Manager.
         { ERR_AM_AUTO_OAUTH2_VERSION.toString(),
               "The Access Manager version must be at least {0}." },
         // Certificate chain mismatch: possible TLS trust attack.
         { ERR_CERT_CHAIN_MISMATCH.toString(),
               "The certificate chain from the server doesn't match a previously-accepted chain with the same server certificate fingerprint.\n\n"
                     + "This may indicate a trust attack." },
         { EWF_AUTH_TYPE_EXTERNAL.toString(), "External" },
         { EWF_AUTH_TYPE_INTERNAL.toString(), "Internal" },
         // Specification of the correct behavior and the received information.
         { EXPECTED_RECEIVED.toString(), "Expected: {0}.\nReceived: {1}." },
         // Label of a file authentication source.
         { FILE_AUTH_SRC.toString(), "File" },
         // Message for a failed validation on a file.
         { FILE_NOT_DIRECTORY.toString(), "Name does not refer to a directory." },
         // Message for a failed validation on a file.
         { FILE_NOT_FOUND.toString(), "File not found." },
         // Message for a failed validation on a file.
         { FILE_NOT_READABLE.toString(), "File cannot be read." },
         // Message for a failed validation on a file.
         { FILE_NOT_REGULAR.toString(), "File is not a regular file." },
         // The forgot password web service is empty.
         { FORGOT_WEB_SERVICE_EMPTY.toString(), "Forgot Password Web Service URL is empty." },
         // The forgot password web service URL format is invalid.
         { FORGOT_WEB_SERVICE_URL_WRONG_FORMAT.toString(),
               "Forgot Password Web Service URL should be in the format of https://host:sslport/war/pwdmgt/service" },
         // Error message for missing FrameworkService config.xml.
         { FRAMEWORK_CONFIG_NOT_FOUND.toString(), "FrameworkService config.xml not found." },
         // Error title for bad Group container DN.
         { GROUP_CONTAINER_ERR.toString(), "Group Container DN Error" },
         // Error message for bad Group container DN.
         { GROUP_CONTAINER_ERR_MSG.toString(),
               "Group Container DN entered is not valid or not a defined container object in advanced options." },
         // Fill in group container.
         { GROUP_CONTAINER_SELECT_TIP.toString(), "Select group container" },
         // Error title for bad LDAP guest.
         { GUEST_ERR.toString(), "LDAP Guest Error" },
         // Error message for bad LDAP guest or password.
         { GUEST_ERR_MSG.toString(), "LDAP Guest or LDAP Guest Password entered is not valid." },
         // Error message for missing hibernate.cfg.xml.
         { HIBERNATE_CFG_XML_NOT_FOUND.toString(), "hibernate.cfg.xml not found." },
         // Button label. When showing all advanced properties, the next
         // click will hide them (collapse the advanced properties).
         { HIDE_ADVANCED.toString(), "Hide Advanced Options" },
         // HTTP status code label in dialog
         { HTTP_STATUS_CODE_LABEL.toString(), "Http Status Code:" },
         // The name of the Identity Governance bootstrap administrator.
         { IAC_BOOTSTRAPADMIN.toString(), "Identity Governance Bootstrap Administrator" },
         // Tree label for Identity Audit.
         { IDENTITY_AUDIT.toString(), "Identity Audit" },
         // Tree label for identity vault.
         { IDENTITY_VAULT.toString(), "Identity Vault" },
         // Unable to connect to the Identity Vault.
         { IDENTITY_VAULT_UNABLE_TO_CONNECT.toString(), "Unable to connect to the Identity Vault. Reason: {0}" },
         // The Identity Governance server
         { IG_SERVER_CERTIFICATE.toString(), "Identity Governance server at {0}" },
         // A result statement to show automatic configuration of Access Manager.
         { INFO_AM_AUTO_OAUTH2_REFRESH.toString(),
               "Configuration succeeded.\n\nYou must refresh the Access Manager IDP configuration\n"
                     + "via the Access Manager console before attempting to login." },
         // A result statement to show automatic configuration of Access Manager with no changes
         { INFO_AM_AUTO_OAUTH2_REFRESH_NO_CHANGES.toString(),
               "All Access Manager configuration is already up-to-date.\n\n"
                     + "No changes were made in Access Manager." },
         // A result statement to show automatic configuration of Access Manager.
         { INFO_AM_AUTO_OAUTH2_SUCCESS.toString(), "Configuration succeeded." },
         // Insert item button.
         { INSERT_AUTH_SOURCE.toString(), "Insert Authentication Source" },
         // Insert item ToolTip.
         { INSERT_AUTH_SOURCE_TOOLTIP.toString(), "Copies this authentication source "
               + "and inserts the new authentication source above it in the list." },
         // Insert item button.
         { INSERT_ROLE_GENERATOR.toString(), "Insert Role Generator" },
         // Insert item ToolTip.
         { INSERT_ROLE_GENERATOR_TOOLTIP.toString(), "Copies this role generator "
               + "and inserts the new role generator above it in the list." },
         // Error message for bad cert audit file path name.
         { INVALID_AUDIT_CERT_FILE_PATH.toString(),
               "Invalid Sentinel digital signature cert file path, or file is not readable or writable." },
         // Error message for bad audit key file path name.
         { INVALID_AUDIT_KEY_FILE_PATH.toString(),
               "Invalid Sentinel digital signature key file path, or file is not readable or writable." },
         // Error message for bad auth config file path name.
         { INVALID_AUTH_CONFIG_FILE_PATH.toString(),
               "Invalid authorization configuration file path, or file is not readable or writable." },
         // A validation result for a container naming attribute.
         { INVALID_CONTAINER_NAMING_ATTR.toString(),
               "{0}: ''{1}'' is not a naming attribute for LDAP container class ''{2}''." },
         // A validation result for a container class name.
         { INVALID_CONTAINER_OBJECT_CLASS.toString(),
               "{0}: ''{1}'' is not a valid LDAP container class name." },
         // Error message for invalid DirectoryService config.xml.
         { INVALID_DIRECTORY_CONFIG.toString(), "Invalid directoryService config.xml." },
         // Error message for invalid directory.
         { INVALID_DIR_ERROR.toString(),
               "The value specified for parameter {0} does not reference a directory." },
         // Error message for invalid file.
         { INVALID_FILE_ERROR.toString(),
               "The value specified for parameter {0} does not reference a readable or writable file." },
         // Error message for invalid FrameworkService config.xml.
         { INVALID_FRAMEWORK_CONFIG.toString(), "Invalid frameworkService config.xml." },
         // Error message for invalid hibernate.cfg.xml.
         { INVALID_HIBERNATE_CFG_XML.toString(), "Invalid hibernate.cfg.xml." },
         // Error title when Ldap Host entered is invalid.
         { INVALID_HOST_ERROR.toString(), "There was an error attempting to contact the Ldap Host you entered" },
         // Error title when Identity Vault Administrator name or password is not valid.
         { INVALID_IDENTITY_VAULT_CREDENTIALS.toString(), "The Identity Vault administrator name, password, or both are incorrect." },
         // Error message for invalid integer value.
         { INVALID_INTEGER_ERROR.toString(), "The value specified for parameter {0} is not a valid integer." },
         // Error message for out-of-range integer value.
         { INVALID_INTEGER_RANGE_ERR.toString(),
               "The value specified for parameter {0} must be between {1} and {2}." },
         // Error message for bad JSON that is a not-at-all-well-formed attribute.
         { INVALID_JSON.toString(), "Invalid JSON for role configuration property." },
         // Error message for bad JSON that is a not-at-all-well-formed user list.
         { INVALID_JSON_USER_LIST.toString(), "{0}: Invalid JSON for user list." },
         // Error message for a keystore that could not be loaded.
         { INVALID_KEYSTORE_ERR.toString(),
               "The keystore referenced by parameter {0} could not be loaded: {1}" },
         // Error message for bad key store path name.
         { INVALID_KEYSTORE_PATH.toString(), "Invalid keystore path, or keystore is not readable or writable." },
         // The alias wasn't in the keystore.
         { INVALID_KEY_ALIAS_ERR.toString(),
               "The value specified for parameter {0} is not a key alias in the keystore." },
         // Invalid RBPM key.
         { INVALID_KEY_ERR.toString(), "The key referenced by parameter {0} could not be loaded: {1}" },
         // Error message for a key that is not a private key.
         { INVALID_KEY_TYPE_ERR.toString(), "The key referenced by parameter {0} is not a private key." },
         // Error message for invalid LDAP object.
         { INVALID_OBJECT_ERROR.toString(),
               "The value specified for parameter {0} does not reference a valid LDAP object." },
         // Error message for password mismatch.
         { INVALID_PASSWORD_ERR.toString(), "The password specified for parameter {0} is invalid." },
         // The PKCS12 key could not be read.
         { INVALID_PKCS12_KEY.toString(), "PKCS12 key is not recognized or the supplied password is incorrect." },
         // The key was not the right format.
         { INVALID_PKCS8_KEY.toString(), "PKCS8 private key is not recognized or the supplied password is incorrect." },
         // Error message for invalid RbpmAuthService config.xml.
         { INVALID_RBPM_CONFIG.toString(), "Invalid RbpmAuthService config.xml." },
         // Error message for invalid RoleService config.xml.
         { INVALID_ROLE_CONFIG.toString(), "Invalid roleService config.xml." },
         // Error message for invalid SECURITYPERMISSIONS.xml.
         { INVALID_SECURE_DATALOAD.toString(), "Invalid SECURITYPERMISSIONS.xml." },
         // Invalid selection.
         { INVALID_SELECTION.toString(), "Invalid Selection." },
         // Result message of validating users.
         { INVALID_USER_DN.toString(), "{0}: User DN ''{1}'' not found in directory." },
         // Invalid value of configuration item (validation parameter #)
         { INVALID_VALUE.toString(), "{0} is invalid." },
         // Error message for a value that is not one of the allowed values.
         { INVALID_VALUE_ERR.toString(), "The value specified for parameter {0} must be one of {1}." },
         // Error message for invalid web.xml.
         { INVALID_WEB_XML.toString(), "Invalid web.xml." },
         // Console input that invokes the LDAP object selector
         { INVOKE_CONSOLE_LDAP_SELECTOR.toString(), "?" },
         // Title for running JBoss as a service progress bar,
         { JBOSS_TITLE.toString(), "Stop JBoss" },
         // Keystore Type JKS.
         { JKS.toString(), "Keystore Type JKS" },
         // Keystore type JKS tip.
         { JKS_TIP.toString(), "Choose JKS if using JKS Keystore Type" },
         // Retain choice label.
         { KEEP.toString(), "Retain" },
         // Keystore Field Error title.
         { KEYSTORE.toString(), "Keystore Field Is Empty." },
         // One keystore file, one key pair.
         { KEYSTORE_CARDINALITY_1_1.toString(), "One file, one key pair" },
         // One keystore, multiple key pairs.
         { KEYSTORE_CARDINALITY_1_N.toString(), "One file, multiple key pairs" },
         // Multiple keystore files.
         { KEYSTORE_CARDINALITY_N_1.toString(), "Multiple files" },
         // Keystore error title
         { KEYSTORE_ERR.toString(), "Keystore Error" },
         // Wrong keystore path or password problem.
         { KEYSTORE_PROBLEM.toString(), "The keystore path or password is incorrect." },
         // Keystore password mismatch.
         { KEYSTORE_PWD.toString(), "Keystore passwords do not match." },
         // Error exporting the Identity Vault certificate into the keystore
         { KEYSTORE_SAVE_ERR.toString(),
               "Error Exporting Certificate From the Identity Vault And Importing to JRE KeyStore." },
         // Select keystore chooser.
         { KEYSTORE_SELECT_TIP.toString(), "Select keystore" },
         // keystore types
         { KEYSTORE_TYPE_JCEKS.toString(), "JCEKS" },
         { KEYSTORE_TYPE_JKS.toString(), "JKS" },
         { KEYSTORE_TYPE_OTHER.toString(), "Other" },
         { KEYSTORE_TYPE_PKCS12.toString(), "PKCS12" },
         // Keystore
         { KEYSTORE_UPDATE.toString(), "LDAP connection testing/key store updating...Done." },
         // The label for the progress area regarding NAM configuration.
         { LABEL_AM_OAUTH_PROGRESS.toString(), "Access Manager Configuration" },
         // Error title for bad LDAP Admin name.
         { LDAP_ADMIN_ERR.toString(), "LDAP Administrator Error" },
         // Error message for bad LDAP Admin name.
         { LDAP_ADMIN_ERR_MSG.toString(), "LDAP Administrator entered is not valid." },
         // Identity Vault administrator.
         { LDAP_ADMIN_TIP.toString(), "Identity Vault administrator, e.g. cn=admin,o=your_organization" },
         // Label of an LDAP directory.
         { LDAP_AUTH_SRC.toString(), "LDAP Directory" },
         // Exception message when user attempts to interact on an already closed connection
         { LDAP_CONNECTION_CLOSED.toString(), "LDAP connection has been closed" },
         // Error message for bad LDAP Host.
         { LDAP_CONNECTION_ERR.toString(), "LDAP connection is not established based on the information you entered." },
         // This is an LDAP DN type.
         { LDAP_DN_TYPE.toString(), "LDAP DN" },
         // LDAP error title.
         { LDAP_ERR.toString(), "LDAP Error" },
         // LDAP error while validating users.
         { LDAP_ERROR_VALIDATING_USERS.toString(), "{0}: LDAP error occurred while validating users: {1}." },
         // Result message of validating users.
         { LDAP_ERROR_VALIDATING_USER_DN.toString(),
               "{0}: LDAP error occurred while validating user DN ''{1}'': {2}." },
         // LDAP error while validating a container field.
         { LDAP_ERR_MSG.toString(), "LDAP error occurred when validating container field." },
         // Select an Identity Vault user to become the "guest user."
         { LDAP_GUEST_SELECT_TIP.toString(), "Select guest user" },
         // Error message for bad Identity Vault Host.
         { LDAP_HOST_ERR.toString(), "Invalid host, make sure host is reachable and does not contain port." },
         // An LDAP host name
         { LDAP_HOST_TIP.toString(), "Identity Vault host_name or IP, e.g. myServerName" },
         // Tree title for Identity Vault Settings.
         { LDAP_IDENTITY.toString(), "Identity Vault Settings" },
         // Title for error label display when Error occurs with
         // Object Screen.
         { LDAP_OBJ_ERR.toString(), "LDAP Object Screen Error" },
         // The wallet's LDAP Object Selection click item.
         { LDAP_OBJ_SELECT.toString(), "LDAP Object Selector" },
         // When LDAP Object Selection item is clicked and certain fields (the ones listed
         // in the message) are empty.
         { LDAP_OBJ_START_ERR1.toString(),
               "LDAP Host,\nLDAP Non-Secure Port,\nLDAP Secure Port,\nLDAP Administrator,\nLDAP Administrator Password\nCannot Be Empty." },
         // LDAP Object select screen could not go further because of an ldap connection error.
         { LDAP_OBJ_START_ERR2.toString(),
               "Error Occurred When Starting LDAP Object Selection Screen,\nCouldn't Connect To The Specified LDAP Host, Make Sure\n\n"
                     + "LDAP Administrator,\nLDAP Administrator Password,\nLDAP Host,\nLDAP Non-Secure Port,\nLDAP Secure Port\n\nHas The Right Value." },
         { LDAP_OBJ_START_ERR3.toString(),
               "Could not connect to the specified Identity Vault. Verify the following have correct values: \n\n"
                     + "Identity Vault Administrator,\nIdentity Vault Administrator Password,\nIdentity Vault Server,\nLDAP Port,\nSecure LDAP Port" },
         // Error message when the password does not match.
         { LDAP_PASSWORD_ERR.toString(), "{0} password is not correct for {1}." },
         // LDAP Server DN
         { LDAP_SERVER_ADMIN_DN.toString(), "DN of LDAP server admin" },
         // LDAP Server admin password
         { LDAP_SERVER_ADMIN_PASSWORD.toString(), "Password of LDAP server admin" },
         // The LDAP or AD server
         { LDAP_SERVER_CERTIFICATE.toString(), "LDAP server at {0}" },
         // LDAP server's host name or IP address.
         { LDAP_SERVER_NAME.toString(), "LDAP server host name" },
         // LDAP server's non-secure port.
         { LDAP_SERVER_NON_SECURE_PORT.toString(), "LDAP server non-secure port" },
         // LDAP server's secure port.
         { LDAP_SERVER_SECURE_PORT.toString(), "LDAP server secure port" },
         // Locale
         { LOCALE.toString(), "Locale" },
         { LOCALE_TIP.toString(), "Locale identifier (e.g., \"en\" or \"zh\")." },
         // Select a locksmith.
         { LOCKSMITH_SELECT_TIP.toString(), "Select a user application administrator" },
         // Status msg printed to console about index being added to Identity Vault server
         { LOG_ADDING_SERVER_INDEX.toString(), "Adding server index for {0} to {1}" },
         // Used with exception message when we dont know what might be wrong
         { LOG_CONTACT_CUSTOMER_SUPPORT.toString(), "Please contact Customer Support" },
         // Status msg printed to console about indexes being created in Identity Vault server
         { LOG_CREATING_INDEXES.toString(), "Creating indexes on {0}" },
         // Exception message when an error occurs trying to change permissions of a file
         { LOG_ERROR_CHMOD.toString(), "Error changing permissions on\n\n {0}" },
         // Exception message when creating a directory
         { LOG_ERROR_CREATING_DIRECTORY.toString(), "Error creating directory\n\n {0}" },
         // error message when UI definition file not found
         { LOG_ERROR_DEF_FILE_NOT_FOUND.toString(), "User interface definition file not found: {0}" },
         // Exception message when deleting a directory
         { LOG_ERROR_DELETING_DIR.toString(), "Error removing directory\n\n {0}" },
         // Exception message when deleting a file
         { LOG_ERROR_DELETING_FILE.toString(), "Error removing file\n\n {0}" },
         // exception when exporting certificate to file
         { LOG_ERROR_EXPORTING_CERTIFICATE_TO_FILE.toString(), "Error exporting certificate to file\n\n {0}" },
         // message when the web container factory cannot be instantiated
         { LOG_ERROR_INSTANTIATING_CONTAINER_FACTORY.toString(),
               "Error instantiating factory object for web container specific behavior: {0}" },
         // message when executor cannot be instantiated
         { LOG_ERROR_INSTANTIATING_EXECUTOR.toString(), "Error instantiating executor for {0}" },
         // message when validator cannot be instantiated
         { LOG_ERROR_INSTANTIATING_VALIDATOR.toString(), "Error instantiating validator for {0}" },
         // message when current configuration cannot be loaded
         { LOG_ERROR_LOADING_CONFIGURATION.toString(), "Error loading current configuration: {0}" },
         // message when user interface definition cannot be loaded
         { LOG_ERROR_LOADING_DEFINITIONS.toString(), "Error loading user interface definition: {0}" },
         // message when the default configuration for merging cannot be created
         { LOG_ERROR_MERGING_CONFIGURATION.toString(),
               "Unable to create the default configuration for merging configuration properties into installer-supplied configuration: {0}" },
         // message when configuration property cannot be added to
         // installer-supplied configuration
         { LOG_ERROR_MERGING_CONFIGURATION_PROPERTY.toString(),
               "Unable to create default configuration property {0} in installer-supplied configuration: {1}" },
         // Exception message when reading the driver configuration to obtain
         // the current value of the output context name string
         { LOG_ERROR_READING_DRIVER_CONFIG.toString(),
               "Error reading driver configuration from {0}. Unable to update context name." },
         // Exception message when an error occurs renaming a file
         { LOG_ERROR_RENAMING_FILE.toString(), "Error renaming file from\n\n {0}\n\nto\n\n {1}" },
         // message when we are unable to save silent install configuration file
         { LOG_ERROR_SAVING_SILENT_INSTALL.toString(),
               "An error occurred apply configuration values from silent install file. Canceling." },
         // Exception message when an error occurs starting a driver
         { LOG_ERROR_STARTING_DRIVER.toString(), "Error starting {0}" },
         // Exception message when an error occurs starting the JBOSS deployment scanner
         { LOG_ERROR_STARTING_JBOSS.toString(), "JBoss Deployment Scanner not started because of error: {0}" },
         // Exception message when an error occurs stopping a driver
         { LOG_ERROR_STOPPING_DRIVER.toString(), "Error stopping {0}" },
         // Exception message when an error occurs stopping the JBOSS deployment scanner
         { LOG_ERROR_STOPPING_JBOSS.toString(),
               "JBoss Deployment Scanner not stopped. Either JBoss is not running or an error occurred." },
         // Exception message when an error occurs updating the configuration record with the new
         // context name
         { LOG_ERROR_UPDATING_CONTEXT_NAME_IN_DN.toString(),
               "Error updating context name in the configuration for {0}" },
         // Exception message when an error occurs trying to update an application configuration file
         { LOG_ERROR_UPDATING_FILE.toString(), "Error updating file\n\n {0}" },
         // Exception message when an error occurs trying to update RBPM files with new context name
         { LOG_ERROR_UPDATING_RBPM_CONTEXT.toString(), "Error updating RBPM context name" },
         // message when configuration properties cannot be saved to file
         { LOG_ERROR_WRITING_SILENT_FILE.toString(), "Error writing to configuration properties file {0}" },
         // Status msg printed to console about indexes being added to Identity Vault server
         { LOG_INDEXES_ADDED.toString(), "The indexes were successfully added to {0}" },
         // Status msg printed to console about indexes being removed from Identity Vault server
         { LOG_INDEXES_REMOVED.toString(), "The indexes were successfully removed from {0}" },
         // Informational message that index changes become active after a server restart
         { LOG_INDEXES_WILL_BECOME_ACTIVE.toString(),
               "The index changes will become active when server {0} is restarted or the limber process runs" },
         // warning about not finding an external file
         { LOG_MISSING_EXT_PWD_WAR.toString(), "\"Forgot Password\" external .war file {0} not found" },
         { LOG_MSG_CONTEXT_UPDATE_SUCCESSFUL.toString(), "Finished updating RBPM context name in driver {0}" },
         // Logging message printed to console when driver starts
         { LOG_MSG_STARTING_DRIVER.toString(), "Starting driver {0}" },
         // Logging message printed to console when driver stops
         { LOG_MSG_STOPPING_DRIVER.toString(), "Stopping driver {0}" },
         // Logging message printed to console when the context name in the driver
         // configuration record is updated with the new context name
         { LOG_MSG_UPDATING_DRIVER_CONTEXT.toString(), "Updating RBPM context name from {0} to {1} in driver {2}" },
         // Status msg printed to console about indexes being removed from Identity Vault server
         { LOG_REMOVING_INDEXES.toString(), "Removing indexes from {0}" },
         // Status msg printed to console about index being removed from Identity Vault server
         { LOG_REMOVING_SERVER_INDEX.toString(), "Removing server index for {0} from {1}" },
         // message when JBoss is not running as a service but user
         // requests that it be restarted
         { LOG_RESTART_JBOSS.toString(), "Please restart JBoss manually" },
         // Logging message printed to console when silent install is complete
         { LOG_SILENT_INSTALL_COMPLETE.toString(),
               "Configuration has been updated. Please run configupdate to verify settings before continuing." },
         // message when silent install configuration file is read and accepted
         { LOG_SILENT_INSTALL_VALUES_READ.toString(),
               "Configuration values from silent install file {0} accepted; saving configuration." },
         // Status message when starting the JBOSS deployment scanner
         { LOG_STARTING_JBOSS.toString(), "Starting JBoss Deployment Scanner" },
         // Status message when stopping the JBOSS deployment scanner
         { LOG_STOPPING_JBOSS.toString(), "Stopping JBoss Deployment Scanner" },
         // Warning message to put in progress bar when we can't stop/restart JBoss
         { LOG_STOP_RESTART_JBOSS.toString(), "Please stop and restart JBoss before continuing" },
         { LOG_UPDATING_EXT_PWD_WAR.toString(), "Updating \"Forgot Password\" external .war file {0}" },
         // progress bar message when a war file is being updated
         { LOG_UPDATING_WAR_FILE.toString(), "Updating {0}" },
         // warning message about not being able to create SAML Trusted Root objects
         { LOG_WARNING_NO_NPKI.toString(), "Unable to create SAML Trusted Root objects." },
         // warning message about not being able to read or write the notification SMTP password without TLS
         { LOG_WARNING_NO_SECRET_STORE.toString(),
               "Unable to read or write Notification SMTP server account password because TLS is not being used." },
         // Description for Mapped Role
         { MAPPED_ROLE.toString(), "Mapped Role" },
         // Title for group of mapped roles
         { MAPPED_ROLES.toString(), "Mapped Roles" },
         // Prompt for master keystore password.
         { MASTER_PASSWORD_ENTER.toString(), "Enter master keystore password" },
         // Separator following the "Selection [n]" in the display of an accordion for the user to pick a number.
         { MENU_NUMBER_SEPARATOR.toString(), ")" },
         // Separator for a menu.
         { MENU_PROMPT_SEPARATOR.toString(), "=>" },
         // This is a meta-directory identity.
         { META_IDENTITY.toString(), "Identity Vault User Identity" },
         // Error message for missing LDAP connection properties
         { MISSING_CONFIGURATION_PROPERTIES.toString(), "Properties needed to connect to LDAP server are missing: {0}" },
         // Error title for missing Identity Vault connection parameters.
         { MISSING_IDENTITY_VAULT_CONNECTION_VALUES.toString(), "Missing one or more required Identity Vault connection properties." },
         // Generic descriptor of a modify locale operation
         { MODIFY_LOCALE.toString(), "Modify Locale" },
         // Label describing a collapsed part of a dialog but revealing more items in the part
         { MORE_ITEMS_LABEL.toString(), "Show more entries" },
         // A post-configuration error message.
         { MSG_APP_TRUSTSTORE_CONNECT_ERROR.toString(),
               "Unable to connect to the following servers:\n\n{0}\n\nThis indicates that either a URI is misconfigured or that the server hosting the URI is "
                     + "not running.\n\nCorrect the problem and re-run the configuration utility." },
         // Result statement from handling TLS certificate trust exceptions.
         { MSG_APP_TRUSTSTORE_REJECTED_CERTS.toString(),
               "You rejected the certificates for the following endpoints:\n\n{0}\n\nThis may cause runtime errors in the application." },
         // A post-configuration error message.
         { MSG_APP_TRUSTSTORE_UNEXPECTED_ERRORS.toString(),
               "Unexpected errors occurred while attempting to connect to the following endpoints:\n\n{0}\n\n"
                     + "This may result in runtime errors in the application." },
         // Error message for multiple report admin role objects.
         { MULTIPLE_REPORT_ADMIN_ROLES.toString(), "Multiple report admin role objects found in the directory." },
         // Error message when a value was expected to be specified as XML but was not.
         { MUST_BE_XML.toString(), "{0} must be an XML document." },
         // Error message when a string does not match a required regular expression.
         { MUST_MATCH_PATTERN.toString(), "{0} must match the regular expression \"{1}\"." },
         // Error message when the creation of an endpoint failed.
         { NAAF_CREATE_ENDPOINT_ERR.toString(),
               "{0}: An error occurred while attempting to create the new Advanced Authentication endpoint with name {1}:\n\n{2}" },
         // Error message when an Advanced Authentication endpoint of the proposed name already exists.
         { NAAF_ENDPOINT_EXISTS.toString(),
               "{0}: An Advanced Authentication endpoint with the name {1} already exists." },
         // Value name for a label in the server load proportion.
         { NAAF_LOAD_EQUAL.toString(), "Equal" },
         // A template label in the server load proportion.
         { NAAF_LOAD_PERCENT.toString(), "{0}%" },
         // The OSP Advanced Authentication server
         { NAAF_SERVER_CERTIFICATE.toString(), "Advanced Authentication server at {0}" },
         // A connection timeout column label for TWO-LINE labeled column of a table.
         { NAAF_SERVER_CONNECT_TIMEOUT_HEADER.toString(), "<html><div align=\"center\">Connect<br/>Timeout</div></html>" },
         // Error message when a Advanced Authentication server could not be connected to.
         { NAAF_SERVER_ERROR_CONNECTION_PERMANENT.toString(),
               "{0}: An error occurred attempting to connect to the Advanced Authentication server {1}:\n\n{2}" },
         // Error message when a Advanced Authentication server could not be connected to.
         { NAAF_SERVER_ERROR_CONNECTION_TRANSIENT.toString(),
               "{0}: A transient error occurred attempting to connect to the Advanced Authentication server {1}:\n\n{2}" },
         // Error message when no Advanced Authentication servers were specified.
         { NAAF_SERVER_ERROR_EMPTY.toString(),
               "At least one Advanced Authentication server must be specified." },
         // A "server host name is missing" error message.
         { NAAF_SERVER_ERROR_MISSING_HOST.toString(), "Missing Advanced Authentication server hostname or address." },
         // The message to supply within a text field if no value is stipulated.
         { NAAF_SERVER_HINT.toString(), "Enter host name or address" },
         // The label for a column containing a host identifier for an Advanced Authentication server.
         { NAAF_SERVER_HOST_HEADER.toString(), "<html><div align=\"center\">Host Name or<br/>IP Address</div></html>" },
         // A load percent column label for TWO-LINE labeled column of a table.
         { NAAF_SERVER_LOAD_HEADER.toString(), "<html><div align=\"center\">Percent<br/>Load</div></html>" },
         // The column label for a port number column.
         { NAAF_SERVER_PORT_HEADER.toString(), "<html><div align=\"center\">TCP<br/>Port</div></html>" },
         // A read timeout column label for TWO-LINE labeled column of a table.
         { NAAF_SERVER_READ_TIMEOUT_HEADER.toString(), "<html><div align=\"center\">Read<br/>Timeout</div></html>" },
         // The button label or button tool tip of the "up" button.
         { NAVIGATE_UP_CONSOLE.toString(), "Up to {0}" },

         { NEGATE.toString(), "Negate" },

         { NEW_LOCALE.toString(), "Add a new locale" },
         // Generic descriptor of a container object creation operation
         { NEW_OBJ.toString(), "Add a new Container Object" },

         { NEXT.toString(), "Next" },

         { NEXT_CERT.toString(), "Next in chain" },
         // Negative response to some questions.
         { NO.toString(), "No" },

         { NOTF_SMTP_EMAIL_ERR.toString(), "Notification SMTP Email Error" },
         // Error message for missing or invalid notification SMTP email from field.
         { NOTF_SMTP_EMAIL_ERR_MSG.toString(), "Notification SMTP Email From is empty or invalid." },

         { NOTF_SMTP_HOST_ERR.toString(), "Notification SMTP Host Error" },
         // Error message for missing notification SMTP server
         { NOTF_SMTP_HOST_ERR_MSG.toString(), "Notification SMTP Email Host is empty." },
         // Notification in dialog warning user about the detected context.
         { NOTIFICATION_CONTEXT_CHANGED.toString(), "Context name has been changed from {0} to {1}." },

         // Error message when we could not read from any of the IDV config files when the
         // configuration application was started.
         { NOTIFICATION_IDV_PROPERTIES_NOT_READ.toString(),
               "Unable to read from the Identity Vault various configuration property values for\n"
                     + "Password Management and Email Server Configuration.\n\n"
                     + "The property values will be updated and shown when valid Identity Vault Settings\n" + "are available." },
         // message asking the user to restart the driver manually
         { NOTIFY_ACTION_RESTART_DRIVER.toString(), "Please restart the driver manually." },
         // Error message when restarting a user application driver.  Driver name included.
         { NOTIFY_ERROR_RESTARTING_DRIVER.toString(), "Driver\n\n {0}\n\nfailed to restart or did not do so in a timely fashion." },
         // Description for notification smtp from field.
         { NOTIFY_SMTP_EMAIL_FROM_TIP.toString(), "The SMTP server that will be used for email notification" },
         // Description for email notification image URL.
         { NOTIFY_SMTP_EMAIL_IMAGE_TIP.toString(), "Location of Email Notification image ex; http://localhost:8080/IDMProv/images" },
         // The operand of a specification for something not supplied by the user.
         { NOT_SPECIFIED.toString(), "Not specified" },
         // Warning message for an unreachable SMTP host.
         { NO_EMAIL_SERVER_ERR.toString(), "Warning: The SMTP host entered is not reachable." },
         // Error message generated if unable to connect to an LDAP host.
         { NO_ROUTE_TO_HOST.toString(), "No route to host." },
         // The OAuth client ID.
         { OAUTH_CLIENT_ID.toString(), "OAuth client ID" },
         // The description of the OAuth client ID.
         { OAUTH_CLIENT_ID_DESC.toString(), "The value used by the OAuth client to identify itself to the OAuth server." },
         // The OAuth client redirect URI.
         { OAUTH_CLIENT_REDIRECT_URI.toString(), "OAuth redirect URI" },
         // The description of the OAuth client redirect URI.
         { OAUTH_CLIENT_REDIRECT_URI_DESC.toString(), "The URL used by the OAuth provider to redirect the browser back to the OAuth web client "
               + "after authentication has been accomplished." },
         // The OAuth client response types.
         { OAUTH_CLIENT_RESPONSE_TYPES.toString(), "OAuth client response types" },
         // The description of the OAuth client response types.
         { OAUTH_CLIENT_RESPONSE_TYPES_DESC.toString(), "A comma-separated list of OAuth response types for which the client will be enabled "
               + "(valid values: code, implicit, password, client_credentials)." },
         // The OAuth client secret.
         { OAUTH_CLIENT_SECRET.toString(), "OAuth client secret" },
         // The description of the OAuth client secret.
         { OAUTH_CLIENT_SECRET_DESC.toString(), "The shared secret used by the OAuth client to authenticate itself to the OAuth server." },
         // Tool tip for getting a server's OCSP configuration.
         { OCSP_URI_TIP.toString(),
               "OCSP access point URI: If the client installation uses the On-Line Certificate Status Protocol (OCSP), supply a Uniform Resource "
                     + "Identifier (URI). For example, the format is http://hstport/ocspLocal." },
         // Button #ok.
         { OK.toString(), "OK" },
         // Column 3 header
         { OSP_EXP_CONSTANT_VALUE.toString(), "Value" },
         // Column 2 header - displayed above expression table
         { OSP_EXP_EXPRESSION_LABEL.toString(), "Expression" },
         // Row 0 - displayed in expression table
         { OSP_EXP_PLACEHOLDER_LABEL.toString(), "New" },
         // Column 1 header
         { OSP_EXP_REQUEST_ATTR.toString(), "Request" },
         // Column 0 header
         { OSP_EXP_USER_ATTR.toString(), "User" },
         // Keystore Type PKCS12
         { PKCS12.toString(), "Keystore Type PKCS12" },
         // Keystore Type PKCS12 tip
         { PKCS12_TIP.toString(), "Choose PKCS12 if using PKCS12 Keystore type" },
         // Error title for bad PRD administrator.
         { PRD_ADMIN_ERR.toString(), "PRD Administrator Error." },
         // Error message for bad PRD administrator.
         { PRD_ADMIN_ERR_MSG.toString(), "PRD Administrator entered is not valid." },
         // Identify  prd.
         { PRD_ADMIN_TIP.toString(), "PRD Security Administrator" },
         // Go to the previous certificate.
         { PREV_CERT.toString(), "Previous in chain" },
         // Private Key Store Confirmation Password Validation
         { PRIVATE_KEYSTORE_PWD.toString(), "Private keystore passwords do not match." },
         // Select private key keystore
         { PRIVATE_KEYSTORE_SELECT_TIP.toString(), "Select private key keystore" },
         // Private key alias label
         { PRIVATE_KEY_ALIAS.toString(), "Private Key Alias" },
         // Tip of Private Key Store Alias.
         { PRIVATE_KEY_ALIAS_TIP.toString(), "The alias of the private key, default is \"novellIDMUserApp\"" },
         // Private key password label
         { PRIVATE_KEY_PASSWORD.toString(), "Private Key Password" },
         // Private key password mismatch.
         { PRIVATE_KEY_PWD.toString(), "Private key passwords do not match." },
         // Private Key Store label
         { PRIVATE_KEY_STORE.toString(), "Private Key Store" },
         // Private Keystore password
         { PRIVATE_STORE_PASSWORD.toString(), "Private Keystore Password" },
         // Private Keystore file
         { PRIVATE_STORE_PATH.toString(), "Private Keystore Path" },
         // Tip of Private Keystore file
         { PRIVATE_STORE_PATH_TIP.toString(), "The path of keystore, default is \"JRE's jre/lib/security/cacerts\"" },
         // Property identifier format
         { PROPERTY_IDENTIFIER.toString(), "{0}: ''{1}''" },
         // TCP network protocol type
         { PROTOCOL_TCP.toString(), "TCP" },
         // UDP network protocol type
         { PROTOCOL_UDP.toString(), "UDP" },
         // Error title for bad user application driver DN.
         { PROVISION_CONTAINER_ERR.toString(), "User Application Driver Error" },
         // Error message for bad provisioning driver DN.
         { PROVISION_CONTAINER_ERR_MSG.toString(), "User Application Driver entered is not valid or not a defined container object in advanced options." },
         // Fill in provisioning driver DN.
         { PROVISION_DRIVER_SELECT_TIP.toString(), "Select provisioning driver" },
         // Error title for bad provisioning application administrator.
         { PROV_APP_ADMIN_ERR.toString(), "Provisioning Application Administrator Error" },
         // Error message for bad provisioning application administrator.
         { PROV_APP_ADMIN_ERR_MSG.toString(), "Provisioning Application Administrator entered is not valid." },
         // Fill in provisioning application administrator DN.
         { PROV_LOCKSMITH_SELECT_TIP.toString(), "Select a provisioning application administrator" },
         // Error validation for bad Forgot Password Return URL empty.
         { PWDMGTRTNURL_EMPTY.toString(), "Forgot Password Return Link is empty." },
         // Error validation for bad Forgot Password Return URL format.
         { PWDMGTRTNURL_WRONG_FORMAT.toString(), "Forgot Password Return Link is invalid" },
         // Error validation for bad Forgot Password URL empty.
         { PWDMGTURL_EMPTY.toString(), "Forgot Password Link is empty." },
         // Error validation for bad Forgot Password URL format.
         { PWDMGTURL_WRONG_FORMAT.toString(),
               "Forgot Password Link should be in the format of http(s)://pwdmgthost:(secure)port/pwdmgtwar/jsps/pwdmgt/ForgotPassword.jsp" },
         // Password error title.
         { PWD_ERR.toString(), "Password Error" },
         // External password management.
         { PWD_MGT_EXT.toString(), "External" },
         // Internal password management.
         { PWD_MGT_INT.toString(), "Internal" },
         // No password management.
         { PWD_MGT_NONE.toString(), "None" },
         // A message consisting of the "raw" provided value.
         { RAW_MESSAGE.toString(), "{0}" },
         // Compliance administrator label
         { RBPMAUTHSERVICE_RBPM_COMPLIANCE_ADMIN_ASSIGNED_IDENTITY_DN.toString(), "Compliance Administrator" },
         { RBPMAUTHSERVICE_RBPM_COMPLIANCE_ADMIN_ASSIGNED_IDENTITY_DN_DESC.toString(), "The compliance administrator" },
         { RBPMAUTHSERVICE_RBPM_RBPM_CFG_ADMIN_ASSIGNED_IDENTITY_DN.toString(), "RBPM Configuration Administrator" },
         { RBPMAUTHSERVICE_RBPM_RESOURCES_ADMIN_ASSIGNED_IDENTITY_DN.toString(), "Resources Administrator" },

         { RBPMAUTHSERVICE_RBPM_ROLES_ADMIN_ASSIGNED_IDENTITY_DN.toString(), "Roles Administrator" },
         { RBPMAUTHSERVICE_RBPM_ROLES_ADMIN_ASSIGNED_IDENTITY_DN_DESC.toString(), "Select Roles Administrator name (DN) of the Roles container object. e.g. ou=mycontainer,o=mycompany" },
         // Security administrator label
         { RBPMAUTHSERVICE_RBPM_SEC_ADMIN_ASSIGNED_IDENTITY_DN.toString(), "Security Administrator" },
         // Reporting administrator label
         { RBPMAUTHSERVICE_REPORT_ADMIN_ASSIGNED_IDENTITY_DN.toString(), "RBPM Reporting Administrator" },

         { RBPMAUTHSERVICE_REPORT_ADMIN_ASSIGNED_IDENTITY_DN_DESC.toString(), "Enter RBPM Configuration Administrator" },
         // Error title for bad RBPM administrator.
         { RBPM_ADMIN_ERR.toString(), "RBPM Administrator Error." },
         // Error message for bad RBPM administrator.
         { RBPM_ADMIN_ERR_MSG.toString(), "RBPM Administrator entered is not valid." },
         // Error message when missing RBPM config
         { RBPM_CONFIG_NOT_FOUND.toString(), "RbpmAuthService config.xml not found." },
         // Warning message for missing logging prefix.
         { RBPM_LOG_PREFIX_ERR.toString(), "The logging prefix identifier cannot be empty." },
         // Warning message for logging prefix restart requirement.
         { RBPM_LOG_PREFIX_MSG.toString(), "A restart of the server will be needed for the logging prefix change to take effect." },
         // Title of the configuration utility.
         { REALM_TITLE.toString(), "RaltaRex Configuration" },
         // The reCAPTCHA certificate
         { RECAPTCHA2_SERVER_CERTIFICATE.toString(), "reCAPTCHA server at {0}" },
         // The menu to allow the LDAP information to be re-entered.
         { REENTER_LDAP_CONNECTION_INFO.toString(), "1)Re-enter the LDAP information 2)Continue: [1]" },
         // remove a user label in wallet
         { REMOVE_USER.toString(), "Remove User: {0}" },
         // Error renaming external war file
         { RENAME_EXTERNAL_WAR_FAILURE.toString(), "\nRenaming external war file from {0} to {1} failed.\nWar may already exist.\n" },
         // Renaming external war file successful
         { RENAME_EXTERNAL_WAR_SUCCESS.toString(),
               "Renaming external war file from {0} to {1} is successful, please update "
                     + "configupdate.sh or configupdate.bat parameter -extFile to reflect renamed war name." },
         // Error message for unreadable reporting-defs.xml.
         { REPORTING_DEFS_ERROR.toString(), "Unable to open reporting definition file 'reporting-defs.xml'." },
         { REPORTING_PROXY_SERVER_CERTIFICATE.toString(), "Reporting proxy server at {0}" },
         // Title of report administrator permissions assignment.
         { REPORT_ADMIN_ASSIGN_REQUEST.toString(), "Report administrator assignment request" },
         // Error message when an error occured while trying to update report driver worksheet information.
         { REPORT_ADMIN_ERR.toString(), "Report Administrator Error" },
         // Error message when an error occurs while trying to acces/set the value
         // in RbpmAuthService worksheet.
         { REPORT_ADMIN_ERR_MSG.toString(),
               "There was a problem updating the Reporting Administrator.\nPlease verify path and try again." },
         // Error message for multiple report admin role objects.
         { REPORT_ADMIN_ROLE_OBJECT_EXISTS.toString(),
               "Report admin role object already exists. Creating multiple report admin role objects is not allowed." },
         { REPORT_ADMIN_TIP.toString(), "Enter RBPM Reporting Administrator" },
         // Error message for a bad reporting URL format.
         { REPORT_ERR.toString(), "URL must be in the form of http://hostname:port/IDMRPT" },
         { REPORT_MESSAGE_INFO.toString(),
               "Reinitializing the Administrator Security value will require redeployment of the User Application to take effect" },
         { REPORT_RETENTION_VALUES.toString(), "Report Retention Values" },
         // Message shown when the security is reset.
         { RESET_MESSAGE_INFO.toString(),
               "Reinitializing the Administrator Security value will require a redeploy of the User Application to take effect" },
         // Error title for bad resource administrator.
         { RES_ADMIN_ERR.toString(), "Resource Administrator Error." },
         // Error message for bad resource administrator.
         { RES_ADMIN_ERR_MSG.toString(), "Resources Administrator entered is not valid." },
         // The reverse proxy certificate
         { REVERSE_PROXY_CERTIFICATE.toString(), "Authentication server through reverse proxy at {0}" },
         // Error title for bad roles administrator.
         { ROLES_CONTAINER_ERR.toString(), "Roles Administrator Error" },
         // Error message for bad roles administrator.
         { ROLES_CONTAINER_ERR_MSG.toString(), "Roles Administrator entered is not valid or not a defined container object in advanced options." },
         // Fill in roles administrator.
         { ROLES_CONTAINER_SELECT_TIP.toString(), "Select Roles Administrator" },
         // Error title for bad role administrator.
         { ROLE_ADMIN_ERR.toString(), "Role Administrator Error." },
         // Error message for bad role administrator.
         { ROLE_ADMIN_ERR_MSG.toString(), "Role Administrator entered is not valid." },
         // Identify role administrator.
         { ROLE_ADMIN_TIP.toString(), "Role Security Administrator" },
         // Error message when missing Role service config
         { ROLE_CONFIG_NOT_FOUND.toString(), "RoleService config.xml not found." },
         // Error message when an error occurs while trying to update role service driver worksheet information.
         { ROLE_CONTEXT_NAME_ERROR_MSG.toString(),
               "There was a problem updating the Role Service Driver with the new context.\n"
                     + "Please verify context and try again.\nNo changes will be made" },
         // Updating context name message
         { ROLE_DRIVER_INFO_MSG.toString(), "You will need to enter your Role Driver Name in order to change the context." },
         { ROLE_DRIVER_INFO_MSG_SSO.toString(),
               "Verify that any Single Sign on paths or URLs that contain the context are updated.\n\n"
                     + "You will need to enter your Role Driver Name in order to change the context." },
         // Updating context name title message
         { ROLE_DRIVER_INFO_TITLE.toString(), "Role Driver Needed" },
         // Error title when Role Driver entered is invalid.
         { ROLE_DRIVER_NAME_ERROR.toString(), "Error with the Role Driver entered" },
         // Description for role driver name.
         { ROLE_DRIVER_NAME_TIP.toString(), "Your Role Driver DN name (cn=MyRoleDriver,cn=TestDrivers,o=acme)" },
         // Name of role Generator
         { ROLE_GENERATOR.toString(), "Role Generator" },
         // Title for group of role Generators
         { ROLE_GENERATORS.toString(), "Role Generators" },
         // Tool tip for role generator
         { ROLE_GENERATOR_TOOLTIP.toString(), "Type of role generator." },
         // Role generator type label
         { ROLE_GENERATOR_TYPE.toString(), "Role Generator Type" },
         // Wallet label for role map panel.
         { ROLE_MAP.toString(), "Role Map" },
         // Error title for bad Root container DN.
         { ROOT_CONTAINER_ERR.toString(), "Root Container DN Error" },
         // Error message for bad Root container DN.
         { ROOT_CONTAINER_ERR_MSG.toString(), "Root Container DN entered is not valid or not a defined container object in advanced options." },
         // Fill in root container.
         { ROOT_CONTAINER_SELECT_TIP.toString(), "Select root container" },
         // The label for the URL of a landing page to use for reporting.
         { RPT_LANDING_PAGE.toString(), "Landing Page" },
         // Title of report administrator permissions.
         { RPT_REPORT_ADMIN.toString(), "Report Administrators" },
         // Description for report role driver worksheet
         { RPT_ROLE.toString(), "Report Role" },
         { RPT_ROLE_CONFIGURATION.toString(), "Role Configuration" },
         // Reporting server certificate parameter.
         { RPT_SERVER_CERTIFICATE.toString(), "Reporting server at {0}" },

         // Saml 2 fatal error as a bullet item.
         { SAML2_CANT_LOAD_METADATA.toString(), "{0}: Unable to load SAML 2.0 metadata from the IDP: {1}" },
         { SAML2_CANT_LOAD_METADATA_ACTION.toString(), "Verify that the IDP metadata URL is correct." },
         // Error message for bad metadata from URL
         { SAML2_CANT_VERIFY_METADATA.toString(), "Unable to verify SAML 2.0 metadata from the IDP: {0}" },
         { SAML2_METADATA_NOT_XML.toString(), "Metadata from URL does not parse as XML: {0}" },

         // The certificate used by this SAML Identity Provider
         { SAML_IDP_CERTIFICATE.toString(), "SAML IDP at {0}" },
         // When save configuration is initiated.
         { SAVE_CONFIG.toString(), "Saving LDAP Configuration" },
         // Title for error when Error occurs while trying to write configuration.
         { SAVE_CONFIG_ERR.toString(), "Error saving configuration" },
         // Error message for configuration save failure.
         { SAVE_CONFIG_ERR_MSG.toString(), "LDAP Host,\nLDAP Non-Secure Port,\nLDAP Secure Port,\nLDAP Administrator,\nLDAP Administrator Password,\nRoot Container DN,\nUser Container DN,\nGroup Container DN,\nUser Application Driver,\nUser Application Administrator\nCannot Be Empty.\nUser Application Administrator And All\nContainers Must Be In Full DN." },
         // Save button on the console client.
         { SAVE_CONSOLE.toString(), "Save" },
         // Status message about the state of Identity Vault schema.
         { SCHEMA_INVALID.toString(), "WARNING: Schema is not ready installation." },
         // Status message about the state of Identity Vault schema.
         { SCHEMA_VALID.toString(), "Schema is up-to-date and ready for installation." },
         // Search scope: immediate children.
         { SCOPE_ONE_LEVEL.toString(), "Immediate children" },

         { SCOPE_SUBTREE.toString(), "Subtree" },

         { SEARCH.toString(), "Search" },
         // Constructing a SecretStore accessor failed.
         { SECRETSTORE_PROBLEM.toString(), "Unable to create a SecretStore accessor." },
         // Error message for missing SECURITYPERMISSIONS.xml.
         { SECURE_DATALOAD_CONFIG_NOT_FOUND.toString(), "SECURITYPERMISSIONS.xml not found." },
         // Error message for a bad secure port.
         { SECURE_PORT_INVALID.toString(), "Secure port must be a numeric value." },
         // Error title for bad security administrator.
         { SEC_ADMIN_ERR.toString(), "Security Administrator Error." },
         // Error message for bad security administrator.
         { SEC_ADMIN_ERR_MSG.toString(), "Security Administrator entered is not valid." },
         // A label prefacing an LDAP DN to which a selection has been made.
         { SELECTED.toString(), "Selected" },
         // The phrase used to label an accordion housing a selector.
         { SELECTION.toString(), "Selection [{0}]" },
         // The "Select" phrase on a button.
         { SELECT_ITEM_LABEL.toString(), "Select {0}" },
         // Prompt for initial selector choice. 0 = item; 1 = current default value.
         { SELECT_VALUE_PROMPT.toString(), "Select {0} [{1}]" },
         // Server certificate label.
         { SERVER_CERT.toString(), "Server Certificate" },
         // Error title for bad Identity Vault Server DN.
         { SERVER_DN_ERR.toString(), "Server DN Error" },
         // Error message for bad Identity Vault Server DN.
         { SERVER_DN_ERR_MSG.toString(), "Server DN entered is not valid." },
         // Invalid Session value.
         { SESSION.toString(), "Invalid Session Timeout Value." },
         // Error message for session.
         { SESSION_ERR.toString(), "Session Timeout Error" },
         // Button label. When the advanced properties are hidden, the
         // next click will show them.
         { SHOW_ADVANCED.toString(), "Show Advanced Options" },
         // SMTP server certificate label
         { SMTP_SERVER_CERTIFICATE.toString(), "SMTP server at {0}" },
         // SSO configuration type autocalculation.
         { SSO_CONFIG_AUTO.toString(), "Auto" },
         // SSO configuration user-specified PKCS #12 keys.
         { SSO_CONFIG_MANUAL_PKCS12.toString(), "Manual PKCS12" },
         // SSO configuration user-specified PKCS #8 keys.
         { SSO_CONFIG_MANUAL_PKCS8.toString(), "Manual PKCS8" },
         // SSO configuration type no change.
         { SSO_CONFIG_NO_CHANGE.toString(), "No Change" },
         // SSO custom client definitions read message
         { SSO_CUSTOM_DEFS.toString(), "Adding custom client definitions from file: {0}" },
         // SSO custom client definitions open or read error
         { SSO_CUSTOM_DEFS_ERROR.toString(), "Unable to load custom client definition file: {0} Error: {1}" },
         // Message indicating an external SSO definitions file is being used.
         { SSO_DEFS_FILE.toString(), "Using definitions file: {0}" },
         // Message indicating default definitions file resource is being used.
         { SSO_JAR_DEFS.toString(), "Using definitions file uaconfig-defs.xml packaged in uaconfig jar file." },
         // Fatal SSO configuration error message snippet.
         { SSO_JAR_DEFS_ERROR.toString(),
               "Unable to open definition file 'uaconfig-defs.xml' from the file config path property or the uaconfig jar file." },
         // Can't Sign In Link title string
         { SSPR_CANT_SIGNIN.toString(), "\"Can't sign in?\"" },
         // None
         { SSPR_NONE.toString(), "None" },
         //   Other Links
         { SSPR_OTHER_LINKS.toString(), "Other links" },
         // Exception message used to report when monitored background operations have timed out
         { TIMED_OUT.toString(), "Timed out." },
         // The progress dialog title used when configuring NAM.
         { TITLE_AM_OAUTH_PROGRESS.toString(), "Progress" },
         // Title of the notification dialog.
         { TITLE_NOTIFICATION.toString(), "Notification" },
         // The label for the root node in the tree in the user interface.
         { TREE_ROOT_LABEL.toString(), "[root]" },
         // Select trusted key keystore.
         { TRUSTED_KEYSTORE_SELECT_TIP.toString(), "Select trusted key keystore" },
         // Trusted store password mismatch.
         { TRUSTED_STORE_PWD.toString(), "Trusted store passwords do not match." },
         // Configuration productDescription
         { UA_CONFIG_DESC.toString(), "User Application Configuration" },
         // Error message when an error occurs while trying to update role driver worksheet information.
         { UA_CONTEXT_NAME_ERROR_MSG.toString(),
               "There was a problem updating the User Application Driver with the new context.\n"
                     + "Please verify context and try again.\nNo changes will be made" },
         // 0 = key name identifying a parameter being validated
         // 1 = message identifying a higher-level message
         { UNABLE_TO_VALIDATE.toString(), "Unable to validate value for {0}: {1}." },
         // The condition to display when the editor does not have a value
         // to offer for a path component.
         { UNKNOWN.toString(), "Unknown" },
         // Error message generated if an unknown host code is returned from the implementation of an LDAP connection failure.
         { UNKNOWN_HOST.toString(), "Unknown host." },
         // Error message when a value was expected to be specified as an absolute URI but was not.
         { URI_NOT_ABSOLUTE.toString(), "{0} must be an absolute URI." },
         // Error message when a value was expected to be specified as a relative URI but was not.
         { URI_NOT_RELATIVE.toString(), "{0} must be a relative URI." },
         // Label for a list of users.
         { USERS.toString(), "Users" },
         // Error title for bad user application administrator DN.
         { USER_APP_ADMIN_ERR.toString(), "User Application Administrator Error" },
         // Error message for bad user application administrator DN.
         { USER_APP_ADMIN_ERR_MSG.toString(), "User Application Administrator entered is not valid." },
         // Error title for bad User Container DN.
         { USER_CONTAINER_ERR.toString(), "User Container DN Error" },
         // Error message for bad User Container DN.
         { USER_CONTAINER_ERR_MSG.toString(), "User Container DN entered is not valid or not a defined container object in advanced options." },
         // Fill in user container.
         { USER_CONTAINER_SELECT_TIP.toString(), "Select user container" },
         // Parameter description for user DN.
         { USER_DN.toString(), "User DN" },
         // User container search scope label
         { USER_SCOPE.toString(), "User Container Scope" },
         // RBPM uses external password management WAR
         { USE_EXTERNAL_PWDMGT_WAR.toString(), "Use External Password WAR" },
         // Description of whether to use external password management WAR
         { USE_EXTERNAL_PWDMGT_WAR_TIP.toString(), "Use external password management WAR" },
         { VALIDATE_IDENTITY_VAULT_CONNECTION.toString(), "Validating Identity Vault connection properties" },
         // Message that a failure occured validating schema for a Standard Edition/Advanced Edition install
         { VALIDATE_SCHEMA_FAILURE.toString(), "Failed to validate schema. Please verify the utility named NrfCaseUpdate has been run. Install will exit." },
         // An Identity Manager edition mismatch error.
         { VERSION_CHANGE_ERR.toString(),
               "You are trying to connect to the Identity Manager Standard Edition.\nThis is an Advanced Edition User Application "
                     + "installation,\nchange from Identity Manager Advanced Edition to Standard Edition is not supported." },
         // An Identity Manager edition version issue indicative and present tense.
         { VERSION_CHANGE_INSTALL_MSG.toString(),
               "You are trying to connect to the Identity Manager Advanced Edition.\nThe User Application you are installing is a Standard Edition "
                     + "version.\nYou must first configure the User Application to a Standard Edition Identity Vault.\nDo you want to continue?" },
         // An Identity Manager edition version issue indicative and present tense.
         { VERSION_CHANGE_MSG.toString(),
               "You are trying to connect to the Identity Manager Advanced Edition.\nThis User Application was installed through the Identity "
                     + "Manager Standard Edition.\nFor Advanced Edition support, fill all the security fields. Do you wish to continue?" },
         { VERSION_CHANGE_TITLE.toString(), "Changing Editions" },
         // An Identity Manager version incompatibility error.
         { VERSION_CHECK_ERR.toString(), "Error: Incompatible Versions. This version only supports IDM 4.0.1 or greater." },
         // An Identity Manager version issue indicative and present tense.
         { VERSION_CHECK_MSG.toString(),
               "The installer cannot get the Version type (Advanced or Standard) from the DCS driver.\nPlease verify "
                     + "that IDM 4.0.1 is installed and running.\nLdapConfig cannot go any further. Exiting." },
         // Warn JBoss Message
         { WARN_JBOSS_MSG.toString(),
               "In order to change the context name, we will need to stop JBoss.\nIf you are running as a service, please stop manually.\n"
                     + "To continue click Yes, otherwise click No." },
         // Warn JBoss Message
         { WARN_JBOSS_MSG_CONSOLE.toString(),
               "In order to change the context name, we will need to stop JBoss.\nIf you are running as a service, please stop manually." },
         { WEB_XML_NOT_FOUND.toString(), "web.xml not found." },
         // re-usable words
         { WORD_FALSE.toString(), "False" },
         // true
         { WORD_TRUE.toString(), "True" },
         // Affirmative response to some questions.
         { YES.toString(), "Yes" },
         // Save configuration menu.
         { YESNOMENU.toString(), "Save Configuration? 1)Yes 2)No: [1]" } };
   /**
    * Computed once, while the class initializes, from the local table together with this class's
    * fully qualified name and its own class loader. The result is fixed for as long as this class
    * stays loaded, and later changes to anything the helper reads are not picked up. This field
    * must stay below the table above, because a static initializer that runs before the table is
    * assigned would see null.
    */
   private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS,
         LdapConfigxRsrc.class.getName(), LdapConfigxRsrc.class.getClassLoader());

   /**
    * ListResourceBundle calls this lazily, on the first key lookup of each bundle instance, and
    * copies the rows into its own lookup map. Returning the shared merged table keeps that work to
    * a single array walk.
    */
   @Override
   public Object[][] getContents() {
      // The clone is shallow: the caller gets a new outer array, but the row arrays inside it are
      // the same objects as in the shared table. Replacing a whole row in the copy is harmless.
      // Writing into a row, such as changing row[1], alters the shared table for every later
      // instance of this bundle.
      return CONTENTS.clone();
   }
}
