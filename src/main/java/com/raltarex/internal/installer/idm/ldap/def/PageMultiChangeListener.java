/*
 * Collects value changes of controlling properties from several UI pages and passes them to a
 * MultiValuedChangeHandler as one map. Pages sit in a set ordered by their page definition key,
 * which holds each page once and fixes the order they are read in. With one controlling property
 * only the changed pair is passed on; otherwise the map also gathers the current values of the
 * other controlling properties from the pages, falling back to the config.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.UiPage;

import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class PageMultiChangeListener implements UiControl.ValueChangedHandler
{
	private static final Comparator<? super UiPage<?>> PAGE_COMPARATOR = new Comparator<UiPage<?>>()
	{
		@Override
		public int compare(UiPage<?> o1, UiPage<?> o2)
		{
			// The set uses this comparison for equality too, so two pages with the same definition
			// key count as one page.
			return o1.getPageDefinition().getKey().compareTo(o2.getPageDefinition().getKey());
		}
	};

	private final MultiValuedChangeHandler m_handler;
	private final Config m_config;
	private final Collection<? extends ControllingProperty> m_controllingProperties;
	private final Collection<UiPage<?>> m_pages = new TreeSet<>(PAGE_COMPARATOR);

	public PageMultiChangeListener(MultiValuedChangeHandler handler, Config config, Collection<? extends ControllingProperty> controllingProperties)
	{
		m_handler = handler;
		m_config = config;
		m_controllingProperties = controllingProperties;
	}

	public void addPage(UiPage<?> page, String propertyKey)
	{
		if (!m_pages.contains(page))
		{
			m_pages.add(page);
		}
		// The handler is registered on every call, even for a page already held, so one page can
		// report several property keys.
		page.addValueChangedHandler(propertyKey, this);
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
			Map<String, String> map = new TreeMap<>();

			// The changed key is skipped in the loop below, so this value is never overwritten.
			map.put(key, newValue);

			for (ControllingProperty cp: m_controllingProperties)
			{
				if (!cp.getPropertyKey().equals(key))
				{
					// A later page in key order overwrites an earlier one. When a page has no
					// value, the config value is used unless an earlier page supplied one.
					// Properties with no value anywhere are left out of the map.
					for (UiPage<?> page: m_pages)
					{
						String value = page.getPropertyValue(cp.getPropertyKey());

						// For example, if the first page has no value and the config has "a", then
						// "a" is stored; a later page's "b" then replaces it.
						if (!StringUtil.isDefined(value) && !map.containsKey(cp.getPropertyKey()))
						{
							value = m_config.getValue(cp.getPropertyKey());
						}
						if (StringUtil.isDefined(value))
						{
							map.put(cp.getPropertyKey(), value);
						}
					}
				}
			}
			m_handler.valueChanged(map);
		}
	}
}
