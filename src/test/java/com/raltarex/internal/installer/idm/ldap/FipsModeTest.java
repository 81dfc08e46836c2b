/*
 * Starts LdapConfig.main in a separate java process in FIPS mode, silently saving
 * values.properties into the ism configuration under TMP, and checks the exit code and output.
 * run() builds the command line from this JVM's java binary and class path, and sets the
 * configuration, temp and home folders to TMP. It returns the exit code, a tab and the merged
 * output. The test calls it first without and then with a java.security override.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** -for_fips: LdapConfig.main in a JVM of its own, as configupdate.sh starts it, with and without the BCFKS provider. */
public class FipsModeTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * The line the child process prints when FIPS mode is asked for without BCFKS; the test looks
     * for it in the merged output.
     */
    private static final String NO_BCFKS = "Error: FIPS mode is specified but the BCFKS keystore type is not available.";

    /** Runs a silent save in FIPS mode; returns the exit code and, after a tab, the output. */
    private static String run(String... jvmOptions) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Dextend.local.config.dir=" + new File(TMP.getRoot(), "conf"), "-Djava.io.tmpdir=" + TMP.getRoot(),
            "-Duser.home=" + TMP.getRoot(), "-Djava.awt.headless=true"));
        // Extra JVM options go before -cp and the main class name, so they reach the JVM and not
        // LdapConfig's arguments.
        cmd.addAll(Arrays.asList(jvmOptions));
        cmd.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), LdapConfig.class.getName(), "-for_fips", "true",
            "-silent", new File(TMP.getRoot(), "values.properties").getPath(), "-installDir", TMP.getRoot().getPath()));
        // Standard error is merged into standard output so a single read gets everything; reading
        // to end of stream before waitFor keeps the child from stalling on a full pipe.
        Process p = new ProcessBuilder(cmd).directory(TMP.getRoot()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Fails, showing the output so far, if the process has not ended within 120 seconds.
        assertTrue(out, p.waitFor(120, TimeUnit.SECONDS));
        return p.exitValue() + "\t" + out;
    }

    @Test
    public void fipsModeNeedsTheBcfksKeystoreType() throws Exception {
        ContainerTestSupport.write(new File(TMP.getRoot(), "conf/ism-configuration.properties"), "com.example.key=v\n");
        ContainerTestSupport.write(new File(TMP.getRoot(), "values.properties"), "com.example.key=w\n");

        String without = run();
        assertTrue(without, without.startsWith("1\t") && without.contains(NO_BCFKS));
        // A failing run leaves no configupdate.properties in TMP, which is the child's working
        // directory.
        assertFalse(new File(TMP.getRoot(), "configupdate.properties").exists());

        // what configupdate.sh adds when an argument names for_fips
        String with = run("-Djava.security.properties=" + new File("fips.java.security").getAbsolutePath());
        // With the override the run exits 0 without the error, and the value w from
        // values.properties replaces v in the configuration file.
        assertTrue(with, with.startsWith("0\t") && !with.contains(NO_BCFKS));
        assertEquals("w", StartupTestSupport.load(new File(TMP.getRoot(), "conf/ism-configuration.properties"))
            .getProperty("com.example.key"));
    }
}
