/*
 * Converts the stored OSP, OAuth, keystore, truststore, CAPTCHA, SAML2 and
 * authentication-assurance settings into transient editor properties when a configuration is
 * loaded, and folds the edited values back into persisted form before it is saved. initialize()
 * fills the editor's "edit" and flag properties from the stored URLs and keystore definitions, and
 * then removes the stored properties the editor should not see. commit() rebuilds those stored
 * properties from the editor values and clears every transient one. The issuer, logout and
 * activity URIs captured in initAuthServerAccess are kept in instance fields and reused by
 * commitAuthServerAccess, so initialize must run on the same instance before commit. newInstance
 * chooses between this class and OspOnlyAdapter from the run state.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.KeystoreDefinition;
import com.raltarex.internal.installer.idm.ldap.def.KeystoreProperties;
import com.raltarex.internal.installer.idm.ldap.def.NaafMethodsDefinition;
import com.raltarex.internal.installer.idm.ldap.def.NaafServersDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreProperties;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpression;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.Base64Util;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;
import internal.osp.oidp.aa.configuration.rest.Endpoint;
import internal.osp.oidp.aa.configuration.rest.EndpointInfoRequest;
import internal.osp.oidp.aa.configuration.rest.NaafRestException;
import internal.osp.oidp.configuration.auth.CFGCaptcha;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for reading the configuration after loading and before saving.
 * This is used for handling various cases of persisting the properties.
 */

public class OspAdapter implements PropertyAdapter
{
   
   /**
    * Selects which per-use keystore property set getKeystoreDefinition returns. The use only
    * matters for the "n:1" cardinality; for "1:1", "1:n" or any other value it is ignored.
    */
   public static enum KeyUse
   {
      /**
       * Under "n:1", ALL is neither SIGNING nor ENCRYPTION, so it falls through to the TLS
       * keystore properties, as TLS does.
       */
      ALL,
      SIGNING,
      ENCRYPTION,
      TLS;
   };

   
   //------ Constants --------//

   private static final String HOST_REFERENCE_PATTERN = "$'{'{0}'}'/{1}";

   /**
    * Legacy authorize URL. initAuthServerAccess reads it only when no issuer is stored, to derive
    * the issuer and as the last fallback for the server host, and then removes it from the
    * configuration.
    */
   @Deprecated private static final String PROP_OSP_AUTH_URL = "com.raltarex.client.authserver.url.authorize";
   /**
    * Legacy token URL. It is used only as the second source for deriving the issuer when neither
    * the issuer nor the authorize URL is set, and it is removed during initialization.
    */
   @Deprecated private static final String PROP_OSP_TOKEN_URL = "com.raltarex.client.authserver.url.token";
   /**
    * Read into m_logoutUrl and removed from the configuration during initialization. On commit it
    * is rebuilt from that saved path, or from the default logout path, as a reference to a host
    * property.
    */
   public static final String PROP_OSP_LOGOUT_URL = "com.raltarex.client.authserver.url.logout";
   /**
    * Read into m_activityUrl during initialization. On commit it is always overwritten with a
    * host-property reference built the same way as the logout URL.
    */
   private static final String PROP_OSP_ACTIVITY_URL = "com.raltarex.client.authserver.url.extend.session";
   
   /**
    * Whether the AuthenticationAssurance can be enabled based upon the AAF configuration.
    */
   private static final String PROP_OSP_NAAF_ENABLE_EXPRESSION = "com.raltarex.idm.osp.naaf.enable-expression";
   
   /**
    * Whether to show the tuning of the AuthenticationAssurance configuration.
    */
   public static final String PROP_OSP_NAAF_SHOW_TUNING = "com.raltarex.idm.osp.edit.naaf.show-tuning";

   /**
    * Whether the the enable expression property is hidden.
    */
   public static final String PROP_OSP_NAAF_HIDE_EXPRESSION = "com.raltarex.idm.osp.edit.naaf.hide-expression";
   
   /**
    * Whether to create an AuthenticationAssurance endpoint on exit.
    */
   public static final String PROP_OSP_NAAF_CREATE_ENDPOINT = "com.raltarex.idm.osp.edit.naaf.create-endpoint";
   
   /**
    * The AuthenticationAssurance endpoint ID.
    */
   public static final String PROP_OSP_NAAF_ENDPOINT_ID = "com.raltarex.idm.osp.naaf.endpoint-id";
   
   /**
    * The AuthenticationAssurance endpoint secret.
    */
   public static final String PROP_OSP_NAAF_ENDPOINT_SECRET = "com.raltarex.idm.osp.naaf.endpoint-secret";

   /**
    * The AuthenticationAssurance endpoint name on exit.
    */
   public static final String PROP_OSP_NAAF_ENDPOINT_NAME = "com.raltarex.idm.osp.edit.naaf.endpoint-name";

   /**
    * The AuthenticationAssurance name description on exit.
    */
   public static final String PROP_OSP_NAAF_ENDPOINT_DESC = "com.raltarex.idm.osp.edit.naaf.endpoint-description";

   /**
    * Whether to ignore the AA server cert subject.
    */
   public static final String PROP_OSP_NAAF_IGNORE_CERT_SUBJECT = "com.raltarex.idm.osp.naaf.ignore-cert-subject";

   /**
    * The AuthenticationAssurance servers.
    */
   private static final String PROP_OSP_NAAF_SERVERS = "com.raltarex.idm.osp.naaf.servers";
   
   /**
    * The cardinality of the OAuth/SAML keystores.
    */
   private static final String PROP_OSP_EDIT_KEYSTORE_CARDINALITY = "com.raltarex.idm.osp.edit.oauth.keystore.cardinality";
   
   /**
    * Single keystore kept under the legacy property set. keystoreCommit clears the signing,
    * encrypting and TLS sets for this value.
    */
   public static final String VALUE_KEYSTORE_CARDINALITY_1_1 = "1:1";
   /**
    * One shared keystore file, type and password, edited through the legacy keys, with per-use
    * aliases. On commit the file and password are copied into each per-use set.
    */
   public static final String VALUE_KEYSTORE_CARDINALITY_1_N = "1:n";
   /**
    * Separate signing, encrypting and optional TLS keystores. Each keeps its own file, type and
    * password, and the legacy set is cleared on commit.
    */
   public static final String VALUE_KEYSTORE_CARDINALITY_N_1 = "n:1";
   
   /**
    * The OAuth signing keystore file-name on exit.
    */
   private static final String PROP_OSP_SIGNING_KEYSTORE_PATH = "com.raltarex.idm.osp.oauth-signing-keystore.file";

   /**
    * The OAuth signing keystore password on exit.
    */
   private static final String PROP_OSP_SIGNING_KEYSTORE_PASSWORD = "com.raltarex.idm.osp.oauth-signing-keystore.pwd";
   
   /**
    * The OAuth signing keystore type on exit.
    */
   private static final String PROP_OSP_SIGNING_KEYSTORE_TYPE = "com.raltarex.idm.osp.oauth-signing-keystore.type";

   /**
    * The OAuth signing key alias on exit.
    */
   private static final String PROP_OSP_SIGNING_KEY_ALIAS = "com.raltarex.idm.osp.oauth-signing-key-alias";
   
   /**
    * The OAuth signing key password on exit.
    */
   private static final String PROP_OSP_SIGNING_KEY_PASSWORD = "com.raltarex.idm.osp.oauth-signing-key.pwd";
   
   /**
    * The OAuth signing keystore type.
    */
   private static final String PROP_OSP_EDIT_SIGNING_KEYSTORE_TYPE = "com.raltarex.idm.osp.oauth-signing-keystore.edit.type";
   
   /**
    * The OAuth signing keystore type, other.
    */
   private static final String PROP_OSP_EDIT_SIGNING_KEYSTORE_TYPE_OTHER = "com.raltarex.idm.osp.oauth-signing-keystore.edit.type.other";

   /**
    * The OAuth encrypting keystore file-name on exit.
    */
   private static final String PROP_OSP_ENCRYPTING_KEYSTORE_PATH = "com.raltarex.idm.osp.oauth-encrypting-keystore.file";

   /**
    * The OAuth encrypting keystore password on exit.
    */
   private static final String PROP_OSP_ENCRYPTING_KEYSTORE_PASSWORD = "com.raltarex.idm.osp.oauth-encrypting-keystore.pwd";
   
   /**
    * The OAuth encrypting keystore type on exit.
    */
   private static final String PROP_OSP_ENCRYPTING_KEYSTORE_TYPE = "com.raltarex.idm.osp.oauth-encrypting-keystore.type";

   /**
    * The OAuth encrypting key alias on exit.
    */
   private static final String PROP_OSP_ENCRYPTING_KEY_ALIAS = "com.raltarex.idm.osp.oauth-encrypting-key-alias";
   
   /**
    * The OAuth encrypting key password on exit.
    */
   private static final String PROP_OSP_ENCRYPTING_KEY_PASSWORD = "com.raltarex.idm.osp.oauth-encrypting-key.pwd";
   
   /**
    * The OAuth encrypting keystore type.
    */
   private static final String PROP_OSP_EDIT_ENCRYPTING_KEYSTORE_TYPE = "com.raltarex.idm.osp.oauth-encrypting-keystore.edit.type";
   
   /**
    * The OAuth encrypting keystore type, other.
    */
   private static final String PROP_OSP_EDIT_ENCRYPTING_KEYSTORE_TYPE_OTHER = "com.raltarex.idm.osp.oauth-encrypting-keystore.edit.type.other";

   /**
    * The OAuth TLS keystore file-name on exit.
    */
   private static final String PROP_OSP_TLS_KEYSTORE_PATH = "com.raltarex.idm.osp.oauth-tls-keystore.file";

   /**
    * The OAuth TLS keystore password on exit.
    */
   private static final String PROP_OSP_TLS_KEYSTORE_PASSWORD = "com.raltarex.idm.osp.oauth-tls-keystore.pwd";
   
