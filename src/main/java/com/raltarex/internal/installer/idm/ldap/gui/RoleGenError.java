/*
 * Carries one validation error for the role generator editor: a message key, optional message
 * arguments, an attribute label and the widget to focus, plus an optional table row and column. It
 * serializes through JsonMarshaller as an object with the key, the attribute and an argument
 * array. The widget, row and column are not written, so an error read back with fromJSON has a
 * null widget and row and column 0.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.idm.rpt.common.config.rptmgt.client.JSONBuilder;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonArray;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonMarshaller;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonObject;

import javax.swing.JComponent;

public class RoleGenError implements JsonMarshaller
{
    /**
     * Field name under which RoleGenConfigControl writes its error list.
     */
    public static final String ERR_MSGS_TAG = "err-msgs";

	private static final String ERR_MSG_KEY_TAG = "err-msg-key";
    private static final String ERR_MSG_ARGS_TAG = "err-msg-args";
    private static final String ATTR_TAG = "attr-name";
    
    private String m_errMsgKey;
    private Object[] m_args;
    private String m_attr;
    private JComponent m_errWidget;
    private int m_row;
    private int m_column;

    public RoleGenError() {
    }
    
    public RoleGenError(
        final String errMsgKey,
        final Object[] args,
        final String attr,
        final JComponent errWidget)
    {
        m_errMsgKey = errMsgKey;
        m_args = args;
        m_attr = attr;
        m_errWidget = errWidget;
    }
    
    public void setErrRowColumn(int row, int column) {
    	m_row = row;
    	m_column = column;
    }

    public int getRow() {
    	return m_row;
    }
    
    public int getColumn() {
    	return m_column;
    }

    public String getErrMsgKey() {
        return m_errMsgKey;
    }

    public Object[] getArgs() {
        return m_args;
    }

    public String getAttr() {
        return m_attr;
    }

    public JComponent getErrWidget() {
        return m_errWidget;
    }

    @Override
    public void toJSON(JSONBuilder builder)
    {
        try {
            builder.startObject();

            builder.setStringField(ERR_MSG_KEY_TAG, m_errMsgKey);
            builder.setStringField(ATTR_TAG, m_attr);
            // The argument array is written only when there are arguments, and each argument is
            // written as its toString text.
            if (m_args != null && m_args.length > 0) {
                builder.name(ERR_MSG_ARGS_TAG).startArray();
                for (Object val : m_args) {
                    builder.stringValue(val.toString());
                }
                builder.endArray();
            }

            builder.endObject();
        }
        catch (Exception e) {
        }
    }

    @Override
    public void fromJSON(JsonObject json)
    {
        m_errMsgKey = json.getString(ERR_MSG_KEY_TAG, null);
        m_attr = json.getString(ATTR_TAG, null);
        JsonArray arr = json.getJsonArray(ERR_MSG_ARGS_TAG);
        // A missing array and an empty array both become null, matching how toJSON leaves the
        // array out; arguments that are present come back as Strings.
        if (arr == null || arr.size() == 0) {
            m_args = null;
        }
        else {
            m_args = new Object[arr.size()];
            for (int i = 0; i < arr.size(); ++i) {
                m_args[i] = arr.getString(i);
            }
        }
    }

    @Override
    public Object newInstance()
    {
        return new RoleGenError();
    }

    @Override
    public String getJsonString()
    {
        JSONBuilder builder = new JSONBuilder();
        toJSON(builder);

        return builder.build();
    }

    /**
     * Fills this instance from the JSON and returns it rather than a new object.
     */
    @Override
    public Object getValue(JsonObject json)
    {
        fromJSON(json);
        return this;
    }
}
