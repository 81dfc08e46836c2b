/*
 * Factory that returns a new user question for the run's mode. getInstance binds a run state, and
 * getQuestion builds a GUI question unless the run is in console mode, otherwise a console
 * question. Both kinds receive that run state.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.console.ConsoleUserQuestion;
import com.raltarex.internal.installer.idm.ldap.gui.GuiUserQuestion;

/**
 * Helper to produce instances of UserQuestion
 */
public abstract class UserQuestionFactory {
  public static UserQuestionFactory getInstance (RunState runState) {
    return new FactoryImpl(runState);
  }

  /**
   * Get User Question created from factory
   *
   * @return user question
   */
  public abstract UserQuestion getQuestion ();

  private static class FactoryImpl extends UserQuestionFactory {
    FactoryImpl (RunState runState) {
      m_runState = runState;
    }
    @Override
    public UserQuestion getQuestion () {
      if (!getRunState().isConsoleMode()) {
        return new GuiUserQuestion(getRunState());
      }
      return new ConsoleUserQuestion(getRunState());
    }

    protected RunState getRunState () {
      return m_runState;
    }
    private final RunState m_runState;
  }
}
