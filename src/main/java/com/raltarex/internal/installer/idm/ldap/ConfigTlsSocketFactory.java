/*
 * Builds LDAP TLS socket factories whose certificate checks go through a ConfigTrustManager, while
 * socket creation and cipher lists come from a standard SSLContext factory. newInstance makes the
 * trust manager, puts it into an SSLContext, and wraps that context's factory in Impl, which
 * forwards every call. setDefaultParameters stores a run state, truststore and chain decider in
 * static fields that getDefault later reads. setDefaultParameters must therefore be called before
 * getDefault.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Declared abstract with a private constructor, so the nested Impl is the only way to create
 * instances.
 */
public abstract class ConfigTlsSocketFactory extends SSLSocketFactory {
	
	/**
	 * Passed as the protocol name to SSLContext.getInstance when each factory is built.
	 */
	public static final String MIN_TLS_VERSION = "TLSv1.2"; // $NON-NLS-1$
	
	/**
	 * Factory from the configured SSLContext; every socket and cipher-suite call is forwarded to
	 * it.
	 */
	private final SSLSocketFactory m_delegate;
	
	/**
	 * These three static fields are shared by all callers and stay null until setDefaultParameters
	 * assigns them.
	 */
	private static RunState g_runState;
	
	private static TruststoreDefinition g_trustStoreDefinition;
	
	private static ConfigTrustManager.HasUntrustedChainNotify g_certDecider;
	
	private ConfigTlsSocketFactory(final SSLSocketFactory delegate) {
		m_delegate = delegate;
	}
	
	protected SSLSocketFactory getDelegate() {
		return m_delegate;
	}
	
	public static SSLSocketFactory newInstance(final RunState runState, final Config config,
			final ConfigTrustManager.HasUntrustedChainNotify certDecider) throws KeyStoreException, NoSuchAlgorithmException,
			CertificateException, IOException, KeyManagementException {
		// Reads the truststore settings from the config using the LDAP truststore property keys,
		// then builds the factory through the other overload.
		return newInstance(runState, new TruststoreDefinition(config, LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES),
				certDecider);
	}
	
	public static SSLSocketFactory newInstance(final RunState runState, final TruststoreDefinition truststore,
			final ConfigTrustManager.HasUntrustedChainNotify certDecider) throws KeyStoreException, NoSuchAlgorithmException,
			CertificateException, IOException, KeyManagementException {
		// The trust manager gets the run state and decider, so it can consult certDecider about
		// chains that the truststore does not trust.
		final ConfigTrustManager trustManager = new ConfigTrustManager(runState, truststore, certDecider);
		final SSLContext sslContext = SSLContext.getInstance(MIN_TLS_VERSION);
		// Only trust managers are supplied; the null key managers and null SecureRandom leave
		// those to the provider's defaults.
		sslContext.init(null, new TrustManager[]{ trustManager }, null);
		return new Impl(sslContext.getSocketFactory());
	}
	
	/**
	 * Set the DEFAULT state for wrapping SSLSocketFactory instances, used by
	 * <code>#getDefault()</code>.
	 * @param runState         <code>RunState</code> containing software state information
	 * @param truststore       truststore specifier
	 * @param certDecider      decider for untrusted chains
	 */
	public static void setDefaultParameters(final RunState runState, final TruststoreDefinition truststore,
			final ConfigTrustManager.HasUntrustedChainNotify certDecider) {
		g_runState = runState;
		g_trustStoreDefinition = truststore;
		g_certDecider = certDecider;
	}
	
	/**
	 * Implement the <code>SSLSocketFactory</code> default provider, using TLS 1.2
	 * with the parameters set by <code>#setDefaultParameters</code>.
	 */
	public static SocketFactory getDefault() {
		try {
			// Every call builds a new trust manager and context from the current static values; if
			// setDefaultParameters was never called, all three arguments are null.
			return newInstance(g_runState, g_trustStoreDefinition, g_certDecider);
		}
		catch (KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException
				| IOException ex) {
			// Checked exceptions are wrapped because getDefault's signature cannot declare them.
			throw new IllegalStateException("Error creating default instance of ConfigTlsSocketFactory", ex);
		}
	}
	
	/**
	 * Because of these pass-through overrides, cipher suites and handshakes come entirely from the
	 * delegate built in newInstance.
	 */
	@Override
	public String[] getDefaultCipherSuites() {
		return getDelegate().getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return getDelegate().getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose)
			throws IOException {
		return getDelegate().createSocket(s, host, port, autoClose);
	}

	@Override
	public Socket createSocket(final Socket s, final InputStream consumed, final boolean autoClose) throws IOException {
		return getDelegate().createSocket(s, consumed, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return getDelegate().createSocket();
	}

	@Override
	public Socket createSocket(final String host, final int port) throws IOException, UnknownHostException {
		return getDelegate().createSocket(host, port);
	}

	@Override
	public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort)
			throws IOException, UnknownHostException {
		return getDelegate().createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(final InetAddress host, final int port) throws IOException {
		return getDelegate().createSocket(host, port);
	}

	@Override
	public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress,
			final int localPort) throws IOException {
		return getDelegate().createSocket(address, port, localAddress, localPort);
	}
	
	/**
	 * Implementation for the ConfigTlsSocketFactory abstract class (needed to create
	 * instances).
	 */
	private static final class Impl extends ConfigTlsSocketFactory {
		
		/**
		 * Only passes the delegate up to the private superclass constructor, which a class nested
		 * in ConfigTlsSocketFactory can reach.
		 */
		private Impl(final SSLSocketFactory delegate) {
			super(delegate);
		}
		
	}
	
}
