/*
 * Builds the Swing editor for one role generator: an editable combo box for the generator type,
 * insert and delete buttons, and a nested RoleMapControl that holds the role mappings.
 * createUIComponents must run first, because setData, getData and getErrors all read the combo box
 * and the map control it creates. setData and getData move values between these widgets and a
 * RoleGeneratorConfig. getErrors gathers this control's errors together with the map control's
 * errors. The insert button hands a new, pre-filled control to the ListContainer, and the delete
 * button hands it this control.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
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
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class RoleGeneratorControl implements UIAndDataComponent<RoleAuthSourceControl, RoleGeneratorConfig>
{
    /**
     * Root panel returned by getUIComponent; it stays null until createUIComponents runs.
     */
    private JPanel                  m_panel;

    /**
     * Holds Value items for the known types, but because it is editable the selected item can also
     * be a plain String typed by the user, which is why getData and getErrors check for both.
     */
    private JComboBox<Value>             m_generatorType;

    private GuiControlFactory       m_factory;
    
    /**
     * May be null, in which case the insert and delete buttons change no list.
     */
    private ListContainer           m_listContainer;
    private RoleMapControl          m_roleMapControl;
    /**
     * Owning auth source control, read only to name the auth source in the empty-type error.
     */
    private RoleAuthSourceControl   m_roleAuthSourceControl;

    /**
     * Returns the combo box itself rather than the panel that contains it.
     */
    public JComponent getGeneratorTypeWidget()
    {
        return m_generatorType;
    }

    /**
     * Stores the collaborators before building any widgets, because getString reads m_factory.
     * Lays out the title label and combo box in grid row 0, the insert button in row 1 and the
     * delete button in row 2, with that grid on the north side and the role map panel on the west
     * side.
     */
    @SuppressWarnings("unchecked")
    public void createUIComponents(
        GuiControlFactory factory, ListContainer listContainer, RoleAuthSourceControl roleAuthSourceControl)
    {
        m_factory = factory;
        m_listContainer = listContainer;
        m_roleAuthSourceControl = roleAuthSourceControl;

        // 1. Create main panel for this control.
        m_panel = new JPanel(new BorderLayout());
        m_panel.setOpaque(false);

        // 2. Create panel for role generator
        JPanel roleGeneratorPanel = new JPanel(new GridBagLayout());
        roleGeneratorPanel.setOpaque(false);
        // One constraints object is reused for every add, with only gridx and gridy changed;
        // GridBagLayout copies the constraints when a component is added, so later changes do not
        // move earlier components.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets.top = 2;
        gbc.insets.left = 2;
        gbc.insets.bottom = 2;
        gbc.insets.right = 2;

        // 3. Create role generator type widget
        // 3.1 Title Label
        JLabel roleGeneratorLabel = new JLabel(getString(LdapConfigxRsrc.ROLE_GENERATOR));
        roleGeneratorLabel.setToolTipText(getString(LdapConfigxRsrc.ROLE_GENERATOR_TOOLTIP));
        roleGeneratorLabel.setPreferredSize(m_factory.getLabelSize());
        roleGeneratorLabel.setForeground(m_factory.getLabelColor());
        roleGeneratorLabel.setFont(m_factory.getTitleFont());
        gbc.gridx = 0;
        gbc.gridy = 0;
        roleGeneratorPanel.add(roleGeneratorLabel, gbc);

        // 3.2 Role generator type drop down list
        gbc.gridx = 1;
        gbc.gridy = 0;
        m_generatorType = new JComboBox<Value>();
        // Being editable, the combo box accepts types that are not among the two items; setData
        // relies on this to show an unknown type as raw text.
        m_generatorType.setEditable(true);
        m_generatorType.setRenderer(new Renderer());
        m_generatorType.setFont(m_factory.getControlFont());
        m_generatorType.setPreferredSize(m_factory.getInputSize());
        // Each item pairs an internal key such as "ldapdn" with a localized display name; the
        // renderer shows the name, while equality and getData use the key.
        m_generatorType.addItem(new Value("ldapdn", getString(LdapConfigxRsrc.LDAP_DN_TYPE)));
        m_generatorType.addItem(new Value("accessreview", getString(LdapConfigxRsrc.ACCESS_REVIEW_TYPE)));
        m_generatorType.setOpaque(false);
        roleGeneratorPanel.add(m_generatorType, gbc);
        
        // 3.3 Create insert and delete buttons
        JButton insertButton = new JButton(getString(LdapConfigxRsrc.INSERT_ROLE_GENERATOR));
        insertButton.setMargin(new Insets(1, 1, 1, 1));
        insertButton.addActionListener(new AddListener());
        insertButton.setToolTipText(getString(LdapConfigxRsrc.INSERT_ROLE_GENERATOR_TOOLTIP));
        JPanel insertButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        insertButtonPanel.setOpaque(false);
        insertButtonPanel.add(insertButton);
        gbc.gridx = 0;
        gbc.gridy = 1;
        roleGeneratorPanel.add(insertButtonPanel, gbc);
        
        JButton deleteButton = new JButton(getString(LdapConfigxRsrc.DELETE_ROLE_GENERATOR));
        deleteButton.setMargin(new Insets(1, 1, 1, 1));
        deleteButton.addActionListener(new DeleteListener());
        deleteButton.setToolTipText(getString(LdapConfigxRsrc.DELETE_ROLE_GENERATOR_TOOLTIP));
        JPanel deleteButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        deleteButtonPanel.setOpaque(false);
        deleteButtonPanel.add(deleteButton);
        gbc.gridx = 0;
        gbc.gridy = 2;
        roleGeneratorPanel.add(deleteButtonPanel, gbc);
        
        m_panel.add(roleGeneratorPanel, BorderLayout.NORTH);
        
        // 4. Create Role mapping panel
        m_roleMapControl = new RoleMapControl();
        // This control is passed as the map control's parent, and no list container is given.
        m_roleMapControl.createUIComponents(m_factory, null, this);
        
        m_panel.add(m_roleMapControl.getUIComponent(), BorderLayout.WEST);
    }

    /**
     * A single opaque label is reused for every cell, so both colours must be set on each call;
     * opacity is what lets the background colour show.
     */
    private class Renderer extends JLabel
        implements ListCellRenderer<Value>
    {
        Renderer()
        {
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(
            JList<? extends Value> list, Value value, int index,
            boolean isSelected, boolean cellHasFocus)
        {
            if (isSelected)
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            
            setText(value.getDisplayName());
            
            return this;
        }
    }

    /**
     * Removes this whole generator, along with its role map, from the owning list.
     */
    private class DeleteListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            if (m_listContainer != null)
                m_listContainer.deleteItem(RoleGeneratorControl.this);
        }

    }

    /**
     * Creates a sibling control that shares this control's factory, list container and auth source
     * control, then asks the container to place it relative to this control.
     */
    private class AddListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            try
            {
                RoleGeneratorControl roleGeneratorControl = new RoleGeneratorControl();
                roleGeneratorControl.createUIComponents(
                    m_factory, RoleGeneratorControl.this.m_listContainer, m_roleAuthSourceControl);
                // getData builds a new config and a new map, so the new control starts with the
                // same type and mappings but does not share them with this one.
                roleGeneratorControl.setData(getData());
                
                if (m_listContainer != null)
                    m_listContainer.addItem(roleGeneratorControl, RoleGeneratorControl.this);
            }
            catch (Throwable t)
            {
            }
        }
    }
    
    /**
     * Resolves a message key against the factory's resource bundle, so it only works after
     * m_factory has been assigned.
     */
    private String getString(MsgKey0Arg key)
    {
        return LocalizationHelper.getString(m_factory.getResourceBundle(), key);
    }
    
    @Override
    public JComponent getUIComponent()
    {
        return m_panel;
    }

    /**
     * Scans the items for one whose key equals the config's type, and selects it by index so that
     * the selected item is a Value. For example, "accessreview" selects index 1, while an unknown
     * type such as "custom" matches nothing and is set as a raw String. A null type also matches
     * no item.
     */
    @Override
    public void setData(RoleGeneratorConfig roleGeneratorConfig)
    {
        // 1. Select type of the generator
        final int itemCount = m_generatorType.getItemCount();
        int selectedItem = -1;
        Value value;
        for (int i = 0; i < itemCount; i++)
        {
            value = m_generatorType.getItemAt(i);
            if (value.getValue().equals(roleGeneratorConfig.getType()))
            {
                selectedItem = i;
                break;
            }
        }
        if (selectedItem == -1)
            m_generatorType.setSelectedItem(roleGeneratorConfig.getType());
        else
            m_generatorType.setSelectedIndex(selectedItem);
        
        // 2. Load up mapping of roles
        m_roleMapControl.setData(roleGeneratorConfig.getRoleMap());
    }

    /**
     * Returns the key, not the display name: a Value yields its key, and typed text is stored
     * unchanged. The role map is null when the map table has no rows.
     */
    @Override
    public RoleGeneratorConfig getData()
    {
        RoleGeneratorConfig roleGeneratorConfig = new RoleGeneratorConfig();
        
        Object value = m_generatorType.getSelectedItem();
        if (value instanceof Value)
            roleGeneratorConfig.setType(((Value)value).getValue());
        else
            roleGeneratorConfig.setType((String)value);
        
        roleGeneratorConfig.setRoleMap(m_roleMapControl.getData());
        
        return roleGeneratorConfig;
    }

    @Override
    public List<RoleGenError> getErrors()
    {
        // Returns null rather than an empty list when nothing is wrong, so callers must check for
        // null.
        List<RoleGenError> errList = new ArrayList<RoleGenError>();

        String genType;
        Object value = m_generatorType.getSelectedItem();
        
        if (value instanceof Value)
            genType = ((Value)value).getValue();
        else
            genType = (String)value;
        
        // An empty generator type is reported as an error.
        if (genType == null || genType.trim().length() == 0)
        {
            // The auth source id becomes the message argument, and a blank id is replaced by the
            // localized EMPTY text so the message still reads correctly.
            String authSourceId = m_roleAuthSourceControl.getAuthSourceId();
            if (authSourceId == null || authSourceId.length() == 0)
                authSourceId = getString(LdapConfigxRsrc.EMPTY);
            errList.add(new RoleGenError(
                LdapConfigxRsrc.EMPTY_ROLE_GENERATOR_TYPE.toString(), new Object[]{ authSourceId },
                getString(LdapConfigxRsrc.ROLE_GENERATOR), m_generatorType));
        }
        
        // Do data validation for role mapping list
        List<RoleGenError> errs = m_roleMapControl.getErrors();
        if (errs != null && errs.size() > 0)
        {
            errList.addAll(errs);
        }
        
        return errList.size() > 0 ? errList : null;
    }
    
    /**
     * Equality and hash code both use only the key. equals also accepts a non-Value by comparing
     * the key with that object's toString, so a Value equals a String of its key. toString returns
     * the key, so any text taken from toString shows the key rather than the display name.
     */
    private static class Value
    {
        private final String            m_value;
        private final String            m_displayName;

        public Value(String value, String displayName)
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
        public boolean equals(Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            if (this == obj)
            {
                return true;
            }
            if (obj instanceof Value)
            {
                return getValue().equals(((Value)obj).getValue());
            }
            else
            {
                return getValue().equals(obj.toString());
            }
        }
        
        @Override
        public String toString()
        {
            return getValue();
        }
    }
}
