/*
 * Declares how a definition exposes the LDAP attribute names and the name/value pairs an object
 * must match, with pairs chosen by directory type; DirType maps each type to its XML spelling.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

import java.util.Collection;
import java.util.Map;

public interface HasLdapObjectParameters
{
   enum DirType implements XMLEnum<DirType>
   {
      ALL("all"),
      EDIR("edir"),
      AD("ad");

      private final String m_xml;

      private DirType(String xml)
      {
         m_xml = xml;
      }

      @Override
      public DirType fromXml(String xml)
      {
         // Conversion from XML text is delegated to the shared XMLEnumImpl helper, with this
         // constant passed in.
         return XMLEnumImpl.fromXml(xml, this);
      }

      @Override
      public String toXml()
      {
         return m_xml;
      }

      @Override
      public DirType[] enumValues()
      {
         return values();
      }
   }
   
   Collection<? extends String> getMatchAttrs();
   
   Map<? extends String, ? extends String> getMatchValues(DirType dirType);
}
