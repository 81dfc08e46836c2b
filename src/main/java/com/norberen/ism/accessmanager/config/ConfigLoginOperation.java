package com.norberen.ism.accessmanager.config;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.logging.LogMessageBuilder;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.net.content.FormUrlEncodedContentWriter;
import internal.atlaslite.jcce.net.content.StringResponseReader;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.HttpUtil;
import internal.atlaslite.jcce.util.StackUtil;

import java.io.IOException;
import java.util.Collection;
import java.util.logging.Level;

import javax.net.ssl.SSLSocketFactory;

/**
 * Base class for REST operations that log in and log out.
 */
public abstract class ConfigLoginOperation extends ConfigOperation implements ConfigOpContext.HasContextCleanup {
	/**
	 * Relative path for making the login request.
	 */
	private static final String LOGIN_PATH = "app/login";
	/**
	 * Relative path for making the logout request.
	 */
	private static final String LOGOUT_PATH = "app/logout";
	/**
	 * Login field name for the administrator's username.
	 */
	private static final String FORM_FIELD_USER = "Ecom_User_ID";
	/**
	 * Login field name for the administrator's password.
	 */
	private static final String FORM_FIELD_PASSWORD = "Ecom_Password";

	/**
	 * Construct a new ConfigLoginOperation.
	 * 
	 * @param username         Admin username to authenticate as.
	 * @param password         Admin password to authenticate with.
	 * @param baseUri          Console base URI: "http[s]://host[:port]".
	 * @param sslSocketFactory SSLSocketFactory to use for TLS connections.
	 * @param logger           CommonLogger to use for logging.
	 */
	protected ConfigLoginOperation(String username, String password, String baseUri, SSLSocketFactory sslSocketFactory, CommonLogger logger){
		super(username, password, baseUri, sslSocketFactory, logger);
	}

	/**
	 * Logs in lazily, and only when the context holds no cookies for this request's URL.
	 */
	@Override
	protected void setAuthn(HttpRequest<?, ?> request, ConfigOpContext context) throws IOException, HttpException {
		String url = request.getURL().toString();
		Collection<? extends String> cookies = context.getCookies(url);
		if( CollectionUtil.isEmpty(cookies)){
			login(context);
		}

		// Cookies are read again because login may have just stored them.
		request.addRequestHeader("Cookie", context.getCookies(url));
	}

	/**
	 * Log in to a console for this operation.
	 * 
	 * @param context Context to save cookies and register this operation for
	 *                cleanup.
	 * @throws IOException  If there's an IO error.
	 * @throws HttpException If the host responded with an error.
	 */
	protected void login(ConfigOpContext context) throws IOException, HttpException {
		FormUrlEncodedContentWriter content = new FormUrlEncodedContentWriter();
		content.addValue(FORM_FIELD_USER, getUsername());
		// The password is added as a sensitive value, unlike the user name.
		content.addSensitiveValue(FORM_FIELD_PASSWORD, getPassword());

		HttpRequest<String, ? extends HttpException> request = new HttpRequest<>(HttpUtil.HttpMethod.POST,
				getBaseUri().newInstance().appendPath(LOGIN_PATH).toString(), new StringResponseReader(true),
				content, HttpRequest.DEFAULT_EXCEPTION_FACTORY, null, getSocketFactory(), null);

		try (LogMessageBuilder sb = new LogMessageBuilder(Level.FINER, Level.FINEST, getLogger())) {
			request.setLogMessageBuilder(sb);
			request.issue();

			String url = request.getURL().toString();
			// Every Set-Cookie header is stored against the login URL. That same URL is registered
			// for cleanup and later passed to logout.
			Collection<? extends String> cookies = request.getResponseHeaderValues("Set-Cookie");
			for( String cookie : cookies){
				context.setCookie(url, cookie);
			}

			// Registers this operation so that ConfigOpContext.cleanup calls logout for this URL.
			// Repeated registrations that compare equal collapse to one entry.
			context.registerCleanup(this, url);
		}
	}

	/**
	 * Log out of a console for this operation.
	 * <p>
	 * Only log out if we have cookies for the URL.
	 * 
	 * @param context Context to clear cookies.
	 * @param url     URL in the context to clear cookies for.
	 */
	protected void logout(ConfigOpContext context, String url) {
		// Without cookies there is no session to end, so no request is sent.
		Collection<? extends String> cookies = context.getCookies(url);
		if( CollectionUtil.isEmpty(cookies)){
			return;
		}

		try (LogMessageBuilder sb = new LogMessageBuilder(Level.FINER, Level.FINEST, getLogger())) {
			// Logout failures are logged and then dropped. Only IOException and HttpException are
			// caught here.
			try {
				HttpRequest<String, HttpException> request = new HttpRequest<>(HttpUtil.HttpMethod.GET,
						getBaseUri().newInstance().appendPath(LOGOUT_PATH).toString(),
						new StringResponseReader(true), getSocketFactory());
				request.setLogMessageBuilder(sb);
				request.addRequestHeader("Cookie", cookies);
				request.issue();
			} catch( IOException | HttpException e ){
				// The logout failed. Move on as nothing we can do here.
				StackUtil.logThrowable(sb, "Error attempting logout", e, 0);
			}
		} finally {
			// Cookies are cleared even when logout fails, so the next setAuthn on this context
			// logs in again.
			context.clearCookies(url);
		}
	}

	@Override
	public void cleanup(ConfigOpContext context, String url) {
		// Swallows every Throwable so that one failed logout cannot stop the context from cleaning
		// up its other registrants.
		try {
			logout(context, url);
		} catch( Throwable e ){
			// Cleanup ignores all exceptions.
		}
	}
}
