package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.NaafExpressionDefinition;

import internal.atlaslite.jcce.expressions.select.tree.TreeFactory;
import internal.atlaslite.jcce.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;

/**
 * Condition expression of the NAAF login. The value is shown as text; a click or enter on it
 * replaces the text by an ExpressionEditor, which enter or OK accepts and esc or Cancel drops.
 * A stored value that does not parse is kept unchanged until the user accepts an edit.
 */
class NaafExpressionControl extends GuiControlImpl<JPanel, NaafExpressionDefinition>
{
    private static final String VIEW_CARD = "view"; //$NON-NLS-1$
    private static final String EDIT_CARD = "edit"; //$NON-NLS-1$

    private final TreeFactory<?> m_treeFactory = TreeFactory.getInstance();
    private final JTextField m_display = new JTextField();
    private final ExpressionEditor m_editor;
    private String m_value;

    /**
     * The page is not needed: the control reports its own changes through its handlers.
     */
    NaafExpressionControl(final NaafExpressionDefinition attr,
                          final GuiControlFactory factory,
                          final Config config,
                          final UiPage<GuiControl> page)
    {
        super(attr, new JPanel(new CardLayout()), factory);
        getComponent().setOpaque(false);

        // The view card: the expression text, read-only, opened for editing by click or enter.
        m_display.setEditable(false);
        m_display.setPreferredSize(factory.getInputSize());
        m_display.setMargin(factory.getInputMargins());
        m_display.setFont(factory.getControlFont());
        m_display.setToolTipText(attr.getDescription());
        m_display.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e)
            {
                startEdit();
            }
        });
        m_display.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), EDIT_CARD);
        m_display.getActionMap().put(EDIT_CARD, new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e)
            {
                startEdit();
            }
        });
        JPanel view = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        view.setOpaque(false);
        view.add(m_display);

        // The edit card: the editor with OK and Cancel below it for mouse users.
        m_editor = new ExpressionEditor(factory, m_treeFactory, new ExpressionUtil(factory, config));
        m_editor.addEditListener(new ExpressionEditor.EditorListener() {
            @Override
            public void editComplete(final ChangeEvent event)
            {
                finishEdit(true);
            }

            @Override
            public void editCanceled(final ChangeEvent event)
            {
                finishEdit(false);
            }
        });
        JButton okButton = new JButton(factory.getString(LdapConfigxRsrc.OK));
        okButton.setMargin(new Insets(1, 1, 1, 1));
        okButton.addActionListener(e -> finishEdit(true));
        JButton cancelButton = new JButton(factory.getString(LdapConfigxRsrc.CANCEL));
        cancelButton.setMargin(new Insets(1, 1, 1, 1));
        cancelButton.addActionListener(e -> finishEdit(false));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        buttonPanel.setOpaque(false);
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        JPanel edit = new JPanel(new BorderLayout());
        edit.setOpaque(false);
        edit.add(m_editor, BorderLayout.CENTER);
        edit.add(buttonPanel, BorderLayout.SOUTH);

        getComponent().add(view, VIEW_CARD);
        getComponent().add(edit, EDIT_CARD);
    }

    /**
     * Opens the editor on the current value. A value that does not parse, or that the editor
     * cannot show, opens the editor on its default condition instead.
     */
    private void startEdit()
    {
        if (!m_display.isEnabled()) {
            return;
        }
        try {
            m_editor.edit(StringUtil.isDefined(m_value) ? m_treeFactory.parse(m_value) : null);
        }
        catch (Exception e) {
            m_editor.edit(null);
        }
        ((CardLayout) getComponent().getLayout()).show(getComponent(), EDIT_CARD);
        m_editor.requestFocusInWindow();
    }

    private void finishEdit(final boolean accept)
    {
        if (accept) {
            String value = m_editor.getValue().toString();
            if (!areEqual(m_value, value)) {
                showValue(value);
                issueChangeReport(value, getAttr().getKey());
            }
        }
        ((CardLayout) getComponent().getLayout()).show(getComponent(), VIEW_CARD);
        m_display.requestFocusInWindow();
    }

    private void showValue(final String value)
    {
        m_value = value;
        m_display.setText(value != null ? value : "");
        m_display.setCaretPosition(0);
    }

    /**
     * Like a text area: the label on its row, the control below it across the label and field
     * columns, so the editor has room.
     */
    @Override
    public Point attach(final JComponent parent, final Point position)
    {
        Point location = new Point(position);
        GridBagConstraints c = newConstraints(location);
        c.insets = getFactory().getLabelInsets();
        parent.add(getLabel(), c);
        ++location.y;
        c = newConstraints(location);
        c.insets.left = getFactory().getLabelInsets().left;
        c.gridwidth = 2;
        parent.add(getComponent(), c);
        location.x += c.gridwidth;
        location = attachFiller(parent, location);
        ++location.y;
        return location;
    }

    @Override
    public void setEnabled(final boolean enabled)
    {
        super.setEnabled(enabled);
        m_display.setEnabled(enabled);
        if (!enabled) {
            ((CardLayout) getComponent().getLayout()).show(getComponent(), VIEW_CARD);
        }
    }

    @Override
    public void requestFocus(final String key)
    {
        if (getAttr().getKey().equals(key)) {
            m_display.requestFocus();
        }
    }

    @Override
    protected String getValue()
    {
        return m_value;
    }

    @Override
    protected void setValue(final String value)
    {
        showValue(value);
        ((CardLayout) getComponent().getLayout()).show(getComponent(), VIEW_CARD);
    }

    @Override
    protected JLabel createLabel(final NaafExpressionDefinition attr)
    {
        JLabel label = new JLabel();
        label.setPreferredSize(getFactory().getLabelSize());
        label.setText(attr.getDisplayName());
        label.setToolTipText(attr.getKey());
        label.setForeground(getFactory().getLabelColor());
        label.setFont(getFactory().getLabelFont());
        return label;
    }

    @Override
    protected void enableChangeReporting()
    {
        // Changes are reported when an edit is accepted.
    }
}
