/*
 * Connects a role-config attribute, stored as a JSON string, with an interactive auth-sources
 * menu. setValue parses the JSON, collects its auth-source configs into a list and loads that list
 * into the menu. readValue runs the menu so the user can edit the list. getValue writes the menu's
 * current list back under the "auth-sources" key. A parse failure leaves the menu with a null list
 * and raises nothing.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.idm.rpt.common.config.rptmgt.JsonObjectWrapperImpl;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JSONBuilder;
import com.raltarex.idm.rpt.common.config.rptmgt.client.RoleAuthSourceConfig;
import com.raltarex.internal.installer.idm.ldap.def.RoleConfigDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * The control for handling the role config attribute
 */
public class RoleConfigControl extends ConsoleControlImpl<RoleConfigDefinition>
{
    /**
     * Created once with the control and reused by every set, read and get call.
     */
    private AuthSourcesMenu m_authSourcesMenu;

    protected RoleConfigControl(RoleConfigDefinition attr, ConsoleControlFactory factory)
    {
        super(attr, factory);
        m_authSourcesMenu = new AuthSourcesMenu(factory);
    }

    @Override
    protected String getValue()
    {
        List<RoleAuthSourceConfig> list = m_authSourcesMenu.getData();
        JSONBuilder builder = new JSONBuilder();
        try
        {
            builder.startObject();
            builder.setObjectArrayField("auth-sources", list, false);
            builder.endObject();
        }
        catch (Throwable e)
        {
            // Do nothing.
            // This should never happen!
        }
        // Returned even if building threw part-way, carrying whatever the builder had gathered by
        // then.
        return builder.build();
    }

    @Override
    protected void setValue(String value)
    {
        List<RoleAuthSourceConfig> list = null;
        if(value != null)
        {
            try
            {
                JSONObject json = new JSONObject(value);
                Map<String, RoleAuthSourceConfig> roleAuthSourceConfigMap = RoleAuthSourceConfig.getAuthSourceConfigs(new JsonObjectWrapperImpl(json));
                // A null or empty map leaves the list null, the same result as having no value at
                // all.
                if (roleAuthSourceConfigMap != null && roleAuthSourceConfigMap.size() > 0)
                {
                    // Entries keep the map's value iteration order.
                    list = new ArrayList<RoleAuthSourceConfig>(roleAuthSourceConfigMap.values());
                }
            }
            catch (JSONException e)
            {
                // Do nothing
            }
        }
        // Runs even for a null or unparseable value, so the menu is always reset to match what was
        // passed in.
        m_authSourcesMenu.setData(list);
    }

    @Override
    public void readValue()
    {
        m_authSourcesMenu.runMenu();
    }
}
