/*
 * Edits one role generator interactively: a type string plus a map from mapped role to role, with
 * each map entry held by its own MappedRoleControl. setData loads a config, keeps a copy for
 * cancel and rebuilds the menu items. The type and mapped-role items read console input and then
 * call refreshMenu so the labels stay current. getData builds a new config from the current type
 * and controls. The owning AuthSourceControl checks the type for duplicate generators, while
 * duplicate mapped roles are checked in this class.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.idm.rpt.common.config.rptmgt.client.RoleGeneratorConfig;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  The control for handling a role generator
 */
public class RoleGeneratorControl extends ConsoleMenu
{
    private  AuthSourceControl m_authSourceControl; // used to check for duplicate data
    private  ConsoleControlFactory m_factory;
    /**
     * Snapshot taken by each setData call and restored when cancel is chosen.
     */
    private RoleGeneratorConfig m_originalData;
    private String m_type;
    /**
     * One control per mapped-role entry; getData and the duplicate check read this list, not the
     * menu.
     */
    private List<MappedRoleControl> m_mappedRoleControls = new ArrayList<MappedRoleControl>();
    private MenuItem m_canceledItem;
    /**
     * Set when standard input reports end of stream, so readType can stop prompting instead of
     * looping.
     */
    private boolean m_endOfInput;

    // The control is created without data.
    // The setData method must be called before the menu is run.
    public RoleGeneratorControl(final ConsoleControlFactory factory, AuthSourceControl authSourceControl)
    {
        super(LocalizationHelper.getString(factory.getResourceBundle(), LdapConfigxRsrc.ROLE_GENERATOR), null, DEFAULT_FLAGS, factory.getResourceBundle());
        m_authSourceControl = authSourceControl;
        m_factory = factory;
        m_canceledItem = getCancelItem();

        // Choosing cancel reloads the snapshot, which drops every edit made since the last
        // setData, and then returns CANCEL.
        m_canceledItem.addHandler(new ItemSelectedHandler()
            {
                @Override
                public Result onItemSelected(MenuItem item)
                {
                    setData(m_originalData);
                    return Result.CANCEL;
                }
            });
    }

    public String getType()
    {
        return m_type;
    }

    private String getString(MsgKey0Arg key)
    {
        return LocalizationHelper.getString(m_factory.getResourceBundle(), key);
    }

    public  RoleGeneratorConfig getData()
    {
        RoleGeneratorConfig roleGeneratorConfig = new RoleGeneratorConfig();
        roleGeneratorConfig.setType(m_type);
        Map<String,String> map = new HashMap<String,String>();
        // If two controls share a mapped role, the later one in the list overwrites the earlier
        // one in the map.
        for(MappedRoleControl mappedRoleControl : m_mappedRoleControls)
        {
            map.put(mappedRoleControl.getMappedRole(), mappedRoleControl.getRptRole());
        }
        roleGeneratorConfig.setRoleMap(map);
        return roleGeneratorConfig;
    }

    public void setData(RoleGeneratorConfig roleGeneratorConfig)
    {
        // The argument is dereferenced at once, so it must not be null; this is also why setData
        // has to run before cancel can be chosen.
        m_originalData = roleGeneratorConfig.cloneConfig();
        m_type = roleGeneratorConfig.getType();
        m_mappedRoleControls.clear();
        Map<String,String> map = roleGeneratorConfig.getRoleMap();
        if(map != null && map.size() > 0)
        {
            for(Map.Entry<String,String> entry : map.entrySet())
            {
                MappedRoleControl mappedRoleControl = new MappedRoleControl(m_factory, this);
                mappedRoleControl.setData(entry.getKey(), entry.getValue());
                m_mappedRoleControls.add(mappedRoleControl);
            }
        }
        refreshMenu();
    }

