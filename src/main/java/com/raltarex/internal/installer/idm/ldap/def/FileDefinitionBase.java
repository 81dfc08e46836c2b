/*
 * Base for file-valued property definitions: reads the element's comma-separated filter attribute
 * once at construction and exposes the resulting filter tokens through getFileFilter.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import org.w3c.dom.Element;

public abstract class FileDefinitionBase extends ConfigPropertyDefinition
{
   private final List<String> m_fileFilter;

   protected FileDefinitionBase(Element element, ConfigDefinitionFactory factory)
   {
      super(element, factory);
      final String attrValue = element.getAttribute("filter");
      if (attrValue.isEmpty())
         m_fileFilter = Collections.emptyList();
      else
      {
         m_fileFilter = new ArrayList<>();
         // StringTokenizer skips empty tokens and does not trim, so "*.jks,,*.p12" gives two
         // entries and " *.p12" keeps its leading space.
         final StringTokenizer st = new StringTokenizer(attrValue, ",");
         while (st.hasMoreTokens())
            m_fileFilter.add(st.nextToken());
      }
   }

   public List<String> getFileFilter()
   {
      return m_fileFilter;
   }
}
