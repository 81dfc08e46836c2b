package com.raltarex.internal.installer.idm.ldap.container.jboss;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapUtil;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;
import com.raltarex.internal.installer.idm.ldap.container.ContextNameHandlerBase;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Besides the base class steps, it moves the JBoss server directory and its datasource file, then
 * edits the start script.
 */
class JBossContextNameHandler extends ContextNameHandlerBase
{
    JBossContextNameHandler(RunState runState, Config config)
    {
        super(runState, config);
    }

    @Override
    protected void handleContainer(String contextName, String newContextName) throws IOException
    {
        renameJBossContext(contextName, newContextName);
        
        //  Change the context in the start script (iff start script can be found)
        String newCtxPath = System.getProperty("jboss.server.home.dir");
        if(newCtxPath != null)
        {
            File contextDir = new File(newCtxPath);
            // Walks up from the server home to the directory named "server", e.g.
            // <jboss>/server/IDMProv stops at <jboss>/server. A filesystem root has an empty name
            // and also ends the loop.
            while((contextDir != null) && 
                  (contextDir.getName() != null) && 
                  !contextDir.getName().isEmpty() &&
                  !(contextDir.getName().equals("server")))
            {
                contextDir = contextDir.getParentFile();
            }
            // If the walk reached a root, its parent is null and the start script is left alone.
            if((contextDir != null) && (contextDir.getParentFile() != null))
            {
                File binDir = new File(contextDir.getParentFile(), "bin");
                if(binDir.isDirectory())
                {
                    String osType = System.getProperty("os.name");
                    if(osType.indexOf("Windows") >= 0)
                    {
                        // Update context in the start-jboss script
                        modifyStartupScript(contextName, newContextName, new File(binDir, "start-jboss.bat"));
                    }
                    else
                    {
                        // Update context in the start-jboss script
                        File startScript = new File(binDir, "start-jboss.sh");
                        modifyStartupScript(contextName, newContextName, startScript);
                        // The mode is passed as the text "775", which chmod reads as octal 775
                        // (rwxrwxr-x). The boolean result is not used.
                        chmodFile(startScript, 775);
                    }
                }
            }
        }
    }

    private void renameJBossContext(String contextName, String newContextName) throws IOException
    {
        //  this function renames the context in the JBoss app server
        //
        //  Save the current config file
        String currentConfigFilename = System.getProperty("com.raltarex.ism.config");
        // Readability is recorded before the server directory moves, because the config file may
        // live inside it and become unreadable after the rename.
        boolean currentConfigFileExists = ((currentConfigFilename != null) && new File(currentConfigFilename).canRead());

        //  Rename the DS file and the server context directory,
        //  after removing the tmp, work and log directories
        String currentCtxPath = System.getProperty("jboss.server.home.dir");
        File currentWar = getRunState().getUserAppWar();
        File currentCtxDir = new File(currentCtxPath);
        String currentWarFilePath = currentWar.getAbsolutePath();
        int extIndex = currentWarFilePath.lastIndexOf('.');

        // Drops the extension, e.g. .../deploy/IDMProv.war gives .../deploy/IDMProv and the
        // datasource file .../deploy/IDMProv-ds.xml. A path with no '.' makes substring throw
        // StringIndexOutOfBoundsException.
        String dsname = currentWarFilePath.substring(0, extIndex);

        // Current ds file
        File dsFileName = new File(dsname + "-ds.xml");
        File tmpDir = new File(currentCtxDir, "tmp");
        File workDir = new File(currentCtxDir, "work");
        File logDir = new File(currentCtxDir, "log");

        // delete temporary dirs
        LdapUtil.recursiveDel(tmpDir);
        // These directories are deleted before any rename, and they are not restored if a rename
        // fails.
        LdapUtil.recursiveDel(workDir);
        LdapUtil.recursiveDel(logDir);

        //  Now we have all the info we need
        File parentDir = currentCtxDir.getParentFile();
        File currentDeployDir = new File(currentCtxDir, "deploy");
        // New server.home (context path) e.g. <jboss>/server/rbpm2
        File newCtxPath = new File(parentDir, newContextName);
        // New ds file e.g. <jboss>/server/rbpm2/deploy/rbpm2-ds.xml
        File newDSName = new File(currentDeployDir, newContextName + "-ds.xml");

        // Move the Data Source config file
        try
        {
            // The datasource file is renamed inside the old deploy directory. It moves again when
            // the whole server directory is renamed below.
            if(!dsFileName.renameTo(newDSName))
            {
                throw new IOException(LocalizationHelper.getFormattedString(getRunState().getResourceBundle(),
                                                                            LdapConfigxRsrc.LOG_ERROR_RENAMING_FILE,
                                                                            dsFileName.getAbsolutePath(),
                                                                            newDSName.getAbsolutePath()));
            }

            try
            {
                // The inner catch undoes the datasource rename before the outer catch tries to
                // move the WAR renamed by handleWar back. This way both undos run on either
                // failure.
                if(!currentCtxDir.renameTo(newCtxPath))
                {
                    throw new IOException(LocalizationHelper.getFormattedString(getRunState().getResourceBundle(),
                                                                                LdapConfigxRsrc.LOG_ERROR_RENAMING_FILE,
                                                                                currentCtxDir.getAbsolutePath(),
                                                                                newCtxPath.getAbsolutePath()));
                }
            }
            catch(IOException e)
            {
                // roll back DataSource config file
                newDSName.renameTo(dsFileName);
                throw e;
            }
        }
        catch(IOException e)
        {
            // roll back the WAR file
            File newWar = new File(currentDeployDir, newContextName + ".war");
            newWar.renameTo(currentWar);
            throw e;
        }

        // context path has changed
        System.setProperty("jboss.server.home.dir", newCtxPath.getPath());
        //
        //  The context path might be part of the config file name, so the
        //  com.raltarex.ism.config property has to follow the context path change.
        //
        if(currentConfigFileExists)
        {
            File configFilename = new File(currentConfigFilename);
            if(!configFilename.canRead())
            {
                //  The old path must have been changed, update with new context name
                String pattern = File.separator + contextName + File.separator;
                String replacement = File.separator + newContextName + File.separator;
                currentConfigFilename = currentConfigFilename.replace(pattern, replacement);

                configFilename = new File(currentConfigFilename);
                //  Now if we can read it, reset the system property
                if(configFilename.canRead())
                {
                    // If the rewritten path still cannot be read, the property keeps its old
                    // value.
                    System.setProperty("com.raltarex.ism.config", configFilename.getAbsolutePath());
                }
            }
        }
    }

