/*
 * Tests LdapConnector's directory jobs against one DirectoryStandIn, started once for the whole
 * class, whose data and the local config directory live under a temporary folder. Connectors are
 * built through two helper overloads that fill LdapParameters from the shared directory's host,
 * ports and admin DN. The trusted helpers use the directory's own PKCS12 truststore and refuse
 * unknown chains. Certificate tests swap System.in to answer the console question, then restore
 * it. Because the directory is shared, driverContextIsRenamed expects its driver log to hold only
 * its own calls, so no other test may stop or start drivers.
 */
package com.raltarex.internal.installer.idm.ldap.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapParameters;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.console.ConsoleCertificateConfirmation;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.directory.DirectoryStandIn;

/** The directory jobs of LdapConnector against the directory stand-in. */
public class LdapConnectorDirectoryTest {
    /**
     * As a class rule the folder is created before startDirectory and deleted after stopDirectory,
     * so every folder made there lasts for all tests.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static DirectoryStandIn dir;
    private static RunStateImpl rs;

    @BeforeClass
    public static void startDirectory() throws Exception {
        // Both properties are set before the directory starts and before any connector is built.
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        dir = DirectoryStandIn.start(0, 0);
        rs = new RunStateImpl();
    }

    @AfterClass
    public static void stopDirectory() {
        dir.stop();
    }

    private static LdapConnector connector(String password, TruststoreDefinition truststore,
        ConfigTrustManager.HasUntrustedChainNotify decider) {
        // Uses the shared directory's LDAPS port and the shared run state.
        return connector(dir.getLdapsPort(), password, truststore, decider, rs);
    }

    /**
     * Lets a test pass another LDAPS port (0 or a closed one) and its own RunStateImpl; host,
     * plain port and admin DN always come from the shared directory.
     */
    private static LdapConnector connector(int ldapsPort, String password, TruststoreDefinition truststore,
        ConfigTrustManager.HasUntrustedChainNotify decider, RunStateImpl runState) {
        return new LdapConnector(new LdapParameters(dir.getHost(), dir.getLdapPort(), ldapsPort,
            DirectoryStandIn.ADMIN_DN, password, truststore, decider), runState);
    }

    /** As UserAppAdapter and ReportingAdapter connect: the LDAP truststore, untrusted chains refused. */
    private static LdapConnector trusted(String password) {
        return connector(password, truststore(), ConfigTrustManager.REJECT_UNTRUSTED);
    }

    private static TruststoreDefinition truststore() {
        return new TruststoreDefinition(dir.getTrustStoreFile().getPath(), "PKCS12", DirectoryStandIn.TRUSTSTORE_PASSWORD);
    }

    private static LdapConnector trusted() {
        return trusted(DirectoryStandIn.ADMIN_PASSWORD);
    }

