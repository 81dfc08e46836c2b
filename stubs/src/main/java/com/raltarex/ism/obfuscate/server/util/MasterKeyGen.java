// Stand-in for the outside library com.raltarex.ism.obfuscate.server.util: only the members this project calls, written from its callers.
package com.raltarex.ism.obfuscate.server.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * Creates a keystore holding a new AES-256 master key.
 * Usage: MasterKeyGen -keystore FILE [-storetype TYPE (PKCS12)] -storepass PASSWORD
 */
public final class MasterKeyGen {

    private static final String ALIAS = "ism-master-key";

    private MasterKeyGen() {
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        String path = null;
        String type = "PKCS12";
        char[] password = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "-keystore": path = args[i + 1]; break;
                case "-storetype": type = args[i + 1]; break;
                case "-storepass": password = args[i + 1].toCharArray(); break;
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (path == null || password == null) {
            throw new IllegalArgumentException("Usage: MasterKeyGen -keystore FILE [-storetype TYPE] -storepass PASSWORD");
        }
        File file = new File(path);
        if (file.exists()) throw new IOException("Keystore already exists: " + file);
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        KeyStore store = KeyStore.getInstance(type);
        store.load(null, password);
        store.setEntry(ALIAS, new KeyStore.SecretKeyEntry(generator.generateKey()), new KeyStore.PasswordProtection(password));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
    }
}
