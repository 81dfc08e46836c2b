package com.norberen.ism.accessmanager.oauth.client;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.interfaces.base.HasLoggableName;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * This class defines an OAuth client
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientDefinition implements HasBuildString, HasLoggableName
{
   /**
    * Minimal length a client name must have in AccessManager
    */
   private static final int AM_MIN_CLIENT_NAME_LEN = 3;
   /**
    * Short name suffix for client names that are not fit AccessManager requirements
    */
   private static final String SHORT_NAME_SUFFIX = "_client";
   /**
    * Symbols not allowed in AccessManager client names
    */
   private static final String AM_NAME_SPECIAL_CHARACTERS = " ~!@#$%^&*()=+-[]{}|;:'\"<>,./?\t\b\n\r";
   /**
    * Replacement character to use in AccessManager client names
    */
   private static final char REPLACEMENT_CHAR = '_';

   /**
    * The client name
    */
   private String m_name;
   /**
    * The client ID
    */
   private String m_id;
   /**
    * The client secret
    */
   private String m_secret;
   /**
    * The redirect URIs of this client
    */
   private Collection<String> m_redirectUris = new HashSet<>(CollectionUtil.getHashInitialCapacity(2));
   /**
    * The response types of this client
    */
   private Collection<ResponseType> m_responseTypes = new HashSet<>(CollectionUtil.getHashInitialCapacity(ResponseType.values().length));
   /**
    * The grant types of this client
    */
   private Collection<GrantType> m_grantTypes = new HashSet<>(CollectionUtil.getHashInitialCapacity(GrantType.values().length));
   /**
    * The developer DN
    */
   private String m_developerDn;
   /**
    * The application type
    */
   private ApplicationType m_applicationType;
   /**
    * The native SSO providing capability.
    */
   private boolean m_enableNativeSSO;
   /**
    * The client registration endpoint of this client
    */
   private String m_registrationClientUri;
   /**
    * The CORS domains
    */
   private final Collection<String> m_corsDomains = new LinkedHashSet<>(CollectionUtil.getHashInitialCapacity(2));
   /**
    * Whether the authorization server always issues a new refresh token regardless of whether the refresh token
    * is close to expiry.
    */
   private boolean m_alwaysIssueNewRefreshToken;
   /**
    * The client version.
    */
   private String m_version;
   /**
    * The refresh token TTL
    */
   private int m_refreshTokenTTL;
   /**
    * The authorization code TTL
    */
   private int m_authCodeTTL;
   /**
    * The access token TTL
    */
   private int m_accessTokenTTL;
   /**
    * <code>true</code> to require an auth_time claim; <code>false<code> otherwise
    */
   private boolean m_requireAuthTime;
   /**
    * The client ID issuance time
    */
   private long m_clientIdIssuedAt;
   /**
    * The client secret expiration time
    */
   private long m_clientSecretExpiresAt;
   /**
    * The contacts
    */
   private final Collection<String> m_contacts = new LinkedHashSet<>(CollectionUtil.getHashInitialCapacity(2));
   /**
    * The JWS algorithm that specifies how to sign the ID Token. 
    */
   private String m_idTokenSignedResponseAlg;

   /**
    * Constructor
    */
   public ClientDefinition()
   {
      // The cast selects the String constructor. A bare null would be ambiguous with the copy
      // constructor.
      this((String)null);
   }
   
   /**
    * Constructor
    * 
    * @param name the client name
    */
   public ClientDefinition (String name)
   {
      setName(name);
      // Passing null stores "RS256", so a new definition never has a null ID token algorithm.
      setIdTokenSignedResponseAlg(null);
   }
   
   /**
    * Copy constructor
    * 
    * @param src the source client definition
    */
   public ClientDefinition(ClientDefinition src)
   {
      // Collections are copied into this object's own sets, so later changes to the source's sets
      // do not reach the copy.
      setName(src.getName());
      setId(src.getId());
      setSecret(src.getSecret());
      setRedirectUris(src.getRedirectUris());
      setResponseTypes(src.getResponseTypes());
      setGrantTypes(src.getGrantTypes());
      setDeveloperDn(src.getDeveloperDn());
      setApplicationType(src.getApplicationType());
      setEnableNativeSSO(src.isEnableNativeSSO());
      setRegistrationClientUri(src.getRegistrationClientUri());
      setCorsDomains(src.getCorsDomains());
      setAlwaysIssueNewRefreshToken(src.isAlwaysIssueNewRefreshToken());
      setVersion(src.getVersion());
      setRefreshTokenTTL(src.getRefreshTokenTTL());
      setAuthCodeTTL(src.getAuthCodeTTL());
      setAccessTokenTTL(src.getAccessTokenTTL());
      setRequireAuthTime(src.isRequireAuthTime());
      setClientIdIssuedAt(src.getClientIdIssuedAt());
      setClientSecretExpiresAt(src.getClientSecretExpiresAt());
      setContacts(src.getContacts());
      setIdTokenSignedResponseAlg(src.getIdTokenSignedResponseAlg());
   }
   
   /**
    * Gets the client name
    * 
    * @return the client name
    */
   @JsonProperty("client_name")
   public String getName()
   {
      return m_name;
   }
   
   /**
    * Sets the client name
    * 
    * @param name the client name to set
    * @return this object to allow call chaining
    */
   public ClientDefinition setName(String name)
   {
      m_name = StringUtil.notEmpty(name);
      return this;
   }

   /**
    * Gets the client ID
    *
    * @return the client ID
    */
   @JsonProperty("client_id")
   public String getId()
   {
      return m_id;
   }

   /**
    * Sets the client ID
    *
    * @param id the client ID
    * @return this object to allow call chaining
    */
   public ClientDefinition setId(String id)
   {
      m_id = StringUtil.notEmpty(id);
      return this;
   }

   /**
    * Gets the client secret
    *
    * @return the client secret
    */
   @JsonProperty("client_secret")
   public String getSecret()
   {
      return m_secret;
   }

   /**
    * Sets the client secret
    *
    * @param secret the secret to set
    * @return this object to allow call chaining
    */
   public ClientDefinition setSecret(String secret)
   {
      m_secret = StringUtil.notEmpty(secret);
      return this;
   }
   
   /**
    * Gets the redirect URIs
    * 
    * @return the redirect URIs
    */
   @JsonInclude(JsonInclude.Include.ALWAYS)
   @JsonProperty("redirect_uris")
   public Collection<? extends String> getRedirectUris()
   {
      // This returns the live set. ALWAYS overrides the class-level NON_EMPTY so redirect_uris is
      // written even when empty.
      return m_redirectUris;
   }
   
   /**
    * Sets the redirect URIs
    * 
    * @param redirectUris the redirect URIs to set
    * @return this object to allow call chaining
    */
   public ClientDefinition setRedirectUris(Collection<? extends String> redirectUris)
   {
      CollectionUtil.copy(m_redirectUris, redirectUris);
      return this;
   }
   
   /**
    * Adds a redirect URIs
    * 
    * @param uri the URI to add
    * @return this object to allow call chaining
    */
   public ClientDefinition addRedirectUri(String uri)
   {
      // Undefined URIs are skipped. The set collapses duplicates and does not keep insertion
      // order.
      if (StringUtil.isDefined(uri))
      {
         m_redirectUris.add(uri);
      }
      return this;
   }
   
   /**
    * Removes a redirect URI
    * 
    * @param uri the URI to remove
    * @return <code>true</code> if the URI was removed
    */
   public boolean removeRedirectUri(String uri)
   {
      return m_redirectUris.remove(uri);
   }
   
   /**
    * Gets the response types
    * 
    * @return the response types
    */
   @JsonProperty("response_types")
   public Collection<? extends ResponseType> getResponseTypes()
   {
      return m_responseTypes;
   }
   
   /**
    * Sets the response types
    * 
    * @param responseTypes the response types to set
    * @return this object to allow call chaining
    */
   public ClientDefinition setResponseTypes(Collection<? extends ResponseType> responseTypes)
   {
      // Response and grant types are held in hash sets, so repeated values collapse and order is
      // not kept.
      CollectionUtil.copy(m_responseTypes, responseTypes);
      return this;
   }
   
   /**
    * Adds a response type
    * 
    * @param type the response type to add. Ignores null parameters.
    * @return this object to allow call chaining
    */
   public ClientDefinition addResponseType(ResponseType type)
   {
      if (type != null)
      {
         m_responseTypes.add(type);
      }
      return this;
   }
   
   /**
    * Removes a response type
    * 
    * @param type the response type to remove
    * @return <code>true</code> if the response type was removed.
    */
   public boolean removeResponseType(ResponseType type)
   {
      return m_responseTypes.remove(type);
   }
   
   /**
    * Gets the grant types
    * 
    * @return the grant types
    */
   @JsonProperty("grant_types")
   public Collection<GrantType> getGrantTypes()
   {
      return m_grantTypes;
   }
   
   /**
    * Sets the grant types
    * 
    * @param grantTypes the grant types to set
    * @return this object to allow call chaining
    */
   public ClientDefinition setGrantTypes(Collection<? extends GrantType> grantTypes)
   {
      CollectionUtil.copy(m_grantTypes, grantTypes);
      return this;
   }
   
   /**
    * Adds a grant type
    * 
    * @param type the grant type to add. Ignores null parameters.
    * @return this object to allow call chaining
    */
   public ClientDefinition addGrantType(GrantType type)
   {
      if (type != null)
      {
         m_grantTypes.add(type);
      }
      return this;
   }
   
   /**
    * Removes a grant type
    * 
    * @param type the grant type to remove
    * @return <code>true</code> if the grant type was removed
    */
   public boolean removeGrantType(GrantType type)
   {
      return m_grantTypes.remove(type);
   }
   
   /**
    * @return the developer DN
    */
   @JsonProperty("developerDn")
   public String getDeveloperDn()
   {
      return m_developerDn;
   }

   /**
    * @param developerDn the developer DN to set
    */
   public void setDeveloperDn(String developerDn)
   {
      m_developerDn = developerDn;
   }

   /**
    * @return the application type
    */
   @JsonProperty("application_type")
   public ApplicationType getApplicationType()
   {
      return m_applicationType;
   }

   /**
    * @param applicationType the application type to set
    */
   public void setApplicationType(ApplicationType applicationType)
   {
      m_applicationType = applicationType;
   }

   /**
    * @return The native SSO providing capability.  
    */
   @JsonProperty("enableNativeSSO")
   public boolean isEnableNativeSSO()
   {
      return m_enableNativeSSO;
   }

   /**
    * @param enableNativeSSO The native SSO providing capability  
    */
   public void setEnableNativeSSO(boolean enableNativeSSO)
   {
      m_enableNativeSSO = enableNativeSSO;
   }

   /**
    * @return The client registration endpoint of this client
    */
   @JsonProperty("registration_client_uri")
   public String getRegistrationClientUri()
   {
      return m_registrationClientUri;
   }

   /**
    * @param registrationClientUri The client registration endpoint to set
    */
   public void setRegistrationClientUri(String registrationClientUri)
   {
      m_registrationClientUri = registrationClientUri;
   }

   /**
    * @return <code>true</code> if a new refresh token is always issued
    */
   @JsonProperty("alwaysIssueNewRefreshToken")
   public boolean isAlwaysIssueNewRefreshToken()
   {
      return m_alwaysIssueNewRefreshToken;
   }

   /**
    * @param alwaysIssueNewRefreshToken <code>true</code> if AM will always issue a new refresh token
    * regardless of whether the refresh token is close to expiry
    */
   public void setAlwaysIssueNewRefreshToken(boolean alwaysIssueNewRefreshToken)
   {
      m_alwaysIssueNewRefreshToken = alwaysIssueNewRefreshToken;
   }

   /**
    * @return the client version
    */
   @JsonProperty("Version")
   public String getVersion()
   {
      return m_version;
   }

   /**
    * @param version the client version to set
    */
   public void setVersion(String version)
   {
      m_version = version;
   }

   /**
    * @return the refresh token TTL
    */
   @JsonIgnore
   public int getRefreshTokenTTL()
   {
      return m_refreshTokenTTL;
   }
   
   /**
    * @return the <code>refreshTokenTTL</code> JSON property
    */
   @JsonGetter("refreshTokenTTL")
   protected Integer getRefreshTokenTTLValue()
   {
      // A TTL of 0 or less means unset. It is written as null, which NON_EMPTY drops, e.g. 3600 is
      // written but 0 is omitted. Reading keeps whatever int arrives.
      return getRefreshTokenTTL() > 0 ? getRefreshTokenTTL() : null;
   }

   /**
    * Sets the refresh token TTL.  In seconds.
    * @param refreshTokenTTL the refresh token TTL to set
    */
   @JsonSetter("refreshTokenTTL")
   public void setRefreshTokenTTL(int refreshTokenTTL)
   {
      m_refreshTokenTTL = refreshTokenTTL;
   }

   /**
    * @return the authorization code TTL
    */
   @JsonIgnore
   public int getAuthCodeTTL()
   {
      return m_authCodeTTL;
   }
   
   /**
    * @return the <code>authzCodeTTL</code> JSON property
    */
   @JsonGetter("authzCodeTTL")
   protected Integer getAuthCodeTTLValue()
   {
      // Same rule as the refresh token TTL: only positive values are serialized.
      return getAuthCodeTTL() > 0 ? getAuthCodeTTL() : null;
   }

   /**
    * Sets the authorization code TTL.  In seconds.
    * @param authCodeTTL the authorization code TTL to set
    */
   @JsonSetter("authzCodeTTL")
   public void setAuthCodeTTL(int authCodeTTL)
   {
      m_authCodeTTL = authCodeTTL;
   }

   /**
    * @return the access token TTL
    */
   @JsonIgnore
   public int getAccessTokenTTL()
   {
      return m_accessTokenTTL;
   }
   
   /**
    * @return the <code>accessTokenTTL</code> JSON property
    */
   @JsonGetter("accessTokenTTL")
   protected Integer getAccessTokenTTLValue()
   {
      // Same rule: only positive values are serialized.
      return getAccessTokenTTL() > 0 ? getAccessTokenTTL() : null;
   }

   /**
    * Sets the access token TTL.  In seconds.
    * @param accessTokenTTL the access token TTL to set
    */
   @JsonSetter("accessTokenTTL")
   public void setAccessTokenTTL(int accessTokenTTL)
   {
      m_accessTokenTTL = accessTokenTTL;
   }

   /**
    * @return <code>true</code> to require an auth_time claim; <code>false<code> otherwise
    */
   @JsonProperty("require_auth_time")
   public boolean isRequireAuthTime()
   {
      return m_requireAuthTime;
   }

   /**
    * @param requireAuthTime <code>true</code> to require an auth_time claim in ID token; <code>false<code> otherwise
    */
   public void setRequireAuthTime(boolean requireAuthTime)
   {
      m_requireAuthTime = requireAuthTime;
   }

   /**
    * @return the client ID issue time
    */
   @JsonIgnore
   public long getClientIdIssuedAt()
   {
      return m_clientIdIssuedAt;
   }
   
   /**
    * @return the <code>client_id_issued_at</code> JSON property
    */
   @JsonGetter("client_id_issued_at")
   protected Long getClientIdIssuedAtValue()
   {
      // A time of 0 or less is treated as unset and is left out of the JSON.
      return getClientIdIssuedAt() > 0 ? getClientIdIssuedAt() : null;
   }

   /**
    * Sets the client ID issue time.
    * @param clientIdIssuedAt the client ID issue time to set
    */
   @JsonSetter("client_id_issued_at")
   public void setClientIdIssuedAt(long clientIdIssuedAt)
   {
      m_clientIdIssuedAt = clientIdIssuedAt;
   }

   /**
    * @return the client secret expiry time
    */
   @JsonIgnore
   public long getClientSecretExpiresAt()
   {
      return m_clientSecretExpiresAt;
   }
   
   /**
    * @return the <code>client_secret_expires_at</code> JSON property
    */
   @JsonGetter("client_secret_expires_at")
   protected Long getClientSecretExpiresAtValue()
   {
      // Same rule: only positive expiry times are serialized.
      return getClientSecretExpiresAt() > 0 ? getClientSecretExpiresAt() : null;
   }

   /**
    * Sets the client secret expiry time.
    * @param clientSecretExpiresAt the client secret expiry time to set
    */
   @JsonSetter("client_secret_expires_at")
   public void setClientSecretExpiresAt(long clientSecretExpiresAt)
   {
      m_clientSecretExpiresAt = clientSecretExpiresAt;
   }

   /**
    * @return the JWS algorithm
    */
   @JsonProperty("id_token_signed_response_alg")
   public String getIdTokenSignedResponseAlg() {
      return m_idTokenSignedResponseAlg;
   }

   /**
    * @param idTokenSignedResponseAlg the JWS algorithm to set. @null or empty to use RS256.
    */
   public void setIdTokenSignedResponseAlg(String idTokenSignedResponseAlg) {
      // A null or undefined value falls back to "RS256". This keeps the field non-null after any
      // setter call, including during JSON reading.
      m_idTokenSignedResponseAlg = StringUtil.isDefined(idTokenSignedResponseAlg) ? idTokenSignedResponseAlg : "RS256";
   }

   /**
    * @return The valid multiple CORS domains.  
    */
   @JsonProperty("corsdomains")
   public Collection<? extends String> getCorsDomains()
   {
      // Unlike the redirect URIs, this is a read-only view, so changes must go through
      // setCorsDomains or addCorsDomain.
      return Collections.unmodifiableCollection(m_corsDomains);
   }

   /**
    * @param domains The valid multiple CORS domains to set. 
    */
   public void setCorsDomains(Collection<? extends String> domains)
   {
      CollectionUtil.copy(m_corsDomains, domains);
   }

   /**
    * @param domain The CORS domain to add. 
    */
   public void addCorsDomain(String domain)
   {
      // Undefined domains are skipped. The linked set keeps insertion order and drops duplicates.
      if (StringUtil.isDefined(domain))
      {
         m_corsDomains.add(domain);
      }
   }
   
   /**
    * Sets the domains of the Redirect URIs as the CORS domains
    */
   public void setCorsDomainsFromRedirectUris()
   {
      // Existing CORS domains are kept and new ones are added. URIs lacking a scheme or host, such
      // as relative ones, contribute nothing.
      for (String uri : getRedirectUris())
      {
         GenericURI parser = new GenericURI(uri);

         if (StringUtil.isDefined(parser.getScheme()) && StringUtil.isDefined(parser.getHost()))
         {
            // Only the scheme and host are carried over, so port, path and query are dropped, and
            // URIs that differ only in those yield one domain.
            GenericURI builder = new GenericURI();
            builder.setScheme(parser.getScheme()). setHost(parser.getHost());
            addCorsDomain(builder.toString());
         }
      }
   }

   /**
    * @return contacts
    */
   @JsonProperty("contacts")
   public Collection<? extends String> getContacts()
   {
      return Collections.unmodifiableCollection(m_contacts);
   }

   /**
    * @param contacts the contacts to set
    */
   public void setContacts(Collection<? extends String> contacts)
   {
      CollectionUtil.copy(m_contacts, contacts);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @JsonIgnore
   public String getLoggableName()
   {
      return getName();
   }

   /**
    * Convert a name that may contain characters forbidden by AccessManager to a name acceptable by AccessManager.
    *
    * @param name the name to map
    * @return the mapped name, or @null if the name is not defined or needs no mapping
    */
   public static String mapName(String name)
   {
      // Returns null both for an undefined name and for a name that is already acceptable, so
      // callers keep the original on null. Examples: "abc" gives null, "my app" gives "my_app",
      // "ab" gives "ab_client", and "x!" gives "x__client".
      if (StringUtil.isDefined(name))
      {
         boolean shortName = false;
         // The length check runs before replacement. Replacing characters never changes the
         // length, so a result is never shorter than 3.
         if(name.length() < AM_MIN_CLIENT_NAME_LEN)
         {
            name+=SHORT_NAME_SUFFIX;
            shortName = true;
         }

         // The builder stays null until the first forbidden character. That way a name needing no
         // replacement is never copied.
         StringBuilder sb = null;
         
         for (int i = 0; i < name.length(); i++)
         {
            char c = name.charAt(i);
            if (AM_NAME_SPECIAL_CHARACTERS.indexOf(c) >= 0)
            {
               if (sb == null)
               {
                  // Allocate a StringBuilder only if required
                  sb = new StringBuilder(name.length());
                  // The characters before the first forbidden one are copied unchanged. The loop
                  // then appends each later character, replaced or not.
                  sb.append(name.substring(0, i));
               }
               sb.append(REPLACEMENT_CHAR);
            }
            else if (sb != null)
            {
               sb.append(c);
            }
         }
         if( sb != null)
         {
            return sb.toString();
         }
         // A short name with no forbidden characters still needs the suffix, so it is returned
         // even though nothing was replaced.
         if(shortName)
         {
            return name;
         }
      }
      
      return null;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode()
   {
      // This covers the same fields as equals. Adding a field to one without the other breaks
      // hash-based collections. Collections are hashed ignoring order to match equalsIgnoreOrder.
      int code = HashCodeUtil.hash(0, getName());
      code = HashCodeUtil.hash(code, getId());
      code = HashCodeUtil.hash(code, getClientIdIssuedAt());
      code = HashCodeUtil.hash(code, getSecret());
      code = HashCodeUtil.hash(code, getClientSecretExpiresAt());
      code = HashCodeUtil.hash(code, getApplicationType());
      code = HashCodeUtil.hashIgnoreOrder(code, getResponseTypes());
      code = HashCodeUtil.hashIgnoreOrder(code, getGrantTypes());
      code = HashCodeUtil.hashIgnoreOrder(code, getRedirectUris());
      code = HashCodeUtil.hash(code, getDeveloperDn());
      code = HashCodeUtil.hash(code, getRegistrationClientUri());
      code = HashCodeUtil.hashIgnoreOrder(code, getCorsDomains());
      code = HashCodeUtil.hash(code, isAlwaysIssueNewRefreshToken());
      code = HashCodeUtil.hash(code, getVersion());
      code = HashCodeUtil.hash(code, getRefreshTokenTTL());
      code = HashCodeUtil.hash(code, getAuthCodeTTL());
      code = HashCodeUtil.hash(code, getAccessTokenTTL());
      code = HashCodeUtil.hash(code, isRequireAuthTime());
      code = HashCodeUtil.hashIgnoreOrder(code, getContacts());
      code = HashCodeUtil.hash(code, isEnableNativeSSO());
      code = HashCodeUtil.hash(code, getIdTokenSignedResponseAlg());
      return code;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object obj)
   {
      boolean bEqual;
      
      if (this == obj)
      {
         bEqual = true;
      }
      else if (obj instanceof ClientDefinition)
      {
         // The application type is compared with == because it is an enum. The registration client
         // URI takes part here and is also copied by the copy constructor.
         bEqual =
               StringUtil.areReferencesEqual(getName(), ((ClientDefinition)obj).getName()) &&
               StringUtil.areReferencesEqual(getId(), ((ClientDefinition)obj).getId()) &&
               getClientIdIssuedAt() == ((ClientDefinition)obj).getClientIdIssuedAt() &&
               StringUtil.areReferencesEqual(getSecret(), ((ClientDefinition)obj).getSecret()) && 
               getClientSecretExpiresAt() == ((ClientDefinition)obj).getClientSecretExpiresAt() && 
               getApplicationType() == ((ClientDefinition)obj).getApplicationType() && 
               CollectionUtil.equalsIgnoreOrder(getResponseTypes(), ((ClientDefinition)obj).getResponseTypes()) &&
               CollectionUtil.equalsIgnoreOrder(getGrantTypes(), ((ClientDefinition)obj).getGrantTypes()) &&
               CollectionUtil.equalsIgnoreOrder(getRedirectUris(), ((ClientDefinition)obj).getRedirectUris()) &&
               StringUtil.areReferencesEqual(getDeveloperDn(), ((ClientDefinition)obj).getDeveloperDn()) &&
               StringUtil.areReferencesEqual(getRegistrationClientUri(), ((ClientDefinition)obj).getRegistrationClientUri()) &&
               CollectionUtil.equalsIgnoreOrder(getCorsDomains(), ((ClientDefinition)obj).getCorsDomains()) &&
               isAlwaysIssueNewRefreshToken() == ((ClientDefinition)obj).isAlwaysIssueNewRefreshToken() && 
               StringUtil.areReferencesEqual(getVersion(), ((ClientDefinition)obj).getVersion()) &&
               getRefreshTokenTTL() == ((ClientDefinition)obj).getRefreshTokenTTL() &&
               getAuthCodeTTL() == ((ClientDefinition)obj).getAuthCodeTTL() &&
               getAccessTokenTTL() == ((ClientDefinition)obj).getAccessTokenTTL() &&
               isRequireAuthTime() == ((ClientDefinition)obj).isRequireAuthTime() &&
               CollectionUtil.equalsIgnoreOrder(getContacts(), ((ClientDefinition)obj).getContacts()) &&
               isEnableNativeSSO() == ((ClientDefinition)obj).isEnableNativeSSO() &&
               StringUtil.areReferencesEqual(getIdTokenSignedResponseAlg(),((ClientDefinition)obj).getIdTokenSignedResponseAlg());
      }
      else
      {
         bEqual = false;
      }
      
      return bEqual;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public StringBuilder buildString(StringBuilder sb, int iLevel)
   {
      StringUtil.toStringSimpleClass(sb, this, iLevel);
      StringUtil.toString(sb, "Name", getName(), iLevel + 1);
      StringUtil.toString(sb, "Identifier", getId(), iLevel + 1);
      StringUtil.toStringDate(sb, "Identifier issue time", getClientIdIssuedAt(), iLevel + 1);
      StringUtil.toStringSensitive(sb, "Secret", getSecret(), iLevel + 1);
      StringUtil.toStringDate(sb, "Client secret expiration", getClientSecretExpiresAt(), iLevel + 1);
      StringUtil.toString(sb, "Application type", getApplicationType(), iLevel + 1);
      // Types are joined with commas in their toXml spelling. The whole line is omitted when the
      // collection is empty.
      if (!CollectionUtil.isEmpty(getResponseTypes()))
      {
         sb.append(StringUtil.getIndent(iLevel + 1)).append("Response types: ");
         boolean first = true;
         for (ResponseType rt : getResponseTypes())
         {
            if (!first)
            {
               sb.append(',');
            }
            sb.append(rt.toXml());
            first = false;
         }
         sb.append('\n');
      }
      if (!CollectionUtil.isEmpty(getGrantTypes()))
      {
         sb.append(StringUtil.getIndent(iLevel + 1)).append("Grant types: ");
         boolean first = true;
         for (GrantType gt : getGrantTypes())
         {
            if (!first)
            {
               sb.append(',');
            }
            sb.append(gt.toXml());
            first = false;
         }
         sb.append('\n');
      }
      StringUtil.toStringLabeled(sb, "Redirect URIs", getRedirectUris(), iLevel + 1);
      StringUtil.toString(sb, "Developer DN", getDeveloperDn(), iLevel + 1);
      StringUtil.toString(sb, "Registration URI", getRegistrationClientUri(), iLevel + 1);
      StringUtil.toString(sb, "CORS domains", getCorsDomains(), iLevel + 1);
      StringUtil.toString(sb, "Always issue new refresh token", Boolean.valueOf(isAlwaysIssueNewRefreshToken()), iLevel + 1);
      StringUtil.toString(sb, "Version", getVersion(), iLevel + 1);
      // TTLs are held in seconds and converted to milliseconds. The long cast comes before the
      // multiply to avoid int overflow, e.g. 2,147,484 s * 1000 = 2,147,484,000, which exceeds
      // Integer.MAX_VALUE.
      StringUtil.toStringPeriod(sb, "Refresh token TTL", getRefreshTokenTTL() * (long)1000, iLevel + 1);
      StringUtil.toStringPeriod(sb, "Authentication code TTL", getAuthCodeTTL() * (long)1000, iLevel + 1);
      StringUtil.toStringPeriod(sb, "Access token TTL", getAccessTokenTTL() * (long)1000, iLevel + 1);
      StringUtil.toString(sb, "Require authentication time", Boolean.valueOf(isRequireAuthTime()), iLevel + 1);
      StringUtil.toStringLabeled(sb, "Contacts", getContacts(), iLevel + 1);
      StringUtil.toString(sb, "Enable native SSO", Boolean.valueOf(isEnableNativeSSO()), iLevel + 1);
      StringUtil.toString(sb, "ID Token signed response alg", getIdTokenSignedResponseAlg(), iLevel + 1);
      return sb;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public final String toString()
   {
      // toString is final, so subclasses change output only through buildString.
      return buildString(new StringBuilder(512), 0).toString();
   }
}
