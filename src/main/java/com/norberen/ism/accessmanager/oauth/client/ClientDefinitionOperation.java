package com.norberen.ism.accessmanager.oauth.client;

import com.norberen.ism.accessmanager.config.ConfigLoginOperation;
import com.norberen.ism.accessmanager.config.ConfigOpContext;
import com.norberen.ism.accessmanager.oauth.OAuthException;
import com.norberen.ism.json.ArrayOfObjectsReader;
import com.norberen.ism.json.ObjectReaderContent;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.net.HttpException;

import java.io.IOException;
import java.util.Collection;

import javax.net.ssl.SSLSocketFactory;

/**
 * Allows an operation to be performed on the client definition.
 */
public class ClientDefinitionOperation extends ConfigLoginOperation
{
	/**
	 * The base path for client definitions.
	 */
	private static final String BASE_PATH = "oauth/nam/clients";


	/**
	 * Constructs a new client definition operation.
	 *
	 * @param username Administrator login.
	 * @param password Administrator password.
	 * @param baseUri Access Manager base URI.
	 * @param socketFactory Socket factory.
	 * @param logger Logger.
	 */
	public ClientDefinitionOperation(String username, String password, String baseUri, SSLSocketFactory socketFactory,
		CommonLogger logger)
	{
		super(username, password, baseUri, socketFactory, logger);
	}

	/**
	 * List out all the client definitions in Access Manager.
	 *
	 * @param context The context for the operation.
	 * @return The list of client definitions.
	 * @throws OAuthException if the call to the configuration service for the OAuth client definition could not be performed.
	 * @throws IOException if a generic IO error occurs.
	 * @throws HttpException if the result returned is a generic HTTP exception.
	 */
	public Collection<? extends ClientDefinition> list(ConfigOpContext context) throws OAuthException, IOException, HttpException
	{
		// The response is read as a JSON array, one ClientDefinition per element. Failed calls are
		// turned into OAuthException through its factory.
		return get(context,
			getBaseUri().newInstance()
				.appendPath(BASE_PATH)
				.toString(),
			new ArrayOfObjectsReader<>(ClientDefinition.class),
			OAuthException.getFactory());
	}

	/**
	 * Creates a new client definition in Access Manager.
	 *
	 * @param context The context for the operation.
	 * @param client The client definition.
	 * @return The created client definition.
	 * @throws IOException if a generic IO error occurs.
	 * @throws HttpException if the result returned is a generic HTTP exception.
	 * @throws OAuthException if the call to the configuration service for the OAuth client definition could not be performed.
	 */
	public ClientDefinition create(ConfigOpContext context, ClientDefinition client) throws IOException, HttpException, OAuthException
	{
		// Create posts to the collection path, with no identifier. The value returned is parsed
		// from the response body, not the client passed in, so use it to get the server's view of
		// the new definition.
		return post(context,
			getBaseUri().newInstance()
				.appendPath(BASE_PATH)
				.toString(),
			client,
			new ObjectReaderContent<>(ClientDefinition.class),
			OAuthException.getFactory());
	}

	/**
	 * Updates an existing client definition in Access Manager.
	 *
	 * @param context The context for the operation.
	 * @param client The client definition.
	 * @return The updated client definition.
	 * @throws IOException if a generic IO error occurs.
	 * @throws HttpException if the result returned is a generic HTTP exception.
	 * @throws OAuthException if the call to the configuration service for the OAuth client definition could not be performed.
	 */
	public ClientDefinition update(ConfigOpContext context, ClientDefinition client) throws IOException, HttpException, OAuthException
	{
		// Update also uses POST, but to the item path, with client.getId() as the last path
		// component. Because of that, client must not be null, and its identifier picks which
		// definition is replaced.
		return post(context,
			getBaseUri().newInstance()
				.appendPath(BASE_PATH)
				.appendPathComponent(client.getId())
				.toString(),
			client,
			new ObjectReaderContent<>(ClientDefinition.class),
			OAuthException.getFactory());
	}

}
