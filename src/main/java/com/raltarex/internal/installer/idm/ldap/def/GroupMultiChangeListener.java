/*
 * Relays value changes of a group of controlling properties on a UI page to one multi-valued
 * handler. The handler receives the changed value together with the page's current values for the
 * other members of the group, keyed by property key.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.UiPage;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class GroupMultiChangeListener implements UiControl.ValueChangedHandler
{
   private final MultiValuedChangeHandler m_handler;
   private final UiPage<?> m_page;
   private final Collection<? extends ControllingProperty> m_controllingProperties;
   
   public GroupMultiChangeListener(MultiValuedChangeHandler handler, UiPage<?> page, Collection<? extends ControllingProperty> controllingProperties)
   {
      m_handler = handler;
      m_page = page;
      m_controllingProperties = controllingProperties;
      // Only keys that have a control on the page are registered, so keys without one never
      // trigger this listener, but valueChanged still reads their values from the page.
      for (ControllingProperty cp : controllingProperties)
      {
         if (m_page.hasControl(cp.getPropertyKey()))
            m_page.addValueChangedHandler(cp.getPropertyKey(), this);
      }
   }

   @Override
   public void valueChanged(String newValue, String key)
   {
      if (m_controllingProperties.size() == 1)
      {
         m_handler.valueChanged(Collections.singletonMap(key, newValue));
      }
      else
      {
         // With keys a and b and b changed to x, the key-sorted map holds a with its current page
         // value and b=x.
         final Map<String, String> map = new TreeMap<>();
         map.put(key, newValue);

         for (ControllingProperty cp : m_controllingProperties)
         {
            if (!cp.getPropertyKey().equals(key))
               map.put(cp.getPropertyKey(), m_page.getPropertyValue(cp.getPropertyKey()));
         }
         
         m_handler.valueChanged(map);
      }
   }
}
