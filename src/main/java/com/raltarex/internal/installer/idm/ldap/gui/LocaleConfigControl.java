package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.LocaleDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This control is used by the configuration display and just fills the Locale information.
 */
final public class LocaleConfigControl extends GuiControlImpl<JPanel, LocaleDefinition> implements TableModelListener, ActionListener {
  private JTextField            m_jtfLocale     = new JTextField();
  private JPanel                m_jpLocale      = new JPanel();
  private JTable                m_jtLocales     = null;
  private JScrollPane           m_jspLocales    = new JScrollPane();

  private List<Row> m_rowData;

  
  LocaleConfigControl(LocaleDefinition attr, GuiControlFactory factory) {
    super(attr, 
         new JPanel(factory.getLayout()),
         factory);

     // Both setValue and actionPerformed replace this list as a whole. The table model reads it on
     // every call.
     m_rowData = new ArrayList<Row>();
     TitledBorder tbLocaleType    = new TitledBorder(BorderFactory.createEmptyBorder(),LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.LOCALE));
     JButton      jbLocaleAdd     = new JButton    (LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.ADD));
     TitledBorder tbLocaleAdd     = new TitledBorder(
        BorderFactory.createEtchedBorder(),LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.NEW_LOCALE));
     JPanel       jpLocaleAdd     = new JPanel(new FlowLayout(FlowLayout.LEFT,2,2));

    /* create the UI */ 
    // The display shows the following:
    // (Set as default check-box) (locale to keep check-box) (locale text)
    List<String> columnNames = new ArrayList<String>();
    columnNames.add( LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.DEFAULT));
    columnNames.add( LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.KEEP));
    columnNames.add( LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.LOCALE));
    
    LocaleTableModel tm = new LocaleTableModel(columnNames);
    
    tm.addTableModelListener(this);
    this.m_jtLocales = new JTable(tm);
    
    // Fixed 60-pixel widths for the two check-box columns.
    TableColumn defaultColumn = m_jtLocales.getColumnModel().getColumn(0);
     // same sizes for these
    defaultColumn.setMinWidth(60);
    defaultColumn.setMaxWidth(60);
    defaultColumn.setWidth(60);
    // same sizes for these
    TableColumn keepColumn = m_jtLocales.getColumnModel().getColumn(1);
    keepColumn.setMinWidth(60);
    keepColumn.setMaxWidth(60);
    keepColumn.setWidth(60);

    TableColumn localeColumn = m_jtLocales.getColumnModel().getColumn(2);
    localeColumn.setCellRenderer(new LocaleTextCellRenderer(SwingConstants.CENTER));
    
    // Can only choose one row, but all columns
    m_jtLocales.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_jtLocales.setIntercellSpacing(new Dimension(0, 1));
    m_jtLocales.setShowVerticalLines(false);
    m_jtLocales.getTableHeader().setReorderingAllowed(false);
    
    m_jtLocales.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseReleased(MouseEvent e) {}
      @Override
      public void mousePressed(MouseEvent e) {}
      @Override
      public void mouseExited(MouseEvent e) {}
      @Override
      public void mouseEntered(MouseEvent e) {}
     
      /**
       * Left click in the default column: make this row the only default.
       * Left click in the keep column, or left double click: toggle the keep state.
       */
      @Override
      public void mouseClicked(MouseEvent e) {
        JTable table = (JTable) e.getSource();
        
        // Set the default
        if ((e.getClickCount() == 1 && e.getModifiers()==MouseEvent.BUTTON1_MASK)
            || (e.getClickCount() == 2 && e.getModifiers()==MouseEvent.BUTTON1_MASK)){
          int defaultRow = table.getSelectedRow();
          int column = table.getSelectedColumn();
          if (defaultRow != -1 && column == 0) {
            for (int row=0;row<table.getRowCount();row++) {
              boolean selected = false;
              if (row == defaultRow)
                selected = true;
              // The cells are not editable, so these calls are the only way the flags change.
              // JTable.setValueAt writes to the model whatever isCellEditable says.
              table.setValueAt(selected, row, 0);
            }
          }
        }
        // toggle keep
        if (e.getClickCount() == 1 && e.getModifiers()==MouseEvent.BUTTON1_MASK) {
          int row = table.getSelectedRow();
          int column = table.getSelectedColumn();
          if (row != -1 && column == 1) {
            boolean selected = (Boolean) table.getValueAt(row, 1);
            table.setValueAt(!selected, row, 1);
          }
        }
        // toggle keep on double click
        if (e.getClickCount() == 2 && e.getModifiers()==MouseEvent.BUTTON1_MASK) {
          int row = table.getSelectedRow();
          if (row != -1) {
            boolean selected = (Boolean) table.getValueAt(row, 1);
            table.setValueAt(!selected, row, 1);
          }
        }
      }
    });
    
    m_jspLocales.getViewport().add(m_jtLocales, null);
    m_jspLocales.setOpaque(false);
    
    // derive the width from the GuiFactory
    int width = factory.getInputSize().width;
    width += factory.getLabelSize().width;
    // Spans the label plus the input width, so the table lines up with labeled controls. Its
    // height is 80 pixels.
    m_jspLocales.getViewport().setPreferredSize(new Dimension(width, 80));
    m_jspLocales.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));

    // Set up the locale title and text display
    tbLocaleType.setTitleColor(getFactory().getTitleColor());
    m_jpLocale.setBorder(tbLocaleType);
    m_jpLocale.setOpaque(false);

    // Initialize the locale text
    m_jtfLocale.setPreferredSize(new Dimension(250, 21));
    m_jtfLocale.setMargin(new Insets(0,2,0,2));
    m_jtfLocale.setToolTipText(LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.LOCALE_TIP));
    m_jpLocale.add(m_jtfLocale);

    // set up the new locale panel
    jbLocaleAdd.setMargin(new Insets(1,1,1,1));
    jbLocaleAdd.addActionListener(this);
    tbLocaleAdd.setTitleColor(getFactory().getTitleColor());
    jpLocaleAdd.setBorder(tbLocaleAdd);
    jpLocaleAdd.setOpaque(false);
    jpLocaleAdd.add(m_jpLocale, null);
    jpLocaleAdd.add(jbLocaleAdd, null);

    // Arrange all of the elements in a panel. This is different from
    // most controls because the rest of the UI needs an entire row--
    // and this control needs some space, too.
    this.getComponent().setBorder(new EmptyBorder(new Insets(0,0,5,5)));
    this.getComponent().setOpaque(false);
    // The table sits in grid row 2 and spans three columns. The add panel sits in row 3 and spans
    // four.
    this.getComponent().add(m_jspLocales, new GridBagConstraints(0,2,3,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,5,5),0,0));
    this.getComponent().add(jpLocaleAdd, new GridBagConstraints(0,3,4,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,5,5),0,0));
   }

  /**
   * Adds the component to the parent directly--without an intervening label.
   */
  @Override
  public Point attach(JComponent parent, Point position) {
    Point location = new Point(position);
    
    // For alignment, ensure that this guy is tucked right in.
    GridBagConstraints c =  newConstraints(location);
    // There is no label, so the left inset of the labels is borrowed to keep this control aligned
    // with the labels of other rows.
    c.insets.left = getFactory().getLabelInsets().left;
    parent.add(getComponent(), c);
    
    location.x++;
    location = attachFiller(parent, location);
    return location;
  }
  
  /**
   * Override this callback; we don't want a label.
   */
  @Override
  protected JLabel createLabel(LocaleDefinition attr) {
    // Returning null suppresses the label.
    return null;
  }

  @Override
  protected void enableChangeReporting() {
    // Nothing to do
  }

  @Override
  public void saveValues(Config sink) throws PropertyValueException {
    LocaleDefinition definition = getAttr();
    // Saves the pairs form, for example "true,en,false,de". The default is saved separately, in
    // the definition's scope.
    definition.save(sink, getValue("com.novell.idm.rpt.core.locale.SupportedLocales"));
    sink.setValue("com.novell.idm.rpt.core.locale.default",getValue("com.novell.idm.rpt.core.locale.default"),definition.getScope());
  }
  
  @Override
  public void setValues(Map<String,String> source) {
    
    String defaultLocale = "en";

    String value = source.get("com.novell.idm.rpt.core.locale.default");
    if (value != null) {
      defaultLocale = value;
    }
    
    // Rows must be loaded before the default is applied. constructRows clears every default flag,
    // so doing it the other way round would mark the old rows and then drop them.
    value = source.get("com.novell.idm.rpt.core.locale.SupportedLocales");
    if (value!=null){
      setValue("com.novell.idm.rpt.core.locale.SupportedLocales",value);
    }
    
    setValue("com.novell.idm.rpt.core.locale.default",defaultLocale);
  }

  @Override
  public void getValues(Map<String,String> sink){
    sink.put("com.novell.idm.rpt.core.locale.default", getValue("com.novell.idm.rpt.core.locale.default"));
    sink.put("com.novell.idm.rpt.core.locale.SupportedLocales", getValue("com.novell.idm.rpt.core.locale.SupportedLocales"));
  }
  
  @Override
  public String getValue(String key) {
    if ("com.novell.idm.rpt.core.locale.default".equals(key)) {
      return getDefaultLocale();
    }
    else if ("com.novell.idm.rpt.core.locale.SupportedLocales".equals(key)) {
      // Each row gives its keep flag and its locale. For keep=true "en" and keep=false "de" the
      // result is "true,en,false,de". The default flag is not written.
      StringBuilder sb = new StringBuilder();
      boolean first = true;
      for (Row row : m_rowData ) {
        if (!first)
          sb.append(','); 
        sb.append(Boolean.toString(row.isSelected()));
        sb.append(',');
        sb.append(row.getLocale());
        first = false;
      }
      return sb.toString();
    }

    // shouldn't get here
    return null;
  }

  @Override
  public void setValue(String key,String value) {
    if ("com.novell.idm.rpt.core.locale.default".equals(key)) {
      for (Row row : m_rowData) {
        // Exact string match. If no row matches, no row is marked, and getDefaultLocale falls back
        // to "en".
        row.setDefault(row.getLocale().equals(value));
      }
      ((AbstractTableModel) m_jtLocales.getModel()).fireTableDataChanged();
      m_jtLocales.revalidate();
    }
    else if ("com.novell.idm.rpt.core.locale.SupportedLocales".equals(key)) {
      m_rowData = constructRows(value);
      ((AbstractTableModel) m_jtLocales.getModel()).fireTableDataChanged();
      m_jtLocales.revalidate();
    }
  }

  @Override
  protected String getValue() {
    return null;
  }

  @Override
  protected void setValue(String value) {
    // do nothing
    
  }

  /**
   *  Get the default locale; only one should be checked.
   *  English is the default if none is set.
   *  
   * @return the default locale
   */
  String getDefaultLocale(){
    // The first row marked as default wins.
    for (Row row : m_rowData ) {
      if (row.isDefault()) {
        return row.getLocale();
      }
    }
    return "en";
  }
  
  /**
   * This is called when the button is pushed
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // get the rows from the display
    int rowCount = m_jtLocales.getRowCount();
    // Rebuilds the rows from the table's current values and then appends the typed locale as kept
    // and not default.
    List<Row> rows = new ArrayList<Row>();
    for (int i=0;i<rowCount;i++) {
        
      rows.add( 
        new Row( 
          (Boolean)m_jtLocales.getValueAt(i, 0),
          (Boolean)m_jtLocales.getValueAt(i,1),
          (String)m_jtLocales.getValueAt(i,2)));
    }
    
    // Input that is only whitespace adds nothing. Other input is stored as typed.
    if (!m_jtfLocale.getText().trim().isEmpty()) {
      rows.add( new Row(false,true,m_jtfLocale.getText()));
    }
    
    m_rowData = rows;
    m_jtLocales.revalidate();
    m_jtfLocale.setText("");
  }

  /**
   *  Unused, the UI display is kept up to date programatically
   */
  @Override
  public void tableChanged(TableModelEvent event) {
  }

  /**
   * Checks whether the value is in the internal format.
   * Internal format is: true/false,locale,true/false,locale,...
   */
  protected static boolean isInternalForm(String value) {
    // Any occurrence of "true" or "false" counts. Null and empty strings are not in internal form.
    return (value != null && !value.isEmpty() && (value.contains(Boolean.TRUE.toString()) || value.contains(Boolean.FALSE.toString())));
  }

  /**
   * Converts a value in the internal format to the raw locale form,
   * keeping only the selected locales. Raw locale form is just 'locale, locale'
   */
  public static String toExternalForm(String value) {
    // Values not in internal form come back unchanged. For "true,en,false,de,true,fr" the result
    // is "en,en,fr,fr": each kept locale is written twice, because constructRows reads a raw list
    // by taking every other token.
    if (isInternalForm(value)) {
      List<Row> rows = constructRows(value);
      StringBuilder sb = new StringBuilder();
      boolean first = true;
      for (Row row : rows ) {
        if (row.isSelected()) {
            if (!first)
              sb.append(','); 
            sb.append(row.getLocale());
            sb.append(',');
            sb.append(row.getLocale());
            first = false;
        }
      }
      value = sb.toString();
    }  
    return value;
  }

   
  private static List< Row> constructRows(String rowData){
    List<Row> result = new ArrayList<Row>();

    if (rowData==null || rowData.toString().isEmpty())
      return result;
    
    // split drops trailing empty tokens and never returns null.
    String[] data = rowData.split(",");
    if (data==null || data.length==0)
      return Collections.emptyList();
    
    if (isInternalForm(rowData)) {
      // read it 2 at a time
      for(int i=0;i<data.length;i+=2){
        result.add(
            new Row( 
                false, // never set the default
                Boolean.valueOf(data[i]),
                data[i+1]));
      }
    } else {
      // it's a raw list,
      for(int i=0;i<data.length;i+=2) {
         result.add(
             new Row( 
                 false, // never set the default
                 true,
                 data[i]));
      }
    }
    
    return result;
  }

  
  /**
   * Private class to hold each row's data
   *
   */
  private static class Row {
    
    private boolean m_defaultLocale;
    private boolean m_selected;
    private String  m_locale;
    
    Row(boolean isDefault, boolean isSelected,String locale){
      this.m_defaultLocale = isDefault;
      this.m_selected = isSelected;
      this.m_locale = locale;
    }
    
    public boolean isDefault() {
      return m_defaultLocale;
    }
    
    public void setDefault(boolean isDefault) {
      this.m_defaultLocale = isDefault;
    }
    
    public boolean isSelected() {
      return m_selected;
    }
    
    public void setSelected(boolean selected) {
      this.m_selected = selected;
    }
    
    public String getLocale() {
      return m_locale;
    }
    
    public void setLocale(String locale) {
      this.m_locale = locale;
    }
    /**
     * Column order matches the table: default, keep, locale.
     */
    public Object getColumn(int col) {
      switch(col) {
        case 0: return isDefault();
        case 1: return isSelected();
        case 2: return getLocale();
        default: return "";
      }
    }

    public void setColumn(int col, Object value){
      switch(col) {
        case 0: setDefault( (Boolean)value);
          break;
        case 1: setSelected( (Boolean)value);
          break;
        // Locale text set through the table is trimmed.
        case 2: setLocale(value.toString().trim());   
          break;
        default:
      }
    }
    
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append('[').append( isDefault() ?  'X' : ' ').append(']').append(' ');
      sb.append('[').append( isSelected() ?  'X' : ' ').append(']').append(' ');
      sb.append(getLocale());
      return sb.toString();
    }
  }

  /**
   * Private class. Holds the column names, row data
   */
  private class LocaleTableModel extends AbstractTableModel {

    private final List<String> m_columnNames;
    public LocaleTableModel(List<String> columnNames){
      m_columnNames = columnNames;
    }

    @Override
    public int  getColumnCount() {return m_columnNames.size();}
    
    public int getRowCount() {
      return m_rowData.size();
    }

    @Override
    public String getColumnName(int col) {
      return m_columnNames.get(col);
    }

    @Override
    public Object getValueAt(int row, int col) {
      return m_rowData.get(row).getColumn(col);
    }
    
    @Override
    public Class<?> getColumnClass(int c) {
      // Reads row 0, so it needs at least one row. The Boolean class of columns 0 and 1 makes
      // JTable draw them as check boxes.
      return getValueAt(0, c).getClass();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
      // No in-place editing. Changes come only from the mouse listener.
      return false;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
      m_rowData.get(row).setColumn(col, value);
      // Fires a cell update so the table repaints the changed cell.
      fireTableCellUpdated(row, col);
    }
  }

  /**
   * Private class. Renders the text color in the table.
   *
   */
  private class LocaleTextCellRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = 1L;
    private int m_alignment = SwingConstants.LEFT;
    public LocaleTextCellRenderer(int alignment){
      m_alignment = alignment;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, 
        int row, int col) 
   {
      // We want the color of the currently selected row cells
      // independent of which column is selected
      // (without this, the color changes when the mouse button is released)
      
      if (hasFocus || isSelected) {
        // Uses the selection colors whenever the row is selected, whichever column got the click.
        super.setForeground(table.getSelectionForeground());
        super.setBackground(table.getSelectionBackground());
      } 
      else {
        super.setForeground(table.getForeground());
        super.setBackground(table.getBackground());
      }

      super.setHorizontalAlignment(m_alignment);
      // Handle the default TableCellRenderer's JLabel border with this one
      super.setBorder(null);     
      super.setValue(value);

      return this; 
    }
  }   // end custom renderer
} // end Top level Class
