/*
 * Checks that the host part of an SMTP server setting answers a reachability probe, and reports an
 * unreachable host or a probe error as a missing email server.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapUtil;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;

import java.io.IOException;

public class SMTPHostValidator implements Validator {

   @Override
   public void validate(ConfigPropertyDefinition attr, Config config, String value)
      throws PropertyValueException
   {
      attr.validateValue(config, value);

      // A null or empty value skips the probe once the basic checks have passed.
      if (value != null && !value.isEmpty()) {

         // Anything from the first colon on is treated as a port and dropped, so "host:25" probes
         // "host".
         int index = value.indexOf(':');

         String host;
         if (index < 0) {
               host = value;
         } else {
               host = value.substring(0, index);
         }

         try {
            if (!(new LdapUtil.Ping(host, 0).isHostReachable())) {
               throw new PropertyValueException(attr, LdapConfigxRsrc.NO_EMAIL_SERVER_ERR);
            }
         } catch (IOException e) {
            throw new PropertyValueException(attr, LdapConfigxRsrc.NO_EMAIL_SERVER_ERR);
         }
      }
   }
}
