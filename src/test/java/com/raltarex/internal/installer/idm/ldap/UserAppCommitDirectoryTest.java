/*
 * Tests what the User App commit writes when LdapConfig runs with the advanced edition: mail
 * settings, index definitions and an SSO certificate in a DirectoryStandIn directory, the master
 * key file, and the rewritten external password WAR. Each test makes its own folder under one
 * class-wide temporary folder and writes an ism-configuration file and a WAR whose web.xml names
 * IDMProv through ContainerTestSupport. It then loads an LdapConfig from command-line options.
 * Next it commits through ContainerTestSupport.save or drives the console or the Swing screen, and
 * it inspects the directory entries or files afterwards. BeforeClass points the temporary, home
 * and standin data directories into the same folder.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.console.ConsolePropertyEditingTest;
import com.raltarex.internal.installer.idm.ldap.gui.LdapConfigScreen;
import com.raltarex.ism.obfuscate.CryptoUtils;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.SearchScope;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.directory.DirectoryStandIn;

/**
 * What the User App commit (UserAppAdapter, AppConfig) writes: directory values of the advanced edition, the
 * master key export and the external password WAR (-extFile). The SSO certificate is made with the JDK keytool,
 * so this JVM needs --add-exports java.base/sun.security.tools.keytool=ALL-UNNAMED, as configupdate.sh passes it.
 */
public class UserAppCommitDirectoryTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    @BeforeClass
    public static void scratch() throws Exception {
        // Set once before any test; the external WAR test relies on user.home pointing here when
        // it checks for the leftover unzip folder.
        System.setProperty("java.io.tmpdir", TMP.newFolder("tmp").getPath());
        System.setProperty("user.home", TMP.newFolder("home").getPath());
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
    }

    /**
     * Finds the first key element for the quoted key followed by a value element and returns the
     * value text, or null; for example, key a.b followed by value x gives "x", and a value
     * containing '<' does not match.
     */
    private static String xmlValue(String xml, String key) {
        Matcher m = Pattern.compile("<key>" + Pattern.quote(key) + "</key>\\s*<value>([^<]*)</value>").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void commitWritesNotificationIndexesAppConfigSsoCertificateAndMasterKey() throws Exception {
        File base = TMP.newFolder("ua");
        File install = new File(base, "install");
        install.mkdirs();
        // The directory server is closed by try-with-resources after the checks.
        try (DirectoryStandIn dir = DirectoryStandIn.start(0, 0)) {
            // The extra property sets the master key whose value must later appear in
            // master-key.txt under the install directory.
            ContainerTestSupport.ismConfiguration(new File(base, "conf"), dir, "com.novell.idm.masterkey=MK-0815");
            File war = ContainerTestSupport.war(new File(base, "IDMProv.war"), "WEB-INF/web.xml",
                ContainerTestSupport.webXml("IDMProv"));
            // Advanced edition in console mode, with the WAR as -file and its own install
            // directory, where master-key.txt is expected.
            LdapConfig lc = ContainerTestSupport.load("-edition", "advanced", "-file", war.getPath(), "-use_console", "true",
                "-installDir", install.getPath());
            // Before the save, the from address holds its loaded default value.
            assertEquals("noreply@example.com", lc.getConfig().getValue("com.raltarex.idm.ua.notf.default-from-address"));
            // The map turns on mail authentication, asks for indexes to be created on the server
            // DN, selects automatic SSO configuration and sets a theme list, each checked below.
            ContainerTestSupport.save(lc, Map.of("com.raltarex.idm.ua.notf.default-from-address", "ua@example.com",
                "com.raltarex.idm.ua.notf.host", "mail.example.com", "com.raltarex.idm.ua.notf-auth", "true",
                "com.raltarex.idm.ua.notf-user", "mailer", "com.raltarex.idm.ua.notf-password", "m41l",
                "com.raltarex.idm.ua-change-edir-index", "create", "com.raltarex.idm.ua.edir-server-dn",
                DirectoryStandIn.SERVER_DN, "com.raltarex.idm.ua.sso-configuration", "auto",
                "com.novell.rbpm.themes.list", "Custom"), () -> { });

            Entry notf = dir.getServer().getEntry("cn=Default Notification Collection,cn=Security");
            assertEquals("ua@example.com", notf.getAttributeValue("notfSMTPEmailFrom"));
            assertEquals("mail.example.com", notf.getAttributeValue("notfSMTPEmailHost"));
            assertEquals("mailer", notf.getAttributeValue("notfSMTPEmailUserName"));
            // The mail password is stored enciphered; CryptoUtils.decipher must give back the
            // UTF-8 bytes of the saved password.
            assertEquals("m41l", new String(CryptoUtils.decipher(notf.getAttributeValue("notfSMTPMailPassword")),
                StandardCharsets.UTF_8));
            // The server entry starts with the cn and uid indexes, as the delete test's result
            // shows, so five values mean the create step added three.
            assertEquals(5, dir.getServer().getEntry(DirectoryStandIn.SERVER_DN).getAttributeValues("indexDefinition").length);

            // AppConfig is stored as XML text in the XmlData attribute; xmlValue picks single keys
            // out of it.
            String xml = dir.getServer().getEntry(DirectoryStandIn.APP_CONFIG_DN).getAttributeValue("XmlData");
            assertEquals("Custom", xmlValue(xml, "com.novell.rbpm.themes.list"));
            // Automatic SSO configuration generates a PEM certificate, which must parse as X.509
            // and be the same text under the SAML key.
            String pem = xmlValue(xml, "com.novell.sso.signingcert.oauth");
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
            assertEquals(pem, xmlValue(xml, "com.novell.saml.signingcert"));
            // The private key is enciphered PKCS8; equal RSA moduli in the key and the certificate
            // prove they form one pair.
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                CryptoUtils.decipher(xmlValue(xml, "com.novell.sso.signingkey.oauth"))));
            assertEquals(((RSAPublicKey) cert.getPublicKey()).getModulus(), key.getModulus());

            // the certificate as a trusted root (NPKI) and the SAML affiliate naming it
            String container = "cn=RBPMTrustedRootContainer,cn=Security";
            // The trusted root list holds the DN of a root entry, whose certificate bytes must
            // equal the generated certificate's DER encoding.
            String root = dir.getServer().getEntry(container).getAttributeValue("ndspkiTrustedRootList");
            assertArrayEquals(cert.getEncoded(),
                dir.getServer().getEntry(root).getAttributeValueBytes("nDSPKITrustedRootCertificate"));
            // get(0) throws if no affiliate has this provider ID; the one found must name the same
            // root entry and container.
            Entry affiliate = dir.getServer().search("cn=SAML Assertion,cn=Authorized Login Methods,cn=Security",
                SearchScope.ONE, Filter.create("(authsamlProviderID=rbpm.idm.novell.com)")).getSearchEntries().get(0);
            assertEquals(root, affiliate.getAttributeValue("authsamlTrustedCertDN"));
            assertEquals(container, affiliate.getAttributeValue("authsamlCertContainerDN"));

            // The master key file holds exactly the configured value as UTF-8 text.
            assertEquals("MK-0815", new String(Files.readAllBytes(new File(install, "master-key.txt").toPath()),
                StandardCharsets.UTF_8));
        }
    }

    /** Advanced edition, console: the checks of the index server DN, the certificate file and the mail user; hiding. */
    @Test
    public void consoleRefusesServerDnMissingCertificateAndEmptyMailUserThenHidesThem() throws Exception {
        File base = TMP.newFolder("console");
        try (DirectoryStandIn dir = DirectoryStandIn.start(0, 0)) {
            ContainerTestSupport.ismConfiguration(new File(base, "conf"), dir);
            File war = ContainerTestSupport.war(new File(base, "IDMProv.war"), "WEB-INF/web.xml",
                ContainerTestSupport.webXml("IDMProv"));
            LdapConfig lc = ContainerTestSupport.load("-edition", "advanced", "-file", war.getPath(), "-use_console", "true",
                "-installDir", base.getPath());
            // The certificate file of the directory server serves as an existing file for both the
            // certificate and the key answers.
            String cert = dir.getCertificateFile().getPath();
            // Passes the answers, in order, to lc::config over the console and returns the printed
            // text searched below.
            String out = ConsolePropertyEditingTest.answer(lc::config,
                // User Application > Miscellaneous: context name box on; indexes "Create": the server DN must be an ncpServer
                "2", "1", "", "1", "", "2", DirectoryStandIn.USERS_DN, DirectoryStandIn.SERVER_DN,
                // SAML "Manual PKCS8": a certificate file that does not exist
                "3", new File(base, "none.pem").getPath(), cert, cert, "", "",
                // Email Server Configuration: authentication on shows user and password, the user is required
                "2", "", "", "", "1", "", "mailer", "secret", "",
                // Miscellaneous again: unchecking hides the context name, "No Change" the server DN and files; Cancel
                "1", "", "2", "1", "1", "", "99", "88");
            // Each refusal message must appear once its invalid value was answered.
            assertTrue(out.contains("The value specified for parameter Server DN does not reference a valid LDAP object."));
            assertTrue(out.contains("File not found."));
            assertTrue(out.contains("User name cannot be empty."));
            // Only the text from the last Session Timeout prompt on, the final pass over the page
            // in the answers, must be free of the hidden prompts.
            String again = out.substring(out.lastIndexOf("Session Timeout"));
            assertFalse(again.contains("RBPM Context Name [IDMProv]") || again.contains("Server DN")
                || again.contains("Signing Certificate"));
        }
    }

    /** Advanced edition, window: a missing SSO certificate file is refused, the content of an existing one is saved. */
    @Test
    public void windowRefusesAMissingCertificateFileAndSavesTheContentOfAnExistingOne() throws Exception {
        // Skipped rather than failed on a JVM without a display.
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        File base = TMP.newFolder("gui");
        try (DirectoryStandIn dir = DirectoryStandIn.start(0, 0)) {
            String admin = "cn=uaadmin," + DirectoryStandIn.USERS_DN;
            // Adds the user container and the admin DN under both admin keys to the connection
            // settings the helper writes.
            ContainerTestSupport.ismConfiguration(new File(base, "conf"), dir,
                "DirectoryService/realms/jndi/params/USER_ROOT_CONTAINER=" + DirectoryStandIn.USERS_DN,
                "com.syrorio.fw.security.Locksmith=" + admin,
                "RbpmAuthService/rbpm-rbpm-cfg-admin-assigned-identity-dn=" + admin);
            File war = ContainerTestSupport.war(new File(base, "IDMProv.war"), "WEB-INF/web.xml",
                ContainerTestSupport.webXml("IDMProv"));
            LdapConfig lc = ContainerTestSupport.load("-edition", "advanced", "-file", war.getPath(),
                "-installDir", base.getPath());
            // config blocks while the window is open, so it runs on its own thread, and the loop
            // polls every 100 ms, for up to 60 seconds, until LdapConfigUiStartupTest reports that
            // thread waiting for the user.
            Thread run = new Thread(lc::config);
            run.start();
            for (long end = System.currentTimeMillis() + 60_000; !LdapConfigUiStartupTest.waitsForTheUser(run)
                && System.currentTimeMillis() < end;) {
                Thread.sleep(100);
            }
            LdapConfigScreen screen = LdapConfigScreen.getInstance();
            Config config = screen.getConfig();
            String cert = dir.getCertificateFile().getPath();
            // Values are set on the event dispatch thread, where Swing state is changed;
            // invokeAndWait makes both take effect before OK is clicked.
            SwingUtilities.invokeAndWait(() -> {
                config.setValue("com.raltarex.idm.ua.sso-configuration", "manualpkcs8", null);
                config.setValue("com.novell.sso.signingcertfile.oauth", new File(base, "none.pem").getPath(), null);
            });
            // invokeLater is used because the click can open a modal dialog, which would block
            // invokeAndWait until the dialog is closed.
            SwingUtilities.invokeLater(LdapConfigUiStartupTest.button(screen.getFrame(), "OK")::doClick);
            JDialog error = null;
            // Polls for up to 60 seconds for a showing JDialog, keeping the last one found in each
            // pass; if none appears, error stays null and the next line throws.
            for (long end = System.currentTimeMillis() + 60_000; error == null && System.currentTimeMillis() < end;) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    error = w instanceof JDialog && w.isShowing() ? (JDialog) w : error;
                }
            }
            // The JOptionPane is the dialog's first content component, and its message must name
            // the Signing Certificate field.
            String message = String.valueOf(((JOptionPane) error.getContentPane().getComponent(0)).getMessage());
            assertTrue(message, message.contains("'Signing Certificate'"));
            SwingUtilities.invokeAndWait(error::dispose);

            // an existing file: the page's saveSettings saves its content
            Config saved = new PropertiesConfigImpl(new Properties());
            SwingUtilities.invokeAndWait(() -> {
                config.setValue("com.novell.sso.signingcertfile.oauth", cert, null);
                config.setValue("com.novell.sso.signingkeyfile.oauth", cert, null);
                // Only the user application page is saved; saveSettings must return true now that
                // both files exist.
                for (UiPage<?> page : screen.getPages()) {
                    if (page.getPageDefinition().getKey().equals("com.raltarex.user-application")) {
                        assertTrue(page.saveSettings(saved, true));
                    }
                }
            });
            // The saved value must be the certificate file's content, not its path.
            assertEquals(new String(Files.readAllBytes(dir.getCertificateFile().toPath()), StandardCharsets.UTF_8),
                saved.getValue("com.novell.sso.signingcert.oauth"));
            // Cancel ends config, so the thread must finish within the 60-second join.
            SwingUtilities.invokeLater(LdapConfigUiStartupTest.button(screen.getFrame(), "Cancel")::doClick);
            run.join(60_000);
            assertFalse(run.isAlive());
        }
    }

    /** -extFile with external password management: web.xml and weblogic.xml rewritten, the WAR named after the link. */
    @Test
    public void externalPasswordWarIsRewrittenAndRenamed() throws Exception {
        File base = TMP.newFolder("ext");
        // With a null directory this test needs no directory server; the two forgot-password links
        // hold the old ExtPwd page and service locations.
        ContainerTestSupport.ismConfiguration(new File(base, "conf"), null,
            "com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY=http://old.example/ExtPwd/jsps/pwdmgt/ForgotPassword.jsp",
            "com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_WEB_SERVICE_LINK_KEY=http://old.example/IDMProv/pwdmgt/service");
        File war = ContainerTestSupport.war(new File(base, "IDMProv.war"), "WEB-INF/web.xml",
            ContainerTestSupport.webXml("IDMProv"));
        // The external WAR has a ForgotWebServiceUrl parameter, a context root of /ExtPwd, and an
        // index.jsp that must come through unchanged.
        File ext = ContainerTestSupport.war(new File(base, "apps/ExtPwd.war"), "WEB-INF/web.xml",
            "<web-app>\n <context-param>\n  <param-name>ForgotWebServiceUrl</param-name>\n  <param-value>old</param-value>\n"
                + " </context-param>\n</web-app>", "WEB-INF/weblogic.xml",
            "<weblogic-web-app><context-root>/ExtPwd</context-root></weblogic-web-app>", "index.jsp", "page");
        LdapConfig lc = ContainerTestSupport.load("-edition", "advanced", "-file", war.getPath(), "-extFile", ext.getPath(),
            "-use_console", "true", "-installDir", base.getPath());
        // Given -extFile, password management loads as external.
        assertEquals("external", lc.getConfig().getValue("com.raltarex.idm.pwd-mgt"));
        // The first path segment of the new forgot-password link names the rewritten WAR and its
        // context root, and the service link goes into web.xml.
        ContainerTestSupport.save(lc, Map.of(
            "com.raltarex.idm.forgot-pwd-url", "https://idm.example:8443/sspwd/jsps/pwdmgt/ForgotPassword.jsp",
            "com.raltarex.idm.forgot-pwd-service-url", "https://idm.example:8443/IDMProv/pwdmgt/service"), () -> { });

        // The original WAR is gone, replaced by one named after the link in the same folder.
        assertFalse(ext.exists());
        File renamed = new File(base, "apps/sspwd.war");
        assertTrue(ContainerTestSupport.entry(renamed, "WEB-INF/web.xml")
            .contains("<param-value>https://idm.example:8443/IDMProv/pwdmgt/service</param-value>"));
        assertTrue(ContainerTestSupport.entry(renamed, "WEB-INF/weblogic.xml").contains("<context-root>/sspwd</context-root>"));
        assertEquals("page", ContainerTestSupport.entry(renamed, "index.jsp"));
        // The unzip scratch folder under user.home must be removed once the commit finishes.
        assertFalse(new File(System.getProperty("user.home"), "_unzipExtWar").exists());
    }

    /** Index "Delete": the indexes this tool adds go, an index of the same attribute under another name stays. */
    @Test
    public void deletingIndexesKeepsAnIndexOfTheSameAttributeUnderAnotherName() throws Exception {
        File base = TMP.newFolder("index");
        try (DirectoryStandIn dir = DirectoryStandIn.start(0, 0)) {
            // Adds a manager index under its own name and srvprvIdxOnUUID to the values the server
            // entry starts with.
            dir.getServer().modify(DirectoryStandIn.SERVER_DN, new Modification(ModificationType.ADD, "indexDefinition",
                "0$managerIdx$2$0$0$1$manager", "0$srvprvIdxOnUUID$2$0$0$1$srvprvUUID"));
            ContainerTestSupport.ismConfiguration(new File(base, "conf"), dir);
            File war = ContainerTestSupport.war(new File(base, "IDMProv.war"), "WEB-INF/web.xml",
                ContainerTestSupport.webXml("IDMProv"));
            LdapConfig lc = ContainerTestSupport.load("-edition", "advanced", "-file", war.getPath(), "-use_console", "true",
                "-installDir", base.getPath());
            // Deletion is requested for the same server DN the indexes were added to.
            ContainerTestSupport.save(lc, Map.of("com.raltarex.idm.ua-change-edir-index", "delete",
                "com.raltarex.idm.ua.edir-server-dn", DirectoryStandIn.SERVER_DN), () -> { });
            // Order-sensitive: cn, uid and managerIdx remain, and srvprvIdxOnUUID is removed,
            // since managerIdx covers the manager attribute under a name other than the tool's
            // own.
            assertArrayEquals(new String[] {"0$cnIdx$2$0$0$1$cn", "0$uidIdx$2$0$0$1$uid", "0$managerIdx$2$0$0$1$manager"},
                dir.getServer().getEntry(DirectoryStandIn.SERVER_DN).getAttributeValues("indexDefinition"));
        }
    }
}
