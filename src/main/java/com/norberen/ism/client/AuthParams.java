package com.norberen.ism.client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.norberen.ism.json.ObjectMapperFactory;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Parameters for authentication.
 * <p>
 * The parameters are organized by grant type. Parameters that apply to every supported grant type can be specified
 * with grant type {@link AuthGrantType#ALL AuthGrantType.ALL}.
 */
@JsonSerialize(using=AuthParams.AuthParamsSerializer.class)
@JsonDeserialize(using=AuthParams.AuthParamsParser.class)
public class AuthParams implements HasBuildString {
    /**
     * OAuth2 Authentication Grant Types.
     */
    public enum AuthGrantType implements XMLEnum<AuthGrantType> {
        /**
         * All grant types.
         */
        ALL("all"),

        /**
         * Implicit grant type.
         */
        IMPLICIT("implicit"),

        /**
         * Authorization code grant type.
         */
        CODE("code"),

        /**
         * Resource Owner Password Credentials grant type.
         */
        PASSWORD("password"),

        /**
         * Client Credentials grant type.
         */
        CLIENT("client_credentials"),

        /**
         * URI extension grant types.
         */
        EXTENSION("ext");

        private final String m_xml;

        /**
         * Constructor.
         *
         * @param xml Value of the enumeration element that is returned from {@link #toXml()}.
         */
        AuthGrantType(String xml) {
            m_xml = xml;
        }

        @Override
        public AuthGrantType fromXml(String value) {
            // Any constant can serve as the receiver. jsonCreator and the parser use ALL only to
            // reach this instance method.
            return XMLEnumImpl.fromXml(value, this);
        }

        @Override
        @JsonValue
        public String toXml() {
            return m_xml;
        }

        @Override
        public AuthGrantType[] enumValues() {
            return AuthGrantType.values();
        }

        /**
         * Jackson JSON constructor for the enum type.
         *
         * @param value Element value.
         */
        @JsonCreator
        public static AuthGrantType jsonCreator(String value) {
            return AuthGrantType.ALL.fromXml(value);
        }
    }

    /**
     * Sized from the number of grant types. The per-grant maps are created only when a named
     * parameter is first added.
     */
    private final Map<AuthGrantType, Map<String, String>> m_params
            = new HashMap<>(CollectionUtil.getHashInitialCapacity(AuthGrantType.ALL.enumValues().length));

    /**
     * Get the parameters for a specific grant type.
     * <p>
     * Parameters for the grant type are returned. {@link AuthGrantType#ALL AuthGrantType.ALL} parameters
     * are not returned.
     *
     * @param grantType                 Grant type for which to get the parameters.
     * @return Parameters for the grant type.
     */
    public Map<? extends String, ? extends String> getParams(AuthGrantType grantType) {
        Map<String, String> grantParams = m_params.get(grantType);
        // Only the entries stored under this exact grant type are returned; ALL entries are not
        // merged in. A grant type with no map gives an empty map, never null.
        return (grantParams != null) ? Collections.unmodifiableMap(grantParams) : Collections.<String, String>emptyMap();
    }

    /**
     * Replace the parameters for a specific grant type.
     *
     * @param grantType                 Grant type for which to set the parameters.
     * @param params                    The new parameters for the grant type.
     */
    public void setParams(AuthGrantType grantType, Map<? extends String, ? extends String> params) {
        // An existing map is emptied in place, and removed if nothing is re-added. Entries are
        // re-added through addParam, so names that are not defined are skipped.
        Map<String, String> grantParams = m_params.get(grantType);
        if (grantParams != null) {
            grantParams.clear();
        }

        if (!CollectionUtil.isEmpty(params)) {
            for (Map.Entry<? extends String, ? extends String> param : params.entrySet()) {
                addParam(grantType, param.getKey(), param.getValue());
            }
        }

        if (grantParams != null && grantParams.isEmpty()) {
            m_params.remove(grantType);
        }
    }

    /**
     * Remove all the parameters for a specific grant type.
     *
     * @param grantType                 Grant type for which to clear the parameters.
     * @return <code>true</code> if the grant type was found and cleared; <code>false</code> if the grant type
     * was not found.
     */
    public boolean clearParams(AuthGrantType grantType) {
        return m_params.remove(grantType) != null;
    }

    /**
     * Add a parameter to the specified authentication type.
     *
     * @param grantType                 Grant type for which to add the parameter.
     * @param name                      Parameter name to add.
     * @param value                     Parameter value to add.
     */
    public void addParam(AuthGrantType grantType, String name, String value) {
        // Parameters without a defined name are ignored. Values may be null and are kept.
        if (StringUtil.isDefined(name)) {
            Map<String, String> grantParams = m_params.get(grantType);
            if (grantParams == null) {
                // Case-insensitive keys mean "Scope" and "scope" are one parameter: a later put
                // replaces the value but keeps the first spelling of the name. Sorting ignores
                // case, which fixes the order of toString and JSON output.
                grantParams = new TreeMap<>(StringUtil.CASE_IGNORE_COMPARATOR);
                m_params.put(grantType, grantParams);
            }
            grantParams.put(name, value);
        }
    }

    /**
     * Remove a parameter from the specified authentication type.
     *
     * @param grantType                 Grant type for which to remove the parameter.
     * @param name                      Parameter name to remove.
     * @return <code>true</code> if the parameter was found and removed.
     */
    public boolean removeParam(AuthGrantType grantType, String name) {
        boolean removed = false;
        Map<String, String> grantParams = m_params.get(grantType);
        if (grantParams != null) {
            removed = grantParams.containsKey(name);
            grantParams.remove(name);
            // The grant type is removed once its last parameter goes, so clearParams then reports
            // false for it.
            if (grantParams.isEmpty()) {
                m_params.remove(grantType);
            }
        }

        return removed;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        // Combines the parameter maps order-insensitively, because HashMap iteration order over
        // grant types is not fixed.
        for (Map.Entry<? extends AuthGrantType, ? extends Map<? extends String, ? extends String>> grantParams : m_params.entrySet()) {
            hash = HashCodeUtil.hash(hash, grantParams.getKey());
            hash = HashCodeUtil.hashIgnoreOrder(hash, grantParams.getValue());
        }

        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof AuthParams) {
            if (m_params.size() != ((AuthParams)obj).m_params.size()) {
                return false;
            }
            for (Map.Entry<? extends AuthGrantType, ? extends Map<? extends String, ? extends String>> grantParams : m_params.entrySet()) {
                // A grant type absent from obj compares against an empty map here.
                Map<? extends String, ? extends String> objParams = ((AuthParams)obj).getParams(grantParams.getKey());

                if (!CollectionUtil.equalsIgnoreOrder(grantParams.getValue(), objParams)) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);

        for (Map.Entry<? extends AuthGrantType, ? extends Map<? extends String, ? extends String>> grantParams : m_params.entrySet()) {
            StringUtil.label(sb, grantParams.getKey().toXml(), iLevel + 1);
            for (Map.Entry<? extends String, ? extends String> param : grantParams.getValue().entrySet()) {
                sb.append(StringUtil.getIndent(iLevel + 2));
                sb.append(param.getKey()).append('=').append(param.getValue()).append('\n');
            }
        }

        return sb;
    }

    @Override
    public final String toString() {
        return buildString(new StringBuilder(128), 0).toString();
    }

    /**
     * Jackson serializer for the class. Format is:
     * <pre>
     *     map = {
     *           grantType: {
     *               key: value,
     *               key: value,
     *               ...
     *           },
     *           grantType: {
     *               key: value,
     *               key: value,
     *               ...
     *           },
     *           ...
     *       }
     * </pre>
     */
    static class AuthParamsSerializer extends JsonSerializer<AuthParams> {
        @Override
        public void serialize(AuthParams value, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {
            gen.writeStartObject();
            for (Map.Entry<? extends AuthGrantType, ? extends Map<? extends String, ? extends String>> grantParams
                    : value.m_params.entrySet()) {
                // Grant types are written by their XML name, e.g. CLIENT becomes
                // "client_credentials". This is the same text fromXml accepts when parsing.
                gen.writeFieldName(grantParams.getKey().toXml());
                gen.writeStartObject();
                for (Map.Entry<? extends String, ? extends String> param : grantParams.getValue().entrySet()) {
                    gen.writeFieldName(param.getKey());
                    // Null values are written as JSON null so the parameter name still appears in
                    // the output.
                    if (param.getValue() != null) {
                        gen.writeString(param.getValue());
                    } else {
                        gen.writeNull();
                    }
                }
                gen.writeEndObject();
            }
            gen.writeEndObject();
        }
    }

    /**
     * Jackson parser for the class.
     */
    static class AuthParamsParser extends JsonDeserializer<AuthParams> {
        /**
         * The anonymous subclass keeps the generic String,String arguments for Jackson at runtime.
         */
        private static final TypeReference<HashMap<String,String>> MAP_TYPE = new TypeReference<HashMap<String,String>>() { };

        @Override
        public AuthParams deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            // The parser must already be positioned on the opening brace of the outer object.
            if (!p.getCurrentToken().equals(JsonToken.START_OBJECT)) {
                throw ctxt.mappingException("Expected start object");
            }

            AuthParams authParams = new AuthParams();

            String grantType = p.nextFieldName();
            // Each pass consumes one grant-type field name and its nested parameter object.
            while (!p.getCurrentToken().equals(JsonToken.END_OBJECT)) {
                AuthGrantType authGrantType = AuthGrantType.ALL.fromXml(grantType);
                // The check relies on fromXml returning ALL for names it cannot match. ALL is
                // therefore accepted only when the field name really is "all", ignoring case.
                if (authGrantType == AuthGrantType.ALL && !AuthGrantType.ALL.toXml().equalsIgnoreCase(grantType)) {
                    throw ctxt.mappingException("Expected grant type value");
                }

                p.nextToken();
                if (!p.getCurrentToken().equals(JsonToken.START_OBJECT)) {
                    throw ctxt.mappingException("Expected start object");
                }

                // readValue consumes the nested object through its closing brace. nextFieldName
                // below then moves to the next grant type or to the outer END_OBJECT.
                Map<String, String> params = ObjectMapperFactory.getMapperInstance().readValue(p, MAP_TYPE);
                // A grant type repeated in the input replaces the parameters read for it earlier.
                authParams.setParams(authGrantType, params);

                grantType = p.nextFieldName();
            }

            return authParams;
        }
    }
}