   /**
    * The OAuth TLS keystore type on exit.
    */
   private static final String PROP_OSP_TLS_KEYSTORE_TYPE = "com.raltarex.idm.osp.oauth-tls-keystore.type";

   /**
    * The OAuth TLS key alias on exit.
    */
   private static final String PROP_OSP_TLS_KEY_ALIAS = "com.raltarex.idm.osp.oauth-tls-key-alias";
   
   /**
    * The OAuth TLS key password on exit.
    */
   private static final String PROP_OSP_TLS_KEY_PASSWORD = "com.raltarex.idm.osp.oauth-tls-key.pwd";
   
   /**
    * The OAuth TLS keystore type.
    */
   private static final String PROP_OSP_EDIT_TLS_KEYSTORE_TYPE = "com.raltarex.idm.osp.oauth-tls-keystore.edit.type";
   
   /**
    * The OAuth TLS keystore type, other.
    */
   private static final String PROP_OSP_EDIT_TLS_KEYSTORE_TYPE_OTHER = "com.raltarex.idm.osp.oauth-tls-keystore.edit.type.other";

   /**
    * The OAuth keystore file-name on exit.
    */
   private static final String PROP_OSP_LEGACY_KEYSTORE_PATH = "com.raltarex.idm.osp.oauth-keystore.file";

   /**
    * The OAuth keystore type on exit.
    */
   private static final String PROP_OSP_LEGACY_KEYSTORE_TYPE = "com.raltarex.idm.osp.oauth-keystore.type";

   /**
    * The OAuth keystore password on exit.
    */
   private static final String PROP_OSP_LEGACY_KEYSTORE_PASSWORD = "com.raltarex.idm.osp.oauth-keystore.pwd";

   /**
    * The OAuth private key alias on exit.
    */
   private static final String PROP_OSP_LEGACY_PRIVATE_KEY_ALIAS = "com.raltarex.idm.osp.oauth-key-alias";
   
   /**
    * The OAuth private key password on exit.
    */
   private static final String PROP_OSP_LEGACY_PRIVATE_KEY_PASSWORD = "com.raltarex.idm.osp.oauth-key.pwd";
   
   /**
    * The OAuth keystore type.
    */
   private static final String PROP_OSP_LEGACY_EDIT_KEYSTORE_TYPE = "com.raltarex.idm.osp.oauth-keystore.edit.type";
   
   /**
    * The OAuth keystore type, other.
    */
   private static final String PROP_OSP_LEGACY_EDIT_KEYSTORE_TYPE_OTHER = "com.raltarex.idm.osp.oauth-keystore.edit.type.other";

   /**
    * The OAuth keystore properties
    */
   private final static KeystoreProperties LEGACY_KEYSTORE_PROPERTIES
                                            = new KeystoreProperties( PROP_OSP_LEGACY_KEYSTORE_PATH,
                                                                      PROP_OSP_LEGACY_KEYSTORE_TYPE,
                                                                      PROP_OSP_LEGACY_KEYSTORE_PASSWORD,
                                                                      PROP_OSP_LEGACY_PRIVATE_KEY_ALIAS,
                                                                      PROP_OSP_LEGACY_PRIVATE_KEY_PASSWORD,
                                                                      PROP_OSP_LEGACY_EDIT_KEYSTORE_TYPE,
                                                                      PROP_OSP_LEGACY_EDIT_KEYSTORE_TYPE_OTHER );
   
   /**
    * The OAuth signing keystore properties
    */
   private static final KeystoreProperties SIGNING_KEYSTORE_PROPERTIES 
                                              = new KeystoreProperties( PROP_OSP_SIGNING_KEYSTORE_PATH,
                                                                        PROP_OSP_SIGNING_KEYSTORE_TYPE,
                                                                        PROP_OSP_SIGNING_KEYSTORE_PASSWORD,
                                                                        PROP_OSP_SIGNING_KEY_ALIAS,
                                                                        PROP_OSP_SIGNING_KEY_PASSWORD,
                                                                        PROP_OSP_EDIT_SIGNING_KEYSTORE_TYPE,
                                                                        PROP_OSP_EDIT_SIGNING_KEYSTORE_TYPE_OTHER );
   
   /**
    * The OAuth encrypting keystore properties
    */
   private static final KeystoreProperties ENCRYPTING_KEYSTORE_PROPERTIES
                                              = new KeystoreProperties( PROP_OSP_ENCRYPTING_KEYSTORE_PATH,
                                                                        PROP_OSP_ENCRYPTING_KEYSTORE_TYPE,
                                                                        PROP_OSP_ENCRYPTING_KEYSTORE_PASSWORD,
                                                                        PROP_OSP_ENCRYPTING_KEY_ALIAS,
                                                                        PROP_OSP_ENCRYPTING_KEY_PASSWORD,
                                                                        PROP_OSP_EDIT_ENCRYPTING_KEYSTORE_TYPE,
                                                                        PROP_OSP_EDIT_ENCRYPTING_KEYSTORE_TYPE_OTHER );
   
   /**
    * The OAuth TLS keystore properties
    */
   private static final KeystoreProperties TLS_KEYSTORE_PROPERTIES
                                              = new KeystoreProperties( PROP_OSP_TLS_KEYSTORE_PATH,
                                                                        PROP_OSP_TLS_KEYSTORE_TYPE,
                                                                        PROP_OSP_TLS_KEYSTORE_PASSWORD,
                                                                        PROP_OSP_TLS_KEY_ALIAS,
                                                                        PROP_OSP_TLS_KEY_PASSWORD,
                                                                        PROP_OSP_EDIT_TLS_KEYSTORE_TYPE,
                                                                        PROP_OSP_EDIT_TLS_KEYSTORE_TYPE_OTHER );
   
   /**
    * The OAuth single-file keystore properties
    */
   private static final KeystoreProperties ONE_FILE_KEYSTORE_PROPERTIES
                                              = new KeystoreProperties( PROP_OSP_LEGACY_KEYSTORE_PATH,
                                                                        PROP_OSP_LEGACY_KEYSTORE_TYPE,
                                                                        PROP_OSP_LEGACY_KEYSTORE_PASSWORD,
                                                                        CollectionUtil.finalCollection( new KeystoreProperties.KeyProperties[] {
                                                                           new KeystoreProperties.KeyProperties( PROP_OSP_SIGNING_KEY_ALIAS, 
                                                                                                                 PROP_OSP_SIGNING_KEY_PASSWORD ),
                                                                           new KeystoreProperties.KeyProperties( PROP_OSP_ENCRYPTING_KEY_ALIAS, 
                                                                                                                 PROP_OSP_ENCRYPTING_KEY_PASSWORD ),
                                                                           new KeystoreProperties.KeyProperties( PROP_OSP_TLS_KEY_ALIAS, 
                                                                                                                 PROP_OSP_TLS_KEY_PASSWORD ) } ),
                                                                        PROP_OSP_LEGACY_EDIT_KEYSTORE_TYPE, 
                                                                        PROP_OSP_LEGACY_EDIT_KEYSTORE_TYPE_OTHER );
   

   /**
    * Editor host of the OSP server, parsed from the stored interface or issuer URL during
    * initialization. Commit reads it into the provider base URI and then clears it.
    */
   public static final String PROP_OSP_HOST = "com.raltarex.idm.osp.edit.host";
   /**
    * Editor port, stored as a decimal string. Commit parses it with a fallback of 0 and omits it
    * from the rebuilt URI when TcpUtil reports it as the default for the scheme.
    */
   public static final String PROP_OSP_PORT = "com.raltarex.idm.osp.edit.port";
   
   /**
    * Whether the OSP configuration is to secure communication with SSL/TLS.
    */
   public static final String PROP_OSP_USE_SSL = "com.raltarex.idm.osp.edit.use-ssl";
   
   /**
    * Editor flag marking the auth server as Access Manager. An Access Manager target forces https
    * and selects the nidp paths on commit. It also disables the reverse-proxy handling.
    */
   private static final String PROP_OAUTH_IS_ACCESS_MANAGER = "com.raltarex.idm.osp.edit.is-access-manager";
   
   /**
    * Holds the Access Manager flag as detected from the issuer during initialization. Commit
    * compares it with the possibly edited flag and, if they differ, discards the saved issuer,
    * logout and activity paths so that the defaults for the new server type apply.
    */
   private static final String PROP_ACCESS_MANAGER_FROM_ISSUER = "com.raltarex.idm.osp.edit.access-manager-from-issuer";
   
   /**
    * First issuer path component that isAccessManager treats as Access Manager. The comparison is
    * case-sensitive, unlike the case-insensitive "nidp" check in saml2Init.
    */
   public static final String VALUE_ACCESS_MANAGER_PATH_COMPONENT = "nidp";
   
   /**
    * Stored public address of the reverse proxy. If it is present at initialization, the
    * behind-proxy flag is set and its host, port and TLS are split into editor properties. On
    * commit it is rewritten as the proxy base URI and serves as the host reference for the logout
    * and activity URLs.
    */
   private static final String PROP_REVERSE_PROXY_INTERFACE_URI = "com.raltarex.ism.reverse-proxy.interface-uri";
   
   /**
    * Stored separate OSP interface behind the proxy. If it is present, the separate-interface flag
    * is set, and the interface defaults come from this URI instead of from the server address.
    */
   private static final String PROP_REVERSE_PROXY_OSP_INTERFACE_URI = "com.raltarex.ism.osp.reverse-proxy.interface-uri";
   
   /**
    * Front-facing issuer. Its presence at initialization turns on the auto-URLs flag. Commit
    * writes it only for a non-SSO application behind a proxy with a separate interface and
    * auto-URLs on; otherwise it is cleared or left as last set.
    */
   public static final String PROP_REVERSE_PROXY_ISSUER_URI = "com.raltarex.client.reverse-proxy.issuer-uri";
   
