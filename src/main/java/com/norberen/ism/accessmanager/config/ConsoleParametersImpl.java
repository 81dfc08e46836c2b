package com.norberen.ism.accessmanager.config;

import com.raltarex.ism.config.IConfiguration;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;

import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

/**
 * Implements {@link ConsoleParameters} for use in concrete classes.
 * <p>
 * The parent's interface methods have default implementations relying on getters, so to make this more useful for
 * cloning a set of defaults we use writable properties with null defaults that will pass through. Then any other
 * getters can simply override and return non-null defaults.
 * 
 * @param <T> Type extending this class, to force correct return types on setters.
 */
public abstract class ConsoleParametersImpl<T extends ConsoleParametersImpl<T>> implements ConsoleParameters, HasBuildString {
	/**
	 * Admin user name.
	 */
	private String m_adminName;
	/**
	 * Admin password.
	 */
	private String m_adminPassword;
	/**
	 * Console host.
	 */
	private String m_consoleHost;
	/**
	 * Console port.
	 */
	private int m_consolePort;
	/**
	 * IConfiguration listing all settings for the configurator.
	 */
	private IConfiguration m_configuration;
	/**
	 * Use for TLS communications.
	 */
	private SSLSocketFactory m_socketFactory;
	/**
	 * Logger to use for API logging.
	 */
	private CommonLogger m_logger;
	/**
	 * Locale for message rendering.
	 */
	private Locale m_locale;
	/**
	 * Object to report configuration progress to.
	 */
	private HasProgressReporting m_progressReporter;

	/**
	 * Get this as the templated class, to make method chaining easier for subclasses.
	 * 
	 * @return <code>T</code>
	 */
	@SuppressWarnings({"unchecked"})
	protected T castThis() {
		// The unchecked cast holds only when each subclass names itself as T, for example class P
		// extends ConsoleParametersImpl<P>. Otherwise chained setters fail with ClassCastException
		// at the caller.
		return (T)this;
	}

	@Override
	public String getAdminName() {
		return m_adminName;
	}

	/**
	 * Set the admin user name.
	 * 
	 * @param adminName Admin name.
	 * @return This instance.
	 */
	public T setAdminName(String adminName) {
		m_adminName = adminName;
		return castThis();
	}

	@Override
	public String getAdminPassword() {
		return m_adminPassword;
	}

	/**
	 * Set the admin password.
	 * 
	 * @param adminPassword Admin password.
	 * @return This instance.
	 */
	public T setAdminPassword(String adminPassword) {
		m_adminPassword = adminPassword;
		return castThis();
	}

	@Override
	public String getConsoleHost() {
		return m_consoleHost;
	}

	/**
	 * Set the console host.
	 * 
	 * @param consoleHost Console host.
	 * @return This instance.
	 */
	public T setConsoleHost(String consoleHost) {
		m_consoleHost = consoleHost;
		return castThis();
	}

	@Override
	public int getConsolePort() {
		// Defaults to 0 until setConsolePort is called.
		return m_consolePort;
	}

	/**
	 * Set the console port.
	 * 
	 * @param consolePort Set the console port.
	 * @return This instance.
	 */
	public T setConsolePort(int consolePort) {
		m_consolePort = consolePort;
		return castThis();
	}

	@Override
	public IConfiguration getConfiguration() {
		return m_configuration;
	}

	/**
	 * Set the configuration.
	 * 
	 * @param configuration Configuration.
	 * @return This instance.
	 */
	public T setConfiguration(IConfiguration configuration) {
		m_configuration = configuration;
		return castThis();
	}

	@Override
	public SSLSocketFactory getSocketFactory() {
		return m_socketFactory;
	}

	/**
	 * Set the TLS socket factory.
	 * 
	 * @param socketFactory Socket factory.
	 * @return This instance.
	 */
	public T setSocketFactory(SSLSocketFactory socketFactory) {
		m_socketFactory = socketFactory;
		return castThis();
	}

	@Override
	public CommonLogger getLogger() {
		// A null logger falls through to the interface default. Setting null therefore restores
		// the default rather than exposing null.
		return (m_logger != null) ? m_logger : ConsoleParameters.super.getLogger();
	}

	/**
	 * Set the API logger.
	 * 
	 * @param logger Logger.
	 * @return This instance.
	 */
	public T setLogger(CommonLogger logger) {
		m_logger = logger;
		return castThis();
	}

	@Override
	public Locale getLocale() {
		// Same fallback for the locale: null yields the interface default.
		return (m_locale != null) ? m_locale : ConsoleParameters.super.getLocale();
	}

	/**
	 * Set the locale for message rendering.
	 * 
	 * @param locale Locale for message rendering.
	 */
	public void setLocale(Locale locale) {
		// Returns void, unlike the other setters, so it cannot be chained.
		m_locale = locale;
	}

	@Override
	public HasProgressReporting getProgressReporter() {
		// Same fallback for the progress reporter: null yields the interface default.
		return (m_progressReporter != null) ? m_progressReporter : ConsoleParameters.super.getProgressReporter();
	}

	/**
	 * Set the object to report configuration progress to.
	 * 
	 * @param progressReporter Reporter to receive progress.
	 */
	public void setProgressReporter(HasProgressReporting progressReporter) {
		// Also returns void and cannot be chained.
		m_progressReporter = progressReporter;
	}

	@Override
	public StringBuilder buildString(StringBuilder sb, int iLevel) {
		StringUtil.toStringSimpleClass( sb, this, iLevel );
		StringUtil.toString(        sb, "Console host",
									getConsoleHost(),
									iLevel + 1 );
		// The port passes through TcpUtil.getPort with the https scheme before printing.
		StringUtil.toString(        sb, "Console port",
									TcpUtil.getPort( "https", getConsolePort() ),
									iLevel + 1 );
		StringUtil.toString(        sb, "Admin username",
									getAdminName(),
									iLevel + 1 );
		// The password goes through toStringSensitive rather than toString.
		StringUtil.toStringSensitive( sb, "Admin password",
									  getAdminPassword(),
									  iLevel + 1 );
		// Only whether the configuration and socket factory are set is printed, not their
		// contents.
		StringUtil.toString(        sb, "IConfiguration set",
									getConfiguration() != null,
									iLevel + 1 );
		StringUtil.toString(        sb, "Socket factory set",
									getSocketFactory() != null,
									iLevel + 1 );
		StringUtil.toString(        sb, "Locale",
									getLocale(),
									iLevel + 1 );

		return sb;
	}

	@Override
	public final String toString() {
		// toString is final, so subclasses add fields by overriding buildString. 512 is only the
		// builder's starting capacity.
		return buildString( new StringBuilder(512), 0 ).toString();
	}
}
