/*
 * Builds one removable entry of a user DN list: a panel holding an LDAP DN field with no label of
 * its own and a square delete button beside it. createUIComponents must run first, because it sets
 * every field the other methods read. setData and getData then pass the DN string straight through
 * the embedded LDAP control, and getErrors reports a blank DN. The delete button hands this entry
 * back to the ListContainer given at creation, and selectUser fills the field from the factory's
 * LDAP selector.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.LdapObjectDefinition;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UserControl implements UIAndDataComponent<UserListConfigControl, String> {

    public JComponent getUserControlWidget() {
        return m_panel;
    }

    public void createUIComponents(
        GuiControlFactory factory,
        ListContainer listContainer,
        UserListConfigControl userListConfigControl)
    {
        m_factory = factory;
        m_listContainer = listContainer;

        m_panel = new JPanel(new BorderLayout());
        m_panel.setOpaque(false);

        JPanel userPanel = new JPanel(new GridBagLayout());
        userPanel.setOpaque(false);

        // Anonymous subclass whose createLabel returns null, so the entry is built without a label
        // of its own.
        m_ldapControl = new GuiControlImpl.LdapObjectControl(
            userListConfigControl.getAttr(),
            userListConfigControl.getFactory()) {
            @Override
            protected JLabel createLabel(LdapObjectDefinition attr)
            {
                return null;
            }
        };

        JButton deleteButton = new JButton();
        // Width and height both take the input height, which makes the button a square as tall as
        // the text field.
        deleteButton.setPreferredSize(
            new Dimension(userListConfigControl.getFactory().getInputSize().height,
                          userListConfigControl.getFactory().getInputSize().height));
        deleteButton.setIcon(new ImageIcon(GuiControlFactory.class.getResource("delete.gif")));
        deleteButton.addActionListener(new DeleteListener());
        deleteButton.setToolTipText(getString(LdapConfigxRsrc.DELETE_USER_TOOLTIP));

        Point location = m_ldapControl.attach(userPanel, new Point(0, 0));

        // attach returns the position after the LDAP control; stepping both coordinates back one
        // places the button relative to that point, so a returned (2,1) puts the button at (1,0).
        location.y--;
        location.x--;
        
        GridBagConstraints c = userListConfigControl.getFactory().newConstraints(location);
        c.fill = GridBagConstraints.NONE;
        userPanel.add(deleteButton, c);

        m_panel.add(userPanel, BorderLayout.NORTH);
    }

    public boolean selectUser()
    {
        // Opens the selector with an empty starting DN. A null or empty result counts as no
        // selection and leaves the field unchanged.
        String result = m_ldapControl.getFactory().getLdapSelector().selectLdapDn("", m_ldapControl.getAttr());
        if ((result == null) || (result.length() == 0)) {
            return false;
        } else {
            m_ldapControl.getComponent().setText(result != null ? result : "");
            return true;
        }

    }

    private class DeleteListener implements ActionListener {
        public void actionPerformed(final ActionEvent event)
        {
            if (m_listContainer != null) {
                // remove this user entry from the list
                m_listContainer.deleteItem(UserControl.this);
            }
        }
    }

    private String getString(final MsgKey0Arg msgKey)
    {
        return LocalizationHelper.getString(m_factory.getResourceBundle(), msgKey);
    }


    // UIAndDataComponent
    public JComponent getUIComponent()
    {
        return m_panel;
    }

    public void setData(final String data)
    {
        m_ldapControl.setValue(data);
    }

    public String getData()
    {
        return m_ldapControl.getValue();
    }

    /**
     * Returns null rather than an empty list when the entry is valid. A null, empty or
     * whitespace-only DN yields exactly one error, and that error points at this entry's panel so
     * focus can be moved there.
     */
    public List<RoleGenError> getErrors()
    {
        List<RoleGenError> errList = new ArrayList<>();

        String userDn = getData();
        if (userDn == null || userDn.trim().length() == 0) {
            final RoleGenError err = new RoleGenError(
                LdapConfigxRsrc.EMPTY_USER_DN.toString(),
                null,
                getString(LdapConfigxRsrc.USER_DN),
                m_panel);
            errList.add(err);
            userDn = getString(LdapConfigxRsrc.EMPTY);
        }

        return errList.size() > 0 ? errList : null;
    }

    /**
     * Source of the resource bundle that getString reads, set in createUIComponents.
     */
    private GuiControlFactory m_factory;
    /**
     * The list this entry removes itself from; the delete listener skips the removal when it is
     * null.
     */
    private ListContainer m_listContainer;
    private JPanel m_panel;
    private GuiControlImpl.LdapObjectControl m_ldapControl;
}
