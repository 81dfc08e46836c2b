/*
 * Declares a provider that gives access to LDAP config info, a set of UI pages, and two Config
 * objects, one of them a base.
 */
package com.raltarex.internal.installer.idm.ldap;

public interface UiConfigProvider extends UiProvider {
  LdapConfigInfo getConfigInfo();
  Iterable<? extends UiPage<?>> getPages();
  Config getConfig();
  Config getBaseConfig();
}
