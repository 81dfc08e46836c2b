/*
 * Builds Swing widgets that edit configuration properties, with one control per property key, and
 * places them on a panel using grid-bag constraints from the factory. A shared base holds the
 * property definition, the widget, an optional label and the factory. Each subclass supplies
 * getValue, setValue, createLabel, enableChangeReporting and attach. Values come in through
 * setValues(Map), go out through getValues(Map) or saveValues(Config), and on-screen edits reach
 * registered handlers through issueChangeReport. Each attach call takes a grid Point and returns
 * the Point for the next control, so a panel is built by chaining attach calls in order.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.def.ActionDefinition;
import com.raltarex.internal.installer.idm.ldap.def.CheckBoxDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ComboBoxDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.FileContentDefinition;
import com.raltarex.internal.installer.idm.ldap.def.FileDefinitionBase;
import com.raltarex.internal.installer.idm.ldap.def.FileNameDefinition;
import com.raltarex.internal.installer.idm.ldap.def.HasLdapObjectParameters;
import com.raltarex.internal.installer.idm.ldap.def.IntegerDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LdapObjectDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LdapPasswordDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PasswordDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PortDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.TextAreaDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TextDefinition;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * Gui implementation of UiControl.
 * 
 * References to "parent" in the javadoc refers to the panel to which this control is being added.
 */
abstract class GuiControlImpl<T extends JComponent, A extends ConfigPropertyDefinition> implements GuiControl {

  private final A m_attr;
  private final JLabel m_label;
  private final T m_component;
  private final GuiControlFactory m_factory;
  /**
   * Becomes true once enableChangeReporting has run, so widget listeners are installed at most
   * once however many handlers are added.
   */
  private boolean m_changeReportingEnabled = false;
  /**
   * Created lazily on the first handler; while it stays null, issueChangeReport returns at once.
   */
  private List<UiControl.ValueChangedHandler> m_handlers = null;

  /**
   * Constructor
   * 
   * @param attr
   *          ConfigPropertyDefinition for this control.
   * @param component
   *          JComponent to be added to UI objects
   * @param factory
   *          GuiControlFactory used to construct this and other controls on the same panel.
   */
  protected GuiControlImpl(A attr, T component, GuiControlFactory factory) {
    m_attr = attr;
    m_component = component;
    m_component.setName(attr.getKey());
    // The factory must be stored before createLabel runs on the next line, because
    // LabeledControlBase.createLabel reads sizes, colors and fonts from getFactory().
    m_factory = factory;
    // createLabel runs during this constructor, before any subclass field initializers or
    // constructor bodies, so overrides may only use the definition and the factory.
    m_label = createLabel(attr);
  }

  @Override
  public void addValueChangedHandler(String key, UiControl.ValueChangedHandler handler) {
    // A registration for any other key is dropped, so the same registration can be offered to
    // every control on a panel.
    if (!getAttr().getKey().equals(key)) {
      return;
    }
    if (m_handlers == null) {
      m_handlers = new ArrayList<UiControl.ValueChangedHandler>();
    }
    // Duplicates are not filtered; a handler added twice is called twice per change.
    m_handlers.add(handler);
    // Only the first handler triggers enableChangeReporting; later handlers share the listeners
    // already on the widget.
    if (!isChangeReportingEnabled()) {
      enableChangeReporting();
      m_changeReportingEnabled = true;
    }
  }

  /**
   * Add control elements to a panel.
   * 
   * @param parent
   *          panel to which to add the constructed elements.
   * @param position
   *          Position at which to add elements. The {@link java.awt.Point#x} coordinate is used as a starting place for a horizontal sequence
   *          of fields, and the {@link java.awt.Point#y} coordinate for the row.
   * @return Point that should be used as the next position to use when adding another control.
   */
  @Override
  abstract public Point attach(JComponent parent, Point position);

  @Override
  public boolean hasKey(String key) {
    return getAttr().getKey().equals(key);
  }

  @Override
  public void setEnabled(boolean enabled) {
    getComponent().setEnabled(enabled);
  }

  @Override
  public void setVisible(boolean visible) {
    getComponent().setVisible(visible);
  }

  @Override
  public void saveValues(Config sink) throws PropertyValueException {
    // The definition decides how the string is stored; any PropertyValueException it throws passes
    // straight to the caller.
    getAttr().save(sink, getValue());
  }

  @Override
  public void setValues(Map<String, String> source) {
    // A key missing from the map yields null, which each setValue treats as reset: empty text,
    // integer 0, unchecked box or the first combo item.
    setValue(getAttr().getKey(), source.get(getAttr().getKey()));
  }

  @Override
  public void getValues(Map<String, String> sink) {
    String value = getValue();
    // Null is written as an empty string so the sink never holds null; ActionControl, whose
    // getValue is always null, therefore puts "" under its key.
    if (value == null) {
      value = "";
    }
    sink.put(getAttr().getKey(), value);
  }

