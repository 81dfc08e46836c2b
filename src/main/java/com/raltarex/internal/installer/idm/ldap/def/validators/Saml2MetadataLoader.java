/*
 * Fetches SAML2 identity provider metadata from the configured metadata URL, checks that it parses
 * as XML, and stores the trimmed text in the metadata setting. validate does nothing when no URL
 * is set. When the property value is "true", any failure to obtain the metadata becomes a
 * validation error; otherwise, failures only raise a warning to the user. readMetadata builds a
 * TLS socket factory tied to an interactive certificate decision, labels the certificate prompt
 * with host and port, then issues a GET and parses the response before storing it.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigTlsSocketFactory;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;
import com.raltarex.logging.ILogger;

import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.net.content.StringResponseReader;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.HttpUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;

import java.io.IOException;
import java.io.StringReader;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Saml2MetadataLoader implements Validator {

    @Override
    public void validate(ConfigPropertyDefinition attr, Config config, String value)
            throws PropertyValueException {

        // The URL comes from the Config, not from the validated value, which only selects strict
        // mode.
        String url = config.getValue("com.raltarex.idm.osp.login.saml2.metadata-url");

        if (!StringUtil.isDefined(url)) {
            return;
        }

        // if auto, attempt to pull from URL & silently store
        if (Boolean.TRUE.toString().equals(value)) {
            try {
                String metadata = readMetadata(attr, config, url);
                // An empty response is an error here as well, even though readMetadata stores
                // nothing in that case.
                if (!StringUtil.isDefined(metadata)) {
                    throw new PropertyValueException(attr, LdapConfigxRsrc.SAML2_CANT_LOAD_METADATA, "no data");
                }
            } catch (IllegalArgumentException | IOException | HttpException | ParserConfigurationException | SAXException e) {
                throw new PropertyValueException(attr, LdapConfigxRsrc.SAML2_CANT_LOAD_METADATA, e.toString());
            }
        } else {
            // if not auto, attempt to pull from URL and store the trimmed data;
            // problems only produce a warning
            ILogger logger = attr.getFactory().getRunState().getLogger();
            try {
                readMetadata(attr, config, url);

            } catch (SSLHandshakeException e) {
                // A handshake that failed because the user rejected the certificate gives no
                // warning; any other handshake failure does.
                if (!(e.getCause() instanceof ConfigTrustManager.CertificateRejectedException)) {
                    // warning only
                    notify(attr.getFactory().getRunState(),
                        LdapConfigxRsrc.SAML2_CANT_LOAD_METADATA_ACTION, LdapConfigxRsrc.SAML2_CANT_VERIFY_METADATA, e.toString());
                }
            } catch (IllegalArgumentException | IOException | HttpException ioException) {
                // warning only
                notify(attr.getFactory().getRunState(),
                    LdapConfigxRsrc.SAML2_CANT_LOAD_METADATA_ACTION, LdapConfigxRsrc.SAML2_CANT_VERIFY_METADATA, ioException.toString());

            } catch (SAXException saxException) {
                // warning only
                notify(attr.getFactory().getRunState(),
                    LdapConfigxRsrc.SAML2_CANT_LOAD_METADATA_ACTION, LdapConfigxRsrc.SAML2_METADATA_NOT_XML, saxException.toString());

            } catch (ParserConfigurationException pce) {
                // Problems setting up the parser are only logged at debug level, with no warning
                // to the user.
                logger.debug("Unexpected error: " + pce.toString());
            }
        }
    }

    /**
     * Sends a warning through the run state's notifier, passing the action key, the message key
     * and the arguments.
     */
    private void notify(RunState rs, MsgKey0Arg action, MsgKeyAbstract msg, String... args) {
        UserNotifier un = UserNotifierFactory.getInstance(rs).getNotifier();
        un.notify(UserNotifier.Type.WARNING, action, msg, args);
    }

    private String readMetadata(ConfigPropertyDefinition attr, Config config, String url)
            throws IllegalArgumentException, IOException, HttpException,
                ParserConfigurationException, SAXException {

        // The certificate decider is shared with the socket factory so that an untrusted chain can
        // be put to the user; its label is set before the request is issued.
        ConfigTrustManager.HasUntrustedChainNotify certDecider =
                attr.getFactory().getUiProvider().getCertificateConfirmation(attr.getRunState());
        SSLSocketFactory socketFactory;
        try {
          socketFactory = ConfigTlsSocketFactory.newInstance(attr.getRunState(),
              config, certDecider);
        } catch (KeyManagementException | KeyStoreException | NoSuchAlgorithmException |
                CertificateException | IOException e) {
          // Socket factory errors are wrapped in an unchecked exception, which the catch clauses
          // in validate do not cover.
          throw new RuntimeException("Unable to create TLS socket factory.", e);
        }
        GenericURI parser = new GenericURI(url);
        // The certificate label names the host together with the port derived from the scheme and
        // the URL's port.
        int port = TcpUtil.getPort(parser.getScheme(), parser.getPort());
        String certLabel = LocalizationHelper.getFormattedString(
                attr.getFactory().getResourceBundle(),
                LdapConfigxRsrc.SAML_IDP_CERTIFICATE, parser.getHost() + ":" + port);
        certDecider.setChainLabel(certLabel);

        HttpRequest<String, HttpException> request;
        request = new HttpRequest<>(HttpUtil.HttpMethod.GET, url,
                new StringResponseReader(), socketFactory);
        // Requests UTF-8, with ISO-8859-1 and US-ASCII as lower-weighted fallbacks.
        request.setRequestHeader("Accept-Charset",
                "utf-8", new String[] {"iso-8859-1;q=0.8", "us-ascii;q=0.5"});
        String metadata = request.issue();
        // Metadata is stored only when it is non-blank after trimming and it parses; a parse
        // failure throws before the config is changed.
        if (StringUtil.isDefined(metadata)) {
            metadata = metadata.trim();
            if (StringUtil.isDefined(metadata)) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Parsing only checks that the text is well formed: DTD validation is off, and
                // external entities and DTDs are not loaded.
                factory.setValidating(false);
                // remote content: do not resolve external entities or DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                factory.setExpandEntityReferences(false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                builder.parse(new InputSource(new StringReader(metadata)));
                // The metadata is stored under the attribute's scope.
                config.setValue("com.raltarex.idm.osp.login.saml2.metadata", metadata, attr.getScope());
            }
        }
        // Returns the trimmed text, or the raw response if it was not defined.
        return metadata;

    }
}
