/*
 * Adapts a single page description to the PageLoader interface. loadPageDefs hands
 * ConfigPropertyPage.getUiDefs a one-element collection, so only that definition file's pages are
 * loaded.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.LdapProvider;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiProvider;
import com.raltarex.internal.installer.idm.ldap.auto.AutoConfigPage;

import java.util.Collection;
import java.util.Collections;

public class SinglePageLoader implements AutoConfigPage.PageLoader
{
	private ConfigPropertyPage.DefFileDescription m_pageDescription;

	public SinglePageLoader(ConfigPropertyPage.DefFileDescription pageDescription)
	{
		m_pageDescription = pageDescription;
	}

	@Override
	public Collection<? extends ConfigPropertyPage> loadPageDefs(UiProvider uiProvider,
			LdapProvider ldapProvider, RunState runState) throws ConfigLoadException
	{
		return ConfigPropertyPage.getUiDefs(uiProvider, ldapProvider, runState, Collections
				.singleton(m_pageDescription));
	}
}