  @Override
  public String getValue(String key) {
    if (getAttr().getKey().equals(key)) {
      return getValue();
    }
    return null;
  }

  @Override
  public void setValue(String key, String value) {
    if (getAttr().getKey().equals(key)) {
      setValue(value);
    }
  }

  @Override
  public Iterable<? extends String> getKeys() {
    // Every control here answers for exactly one key, its definition's key.
    return Collections.singleton(getAttr().getKey());
  }

  @Override
  public ConfigPropertyDefinition getDefinition(String key) {
    // The key argument is not checked; this control's own definition is returned for any key.
    return getAttr();
  }

  @Override
  public boolean isFocusable(String key) {
    // False for a foreign key even when the widget itself can take focus.
    return getAttr().getKey().equals(key) && getComponent().isFocusable();
  }

  @Override
  public void requestFocus(String key) {
    if (getAttr().getKey().equals(key)) {
      getComponent().requestFocus();
    }
  }

  protected A getAttr() {
    return m_attr;
  }

  protected ConfigPropertyPage.ReadOnlyCondition getReadOnlyCondition() {
    // Read by LabeledControlBase.enableComponent to decide enablement on the first setValue.
    return m_attr.getReadOnlyCondition();
  }

  protected T getComponent() {
    return m_component;
  }

  protected GuiControlFactory getFactory() {
    return m_factory;
  }

  protected JLabel getLabel() {
    return m_label;
  }

  /**
   * @return the value of the control as a string, in a form suitable for storage by {@link #saveValues(Config)}.
   */
  abstract protected String getValue();

  /**
   * Set the value of the control from value supplied from {@link #setValues(Map)}. If value is null, the control should be set to a default
   * (probably empty) value.
   * 
   * @param value
   */
  abstract protected void setValue(String value);

  /**
   * Create label.
   * 
   * Called from constructor. Don't call newConstraints()!
   * 
   * @return JLabel or null if no label.
   */
  abstract protected JLabel createLabel(A attr);

  /**
   * Enable change reporting.
   * 
   * Called when the first value changed handler is added.
   */
  abstract protected void enableChangeReporting();

  protected boolean isChangeReportingEnabled() {
    return m_changeReportingEnabled;
  }

  protected void issueChangeReport(String value, String key) {
    // Nothing happens until at least one handler has been registered.
    if (m_handlers == null)
      return;
    for (UiControl.ValueChangedHandler handler : m_handlers) {
      handler.valueChanged(value, key);
    }
  }

  /**
   * Subclasses override this to adjust every constraint they produce, as FileContentControl does
   * with its left inset.
   */
  protected GridBagConstraints newConstraints(Point position) {
    return getFactory().newConstraints(position);
  }

  /**
   * Null-safe equality: two nulls are equal, and null differs from "", so a change from null to ""
   * counts as a change.
   */
  protected boolean areEqual(String s1, String s2) {
    if (s1 == null) {
      return s2 == null;
    }
    if (s2 == null) {
      return false;
    }
    return s1.equals(s2);
  }

  /**
   * Attach a filler component to the specified parent. Use this to soak up extra horizontal space.
   * 
   * @param parent
   * @param position
   * @return the updated position
   */
  protected Point attachFiller(JComponent parent, Point position) {
    // The caller's Point is copied so it is never mutated.
    Point location = new Point(position);
    GridBagConstraints c = newConstraints(location);
    // The filler is an empty label with weightx 1.0, so it takes the spare horizontal space and
    // keeps the other cells at their preferred width.
    c.weightx = 1.0;
    parent.add(new JLabel(), c);
    ++location.x;
    return location;
  }

  @Override
  public String getLoggableName() {
    return m_attr.getDisplayName();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces the simple class name, a colon, then the definition's own toString.
    sb.append(getClass().getSimpleName()).append(':').append(getAttr());
    return sb.toString();
  }

  /**
   * Common base class for controls that have their own label object.
   * 
   * @param <T>
   * @param <A>
   */
  private static abstract class LabeledControlBase<T extends JComponent, A extends ConfigPropertyDefinition> extends GuiControlImpl<T, A> {

    /**
     * Set by the first setValue, so the read-only rule is applied once, to the initial value;
     * later setValue calls leave enablement alone.
     */
    private boolean m_valueSetFirstTime = false;

    protected LabeledControlBase(A attr, T component, GuiControlFactory factory) {
      super(attr, component, factory);
      getComponent().setBackground(factory.getBackgroundColor());
      getComponent().setForeground(factory.getForegroundColor());
    }

    protected void enableComponent(String value) {
      // If readOnlyCondition specified, activate/disable based on the
      // first value set.
      if (!m_valueSetFirstTime) {
        // ALWAYS disables the control; HAVE_VALUE disables it only when the first value is
        // non-empty, so "cn=admin" disables it while null or "" leaves it editable; any other
        // condition enables it.
        switch (getReadOnlyCondition()) {
          case ALWAYS:
            setEnabled(false);
            break;
          case HAVE_VALUE:
            setEnabled(value == null || value.length() == 0);
            break;
          default:
            setEnabled(true);
            break;
        }
        m_valueSetFirstTime = true;
      }
    }

