/*
 * Splits an application expression into tokens on demand. Operators and parentheses become
 * single-character tokens. Each application reference becomes an AppToken: a name, optionally
 * followed by ':' and an edition, then optionally a version operator with a version. nextToken
 * reads from m_index, the only mutable state, filling name, edition, operator and version buffers
 * until a delimiter, whitespace or the end of input closes the reference. A delimiter that ends a
 * reference is left unread and returned by the following call, and null signals the end, which
 * drives Parser's loop.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.text.ParseException;

/**
 * A tokenized application expression scanner
 */
class Scanner
{
    /**
     * Single characters that end an application reference; all but ':' also become tokens of their
     * own.
     */
    private static final char   LPAREN     = '(';
    private static final char   RPAREN     = ')';
    private static final char   NOT        = '!';
    private static final char   AND        = '+';
    private static final char   OR         = '|';
    private static final char   EDITION    = ':';

    /**
     * Represents a token in the input expression
     */
    static class Token
        implements HasBuildString
    {
        enum Type
        {
            APP,
            NOT,
            AND,
            OR,
            LPAREN,
            RPAREN
        }

        /**
         * Shared instances returned for every non-application token; since equals compares only
         * types, any two tokens of one type match.
         */
        static final Token  NOT = new Token(Type.NOT);
        static final Token  AND = new Token(Type.AND);
        static final Token  OR = new Token(Type.OR);
        static final Token  LPAREN = new Token(Type.LPAREN);
        static final Token  RPAREN = new Token(Type.RPAREN);

        protected Token(Type type)
        {
            m_type = type;
        }

        Type getType() {
            return m_type;
        }

        /**
         * '(', ')' and APP are not operators; Parser relies on this to stop applying operators at
         * a group boundary.
         */
        boolean isOperator() {
            switch (getType()) {
                case NOT:
                case AND:
                case OR:
                    return true;
                default:
                    break;
            }
            return false;
        }

        /**
         * Plain tokens carry no application data; AppToken overrides both getters.
         */
        String getAppName() { return null; }
        String getAppEdition() { return null; }

        @Override
        public int hashCode()
        {
            // Hashes only the type, matching equals.
            return HashCodeUtil.hash(0,getType());
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) {
                return true;
            }

            if (o instanceof Token)
            {
                return (getType() == ((Token)o).getType());
            }
            return false;
        }

        // HasBuildString
        @Override
        public final String toString()
        {
            // Final, so subclasses change the text only through buildString; the AND token prints
            // 'AND'.
            return buildString(new StringBuilder(16), 0).toString();
        }

        @Override
        public StringBuilder buildString(StringBuilder sb, int nLevel)
        {
            sb.append(getType().toString());
            return sb;
        }

