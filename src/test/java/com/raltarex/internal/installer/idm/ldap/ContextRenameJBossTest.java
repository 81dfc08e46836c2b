/*
 * Tests a context rename on a JBoss server tree built in a temporary folder. server() lays out
 * server/IDMProv with its configuration, WAR, -ds.xml, a work cache and a start script under bin,
 * and points jboss.server.home.dir at it. Each test loads LdapConfig on that WAR through
 * ContainerTestSupport and saves a rename. It then checks the files, the system property and the
 * State attribute that state() reads from the platform MBean server for the deploy folder. These
 * system properties are JVM-wide, so each test builds its own server with server() before it reads
 * them.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.container.ContainerDeployerHandler;
import com.raltarex.internal.installer.idm.ldap.container.jboss.JBossHandlerFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.jboss.WebDeployment;

/**
 * A context rename under JBoss (jboss.server.home.dir set): the server folder, its -ds.xml and start script
 * follow the new name, and the web deployment is stopped around the save (the JNDI/JMX stand-in in stubs).
 */
public class ContextRenameJBossTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    @BeforeClass
    public static void scratch() throws Exception {
        // Points java.io.tmpdir into the class's temporary folder once for every test in the
        // class, so scratch files written during saves land inside TMP.
        System.setProperty("java.io.tmpdir", TMP.newFolder("tmp").getPath());
    }

    /** A JBoss tree with the User App server IDMProv, and jboss.server.home.dir pointing at it. */
    private static File server(File jboss) throws Exception {
        File home = new File(jboss, "server/IDMProv");
        // The rename tests assert on this property afterwards: it follows the folder when the move
        // succeeds and keeps this path when it fails.
        System.setProperty("jboss.server.home.dir", home.getPath());
        ContainerTestSupport.ismConfiguration(new File(home, "conf"), null);
        ContainerTestSupport.war(new File(home, "deploy/IDMProv.war"), "WEB-INF/web.xml", ContainerTestSupport.webXml("IDMProv"));
        ContainerTestSupport.write(new File(home, "deploy/IDMProv-ds.xml"), "<datasources/>");
        // A work/cache file gives the server a work folder; both rename tests expect that folder
        // gone after the save, whether or not the move succeeds.
        ContainerTestSupport.write(new File(home, "work/cache"), "x");
        // The script names the server twice, once as the -c argument and once inside the conf
        // path, so the rename test can check that both are rewritten and the rest of the line
        // stays.
        ContainerTestSupport.write(new File(jboss, "bin/start-jboss.sh"),
            "./run.sh -c IDMProv -Dconf=/opt/jboss/server/IDMProv/conf\n");
        return home;
    }

    private static String state(File home) throws Exception {
        // Reads the State attribute of the MBean that WebDeployment.nameOf gives for the deploy
        // folder; the tests compare it with Stopped or Started.
        return (String) ManagementFactory.getPlatformMBeanServer()
            .getAttribute(WebDeployment.nameOf(new File(home, "deploy")), "State");
    }

    private static Map<String, String> rename(String name) {
        // The flag that asks for a rename and the new context name, in the form the save takes its
        // values.
        return Map.of("com.raltarex.idm.ua.change-context-name", "true", "com.raltarex.idm.ua.context-name", name);
    }

    @Test
    public void renameMovesServerFilesAndRestartsTheDeployment() throws Exception {
        File jboss = TMP.newFolder("jboss");
        File home = server(jboss);
        File war = new File(home, "deploy/IDMProv.war");
        LdapConfig lc = ContainerTestSupport.load("-file", war.getPath(), "-use_console", "true", "-stop_deployer", "true",
            "-installDir", TMP.getRoot().getPath());
        // A one-element array lets the callback, which runs inside the save, pass the state it
        // sees back to the test method.
        String[] during = new String[1];
        ContainerTestSupport.save(lc, rename("rbpm2"), () -> {
            try {
                // Checked exceptions from the MBean lookup are wrapped because the callback does
                // not throw them.
                during[0] = state(home);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // Stopped inside the save and Started afterwards shows the deployment was stopped and then
        // brought back around the save.
        assertEquals("Stopped", during[0]);
        assertEquals("Started", state(home));
        File renamed = new File(jboss, "server/rbpm2");
        assertEquals(renamed.getPath(), System.getProperty("jboss.server.home.dir"));
        assertFalse(home.exists());
        assertTrue(ContainerTestSupport.entry(new File(renamed, "deploy/rbpm2.war"), "WEB-INF/web.xml")
            .contains("<display-name>rbpm2</display-name>"));
        assertTrue(new File(renamed, "deploy/rbpm2-ds.xml").isFile());
        // The work folder is not carried over into the renamed server.
        assertFalse(new File(renamed, "work").exists());
        // Example: -c IDMProv becomes -c rbpm2 and /opt/jboss/server/IDMProv/conf becomes
        // /opt/jboss/server/rbpm2/conf, with the trailing newline kept.
        assertEquals("./run.sh -c rbpm2 -Dconf=/opt/jboss/server/rbpm2/conf\n",
            new String(Files.readAllBytes(Paths.get(jboss.getPath(), "bin/start-jboss.sh")), StandardCharsets.UTF_8));
        Properties saved = StartupTestSupport.load(new File(renamed, "conf/ism-configuration.properties"));
        assertEquals("rbpm2", saved.getProperty("portal.context"));
    }

    /** When the server folder cannot be moved, the -ds.xml and the WAR go back where they were. */
    @Test
    public void failedServerMoveRollsBack() throws Exception {
        File jboss = TMP.newFolder("jboss-taken");
        File home = server(jboss);
        // Occupies server/rbpm3 with another WAR, so moving server/IDMProv to that name cannot
        // succeed.
        ContainerTestSupport.write(new File(jboss, "server/rbpm3/deploy/other.war"), "taken");
        LdapConfig lc = ContainerTestSupport.load("-file", new File(home, "deploy/IDMProv.war").getPath(),
            "-use_console", "true", "-installDir", TMP.getRoot().getPath());
        // The callback does nothing, and the save returns without an exception so the assertions
        // below can check the state it left.
        ContainerTestSupport.save(lc, rename("rbpm3"), () -> { });

        // Even after the failed move the work folder is gone, while the property, the WAR and the
        // -ds.xml keep their IDMProv names and no rbpm3 file is left in deploy.
        assertFalse(new File(home, "work").exists());
        assertEquals(home.getPath(), System.getProperty("jboss.server.home.dir"));
        assertTrue(new File(home, "deploy/IDMProv.war").isFile());
        assertTrue(new File(home, "deploy/IDMProv-ds.xml").isFile());
        assertFalse(new File(home, "deploy/rbpm3.war").exists());
        assertFalse(new File(home, "deploy/rbpm3-ds.xml").exists());
    }

    /** A WAR given by a relative path: the deployment that was stopped is the one started again. */
    @Test
    public void relativeWarPathRestartsTheSameDeployment() throws Exception {
        File home = server(TMP.newFolder("jboss-relative"));
        // Makes the server path relative to the working directory and stores it in the property,
        // so both the property and the WAR below are relative paths.
        String relative = Paths.get("").toAbsolutePath().relativize(home.toPath()).toString();
        System.setProperty("jboss.server.home.dir", relative);
        // An empty standard input, so any console read meets end of input at once instead of
        // waiting.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        RunStateImpl rs = new RunStateImpl(new String[] {"-stop_deployer", "true", "-use_console", "true"}, null, null);
        rs.setUserAppWar(new File(relative, "deploy/IDMProv.war"));
        Properties values = new Properties();
        values.setProperty("com.raltarex.idm.ua.change-context-name", "true");
        // Opening the handler for SAVE stops the deployment, and closing it at the end of the try
        // block starts it again; the state is looked up through the same relative path both times.
        try (ContainerDeployerHandler handler = new JBossHandlerFactory(rs)
            .newDeployerHandler(LdapConfig.CommitOperation.SAVE, new PropertiesConfigImpl(values))) {
            assertEquals("Stopped", state(new File(relative)));
        }
        assertEquals("Started", state(new File(relative)));
    }
}
