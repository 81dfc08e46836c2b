package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.norberen.ism.accessmanager.attr.AttributeSet;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

/**
 * The definition of a scope of a resource server.
 * {@linkplain StandaloneScope} provides the list of claims of the scope.
 * A scope may also refer to an attribute set.
 */
public abstract class Scope implements HasBuildString {

    /**
     * The name of the scope.
     */
    private String m_name;

    /**
     * A reference to the attribute set of the scope.
     * <p>
     * JSON name: {@code attribute_set}.
     */
    private AttributeSetReference m_attrSetRef;

    /**
     * The attribute set for the scope.
     */
    private AttributeSet m_attributeSet;

    /**
     * Description of the scope.
     * <p>
     * JSON name: {@code scope_description}.
     */
    private String m_description;

    /**
     * Whether the scope requires the permission of the user.
     * <p>
     * JSON name: {@code userPermissionRequired}.
     */
    private boolean m_userPermissionRequired;

    /**
     * Whether the scope is a group of user attributes.
     * <p>
     * JSON name: {@code isGroupOfUserAttributes}.
     */
    private boolean m_groupOfUserAttributes = true;

    /**
     * Whether the scope is a default scope.
     * <p>
     * JSON name: {@code isDefault}.
     */
    private boolean m_default;

    /**
     * Whether the end-user is allowed to modify the scope on consent.
     * <p>
     * JSON name: {@code allowModifyInConsent}.
     */
    private boolean m_allowModifyConsent;

    /**
     * Whether the scope requires administrator approval.
     * <p>
     * JSON name: {@code adminApprovalRequired}.
     */
    private boolean m_adminApprovalRequired;

    /**
     * Whether all of the claims of the scope are included in the JWT.
     * <p>
     * JSON name: {@code includeAllClaimsInJWT}.
     */
    private boolean m_includeAllClaimsInJWT = true;
    /**
     * Kept as a LinkedHashSet so the white list keeps insertion order and drops duplicates. The
     * field is final, so setters replace its contents, never the set itself.
     */
    private final Collection<String> m_includedClaimsInJWT = new LinkedHashSet<>();

    /**
     * Claim storage is left to subclasses through getClaims, addClaim and clearClaims. The base
     * class holds no claims of its own.
     */
    protected Scope() {
    }

    /**
     * Copy constructor.
     * @param src source to copy
     */
    protected Scope(Scope src) {
        // The copy takes an attribute set through getAttributeSet. A source holding only a
        // reference therefore gives a copy holding an AttributeSet built from that reference's
        // name and id, and the source caches that set as a side effect. Claims are not copied
        // here; the subclass copy constructor must do it.
        setName(src.getName());
        setAttributeSet(src.getAttributeSet());
        setDescription(src.getDescription());

        setUserPermissionRequired(src.isUserPermissionRequired());
        setGroupOfUserAttributes(src.isGroupOfUserAttributes());
        setDefault(src.isDefault());
        setAllowModifyConsent(src.isAllowModifyConsent());
        setAdminApprovalRequired(src.isAdminApprovalRequired());

        setIncludeAllClaimsInJWT(src.isIncludeAllClaimsInJWT());
        // The copy fills its own set, so adding to the white list of one scope later does not
        // change the other.
        setAttributesIncludedInJWT(src.getAttributesIncludedInJWT());
    }

    @JsonIgnore
    public final String getName() {
        return m_name;
    }

    @JsonIgnore
    public final void setName(String name) {
        m_name = StringUtil.notEmpty(name);
    }

    @JsonIgnore
    public abstract Collection<? extends String> getClaims();

    /**
     * Adds a claim to the scope.
     * 
     * @param claim Claim to add to the list of claims.
     */
    @JsonIgnore
    protected abstract void addClaim(String claim);

    @JsonIgnore
    protected abstract void clearClaims();

    /**
     * Claims are cleared before the new ones are read. Null or empty input therefore leaves no
     * claims, and passing this scope's own getClaims() collection empties it. Each claim goes
     * through addClaim, so the subclass's filtering applies.
     */
    @JsonIgnore
    public void setClaims(Collection<? extends String> claims) {
        clearClaims();
        if (!CollectionUtil.isEmpty(claims)) {
            for (String claim : claims) {
                addClaim(claim);
            }
        }
    }

    /**
     * The attribute set for the scope.
     * @return The attribute set for the scope, which may be {@code null}
     */
    @JsonIgnore
    public AttributeSet getAttributeSet() {
        // Create the attribute set from the attribute set reference if only the reference is present.
        if (m_attributeSet == null && m_attrSetRef != null) {
            // The derived set is cached, so later calls return the same instance. Both fields then
            // stay set until one of the setters clears the other.
            m_attributeSet = new AttributeSet(m_attrSetRef.getName(), m_attrSetRef.getId());
        }
        return m_attributeSet;
    }

