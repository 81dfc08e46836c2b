/*
 * Provides the configuration widget for a list of user DNs: an add button above a ListControl of
 * UserControl entries. Adding an entry creates a UserControl, lets the user pick a DN through the
 * LDAP selector and appends the entry only when the choice is non-empty. getValue serializes the
 * DNs to a JSON object under the users key together with any validation errors. It also records
 * the first error in m_error, so requestFocus can later move focus to the offending widget or
 * table cell. setValue parses the same users key back into the list.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.idm.rpt.common.config.rptmgt.JsonObjectWrapperImpl;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JSONBuilder;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonUtils;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.UserListDefinition;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JViewport;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public final class UserListConfigControl extends GuiControlImpl<JPanel, UserListDefinition> {
    public static final String USERS_TAG = "users";

    /**
     * Lays out a two-row grid in the panel: the add button in row 0, not stretched, and the list
     * in row 1, filling the width.
     */
    UserListConfigControl(final UserListDefinition attr, final GuiControlFactory factory)
    {
        super(attr, new JPanel(), factory);

        getComponent().setLayout(factory.getLayout());

        // add user button at top
        final JButton addUserButton = new JButton(getString(LdapConfigxRsrc.ADD_USER));
        addUserButton.setMargin(new Insets(1, 1, 1, 1));
        addUserButton.addActionListener(new AddUserListener());
        addUserButton.setToolTipText(getString(LdapConfigxRsrc.ADD_USER_TOOLTIP));

        // Create the list control
        m_listControl = new ListControl<>(this, getFactory(), UserControl.class);

        // attach widgets to the panel
        getComponent().setOpaque(false);
        GridBagConstraints gbc = newConstraints(new Point(0, 0));
        gbc.fill = GridBagConstraints.NONE;
        getComponent().add(addUserButton, gbc);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        ++gbc.gridy;
        getComponent().add(m_listControl.getUIComponent(), gbc);
    }


    protected Point attachLabel(final JComponent parent, final Point position)
    {
        Point location = new Point(position);
        if (getLabel() != null) {
            GridBagConstraints c = newConstraints(location);
            c.insets = getFactory().getLabelInsets();
            parent.add(getLabel(), c);
            ++location.x;
        }
        return location;
    }

    /**
     * Places the optional label, then the panel in the next column, then a filler, and finally
     * moves one row down. For example, starting from (0,0) with a label, the label goes to (0,0),
     * the panel to (1,0), and the filler is attached from (2,0) before the row advances.
     */
    public Point attach(final JComponent parent, final Point position)
    {
        Point location = attachLabel(parent, position);
        GridBagConstraints c = newConstraints(location);
        parent.add(getComponent(), c);
        ++location.x;
        location = attachFiller(parent, location);
        ++location.y;  // lists always go on new rows
        return location;
    }


    protected String getString(final MsgKey0Arg key)
    {
        return LocalizationHelper.getString(getFactory().getResourceBundle(), key);
    }

    @Override
    protected String getValue()
    {
        // Get the list values
        List<String> list = m_listControl.getData();

        List<RoleGenError> errList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            // Validate that non-empty user DN values are unique
            Set<String> userDNs = new HashSet<>();
            // i counts every list entry, blank ones included, so userControls.get(i) is taken at
            // the same position as the DN being checked. For the list a, blank, a, the third entry
            // is flagged and its widget is userControls.get(2).
            int i = 0;

            List<UserControl> userControls = m_listControl.getControls();
            for (String userDN : list) {
                if (userDN != null && userDN.trim().length() > 0) {
                    // Matching is exact on the untrimmed string, so DNs that differ only in case
                    // or surrounding spaces are not reported. The first copy of a DN is accepted
                    // and each later copy gets its own error.
                    if (userDNs.contains(userDN)) {
                        final RoleGenError err = new RoleGenError(
                            LdapConfigxRsrc.DUPLICATE_USER_DN.toString(),
                            new Object[] {userDN},
                            getAttr().getDisplayName(),
                            userControls.get(i).getUserControlWidget());
                        errList.add(err);
                    } else {
                        userDNs.add(userDN);
                    }
                }
                i++;
            }
        }

        List<RoleGenError> errs = m_listControl.getErrors();
        if (errs != null && errs.size() > 0) {
            errList.addAll(errs);
        }

        // Keeps the first error for requestFocus; duplicate-DN errors come before the per-entry
        // errors from the list control.
        m_error = (errList.size() > 0) ? errList.get(0) : null;

        final JSONBuilder builder = new JSONBuilder();

        // Builds an object with the DN array under users and with err-msgs, which is passed as
        // null when there are no errors. Any failure while building is swallowed, and build is
        // still called afterwards.
        try {
            builder.startObject();
            builder.setStringArrayField(USERS_TAG, list, false);
            builder.setObjectArrayField(
                "err-msgs",
                errList.size() == 0 ? null : errList,
                false);
            builder.endObject();
        }
        catch (Throwable t) {
            // ignore
        }

        return builder.build();
    }

    protected void setValue(final String value)
    {
        List<String> list = null;

        // A null value, or text that fails to parse as JSON, leaves list null, and that null is
        // handed to the list control as is.
        if (value != null) {
            try {
                final JSONObject json = new JSONObject(value);
                list = JsonUtils.getStringList(new JsonObjectWrapperImpl(json), USERS_TAG, false);
            }
            catch (JSONException e) {
                // ignore
            }
        }

        m_listControl.setData(list);
    }


    protected JLabel createLabel(final UserListDefinition attr)
    {
        JLabel label = new JLabel();
        label.setPreferredSize(getFactory().getLabelSize());
        label.setText(attr.getDisplayName());
        label.setToolTipText(attr.getKey());
        label.setForeground(getFactory().getLabelColor());
        label.setFont(getFactory().getLabelFont());
        return label;
    }


    protected void enableChangeReporting()
    {
        // n/a for list
    }


    /**
     * Acts only when key matches this control's attribute key. With a recorded error it focuses
     * and scrolls to the error widget; with no error it focuses the panel.
     */
    public void requestFocus(final String key)
    {
        if (getAttr().getKey().equals(key)) {
            if (m_error != null) {
                JComponent component = m_error.getErrWidget();
                component.requestFocus();
                Rectangle br = new Rectangle(0, 0, component.getWidth(), component.getHeight());
                component.scrollRectToVisible(br);

                if (component instanceof JTable) {
                    JTable table = (JTable)component;

                    int row = m_error.getRow();
                    int column = m_error.getColumn();

                    // make sure the parent is a viewport
                    if (!(table.getParent() instanceof JViewport)) {
                        return;
                    }

                    JViewport viewport = (JViewport)table.getParent();
                    // getCellRect is in table coordinates, and subtracting the viewport's view
                    // position makes the rectangle relative to the visible area. For example, a
                    // cell at y=200 with the view at y=150 gives y=50.
                    Rectangle rect = table.getCellRect(row, column, true);
                    Point pt = viewport.getViewPosition();
                    rect.setLocation(rect.x - pt.x,
                                     rect.y - pt.y);

                    // scroll the area in view
                    viewport.scrollRectToVisible(rect);

                    // Highlight the component (calling editCellAt() changes the selection)
                    table.changeSelection(row, column, false, false);

                    // Edit the (row, column) of the table
                    if (table.editCellAt(row, column)) {
                        // Request focus for the edit control
                        Component c = table.getEditorComponent();
                        if (c != null) {
                            c.requestFocus();
                            br = c.getBounds();
                            table.scrollRectToVisible(br);
                        }
                    }
                }
            } else {
                getComponent().requestFocus();
            }
        }
    }


    /**
     * The steps run in order because createUIComponents builds the LDAP control that setData and
     * selectUser rely on. The entry joins the list only after a DN was selected, and any exception
     * ends the add silently.
     */
    private class AddUserListener implements ActionListener {
        public void actionPerformed(final ActionEvent event)
        {
            try {
                final UserControl userControl = new UserControl();

                userControl.createUIComponents(
                    getFactory(), m_listControl, UserListConfigControl.this);

                userControl.setData("");

                if (userControl.selectUser()) {
                    m_listControl.addItem(userControl, null);
                }
            }
            catch (Throwable t) {
                // ignore
            }
        }
    }

    /**
     * Holds the UserControl entries; its data is the list of DN strings that getValue serializes.
     */
    private ListControl<UserListConfigControl, String, UserControl> m_listControl;
    /**
     * First error found by the latest getValue call, or null; read by requestFocus.
     */
    private RoleGenError m_error;
}
