/*
 * Edits a list of servers as a table inside a titled panel, and converts that list to and from a
 * JSON string through NaafServersDefinition. Each table row is a five-element list in m_servers.
 * The table model reads and writes these lists in place, so the outer class and the model share
 * the same data. setValue fills the rows from JSON and, on its first call, subscribes to a page
 * value that shows or hides the three tuning columns. getValue turns every row that has a host
 * back into JSON, while the Add and Delete buttons edit m_servers directly.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.NaafServersDefinition;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

class NaafServersControl extends GuiControlImpl<JPanel, NaafServersDefinition> {

	/**
	 * Model column indexes. They are also the positions of the values inside each row list of
	 * m_servers, so both uses must stay in step.
	 */
	private static final int COL_HOST = 0;
	private static final int COL_PORT = 1;
	private static final int COL_CONNECT_TIMEOUT = 2;
	private static final int COL_READ_TIMEOUT = 3;
	private static final int COL_LOAD = 4;
	
	private final UiPage<GuiControl> m_page;
	private final JPanel m_serversPanel;
	private final JTable m_serversTable;
	private final JScrollPane m_scrollPane = new JScrollPane();
	/**
	 * Rows of exactly five values in COL_ order: the host as a String, then four Integers. The
	 * same list object is handed to ServerTableModel.
	 */
	private final List<List<Object>> m_servers = new ArrayList<List<Object>>();
	private final JButton m_addButton;
	private final JButton m_deleteButton;
	private final String m_serverHint;
	/**
	 * Holds the tuning columns after they are removed from the view, in removal order. A non-empty
	 * list means they are currently hidden.
	 */
	private final List<TableColumn> m_hiddenColumns = new ArrayList<TableColumn>();
	/**
	 * Row the user toggled on with a plain left click, or -1 for none. The Delete action only runs
	 * when this is not -1.
	 */
	private int m_selectedRow = -1;
	/**
	 * Stays null until the first setValue, so the page handler is registered only once.
	 */
	private UiControl.ValueChangedHandler m_tuningListener = null;

	NaafServersControl(final NaafServersDefinition attr,
					   final GuiControlFactory factory,
					   final UiPage<GuiControl> page)
	{
		super(attr, new JPanel(new BorderLayout()), factory);
		m_page = page;
		getComponent().setBorder(BorderFactory.createTitledBorder(getString(LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_SERVERS)));
		getComponent().setOpaque(false);
		m_serversPanel = new JPanel(new GridBagLayout());
		m_serverHint = getString(LdapConfigxRsrc.NAAF_SERVER_HINT);
		TableColumn col;
		// Tune up the server table
		List<String> columnNames = new ArrayList<String>();
		columnNames.add(getString(LdapConfigxRsrc.NAAF_SERVER_HOST_HEADER));		
		columnNames.add(getString(LdapConfigxRsrc.NAAF_SERVER_PORT_HEADER));
		columnNames.add(getString(LdapConfigxRsrc.NAAF_SERVER_CONNECT_TIMEOUT_HEADER));
		columnNames.add(getString(LdapConfigxRsrc.NAAF_SERVER_READ_TIMEOUT_HEADER));
		columnNames.add(getString(LdapConfigxRsrc.NAAF_SERVER_LOAD_HEADER));
		// The model wraps m_servers directly, so row changes made here appear in the table once
		// the table is repainted or notified.
		m_serversTable = new JTable(new ServerTableModel(columnNames, m_servers));
		m_serversTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        col = m_serversTable.getColumnModel().getColumn(COL_HOST);
        col.setCellRenderer(new ServerCellRenderer(SwingConstants.LEFT));        
		col = m_serversTable.getColumnModel().getColumn(COL_PORT);
        col.setCellRenderer(new IntCellRenderer(SwingConstants.CENTER, NaafServersDefinition.DEFAULT_HTTPS_PORT));
        col.setCellEditor(new IntCellEditor(NaafServersDefinition.DEFAULT_HTTPS_PORT));
		col = m_serversTable.getColumnModel().getColumn(COL_CONNECT_TIMEOUT);
        col.setCellRenderer(new IntCellRenderer(SwingConstants.CENTER, NaafServersDefinition.DEFAULT_CONNECT_TIMEOUT));
        col.setCellEditor(new IntCellEditor(NaafServersDefinition.DEFAULT_CONNECT_TIMEOUT));
		col = m_serversTable.getColumnModel().getColumn(COL_READ_TIMEOUT);
        col.setCellRenderer(new IntCellRenderer(SwingConstants.CENTER, NaafServersDefinition.DEFAULT_READ_TIMEOUT));
        col.setCellEditor(new IntCellEditor(NaafServersDefinition.DEFAULT_READ_TIMEOUT));
		col = m_serversTable.getColumnModel().getColumn(COL_LOAD);
        col.setCellRenderer(new LoadCellRenderer(SwingConstants.CENTER));
        // Load cells accept 0 to 100, and out-of-range text falls back to 0. The load renderer
        // shows 0 as the equal-share label.
        col.setCellEditor(new IntCellEditor(0, 0, 100));
		m_serversTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_serversTable.setIntercellSpacing(new Dimension(0, 1));
		m_serversTable.setShowVerticalLines(false);
		m_serversTable.getTableHeader().setReorderingAllowed(false);
		m_serversTable.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(final MouseEvent e)
			{
				// The exact equality means only a left click with no modifier keys held toggles
				// the selection.
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					int row = m_serversTable.getSelectedRow();
					// Clicking row 2 selects it. Clicking row 2 again resets the selection to -1,
					// clears the table selection and disables Delete.
					m_selectedRow = (row == m_selectedRow) ? -1 : row;
					m_deleteButton.setEnabled(m_selectedRow != -1);
					if (m_selectedRow == -1) {
						m_serversTable.clearSelection();
					}
				}
			}
		});
		m_scrollPane.getViewport().add(m_serversTable, null);
		m_scrollPane.setOpaque(false);
		// The viewport is the factory UI width minus 45 pixels wide and 80 pixels high;
		// resizeColumns later sizes the host column from it.
		final int width = factory.getUiSize().width - 45;
		m_scrollPane.getViewport().setPreferredSize(new Dimension(width, 80));
		m_scrollPane.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		// Configure the server table buttons
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
		buttonPanel.setOpaque(false);
		m_addButton = new JButton(getString(LdapConfigxRsrc.ADD));
		m_addButton.setMargin(new Insets(1, 1, 1, 1));
		m_addButton.addActionListener(new AddServerListener());
		buttonPanel.add(m_addButton, null);
		m_deleteButton = new JButton(getString(LdapConfigxRsrc.DELETE));
		m_deleteButton.setEnabled(false);
		m_deleteButton.setMargin(new Insets(1, 1, 1, 1));
		m_deleteButton.addActionListener(new DeleteServerListener());
		buttonPanel.add(m_deleteButton, null);
		// Pack everything
		m_serversPanel.setOpaque(false);
		m_serversPanel.add(m_scrollPane, new GridBagConstraints(0, 2, 0, 1, 0.0, 0.0,
																GridBagConstraints.WEST,
																GridBagConstraints.HORIZONTAL,
																new Insets(0, 0, 5, 5),
																0, 0));
		m_serversPanel.add(buttonPanel,  new GridBagConstraints(0, 3, 4, 1, 0.0, 0.0,
																GridBagConstraints.WEST,
																GridBagConstraints.HORIZONTAL,
																new Insets(0, 0, 5, 5),
																0, 0));
		getComponent().add(m_serversPanel, BorderLayout.WEST);
		// The tuning columns start hidden and reappear only when the page reports the show-tuning
		// value as true.
		hideTuningColumns();
	}
	
	protected UiPage<GuiControl> getPage()
	{
		return m_page;
	}
	
	@Override
	public Point attach(final JComponent parent,
						final Point position)
	{
		// Places the panel across the remaining grid columns, adds a filler after it, and returns
		// a position one row lower for the next control.
		Point location = new Point(position);
		GridBagConstraints c = newConstraints(location);
		c.gridwidth = GridBagConstraints.REMAINDER;
		parent.add(getComponent(), c);
		++location.x;
		location = attachFiller(parent, location);
		++location.y;
		return location;
	}

	@Override
	protected String getValue()
	{
		Collection<ServerTableBean> beans = new ArrayList<ServerTableBean>();
		for (List<? extends Object> row : m_servers) {
			// Rows without a host, such as the blank row made by appendNewRow, are left out of the
			// JSON.
			if ((row.get(COL_HOST) != null) && !row.get(COL_HOST).toString().isEmpty()) {
				beans.add(new ServerTableBean(row));
			}
		}
		return NaafServersDefinition.toJson(beans);
	}

	@Override
	protected void setValue(final String value)
	{
		// Register for changes of the tuning columns visibility
		if (m_tuningListener == null) {
			m_tuningListener = new TuningChangeListener();
			getPage().addValueChangedHandler("com.raltarex.idm.osp.edit.naaf.show-tuning", m_tuningListener);
		}
		// Update the table
		m_servers.clear();
		// Every parsed server becomes a table row, with the default port stored as 0 by toRow.
		Collection<NaafServersDefinition.ServerBean> servers = NaafServersDefinition.fromJson(value);
		for (NaafServersDefinition.ServerBean server : servers) {
			m_servers.add(new ServerTableBean(server).toRow());
		}
		// An empty list still shows one blank row to type into. appendNewRow also disables Add
		// until that row has a host.
		if (m_servers.isEmpty()) {
			appendNewRow();
		} else {
			updateAddButtonState();
		}
		// The old selection index may point past the new rows, so it is dropped and Delete is
		// disabled.
		m_selectedRow = -1;
		m_deleteButton.setEnabled(false);
		((AbstractTableModel)m_serversTable.getModel()).fireTableDataChanged();
	}

	@Override
	protected JLabel createLabel(final NaafServersDefinition attr) {
		// Returning null means no separate label; the titled border set in the constructor names
		// the control.
		return null;
	}

	@Override
	protected void enableChangeReporting() {
		// do nothing
	}

	protected String getString(final MsgKey0Arg key)
	{
		return LocalizationHelper.getString(getFactory().getResourceBundle(), key);
	}

	protected void appendNewRow()
	{
		List<Object> newRow = new ArrayList<Object>();
		newRow.add("");
		// If all ports are equal augment this row with that shared value 
		int port = -1;
		for (List<? extends Object> row : m_servers) {
			if (port == -1) {
				port = (Integer)row.get(COL_PORT);
				continue;
			}
			if (port != (Integer)row.get(COL_PORT)) {
				port = -1;
				break;
			}
		}
		newRow.add(port);
		// Zero timeouts and a zero load also render as defaults until the user edits them.
		newRow.add(0);
		newRow.add(0);
		newRow.add(0);
		m_servers.add(newRow);
		// This keeps at most one empty row at a time; updateAddButtonState enables Add again once
		// its host is filled in.
		m_addButton.setEnabled(false);
	}

	protected void updateAddButtonState()
	{
		// Add is enabled only when every row has a non-empty host. With no rows at all, it stays
		// enabled.
		boolean enable = true;
		for (List<Object> row: m_servers) {
			if ((row.get(COL_HOST) == null) || row.get(COL_HOST).toString().isEmpty()) {
				enable = false;
				break;
			}
		}
		m_addButton.setEnabled(enable);
	}

	protected void hideTuningColumns()
	{
		if (m_hiddenColumns.isEmpty()) {
			// Columns are removed from the highest index down, so the indexes still to be looked
			// up keep pointing at the same columns.
			TableColumn col = m_serversTable.getColumnModel().getColumn(COL_LOAD);
			m_hiddenColumns.add(col);
			m_serversTable.removeColumn(col);
			col = m_serversTable.getColumnModel().getColumn(COL_READ_TIMEOUT);
			m_hiddenColumns.add(col);
			m_serversTable.removeColumn(col);
			col = m_serversTable.getColumnModel().getColumn(COL_CONNECT_TIMEOUT);
			m_hiddenColumns.add(col);
			m_serversTable.removeColumn(col);
			resizeColumns();
		}
	}

	protected void showTuningColumns()
	{
		if (!m_hiddenColumns.isEmpty()) {
			// Walking the list backwards re-adds the connect timeout, then the read timeout, then
			// the load column, which restores their original order after host and port.
			ListIterator<TableColumn> colIt = m_hiddenColumns.listIterator(m_hiddenColumns.size());
			while (colIt.hasPrevious()) {
				m_serversTable.addColumn(colIt.previous());
			}
			m_hiddenColumns.clear();
			resizeColumns();
		}
	}

	protected void resizeColumns()
	{
		// With an available width of 500, the host column gets 400 while the tuning columns are
		// hidden and 300 while they are shown.
		int available = m_scrollPane.getPreferredSize().width;
		boolean hidden = !m_hiddenColumns.isEmpty();
		TableColumn col;

		col = m_serversTable.getColumnModel().getColumn(COL_HOST);
		if (hidden) col.setPreferredWidth(available * 80/100);
		else col.setPreferredWidth(available * 60/100);
	}

	private class TuningChangeListener implements UiControl.ValueChangedHandler
	{
		TuningChangeListener()
		{
			super();
		}

		@Override
		public void valueChanged(final String newValue, final String key) {
			// Any value other than "true" (case ignored), including null, hides the columns.
			if (Boolean.parseBoolean(newValue)) {
				showTuningColumns();
			} else {
				hideTuningColumns();
			}
		}
	}

	private class AddServerListener implements ActionListener
	{
		AddServerListener()
		{
			super();
		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			// The new row is added straight to the shared list; revalidate asks Swing to lay the
			// table out again with the extra row.
			appendNewRow();
			m_serversTable.revalidate();
		}
	}

	private class DeleteServerListener implements ActionListener
	{
		DeleteServerListener()
		{
			super();
		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			if (m_selectedRow != -1) {
				// The current table selection wins over the remembered row, in case the selection
				// moved without the click handler updating m_selectedRow.
				if (m_serversTable.getSelectedRow() != -1)
					m_selectedRow = m_serversTable.getSelectedRow();
				// A pending edit is committed, or dropped if it cannot be committed, while its row
				// index still refers to the row being edited, before the rows shift.
				if (m_serversTable.isEditing() && !m_serversTable.getCellEditor().stopCellEditing())
					m_serversTable.getCellEditor().cancelCellEditing();
				// Removing a row shifts every later row up by one.
				m_servers.remove(m_selectedRow);
				m_selectedRow = -1;
				m_serversTable.clearSelection();
				m_deleteButton.setEnabled(false);
				m_serversTable.revalidate();
				// Deleting the only blank row enables Add again.
				updateAddButtonState();
			}
		}
	}

	private class ServerTableModel extends AbstractTableModel
	{
		private final List<? extends String> m_columnNames;
		private final List<List<Object>> m_values;

		ServerTableModel(final List<? extends String> columnNames,
						 final List<List<Object>> values)
		{
			m_columnNames = columnNames;
			m_values = values;
		}

		@Override
		public int getRowCount() {
			return m_values.size();
		}

		@Override
		public int getColumnCount() {
			return m_columnNames.size();
		}

		@Override
		public Object getValueAt(final int rowIndex, final int columnIndex) {
			return m_values.get(rowIndex).get(columnIndex);
		}

		@Override
		public String getColumnName(final int column) {
			return m_columnNames.get(column);
		}

		@Override
		public Class<?> getColumnClass(final int columnIndex)
		{
			// The host column holds Strings and the other four hold Integers, so JTable chooses
			// matching default handling.
			switch (columnIndex) {
				case COL_HOST:
					return String.class;
				default:
					return Integer.class; 
			}
		}

		@Override
		public boolean isCellEditable(final int rowIndex, final int columnIndex)
		{
			return true;
		}

		@Override
		public void setValueAt(final Object value,
							   final int rowIndex,
							   final int columnIndex)
		{
			List<Object> rowData = m_values.get(rowIndex);
			switch (columnIndex) {
				case COL_HOST:
					// Trimming turns a host of only spaces into an empty string, which is then
					// treated as missing by getValue and updateAddButtonState.
					rowData.set(columnIndex, value.toString().trim());
					break;
				default:
					rowData.set(columnIndex, value);
					break;
			}
			// The table is notified first; the Add state is then recomputed, so typing a host into
			// the blank row enables Add.
			fireTableCellUpdated(rowIndex, columnIndex);
			updateAddButtonState();
		}
	}

	private class ServerCellRenderer extends DefaultTableCellRenderer
	{
		private final int m_alignment;

		public ServerCellRenderer(final int alignment) {
			m_alignment = alignment;
		}

		@Override
		public Component getTableCellRendererComponent(final JTable table,
													   Object value,
													   final boolean isSelected,
													   final boolean hasFocus,
													   final int row,
													   final int col)
		{
			// An empty host is replaced by the hint text, which is then drawn in the factory hint
			// color.
			if ((value == null) || value.toString().isEmpty()) {
				value = m_serverHint;
			}
			if (isSelected) {
				// The identity check works because value was replaced by the m_serverHint instance
				// itself. A typed host equal to the hint text is still drawn in normal colors.
				if (value == m_serverHint) {
					setForeground(getFactory().getHintColor());
				} else {
					setForeground(table.getSelectionForeground());
				}
				setBackground(table.getSelectionBackground());
			} else {
				if (value == m_serverHint) {
					setForeground(getFactory().getHintColor());
				} else {
					setForeground(table.getForeground());
				}
				setBackground(table.getBackground());
			}
			this.setHorizontalAlignment(m_alignment);
			// The 10-pixel left inset indents the host text.
			setBorder(new EmptyBorder(0, 10, 0, 0));
			setFont(getFactory().getControlFont());
			setValue(value);
			return this;
		}
	}

	private abstract class CellRenderer extends DefaultTableCellRenderer
	{
		private final int m_alignment;

		protected CellRenderer(final int alignment) {
			m_alignment = alignment;
		}

		/**
		 * Subclasses decide which stored values count as defaults and what text to show. The
		 * shared method draws defaults in the hint color whether or not the row is selected.
		 */
		abstract protected boolean isDefault(final Object value); 

		abstract protected Object getRenderValue(final Object value);

		@Override
		public Component getTableCellRendererComponent(final JTable table,
													   Object value,
													   final boolean isSelected, 
													   final boolean hasFocus,
													   final int row,
													   final int col)
		{
			if (isSelected) {
				if (isDefault(value)) {
					setForeground(getFactory().getHintColor());
				} else {
					setForeground(table.getSelectionForeground());
				}
				setBackground(table.getSelectionBackground());
			} else {
				if (isDefault(value)) {
					setForeground(getFactory().getHintColor());
				} else {
					setForeground(table.getForeground());
				}
				setBackground(table.getBackground());
			}
			this.setHorizontalAlignment(m_alignment);
			// Setting the border to null drops the focus border DefaultTableCellRenderer would
			// otherwise draw.
			setBorder(null);
			setFont(getFactory().getControlFont());
			setValue(getRenderValue(value));
			return this;
		}
	}

	private class IntCellRenderer extends CellRenderer
	{
		private final int m_defaultValue;

		IntCellRenderer(final int alignment, final int defaultValue) {
			super(alignment);
			m_defaultValue = defaultValue;
		}

		@Override
		protected boolean isDefault(final Object value) {
			// Null, 0 and -1 all count as unset, so the cell shows m_defaultValue in the hint
			// color; for example, a stored port of 0 shows the default HTTPS port.
			return value == null || (Integer)value < 1;
		}

		@Override
		protected Object getRenderValue(Object value) {
			if (isDefault(value)) value = m_defaultValue; 
			return value;
		}
	}

	private class LoadCellRenderer extends CellRenderer
	{
		private final String m_equalLabel = getString(LdapConfigxRsrc.NAAF_LOAD_EQUAL);

		LoadCellRenderer(final int alignment) {
			super(alignment);
		}

		@Override
		protected boolean isDefault(final Object value) {
			// A load below 1 means no explicit share.
			return (value == null) || ((Integer)value < 1);
		}

		@Override
		protected Object getRenderValue(Object value) {
			if (isDefault(value)) {
				value = m_equalLabel; 
			} else {
				// A load of 30 is shown through the localized percent message, with "30" as its
				// argument.
				value = LocalizationHelper.getFormattedString(getFactory().getResourceBundle(),
										   LdapConfigxRsrc.NAAF_LOAD_PERCENT,
										   value.toString());
			}
			return value;
		}
	}

	private class IntCellField extends JFormattedTextField
	{
		private final int m_defaultValue;
		private final int m_min, m_max;

		IntCellField(final int defaultValue) {
			// Port and timeout fields accept only values from 1 up, so 0 or a negative number
			// falls back to the default.
			this(defaultValue, 1, Integer.MAX_VALUE);
		}
			
		IntCellField(final int defaultValue, final int min, final int max) {
			super.setFormatter(new Formatter());
			super.setHorizontalAlignment(SwingConstants.CENTER);
			m_defaultValue = defaultValue;
			m_min = min;
			m_max = max;
		}

		@Override
		public void setText(final String t) {
			// Unparseable or null text leaves value at 0, which is then checked against the range
			// like any other number.
			int value = 0;
			if (t != null) {
				try {
					value = Integer.parseInt(t);
				} catch (NumberFormatException e) {
				}
			}
			// With the one-argument constructor, "0" and "abc" both display the default. For the
			// load field (range 0 to 100), "150" displays 0.
			if ((value < m_min) || (value > m_max)) {
				value = m_defaultValue;
			}
			super.setText(Integer.toString(value));
		}

		private class Formatter extends JFormattedTextField.AbstractFormatter
		{
			@Override
			public Object stringToValue(final String text) throws ParseException {
				if (text != null) {
					try {
						int value = Integer.parseInt(text);
						// Out-of-range numbers are replaced rather than rejected, while
						// non-numeric text raises ParseException.
						if ((value < m_min) | (value > m_max)) {
							value = m_defaultValue;
						}
						return value;
					} catch (NumberFormatException e) {
						throw new ParseException(e.getMessage(), 0);
					}
				}
				// Null text maps to the default value.
				return m_defaultValue;
			}

			@Override
			public String valueToString(final Object value) throws ParseException {
				// A null value is shown as an empty field.
				return (value != null) ? ((Integer)value).toString() : "";
			}
		}
	}

	private class IntCellEditor extends DefaultCellEditor
	{
		IntCellEditor(final int defaultValue) {
			super(new IntCellField(defaultValue));
		}

		IntCellEditor(final int defaultValue, final int min, final int max) {
			super(new IntCellField(defaultValue, min, max));
		}

		@Override
		public Object getCellEditorValue() {
			// The wrapped text field may report its text rather than an Integer, so the value is
			// parsed here. Non-numeric or null text becomes 0, which the renderers show as the
			// default.
			Object value = super.getCellEditorValue();
			if (!(value instanceof Integer)) {
				try {
					value = Integer.parseInt(value.toString());
				} catch (NumberFormatException|NullPointerException e) {
					value = 0;
				}
			}
			return value;
		}
	}

	private static class ServerTableBean extends NaafServersDefinition.ServerBean
	{
		ServerTableBean(final NaafServersDefinition.ServerBean src)
		{
			super(src);
		}

		ServerTableBean(final List<? extends Object> row)
		{
			// Every numeric cell must already hold an Integer, or these casts throw
			// ClassCastException. The row must also have a non-null host, which getValue checks
			// first.
			super(row.get(COL_HOST).toString(), (Integer)row.get(COL_PORT),
				  (Integer)row.get(COL_CONNECT_TIMEOUT), (Integer)row.get(COL_READ_TIMEOUT),
				  (Integer)row.get(COL_LOAD));
		}
		
		List<Object> toRow()
		{
			// Values are added in COL_ order, so the row lines up with the table columns.
			List<Object> row = new ArrayList<Object>();
			row.add(getHost());
			// The default port 443 is kept as 0 in the table so it renders as a hint
			row.add((getPort() == NaafServersDefinition.DEFAULT_HTTPS_PORT) ? 0 : getPort());
			row.add(getConnectTimeout());
			row.add(getReadTimeout());
			row.add(getLoad());
			return row;
		}
	}
}
