/*
 * Validates the whole attribute list of nam-autosaml2-def.xml, read from
 * NAMAutoSaml2PostExecutor's resources, in document order against an HttpsStandIn server. setUp
 * builds the definitions once through ConfigDefinitionFactory with a UiProvider that drops notices
 * and accepts every certificate chain, so no prompt stops a run. config() lays the page values
 * over saved settings in an EphemeralConfig, and ok() validates them with canned console input and
 * discarded output. The test reads the server's state through snapshot() to check what the first
 * run created, then expects a duplicate-name error from a second run and a credentials error with
 * a wrong admin password.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators.nam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.UiProvider;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.auto.EphemeralConfig;
import com.raltarex.internal.installer.idm.ldap.def.ConfigDefinitionFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.NAMAutoSaml2PostExecutor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.https.HttpsStandIn;

/** The automatic SAML2 trust after save: the page of nam-autosaml2-def.xml validated in order against the stand-in. */
public class NAMAutoSaml2AccessManagerTest {
    /**
     * Holds the config directory, the server files and the LDAP truststore.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * Prefix of the page's own keys set in config().
     */
    private static final String NAM = "com.raltarex.auth.nam.autosaml2.";

    private static RunStateImpl rs;
    private static HttpsStandIn am;
    /**
     * Built once in setUp and shared by every call of ok(); its order is the order of validation.
     */
    private static List<ConfigPropertyDefinition> page;

