/*
 * Defines an action property whose XML element names an ActionHandler class in its unqualified
 * "handler" attribute. The constructor loads that class and creates one instance, which getHandler
 * returns for the definition's lifetime. Setup failures become unchecked exceptions that carry the
 * property key. Every value passes validation.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;

import internal.atlaslite.jcce.exception.CoreReflectionException;
import internal.atlaslite.jcce.util.ClassUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import org.w3c.dom.Element;

public class ActionDefinition extends ConfigPropertyDefinition {

   private final ActionHandler m_handler;

   ActionDefinition(Element element, ConfigDefinitionFactory factory) {
      super(element, factory);
      String handlerClass = XMLUtil.getAttributeNS(element, Namespace.NULL, "handler");
      // A missing or undefined attribute is a definition error, so it fails with
      // IllegalArgumentException before any class lookup.
      if (!StringUtil.isDefined(handlerClass)) {
         throw new IllegalArgumentException("No handler class defined for " + getKey());
      }
      final Class<? extends ActionHandler> clazz;
      try {
         // Lookup failures, including a ClassCastException from the ActionHandler type bound, are
         // wrapped in IllegalStateException.
         clazz = ClassUtil.getClassFromName(handlerClass, ActionHandler.class);
      } catch (ClassCastException | CoreReflectionException e) {
         throw new IllegalStateException("Control " + getKey() + ": Unable to find handler class " + handlerClass, e);
      }
      try {
         // Class.newInstance needs an accessible no-argument constructor. Exceptions thrown inside
         // that constructor are not wrapped by this catch.
         m_handler = clazz.newInstance();
      } catch (InstantiationException | IllegalAccessException e) {
         throw new IllegalStateException("Control " + getKey() + ": Unable to construct instance of handler " + handlerClass, e);
      }
   }

   @Override
   public Type getType() {
      return Type.ACTION;
   }

   public ActionHandler getHandler() {
      return m_handler;
   }

   @Override
   public void validateValue(Config config, String value) throws PropertyValueException {
      // nothing to validate
   }
}
