/*
 * Describes one admin console as returned by the Access Manager service: its URI, version, server
 * name, instance identifier, server address and three flags. Jackson maps it from JSON through the
 * @JsonProperty getters, leaving null properties out on output and ignoring unknown ones on input.
 * Only this package and subclasses can call the protected setters. The version is never null
 * because it falls back to EMPTY_VERSION, and equals, hashCode and buildString each cover the same
 * eight values.
 */
package com.norberen.ism.accessmanager.adminconsole;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdminConsole implements HasBuildString
{
    public static final AccessManagerVersion EMPTY_VERSION = new AccessManagerVersion(0, 0, 0, 0, 0);

    /**
     * m_version starts as EMPTY_VERSION, so getVersion returns a value even before the setter
     * runs.
     */
    private String m_uri; private AccessManagerVersion m_version = EMPTY_VERSION; private String m_serverName;
    private String m_instanceId; private String m_serverAddress; private boolean m_primary; private boolean m_singleBox;
    private boolean m_me;

    @JsonProperty("uri")
    public String getUri()
    {
        return m_uri;
    }

    protected void setUri(String uri)
    {
        m_uri = StringUtil.notEmpty(uri);
    }

    @JsonProperty("version")
    public AccessManagerVersion getVersion()
    {
        return m_version;
    }

    protected void setVersion(AccessManagerVersion version)
    {
        // A null argument falls back to EMPTY_VERSION, which keeps the version non-null.
        m_version = (version != null ? version : EMPTY_VERSION);
    }

    @JsonProperty("serverName")
    public String getServerName()
    {
        return m_serverName;
    }

    protected void setServerName(String serverName)
    {
        m_serverName = StringUtil.notEmpty(serverName);
    }

    /**
     * The JSON name uses a capital ID, which differs from the Java property name.
     */
    @JsonProperty("instanceID")
    public String getInstanceId()
    {
        return m_instanceId;
    }

    protected void setInstanceId(String instanceId)
    {
        m_instanceId = StringUtil.notEmpty(instanceId);
    }

    @JsonProperty("serverAddress")
    public String getServerAddress()
    {
        return m_serverAddress;
    }

    protected void setServerAddress(String serverAddress)
    {
        // Stored as given, without the StringUtil.notEmpty pass that the other string setters
        // apply.
        m_serverAddress = serverAddress;
    }

    /**
     * The JSON names for the flags carry the is prefix, for example isPrimary.
     */
    @JsonProperty("isPrimary")
    public boolean isPrimary()
    {
        return m_primary;
    }

    protected void setPrimary(boolean primary)
    {
        m_primary = primary;
    }

    @JsonProperty("isSingleBox")
    public boolean isSingleBox()
    {
        return m_singleBox;
    }

    protected void setSingleBox(boolean singleBox)
    {
        m_singleBox = singleBox;
    }

    @JsonProperty("isMe")
    public boolean isMe()
    {
        return m_me;
    }

    protected void setMe(boolean me)
    {
        m_me = me;
    }

    @Override
    public int hashCode()
    {
        // Combines the same eight values, in the same order, that equals compares.
        int h = 0;

        h = HashCodeUtil.hash(h, getUri());
        h = HashCodeUtil.hash(h, getVersion());
        h = HashCodeUtil.hash(h, getServerName());
        h = HashCodeUtil.hash(h, getInstanceId());
        h = HashCodeUtil.hash(h, getServerAddress());
        h = HashCodeUtil.hash(h, isPrimary());
        h = HashCodeUtil.hash(h, isSingleBox());
        h = HashCodeUtil.hash(h, isMe());
        return h;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;

        if (obj instanceof AdminConsole)
        {
            return StringUtil.areReferencesEqual(getUri(), ((AdminConsole) obj).getUri())
                && ObjectUtil.areReferencesEqual(getVersion(), ((AdminConsole) obj).getVersion())
                && StringUtil.areReferencesEqual(getServerName(), ((AdminConsole) obj).getServerName())
                && StringUtil.areReferencesEqual(getInstanceId(), ((AdminConsole) obj).getInstanceId())
                && StringUtil.areReferencesEqual(getServerAddress(), ((AdminConsole) obj).getServerAddress())
                && isPrimary() == ((AdminConsole) obj).isPrimary()
                && isSingleBox() == ((AdminConsole) obj).isSingleBox()
                && isMe() == ((AdminConsole) obj).isMe()
                ;
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        // Writes the class header at iLevel and each property one level deeper, nesting the
        // version's own text.
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "URI", getUri(), iLevel + 1);
        StringUtil.toString(sb, "Version", getVersion(), iLevel + 1);
        StringUtil.toString(sb, "Server name", getServerName(), iLevel + 1);
        StringUtil.toString(sb, "Instance identifier", getInstanceId(), iLevel + 1);
        StringUtil.toString(sb, "serverAddress", getServerAddress(), iLevel + 1);
        StringUtil.toString(sb, "Primary", Boolean.valueOf(isPrimary()), iLevel + 1);
        StringUtil.toString(sb, "Single box", Boolean.valueOf(isSingleBox()), iLevel + 1);
        StringUtil.toString(sb, "Me", Boolean.valueOf(isMe()), iLevel + 1);
        return sb;
    }

    @Override
    public final String toString()
    {
        // Unlike AccessManagerVersion, this toString is not the JSON form; the console is written
        // as a JSON object with the named properties.
        return buildString(new StringBuilder(1024), 0).toString();
    }
}