   /**
    * Front-facing authorize URI. Commit writes it in the same separate-interface, non-SSO case
    * when auto-URLs is off, and clears it whenever no proxy is in use.
    */
   public static final String PROP_REVERSE_PROXY_AUTH_URI = "com.raltarex.client.reverse-proxy.auth-uri";
   
   /**
    * Editor flag for "behind a reverse proxy". It is only set to true during initialization;
    * commit ignores it when the target is Access Manager.
    */
   private static final String PROP_BEHIND_REVERSE_PROXY = "com.raltarex.idm.osp.edit.is-reverse-proxy";
   
   private static final String PROP_REVERSE_PROXY_DOMAIN = "com.raltarex.idm.osp.edit.reverse-proxy.domain";

   private static final String PROP_REVERSE_PROXY_PORT = "com.raltarex.idm.osp.edit.reverse-proxy.port";

   private static final String PROP_REVERSE_PROXY_TLS = "com.raltarex.idm.osp.edit.reverse-proxy.tls";

   /**
    * Editor flag telling commit whether to write the front-facing issuer (true) or the
    * front-facing authorize URI (false).
    */
   private static final String PROP_REVERSE_PROXY_AUTO_URLS = "com.raltarex.idm.osp.edit.reverse-proxy.auto-urls";

   /**
    * Editor flag: true means OSP is reached through its own interface behind the proxy. False
    * means the issuer also goes through the proxy address.
    */
   private static final String PROP_REVERSE_PROXY_SEPARATE_INTERFACE = "com.raltarex.idm.osp.edit.reverse-proxy.separate-interface";

   /**
    * Host, port and TLS of the OSP interface behind the proxy. These editor values are written on
    * every initialization, even without a proxy, so the editor always has defaults.
    */
   private static final String PROP_REVERSE_PROXY_INTERFACE_HOST = "com.raltarex.idm.osp.edit.reverse-proxy-interface.host";

   private static final String PROP_REVERSE_PROXY_INTERFACE_PORT = "com.raltarex.idm.osp.edit.reverse-proxy-interface.port";

   private static final String PROP_REVERSE_PROXY_INTERFACE_TLS = "com.raltarex.idm.osp.edit.reverse-proxy-interface.tls";

   /** CAPTCHA type, see {@link internal.osp.oidp.configuration.auth.CFGCaptcha.CaptchaType} */
   public static final String PROP_OSP_CAPTCHA_TYPE = "com.raltarex.idm.osp.login.captcha.type";
   
   /**
    * Boolean editor form of the CAPTCHA type. It is true only for RECAPTCHA2, so any other stored
    * type comes back as NONE after commit.
    */
   private static final String PROP_OSP_RECAPTCHA_ENABLED = "com.raltarex.idm.osp.login.captcha.edit.recaptcha-enabled";
   
   /** SAML2 metadata source, see {@link #VALUE_SAML2_METADATA_URL}, {@link #VALUE_SAML2_METADATA_COPY}. */
   private static final String PROP_SAML2_METADATA_SOURCE = "com.raltarex.idm.osp.login.saml2.edit.metadata-source";
   
   /** String value of {@link #PROP_SAML2_METADATA_SOURCE} indicating the metadata should be loaded by URL. */
   private static final String VALUE_SAML2_METADATA_URL = "url";

   /** String value of {@link #PROP_SAML2_METADATA_SOURCE} indicating the metadata should be entered by copy-paste. */
   private static final String VALUE_SAML2_METADATA_COPY = "cp";

   /** The metadata URL of the identity server. */
   public static final String PROP_SAML2_METADATA_URL = "com.raltarex.idm.osp.login.saml2.metadata-url";

   /** A boolean indicator of whether the metadata copy-paste box should be populated upon exit. */
   private static final String PROP_SAML2_METADATA_LOAD_ON_EXIT = "com.raltarex.idm.osp.login.saml2.edit.metadata.load-on-exit";

   /** The metadata from the 'paste' dialog. */
   public static final String PROP_SAML2_METADATA = "com.raltarex.idm.osp.login.saml2.metadata";

   /** The legacy Access Manager logout URL */
   @Deprecated private static final String PROP_NAM_LOGOUT_URL = "com.raltarex.idm.osp.logout.nam.url";

   /** The SAML2 logout landing page configuration */
   private static final String PROP_SAML2_LANDING_PAGE = "com.raltarex.idm.osp.logout.saml2.landing-page";

   /** The value of {@link #PROP_SAML2_LANDING_PAGE} indicating an external logout landing page is to be used. */
   private static final String VALUE_SAML2_EXTERNAL = "external";

   /** The SAML2 logout landing page, only for the VALUE_SAML2_EXTERNAL landing page. */
   private static final String PROP_SAML2_LANDING_PAGE_URL = "com.raltarex.idm.osp.logout.saml2.landing-page.url";

   
   /**
    * Default OSP paths, used by toProperty when no path was saved from the existing URL.
    */
   private static final String OSP_ISSUER_PATH = "osp/a/idm/auth/oauth2";
   private static final String OSP_AUTHZ_PATH = "osp/a/idm/auth/oauth2/auth";
   private static final String OSP_LOGOUT_PATH = "osp/a/idm/auth/app/logout";
   private static final String OSP_ACTIVITY_PATH = "osp/a/idm/auth/app/activity";
   /**
    * Default Access Manager paths, chosen instead of the OSP ones when the Access Manager flag is
    * set at commit.
    */
   private static final String ACCESS_MANAGER_ISSUER_PATH = "nidp/oauth/nam";
   private static final String ACCESS_MANAGER_AUTHZ_PATH = "nidp/oauth/nam/authz";
   private static final String ACCESS_MANAGER_LOGOUT_PATH = "nidp/app/logout";
   private static final String ACCESS_MANAGER_ACTIVITY_PATH = "nidp/app";
   
   
   /**
    * Keys of the application truststore. The "edit" keys hold the editor's type choice while the
    * stored type key is cleared.
    */
   private static final String PROP_APP_TRUSTSTORE_FILE = "com.raltarex.idm.osp.ssl-keystore.file";
   private static final String PROP_APP_TRUSTSTORE_PASSWORD = "com.raltarex.idm.osp.ssl-keystore.pwd";
   private static final String PROP_APP_TRUSTSTORE_TYPE = "com.raltarex.idm.osp.ssl-keystore.type";
   private static final String PROP_APP_EDIT_TRUSTSTORE_TYPE = "com.raltarex.idm.osp.ssl-keystore.edit.type";
   private static final String PROP_APP_EDIT_TRUSTSTORE_TYPE_OTHER = "com.raltarex.idm.osp.ssl-keystore.edit.type.other";
   
   /**
    * Truststore property set shared by truststoreInit and truststoreCommit. It is public, so other
    * code can resolve the same keys.
    */
   public static final TruststoreProperties APP_TRUSTSTORE_PROPERTIES 
                                               = new TruststoreProperties( PROP_APP_TRUSTSTORE_FILE,
                                                                           PROP_APP_TRUSTSTORE_TYPE,
                                                                           PROP_APP_TRUSTSTORE_PASSWORD,
                                                                           PROP_APP_EDIT_TRUSTSTORE_TYPE,
                                                                           PROP_APP_EDIT_TRUSTSTORE_TYPE_OTHER );
   
   //------ Fields --------//
   
   private final RunState m_runState;
   /**
    * Issuer kept from initialization. isAccessManager reads it, and commit reuses its path unless
    * the Access Manager flag changed.
    */
   private GenericURI m_issuerUri;
   /**
    * Filled only on the legacy path of initAuthServerAccess and reset to null there. Commit passes
    * it to toProperty, which uses the default authorize path whenever it is null.
    */
   private GenericURI m_authUrl;
   private GenericURI m_tokenUrl;
   /**
    * Logout and activity URIs kept between initialize and commit. Only their path components are
    * reused; scheme and host come from the edited values.
    */
   private GenericURI m_logoutUrl;
   private GenericURI m_activityUrl;
   

   
   //------ Public API --------//
   
   /**
    * Create an appropriate instance.
    * @param runState The run state.  Cannot be null.
    * @return The instance.  Never null.
    */
   public static PropertyAdapter newInstance( RunState runState )
   {
      // The full adapter is chosen when either the UA or the RPT component is available. Otherwise
      // the OSP-only variant is built.
      if ( runState.isUaAvailable() || runState.isRptAvailable() )
         return new OspAdapter( runState );
      else
         return new OspOnlyAdapter( runState );
   }
  
   
   //------ Protected API --------//

   /**
    * Hidden constructor.
    * @param runState The run state.  Cannot be null.
    */
   protected OspAdapter( RunState runState )
   {
      // The run state is fixed for the adapter's lifetime and is passed on to the keystore and
      // truststore type commits and to the bootstrap admin handling.
      m_runState = runState;
   }
   
   /**
    * Lets subclasses and the app-type checks reach the run state given at construction.
    */
   protected RunState getRunState() { return m_runState; }
   

   //------ PropertyAdapter implementation --------//
   
   @Override
   public void initialize( Config config )
   {
      // Must run first: it sets m_issuerUri, which isAccessManager reads later in this method, and
      // the Access Manager flags written here are compared again in commit.
      initAuthServerAccess( config );
      
      // The stored CAPTCHA type is reduced to one flag. For example, RECAPTCHA2 sets the flag to
      // "true", and any other type sets it to "false".
      final CFGCaptcha.CaptchaType captchaType = CFGCaptcha.CaptchaType.NONE.fromXml( config.getValue( PROP_OSP_CAPTCHA_TYPE ) );
      config.setValue( PROP_OSP_RECAPTCHA_ENABLED, Boolean.toString( CFGCaptcha.CaptchaType.RECAPTCHA2 == captchaType ),
                       ConfigurationType.NODE );
      
      // Keystore and truststore values are moved into editor form. keystoreCommit and
      // truststoreCommit reverse this on save.
      keystoreInit( config );
      truststoreInit( config );
      
      // saml2Init may rewrite the stored metadata in place, so it runs before the editor sees the
      // configuration.
      saml2Init( config );
      
      aafInit( config );
      
      // The stored CAPTCHA type is removed only after it has been read into the reCAPTCHA flag.
      // commit writes it back from that flag.
      config.setValue( PROP_OSP_CAPTCHA_TYPE, null, null );
      
      // The bootstrap admin is prepared only for an IG SSO application, which isIgSSOApp reports
      // only when IG itself is not available.
      if ( isIgSSOApp() )
         IdentityGovernanceAdapter.initBootstrapAdmin( config, getRunState() );
   }
   
