package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.console.ConsoleUserNotifier;
import com.raltarex.internal.installer.idm.ldap.gui.GuiUserNotifier;

/**
 * Helper to produce instances of UserNotifiers
 */
public abstract class UserNotifierFactory {
  public static UserNotifierFactory getInstance (RunState runState) {
    return new FactoryImpl(runState);
  }

  /**
   * Get User Notifier created from factory
   *
   * @return user notifier
   */
  public abstract UserNotifier getNotifier ();

  /**
   * Overrides the public notify to log only, in every mode, with no localisation. The display hook
   * is left empty.
   */
  private static class LoggerNotifier extends UserNotifierBase {
    LoggerNotifier (RunState rs) {
      super(rs);
    }

    @Override
    public void notify (UserNotifier.Type type,MsgKey0Arg actionKey,MsgKeyAbstract msgKey,String... msgArguments) {
      log(type, actionKey, msgKey, msgArguments);
    }
    @Override
    protected void notify (UserNotifier.Type type,String actionMsg,String msg) {
      // Do nothing, prevent GUI panel display
    }
  }

  private static class FactoryImpl extends UserNotifierFactory {
    FactoryImpl (RunState runState) {
      m_runState = runState;
    }
    @Override
    public UserNotifier getNotifier () {
      // The silent check comes first, so a silent run only logs, even in GUI or console mode.
      if (getRunState().getSilentFile() != null) {
        // We do not want to pop up a dialog if running a silent install
        return new UserNotifierFactory.LoggerNotifier(getRunState());
      } else if (!getRunState().isConsoleMode()) {
        return new GuiUserNotifier(getRunState());
      } else {
        return new ConsoleUserNotifier(getRunState());
      }

    }

    protected RunState getRunState () {
      return m_runState;
    }
    private final RunState m_runState;
  }
}
