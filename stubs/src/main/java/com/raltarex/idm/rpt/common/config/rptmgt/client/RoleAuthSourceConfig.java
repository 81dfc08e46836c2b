// Stand-in for the outside library com.raltarex.idm.rpt.common.config.rptmgt.client: only the members this project calls, written from its callers.
package com.raltarex.idm.rpt.common.config.rptmgt.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One authentication source of the role configuration and its role generators.
 * JSON: {"auth-source-id": "...", "role-generators": [RoleGeneratorConfig, ...]}; the whole
 * configuration holds these under "auth-sources".
 */
public class RoleAuthSourceConfig implements JsonMarshaller
{
    private static final String AUTH_SOURCES_TAG = "auth-sources";
    private static final String AUTH_SOURCE_ID_TAG = "auth-source-id";
    private static final String ROLE_GENERATORS_TAG = "role-generators";

    private String m_authSourceId;
    private List<RoleGeneratorConfig> m_roleGeneratorConfigs;

    /** The "auth-sources" of a role configuration by id, in document order; a later duplicate id wins. */
    public static Map<String, RoleAuthSourceConfig> getAuthSourceConfigs(JsonObject json)
    {
        Map<String, RoleAuthSourceConfig> map = new LinkedHashMap<String, RoleAuthSourceConfig>();
        for (RoleAuthSourceConfig config : JsonUtils.getObjectList(json, AUTH_SOURCES_TAG, new RoleAuthSourceConfig(), true)) {
            map.put(config.getAuthSourceId(), config);
        }
        return map;
    }

    public String getAuthSourceId()
    {
        return m_authSourceId;
    }

    public void setAuthSourceId(String authSourceId)
    {
        m_authSourceId = authSourceId;
    }

    public List<RoleGeneratorConfig> getRoleGeneratorConfigs()
    {
        return m_roleGeneratorConfigs;
    }

    public void setRoleGeneratorConfigs(List<RoleGeneratorConfig> roleGeneratorConfigs)
    {
        m_roleGeneratorConfigs = roleGeneratorConfigs;
    }

    public RoleAuthSourceConfig cloneConfig()
    {
        RoleAuthSourceConfig copy = new RoleAuthSourceConfig();
        copy.m_authSourceId = m_authSourceId;
        if (m_roleGeneratorConfigs != null) {
            copy.m_roleGeneratorConfigs = new ArrayList<RoleGeneratorConfig>();
            for (RoleGeneratorConfig generator : m_roleGeneratorConfigs) {
                copy.m_roleGeneratorConfigs.add(generator == null ? null : generator.cloneConfig());
            }
        }
        return copy;
    }

    @Override
    public void toJSON(JSONBuilder builder)
    {
        builder.startObject()
            .setStringField(AUTH_SOURCE_ID_TAG, m_authSourceId)
            .setObjectArrayField(ROLE_GENERATORS_TAG, m_roleGeneratorConfigs, false)
            .endObject();
    }

    @Override
    public void fromJSON(JsonObject json)
    {
        m_authSourceId = json.getString(AUTH_SOURCE_ID_TAG, null);
        m_roleGeneratorConfigs = JsonUtils.getObjectList(json, ROLE_GENERATORS_TAG, new RoleGeneratorConfig(), false);
    }

    @Override
    public Object newInstance()
    {
        return new RoleAuthSourceConfig();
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