   /**
    * No adjustments are made between initialize and commit.
    */
   @Override
   public void fixup( Config config )
   {
   }

   /**
    * Order matters: the bootstrap admin is committed first, then the auth server URLs, then the
    * LDAP password encoding, CAPTCHA, truststore, keystore, SAML2 and authentication assurance.
    * Each step clears its own transient properties.
    */
   @Override
   public void commit( Config config ) throws IOException
   {
      if ( isIgSSOApp() )
         IdentityGovernanceAdapter.commitBootstrapAdmin( config, getRunState() );
      
      commitAuthServerAccess( config );

      // The LDAP admin password is re-stored only when it is defined and its current encoding is
      // not ENCRYPT. An encrypted value is left unchanged.
      final String ldapAdminPwd = config.getValue( "com.raltarex.idm.osp.ldap.admin-pwd" );
      if (StringUtil.isDefined( ldapAdminPwd ) )
      {
         if (config.getEncoding( "com.raltarex.idm.osp.ldap.admin-pwd" ) != IConfiguration.ObscurityLevel.ENCRYPT)
         {
            // The value is removed first and then written again with ENCRYPT obscurity, using the
            // plain value read above.
            config.setValue( "com.raltarex.idm.osp.ldap.admin-pwd", null, null);
            config.setValue( "com.raltarex.idm.osp.ldap.admin-pwd", ldapAdminPwd, null,
            IConfiguration.ObscurityLevel.ENCRYPT, true );
         }
      }
      
      // A missing or non-"true" flag parses as false and gives NONE, so CAPTCHA is off unless the
      // editor set the flag.
      final CFGCaptcha.CaptchaType captchaType = Boolean.valueOf( config.getValue( PROP_OSP_RECAPTCHA_ENABLED ) ).booleanValue() ?
                                             CFGCaptcha.CaptchaType.RECAPTCHA2 : CFGCaptcha.CaptchaType.NONE;
      
      // Restores the stored CAPTCHA type removed during initialization, then drops the editor
      // flag.
      config.setValue( PROP_OSP_CAPTCHA_TYPE, captchaType.toXml(), null );
      config.setValue( PROP_OSP_RECAPTCHA_ENABLED, null, null );
      
      // Truststore is committed before keystore. Each method works on its own property set and
      // clears its own edit keys.
      truststoreCommit( config );
      keystoreCommit( config );
      saml2Commit( config );
      aafCommit( config );
   }


   /**
    * Initialize the authentication server access settings.
    * @param config The config from which to read.
    */
   protected void initAuthServerAccess( Config config )
   {
      // fromProperty turns a null or empty value into null, which sends control into the legacy
      // derivation below.
      setIssuerUri( fromProperty( "com.raltarex.idm.osp.oauth.issuer", config ) );
      
      if ( getIssuerUri() == null )
      {
         // Not defined in OSP properties, inspect client properties (legacy) 
         setAuthUrl( fromProperty( PROP_OSP_AUTH_URL, config ) ); 
         // Legacy source order: the authorize URL is used first, and the token URL only when no
         // authorize URL is set.
         setTokenUrl( fromProperty( PROP_OSP_TOKEN_URL, config ) );

         GenericURI src = getAuthUrl();
         if ( src == null )
            src = getTokenUrl();
         
         if ( src != null )
         {
            // The issuer keeps the source's scheme, host and port and drops its last path
            // component. For example, an authorize path of osp/a/idm/auth/oauth2/auth becomes
            // osp/a/idm/auth/oauth2. The source needs at least one path component for the remove
            // call.
            GenericURI builder = new GenericURI();
            
            builder.setScheme( src.getScheme() )
                   .setHost( src.getHost() )
                   .setPort( src.getPort() );
            
            List<String> path = new ArrayList<String>( src.getPathComponents() );
            path.remove( path.size() - 1 );
            builder.appendPath( path );
            
            // The derived issuer is held only in the field. The stored issuer property is removed
            // later in this method and rebuilt by commitAuthServerAccess.
            setIssuerUri( builder );
         }

         // Remove the deprecated properties.
         setAuthUrl( null );
         // The legacy URLs are not kept. Their stored properties are removed near the end of this
         // method.
         setTokenUrl(  null );
      }
      
      setLogoutUrl( fromProperty( PROP_OSP_LOGOUT_URL, config ) ); 
      setActivityUrl( fromProperty( PROP_OSP_ACTIVITY_URL, config ) );
      
      // Fallback order for the server address: the stored host URL, then the issuer, then the
      // legacy authorize URL. Only host, port and scheme are taken from whichever is found.
      String httpInterfaceUri = config.getValue( "com.raltarex.idm.osp.url.host" );
      if ( !StringUtil.isDefined( httpInterfaceUri ) )
      {
         httpInterfaceUri = config.getValue( "com.raltarex.idm.osp.oauth.issuer" );
         if ( !StringUtil.isDefined( httpInterfaceUri ) )
            httpInterfaceUri = config.getValue( PROP_OSP_AUTH_URL );
      }
      
      // Defaults when no address is found: no host, port 0 and TLS on. In that case the host, port
      // and SSL editor properties are not written.
      String serverHost = null;
      int serverPort = 0;
      boolean serverTLS = true;
      if ( StringUtil.isDefined( httpInterfaceUri ) )
      {
         GenericURI parser = new GenericURI( httpInterfaceUri );
         serverHost = parser.getHost();
         // The port comes from TcpUtil using the scheme and the explicit port. TLS is on only for
         // a case-insensitive "https" scheme.
         serverPort = TcpUtil.getPort( parser.getScheme(), parser.getPort() );
         serverTLS = "https".equalsIgnoreCase( parser.getScheme() );
         
         // StringUtil.notEmpty is applied to the host before it is stored for the editor.
         config.setValue( PROP_OSP_HOST, StringUtil.notEmpty( serverHost ), ConfigurationType.NODE );
         config.setValue( PROP_OSP_PORT, Integer.toString( serverPort ), ConfigurationType.NODE );
         config.setValue( PROP_OSP_USE_SSL, Boolean.toString( serverTLS ), ConfigurationType.NODE );
      }
      
      // Defaults copied from the server.
      String ospRpiHost = serverHost;
      // The default port for the OSP interface behind a proxy is offset from the server port while
      // staying within 65535. For example, 8443 gives 9443, 64600 gives 64700 and 65450 gives
      // 65460; 65530 or a port of 0 leaves it 0.
      int ospRpiPort = 0;
      if ( serverPort > 0 )
      {
         if ( serverPort < 64536 )
            ospRpiPort = serverPort + 1000;
         else if ( serverPort < 65436 )
            ospRpiPort = serverPort + 100;
         else if ( serverPort < 65526 )
            ospRpiPort = serverPort + 10;
      }
      // Interface TLS defaults to the server's TLS. It is replaced only when a separate OSP
      // interface URI is stored.
      boolean ospRpiTLS = serverTLS;
      
      final String rpInterfaceUri = config.getValue( PROP_REVERSE_PROXY_INTERFACE_URI );
      if ( StringUtil.isDefined( rpInterfaceUri ) )
      {
         // A stored proxy address alone marks the configuration as behind a reverse proxy. The
         // proxy's host, port and TLS are split out the same way as the server's.
         config.setValue( PROP_BEHIND_REVERSE_PROXY, Boolean.TRUE.toString(), ConfigurationType.NODE );
         
         final GenericURI parser = new GenericURI( rpInterfaceUri );
         final String rpHost = parser.getHost();
         final int rpPort = TcpUtil.getPort( parser.getScheme(), parser.getPort() );
         final boolean rpTLS = "https".equalsIgnoreCase( parser.getScheme() );
         
         config.setValue( PROP_REVERSE_PROXY_DOMAIN, rpHost, ConfigurationType.NODE );
         config.setValue( PROP_REVERSE_PROXY_PORT, Integer.toString( rpPort ), ConfigurationType.NODE );
         config.setValue( PROP_REVERSE_PROXY_TLS, Boolean.toString( rpTLS ), ConfigurationType.NODE );
         
         final String ospRpInterfaceUri = config.getValue( PROP_REVERSE_PROXY_OSP_INTERFACE_URI );
         if ( StringUtil.isDefined( ospRpInterfaceUri ) )
         {
            // A stored separate interface overrides the host, port and TLS defaults derived above
            // from the server address.
            config.setValue( PROP_REVERSE_PROXY_SEPARATE_INTERFACE, Boolean.TRUE.toString(), ConfigurationType.NODE );
            
            final GenericURI ospRpiParser = new GenericURI( ospRpInterfaceUri );
            ospRpiHost = ospRpiParser.getHost();
            ospRpiPort = TcpUtil.getPort( ospRpiParser.getScheme(), ospRpiParser.getPort() );
            ospRpiTLS = "https".equalsIgnoreCase( ospRpiParser.getScheme() );
         }
         
         final String frontFacingIssuerUri = config.getValue( PROP_REVERSE_PROXY_ISSUER_URI );
         // Auto-URLs is on exactly when a front-facing issuer was stored. Commit uses it to choose
         // between writing the issuer and writing the authorize URI.
         final boolean dynamicRpMetadata = StringUtil.isDefined( frontFacingIssuerUri );
         config.setValue( PROP_REVERSE_PROXY_AUTO_URLS, Boolean.toString( dynamicRpMetadata ), ConfigurationType.NODE );
      }
      
      // Written unconditionally, so the editor always shows interface values: either from the
      // separate interface or the server-derived defaults.
      config.setValue( PROP_REVERSE_PROXY_INTERFACE_HOST, ospRpiHost, ConfigurationType.NODE );
      config.setValue( PROP_REVERSE_PROXY_INTERFACE_PORT, Integer.toString( ospRpiPort ), ConfigurationType.NODE );
      config.setValue( PROP_REVERSE_PROXY_INTERFACE_TLS, Boolean.toString( ospRpiTLS ), ConfigurationType.NODE );
      
      // Both Access Manager flags start equal. Commit treats a difference as the user switching
      // server type.
      boolean am = isAccessManager();
      config.setValue( PROP_OAUTH_IS_ACCESS_MANAGER, Boolean.toString( am ), ConfigurationType.NODE );
      config.setValue( PROP_ACCESS_MANAGER_FROM_ISSUER, Boolean.toString( am ), ConfigurationType.NODE );

      // Now remove all the input-hidden properties.
      config.setValue( "com.raltarex.idm.osp.url.host", null, null );
      config.setValue( "com.raltarex.idm.osp.oauth.issuer", null, null );
      config.setValue( PROP_REVERSE_PROXY_INTERFACE_URI, null, null );
      config.setValue( PROP_REVERSE_PROXY_OSP_INTERFACE_URI, null, null );
      config.setValue( PROP_REVERSE_PROXY_ISSUER_URI, null, null );
      config.setValue( PROP_REVERSE_PROXY_AUTH_URI, null, null );
      config.setValue( PROP_OSP_AUTH_URL, null, null );
      config.setValue( PROP_OSP_TOKEN_URL, null, null );
      config.setValue( PROP_OSP_LOGOUT_URL, null, null );
   }

