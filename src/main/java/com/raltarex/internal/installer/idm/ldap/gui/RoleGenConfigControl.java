/*
 * Edits the role configuration attribute as a list of authentication-source entries, each a
 * RoleAuthSourceControl, with a button that appends an empty entry. The attribute's value travels
 * as a JSON string. setValue parses it into RoleAuthSourceConfig objects for the nested
 * ListControl, and getValue serializes the list back together with any validation errors. getValue
 * also stores the first error it finds, and requestFocus later moves focus to that error's widget,
 * so focus follows the most recent getValue call.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.idm.rpt.common.config.rptmgt.JsonObjectWrapperImpl;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JSONBuilder;
import com.raltarex.idm.rpt.common.config.rptmgt.client.RoleAuthSourceConfig;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.RoleConfigDefinition;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JViewport;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public final class RoleGenConfigControl extends GuiControlImpl<JPanel, RoleConfigDefinition>
{
	/**
	 * Holds one row per authentication source; getValue pairs getData and getControls by index
	 * when it reports duplicates.
	 */
	private ListControl<RoleGenConfigControl, RoleAuthSourceConfig, RoleAuthSourceControl> m_listControl;
	/**
	 * First error found by the last getValue, or null when that call found none.
	 */
	private RoleGenError m_error;

	RoleGenConfigControl(
			final RoleConfigDefinition attr,
			final GuiControlFactory factory)
	{
		super(attr, new JPanel(), factory);

		getComponent().setLayout(factory.getLayout());
		getComponent().setOpaque(false);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);

        // Add auth source button.
        JButton addAuthSourceButton = new JButton(getString(LdapConfigxRsrc.ADD_AUTH_SOURCE));
        addAuthSourceButton.setMargin(new Insets(1,1,1,1));
        addAuthSourceButton.addActionListener(new AddAuthSourceListener());
        addAuthSourceButton.setToolTipText(getString(LdapConfigxRsrc.ADD_AUTH_SOURCE_TOOLTIP));
        JPanel addAuthSourceButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        addAuthSourceButtonPanel.setOpaque(false);
        addAuthSourceButtonPanel.add(addAuthSourceButton);

		// Create listControl for role auth sources.
        m_listControl = new ListControl<RoleGenConfigControl, RoleAuthSourceConfig, RoleAuthSourceControl>(
        		this,
        		getFactory(),
        		RoleAuthSourceControl.class);

        panel.add(addAuthSourceButtonPanel, BorderLayout.NORTH);
        panel.add(m_listControl.getUIComponent(), BorderLayout.WEST);

		getComponent().setOpaque(false);
        // The auth-source panel takes grid row 2, spans three columns and fills horizontally.
        getComponent().add(panel,
        		new GridBagConstraints(0, 2, 3, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
	}

	protected String getString(MsgKey0Arg key)
	{
		return LocalizationHelper.getString(getFactory().getResourceBundle(), key);
	}

	/**
	 * Places the panel at the given position with the factory's label left inset, then attaches a
	 * filler in the next column and returns the location that attachFiller reports.
	 */
	@Override
	public Point attach(final JComponent parent, final Point position)
	{
		Point location = new Point(position);
		final GridBagConstraints c = newConstraints(location);

		c.insets.left = getFactory().getLabelInsets().left;
		parent.add(getComponent(), c);

		// Attach the filler after the component.
		location.x++;
		location = attachFiller(parent, location);

		return location;
	}

	/**
	 * Validation runs as part of reading the value: duplicate ids and the rows' own errors are
	 * embedded in the returned JSON.
	 */
	@Override
	protected String getValue()
	{
		List<RoleAuthSourceConfig> list =
				m_listControl.getData();

		List<RoleGenError> errList = new ArrayList<RoleGenError>();

		// Make sure there are no duplicate auth source Ids.
		if (list != null && list.size() > 0) {
			Set<String> authSources = new HashSet<String>();
			int i = 0;
			List<RoleAuthSourceControl> authSourceControls =
					m_listControl.getControls();
			for (RoleAuthSourceConfig roleAuthSourceConfig : list) {
				String authSourceId = roleAuthSourceConfig.getAuthSourceId();

				// Blank ids are skipped here because each row reports them itself; for ids X, Y, X
				// only the third row gets DUPLICATE_AUTH_SOURCE_ID, pointing at its combo box.
				if (authSourceId != null && authSourceId.trim().length() > 0) {
					if (authSources.contains(authSourceId)) {
						errList.add(new RoleGenError(
								LdapConfigxRsrc.DUPLICATE_AUTH_SOURCE_ID.toString(),
					            new Object[] { authSourceId},
					            getString(LdapConfigxRsrc.AUTHENTICATION_SOURCE),
					            authSourceControls.get(i).getAuthSourceWidget()));
					}
					else {
						authSources.add(authSourceId);
					}
				}

				++i;
			}
		}

		List<RoleGenError> errs = m_listControl.getErrors();
		if (errs != null && errs.size() > 0) {
			errList.addAll(errs);
		}

		// Remember the first error for focusing.
		m_error = (errList.size() > 0) ?
				errList.get(0) : null;

		// Writes one object holding the auth-source list and, under ERR_MSGS_TAG, the errors,
		// passing null instead of an empty error list.
		JSONBuilder builder = new JSONBuilder();
		try {
			builder.startObject();
			builder.setObjectArrayField(
					"auth-sources",
					list,
					false);

			builder.setObjectArrayField(
					RoleGenError.ERR_MSGS_TAG,
					errList.size() == 0 ? null : errList,
					false);

			builder.endObject();
		}
		catch (Throwable t) {
		}

		return builder.build();
	}

	/**
	 * A null value, unparsable JSON or a result with no configs all leave list null before it
	 * reaches the nested list; otherwise the map's values become the rows.
	 */
	@Override
	protected void setValue(final String value)
	{
		List<RoleAuthSourceConfig> list = null;

		if (value != null) {
			try {
				JSONObject json = new JSONObject(value);
				Map<String, RoleAuthSourceConfig> roleAuthSourceConfigMap =
						RoleAuthSourceConfig.getAuthSourceConfigs(
								new JsonObjectWrapperImpl(json));
				if (roleAuthSourceConfigMap != null && roleAuthSourceConfigMap.size() > 0) {
					list = new ArrayList<RoleAuthSourceConfig>(roleAuthSourceConfigMap .values());
				}
			} catch (JSONException e) {
			}
		}

		m_listControl.setData(list);
	}

    /**
     * Appends a new row holding an empty RoleAuthSourceConfig, with null as the second argument to
     * addItem.
     */
    private class AddAuthSourceListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            try {
            	RoleAuthSourceControl roleAuthSourceControl =
            			new RoleAuthSourceControl();

                roleAuthSourceControl.createUIComponents(
                		getFactory(),
                		m_listControl,
                		RoleGenConfigControl.this);

                RoleAuthSourceConfig roleAuthSourceConfig =
                		new RoleAuthSourceConfig();
                roleAuthSourceControl.setData(roleAuthSourceConfig);

                m_listControl.addItem(roleAuthSourceControl, null);
            }
            catch (Throwable t) {
            }
        }
    }

	/**
	 * Returns null, so no separate label is created for this control.
	 */
	@Override
	protected JLabel createLabel(final RoleConfigDefinition attr)
	{
		return null;
	}

	@Override
	protected void enableChangeReporting() {}

	/**
	 * Acts only when the key names this attribute. With a stored error it focuses and scrolls to
	 * that error's widget; without one it focuses the panel.
	 */
	@Override
	public void requestFocus(String key)
	{
		if (getAttr().getKey().equals(key)) {
			if (m_error != null) {
				JComponent component = m_error.getErrWidget();
				component.requestFocus();

				Rectangle br = new Rectangle(0, 0, component.getWidth(), component.getHeight());
				component.scrollRectToVisible(br);
				if (component instanceof JTable) {
					JTable table = (JTable) component;
					// Row and column stay 0 unless setErrRowColumn was called on the error.
					int row = m_error.getRow();
					int column = m_error.getColumn();
					// Cell scrolling needs the table's direct parent to be a viewport; otherwise
					// only the widget-level focus above applies.
					if (!(table.getParent() instanceof JViewport)) {
						return;
					}
					JViewport viewport = (JViewport) table.getParent();

					Rectangle rect = table.getCellRect(row, column, true);
					Point pt = viewport.getViewPosition();
					// getCellRect returns table coordinates, so subtracting the view position
					// converts them to the viewport's coordinates; with the view at y 200 and the
					// cell at y 240, the rectangle passed on is at y 40.
					rect.setLocation(rect.x - pt.x, rect.y - pt.y);
					viewport.scrollRectToVisible(rect);
					table.changeSelection(row, column, false, false);
					// If the cell can be edited, its editor component receives focus and is
					// scrolled into view.
					if (table.editCellAt(row, column)) {
						Component c = table.getEditorComponent();
						if (c != null) {
							c.requestFocus();

							br = c.getBounds();
							table.scrollRectToVisible(br);
						}
					}
				}
			}
			else {
				getComponent().requestFocus();
			}
		}
	}
}
