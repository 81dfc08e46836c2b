package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.norberen.ism.accessmanager.config.ConfigLoginOperation;
import com.norberen.ism.accessmanager.config.ConfigOpContext;
import com.norberen.ism.accessmanager.oauth.OAuthException;
import com.norberen.ism.json.ArrayOfObjectsReader;
import com.norberen.ism.json.ObjectReaderContent;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collection;

import javax.net.ssl.SSLSocketFactory;

/**
 * Allows an operation to be performed on the resource server definitions.
 */
public class ResourceServerOperation extends ConfigLoginOperation
{
	/**
	 * Package-private so other classes in this package can build paths under the same base.
	 */
	static final String BASE_PATH = "oauth/nam/resourceservers";

	/**
	 * Constructs a new resource server operation.
	 *
	 * @param username Administrator login.
	 * @param password Administrator password.
	 * @param baseUri Access Manager base URI.
	 * @param socketFactory Socket factory.
	 * @param logger Logger.
	 */
	public ResourceServerOperation(final String username, final String password, final String baseUri,
		final SSLSocketFactory socketFactory, final CommonLogger logger)
	{
		super(username, password, baseUri, socketFactory, logger);
	}


	/**
	 * List out all the resource servers in Access Manager.
	 *
	 * @param context The context for the operation.
	 * @return The list of resource servers.
	 * @throws IOException if an IO error occurs
	 * @throws HttpException if the result returned is a generic HTTP exception.
	 * @throws OAuthException if the call to the configuration service for the resource servers could not be performed.
	 */
	public Collection<? extends ResourceServer> list(final ConfigOpContext context) throws IOException, HttpException, OAuthException
	{
		// The response is read as a JSON array, one ResourceServer per element. Failed calls are
		// turned into OAuthException.
		return get(context,
			getBaseUri().newInstance()
				.appendPath(BASE_PATH)
				.toString(),
			new ArrayOfObjectsReader<>(ResourceServer.class),
			OAuthException.getFactory());
	}

	/**
	 * Finds a resource server by name among all the resource servers in Access Manager.
	 *
	 * @param context The context for the operation.
	 * @param resourceName The name of the resource server.
	 * @return The matching resource server.
	 * @throws IOException if an IO error occurs
	 * @throws HttpException if no resource server has the given name, or the result returned is a generic HTTP exception.
	 * @throws OAuthException if the call to the configuration service for the resource servers could not be performed.
	 */
	public ResourceServer get(final ConfigOpContext context, final String resourceName) throws IOException, HttpException, OAuthException
	{
		// There is no lookup by name on the server. The full list is fetched on every call and
		// scanned in order, and the first match is returned.
		for (final ResourceServer server : list(context))
		{
			if (StringUtil.areReferencesEqual(server.getName(), resourceName))
			{
				return server;
			}
		}
		// No match is reported as an HTTP 404 HttpException, the same type a server-side not-found
		// would raise, so callers can handle both the same way.
		throw new HttpException(HttpURLConnection.HTTP_NOT_FOUND);
	}

	/**
	 * Create a new resource server in Access Manager.
	 *
	 * @param context The context for the operation.
	 * @param server The resource server.
	 * @return The newly created resource server.
	 * @throws IOException if a generic IO error occurs.
	 * @throws HttpException if the result returned is a generic HTTP exception.
	 * @throws OAuthException if the call to the configuration service for the resource server could not be performed.
	 */
	public ResourceServer create(final ConfigOpContext context, final ResourceServer server) throws IOException, HttpException, OAuthException
	{
		// The value returned is parsed from the response body, not the server object passed in.
		return post(context,
			getBaseUri().newInstance()
				.appendPath(BASE_PATH)
				.toString(),
			server,
			new ObjectReaderContent<>(ResourceServer.class),
			OAuthException.getFactory());
	}
}
