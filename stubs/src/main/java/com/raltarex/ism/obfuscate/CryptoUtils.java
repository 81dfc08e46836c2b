// Stand-in for the outside library com.raltarex.ism.obfuscate: only the members this project calls, written from its callers.
package com.raltarex.ism.obfuscate;

import com.raltarex.ism.obfuscate.server.util.MasterKeyGen;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM encryption of configuration values. The key is the first secret key of a keystore: the
 * master keystore set by setEncryptionKeys, else a default keystore that is created on first use in
 * the local configuration directory. An enciphered value is Base64 of IV (12 bytes) + ciphertext + tag.
 */
public final class CryptoUtils {

    private static final String DEFAULT_KEYSTORE = "ism-default-keys.p12";
    private static final String DEFAULT_TYPE = "PKCS12";
    private static final char[] DEFAULT_PASSWORD = "ism-default-keystore".toCharArray();
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static SecretKey g_key;

    private CryptoUtils() {
    }

    /** Switches to the secret key stored under alias (null: the first one) in the given keystore. */
    public static void setEncryptionKeys(String keystore, String type, char[] password, String alias)
            throws IOException, GeneralSecurityException {
        SecretKey key = loadKey(new File(keystore), type, password, alias);
        synchronized (CryptoUtils.class) {
            g_key = key;
        }
    }

    private static SecretKey loadKey(File file, String type, char[] password, String alias)
            throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance(type);
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, password);
        }
        for (String candidate : Collections.list(store.aliases())) {
            if (alias == null && store.entryInstanceOf(candidate, KeyStore.SecretKeyEntry.class)) alias = candidate;
        }
        Key key = (alias == null) ? null : store.getKey(alias, password);
        if (!(key instanceof SecretKey)) throw new KeyStoreException("No secret key in " + file);
        return (SecretKey) key;
    }

    private static synchronized SecretKey key() {
        if (g_key == null) {
            File file = new File(UaConfigurationFactory.getLocalConfigDir(), DEFAULT_KEYSTORE);
            try {
                if (!file.exists()) {
                    MasterKeyGen.main(new String[] { "-keystore", file.getPath(), "-storetype", DEFAULT_TYPE,
                            "-storepass", new String(DEFAULT_PASSWORD) });
                }
                g_key = loadKey(file, DEFAULT_TYPE, DEFAULT_PASSWORD, null);
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException("Unable to get the encryption key from " + file, e);
            }
        }
        return g_key;
    }

    public static String encipher(byte[] clear) {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(clear);
            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Unable to encipher", e);
        }
    }

    /**
     * @throws IllegalArgumentException the value is not an enciphered value
     * @throws IllegalStateException the value does not open with the current key
     */
    public static byte[] decipher(String value) {
        byte[] data = Base64.getDecoder().decode(value.trim());
        if (data.length < IV_LENGTH + TAG_BITS / 8) throw new IllegalArgumentException("Not an enciphered value");
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Unable to decipher", e);
        }
    }

    /** Overwrites sensitive bytes with zeros. */
    public static void secureClear(byte[] data) {
        if (data != null) Arrays.fill(data, (byte) 0);
    }
}
