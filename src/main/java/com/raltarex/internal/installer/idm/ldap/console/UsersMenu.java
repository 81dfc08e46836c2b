/*
 * Lets the user build a list of user DNs through one add item plus one remove item per DN. setData
 * copies the incoming list into both the working list and a cancel snapshot, then rebuilds the
 * items. Adding picks a DN through the factory's LDAP selector, rejects blanks and
 * case-insensitive duplicates, and appends both the DN and its remove item. Removing deletes the
 * DN and rebuilds the menu. getData returns a copy, so callers cannot change the working list
 * through it.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.UserListDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * The Users input menu
 */
public class UsersMenu extends ConsoleMenu
{
    private ConsoleControlFactory m_factory;
    private UserListDefinition m_attr;
    /**
     * Null when the last setData received no entries; cancel then calls setData(null), which
     * clears the list.
     */
    private List<String> m_originalData;
    private List<String> m_list = new ArrayList<String>();
    private MenuItem m_cancelItem;

    public UsersMenu(ConsoleControlFactory factory, UserListDefinition attr)
    {
        super(LocalizationHelper.getString(factory.getResourceBundle(), LdapConfigxRsrc.USERS), null, DEFAULT_FLAGS, factory.getResourceBundle());
        m_factory = factory;
        m_attr = attr;
        m_cancelItem = getCancelItem();

        m_cancelItem.addHandler(new ItemSelectedHandler()
            {
                @Override
                public Result onItemSelected(MenuItem item)
                {
                    setData(m_originalData);
                    return Result.CANCEL;
                }
            });

    }

    private String getString(MsgKey0Arg key)
    {
        return LocalizationHelper.getString(m_factory.getResourceBundle(), key);
    }

    public List<String> getData()
    {
        // A new list each call, so the caller's changes never reach m_list.
        return new ArrayList<String>(m_list);
    }

    public void setData(List<String> list)
    {
        m_originalData = null;
        m_list.clear();
        // Element-by-element copies mean later changes to the caller's list do not affect the menu
        // or the cancel snapshot.
        if(list != null && list.size() > 0)
        {
            m_originalData = new ArrayList<String>(list.size());
            for(String userDN : list)
            {
                m_originalData.add(userDN);
                m_list.add(userDN);
            }
        }
        refreshMenu();
    }

    private void refreshMenu()
    {
        removeAllItems();
        addItem(new AddUserItem());
        if(m_list.size() > 0)
        {
            for(String userDN : m_list)
            {
                addItem(new RemoveUserItem(userDN));
            }
        }
    }

    private String readUser()
    {
        String userDN = null;
        String msg;
        do
        {
            // The selector is asked again after each rejected DN; a null or blank answer ends the
            // loop and adds nothing.
            userDN = m_factory.getLdapSelector().selectLdapDn("", m_attr);
            if(userDN == null || userDN.trim().length() == 0)
            {
                return null;
            }
            msg = validateDN(userDN);
            if (msg != null)
            {
                System.out.println(msg);
            }
        }
        while ((msg != null));
        return userDN;
    }

    private String validateDN(String userDN)
    {
        if(userDN == null || userDN.trim().length() == 0)
        {
            return
                LocalizationHelper.getFormattedString(
                        m_factory.getResourceBundle(),
                        LdapConfigxRsrc.EMPTY_USER_DN,
                        getString(LdapConfigxRsrc.USER_DN));
        }
        return checkForDuplicateUsers(userDN);
    }

    //  checks for duplicate user dn
    //  @returns null if no duplicates, or an error message if a duplicate is detected.
    private String checkForDuplicateUsers(String userDN)
    {
        if(m_list.size() > 0)
        {
            for(String dn : m_list)
            {
                // Case-insensitive, so "CN=Admin,O=Org" and "cn=admin,o=org" count as the same DN.
                if(dn.equalsIgnoreCase(userDN))
                {
                    return LocalizationHelper.getFormattedString(
                            m_factory.getResourceBundle(),
                            LdapConfigxRsrc.DUPLICATE_USER_DN,
                            getString(LdapConfigxRsrc.USER_DN),
                            userDN);
                }
            }
        }
        return null;
    }

    private class AddUserItem extends MenuItemImpl
    {
        public AddUserItem()
        {
            super(getString(LdapConfigxRsrc.ADD_USER), true);
            addHandler(new ItemSelectedHandler()
            {
                @Override
                public Result onItemSelected(MenuItem item)
                {
                    String userDN = readUser();
                    if(userDN != null)
                    {
                        m_list.add(userDN);
                        // Appends only the new remove item, without rebuilding, so existing items
                        // keep their order.
                        addItem(new RemoveUserItem(userDN));
                    }
                    return null;
                }
            });
        }
    }

    private class RemoveUserItem extends MenuItemImpl
    {
        RemoveUserItem(final String userDN)
        {
            super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(), LdapConfigxRsrc.REMOVE_USER, userDN), false);
            addHandler(new ItemSelectedHandler()
            {
                @Override
                public Result onItemSelected(MenuItem item)
                {
                    // List.remove drops only the first exactly equal entry, and the rebuild then
                    // removes this item from the menu.
                    m_list.remove(userDN);
                    refreshMenu();
                    return null;
                }
            });
        }
    }
}
