/*
 * Clears the old context's unpacked deployment when a context name changes. It deletes the
 * directory named after the old context next to the user application WAR, and throws a localized
 * IOException if that path still exists afterwards.
 */
package com.raltarex.internal.installer.idm.ldap.container.tomcat;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapUtil;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.container.ContextNameHandlerBase;

import java.io.File;
import java.io.IOException;

class TomcatContextNameHandler extends ContextNameHandlerBase {

   TomcatContextNameHandler(RunState rs, Config config) {
      super(rs, config);
   }

   protected void handleContainer(String contextName, String newContextName)
         throws IOException {
      File cWar = getRunState().getUserAppWar();
      File webappsDir = cWar.getParentFile();
      File deployDir = new File(webappsDir, contextName);
      // Only a directory is deleted. If a plain file sits under the old context name, it is left
      // in place and the check below throws.
      if (deployDir.isDirectory()) {
         LdapUtil.recursiveDel(deployDir);
      }
      // Existence is checked again after the delete, so a partly failed recursive delete is
      // reported instead of ignored.
      if (deployDir.exists()) {
         throw new IOException(LocalizationHelper.getFormattedString(getRunState().getResourceBundle(), LdapConfigxRsrc.LOG_ERROR_DELETING_DIR, deployDir.getAbsolutePath()));
      }
   }
}
