package com.raltarex.internal.installer.idm.ldap.def;

import java.util.Map;

/**
 * Callback that receives the changed values of a multi-valued UI component.
 */
public interface MultiValuedChangeHandler {

  /**
   * Notifies listeners of changes to the multi-valued UI component.
   * 
   * @param values multi-valued UI component values that have changed
   */
  void valueChanged(Map<? extends String, ? extends String> values);
}
