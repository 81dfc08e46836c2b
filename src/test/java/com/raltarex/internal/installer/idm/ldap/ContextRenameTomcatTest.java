/*
 * Tests a context rename in a Tomcat layout, where webapps and conf sit side by side under one
 * folder, and the line-keeping edit of the launcher settings file. The first test runs a full load
 * and save through ContainerTestSupport against a directory started by DirectoryStandIn. It then
 * checks the WAR, its exploded folder, the ism configuration and the two driver entries. The
 * second test drives ConfigUpdateProperties directly, in the order load, set, save.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.directory.DirectoryStandIn;

/** A context rename under Tomcat (webapps beside the local configuration directory), and the launcher settings file. */
public class ContextRenameTomcatTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    @Test
    public void renameRewritesWarExplodedFolderConfigurationAndDrivers() throws Exception {
        // Both folders are pointed into TMP before the directory is started or any scratch file is
        // written.
        System.setProperty("java.io.tmpdir", TMP.getRoot().getPath());
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
        File tomcat = TMP.newFolder("tomcat");
        File webapps = new File(tomcat, "webapps");
        File war = ContainerTestSupport.war(new File(webapps, "IDMProv.war"), "WEB-INF/web.xml",
            ContainerTestSupport.webXml("IDMProv"), "index.jsp", "page");
        // An exploded copy of the WAR at webapps/IDMProv; the test expects the whole folder
        // removed, not just its web.xml.
        File exploded = ContainerTestSupport.write(new File(webapps, "IDMProv/WEB-INF/web.xml"), "exploded");
        try (DirectoryStandIn dir = DirectoryStandIn.start(0, 0)) {
            // The redirect URL carries the old context as a path segment, and the save is expected
            // to rewrite only that segment: /IDMProv/portal?tab=1 becomes /rbpm2/portal?tab=1,
            // with the host, port and query kept.
            File ism = ContainerTestSupport.ismConfiguration(new File(tomcat, "conf"), dir,
                "com.raltarex.rbpm.redirect.url=https://idm.example:8543/IDMProv/portal?tab=1");
            LdapConfig lc = ContainerTestSupport.load("-file", war.getPath(), "-use_console", "true", "-installDir",
                TMP.getRoot().getPath());
            ContainerTestSupport.save(lc, Map.of("com.raltarex.idm.ua.change-context-name", "true",
                "com.raltarex.idm.ua.context-name", "rbpm2"), () -> { });

            assertFalse(war.exists());
            assertFalse(exploded.getParentFile().getParentFile().exists());
            String webXml = ContainerTestSupport.entry(new File(webapps, "rbpm2.war"), "WEB-INF/web.xml");
            assertTrue(webXml, webXml.contains("<display-name>rbpm2</display-name>"));
            // Other WAR entries are copied into the renamed WAR unchanged.
            assertEquals("page", ContainerTestSupport.entry(new File(webapps, "rbpm2.war"), "index.jsp"));
            Properties saved = StartupTestSupport.load(ism);
            assertEquals("rbpm2", saved.getProperty("portal.context"));
            assertEquals("https://idm.example:8543/rbpm2/portal?tab=1", saved.getProperty("com.raltarex.rbpm.redirect.url"));
            // both drivers were stopped, edited and started again
            assertTrue(dir.getServer().getEntry(DirectoryStandIn.UA_DRIVER_DN).getAttributeValue("DirXML-ShimConfigInfo")
                .contains("<value>rbpm2</value>"));
            // The role driver holds a full URL ending in the context, while the User App driver
            // holds the bare name.
            assertTrue(dir.getServer().getEntry(DirectoryStandIn.ROLE_DRIVER_DN).getAttributeValue("DirXML-ShimConfigInfo")
                .contains("<value>http://127.0.0.1:8180/rbpm2</value>"));
            assertEquals(DirectoryStandIn.RUNNING, dir.getDriverState(DirectoryStandIn.UA_DRIVER_DN));
            assertEquals(DirectoryStandIn.RUNNING, dir.getDriverState(DirectoryStandIn.ROLE_DRIVER_DN));
        }
    }

    /** CONTEXT_NAME in configupdate.sh.properties: only that value changes, the rest of the file is kept. */
    @Test
    public void launcherSettingsKeepTheirLayout() throws Exception {
        // The file mixes a comment, a blank line, a quoted value, a lower-case context_name with
        // spaces round the equals sign, a line without an equals sign and an empty value.
        File file = ContainerTestSupport.write(TMP.newFile("configupdate.sh.properties"),
            "# launcher\n\nJAVA_OPTS=\"-Xmx1g\"\ncontext_name = \"IDMProv\"\nnoequals\nEMPTY=\n");
        ConfigUpdateProperties properties = ConfigUpdateProperties.getInstance();
        properties.load(file);
        // The key is found even though the file writes it in lower case.
        assertTrue(properties.hasProperty("CONTEXT_NAME"));
        properties.setProperty("CONTEXT_NAME", "rbpm2");
        properties.save(file);
        // Expected: context_name = "IDMProv" becomes context_name="rbpm2", so the spaces go and
        // the quotes stay; the noequals line is dropped, and every other line keeps its place.
        assertEquals("# launcher\n\nJAVA_OPTS=\"-Xmx1g\"\ncontext_name=\"rbpm2\"\nEMPTY=\n",
            new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