    private void refreshMenu()
    {
        // Items are rebuilt in a fixed order: edit-type, add (the default item), then an edit and
        // delete pair for each mapped role in list order.
        removeAllItems();
        addItem(new EditRoleGeneratorTypeItem());
        addItem(new AddMappedRoleItem());
        if(m_mappedRoleControls.size() > 0)
        {
            for(MappedRoleControl mappedRoleControl : m_mappedRoleControls)
            {
                addMappedRoleMenuItems(mappedRoleControl);
            }
        }
    }

    /**
     * Returns null at end of input or for a line that is exactly one space. Returns the typed
     * line, untrimmed, when it has non-blank text. Returns defaultValue for an empty or all-blank
     * line or on a read error. Example with default "x": an empty line gives "x", a single space
     * gives null, two spaces give "x", and "ab" gives "ab".
     */
    private String getSelection(String defaultValue)
    {
        BufferedReader bfr = null;
        try
        {
            bfr = getStdinReader();
            String sInput = bfr.readLine();
            if(sInput == null)  // eof
            {
                m_endOfInput = true;
                return null;
            }
            // A single space is the only way to clear a value, because a blank line keeps the
            // default.
            if(sInput.equals(" "))
            {
                return null;
            }
            if(!sInput.trim().isEmpty())
            {
                return sInput;
            }
            return defaultValue;
        }
        catch (IOException e2)
        {
            return defaultValue;
        }
    }

    // Validate the role generator type.
    // The role generator type is always required.
    private String validateType()
    {
        // A blank type produces an error naming the auth source; the localized EMPTY text stands
        // in when the auth source id is unset.
        if((m_type == null || m_type.trim().length() == 0))
        {
            String authSourceId = m_authSourceControl.getAuthSourceId();
            if(authSourceId == null || authSourceId.length() == 0)
            {
                authSourceId = getString(LdapConfigxRsrc.EMPTY);
            }
            return LocalizationHelper.getFormattedString(
                    m_factory.getResourceBundle(),
                    LdapConfigxRsrc.EMPTY_ROLE_GENERATOR_TYPE,
                    getString(LdapConfigxRsrc.ROLE_GENERATOR),
                    authSourceId);
        }
        // A non-blank type goes to the auth-source control, which returns null or a duplicate
        // message.
        return m_authSourceControl.checkForDuplicateRoleGenerator(this);
    }

    /**
     * Prompts until a valid type is read, showing the current type in brackets. With allowEmpty, a
     * blank line, a single space or end of input sets the type to null and returns without
     * validating or refreshing. Otherwise, end of input restores the starting type, and an invalid
     * answer prints its message, restores the starting type and prompts again.
     */
    public void readType(boolean allowEmpty)
    {
        String startingValue = m_type;
        String msg;
        do
        {
            msg = null;
            StringBuilder sb = new StringBuilder();
            sb.append(getString(LdapConfigxRsrc.ROLE_GENERATOR_TYPE)).append(' ');
            if (m_type != null && ! m_type.isEmpty())
            {
                sb.append('[').append(m_type).append("]");
            }
            sb.append(' ');
            sb.append(getString(LdapConfigxRsrc.MENU_PROMPT_SEPARATOR));
            sb.append(' ');
            System.out.print(sb.toString());
            // Passing m_type as the default means an empty line keeps the current type.
            m_type = getSelection(m_type);
            if(allowEmpty && (m_type == null || m_type.trim().length() == 0))
            {
                m_type=null;
                return;
            }
            // Only reached when empty input is not allowed; without it the loop would prompt
            // forever once input runs out.
            if(m_type == null && m_endOfInput)
            {
                m_type = startingValue;
                return;
            }
            msg = validateType();
            if (msg != null)
            {
                System.out.println(msg);
                // Restoring before the next prompt keeps the bracketed default at the last good
                // value.
                m_type = startingValue;
            }
        }
        while ((msg != null));
        refreshMenu(); // the edit item's label shows the type just read
    }

