/*
 * Validates checkbox property values, which may only be "true" or "false" in any letter case. An
 * empty value is first replaced by the definition's default, or by "false" when no default is
 * defined. The allowed-values text shown to users is built from the localized words for true and
 * false.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import internal.atlaslite.jcce.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Element;

/**
 * Definition for checkbox type configuration attribute definitions.
 */
public class CheckBoxDefinition extends ConfigPropertyDefinition {

   CheckBoxDefinition(Element element, ConfigDefinitionFactory factory) {
      super(element, factory);
   }

   /**
    * Instantiates a new checkbox definition from another definition.
    * 
    * @param src
    *           The source definition
    */
   protected CheckBoxDefinition(CheckBoxDefinition src) {
      super(src);
   }

   @Override
   public final Type getType() {
      return Type.CHECKBOX;
   }

   @Override
   public final void validateValue(Config config, String value)
         throws PropertyValueException {
      // Example: a value of "" with a default of "true" is validated as "true". With no default it
      // is validated as "false".
      if (!StringUtil.isDefined(value)) {
         if (StringUtil.isDefined(getDefaultValue())) {
            value = getDefaultValue();
         }
         else {
            value = Boolean.FALSE.toString();
            // incorrect definition; default value
         }
      }

      // The superclass checks the substituted value, not the empty original.
      super.validateValue(config, value);

      // The comparison ignores case, so "TRUE" and "False" are accepted. Any other text, such as
      // "yes", reaches the exception below.
      if (Boolean.TRUE.toString().equalsIgnoreCase(value)
            || Boolean.FALSE.toString().equalsIgnoreCase(value)) {
         return;
      }

      final Collection<String> allowedValues = new ArrayList<String>();
      allowedValues.add(Boolean.TRUE.toString());
      allowedValues.add(Boolean.FALSE.toString());

      // The error message lists the localized words from getAllowedValuesString.
      throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_VALUE_ERR, getAllowedValuesString());
   }

   @Override
   public final String getAllowedValuesString() {
      final StringBuilder sb;
      sb = new StringBuilder();
      sb.append(LocalizationHelper.getString(
            getResourceBundle(),
            LdapConfigxRsrc.WORD_TRUE));
      sb.append(", ");
      sb.append(LocalizationHelper.getString(
            getResourceBundle(),
            LdapConfigxRsrc.WORD_FALSE));
      return sb.toString();
   }
}
