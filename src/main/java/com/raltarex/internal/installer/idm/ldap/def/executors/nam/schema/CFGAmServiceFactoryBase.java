/*
 * Base factory that binds each CFG schema element factory to CFG_NS, so subclasses supply only the
 * element's local name.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactoryImpl;

public abstract class CFGAmServiceFactoryBase<T extends XMLBase> extends XMLBaseFactoryImpl<T> {

  protected CFGAmServiceFactoryBase(String localName) {
    super(CFGAmServiceConstants.CFG_NS, localName);
  }
}
