/*
 * Runs one User Application LDAP configuration pass from the command line with fixed inputs. main
 * builds a RunStateImpl in debug mode with a console logger, then fills a Properties object with
 * the truststore location, its enciphered password and type, OAuth redirect URLs and a
 * forgotten-password flag. It hands both to LdapConfig. config() must run before commit(), because
 * commit() applies the CommitOperation that config() returns. Any Throwable is printed, and main
 * then returns normally.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.logging.ILoggerJcceAdapter;
import com.raltarex.ism.obfuscate.CryptoUtils;

import internal.atlaslite.jcce.logging.ConsoleCommonLogger;

import java.security.KeyStore;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;

public class LdapConfigInstallTest {
    
	// USER APPLICATION CONSTANTS	
	private static final String UADASH_REDIRECT_URL = "com.raltarex.uadash.redirect.url";
	/**
	 * These redirect URL keys are private to this class rather than kept in LdapConfigConstants;
	 * the values set below point all four applications at one host and port.
	 */
	private static final String RBPM_REDIRECT_URL = "com.raltarex.rbpm.redirect.url";
	private static final String UALANDING_REDIRECT_URL = "com.raltarex.ualanding.redirect.url";
	private static final String RRA_REDIRECT_URL = "com.raltarex.rra.redirect.url";
	
	private static final String PROP_SSPR_SHOW_FORGOT_PASSWORD = "com.raltarex.idm.sspr.edit.show-forgotten-password";
    
    public static void main(String[] args) {
        try {
            /////////
            //init
            /////////

            // Creating a Logger using ILoggerJcceAdapter.
            final ILoggerJcceAdapter iLoggerJcceAdapter = new ILoggerJcceAdapter(LdapConfig.class.getName(), new ConsoleCommonLogger(Level.ALL), null); //No need to specify a HTML log file since we are logging everything to console.
            final RunStateImpl runState = new RunStateImpl(iLoggerJcceAdapter, Locale.getDefault());
            runState.setInstall(RunState.InstallApp.USER_APP);

            runState.getLogger().setDebugLevel();
            runState.setDebug(true);
            runState.setNoReporting(true);
            runState.setConsoleMode(false);
            
            String pathToWar = "/opt/raltarex/idm/apps/tomcat/webapps/IDMProv.war";
            if ((pathToWar != null) && !pathToWar.isEmpty()) {
            	runState.setUserAppWar(pathToWar);
            }
            String installDir = "/opt/raltarex/idm/apps/UserApplication";
            runState.setInstallDir(installDir);
            RunState.AppEdition edition = RunState.AppEdition.ADVANCED;
            runState.setAppEdition(edition);
            
            // Runs after every setter, so the dumped state shows the final debug, reporting, WAR,
            // directory and edition settings.
            runState.dump();
            ////////////////
            //Done with init
            ////////////////
            
            final Properties props = new Properties();
            
            props.setProperty(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey(), "/opt/novell/idm/cacerts");
            final String pwdData;
            // The truststore password goes into the properties enciphered by CryptoUtils over its
            // UTF-8 bytes rather than as plain text. A failure from getBytes or encipher lands in
            // the outer catch.
            pwdData = CryptoUtils.encipher("changeit".getBytes("UTF-8"));
            props.setProperty(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey(), pwdData);
            // KeyStore.getDefaultType() returns the JVM's keystore.type security property, so the
            // stored type follows the running JVM rather than a fixed value.
            props.setProperty(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getTypeKey(), KeyStore.getDefaultType());
            		
            props.setProperty(UADASH_REDIRECT_URL, "http://uahost.example:8180/dash/com.raltarex.uadash.index/oauth.html");
            props.setProperty(RBPM_REDIRECT_URL, "http://uahost.example:8180/IDMProv/oauth");
            props.setProperty(UALANDING_REDIRECT_URL, "http://uahost.example:8180/landing/com.raltarex.ualanding.index/oauth.html");
            props.setProperty(RRA_REDIRECT_URL, "http://uahost.example:8180/dash/com.raltarex.rra.index/oauth.html");
            
            props.setProperty(PROP_SSPR_SHOW_FORGOT_PASSWORD, Boolean.TRUE.toString() );
            
            LdapConfig ldapConfig = new LdapConfig(runState, props);
            LdapConfig.CommitOperation op = ldapConfig.config();
            ldapConfig.commit(op);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
