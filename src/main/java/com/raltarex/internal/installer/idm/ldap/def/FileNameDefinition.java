/*
 * Defines a file or directory path property stored per node by default. Validation first applies
 * the inherited checks and then, for a required non-blank value, tests the path on the local file
 * system.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.ism.config.ConfigurationType;

import internal.atlaslite.jcce.util.StringUtil;

import java.io.File;

import org.w3c.dom.Element;

public class FileNameDefinition extends FileDefinitionBase
{
   private final boolean m_directory;

   FileNameDefinition(Element element, ConfigDefinitionFactory factory)
   {
      super(element, factory);
      // A missing or non-"true" directory attribute parses to false, so the path must then be a
      // readable regular file.
      m_directory = Boolean.parseBoolean(element.getAttribute("directory"));
   }

   @Override
   protected ConfigurationType getDefaultScope()
   {
      return ConfigurationType.NODE;
   }
   
   public boolean isDirectory()
   {
      return m_directory;
   }

   @Override
   public Type getType()
   {
      return Type.FILE;
   }

   @Override
   public void validateValue(Config config, String value) throws PropertyValueException
   {
      super.validateValue(config, value);

      // Optional properties and blank values skip the file system checks entirely. A path that
      // does not exist reports the file error even when a directory is expected.
      if (isRequired() && StringUtil.isDefined(value))
      {
         final File f = new File(value);
         if (!f.exists())
            throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_FILE_ERROR);

         if (!isDirectory())
         {
            if (!(f.isFile() && f.canRead()))
               throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_FILE_ERROR);
         }
         else
         {
            if (!f.isDirectory())
               throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_DIR_ERROR);
         }
      }
   }
}
