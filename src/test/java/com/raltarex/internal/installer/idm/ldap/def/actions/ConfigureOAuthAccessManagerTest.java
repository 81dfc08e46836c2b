package com.raltarex.internal.installer.idm.ldap.def.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.norberen.ism.accessmanager.config.ism.oauth.IsmOAuth2ParametersImpl;
import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.UiConfigProvider;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;

import java.io.File;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.https.HttpsStandIn;

/** The "configure Access Manager OAuth" action against the console and Identity Server stand-in. */
public class ConfigureOAuthAccessManagerTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static RunStateImpl rs;
    private static HttpsStandIn am;
    /**
     * Notification log in the form "INFO text" or "ERROR text". It is cleared before the version
     * check so that only that run's message is compared.
     */
    private static final List<String> shown = new ArrayList<>();

    @BeforeClass
    public static void setUp() throws Exception {
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        System.setProperty("standin.https.dir", TMP.newFolder("https").getPath());
        System.setProperty("java.awt.headless", "true"); // a console run needs no display
        // Console mode with the English locale, so the recorded messages are English.
        rs = new RunStateImpl(new String[] {"-use_console", "true"}, null, Locale.ENGLISH);
        am = HttpsStandIn.start(0);
    }

    @AfterClass
    public static void tearDown() {
        HttpsStandIn.stop();
    }

    /** The action with the values the user enters in its dialog (am-auto-oauth2-def.xml). */
    private static final class Action extends ConfigureAccessManagerOAuth {
        @Override
        protected boolean promptForData(IsmOAuth2ParametersImpl params, UiConfigProvider provider,
                DisplayStateSupplier.DisplayState currentState, String baseUri) {
            params.setConsoleHost("127.0.0.1");
            params.setConsolePort(am.getPort());
            params.setAdminName("cn=" + HttpsStandIn.ADMIN_USER + ",o=system");
            params.setAdminPassword(HttpsStandIn.ADMIN_PASSWORD);
            params.setOAuth2AdminName(HttpsStandIn.ADMIN_USER);
            params.setOAuth2AdminPassword(HttpsStandIn.ADMIN_PASSWORD);
            params.setUpdateIdp(true);
            return true;
        }
    }

    /**
     * getConfig and getBaseConfig return the same object, so whatever the action writes lands in
     * the config the test reads. Config info and pages are null, so the action must not need them.
     */
    private static UiConfigProvider provider(Config config) {
        return new UiConfigProvider() {
            @Override public RunState getRunState() { return rs; }
            @Override public ResourceBundle getResourceBundle() { return rs.getResourceBundle(); }
            @Override public LdapConfigInfo getConfigInfo() { return null; }
            @Override public Iterable<? extends UiPage<?>> getPages() { return null; }
            @Override public Config getConfig() { return config; }
            @Override public Config getBaseConfig() { return config; }
            // Formats the message from the resource bundle with its arguments, so assertions
            // compare final text.
            @Override public void notify(UserNotifier.Type t, MsgKey0Arg a, MsgKeyAbstract m, Object... args) {
                shown.add(t + " " + LocalizationHelper.getFormattedString(rs.getResourceBundle(), m, args));
            }
            @Override public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(RunState r) {
                return new ConfigTrustManager.HasUntrustedChainNotify() {
                    @Override public void setChainLabel(String label) { }
                    @Override public boolean untrustedChainNotify(X509Certificate[] chain) { return true; }
                };
            }
        };
    }

    @Test
    public void oauthClientsResourceServerAndIdpAreConfigured() throws Exception {
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        config.setValue("DirectoryService/realms/jndi/params/KEYSTORE_PATH", new File(TMP.getRoot(), "ldap-trust.p12").getPath(), null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-pwd", "changeit", null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-type", "PKCS12", null);
        config.setValue("com.raltarex.idm.osp.edit.host", "127.0.0.1", null);
        config.setValue("com.raltarex.idm.osp.edit.port", Integer.toString(am.getPort()), null);
        config.setValue("com.raltarex.idm.osp.edit.use-ssl", "true", null);
        // Initial client ID "rbpm". The action replaces it, as asserted after the run.
        config.setValue("com.raltarex.idm.clientID", "rbpm", null);
        config.setValue("com.raltarex.idm.clientPass", "rbpm-secret", null);
        config.setValue("com.raltarex.idm.redirect.url", "https://127.0.0.1:8543/IDMProv/oauth.html", null);

        new Action().performAction(provider(config), null);
        assertEquals("[INFO Configuration succeeded.]", shown.toString());
        JsonNode state = am.snapshot();
        JsonNode client = state.get("clients").get(0);
        assertEquals(client.get("client_id").asText(), config.getValue("com.raltarex.idm.clientID"));
        assertEquals(client.get("client_secret").asText(), config.getValue("com.raltarex.idm.clientPass"));
        assertNotEquals("rbpm", config.getValue("com.raltarex.idm.clientID"));
        // One SAML attribute map, and one scope on the first resource server.
        assertEquals(1, state.get("samlAttributeMaps").size());
        assertEquals(1, state.get("resourceServers").get(0).get("scope").size());
        // logged out of the Identity Server
        assertEquals(0, state.get("sessions").asInt());
        // the IdP URL host is put back
        assertEquals(null, config.getValue("com.raltarex.idm.osp.url.host"));

        // an older Access Manager is refused
        shown.clear();
        System.setProperty("standin.https.amVersion", "4.4.2.0-1");
        try {
            new Action().performAction(provider(config), null);
        } finally {
            System.clearProperty("standin.https.amVersion");
        }
        assertEquals("[ERROR The Access Manager version must be at least 4.4.3.0-30.]", shown.toString());

        // a stored auth-params value without parameters ({}, as written for none) is read and extended
        config.setValue("com.raltarex.idm.osp.oauth.auth-params", "{}", null);
        new Action().performAction(provider(config), null);
        assertTrue(config.getValue("com.raltarex.idm.osp.oauth.auth-params").contains("resourceServer"));

        // a configuration that fails after the Identity Server login still logs out
        config.setValue("com.raltarex.idm.osp.oauth.auth-params", "{\"none\":{}}", null);
        new Action().performAction(provider(config), null);
        assertEquals(0, am.snapshot().get("sessions").asInt());
    }
}
