/*
 * Declares an executor whose run ends in SAVE or CANCEL, or throws ConfigLoadException.
 */
package com.raltarex.internal.installer.idm.ldap;

public interface UiExecutor {
  public enum Result {
    SAVE, CANCEL
  }

  Result execute() throws ConfigLoadException;
}
