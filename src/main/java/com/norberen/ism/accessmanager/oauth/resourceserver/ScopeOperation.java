package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.norberen.ism.accessmanager.config.ConfigLoginOperation;
import com.norberen.ism.accessmanager.config.ConfigOpContext;
import com.norberen.ism.accessmanager.oauth.OAuthException;
import com.norberen.ism.json.ObjectReaderContent;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.net.HttpException;

import java.io.IOException;
import java.util.Collection;

import javax.net.ssl.SSLSocketFactory;

/**
 * An operation that provides list, create, read and update operations on
 * {@link Scope scope} objects of a resource server.
 */
public class ScopeOperation extends ConfigLoginOperation {

    /**
     * This segment follows the resource server name in every scope URI.
     */
    private static final String SCOPE_PATH = "scopes";

    /**
     * Creates a new scope operation.
     * @param username The username
     * @param password The password to use
     * @param baseUri  The base URI
     * @param socketFactory The socket factory
     * @param logger Logger to use
     */
    public ScopeOperation(
            final String username,
            final String password,
            final String baseUri,
            final SSLSocketFactory socketFactory,
            final CommonLogger logger) {

        super(username, password, baseUri, socketFactory, logger );
    }

    /**
     * Lists the resource server's {@link Scope Scope}s.
     * @param context The context for the operation
     * @param resourceServer The resource server
     * @return The list of scopes
     * @throws IOException I/O occurred
     * @throws HttpException Communication error
     * @throws OAuthException Configuration issue
     */
    public Collection<? extends Scope> list(
            final ConfigOpContext context,
            final ResourceServer resourceServer
            ) throws IOException, HttpException, OAuthException {
        // resourceServer must not be null; only its name is used.
        return list(context, resourceServer.getName());
    }

    /**
     * Lists the resource server's {@link Scope Scope}s.
     * @param context The context for the operation
     * @param resourceServerName The resource server name
     * @return The list of scopes
     * @throws IOException I/O occurred
     * @throws HttpException Communication error
     * @throws OAuthException Configuration issue
     */
    public Collection<? extends Scope> list(
            final ConfigOpContext context,
            final String resourceServerName
            ) throws IOException, HttpException, OAuthException {
        // For resource server rs1 this addresses oauth/nam/resourceservers/rs1/scopes under the
        // base URI.
        final String uri =
                getBaseUri().newInstance()
                        .appendPath("oauth/nam/resourceservers")
                        .appendPathComponent(resourceServerName)
                        .appendPathComponent(SCOPE_PATH)
                        .toString();

        // The response is read through Scopes, which keys scopes by name in a HashMap. Scopes
        // without a defined name are dropped, a later scope replaces an earlier one of the same
        // name, and the order of the returned collection is not that of the response.
        final Scopes result = get(
                context,
                uri,
                new ObjectReaderContent<>(Scopes.class),
                OAuthException.getFactory());
        return result.getScopes();

    }


    /**
     * Creates a new scope.
     * @param context Context for the operation
     * @param scope The scope to create, which is converted to a standalone scope if necessary
     * @param resourceServer The resource server to add the scope to
     * @return The created scope (which is a standalone scope)
     * @throws IOException I/O error
     * @throws HttpException Communication error
     * @throws OAuthException Configuration issue
     */
    public Scope create(
            final ConfigOpContext context,
            Scope scope,
            final ResourceServer resourceServer
            ) throws IOException, HttpException, OAuthException {
        return create(context, scope, resourceServer.getName());
    }

