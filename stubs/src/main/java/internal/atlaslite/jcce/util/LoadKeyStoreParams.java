// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import internal.atlaslite.jcce.crypto.PasswordHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

/** Where and how to load a keystore: file, password and type (the JDK default type when undefined). */
public class LoadKeyStoreParams {
    private final String m_file;
    private final PasswordHolder m_password;
    private final String m_type;

    public LoadKeyStoreParams(String file, PasswordHolder password, String type) {
        m_file = file;
        m_password = password;
        m_type = type;
    }

    public KeyStore getKeyStore() throws KeyStoreException {
        KeyStore ks = KeyStore.getInstance(StringUtil.isDefined(m_type) ? m_type.trim() : KeyStore.getDefaultType());
        try (InputStream is = new FileInputStream(m_file)) {
            ks.load(is, m_password != null ? m_password.getPassword() : null);
        } catch (IOException | GeneralSecurityException e) {
            throw new KeyStoreException("Cannot load keystore " + m_file + ": " + e.getMessage(), e);
        }
        return ks;
    }
}