   /**
    * Commits the authentication server access settings.
    * @param config The configuration to which the properties will be written.
    */
   protected void commitAuthServerAccess( Config config )
   {
      // Determine whether the target is Access Manager.  If so, some paths will be changed.
      
      final boolean isAccessManager = Boolean.parseBoolean( config.getValue( PROP_OAUTH_IS_ACCESS_MANAGER ) );
      // Holds the value detected at initialization, to be compared with the edited isAccessManager
      // flag.
      final boolean accessManagerFromIssuer = Boolean.parseBoolean( config.getValue( PROP_ACCESS_MANAGER_FROM_ISSUER ) );
      
      final GenericURI providerBaseUri = new GenericURI();
      // Access Manager always uses https. For OSP, the SSL flag selects https and anything else
      // gives http.
      String scheme = isAccessManager ? "https" : "http";
      if ( !isAccessManager && Boolean.parseBoolean( config.getValue( PROP_OSP_USE_SSL ) ) )
         scheme = "https";
      providerBaseUri.setScheme( scheme );
      
      providerBaseUri.setHost( config.getValue( PROP_OSP_HOST ) );
      // A missing or unparsable port becomes 0 before TcpUtil resolves it for the scheme. The port
      // appears in the URI only when it is not the scheme's default.
      int port = TcpUtil.getPort( providerBaseUri.getScheme(),
                                  NumberUtil.parseInt( config.getValue( PROP_OSP_PORT ), 0 ) );
      if ( !TcpUtil.isDefaultPort( providerBaseUri.getScheme(), port ) )
         providerBaseUri.setPort( port );
      
      // Now write the OSP host URL. 
      config.setValue( "com.raltarex.idm.osp.url.host", providerBaseUri.toString(), null );

      // Switching between OSP and Access Manager drops the saved paths. toProperty then falls back
      // to the default path for the new server type.
      if ( isAccessManager != accessManagerFromIssuer )
      {
         setIssuerUri( null );
         setLogoutUrl( null );
         setActivityUrl( null );
      }

      // Defaults without a proxy: the issuer, logout and activity URLs all reference the host URL
      // property.
      String hostAccessProperty = "com.raltarex.idm.osp.url.host";
      String logoutHostAccessProperty = "com.raltarex.idm.osp.url.host";
      GenericURI logoutBaseUri = providerBaseUri;
      GenericURI issuerBaseUri = providerBaseUri;

      // A proxy applies only when the target is not Access Manager and the behind-proxy flag is
      // true.
      final boolean isProxy = 
              ! isAccessManager &&
              Boolean.parseBoolean( config.getValue( PROP_BEHIND_REVERSE_PROXY ) );
      
      // Without a proxy, the front-facing issuer and authorize URIs are removed. The proxy address
      // and separate-interface URIs are not touched here.
      if ( ! isProxy )
      {
         // Remove unused/irrelevant configs.
         config.setValue( PROP_REVERSE_PROXY_ISSUER_URI, null, null );
         config.setValue( PROP_REVERSE_PROXY_AUTH_URI, null, null );
      }
      else
      {
         // The proxy base URI is built like the provider one: the TLS flag picks the scheme, and a
         // default port is omitted.
         final boolean proxyTls = Boolean.parseBoolean( config.getValue( PROP_REVERSE_PROXY_TLS ) );
         final GenericURI baseUri = new GenericURI();
         baseUri.setScheme( proxyTls ? "https" : "http" );
         
         baseUri.setHost( config.getValue( PROP_REVERSE_PROXY_DOMAIN ) );
         port = TcpUtil.getPort( baseUri.getScheme(),
                                 NumberUtil.parseInt( config.getValue( PROP_REVERSE_PROXY_PORT ), 0 ) );
         if ( !TcpUtil.isDefaultPort( baseUri.getScheme(), port ) )
            baseUri.setPort( port );
         
         // Behind a proxy, logout and activity always reference the proxy address property instead
         // of the host URL.
         logoutHostAccessProperty = PROP_REVERSE_PROXY_INTERFACE_URI;
         logoutBaseUri = baseUri;
         config.setValue( PROP_REVERSE_PROXY_INTERFACE_URI, baseUri.toString(), null );
         
         final boolean allowAccessBehind = Boolean.parseBoolean( config.getValue( PROP_REVERSE_PROXY_SEPARATE_INTERFACE ) );
         // Without a separate interface, the issuer is also reached through the proxy, so it
         // references the proxy address too.
         if ( !allowAccessBehind )
         {
            hostAccessProperty = PROP_REVERSE_PROXY_INTERFACE_URI;
            issuerBaseUri = logoutBaseUri;
         }
         else
         {
            // With a separate interface, the issuer stays on the host URL and the separate
            // interface URI is rebuilt from its edited host, port and TLS.
            final GenericURI ospProxyInterface = new GenericURI();
            ospProxyInterface.setScheme( Boolean.parseBoolean( config.getValue( PROP_REVERSE_PROXY_INTERFACE_TLS ) ) ?
                                            "https" : "http" );
            ospProxyInterface.setHost( config.getValue( PROP_REVERSE_PROXY_INTERFACE_HOST ) );
            port = TcpUtil.getPort( ospProxyInterface.getScheme(),
                                    NumberUtil.parseInt( config.getValue( PROP_REVERSE_PROXY_INTERFACE_PORT ), 0 ) );
            if ( !TcpUtil.isDefaultPort( ospProxyInterface.getScheme(), port ) )
               ospProxyInterface.setPort( port );
   
            config.setValue( PROP_REVERSE_PROXY_OSP_INTERFACE_URI, ospProxyInterface.toString(), null );
            
            // Front-facing URLs are written only when isNonSSOApp holds. Both reference the proxy
            // address property.
            if ( isNonSSOApp() )
            {
               final boolean autoUrls = Boolean.parseBoolean( config.getValue( PROP_REVERSE_PROXY_AUTO_URLS ) );
               if ( autoUrls )
               {
                  // With auto-URLs on, only the front-facing issuer is written. It uses the saved
                  // issuer path or the server type's default issuer path.
                  config.setValue( PROP_REVERSE_PROXY_ISSUER_URI,
                                   toProperty( baseUri, getIssuerUri(), 
                                               isAccessManager ? ACCESS_MANAGER_ISSUER_PATH : OSP_ISSUER_PATH, 
                                               PROP_REVERSE_PROXY_INTERFACE_URI ), 
                                   null );
               }
               else
               {
                  // With auto-URLs off, only the front-facing authorize URI is written. When
                  // getAuthUrl() is null, the default authorize path is used.
                  config.setValue( PROP_REVERSE_PROXY_AUTH_URI,
                                   toProperty( baseUri, getAuthUrl(), 
                                               isAccessManager ? ACCESS_MANAGER_AUTHZ_PATH : OSP_AUTHZ_PATH, 
                                               PROP_REVERSE_PROXY_INTERFACE_URI ), 
                                   null );
               }
            }
         }
      }
      
      // Each call passes a host property name, so toProperty returns a reference instead of an
      // absolute URL. MessageFormat treats the quoted braces literally, so the value is a
      // dollar-brace reference to that property, a slash, then the path text.
      config.setValue( "com.raltarex.idm.osp.oauth.issuer",
                       toProperty( issuerBaseUri, getIssuerUri(), 
                                   isAccessManager ? ACCESS_MANAGER_ISSUER_PATH : OSP_ISSUER_PATH, 
                                   hostAccessProperty ), 
                       null );
      // Logout and activity share the same base and reference property: the host URL without a
      // proxy, or the proxy address behind one.
      config.setValue( PROP_OSP_LOGOUT_URL, 
                       toProperty( logoutBaseUri, getLogoutUrl(), 
                                   isAccessManager ? ACCESS_MANAGER_LOGOUT_PATH : OSP_LOGOUT_PATH, 
                                   logoutHostAccessProperty ), 
                       null );
      config.setValue( PROP_OSP_ACTIVITY_URL, 
                       toProperty( logoutBaseUri, getActivityUrl(), 
                                   isAccessManager ? ACCESS_MANAGER_ACTIVITY_PATH : OSP_ACTIVITY_PATH, 
                                   logoutHostAccessProperty ), 
                       null );
      
      // Now remove all the input-hidden properties.
      config.setValue( PROP_OAUTH_IS_ACCESS_MANAGER, null, null );
      config.setValue( PROP_ACCESS_MANAGER_FROM_ISSUER, null, null );
      config.setValue( PROP_OSP_HOST, null, null );
      config.setValue( PROP_OSP_PORT, null, null );
      config.setValue( PROP_OSP_USE_SSL, null, null );
      config.setValue( PROP_BEHIND_REVERSE_PROXY, null, null );
      config.setValue( PROP_REVERSE_PROXY_DOMAIN, null, null );
      config.setValue( PROP_REVERSE_PROXY_PORT, null, null );
      config.setValue( PROP_REVERSE_PROXY_TLS, null, null );
      config.setValue( PROP_REVERSE_PROXY_SEPARATE_INTERFACE, null, null );
      config.setValue( PROP_REVERSE_PROXY_INTERFACE_HOST, null, null );
      config.setValue( PROP_REVERSE_PROXY_INTERFACE_PORT, null, null );
      config.setValue( PROP_REVERSE_PROXY_INTERFACE_TLS, null, null );
      config.setValue( PROP_REVERSE_PROXY_AUTO_URLS, null, null );
   }

