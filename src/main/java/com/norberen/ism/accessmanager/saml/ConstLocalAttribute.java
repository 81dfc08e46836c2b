package com.norberen.ism.accessmanager.saml;

import internal.atlaslite.jcce.util.Base64Util;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * Class <code>ConstLocalAttribute</code> represents a local NAM attribute that takes
 * its value from a hardcoded constant.
 */
public class ConstLocalAttribute extends LocalAttribute {

    /**
     * NAM attribute URN for constant.
     */
    static final String URN = "NEPXurn:liberty:id-sis-const:2009-03/cnst:CONSTANT";

    /**
     * Constant attribute token identifier.
     */
    static final String TOKEN_ID = "WSCQCONSTToken";

    /**
     * Delimiter to be used between value and remote name.
     */
    private static final char DELIM = '$';

    /** The local value of this attribute. */
    private final String m_value;

    /** The remote name to pass this attribute as. */
    private final String m_remoteName;

    /**
     * Constructs <code>ConstLocalAttribute</code> object.
     * @param value Local value.
     * @param remoteName Remote name.
     */
    public ConstLocalAttribute(final String value, final String remoteName) {
        super(URN, TOKEN_ID);
        m_value = value;
        m_remoteName = remoteName;
    }

    /**
     * Returns the local value.
     * @return The local value.
     */
    public String getValue() {
        return m_value;
    }

    /**
     * Returns the remote name.
     * @return The remote name.
     */
    public String getRemoteName() {
        return m_remoteName;
    }

    @Override
    protected void appendToken(final StringBuilder sb) {
        // Value and remote name are joined with '$' and Base64-encoded; for value "x" and name
        // "y", the encoded text is "x$y". For newInstance to read it back, neither part may
        // contain '$' and the remote name must be non-empty.
        sb.append(Base64Util.encode(getValue() + DELIM + getRemoteName()));
    }

    /**
     * Creates a new instance.
     * @param token Access Manager const token.
     * @return New instance.
     * @throws IllegalArgumentException on error.
     */
    static ConstLocalAttribute newInstance(final String token)
        throws IllegalArgumentException {
        // Rejects null or empty input with its own message before decoding is attempted.
        if (!StringUtil.isDefined(token)) {
            throw new IllegalArgumentException(
                "Invalid Access Manager const token: null or empty");
        }
        // Extract value and remote name
        byte[] octets;
        try {
            // Decoding errors are rethrown with the token in the message, and the cause is kept.
            octets = Base64Util.decode(token);
        }
        catch (final IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid Access Manager const token: " + token, e);
        }
        final String value = StringUtil.toString(octets, StringUtil.UTF_8);
        // DELIM is escaped because split takes a regular expression, where '$' is an end anchor.
        final String[] parts = value.split("\\" + DELIM);
        // Exactly one delimiter is required. split drops trailing empty parts, so "x$" yields one
        // part and is rejected, while "$y" yields an empty value and "y".
        if (parts.length != 2) {
            throw new IllegalArgumentException("Invalid Access Manager const token: " + value);
        }
        return new ConstLocalAttribute(parts[0], parts[1]);
    }

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Value", getValue(), iLevel + 1);
        StringUtil.toString(sb, "Remote name", getRemoteName(), iLevel + 1);
        return sb;
    }

}
