/*
 * Edits a two-column table that maps a mapped role to a report role. The table's model wraps
 * m_rowData by reference, so row additions and removals act on that list and then refresh or
 * notify the table. setData fills the rows from a map, getData reads back trimmed non-blank pairs,
 * and getErrors reports blank cells and duplicate mapped roles together with their row and column.
 * Plain left clicks toggle m_selectedRow, which controls the delete button. getErrors and the
 * button actions need createUIComponents to have run, while setData and getData check whether the
 * table exists.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class RoleMapControl implements UIAndDataComponent<RoleGeneratorControl, Map<String, String>>
{
    private JPanel                          m_panel;

    private JTable                          m_mappedRoleTable;
    /**
     * Created with the object; the table is only placed into its viewport in createUIComponents.
     */
    private final JScrollPane               m_scrollPane = new JScrollPane();
    /**
     * Row storage shared with MappedRoleTableModel; each inner list holds exactly two Strings, the
     * mapped role and then the report role.
     */
    private final List<List<Object>>        m_rowData = new ArrayList<List<Object>>();
    private GuiControlFactory               m_factory;

    /**
     * Index of the row the user last toggled on, or -1 for none. Only mouse clicks set it, while
     * setData and the delete action reset it.
     */
    private int m_selectedRow = -1;
    private JButton                         m_deleteButton;

    public JComponent getUIComponent()
    { 
        return m_panel;
    }

    /**
     * Returns null before the table is built or when it has no rows, but returns an empty map when
     * every row has a blank cell. Both values are trimmed, and rows with a blank side are skipped.
     * When a mapped role repeats, the later row wins: rows (" a ", "x") and ("a", "y") give {a=y}.
     */
    @Override
    public Map<String, String> getData()
    {
        if (m_mappedRoleTable == null || m_mappedRoleTable.getRowCount() == 0)
            return null;
        
        Map<String, String> roleMap = new HashMap<String, String>();
        String mappedRole, rptRole;
        int rowCount = m_mappedRoleTable.getRowCount();
        for (int row = 0; row < rowCount; row++)
        {
            mappedRole = (String) m_mappedRoleTable.getValueAt(row, 0);
            rptRole = (String) m_mappedRoleTable.getValueAt(row, 1);

            if (mappedRole == null || mappedRole.trim().length() <= 0)
                continue;
            
            if (rptRole == null || rptRole.trim().length() <= 0)
                continue;

            roleMap.put(mappedRole.trim(), rptRole.trim());
        }
    
        return roleMap;
    }

    /**
     * One row can add up to two errors, one for each blank cell, and a duplicate check runs only
     * when both cells are filled. The first occurrence of a mapped role is kept, and any later row
     * is flagged at column 0. For example, rows (a,x), (a,y), ("",z) give a duplicate error at row
     * 1, column 0 and an empty-mapped-role error at row 2, column 0 with the argument z.
     */
    @Override
    public List<RoleGenError> getErrors()
    {
        List<RoleGenError> errList = new ArrayList<RoleGenError>();

        Map<String, String> roleMap = new HashMap<String, String>();
        String mappedRole, rptRole;
        int rowCount = m_mappedRoleTable.getRowCount();
        for (int row = 0; row < rowCount; row++)
        {
            mappedRole = (String) m_mappedRoleTable.getValueAt(row, 0);
            rptRole = (String) m_mappedRoleTable.getValueAt(row, 1);

            if (mappedRole == null || mappedRole.trim().length() == 0)
            {
                RoleGenError err = new RoleGenError(
                    LdapConfigxRsrc.EMPTY_MAPPED_ROLE.toString(),
                    new Object[]{ (rptRole == null || rptRole.length() == 0) ? getString(LdapConfigxRsrc.EMPTY) : rptRole },
                    getString(LdapConfigxRsrc.MAPPED_ROLE), m_mappedRoleTable);
                err.setErrRowColumn(row, 0);
                errList.add(err);
            }

            if (rptRole == null || rptRole.trim().length() == 0)
            {
                RoleGenError err = new RoleGenError(
                    LdapConfigxRsrc.EMPTY_RPT_ROLE.toString(),
                    new Object[]{ (mappedRole == null || mappedRole.length() == 0) ? getString(LdapConfigxRsrc.EMPTY) : mappedRole },
                    getString(LdapConfigxRsrc.RPT_ROLE), m_mappedRoleTable);
                err.setErrRowColumn(row, 1);
                errList.add(err);
            }
            
            if (mappedRole != null && mappedRole.trim().length() > 0
                && rptRole != null && rptRole.trim().length() > 0)
            {
                // Here roleMap only records mapped roles already seen, and its values are never
                // blank, so a non-null lookup means a duplicate.
                if (roleMap.get(mappedRole.trim()) != null)
                {
                    RoleGenError err = new RoleGenError(
                        LdapConfigxRsrc.DUPLICATE_MAPPED_ROLE.toString(),
                        new Object[]{ mappedRole.trim() },
                        getString(LdapConfigxRsrc.MAPPED_ROLE), m_mappedRoleTable);
                    err.setErrRowColumn(row, 0);
                    errList.add(err);
                }
                else
                {
                    roleMap.put(mappedRole.trim(), rptRole.trim());
                }
            }
        }
    
        return errList.size() > 0 ? errList : null;
    }

    /**
     * Only appends to the backing list, so the caller must refresh the table afterwards. The row
     * is a mutable ArrayList because setValueAt replaces its elements.
     */
    private void addMapping(String mappedRole, String rptRole)
    {
        List<Object> rowData = new ArrayList<Object>(2);
        rowData.add(mappedRole);
        rowData.add(rptRole);
        
        m_rowData.add(rowData);
    }

    /**
     * Rows follow the iteration order of the map's entry set. The selection reset is skipped when
     * the table has not been built yet, so this can be called before createUIComponents.
     */
    @Override
    public void setData(Map<String, String> data)
    {
        m_rowData.clear();
        
        if (data != null && data.size() > 0)
        {
            Set<Entry<String, String>> entrySet = data.entrySet();
            for (Entry<String, String> entry : entrySet)
            {
                addMapping(entry.getKey(), entry.getValue());
            }
        }
        
        m_selectedRow = -1;
        if (m_mappedRoleTable != null)
        {
            m_mappedRoleTable.clearSelection();
            m_deleteButton.setEnabled(false);
            m_mappedRoleTable.revalidate();
        }
    }

    /**
     * Builds the titled panel, the table inside a scroll pane, and the add and delete buttons. The
     * delete button starts disabled because no row is tracked yet.
     */
    @SuppressWarnings("serial")
    @Override
    public void createUIComponents(
        GuiControlFactory factory, ListContainer listContainer, final RoleGeneratorControl roleGeneratorControl)
    {
        m_factory = factory;
        m_panel = new JPanel(new BorderLayout());
        
        // Create border
        TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(), getString(LdapConfigxRsrc.ROLE_MAP));
        border.setTitleColor(factory.getTitleColor());
        border.setTitleFont(factory.getTitleFont());
        m_panel.setBorder(border);
        m_panel.setOpaque(false);
        
        // Create map panel
        JPanel mapPanel = new JPanel(new GridBagLayout());

        // Create table
        List<String> columnNames = new ArrayList<String>();
        columnNames.add(getString(LdapConfigxRsrc.MAPPED_ROLE));
        columnNames.add(getString(LdapConfigxRsrc.RPT_ROLE));
        // The model receives m_rowData itself, so edits made in the table write into it, and list
        // changes appear in the table.
        m_mappedRoleTable = new JTable(new MappedRoleTableModel(m_rowData, columnNames));
        TableColumn mappedRoleColumn = m_mappedRoleTable.getColumnModel().getColumn(0);
        mappedRoleColumn.setCellRenderer(new TextCellRenderer(SwingConstants.LEFT));
        TableColumn reportRoleColumn = m_mappedRoleTable.getColumnModel().getColumn(1);
        reportRoleColumn.setCellRenderer(new TextCellRenderer(SwingConstants.CENTER));
        // Single selection means one tracked index, m_selectedRow, is enough.
        m_mappedRoleTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        m_mappedRoleTable.setIntercellSpacing(new Dimension(0, 1));
        m_mappedRoleTable.setShowVerticalLines(false);
        m_mappedRoleTable.getTableHeader().setReorderingAllowed(false);
        m_mappedRoleTable.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // Acts only on a plain left click with no modifier keys. Clicking the tracked row
                // again turns it off: click row 2 and m_selectedRow becomes 2 with delete enabled,
                // then click row 2 again and it becomes -1, the selection is cleared and delete is
                // disabled.
                if (e.getModifiers() == InputEvent.BUTTON1_MASK)
                {
                    int row = m_mappedRoleTable.getSelectedRow();
                    m_selectedRow = (row == m_selectedRow) ? -1 : row;
                    m_deleteButton.setEnabled(m_selectedRow != -1);
                    if (m_selectedRow == -1)
                    {
                        m_mappedRoleTable.clearSelection();
                    }
                }
            }
            
            @Override
            public void mousePressed(MouseEvent e)
            {
            }

            @Override
            public void mouseReleased(MouseEvent e)
            {
            }

            @Override
            public void mouseEntered(MouseEvent e)
            {
            }

            @Override
            public void mouseExited(MouseEvent e)
            {
            }
        });
        m_scrollPane.getViewport().add(m_mappedRoleTable, null);
        
        // Set some kind of size.
        m_scrollPane.setOpaque(false);
        // The viewport is as wide as a label plus an input field, and 80 pixels high.
        int width = m_factory.getInputSize().width;
        width += m_factory.getLabelSize().width;
        m_scrollPane.getViewport().setPreferredSize(new Dimension(width, 80));
        m_scrollPane.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        
        // Add buttons
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        buttonPanel.setOpaque(false);
        JButton addButton = new JButton(getString(LdapConfigxRsrc.ADD));
        addButton.setMargin(new Insets(1,1,1,1));
        addButton.addActionListener(new AddAction());
        buttonPanel.add(addButton,  null);
        m_deleteButton = new JButton(getString(LdapConfigxRsrc.DELETE));
        m_deleteButton.setEnabled(false);
        m_deleteButton.setMargin(new Insets(1,1,1,1));
        m_deleteButton.addActionListener(new DeleteAction());
        buttonPanel.add(m_deleteButton, null);
        
        // Add components to map role panel
        mapPanel.setOpaque(false);
        mapPanel.add(m_scrollPane,
            new GridBagConstraints(0, 2, 3, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 5, 5), 0, 0));

        mapPanel.add(buttonPanel,
            new GridBagConstraints(0, 3, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 5, 5), 0, 0));
        
        m_panel.add(mapPanel, BorderLayout.WEST);
    }

    /**
     * Appends a copy of the selected row, or of the last row when none is tracked, to the end of
     * the table. An empty table gets a row of two empty strings. For example, with rows (a,x) and
     * (b,y) and nothing selected, (b,y) is appended.
     */
    private class AddAction implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            String mappedRole = "";
            String rptRole = "";
            
            // The table's current selection replaces the tracked index only when a row is already
            // tracked, because keyboard selection changes do not update m_selectedRow.
            if (m_selectedRow != -1 && m_mappedRoleTable.getSelectedRow() != -1)
                m_selectedRow = m_mappedRoleTable.getSelectedRow();
            int row = m_selectedRow != -1 ? m_selectedRow : m_mappedRoleTable.getRowCount() - 1;
            if (row >= 0)
            {
                mappedRole = (String) m_mappedRoleTable.getValueAt(row, 0);
                rptRole = (String) m_mappedRoleTable.getValueAt(row, 1);
            }
            
            addMapping(mappedRole, rptRole);
            m_mappedRoleTable.revalidate();
        }
    }
    
    /**
     * Ends any open edit and removes the selected row, then resets the selection state and the
     * delete button together.
     */
    private class DeleteAction implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            if (m_selectedRow != -1)
            {
                // Prefers the table's live selection over the tracked index, since only mouse
                // clicks keep m_selectedRow current.
                if (m_mappedRoleTable.getSelectedRow() != -1)
                    m_selectedRow = m_mappedRoleTable.getSelectedRow();
                // Ends any active edit before removing the row: stopCellEditing commits the value
                // through setValueAt, and the edit is cancelled if it refuses. This keeps the
                // editor from staying open on a row that is being removed.
                if (m_mappedRoleTable.isEditing() && !m_mappedRoleTable.getCellEditor().stopCellEditing())
                    m_mappedRoleTable.getCellEditor().cancelCellEditing();
                m_rowData.remove(m_selectedRow);
                ((AbstractTableModel) m_mappedRoleTable.getModel()).fireTableRowsDeleted(m_selectedRow, m_selectedRow);
                m_selectedRow = -1;
                m_mappedRoleTable.clearSelection();
                m_deleteButton.setEnabled(false);
                m_mappedRoleTable.revalidate();
            }
        }
    }
    
    private String getString(MsgKey0Arg key)
    {
        return LocalizationHelper.getString(m_factory.getResourceBundle(), key);
    }

    @SuppressWarnings("serial")
    private static class MappedRoleTableModel extends AbstractTableModel
    {
        private final List<String>          m_columnNames;
        private final List<List<Object>>    m_rowData;
        
        public MappedRoleTableModel(List<List<Object>> rowData, List<String> columnNames)
        {
            m_columnNames = columnNames;
            m_rowData = rowData;
        }
        
        @Override
        public int getColumnCount()
        {
            return m_columnNames.size();
        }

        @Override
        public int getRowCount()
        {
            return m_rowData.size();
        }
    
        @Override
        public String getColumnName(int col)
        {
            return m_columnNames.get(col);
        }
    
        @Override
        public Object getValueAt(int row, int col)
        {
            List<Object> oneRow = m_rowData.get(row);
            return oneRow.get(col);
        }
    
        @Override
        public Class<?> getColumnClass(int c)
        {
            return String.class;
        }
    
        @Override
        public boolean isCellEditable(int row, int col)
        {
            return true;
        }
    
        @Override
        public void setValueAt(Object value, int row, int col)
        {
            List<Object> oneRow = m_rowData.get(row);
            // Edited values are cast to String and trimmed before they are stored, so "  admin "
            // is saved as "admin".
            value = ((String)value).trim();
            oneRow.set(col, value);
            
            fireTableCellUpdated(row, col);
        }
        
    }

    @SuppressWarnings("serial")
    private static class TextCellRenderer extends DefaultTableCellRenderer
    {
        private final int m_alignment;
    
        public TextCellRenderer(int alignment)
        {
            m_alignment = alignment;
        }

        @Override
        public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row, int col)
        {
            if (isSelected)
            {
                super.setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            }
            else
            {
                super.setForeground(table.getForeground());
                super.setBackground(table.getBackground());
            }
            super.setHorizontalAlignment(m_alignment);
            // A null border removes the focus outline, and setValue shows an empty text for a null
            // value.
            super.setBorder(null);
            super.setValue(value);
            return this;
        }
    }
}
