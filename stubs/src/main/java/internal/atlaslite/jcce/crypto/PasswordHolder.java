// Stand-in for the outside library internal.atlaslite.jcce.crypto: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.crypto;

import java.util.Arrays;

/** Owns a password's characters and overwrites them on close. */
public class PasswordHolder implements AutoCloseable {
    private char[] m_password;

    /** Takes ownership of password (not copied). */
    public PasswordHolder(char[] password) { m_password = password != null ? password : new char[0]; }

    /** The held characters; empty once closed. */
    public char[] getPassword() { return m_password; }

    @Override
    public void close() {
        Arrays.fill(m_password, '\0');
        m_password = new char[0];
    }
}
