// Stand-in for the outside library internal.atlaslite.jcce.crypto: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.crypto;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** Keeps a password in memory encrypted (AES-GCM under a random key made for this instance). */
public class PasswordInMemory {
    private final SecretKey m_key;
    private final byte[] m_iv = new byte[12];
    private final byte[] m_sealed;

    /** Encrypts a copy of the holder's password; the holder itself is left as it is. */
    public PasswordInMemory(PasswordHolder password) throws CryptoException {
        ByteBuffer plain = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password.getPassword()));
        byte[] bytes = new byte[plain.remaining()];
        plain.get(bytes);
        Arrays.fill(plain.array(), (byte) 0);
        try {
            KeyGenerator gen = KeyGenerator.getInstance("AES");
            gen.init(256);
            m_key = gen.generateKey();
            new SecureRandom().nextBytes(m_iv);
            m_sealed = cipher(Cipher.ENCRYPT_MODE).doFinal(bytes);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Cannot encrypt password", e);
        } finally {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    /** A new holder with the decrypted password; the caller closes it. */
    public PasswordHolder getPassword() throws CryptoException {
        byte[] bytes = null;
        try {
            bytes = cipher(Cipher.DECRYPT_MODE).doFinal(m_sealed);
            CharBuffer chars = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(bytes));
            char[] result = Arrays.copyOf(chars.array(), chars.limit());
            Arrays.fill(chars.array(), '\0');
            return new PasswordHolder(result);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Cannot decrypt password", e);
        } finally {
            if (bytes != null) Arrays.fill(bytes, (byte) 0);
        }
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, m_key, new GCMParameterSpec(128, m_iv));
        return c;
    }
}
