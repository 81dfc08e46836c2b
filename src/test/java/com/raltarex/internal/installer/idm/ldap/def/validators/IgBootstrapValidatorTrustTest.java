/*
 * Checks that validating the three bootstrap admin properties with IgBootstrapValidator, in page
 * order, edits a CSV file of records holding name, hash, first name and surname. Each test gets
 * fresh definitions from defs(), which also points extend.local.config.dir at the class temporary
 * folder, and validate() runs path, name and password against an empty PropertiesConfigImpl,
 * turning the first PropertyValueException into "key: message". Expected contents are built with
 * sha512() and compared through read(), so the tests can assert the exact file text after each
 * run.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The IG bootstrap admin file kept in step with the bootstrap admin properties of auth-defs.xml. */
public class IgBootstrapValidatorTrustTest {
    /**
     * Holds the CSV files of every test and the config directory that defs() points at.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * The same validator class is bound to all three attributes; only the password allows an empty
     * value, and the list keeps the order given.
     */
    private static List<ConfigPropertyDefinition> defs() throws Exception {
        System.setProperty("extend.local.config.dir", TMP.getRoot().getPath());
        String v = " validator='com.raltarex.internal.installer.idm.ldap.def.validators.IgBootstrapValidator'/>";
        return TrustTestSupport.definitions(new RunStateImpl(new String[0], null, Locale.ENGLISH), null,
            "<attribute key='com.raltarex.idm.osp.fileauthsrc.path'" + v
            + "<attribute key='com.raltarex.iac.bootstrapadmin'" + v
            + "<attribute key='com.raltarex.iac.edit.bootstrapadmin.password' type='password' required='allow-empty'" + v);
    }

    /** Path, name and password validated in page order; the first failure, else null. */
    private static String validate(List<ConfigPropertyDefinition> defs, String... values) {
        // The loop ends at the first throw, so values after a failing one are not validated.
        try {
            for (int i = 0; i < values.length; i++) {
                // Each value gets its own new empty config.
                defs.get(i).validateValue(new PropertiesConfigImpl(null), values[i]);
            }
            return null;
        } catch (PropertyValueException e) {
            // Prefixed with the failing attribute's key so a test can tell which field refused.
            return e.getAttr().getKey() + ": " + e.getMessage();
        }
    }

    private static String sha512(String password) throws Exception {
        // Base64 of the 64-byte SHA-512 digest of the UTF-8 password, always 88 characters; e.g.
        // the hash expected for S3cret! below.
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-512").digest(password.getBytes(StandardCharsets.UTF_8)));
    }

    private static String read(File file) throws Exception {
        // Turns CRLF into LF so the comparisons hold whatever line separator the file is written
        // with.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("\r\n", "\n");
    }

    @Test
    public void firstRecordIsRewrittenWithTheSha512Hash() throws Exception {
        List<ConfigPropertyDefinition> defs = defs();
        File file = TMP.newFile("bootstrap.csv");
        // Two records; only the first has the name validated below.
        Files.write(file.toPath(), "bootadmin,oldhash,Jane,Doe\nsecond,h2,A,B\n".getBytes(StandardCharsets.UTF_8));
        assertNull(validate(defs, file.getPath(), "bootadmin", "S3cret!"));
        // Only the hash field of the first record changes; its names and the second record stay as
        // they were.
        String rewritten = "bootadmin," + sha512("S3cret!") + ",Jane,Doe\nsecond,h2,A,B\n";
        assertEquals(rewritten, read(file));
        // an empty password keeps the matching record; a new name needs a password
        assertNull(validate(defs, file.getPath(), "bootadmin", ""));
        assertEquals(rewritten, read(file));
        // No record is named other, so the empty password is refused on the password field.
        assertEquals("com.raltarex.iac.edit.bootstrapadmin.password: Password cannot be empty.",
            validate(defs, file.getPath(), "other", ""));
    }

    @Test
    public void emptySurnameIsFoundWithoutPassword() throws Exception {
        File file = TMP.newFile("nosurname.csv");
        // The record ends with an empty surname field.
        Files.write(file.toPath(), ("bootadmin," + sha512("pw") + ",Jane,\n").getBytes(StandardCharsets.UTF_8));
        // Though name and hash match, an empty password is refused for this record.
        assertEquals("com.raltarex.iac.edit.bootstrapadmin.password: Password cannot be empty.",
            validate(defs(), file.getPath(), "bootadmin", ""));
        assertNull(validate(defs(), file.getPath(), "bootadmin", "pw"));
        // With a password the record is rewritten and the empty surname becomes Admin.
        assertEquals("bootadmin," + sha512("pw") + ",Jane,Admin\n", read(file));
    }

    @Test
    public void missingFileIsCreatedWithDefaultNames() throws Exception {
        // Neither the file nor its parent directories exist yet.
        File file = new File(TMP.getRoot(), "new/dir/bootstrap.csv");
        assertNull(validate(defs(), file.getPath(), "bootadmin", "pw"));
        // The new record gets first name Bootstrap and surname Admin.
        assertEquals("bootadmin," + sha512("pw") + ",Bootstrap,Admin\n", read(file));
        // An empty path fails with a message ending in "cannot be empty.".
        assertTrue(validate(defs(), "", "bootadmin", "pw").endsWith("cannot be empty."));
    }
}
