/*
 * Localizes a notification's message key and optional action key and hands both texts to the
 * subclass's notify(type, actionMsg, msg). Outside console mode the keys are also written to the
 * run state's logger through log, which subclasses can call or override. The message text comes
 * from the LdapConfigxRsrc bundle in the locale of the run state's resource bundle.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;

/**
 * Simplifies forwarding or common action by providing log().
 */
public abstract class UserNotifierBase implements UserNotifier {
  protected UserNotifierBase (RunState runState) {
    m_runState = runState;
  }

  @Override
  public void notify (UserNotifier.Type type,MsgKey0Arg actionKey,MsgKeyAbstract msgKey,
      String... msgArguments) {
    // A null action key gives a null action message, which the subclass must accept; the action
    // key is looked up directly in the run state's bundle.
    String actionMessage = actionKey == null ? null : LocalizationHelper.getString(
        getRunState().getResourceBundle(), actionKey);
    String message = LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID, msgKey,
        getRunState().getResourceBundle().getLocale(), (Object[]) msgArguments);
    // Console runs are not logged here; only the subclass's notify receives the text.
    if (!getRunState().isConsoleMode()) {
      log(type, actionKey, msgKey, msgArguments);
    }
    notify(type, actionMessage, message);

  }

  protected void log (UserNotifier.Type type,MsgKey0Arg actionKey,MsgKeyAbstract msgKey,
      String... msgArguments) {
    // Only INFO goes to the info level; every other type is logged as an error. The action key,
    // when present, is logged after the message.
    switch (type) {
    case INFO:
      getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, msgKey, msgArguments);
      if (actionKey != null) {
        getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, actionKey);
      }
      break;
    default:
      getRunState().getLogger().error(LdapConfigxRsrc.BUNDLE_ID, msgKey, msgArguments);
      if (actionKey != null) {
        getRunState().getLogger().error(LdapConfigxRsrc.BUNDLE_ID, actionKey);
      }
      break;
    }
  }
  protected RunState getRunState () {
    return m_runState;
  }

  /**
   * The action parameter may be null. If it is non-null, the resource key should expand to
   *  something like, "Please fix this and try again."
   */
  protected abstract void notify (UserNotifier.Type type,String actionMsg,String msg);
  private final RunState m_runState;
}
