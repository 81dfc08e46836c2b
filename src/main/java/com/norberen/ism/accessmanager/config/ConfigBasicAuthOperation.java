package com.norberen.ism.accessmanager.config;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.util.HttpUtil;

import java.io.IOException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Base class for REST operations that use Basic authentication.
 */
public abstract class ConfigBasicAuthOperation extends ConfigOperation {
	/**
	 * Construct a new ConfigBasicAuthOperation.
	 * 
	 * @param username         Admin username to authenticate as.
	 * @param password         Admin password to authenticate with.
	 * @param baseUri          Console base URI: "http[s]://host[:port]".
	 * @param sslSocketFactory SSLSocketFactory to use for TLS connections.
	 * @param logger           CommonLogger to use for logging.
	 */
	protected ConfigBasicAuthOperation(String username, String password, String baseUri, SSLSocketFactory sslSocketFactory, CommonLogger logger){
		super(username, password, baseUri, sslSocketFactory, logger);
	}

	/**
	 * Every request carries a Basic Authorization header built from the stored credentials. The
	 * context is not used, so no session is kept and nothing is registered for cleanup.
	 */
	@Override
	protected void setAuthn(HttpRequest<?, ?> request, ConfigOpContext context) throws IOException, HttpException {
		request.setAuthorization(HttpUtil.newBasicAuthorization(getUsername(), getPassword()));
	}
}
