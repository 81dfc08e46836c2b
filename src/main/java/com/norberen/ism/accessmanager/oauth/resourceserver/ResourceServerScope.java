/*
 * Adapts the generic Scope to the resource server JSON shape by storing claims in a nested
 * ResourceServerClaims object under "claims". Name, description and attribute set reach JSON
 * through protected accessors that forward to the inherited ones.
 */
package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Collection;

class ResourceServerScope extends Scope
{
	private ResourceServerClaims m_claims;


	ResourceServerScope()
	{
		setClaimsObject(null);
	}

	/**
	 * setClaimsObject runs before setClaims so that the claims holder exists when the source's
	 * claims are copied in.
	 */
	ResourceServerScope(Scope src)
	{
		super(src);
		setClaimsObject(null);
		setClaims(src.getClaims());
	}

	@Override
	@JsonIgnore
	public Collection<? extends String> getClaims()
	{
		return getClaimsObject().getClaims();
	}

	@Override
	@JsonIgnore
	protected void addClaim(String claim)
	{
		getClaimsObject().addClaim(claim);
	}

	@Override
	@JsonIgnore
	protected void clearClaims()
	{
		getClaimsObject().setClaims(null);
	}

	@JsonGetter("claims")
	protected ResourceServerClaims getClaimsObject()
	{
		return m_claims;
	}

	@JsonSetter("claims")
	protected void setClaimsObject(ResourceServerClaims claims)
	{
		// Null is replaced with an empty holder, so after construction getClaimsObject does not
		// return null and a JSON scope without "claims" still has an empty claim list.
		m_claims = claims != null ? claims : new ResourceServerClaims();
	}

	@JsonGetter("name")
	protected String getNameValue()
	{
		return getName();
	}

	@JsonSetter("name")
	protected void setNameValue(String name)
	{
		setName(name);
	}

	@JsonGetter("attributeSet")
	protected AttributeSetReference getAttrSetRef()
	{
		return getAttributeSetReference();
	}

	@JsonSetter("attributeSet")
	protected void setAttrSerRef(AttributeSetReference ref)
	{
		setAttributeSetReference(ref);
	}

	@JsonGetter("description")
	protected String getDescriptionValue()
	{
		return getDescription();
	}

	@JsonSetter("description")
	protected void setDescriptionValue(String desc)
	{
		setDescription(desc);
	}
}
