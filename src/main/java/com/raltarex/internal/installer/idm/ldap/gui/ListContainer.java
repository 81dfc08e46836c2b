package com.raltarex.internal.installer.idm.ldap.gui;

/**
 * Implementations store items by key, and deleteItem() locates them by that same key.
 */
public interface ListContainer {
	/**
	 * Add an item to the list.
	 * @param key the key to use to identify the added item
	 * @param value the value to associate with the key
	 */
	public void addItem(Object key, Object value);

	/**
	 * Delete the specified item from the list
	 * @param key the key of the item to remove
	 */
	public void deleteItem(Object key);
}