    private void modifyStartupScript(String oldCtx, String newCtx, File inFile)
    {
        File tmpFile = new File(inFile + ".tmp");
        String eol = System.getProperty("line.separator");

        String oldPattern1 = File.separatorChar + oldCtx + File.separatorChar;
        String newPattern1 = File.separatorChar + newCtx + File.separatorChar;

        // Spaces on both sides match the context only as a separate word inside a line, not at the
        // start or end of the line.
        String oldPattern2 = " " + oldCtx + " ";
        String newPattern2 = " " + newCtx + " ";

        try(BufferedReader input = new BufferedReader(new FileReader(inFile)))
        {
            String line = null;
            // Closing the writer here flushes the whole copy before the rename below replaces the
            // script. Every line ends with the platform line separator.
            try(BufferedWriter output = new BufferedWriter(new FileWriter(tmpFile)))
            {
                while((line = input.readLine()) != null)
                {
                    //  If pattern is found, replace it
                    if(line.indexOf(oldPattern1) >= 0)
                    {
                        line = line.replace(oldPattern1, newPattern1);
                    }
                    if(line.indexOf(oldPattern2) >= 0)
                    {
                        line = line.replace(oldPattern2, newPattern2);
                    }
                    output.write(line + eol);
                }
            }

            //  Now that we have done the updates, replace the old file with
            //  our new file using the name of the old file
            //  (closed first, since Windows does not replace a file that is still open)
            input.close();
            try
            {
                Files.move(tmpFile.toPath(), inFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            catch(IOException moveEx)
            {
                throw new IOException(LocalizationHelper.getFormattedString(getRunState().getResourceBundle(),
                                                                            LdapConfigxRsrc.LOG_ERROR_RENAMING_FILE,
                                                                            tmpFile.getAbsolutePath(),
                                                                            inFile.getAbsolutePath()), moveEx);

            }
        }
        catch(IOException e)
        {
            // start script could not be updated
            UserNotifier un = UserNotifierFactory.getInstance(getRunState()).getNotifier();
            un.notify(UserNotifier.Type.ERROR,
                      LdapConfigxRsrc.LOG_CONTACT_CUSTOMER_SUPPORT,
                      LdapConfigxRsrc.LOG_ERROR_UPDATING_FILE,
                      inFile.getAbsolutePath());
            getRunState().getLogger().debug(e);
        }
    }

    private boolean chmodFile(File pathToFile, int myOctal)
    {
        try
        {
            // argument array keeps paths containing spaces intact
            Process changePermissions = Runtime.getRuntime().exec(new String[] {"chmod", String.valueOf(myOctal), pathToFile.getAbsolutePath()});
            changePermissions.waitFor();

            return true;
        }
        catch(IOException | InterruptedException e)
        {
            // chmod failed
            UserNotifier un = UserNotifierFactory.getInstance(getRunState()).getNotifier();
            un.notify(UserNotifier.Type.ERROR,
                      LdapConfigxRsrc.LOG_CONTACT_CUSTOMER_SUPPORT,
                      LdapConfigxRsrc.LOG_ERROR_CHMOD,
                      pathToFile.getAbsolutePath());
            getRunState().getLogger().debug(e);
        }

        return false;
    }
}
