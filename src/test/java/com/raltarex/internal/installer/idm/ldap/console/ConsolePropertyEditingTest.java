package com.raltarex.internal.installer.idm.ldap.console;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.raltarex.internal.installer.idm.ldap.StartupTestSupport;
import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.DefaultContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.NAMAutoSaml2PostExecutor;
import com.raltarex.ism.obfuscate.CryptoUtils;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.directory.DirectoryStandIn;
import standin.https.HttpsStandIn;

/**
 * Editing properties of every kind from the console menus (-use_console true) against the directory stand-in: the
 * connectivity check asking again, the directory browser, the role configuration and user list saved as JSON, the
 * checks refusing bad values, a refused Save keeping the menu, subgroups following their combo or check box, and the
 * advanced toggle; and the automatic SAML2 trust page against the HTTPS stand-in.
 */
public class ConsolePropertyEditingTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static DirectoryStandIn dir;
    private static File war;
    private static File ext;

    @BeforeClass
    public static void setUpClass() throws Exception {
        System.setProperty("java.io.tmpdir", TMP.newFolder("tmp").getPath());
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
        System.setProperty(ContainerHandlerFactory.PROP_FACTORY_IMPL_CLASS, DefaultContainerHandlerFactory.class.getName());
        dir = DirectoryStandIn.start(0, 0);
        war = TMP.newFile("IDMProv.war");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war))) {
            zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zip.write("<web-app><display-name>IDMProv</display-name></web-app>".getBytes(StandardCharsets.UTF_8));
        }
        ext = TMP.newFile("ExtPwd.war");
    }

    @AfterClass
    public static void tearDownClass() {
        dir.stop();
    }

    /** ism-configuration.properties of a User App with Reporting, with the given admin and truststore passwords. */
    private static File conf(String name, String adminPassword, String trustPassword) throws Exception {
        return StartupTestSupport.userAppWithReporting(TMP.newFolder(name, "conf"), dir, TMP.getRoot(), adminPassword, trustPassword);
    }

    /** Runs configupdate in the console as LdapConfig.main does, answering each prompt with the next line; returns what it printed. */
    private static String run(File conf, File install, String... answers) throws Exception {
        System.setProperty("extend.local.config.dir", conf.getPath());
        UaConfigurationFactory.reinitialize();
        return answer(() -> {
            RunStateImpl rs = new RunStateImpl(new String[] {"-use_console", "true", "-file", war.getPath(), "-installDir",
                install.getPath(), "-edition", "STANDARD", "-reporting-admins-app", "ua", "-extFile", ext.getPath()}, LdapConfig.getLogger(), Locale.ENGLISH);
            rs.setContainerHandlerFactory(ContainerHandlerFactory.getInstance(rs));
            LdapConfig lc = new LdapConfig(rs);
            lc.commit(lc.config());
        }, answers);
    }

    /** Runs the action answering each prompt with the next line; returns what it printed. */
    public static String answer(TrustTestSupport.ThrowingRunnable action, String... answers) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream((String.join("\n", answers) + "\n").getBytes(StandardCharsets.UTF_8)) {
            @Override
            public synchronized int available() {
                return 0; // else the reader takes the following lines too
            }

            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // one line a read, as from a terminal
                int n = 0;
                for (int c; n < len && (c = read()) >= 0;) {
                    b[off + n++] = (byte) c;
                    if (c == '\n') {
                        break;
                    }
                }
                if (n == 0) {
                    throw new IllegalStateException("no answer left for: " + printed.toString().substring(Math.max(0, printed.size() - 300)));
                }
                return n;
            }
        });
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setIn(in);
            System.setOut(out);
            out.println(printed.toString("UTF-8"));
        }
        return printed.toString("UTF-8");
    }

    @Test
    public void consoleAsksAgainForTruststoreAndAdminThenSavesReportingTypesAsJson() throws Exception {
        File conf = conf("save", "wrong", "wrongpw");
        File install = TMP.newFolder("save", "install");
        File keys = TrustTestSupport.keyPair(new File(TMP.getRoot(), "keys.p12"), "PKCS12", "storepw", "storepw", "osp", "osp");
        String metadata = "<EntityDescriptor xmlns=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\"https://idp.example/\"/>";
        File pasted = TMP.newFile("metadata.xml");
        Files.write(pasted.toPath(), metadata.getBytes(StandardCharsets.UTF_8));
        String out = run(conf, install,
            // truststore path, password and type, then administrator and password, asked again
            "", "changeit", "", "", DirectoryStandIn.ADMIN_PASSWORD,
            // Reporting > Locale: supported and default locale
            "4", "2", "en,de", "",
            // Report Administrators: browse to the role container, add a user picked in the browser
            "5", "?", "2", "1", "66", "1", "2", "2", "2", "66", "99",
            // Role Configuration: one source, one generator, one mapped role
            "6", "1", "src1", "2", "ldap", "2", "role1", "rptrole1", "99", "99", "99", "99",
            // Authentication: keys from one file, then advanced options; SAML2 metadata from a file; the test post-executor on
            "5", "3", "2", keys.getPath(), "", "storepw", "", "", "", "", "", "", "77",
            "2", "3", "2", pasted.getPath(), "", "", "", "5", "1", "99",
            // Identity Vault Settings with advanced options, then back
            "1", "99",
            // Save, then a password and OK on the test post-executor's page
            "99", "2", "secret", "99");
        assertTrue(out.contains("The keystore path or password is incorrect."));
        assertTrue(out.contains("The Identity Vault administrator name, password, or both are incorrect."));
        assertTrue(out.contains("Identity Vault Certificates"));
        assertTrue(out.contains("Edit Authentication Source ID: src1") && out.contains("Edit Role Generator Type: ldap"));
        assertTrue(out.contains("Property com.raltarex.auth.test-executor.value9 = Value One"));

        Properties ism = StartupTestSupport.load(new File(conf, "ism-configuration.properties"));
        assertEquals("{\"auth-sources\":[{\"auth-source-id\":\"src1\",\"role-generators\":[{\"type\":\"ldap\","
            + "\"role-map\":{\"role1\":\"rptrole1\"}}]}]}", ism.getProperty("com.raltarex.rpt.role-config"));
        Properties silent = StartupTestSupport.load(new File(install, "configupdate.properties"));
        assertEquals("{\"users\":[\"cn=jdoe,ou=users,o=data\"]}", silent.getProperty("com.raltarex.rpt.report.admins"));
        assertEquals("ou=roles,o=data", silent.getProperty("com.raltarex.rpt.report.admin.container"));
        assertEquals("en,en,de,de", silent.getProperty("com.novell.idm.rpt.core.locale.SupportedLocales"));
        assertEquals(keys.getPath(), silent.getProperty("com.raltarex.idm.osp.oauth-keystore.file"));
        assertEquals(keys.getPath(), ism.getProperty("com.raltarex.idm.osp.oauth-signing-keystore.file"));
        assertEquals(metadata, silent.getProperty("com.raltarex.idm.osp.login.saml2.metadata"));
        assertEquals(DirectoryStandIn.ADMIN_PASSWORD, new String(CryptoUtils.decipher(ism.getProperty("com.novell.idm.ldap.admin.pass"))));
    }

    /** Role configuration answers piped in all at once, as from a file, each reach their own prompt. */
    @Test
    public void roleConfigurationTakesAnswersPipedAllAtOnce() throws Exception {
        File conf = conf("piped", DirectoryStandIn.ADMIN_PASSWORD, DirectoryStandIn.TRUSTSTORE_PASSWORD);
        File install = TMP.newFolder("piped", "install");
        System.setProperty("extend.local.config.dir", conf.getPath());
        UaConfigurationFactory.reinitialize();
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Reporting > Role Configuration: one source, one generator, one mapped role; back to the top; Cancel
        System.setIn(StartupTestSupport.pipedAnswers("4\n6\n1\nsrc1\n2\nldap\n2\nrole1\nrptrole1\n99\n99\n99\n99\n88\n"));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            RunStateImpl rs = new RunStateImpl(new String[] {"-use_console", "true", "-file", war.getPath(), "-installDir",
                install.getPath(), "-edition", "STANDARD", "-reporting-admins-app", "ua", "-extFile", ext.getPath()}, LdapConfig.getLogger(), Locale.ENGLISH);
            rs.setContainerHandlerFactory(ContainerHandlerFactory.getInstance(rs));
            LdapConfig lc = new LdapConfig(rs);
            lc.commit(lc.config());
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        assertTrue(text, text.contains("Edit Role Generator Type: ldap") && text.contains("Edit Mapped Role: role1"));
    }

    /** Automatic SAML2 trust from the console: nothing happens as the answers are typed; Save refuses a wrong Access Manager password, then does the work. */
    @Test
    public void consoleCreatesSaml2TrustOnSaveAfterRefusingAWrongAccessManagerPassword() throws Exception {
        System.setProperty("standin.https.dir", TMP.newFolder("https").getPath());
        HttpsStandIn am = HttpsStandIn.start(0);
        try {
            PropertiesConfigImpl config = new PropertiesConfigImpl(null);
            config.setValue("DirectoryService/realms/jndi/params/KEYSTORE_PATH", am.getTrustStoreFile().getPath(), null);
            config.setValue("com.raltarex.idm.ua.ldap.keystore-pwd", HttpsStandIn.TRUSTSTORE_PASSWORD, null);
            config.setValue("com.raltarex.idm.ua.ldap.keystore-type", "PKCS12", null);
            config.setValue("com.raltarex.idm.osp.login.saml2.metadata-url", am.getIdpBaseUrl() + "/saml2/metadata", null);
            config.setValue("com.raltarex.idm.osp.login.saml2.mapping-attr", "cn", null);
            config.setValue("com.raltarex.idm.osp.url.host", am.getBaseUrl(), null);
            config.setValue("com.raltarex.idm.osp.oauth.issuer", am.getBaseUrl() + "osp/a/idm/auth/oauth2", null);
            config.setValue("com.raltarex.idm.clientID", "rbpm", null);
            config.setValue("com.raltarex.idm.clientPass", "rbpm-secret", null);
            RunStateImpl rs = new RunStateImpl(new String[] {"-use_console", "true"}, LdapConfig.getLogger(), Locale.ENGLISH);
            String out = answer(() -> new NAMAutoSaml2PostExecutor().execute(config, "true", rs),
                // administrator with a wrong password, authentication server administrator, Save
                "2", "cn=" + HttpsStandIn.ADMIN_USER + ",o=system", "wrong", "4", HttpsStandIn.ADMIN_USER,
                HttpsStandIn.ADMIN_PASSWORD, "99",
                // the right password, Save, deploy, and the summary
                "2", "", HttpsStandIn.ADMIN_PASSWORD, "99", "yes", "");
            assertTrue(out.contains("the Access Manager Administrator Credentials are not correct."));
            JsonNode state = am.snapshot();
            assertEquals(1, state.get("samlAttributeMaps").size());
            assertEquals(1, state.get("serviceProviders").get(HttpsStandIn.CLUSTER_ID).size());
            assertTrue(state.get("ospSaml2Ready").asBoolean());
        } finally {
            HttpsStandIn.stop();
        }
    }

    /** The standard edition offers the SSPR links that it saves (here with -extFile), and the next run shows them. */
    @Test
    public void standardEditionSavesTheSsprLinksItOffersAndShowsThemAgain() throws Exception {
        File conf = conf("sspr", DirectoryStandIn.ADMIN_PASSWORD, DirectoryStandIn.TRUSTSTORE_PASSWORD);
        File install = TMP.newFolder("sspr", "install");
        // Password Management: other links, with forgotten password and username; a report administrator; Save
        run(conf, install, "3", "1", "2", "1", "1", "2", "99", "4", "5", DirectoryStandIn.ROLES_DN,
            "1", "2", "2", "2", "66", "99", "99", "99");
        Properties ism = StartupTestSupport.load(new File(conf, "ism-configuration.properties"));
        assertEquals("https://localhost:8543/sspr/public/ForgottenPassword", ism.getProperty("com.raltarex.idm.forgot-pwd-url"));
        assertEquals("https://localhost:8543/sspr/public/ForgottenUsername",
            ism.getProperty("com.raltarex.idm.osp.login.sspr.forgotten-username-url"));
        String out = run(conf, install, "3", "1", "", "", "", "", "99", "88");
        assertTrue(out.contains("Select User interface [2]") && out.contains("Select \"Forgot username?\" [1]"));
    }

    @Test
    public void consoleRefusesBadValuesFollowsSubgroupsAndCancelLeavesFilesAsTheyWere() throws Exception {
        File conf = conf("cancel", DirectoryStandIn.ADMIN_PASSWORD, DirectoryStandIn.TRUSTSTORE_PASSWORD);
        File install = TMP.newFolder("cancel", "install");
        byte[] before = Files.readAllBytes(new File(conf, "ism-configuration.properties").toPath());
        String out = run(conf, install,
            // User Application > Miscellaneous: timeout out of range; the context name box shows its name
            "2", "1", "0", "30", "1", "bad name!", "", "",
            // Email Server Configuration
            "2", "", "",
            // Miscellaneous again: unchecking the box hides the context name
            "1", "", "2", "", "99",
            // IDM SSO Clients > RBPM: a malformed redirect URI; Reporting > email: a port out of range
            "6", "1", "", "", "not a uri", "", " ", "99", "4", "3", "", "", "70000", "25", "", "", "99",
            // Save: refused, the menu stays; then Cancel
            "99", "88");
        assertTrue(out.contains("The value specified for parameter Session Timeout (minutes) must be between 1 and 1440."));
        assertTrue(out.contains("RBPM Context Name must match the regular expression"));
        // the standard edition saves no AppConfig values to the directory, so it does not offer them
        assertFalse(out.contains("Identity Vault Indexes") || out.contains("SAML configuration") || out.contains("Email From"));
        assertTrue(out.contains("OAuth redirect URI must be an absolute URI."));
        assertTrue(out.contains("The value specified for parameter SMTP Server Port must be between 1 and 65535."));
        assertTrue(out.contains("'Report Admin Role Container DN' cannot be empty."));
        String again = out.substring(out.indexOf("Session Timeout (minutes) [30]"));
        assertFalse(again.contains("RBPM Context Name [IDMProv]"));

        assertArrayEquals(before, Files.readAllBytes(new File(conf, "ism-configuration.properties").toPath()));
        assertFalse(new File(install, "configupdate.properties").exists());
    }
}
