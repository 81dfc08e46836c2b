/*
 * Refers to an attribute set by display name and by an identifier or a directory DN, which are two
 * forms of the same value. Setting one form clears the other, and each getter derives its value
 * from the other form when first asked and caches it.
 */
package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norberen.ism.accessmanager.attr.AttributeSet;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

class AttributeSetReference implements HasBuildString
{
	private static final String DEFAULT_CONTAINER = "cn=map,cn=nids,ou=accessManagerContainer,o=novell";
	private static final String DEFAULT_NAMING_ATTR = "cn";
    private String m_name;
	private String m_dn;
	private String m_id;

	AttributeSetReference()
	{
		this(null, null);
	}

	AttributeSetReference(AttributeSet attrSet)
	{
		// Takes the set's display name and instance identifier, and the DN is then derived from
		// that identifier when first requested.
		this(attrSet.getDisplayName(), attrSet.getInstanceId());
	}

	AttributeSetReference(String name, String id)
	{
		setName(name);
		setId(id);
	}


	@JsonProperty("name")
	public String getName()
	{
		return m_name;
	}

	public void setName(String name)
	{
		m_name = name;
	}

	@JsonProperty("dn")
	public String getDn()
	{
		// Build the DN from the identifier under the default container when only the identifier is known
		if (!StringUtil.isDefined(m_dn) && StringUtil.isDefined(m_id))
		{
			try
			{
				// The identifier is added as a cn RDN under the default container, so identifier
				// "abc" gives "cn=abc," followed by the container DN; the result is stored so
				// later calls skip the rebuild.
				final LdapName dn = new LdapName(DEFAULT_CONTAINER);
				dn.add(new Rdn(DEFAULT_NAMING_ATTR, getId()));
				m_dn = dn.toString();
			}
			catch (InvalidNameException ex)
			{
				throw new IllegalStateException("Error building DN", ex);
			}
		}
		return m_dn;
	}

	public void setDn(String dn)
	{
		m_dn = dn;
		m_id = null;
	}

	@JsonIgnore
	public String getId()
	{
		// Take the identifier from the last RDN of the DN when only the DN is known
		if (!StringUtil.isDefined(m_id) && StringUtil.isDefined(m_dn))
		{
			try
			{
				final LdapName dn = new LdapName(m_dn);
				final List<Rdn> rdns = dn.getRdns();
				// LdapName numbers RDNs from the rightmost, so the last index is the leftmost,
				// most specific RDN; for "cn=abc,cn=map,..." this yields "abc".
				m_id = rdns.get(rdns.size() - 1).getValue().toString();
			}
			catch (InvalidNameException ex)
			{
				throw new IllegalStateException("Error parsing ID from DN", ex);
			}
		}
		return m_id;
	}

	@JsonIgnore
	public void setId(String id)
	{
		m_id = id;
		// Clearing the DN makes getDn rebuild it from the new identifier.
		m_dn = null;
	}


	@Override
	public StringBuilder buildString(StringBuilder sb, int iLevel)
	{
		StringUtil.label(sb, "Attribute set reference", iLevel);
		StringUtil.toString(sb, "Name", getName(), iLevel + 1);
		// Both getters can fill in the other cached field here, and a malformed DN raises
		// IllegalStateException while the text is built.
		StringUtil.toString(sb, "Identifier", getId(), iLevel + 1);
		StringUtil.toString(sb, "DN", getDn(), iLevel + 1);
		return sb;
	}

	@Override
	public final String toString()
	{
		return buildString(new StringBuilder(512), 0).toString();
	}

}
