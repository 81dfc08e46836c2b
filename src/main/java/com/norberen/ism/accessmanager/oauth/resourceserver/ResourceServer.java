/*
 * Models a resource server definition as JSON for the configuration service: a name, an encryption
 * switch, crypto key settings and scopes keyed by name. Any Scope may be supplied, but each is
 * stored as the package's ResourceServerScope, copied when needed, so JSON always goes through
 * that type's mapping. Null properties are omitted on output and unknown ones are ignored on
 * input.
 */
package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResourceServer implements HasBuildString
{
	private String m_name;
	private boolean m_disableJWTAccessTokenEncryption;
	/**
	 * Keyed by scope name, so adding a scope whose name is already present replaces the earlier
	 * one, and the HashMap gives no fixed iteration order.
	 */
	private Map<String, ResourceServerScope> m_scopes = new HashMap<>();
	private CryptoKeys m_cryptoKeys;

	public ResourceServer()
	{
		// Makes crypto keys present from construction, since setCryptoKeys substitutes an empty
		// CryptoKeys for null.
		setCryptoKeys(null);
	}


	@JsonProperty("name")
	public String getName()
	{
		return m_name;
	}

	public void setName(String name)
	{
		m_name = StringUtil.notEmpty(name);
	}

	@JsonProperty("disableJWTAccessTokenEncryption")
	public boolean isDisableJWTAccessTokenEncryption()
	{
		return m_disableJWTAccessTokenEncryption;
	}

	public void setDisableJWTAccessTokenEncryption(boolean disableJWTAccessTokenEncryption)
	{
		m_disableJWTAccessTokenEncryption = disableJWTAccessTokenEncryption;
	}

	public Scope newScope()
	{
		// Returned as Scope because ResourceServerScope is package-private and cannot be named
		// outside this package.
		return new ResourceServerScope();
	}

	public Scope newScope(Scope src)
	{
		return new ResourceServerScope(src);
	}

	@JsonGetter("scope")
	public Collection<? extends Scope> getScopes()
	{
		return CollectionUtil.unmodifiableCollection(m_scopes.values());
	}

	@JsonIgnore
	public void setScopes(Collection<? extends Scope> scopes)
	{
		// Clearing first makes this a replacement of all scopes, not a merge, so a null or empty
		// collection leaves no scopes.
		m_scopes.clear();
		if (!CollectionUtil.isEmpty(scopes))
		{
			for (Scope scope : scopes)
			{
				addScope(scope);
			}
		}
	}

	public Scope getScope(String name)
	{
		return m_scopes.get(name);
	}

	@JsonSetter("scope")
	protected void setResourceServerScopes(Collection<? extends ResourceServerScope> scopes)
	{
		setScopes(scopes);
	}

	public void addScope(Scope scope)
	{
		// Null scopes and scopes without a defined name are ignored; the key is the name at the
		// time of adding, so renaming a stored scope later does not move it.
		if (scope != null && StringUtil.isDefined(scope.getName()))
		{
			if (!(scope instanceof ResourceServerScope))
			{
				scope = new ResourceServerScope(scope);
			}
			m_scopes.put(scope.getName(), (ResourceServerScope) scope);
		}
	}

	@JsonProperty("cryptoKeys")
	public CryptoKeys getCryptoKeys()
	{
		return m_cryptoKeys;
	}

	public void setCryptoKeys(CryptoKeys cryptoKeys)
	{
		m_cryptoKeys = cryptoKeys != null ? cryptoKeys : new CryptoKeys();
	}


	@Override
	public StringBuilder buildString(StringBuilder sb, int iLevel)
	{
		StringUtil.label(sb, "Resource server", iLevel);
		StringUtil.toString(sb, "Name", getName(), iLevel + 1);
		StringUtil.toString(sb, "Disable JWT access token encryption", isDisableJWTAccessTokenEncryption(), iLevel + 1);
		for (Scope scope : getScopes())
		{
			StringUtil.toString(sb, scope, iLevel + 1);
		}
		StringUtil.toString(sb, getCryptoKeys(), iLevel + 1);
		return sb;
	}

	@Override
	public final String toString()
	{
		return buildString(new StringBuilder(1024), 0).toString();
	}

}