    /**
     * Sets the attribute set. This clears the attribute set reference.
     * @param attrSet The attribute set
     * @see #setAttributeSetReference(AttributeSetReference)
     */
    @JsonIgnore
    public void setAttributeSet(AttributeSet attrSet) {
        // The reference is cleared so that getAttributeSetReference derives it again from the new
        // set instead of returning one for the old set. Passing null clears both.
        m_attributeSet = attrSet;
        m_attrSetRef = null;
    }

    /**
     * A reference to the attribute set of the scope.
     * <p>
     * See also {@link #setAttributeSetReference(AttributeSetReference)}
     * @return the attribute set reference, which may be {@code null}
     */
    @JsonIgnore
    protected AttributeSetReference getAttributeSetReference() {
        // Create the reference from the attribute set if only the attribute set is present.
        if (m_attrSetRef == null && m_attributeSet != null) {
            // This mirrors getAttributeSet: the reference is derived from the display name and
            // instance id and cached.
            m_attrSetRef = new AttributeSetReference(m_attributeSet.getDisplayName(), m_attributeSet.getInstanceId() );
        }
        return m_attrSetRef;
    }

    /**
     * Sets the attribute set reference. This clears the attribute set.
     * <p>
     * See also {@link #setAttributeSet(AttributeSet)}
     * @param attributeSet The attribute set reference
     */
    @JsonIgnore
    protected void setAttributeSetReference(AttributeSetReference attributeSet) {
        // The set is cleared so that getAttributeSet rebuilds it from this reference. Passing null
        // clears both.
        m_attrSetRef = attributeSet;
        m_attributeSet = null;
    }


    /**
     * Get the value of the description.
     * 
     * @return The description of the scope.
     */
    @JsonIgnore
    public String getDescription() {
        return m_description;
    }

    /**
     * Set the descriptin for the scope.
     * @param description The scope description
     */
    @JsonIgnore
    public void setDescription(String description) {
        m_description = StringUtil.notEmpty(description);
    }

    /**
     * Whether the permission of the user is required for the scope.
     * <p>
     * JSON name: {@code userPermissionRequired}.
     * @return {@code true} if user permission is required
     */
    @JsonProperty("userPermissionRequired")
    public boolean isUserPermissionRequired() {
        return m_userPermissionRequired;
    }

    /**
     * Set the value for {@link #isUserPermissionRequired()}
     * @param userPermissionRequired {@code true} if permission is required
     */
    public void setUserPermissionRequired(boolean userPermissionRequired) {
        m_userPermissionRequired = userPermissionRequired;
    }

    /**
     * Whether the scope is a group of user attributes.
     * <p>
     * JSON name: {@code isGroupOfUserAttributes}.
     * @return {@code true} if the scope is a group of user attributes.
     */
    @JsonProperty("isGroupOfUserAttributes")
    public boolean isGroupOfUserAttributes() {
        return m_groupOfUserAttributes;
    }

    /**
     * Sets the group of user attributes indication.
     * @param groupOfUserAttributes The value for the property
     */
    public void setGroupOfUserAttributes(boolean groupOfUserAttributes) {
        m_groupOfUserAttributes = groupOfUserAttributes;
    }

    /**
     * Whether the scope is a default scope.
     * <p>
     * JSON name: {@code isDefault}.
     * @return {@code true} if it is a default scope.
     */
    @JsonProperty("isDefault")
    public boolean isDefault() {
        return m_default;
    }

    /**
     * Sets the indication for the default scope.
     * @param defaultSetting The setting for the default
     */
    public void setDefault(boolean defaultSetting) {
        m_default = defaultSetting;
    }

    /**
     * Whether the scope may be modified by the end-user on consent.
     * <p>
     * JSON name: {@code allowModifyInConsent}.
     * @return true if the scope can be modified on consent, false otherwise
     */
    @JsonProperty("allowModifyInConsent")
    public boolean isAllowModifyConsent() {
        return m_allowModifyConsent;
    }

    /**
     * Sets the modify in consent indication.
     * @param allowModifyConsent The value for the modify in consent
     */
    public void setAllowModifyConsent(boolean allowModifyConsent) {
        m_allowModifyConsent = allowModifyConsent;
    }

    /**
     * Whether administrator approval is required for the scope.
     * <p>
     * JSON name: {@code adminApprovalRequired}.
     * @return true if administrator approval is required, false otherwise
     */
    @JsonProperty("adminApprovalRequired")
    public boolean isAdminApprovalRequired() {
        return m_adminApprovalRequired;
    }

