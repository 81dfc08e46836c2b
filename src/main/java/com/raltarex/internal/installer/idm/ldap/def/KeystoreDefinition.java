/*
 * Holds resolved keystore settings: the file, type and password handled by the truststore base
 * plus a key alias and key password. These are either read from a Config through property keys or
 * given directly.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

public class KeystoreDefinition extends TruststoreDefinition
{
   private final String m_keyAlias;
   private final String m_keyPassword;
   
   public KeystoreDefinition(Config config, KeystoreProperties props)
   {
      super(config, props);

      // Only the first key entry is used. Its alias and password keys are looked up in the config,
      // so any further KeyProperties entries play no part here.
      final String keyAlias = config.getValue(CollectionUtil.getFirst(props.getKeyProperties()).getAliasKey());
      final String keyPassword = config.getValue(CollectionUtil.getFirst(props.getKeyProperties()).getPasswordKey());
      
      m_keyAlias = StringUtil.notEmpty(keyAlias);
      m_keyPassword = StringUtil.notEmpty(keyPassword);
   }
   
   public KeystoreDefinition(String file, String type, String password, String keyAlias, String keyPassword)
   {
      super(file, type, password);
      m_keyAlias = StringUtil.notEmpty(keyAlias);
      m_keyPassword = StringUtil.notEmpty(keyPassword);
   }
   
   public String getKeyAlias()
   {
      return m_keyAlias;
   }
   
   public String getKeyPassword()
   {
      return m_keyPassword;
   }

   @Override
   public boolean isValid()
   {
      // Valid only when the inherited checks pass and both the key alias and the key password are
      // defined.
      return super.isValid() && StringUtil.isDefined(getKeyAlias()) && StringUtil.isDefined(getKeyPassword());
   }
   
   @Override
   public StringBuilder buildString(StringBuilder result, int iLevel)
   {
      result = super.buildString(result, iLevel);
      StringUtil.toString(result, "Key alias", getKeyAlias(), iLevel + 1);
      // The key password is appended through toStringSensitive, whereas the alias uses the plain
      // toString helper.
      StringUtil.toStringSensitive(result, "Key password", getKeyPassword(), iLevel + 1);
      return result;
   }
}
