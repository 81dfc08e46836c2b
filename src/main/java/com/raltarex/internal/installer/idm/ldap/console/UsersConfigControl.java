/*
 * Stores the users attribute as a JSON object holding a "users" string array, and edits it through
 * a UsersMenu. setValue parses the JSON and loads the list into the menu, readValue runs the menu,
 * and getValue writes the menu's copy of the list back under "users".
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.idm.rpt.common.config.rptmgt.JsonObjectWrapperImpl;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JSONBuilder;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonUtils;
import com.raltarex.internal.installer.idm.ldap.def.UserListDefinition;

import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * The control for handling the users attribute
 */
public class UsersConfigControl extends ConsoleControlImpl<UserListDefinition>
{
    private UsersMenu m_usersMenu;

    protected UsersConfigControl(UserListDefinition attr, ConsoleControlFactory factory)
    {
        super(attr, factory);
        // The attribute definition goes to the menu, which passes it to the LDAP selector when a
        // user DN is picked.
        m_usersMenu = new UsersMenu(factory, attr);
    }

    @Override
    protected String getValue()
    {
        List<String> list = m_usersMenu.getData();
        JSONBuilder builder = new JSONBuilder();
        try
        {
            builder.startObject();
            builder.setStringArrayField("users", list, false);
            builder.endObject();
        }
        catch (Throwable e)
        {
            // Do nothing.
            // This should never happen!
        }
        // Returned even if building threw part-way, carrying whatever the builder held at that
        // point.
        return builder.build();
    }

    @Override
    protected void setValue(String value)
    {
        List<String> list = null;
        if(value != null)
        {
            try
            {
                JSONObject json = new JSONObject(value);
                // A parse failure skips this line, leaving the list null.
                list = JsonUtils.getStringList(new JsonObjectWrapperImpl(json), "users", false);
            }
            catch (JSONException e)
            {
                // Do nothing
            }
        }
        // Also reached with a null list, which leaves the menu empty apart from its add item.
        m_usersMenu.setData(list);
    }

    @Override
    public void readValue()
    {
        m_usersMenu.runMenu();
    }
}
