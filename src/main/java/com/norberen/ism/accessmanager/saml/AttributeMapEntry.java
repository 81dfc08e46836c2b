package com.norberen.ism.accessmanager.saml;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.norberen.ism.accessmanager.attr.AttributeMapping;
import com.norberen.ism.accessmanager.attr.ConstAttributeMapping;
import com.norberen.ism.accessmanager.attr.LdapAttributeMapping;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

/**
 * Class <code>AttributeMapEntry</code> represents an entry within an Access Manager (NAM)
 * SAML 2.0 Attribute Map.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttributeMapEntry implements HasBuildString {

    /**
     * Default remote format to be used.
     */
    private static final RemoteFormat DEFAULT_REMOTE_FORMAT = RemoteFormat.UNSPECIFIED;

    /**
     * Default encode format to be used.
     */
    private static final EncodeFormat DEFAULT_ENCODE_FORMAT = EncodeFormat.SPECIAL_CHARS;

    /**
     * Local attribute.
     */
    private LocalAttribute m_localAttr;

    /**
     * Remote attribute name.
     */
    private String m_remoteAttrName;

    /**
     * Remote namespace.
     */
    private String m_remoteNamespace;

    /**
     * Remote format.
     */
    private RemoteFormat m_remoteFormat;

    /**
     * Encode format.
     */
    private EncodeFormat m_encodeFormat;

    /**
     * Constructs an <code>AttributeMapEntry</code> object.
     */
    public AttributeMapEntry() {}

    /**
     * Constructs an <code>AttributeMapEntry</code> object.
     * @param attr Attribute mapping to extract information from.
     */
    public AttributeMapEntry(final AttributeMapping attr) {
        // Only LDAP and constant mappings can be converted; any other subtype throws
        // IllegalStateException. attr must not be null: null reaches the else branch, where
        // getClass() throws NullPointerException.
        if (attr instanceof LdapAttributeMapping) {
            setLocalAttr(new LdapLocalAttribute(((LdapAttributeMapping) attr).getLdapAttrName()));
        }
        else if (attr instanceof ConstAttributeMapping) {
            // The constant attribute also carries the remote name, because its token encodes the
            // value and the remote name together.
            setLocalAttr(new ConstLocalAttribute(((ConstAttributeMapping) attr).getValue(),
                attr.getRemoteAttrName()));
        }
        else {
            throw new IllegalStateException("Conversion to local attribute not implemented for "
                + attr.getClass());
        }
        setRemoteAttrName(attr.getRemoteAttrName());
        // The namespace is set to an empty string, not null, so it is still written under NON_NULL
        // serialization.
        setRemoteNamespace("");
        // Passing null selects the defaults: UNSPECIFIED remote format and SPECIAL_CHARS encode
        // format.
        setRemoteFormat(null);
        setEncodeFormat(null);
    }

    /**
     * Returns the local attribute.
     * @return The local attribute.
     */
    @JsonIgnore
    public LocalAttribute getLocalAttr() {
        return m_localAttr;
    }

    /**
     * Sets the local attribute.
     * @param localAttr The local attribute.
     */
    @JsonIgnore
    public void setLocalAttr(final LocalAttribute localAttr) {
        m_localAttr = localAttr;
    }

    /**
     * Returns the local attribute as an Access Manager attribute string.
     * @return The local attribute as an Access Manager attribute string or <code>null</code>.
     */
    @JsonGetter("localAttribute")
    protected String getLocalAttrString() {
        // Serialized as the escaped Access Manager string. With no local attribute this is null,
        // and NON_NULL inclusion omits the field.
        return (getLocalAttr() != null ? getLocalAttr().toAccessManagerValue() : null);
    }

    /**
     * Sets the local attribute as an Access Manager attribute string.
     * @param value The local attribute as an Access Manager attribute string or <code>null</code>.
     */
    @JsonSetter("localAttribute")
    protected void setLocalAttrString(final String value) {
        // An undefined value leaves the current local attribute unchanged rather than clearing it.
        // A malformed value throws from fromAccessManagerValue.
        if (StringUtil.isDefined(value)) {
            setLocalAttr(LocalAttribute.fromAccessManagerValue(value));
        }
    }

    /**
     * Returns the remote attribute name.
     * @return The remote attribute name or <code>null</code>.
     */
    @JsonProperty("remoteAttribute")
    public String getRemoteAttrName() {
        return m_remoteAttrName;
    }

    /**
     * Sets the remote attribute name.
     * @param remoteAttrName The remote attribute name or <code>null</code>.
     */
    public void setRemoteAttrName(final String remoteAttrName) {
        // SamlAttributeMap keys entries by this name and skips entries whose name is not defined.
        m_remoteAttrName = StringUtil.notEmpty(remoteAttrName);
    }

    /**
     * Returns the remote namespace.
     * @return The remote namespace or <code>null</code>.
     */
    @JsonProperty("remoteNamespace")
    public String getRemoteNamespace() {
        return m_remoteNamespace;
    }

    /**
     * Sets the remote namespace.
     * @param remoteNamespace The remote namespace or <code>null</code>.
     */
    public void setRemoteNamespace(final String remoteNamespace) {
        m_remoteNamespace = remoteNamespace;
    }

    /**
     * Returns the remote format.
     * @return The remote format.
     */
    @JsonProperty("remoteFormat")
    public RemoteFormat getRemoteFormat() {
        return m_remoteFormat;
    }

    /**
     * Sets the remote format.
     * @param remoteFormat The remote format or <code>null</code> for default.
     */
    public void setRemoteFormat(final RemoteFormat remoteFormat) {
        // After this setter runs the field is never null. An entry built by Jackson through the
        // no-arg constructor keeps null here until the field is read, so NON_NULL leaves it out of
        // the output.
        m_remoteFormat = (remoteFormat != null ? remoteFormat : DEFAULT_REMOTE_FORMAT);
    }

    /**
     * Returns the encode format.
     * @return The encode format.
     */
    @JsonProperty("encodeFormat")
    public EncodeFormat getEncodeFormat() {
        return m_encodeFormat;
    }

    /**
     * Sets the encode format.
     * @param encodeFormat The encode format or <code>null</code> for default.
     */
    public void setEncodeFormat(final EncodeFormat encodeFormat) {
        // Same rule as the remote format: null selects the default.
        m_encodeFormat = (encodeFormat != null ? encodeFormat : DEFAULT_ENCODE_FORMAT);
    }

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, getLocalAttr(), iLevel + 1);
        StringUtil.toString(sb, "Remote attr name", getRemoteAttrName(), iLevel + 1);
        StringUtil.toString(sb, "Remote namespace", getRemoteNamespace(), iLevel + 1);
        StringUtil.toString(sb, "Remote format", getRemoteFormat(), iLevel + 1);
        StringUtil.toString(sb, "Encode format", getEncodeFormat(), iLevel + 1);
        return sb;
    }

    @Override
    public final String toString() {
        // 512 is only an initial capacity.
        return buildString(new StringBuilder(512), 0).toString();
    }

}
