// Stand-in for the outside library com.raltarex.idm.rpt.common.config.rptmgt.client: only the members this project calls, written from its callers.
package com.raltarex.idm.rpt.common.config.rptmgt.client;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One role generator of an authentication source: its type and the map of mapped role to
 * reporting role. JSON: {"type": "...", "role-map": {"mapped role": "reporting role", ...}}.
 */
public class RoleGeneratorConfig implements JsonMarshaller
{
    private static final String TYPE_TAG = "type";
    private static final String ROLE_MAP_TAG = "role-map";

    private String m_type;
    private Map<String, String> m_roleMap;

    public String getType()
    {
        return m_type;
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public Map<String, String> getRoleMap()
    {
        return m_roleMap;
    }

    public void setRoleMap(Map<String, String> roleMap)
    {
        m_roleMap = roleMap;
    }

    public RoleGeneratorConfig cloneConfig()
    {
        RoleGeneratorConfig copy = new RoleGeneratorConfig();
        copy.m_type = m_type;
        copy.m_roleMap = m_roleMap == null ? null : new LinkedHashMap<String, String>(m_roleMap);
        return copy;
    }

    @Override
    public void toJSON(JSONBuilder builder)
    {
        builder.startObject().setStringField(TYPE_TAG, m_type);
        if (m_roleMap != null) {
            builder.name(ROLE_MAP_TAG).startObject();
            for (Map.Entry<String, String> entry : m_roleMap.entrySet()) {
                if (entry.getKey() != null) {
                    builder.setStringField(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            builder.endObject();
        }
        builder.endObject();
    }

    @Override
    public void fromJSON(JsonObject json)
    {
        m_type = json.getString(TYPE_TAG, null);
        JsonObject map = json.getJsonObject(ROLE_MAP_TAG);
        m_roleMap = null;
        if (map != null) {
            m_roleMap = new LinkedHashMap<String, String>();
            for (Iterator<String> keys = map.keys(); keys.hasNext();) {
                String key = keys.next();
                m_roleMap.put(key, map.getString(key, null));
            }
        }
    }

    @Override
    public Object newInstance()
    {
        return new RoleGeneratorConfig();
    }

    @Override
    public String getJsonString()
    {
        JSONBuilder builder = new JSONBuilder();
        toJSON(builder);
        return builder.build();
    }

    @Override
    public Object getValue(JsonObject json)
    {
        fromJSON(json);
        return this;
    }
}