    @Override
    protected JLabel createLabel(A attr) {
      JLabel label = new JLabel();
      // Every label gets the same preferred size from the factory, which lines up the input
      // column; the tooltip shows the raw key rather than the display name.
      label.setPreferredSize(getFactory().getLabelSize());
      label.setText(attr.getDisplayName());
      label.setToolTipText(attr.getKey());
      label.setForeground(getFactory().getLabelColor());
      label.setFont(getFactory().getLabelFont());
      return label;
    }

    /**
     * Attach label, if requested.
     * 
     * Derived class may override. But, if they override, then they must attach the label.
     * 
     * @param parent
     * @param position
     * @return the updated position
     */
    protected Point attachLabel(JComponent parent, Point position) {
      // The label takes one grid cell; with a null label the copy is returned unchanged and the
      // input starts in the original column.
      Point location = new Point(position);
      if (getLabel() != null) {
        GridBagConstraints c = newConstraints(location);
        // Label insets replace whatever insets the factory constraints carried.
        c.insets = getFactory().getLabelInsets();
        parent.add(getLabel(), c);
        ++location.x;
      }
      return location;
    }
  }

  /**
   * Common base class for controls whose values are displayed in a text field.
   * 
   * @param <T>
   *          type of JTextField
   * @param <A>
   */
  private static abstract class TextControlBase<T extends JTextField, A extends ConfigPropertyDefinition> extends LabeledControlBase<T, A> {

    /**
     * The text seen when focus was last gained, or when reporting was enabled; it is the baseline
     * for deciding whether a change is reported, and stays null until reporting is enabled.
     */
    private String m_preFocusValue = null;

    protected TextControlBase(A attr, T textComponent, GuiControlFactory factory) {
      super(attr, textComponent, factory);
      getComponent().setPreferredSize(getFactory().getInputSize());
      getComponent().setMargin(getFactory().getInputMargins());
      getComponent().setToolTipText(attr.getDescription());
    }

    @Override
    protected String getValue() {
      return getComponent().getText();
    }

    @Override
    protected void setValue(String value) {
      // The test runs before the text is replaced and compares with the pre-focus baseline rather
      // than the current text: with baseline "abc", setValue("abc") reports nothing while
      // setValue(null) reports null.
      boolean reportChange = !areEqual(m_preFocusValue, value);
      if (value != null) {
        getComponent().setText(value);
      } else {
        // Null shows as an empty field, so a later getValue returns "" rather than null.
        getComponent().setText("");
      }
      // Moves the caret to the start so the beginning of a long value is visible.
      getComponent().setCaretPosition(0);
      if (reportChange) {
        issueChangeReport(value, getAttr().getKey());
      }
      // Only the first call changes enablement, according to the read-only condition.
      enableComponent(value);
    }

    @Override
    public Point attach(JComponent parent, Point position) {
      // Starting at (0,3) this puts the label at (0,3), the field at (1,3) and the filler at
      // (2,3), and returns (3,4): the next row, with x left unreset.
      Point location = attachLabel(parent, position);
      GridBagConstraints c = newConstraints(location);
      parent.add(getComponent(), c);
      ++location.x;
      location = attachFiller(parent, location);
      ++location.y;
      return location;
    }

    protected GridBagConstraints newButtonConstraints(Point position) {
      GridBagConstraints c = newConstraints(position);
      // With fill NONE a button keeps its preferred square size instead of taking the fill the
      // factory constraints carry.
      c.fill = GridBagConstraints.NONE;
      return c;
    }

    /**
     * @return the m_preFocusValue
     */
    protected String getPrefocusValue() {
      return m_preFocusValue;
    }

    /**
     * @param value
     *          the m_preFocusValue to set
     */
    protected void setPrefocusValue(String value) {
      m_preFocusValue = value;
    }

    @Override
    protected void enableChangeReporting() {
      // The baseline is captured now so that losing focus before any focus gain still compares
      // with a real value.
      setPrefocusValue(getValue());
      getComponent().addFocusListener(new FocusListener() {

        @Override
        public void focusGained(FocusEvent e) {
          setPrefocusValue(getValue());
        }

        @Override
        public void focusLost(FocusEvent e) {
          // Edits are reported when the field loses focus, once, and only if the text differs from
          // the text it had when focus was gained.
          String postFocusValue = getValue();
          if (!areEqual(getPrefocusValue(), postFocusValue)) {
            issueChangeReport(postFocusValue, getAttr().getKey());
          }
        }
      });
    }
  }

  static class TextControl extends TextControlBase<JTextField, TextDefinition> {

    TextControl(TextDefinition attr, GuiControlFactory factory) {
      super(attr, new JTextField(), factory);
    }
  }

  /**
   * Edits an integer in a formatted field; the value crosses the config boundary through the
   * definition's transformToConfig and transformFromConfig.
   */
  static class IntegerControlBase<T extends IntegerDefinition> extends TextControlBase<JFormattedTextField, T> {

