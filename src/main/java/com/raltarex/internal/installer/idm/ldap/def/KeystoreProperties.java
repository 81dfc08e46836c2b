/*
 * Names the config keys of a keystore's settings: the truststore keys from the base class plus one
 * or more alias/password key pairs. KeystoreDefinition resolves these pairs against a Config, and
 * clearProperties resets them.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Collections;

public class KeystoreProperties extends TruststoreProperties
{
   /**
    * Stored as passed in; the single-pair constructor supplies an immutable singleton collection.
    */
   private final Collection<? extends KeyProperties> m_keyProperties;
   
   public KeystoreProperties(String file, String type, String password, String keyAlias, String keyPassword,
         String editType, String editTypeOther)
   {
      // Here keyAlias and keyPassword are config keys, not secrets: KeyProperties hands them back
      // from getAliasKey and getPasswordKey, which callers use for lookups.
      this(file, type, password, Collections.singleton(new KeyProperties(keyAlias, keyPassword)), editType, editTypeOther);
   }

   public KeystoreProperties(String file, String type, String password,
         Collection<? extends KeyProperties> keyProperties,
         String editType, String editTypeOther)
   {
      super(file, type, password, editType, editTypeOther);
      m_keyProperties = keyProperties;
   }

   @Override
   public void clearProperties(Config config)
   {
      super.clearProperties(config);
      
      // After the inherited keys are cleared, each alias key and each password key is reset to
      // null through config.setValue.
      for (KeyProperties keyProperties : getKeyProperties())
      {
         config.setValue(keyProperties.getAliasKey(), null, null);
         config.setValue(keyProperties.getPasswordKey(), null, null);
      }
   }
   
   public Collection<? extends KeyProperties> getKeyProperties()
   {
      return m_keyProperties;
   }

   @Override
   public StringBuilder buildString(StringBuilder result, int iLevel)
   {
      result = super.buildString(result, iLevel);
      StringUtil.toString(result, getKeyProperties(), iLevel + 1);
      return result;
   }

   /**
    * One pair of config keys naming where a key's alias and password are stored; it holds key
    * names, not the values themselves.
    */
   public static class KeyProperties implements HasBuildString
   {
      private final String m_alias;
      private final String m_password;
      
      public KeyProperties(String keyAlias, String keyPassword)
      {
         m_alias = keyAlias;
         m_password = keyPassword;
      }
      
      public String getAliasKey()
      {
         return m_alias;
      }
      
      public String getPasswordKey()
      {
         return m_password;
      }

      @Override
      public StringBuilder buildString(StringBuilder result, int iLevel)
      {
         StringUtil.toStringSimpleClass(result, this, iLevel);
         StringUtil.toString(result, "Alias", getAliasKey(), iLevel + 1);
         // What is printed is the key name under which the password is stored, not a password
         // value.
         StringUtil.toString(result, "Password", getPasswordKey(), iLevel + 1);
         return result;
      }

      @Override
      public final String toString()
      {
         return buildString(new StringBuilder(64), 0).toString();
      }
   }
}
