/*
 * Reconciles the OAuth setup on a remote identity server with the settings in the ISM
 * configuration, then writes values assigned by the server back into that configuration.
 * performConfiguration runs one pass in a fixed order: it finds, creates or widens an attribute
 * set; creates, updates or copies back client definitions built from configuration keys; finds or
 * creates a resource server whose single scope carries that attribute set; and stores auth-params
 * JSON that names the resource server and scope. Each stage lists the existing objects over HTTP,
 * compares them with definitions built from configuration or JSON defaults, and sends only the
 * create or update requests that are needed. Any change sets a shared flag that becomes the result
 * of the pass. An optional instance id suffix keeps the names of several instances apart.
 */
package com.norberen.ism.accessmanager.config.ism.oauth;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectReader;
import com.norberen.ism.accessmanager.attr.AttributeMapping;
import com.norberen.ism.accessmanager.attr.AttributeSet;
import com.norberen.ism.accessmanager.attr.AttributeSetOperation;
import com.norberen.ism.accessmanager.attr.ConstAttributeMapping;
import com.norberen.ism.accessmanager.attr.LdapAttributeMapping;
import com.norberen.ism.accessmanager.config.ConfigOpContext;
import com.norberen.ism.accessmanager.config.ConfiguratorCommunicationException;
import com.norberen.ism.accessmanager.config.ConfiguratorException;
import com.norberen.ism.accessmanager.config.IdpConfigurator;
import com.norberen.ism.accessmanager.config.IncompatibleDataException;
import com.norberen.ism.accessmanager.config.InvalidConfigPropertyException;
import com.norberen.ism.accessmanager.config.MissingConfigPropertyException;
import com.norberen.ism.accessmanager.idpcluster.IdpCluster;
import com.norberen.ism.accessmanager.oauth.client.ApplicationType;
import com.norberen.ism.accessmanager.oauth.client.ClientDefinition;
import com.norberen.ism.accessmanager.oauth.client.ClientDefinitionOperation;
import com.norberen.ism.accessmanager.oauth.client.GrantType;
import com.norberen.ism.accessmanager.oauth.client.ResponseType;
import com.norberen.ism.accessmanager.oauth.resources.OAuthEndUserResDesc;
import com.norberen.ism.accessmanager.oauth.resourceserver.ResourceServer;
import com.norberen.ism.accessmanager.oauth.resourceserver.ResourceServerOperation;
import com.norberen.ism.accessmanager.oauth.resourceserver.Scope;
import com.norberen.ism.accessmanager.oauth.resourceserver.ScopeOperation;
import com.norberen.ism.accessmanager.resources.IsmAmResourceKeyResolver;
import com.norberen.ism.client.AuthParams;
import com.raltarex.ism.config.ConfigurationException;
import com.raltarex.ism.config.ConfigurationType;

import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;

import static com.norberen.ism.json.ObjectMapperFactory.newReaderInstance;
import static com.norberen.ism.json.ObjectMapperFactory.newWriterInstance;
import static internal.atlaslite.jcce.resolver.VariableReferenceResolver.resolveReferences;
import static internal.atlaslite.jcce.util.CollectionUtil.equalsIgnoreOrder;
import static internal.atlaslite.jcce.util.CollectionUtil.finalHashMap;
import static internal.atlaslite.jcce.util.CollectionUtil.finalReverseMap;
import static internal.atlaslite.jcce.util.CollectionUtil.getHashInitialCapacity;
import static internal.atlaslite.jcce.util.CollectionUtil.isEmpty;
import static internal.atlaslite.jcce.util.CollectionUtil.newEntry;
import static internal.atlaslite.jcce.util.StringUtil.CASE_IGNORE_COMPARATOR;
import static internal.atlaslite.jcce.util.StringUtil.areReferencesEqual;
import static internal.atlaslite.jcce.util.StringUtil.areReferencesEqualIgnoreCase;
import static internal.atlaslite.jcce.util.StringUtil.isDefined;
import static internal.atlaslite.jcce.util.StringUtil.notEmpty;
import static internal.atlaslite.jcce.util.StringUtil.toSingleString;

/**
 * Configurator holding per-run state: the instance suffix fixed at construction and a change flag
 * that the handle methods set. Call performConfiguration once per pass, because the flag is only
 * ever set to true and is never cleared here.
 */
