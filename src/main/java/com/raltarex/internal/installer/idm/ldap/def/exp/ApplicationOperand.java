/*
 * Leaf of the expression tree naming an application, with an optional edition and an optional
 * version comparison. Its evaluate looks the application up in an EvaluationContext and, if found,
 * compares the registered entry's version with this operand's version using the stored operator;
 * the same class also serves as the registered entry. Names and editions compare without regard to
 * case in equals and hashCode.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;

class ApplicationOperand extends Expression implements HasBuildString {
    enum VersionOp {
        NOP(""),
        EQ("="),
        LTEQ("<="),
        LT("<"),
        GT(">"),
        GTEQ(">=");

        VersionOp(String token) {
            m_token = token;
        }

        public String getToken() { return m_token; }

        /**
         * Null, empty or unknown tokens all map to NOP, e.g. "=>" gives NOP.
         */
        public static VersionOp fromToken(String token) {
            if (StringUtil.isDefined(token)) {
                for (VersionOp candidate : values()) {
                    if (candidate.getToken().equals(token)) {
                        return candidate;
                    }
                }
            }

            return NOP;
        }

        /**
         * Characters that can form an operator token, such as the two of "<=" or ">=".
         */
        public static boolean isValidChar(char c) {
            return c == '=' || c == '<' || c == '>';
        }

        private final String m_token;
    }

    ApplicationOperand(String name) {
        this(name, null);
    }

    ApplicationOperand(String name, String edition) throws IllegalArgumentException {
        this(name, edition, null);
    }

    ApplicationOperand(String name, String edition, AppVersion version) throws IllegalArgumentException {
        this(name, edition, null, version);
    }

    /**
     * The edition is also validated, but validateIdentifier skips null or empty values, so only a
     * bad character throws.
     */
    ApplicationOperand(String name, String edition, VersionOp versionOp, AppVersion version) throws IllegalArgumentException {
        if (StringUtil.isDefined(name))  {
            validateIdentifier(name, "Application name");
            m_name = name;
        } else {
            throw new IllegalArgumentException("Application name may not be null or empty");
        }

        validateIdentifier(edition, "Application edition");
        m_edition = StringUtil.notEmpty(edition);
        // A missing version becomes 0.0.0 and a missing operator NOP, so neither getter returns
        // null.
        m_version = (version != null ? version : AppVersion.NULL_VERSION);
        m_versionOp = (versionOp != null ? versionOp : VersionOp.NOP);
    }

    private static void validateIdentifier(CharSequence id, String identifierType) throws IllegalArgumentException {
        if (StringUtil.isDefined(id)) {
            for (int i=0; i<id.length(); ++i) {
                final char c = id.charAt(i);
                if (!Scanner.isValidAppChar(c)) {
                    throw new IllegalArgumentException(identifierType + "'" + id + "': invalid character '" + c + "'");
                }
            }
        }
    }

    String getName() { return m_name; }

    String getEdition() { return m_edition; }

    AppVersion getVersion() { return m_version; }

    VersionOp getVersionOp() { return m_versionOp; }

    @Override
    boolean evaluate(EvaluationContext context) {
        // Matching follows EvaluationContext: if either edition is missing, the name alone
        // decides.
        ApplicationOperand app = context.getApplication(getName(), getEdition());
        if (app != null) {
            if (getVersionOp() != VersionOp.NOP) {
                // The registered version is on the left: registered 2.1.0 against ">=2.0.0" gives
                // delta 1, so true; an application registered without a version holds 0.0.0, so
                // "<1.0.0" is true for it.
                int delta = app.getVersion().compareTo(getVersion());
                switch (getVersionOp()) {
                case LT:
                    return delta < 0;
                case LTEQ:
                    return delta <= 0;
                case GT:
                    return delta > 0;
                case GTEQ:
                    return delta >= 0;
                case EQ:
                    return delta == 0;
                default:
                    throw new IllegalStateException("Unhandled version operation");
                }
            } else {
                // With no operator, presence of the application is enough, whatever version either
                // side holds.
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        int code = 0;

        // Case is folded before hashing so names that equals treats alike, such as "App" and
        // "app", hash alike.
        code = HashCodeUtil.hash(code, Scanner.AppToken.foldCase(getName()));
        code = HashCodeUtil.hash(code, Scanner.AppToken.foldCase(getEdition()));
        code = HashCodeUtil.hash(code, getVersion());
        code = HashCodeUtil.hash(code, getVersionOp());

        return code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof ApplicationOperand) {
            return (
                       StringUtil.areReferencesEqualIgnoreCase(getName(), ((ApplicationOperand)obj).getName())
                       && StringUtil.areReferencesEqualIgnoreCase(getEdition(), ((ApplicationOperand)obj).getEdition())
                       && ObjectUtil.areReferencesEqual(getVersion(), ((ApplicationOperand)obj).getVersion())
                       && getVersionOp() == ((ApplicationOperand)obj).getVersionOp()
                   );
        } else {
            return false;
        }
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel) {
        sb.append(getName());
        if (StringUtil.isDefined(getEdition())) {
            sb.append(':')
            .append(getEdition());
        }

        // The '#' form only appears for a non-default version without an operator, e.g.
        // "app:pro#1.2.3"; with an operator the output reads "app:pro>=1.2.3".
        if (getVersionOp() == VersionOp.NOP) {
            if (!AppVersion.NULL_VERSION.equals(getVersion())) {
                sb.append('#')
                .append(getVersion());
            }
        } else {
            sb.append(getVersionOp().getToken())
            .append(getVersion());
        }

        return sb;
    }

    private final String m_name;
    private final String m_edition;
    private final AppVersion m_version;
    private final VersionOp m_versionOp;
}