    @BeforeClass
    public static void setUp() throws Exception {
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        // Points standin.https.dir at its own temporary folder before the server starts.
        System.setProperty("standin.https.dir", TMP.newFolder("https").getPath());
        // Console mode, which is why ok() swaps System.in and System.out.
        rs = new RunStateImpl(new String[] {"-use_console", "true"}, null, Locale.ENGLISH);
        // Started with 0; getBaseUrl() and getIdpBaseUrl() give the URLs used in config().
        am = HttpsStandIn.start(0);
        // setChainLabel is ignored and untrustedChainNotify returns true for every chain.
        UiProvider ui = new UiProvider() {
            @Override public RunState getRunState() { return rs; }
            @Override public ResourceBundle getResourceBundle() { return rs.getResourceBundle(); }
            @Override public void notify(UserNotifier.Type t, MsgKey0Arg a, MsgKeyAbstract m, Object... args) { }
            @Override public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(RunState r) {
                return new ConfigTrustManager.HasUntrustedChainNotify() {
                    @Override public void setChainLabel(String label) { }
                    @Override public boolean untrustedChainNotify(X509Certificate[] chain) { return true; }
                };
            }
        };
        // the attributes of the post-executor's page, in document order
        StringBuilder xml = new StringBuilder("<page><attributes>");
        // Only self-closing attribute elements with no '>' inside are copied; an attribute written
        // with a body and a closing tag would be left out of the page.
        try (InputStream in = NAMAutoSaml2PostExecutor.class.getResourceAsStream("nam-autosaml2-def.xml")) {
            Matcher m = Pattern.compile("<attribute [^>]*/>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                xml.append(m.group());
            }
        }
        // The matches are wrapped in page and attributes elements so constructDefinitions gets a
        // page root, and the result is copied into an ArrayList.
        page = new ArrayList<>(ConfigDefinitionFactory.getInstance(ui, null, rs).constructDefinitions(DocumentBuilderFactory
            .newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.append("</attributes></page>").toString()
            .getBytes(StandardCharsets.UTF_8))).getDocumentElement()));
    }

    @AfterClass
    public static void tearDown() {
        HttpsStandIn.stop();
    }

    /** OK on the page: each property validated in order; the last one does the work. Null, or the error shown. */
    private static String ok(EphemeralConfig config) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        try {
            // Eight newlines, one for each wait for Enter up to eight in a run.
            System.setIn(new ByteArrayInputStream("\n\n\n\n\n\n\n\n".getBytes(StandardCharsets.UTF_8)));
            // Console output is thrown away.
            System.setOut(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
            for (ConfigPropertyDefinition def : page) {
                // Each definition is validated with the value stored under its own key.
                def.validateValue(config, config.getValue(def.getKey()));
            }
            return null;
        } catch (PropertyValueException e) {
            // Only the message is returned; the failing key is not.
            return e.getMessage();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
    }

    private static EphemeralConfig config(String adminPassword) {
        // Settings saved on other pages that the page's validators read.
        PropertiesConfigImpl saved = new PropertiesConfigImpl(null);
        String base = am.getBaseUrl();
        // LDAP truststore path, password and type.
        saved.setValue("DirectoryService/realms/jndi/params/KEYSTORE_PATH", new File(TMP.getRoot(), "ldap-trust.p12").getPath(), null);
        saved.setValue("com.raltarex.idm.ua.ldap.keystore-pwd", "changeit", null);
        saved.setValue("com.raltarex.idm.ua.ldap.keystore-type", "PKCS12", null);
        // IdP metadata path on the server's IdP base URL.
        saved.setValue("com.raltarex.idm.osp.login.saml2.metadata-url", am.getIdpBaseUrl() + "/saml2/metadata", null);
        saved.setValue("com.raltarex.idm.osp.login.saml2.mapping-attr", "cn", null);
        // The host and the issuer are both built from the server's base URL.
        saved.setValue("com.raltarex.idm.osp.url.host", base, null);
        saved.setValue("com.raltarex.idm.osp.oauth.issuer", base + "osp/a/idm/auth/oauth2", null);
        saved.setValue("com.raltarex.idm.clientID", "rbpm", null);
        saved.setValue("com.raltarex.idm.clientPass", "rbpm-secret", null);
        saved.setValue("com.raltarex.idm.response-types", "code,password", null);
        EphemeralConfig config = new EphemeralConfig();
        // The saved settings go in first; the page values are set on top of them.
        config.set(saved);
        // as the post-executor fills the page, and the user completes it
        config.setValue(NAM + "nam.adminconsole.url", base, null);
        // A DN built from HttpsStandIn.ADMIN_USER.
        config.setValue(NAM + "nam.credentials.username", "cn=" + HttpsStandIn.ADMIN_USER + ",o=system", null);
        // The only value the test varies; the others come from HttpsStandIn's constants.
        config.setValue(NAM + "nam.credentials.password", adminPassword, null);
        config.setValue(NAM + "nam.trust.name", "Auto-Created IDM-NAM Trust", null);
        config.setValue(NAM + "osp.credentials.username", HttpsStandIn.ADMIN_USER, null);
        config.setValue(NAM + "osp.credentials.password", HttpsStandIn.ADMIN_PASSWORD, null);
        return config;
    }

    @Test
    public void trustIsCreatedOnceAndWrongCredentialsAreReported() throws Exception {
        // The first run with the right password passes.
        assertEquals(null, ok(config(HttpsStandIn.ADMIN_PASSWORD)));
        JsonNode state = am.snapshot();
        // One attribute map and one service provider under CLUSTER_ID, carrying the trust name.
        assertEquals(1, state.get("samlAttributeMaps").size());
        JsonNode sps = state.get("serviceProviders").get(HttpsStandIn.CLUSTER_ID);
        assertEquals(sps.toString(), 1, sps.size());
        assertTrue(sps.toString(), sps.toString().contains("Auto-Created IDM-NAM Trust"));
        assertTrue(state.get("ospSaml2Ready").asBoolean());
        // The server's session count reads 0 after the run.
        assertEquals(0, state.get("sessions").asInt());

        // a second run finds the service provider it made
        String error = ok(config(HttpsStandIn.ADMIN_PASSWORD));
        assertTrue(error, error != null && error.contains("already exists. Choose a different trust relationship name"));
        // The second run adds no service provider.
        assertEquals(1, am.snapshot().get("serviceProviders").get(HttpsStandIn.CLUSTER_ID).size());

        // A wrong admin password is reported as a credentials error.
        error = ok(config("wrong"));
        assertTrue(error, error != null && error.contains("the Access Manager Administrator Credentials are not correct."));
    }
}
