/*
 * Lets a console user browse an LDAP tree one level at a time and pick an entry's DN. selectLdapDn
 * opens an LdapObjectMenu at the parent of the given default DN. The menu's item handlers rebuild
 * it in place as the user opens a child, goes up or pages on, keeping the current DN and page
 * offset in the inner class's fields. Only the Select item ends the menu with OK, after storing
 * the chosen DN in m_selectedValue. Cancel, a rejected certificate or an LDAP error while opening
 * the menu makes the call return the default instead.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapObjectSelector;
import com.raltarex.internal.installer.idm.ldap.LdapProvider;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.connector.LDAPCertRejectedException;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.def.HasLdapObjectParameters;
import com.raltarex.logging.ILogger;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPEntry;
import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPSearchResults;

import internal.atlaslite.jcce.util.CollectionUtil;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.naming.InvalidNameException;
import javax.naming.NamingException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

public class ConsoleLdapSelector implements LdapObjectSelector
{
	/**
	 * Matches every entry, so each build lists all direct children of the current DN.
	 */
	private static final String SEARCH_FILTER = "(objectclass=*)";

	/**
	 * Page size: build lists at most this many children before adding a More item.
	 */
	private static final int MAX_DISPLAYED_ITEMS = 15;

	private final LdapProvider m_ldapProvider;
	private final ILogger m_logger;
	private final ResourceBundle m_resourceBundle;

	/**
	 * Per-call state: selectLdapDn resets the selection and re-parses the default on each call,
	 * and the menu writes the choice through setSelectedValue.
	 */
	private LdapName m_defaultValue;
	private LdapName m_selectedValue;
	private HasLdapObjectParameters m_matchParams;

	ConsoleLdapSelector(RunState runState, LdapProvider ldapProvider)
	{
		m_logger = runState.getLogger();
		this.m_resourceBundle = runState.getResourceBundle();
		this.m_ldapProvider = ldapProvider;
	}

	@Override
	public String selectLdapDn(String defaultValue, HasLdapObjectParameters matchParameters)
	{
		m_selectedValue = null;
		m_matchParams = matchParameters;

		try
		{
			// A malformed default is logged and dropped, so browsing then starts at the tree root.
			m_defaultValue = (defaultValue != null ? new LdapName(defaultValue) : null);
		}
		catch (NamingException ne)
		{
			getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.ERROR_INVALID_DN_1, defaultValue);
			m_defaultValue = null;
		}

		try
		{
			// The menu opens one level above the default, so the default appears among the listed
			// children; for a null default, getParent gives the empty root DN.
			LdapObjectMenu menu = new LdapObjectMenu(m_ldapProvider.getLdapConnector(), getParent(m_defaultValue));
			ConsoleMenu.Result result = menu.runMenu();
			// Only SelectItem returns OK, and it stores the choice first, so any other result
			// falls back to the default.
			if (result != ConsoleMenu.Result.OK)
				m_selectedValue = m_defaultValue;
		}
		catch (InvalidParameterException e)
		{
			// The selection stays null here, so the caller gets null rather than the default.
			getLogger().error(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.MISSING_IDENTITY_VAULT_CONNECTION_VALUES);
		}
		catch (LDAPCertRejectedException e)
		{
			m_selectedValue = m_defaultValue;
		}
		catch (LDAPException e)
		{
			getLogger().debug(e);
			e = LdapConnector.mapException(e, getResourceBundle());
			getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.ERROR_LDAP, e.getLocalizedMessage());
			m_selectedValue = m_defaultValue;
		}

		return (m_selectedValue != null ? m_selectedValue.toString() : null);
	}

	
	protected ILogger getLogger()
	{
		return m_logger;
	}

	
	protected ResourceBundle getResourceBundle()
	{
		return m_resourceBundle;
	}

	
	protected void setSelectedValue(LdapName dn)
	{
		m_selectedValue = dn;
	}

	@SuppressWarnings("RedundantThrows")
	protected LdapName getParent(LdapName dn)
	{
		if (dn == null)
		{
			try
			{
				dn = new LdapName("");
			}
			catch (InvalidNameException e)
			{
				// Should never get here
			}
		}
		else
		{
			List<Rdn> rdns = new ArrayList<>(dn.getRdns());
			if (!rdns.isEmpty())
				rdns.remove(rdns.size() - 1);

			dn = new LdapName(rdns);
		}

		return dn;
	}

	private class LdapObjectMenu extends ConsoleMenu implements ItemSelectedHandler
	{
		private final LdapConnector m_ldap;

		private LdapName m_object;

		private int m_startingIndex;

		/**
		 * Flags 12 are CANCEL_DEFAULT and HEADER_RULE without OK_ITEM or CANCEL_ITEM, so the base
		 * adds no OK or Cancel item; build adds its own Cancel on every level.
		 */
		LdapObjectMenu(LdapConnector ldap, LdapName root) throws LDAPException
		{
			super(null, null, 12, ConsoleLdapSelector.this.getResourceBundle());
			m_ldap = ldap;

			m_startingIndex = 0;

			build(root);
		}

		
		@Override
		public String getTitle()
		{
			return getObjectLabel(m_object);
		}

		protected String getObjectLabel(LdapName ldapDn)
		{
			String dn = ldapDn.toString();

			return (!dn.isEmpty()
					? dn
					: LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.TREE_ROOT_LABEL));
		}

		protected LdapConnector getLdap()
		{
			return m_ldap;
		}

		protected void build(LdapName root) throws LDAPException
		{
			// Set first because the Select and Up items built below read it for their labels.
			m_object = root;

			removeAllItems();

			// One-level search that returns attribute names only, since just each entry's DN is
			// used.
			LDAPSearchResults results = getLdap().getLdapConnection().search(root.toString(),
					LDAPConnection.SCOPE_ONE, SEARCH_FILTER, new String[]{"objectClass"}, true);

			// Have to iterate over all the objects in the search results so we can tell if there are more...
			int totalCount = 0;
			// ...first scan past whatever we've already displayed...
			if (m_startingIndex > 0)
			{
				// Skips entries shown on earlier pages; the post-decrement leaves m_startingIndex
				// as scratch, and it is always reassigned below.
				while (m_startingIndex-- > 0 && results.hasMore())
				{
					results.next();
					totalCount++;
				}
			}

			// ...then read out up to the maximum number of items to display
			int count;
			LDAPEntry entry;
			for (count = 0; count < MAX_DISPLAYED_ITEMS && results.hasMore(); count++)
			{
				entry = results.next();

				MenuItem item = new MenuItemImpl(entry.getDN());
				item.addHandler(this);

				addItem(item);

				totalCount++;
			}

			// With 40 children, the pages show 15, 15 and 10 entries, and m_startingIndex goes 15,
			// 30, then 0, because the short last page gets no More item.
			if (count >= MAX_DISPLAYED_ITEMS)
			{
				m_startingIndex = (results.hasMore() ? totalCount : 0);

				// More is non-fixed, so it must be added before the fixed Select and Up items;
				// addItemInternal throws otherwise.
				addItem(new MoreItem());
			}
			else
				m_startingIndex = 0;

			// The blank line still takes a number in the list, but choosing it runs no handler and
			// the menu simply redisplays.
			addBlankItem();

			// If this isn't already the root, add options to select the current level and to navigate up a level
			if (!root.toString().isEmpty())
			{
				// Fixed items are numbered back from Cancel's 88, so with Select and Up present
				// the menu shows 66, 77 and 88.
				if (isSelectable(root))
					addFixedItem(new SelectItem());

				addFixedItem(new UpItem());
			}

			// A cancel item is offered on every level; it is the default selection only on the top level
			addCancelItem(null, root.toString().isEmpty());
		}

		/**
		 * A DN is selectable only if it passes the common attribute check and the value check for
		 * the connected directory type; an empty criteria list skips its check, and any LDAP error
		 * counts as not selectable.
		 */
		private boolean isSelectable(LdapName dn)
		{
			try
			{
				// Check for an existing attribute
				if (!CollectionUtil.isEmpty(m_matchParams.getMatchAttrs()))
				{
					if (!getLdap().validateObject(dn.toString(), m_matchParams.getMatchAttrs()))
						return false;
				}

				// If this is AD we're looking for one attr-value combination
				if (getLdap().isActiveDirectory())
				{
					// This is an AD
					if (!CollectionUtil.isEmpty(m_matchParams.getMatchValues(HasLdapObjectParameters.DirType.AD)))
					{
						if (!getLdap().validateObject(dn.toString(), m_matchParams.getMatchValues(
								HasLdapObjectParameters.DirType.AD)))
						{
							return false;
						}
					}
				}
				// If it's not AD it's edir and we're looking for a different value
				else
				{
					if (!CollectionUtil.isEmpty(m_matchParams.getMatchValues(HasLdapObjectParameters.DirType.EDIR)))
					{
						if (!getLdap().validateObject(dn.toString(), m_matchParams.getMatchValues(
								HasLdapObjectParameters.DirType.EDIR)))
						{
							return false;
						}
					}
				}
			}
			catch (LDAPException e)
			{
				return false;
			}

			return true;
		}

		protected LdapName getObjectDn()
		{
			return m_object;
		}

		@Override
		public Result onItemSelected(MenuItem item)
		{
			try
			{
				// Each child item's label is its full DN, so parsing the label gives back the
				// entry to open.
				LdapName dn = new LdapName(item.getLabel());
				// A newly opened level always starts at its first page.
				m_startingIndex = 0;

				build(dn);
			}
			catch (NamingException e)
			{
				getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.ERROR_INVALID_DN_1, item.getLabel());
			}
			catch (LDAPException e)
			{
				getLogger().debug(e);
				e = LdapConnector.mapException(e, getResourceBundle());
				getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.ERROR_LDAP, e.getLocalizedMessage());
			}

			// Returning null keeps runMenu looping so the rebuilt level is shown; errors are only
			// logged.
			return null;
		}

		private class UpItem extends MenuItemImpl implements ItemSelectedHandler
		{
			UpItem()
			{
				// The label names the parent as computed when the item is built, and shows the
				// root label when that parent is empty.
				super(LocalizationHelper.getFormattedString(getResourceBundle(),
						LdapConfigxRsrc.NAVIGATE_UP_CONSOLE, getObjectLabel(getParent(getObjectDn()))));

				addHandler(this);
			}

			
			@Override
			public Result onItemSelected(MenuItem item)
			{
				try
				{
					m_startingIndex = 0;

					build(getParent(getObjectDn()));
				}
				catch (LDAPException e)
				{
					getLogger().debug(e);
					e = LdapConnector.mapException(e, getResourceBundle());
					getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.ERROR_LDAP, e.getLocalizedMessage());
				}

				return null;
			}
		}

		private class SelectItem extends MenuItemImpl implements ItemSelectedHandler
		{
			SelectItem()
			{
				super(LocalizationHelper.getFormattedString(getResourceBundle(),
						LdapConfigxRsrc.SELECT_ITEM_LABEL, getObjectDn().toString()), true);

				addHandler(this);
			}

			@Override
			public Result onItemSelected(MenuItem item)
			{
				// Stores the DN on the outer selector; the OK result ends runMenu, so selectLdapDn
				// returns this DN.
				setSelectedValue(getObjectDn());

				return Result.OK;
			}
		}

		private class MoreItem extends MenuItemImpl implements ItemSelectedHandler
		{
			MoreItem()
			{
				super(LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.MORE_ITEMS_LABEL),
						false);

				addHandler(this);
			}

			@Override
			public Result onItemSelected(MenuItem item)
			{
				try
				{
					// m_startingIndex is not reset here, so build skips the entries already shown
					// and lists the next page.
					build(getObjectDn());
				}
				catch (LDAPException e)
				{
					getLogger().debug(e);
					e = LdapConnector.mapException(e, getResourceBundle());
					getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.ERROR_LDAP, e.getLocalizedMessage());
				}

				return null;
			}
		}
	}
}