    /** The console's certificate question: "88" refuses, "99" accepts into the LDAP truststore. */
    @Test
    public void untrustedCertificateIsOfferedAndStoredWhenAccepted() throws Exception {
        // Nothing exists at this path beforehand; after acceptance a PKCS12 store opened with
        // "secret" must be here.
        File store = new File(TMP.getRoot(), "ldap-trust.p12");
        TruststoreDefinition truststore = new TruststoreDefinition(store.getPath(), "PKCS12", "secret");
        // Kept so the finally block can restore the real input for later tests.
        InputStream in = System.in;
        try {
            System.setIn(new ByteArrayInputStream("88\n".getBytes(StandardCharsets.UTF_8)));
            try (LdapConnector refused = connector(DirectoryStandIn.ADMIN_PASSWORD, truststore,
                new ConsoleCertificateConfirmation(rs::getResourceBundle))) {
                // A refusal must surface as LDAPCertRejectedException; reaching fail means the
                // chain was used anyway.
                refused.getLdapConnection();
                fail("refused certificate accepted");
            } catch (LDAPCertRejectedException expected) {
            }

            // Same truststore path with a new connector: the refusal stored nothing, so the
            // question is asked again.
            System.setIn(new ByteArrayInputStream("99\n".getBytes(StandardCharsets.UTF_8)));
            try (LdapConnector accepted = connector(DirectoryStandIn.ADMIN_PASSWORD, truststore,
                new ConsoleCertificateConfirmation(rs::getResourceBundle))) {
                assertTrue(accepted.getLdapConnection().isBound());
                // Only checked once bound.
                assertFalse(accepted.isActiveDirectory());
            }
        } finally {
            System.setIn(in);
        }
        // Opens the store the accepted connector wrote, with the password given in its
        // TruststoreDefinition.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream file = new FileInputStream(store)) {
            keys.load(file, "secret".toCharArray());
        }
        KeyStore standin = KeyStore.getInstance("PKCS12");
        try (InputStream file = new FileInputStream(dir.getTrustStoreFile())) {
            standin.load(file, DirectoryStandIn.TRUSTSTORE_PASSWORD.toCharArray());
        }
        Certificate cert = standin.getCertificate("standin-directory");
        // The alias in the new store need not be "standin-directory", so the certificate is looked
        // up by content; null would mean it was never stored.
        assertNotNull(keys.getCertificateAlias(cert));
    }

    /** No LDAP truststore (the JDK's when writable, else one in memory): the accepted certificate stays trusted. */
    @Test
    public void acceptedCertificateStaysTrustedWithoutTruststore() throws Exception {
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream("99\n".getBytes(StandardCharsets.UTF_8)));
        // With a null truststore the accepted certificate must still let the bind succeed.
        try (LdapConnector accepted = connector(DirectoryStandIn.ADMIN_PASSWORD, null,
            new ConsoleCertificateConfirmation(rs::getResourceBundle))) {
            assertTrue(accepted.getLdapConnection().isBound());
        } finally {
            System.setIn(in);
        }
    }

    /** What the console's connectivity check reports: wrong credentials, a refused connection. */
    @Test
    public void adminCredentialsAreChecked() throws Exception {
        try (LdapConnector ldap = trusted("wrong")) {
            try {
                // A wrong password throws InvalidCredentialsException whose localized message is
                // the bundle's text, while checkCredentials below answers false instead of
                // throwing.
                ldap.getLdapConnection();
                fail("wrong password accepted");
            } catch (InvalidCredentialsException e) {
                assertEquals(LocalizationHelper.getString(rs.getResourceBundle(),
                    LdapConfigxRsrc.INVALID_IDENTITY_VAULT_CREDENTIALS), e.getLocalizedMessage());
            }
            assertFalse(ldap.checkCredentials());
        }
        try (LdapConnector ldap = trusted()) {
            assertTrue(ldap.checkCredentials());
            // Checks an ordinary user's password: true only for the right one.
            assertTrue(ldap.isValidPassword("cn=jdoe," + DirectoryStandIn.USERS_DN, DirectoryStandIn.USER_PASSWORD));
            assertFalse(ldap.isValidPassword("cn=jdoe," + DirectoryStandIn.USERS_DN, "wrong"));
        }
        // LDAPS port 0, no truststore, no decider and -use_ssl false: credentials still check over
        // the plain LDAP port alone.
        try (LdapConnector plain = connector(0, DirectoryStandIn.ADMIN_PASSWORD, null, null,
            new RunStateImpl(new String[] { "-use_ssl", "false" }, null, null))) {
            assertTrue(plain.checkCredentials());
        }
        int closed;
        // Binding port 0 gets a free port; closing it at once leaves a number with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        try (LdapConnector refused = connector(closed, DirectoryStandIn.ADMIN_PASSWORD, truststore(),
            ConfigTrustManager.REJECT_UNTRUSTED, rs)) {
            refused.getLdapConnection();
            fail("connected to a closed port");
        } catch (LDAPConnectException e) {
            // A refused connection maps to the CONNECTION_REFUSED text.
            assertEquals(LocalizationHelper.getString(rs.getResourceBundle(), LdapConfigxRsrc.CONNECTION_REFUSED),
                e.getLocalizedMessage());
        }
    }

    /** The driver is stopped, its DirXML-ShimConfigInfo edited and the driver started again. */
    @Test
    public void driverContextIsRenamed() throws Exception {
        try (LdapConnector ldap = trusted()) {
            assertTrue(ldap.updateContextNameInDriver(DirectoryStandIn.UA_DRIVER_DN, "newctx", "IDMProv"));
            assertTrue(ldap.updateContextNameInDriver(DirectoryStandIn.ROLE_DRIVER_DN, "newctx", "IDMProv"));
            // A driver DN with no entry returns false and, as the log below shows, adds no stop or
            // start.
            assertFalse(ldap.updateContextNameInDriver("cn=none," + DirectoryStandIn.DRIVER_SET_DN, "newctx", "IDMProv"));
            // a stopped driver is edited and left stopped
            ldap.stopDriver(DirectoryStandIn.UA_DRIVER_DN);
            // "newctx" is now the old name, as set two steps earlier.
            assertTrue(ldap.updateContextNameInDriver(DirectoryStandIn.UA_DRIVER_DN, "ctx2", "newctx"));
        }
        // Each running driver is stopped, edited and started; the last entry is the explicit
        // stopDriver, so editing a stopped driver adds neither stop nor start.
        assertEquals(Arrays.asList("stop " + DirectoryStandIn.UA_DRIVER_DN, "start " + DirectoryStandIn.UA_DRIVER_DN,
            "stop " + DirectoryStandIn.ROLE_DRIVER_DN, "start " + DirectoryStandIn.ROLE_DRIVER_DN,
            "stop " + DirectoryStandIn.UA_DRIVER_DN), dir.getDriverLog());
        assertEquals(DirectoryStandIn.RUNNING, dir.getDriverState(DirectoryStandIn.ROLE_DRIVER_DN));
        assertEquals(DirectoryStandIn.STOPPED, dir.getDriverState(DirectoryStandIn.UA_DRIVER_DN));
        assertTrue(shimConfig(DirectoryStandIn.UA_DRIVER_DN).contains("<value>ctx2</value>"));
        // The role driver holds the context inside a URL, the UA driver holds the bare name; both
        // must show the new value in its own form.
        assertTrue(shimConfig(DirectoryStandIn.ROLE_DRIVER_DN).contains("<value>http://127.0.0.1:8180/newctx</value>"));
    }

    private static String shimConfig(String driverDN) throws Exception {
        return dir.getServer().getEntry(driverDN).getAttributeValue("DirXML-ShimConfigInfo");
    }

    /** SchemaTest's fixed ldaps://ldap-server.example:636 is pointed at a stand-in here by a hosts file. */
    @Test
    public void schemaTestDumpsTheSchema() throws Exception {
        File hosts = TMP.newFile("hosts");
        // Passed to the child JVM as jdk.net.hosts.file, so ldap-server.example resolves to
        // loopback there.
        Files.write(hosts.toPath(), Collections.singletonList("127.0.0.1 ldap-server.example"));
        File out = TMP.newFile("schema.out"), err = TMP.newFile("schema.err");
        // Started with 636 so that the fixed port SchemaTest connects to is served.
        try (DirectoryStandIn on636 = DirectoryStandIn.start(0, 636)) {
            // The child JVM uses this JVM's java home and class path; the truststore flags make
            // its TLS layer trust on636's certificate.
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djdk.net.hosts.file=" + hosts, "-Djavax.net.ssl.trustStore=" + on636.getTrustStoreFile(),
                "-Djavax.net.ssl.trustStorePassword=" + DirectoryStandIn.TRUSTSTORE_PASSWORD,
                "-Djavax.net.ssl.trustStoreType=PKCS12", "-cp", System.getProperty("java.class.path"),
                SchemaTest.class.getName()).redirectOutput(out).redirectError(err).start();
            // waitFor returns false on timeout, so a hang fails here rather than blocking the
            // build.
            assertTrue(p.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, p.exitValue());
        }
        // Any error text, even a warning, fails the test.
        assertEquals("", new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8));
        String dump = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // The whole line, newline included, must appear exactly.
        assertTrue(dump.contains("NAME 'ncpServer' STRUCTURAL CONTAINER MUST(cn) MAY(networkAddress ldapServerDN"
            + " indexDefinition) CONTAINED-BY(organization organizationalUnit standinContainer)\n"));
        // (?s) lets .* span lines; the organizationalUnit line must list ncpServer inside its
        // MAY-CONTAIN parentheses.
        assertTrue(dump.matches("(?s).*NAME 'organizationalUnit' [^\n]* MAY-CONTAIN\\([^)]*ncpServer[^)]*\\)\n.*"));
    }
}