    /**
     * Creates a new scope.
     * @param context Context for the operation
     * @param scope The scope to create, which is converted to a standalone scope if necessary
     * @param resourceServerName The name of the resource server
     * @return The created scope (which is a standalone scope)
     * @throws IOException I/O error
     * @throws HttpException Communication error
     * @throws OAuthException Configuration issue
     */
    public Scope create(
            final ConfigOpContext context,
            Scope scope,
            final String resourceServerName
            ) throws IOException, HttpException, OAuthException {

        // Only StandaloneScope maps the name, claims, attribute set and description to JSON; the
        // base class marks them @JsonIgnore. Any other scope type is therefore copied first, and
        // the caller's object is not the one sent.
        if (!(scope instanceof StandaloneScope)) {
            scope = new StandaloneScope(scope);
        }
        final String uri =
                getBaseUri().newInstance()
                        .appendPath("oauth/nam/resourceservers")
                        .appendPathComponent(resourceServerName)
                        .appendPathComponent(SCOPE_PATH)
                        .toString();
        // POST to the collection URI creates the scope, and the reply is read as a
        // StandaloneScope.
        return post(
                    context,
                    uri,
                    scope,
                    new ObjectReaderContent<>(StandaloneScope.class),
                    OAuthException.getFactory());


    }

    /**
     * Gets a scope given its name.
     * @param context Context for the operation
     * @param scopeName Name of the scope to look up
     * @param resourceServer The resource server for which the scope is to be fetched
     * @return The scope
     * @throws IOException I/O error
     * @throws HttpException Communication error
     * @throws OAuthException Configuration issue
     */
    public Scope get(
            final ConfigOpContext context,
            final String scopeName,
            final ResourceServer resourceServer)
            throws IOException, HttpException, OAuthException {

        return get(context, scopeName, resourceServer.getName());
    }

    /**
     * Gets a scope given its name.
     * @param context Context for the operation
     * @param scopeName Name of the scope to look up
     * @param resourceServerName The name of the resource server for which the scope is to be fetched
     * @return The scope
     * @throws IOException I/O error
     * @throws HttpException Communication error
     * @throws OAuthException Configuration issue
     */
    public Scope get(
            final ConfigOpContext context,
            final String scopeName,
            final String resourceServerName)
            throws IOException, HttpException, OAuthException {

        // For scope email of resource server rs1 this addresses
        // oauth/nam/resourceservers/rs1/scopes/email.
        final String uri =
                getBaseUri().newInstance()
                        .appendPath("oauth/nam/resourceservers")
                        .appendPathComponent(resourceServerName)
                        .appendPathComponent(SCOPE_PATH)
                        .appendPathComponent(scopeName)
                        .toString();

        return get(
                context,
                uri,
                new ObjectReaderContent<>(StandaloneScope.class),
                OAuthException.getFactory()
                );
    }

    /**
     * Updates a {@link Scope scope} of a {@link ResourceServer resource server}.
     * @param context Context for the operation
     * @param scope The scope to update
     * @param resourceServer The resource server of the scope
     * @return The updated scope object
     * @throws IOException I/O error
     * @throws HttpException Communication error
     * @throws OAuthException Configuration issue
     */
    public Scope update(
            final ConfigOpContext context,
            Scope scope,
            ResourceServer resourceServer
            ) throws IOException, HttpException, OAuthException {

        // resourceServer must not be null; only its name is used.
        return update(context, scope, resourceServer.getName());
    }

    /**
     * Updates a {@link Scope scope} of a resource server given its name.
     * @param context Context for the operation
     * @param scope The scope to update
     * @param resourceServerName The name of the resource server of the scope
     * @return The updated scope object
     * @throws IOException I/O error
     * @throws HttpException Communication error
     * @throws OAuthException Configuration issue
     */
    public Scope update(
            final ConfigOpContext context,
            Scope scope,
            final String resourceServerName
            ) throws IOException, HttpException, OAuthException {

        // This is the same conversion as in create, so the sent body carries the name, claims and
        // description.
        if (!(scope instanceof StandaloneScope)) {
            scope = new StandaloneScope(scope);
        }
        // For update, the name of the scope is appended to address the existing scope.
        final String uri =
                getBaseUri().newInstance()
                        .appendPath("oauth/nam/resourceservers")
                        .appendPathComponent(resourceServerName)
                        .appendPathComponent(SCOPE_PATH)
                        .appendPathComponent(scope.getName())
                        .toString();

        // Update also uses POST, but to the scope's own URI. The name in the URI and the name in
        // the body come from the same scope, so they always match.
        return post(
                    context,
                    uri,
                    scope,
                    new ObjectReaderContent<>(StandaloneScope.class),
                    OAuthException.getFactory());
    }

}
