/*
 * Checks that LdapConfig reads the local properties file from the folder named by
 * extend.local.config.dir, applies edits made through getConfig, writes them back on SAVE and
 * leaves the bytes untouched on CANCEL. setUpClass fixes the folder once for the class. setUp
 * rewrites the file with two keys and resets UaConfigurationFactory before every test. load builds
 * a fresh LdapConfig over a run state whose only option is the install folder.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The local ism-configuration.properties loaded, edited and committed through LdapConfig. */
public class IsmConfigStorageTest {

    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static File conf;
    private static File file;

    @BeforeClass
    public static void setUpClass() throws Exception {
        conf = TMP.newFolder("conf");
        file = new File(conf, "ism-configuration.properties");
        // Set before any LdapConfig is built, so that each load finds the file setUp writes here.
        System.setProperty("extend.local.config.dir", conf.getPath());
    }

    @Before
    public void setUp() throws Exception {
        // Rewritten before every test so that one test's SAVE cannot feed the next; ISO-8859-1 is
        // the encoding Properties.load uses for byte streams.
        Files.write(file.toPath(), "com.example.node=n1\ncom.example.old=o1\n".getBytes(StandardCharsets.ISO_8859_1));
        // Reset after the rewrite, so that no configuration read earlier is served in place of the
        // new file.
        UaConfigurationFactory.reinitialize();
    }

    private static LdapConfig load() throws Exception {
        RunStateImpl rs = new RunStateImpl(new String[] {"-installDir", TMP.getRoot().getPath()}, null, Locale.ENGLISH);
        return new LdapConfig(rs);
    }

    @Test
    public void valuesChangedInBothScopesAreSavedToTheFile() throws Exception {
        LdapConfig lc = load();
        assertEquals("n1", lc.getConfig().getValue("com.example.node"));
        lc.getConfig().setValue("com.example.node", "n2", ConfigurationType.NODE);
        lc.getConfig().setValue("com.example.global", "g1", ConfigurationType.GLOBAL);
        // ENCRYPT stores enciphered text plus a sibling key ending in ._attr_obscurity, and
        // reading back through the factory yields the clear value again.
        lc.getConfig().setValue("com.example.secret", "s3cret", ConfigurationType.GLOBAL, IConfiguration.ObscurityLevel.ENCRYPT, false);
        // A null value with a null scope removes the key from the saved file.
        lc.getConfig().setValue("com.example.old", null, null);
        lc.commit(LdapConfig.CommitOperation.SAVE);

        Properties p = StartupTestSupport.load(file);
        assertEquals("n2", p.getProperty("com.example.node"));
        // without a database the file is the only store, so GLOBAL values land there too
        assertEquals("g1", p.getProperty("com.example.global"));
        assertFalse(p.getProperty("com.example.secret").contains("s3cret"));
        assertEquals("ENCRYPT", p.getProperty("com.example.secret._attr_obscurity"));
        assertNull(p.getProperty("com.example.old"));
        assertEquals("s3cret", UaConfigurationFactory.getInstance(file.getPath()).getString("com.example.secret"));
    }

    @Test
    public void cancelLeavesTheFileAsItWas() throws Exception {
        byte[] before = Files.readAllBytes(file.toPath());
        LdapConfig lc = load();
        lc.getConfig().setValue("com.example.node", "changed", ConfigurationType.NODE);
        lc.commit(LdapConfig.CommitOperation.CANCEL);
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));
    }
}
