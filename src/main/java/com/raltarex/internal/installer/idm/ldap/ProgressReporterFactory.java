/*
 * Picks how progress is shown, based on the run state. getFactory wraps a RunState in a private
 * implementation, and newReporter reads that state on each call. A silent install gets the shared
 * null reporter, GUI mode gets a GUI reporter, and console mode gets a console reporter.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.norberen.ism.accessmanager.config.HasProgressReporting;
import com.norberen.ism.accessmanager.config.NullProgressReporter;
import com.raltarex.internal.installer.idm.ldap.console.ConsoleProgressReporter;
import com.raltarex.internal.installer.idm.ldap.gui.GuiProgressReporter;

public abstract class ProgressReporterFactory {

  public static ProgressReporterFactory getFactory(RunState runState){
    return new FactoryImpl(runState);
  }
  
  public abstract HasProgressReporting newReporter(ProgressReporterParameters reporterParams);
  
  private static class FactoryImpl extends ProgressReporterFactory {
    
    private final RunState m_runState;
    
    private FactoryImpl(RunState runState){
      m_runState = runState;
    }
    
    protected RunState getRunState(){
      return m_runState;
    }

    @Override
    public HasProgressReporting newReporter(ProgressReporterParameters reporterParams) {
      // The silent check runs first, so a silent install gets no reporter even when console mode
      // is off.
      if(getRunState().isInstall()
          && getRunState().getSilentFile()!=null){
        // Silent install: no progress reporting.
        return NullProgressReporter.INSTANCE;
      }
      if(!getRunState().isConsoleMode()){
        // reporterParams must actually be a GuiProgressReporterParameters here, or this cast
        // throws ClassCastException.
        return new GuiProgressReporter((GuiProgressReporter.GuiProgressReporterParameters)reporterParams);
      }
      return new ConsoleProgressReporter();
    }
  }

}