    /**
     * Sets whether administrator approval is required for the scope.
     * @param adminApprovalRequired The value to set the indication of approval require to
     */
    public void setAdminApprovalRequired(boolean adminApprovalRequired) {
        m_adminApprovalRequired = adminApprovalRequired;
    }

    /**
     * Whether all of the claims for the scope are included in the JWT.
     * The white list can be obtained from
     * {@link #getAttributesIncludedInJWT()}.
     * The default is {@code true}.
     * <p>
     * JSON name: {@code includeAllClaimsInJWT}.
     * @return {@code true} if included, {@code false} if not.
     */
    @JsonProperty("includeAllClaimsInJWT")
    public boolean isIncludeAllClaimsInJWT() {
        return m_includeAllClaimsInJWT;
    }

    /**
     * Sets the indication that specifies if all of the scope claims have
     * to be added to the JWT or only a white list.
     * @param includeAllClaimsInJWT The indication that specifies if all fo the claims are to be included
     */
    public void setIncludeAllClaimsInJWT(boolean includeAllClaimsInJWT) {
        m_includeAllClaimsInJWT = includeAllClaimsInJWT;
    }

    /**
     * Gets the collection of claims that are white listed (will be added to the JWT).
     * @return The collection of claims
     */
    @JsonIgnore
    public Collection<? extends String> getAttributesIncludedInJWT() {
        // Non-null, un-modifiable collection.
        return Collections.unmodifiableCollection(m_includedClaimsInJWT);
    }

    /**
     * Sets the claim white list.
     * @param attrNames Collection of atributes in the white list
     */
    @JsonIgnore
    public void setAttributesIncludedInJWT(Collection<? extends String> attrNames) {
        CollectionUtil.copy(m_includedClaimsInJWT, attrNames );
    }

    /**
     * Add an attribute to the white list.
     * @param attrName   Name of attrubute to add to the list of included claims in JWT
     * 
     * @see #setIncludeAllClaimsInJWT(boolean)
     */
    public void addAttributeIncludedInJWT(String attrName) {
        // Names that StringUtil.isDefined rejects are skipped, and adding a name already present
        // has no effect.
        if (StringUtil.isDefined(attrName)) {
            m_includedClaimsInJWT.add(attrName);
        }
    }

    /**
     * In JSON the white list is one comma-joined string, e.g. the entries email and phone become
     * "email,phone".
     */
    @JsonGetter("includedClaimsInJWT")
    protected String getIncludeClaimsAsString() {
        return StringUtil.toSingleString(getAttributesIncludedInJWT(), ",");
    }

    @JsonSetter("includedClaimsInJWT")
    protected void setIncludedClaimsAsString(String value) {
        // The list is cleared first, so a null or undefined value gives an empty white list.
        m_includedClaimsInJWT.clear();
        if (StringUtil.isDefined(value)) {
            // Whitespace around commas is removed, e.g. "email , phone" gives email and phone.
            // Whitespace at the very start or end of the string is kept, and trailing empty
            // entries are dropped by String.split, so "email,phone," gives two entries.
            String[] values = value.split("\\s*,\\s*");
            setAttributesIncludedInJWT(Arrays.asList(values));
        }

    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        StringUtil.label(sb, "Scope", iLevel);
        StringUtil.toString(sb, "Name", getName(), iLevel + 1);
        StringUtil.toString(sb, "Claims", StringUtil.toSingleString(getClaims()), iLevel + 1);
        // getAttributeSetReference may create and cache a reference, so building the string can
        // change this object's state.
        StringUtil.toString(sb, getAttributeSetReference(), iLevel + 1);
        StringUtil.toString(sb, "Description", getDescription(), iLevel + 1);
        StringUtil.toString(sb, "Group of user attributes", Boolean.valueOf(isGroupOfUserAttributes()), iLevel + 1);
        StringUtil.toString(sb, "Default", Boolean.valueOf(isDefault()), iLevel + 1);
        StringUtil.toString(sb, "Allow modify on consent", Boolean.valueOf(isAllowModifyConsent()), iLevel + 1);
        StringUtil.toString(sb, "Admin approval required", Boolean.valueOf(isAdminApprovalRequired()), iLevel + 1);
        StringUtil.toString(sb, "Include all claims in JWT", Boolean.valueOf(isIncludeAllClaimsInJWT()), iLevel + 1);
        if (!CollectionUtil.isEmpty(getAttributesIncludedInJWT())) {
            StringUtil.label(sb, "Claims included in JWT", iLevel + 1);
            StringUtil.message(sb, StringUtil.toSingleString(getAttributesIncludedInJWT()), iLevel + 2);
        }
        return sb;
    }

    @Override
    public final String toString() {
        return buildString(new StringBuilder(1024),0).toString();
    }


}
