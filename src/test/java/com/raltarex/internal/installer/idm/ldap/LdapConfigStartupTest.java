/*
 * Tests configupdate start-up in this JVM, either through StartupTestSupport.runAsMain or by
 * building RunStateImpl and LdapConfig directly. Each test gets fresh conf, install and tmp
 * folders, a WAR, and a silent file holding one value: session timeout 45. java.io.tmpdir points
 * at the test's own folder so that leftover temporary files can be counted. Runs with -install
 * start from the bundled defaults, while runs without it need an existing local file.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Start-up of configupdate: usage, option parsing, -install from the bundled defaults, -silent. */
public class LdapConfigStartupTest {
    private static final String HOST = "DirectoryService/realms/jndi/params/AUTHORITY";
    private static final String TIMEOUT = "com.raltarex.idm.session-timeout";

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private File conf;
    private File install;
    private File war;
    private File values;

    @Before
    public void setUp() throws Exception {
        conf = tmp.newFolder("conf");
        install = tmp.newFolder("install");
        System.setProperty("extend.local.config.dir", conf.getPath());
        System.setProperty("java.io.tmpdir", tmp.newFolder("tmp").getPath());
        war = StartupTestSupport.war(tmp.newFile("IDMProv.war"));
        values = StartupTestSupport.properties(tmp.newFile("values.properties"), TIMEOUT, "45");
    }

    private File ismFile() {
        return new File(conf, "ism-configuration.properties");
    }

    @Test
    public void helpPrintsTheUsageAndEveryOption() {
        // System.out is swapped for a buffer to capture the usage, and it is restored in finally
        // even when main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            LdapConfig.main(new String[] {"-help"});
        } finally {
            System.setOut(out);
        }
        String usage = buf.toString();
        assertTrue(usage, usage.contains("Usage: configupdate.sh [options]"));
        for (String name : RunStateImpl.getOptionNames()) {
            // Each name must be followed by a space or a newline, so that a name which begins a
            // longer option name is not matched only inside the longer one.
            assertTrue(name, usage.contains("--" + name + " ") || usage.contains("--" + name + "\n"));
        }
    }

    @Test
    public void installWritesANewConfigurationFromTheBundledDefaults() throws Exception {
        // No local file exists beforehand, so -install with a silent file must create the
        // configuration.
        StartupTestSupport.runAsMain("-install", "-silent", values.getPath(), "-file", war.getPath());

        Properties p = StartupTestSupport.load(ismFile());
        // Host, secure port and the secure-admin flag come from the bundled defaults, and the
        // timeout comes from the silent file.
        assertEquals("localhost", p.getProperty(HOST));
        assertEquals("636", p.getProperty("DirectoryService/realms/jndi/params/SECURE_PORT"));
        assertEquals("true", p.getProperty("DirectoryService/realms/jndi/params/MANDATORY_SECURE_ADMIN_CONNECTION"));
        assertEquals("45", p.getProperty(TIMEOUT));
        assertTrue(p.getProperty("com.raltarex.idm.osp.oauth.issuer").endsWith("/osp/a/idm/auth/oauth2"));
        // the placeholder became the configuration, and an install writes no silent file
        assertEquals(0, new File(System.getProperty("java.io.tmpdir")).list().length);
        // The install folder stays empty, so no configupdate.properties was written.
        assertEquals(0, install.list().length);
        assertTrue(UserAppAdapter.isUserAppInstalled());
    }

    @Test
    public void installOverAnExistingConfigurationAddsOnlyTheMissingDefaults() throws Exception {
        // An existing host and an unknown key must survive -install, while PLAIN_PORT, absent
        // here, is filled in from the defaults.
        Files.write(ismFile().toPath(), (HOST + "=ldap.example.test\ncom.example.keep=k\n").getBytes(StandardCharsets.ISO_8859_1));
        StartupTestSupport.runAsMain("-install", "-silent", values.getPath(), "-file", war.getPath());

        Properties p = StartupTestSupport.load(ismFile());
        assertEquals("ldap.example.test", p.getProperty(HOST));
        assertEquals("k", p.getProperty("com.example.keep"));
        assertEquals("389", p.getProperty("DirectoryService/realms/jndi/params/PLAIN_PORT"));
        assertEquals("45", p.getProperty(TIMEOUT));
    }

    @Test
    public void cancelledInstallLeavesNoConfigurationBehind() throws Exception {
        // Cancelling an install must remove the configuration it created and leave no temporary
        // file.
        RunStateImpl rs = new RunStateImpl(new String[] {"-install"}, null, Locale.ENGLISH);
        new LdapConfig(rs).commit(LdapConfig.CommitOperation.CANCEL);
        assertFalse(ismFile().exists());
        assertEquals(0, new File(System.getProperty("java.io.tmpdir")).list().length);
        // without -install, an empty folder holds no configuration to edit
        try {
            // Without -install and with no local file, the constructor throws ConfigLoadException.
            new LdapConfig(new RunStateImpl(new String[0], null, Locale.ENGLISH));
            fail("no local configuration");
        } catch (ConfigLoadException expected) {
            assertEquals("No local configuration found.", expected.getMessage());
        }
    }

    @Test
    public void silentAppliesTheFileWithoutUiAndSkipsUnknownOptions() throws Exception {
        // The file holds timeout 20, so reading 45 afterwards proves the silent file was applied.
        Files.write(ismFile().toPath(), (HOST + "=localhost\n" + TIMEOUT + "=20\n").getBytes(StandardCharsets.ISO_8859_1));
        byte[] warBefore = Files.readAllBytes(war.toPath());
        // the value of an unknown option is skipped, so "install" is not read as the install option
        RunStateImpl rs = StartupTestSupport.runAsMain("-no-such-option", "install", "--silent-file=" + values.getPath(),
            "--user-app-war", war.getPath(), "installDir=" + install.getPath());

        assertFalse(rs.isInstall());
        assertEquals("45", StartupTestSupport.load(ismFile()).getProperty(TIMEOUT));
        assertEquals("45", StartupTestSupport.load(new File(install, "configupdate.properties")).getProperty(TIMEOUT));
        // The WAR's bytes stay as they were, since the silent file holds nothing but the timeout.
        assertArrayEquals(warBefore, Files.readAllBytes(war.toPath()));
    }

    @Test
    public void aBadOptionValueEndsTheRunWithAnError() {
        // Three values of the wrong kind plus a silent file that does not exist; each must make
        // RunStateImpl throw.
        for (String[] args : new String[][] {{"-edition", "foo"}, {"-use_console", "yes"}, {"-socket-read-timeout", "soon"},
            {"-silent", new File(conf, "missing.properties").getPath()}}) {
            try {
                new RunStateImpl(args, null, Locale.ENGLISH);
                fail(String.join(" ", args));
            } catch (IllegalArgumentException expected) {
                // The message starts with the option name without its dash: for -edition it starts
                // with edition.
                assertTrue(expected.getMessage(), expected.getMessage().startsWith(args[0].substring(1)));
            }
        }
        // Edition values match regardless of case, so Advanced gives ADVANCED.
        assertEquals(RunState.AppEdition.ADVANCED, new RunStateImpl(new String[] {"-edition", "Advanced"}, null, Locale.ENGLISH).getAppEdition());
    }
}