    private class EditRoleGeneratorTypeItem extends MenuItemImpl
    {
        EditRoleGeneratorTypeItem()
        {
            // The label is fixed when the item is built, so the item must be rebuilt through
            // refreshMenu to show a new type.
            super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(), LdapConfigxRsrc.EDIT_ROLE_GENERATOR_TYPE, m_type),
                  false);
            addHandler(new ItemSelectedHandler()
                {
                    @Override
                    public Result onItemSelected(MenuItem item)
                    {
                        readType(false);
                        // readType already refreshes after a valid read, but it returns early at
                        // end of input; this call covers that path as well.
                        refreshMenu();
                        return null;
                    }
                });
        }
    }

    private void addMappedRoleMenuItems(MappedRoleControl mappedRoleControl)
    {
        addItem(new EditMappedRoleItem(mappedRoleControl));
        addItem(new DeleteMappedRoleItem(mappedRoleControl));
    }

    //  checks for duplicate mapped role
    //  @returns null if no duplicates, or an error message if a duplicate is detected.
    public String checkForDuplicateMappedRole(MappedRoleControl mappedRoleToCheck)
    {
        // Identity comparison skips the control being checked, so an edited entry does not clash
        // with itself; names are compared case-sensitively.
        if(m_mappedRoleControls.size() > 0)
        {
            for(MappedRoleControl mappedRoleControl : m_mappedRoleControls)
            {
                if(mappedRoleControl != mappedRoleToCheck && mappedRoleToCheck.getMappedRole().equals(mappedRoleControl.getMappedRole()))
                {
                    return
                        LocalizationHelper.getFormattedString(
                                m_factory.getResourceBundle(),
                                LdapConfigxRsrc.DUPLICATE_MAPPED_ROLE,
                                getString(LdapConfigxRsrc.MAPPED_ROLE),
                                mappedRoleToCheck.getMappedRole());
                }
            }
        }
        return null;
    }

    private class AddMappedRoleItem extends MenuItemImpl
    {
        public AddMappedRoleItem()
        {
            super(getString(LdapConfigxRsrc.ADD_MAPPED_ROLE), true);
            addHandler(new ItemSelectedHandler()
            {
                @Override
                public Result onItemSelected(MenuItem item)
                {
                    MappedRoleControl mappedRoleControl = new MappedRoleControl(m_factory, RoleGeneratorControl.this);
                    mappedRoleControl.setData(null,null);
                    mappedRoleControl.readValue(true);
                    // Only the two new items are appended, instead of a full refreshMenu, so
                    // existing items keep their places.
                    if(mappedRoleControl.getMappedRole() != null) // mapped role is required.  query is optional
                    {
                        m_mappedRoleControls.add(mappedRoleControl);
                        addMappedRoleMenuItems(mappedRoleControl);
                    }
                    return null;
                }
            });
        }
    }

    private class EditMappedRoleItem extends MenuItemImpl
    {
        private MappedRoleControl m_mappedRoleControl;
        EditMappedRoleItem(final MappedRoleControl mappedRoleControl)
        {
            super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(), LdapConfigxRsrc.EDIT_MAPPED_ROLE, mappedRoleControl.getMappedRole()),
                  false);
            m_mappedRoleControl = mappedRoleControl;
            addHandler(new ItemSelectedHandler()
                {
                    @Override
                    public Result onItemSelected(MenuItem item)
                    {
                        // Rebuilding afterwards makes the edit and delete labels show the possibly
                        // changed mapped role.
                        m_mappedRoleControl.readValue(false);
                        refreshMenu();
                        return null;
                    }
                });
        }
    }

    private class DeleteMappedRoleItem extends MenuItemImpl
    {
        DeleteMappedRoleItem(final MappedRoleControl mappedRoleControl)
        {
            // The label captures the mapped role as it was when the item was built.
            super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(), LdapConfigxRsrc.DELETE_MAPPED_ROLE, mappedRoleControl.getMappedRole()),
                  false);
            addHandler(new ItemSelectedHandler()
            {
                @Override
                public Result onItemSelected(MenuItem item)
                {
                    // Removing the control and rebuilding drops its edit and delete items
                    // together.
                    m_mappedRoleControls.remove(mappedRoleControl);
                    refreshMenu();
                    return null;
                }
            });
        }
    }

}
