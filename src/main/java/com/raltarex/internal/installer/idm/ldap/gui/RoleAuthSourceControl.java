/*
 * Edits one authentication-source entry of the role generator configuration as a Swing panel. The
 * panel holds an editable combo box for the source id, buttons to insert a copy of this entry,
 * delete it or add a role generator, and a nested ListControl with one RoleGeneratorControl per
 * generator. createUIComponents must run first, because setData, getData and getErrors all use the
 * combo box and nested list it creates. setData pushes a RoleAuthSourceConfig into the widgets,
 * getData builds a fresh one from them, and getErrors checks the id and generator types and merges
 * the nested generators' errors.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.idm.rpt.common.config.rptmgt.client.RoleAuthSourceConfig;
import com.raltarex.idm.rpt.common.config.rptmgt.client.RoleGeneratorConfig;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class RoleAuthSourceControl implements UIAndDataComponent<RoleGenConfigControl, RoleAuthSourceConfig>
{
	/**
	 * Owning control, passed on to the copies that the insert button creates.
	 */
	private RoleGenConfigControl m_roleGenConfigControl;

	private JPanel m_panel;
	private JComboBox<Value> m_authSourceName;
	/**
	 * Factory and container are kept so the listeners can build sibling and child controls later;
	 * when the container is null, insert and delete do nothing.
	 */
	private GuiControlFactory m_factory;
	private ListContainer m_listContainer;

	/**
	 * Nested list of role generators. getErrors pairs the list's getData and getControls by index,
	 * so both must return items in the same order.
	 */
	private ListControl<RoleAuthSourceControl, RoleGeneratorConfig, RoleGeneratorControl> m_listControl;

	/**
	 * Exposed so RoleGenConfigControl can attach a duplicate-id error to this entry's combo box.
	 */
	public JComponent getAuthSourceWidget() {
		return m_authSourceName;
	}

	@Override
	public void createUIComponents(
			GuiControlFactory factory,
			ListContainer listContainer,
			RoleGenConfigControl roleGenConfigControl)
	{
		m_roleGenConfigControl = roleGenConfigControl;
		m_factory = factory;
		m_listContainer = listContainer;
		m_panel = new JPanel(new BorderLayout());
		m_panel.setOpaque(false);

		JPanel authSourcePanel = new JPanel(new GridBagLayout());
		authSourcePanel.setOpaque(false);
		// One constraints object is reused for every cell and only gridx and gridy change, so the
		// 2-pixel insets and LINE_START anchor apply to the label, the combo box and all three
		// button rows.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.insets.top = 2;
		gbc.insets.left = 2;
		gbc.insets.bottom = 2;
		gbc.insets.right = 2;
		JLabel authSourceLabel = new JLabel (
				getString(LdapConfigxRsrc.AUTHENTICATION_SOURCE));

		authSourceLabel.setPreferredSize(m_factory.getLabelSize());
		authSourceLabel.setForeground(m_factory.getLabelColor());
		authSourceLabel.setFont(m_factory.getTitleFont());
		authSourceLabel.setToolTipText(getString(LdapConfigxRsrc.AUTH_SOURCE_TOOLTIP));
		gbc.gridx = 0;		gbc.gridy = 0;
		authSourcePanel.add(authSourceLabel,  gbc);

		gbc.gridx = 1;		gbc.gridy = 0;

        // Editable so the user can type an id that is not one of the three presets; a typed entry
        // is a plain String rather than a Value, which getAuthSourceId handles.
        m_authSourceName = new JComboBox<Value>();
        m_authSourceName.setEditable(true);
        m_authSourceName.setRenderer(new Renderer());
        m_authSourceName.setFont(m_factory.getControlFont());
        m_authSourceName.setPreferredSize(m_factory.getInputSize());
        // Each preset keeps the id that is written to the config in its Value and shows a
        // localized name through Renderer.
        m_authSourceName.addItem(new Value("DEFAULT", getString(LdapConfigxRsrc.DEFAULT_AUTH_SRC)));
        m_authSourceName.addItem(new Value("bisadus", getString(LdapConfigxRsrc.LDAP_AUTH_SRC)));
        m_authSourceName.addItem(new Value("asf1", getString(LdapConfigxRsrc.FILE_AUTH_SRC)));

		authSourcePanel.add(m_authSourceName,  gbc);

        // Insert role auth source button.
		JButton insertButton = new JButton(getString(LdapConfigxRsrc.INSERT_AUTH_SOURCE));
		insertButton.setMargin(new Insets(1,1,1,1));
        insertButton.addActionListener(new AddListener());
        insertButton.setToolTipText(getString(LdapConfigxRsrc.INSERT_AUTH_SOURCE_TOOLTIP));
        JPanel insertButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        insertButtonPanel.setOpaque(false);
        insertButtonPanel.add(insertButton);
        gbc.gridx = 0;
        gbc.gridy = 1;
        authSourcePanel.add(insertButtonPanel, gbc);

		// Delete role auth source button.
		JButton deleteButton = new JButton(getString(LdapConfigxRsrc.DELETE_AUTH_SOURCE));
        deleteButton.setMargin(new Insets(1,1,1,1));
        deleteButton.addActionListener(new DeleteListener());
        deleteButton.setToolTipText(getString(LdapConfigxRsrc.DELETE_AUTH_SOURCE_TOOLTIP));
        JPanel deleteButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        deleteButtonPanel.setOpaque(false);
        deleteButtonPanel.add(deleteButton);
        gbc.gridx = 0;
        gbc.gridy = 2;
        authSourcePanel.add(deleteButtonPanel, gbc);

        // Add role generator button.
        JButton addRoleGeneratorButton = new JButton(getString(LdapConfigxRsrc.ADD_ROLE_GENERATOR));
        addRoleGeneratorButton.setMargin(new Insets(1,1,1,1));
        addRoleGeneratorButton.addActionListener(new AddRoleGeneratorListener());
        addRoleGeneratorButton.setToolTipText(getString(LdapConfigxRsrc.ADD_ROLE_GENERATOR_TOOLTIP));
        JPanel addRoleGeneratorButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        addRoleGeneratorButtonPanel.setOpaque(false);
        addRoleGeneratorButtonPanel.add(addRoleGeneratorButton);
        gbc.gridx = 0;
        gbc.gridy = 3;
        authSourcePanel.add(addRoleGeneratorButtonPanel, gbc);

		// Create listControl for role generators.
        m_listControl = new ListControl<RoleAuthSourceControl, RoleGeneratorConfig, RoleGeneratorControl>(
        		this,
        		m_factory,
        		RoleGeneratorControl.class);

        // The id editor and the buttons sit on top, with the generator list below on the left.
        m_panel.add(authSourcePanel, BorderLayout.NORTH);
        m_panel.add(m_listControl.getUIComponent(), BorderLayout.WEST);
	}

    /**
     * Draws a Value by its display name; without it the list would show Value.toString, which is
     * the stored id.
     */
    private class Renderer extends JLabel implements ListCellRenderer<Value>
    {
        /**
         * Standard constructor.
         */
        public Renderer()
        {
            super();
            setOpaque(true);
        }

        /**
         * Renders an item by its display name.
         */
        @Override
        public Component getListCellRendererComponent(
                final JList<? extends Value> list,
                final Value value,
                final int index,
                final boolean isSelected,
                final boolean cellHasFocus)
        {
            // Copies the list's selection colours so the opaque label matches the highlighted row.
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            setText(value.getDisplayName());
            return this;
        }
    }

	/**
	 * Removes this entry from its container; with no container the click is ignored.
	 */
	private class DeleteListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event)
		{
			if (m_listContainer != null) {
				m_listContainer.deleteItem(
						RoleAuthSourceControl.this);
			}
		}
	}

	/**
	 * Creates a new entry with the same id and generator list as this one and hands it to the
	 * container, with this entry as the second argument to addItem.
	 */
	private class AddListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent event)
		{

			try {
				RoleAuthSourceControl  authSourceControl =
						new RoleAuthSourceControl();

				authSourceControl.createUIComponents(
						m_factory,
						m_listContainer,
						m_roleGenConfigControl);

				// getData runs on the outer control, so the new entry starts with this entry's
				// current id and generator configs.
				authSourceControl.setData(getData());

				if (m_listContainer != null) {
					m_listContainer.addItem(
							authSourceControl,
							RoleAuthSourceControl.this);
				}
			}
			catch (Throwable t) {
			}
		}
	}

	/**
	 * Appends an empty generator row: a blank RoleGeneratorConfig is loaded into it, and the row
	 * is added to the nested list with null as the second argument.
	 */
	private class AddRoleGeneratorListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {

			try {
				RoleGeneratorControl roleGeneratorControl =
						new RoleGeneratorControl();

				roleGeneratorControl.createUIComponents(
						m_factory,
						m_listControl,
						RoleAuthSourceControl.this);

				RoleGeneratorConfig roleGeneratorConfig =
						new RoleGeneratorConfig();
				roleGeneratorControl.setData(roleGeneratorConfig);

				m_listControl.addItem(roleGeneratorControl, null);
			}
			catch (Throwable t) {
			}
		}
	}

	/**
	 * Looks the key up in the factory's resource bundle, so it only works once createUIComponents
	 * has set m_factory.
	 */
	private String getString(MsgKey0Arg key)
	{
		return LocalizationHelper.getString(m_factory.getResourceBundle(), key);
	}

	@Override
	public JComponent getUIComponent() {
		return m_panel;
	}

	/**
	 * Selects the preset whose stored id equals the config's id; if none matches, the raw id is
	 * set directly, which the editable combo box accepts. For example, an id equal to the second
	 * preset's value selects index 1, while an unmatched id appears as typed text. A null id
	 * matches no preset and leaves the selection null. The generator configs then go to the nested
	 * list.
	 */
	@Override
	public void setData(RoleAuthSourceConfig roleAuthSourceConfig) {
		int itemCount = m_authSourceName.getItemCount();
		int selectedItem = -1;
		for (int i = 0; i < itemCount; i++) {
			Value value = m_authSourceName.getItemAt(i);
			if (value.getValue().equals(roleAuthSourceConfig.getAuthSourceId())) {
				selectedItem = i;
				break;
			}
		}
		if (selectedItem == -1) {
			m_authSourceName.setSelectedItem(roleAuthSourceConfig.getAuthSourceId());
		}
		else {
			m_authSourceName.setSelectedIndex(selectedItem);
		}
		m_listControl.setData(roleAuthSourceConfig.getRoleGeneratorConfigs());
	}

	/**
	 * Returns the preset's stored id when a Value is selected, the typed text when a String is
	 * selected, and null when nothing is selected.
	 */
	public String getAuthSourceId() {
		Object value = m_authSourceName.getSelectedItem();
		return (value instanceof Value) ? ((Value)value).getValue() : (String) value;
	}

	/**
	 * Builds a new config on each call from the current selection and the nested list's configs.
	 */
	@Override
	public RoleAuthSourceConfig getData() {
		RoleAuthSourceConfig roleAuthSourceConfig =
				new RoleAuthSourceConfig();
		roleAuthSourceConfig.setAuthSourceId(getAuthSourceId());
		roleAuthSourceConfig.setRoleGeneratorConfigs(
				m_listControl.getData());

		return roleAuthSourceConfig;
	}

	/**
	 * Collects errors in this order: empty id, then duplicate generator types, then the
	 * generators' own errors; returns null rather than an empty list when there are none.
	 */
	@Override
	public List<RoleGenError> getErrors()
	{
		List<RoleGenError> errList = new ArrayList<RoleGenError>();

		String authSourceId = getAuthSourceId();
		if (authSourceId == null || authSourceId.trim().length() == 0) {
			errList.add(new RoleGenError(
					LdapConfigxRsrc.EMPTY_AUTH_SOURCE_ID.toString(),
		            null,
		            getString(LdapConfigxRsrc.AUTHENTICATION_SOURCE),
		            m_authSourceName));

			// A blank id is replaced by the localized EMPTY text so that duplicate-type messages
			// still name the source.
			authSourceId = getString(LdapConfigxRsrc.EMPTY);
		}
		// Make sure there are no duplicate role generator configurations.
		List<RoleGeneratorConfig> roleGenerators = m_listControl.getData();
		if (roleGenerators != null && roleGenerators.size() > 0) {
			Set<String> types = new HashSet<String>();
			List<RoleGeneratorControl> roleGeneratorControls =
					m_listControl.getControls();
			// i follows the position in roleGenerators so the row control at the same index
			// supplies the widget to focus.
			int i = 0;
			for (RoleGeneratorConfig roleGenerator : roleGenerators) {
				String type = roleGenerator.getType();

				// Blank types are skipped, and only the second and later occurrences of a type are
				// reported; for types A, B, A the third row gets one error with arguments A and
				// the source id.
				if (type != null && type.trim().length() > 0) {
					if (types.contains(type)) {
						errList.add(new RoleGenError(
								LdapConfigxRsrc.DUPLICATE_ROLE_GENERATOR.toString(),
					            new Object[] { type, authSourceId},
					            getString(LdapConfigxRsrc.ROLE_GENERATOR),
					            roleGeneratorControls.get(i).getGeneratorTypeWidget()));
					}
					else {
						types.add(type);
					}
				}
				++i;
			}
		}

		// Add the errors reported by the role generators.
		List<RoleGenError> errs = m_listControl.getErrors();
		if (errs != null && errs.size() > 0) {
			errList.addAll(errs);
		}

		return errList.size() > 0 ? errList : null;
	}
	
    /**
     * Pairs a stored id with its display name; equality and hashing use only the id.
     */
    private static class Value
    {
        private final String m_value;
        private final String m_displayName;

        public Value(
                final String value,
                final String displayName)
        {
            m_value = value;
            m_displayName = displayName;
        }

        public String getValue()
        {
            return m_value;
        }

        public String getDisplayName()
        {
            return m_displayName;
        }

        @Override
        public int hashCode()
        {
            return getValue().hashCode();
        }

        @Override
        public boolean equals(
                final Object obj)
        {
            if (obj == null) {
                return false;
            }
            if (this == obj) {
                return true;
            }
            if (obj instanceof Value) {
                return getValue().equals(((Value) obj).getValue());
            }
            // Anything that is not a Value is compared by its toString, so a Value equals a String
            // holding the same id.
            return getValue().equals(obj.toString());
        }

        /**
         * Returns the id, so code that treats combo items as text sees the stored value.
         */
        @Override
        public String toString()
        {
            return getValue();
        }
    }
}
