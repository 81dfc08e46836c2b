package com.raltarex.internal.installer.idm.ldap.def.executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** After a console save: the certificates of the configured TLS endpoints checked against the application truststore. */
public class TruststorePostExecutorsTrustTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static RunStateImpl rs;
    private static TrustTestSupport.TlsListener auth;

    @BeforeClass
    public static void setUp() throws Exception {
        // the captcha endpoint's host name is this machine
        File hosts = TMP.newFile("hosts");
        // Must be in place before the first name lookup, because the JDK reads jdk.net.hosts.file
        // when it sets up name resolution.
        Files.write(hosts.toPath(), "127.0.0.1 localhost www.google.com\n".getBytes(StandardCharsets.US_ASCII));
        System.setProperty("jdk.net.hosts.file", hosts.getPath());
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        rs = new RunStateImpl(new String[] { "-use_console", "true" }, null, Locale.ENGLISH);
        // TLS listener serving a key pair generated into auth.p12. Its certificate is the one
        // offered, accepted or trusted in the tests.
        auth = new TrustTestSupport.TlsListener(TrustTestSupport.keyPair(new File(TMP.getRoot(), "auth.p12"), "PKCS12",
            "authpw", "authpw", "auth", "authserver"), "authpw", "auth");
    }

    @AfterClass
    public static void tearDown() throws Exception {
        auth.close();
    }

    /** The configuration after OspAdapter's commit: the issuer and the application truststore. */
    private static PropertiesConfigImpl config(File truststore) {
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        config.setValue("com.raltarex.idm.osp.oauth.issuer", "https://127.0.0.1:" + auth.getPort() + "/osp/a/idm/auth/oauth2", null);
        config.setValue("com.raltarex.idm.osp.ssl-keystore.file", truststore.getPath(), null);
        config.setValue("com.raltarex.idm.osp.ssl-keystore.pwd", "trustpw", null);
        config.setValue("com.raltarex.idm.osp.ssl-keystore.type", "PKCS12", null);
        return config;
    }

    /**
     * Writes a PKCS12 store with one trusted entry, under the password trustpw that config()
     * stores.
     */
    private static File truststore(String name, Certificate cert) throws Exception {
        File file = new File(TMP.getRoot(), name);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("trusted", cert);
        try (OutputStream out = new FileOutputStream(file)) {
            ks.store(out, "trustpw".toCharArray());
        }
        return file;
    }

    @Test
    public void untrustedCertificateIsOfferedAndTrustedOneIsNot() throws Exception {
        // The store already trusts the listener's certificate, so nothing is printed and no input
        // is read.
        File trusting = truststore("trusting.p12", auth.getCertificate());
        assertEquals("", TrustTestSupport.console("",
            () -> new AppTruststorePostExecutor().execute(config(trusting), null, rs)));

        // empty.p12 does not exist yet. After the answer fed in, the listener's certificate is
        // found in that file under alias cn=authserver.
        File empty = new File(TMP.getRoot(), "empty.p12");
        String out = TrustTestSupport.console("99\n",
            () -> AppTruststorePostExecutor.getInstance().execute(config(empty), null, rs));
        assertTrue(out, out.contains("Authentication server at 127.0.0.1:" + auth.getPort() + "\n"));
        assertTrue(out, out.contains("Subject: CN=authserver\n"));
        assertTrue(out, out.contains("Accept this certificate?"));
        assertEquals(auth.getCertificate(), TrustTestSupport.load(empty, "PKCS12", "trustpw").getCertificate("cn=authserver"));
    }

    /** Refused certificates and unreachable endpoints are listed, but not one whose host a trusted certificate names. */
    @Test
    public void rejectedAndUnreachableEndpointsAreReported() throws Exception {
        int closed = TrustTestSupport.closedPort();
        AppTruststorePostExecutor executor = new AppTruststorePostExecutor();
        executor.addTarget("smtps://127.0.0.2:" + closed, LdapConfigxRsrc.SMTP_SERVER_CERTIFICATE);
        executor.addTarget("ldaps://localhost:" + closed, LdapConfigxRsrc.SMTP_SERVER_CERTIFICATE);
        executor.addTarget("http://127.0.0.3:" + closed, LdapConfigxRsrc.SMTP_SERVER_CERTIFICATE);
        // trusts another certificate that names localhost and 127.0.0.1
        File other = TrustTestSupport.keyPair(new File(TMP.getRoot(), "other.p12"), "PKCS12", "otherpw", "otherpw", "o", "o");
        File store = truststore("refusing.p12", TrustTestSupport.load(other, "PKCS12", "otherpw").getCertificate("o"));
        // The store trusts only the other certificate, so the listener's chain is offered and
        // refused with this input, and it is listed under rejected endpoints.
        String out = TrustTestSupport.console("88\n\n\n", () -> executor.execute(config(store), null, rs));
        assertTrue(out, out.contains("Unable to connect to the following servers:\n\n  127.0.0.2:" + closed + "\n\n"));
        assertTrue(out, out.contains("You rejected the certificates for the following endpoints:\n\n  127.0.0.1:"
            + auth.getPort() + "\n\n"));
        assertFalse(out, out.contains("localhost:") || out.contains("127.0.0.3"));
    }

    /** With a captcha configured, the OSP truststore checks the captcha verification endpoint. */
    @Test
    public void captchaEndpointIsCheckedWithTheOspTruststore() throws Exception {
        // Confirms the hosts file took effect before relying on it.
        assertTrue(InetAddress.getByName("www.google.com").isLoopbackAddress());
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        config.setValue("com.raltarex.idm.osp.oauth-truststore.file", new File(TMP.getRoot(), "osp.p12").getPath(), null);
        config.setValue("com.raltarex.idm.osp.oauth-truststore.pwd", "trustpw", null);
        config.setValue("com.raltarex.idm.osp.login.captcha.type", "none", null);
        // With captcha type "none", nothing is checked and nothing is printed.
        assertEquals("", TrustTestSupport.console("", () -> new OspTruststorePostExecutor().execute(config, null, rs)));
        config.setValue("com.raltarex.idm.osp.login.captcha.type", "recaptcha2", null);
        String out = TrustTestSupport.console("\n", () -> OspTruststorePostExecutor.getInstance().execute(config, null, rs));
        // The verification endpoint is checked on port 443 of the loopback address. The expected
        // output shows no connection is made there.
        assertTrue(out, out.contains("Unable to connect to the following servers:\n\n  www.google.com:443\n"));
    }
}
