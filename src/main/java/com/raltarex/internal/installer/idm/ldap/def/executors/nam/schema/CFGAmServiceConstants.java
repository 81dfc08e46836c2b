/*
 * Builds one shared XML namespace from a fixed prefix and URI, for code that works with elements
 * in that namespace.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.NamespacePrefix;
import internal.atlaslite.jcce.xml.w3c.NamespaceURI;

public class CFGAmServiceConstants {
   private static final NamespacePrefix CFG_NS_PFX_NO_SEMI = NamespacePrefix.get("amsvc");
   private static final NamespaceURI CFG_NS_URI = NamespaceURI.get("urn:novell:schema:am:service"); //$NON-NLS-1$
   /**
    * The only public member, so other code gets the prefix and URI only as this combined value.
    */
   public static final Namespace CFG_NS = Namespace.get(CFG_NS_URI, CFG_NS_PFX_NO_SEMI);
}
