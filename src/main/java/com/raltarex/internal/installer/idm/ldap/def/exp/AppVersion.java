/*
 * Parses and holds a dotted version number of three required parts and an optional hotfix and
 * build, compares versions part by part, and prints them back in the same form. The constructor
 * matches the whole string against PARSER, clamps each part to zero or more, and stores -1 for an
 * absent hotfix and build; buildString, equals, hashCode and compareTo all read the same five
 * fields. Jackson writes an instance as its toString text.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppVersion implements HasBuildString, Comparable<AppVersion> {
    /**
     * Groups 1 to 3 are major, minor and service pack; group 4 is the hotfix and group 5 the
     * build, which may only follow a hotfix, so "1.2.3-4" fails to match.
     */
    private static final Pattern PARSER
        = Pattern.compile("([0-9]+)\\.([0-9]+)\\.([0-9]+)(?:\\.([0-9]+)(?:-([0-9]+))?)?");

    /**
     * Equals the parsed form of "0.0.0", with hotfix and build -1.
     */
    public static final AppVersion NULL_VERSION = new AppVersion("0.0.0");

    /**
     * CTOR to parse a string of the form <major>.<minor>.<servicePack>[.<hotfix>[-<build>]]
     *
     * @param  versionString the string to parse, must be defined
     *
     * @throws  IllegalArgumentException if <code>versionString</code> is not defined, or is not of
     *          the proper format.
     */
    public AppVersion(CharSequence versionString) throws IllegalArgumentException {
        if (!StringUtil.isDefined(versionString)) {
            throw new IllegalArgumentException("Version string may not be null or empty");
        }
        final Matcher matcher = PARSER.matcher(versionString);
        // matches() requires the whole input to fit, so trailing text such as "1.2.3a" is
        // rejected.
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Version string must be of the form \"n.n.n[.n[-n]]\" where n is a non-negative integer");
        }

        m_majorVersion = parseInt(matcher.group(1));
        m_minorVersion = parseInt(matcher.group(2));
        m_servicePack  = parseInt(matcher.group(3));

        if (StringUtil.isDefined(matcher.group(4))) {
            m_hotFix = parseInt(matcher.group(4));

            if (StringUtil.isDefined(matcher.group(5))) {
                m_build = parseInt(matcher.group(5));
            } else {
                m_build = -1;
            }
        } else {
            // -1 marks an absent part; buildString omits it and compareTo ranks it below 0, so
            // 1.2.3 sorts before 1.2.3.0.
            m_hotFix = -1;
            m_build  = -1;
        }
    }

    /**
     * Called to parse an integer.  Negative numbers are converted to 0, and 0 is
     * the fallback for a string that cannot be parsed.
     *
     * @param  intStr the string to parse.
     *
     * @return the parsed integer
     */
    private static int parseInt(String intStr) {
        int result = NumberUtil.parseInt(intStr, 0);

        if (result < 0) {
            result = 0;
        }

        return result;
    }

    /**
     * Tests whether a character may appear in an app version.
     *
     * @param  c the character to test
     *
     * @return <code>true</code> if <code>c</code> is valid, <code>false</code> otherwise
     */
    static boolean isValidVersionChar(char c) {
        // Accepts exactly the characters PARSER can match: digits, '.' and '-'.
        return (c >= '0' && c <= '9') || c == '.' || c == '-';
    }

    public int getMajorVersion() { return m_majorVersion; }
    public int getMinorVersion() { return m_minorVersion; }
    public int getServicePack() { return m_servicePack; }
    public int getHotFix() { return m_hotFix; }
    public int getBuild() { return m_build; }

    @Override
    public int hashCode() {
        int code = 0;

        code = HashCodeUtil.hash(code, getMajorVersion());
        code = HashCodeUtil.hash(code, getMinorVersion());
        code = HashCodeUtil.hash(code, getServicePack());
        code = HashCodeUtil.hash(code, getHotFix());
        code = HashCodeUtil.hash(code, getBuild());

        return code;
    }

    @Override
    public int compareTo(AppVersion o) {
        // Compares parts in the order major, minor, service pack, hotfix, build, stopping at the
        // first that differs; the difference is the result, e.g. 1.4.0 against 1.2.9 gives 2.
        int delta = this.getMajorVersion() - o.getMajorVersion();
        if (delta == 0) {
            delta = this.getMinorVersion() - o.getMinorVersion();
            if (delta == 0) {
                delta = this.getServicePack() - o.getServicePack();
                if (delta == 0) {
                    delta = this.getHotFix() - o.getHotFix();
                    if (delta == 0) {
                        delta = this.getBuild() - o.getBuild();
                    }
                }
            }
        }

        return delta;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof AppVersion) {
            return (
                       this.getMajorVersion() == ((AppVersion)obj).getMajorVersion()
                       && this.getMinorVersion() == ((AppVersion)obj).getMinorVersion()
                       && this.getServicePack() == ((AppVersion)obj).getServicePack()
                       && this.getHotFix() == ((AppVersion)obj).getHotFix()
                       && this.getBuild() == ((AppVersion)obj).getBuild()
                   );
        } else {
            return false;
        }
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel) {
        sb.append(getMajorVersion())
        .append('.')
        .append(getMinorVersion())
        .append('.')
        .append(getServicePack());

        if (getHotFix() >= 0) {
            sb.append('.')
            .append(getHotFix());
        }

        if (getBuild() >= 0) {
            sb.append('-')
            .append(getBuild());
        }

        return sb;
    }

    // Jackson serializes this object as its version string
    @Override
    @JsonValue
    public final String toString() {
        return buildString(new StringBuilder(32), 0).toString();
    }

    private final int m_majorVersion;
    private final int m_minorVersion;
    private final int m_servicePack;
    private final int m_hotFix;
    private final int m_build;
}
