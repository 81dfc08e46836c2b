/*
 * Builds Swing controls for configuration property definitions and holds the shared look that
 * those controls read: colors, fonts, sizes and insets. getInstance returns the private
 * ControlFactoryImpl. Its createControl picks a concrete control class from the definition type,
 * and wraps it in a GuiControlSubgroup when the definition has a subordinate group. Size, inset
 * and color getters and setters store and return fresh copies, so outside changes to those objects
 * never reach the factory. The size setters cascade: setUiSize sets the input size, and any change
 * to the label or input size resets the text-area width to label width plus input width.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.LdapObjectSelector;
import com.raltarex.internal.installer.idm.ldap.ResourceSupplier;
import com.raltarex.internal.installer.idm.ldap.UiConfigProvider;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.ActionDefinition;
import com.raltarex.internal.installer.idm.ldap.def.CheckBoxDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ComboBoxDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;
import com.raltarex.internal.installer.idm.ldap.def.FileContentDefinition;
import com.raltarex.internal.installer.idm.ldap.def.FileNameDefinition;
import com.raltarex.internal.installer.idm.ldap.def.IntegerDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LdapObjectDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LdapPasswordDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LocaleDefinition;
import com.raltarex.internal.installer.idm.ldap.def.NaafExpressionDefinition;
import com.raltarex.internal.installer.idm.ldap.def.NaafMethodsDefinition;
import com.raltarex.internal.installer.idm.ldap.def.NaafServersDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PasswordDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PortDefinition;
import com.raltarex.internal.installer.idm.ldap.def.RoleConfigDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TextAreaDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TextDefinition;
import com.raltarex.internal.installer.idm.ldap.def.UserListDefinition;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Creates GuiControl and layout depending on UI decoration
 */
