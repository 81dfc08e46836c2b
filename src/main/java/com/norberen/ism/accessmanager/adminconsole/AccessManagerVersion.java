package com.norberen.ism.accessmanager.adminconsole;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccessManagerVersion implements HasBuildString, Comparable<AccessManagerVersion>
{
    private static final Pattern PARSER = Pattern.compile("([0-9]+)\\.([0-9]+)\\.([0-9]+)\\.([0-9]+)(?:-([0-9]+))?");

    private int m_majorVersion; private int m_minorVersion; private int m_servicePack;
    private int m_hotFix; private int m_build;

    public AccessManagerVersion()
    {
        this((String) null);
    }

    @JsonCreator
    public AccessManagerVersion(String versionString)
    {
        // Jackson uses this constructor to build a version from a JSON string value, the
        // counterpart of the @JsonValue toString.
        parse(versionString);
    }

    public AccessManagerVersion(int major, int minor, int servicePack, int hotFix, int build)
    {
        setMajorVersion(major);
        setMinorVersion(minor);
        setServicePack(servicePack);
        setHotFix(hotFix);
        setBuild(build);
    }

    protected void parse(String versionString)
    {
        setMajorVersion(0);
        setMinorVersion(0);
        setServicePack(0);
        setHotFix(0);
        setBuild(-1);
        if (StringUtil.isDefined(versionString))
        {
            Matcher parser = PARSER.matcher(versionString);

            if (parser.matches())
            {
                setMajorVersion(parseInt(parser.group(1)));
                setMinorVersion(parseInt(parser.group(2)));
                setServicePack(parseInt(parser.group(3)));
                setHotFix(parseInt(parser.group(4)));
                if (StringUtil.isDefined(parser.group(5))) setBuild(parseInt(parser.group(5)));
            }
        }
    }

    private static int parseInt(String intStr)
    {
        int i = NumberUtil.parseInt(intStr, 0);

        // Negative results become 0, the same floor the setters apply.
        return i < 0 ? 0 : i;
    }

    @JsonIgnore
    public int getMajorVersion()
    {
        return m_majorVersion;
    }

    @JsonIgnore
    public void setMajorVersion(int majorVersion)
    {
        m_majorVersion = (majorVersion >= 0 ? majorVersion : 0);
    }

    @JsonIgnore
    public int getMinorVersion()
    {
        return m_minorVersion;
    }

    @JsonIgnore
    public void setMinorVersion(int minorVersion)
    {
        m_minorVersion = (minorVersion >= 0 ? minorVersion : 0);
    }

    @JsonIgnore
    public int getServicePack()
    {
        return m_servicePack;
    }

    @JsonIgnore
    public void setServicePack(int servicePack)
    {
        m_servicePack = (servicePack >= 0 ? servicePack : 0);
    }

    @JsonIgnore
    public int getHotFix()
    {
        return m_hotFix;
    }

    @JsonIgnore
    public void setHotFix(int hotFix)
    {
        m_hotFix = (hotFix >= 0 ? hotFix : 0);
    }

    @JsonIgnore
    public int getBuild()
    {
        return m_build;
    }

    @JsonIgnore
    public void setBuild(int build)
    {
        // Any negative build collapses to -1, the no-build marker that buildString omits and that
        // sorts below build 0.
        m_build = (build >= 0 ? build : -1);
    }

    @Override
    public int hashCode()
    {
        int h = 0;

        h = HashCodeUtil.hash(h, getMajorVersion());
        h = HashCodeUtil.hash(h, getMinorVersion());
        h = HashCodeUtil.hash(h, getServicePack());
        h = HashCodeUtil.hash(h, getHotFix());
        h = HashCodeUtil.hash(h, getBuild());
        return h;
    }

    @Override
    public int compareTo(AccessManagerVersion o)
    {
        int delta = getMajorVersion() - o.getMajorVersion();

        if (delta == 0)
        {
            delta = getMinorVersion() - o.getMinorVersion();
            if (delta == 0)
            {
                delta = getServicePack() - o.getServicePack();
                if (delta == 0)
                {
                    delta = getHotFix() - o.getHotFix();
                    if (delta == 0)
                    {
                        delta = getBuild() - o.getBuild();
                    }
                }
            }
        }
        return delta;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;

        if (obj instanceof AccessManagerVersion)
        {
            return getMajorVersion() == ((AccessManagerVersion) obj).getMajorVersion()
                && getMinorVersion() == ((AccessManagerVersion) obj).getMinorVersion()
                && getServicePack() == ((AccessManagerVersion) obj).getServicePack()
                && getHotFix() == ((AccessManagerVersion) obj).getHotFix()
                && getBuild() == ((AccessManagerVersion) obj).getBuild()
                ;
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        // Writes major.minor.servicePack.hotFix and adds -build only when a build is set, so
        // parsing this output gives back an equal version.
        sb.append(getMajorVersion()).append('.').append(getMinorVersion()).append('.').append(getServicePack())
            .append('.').append(getHotFix()); if (getBuild() >= 0) sb.append('-').append(getBuild());
        return sb;
    }

    @Override
    @JsonValue
    public final String toString()
    {
        // This is also the JSON form via @JsonValue; because it is final, subclasses can change
        // the text only by overriding buildString.
        return buildString(new StringBuilder(32), 0).toString();
    }
}
