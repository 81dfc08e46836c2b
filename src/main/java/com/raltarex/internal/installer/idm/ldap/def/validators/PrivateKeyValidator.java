/*
 * Checks a group of keystore settings together while they are validated one at a time. Each call
 * records the property definition and value in static fields. The keystore is opened only after
 * the definitions for every configured key alias and key password have arrived; it then verifies
 * that each alias names a private key recoverable with its password. The keystore file property
 * resets all gathered state, so it must come first in a group, and each key password must follow
 * its own alias. Subclasses supply the KeystoreProperties naming the keys and may override the
 * default path, type and password.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.KeystoreProperties;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

abstract class PrivateKeyValidator implements Validator {
   /**
    * Definitions are remembered so that later failures can be reported against the matching
    * setting; being static, they are shared by every instance.
    */
   private static ConfigPropertyDefinition g_keystorePathDef;
   private static ConfigPropertyDefinition g_keystoreTypeComboDef;
   private static ConfigPropertyDefinition g_keystoreTypeOtherDef;
   private static ConfigPropertyDefinition g_keystorePasswordDef;
   /**
    * Holds one entry per alias key seen since the last reset, in arrival order; a password
    * definition is attached to the most recently added entry.
    */
   private static Collection<KeyAttrDefs> g_keyDefs = new ArrayList<>();
   /**
    * Holds the latest raw value for each property key since the last reset; the check reads path,
    * password, type and key values from here, not from the Config.
    */
   private static Map<String, String> g_values = new HashMap<>();
   /**
    * Pairs an alias definition with the password definition that arrives after it; the password
    * stays null until set, which keeps the check from running.
    */
   private static class KeyAttrDefs {
      private final ConfigPropertyDefinition m_aliasDef;
      private ConfigPropertyDefinition m_passwordDef;
      private KeyAttrDefs(ConfigPropertyDefinition aliasDef) {
         m_aliasDef = aliasDef;
     }
     public ConfigPropertyDefinition getAliasDef() {
         return m_aliasDef;
     }
     public ConfigPropertyDefinition getPasswordDef() {
         return m_passwordDef;
     }
     public void setPasswordDef(ConfigPropertyDefinition passwordDef) {
         m_passwordDef = passwordDef;
     }
   }



  private final KeystoreProperties m_keystoreProperties;

  /**
   * Create a new validator instance.
   * @param keystoreProperties properties defining the private key and
   * keystore configuration
   */
  protected PrivateKeyValidator(KeystoreProperties keystoreProperties) {
    m_keystoreProperties = keystoreProperties;
  }

  /**
   * Determine whether the current run state is configured for FIPS mode.
   * @return <code>true</code> only if running in FIPS mode.
   */
  protected boolean isForFips() {
    // Without an LdapConfig instance, FIPS mode is treated as off.
    LdapConfig lc = LdapConfig.getInstance();
    return lc != null ? lc.getRunState().isForFips() : false;
  }

  protected KeystoreProperties getKeystoreProperties() {
     return m_keystoreProperties;
  }

  // override for a default path
  protected String getDefaultKeystorePath() {
     return null;
  }

  /**
   * Used when no type is chosen, or when "other" is picked and no other-type key is configured.
   */
  protected String getDefaultKeystoreType() {
     if (isForFips()) {
        return "BCFKS";
     } else {
        return "PKCS12";
     }
  }

  // override for a default password
  protected String getDefaultKeystorePassword() {
     return null;
  }

  @Override
  public void validate(ConfigPropertyDefinition attr, Config config, String value)
          throws PropertyValueException {

     boolean validate = false;
     // The property's own value checks run first and may throw before any state is recorded.
     attr.validateValue(config, value);

     // The file key starts a new group, so all definitions, key pairs and stored values from a
     // previous pass are discarded.
     if (attr.getKey().equals(getKeystoreProperties().getFileKey())) {
        g_keystorePathDef = attr;
        g_keystoreTypeComboDef = null;
        g_keystoreTypeOtherDef = null;
        g_keystorePasswordDef = null;
        g_keyDefs.clear();
        g_values.clear();
     } else if (attr.getKey().equals(getKeystoreProperties().getEditTypeKey())) {
        g_keystoreTypeComboDef = attr;
     } else if (attr.getKey().equals(getKeystoreProperties().getEditTypeOtherKey())) {
        g_keystoreTypeOtherDef = attr;
     } else if (attr.getKey().equals(getKeystoreProperties().getPasswordKey())) {
        g_keystorePasswordDef = attr;
     } else {
        // check for key properties
        for (KeystoreProperties.KeyProperties keyProperties : getKeystoreProperties().getKeyProperties()) {
           // An alias key opens a new pair, and a matching password key completes the last pair
           // added.
           if (attr.getKey().equals(keyProperties.getAliasKey())) {
              g_keyDefs.add(new KeyAttrDefs(attr));
           } else if (attr.getKey().equals(keyProperties.getPasswordKey())) {
              ((KeyAttrDefs) CollectionUtil.getLast(g_keyDefs)).setPasswordDef(attr);
           }
        }
        // The check is enabled only when the pair count equals the configured key count and every
        // pair has both definitions. For example, with two configured keys nothing is checked
        // until the second password arrives. Only this branch sets the flag, so the file, type and
        // password settings never trigger the check themselves.
        if (getKeystoreProperties().getKeyProperties().size() == g_keyDefs.size()) {
           validate = true;
           for (KeyAttrDefs item : g_keyDefs) {
              if (item.getAliasDef() == null || item.getPasswordDef() == null) {
                 validate = false;
                 break;
              }
           }
        }
     }

     // The value is stored even when no check follows, so that later calls can see it.
     g_values.put(attr.getKey(), value);

     if (!validate) {
        return;
     }

     // Blank stored values fall back to the overridable defaults, which are null unless a subclass
     // supplies them.
     String keystorePath = g_values.get(getKeystoreProperties().getFileKey());
     if (!StringUtil.isDefined(keystorePath)) {
        keystorePath = getDefaultKeystorePath();
     }
     String keystorePassword = g_values.get(getKeystoreProperties().getPasswordKey());
     if (!StringUtil.isDefined(keystorePassword)) {
        keystorePassword = getDefaultKeystorePassword();
     }

     boolean userSpecifiedType = false;
     String keystoreType = null;
     // The type is read from the edit-type value; "other" in any case switches to the free-text
     // type and marks it as user supplied. For example, a combo value of "other" and an other-type
     // value of "JKS" gives the type JKS.
     if (StringUtil.isDefined(getKeystoreProperties().getEditTypeKey())) {
        keystoreType = g_values.get(getKeystoreProperties().getEditTypeKey());
        if ("other".equalsIgnoreCase(keystoreType)) {
           if (StringUtil.isDefined(getKeystoreProperties().getEditTypeOtherKey())) {
              keystoreType = g_values.get(getKeystoreProperties().getEditTypeOtherKey());
              userSpecifiedType = true;
           } else {
              keystoreType = null;
           }
        }
     }
     if (!StringUtil.isDefined(keystoreType)) {
        keystoreType = getDefaultKeystoreType();
     }

     // Without a path and a password there is nothing to open, so the check stops without error.
     if (!StringUtil.isDefined(keystorePath) || !StringUtil.isDefined(keystorePassword)) {
         return;
     }

     // make sure all key settings exist
     for (KeyAttrDefs keyAttrs : g_keyDefs) {
         // Any blank alias or key password also ends the check without error.
         if (!StringUtil.isDefined(g_values.get(keyAttrs.getAliasDef().getKey())) ||
            !StringUtil.isDefined(g_values.get(keyAttrs.getPasswordDef().getKey()))) {
            return;
         }
     }

     File keystoreFile = new File(keystorePath);

     // The stream is closed by try-with-resources; a missing file raises an IOException, which the
     // outer handler reports against the path.
     try (InputStream is = new BufferedInputStream(new FileInputStream(keystoreFile))) {
           // open the keystore and check it

            KeyStore keystore;
            try {
               keystore = KeyStore.getInstance(keystoreType);
            } catch (KeyStoreException e) {
               // An unsupported type is blamed on the other-type field only when the user typed
               // it; otherwise the exception reaches the outer handler and is reported against the
               // path.
               if (e.getCause() instanceof NoSuchAlgorithmException && userSpecifiedType) {
                  throw new PropertyValueException(g_keystoreTypeOtherDef, LdapConfigxRsrc.INVALID_KEYSTORE_ERR, e.toString());
               }
               throw e;
            }
            try {
               keystore.load(is, keystorePassword.toCharArray());
            } catch (IOException e) {
               // A wrong store password surfaces as an IOException whose cause is
               // UnrecoverableKeyException.
               if (e.getCause() instanceof UnrecoverableKeyException) {
                  throw new PropertyValueException(g_keystorePasswordDef, LdapConfigxRsrc.INVALID_PASSWORD_ERR);
               }

               // A format mismatch is reported against the free-text type if it is known,
               // otherwise against the type combo; with neither, it falls through to the file
               // error below.
               if ("Invalid keystore format".equals(e.getMessage())) {
                  // report against the keystore type setting

                  ConfigPropertyDefinition def = g_keystoreTypeOtherDef;
                  if (def == null) {
                     def = g_keystoreTypeComboDef;
                  }
                  if (def != null) {
                     throw new PropertyValueException(def, LdapConfigxRsrc.INVALID_KEYSTORE_ERR, e.getMessage());
                  }
               }

               // Any other load failure is reported as a bad keystore file.
               throw new PropertyValueException(g_keystorePathDef, LdapConfigxRsrc.INVALID_FILE_ERROR);
            }

            // now, make sure the private keys exist
            for (KeyAttrDefs keyAttrs : g_keyDefs) {

               String keyAlias = g_values.get(keyAttrs.getAliasDef().getKey());
               String keyPassword = g_values.get(keyAttrs.getPasswordDef().getKey());

               // Each alias must name a key entry, so an alias naming a certificate-only entry
               // fails here.
               if (!keystore.isKeyEntry(keyAlias)) {
                  throw new PropertyValueException(keyAttrs.getAliasDef(), LdapConfigxRsrc.INVALID_KEY_ALIAS_ERR);
               }

               try {
                  // Recovering the entry with the key password tests that password and confirms
                  // the entry holds a private key.
                  KeyStore.Entry keyEntry = keystore.getEntry(keyAlias, new KeyStore.PasswordProtection(keyPassword.toCharArray()));
                  if (!(keyEntry instanceof KeyStore.PrivateKeyEntry)) {
                     throw new PropertyValueException(keyAttrs.getAliasDef(), LdapConfigxRsrc.INVALID_KEY_TYPE_ERR);
                  }
               } catch (UnrecoverableEntryException e) {
                  // A key that cannot be recovered is blamed on that key's password setting.
                  throw new PropertyValueException(keyAttrs.getPasswordDef(), LdapConfigxRsrc.INVALID_PASSWORD_ERR);
               } catch (NoSuchAlgorithmException e) {
                  throw new PropertyValueException(keyAttrs.getAliasDef(), LdapConfigxRsrc.INVALID_KEY_ERR, e.toString());
               }
            }
     } catch (NoSuchAlgorithmException|CertificateException|IOException|KeyStoreException e) {
        // Remaining failures, including a missing file or an unsupported type the user did not
        // type, are reported against the keystore path.
        throw new PropertyValueException(g_keystorePathDef, LdapConfigxRsrc.INVALID_KEYSTORE_ERR, e.toString());
     }
  }
}
