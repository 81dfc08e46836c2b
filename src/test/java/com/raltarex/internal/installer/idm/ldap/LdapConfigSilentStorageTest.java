/*
 * Runs LdapConfig.main twice in a child JVM against a DirectoryStandIn server and the
 * ism_configuration table, and checks where each silent value ends up. The first run applies a
 * hand-written silent file in the advanced edition. It is checked in the local file, the table,
 * the renamed WAR, the launcher's properties and the directory. The second run replays the
 * configupdate.properties that the first run saved, in the standard edition and with report
 * administrators added. The table is emptied before the first run and again in finally, and both
 * runs share the base, conf and install folders.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltarex.ism.obfuscate.CryptoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.directory.DirectoryStandIn;

/**
 * A silent file (-silent FILE) applied and saved by LdapConfig.main, run as configupdate.sh runs it, on a machine with
 * no display and with the PostgreSQL table as the GLOBAL store.
 */
public class LdapConfigSilentStorageTest {

    /**
     * The guest password is seeded with one value and given another by the silent file, so the
     * test sees which one wins.
     */
    private static final String GUEST_PWD = "com.novell.idm.ldap.guest.pass";
    private static final String TIMEOUT = "com.raltarex.idm.session-timeout";
    private static final String CEF = "com.raltarex.ism.audit.cef.";

    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * Silent files and the table hold passwords as CryptoUtils text, so clear test values go
     * through their UTF-8 bytes first; decipher reverses this for the asserts.
     */
    private static String encipher(String clear) {
        return CryptoUtils.encipher(clear.getBytes(StandardCharsets.UTF_8));
    }

    private static String decipher(String value) {
        return new String(CryptoUtils.decipher(value), StandardCharsets.UTF_8);
    }

    /** Only this test's rows: the table starts and ends empty. */
    private static void clear(Connection db) throws Exception {
        try (PreparedStatement del = db.prepareStatement("DELETE FROM ism_configuration")) {
            del.executeUpdate();
        }
    }

