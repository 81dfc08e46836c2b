package com.raltarex.internal.installer.idm.ldap.container;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigUpdateProperties;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;

import java.io.File;
import java.io.IOException;

/**
 * Renames the context in a fixed order: the WAR, then configupdate.properties, then the
 * container-specific step from handleContainer.
 */
public abstract class ContextNameHandlerBase implements ContextNameHandler
{
    /**
     * Name of the property that holds the context name.
     */
    protected static final String PROP_CONTEXT_NAME = "CONTEXT_NAME";

    protected ContextNameHandlerBase(RunState rs, Config config)
    {
        m_runState = rs;
        m_config = config;
    }
    
    /**
     * Updates the user application to use the specified context name. It does this by calling
     * {@link #handleWar(String, String)}, {@link #handleConfigUpdateScript(String, String)}, and
     * {@link #handleContainer(String, String)}.
     * <P>
     * All exceptions are handled internally: any {@link IOException} is logged as a warning. On success the
     * user is notified that the context has changed.
     * 
     * @param currentName the name of the context to change
     * @param newName the new name of the context
     */
    @Override
    public void changeContextName(String currentName, String newName)
    {
        // Equal names change nothing and send no notification. A null newName throws
        // NullPointerException.
        if(newName.equals(currentName))
        {
            return;
        }

        try
        {
            // handleWar runs first. An IOException from it or from handleContainer skips the
            // remaining steps and the notification, and no earlier step is undone here.
            // handleConfigUpdateScript catches its own IOException, so it never stops the
            // sequence.
            handleWar(currentName, newName);
            handleConfigUpdateScript(currentName, newName);
            handleContainer(currentName, newName);

            // change succeeded
            // tell the user that the context has changed
            UserNotifier un = UserNotifierFactory.getInstance(getRunState()).getNotifier();
            un.notify(UserNotifier.Type.INFO,
                      LdapConfigxRsrc.ACTION_CONTEXT_CHANGED,
                      LdapConfigxRsrc.NOTIFICATION_CONTEXT_CHANGED,
                      currentName,
                      newName);
        }
        catch(IOException ioe)
        {
            getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_UPDATING_RBPM_CONTEXT);
            getRunState().getLogger().debug(ioe);
        }
    }
    
    /**
     * Handle the configuration context name change
     * 
     * @param currentName the current configuration context name
     * @param newName the new configuration context name
     * 
     * @throws IOException if there's an error updating the context
     */
    protected abstract void handleContainer(String currentName, String newName) throws IOException;
    
    /**
     * Changes the name of the user application WAR file name.
     * 
     * @param currentName the current context name
     * @param newName the new context name
     * 
     * @throws IOException if {@link File#renameTo(File)} returns <code>false</code>
     */
    protected void handleWar(String currentName, String newName) throws IOException
    {
        // Repeats the caller's check so subclasses calling this directly also skip equal names.
        if(newName.equals(currentName))
        {
            return;
        }

        File currentWar = getRunState().getUserAppWar();
        File webappsDir = currentWar.getParentFile();
        // The new WAR stays in the same directory as the current one, e.g. webapps/IDMProv.war
        // becomes webapps/rbpm2.war.
        File newWar = new File(webappsDir, newName + ".war");
        if(!currentWar.renameTo(newWar))
        {
            throw new IOException(LocalizationHelper.getFormattedString(getRunState().getResourceBundle(),
                                                                        LdapConfigxRsrc.LOG_ERROR_RENAMING_FILE,
                                                                        currentWar.getAbsolutePath(),
                                                                        newWar.getAbsolutePath()));
        }
    }

    /**
     * Updates the user application's configupdate.properties file with the new context name. The new context name will
     * be inserted iff there is already a property with the name contained in {@value #PROP_CONTEXT_NAME}.
     * 
     * @param currentName the current context name
     * @param newName the new context name
     * 
     * @throws IOException if there's an issue updating <code>configupdate.properties</code>; it is internally caught
     */
    protected void handleConfigUpdateScript(String currentName, String newName) throws IOException
    {
        ConfigUpdateProperties properties = ConfigUpdateProperties.getInstance();
        File file = new File(properties.getFilename());
        try
        {
            properties.load(file);
            // A file without CONTEXT_NAME is loaded but never saved, so it is left untouched.
            if(properties.hasProperty(PROP_CONTEXT_NAME))
            {
                properties.setProperty(PROP_CONTEXT_NAME, newName);
                properties.save(file);
            }
        }
        catch(IOException ioe)
        {
            // configupdate.properties could not be updated
            UserNotifier un = UserNotifierFactory.getInstance(getRunState()).getNotifier();
            un.notify(UserNotifier.Type.ERROR,
                      LdapConfigxRsrc.LOG_CONTACT_CUSTOMER_SUPPORT,
                      LdapConfigxRsrc.LOG_ERROR_UPDATING_FILE,
                      file.getAbsolutePath());
            getRunState().getLogger().debug(ioe);
        }
    }
    
    /**
     * Returns the config supplied when this instance was created
     */
    protected Config getConfig()
    {
        return m_config;
    }
    
    /**
     * Returns the state of the current run
     */
    protected RunState getRunState()
    {
        return m_runState;
    }

    private final RunState m_runState;
    private final Config m_config;
}
