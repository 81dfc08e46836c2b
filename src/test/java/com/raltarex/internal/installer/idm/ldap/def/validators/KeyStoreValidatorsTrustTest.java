/*
 * Runs four validator classes over real key stores built once in keyStores(): osp.p12, a PKCS12
 * store with key pair osp beside a certificate entry ca, and sig.jks, a JKS store whose key
 * password differs from its store password. defs() turns compact "key|type|required" strings into
 * attribute XML bound to one validator, and validate() feeds a list of values to those definitions
 * in order through one PropertiesConfigImpl, returning the first PropertyValueException. A value
 * list shorter than the definitions stops early, and the one-file test shows a wrong alias can
 * pass until the last related value is given. assertError then checks which field failed and how
 * its message ends.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The private-key and truststore validators on real key stores, wired to their properties as auth-defs.xml and ua-defs.xml wire them. */
public class KeyStoreValidatorsTrustTest {
    /**
     * Holds the config directory and every key store the tests build or create.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * Package prefix that defs() puts before the simple validator name.
     */
    private static final String V = "com.raltarex.internal.installer.idm.ldap.def.validators.";
    private static final String OSP = "com.raltarex.idm.osp.";
    /**
     * Options written inside each combo attribute; the tests pass PKCS12 or other as the type.
     */
    private static final String TYPES = "<values><value key='keystore.type.pkcs12'>PKCS12</value>"
        + "<value key='keystore.type.jks'>JKS</value><value key='keystore.type.other'>other</value></values>";

    private static RunStateImpl rs;
    /**
     * PKCS12 store with key pair osp and certificate entry ca, store and key password storepw.
     */
    private static File osp;
    /**
     * JKS store with key alias sig, store password sigstore and key password sigkey.
     */
    private static File sig;

    @BeforeClass
    public static void keyStores() throws Exception {
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        rs = new RunStateImpl(new String[0], null, Locale.ENGLISH);
        osp = TrustTestSupport.keyPair(new File(TMP.getRoot(), "osp.p12"), "PKCS12", "storepw", "storepw", "osp", "osp");
        // a certificate entry beside the key pair
        KeyStore ks = TrustTestSupport.load(osp, "PKCS12", "storepw");
        // Same certificate as osp but with no private key, so ca is refused as a key alias.
        ks.setCertificateEntry("ca", ks.getCertificate("osp"));
        // Stored back so the file the validators open holds both entries.
        try (OutputStream out = new FileOutputStream(osp)) {
            ks.store(out, "storepw".toCharArray());
        }
        sig = TrustTestSupport.keyPair(new File(TMP.getRoot(), "sig.jks"), "JKS", "sigstore", "sigkey", "sig", "mail");
    }

    /** Definitions of the given keys ("key[|type[|required]]") with the validator, as the definition files declare them. */
    private static List<ConfigPropertyDefinition> defs(String validator, String... keys) throws Exception {
        StringBuilder xml = new StringBuilder();
        for (String k : keys) {
            String[] kt = k.split("\\|");
            String type = kt.length > 1 ? kt[1] : "text";
            xml.append("<attribute key='").append(kt[0]).append("' type='").append(type).append("' required='")
                .append(kt.length > 2 ? kt[2] : "allow-empty").append("' validator='")
                .append(V).append(validator).append("'>").append(type.equals("combo") ? TYPES : "").append("</attribute>");
        }
        // No certificate callback is passed for these validators.
        return TrustTestSupport.definitions(rs, null, xml.toString());
    }

    /** Validates the values in definition order, as the pages save them; the first failure, else null. */
    private static PropertyValueException validate(List<ConfigPropertyDefinition> defs, String... values) {
        // One config is shared by all the values of a call.
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        for (int i = 0; i < values.length; i++) {
            try {
                defs.get(i).validateValue(config, values[i]);
            } catch (PropertyValueException e) {
                // Stops at the first failure; later values are not validated.
                return e;
            }
        }
        return null;
    }

    private static void assertError(PropertyValueException e, String key, String message) {
        assertEquals(key, e.getAttr().getKey());
        // Only the end of the message is compared, so any label before it is ignored; the full
        // message is the failure text.
        assertTrue(e.getMessage(), e.getMessage().endsWith(message));
    }

    @Test
    public void privateKeyAliasAndPasswordsAreCheckedInTheKeyStore() throws Exception {
        // Five fields: file, type, store password, key alias and key password.
        List<ConfigPropertyDefinition> legacy = defs("OspLegacyPrivateKeyValidator",
            OSP + "oauth-keystore.file|file",
            OSP + "oauth-keystore.edit.type|combo",
            OSP + "oauth-keystore.pwd|password",
            OSP + "oauth-key-alias",
            OSP + "oauth-key.pwd|password");
        String path = osp.getPath();
        // All right: storepw opens both the store and the osp key.
        assertNull(validate(legacy, path, "PKCS12", "storepw", "osp", "storepw"));
        // ca is a certificate entry, so it is refused on the alias field.
        assertError(validate(legacy, path, "PKCS12", "storepw", "ca", "storepw"), OSP + "oauth-key-alias",
            "is not a key alias in the keystore.");
        // A wrong key password is refused on the key password field.
        assertError(validate(legacy, path, "PKCS12", "storepw", "osp", "wrong"), OSP + "oauth-key.pwd", "is invalid.");
        // A wrong store password is refused on the store password field, though alias and key
        // password are right.
        assertError(validate(legacy, path, "PKCS12", "wrong", "osp", "storepw"), OSP + "oauth-keystore.pwd", "is invalid.");
    }

