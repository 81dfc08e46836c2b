/*
 * Declares a keyed UI control whose string values can be read and set one key at a time, copied to
 * and from a key-to-string state map, written into a Config, and watched through per-key change
 * handlers.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import internal.atlaslite.jcce.interfaces.base.HasLoggableName;

import java.util.Map;

public interface UiControl extends HasLoggableName {
	public interface ValueChangedHandler {
		/**
		 * The value comes first and the key second, so implementers must not swap them.
		 */
		void valueChanged(String value, String key);
	}

	boolean hasKey(String key);
	Iterable<? extends String> getKeys();
	/**
	 * Only this method declares a checked exception.
	 */
	void saveValues(Config config) throws PropertyValueException;
	void getValues(Map<String, String> uiState);
	void setValues(Map<String, String> uiState);
	String getValue(String key);
	void setValue(String key, String value);
	void addValueChangedHandler(String key, ValueChangedHandler handler);
	ConfigPropertyDefinition getDefinition(String key);
}
