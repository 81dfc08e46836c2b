package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.raltarex.ism.obfuscate.CryptoUtils;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A silent file (-silent FILE) applied to the configuration and saved, as LdapConfig.main does. */
public class LdapConfigSilentStorageTest {

    private static final String SECRET = "com.raltarex.idm.osp.naaf.endpoint-secret";

    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    @Test
    public void silentValuesAreDecryptedAppliedAndSaved() throws Exception {
        File conf = TMP.newFolder("conf");
        System.setProperty("extend.local.config.dir", conf.getPath());
        File file = new File(conf, "ism-configuration.properties");
        Files.write(file.toPath(), "com.example.node=n1\n".getBytes(StandardCharsets.ISO_8859_1));
        Properties values = new Properties();
        values.setProperty(SECRET, CryptoUtils.encipher("topsecret".getBytes(StandardCharsets.UTF_8)));
        values.setProperty("com.raltarex.idm.osp.naaf.endpoint-id", "ep1");
        File silent = TMP.newFile("values.properties");
        try (OutputStream out = new FileOutputStream(silent)) {
            values.store(out, null);
        }

        RunStateImpl rs = new RunStateImpl(new String[] {"-silent", silent.getPath(), "-installDir", TMP.getRoot().getPath()},
                null, Locale.ENGLISH);
        LdapConfig lc = new LdapConfig(rs, LdapConfig.readSilent(rs.getSilentFile()));
        lc.commit(LdapConfig.CommitOperation.SAVE);

        assertEquals("topsecret", lc.getConfig().getValue(SECRET));
        assertEquals("topsecret", UaConfigurationFactory.getInstance(file.getPath()).getString(SECRET));
        assertEquals("ep1", StartupTestSupport.load(file).getProperty("com.raltarex.idm.osp.naaf.endpoint-id"));
        // the saved silent file of the install directory holds the secret encrypted again
        String saved = StartupTestSupport.load(new File(TMP.getRoot(), "configupdate.properties")).getProperty(SECRET);
        assertNotEquals("topsecret", saved);
        assertEquals("topsecret", new String(CryptoUtils.decipher(saved), StandardCharsets.UTF_8));
    }
}
