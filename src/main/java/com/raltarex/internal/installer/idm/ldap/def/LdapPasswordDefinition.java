/*
 * Defines a password property of type LDAP_PASSWORD that can name a related object through its
 * object-key attribute and reaches the directory through the factory's LDAP provider.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.LdapProvider;

import org.w3c.dom.Element;

public class LdapPasswordDefinition extends PasswordDefinition
{
   private final String m_objectKey;
   
   LdapPasswordDefinition(Element element, ConfigDefinitionFactory factory)
   {
      super(element, factory);
      
      final String objectKey = element.getAttribute("object-key");
      // An absent or empty object-key is stored as null.
      m_objectKey = objectKey.isEmpty() ? null : objectKey;
   }

   @Override
   public Type getType()
   {
      return Type.LDAP_PASSWORD;
   }

   public String getObjectKey()
   {
      return m_objectKey;
   }
   
   public LdapProvider getLdapProvider()
   {
      return getFactory().getLdapProvider();
   }
}
