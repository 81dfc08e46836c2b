/*
 * Holds the claim names of one scope and is serialized as a JSON object with a "claim" array.
 */
package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.fasterxml.jackson.annotation.JsonProperty;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

class ResourceServerClaims implements HasBuildString
{
	/**
	 * LinkedHashSet keeps claims in insertion order and drops duplicates, so adding "email" twice
	 * leaves one entry.
	 */
	private final Collection<String> m_claims = new LinkedHashSet<>();

	@JsonProperty("claim")
	public Collection<? extends String> getClaims()
	{
		return Collections.unmodifiableCollection(m_claims);
	}

	public void setClaims(Collection<? extends String> claims)
	{
		CollectionUtil.copy(m_claims, claims);
	}

	public void addClaim(String claimName)
	{
		// Names that StringUtil.isDefined rejects are not added.
		if (StringUtil.isDefined(claimName))
		{
			m_claims.add(claimName);
		}
	}
	

	@Override
	public StringBuilder buildString(StringBuilder sb, int iLevel)
	{
		// Output is a single labeled list at the caller's level, with no separate heading.
		StringUtil.toStringLabeled(sb, "Claims", getClaims(), iLevel);
		return sb;
	}

	@Override
	public final String toString()
	{
		return buildString(new StringBuilder(512), 0).toString();
	}
}
