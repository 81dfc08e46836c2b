/*
 * Factory that picks a user chooser for the run's mode. getInstance binds a run state, and
 * getChooser returns a new GUI chooser unless the run is in console mode, in which case it returns
 * a console chooser given that run state.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.console.ConsoleUserChooser;
import com.raltarex.internal.installer.idm.ldap.gui.GuiUserChooser;

public abstract class UserChooserFactory {
  public static UserChooserFactory getInstance (RunState runState) {
    return new FactoryImpl(runState);
  }

  public abstract UserChooser getChooser ();

  private static class FactoryImpl extends UserChooserFactory {
    FactoryImpl (RunState runState) {
      m_runState = runState;
    }
    @Override
    public UserChooser getChooser () {
      if (!getRunState().isConsoleMode()) {
        return new GuiUserChooser();
      }
      return new ConsoleUserChooser(getRunState());
    }

    protected RunState getRunState () {
      return m_runState;
    }
    private final RunState m_runState;
  }
}