        private final Type   m_type;
    }

    static class AppToken
        extends Token
    {
        AppToken(String name, String edition, ApplicationOperand.VersionOp op, AppVersion version)
        {
            super(Type.APP);

            m_name = name;
            m_edition = StringUtil.notEmpty(edition);
            // A missing operator is stored as NOP, which buildString treats as having no version
            // part.
            m_versionOp = (op!=null) ? op : ApplicationOperand.VersionOp.NOP;
            m_version = version;
        }

        @Override
        public int hashCode()
        {
            // Folding name and edition keeps the hash in line with the case-insensitive equals
            // below: 'App' and 'APP' both fold to 'app' and hash alike.
            int nHash = HashCodeUtil.hash(super.hashCode(),foldCase(getAppName()));
            nHash = HashCodeUtil.hash(nHash,foldCase(getAppEdition()));
            nHash = HashCodeUtil.hash(nHash,getVersionOp());
            nHash = HashCodeUtil.hash(nHash,getVersion());
            return nHash;
        }

        /** Folds case as equalsIgnoreCase compares, character by character. */
        static String foldCase(String s)
        {
            if (s == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(s.length());
            for (int i = 0; i < s.length(); i++) {
                sb.append(Character.toLowerCase(Character.toUpperCase(s.charAt(i))));
            }
            return sb.toString();
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) {
                return true;
            }
            else if (super.equals(o) && (o instanceof AppToken))
            {
                // After super.equals has matched the type, compares name and edition ignoring
                // case, then the version and the identical operator constant.
                return
                    StringUtil.areReferencesEqualIgnoreCase(getAppName(),((Token)o).getAppName()) &&
                    StringUtil.areReferencesEqualIgnoreCase(getAppEdition(),((Token)o).getAppEdition()) &&
                    ObjectUtil.areReferencesEqual(getVersion(),((AppToken)o).getVersion()) &&
                    (getVersionOp()== ((AppToken)o).getVersionOp());
            }

            return false;
        }

        @Override
        String getAppName() {
            return m_name;
        }

        @Override
        String getAppEdition() {
            return m_edition;
        }

        AppVersion getVersion() {
            return m_version;
        }

        ApplicationOperand.VersionOp getVersionOp() {
            return m_versionOp;
        }

        // HasBuildString
        @Override
        public StringBuilder buildString(StringBuilder sb, int nLevel)
        {
            sb = super.buildString(sb,nLevel);
            // Name foo, edition pro and a NOP operator give 'APP[foo:pro]'; operator token and
            // version are added only for a non-NOP operator.
            sb.append('[').append(getAppName());
            if (StringUtil.isDefined(getAppEdition())) {
                sb.append(EDITION).append(getAppEdition());
            }
            if (getVersionOp()!= ApplicationOperand.VersionOp.NOP) {
                sb.append(getVersionOp().getToken()).append(getVersion());
            }
            sb.append(']');

            return sb;
        }

        private final String        m_name;
        private final String        m_edition;
        private final AppVersion    m_version;
        private final ApplicationOperand.VersionOp m_versionOp;
    }

    /**
     * Constructor
     */
    Scanner(String exp)
    {
        m_exp = exp;
        // Index of the next unread character; it only moves forward.
        m_index = 0;
    }

    int getPosition()
    {
        return m_index;
    }

    /**
     * Retrieves the next token or null if no more
     */
    Token nextToken()
        throws ParseException
    {
        // Leading whitespace is consumed here, so whitespace met inside the loop always follows at
        // least one name character.
        skipWhitespace();

        Token           t = null;
        StringBuilder   sbApp = null;
        StringBuilder   sbEdition = null;
        StringBuilder   sbVersionOp = null;
        ApplicationOperand.VersionOp versionOp = null;
        StringBuilder   sbVersion = null;

        // Each pass either advances m_index, sets t or throws, so the loop ends at a token or at
        // the end of input.
        while ((m_index < m_exp.length()) && (t==null))
        {
            char c = m_exp.charAt(m_index);

            // Every other buffer needs a name first, so here getToken always returns an AppToken;
            // the whitespace itself is left for skipWhitespace on the next call.
            if (Character.isWhitespace(c))
            {
                // Whitespace terminates app name and edition
                t = getToken(null,sbApp,sbEdition,resolveVersionOp(sbVersionOp,versionOp),parseVersion(sbVersion));
                continue;
            }

            switch (c)
            {
                // If a name is buffered, the AppToken comes back and m_index stays on the
                // delimiter, so the next call returns the delimiter. Otherwise the delimiter token
                // is returned and consumed.
                case RPAREN:
                    t = getToken(Token.RPAREN,sbApp,sbEdition,resolveVersionOp(sbVersionOp,versionOp),parseVersion(sbVersion));
                    break;

                case OR:
                    t = getToken(Token.OR,sbApp,sbEdition,resolveVersionOp(sbVersionOp,versionOp),parseVersion(sbVersion));
                    break;

                case AND:
                    t = getToken(Token.AND,sbApp,sbEdition,resolveVersionOp(sbVersionOp,versionOp),parseVersion(sbVersion));
                    break;

                case LPAREN:
                    t = getToken(Token.LPAREN,sbApp,sbEdition,resolveVersionOp(sbVersionOp,versionOp),parseVersion(sbVersion));
                    break;

                case NOT:
                    t = getToken(Token.NOT,sbApp,sbEdition,resolveVersionOp(sbVersionOp,versionOp),parseVersion(sbVersion));
                    break;

                case EDITION:
                    // A single colon must follow the app name and there must
                    // be no edition or version already
                    if ((sbApp==null) || (sbEdition!=null) || (versionOp!=null) || (sbVersion!=null)) {
                        throw new ParseException("':' unexpected.", m_index-1);
                    }

                    // An empty edition buffer marks that ':' was seen; getToken rejects it if no
                    // edition character follows, as in 'app:)'.
                    sbEdition = new StringBuilder(16);
                    m_index++;
                    break;

                default:
                    // Operator characters may only follow a name and collect at most two; the
                    // second triggers resolution, and any operator character after that is
                    // rejected.
                    if (ApplicationOperand.VersionOp.isValidChar(c))
                    {
                        if (sbApp==null) {
                            throw new ParseException("Invalid application character: '" + c + "'", m_index-1);
                        }
                        if (versionOp!=null) {
                            throw new ParseException("Invalid version character: '" + c + "'", m_index-1);
                        }
                        if (sbVersionOp==null) {
                            sbVersionOp = new StringBuilder(2);
                        }
                        sbVersionOp.append(c);
                        if (sbVersionOp.length()==2)
                        {
                            // Look for version op token
                            versionOp = resolveVersionOp(sbVersionOp,versionOp);
                        }
                        m_index++;
                    }
                    else
                    {
                        // Any non-operator character ends the operator text, so a one-character
                        // operator is resolved here; unknown operator text throws.
                        versionOp = resolveVersionOp(sbVersionOp,versionOp);

                        // Once an operator is known, version characters go to the version buffer;
                        // otherwise name characters extend the edition after ':' or the name.
                        if ((versionOp!=null) && AppVersion.isValidVersionChar(c))
                        {
                            if (sbVersion==null) {
                                sbVersion = new StringBuilder(16);
                            }
                            sbVersion.append(c);
                            m_index++;
                        }
                        else if (isValidAppChar(c))
                        {
                            if (sbEdition!=null)
                            {
                                sbEdition.append(c);
                            }
                            else
                            {
                                if (sbApp==null) {
                                    sbApp = new StringBuilder(16);
                                }
                                sbApp.append(c);
                            }
                            m_index++;
                        }
                        else
                        {
                            throw new ParseException("Invalid application character: '" + c + "'", m_index-1);
                        }
                    }

                    break;
            }
        }

        // Input ended while a reference was being read, so it is finished here with the same
        // checks.
        if ((t==null) && (sbApp!=null)) {
            t = getToken(null,sbApp,sbEdition,resolveVersionOp(sbVersionOp,versionOp),parseVersion(sbVersion));
        }

        // Null only when nothing but whitespace remained, which ends Parser's loop.
        return t;
    }

    protected AppVersion parseVersion(CharSequence version)
        throws ParseException
    {
        AppVersion v = null;
        // No version text gives null; getToken then accepts the reference only if no operator was
        // given either.
        if (version != null)
        {
            try {
                v = new AppVersion(version);
            }
            catch (IllegalArgumentException ex) {
                // Bad version text is reported at m_index minus the text's length, pointing back
                // toward where the version began.
                throw new ParseException("Invalid app version", m_index-version.length());
            }

        }
        return v;
    }

    /**
     * Letters, digits and '_' only; any other character that is neither an operator character nor,
     * after an operator, a version character makes nextToken throw.
     */
    static boolean isValidAppChar(char c) {
        return (Character.isAlphabetic(c) || Character.isDigit(c) || (c=='_'));
    }

    // Privates
    private final CharSequence  m_exp;
    private int                 m_index;

    private Token getToken(Token t, CharSequence name, CharSequence edition, ApplicationOperand.VersionOp versionOp, AppVersion version)
        throws ParseException
    {
        // A buffered name takes precedence over t: the reference is returned and m_index does not
        // move, leaving the delimiter for the next call.
        if ((name != null) && (name.length() > 0))
        {
            if (edition != null)
            {
                if (edition.length()==0) {
                    throw new ParseException("Expected edition.",m_index);
                }
            }
            // An operator with no version after it, as in a reference ending right after the
            // operator, is an error.
            if (versionOp != null)
            {
                if (version == null) {
                    throw new ParseException("Expected version.",m_index);
                }
            }
            return new AppToken(name.toString(),
                    (edition!=null) ? edition.toString() : null,versionOp,version);
        }

        if (t != null) {
            // Consumes the one character of the delimiter being returned.
            m_index++;
        }
        return t;
    }

    private ApplicationOperand.VersionOp resolveVersionOp(CharSequence sbVersionOp, ApplicationOperand.VersionOp versionOp)
        throws ParseException
    {
        // Resolves only once: an operator already found is returned unchanged, and with no
        // operator text the result stays null.
        if ((versionOp==null) && (sbVersionOp!=null))
        {
            versionOp = ApplicationOperand.VersionOp.fromToken(sbVersionOp.toString());
            // fromToken answers NOP for text that names no operator, reported at the start of that
            // text.
            if (versionOp==ApplicationOperand.VersionOp.NOP) {
                throw new ParseException("Invalid version operation: \"" + sbVersionOp + "\"", m_index-sbVersionOp.length());
            }
        }
        return versionOp;
    }

    private void skipWhitespace()
    {
        while ((m_index < m_exp.length()))
        {
            char c = m_exp.charAt(m_index);
            if (!Character.isWhitespace(c))
            {
                return;
            }
            m_index++;
        }
    }
}