    /** One file with three key pairs: checked once every alias and password is known, each alias on its own. */
    @Test
    public void oneFileKeyStoreIsCheckedOnceEveryKeyIsGiven() throws Exception {
        // Nine fields: file, type and store password, then an alias and a password for each of the
        // signing, encrypting and tls keys.
        List<ConfigPropertyDefinition> oneFile = defs("OspOneFilePrivateKeyValidator",
            OSP + "oauth-keystore.file|file",
            OSP + "oauth-keystore.edit.type|combo",
            OSP + "oauth-keystore.pwd|password",
            OSP + "oauth-signing-key-alias",
            OSP + "oauth-signing-key.pwd|password",
            OSP + "oauth-encrypting-key-alias",
            OSP + "oauth-encrypting-key.pwd|password",
            OSP + "oauth-tls-key-alias",
            OSP + "oauth-tls-key.pwd|password");
        String path = osp.getPath();
        // All three keys use osp and storepw.
        assertNull(validate(oneFile, path, "PKCS12", "storepw", "osp", "storepw", "osp", "storepw", "osp", "storepw"));
        // a wrong alias of the second key is only found once the third key's password is given
        assertNull(validate(oneFile, path, "PKCS12", "storepw", "osp", "storepw", "ca", "storepw", "osp"));
        // With the ninth value the error lands on the encrypting alias, not on the tls password
        // being validated.
        assertError(validate(oneFile, path, "PKCS12", "storepw", "osp", "storepw", "ca", "storepw", "osp", "storepw"),
            OSP + "oauth-encrypting-key-alias", "is not a key alias in the keystore.");
    }

    /** The email signature store has no type setting (JKS) and a key password of its own. */
    @Test
    public void emailSignatureKeyIsReadFromAJksStore() throws Exception {
        // Four fields and no type field: path, store password, alias and key password.
        List<ConfigPropertyDefinition> email = defs("EmailSignaturePrivateKeyValidator",
            "com.syrorio.fw.security.sigcert.privatestore.path|file",
            "com.syrorio.fw.security.sigcert.privatestore.pass|password",
            "com.syrorio.fw.security.sigcert.privatekey.alias",
            "com.syrorio.fw.security.sigcert.privatekey.pass|password");
        // The store opens with sigstore and key sig with sigkey.
        assertNull(validate(email, sig.getPath(), "sigstore", "sig", "sigkey"));
        // The store password given as key password is refused on the key password field.
        assertError(validate(email, sig.getPath(), "sigstore", "sig", "sigstore"),
            "com.syrorio.fw.security.sigcert.privatekey.pass", "is invalid.");
        // A wrong store password is refused on the store password field.
        assertError(validate(email, sig.getPath(), "wrong", "sig", "sigkey"),
            "com.syrorio.fw.security.sigcert.privatestore.pass", "is invalid.");
    }

    /** A missing truststore is created empty; an existing one must open with the password and type given. */
    @Test
    public void appTruststoreIsCreatedWhenMissingAndOpenedWhenPresent() throws Exception {
        // The file field has required false; the fourth field names the key store type used when
        // the combo is other.
        List<ConfigPropertyDefinition> trust = defs("AppTruststoreValidator",
            OSP + "ssl-keystore.file|file|false",
            OSP + "ssl-keystore.edit.type|combo",
            OSP + "ssl-keystore.pwd|password",
            OSP + "ssl-keystore.edit.type.other");
        File file = new File(TMP.getRoot(), "trust.p12");
        // The file does not exist yet and validation passes.
        assertNull(validate(trust, file.getPath(), "PKCS12", "trustpw"));
        // The store now on disk has no entries.
        assertFalse(TrustTestSupport.load(file, "PKCS12", "trustpw").aliases().hasMoreElements());
        // A second run opens the existing store and passes.
        assertNull(validate(trust, file.getPath(), "PKCS12", "trustpw"));
        // A wrong password is refused on the password field.
        assertError(validate(trust, file.getPath(), "PKCS12", "wrong"), OSP + "ssl-keystore.pwd", "is invalid.");
        // With other and NOSUCHTYPE the type field fails, and its message carries the
        // KeyStoreException the JDK gives for an unknown type.
        assertError(validate(trust, file.getPath(), "other", "trustpw", "NOSUCHTYPE"), OSP + "ssl-keystore.edit.type.other",
            "could not be loaded: java.security.KeyStoreException: NOSUCHTYPE not found");
    }
}