public class IsmOAuthConfigurator
    extends IdpConfigurator<IsmOAuth2Parameters>
    implements IsmOAuthDefinitions
{
    // region Private Data

    private static final int OP_STEP_COUNT = 6;

    /**
     * Maps the configured response-types values to response types on the server. A value not in
     * this map, such as "password", gives null here; that value is handled through
     * ISM_TO_AM_GRANT_TYPE instead.
     */
    private static final Map<? extends String,? extends ResponseType> ISM_TO_AM_RESPONSE_TYPE =
        finalHashMap( newEntry( "code", ResponseType.CODE ),
                      newEntry( "token", ResponseType.TOKEN ) );

    /**
     * Holds only TOKEN. The value "code" is written back through the grant type map, and ID_TOKEN
     * has no configuration value, so it is dropped when the values are written back.
     */
    private static final Map<? extends ResponseType,? extends String> AM_TO_ISM_RESPONSE_TYPE =
        finalHashMap( newEntry( ResponseType.TOKEN, "token" ) );



    /**
     * Each configured response-types value also stands for a grant type. buildClientDefinitions
     * looks every value up in both this map and ISM_TO_AM_RESPONSE_TYPE.
     */
    private static final Map<? extends String,? extends GrantType> ISM_TO_AM_GRANT_TYPE =
        finalHashMap( newEntry( "token", GrantType.IMPLICIT ),
                      newEntry( "code", GrantType.AUTHORIZATION_CODE ),
                      newEntry( "client_credentials", GrantType.CLIENT_CREDENTIALS ),
                      newEntry( "password", GrantType.PASSWORD ) );

    /**
     * Inverse of ISM_TO_AM_GRANT_TYPE, used when handleClients writes grant types back as
     * configuration values. Because the forward map is one-to-one, each of the four grant types
     * maps back to exactly one string.
     */
    private static final Map<? extends GrantType,? extends String> AM_TO_ISM_GRANT_TYPE =
        finalReverseMap( ISM_TO_AM_GRANT_TYPE );



    /**
     * Joins a base name and the instance id. For example, an instance id of "2" gives the suffix
     * "_2", and a name "foo" becomes "foo_2".
     */
    private static final char INSTANCE_ID_SEPARATOR = '_';

    /**
     * Either null or the separator followed by the instance id. It is appended to client names,
     * the attribute set display name, the resource server name and the scope name, each time only
     * when the name does not already end with it.
     */
    private final String m_ismInstanceIdSuffix;

    /**
     * Set to true by any create or update request sent in this pass. performConfiguration returns
     * it, so the caller can tell whether the server was changed.
     */
    private boolean m_dataChanged;

    // endregion
    // region Public Methods

    public IsmOAuthConfigurator( IsmOAuth2Parameters config )
    {
        super( config );

        // The suffix is used only when notEmpty returns a non-null id. Otherwise every name is
        // left as it is.
        String id = notEmpty( config.getConfiguration()
            .getString( "com.raltarex.ism.am.oauth.instance-id", null ) );

        if( id != null )
            m_ismInstanceIdSuffix = INSTANCE_ID_SEPARATOR + id;
        else
            m_ismInstanceIdSuffix = null;
    }

    // endregion
    // region Protected Methods

    protected boolean isDataChanged()
    {
        return m_dataChanged;
    }

    protected void setDataChanged()
    {
        m_dataChanged = true;
    }

    protected String getIsmInstanceIdSuffix()
    {
        return m_ismInstanceIdSuffix;
    }

    @Override
    protected int getOperationStepCount()
    {
        return OP_STEP_COUNT;
    }

    /**
     * Takes the host part of the issuer URI, falling back to the host URL property when the issuer
     * is not defined. The property name that supplied the URI is kept in prop, so a malformed
     * value is reported under the key it was read from.
     */
    @Override
    protected String getIdpHost()
        throws ConfiguratorException
    {
        String prop = "com.raltarex.idm.osp.oauth.issuer";

        String uri = getConfig().getConfiguration().getString( prop );
        if( !isDefined( uri ) )
        {
            prop = "com.raltarex.idm.osp.url.host";

            uri = getConfig().getConfiguration().getString( prop );
            if( !isDefined( uri ) )
                throw new MissingConfigPropertyException( "com.raltarex.idm.osp.oauth.issuer" );
        }

        GenericURI parser = new GenericURI( uri );
        if( !isDefined( parser.getScheme() ) || !isDefined( parser.getHost() ) )
            throw new InvalidConfigPropertyException( prop, uri );

        return parser.getHost();
    }

    /**
     * The order of the stages matters. The attribute set must exist before the resource server
     * scope can reference it, and handleAuthParams needs the resource server's name and first
     * scope.
     */
    @Override
    protected boolean performConfiguration( ConfigOpContext context, IdpCluster idp )
        throws ConfiguratorException
    {
        Collection<? extends String> extraAttrs = getExtraAttrNames();

        AttributeSet attrSetDef = getAttrSetDef( extraAttrs );

        // The claims in the access token are the extra LDAP attribute names plus the remote names
        // from the attribute set definition. The case-insensitive TreeSet collapses duplicates
        // such as "Mail" and "mail".
        Collection<String> accessTokenAttrs = new TreeSet<>( CASE_IGNORE_COMPARATOR );
        accessTokenAttrs.addAll( extraAttrs );
        for( AttributeMapping attr : attrSetDef.getAttributes() )
            accessTokenAttrs.add( attr.getRemoteAttrName() );

        AttributeSet attrSet = handleAttrSet( context, getConsoleBaseUri(), attrSetDef );

        handleClients( context, idp.getBaseUrl() );

        ResourceServer rs =
            handleResourceServer( context, idp.getBaseUrl(), attrSet, accessTokenAttrs );

        handleAuthParams( rs );

        return isDataChanged();
    }

    /**
     * Builds client definitions from configuration, lists the clients that exist on the server,
     * and divides the configured clients into three groups: clients to create, clients to update
     * on the server, and clients whose values on the server are copied into configuration. It then
     * writes clientID, clientPass and response-types back for every client that was created,
     * updated or copied.
     */
    protected void handleClients( ConfigOpContext context, String baseUri )
        throws ConfiguratorException
    {
        //
        // Collection of the definitions from the configuration.
        //
        Collection<? extends ClientDefinition> configDefs = buildClientDefinitions();

        // Maps the name used on the server back to the configuration name, so that the write-back
        // loop can form property keys from the original name.
        Map<String,String> mappedNames = new HashMap<>( getHashInitialCapacity( configDefs.size() ) );
        for( ClientDefinition def : configDefs )
        {
            String defName = def.getName();

            boolean addedSuffix = false;
            // Adds the instance suffix unless the name already ends with it, so running the pass
            // again does not turn "foo_2" into "foo_2_2".
            if( getIsmInstanceIdSuffix() != null && !defName.endsWith( getIsmInstanceIdSuffix() ) )
            {
                defName += getIsmInstanceIdSuffix();
                addedSuffix = true;
            }

            // The result of mapName decides the name used on the server. If mapName returns null
            // but a suffix was added, the suffixed name is still used, so clients from different
            // instances stay distinct.
            String mappedName = ClientDefinition.mapName( defName );
            if( mappedName == null && addedSuffix )
                mappedName = defName;

            if( mappedName != null )
            {
                // Keyed by the Access Manager name and holding the original configuration name.
                // The original is read before setName, so properties are written back under the
                // keys they were read from. For example, "foo" becomes "foo_2", and
                // com.raltarex.foo.clientID is updated.
                mappedNames.put( mappedName, def.getName() );
                def.setName( mappedName );
            }
        }

        ClientDefinitionOperation op =
            new ClientDefinitionOperation( getAdminName( getConfig().getOAuth2AdminName() ),
                                           getConfig().getOAuth2AdminPassword(),
                                           baseUri,
                                           getConfig().getSocketFactory(),
                                           getConfig().getLogger() );

        //
        // Collection of the definitions currently in Access Manager.
        //
        Collection<? extends ClientDefinition> existingDefs;
        try
        {
            reportProgress( IsmAmResourceKeyResolver.getInstance(),
                            OAuthEndUserResDesc.READING_OAUTH_CLIENT_DEFS );

            existingDefs = op.list( context );
        }
        catch( IOException | HttpException e )
        {
            throw new ConfiguratorCommunicationException( "Error getting OAuth client definitions",
                                                          e );
        }

        // The first of the two steps this method reports is the listing of clients on the server.
        incOperationStep();

        //
        // Map of the definitions currently in Access Manager.
        //
        Map<String,ClientDefinition> defMap = Collections.emptyMap();
        // Existing clients are matched to configured clients only by exact name. A configured
        // client with no match on the server is created.
        if( !isEmpty( existingDefs ) )
        {
            defMap = new HashMap<>( getHashInitialCapacity( existingDefs.size() ) );

            for( ClientDefinition def : existingDefs )
                defMap.put( def.getName(), def );
        }

        Collection<ClientDefinition> toCreate = new ArrayList<>();
        Collection<ClientDefinition> toUpdate = new ArrayList<>();

        //
        // Collection of definitions whose client identifiers and secrets need to be set into the
        // idm configuration. This will contain definitions that are newly created, updated, or
        // already exist in Access Manager with a different identifier or secret.
        //
        Collection<ClientDefinition> toConfig = new ArrayList<>();

        //
        // Determine the changes that need to be made to the definitions found in Access Manager.
        //
        for( ClientDefinition configDef : configDefs )
        {
            ClientDefinition amDef = defMap.get( configDef.getName() );
            if( amDef == null )
            {
                // prepareForCreate clears the id and secret taken from configuration. The
                // definition returned by create then holds the values the server assigned, and
                // those values are written back.
                toCreate.add( prepareForCreate( configDef ) );
                continue;
            }

            // For ACCESS_MANAGER, calculateUpdate has already merged the configured values into
            // amDef, so amDef itself is sent in the update.
            switch( calculateUpdate( amDef, configDef ) )
            {
                case CONFIG:
                    toConfig.add( amDef );
                    break;

                case ACCESS_MANAGER:
                    toUpdate.add( amDef );
                    break;

                // NONE: the server already matches the configuration, so nothing is sent and
                // nothing is written back.
                default:
                    continue;
            }
        }

        //
        // Create the client definitions that do not currently exist in Access Manager.
        //
        for( Iterator<ClientDefinition> iter = toCreate.iterator(); iter.hasNext(); )
        {
            ClientDefinition create = iter.next();

            try
            {
                reportProgress( IsmAmResourceKeyResolver.getInstance(),
                                OAuthEndUserResDesc.CREATING_OAUTH_CLIENT_DEF,
                                create.getName() );

                // The definition returned by the server replaces the local one, so its id and
                // secret, not the cleared ones, go into toConfig.
                create = op.create( context, create );

                toConfig.add( create );

                setDataChanged();
            }
            catch( IOException | HttpException e )
            {
                throw new ConfiguratorCommunicationException(
                    "Error creating OAuth client definition " + create.getName(), e );
            }
        }

        //
        // Update client definitions that currently exist in Access Manager but differ.
        //
        for( Iterator<ClientDefinition> iter = toUpdate.iterator(); iter.hasNext(); )
        {
            ClientDefinition update = iter.next();

            try
            {
                reportProgress( IsmAmResourceKeyResolver.getInstance(),
                                OAuthEndUserResDesc.UPDATING_OAUTH_CLIENT_DEF,
                                update.getName() );

                ClientDefinition updated = op.update( context, update );

                toConfig.add( updated );

                setDataChanged();
            }
            catch( IOException | HttpException e )
            {
                throw new ConfiguratorCommunicationException(
                    "Error updating OAuth client definition " + update.getName(), e );
            }
        }

        //
        // Set the client identifiers and client secrets into the idm configuration and also
        // update allowed response values if necessary.
        //
        for( ClientDefinition config : toConfig )
        {
            // Turns the server name back into the configuration name. For example, "foo_2" becomes
            // "foo" again, so the write-back targets com.raltarex.foo.clientID and not a new foo_2
            // key.
            String name = config.getName();

            String configName = mappedNames.get( name );
            if( configName != null )
                name = configName;

            String configKey = "com.raltarex." + name + ".clientID";

            try
            {
                getConfig().getConfiguration()
                    .setProperty( ConfigurationType.GLOBAL, configKey, config.getId() );

                configKey = "com.raltarex." + name + ".clientPass";

                getConfig().getConfiguration()
                    .setProperty( ConfigurationType.GLOBAL, configKey, config.getSecret() );

                configKey = "com.raltarex." + name + ".response-types";

                // Collects the configuration strings for the client's response types and grant
                // types. The set removes the duplicate "token" that both TOKEN and IMPLICIT
                // produce, so at most four distinct values are possible: token, code,
                // client_credentials and password.
                Collection<String> ismResponseTypes = new HashSet<>( getHashInitialCapacity( 4 ) );
                for( ResponseType r : config.getResponseTypes() )
                {
                    String value = AM_TO_ISM_RESPONSE_TYPE.get( r );
                    if( isDefined( value ) )
                        ismResponseTypes.add( value );
                }
                for( GrantType g : config.getGrantTypes() )
                {
                    String value = AM_TO_ISM_GRANT_TYPE.get( g );
                    if( isDefined( value ) )
                        ismResponseTypes.add( value );
                }
                // With all four values present, the property is cleared instead of written. A
                // missing response-types property already makes buildClientDefinitions enable
                // every response type and grant type, so the two states match. For example, a
                // client with only code and refresh grants is written as "code".
                if( ismResponseTypes.size() == 4 )
                    getConfig().getConfiguration().clearProperty( ConfigurationType.GLOBAL,
                                                                  configKey );
                else
                    getConfig().getConfiguration()
                        .setProperty( ConfigurationType.GLOBAL,
                                      configKey, 
                                      toSingleString( ismResponseTypes, "," ) );
            }
            catch( ConfigurationException e )
            {
                throw new ConfiguratorException(
                    "Error updating client property " + configKey, e );
            }
        }

        incOperationStep();
    }

    /**
     * Result of comparing a client on the server with the configured client. ACCESS_MANAGER means
     * amDef was changed and must be sent to the server. CONFIG means the id or secret differs, so
     * the values on the server are copied into configuration.
     */
    private static enum ClientUpdateDirection
    {
        NONE,
        ACCESS_MANAGER,
        CONFIG
    }

    protected ClientDefinition prepareForCreate( ClientDefinition def )
    {
        def.setId( null );
        def.setSecret( null );

        return def;
    }

    /**
     * Compares the id and secret first. If either differs, the server is treated as authoritative
     * and CONFIG is returned without any merging. Otherwise, redirect URIs, grant types, response
     * types and each TTL are merged into amDef in place. Any difference gives ACCESS_MANAGER.
     */
    protected ClientUpdateDirection calculateUpdate( ClientDefinition amDef,
                                                     ClientDefinition configDef )
    {
        ClientUpdateDirection dir = ClientUpdateDirection.NONE;

        if( areReferencesEqual( amDef.getId(), configDef.getId() ) &&
            areReferencesEqual( amDef.getSecret(), configDef.getSecret() ) )
        {
            //
            // When the redirect URIs match and there is only one, differing grant and response
            // types replace the existing ones instead of being added to them.
            //
            boolean sameRedirectUris = false;

            // Redirect URIs that differ are added to the server's list and never removed, so URIs
            // registered on the server by other means are kept.
            if( !equalsIgnoreOrder( amDef.getRedirectUris(), configDef.getRedirectUris() ) )
            {
                dir = ClientUpdateDirection.ACCESS_MANAGER;

                for( String uri : configDef.getRedirectUris() )
                    amDef.addRedirectUri( uri );
            }
            else
                sameRedirectUris = amDef.getRedirectUris().size() == 1;

            if( !equalsIgnoreOrder( amDef.getGrantTypes(), configDef.getGrantTypes() ) )
            {
                dir = ClientUpdateDirection.ACCESS_MANAGER;

                // When both sides have the same single redirect URI, the grant types are replaced
                // instead of merged. For example, server {IMPLICIT} with configured
                // {AUTHORIZATION_CODE} becomes {AUTHORIZATION_CODE}. With differing or multiple
                // URIs it becomes {IMPLICIT, AUTHORIZATION_CODE}.
                if( sameRedirectUris )
                    amDef.setGrantTypes( null );

                for( GrantType gt : configDef.getGrantTypes() )
                    amDef.addGrantType( gt );
            }
            if( !equalsIgnoreOrder( amDef.getResponseTypes(), configDef.getResponseTypes() ) )
            {
                dir = ClientUpdateDirection.ACCESS_MANAGER;

                if( sameRedirectUris )
                    amDef.setResponseTypes( null );

                for( ResponseType rt : configDef.getResponseTypes() )
                    amDef.addResponseType( rt );
            }

            // A configured TTL of 0 means unset, so the server value is left alone. Only a nonzero
            // value that differs causes an update.
            if( configDef.getAuthCodeTTL() != 0 &&
                configDef.getAuthCodeTTL() != amDef.getAuthCodeTTL() )
            {
                dir = ClientUpdateDirection.ACCESS_MANAGER;
                amDef.setAuthCodeTTL( configDef.getAuthCodeTTL() );
            }

            if( configDef.getRefreshTokenTTL() != 0 &&
                configDef.getRefreshTokenTTL() != amDef.getRefreshTokenTTL() )
            {
                dir = ClientUpdateDirection.ACCESS_MANAGER;
                amDef.setRefreshTokenTTL( configDef.getRefreshTokenTTL() );
            }

            if( configDef.getAccessTokenTTL() != 0 &&
                configDef.getAccessTokenTTL() != amDef.getAccessTokenTTL() )
            {
                dir = ClientUpdateDirection.ACCESS_MANAGER;
                amDef.setAccessTokenTTL( configDef.getAccessTokenTTL() );
            }
        }
        else
            dir = ClientUpdateDirection.CONFIG;

        return dir;
    }

    /**
     * Builds one unsaved definition for each configured client, reading id, secret, redirect URIs
     * and response-types under the client's name. It then derives the grant types, the application
     * type and the TTLs from these values. Name suffixing and mapping happen later, in
     * handleClients.
     */
    protected Collection<? extends ClientDefinition> buildClientDefinitions()
    {
        Collection<ClientDefinition> clients = new ArrayList<>();

        // Each key under "com.raltarex." that matches CLIENT_ID_KEY_PATTERN defines one client. Group
        // 1 is the client name, and the client's other properties are read under that name.
        for( String key : getConfig().getConfiguration().keys( "com.raltarex." ) )
        {
            Matcher matcher = CLIENT_ID_KEY_PATTERN.matcher( key );
            if( matcher.matches() && matcher.groupCount() == 1 )
            {
                ClientDefinition client = new ClientDefinition( matcher.group( 1 ) );
                clients.add( client );

                // The matched key is itself the clientID property, so its value becomes the client
                // id.
                client.setId( getConfig().getConfiguration().getString( key ) );

                String clientKey = "com.raltarex." + client.getName() + ".clientPass";
                client.setSecret( getConfig().getConfiguration().getString( clientKey ) );

                clientKey = "com.raltarex." + client.getName() + ".redirect.url";
                client.addRedirectUri( getConfig().getConfiguration().getString( clientKey ) );

                clientKey = "com.raltarex." + client.getName() + ".additional.redirect.urls";
                String value = getConfig().getConfiguration().getString( clientKey );
                if( isDefined( value ) )
                {
                    // Additional redirect URLs are separated by whitespace, unlike response-types,
                    // which are separated by commas.
                    String[] uris = value.split( "\\s+" );
                    for( String uri : uris )
                        client.addRedirectUri( uri );
                }

                clientKey = "com.raltarex." + client.getName() + ".response-types";
                value = getConfig().getConfiguration().getString( clientKey );
                if( isDefined( value ) )
                {
                    // Each value feeds both maps. For example, "code, token" gives responses CODE
                    // and TOKEN and grants AUTHORIZATION_CODE and IMPLICIT; the steps below then
                    // add ID_TOKEN and REFRESH_TOKEN.
                    String[] types = value.split( "\\s*,\\s*" );
                    for( String type : types )
                    {
                        ResponseType rType = ISM_TO_AM_RESPONSE_TYPE.get( type );
                        client.addResponseType( rType );

                        GrantType gType = ISM_TO_AM_GRANT_TYPE.get( type );
                        client.addGrantType( gType );
                    }

                    //
                    // Token and code response types also get the ID token response type.
                    //
                    if( client.getResponseTypes().contains( ResponseType.TOKEN ) ||
                        client.getResponseTypes().contains( ResponseType.CODE ) )
                    {
                        client.addResponseType( ResponseType.ID_TOKEN );
                    }

                    //
                    // If no response types, default to authorization code.
                    //
                    if( client.getResponseTypes().isEmpty() )
                        client.addResponseType( ResponseType.CODE );

                    // Clients that can receive an authorization code also get refresh tokens, and
                    // a new refresh token is issued each time.
                    if( client.getResponseTypes().contains( ResponseType.CODE ) )
                    {
                        client.addGrantType( GrantType.REFRESH_TOKEN );
                        client.setAlwaysIssueNewRefreshToken( true );
                    }
                }
                else
                {
                    // With no response-types property, the client allows every response type and
                    // every grant type. The write-back in handleClients clears the property when
                    // all four values are present, which keeps this default.
                    client.setResponseTypes( Arrays.asList( ResponseType.values() ) );

                    client.setGrantTypes( Arrays.asList( GrantType.values() ) );
                }

                ApplicationType appType = ApplicationType.WEB;
                // Because && binds tighter than ||, a client is NATIVE when it has no redirect
                // URIs, or has no secret, or has exactly one grant type that is PASSWORD or
                // CLIENT_CREDENTIALS. Any other client is WEB.
                if( isEmpty( client.getRedirectUris() ) ||
                    !isDefined( client.getSecret() ) ||
                    client.getGrantTypes().size() == 1 &&
                    ( client.getGrantTypes().contains( GrantType.PASSWORD ) ||
                      client.getGrantTypes().contains( GrantType.CLIENT_CREDENTIALS ) ) )
                {
                    appType = ApplicationType.NATIVE;

                    // Only public clients without a secret get CORS domains, and those domains are
                    // taken from their redirect URIs.
                    if( !isDefined( client.getSecret() ) )
                        client.setCorsDomainsFromRedirectUris();
                }
                client.setApplicationType( appType );
            }
        }

        // TTL properties are read in seconds, defaulting to 0, and converted to minutes. Native
        // clients use the separate public refresh token TTL, and a value of 0 passes through as
        // unset.
        int refreshTokenTTL = secondsToMinutes(
            getConfig().getConfiguration().getInt( "com.raltarex.idm.osp.oauth.refreshTokenTTL", 0 ) );

        int publicRefreshTokenTTL = secondsToMinutes(
            getConfig().getConfiguration().getInt( "com.raltarex.idm.osp.oauth.public.refreshTokenTTL",
                                                   0 ) );

        int authCodeTTL = secondsToMinutes(
            getConfig().getConfiguration().getInt( "com.raltarex.idm.osp.oauth.authCodeTTL", 0 ) );

        int accessTokenTTL = secondsToMinutes(
            getConfig().getConfiguration().getInt( "com.raltarex.idm.osp.oauth.accessTokenTTL", 0 ) );

        for( ClientDefinition client : clients )
        {
            if( client.getApplicationType() != ApplicationType.NATIVE )
                client.setRefreshTokenTTL( refreshTokenTTL );
            else
                client.setRefreshTokenTTL( publicRefreshTokenTTL );

            client.setAuthCodeTTL( authCodeTTL );
            client.setAccessTokenTTL( accessTokenTTL );
        }

        return clients;
    }
    /**
     * Converts seconds to minutes, rounding up: 0 gives 0, 60 gives 1 and 61 gives 2. A configured
     * value of a few seconds therefore still becomes a nonzero TTL.
     */
    protected int secondsToMinutes( int value )
    {
        return ( value + 59 ) / 60;
    }

    /**
     * Merges the resource server name and its first scope name into the stored auth-params JSON,
     * then writes the JSON back. Other entries that were already stored are read and kept. If the
     * property is missing, the method starts from an empty AuthParams.
     */
    protected void handleAuthParams( ResourceServer rs )
        throws ConfiguratorException
    {
        String json = getConfig().getConfiguration()
            .getString( "com.raltarex.idm.osp.oauth.auth-params" );

        AuthParams authParams;
        if( isDefined( json ) )
        {
            try
            {
                authParams = newReaderInstance( AuthParams.class ).readValue( json );
            }
            catch( IOException e )
            {
                throw new InvalidConfigPropertyException( "com.raltarex.idm.osp.oauth.auth-params",
                                                          json,
                                                          e );
            }
        }
        else
            authParams = new AuthParams();

        // The resource server applies to every grant type, while the scope is added only for the
        // implicit and code grants.
        authParams.addParam( AuthParams.AuthGrantType.ALL, "resourceServer", rs.getName() );

        // This takes the first scope of the server's resource server. getResourceServerDef
        // requires the configured definition to have exactly one scope.
        authParams.addParam( AuthParams.AuthGrantType.IMPLICIT, "scope",
                             CollectionUtil.getFirst( rs.getScopes() ).getName() );

        authParams.addParam( AuthParams.AuthGrantType.CODE, "scope",
                             CollectionUtil.getFirst( rs.getScopes() ).getName() );

        try
        {
            json = newWriterInstance().writeValueAsString( authParams );
        }
        catch( JsonProcessingException e )
        {
            throw new ConfiguratorException( "Error serializing auth params value", e );
        }

        try
        {
            getConfig().getConfiguration()
                .setProperty( ConfigurationType.GLOBAL, "com.raltarex.idm.osp.oauth.auth-params", json );
        }
        catch( ConfigurationException e )
        {
            throw new ConfiguratorException(
                "Error storing " + "com.raltarex.idm.osp.oauth.auth-params" + " value", e );
        }
    }

    /**
     * Puts the attribute set on the single scope of the configured resource server, then looks for
     * a server entry with the same name. If none exists, it creates one. If one exists, it adds
     * missing scopes and checks that the existing scopes are compatible. Either way, the server's
     * current view of the resource server is returned for handleAuthParams.
     */
    protected ResourceServer handleResourceServer( ConfigOpContext context,
                                                   String baseUri,
                                                   AttributeSet attrSet,
                                                   Collection<? extends String> accessTokenAttrs )
        throws ConfiguratorException
    {
        ResourceServer rsDef = getResourceServerDef();

        //
        // There is only a single scope (for ISM) so, adding the attribute set to that scope will
        // add it to the resource server definition.
        //
        Scope scope = CollectionUtil.getFirst( rsDef.getScopes() );
        scope.setAttributeSet( attrSet );

        ResourceServerOperation op =
            new ResourceServerOperation( getAdminName( getConfig().getOAuth2AdminName() ),
                getConfig().getOAuth2AdminPassword(),
                baseUri,
                getConfig().getSocketFactory(),
                getConfig().getLogger() );

        Collection<? extends ResourceServer> rsList;
        try
        {
            reportProgress( IsmAmResourceKeyResolver.getInstance(),
                            OAuthEndUserResDesc.READING_RES_SERVER_DEFS );

            rsList = op.list( context );
        }
        catch( IOException | HttpException e )
        {
            throw new ConfiguratorCommunicationException(
                "Error getting resource server definitions", e );
        }

        incOperationStep();

        ResourceServer rs = null;
        for( ResourceServer candidate : rsList )
        {
            // The match is on the exact, case-sensitive name, which already includes any instance
            // suffix.
            if( candidate.getName().equals( rsDef.getName() ) )
            {
                rs = candidate;
                break;
            }
        }

        if( rs == null )
        {
            try
            {
                reportProgress( IsmAmResourceKeyResolver.getInstance(),
                                OAuthEndUserResDesc.CREATING_RES_SERVER_DEF,
                                rsDef.getName() );
                rs = op.create( context, rsDef );

                setDataChanged();
            }
            catch( IOException | HttpException e )
            {
                throw new ConfiguratorCommunicationException(
                    "Error issuing resource server create request", e );
            }
        }
        else
        {
            if( handleUpdate( context, rs, rsDef, baseUri, accessTokenAttrs ) )
            {
                setDataChanged();
                try
                {
                    // After scopes are added, the resource server is fetched again so the returned
                    // object contains the new scopes.
                    rs = op.get( context, rs.getName() );
                }
                catch( IOException | HttpException e )
                {
                    throw new ConfiguratorCommunicationException(
                        "Error getting updated resource server definition for " + rs.getName(),
                        e );
                }
            }
        }

        incOperationStep();

        return rs;
    }

    /**
     * Returns true only when scopes were sent to the server. An existing scope whose attribute set
     * instance id, group flag or consent flag differs from the definition, or which does not
     * include all claims in the JWT, causes an IncompatibleDataException instead of an update.
     */
    protected boolean handleUpdate( ConfigOpContext context,
                                    ResourceServer rsExisting,
                                    ResourceServer rsDef,
                                    String baseUri,
                                    Collection<? extends String> accessTokenAttrs )
        throws IncompatibleDataException,
               ConfiguratorCommunicationException
    {
        Collection<Scope> toCreate = null;
        Collection<Scope> toUpdate = null;

        for( Scope scopeDef : rsDef.getScopes() )
        {
            Scope existingScope = rsExisting.getScope( scopeDef.getName() );
            if( existingScope == null )
            {
                if( toCreate == null )
                    toCreate = new ArrayList<>();

                // newScope attaches the configured scope to the existing resource server, so that
                // create can target it.
                toCreate.add( rsExisting.newScope( scopeDef ) );
            }
            else if( scopeDef.isGroupOfUserAttributes() !=
                     existingScope.isGroupOfUserAttributes() ||
                     !areReferencesEqual( scopeDef.getAttributeSet().getInstanceId(),
                                          existingScope.getAttributeSet().getInstanceId() ) ||
                     scopeDef.isAllowModifyConsent() != existingScope.isAllowModifyConsent() )
            {
                throw new IncompatibleDataException(
                    "The existing scope definition '" + scopeDef.getName() +
                    "' is incompatible" +
                    "with the required scope definition." );
            }
            else if( !existingScope.isIncludeAllClaimsInJWT() )
            {
                throw new IncompatibleDataException(
                    "The existing scope definition '" + scopeDef.getName() +
                    "' is incompatible" +
                    "with the required scope definition (does not include all attributes in the JWT access token.)" );
            }
        }

        // Returns early without building a ScopeOperation when every scope already exists and is
        // compatible.
        if( isEmpty( toCreate ) && isEmpty( toUpdate ) )
            return false;

        ScopeOperation op =
            new ScopeOperation( getAdminName( getConfig().getOAuth2AdminName() ),
                                getConfig().getOAuth2AdminPassword(),
                                baseUri,
                                getConfig().getSocketFactory(),
                                getConfig().getLogger() );

        if( !isEmpty( toCreate ) )
        {
            for( Scope newScope : toCreate )
            {
                try
                {
                    reportProgress( IsmAmResourceKeyResolver.getInstance(),
                                    OAuthEndUserResDesc.CREATING_RES_SERVER_SCOPE_DEF,
                                    rsDef.getName(),
                                    newScope.getName() );

                    op.create( context, newScope, rsExisting );
                }
                catch( IOException | HttpException e )
                {
                    throw new ConfiguratorCommunicationException(
                        "Error creating scope " + newScope.getName(), e );
                }
            }
        }

        return true;
    }

    /**
     * Finds the attribute set on the server by display name. If it is missing, it is created. If
     * it exists, the result of calculateModify is sent as an update when that result is not null.
     * This connection uses the general admin credentials, not the OAuth2 admin credentials used
     * for clients and resource servers.
     */
    protected AttributeSet handleAttrSet( ConfigOpContext context, String baseUri, AttributeSet attrSetDef )
        throws ConfiguratorException
    {
        AttributeSetOperation op =
            new AttributeSetOperation( getConfig().getAdminName(),
                                       getConfig().getAdminPassword(),
                                       baseUri,
                                       getConfig().getSocketFactory(),
                                       getConfig().getLogger() );

        Collection<? extends AttributeSet> existingSets = Collections.emptyList();
        try
        {
            reportProgress( IsmAmResourceKeyResolver.getInstance(),
                            OAuthEndUserResDesc.READING_ATTR_SET_DEFS );

            existingSets = op.list( context );
        }
        catch( IOException e )
        {
            throw new ConfiguratorCommunicationException( "Error issuing attribute sets read request",
                                                          e );
        }
        catch( HttpException e )
        {
            // A 404 from the list request is treated as "no attribute sets", and existingSets
            // stays an empty list. Any other HTTP status stops the pass.
            if( e.getHttpStatus() != HttpURLConnection.HTTP_NOT_FOUND )
                throw new ConfiguratorCommunicationException(
                    "Error issuing attribute sets read request", e );
        }

        AttributeSet attrSet = null;
        for( AttributeSet candidate : existingSets )
        {
            // The list is used only to confirm that the display name exists. The full set is then
            // fetched by display name, and the loop stops at the first match.
            if( !attrSetDef.getDisplayName().equals( candidate.getDisplayName() ) )
                continue;

            try
            {
                reportProgress( IsmAmResourceKeyResolver.getInstance(),
                                OAuthEndUserResDesc.READING_ATTR_SET_DEF,
                                attrSetDef.getDisplayName() );

                attrSet = op.getByDisplayName( context, attrSetDef.getDisplayName() );
            }
            catch( IOException e )
            {
                throw new ConfiguratorCommunicationException( "Error issuing read request for attribute set '" +
                                                      attrSetDef.getDisplayName() + "'.", e );
            }
            catch( HttpException e )
            {
                throw new ConfiguratorCommunicationException( "Error issuing read request for attribute set '" +
                                                      attrSetDef.getDisplayName() + "'.", e );
            }

            break;
        }

        incOperationStep();

        if( attrSet == null )
        {
            try
            {
                reportProgress( IsmAmResourceKeyResolver.getInstance(),
                                OAuthEndUserResDesc.CREATING_ATTR_SET_DEF,
                                attrSetDef.getDisplayName() );

                attrSet = op.create( context, attrSetDef );

                setDataChanged();
            }
            catch( IOException | HttpException e )
            {
                throw new ConfiguratorCommunicationException(
                    "Error issuing attribute set create request", e );
            }
        }
        else
        {
            AttributeSet union = calculateModify( attrSet, attrSetDef );
            if( union != null )
            {
                try
                {
                    reportProgress( IsmAmResourceKeyResolver.getInstance(),
                                    OAuthEndUserResDesc.UPDATING_ATTR_SET_DEF,
                                    attrSetDef.getDisplayName() );

                    attrSet = op.update( context, union );

                    setDataChanged();
                }
                catch( IOException | HttpException e )
                {
                    throw new ConfiguratorCommunicationException(
                        "Error issuing attribute set update request", e );
                }
            }
        }

        incOperationStep();

        return attrSet;
    }

    /**
     * Returns null when the existing set already supports OAuth and has every attribute in the
     * definition. Otherwise it returns a copy with OAuth enabled and the missing attributes added.
     * Existing attributes are never removed or changed. The copy is made only on the first needed
     * change.
     */
    protected AttributeSet calculateModify( AttributeSet existing, AttributeSet def )
        throws IncompatibleDataException
    {
        AttributeSet union = null;

        if( !existing.isSupportsOAuth() )
        {
            union = new AttributeSet( existing );
            union.setSupportsOAuth( true );
        }

        Collection<String> incompatibleAttrNames = null;

        for( AttributeMapping defAttr : def.getAttributes() )
        {
            // Attributes are matched by remote name. For example, if a definition maps "email"
            // from LDAP "mail" and the existing set maps "email" from LDAP "Mail", they match,
            // because the names are compared ignoring case.
            AttributeMapping existingAttr = existing.getAttribute( defAttr.getRemoteAttrName() );
            if( existingAttr == null )
            {
                if( union == null )
                    union = new AttributeSet( existing );

                union.addAttribute( AttributeMapping.newInstance( defAttr ) );

                continue;
            }

            boolean matches = true;
            if( defAttr.getType() != existingAttr.getType() )
                matches = false;
            else
            {
                switch( defAttr.getType() )
                {
                    case LDAP:
                        matches = areReferencesEqualIgnoreCase(
                            ( ( LdapAttributeMapping ) defAttr ).getLdapAttrName(),
                            ( ( LdapAttributeMapping ) existingAttr ).getLdapAttrName() );
                        break;

                    case CONST:
                        matches = areReferencesEqualIgnoreCase(
                            ( ( ConstAttributeMapping ) defAttr ).getValue(),
                            ( ( ConstAttributeMapping ) existingAttr ).getValue() );
                        break;

                    default:
                        throw new IllegalStateException(
                            defAttr.getType() + " attribute type not handled" );
                    }
                }

            // All mismatches are collected before the exception is thrown, so one message lists
            // every conflicting remote name in case-insensitive sorted order.
            if( !matches )
            {
                if( incompatibleAttrNames == null )
                    incompatibleAttrNames = new TreeSet<>( CASE_IGNORE_COMPARATOR );

                incompatibleAttrNames.add( defAttr.getRemoteAttrName() );
            }
        }

        if( incompatibleAttrNames != null )
        {
            throw new IncompatibleDataException(
                "The attribute set '" + def.getDisplayName() +
                "' in Access Manager  has one or more attribute definitions that are " +
                "incompatible with what is defined by the required OAuth attribute set definition: " +
                toSingleString( incompatibleAttrNames, "," ) );
        }

        return union;
    }

    /**
     * Reads the attribute set definition from the attr-set property or from the built-in JSON. It
     * resolves references in each LDAP name and constant value against the live configuration,
     * adds the extra attributes, turns on OAuth support and applies the instance suffix to the
     * display name.
     */
    protected AttributeSet getAttrSetDef( Collection<? extends String> extraAttrs )
        throws ConfiguratorException
    {
        ObjectReader reader = newReaderInstance( AttributeSet.class );

        String json =
            getConfig().getConfiguration().getString( "com.raltarex.idm.osp.oauth.attr-set",
                "{\n" +
                "  \"name\":\"Micro Focus ISM\",\n" +
                "  \"attrs\": [\n" +
                "    {\n" +
                "      \"type\":\"ldap\",\n" +
                "      \"name\": \"sn\",\n" +
                "      \"remote-name\": \"last_name\"\n" +
                "    }, {\n" +
                "      \"type\":\"ldap\",\n" +
                "      \"name\": \"givenName\",\n" +
                "      \"remote-name\": \"first_name\"\n" +
                "    }, {\n" +
                "      \"type\":\"ldap\",\n" +
                "      \"name\": \"initials\",\n" +
                "      \"remote-name\": \"initials\"\n" +
                "    }, {\n" +
                "      \"type\":\"ldap\",\n" +
                "      \"name\": \"mail\",\n" +
                "      \"remote-name\": \"email\"\n" +
                "    }, {\n" +
                "      \"type\":\"ldap\",\n" +
                "      \"name\": \"${com.raltarex.idm.osp.as.role-attr:nrfMemberOf}\",\n" +
                "      \"remote-name\": \"roles\"\n" +
                "    }, {\n" +
                "      \"type\":\"ldap\",\n" +
                "      \"name\": \"srvprvPreferredLocale\",\n" +
                "      \"remote-name\": \"language\"\n" +
                "    }, {\n" +
                "      \"type\":\"ldap\",\n" +
                "      \"name\": \"${com.raltarex.idm.osp.as.entry-dn:entryDN}\",\n" +
                "      \"remote-name\": \"name\"\n" +
                "    }, {\n" +
                "      \"type\":\"const\",\n" +
                "      \"value\": \"bisadus\",\n" +
                "      \"remote-name\": \"auth_src_id\"\n" +
                "    }]\n" +
                "}" );

        AttributeSet set;
        try
        {
            set = reader.readValue( json );
        }
        catch( IOException e )
        {
            throw new InvalidConfigPropertyException( "com.raltarex.idm.osp.oauth.attr-set", json, e );
        }

        // ResolverProperties reads straight from the configuration, so references resolve to
        // current configuration values without copying them into a Properties table.
        Properties props = new ResolverProperties();
        for( AttributeMapping attr : set.getAttributes() )
        {
            String token;
            switch( attr.getType() )
            {
                case LDAP:
                    token = ( ( LdapAttributeMapping ) attr ).getLdapAttrName();
                    break;

                case CONST:
                    token = ( ( ConstAttributeMapping ) attr ).getValue();
                    break;

                default:
                    throw new IllegalStateException( attr.getType() + " not implemented" );
            }

            // Undefined tokens are skipped. Only defined LDAP names and constant values go through
            // reference resolution and are stored back.
            if( isDefined( token ) )
            {
                token = resolveReferences( token, props );

                switch( attr.getType() )
                {
                    case LDAP:
                        ( ( LdapAttributeMapping ) attr ).setLdapAttrName( token );
                        break;

                    case CONST:
                        ( ( ConstAttributeMapping ) attr ).setValue( token );
                        break;
                }
            }
        }

        // Each extra attribute is added as an LDAP mapping whose remote name equals its LDAP name,
        // unless getAttribute already finds a mapping under that name. A definition that maps the
        // same name therefore takes precedence.
        for( String ldapAttrName : extraAttrs )
        {
            if( set.getAttribute( ldapAttrName ) == null )
                set.addAttribute( new LdapAttributeMapping( ldapAttrName, ldapAttrName ) );
        }

        set.setSupportsOAuth( true );

        // The suffix is added only when the name does not already end with it. For example, a
        // display name "X" becomes "X_2" once and stays "X_2" on later runs, so handleAttrSet
        // finds the same set again.
        if( getIsmInstanceIdSuffix() != null &&
            !set.getDisplayName().endsWith( getIsmInstanceIdSuffix() ) )
        {
            set.setDisplayName( set.getDisplayName() + getIsmInstanceIdSuffix() );
        }

        return set;
    }

    /**
     * Gathers extra attribute names from two comma-separated properties into a case-insensitive
     * set. For the second property, each entry may be a "left:right" pair, and the right side is
     * used. For example, "cn:commonName, mail" gives commonName and mail.
     */
    protected Collection<? extends String> getExtraAttrNames()
    {
        Collection<String> result = new TreeSet<>( CASE_IGNORE_COMPARATOR );

        String adminAttrs =
            getConfig().getConfiguration().getString( "com.raltarex.idm.osp.extra.attrs" );
        if( isDefined( adminAttrs ) )
        {
            String[] names = adminAttrs.split( "\\s*,\\s*" );
            result.addAll( Arrays.asList( names ) );
        }

        String iacAttrs =
            getConfig().getConfiguration().getString( "iac.auth.attr.map" );
        if( isDefined( iacAttrs ) )
        {
            String[] pairs = iacAttrs.split( "\\s*,\\s*" );
            for( String pair : pairs )
            {
                String[] parts = pair.split( "\\s*:\\s*" );
                // A single defined part is used as it stands. With two or more parts, only the
                // second part is used, so an entry such as "a:" adds nothing.
                if( parts.length == 1 && isDefined( parts[0] ) )
                    result.add( parts[0] );
                else if( parts.length > 1 && isDefined( parts[ 1 ] ) )
                    result.add( parts[1] );
            }
        }

        return result;
    }

    /**
     * Reads the resource server definition from the resource-server property or from the built-in
     * JSON. The definition must have a name and exactly one named scope, because
     * handleResourceServer and handleAuthParams both use only the first scope. The instance suffix
     * is applied to both the resource server name and the scope name.
     */
    protected ResourceServer getResourceServerDef()
        throws ConfiguratorException
    {
        ObjectReader reader = newReaderInstance( ResourceServer.class );

        String json =
            getConfig().getConfiguration().getString( "com.raltarex.idm.osp.oauth.resource-server",
                "{\n" +
                "  \"scope\": [\n" +
                "    {\n" +
                "    \"name\": \"ism\",\n" +
                "    \"description\": \"Micro Focus ISM scope definition.\",\n" +
                "    \"userPermissionRequired\": false,\n" +
                "    \"isGroupOfUserAttributes\": true,\n" +
                "    \"isDefault\": false,\n" +
                "    \"allowModifyInConsent\": false,\n" +
                "    \"adminApprovalRequired\": false,\n" +
                "    \"includeAllClaimsInJWT\": true,\n" +
                "    \"includedClaimsInJWT\": \"\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"name\": \"Micro Focus ISM\",\n" +
                "  \"disableJWTAccessTokenEncryption\": true\n" +
                "}" );

        ResourceServer rs;
        try
        {
            rs = reader.readValue( json );
        }
        catch( IOException e )
        {
            throw new InvalidConfigPropertyException( "com.raltarex.idm.osp.oauth.resource-server",
                                                      json,
                                                      e );
        }

        // Rejects a missing name, zero scopes, more than one scope, or a scope without a name.
        if( !isDefined( rs.getName() ) ||
            isEmpty( rs.getScopes() ) ||
            rs.getScopes().size() > 1 ||
            !isDefined( CollectionUtil.getFirst( rs.getScopes() ).getName() ) )
            throw new InvalidConfigPropertyException( "com.raltarex.idm.osp.oauth.resource-server",
                                                      json );

        if( getIsmInstanceIdSuffix() != null )
        {
            if( !rs.getName().endsWith( getIsmInstanceIdSuffix() ) )
                rs.setName( rs.getName() + getIsmInstanceIdSuffix() );

            Scope scopeDef = CollectionUtil.getFirst( rs.getScopes() );
            if( scopeDef != null && !scopeDef.getName().endsWith( getIsmInstanceIdSuffix() ) )
                scopeDef.setName( scopeDef.getName() + getIsmInstanceIdSuffix() );
        }

        return rs;
    }

    // endregion
    // region Private Classes

    private class ResolverProperties
        extends Properties
    {
        @Override
        public String getProperty( String key )
        {
            return getConfig().getConfiguration().getString( key );
        }

        @Override
        public String getProperty( String key, String defaultValue )
        {
            return getConfig().getConfiguration().getString( key, defaultValue );
        }

        @Override
        public Enumeration<?> propertyNames()
        {
            return new Enumeration<String>()
            {
                // Keys are taken from the configuration when the enumeration is created, so each
                // call to propertyNames starts a fresh iteration.
                private final Iterator<String> m_keys =
                    getConfig().getConfiguration().keys().iterator();

                @Override
                public boolean hasMoreElements()
                {
                    return m_keys.hasNext();
                }

                @Override
                public String nextElement()
                {
                    return m_keys.next();
                }
            };
        }
    }

// endregion
}
