/*
 * Provides a Swing editor for an ordered list of method entries, shown as a three-column table: an
 * enabled checkbox, a localized method name and a method-specific parameter. setValue parses a
 * JSON string into m_methods and sorts it by priority. getValue renumbers the priorities in the
 * current row order and serializes the list back to JSON. The table model, both cell renderers and
 * the drag-and-drop handler all read the one shared m_methods list. Every reordering, whether from
 * the up and down buttons or a drag within the table, goes through MethodsTableModel.moveRow,
 * which also reselects the moved row so the selection listener refreshes the button states.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.NaafMethodsDefinition;
import com.raltarex.internal.installer.idm.ldap.def.NaafMethodsDefinition.MethodBean;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.activation.DataHandler;
import javax.swing.BorderFactory;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.TransferHandler;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The panel carries a titled border and holds the table with its up and down buttons on its left
 * side. Row order in m_methods is the method priority order.
 */
class NaafMethodsControl extends GuiControlImpl<JPanel, NaafMethodsDefinition> {

	/**
	 * Column indices shared by the model, the column setup and the renderers; COLUMN_COUNT must
	 * match the three indices.
	 */
	private static final int COL_ENABLED = 0;
	private static final int COL_METHOD = 1;
	private static final int COL_METHOD_SPECIFIC = 2;
	private static final int COLUMN_COUNT = 3;
	/**
	 * Orders beans by ascending priority when a value is loaded.
	 */
	private static final Comparator<? super MethodBean> ROW_COMPARATOR = new RowComparator();
	/**
	 * A drag carries only an Integer row index, passed as a JVM-local object reference, so drops
	 * are meaningful only within this table.
	 */
	private static final DataFlavor ROW_FLAVOR = new DataFlavor(Integer.class, "application/x-java-jvm-local-objectref");

	private final UiPage<GuiControl> m_page;
	private final JPanel m_methodsPanel;
	private final JTable m_methodsTable;
	private final MethodsTableModel m_tableModel;
	private final JScrollPane m_scrollPane = new JScrollPane();
	private final JButton m_upButton;
	private final JButton m_downButton;
	/**
	 * Backing list for the table model; its index order is both the display order and the priority
	 * order written by getValue.
	 */
	private final List<MethodBean> m_methods = new ArrayList<MethodBean>();
	/**
	 * Row that the last plain left click left selected, or -1; the mouse listener uses it to turn
	 * a second click on the same row into a deselect.
	 */
	private int m_selectedRow = -1;


