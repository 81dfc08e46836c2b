/*
 * A combo-box definition copied from an existing one that heads subordinate property groups. It
 * reports having a subordinate group and collects each group's attributes into the caller's map.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import java.util.Collection;
import java.util.Map;

final class ComboBoxGroupHead
   extends ComboBoxDefinition {

	private final Collection<ConfigPropertyGroup> m_subordinates;
	
	
	ComboBoxGroupHead(ComboBoxDefinition src, Collection<ConfigPropertyGroup> subordinates) {
		super(src);
		m_subordinates = subordinates;
	}
	
	
	@Override
	public Collection<? extends ConfigPropertyGroup> getSubGroups() {
		return m_subordinates;
	}


	@Override
	public void getSubordinateAttributes(Map<String,ConfigPropertyDefinition> sink) {
		// Groups fill the same map in collection order.
		for (ConfigPropertyGroup group : getSubGroups()) {
			group.getSubordinateAttributes(sink);
		}
	}


	@Override
	public boolean hasSubordinateGroup() {
		return true;
	}
}
