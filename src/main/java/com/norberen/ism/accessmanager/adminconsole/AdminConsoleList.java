/*
 * Wraps the admin console list response: its URI, a reported total, an audit configuration string
 * and the consoles themselves, all mapped from JSON by the @JsonProperty getters. The consoles are
 * kept in a final list that the setter fills by copying and the getter exposes only as a read-only
 * view.
 */
package com.norberen.ism.accessmanager.adminconsole;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdminConsoleList implements HasBuildString
{
    /**
     * m_consoles is final and never null; m_total is stored as received, and nothing here ties it
     * to the number of consoles held.
     */
    private String m_uri; private int m_total; private final Collection<AdminConsole> m_consoles = new ArrayList<>();
    private String m_auditConfig;

    @JsonProperty("uri")
    public String getUri()
    {
        return m_uri;
    }

    protected void setUri(String uri)
    {
        m_uri = StringUtil.notEmpty(uri);
    }

    @JsonProperty("total")
    public int getTotal()
    {
        return m_total;
    }

    protected void setTotal(int total)
    {
        m_total = total;
    }

    @JsonProperty("adminConsole")
    public Collection< ? extends AdminConsole> getAdminConsoles()
    {
        // Callers cannot modify the returned view, but it reflects later changes made through
        // setAdminConsoles.
        return Collections.unmodifiableCollection(m_consoles);
    }

    protected void setAdminConsoles(Collection< ? extends AdminConsole> consoles)
    {
        // Copies the entries into the owned list instead of keeping the caller's collection.
        CollectionUtil.copy(m_consoles, consoles);
    }

    @JsonProperty("auditConfig")
    public String getAuditConfig()
    {
        return m_auditConfig;
    }

    protected void setAuditConfig(String auditConfig)
    {
        m_auditConfig = StringUtil.notEmpty(auditConfig);
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "URI", getUri(), iLevel + 1);
        StringUtil.toString(sb, "Total", Integer.valueOf(getTotal()), iLevel + 1);
        StringUtil.toString(sb, "Audit config", getAuditConfig(), iLevel +1);
        // Console entries are written last, one level deeper than the header.
        StringUtil.toString(sb, getAdminConsoles(), iLevel + 1);
        return sb;
    }

    @Override
    public final String toString()
    {
        return buildString(new StringBuilder(1024), 0).toString();
    }
}
