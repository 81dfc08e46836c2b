package com.norberen.ism.accessmanager.config;

import com.raltarex.ism.config.IConfiguration;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.logging.NullCommonLogger;

import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

/**
 * An object used to store details on how to connect to a configuration console.
 * 
 *
 */
public interface ConsoleParameters
{//---------------------------------------------------------------------------
	/**
	 * Gets the configuration console username.
	 * 
	 * @return The username.
	 */
	String getAdminName();
	
	/**
	 * Gets the configuration console password.
	 * 
	 * @return The password.
	 */
	String getAdminPassword();
	
	/**
	 * Gets the configuration console host.
	 * 
	 * @return The host.
	 */
	String getConsoleHost();
	
	/**
	 * Gets the configuration console port.
	 * <p>
	 * The default implementation returns 0, which resolves to the default HTTPS port.
	 * 
	 * @return The port.
	 */
	default int getConsolePort()
	{
		// 0 means "not set" and resolves to the default HTTPS port. Implementations that store a
		// port should keep this meaning.
		return(0);
	}
	
	/**
	 * Gets the configuration provider.
	 * 
	 * @return The configuration.
	 */
	IConfiguration getConfiguration();

	/**
	 * Gets the socket factory to use to connect to the configuration console.
	 * 
	 * @return The factory.
	 */
	SSLSocketFactory getSocketFactory();
	
	/**
	 * Gets the logger CommonLogger to use to log communication with the configuration console.
	 * <p>
	 * The default implementation returns {@link NullCommonLogger}.
	 * 
	 * @return The logger CommonLogger to use.
	 */
	default CommonLogger getLogger()
	{
		// Never null, so callers can log without checking.
		return(NullCommonLogger.INSTANCE);
	}
	
	/**
	 * Gets the locale to request AM Server messages in.
	 * <p>
	 * The default implementation returns the default locale of the JVM.
	 * 
	 * @return The locale.
	 */
	default Locale getLocale()
	{
		// Read at each call, so a later change to the JVM default locale is picked up.
		return(Locale.getDefault());
	}
	
	/**
	 * Gets the object to report progress to.
	 * <p>
	 * The default implementation returns a {@link NullProgressReporter}.
	 * 
	 * @return The reporter to use.
	 */
	default HasProgressReporting getProgressReporter()
	{
		// Never null, so callers can report without checking.
		return(NullProgressReporter.INSTANCE);
	}
}