    /** configupdate.sh in the given folder: LdapConfig.main in its own JVM, without a display. */
    private static void configupdate(File workDir, File conf, String... args) throws Exception {
        // The child uses this JVM's java binary and class path. The configuration folder goes on
        // the command line because system properties set here do not reach a new process. The
        // database options come before the caller's arguments.
        List<String> cmd = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "--add-exports", "java.base/sun.security.tools.keytool=ALL-UNNAMED", "-Djava.awt.headless=true",
            "-Dextend.local.config.dir=" + conf, "-cp", System.getProperty("java.class.path"), LdapConfig.class.getName(),
            "-dbDriver", "org.postgresql.Driver", "-dbUrl", IsmConfigDatabaseStorageTest.URL, "-dbUser", "configupdate", "-dbPassword", "configupdate"));
        cmd.addAll(Arrays.asList(args));
        File log = new File(workDir, "run.log");
        // Output and errors both go to run.log in the work folder, and its text is the message of
        // each assert that follows.
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(workDir).redirectErrorStream(true).redirectOutput(log);
        // With DISPLAY removed and headless set, the child cannot open a window and must take the
        // silent path.
        pb.environment().remove("DISPLAY");
        Process p = pb.start();
        assertTrue(p.waitFor(120, TimeUnit.SECONDS));
        String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertEquals(output, 0, p.exitValue());
        // Exit code 0 alone does not count as success; the run must also print its completion
        // message.
        assertTrue(output, output.contains("Configuration has been updated."));
    }

    @Test
    public void silentValuesAreSavedUnderTheirDefinitionsAndNotSeededOver() throws Exception {
        File base = TMP.getRoot();
        File conf = new File(base, "conf");
        File install = TMP.newFolder("install");
        System.setProperty("extend.local.config.dir", conf.getPath());
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
        try (DirectoryStandIn dir = DirectoryStandIn.start(0, 0);
             Connection db = IsmConfigDatabaseStorageTest.connect()) {
            // Seeds the local file with the old guest password marked ENCRYPT and a guest user.
            // The report directory is written with forward slashes so that a Windows path survives
            // the properties format. The Locksmith DN matches the silent file's admin DN.
            File ism = ContainerTestSupport.ismConfiguration(conf, dir, GUEST_PWD + "=" + encipher("oldguest"),
                GUEST_PWD + "._attr_obscurity=ENCRYPT", "com.novell.idm.ldap.guest.user=cn=jdoe," + DirectoryStandIn.USERS_DN,
                "com.novell.idm.rpt.core.directory=" + base.getPath().replace('\\', '/'),
                "com.syrorio.fw.security.Locksmith=cn=uaadmin," + DirectoryStandIn.USERS_DN);
            // The WAR's web.xml carries the IDMProv display name, which the context rename must
            // change.
            File war = ContainerTestSupport.war(new File(base, "IDMProv.war"), "WEB-INF/web.xml",
                ContainerTestSupport.webXml("IDMProv"));
            ContainerTestSupport.write(new File(base, "configupdate.sh.properties"), "CONTEXT_NAME=\"IDMProv\"\n");
            // The file is stored with Properties.store, so the child reads it back with the same
            // escaping. CEF asks for tcp plus use-tls, and the table is expected to hold that as
            // tls.
            Properties values = new Properties();
            values.setProperty(TIMEOUT, "45");
            values.setProperty(GUEST_PWD, encipher("newguest"));
            values.setProperty("com.raltarex.idm.osp.ldap.admin-dn", "cn=uaadmin," + DirectoryStandIn.USERS_DN);
            values.setProperty("com.raltarex.idm.osp.ldap.admin-pwd", encipher(DirectoryStandIn.USER_PASSWORD));
            values.setProperty("com.raltarex.idm.ua.change-context-name", "true");
            values.setProperty("com.raltarex.idm.ua.context-name", "IDMSilent");
            values.setProperty("com.raltarex.idm.ua.notf.host", "mail.example.com");
            values.setProperty("com.raltarex.idm.ua.notf.default-from-address", "silent@example.com");
            values.setProperty(CEF + "protocol", "tcp");
            values.setProperty(CEF + "use-tls", "true");
            File silent = new File(base, "values.properties");
            try (OutputStream out = new FileOutputStream(silent)) {
                values.store(out, null);
            }

            // Emptied before the run, so every row checked below comes from configupdate.
            clear(db);
            try {
                configupdate(base, conf, "-silent", silent.getPath(), "-file", war.getPath(), "-edition", "advanced",
                    "-installDir", install.getPath());

                Properties p = StartupTestSupport.load(ism);
                assertEquals("cn=uaadmin," + DirectoryStandIn.USERS_DN, p.getProperty("com.novell.idm.ldap.admin.user"));
                assertEquals(DirectoryStandIn.USER_PASSWORD, decipher(p.getProperty("com.novell.idm.ldap.admin.pass")));
                assertEquals("IDMSilent", p.getProperty("portal.context"));
                // GLOBAL values stay in the table, passwords encrypted, CEF over TLS
                assertNull(p.getProperty(TIMEOUT));
                assertEquals("45", IsmConfigDatabaseStorageTest.row(TIMEOUT));
                assertEquals("ENCRYPT", IsmConfigDatabaseStorageTest.row(GUEST_PWD + "._attr_obscurity"));
                assertEquals("newguest", decipher(IsmConfigDatabaseStorageTest.row(GUEST_PWD)));
                assertEquals("tls", IsmConfigDatabaseStorageTest.row(CEF + "protocol"));
                // the context renamed in the WAR and the launcher's properties, the notification values in the directory
                File renamed = new File(base, "IDMSilent.war");
                // The rename replaces IDMProv.war with IDMSilent.war rather than adding a copy
                // beside it.
                assertFalse(war.exists());
                assertTrue(ContainerTestSupport.entry(renamed, "WEB-INF/web.xml").contains("<display-name>IDMSilent</display-name>"));
                assertTrue(new String(Files.readAllBytes(new File(base, "configupdate.sh.properties").toPath()),
                    StandardCharsets.UTF_8).contains("CONTEXT_NAME=\"IDMSilent\""));
                String notf = "cn=Default Notification Collection,cn=Security";
                assertEquals("mail.example.com", dir.getServer().getEntry(notf).getAttributeValue("notfSMTPEmailHost"));
                assertEquals("silent@example.com", dir.getServer().getEntry(notf).getAttributeValue("notfSMTPEmailFrom"));

                // the saved file replayed in the standard edition, with report administrators: granted in the directory
                File saved = new File(install, "configupdate.properties");
                Properties replay = StartupTestSupport.load(saved);
                assertNotEquals("newguest", replay.getProperty(GUEST_PWD));
                assertEquals("tcp", replay.getProperty(CEF + "protocol"));
                // The container and a JSON list of one user DN tell the standard edition whom to
                // grant report administration, through the ua application named by
                // -reporting-admins-app.
                replay.setProperty("com.raltarex.rpt.report.admin.container", DirectoryStandIn.ROLES_DN);
                replay.setProperty("com.raltarex.rpt.report.admins", "{\"users\":[\"cn=jdoe," + DirectoryStandIn.USERS_DN + "\"]}");
                try (OutputStream out = new FileOutputStream(saved)) {
                    replay.store(out, null);
                }
                configupdate(base, conf, "-silent", saved.getPath(), "-file", renamed.getPath(), "-edition", "standard",
                    "-reporting-admins-app", "ua", "-installDir", install.getPath());
                // The grant shows as that user DN in equivalentToMe on the reportAdmin role entry.
                assertEquals("cn=jdoe," + DirectoryStandIn.USERS_DN, dir.getServer()
                    .getEntry("cn=reportAdmin," + DirectoryStandIn.ROLES_DN).getAttributeValue("equivalentToMe"));
                // Replaying the saved file leaves the table's earlier values as they were:
                // protocol still tls and guest password still newguest.
                assertEquals("tls", IsmConfigDatabaseStorageTest.row(CEF + "protocol"));
                assertEquals("newguest", decipher(IsmConfigDatabaseStorageTest.row(GUEST_PWD)));
            } finally {
                // Runs even when an assert fails, so the table ends empty.
                clear(db);
            }
        }
    }
}