   /**
    * Transforms the keystore information into proper form.
    * @param config The configuration.
    */
   protected void keystoreInit( Config config )
   {
      // Derive the cardinality from existing data
      final String cardinality;
      // A definition is read for each of the four keystore property sets. Their validity and file
      // names decide the cardinality shown to the editor.
      final KeystoreDefinition legacyDef    = new KeystoreDefinition( config, LEGACY_KEYSTORE_PROPERTIES );
      final KeystoreDefinition signingDef   = new KeystoreDefinition( config, SIGNING_KEYSTORE_PROPERTIES );
      final KeystoreDefinition encryptingDef = new KeystoreDefinition( config, ENCRYPTING_KEYSTORE_PROPERTIES );
      final KeystoreDefinition tlsDef       = new KeystoreDefinition( config, TLS_KEYSTORE_PROPERTIES );
      
      // Both the signing and the encrypting keystore must be valid for a multi-keystore layout. If
      // only one of them is valid, the branch below treats the configuration as single-keystore
      // and clears all per-use properties.
      if ( signingDef.isValid() && encryptingDef.isValid() )
      {
         // Separate signing and encrypting keystores are defined.
         
         LEGACY_KEYSTORE_PROPERTIES.clearProperties( config );
         
         // The layout is "1:n" when signing and encrypting name the same file and TLS is invalid
         // or names that file too. Otherwise it is "n:1".
         if ( StringUtil.areReferencesEqual( signingDef.getFile(), encryptingDef.getFile() ) &&
              ( !tlsDef.isValid() || StringUtil.areReferencesEqual( signingDef.getFile(), tlsDef.getFile() ) ) )
         {
            // One keystore
            
            cardinality = VALUE_KEYSTORE_CARDINALITY_1_N;
            
            // First clear out the per-use keystore properties that are no longer needed.
            config.setValue( SIGNING_KEYSTORE_PROPERTIES     .getFileKey(),     null, null );
            config.setValue( SIGNING_KEYSTORE_PROPERTIES     .getTypeKey(),     null, null );
            config.setValue( SIGNING_KEYSTORE_PROPERTIES     .getPasswordKey(), null, null );
            config.setValue( ENCRYPTING_KEYSTORE_PROPERTIES  .getFileKey(),     null, null );
            config.setValue( ENCRYPTING_KEYSTORE_PROPERTIES  .getTypeKey(),     null, null );
            config.setValue( ENCRYPTING_KEYSTORE_PROPERTIES  .getPasswordKey(), null, null );
   
            // Now stash the shared keystore in the legacy properties
            // for the editor.
            
            config.setValue( LEGACY_KEYSTORE_PROPERTIES.getFileKey(),     signingDef.getFile(), ConfigurationType.NODE );
            config.setValue( LEGACY_KEYSTORE_PROPERTIES.getTypeKey(),     signingDef.getType(), ConfigurationType.NODE );
            config.setValue( LEGACY_KEYSTORE_PROPERTIES.getPasswordKey(), signingDef.getPassword(), ConfigurationType.NODE );
   
            // Initialize the keystore type.
            LEGACY_KEYSTORE_PROPERTIES   .initType( config, signingDef.getType() );
         }
         else
         {
            // Separate Keystores
            
            cardinality = VALUE_KEYSTORE_CARDINALITY_N_1;
            
            // Initialize the keystore types.
   
            SIGNING_KEYSTORE_PROPERTIES      .initType( config, signingDef.getType() );
            ENCRYPTING_KEYSTORE_PROPERTIES   .initType( config, encryptingDef.getType() );
            // An invalid TLS keystore still gets its type initialized, with null, so the editor
            // has a value for the TLS type field.
            if (tlsDef.isValid())
               TLS_KEYSTORE_PROPERTIES     .initType( config, tlsDef.getType() );
            else
               TLS_KEYSTORE_PROPERTIES     .initType( config, null );
         }
             
      }
      else
      {
         // Only the legacy keystore, or never configured
         
         cardinality = VALUE_KEYSTORE_CARDINALITY_1_1;
         
         // Remove all other cardinality properties.
         SIGNING_KEYSTORE_PROPERTIES     .clearProperties( config );
         ENCRYPTING_KEYSTORE_PROPERTIES  .clearProperties( config );
         TLS_KEYSTORE_PROPERTIES      .clearProperties( config );
         
         // Initialize the keystore type.
         LEGACY_KEYSTORE_PROPERTIES.initType( config, legacyDef.getType() );
      }

      
      // Keystore cardinality
      
      config.setValue( PROP_OSP_EDIT_KEYSTORE_CARDINALITY, cardinality, ConfigurationType.NODE );
   }
   
   /**
    * Transforms the truststore information into proper form.
    * @param config The configuration.
    */
   protected void truststoreInit( Config config )
   {
      // The truststore type is moved into the edit keys when the definition is valid; otherwise it
      // is initialized with null.
      TruststoreDefinition def = new TruststoreDefinition( config, APP_TRUSTSTORE_PROPERTIES );
      if ( def.isValid() )
         APP_TRUSTSTORE_PROPERTIES.initType( config, def.getType() );
      else
         APP_TRUSTSTORE_PROPERTIES.initType( config, null );
      // The stored type is removed after initType, so during editing the type lives only in the
      // edit keys. truststoreCommit writes it back from them.
      config.setValue( APP_TRUSTSTORE_PROPERTIES.getTypeKey(), null, null );
   }

   /**
    * Called after 'OK' on the wizard page to complete keystore configuration.
    * @param config The configuration
    */
   protected void keystoreCommit( Config config )
   {
      // Rebundle the keystores as necessary.
      
      final String cardinality = config.getValue( PROP_OSP_EDIT_KEYSTORE_CARDINALITY );
      // Any cardinality other than the three known values persists nothing. Only the transient
      // cleanup at the end runs.
      if ( VALUE_KEYSTORE_CARDINALITY_1_1.equals( cardinality ) )
      {
         // There is only one keystore; the only information to persist is the type.  
         // First clear out all but the first one.
         SIGNING_KEYSTORE_PROPERTIES    .clearProperties( config );
         ENCRYPTING_KEYSTORE_PROPERTIES .clearProperties( config );
         TLS_KEYSTORE_PROPERTIES     .clearProperties( config );
         
         // Only the type needs committing. File, password and aliases stay under the legacy keys.
         LEGACY_KEYSTORE_PROPERTIES.commitType( config, 
                                                config.getValue( LEGACY_KEYSTORE_PROPERTIES.getEditTypeKey() ), 
                                                config.getValue( LEGACY_KEYSTORE_PROPERTIES.getEditTypeOtherKey() ), getRunState() );
      }
      else if ( VALUE_KEYSTORE_CARDINALITY_1_N.equals( cardinality ) )
      {
         // All the keystores share a file, password and type.
         
         final String file     = config.getValue( LEGACY_KEYSTORE_PROPERTIES.getFileKey() );
         // The shared values must be read before the legacy set is cleared on the next line.
         final String password = config.getValue( LEGACY_KEYSTORE_PROPERTIES.getPasswordKey() );
         final String editType = config.getValue( LEGACY_KEYSTORE_PROPERTIES.getEditTypeKey() );
         final String editTypeOther = config.getValue( LEGACY_KEYSTORE_PROPERTIES.getEditTypeOtherKey() );
         LEGACY_KEYSTORE_PROPERTIES.clearProperties( config );
         
         config.setValue( SIGNING_KEYSTORE_PROPERTIES.getFileKey(), file, ConfigurationType.NODE );
         // Each per-use password is written with ENCRYPT obscurity. The per-use aliases set by the
         // editor are left as they are.
         config.setValue( SIGNING_KEYSTORE_PROPERTIES.getPasswordKey(), password, ConfigurationType.NODE, 
                          IConfiguration.ObscurityLevel.ENCRYPT, false );
         SIGNING_KEYSTORE_PROPERTIES.commitType( config, editType, editTypeOther, getRunState() );
         
         config.setValue( ENCRYPTING_KEYSTORE_PROPERTIES.getFileKey(), file, ConfigurationType.NODE );
         config.setValue( ENCRYPTING_KEYSTORE_PROPERTIES.getPasswordKey(), password, ConfigurationType.NODE, 
                          IConfiguration.ObscurityLevel.ENCRYPT, false );
         ENCRYPTING_KEYSTORE_PROPERTIES.commitType( config, editType, editTypeOther, getRunState() );
         
         // Only store the TLS keystore if a TLS alias was defined by the user.
         if ( StringUtil.isDefined( config.getValue( CollectionUtil.getFirst( TLS_KEYSTORE_PROPERTIES.getKeyProperties() ).getAliasKey() ) ) )
         {
            config.setValue( TLS_KEYSTORE_PROPERTIES.getFileKey(), file, ConfigurationType.NODE );
            config.setValue( TLS_KEYSTORE_PROPERTIES.getPasswordKey(), password, ConfigurationType.NODE, 
                             IConfiguration.ObscurityLevel.ENCRYPT, false );
            TLS_KEYSTORE_PROPERTIES.commitType( config, editType, editTypeOther, getRunState() );
         }
      }
      else if ( VALUE_KEYSTORE_CARDINALITY_N_1.equals( cardinality ) )
      {
         // Each keystore has its own path and type.
         
         SIGNING_KEYSTORE_PROPERTIES.commitType( config, 
                                                 config.getValue( SIGNING_KEYSTORE_PROPERTIES.getEditTypeKey() ), 
                                                 config.getValue( SIGNING_KEYSTORE_PROPERTIES.getEditTypeOtherKey() ), getRunState() );
         ENCRYPTING_KEYSTORE_PROPERTIES.commitType( config, 
                                                    config.getValue( ENCRYPTING_KEYSTORE_PROPERTIES.getEditTypeKey() ), 
                                                    config.getValue( ENCRYPTING_KEYSTORE_PROPERTIES.getEditTypeOtherKey() ), getRunState() );
         // Only store the TLS keystore type if a TLS alias was defined by the user.
         if ( StringUtil.isDefined( config.getValue( CollectionUtil.getFirst( TLS_KEYSTORE_PROPERTIES.getKeyProperties() ).getAliasKey() ) ) )
         {
            TLS_KEYSTORE_PROPERTIES.commitType( config, 
                                                config.getValue( TLS_KEYSTORE_PROPERTIES.getEditTypeKey() ), 
                                                config.getValue( TLS_KEYSTORE_PROPERTIES.getEditTypeOtherKey() ), getRunState() );
         }
         
         // Remove redundant legacy information.
         LEGACY_KEYSTORE_PROPERTIES.clearProperties( config );
      }
      
      // Clean up the transient properties.
      config.setValue( PROP_OSP_EDIT_KEYSTORE_CARDINALITY, null, null );
      config.setValue( LEGACY_KEYSTORE_PROPERTIES.getEditTypeKey(), null, null );
      config.setValue( LEGACY_KEYSTORE_PROPERTIES.getEditTypeOtherKey(), null, null );
      config.setValue( SIGNING_KEYSTORE_PROPERTIES.getEditTypeKey(), null, null );
      config.setValue( SIGNING_KEYSTORE_PROPERTIES.getEditTypeOtherKey(), null, null );
      config.setValue( ENCRYPTING_KEYSTORE_PROPERTIES.getEditTypeKey(), null, null );
      config.setValue( ENCRYPTING_KEYSTORE_PROPERTIES.getEditTypeOtherKey(), null, null );
      config.setValue( TLS_KEYSTORE_PROPERTIES.getEditTypeKey(), null, null );
      config.setValue( TLS_KEYSTORE_PROPERTIES.getEditTypeOtherKey(), null, null );
}
   
