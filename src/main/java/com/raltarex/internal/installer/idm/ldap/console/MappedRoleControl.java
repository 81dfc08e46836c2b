/*
 * Reads and validates a pair of values from the console: a mapped role and its RPT role. setData()
 * seeds the pair, and readValue() prompts for the mapped role first, then the RPT role, showing
 * the current value in brackets as the default. Each prompt repeats until its value validates. A
 * duplicate mapped role is detected by the owning RoleGeneratorControl, which receives this
 * object.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.io.BufferedReader;
import java.io.IOException;

public class MappedRoleControl {
    
    private RoleGeneratorControl m_roleGeneratorControl;
    private ConsoleControlFactory m_factory;
    private String m_mappedRole;
    private String m_rptRole;
    /**
     * Set when stdin is exhausted and never reset. From then on, any validation failure makes the
     * prompt loops return instead of asking again.
     */
    private boolean m_endOfInput;

    
    public MappedRoleControl (ConsoleControlFactory factory,
        RoleGeneratorControl roleGeneratorControl)
    {
        m_roleGeneratorControl = roleGeneratorControl;
        m_factory = factory;
    }
    
    private String getString(MsgKey0Arg key)
    {
        return LocalizationHelper.getString(m_factory.getResourceBundle(), key);
    }

    /**
     * @return the mapped role
     */
    public String getMappedRole()
    {
        return m_mappedRole;
    }

    /**
     * @return the role in RPT
     */
    public String getRptRole()
    {
        return m_rptRole;
    }

    public void setData(String mappedRole, String rptRole)
    {
        m_mappedRole = mappedRole;
        m_rptRole = rptRole;
    }
    
    public void readValue(boolean allowEmpty)
    {
        readMappedRole(allowEmpty);
        readRptRole();
    }
    
    /**
     * Maps a raw input line to a value. End of stream gives null and marks end of input. A single
     * space gives null, which clears the value. Any other all-blank line, or a read error, keeps
     * defaultValue. Anything else is returned untrimmed.
     */
    private String getSelection(String defaultValue)
    {
        BufferedReader bfr = null;
        try
        {
            bfr = ConsoleMenu.getStdinReader();
            String sInput = bfr.readLine();
            if (sInput == null)
            {
                m_endOfInput = true;
                return null;
            }
            else if (sInput.equals(" "))
            {
                return null;
            }
            else if (! sInput.trim().isEmpty())
            {
                return sInput;
            }
            else
            {
                return defaultValue;
            }
        }
        catch (IOException e)
        {
            return defaultValue;
        }
    }

    /**
     * Returns an error message, or null when the value is valid. An empty mapped role is reported
     * with the RPT role, or with the EMPTY text when that is null, so the user can tell which pair
     * is meant.
     */
    private String validateMappedRole()
    {
        if ((m_mappedRole == null) || (m_mappedRole.trim().length() == 0))
        {
            final String rptRole = (m_rptRole == null) ? getString(LdapConfigxRsrc.EMPTY) : m_rptRole;
            return LocalizationHelper.getFormattedString(
                m_factory.getResourceBundle(),
                LdapConfigxRsrc.EMPTY_MAPPED_ROLE,
                getString(LdapConfigxRsrc.MAPPED_ROLE),
                rptRole);
        }
        return m_roleGeneratorControl.checkForDuplicateMappedRole(this);
    }

    private void readMappedRole(boolean allowEmpty)
    {
        String startingValue = m_mappedRole;
        String msg ;
        do
        {
            msg = null;
            final StringBuilder sb = new StringBuilder();
            sb.append( getString(LdapConfigxRsrc.MAPPED_ROLE) ).append(' ');
            if ((m_mappedRole != null) && ! m_mappedRole.isEmpty())
            {
                sb.append('[').append(m_mappedRole).append("]");
            }
            sb.append(' ');
            sb.append(getString(LdapConfigxRsrc.MENU_PROMPT_SEPARATOR));
            sb.append(' ');
            System.out.print(sb.toString());
            // The current value is passed as the default, so pressing Enter keeps it.
            m_mappedRole = getSelection(m_mappedRole);
            // With allowEmpty, clearing the mapped role clears the whole pair and skips
            // validation.
            if (allowEmpty && 
                ((m_mappedRole == null) || (m_mappedRole.trim().length() == 0)))
            {
                m_mappedRole = null;
                m_rptRole = null;
                return;
            }
            msg = validateMappedRole();
            if (msg != null)
            {
                System.out.println(msg);
                // A rejected entry is discarded and the value from before this call is restored.
                // For example, entering a single space when empty values are not allowed restores
                // the old role and prompts again.
                m_mappedRole = startingValue;
                if (m_endOfInput)
                {
                    return;
                }
            }
        } while( msg != null );
    }
    
    private String validateRptRole()
    {
        if ((m_rptRole == null) || (m_rptRole.trim().length() == 0))
        {
            final String mappedRole = (m_mappedRole == null) ? getString(LdapConfigxRsrc.EMPTY) : m_mappedRole;
            return LocalizationHelper.getFormattedString(
                m_factory.getResourceBundle(),
                LdapConfigxRsrc.EMPTY_RPT_ROLE,
                getString(LdapConfigxRsrc.RPT_ROLE),
                mappedRole);
        }
        return null;
    }

    private void readRptRole()
    {
        String startingValue = m_rptRole;
        String msg ;
        do
        {
            msg = null;
            final StringBuilder sb = new StringBuilder();
            sb.append( getString(LdapConfigxRsrc.RPT_ROLE) ).append(' ');
            if ((m_rptRole != null) && ! m_rptRole.isEmpty())
            {
                sb.append('[').append(m_rptRole).append("]");
            }
            sb.append(' ');
            sb.append(getString(LdapConfigxRsrc.MENU_PROMPT_SEPARATOR));
            sb.append(' ');
            System.out.print(sb.toString());
            m_rptRole = getSelection(m_rptRole);
            
            // Only emptiness is checked for the RPT role. Entering a single space, or keeping an
            // empty default, fails and prompts again.
            msg = validateRptRole();
            if (msg != null)
            {
                System.out.println(msg);
                m_rptRole = startingValue;
                if (m_endOfInput)
                {
                    return;
                }
            }
        } while( msg != null );
    }
}
