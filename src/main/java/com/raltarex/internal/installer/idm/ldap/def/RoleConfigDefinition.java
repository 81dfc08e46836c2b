/*
 * Validates a role configuration given as JSON. Text that does not parse gives an INVALID_JSON
 * error. Otherwise the first entry of its "err-msgs" list becomes a PropertyValueException, with
 * the message key and arguments taken from that entry. The exception is attributed to an
 * ExtRoleConfigDefinition, so the reported display name is the attribute named by the error rather
 * than this property's own.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.idm.rpt.common.config.rptmgt.JsonObjectWrapperImpl;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonObject;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonUtils;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.gui.RoleGenError;

import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Element;

public class RoleConfigDefinition extends ConfigPropertyDefinition
{
    RoleConfigDefinition(Element element, ConfigDefinitionFactory factory)
    {
        super(element, factory);
    }

    protected RoleConfigDefinition(RoleConfigDefinition src)
    {
        super(src);
    }

    @Override
    public Type getType()
    {
        return Type.ROLE_CONFIG;
    }

    /**
     * Wraps a key string read from the JSON, with the argument count taken from the error's own
     * arguments.
     */
    private static class MsgKey extends MsgKeyAbstract
    {
        private int m_numArgs;

        public MsgKey(String key, int numArgs)
        {
            super(key);
            m_numArgs = numArgs;
        }

        public Integer getRequiredNumArgs()
        {
            return m_numArgs;
        }
    }

    /**
     * Validates the JSON role configuration value, reporting the first
     * error message found in its "err-msgs" list.
     */
    @Override
    public void validateValue(Config config, String value) throws PropertyValueException
    {
        // A null value passes without checks.
        if (value != null)
        {
            try
            {
                // parse the value into a JSON object
                JSONObject json = new JSONObject(value);
                JsonObject jsonObj = new JsonObjectWrapperImpl(json);

                // parse any err-msgs
                List<RoleGenError> errs = JsonUtils.getObjectList(jsonObj, "err-msgs", new RoleGenError(), false);

                if (errs != null && errs.size() > 0)
                {
                    // just handle the first error message for GUI purposes
                    RoleGenError err = errs.iterator().next();
                    String errMsgKey = err.getErrMsgKey();

                    Object[] args = err.getArgs();

                    int errMsgNumArgs = 0;

                    if (args != null)
                    {
                        errMsgNumArgs = args.length;
                    }

                    MsgKey msgKey = new MsgKey(errMsgKey, errMsgNumArgs);

                    // indicate which attribute the error message belongs to.
                    // the getDisplayName() will be overridden to show the
                    // required attribute display name.
                    if (errMsgNumArgs == 0)
                    {
                        // With no arguments, the formatted message receives only the display name
                        // of the attribute from the error.
                        throw new PropertyValueException(new ExtRoleConfigDefinition(this, err.getAttr()), msgKey);
                    }
                    else
                    {
                        // The array is spread as varargs, so each element becomes its own argument
                        // after the display name.
                        throw new PropertyValueException(new ExtRoleConfigDefinition(this, err.getAttr()), msgKey, args);
                    }
                }
            }
            catch (JSONException e)
            {
                // assume JSON parsing error
                throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_JSON);
            }
        }
    }

    /**
     * Copy of the definition whose getDisplayName returns the attribute from the error;
     * PropertyValueException uses it as the identifier in messages.
     */
    private static class ExtRoleConfigDefinition extends RoleConfigDefinition
    {
        private String m_displayAttr;

        public ExtRoleConfigDefinition(RoleConfigDefinition def, String displayAttr)
        {
            super(def);
            this.m_displayAttr = displayAttr;
        }

        @Override
        public String getDisplayName()
        {
            return m_displayAttr;
        }
    }
}
