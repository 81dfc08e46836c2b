package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltarex.ism.obfuscate.CryptoUtils;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.SearchScope;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        System.setProperty("java.io.tmpdir", TMP.newFolder("tmp").getPath());
        System.setProperty("user.home", TMP.newFolder("home").getPath());
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
    }

    private static String xmlValue(String xml, String key) {
        Matcher m = Pattern.compile("<key>" + Pattern.quote(key) + "</key>\\s*<value>([^<]*)</value>").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void commitWritesNotificationIndexesAppConfigSsoCertificateAndMasterKey() throws Exception {
        File base = TMP.newFolder("ua");
        File install = new File(base, "install");
        install.mkdirs();
        try (DirectoryStandIn dir = DirectoryStandIn.start(0, 0)) {
            ContainerTestSupport.ismConfiguration(new File(base, "conf"), dir, "com.novell.idm.masterkey=MK-0815");
            File war = ContainerTestSupport.war(new File(base, "IDMProv.war"), "WEB-INF/web.xml",
                ContainerTestSupport.webXml("IDMProv"));
            LdapConfig lc = ContainerTestSupport.load("-edition", "advanced", "-file", war.getPath(), "-use_console", "true",
                "-installDir", install.getPath());
            assertEquals("noreply@example.com", lc.getConfig().getValue("com.raltarex.idm.ua.notf.default-from-address"));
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
            assertEquals("m41l", new String(CryptoUtils.decipher(notf.getAttributeValue("notfSMTPMailPassword")),
                StandardCharsets.UTF_8));
            assertEquals(5, dir.getServer().getEntry(DirectoryStandIn.SERVER_DN).getAttributeValues("indexDefinition").length);

            String xml = dir.getServer().getEntry(DirectoryStandIn.APP_CONFIG_DN).getAttributeValue("XmlData");
            assertEquals("Custom", xmlValue(xml, "com.novell.rbpm.themes.list"));
            String pem = xmlValue(xml, "com.novell.sso.signingcert.oauth");
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
            assertEquals(pem, xmlValue(xml, "com.novell.saml.signingcert"));
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                CryptoUtils.decipher(xmlValue(xml, "com.novell.sso.signingkey.oauth"))));
            assertEquals(((RSAPublicKey) cert.getPublicKey()).getModulus(), key.getModulus());

            // the certificate as a trusted root (NPKI) and the SAML affiliate naming it
            String container = "cn=RBPMTrustedRootContainer,cn=Security";
            String root = dir.getServer().getEntry(container).getAttributeValue("ndspkiTrustedRootList");
            assertArrayEquals(cert.getEncoded(),
                dir.getServer().getEntry(root).getAttributeValueBytes("nDSPKITrustedRootCertificate"));
            Entry affiliate = dir.getServer().search("cn=SAML Assertion,cn=Authorized Login Methods,cn=Security",
                SearchScope.ONE, Filter.create("(authsamlProviderID=rbpm.idm.novell.com)")).getSearchEntries().get(0);
            assertEquals(root, affiliate.getAttributeValue("authsamlTrustedCertDN"));
            assertEquals(container, affiliate.getAttributeValue("authsamlCertContainerDN"));

            assertEquals("MK-0815", new String(Files.readAllBytes(new File(install, "master-key.txt").toPath()),
                StandardCharsets.UTF_8));
        }
    }

    /** -extFile with external password management: web.xml and weblogic.xml rewritten, the WAR named after the link. */
    @Test
    public void externalPasswordWarIsRewrittenAndRenamed() throws Exception {
        File base = TMP.newFolder("ext");
        ContainerTestSupport.ismConfiguration(new File(base, "conf"), null,
            "com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY=http://old.example/ExtPwd/jsps/pwdmgt/ForgotPassword.jsp",
            "com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_WEB_SERVICE_LINK_KEY=http://old.example/IDMProv/pwdmgt/service");
        File war = ContainerTestSupport.war(new File(base, "IDMProv.war"), "WEB-INF/web.xml",
            ContainerTestSupport.webXml("IDMProv"));
        File ext = ContainerTestSupport.war(new File(base, "apps/ExtPwd.war"), "WEB-INF/web.xml",
            "<web-app>\n <context-param>\n  <param-name>ForgotWebServiceUrl</param-name>\n  <param-value>old</param-value>\n"
                + " </context-param>\n</web-app>", "WEB-INF/weblogic.xml",
            "<weblogic-web-app><context-root>/ExtPwd</context-root></weblogic-web-app>", "index.jsp", "page");
        LdapConfig lc = ContainerTestSupport.load("-edition", "advanced", "-file", war.getPath(), "-extFile", ext.getPath(),
            "-use_console", "true", "-installDir", base.getPath());
        assertEquals("external", lc.getConfig().getValue("com.raltarex.idm.pwd-mgt"));
        ContainerTestSupport.save(lc, Map.of(
            "com.raltarex.idm.forgot-pwd-url", "https://idm.example:8443/sspwd/jsps/pwdmgt/ForgotPassword.jsp",
            "com.raltarex.idm.forgot-pwd-service-url", "https://idm.example:8443/IDMProv/pwdmgt/service"), () -> { });

        assertFalse(ext.exists());
        File renamed = new File(base, "apps/sspwd.war");
        assertTrue(ContainerTestSupport.entry(renamed, "WEB-INF/web.xml")
            .contains("<param-value>https://idm.example:8443/IDMProv/pwdmgt/service</param-value>"));
        assertTrue(ContainerTestSupport.entry(renamed, "WEB-INF/weblogic.xml").contains("<context-root>/sspwd</context-root>"));
        assertEquals("page", ContainerTestSupport.entry(renamed, "index.jsp"));
        assertFalse(new File(System.getProperty("user.home"), "_unzipExtWar").exists());
    }
}