	NaafMethodsControl(NaafMethodsDefinition attr, GuiControlFactory factory, UiPage<GuiControl> page) {
		// The definition and factory go to the base class; the new BorderLayout panel becomes
		// getComponent().
		super(attr, new JPanel(new BorderLayout()), factory);
		m_page = page;
		getComponent().setBorder(BorderFactory.createTitledBorder(
									getFactory().getString(
													LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_EDIT_NAAF_METHODS)));
		getComponent().setOpaque(false);
		//-----------------------------------
		m_methodsPanel = new JPanel(new GridBagLayout());
		//-----------------------------------
		List<String> columnNames = new ArrayList<String>();
		columnNames.add(getFactory().getString(
							LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_ENABLED_HEADER));
		columnNames.add(getFactory().getString(
							LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_NAME_HEADER));
		columnNames.add(getFactory().getString(
							LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_PARAMETER_HEADER));
		m_tableModel = new MethodsTableModel(columnNames);
		m_methodsTable = new JTable(m_tableModel);
		// The HeaderRenderer is built before setDefaultRenderer runs, so it captures the
		// look-and-feel's original header renderer as its delegate.
		m_methodsTable.getTableHeader().setDefaultRenderer(new HeaderRenderer(m_methodsTable));
		m_methodsTable.getSelectionModel().addListSelectionListener(new SelectionListener());
		m_methodsTable.setDragEnabled(true);
		// With INSERT_ROWS the drop location is a gap between rows, and its row is the insertion
		// index that importData uses.
		m_methodsTable.setDropMode(DropMode.INSERT_ROWS);
		m_methodsTable.setTransferHandler(new MethodTransferHandler());
		//-----------------------------------
		TableColumn col = m_methodsTable.getColumnModel().getColumn(COL_ENABLED);
		col.setMinWidth(20);
		col.setMaxWidth(70);
		//-----------------------------------
		col = m_methodsTable.getColumnModel().getColumn(COL_METHOD);
		col.setMinWidth(120);
		col.setMaxWidth(200);
		col.setCellRenderer(new CellRenderer());
		//-----------------------------------
		col = m_methodsTable.getColumnModel().getColumn(COL_METHOD_SPECIFIC);
		// The parameter column uses a renderer that greys out default parameter values.
		col.setCellRenderer(new ParameterCellRenderer());
		//-----------------------------------
		m_methodsTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_methodsTable.setIntercellSpacing(new Dimension(0, 1));
		m_methodsTable.setShowVerticalLines(false);
		m_methodsTable.getTableHeader().setReorderingAllowed(false);
		//-----------------------------------
		m_methodsTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A plain left click on the selected row toggles the selection off.
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					int row = m_methodsTable.getSelectedRow();
					// mouseClicked fires after the press has already selected the row. Clicking
					// row 2 sets m_selectedRow to 2; clicking it again yields -1 and clears the
					// selection; clicking row 3 after that sets 3.
					m_selectedRow = (row == m_selectedRow) ? -1 : row;
					if (m_selectedRow == -1) {
						m_methodsTable.clearSelection();
					}
				}
			}
		});
		//-----------------------------------
		m_scrollPane.getViewport().add(m_methodsTable, null);
		m_scrollPane.setOpaque(false);
		// Width follows the factory's UI width less 45 pixels; the visible height is fixed at 128
		// pixels.
		int width = factory.getUiSize().width - 45;
		m_scrollPane.getViewport().setPreferredSize(new Dimension(width, 128));
		m_scrollPane.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		//-----------------------------------
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
		buttonPanel.setOpaque(false);
		m_upButton = new JButton(getFactory().getString(LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_BUTTON_UP));
		m_upButton.setMargin(new Insets(1, 1, 1, 1));
		m_upButton.addActionListener(new UpButtonListener());
		buttonPanel.add(m_upButton, null);
		m_downButton = new JButton(getFactory().getString(LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_BUTTON_DOWN));
		// setButtonState at the end of the constructor recomputes both buttons, so with no
		// selection both start disabled.
		m_downButton.setEnabled(false);
		m_downButton.setMargin(new Insets(1, 1, 1, 1));
		m_downButton.addActionListener(new DownButtonListener());
		buttonPanel.add(m_downButton, null);
		//-----------------------------------
		m_methodsPanel.setOpaque(false);
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the scroll pane ends its grid
		// row; the buttons sit on the next row.
		m_methodsPanel.add(
				m_scrollPane,
				new GridBagConstraints(0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
		m_methodsPanel.add(
				buttonPanel,
				new GridBagConstraints(0, 3, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
		//-----------------------------------
		getComponent().add(m_methodsPanel, BorderLayout.WEST);
		// Sets the initial button states, which need both buttons and the table to exist.
		setButtonState();
	}


	protected UiPage<GuiControl> getPage() {
		return m_page;
	}

	@Override
	public Point attach(JComponent parent, Point position) {
		// Works on a copy, so the caller's Point is not modified.
		Point location = new Point(position);
		GridBagConstraints c = newConstraints(location);
		// The control spans the rest of its grid row, leaving no column for a label.
		c.gridwidth = GridBagConstraints.REMAINDER;
		parent.add(getComponent(), c);
		location.x++;
		location = attachFiller(parent, location);
		// Returns a position at the start of the following row for the next control.
		++location.y;
		return location;
	}

	/**
	 * No listener is attached here, because edits are read only when getValue is called.
	 */
	@Override // GuiControlImpl
	protected void enableChangeReporting() {
		// no change listener needed
	}

	@Override // GuiControlImpl
	protected JLabel createLabel(NaafMethodsDefinition attr) {
		// No separate label is made; the titled border set in the constructor shows the caption.
		return null;
	}


	@Override
	protected String getValue() {
		// Priorities are rewritten from the current row order before serializing. With three rows,
		// after row 2 moves up they become 1, 2 and 3 in the new order. This mutates the beans
		// themselves.
		int priority = 1;
		for (MethodBean row : m_methods) {
			row.setPriority(priority++);
		}
		return NaafMethodsDefinition.toJson(m_methods);
	}

	@Override
	protected void setValue(String value) {
		m_methods.clear();
		// Replaces the whole list. Collections.sort is stable, so entries with equal priority keep
		// their JSON order.
		m_methods.addAll(NaafMethodsDefinition.fromJson(value));
		Collections.sort(m_methods, ROW_COMPARATOR);
		// A full data-changed event makes JTable clear its selection, which in turn triggers
		// setButtonState through the selection listener.
		m_tableModel.fireTableDataChanged();
	}


	/**
	 * Refreshes the buttons whenever the selection changes, including the changes made by moveRow
	 * and by data reloads.
	 */
	protected class SelectionListener implements ListSelectionListener {

		@SuppressWarnings("synthetic-access")
		@Override
		public void valueChanged(ListSelectionEvent e) {
			setButtonState();
		}
	}

	@SuppressWarnings("synthetic-access")
	private void setButtonState() {
		int selectedRow = m_methodsTable.getSelectedRow();
		// Up needs a row above the selection, and down a row below it. With 3 rows, selecting row
		// 2 enables only up, row 0 enables only down, and no selection (-1) disables both.
		m_upButton.setEnabled(selectedRow > 0);
		m_downButton.setEnabled((selectedRow >= 0) && (selectedRow < m_methodsTable.getRowCount() - 1));
	}


	// ==========================================================================
	//  U P   B U T T O N   L I S T E N E R
	// ==========================================================================

	/**
	 * <code>UpButtonListener</code>: A <code>java.awt.event.ActionListener</code> that
	 * listens to the up button. This button moves the selected method up one row.
	 */
	private class UpButtonListener implements ActionListener {

		@SuppressWarnings("synthetic-access")
		@Override
		public void actionPerformed(ActionEvent e) {
			int selectedRow = m_methodsTable.getSelectedRow();
			// Is there a row above the selected one?
			if (selectedRow > 0){
				// Move the selected row.
				m_tableModel.moveRow(selectedRow - 1, selectedRow);
			}
		}
	}


	// ==========================================================================
	//  D O W N   B U T T O N   L I S T E N E R
	// ==========================================================================

	/**
	 * <code>DownButtonListener</code>: A <code>java.awt.event.ActionListener</code>
	 * that listens to the down button. This button moves the selected method down
	 * one row.
	 */
	private class DownButtonListener implements ActionListener {

		@SuppressWarnings("synthetic-access")
		@Override
		public void actionPerformed(ActionEvent e) {
			// This button is enabled only while setButtonState finds a selected row that is not
			// the last, so selectedRow is at least 0 here.
			int selectedRow = m_methodsTable.getSelectedRow();
			// Is there a row below the selected one?
			if (selectedRow < m_methods.size() - 1)
			{
				// Move the selected row.
				m_tableModel.moveRow(selectedRow+1, selectedRow);
			}
		}
	}

	// inner classes

	// ==========================================================================
	//  T A B L E   M O D E L
	// ==========================================================================

	private class MethodsTableModel extends AbstractTableModel {

		/**
		 * Header texts indexed by column, in the order the constructor adds them.
		 */
		private final List<? extends String> m_columnNames;

		// ----------------------------------------------------------------------
		//  C O N S T R U C T O R
		// ----------------------------------------------------------------------
		/**
		 * <code>MethodsTableModel</code>: constructs a MethodsTableModel.
		 * @param columnNames names of table columns
		 */
		MethodsTableModel(List<? extends String> columnNames) {
			super();
			// Save the column names.
			m_columnNames = columnNames;

		}

		//-----------------------------------------------------------------------
		// M E T H O D   O V E R R I D E S
		//-----------------------------------------------------------------------

		@SuppressWarnings("synthetic-access")
		@Override
		public int getRowCount() {
			// The model is a live view over m_methods with no copy, so the row count follows the
			// list.
			return m_methods.size();
		}

		@Override
		public int getColumnCount() {
			return COLUMN_COUNT;
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			MethodBean method = m_methods.get(rowIndex);
			switch (columnIndex) {
				case COL_ENABLED:
					return method.isEnabled();
				case COL_METHOD:
					// The method name is localized for the locale of the factory's resource
					// bundle.
					return method.getMethod().getLocalizedString(getFactory().getResourceBundle().getLocale());
				case COL_METHOD_SPECIFIC:
					return method.getExtraData();
			}
			// Reached only for a column index outside the three defined columns.
			return null;
		}

		@Override
		public String getColumnName(int column) {
			return m_columnNames.get(column);
		}

		@Override
		public Class<?> getColumnClass(int columnIndex) {
			switch (columnIndex) {
				case COL_ENABLED:
					return Boolean.class;
				case COL_METHOD:
					return String.class;
				default:
					return Object.class;
			}
		}

		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			// Column 1 is the method name, so only the enabled flag and the parameter can be
			// edited.
			return columnIndex != 1;
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public void setValueAt(Object value, int rowIndex, int columnIndex) {
			// An edit to any other column falls through the switch unchanged and only fires the
			// update event.
			MethodBean rowData = m_methods.get(rowIndex);
			switch (columnIndex) {
				case COL_ENABLED:
					{
						Boolean b = (Boolean) value;
						rowData.setEnabled(b);
						break;
					}
				case COL_METHOD_SPECIFIC:
					rowData.setExtraData(value);
					break;
			}
			// Repaints the edited cell, which lets the parameter renderer switch between hint and
			// normal colors.
			fireTableCellUpdated(rowIndex, columnIndex);
		}

		@SuppressWarnings("synthetic-access")
		protected void moveRow(int to, int from) {
			// The to index refers to the list after removal. Moving row 2 up calls moveRow(1, 2);
			// moving row 1 down calls moveRow(2, 1), which removes index 1 and inserts after the
			// element that was at 2.
			MethodBean rowData = m_methods.remove(from);
			// Firing delete and then insert keeps JTable's row mapping in step with each list
			// change.
			fireTableRowsDeleted(from, from);
			m_methods.add(to, rowData);
			fireTableRowsInserted(to, to);
			// Insertion shifts the selection, so the moved row is reselected explicitly; the
			// selection listener then updates the buttons.
			m_methodsTable.getSelectionModel().setSelectionInterval(to, to);
			// Keeps the click toggle in step, so a plain click on the moved row deselects it.
			m_selectedRow = to;
		}
	}


	private class MethodTransferHandler extends TransferHandler {

		@SuppressWarnings("synthetic-access")
		@Override
		protected Transferable createTransferable(JComponent c) {
			// Only the methods table can be a drag source.
			if (c != m_methodsTable) {
				return null;
			}
			// Packages the selected row index under ROW_FLAVOR's MIME type, so getTransferData
			// returns the same Integer.
			return new DataHandler(m_methodsTable.getSelectedRow(), ROW_FLAVOR.getMimeType());
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public boolean canImport(TransferSupport support) {
			// Accepts only real drops onto this table that carry a row index.
			boolean result =
					   (support.getComponent() == m_methodsTable)
					&& support.isDrop()
					&& support.isDataFlavorSupported(ROW_FLAVOR);
			// Called repeatedly while dragging, so the cursor gives live move or no-drop feedback.
			m_methodsTable.setCursor(
					result ? DragSource.DefaultMoveDrop : DragSource.DefaultMoveNoDrop);
			return result;
		}

		@Override
		public int getSourceActions(JComponent c) {
			// Rows can only be moved, not copied.
			return TransferHandler.MOVE;
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public boolean importData(TransferSupport support) {
			JTable.DropLocation location = (JTable.DropLocation) support.getDropLocation();
			// A negative drop row is treated as the top of the table.
			int dropRow = (location.getRow() < 0) ? 0 : location.getRow();;
			int max = Math.max(dropRow, m_methodsTable.getRowCount());
			// Resets the cursor set by canImport, whether or not the drop succeeds.
			m_methodsTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			int sourceRow;
			try {
				// A stale or foreign transferable makes the drop fail instead of throwing.
				sourceRow = (Integer) support.getTransferable().getTransferData(ROW_FLAVOR);
			}
			catch (UnsupportedFlavorException | IOException e) {
				return false;
			}
			// Rejects a drop onto the row's own position and indices outside the current rows.
			if ((sourceRow != dropRow) && (sourceRow >= 0) && (sourceRow < m_methodsTable.getRowCount())) {
				// removing a row above the drop point shifts the insertion index up by one
				if (sourceRow < dropRow) {
					// With 4 rows, dragging row 1 to the gap before row 3 gives dropRow 3, which
					// becomes 2, so moveRow(2, 1) lands the row between the original rows 2 and 3.
					// Dropping row 1 at gap 2 gives moveRow(1, 1), which leaves the order
					// unchanged.
					dropRow--;
				}
				// Moves the row and selects it at its new position, which also updates the up and
				// down buttons through the selection listener.
				m_tableModel.moveRow(dropRow, sourceRow);
				return true;
			}
			return false;
		}

		@SuppressWarnings("synthetic-access")
		@Override
		protected void exportDone(JComponent source, Transferable data, int action) {
			// NONE deliberately falls through to MOVE; both reset the drag cursor.
			switch (action) {
				case TransferHandler.NONE:
					// Abort: drop outside table
				case TransferHandler.MOVE:
					m_methodsTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					break;
			}
		}
	}


	private class CellRenderer extends DefaultTableCellRenderer {

		@SuppressWarnings("synthetic-access")
		@Override
		public Component getTableCellRendererComponent(
				JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int col) {

			// One renderer instance draws every cell, so colors, alignment, font and value are all
			// set again on each call.
			MethodBean rowData = null;
			if (row >= 0) {
				rowData = m_methods.get(row);
			}
			setColors(table, rowData, isSelected);
			// For the parameter column the raw value is replaced with the bean's formatted text.
			if (col == COL_METHOD_SPECIFIC) {
				if (rowData != null) {
					value = rowData.getFormattedExtraData(getFactory());
				}
			}
			// A leading space pads non-empty text away from the cell edge; null and empty values
			// stay as they are.
			if ((value != null) && !value.toString().isEmpty()) {
				value = " " + value;
			}
			setHorizontalAlignment(SwingConstants.LEFT);
			setFont(getFactory().getControlFont());
			setValue(value);
			return this;
		}

		protected void setColors(JTable table, MethodBean rowData,
				boolean isSelected) {
			// Uses the table's selection colors for a selected row and its normal colors
			// otherwise.
			if (isSelected) {
				setForeground(table.getSelectionForeground());
				setBackground(table.getSelectionBackground());
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}
		}
	}


	private class ParameterCellRenderer extends CellRenderer {

		@SuppressWarnings("synthetic-access")
		@Override
		protected void setColors(JTable table, MethodBean rowData,
				boolean isSelected) {
			// Parameters still at their default are drawn in the factory's hint color, over the
			// usual selected or unselected background.
			if (rowData.isExtraDataDefault()) {
				if (isSelected) {
					setForeground(getFactory().getHintColor());
					setBackground(table.getSelectionBackground());
				} else {
					setForeground(getFactory().getHintColor());
					setBackground(table.getBackground());
				}
			} else {
				super.setColors(table, rowData, isSelected);
			}
		}

	}


	private class HeaderRenderer implements TableCellRenderer {

		/**
		 * The look-and-feel's header renderer; the cast requires it to be a
		 * DefaultTableCellRenderer, or construction throws ClassCastException.
		 */
		private final DefaultTableCellRenderer m_delegate;

		HeaderRenderer(JTable table) {
			m_delegate = (DefaultTableCellRenderer) table.getTableHeader()
												.getDefaultRenderer();
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			// The enabled header is centered over its checkboxes, while other headers are
			// left-aligned and padded by one space like their cells.
			int alignment = SwingConstants.CENTER;
			if (column != COL_ENABLED) {
				alignment = SwingConstants.LEFT;
				if ((value != null) && !value.toString().isEmpty()) {
					value = " " + value;
				}
			}
			// The delegate is shared by all columns, so the font and alignment are set again each
			// time.
			Component component = m_delegate.getTableCellRendererComponent(table,
					value, isSelected, hasFocus, row, column);
			component.setFont(getFactory().getControlFont());
			((DefaultTableCellRenderer) component).setHorizontalAlignment(alignment);
			return component;
		}
	}


	private static class RowComparator implements Comparator<MethodBean> {

		@Override
		public int compare(MethodBean o1, MethodBean o2) {
			// Sorts in ascending order: priorities 3 and 1 give 2, so the bean with priority 1
			// comes first.
			return o1.getPriority() - o2.getPriority();
		}
	}
}
