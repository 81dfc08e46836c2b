/*
 * Tests how LdapConfig loads with the master keystore options. A keystore made by MasterKeyGen
 * encrypts values that are saved to the configuration file. A missing keystore is created on first
 * load, and a later load with another password fails with ConfigLoadException. A password read
 * from piped console input takes only its own line. All tests share one class-wide temporary
 * folder, whose conf directory is named in a system property before any test builds an LdapConfig.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltarex.internal.installer.idm.ldap.console.ConsoleUserQuestion;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.ism.obfuscate.server.util.MasterKeyGen;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Values encrypted under a master keystore given with -master_keystore (MasterKeysLoader). */
public class MasterKeysStorageTest {

    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * The configuration directory, created once for the class; the commit in the first test writes
     * the configuration file whose values are checked, and the absence of a default keystore file
     * is checked here.
     */
    private static File conf;

    @BeforeClass
    public static void setUpClass() throws Exception {
        conf = TMP.newFolder("conf");
        // The system property naming the local configuration directory, set in BeforeClass so it
        // is in place before every load below.
        System.setProperty("extend.local.config.dir", conf.getPath());
        // Seeds a one-property configuration file; ISO-8859-1 is the encoding Properties reads
        // from a byte stream.
        Files.write(new File(conf, "ism-configuration.properties").toPath(), "com.example.node=n1\n".getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Prepends -installDir and the folder root to the given options, so args is two longer; for
     * example, four master options give six args, copied from index 2 on.
     */
    private static LdapConfig load(String... masterOptions) throws Exception {
        String[] args = new String[masterOptions.length + 2];
        args[0] = "-installDir";
        args[1] = TMP.getRoot().getPath();
        System.arraycopy(masterOptions, 0, args, 2, masterOptions.length);
        return new LdapConfig(new RunStateImpl(args, null, Locale.ENGLISH));
    }

    @Test
    public void valuesAreEncryptedWithTheGeneratedMasterKey() throws Exception {
        File keystore = new File(TMP.getRoot(), "master.p12");
        // Writes a PKCS12 master keystore protected by the same password the load below passes.
        MasterKeyGen.main(new String[] {"-keystore", keystore.getPath(), "-storetype", "PKCS12", "-storepass", "masterpw"});
        LdapConfig lc = load("-master_keystore", keystore.getPath(), "-master_keystore_password", "masterpw");
        // ObscurityLevel.ENCRYPT asks for the value to be stored encrypted, which the assertions
        // below check on disk after SAVE.
        lc.getConfig().setValue("com.example.secret", "s3cret", ConfigurationType.NODE, IConfiguration.ObscurityLevel.ENCRYPT, false);
        lc.commit(LdapConfig.CommitOperation.SAVE);

        File file = UaConfigurationFactory.getConfigFile();
        Properties p = StartupTestSupport.load(file);
        // The raw property text must not hold the clear value, yet reading through
        // UaConfigurationFactory returns it, so the value round-trips through the master key.
        assertFalse(p.getProperty("com.example.secret").contains("s3cret"));
        assertEquals("s3cret", UaConfigurationFactory.getInstance(file.getPath()).getString("com.example.secret"));
        // the master key was used, not the default keystore of the configuration directory
        assertFalse(new File(conf, "ism-default-keys.p12").exists());
    }

    @Test
    public void aMissingKeystoreIsCreatedAndAWrongPasswordFailsTheLoad() throws Exception {
        File keystore = new File(TMP.getRoot(), "new/master.p12");
        // The parent directory "new" does not exist beforehand; after this load the keystore file
        // must exist.
        load("-master_keystore", keystore.getPath(), "-master_keystore_type", "PKCS12", "-master_keystore_password", "pw1");
        assertTrue(keystore.isFile());
        try {
            // Same keystore, different password: the load must throw ConfigLoadException, and
            // reaching fail means it did not.
            load("-master_keystore", keystore.getPath(), "-master_keystore_password", "pw2");
            fail("loaded a master keystore with a wrong password");
        } catch (ConfigLoadException expected) {
        }
    }

    /** Piped console answers: the password prompt takes its own line and leaves the next ones to the console. */
    @Test
    public void thePromptedPasswordLeavesTheFollowingAnswersToTheConsole() throws Exception {
        // System.in is replaced for this test and restored in finally, so later tests read the
        // real input even if an assertion fails.
        InputStream in = System.in;
        try {
            // No -master_keystore_password is given, so the first line answers the password
            // prompt; the second line must still be unread for the question below.
            System.setIn(new ByteArrayInputStream("masterpw\nnext answer\n".getBytes(StandardCharsets.UTF_8)));
            LdapConfig lc = load("-master_keystore", new File(TMP.getRoot(), "piped/master.p12").getPath(), "-use_console", "true");
            assertEquals("next answer", new ConsoleUserQuestion(lc.getRunState()).question(UserQuestion.Type.INPUT, "Next?", null));
        } finally {
            System.setIn(in);
        }
    }
}
