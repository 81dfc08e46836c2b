/*
 * Defines an LDAP DN property that must name a container. After the inherited object checks, it
 * reads the entry's objectClass values and asks the directory schema whether any of them is a
 * container class.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.IdentityVaultSchema;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.w3c.dom.Element;

public class LdapContainerDefinition extends LdapObjectDefinition
{
   LdapContainerDefinition(Element element, ConfigDefinitionFactory factory)
   {
      super(element, factory);
   }

   @Override
   public Type getType()
   {
      return Type.CONTAINER;
   }
   
   @Override
   public void validateValue(Config config, String value) throws PropertyValueException
   {
      super.validateValue(config, value);
      
      if (value != null && !value.isEmpty())
      {
         final LdapConnector ldap = getLdapProvider().getLdapConnector();
         final Map<String, Collection<String>> attrs = ldap.getAttrs(value, 
               Collections.singletonList(OBJECT_CLASS_ATTR));
         
         // If the lookup returns no attributes or no objectClass values, this check passes and
         // only the inherited validation applies.
         if (attrs != null)
         {
            final Collection<String> objectClasses = attrs.get(OBJECT_CLASS_ATTR);
            if (objectClasses != null && !objectClasses.isEmpty())
            {
               final IdentityVaultSchema schema = IdentityVaultSchema.getInstance(getLdapProvider().getLdapConnector());
               boolean isContainer = false;
               // The loop stops at the first class the schema reports as a container.
               // DN_NOT_CONTAINER, carrying the DN, is thrown only when no class qualifies.
               for (String className : objectClasses)
               {
                  if (schema.isClassContainer(className))
                  {
                     isContainer = true;
                     break;
                  }
               }
               if (!isContainer)
                  throw new PropertyValueException(this, LdapConfigxRsrc.DN_NOT_CONTAINER, value);
            }
         }
      }
   }
}
