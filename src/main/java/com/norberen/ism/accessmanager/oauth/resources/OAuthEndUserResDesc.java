/*
 * Defines the resource keys for end-user messages about OAuth configuration work, each built from
 * a shared prefix, a dot and a message number, and passes that prefix to the resource descriptor
 * base class. Keys are grouped by hundreds according to the kind of definition they concern.
 */
package com.norberen.ism.accessmanager.oauth.resources;

import internal.atlaslite.jcce.i18n.resources.ResBundleDesc;
import internal.atlaslite.jcce.i18n.resources.ResDesc;
import internal.atlaslite.jcce.i18n.resources.ResLocaleType;

import java.util.Collection;

/**
 * Describes the OAuth resource keys.
 */
public class OAuthEndUserResDesc extends ResDesc
{

    /**
     * The basename of the bundle.
     */
    public static final String BUNDLE_BASENAME = "oauth_enduser_resources";

    /**
     * The unique identifier for this descriptor within a resource cache.
     */
    private static final String KEYS_PREFIX = "OAUTHENDUSER";

    /**
     * The separator for the descriptor.
     */
    private static final char PREFIX_SEPARATOR = '.';

    /**
     * Builds a key from a message number; for example, 102 gives "OAUTHENDUSER.102".
     */
    private static String makeDescriptor(final int msgId)
    {
        return KEYS_PREFIX + PREFIX_SEPARATOR + Integer.toString(msgId);
    }


  /**
   * Numbers 100 to 103 cover reading, creating and updating attribute set definitions.
   */
  public static final String READING_ATTR_SET_DEFS = makeDescriptor(100);
  public static final String READING_ATTR_SET_DEF = makeDescriptor(101);
  public static final String CREATING_ATTR_SET_DEF = makeDescriptor(102);
  public static final String UPDATING_ATTR_SET_DEF = makeDescriptor(103);

  /**
   * Numbers 200 to 202 cover OAuth client definitions.
   */
  public static final String READING_OAUTH_CLIENT_DEFS = makeDescriptor(200);
  public static final String CREATING_OAUTH_CLIENT_DEF = makeDescriptor(201);
  public static final String UPDATING_OAUTH_CLIENT_DEF = makeDescriptor(202);

  /**
   * Numbers 300 to 303 cover resource server definitions and their scopes.
   */
  public static final String READING_RES_SERVER_DEFS = makeDescriptor(300);
  public static final String CREATING_RES_SERVER_DEF = makeDescriptor(301);
  public static final String CREATING_RES_SERVER_SCOPE_DEF = makeDescriptor(302);
  public static final String UPDATING_RES_SERVER_SCOPE_DEF = makeDescriptor(303);


    public OAuthEndUserResDesc(final String groupId, final Collection<? extends ResBundleDesc> baseBundleDescriptors,
            final Collection<? extends ResLocaleType> localeTypes) throws IllegalArgumentException
    {
        // The raw Collection casts let the wildcard-typed arguments pass to the base constructor,
        // and the prefix given here is the one every key above starts with.
        super(groupId, KEYS_PREFIX, (Collection) baseBundleDescriptors, (Collection) localeTypes);
    }


}