   /**
    * Called after 'OK' on the wizard page to complete truststore configuration.
    * @param config The configuration
    */
   protected void truststoreCommit( Config config )
   {
      // The truststore is kept only when both the file and the password are defined. If either is
      // missing, the whole truststore property set is cleared.
      final String filename = config.getValue( APP_TRUSTSTORE_PROPERTIES.getFileKey() );
      final String password = config.getValue( APP_TRUSTSTORE_PROPERTIES.getPasswordKey() );

      if ( StringUtil.isDefined( filename ) && StringUtil.isDefined( password ))
      {
         APP_TRUSTSTORE_PROPERTIES.commitType( config, 
                                               config.getValue( APP_TRUSTSTORE_PROPERTIES.getEditTypeKey() ),
                                               config.getValue( APP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey() ), getRunState() );
      }
      else
         APP_TRUSTSTORE_PROPERTIES.clearProperties( config );
      
      // Clean up the transient properties.
      config.setValue( APP_TRUSTSTORE_PROPERTIES.getEditTypeKey(), null, null );
      // The edit keys are removed in both cases, after commitType has used them.
      config.setValue( APP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey(), null, null );
   }

   /**
    * Initializes the AAF object.
    * @param config The configuration.
    */
   protected void aafInit( Config config )
   {
      // A null ID means no endpoint has been created yet. The lookup below may also reset it to
      // null.
      String endpointId = config.getValue( PROP_OSP_NAAF_ENDPOINT_ID );
      Endpoint endpoint = null;
      // An endpoint is looked up only when an ID is stored and the first server has a URL. A "not
      // found" reply clears the ID so the endpoint is recreated. I/O, HTTP and TLS set-up failures keep
      // the ID and leave endpoint null, so name and description are not filled in.
      if ( endpointId != null )
      {
         NaafServersDefinition.ServerBean server = getFirstServer( config );
         String url = server != null ? server.getUrl() : null;
         if ( url != null )
         {
            EndpointInfoRequest request = new EndpointInfoRequest( url, endpointId );
            // Certificate subject checking follows the stored flag, and the timeouts are the first
            // server's effective values.
            request.setIgnoreCertSubject( Boolean.parseBoolean( config.getValue( PROP_OSP_NAAF_IGNORE_CERT_SUBJECT ) ) );
            request.setConnectTimeout( server.getEffectiveConnectTimeout() );
            request.setReadTimeout( server.getEffectiveReadTimeout() );
            try
            {
               // The TLS socket factory is built from the run state and this configuration with
               // ConfigTrustManager.REJECT_UNTRUSTED. A failure while building it is caught below
               // like an I/O failure.
               request.setSslSocketFactory( ConfigTlsSocketFactory.newInstance( getRunState(), config, ConfigTrustManager.REJECT_UNTRUSTED ) );
               endpoint = request.issueRequest();
            }
            catch ( NaafRestException e )
            {
               // Only the endpoint-not-found case changes state. Other REST errors keep the ID and
               // leave the endpoint null.
               if ( e.isEndpointNotFound() )
                  endpointId = null;
            }
            catch ( IOException | HttpException | GeneralSecurityException e ) { /* assume it exists */ }
         }
      }

      // The endpoint needs to be created if it has no ID or an ID is given but there is no secret.
      final boolean createEndpoint = ( endpointId == null || config.getValue( PROP_OSP_NAAF_ENDPOINT_SECRET ) == null );
      // Example: with an ID stored but no secret, createEndpoint is true even when the lookup
      // succeeded.
      config.setValue( PROP_OSP_NAAF_CREATE_ENDPOINT, Boolean.toString( createEndpoint ), ConfigurationType.NODE );
      
      // Save the endpoint information
      if ( endpoint != null )
      {
         // Name and description are filled only after a successful lookup. aafCommit removes them
         // again.
         config.setValue( PROP_OSP_NAAF_ENDPOINT_NAME, endpoint.getName(), ConfigurationType.NODE );
         config.setValue( PROP_OSP_NAAF_ENDPOINT_DESC, endpoint.getDescription(), ConfigurationType.NODE );
      }
      
      // Set the show/hide value of the enable expression.  This is triggered by the presence of an enable expression.
      final String exp = config.getValue( PROP_OSP_NAAF_ENABLE_EXPRESSION );
      // The expression is hidden when it is null or empty. If the user leaves it hidden, aafCommit
      // removes the stored expression.
      config.setValue( PROP_OSP_NAAF_HIDE_EXPRESSION, Boolean.toString( exp == null || exp.isEmpty() ), ConfigurationType.NODE );
      
      // Set the methods string.
      config.setValue( "com.raltarex.idm.osp.edit.naaf.methods", 
                       NaafMethodsDefinition.toJsonFromConfig( config ), 
                       ConfigurationType.NODE );
   }
   
   
   /**
    * Commits the AAF settings.
    * @param config The configuration
    */
   protected void aafCommit( Config config )
   {
      // Reset the enable-expression when the user hides it.
      if ( Boolean.parseBoolean( config.getValue( PROP_OSP_NAAF_HIDE_EXPRESSION ) ) )
         config.setValue( PROP_OSP_NAAF_ENABLE_EXPRESSION, null, null );
      
      // Save the methods.
      NaafMethodsDefinition.toConfigFromJson( config, 
                                              config.getValue( "com.raltarex.idm.osp.edit.naaf.methods" ) );
      
      // Remove transient UI properties.
      config.setValue( PROP_OSP_NAAF_SHOW_TUNING, null, null );
      // The hide flag has already been read above, so the transient editor properties can now be
      // removed, along with the create flag, name and description set in aafInit.
      config.setValue( PROP_OSP_NAAF_HIDE_EXPRESSION, null, null );
      config.setValue( "com.raltarex.idm.osp.edit.naaf.methods", null, null );
      config.setValue( PROP_OSP_NAAF_CREATE_ENDPOINT, null, null );
      config.setValue( PROP_OSP_NAAF_ENDPOINT_NAME, null, null );
      config.setValue( PROP_OSP_NAAF_ENDPOINT_DESC, null, null );
   }

