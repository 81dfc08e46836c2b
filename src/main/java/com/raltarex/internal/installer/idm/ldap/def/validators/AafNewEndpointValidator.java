/*
 * Validates the properties that create a new authentication endpoint on a remote server and, when
 * creation is switched on, creates it during validation. The endpoint-name definition is checked
 * for emptiness and remembered in a static field. Any other definition routed here supplies the
 * description and triggers an HTTPS create request to the first configured server. The returned id
 * and secret are written back into the config. Failures are reported against the remembered name
 * definition, so the name should be validated before the description.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigTlsSocketFactory;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.OspAdapter;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.NaafServersDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;

import internal.atlaslite.jcce.net.HttpException;
import internal.osp.oidp.aa.configuration.rest.CreateEndpointRequest;
import internal.osp.oidp.aa.configuration.rest.CreateEndpointResponse;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLSocketFactory;

public class AafNewEndpointValidator implements Validator {

    public AafNewEndpointValidator() {
    }

    /**
     * Shared by all instances: the name definition last seen, used as the target of create errors
     * so the user is pointed at the name field; it stays null until the name key has been
     * validated.
     */
    private static ConfigPropertyDefinition g_nameAttr;

    @Override
    public void validate(ConfigPropertyDefinition definition, Config config, String value) throws PropertyValueException {

        // parseBoolean yields false for null or any text other than "true" (ignoring case), so a
        // missing flag turns the whole validator into a no-op.
        boolean createNewEndpoint = Boolean.parseBoolean( config.getValue("com.raltarex.idm.osp.edit.naaf.create-endpoint") );
        if (!createNewEndpoint) {
            return;
        }

        if ("com.raltarex.idm.osp.edit.naaf.endpoint-name".equals(definition.getKey())) {
            g_nameAttr = definition;

            // An empty name is tolerated only during an install that has an install source; in
            // every other case it is rejected.
            boolean installSourceOverride = definition.getRunState().isInstall() && null != definition.getInstallSource();
            if (!installSourceOverride) {
                if ((null == value) || value.isEmpty()) {
                    throw new PropertyValueException( g_nameAttr, LdapConfigxRsrc.CANNOT_BE_EMPTY );
                }
            }
        }
        else
        {
            // Any other definition: create the endpoint on the first configured server.
            NaafServersDefinition.ServerBean bean = OspAdapter.getFirstServer(config);
            String url = bean != null ? bean.getUrl() : null;
            // With no configured server, or a server without a URL, nothing is created and
            // validation passes.
            if (url != null) {
                String name        = config.getValue("com.raltarex.idm.osp.edit.naaf.endpoint-name");

                String description = value;
                // An empty description falls back to the endpoint name: for example, name "portal"
                // with a blank value gives the description "portal".
                if (description == null || description.isEmpty()) {
                    description = name;
                }

                ConfigTrustManager.HasUntrustedChainNotify
                        chainNotify     = definition.getFactory().getUiProvider().getCertificateConfirmation(definition.getRunState());
                SSLSocketFactory sslSocketFactory;
                try {
                    // Checked setup failures are wrapped as unchecked exceptions, so they escape
                    // as a RuntimeException rather than a validation error.
                    sslSocketFactory = ConfigTlsSocketFactory.newInstance(definition.getRunState(),config, chainNotify);
                } catch (KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
                    throw new RuntimeException("Unable to create TLS socket factory.", e);
                }
                chainNotify.setChainLabel( LocalizationHelper.getFormattedString( definition.getFactory().getUiProvider().getResourceBundle(), LdapConfigxRsrc.NAAF_SERVER_CERTIFICATE, url ));

                CreateEndpointRequest createRequest = new CreateEndpointRequest(url, name, description);
                createRequest.setSslSocketFactory( sslSocketFactory );
                String ignoreSubject = config.getValue("com.raltarex.idm.osp.naaf.ignore-cert-subject");
                createRequest.setIgnoreCertSubject(Boolean.parseBoolean(ignoreSubject));

                // Timeouts come from the chosen server's effective settings, not from the run
                // state.
                createRequest.setConnectTimeout(bean.getEffectiveConnectTimeout());
                createRequest.setReadTimeout(bean.getEffectiveReadTimeout());

                // report the name field when reporting errors...
                ConfigPropertyDefinition useAttr = (null == g_nameAttr) ? definition : g_nameAttr;

                try {
                    CreateEndpointResponse response = createRequest.issueRequest();

                    // set the new id and secret keys
                    config.setValue("com.raltarex.idm.osp.naaf.endpoint-id", response.getId(), null);
                    config.setValue("com.raltarex.idm.osp.naaf.endpoint-secret", response.getSecret(), null);
                }
                catch (IOException | HttpException e) {
                    // Network and HTTP failures become a validation error naming the endpoint and
                    // carrying the exception text; the stored id and secret are then left
                    // unchanged.
                    throw new PropertyValueException( useAttr, LdapConfigxRsrc.NAAF_CREATE_ENDPOINT_ERR, name, e.toString());
                }
            }
        }

    }
}
