/*
 * A checkbox definition copied from an existing one that also heads subordinate property groups.
 * It always reports having a subordinate group and collects attributes from each group it holds.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import java.util.Collection;
import java.util.Map;

class CheckBoxGroupHead
   extends CheckBoxDefinition {

	private final Collection<ConfigPropertyGroup> m_subordinates;
	
	
	CheckBoxGroupHead(CheckBoxDefinition src, Collection<ConfigPropertyGroup> subordinates) {
		super(src);
		m_subordinates = subordinates;
	}
	
	
	@Override
	public Collection<? extends ConfigPropertyGroup> getSubGroups() {
		return m_subordinates;
	}


	@Override
	public void getSubordinateAttributes(Map<String,ConfigPropertyDefinition> sink) {
		// Each group adds its own attributes to the caller's map, in collection order.
		for (ConfigPropertyGroup group : getSubGroups()) {
			group.getSubordinateAttributes(sink);
		}
	}


	@Override
	public boolean hasSubordinateGroup() {
		return true;
	}
}