   /**
    * Transforms the SAML2 configuration into an editable form.
    * @param config The configuration
    */
   protected void saml2Init( Config config )
   {
      // Handle metadata source editor field
      
      String metadata = config.getValue( PROP_SAML2_METADATA );
      // Stored metadata selects the copy-paste view even if it cannot be decoded. An undefined
      // value selects the URL view.
      if ( StringUtil.isDefined( metadata ) )
      {
         // Determine if entered metadata is encoded.  If it is, read it and reformat.
         try
         {
            // The value is decoded as Base64 and read as UTF-8. It is replaced only when the
            // result looks like XML, which undoes commitSaml2Metadata.
            String xml = StringUtil.toUTF8String( Base64Util.decode( metadata ) );
            if ( XMLUtil.isLikelyXml( xml ) )
            {
               // Any failure while decoding leaves the stored text unchanged, so metadata that is
               // already plain XML passes through.
               config.setValue( PROP_SAML2_METADATA, xml, ConfigurationType.NODE );
            }
         }
         catch ( Throwable e ) { /* already valid */ }
         
         // Show the copy-paste view
         config.setValue( PROP_SAML2_METADATA_SOURCE, VALUE_SAML2_METADATA_COPY, ConfigurationType.NODE );
      }
      else
      {
         // Show the URL view
         config.setValue( PROP_SAML2_METADATA_SOURCE, VALUE_SAML2_METADATA_URL, ConfigurationType.NODE );
      }
      
      // Handle LoS URL editor field
      
      final String landingPageType = config.getValue( PROP_SAML2_LANDING_PAGE );
      // The landing page is migrated only when no landing page type is set yet. An existing type
      // is left alone.
      if ( !StringUtil.isDefined( landingPageType ) )
      {
         // In the past, there was a separate config setting only for the Access Manager server.
         String url = config.getValue( PROP_NAM_LOGOUT_URL );
         // The legacy logout URL wins. The metadata URL is inspected only when that URL is
         // undefined.
         if ( !StringUtil.isDefined( url ) )
         {
            // Assume that an Access Manager Identity Server was last used if the metadata is at that location.
            final String metadataUrl = config.getValue( PROP_SAML2_METADATA_URL );
            if ( StringUtil.isDefined( metadataUrl ) )
            {
               final GenericURI parser = new GenericURI( metadataUrl );
               // A metadata URL whose first path component is "nidp", in any letter case, is taken
               // to point at Access Manager.
               if ( "nidp".equalsIgnoreCase( CollectionUtil.getFirst( parser.getPathComponents() ) ) )
               {
                  // It is an Access Manager server.
                  final GenericURI builder = new GenericURI();
                  // The landing page keeps the metadata URL's scheme, host and port and uses the
                  // path nidp/jsp/logoutSuccess.jsp.
                  builder.setScheme( parser.getScheme() )
                         .setHost( parser.getHost() )
                         .setPort( parser.getPort() );
                  builder.appendPathComponents( "nidp", "jsp", "logoutSuccess.jsp" );
                  url = builder.toString();
               }
            }
         }
         // A URL found either way switches the landing page to external and removes the legacy
         // property. Without one, nothing changes.
         if ( StringUtil.isDefined( url ) )
         {
            config.setValue( PROP_SAML2_LANDING_PAGE, VALUE_SAML2_EXTERNAL, null );
            config.setValue( PROP_SAML2_LANDING_PAGE_URL, url, null );
            
            // Clean up legacy config settings in favor of newer managed location.
            config.setValue( PROP_NAM_LOGOUT_URL, null, null );
         }
      }
   }
   
   /**
    * Commits the entered metadata.
    * @param config The configuration
    */
   protected void commitSaml2Metadata( Config config )
   {
      // Remove whitespace that XML typically has.
      String metadata = config.getValue( PROP_SAML2_METADATA );
      // The text is trimmed, encoded as UTF-8 and then as Base64, which is the form saml2Init
      // decodes. An empty or undefined value is removed.
      if ( StringUtil.isDefined( metadata ) )
      {
         // Encode the metadata for transport.
         metadata = Base64Util.encode( StringUtil.toUTF8Bytes( metadata.trim() ) );
         config.setValue( PROP_SAML2_METADATA, metadata, null );
      }
      else
         config.setValue( PROP_SAML2_METADATA, null, null );
   }
   
   /**
    * Commits the SAML2 configuration.
    * @param config The configuration.
    */
   protected void saml2Commit( Config config )
   {
      // The copy-paste view always encodes and keeps the metadata. The URL view keeps it only when
      // the load-on-exit box is "true"; otherwise the stored metadata is removed.
      final String comboValue = config.getValue( PROP_SAML2_METADATA_SOURCE );
      if ( VALUE_SAML2_METADATA_COPY.equals( comboValue ) )
         commitSaml2Metadata( config );
      else
      {
         final String boxValue = config.getValue( PROP_SAML2_METADATA_LOAD_ON_EXIT );
         if ( Boolean.TRUE.toString().equals( boxValue ) )
            commitSaml2Metadata( config );
         else
            config.setValue( PROP_SAML2_METADATA, null, null );
      }

      // The view selector and the box are editor-only and are removed after use.
      config.setValue( PROP_SAML2_METADATA_SOURCE, null, null );
      config.setValue( PROP_SAML2_METADATA_LOAD_ON_EXIT, null, null );      
   }
   
   
   /**
    * Returns whether the authentication assurance configuration points to Access Manager.
    * @return Whether it is for Access Manager.
    */
   protected boolean isAccessManager()
   {
      // False when no issuer is known or its path is empty. Otherwise it is true only when the
      // first component equals "nidp" exactly.
      boolean am = false;
      if ( getIssuerUri() != null )
      {
         final List<? extends String> path = getIssuerUri().getPathComponents();
         am = !CollectionUtil.isEmpty( path ) && VALUE_ACCESS_MANAGER_PATH_COMPONENT.equals( path.get( 0 ) );
      }
      return am;
   }
   
   
   /**
    * Returns the first server in the server list.
    * @param config The configuration
    * @return The first server, or null if there isn't one.
    */
   public static NaafServersDefinition.ServerBean getFirstServer( Config config )
   {
      // The stored server list is parsed from JSON, and the first entry is taken. aafInit skips
      // the endpoint lookup when this returns null.
      return CollectionUtil.getFirst( NaafServersDefinition.fromJson( config.getValue( PROP_OSP_NAAF_SERVERS ) ) );
   }
   
   
   /**
    * An empty string is treated like a missing property and gives null instead of an empty URI.
    */
   private GenericURI fromProperty( String propertyName, Config config )
   {
      String uri = config.getValue( propertyName );
      return uri == null || uri.isEmpty() ? null : new GenericURI( uri );
   }
   
   
   /**
    * Builds a URL property value, either as a reference to a host property or as an absolute URL.
    */
   private String toProperty( GenericURI baseUri, GenericURI existingUri, String defaultPath, String hostReferenceProperty )
   {
      // Only the path components of the existing URI are reused. A null URI or an empty path falls
      // back to the default path.
      final List<? extends String> path = existingUri != null ? existingUri.getPathComponents() : null;
      
      // With a defined host property, only the path is built and the value refers to that
      // property. Otherwise the path is appended to a copy of the base URI, giving an absolute
      // URL.
      if ( StringUtil.isDefined( hostReferenceProperty ) )
      {
         final GenericURI builder = new GenericURI();
         if ( path != null && !path.isEmpty() )
            builder.appendPath( path );
         else
            builder.appendPath( defaultPath );
         
         return MessageFormat.format( HOST_REFERENCE_PATTERN, hostReferenceProperty, builder.toString() );
      }
      else
      {
         GenericURI uri = new GenericURI( baseUri );
         
         if ( path != null && !path.isEmpty() )
            uri.appendPath( path );
         else
            uri.appendPath( defaultPath );
         
         return uri.toString();
      }
   }
   
   
   /**
    * The URI fields shared between initAuthServerAccess and commitAuthServerAccess. They are
    * protected so subclasses can read or replace them.
    */
   protected GenericURI getIssuerUri() { return m_issuerUri; }
   protected void setIssuerUri( GenericURI issuerUri ) { m_issuerUri = issuerUri; }
   
   protected GenericURI getAuthUrl() { return m_authUrl; }
   protected void setAuthUrl( GenericURI authUrl ) { m_authUrl = authUrl; }

   protected GenericURI getTokenUrl() { return m_tokenUrl; }
   protected void setTokenUrl( GenericURI tokenUrl ) { m_tokenUrl = tokenUrl; }
   
   protected GenericURI getLogoutUrl() { return m_logoutUrl; }
   protected void setLogoutUrl( GenericURI logoutUrl ) { m_logoutUrl = logoutUrl; }

   protected GenericURI getActivityUrl() { return m_activityUrl; }
   protected void setActivityUrl( GenericURI activityUrl ) { m_activityUrl = activityUrl; }
   
   /**
    * False when IG itself is available. Otherwise the "ig:sso" application expression decides, and
    * a parse failure counts as false.
    */
   protected boolean isIgSSOApp()
   {
      if ( getRunState().isIgAvailable() )
         return false;
      
      try
      {
         final ApplicationExpression exp = ApplicationExpressionFactory.getInstance().compile( "ig:sso" );
         return exp.evaluate();
      }
      catch (ParseException e)
      {
         return false;
      }
   }
   
   
   /**
    * True when any of UA, IG or RPT is present without its SSO variant. A parse failure counts as
    * false.
    */
   protected boolean isNonSSOApp()
   {
      try
      {
         final ApplicationExpression exp = ApplicationExpressionFactory.getInstance().compile( "(ua + !ua:sso) | (ig + !ig:sso) | (rpt + !rpt:sso)" );
         return exp.evaluate();
      }
      catch ( ParseException e )
      {
         return false;
      }
   }
   
   
   /**
    * Maps a cardinality to its key set. "1:n" gives the one-file set whose aliases are per use,
    * "n:1" gives the per-use set, and any other value, including null, gives the legacy set.
    */
   public static KeystoreProperties getKeystoreDefinition( String cardinality, KeyUse use )
   {
      if ( VALUE_KEYSTORE_CARDINALITY_1_N.equals( cardinality ) )
         return ONE_FILE_KEYSTORE_PROPERTIES;
      
      else if ( VALUE_KEYSTORE_CARDINALITY_N_1.equals( cardinality ) )
      {
         if ( use == KeyUse.SIGNING )        return SIGNING_KEYSTORE_PROPERTIES;
         else if ( use == KeyUse.ENCRYPTION ) return ENCRYPTING_KEYSTORE_PROPERTIES;
         else                                return TLS_KEYSTORE_PROPERTIES;
      }
      
      else
         return LEGACY_KEYSTORE_PROPERTIES;
   }
}
