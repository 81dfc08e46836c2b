/*
 * Shows the controls of a configuration property group inside a panel with an etched, titled
 * border, using the factory's title color and font, and names the group by its display name in
 * logs and toString.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Holds the controls of a configuration property group in a titled panel
 */
class GuiControlGroup extends GuiControlGroupBase {
	private final ConfigPropertyGroup m_group;
	
	GuiControlGroup(final ConfigPropertyGroup group, final GuiControlFactory factory,
			final UiPage<GuiControl> page) {
		// The panel is built before the base constructor runs, because the base class needs it
		// together with the group's attributes.
		super(createPanel(group.getDisplayName(), factory), group.getAttributes(), factory, page);
		m_group = group;
	}
	
	private static JPanel createPanel(String name, GuiControlFactory factory) {
		TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(), name);
		border.setTitleColor(factory.getTitleColor());
		border.setTitleFont(factory.getTitleFont());
		JPanel panel = new JPanel(factory.getLayout());
		panel.setBorder(border);
		// The panel is not opaque, so the enclosing page's background shows through around the
		// grouped controls.
		panel.setOpaque(false);
		return panel;
	}
	
	@Override
	public String getLoggableName() {
		return m_group.getDisplayName();
	}
	
	@Override
	public String toString() {
		return getLoggableName() + ":" + super.toString();
	}

}
