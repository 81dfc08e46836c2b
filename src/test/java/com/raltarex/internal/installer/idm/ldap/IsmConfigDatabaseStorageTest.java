/*
 * Tests LdapConfig with a PostgreSQL database, given on the command line, as the store for GLOBAL
 * values, against a configupdate database on the local host. Each test starts from a fresh folder
 * holding a one-line ism-configuration.properties, and setUp records the table's keys beforehand.
 * tearDown deletes any key not in that set, so rows present before the test stay. load() builds
 * LdapConfig from the database options plus any extra arguments. row() reads a single value
 * straight from the table to compare with what the save wrote.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.ism.obfuscate.CryptoUtils;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The ism_configuration table of PostgreSQL as the GLOBAL store (-dbDriver/-dbUrl/-dbUser/-dbPassword). */
public class IsmConfigDatabaseStorageTest {

    static final String URL = "jdbc:postgresql://127.0.0.1:5432/configupdate";

    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private File file;
    private Set<String> keysBefore;

    @Before
    public void setUp() throws Exception {
        File conf = TMP.newFolder();
        System.setProperty("extend.local.config.dir", conf.getPath());
        file = new File(conf, "ism-configuration.properties");
        // Written in ISO-8859-1, the encoding java.util.Properties uses for its files.
        Files.write(file.toPath(), "com.example.node=n1\n".getBytes(StandardCharsets.ISO_8859_1));
        // Taken before the test writes anything, for tearDown to compare against.
        keysBefore = keys();
        UaConfigurationFactory.reinitialize();
    }

    /** Removes the rows this test added. */
    @After
    public void tearDown() throws Exception {
        // Keys are compared by name only, so a row that existed before keeps any value the test
        // wrote into it.
        try (Connection c = connect(); PreparedStatement del = c.prepareStatement("DELETE FROM ism_configuration WHERE cfg_key = ?")) {
            for (String key : keys()) {
                if (!keysBefore.contains(key)) {
                    del.setString(1, key);
                    del.executeUpdate();
                }
            }
        }
    }

    static Connection connect() throws Exception {
        return DriverManager.getConnection(URL, "configupdate", "configupdate");
    }

    private static Set<String> keys() throws Exception {
        Set<String> keys = new HashSet<>();
        try (Connection c = connect(); ResultSet rs = c.createStatement().executeQuery("SELECT cfg_key FROM ism_configuration")) {
            while (rs.next()) {
                keys.add(rs.getString(1));
            }
        }
        return keys;
    }

    static String row(String key) throws Exception {
        try (Connection c = connect(); PreparedStatement q = c.prepareStatement("SELECT cfg_value FROM ism_configuration WHERE cfg_key = ?")) {
            q.setString(1, key);
            try (ResultSet rs = q.executeQuery()) {
                // null when no row has the key.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    private LdapConfig load(String dbPassword, String... more) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList("-installDir", TMP.getRoot().getPath(),
                "-dbDriver", "org.postgresql.Driver", "-dbUrl", URL, "-dbUser", "configupdate", "-dbPassword=" + dbPassword));
        args.addAll(Arrays.asList(more));
        return new LdapConfig(new RunStateImpl(args.toArray(new String[0]), null, Locale.ENGLISH));
    }

    @Test
    public void globalValuesGoToTheTableAndNodeValuesToTheFile() throws Exception {
        LdapConfig lc = load("configupdate");
        lc.getConfig().setValue("com.example.db.node", "n2", ConfigurationType.NODE);
        lc.getConfig().setValue("com.example.db.global", "g1", ConfigurationType.GLOBAL);
        // ENCRYPT stores the value enciphered and adds a companion row with the _attr_obscurity
        // suffix, as the assertions below read them.
        lc.getConfig().setValue("com.example.db.secret", "s3cret", ConfigurationType.GLOBAL, IConfiguration.ObscurityLevel.ENCRYPT, false);
        lc.commit(LdapConfig.CommitOperation.SAVE);

        Properties p = StartupTestSupport.load(file);
        assertEquals("n2", p.getProperty("com.example.db.node"));
        // NODE values go only to the file and GLOBAL values only to the table.
        assertNull(p.getProperty("com.example.db.global"));
        assertNull(row("com.example.db.node"));
        assertEquals("g1", row("com.example.db.global"));
        assertEquals("ENCRYPT", row("com.example.db.secret._attr_obscurity"));
        assertEquals("s3cret", new String(CryptoUtils.decipher(row("com.example.db.secret")), StandardCharsets.UTF_8));
        // a new load reads the GLOBAL values back from the table
        assertEquals("s3cret", load("configupdate").getConfig().getValue("com.example.db.secret"));
    }

    /** The directory host, saved as its page definition says, stays in the file where the next run looks for the User App. */
    @Test
    public void aSavedDirectoryHostStaysInTheFileSoTheNextRunSeesTheUserApp() throws Exception {
        String host = "DirectoryService/realms/jndi/params/AUTHORITY";
        Files.write(file.toPath(), (host + "=ldap.example.test\n").getBytes(StandardCharsets.ISO_8859_1));
        // -file names a WAR made by StartupTestSupport, and the host key was written to the file
        // first.
        LdapConfig lc = load("configupdate", "-file", StartupTestSupport.war(TMP.newFile()).getPath());
        Properties edit = new Properties();
        edit.setProperty(host, "ldap2.example.test");
        lc.config(edit);
        lc.commit(LdapConfig.CommitOperation.SAVE);

        assertEquals("ldap2.example.test", StartupTestSupport.load(file).getProperty(host));
        UaConfigurationFactory.reinitialize();
        // After reinitialize, the check for the User App succeeds from the saved file, which still
        // holds the directory host key.
        assertTrue(UserAppAdapter.isUserAppInstalled());
    }

    @Test
    public void anEncipheredPasswordIsAcceptedAndAWrongOneFailsTheLoad() throws Exception {
        // A password enciphered with CryptoUtils loads like the plain one.
        load(CryptoUtils.encipher("configupdate".getBytes(StandardCharsets.UTF_8)));
        try {
            // A wrong password makes the LdapConfig constructor throw ConfigLoadException.
            load("wrong");
            fail("loaded with a wrong database password");
        } catch (ConfigLoadException expected) {
        }
    }
}
