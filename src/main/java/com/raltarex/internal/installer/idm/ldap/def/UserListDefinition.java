/*
 * Validates a user-list property whose value is a JSON object with a "users" list of DNs and an
 * "err-msgs" list of errors. validateValue first reports the first stored error, then enforces the
 * required rule, then checks each DN against the directory. The LdapConnector comes from the GUI
 * screen or, failing that, the console. ExtUserListDefinition and MsgKey let the thrown error
 * carry the attribute name and message arguments taken from the JSON.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.idm.rpt.common.config.rptmgt.JsonObjectWrapperImpl;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonObject;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonUtils;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.ReportAdminRoleAssigner;
import com.raltarex.internal.installer.idm.ldap.UiBase;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.console.LdapConfigConsole;
import com.raltarex.internal.installer.idm.ldap.gui.LdapConfigScreen;
import com.raltarex.internal.installer.idm.ldap.gui.RoleGenError;
import com.novell.ldap.LDAPException;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Element;

public class UserListDefinition
	extends LdapObjectDefinition
{
	UserListDefinition(final Element element, final ConfigDefinitionFactory factory)
	{
		super(element, factory);
	}

	protected UserListDefinition(final UserListDefinition src) { super(src); }

	@Override
	public ConfigPropertyDefinition.Type getType() { return ConfigPropertyDefinition.Type.USER_LIST; }
	
	/**
	 * A message key that reports the argument count it was built with as its required count.
	 */
	private static class MsgKey
		extends MsgKeyAbstract
	{
		private int m_numArgs;
		
		public MsgKey(final String key, final int numArgs)
		{
			super(key);
			m_numArgs = numArgs;
		}
		
		public Integer getRequiredNumArgs() { return Integer.valueOf(m_numArgs); }
	}

	@Override
	public void validateValue(Config config, String value)
		throws PropertyValueException
	{
		// An undefined value fails only when the property is required.
		if(!StringUtil.isDefined(value)) {
			if(isRequired())
				throw new PropertyValueException(this, 
					LdapConfigxRsrc.AT_LEAST_ONE_USER_DN_REQUIRED);
		} else {
			JSONObject json;
			try
			{
				json = new JSONObject(value);
				JsonObject jsonObj = new JsonObjectWrapperImpl(json);
				Collection<? extends RoleGenError> errs =
					JsonUtils.getObjectList(jsonObj, "err-msgs", new RoleGenError(), 
						false);
				Collection<? extends String> reportAdmins =
					JsonUtils.getStringList(new JsonObjectWrapperImpl(json), "users", false);
				// Only the first "err-msgs" entry is reported, and it takes precedence over the
				// user checks. The exception's definition is a copy whose display name is the
				// error's attr. Arguments are passed only when there are some.
				if (!CollectionUtil.isEmpty(errs))
				{
					RoleGenError err = CollectionUtil.getFirst(errs);
					final String errMsgKey = err.getErrMsgKey();
					final Object[] args = err.getArgs();
					final int errMsgNumArgs = (args == null ? 0 : args.length);
					final MsgKey msgKey = new MsgKey(errMsgKey, errMsgNumArgs);
					if (errMsgNumArgs == 0)
						throw new PropertyValueException(
							new ExtUserListDefinition(this, err.getAttr()),
							msgKey);
					else
						throw new PropertyValueException(
								new ExtUserListDefinition(this, err.getAttr()),
								msgKey, args);
				}
				// A null or empty users list fails only when required. A non-null empty list that
				// is not required reaches the loop, which then checks nothing.
				if ((reportAdmins == null || reportAdmins.size() == 0) && isRequired())
				{
					throw new PropertyValueException(this, 
						LdapConfigxRsrc.AT_LEAST_ONE_USER_DN_REQUIRED);					
				}
				else if (reportAdmins != null)
				{
					String userDN = null;
					try
					{
						UiBase<?, ?> ui = null;
						// Any Throwable from the screen lookup is ignored, and a null screen falls
						// back to the console instance.
						try { ui = LdapConfigScreen.getInstance(); }
						catch (final Throwable ex) { /* doesn't matter */ }
						if (ui == null)
							ui = LdapConfigConsole.getInstance();
						// try-with-resources closes the connector even when a DN check throws.
						try (final LdapConnector connector = 
							ui.getLdapProvider().getLdapConnector())
						{
							for (final String dn : reportAdmins)
							{
								// Set before the check, so an LDAPException can name the DN being
								// verified.
								userDN = dn;
								int status = ReportAdminRoleAssigner.verifyUserDN(connector, userDN);
								// Status 1 maps to an invalid-DN error and status 2 to a
								// not-a-user error; any other status is accepted.
								switch(status)
								{
								case 1:
									throw new PropertyValueException(this, 
											LdapConfigxRsrc.INVALID_USER_DN, userDN);
								case 2:
									throw new PropertyValueException(this, 
										LdapConfigxRsrc.DN_IS_NOT_A_USER, userDN);
								}
							}
						}
					}
					catch (final LDAPException e)
					{
						// userDN is still null only if the failure happened before the first DN
						// was checked, such as while getting the connector.
						if (userDN == null)
							throw new PropertyValueException(this, 
									LdapConfigxRsrc.LDAP_ERROR_VALIDATING_USERS, 
									e.getLDAPErrorMessage());
						// NO_SUCH_OBJECT is reported as an invalid DN rather than as a general
						// LDAP error.
						if (e.getResultCode() == LDAPException.NO_SUCH_OBJECT)
							throw new PropertyValueException(this, 
									LdapConfigxRsrc.INVALID_USER_DN, userDN);
						throw new PropertyValueException(this, LdapConfigxRsrc.LDAP_ERROR_VALIDATING_USER_DN, 
								userDN, e.getLDAPErrorMessage());
					}
				}
			}
			catch (final JSONException e)
			{
				throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_JSON_USER_LIST);
			}
		}
	}

	/**
	 * A copy of a definition whose display name is replaced by the attribute named in a JSON
	 * error, so the exception refers to that attribute.
	 */
	private static class ExtUserListDefinition
		extends UserListDefinition
	{
		private String m_displayAttr;
		
		public ExtUserListDefinition(final UserListDefinition def, final String displayAttr)
		{
			super(def);
			m_displayAttr = displayAttr;
		}
		
		@Override
		public String getDisplayName() { return m_displayAttr; }
	}
}