public abstract class GuiControlFactory implements ResourceSupplier {
	// Default UI properties
	private static final Color DEFAULT_TITLE_COLOR = new Color(0, 0, 64);
	private static final Color DEFAULT_LABEL_COLOR = new Color(0, 0, 0);
	private static final Color DEFAULT_FOREGROUND_COLOR = new Color(48, 48, 48);
	private static final Color DEFAULT_HINT_COLOR = new Color(128, 128, 128);
	private static final Color DEFAULT_BACKGROUND_COLOR = new Color(251, 251, 251);
	private static final Font DEFAULT_TITLE_FONT = new Font("SansSerif", Font.BOLD, 14);
	private static final Font DEFAULT_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 12);
	private static final Font DEFAULT_CONTROL_FONT = new Font("SansSerif", Font.PLAIN, 12);
	/**
	 * Loaded once, when the class is initialized, from a resource stored beside this class.
	 */
	private static final ImageIcon DEFAULT_LDAP_CHOOSER_ICON =
			new ImageIcon(GuiControlFactory.class.getResource("os.gif"));
	
	/**
	 * 650 minus the 400 that setUiSize reserves gives 250, the same as DEFAULT_INPUT_WIDTH, so
	 * passing the default width to setUiSize leaves the input width unchanged.
	 */
	private static final int DEFAULT_UI_WIDTH = 650;
	private static final int DEFAULT_LINE_HEIGHT = 21;
	private static final int DEFAULT_TEXT_AREA_HEIGHT = 250;
	private static final int DEFAULT_LABEL_WIDTH = 270;
	private static final int DEFAULT_INPUT_WIDTH = 250;
	private static final int DEFAULT_PADDING = 5;
	private static final int DEFAULT_MARGIN = 2;
	
	private static final Insets DEFAULT_LABEL_INSETS = new Insets(0, 5, 5, 5);
	private static final Insets DEFAULT_CONTROL_INSETS = new Insets(0, 0, 5, 0);
	private static final Insets DEFAULT_MARGINS = new Insets(0, 2, 0, 2);
	
	private static final Dimension DEFAULT_LABEL_SIZE =
			new Dimension(DEFAULT_LABEL_WIDTH, DEFAULT_LINE_HEIGHT);

	private static final Dimension DEFAULT_INPUT_SIZE =
			new Dimension(DEFAULT_INPUT_WIDTH, DEFAULT_LINE_HEIGHT);

	/**
	 * 270 + 250 = 520 wide, the same label-plus-input sum that setLabelSize and setInputSize keep
	 * up to date.
	 */
	private static final Dimension DEFAULT_TEXT_AREA_SIZE =
			new Dimension(
				DEFAULT_LABEL_WIDTH + DEFAULT_INPUT_WIDTH, DEFAULT_TEXT_AREA_HEIGHT);
	
	/**
	 * Collaborators are shared by reference, also with any copy made by duplicate, so every
	 * duplicate lays out into the same GridBagLayout.
	 */
	private final UiConfigProvider m_configProvider;
	private final GridBagLayout m_layout;
	private final LdapObjectSelector m_ldapSelector;
	private final DisplayStateSupplier m_displayStateSupplier;
	private final ResourceBundle m_resourceBundle;
	
	/**
	 * Look settings start at the defaults and are replaced only through the setters or the copy
	 * constructor.
	 */
	private Color m_titleColor = DEFAULT_TITLE_COLOR;
	private Color m_labelColor = DEFAULT_LABEL_COLOR;
	private Color m_foregroundColor = DEFAULT_FOREGROUND_COLOR;
	private Color m_backgroundColor = DEFAULT_BACKGROUND_COLOR;
	private Color m_hintColor = DEFAULT_HINT_COLOR;
	private Font m_TitleFont = DEFAULT_TITLE_FONT;
	private Font m_ControlFont = DEFAULT_CONTROL_FONT;
	private Font m_LabelFont = DEFAULT_LABEL_FONT;
	private ImageIcon m_ldapChooserIcon = DEFAULT_LDAP_CHOOSER_ICON;
	
	private Dimension m_labelSize = DEFAULT_LABEL_SIZE;
	private Insets m_labelInsets = DEFAULT_LABEL_INSETS;
	/**
	 * The initial height of 500 comes from no constant and no other size is derived from it.
	 */
	private Dimension m_uiSize = new Dimension(DEFAULT_UI_WIDTH, 500);
	
	private Dimension m_inputSize = DEFAULT_INPUT_SIZE;
	private Insets m_inputInsets = DEFAULT_CONTROL_INSETS;
	private Insets m_inputMargins = DEFAULT_MARGINS;
	private Dimension m_textAreaSize = DEFAULT_TEXT_AREA_SIZE;
	
	/**
	 * Only the collaborators are supplied here; every look setting keeps its default until a
	 * setter runs.
	 */
	protected GuiControlFactory(
			final UiConfigProvider configProvider,
			final GridBagLayout layout,
			final LdapObjectSelector ldapSelector,
			final DisplayStateSupplier dsSupplier, ResourceBundle resourceBundle) {
		super();
		m_configProvider = configProvider;
		m_layout = layout;
		m_ldapSelector = ldapSelector;
		m_displayStateSupplier = dsSupplier;
		m_resourceBundle = resourceBundle;
	}
	
	/**
	 * Sizes, insets and colors arrive as fresh copies through the getters, so later setter calls
	 * on either factory don't affect the other. Fonts, the icon and all collaborators are shared
	 * references.
	 */
	protected GuiControlFactory(final GuiControlFactory src) {
		super();
		m_configProvider = src.getConfigProvider();
		m_layout = src.getLayout();
		m_ldapSelector = src.getLdapSelector();
		m_titleColor = src.getTitleColor();
		m_labelColor = src.getLabelColor();
		m_foregroundColor = src.getForegroundColor();
		m_backgroundColor = src.getBackgroundColor();
		m_hintColor = src.getHintColor();
		m_TitleFont = src.getTitleFont();
		m_LabelFont = src.getLabelFont();
		m_ControlFont = src.getControlFont();
		m_ldapChooserIcon = src.getLdapChooserIcon();
		
		m_uiSize = src.getUiSize();
		m_labelSize = src.getLabelSize();
		m_labelInsets = src.getLabelInsets();
		m_inputSize = src.getInputSize();
		m_textAreaSize = src.getTextAreaSize();
		m_inputInsets = src.getInputInsets();
		m_inputMargins = src.getInputMargins();
		m_resourceBundle = src.getResourceBundle();
		m_displayStateSupplier = src.getDisplayStateSupplier();
	}
	
	/**
	 * Each call creates a new GridBagLayout, so separate factories never share layout state, while
	 * duplicates of one factory do.
	 */
	public static GuiControlFactory getInstance(final UiConfigProvider configProvider,
			final LdapObjectSelector ldapSelector,
			final DisplayStateSupplier dsSupplier, final ResourceBundle resourceBundle) {
		return new ControlFactoryImpl(configProvider, new GridBagLayout(), ldapSelector,
				dsSupplier, resourceBundle);
	}

	// adjust input component width depending on UI size
	public void setUiSize(Dimension size) {
		// A copy is stored so the caller's Dimension can change later without affecting the
		// factory.
		m_uiSize = new DimensionEx(size);
		// Reserves 400 pixels for the label column and spacing. For example, width 900 gives input
		// width 500, and with the default label width the text area becomes 270 + 500 = 770 wide.
		// A width of 400 or less yields a zero or negative width, which is passed on as is.
		int width = size.width - 400;
		// The height is reset to the default line height of 21, whatever input height was set
		// before.
		setInputSize(new Dimension(width, DEFAULT_LINE_HEIGHT));
	}
	
	public Dimension getUiSize() {
		return new DimensionEx(m_uiSize);
	}

	public abstract GuiControlFactory duplicate();
	
	/**
	 * @param attr Definition
	 * @param page Parent page
	 * @return Control for configuration attribute
	 */
	public abstract GuiControl createControl(final ConfigPropertyDefinition attr,
			final UiPage<GuiControl> page);

	/**
	 * @param group Definition
	 * @param page Parent page
	 * @return Control depending on type of group
	 */
	public abstract GuiControl createGroup(final ConfigPropertyGroup group,
			final UiPage<GuiControl> page);
	
	public Dimension getLabelSize() {
		return new DimensionEx(m_labelSize);
	}
	
	/**
	 * Only the text-area width follows the new label width plus the current input width; its
	 * height is kept. For example, label width 300 with the default input width gives 550.
	 */
	public void setLabelSize(Dimension size) {
		m_labelSize = new DimensionEx(size);
		setTextAreaSize(new Dimension(size.width + getInputSize().width, getTextAreaSize().height));
	}
	
	public Insets getLabelInsets() {
		return new InsetsEx(m_labelInsets);
	}
	
	public void setLabelInsets(Insets insets) {
		m_labelInsets = new InsetsEx(insets);
	}
	
	public Dimension getInputSize() {
		return new DimensionEx(m_inputSize);
	}
	
	/**
	 * The text-area width becomes the current label width plus the new input width; its height is
	 * kept.
	 */
	public void setInputSize(Dimension size) {
		m_inputSize = new DimensionEx(size);
		setTextAreaSize(new Dimension(getLabelSize().width + size.width, getTextAreaSize().height));
	}
	
	public Dimension getTextAreaSize() {
		return new DimensionEx(m_textAreaSize);
	}
	
	/**
	 * A width set here directly is overwritten by the next setLabelSize, setInputSize or setUiSize
	 * call.
	 */
	public void setTextAreaSize(Dimension size) {
		m_textAreaSize = new DimensionEx(size);
	}
	
	public Insets getInputInsets() {
		return new InsetsEx(m_inputInsets);
	}
	
	public void setInputInsets(Insets insets) {
		m_inputInsets = new InsetsEx(insets);
	}

	public Insets getInputMargins() {
		return new InsetsEx(m_inputMargins);
	}
	
	public void setInputMargins(Insets margins) {
		m_inputMargins = new InsetsEx(margins);
	}
	
	/**
	 * Builds constraints for one grid cell at the given column and row. The cell gets no extra
	 * space when the container grows, sits in the top-left corner and stretches only horizontally.
	 * The insets come from getInputInsets, so each constraints object gets its own copy and never
	 * the label insets.
	 */
	public GridBagConstraints newConstraints(Point position) {
		GridBagConstraints c = new GridBagConstraints();		
		c.gridx = position.x;
		c.gridy = position.y;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = getInputInsets();
		c.ipadx = 0;
		c.ipady = 0;
		return c;
	}
	
	/**
	 * Each color getter returns a copy that keeps red, green, blue and alpha.
	 */
	public Color getTitleColor() {
		return new ColorEx(m_titleColor);
	}
	
	public void setTitleColor(Color color) {
		m_titleColor = new ColorEx(color);
	}

	public Color getLabelColor() {
		return new ColorEx(m_labelColor);
	}
	
	public void setLabelColor(Color color) {
		m_labelColor = new ColorEx(color);
	}

	public Color getForegroundColor() {
		return new ColorEx(m_foregroundColor);
	}
	
	public void setForegroundColor(Color color) {
		m_foregroundColor = new ColorEx(color);
	}
	
	public Color getBackgroundColor() {
		return new ColorEx(m_backgroundColor);
	}
	
	public void setBackgroundColor(Color color) {
		m_backgroundColor = new ColorEx(color);
	}
	
	public Color getHintColor() {
		return new ColorEx(m_hintColor);
	}
	
	public void setHintColor(Color hintColor) {
		m_hintColor = new ColorEx(hintColor);
	}
	
	/**
	 * Fonts and the chooser icon are returned and stored by reference, not copied.
	 */
	public Font getTitleFont() {
		return m_TitleFont;
	}

	public void setTitleFont(Font font) {
		this.m_TitleFont = font;
	}
	
	public Font getLabelFont() {
		return m_LabelFont;
	}
	
	public void setLabelFont(Font labelFont) {
		this.m_LabelFont = labelFont;
	}
	
	public Font getControlFont() {
		return m_ControlFont;
	}
	
	public void setControlFont(Font font) {
		this.m_ControlFont = font;
	}

	public ImageIcon getLdapChooserIcon() {
		return m_ldapChooserIcon;
	}
	
	public void setLdapChooserIcon(ImageIcon icon) {
		m_ldapChooserIcon = icon;
	}
	
	public LdapObjectSelector getLdapSelector() {
		return m_ldapSelector;
	}
	
	public GridBagLayout getLayout() {
		return m_layout;
	}
	
	@Override
	public ResourceBundle getResourceBundle() {
		return m_resourceBundle;
	}

	@Override
	public Locale getLocale() {
		// Needs a non-null resource bundle; the locale comes from that bundle, not from the system
		// default.
		return getResourceBundle().getLocale();
	}

	public DisplayStateSupplier.DisplayState getDisplayState() {
		// Asks the supplier on each call, so the result reflects its current state.
		return getDisplayStateSupplier().getDisplayState();
	}

	@Override
	public String getString(MsgKey0Arg key) {
		// Looks the key up in this factory's bundle through LocalizationHelper.
		return LocalizationHelper.getString(getResourceBundle(), key);
	}

	protected DisplayStateSupplier getDisplayStateSupplier() {
		return m_displayStateSupplier;
	}
	
	public UiConfigProvider getConfigProvider() {
		return m_configProvider;
	}

	protected Config getConfig() {
		// Fetched from the provider on each call rather than cached.
		return getConfigProvider().getBaseConfig();
	}

	private static class ControlFactoryImpl extends GuiControlFactory {
		ControlFactoryImpl(final UiConfigProvider configProvider, final GridBagLayout layout,
				final LdapObjectSelector ldapSelector, final DisplayStateSupplier dsSupplier,
				ResourceBundle resourceBundle) {
			super(configProvider, layout, ldapSelector, dsSupplier, resourceBundle);
		}

		private ControlFactoryImpl(final ControlFactoryImpl src) {
			super(src);
		}

		@Override
		public GuiControlFactory duplicate() {
			return new ControlFactoryImpl(this);
		}

		@Override
		public GuiControl createControl(final ConfigPropertyDefinition attr,
				final UiPage<GuiControl> page) {
			// The simple control for the definition is built first and then wrapped, so subgroup
			// definitions still get their own input control.
			if (attr.hasSubordinateGroup()) {
				return new GuiControlSubgroup(createSimpleControl(attr, page), attr, this, page);
			} else {
				return createSimpleControl(attr, page);
			}
		}

		@Override
		public GuiControl createGroup(final ConfigPropertyGroup group,
				final UiPage<GuiControl> page) {
			return new GuiControlGroup(group, this, page);
		}

		protected GuiControl createSimpleControl(final ConfigPropertyDefinition attr,
				final UiPage<GuiControl> page) {
			// Some types share one control class: TEXT and URI both get a text control, and
			// OBJECT, USER and CONTAINER all get the LDAP object control. Each cast expects the
			// definition object to match its declared type. Only the server, expression and method
			// controls receive the page, and the expression control also gets the base
			// configuration.
			switch (attr.getType()) {
				case TEXT:
				case URI:
					return new GuiControlImpl.TextControl((TextDefinition) attr, this);
				case INTEGER:
					return new GuiControlImpl.IntegerControl((IntegerDefinition) attr, this);
				case PORT:
					return new GuiControlImpl.PortControl((PortDefinition) attr, this);
				case PASSWORD:
					return new GuiControlImpl.PasswordControl((PasswordDefinition) attr, this);
				case LDAP_PASSWORD:
					return new GuiControlImpl.LdapPasswordControl((LdapPasswordDefinition) attr, this);
				case FILE:
					return new GuiControlImpl.FileNameControl((FileNameDefinition) attr, this);
				case FILE_CONTENT:
					return new GuiControlImpl.FileContentControl((FileContentDefinition) attr, this);
				case OBJECT:
				case USER:
				case CONTAINER:
					return new GuiControlImpl.LdapObjectControl((LdapObjectDefinition) attr, this);
				case CHECKBOX:
					return new GuiControlImpl.CheckBoxControl((CheckBoxDefinition) attr, this);
				case TEXT_AREA:
					return new GuiControlImpl.TextAreaControl((TextAreaDefinition) attr, this);
				case COMBO:
					return new GuiControlImpl.ComboBoxControl((ComboBoxDefinition) attr, this);
				case LOCALE:
					return new LocaleConfigControl((LocaleDefinition) attr, this);
				case ROLE_CONFIG:
					return new RoleGenConfigControl((RoleConfigDefinition) attr, this);
				case USER_LIST:
					return new UserListConfigControl((UserListDefinition) attr, this);
				case NAAF_SERVERS:
					return new NaafServersControl((NaafServersDefinition) attr, this, page);
				case NAAF_EXPRESSION:
					return new NaafExpressionControl((NaafExpressionDefinition) attr, this,
							getConfig(), page);
				case NAAF_METHODS:
					return new NaafMethodsControl((NaafMethodsDefinition) attr, this, page);
				case ACTION:
					return new GuiControlImpl.ActionControl((ActionDefinition) attr, this);
				default:
					// Any type without a case here fails at once instead of yielding a null
					// control.
					throw new UnsupportedOperationException("Not implemented: " + attr.getType());
			}
		}
	}

	/**
	 * The Ex subclasses copy values field by field, so the getters and setters never hand out or
	 * keep the caller's object.
	 */
	private static class DimensionEx extends Dimension {
		DimensionEx(Dimension src) {
			super(src.width, src.height);
		}
	}

	private static class InsetsEx extends Insets {
		InsetsEx(Insets src) {
			super(src.top, src.left, src.bottom, src.right);
		}
	}

	/**
	 * Copies all four channels, so a translucent color set by a caller stays translucent.
	 */
	private static class ColorEx extends Color {
		ColorEx(Color src) {
			super(src.getRed(), src.getGreen(), src.getBlue(), src.getAlpha());
		}
	}

	/**
	 * Combo box using the factory's colors, control font and input height
	 */	
	public static class SelectorBox extends JComboBox<String> {
		private final GuiControlFactory m_factory;

		public SelectorBox(GuiControlFactory factory) {
			m_factory = factory;
			// The colors and font are read once here; later changes to the factory don't restyle
			// an existing box.
			setBackground(factory.getBackgroundColor());
			setForeground(factory.getForegroundColor());
			setFont(factory.getControlFont());
			setRenderer(new Renderer());
		}

		protected GuiControlFactory getFactory() {
			return m_factory;
		}

		@Override
		public Dimension getPreferredSize() {
			Dimension size = super.getPreferredSize();
			// Only the height is forced, to the factory's current input height (21 by default), so
			// the box lines up with the other inputs. The width stays as Swing computes it.
			size.height = getFactory().getInputSize().height;
			return size;
		}

		/**
		 * Custom renderer based on JLabel
		 */
		private class Renderer extends JLabel implements ListCellRenderer<String> {
			Renderer() {
				// A JLabel is transparent by default; without opacity the selection background
				// would not be painted.
				setOpaque(true);
			}

			@Override
			public Component getListCellRendererComponent(JList<? extends String> list, String value,
					int index, boolean isSelected, boolean cellHasFocus) {
				// The cell uses the list's own colors, not the factory's, and the same label
				// instance is reused for every cell.
				if (isSelected) {
					setBackground(list.getSelectionBackground());
					setForeground(list.getSelectionForeground());
				} else {
					setBackground(list.getBackground());
					setForeground(list.getForeground());
				}
				setText(value);
				return this;
			}
		}
	}
}
