/*
 * Defines a combo-box property whose choices come from the element's "values/value" children. Each
 * choice pairs its text content, which is the stored value, with a display name, which may be
 * localized. Two collections are kept: ordered Value objects used for display and the error text,
 * and a set of raw value strings used for validation. Both are filled together in the constructor
 * and copied by the cloning constructor.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.XPathCollections;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.w3c.dom.Element;

/**
 * Definition for comboBox type configuration attribute definitions.
 */
public class ComboBoxDefinition extends ConfigPropertyDefinition {
   /**
    * Insertion-ordered. Value equality uses only the raw value, so when two elements repeat a
    * value, the first display name wins.
    */
   private final Collection<Value>  m_values;
   /**
    * Raw value strings, looked up by validateValue.
    */
   private final Collection<String> m_allowedValues;

   ComboBoxDefinition(Element el, ConfigDefinitionFactory factory) {
      super(el, factory);
      Collection<? extends Element> valueElems;
      Element valueElem;
      String value;
      String name;
      String key;

      valueElems = XPathCollections.newCollection(el, "values/value");
      // A combo with no choices is rejected at construction.
      if (valueElems.isEmpty()) {
         throw new IllegalArgumentException("'" +
                                               this.getDisplayName() +
                                               "'combo type configuration attribute definition must " +
                                               "specify allowed values.");
      }

      m_values = new LinkedHashSet<Value>();
      m_allowedValues = new HashSet<String>();
      for (Iterator<? extends Element> it = valueElems.iterator(); it.hasNext();) {
         valueElem = it.next();
         value = valueElem.getTextContent();
         // DOM getAttribute returns an empty string, not null, when the attribute is absent.
         name = valueElem.getAttribute("display-name");

         key = valueElem.getAttribute("key");
         // The key and the plain display name are both passed to getLocalizedString, and its
         // result becomes the display name.
         name = getLocalizedString(key, name);

         m_values.add(new Value(value, name));
         m_allowedValues.add(value);
      }
   }

   /**
    * Creates a new options list definition instance by cloning another definition.
    * 
    * @param src The source definition
    */
   protected ComboBoxDefinition(ComboBoxDefinition src) {
      super(src);

      // The clone gets its own copies of both collections, so later changes to one instance do not
      // reach the other.
      m_values = new LinkedHashSet<Value>(src.m_values);
      m_allowedValues = new HashSet<String>(src.m_allowedValues);
   }

   public final Type getType() {
      return Type.COMBO;
   }

   public final Collection<String> getAllowedValues() {
      return m_allowedValues;
   }

   public final Collection<? extends Value> getValues() {
      return m_values;
   }

   public final void validateValue(Config config, String value) throws PropertyValueException {
      super.validateValue(config, value);

      // A null or empty value passes this check and is left to the superclass. Example: with
      // choices "a" and "b", the value "c" throws.
      if (value != null && !value.isEmpty() && !getAllowedValues().contains(value)) {
         throw new PropertyValueException(this,
                                         LdapConfigxRsrc.INVALID_VALUE_ERR,
                                         getAllowedValuesString());
      }
   }

   @Override
   public final String getAllowedValuesString() {
      StringBuilder sb = new StringBuilder();
      boolean first = true;
      // Display names are joined with ", " in document order, for example "Alpha, Beta".
      for (ComboBoxDefinition.Value val : getValues()) {
         if (!first) {
            sb.append(", ");
         }
         sb.append(val.getDisplayName());
         first = false;
      }
      return sb.toString();
   }

   public static class Value {
      private final String m_value;
      private final String m_displayName;

      Value(String value, String displayName) {
         m_value = value;
         m_displayName = displayName;
      }

      public String getValue() {
         return m_value;
      }

      public String getDisplayName() {
         return m_displayName;
      }

      /**
       * Hashing matches equals, since both use only the raw value.
       */
      public int hashCode() {
         return getValue().hashCode();
      }

      public boolean equals(Object obj) {
         if (obj == null) {
            return false;
         }
         if (this == obj) {
            return true;
         }

         if (obj instanceof Value) {
            return getValue().equals(((Value) obj).getValue());
         } else {
            // A non-Value is compared through its toString, so Value("a","A").equals("a") is true.
            return getValue().equals(obj.toString());
         }
      }

      public String toString() {
         // Example: display name "Alpha" with value "a" gives "Alpha:a".
         return getDisplayName() + ":" + getValue();
      }
   }
}
