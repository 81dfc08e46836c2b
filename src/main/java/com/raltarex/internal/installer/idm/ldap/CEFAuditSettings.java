/*
 * Declares configuration property keys for CEF audit output: an enable flag, the host, the port,
 * the transport protocol, a TLS flag and a cache file directory.
 */
package com.raltarex.internal.installer.idm.ldap;

/**
 * CEF specific audit settings
 * 
 */
public interface CEFAuditSettings
{
	public static final String PROP_CEF_ENABLED = "com.raltarex.ism.audit.cef.enabled"; //$NON-NLS-1$
	public static final String PROP_CEF_HOST = "com.raltarex.ism.audit.cef.host"; //$NON-NLS-1$
	public static final String PROP_CEF_PORT = "com.raltarex.ism.audit.cef.port"; //$NON-NLS-1$
	/**
	 * The two constants below, tcp and udp, are the protocol values this interface declares for
	 * this key.
	 */
	public static final String PROP_CEF_PROTOCOL = "com.raltarex.ism.audit.cef.protocol"; //$NON-NLS-1$
	public static final String VALUE_CEF_PROTOCOL_TCP = "tcp"; //$NON-NLS-1$
	public static final String VALUE_CEF_PROTOCOL_UDP = "udp"; //$NON-NLS-1$
	public static final String PROP_CEF_USE_TLS = "com.raltarex.ism.audit.cef.use-tls"; //$NON-NLS-1$
	public static final String PROP_CEF_CACHE_FILE_DIR = "com.raltarex.ism.audit.cef.cache-file-dir"; //$NON-NLS-1$
}
