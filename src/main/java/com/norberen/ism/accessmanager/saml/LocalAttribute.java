package com.norberen.ism.accessmanager.saml;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HexUtil;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * Class <code>LocalAttribute</code> represents a local NAM attribute.
 */
public abstract class LocalAttribute implements HasBuildString {

    /**
     * When encoded according to Access Manager rules, characters that must be escaped.
     */
    private static final String TO_ESCAPE = ":/[]\"@~=";

    /**
     * Access Manager attribute encoding escape character.
     */
    private static final char ESCAPE_CHAR = '~';

    /**
     * Delimiter between tokens in Access Manager string format.
     */
    private static final String TOKEN_DELIM = "@@@@";

    /** URN. */
    private final String m_urn;

    /** Identifier within URN-specific token. */
    private final String m_tokenId;

    /**
     * Constructs a <code>LocalAttribute</code> object.
     * @param urn URN.
     * @param tokenId Identifier within URN-specific token.
     */
    protected LocalAttribute(final String urn, final String tokenId) {
        // Subclasses pass their URN and token id. toAccessManagerValue combines them with the
        // subclass token.
        this.m_urn = urn;
        this.m_tokenId = tokenId;
    }

    /**
     * Appends the URN-specific token to the output buffer.
     * @param sb Output buffer.
     */
    protected abstract void appendToken(final StringBuilder sb);

    /**
     * Returns the URN.
     * @return The URN.
     */
    protected String getUrn() {
        return m_urn;
    }

    /**
     * Returns the identifier within the URN-specific token.
     * @return The identifier within the URN-specific token.
     */
    protected String getTokenId() {
        return m_tokenId;
    }

    /**
     * Creates an instance based on Access Manager string value.
     * @param value Access Manager string value.
     * @return Instance.
     * @throws IllegalArgumentException if <code>value</code> is invalid.
     * @throws IllegalStateException if operation is not supported.
     */
    public static LocalAttribute fromAccessManagerValue(final String value)
        throws IllegalArgumentException, IllegalStateException {
        // Decoding must come before splitting: encode escapes '@', so the "@@@@" delimiters only
        // reappear once the value is decoded.
        final String decodedValue = decode(value);
        int index = decodedValue.indexOf(TOKEN_DELIM);
        // -1 means no delimiter and 0 means an empty URN; both are rejected.
        if (index <= 0) {
            throw new IllegalArgumentException(
                "Invalid Access Manager local attribute identifier " + decodedValue);
        }
        final String urn = decodedValue.substring(0, index);
        int start = index + TOKEN_DELIM.length();
        index = decodedValue.indexOf(TOKEN_DELIM, start);
        // The search starts past the first delimiter, so only a missing second delimiter fails
        // here. An empty token id is accepted.
        if (index <= 0) {
            throw new IllegalArgumentException(
                "Invalid Access Manager local attribute identifier " + decodedValue);
        }
        final String tokenId = decodedValue.substring(start, index);
        start = index + TOKEN_DELIM.length();
        // The URN-specific token after the second delimiter must be non-empty.
        if (start >= decodedValue.length()) {
            throw new IllegalArgumentException(
                "Invalid Access Manager local attribute identifier " + decodedValue);
        }
        final String token = decodedValue.substring(start);
        // The URN alone selects the subclass. tokenId is not checked against the subclass and
        // appears only in the error message.
        switch (urn) {
        case LdapLocalAttribute.URN:
            return LdapLocalAttribute.newInstance(token);
        case ConstLocalAttribute.URN:
            return ConstLocalAttribute.newInstance(token);
        default:
            // Unknown URNs throw IllegalStateException, not IllegalArgumentException, as the
            // method documents.
            throw new IllegalStateException("Not implemented: " + urn + "; " + tokenId);
        }
    }

    /**
     * Returns the Access Manager string value.
     * @return The Access Manager string value.
     */
    public String toAccessManagerValue() {
        final StringBuilder sb = new StringBuilder(256);
        // Layout: URN, "@@@@", token id, "@@@@", then the subclass token. The whole string is
        // escaped in one pass so fromAccessManagerValue can split it after decoding.
        sb.append(m_urn).append(TOKEN_DELIM).append(m_tokenId).append(TOKEN_DELIM);
        appendToken(sb);
        return encode(sb.toString());
    }

    /**
     * Decodes an Access Manager string value.
     * @param input Value to be decoded or <code>null</code> or empty string.
     * @return <code>input</code> if it is <code>null</code> or empty, or decoded representation.
     */
    protected static String decode(String input) {
        // Null or empty input is returned as is.
        if (StringUtil.isDefined(input)) {
            final StringBuilder sb = new StringBuilder(input.length());
            for (int i = 0; i < input.length(); ++i) {
                char c = input.charAt(i);
                // An escape is '~' followed by two hex digits; for example, "~3A" decodes to ':'.
                // A '~' in either of the last two positions is kept literally.
                if (c == ESCAPE_CHAR && i < input.length() - 2) {
                    c = (char) HexUtil.hexToByte(input.charAt(i + 1), input.charAt(i + 2));
                    i += 2;
                }
                sb.append(c);
            }
            input = sb.toString();
        }
        return input;
    }

    /**
     * Encodes an Access Manager string value.
     * @param input Value to be encoded or <code>null</code> or empty string.
     * @return <code>input</code> if it is <code>null</code> or empty, or encoded representation.
     */
    protected static String encode(String input) {
        if (StringUtil.isDefined(input)) {
            // Capacity is only an estimate; the builder grows if many characters are escaped.
            final StringBuilder sb = new StringBuilder(input.length() * 3 / 2);
            for (int i = 0; i < input.length(); ++i) {
                char c = input.charAt(i);
                // '~' is itself in TO_ESCAPE, so a literal tilde is not mistaken for an escape
                // when decoding.
                if (TO_ESCAPE.indexOf(c) >= 0) {
                    sb.append(ESCAPE_CHAR);
                    sb.append(HexUtil.toHexCharUC(c >>> 4));
                    c = HexUtil.toHexCharUC(c & 0xFF);
                }
                sb.append(c);
            }
            input = sb.toString();
        }
        return input;
    }

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "URN", getUrn(), iLevel + 1);
        StringUtil.toString(sb, "Token identifier", getTokenId(), iLevel + 1);
        return sb;
    }

    @Override
    public final String toString() {
        return buildString(new StringBuilder(256), 0).toString();
    }

}
