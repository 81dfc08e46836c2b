/*
 * Checks, for the CEF audit TLS flag, that the configured audit server can be reached over TLS, so
 * certificate trust can be confirmed while configuring. The definition's own value check runs
 * first, and the connection test runs only when the flag is true and the audit protocol is "tcp".
 * It builds a socket factory from the run state and config with a certificate-confirmation
 * callback labelled with host:port, then connects and handshakes. Only a bad port number fails
 * validation; connection errors are logged at debug level.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigTlsSocketFactory;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class CEFTlsValidator implements Validator {

    @Override
    public void validate(ConfigPropertyDefinition definition, Config config, String value) throws PropertyValueException {
        definition.validateValue( config, value );

        if (Boolean.parseBoolean(value) && "tcp".equals( config.getValue( "com.raltarex.ism.audit.cef.protocol" ))) {

            final String host = config.getValue( "com.raltarex.ism.audit.cef.host" );
            int port;
            try {
                // A missing or non-numeric port ends up in the catch below, since parseInt rejects
                // null as well as bad text.
                port = Integer.parseInt( config.getValue( "com.raltarex.ism.audit.cef.port" ));
            } catch( NumberFormatException e ) {
                throw new PropertyValueException(definition, LdapConfigxRsrc.SECURE_PORT_INVALID, e.toString() );
            }

            ConfigTrustManager.HasUntrustedChainNotify
                    chainNotify     = definition.getFactory().getUiProvider().getCertificateConfirmation(definition.getRunState());
            // The label, for example "audithost:6514", tells the user which server's certificate
            // they are being asked to trust.
            final String certLabel = LocalizationHelper.getFormattedString( definition.getFactory().getResourceBundle(), LdapConfigxRsrc.CEF_SERVER_CERTIFICATE, host + ":" + port );
            chainNotify.setChainLabel( certLabel );

            SSLSocketFactory sslSocketFactory;
            try {
                sslSocketFactory = ConfigTlsSocketFactory.newInstance(definition.getRunState(), config, chainNotify);
            } catch( KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e ) {
                throw new RuntimeException( "Unable to create TLS socket factory.", e );
            }

            try( SSLSocket socket = ( SSLSocket ) sslSocketFactory.createSocket() ) {
                socket.connect( new InetSocketAddress( host, port ), definition.getFactory().getRunState().getSocketConnectTimeout() );
                socket.setSoTimeout( definition.getFactory().getRunState().getSocketReadTimeout() );
                // The explicit handshake is what makes the server present its certificate chain;
                // connect alone does not start TLS.
                socket.startHandshake();
            } catch (IOException e) {
                // connection errors are not reported as validation failures.
                // pull the root cause for a debug log.  will show the class of the real problem.
                Throwable cause = e;
                // Walks to the innermost cause so the log shows the underlying exception class,
                // not a wrapper.
                while( cause.getCause() != null )
                    cause = cause.getCause();

                definition.getRunState().getLogger().debug("Error connecting to audit server while attempting to validate TLS trust" + cause.toString());
            }

        }
    }
}
