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
      return (Object[][]) (CONTENTS.clone());
   }
}
