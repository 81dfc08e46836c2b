package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;

/**
 * Interface to Validate a value for a property.
 *
 */
public interface Validator
{
  /**
   * Validates the value. Validation over multiple config properties might need config.
   *
   * @param def defines valid values.
   * @param config a config context.
   * @param value to validate.
   * @throws PropertyValueException if the value is invalid.
   */
  void validate(ConfigPropertyDefinition def, Config config, String value)
      throws PropertyValueException;
} // end:  public interface Validator