    protected IntegerControlBase(T attr, GuiControlFactory factory) {
      super(attr, new JFormattedTextField(), factory);
      // Runs inside this constructor, so an override in a subclass executes before that subclass's
      // own fields are initialized.
      setupFormatter();
      // Seeding an Integer ensures getValue's cast has a value; if setupFormatter installed no
      // formatter factory, JFormattedTextField picks a default one from the Integer's class.
      getComponent().setValue(0);
    }

    protected void setupFormatter() {
      // no-op
    }

    @Override
    protected String getValue() {
      // Reads the committed value, not the raw text, so text typed but not yet committed is not
      // seen here.
      return getAttr().transformToConfig(((Integer) getComponent().getValue()).toString());
    }

    @Override
    protected void setValue(String value) {
      // The transform runs first; null or empty after it resets the field to 0.
      value = getAttr().transformFromConfig(value);
      if (value == null || value.isEmpty()) {
        getComponent().setValue(0);
      } else {
        try {
          getComponent().setValue(Integer.parseInt(value));
        } catch (NumberFormatException e) {
          // TODO
          // If number is out of range, log error and return error
        }
      }
      // Receives the transformed string, so the HAVE_VALUE rule sees the value after
      // transformFromConfig.
      enableComponent(value);
    }

    @Override
    protected void enableChangeReporting() {
      setPrefocusValue(getValue());
      getComponent().addFocusListener(new FocusListener() {

        @Override
        public void focusGained(FocusEvent e) {
          setPrefocusValue(getValue());
        }

        @Override
        public void focusLost(FocusEvent e) {
          // Commit the edit so that the control's value matches valid text.
          if (getComponent().isEditValid()) {
            try {
              getComponent().commitEdit();
            } catch (ParseException e1) {
              // won't happen
            }
          }
          // else: we'll probably catch a validation error
          // later, so might as well leave the text unmodified.
          String postFocusValue = getValue();
          if (!areEqual(getPrefocusValue(), postFocusValue)) {
            issueChangeReport(postFocusValue, getAttr().getKey());
          }
        }
      });
    }
  }

  static class IntegerControl extends IntegerControlBase<IntegerDefinition> {

    IntegerControl(IntegerDefinition attr, GuiControlFactory factory) {
      super(attr, factory);
    }
  }

  /**
   * Uses its own formatter that parses and prints integers with Integer.parseInt and
   * Integer.toString only.
   */
  static class PortControl extends IntegerControlBase<PortDefinition> {

    PortControl(PortDefinition attr, GuiControlFactory factory) {
      super(attr, factory);
    }

    @Override
    protected void setupFormatter() {
      // Installs the factory before the constructor's setValue(0), so that call uses this
      // formatter rather than a default one.
      getComponent().setFormatterFactory(new FormatterFactory());
    }

    private static class FormatterFactory extends JFormattedTextField.AbstractFormatterFactory {

      @Override
      public JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField textField) {
        // A new Formatter is handed out on every request; it keeps no state, so instances are
        // interchangeable.
        return new Formatter();
      }
    }

    private static class Formatter extends JFormattedTextField.AbstractFormatter {

      @Override
      public Object stringToValue(String text) throws ParseException {
        // Text such as "80a" or "" fails Integer.parseInt and becomes a ParseException, which
        // makes isEditValid false so the edit is never committed.
        if (text != null) {
          try {
            return Integer.parseInt(text);
          } catch (NumberFormatException e) {
            throw new ParseException(e.getMessage(), 0);
          }
        }
        throw new ParseException("Value may not be null", 0);
      }

