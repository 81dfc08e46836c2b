package com.norberen.ism.accessmanager.config.resources;

import internal.atlaslite.jcce.i18n.resources.ResBundleDesc;
import internal.atlaslite.jcce.i18n.resources.ResDesc;
import internal.atlaslite.jcce.i18n.resources.ResLocaleType;

import java.util.Collection;

/**
 * IDP end user resources.
 */
public class IdpEndUserResDesc extends ResDesc {

  /** Resource bundle base name. */
  public static final String BUNDLE_BASENAME = "idp_enduser_resources";

  /*
   * End user message key prefix.
   * ----------------------------
   */

  /** Resource bundle key prefix. */
  private static final String KEYS_PREFIX = "IDPENDUSER";

  /** Resource bundle key prefix separator. */
  private static final char PREFIX_SEPARATOR = '.';

  /*
   * Message id and descriptors.
   * ---------------------------
   */

  // Start at 100

  /** Read IDP clusters. */
  public static final String READ_IDP_CLUSTERS = makeDescriptor(100);

  /** Read IDP cluster. */
  public static final String READ_IDP_CLUSTER = makeDescriptor(101);

  /** updating IDP. */
  public static final String UPDATING_IDP = makeDescriptor(102);

  /** Reading IDP health. */
  public static final String READING_IDP_HEALTH = makeDescriptor(103);

  /*
   * Constructors.
   * -------------
   */

  /**
   * Constructor.
   * @param groupId
   *     Locale group id.
   * @param baseBundleDescriptors
   *     Base bundle desriptors.
   * @param localeTypes
   *     Supported locale types.
   */
  public IdpEndUserResDesc(String groupId, Collection<? extends
      ResBundleDesc> baseBundleDescriptors, Collection<? extends
      ResLocaleType> localeTypes
  ) throws IllegalArgumentException {
    // Passes the same KEYS_PREFIX used by makeDescriptor, so every descriptor above falls under
    // the prefix this bundle is registered with.
    super(groupId, KEYS_PREFIX, baseBundleDescriptors, localeTypes);
  }

  /*
   * Internal implementation
   * -----------------------
   */

  /**
   * Make message descriptor from a message id.
   * @param msgId
   *     Message id.
   * @return Message descriptor.
   */
  private static String makeDescriptor(int msgId) {
    // The left operand is a String, so the char and int are appended as text: 100 gives
    // "IDPENDUSER.100", not a numeric sum.
    return KEYS_PREFIX + PREFIX_SEPARATOR + Integer.toString(msgId);
  }
}
