package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * An implementation of a scope that holds the set of claims for the scope.
 */
class StandaloneScope extends Scope {
    /**
     * Kept as a LinkedHashSet so claims keep insertion order and duplicates are dropped.
     */
    private final Collection<String> m_claims = new LinkedHashSet<>();

    StandaloneScope() {
    }

    /**
     * Copy constructor.
     * @param src source to copy
     */
    StandaloneScope(Scope src) {
        super(src);
        // Claims are copied here because the base copy constructor does not copy them. They pass
        // through addClaim, so undefined claims are dropped.
        setClaims(src.getClaims());

    }

    /**
     * Gets the claims of the scope.
     * @return The claims of the scope.
     */
    @Override
    public Collection<? extends String> getClaims() {
        // This returns the live set, so changes made through it alter this scope.
        return m_claims;
    }

    @JsonGetter("claims")
    protected Collection<? extends String> getClaimNames() {
        return getClaims();
    }

    @JsonSetter("claims")
    protected void setClaimNames(Collection<? extends String> claims) {
        // The JSON path does not go through addClaim, so its isDefined check is not applied here.
        CollectionUtil.copy(m_claims, claims);
    }

    /**
     * Adds a claim to the scope. If the claim is not defined (an empty string or {@code null}), the
     * claim is ignored.
     * 
     * @param claim Claim to add to the list of claims.
     */
    @Override
    protected void addClaim(String claim) {
        if (StringUtil.isDefined(claim)) {
            m_claims.add(claim);
        }
    }

    @Override
    protected void clearClaims() {
        m_claims.clear();
    }

    /**
     * The name travels as JSON property scope because the base class getter is ignored.
     */
    @JsonGetter("scope")
    protected String getNameValue() {
        return getName();
    }

    @JsonSetter("scope")
    protected void setNameValue(String name) {
        setName(name);
    }

    @JsonGetter("attribute_set")
    protected AttributeSetReference getAttrSetRef() {
        return getAttributeSetReference();
    }

    @JsonSetter("attribute_set")
    protected void setAttrSerRef(AttributeSetReference ref) {
        setAttributeSetReference(ref);
    }

    @JsonGetter("scope_description")
    protected String getDescriptionValue() {
        return getDescription();
    }

    @JsonSetter("scope_description")
    protected void setDescriptionValue(String desc) {
        setDescription(desc);
    }
}