      @Override
      public String valueToString(Object value) throws ParseException {
        // A null value is shown as an empty field.
        return value != null ? ((Integer) value).toString() : "";
      }

    }
  }

  /**
   * Reads the secret from JPasswordField.getPassword and returns it as a String for storage and
   * comparison.
   */
  private static class PasswordBase<A extends PasswordDefinition> extends TextControlBase<JPasswordField, A> {

    PasswordBase(A attr, GuiControlFactory factory) {
      super(attr, new JPasswordField(), factory);
    }

    @Override
    protected String getValue() {
      return new String(getComponent().getPassword());
    }
  }

  static class PasswordControl extends PasswordBase<PasswordDefinition> {

    PasswordControl(PasswordDefinition attr, GuiControlFactory factory) {
      super(attr, factory);
    }
  }

  static class LdapPasswordControl extends PasswordBase<LdapPasswordDefinition> {

    LdapPasswordControl(LdapPasswordDefinition attr, GuiControlFactory factory) {
      super(attr, factory);
    }

    @Override
    public void saveValues(Config sink) throws PropertyValueException {
      // Validation runs only when the definition names an object key; the DN is read from the
      // sink, so it is found only if it reached the sink before this control saves.
      if (getAttr().getObjectKey() != null) {
        String dn = sink.getValue(getAttr().getObjectKey());
        // With a missing or empty DN the password is saved without a check; otherwise the LDAP
        // connector must accept the DN and password pair.
        if (dn != null && !dn.isEmpty() && !getAttr().getLdapProvider().getLdapConnector().isValidPassword(dn, getValue())) {
          // The exception carries the DN for the message, and nothing is saved for this key.
          throw new PropertyValueException(getAttr(), LdapConfigxRsrc.LDAP_PASSWORD_ERR, dn);
        }
      }
      super.saveValues(sink);
    }

  }

  /**
   * Adds a square chooser button after the text field that opens the factory's LDAP selector and
   * writes the chosen DN into the field.
   */
  private static class LdapObjectBase<A extends LdapObjectDefinition> extends TextControlBase<JTextField, A> {

    /**
     * Initialized after the superclass constructor returns, so it is still null while createLabel
     * runs.
     */
    private final JButton m_button = new JButton();

    LdapObjectBase(A attr, GuiControlFactory factory) {
      super(attr, new JTextField(), factory);
      // Both sides equal the input height, giving a square button the same height as the field.
      m_button.setPreferredSize(new Dimension(getFactory().getInputSize().height, getFactory().getInputSize().height));
      m_button.setIcon(getFactory().getLdapChooserIcon());
      m_button.addActionListener(new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
          String currentValue = getValue();
          // The definition is cast to HasLdapObjectParameters, so every definition used with this
          // control must implement that interface.
          String result = getFactory().getLdapSelector().selectLdapDn(currentValue, (HasLdapObjectParameters) getAttr());
          // A null result from the selector clears the field.
          String newValue = result != null ? result : "";
          // Text is set directly, bypassing setValue, so neither the read-only rule nor the
          // pre-focus baseline is touched; the report below is issued only when the text really
          // changed.
          getComponent().setText(newValue);
          if (!areEqual(currentValue, newValue)) {
            issueChangeReport(newValue, getAttr().getKey());
          }
        }
      });
    }

    @Override
    public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      getButton().setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
      super.setVisible(visible);
      getButton().setVisible(visible);
    }

    @Override
    public Point attach(JComponent parent, Point position) {
      // Calls TextControlBase.attach, whose filler step is the no-op override below, so it places
      // only the label and field before moving down a row.
      position = super.attach(parent, position);
      // Steps back to the field's row so the button sits beside it: starting at (0,3), the label
      // is at (0,3), the field at (1,3), the button at (2,3), the filler at (3,3), and (4,4) is
      // returned.
      --position.y;
      GridBagConstraints c = newButtonConstraints(position);
      parent.add(getButton(), c);
      ++position.x;
      // Calls the base filler explicitly, since this class's own attachFiller does nothing.
      position = super.attachFiller(parent, position);
      ++position.y;
      return position;
    }

    protected JButton getButton() {
      return m_button;
    }

    @Override
    protected Point attachFiller(JComponent parent, Point position) {
      // suppress the filler between text field and button.
      return position;
    }
  }

  static class LdapObjectControl extends LdapObjectBase<LdapObjectDefinition> {

    LdapObjectControl(LdapObjectDefinition attr, GuiControlFactory factory) {
      super(attr, factory);
    }
  }

  /**
   * Adds a "..." button after the text field that opens a file chooser and writes the chosen
   * absolute path into the field.
   */
  static abstract class FileControlBase<A extends FileDefinitionBase> extends TextControlBase<JTextField, A> {

    private final FileFilter m_filter;
    private final JButton m_button;

    protected FileControlBase(A attr, GuiControlFactory factory) {
      super(attr, new JTextField(), factory);

      // Built from the definition's list of name suffixes; an empty list lets every file through.
      m_filter = new ClientFileFilter(attr.getFileFilter());
      m_button = new JButton("...");
      m_button.setPreferredSize(new Dimension(getFactory().getInputSize().height, getFactory().getInputSize().height));
      m_button.setToolTipText(getAttr().getDescription());
      m_button.addActionListener(new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
          // A new chooser each click; both files and directories may be chosen.
          JFileChooser chooser = new JFileChooser();
          chooser.setFileFilter(m_filter);
          chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
          String currentValue = getComponent().getText();
          // An empty field starts the chooser at the filesystem root.
          if (currentValue == null || currentValue.isEmpty()) {
            chooser.setCurrentDirectory(new File(File.separator));
          } else {
            // The chooser opens in the current path's parent: "/opt/app/conf.xml" opens /opt/app,
            // while a bare "conf.xml" has no parent and falls back to the root, as does an
            // unreadable or missing parent.
            File current = new File(currentValue).getParentFile();
            if (current != null && current.isDirectory() && current.canRead()) {
              chooser.setCurrentDirectory(current);
            } else {
              chooser.setCurrentDirectory(new File(File.separator));
            }
          }
          // A null parent component lets Swing center the dialog on the screen.
          int returnVal = chooser.showOpenDialog(null);
          // Cancelling or an error leaves the field untouched; only approval writes the selected
          // absolute path.
          if (returnVal == JFileChooser.APPROVE_OPTION) {
            String newValue = chooser.getSelectedFile().getAbsolutePath();
            getComponent().setText(newValue);
            if (!areEqual(currentValue, newValue)) {
              issueChangeReport(newValue, getAttr().getKey());
            }
          }
        }
      });
    }

    @Override
    public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      getButton().setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
      super.setVisible(visible);
      getButton().setVisible(visible);
    }

    @Override
    public Point attach(JComponent parent, Point position) {
      // Same layout as the LDAP control: label, field, button in the field's row, then a filler,
      // returning the first column after the filler on the next row.
      position = super.attach(parent, position);
      --position.y;
      GridBagConstraints c = newButtonConstraints(position);
      parent.add(getButton(), c);
      ++position.x;
      position = super.attachFiller(parent, position);
      ++position.y;
      return position;
    }

    @Override
    protected Point attachFiller(JComponent parent, Point position) {
      // suppress the filler between text field and button.
      return position;
    }

    protected JButton getButton() {
      return m_button;
    }

    /**
     * Matches by plain suffix: "xml" accepts "a.xml" and also a name such as "axml".
     */
    private static class ClientFileFilter extends javax.swing.filechooser.FileFilter {
      private List<String> m_filters;

      ClientFileFilter(List<String> filters) {
        m_filters = filters;
      }

      @Override
      public boolean accept(File f) {
        // An empty suffix list accepts every file.
        if (m_filters.size() == 0) {
          return true;
        }
        if (f != null) {
          // Directories are always accepted so the user can still navigate into them.
          if (f.isDirectory()) {
            return true;
          }
          for (String ext : m_filters) {
            if (f.getName().endsWith(ext)) {
              return true;
            }
          }
        }
        return false;
      }

      @Override
      public String getDescription() {
        String desc = "";
        if (m_filters.size() > 0) {
          for (String ext : m_filters) {
            // Suffixes "xml" and "pem" build "*.xml, *.pem, ", and the last two characters are cut
            // to drop the trailing separator.
            desc += "*." + ext + ", ";
          }
          desc = desc.substring(0, desc.length() - 2);
        }
        return desc;
      }
    }
  }

  static class FileNameControl extends FileControlBase<FileNameDefinition> {

    FileNameControl(FileNameDefinition attr, GuiControlFactory factory) {
      super(attr, factory);
    }
  }

  static class FileContentControl extends FileControlBase<FileContentDefinition> {

    FileContentControl(FileContentDefinition attr, GuiControlFactory factory) {
      super(attr, factory);
    }

    @Override
    protected Point attachLabel(JComponent parent, Point position) {
      // Moves the field under the label: the label at (0,3) returns (1,3), which becomes (0,4);
      // the field goes at (0,4), the button at (1,4), the filler at (2,4), and the whole attach
      // returns (3,5).
      position = super.attachLabel(parent, position);
      --position.x;
      ++position.y;
      return position;
    }

    /**
     * Get new constraints. The unique thing here is that we add the label's "left" insets.
     */
    @Override
    protected GridBagConstraints newConstraints(Point position) {
      GridBagConstraints c = super.newConstraints(position);
      // Applies to the field, button and filler; the label is unaffected because attachLabel
      // replaces the insets with the label insets afterwards.
      c.insets.left = getFactory().getLabelInsets().left;
      return c;
    }
  }

  /**
   * A multi-line editor with its label on one row and a scrolling area on the next; it keeps its
   * own pre-focus baseline because JTextArea is not a JTextField.
   */
  static class TextAreaControl extends LabeledControlBase<JTextArea, TextAreaDefinition> {

    private String m_preFocusValue = null;

    TextAreaControl(TextAreaDefinition attr, GuiControlFactory factory) {
      super(attr, new JTextArea(), factory);
      // The row count comes from the definition and sets the area's preferred height inside the
      // scroll pane.
      getComponent().setRows(attr.getTextAreaLineCount());
      getComponent().setMargin(getFactory().getInputMargins());
      getComponent().setToolTipText(attr.getDescription());
    }

    @Override
    public Point attach(JComponent parent, Point position) {
      Point location = attachLabel(parent, position);
      // Moves back under the label: starting at (0,3), the label is at (0,3), the area at (0,4)
      // spanning two columns, the filler at (2,4), and (3,5) is returned.
      --location.x;
      ++location.y;
      GridBagConstraints c = newConstraints(location);
      // Aligns the area's left edge with the label above it.
      c.insets.left = getFactory().getLabelInsets().left;
      c.gridwidth = 2;
      // The scroll pane, not the text area, is what joins the parent, with its preferred size
      // taken from the factory.
      JScrollPane pane = new JScrollPane(getComponent());
      pane.setPreferredSize(getFactory().getTextAreaSize());
      parent.add(pane, c);
      // Skips both spanned columns so the filler lands after the area.
      location.x += c.gridwidth;
      location = attachFiller(parent, location);
      ++location.y;
      return location;
    }

    @Override
    protected String getValue() {
      return getComponent().getText();
    }

    @Override
    protected void setValue(String value) {
      // As in TextControlBase, the comparison uses the pre-focus baseline taken before the text is
      // replaced, and a null value is reported as null though the area shows "".
      boolean reportChange = !areEqual(m_preFocusValue, value);
      if (value != null) {
        getComponent().setText(value);
      } else {
        getComponent().setText("");
      }
      getComponent().setCaretPosition(0);
      if (reportChange) {
        issueChangeReport(value, getAttr().getKey());
      }
      enableComponent(value);
    }

    @Override
    protected void enableChangeReporting() {
      // The baseline is taken when reporting starts; each focus gain refreshes it and each focus
      // loss compares with it.
      m_preFocusValue = getValue();
      getComponent().addFocusListener(new FocusListener() {

        @Override
        public void focusGained(FocusEvent e) {
          m_preFocusValue = getValue();
        }

        @Override
        public void focusLost(FocusEvent e) {
          String postFocusValue = getValue();
          if (!areEqual(m_preFocusValue, postFocusValue)) {
            issueChangeReport(postFocusValue, getAttr().getKey());
          }
        }
      });
    }
  }

  /**
   * Stores "true" or "false"; the box shows no text of its own, since its caption comes from the
   * separate label.
   */
  static class CheckBoxControl extends LabeledControlBase<JCheckBox, CheckBoxDefinition> {

    CheckBoxControl(CheckBoxDefinition attr, GuiControlFactory factory) {
      super(attr, new JCheckBox(), factory);
      // Non-opaque so the panel's background shows through behind the box.
      getComponent().setOpaque(false);
      getComponent().setHorizontalTextPosition(SwingConstants.LEADING);
      getComponent().setToolTipText(attr.getDescription());
    }

    @Override
    public Point attach(JComponent parent, Point position) {
      Point location = attachLabel(parent, position);
      GridBagConstraints c = newConstraints(location);
      // With fill NONE the box keeps its natural size instead of stretching across the cell.
      c.fill = GridBagConstraints.NONE;
      parent.add(getComponent(), c);
      ++location.x;
      location = attachFiller(parent, location);
      ++location.y;
      return location;
    }

    @Override
    protected String getValue() {
      return Boolean.valueOf(getComponent().isSelected()).toString();
    }

    @Override
    protected void setValue(String value) {
      // Boolean.valueOf is true only for "true", ignoring case; null, "", "yes" and "1" all give
      // an unchecked box.
      boolean newValue = Boolean.valueOf(value).booleanValue();
      // Reports only when the selection actually flips, and then as "true" or "false" rather than
      // the raw input.
      boolean reportChange = newValue != getComponent().isSelected();
      getComponent().setSelected(newValue);
      if (reportChange) {
        issueChangeReport(Boolean.toString(newValue), getAttr().getKey());
      }
      enableComponent(value);
    }

    @Override
    protected void enableChangeReporting() {
      getComponent().addChangeListener(new ChangeListener() {

        @Override
        public void stateChanged(ChangeEvent event) {
          // Sends the current selection on every change event from the button, with no comparison
          // to an earlier value.
          issueChangeReport(Boolean.toString(getComponent().isSelected()), getAttr().getKey());

        }
      });
    }
  }

  /**
   * Shows each allowed value by its display name and stores its plain value string.
   */
  static class ComboBoxControl extends LabeledControlBase<JComboBox<ComboBoxDefinition.Value>, ComboBoxDefinition> {

    ComboBoxControl(ComboBoxDefinition attr, GuiControlFactory factory) {
      super(attr, new ValueCombo(attr.getValues()), factory);
      getComponent().setFont(factory.getControlFont());
      getComponent().setPreferredSize(getFactory().getInputSize());
      getComponent().setToolTipText(attr.getDescription());
    }

    @Override
    protected String getValue() {
      // Returns the stored string of the selected entry, not its display name.
      return ((ComboBoxDefinition.Value) getComponent().getSelectedItem()).getValue();
    }

    @Override
    protected void setValue(String value) {
      // The index before the change decides whether a report is due: with values "ssl" and
      // "plain", setValue("plain") from index 0 moves to 1 and reports "plain".
      int currentItem = getComponent().getSelectedIndex();
      if (value != null) {
        // A plain string goes through ValueCombo.setSelectedItem, which matches it on the entries'
        // values; an unknown string such as "tls" leaves the selection as it is, so nothing is
        // reported.
        getComponent().setSelectedItem(value);
      } else {
        // Null selects the first entry.
        getComponent().setSelectedItem(getComponent().getItemAt(0));
      }
      if (currentItem != getComponent().getSelectedIndex()) {
        String item = ((ComboBoxDefinition.Value) getComponent().getSelectedItem()).getValue();
        issueChangeReport(item, getAttr().getKey());
      }
      enableComponent(value);
    }

    @Override
    public Point attach(JComponent parent, Point position) {
      Point location = attachLabel(parent, position);
      GridBagConstraints c = newConstraints(location);
      parent.add(getComponent(), c);
      ++location.x;
      location = attachFiller(parent, location);
      ++location.y;
      return location;
    }

    @Override
    protected void enableChangeReporting() {
      getComponent().addItemListener(new ItemListener() {

        @Override
        public void itemStateChanged(ItemEvent event) {
          // A selection change fires a DESELECTED event for the old entry and a SELECTED event for
          // the new one; only the second is reported, giving one report per user choice.
          if (event.getStateChange() == ItemEvent.SELECTED) {
            String item = ((ComboBoxDefinition.Value) event.getItem()).getValue();
            issueChangeReport(item, getAttr().getKey());
          }
        }
      });
    }

    private static class ValueCombo extends JComboBox<ComboBoxDefinition.Value> {

      /**
       * Kept so that strings can be matched back to entries in setSelectedItem.
       */
      private final Collection<? extends ComboBoxDefinition.Value> m_values;

      ValueCombo(Collection<? extends ComboBoxDefinition.Value> values) {
        m_values = values;
        setRenderer(new Renderer());
        for (ComboBoxDefinition.Value allowedValue : getValues()) {
          // The combo's model selects the first added entry, so a freshly built control already
          // has a selection for getValue to read.
          addItem(allowedValue);
        }
      }

      public Collection<? extends ComboBoxDefinition.Value> getValues() {
        return m_values;
      }

      @Override
      public void setSelectedItem(Object item) {
        // If item is supplied that is not an element of values, try to match the item to one of them.
        if (item instanceof ComboBoxDefinition.Value) {
          super.setSelectedItem(item);
          return;
        }
        if (item != null) {
          String strValue = item.toString();
          // The first entry whose value equals the string wins; with no match, or a null item, the
          // call does nothing and the current selection is kept.
          for (ComboBoxDefinition.Value value : getValues()) {
            if (value.getValue().equals(strValue)) {
              super.setSelectedItem(value);
              return;
            }
          }
        }
      }

      /**
       * Renders each entry as an opaque label showing its display name in the list's normal or
       * selection colors.
       */
      private class Renderer extends JLabel implements ListCellRenderer<ComboBoxDefinition.Value> {

        Renderer() {
          // Opaque is needed for the background colors set below to be painted.
          setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList<? extends ComboBoxDefinition.Value> list, ComboBoxDefinition.Value value, int index,
                                                      boolean isSelected, boolean cellHasFocus) {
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
    }
  }

  /**
   * A button with no label and no value; pressing it runs the definition's handler on a worker
   * thread while the event thread keeps dispatching events.
   */
  static class ActionControl extends GuiControlImpl<JButton, ActionDefinition> implements ActionListener {

    ActionControl(ActionDefinition attr, GuiControlFactory factory) {
      // The display name becomes the button caption, which is why createLabel below returns null.
      super(attr, new JButton(attr.getDisplayName()), factory);
      getComponent().setToolTipText(attr.getDescription());
      getComponent().addActionListener(this);
    }

    @Override
    public Point attach(JComponent parent, Point position) {
      Point location = new Point(position);
      GridBagConstraints c = newConstraints(location);
      // Anchored west with no fill so the button keeps its natural size at the left of its cell.
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.NONE;
      parent.add(getComponent(), c);
      ++location.x;
      location = attachFiller(parent, location);
      ++location.y;
      return location;
    }

    @Override
    protected String getValue() {
      // Having no value, this control writes "" through getValues and passes null to the
      // definition in saveValues.
      return null;
    }

    @Override
    protected void setValue(String value) {
      // nothing to do
    }

    @Override
    protected JLabel createLabel(ActionDefinition attr) {
      // no label for this
      return null;
    }

    @Override
    protected void enableChangeReporting() {
      // nothing to do
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      // Run the action off the event thread while keeping the UI responsive.
      SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
      // A fresh thread per press runs the handler off the event dispatch thread.
      Thread worker = new Thread(new ActionTask(loop), "GUI action");
      worker.start();
      // enter blocks this listener call but keeps the event queue pumping, so the window repaints
      // until the worker calls exit.
      if (!loop.enter()) {
        // TODO Handle error
      }
    }

    private class ActionTask implements Runnable {

      private final SecondaryLoop m_loop;

      ActionTask(SecondaryLoop loop) {
        m_loop = loop;
      }

      @Override
      public void run() {
        try {
          // The handler receives the factory's config provider and display state, and it runs on
          // the worker thread, not the event thread.
          getAttr().getHandler().performAction(getFactory().getConfigProvider(), getFactory().getDisplayState());
        } catch (Throwable t) {
          // Any failure, errors included, is only printed; the handler's exception never reaches
          // the button.
          t.printStackTrace();
        } finally {
          // Exiting in finally ends the secondary loop whether the handler returns or throws, so
          // the blocked actionPerformed call always returns.
          m_loop.exit();
        }
      }
    }
  }
}
