package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.logging.Level;
import com.syrorio.fw.directory.api.EbiDirectoryConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Base for configuration stores that read and write web.xml inside the user application WAR. The
 * entries are extracted into a scratch directory under the temp directory, edited there, and
 * written back.
 */
public class ConfigStorageBase implements EbiDirectoryConstants
{
    private final File m_tempDir;
    
    private final RunState m_runState;

    private File m_war;        
    private final File m_warDir;

    private final Set<String> m_warSet = new HashSet<>();

    protected ConfigStorageBase(File tempDir, RunState runState)
    {
        m_tempDir = tempDir;
        m_runState = runState;
        
        // This may be null, and prepareWar checks for that. updateWarFilename and updateWar
        // dereference it, so they need a WAR that was found.
        m_war = runState.getUserAppWar();
        m_warDir = new File(tempDir, "_unzipWar");
        
        // Only the entries in this set are extracted by prepareWar and written back by updateWar.
        m_warSet.add("WEB-INF/web.xml");
    }
    
    /**
     * Extracts the files of interest from the WAR file into the WAR
     * directory. Because the information needed to write back to the WAR
     * file is only reachable from the WAR file, callers that only read may
     * allow the WAR file to be missing; callers that will write back should
     * not.
     * 
     * @param allowMissing true if a missing WAR file is acceptable.
     * @throws IOException on an I/O error
     */
    protected final void prepareWar(boolean allowMissing) throws IOException 
    {
        // When the user application is unavailable nothing is extracted, and getWebConfigInfo
        // returns a NullConfig.
        if(!getRunState().isUaAvailable())
        {
            return;
        }
        
        if(m_war==null || !m_war.exists())
        {
            if(allowMissing)
            {
                /*
                 * A missing WAR is acceptable here. Subsequent functions
                 * will throw if they depend on information we didn't get.
                 */
                return;
            }
            
            String msg = "The configuration indicates that Identity Manager is " +
                "installed but no IDM .war file was found.";

            // At debug level the detailed text goes to the log and the exception carries only a
            // generic message. Otherwise the exception itself carries the detail.
            if(getRunState().getLogger().isLogLevelEnabled(Level.DEBUG))
            {
                getRunState().getLogger().debug(msg);
                throw new IllegalStateException("Invalid configuration.");
            }
            else
            {
                throw new IllegalStateException(msg);
            }
        }
        
        /*
         * Delete and recreate WAR directory
         */
        LdapUtil.recursiveDel(m_warDir);
        LdapUtil.createDirs(m_warDir);
        
        // The directory was emptied first, so isWarPrepared and web.xml reflect this WAR and not a
        // previous extraction.
        LdapUtil.unzipFiles(m_warDir, m_war, m_warSet);
    }
   
    /**
     * Has the "WAR directory" been extracted? This will not tell you if 
     * the WAR directory is complete but does tell you if it exists.
     * 
     * @return true or false according to whether the WAR has been extracted.
     */
    protected boolean isWarPrepared()
    {
        // True as soon as the directory exists, even if the unzip failed partway.
        return m_warDir.exists();
    }
    
    protected File getWarFile()
    {
        return m_war;
    }
    
    protected final Config getWebConfigInfo(boolean allowMissing) throws IOException
    {
        if(getRunState().isUaAvailable())
        {
            try
            {
                // This path matches the "WEB-INF/web.xml" entry in the WAR set.
                File fileWeb = new File(new File(m_warDir, "WEB-INF"), "web.xml");
                return new WebXmlConfig(fileWeb);
            }
            catch(IOException e)
            {
                // Only a FileNotFoundException with allowMissing set falls through to NullConfig.
                // Any other IOException, or a missing file when that is not allowed, is rethrown
                // with a localized message and the original as cause.
                if(!(e instanceof FileNotFoundException) || !allowMissing)
                {
                    throw new IOException(
                        LocalizationHelper.getString(LdapConfigxRsrc.BUNDLE_ID,
                            LdapConfigxRsrc.WEB_XML_NOT_FOUND, Locale.getDefault()), e);
                }
            }
        }
        
        return new LdapConfigInfo.NullConfig();
    }

    /**
     * This replaces every occurrence of currentCtx in the whole absolute path, not just the file
     * name. For example, /opt/app/IDMProv.war with "IDMProv" to "IDMNew" gives
     * /opt/app/IDMNew.war, and a directory whose name contains the same text changes too. Nothing
     * is renamed on disk; only the target of a later updateWar changes.
     */
    protected final void updateWarFilename(String newCtx, String currentCtx)
    {
        String path = m_war.getAbsolutePath();
        path = path.replace(currentCtx, newCtx);
        m_war = new File(path);
    }

    protected final void updateWar() throws IOException 
    {
        // With noSave set nothing is written, and the extracted directory is left in place.
        if (getRunState().isUaAvailable() && !getRunState().noSave())
        {
            getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_UPDATING_WAR_FILE,
                m_war.getPath());
            // The entries in the WAR set are written from the WAR directory into the current WAR
            // path, which may have been renamed.
            LdapUtil.updateZip(m_warDir, m_war, m_warSet);
        }
    }

    protected final void cleanupWar() throws IOException
    {
        // This can be called even if prepareWar never ran or returned early.
        if(m_warDir.exists())
        {
            LdapUtil.recursiveDel(m_warDir);
        }
    }
    
    /**
     * @return the tempDir
     */
    protected final File getTempDir()
    {
        return m_tempDir;
    }

    /**
     * @return the war
     */
    protected final File getWar()
    {
        return m_war;
    }

    /**
     * @return the warDir
     */
    protected final File getWarDir()
    {
        return m_warDir;
    }

    /**
     * @return the runState
     */
    protected final RunState getRunState()
    {
        return m_runState;
    }

    /**
     * @return the warSet
     */
    protected final Set<String> getWarSet()
    {
        return m_warSet;
    }
}
