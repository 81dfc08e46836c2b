package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.novell.ldap.LDAPAttributeSchema;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPObjectClassSchema;
import com.novell.ldap.LDAPSchema;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * This class is used to access and interpret the Identity Vault's schema.
 * 
 * This class is implemented as a singleton per host and port.
 */
public final class IdentityVaultSchema {
	
///////////////////////////////////////////////////////////////////////////////
// Constants
///////////////////////////////////////////////////////////////////////////////

	private static final String NRF_LOCALIZED_DESCRS = "nrfLocalizedDescrs";
	private static final String NRF_LOCALIZED_NAMES = "nrfLocalizedNames";
	/**
	 * Matched with startsWith, so a syntax string that carries a trailing length bound such as
	 * "{128}" still counts as case-ignore.
	 */
	private static final String SYNTAX_CASE_IGNORE = "1.3.6.1.4.1.1466.115.121.1.15";
	
	private static final String CONTAINMENT_QUALIFIER = "X-NDS_CONTAINMENT";
	private static final String NAMING_QUALIFIER = "X-NDS_NAMING";
	
	private static final String AD_CONTAINER_CLASS = "container";
	/**
	 * The class is treated as the Active Directory one only when its OID matches too, so a
	 * "container" class under another OID does not switch modes.
	 */
	private static final String AD_CONTAINER_OID = "1.2.840.113556.1.3.23";

///////////////////////////////////////////////////////////////////////////////
// Members
///////////////////////////////////////////////////////////////////////////////
	
	private static final Object GATE = new Object();
	/**
	 * Guarded by GATE. Only host and port identify the vault, so a different connection to the
	 * same host and port reuses the cached schema.
	 */
	private static IdentityVaultSchema g_singleton = null;
	
	private final RunState m_runState;
	private final ConnectionParameters m_params;
	private final LDAPSchema m_schema;
	
	/**
	 * Stays null until the first isClassContainer call, then is built once per instance.
	 */
	private Collection<String> m_containerClasses = null;
	
///////////////////////////////////////////////////////////////////////////////
// Internal classes
///////////////////////////////////////////////////////////////////////////////
	
	private static class ConnectionParameters {
		private final String m_host;
		private final int m_port;
		ConnectionParameters(String host, int port) {
			m_host = host;
			m_port = port;
		}
		/**
		 * The host must not be null, because both hashCode and equals dereference it.
		 */
		public int hashCode() {
			return m_host.hashCode() ^ m_port;
		}
		public boolean equals(Object obj) {
			return (this == obj) || (
					(obj != null) && (obj instanceof ConnectionParameters) &&
					(m_host.equals(((ConnectionParameters)obj).m_host)) &&
					(m_port == ((ConnectionParameters)obj).m_port));
		}
		public String toString() {
			return m_host + ":" + m_port;
		}
	}
	
	/**
	 * This private helper class exists purely to simplify use of
	 * 		the IdentityVaultSchema.isClassContainer() method.
	 */
	private static class ContainsAllCollection<T> extends AbstractCollection<T> {
		/**
		 * Only contains is meaningful: every non-null name is a member. Iteration is empty and
		 * size is 0.
		 */
		public boolean contains(Object obj) {
			return (obj != null);
		}
		public boolean containsAll(Collection<?> c) {
			return true;
		}
		public Iterator<T> iterator() {
			return Collections.<T>emptyList().iterator();
		}
		public int size() {
			return 0;
		}
	}
	
///////////////////////////////////////////////////////////////////////////////
// Query methods
///////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Gain access to the IdentityVaultSchema object.
	 * 
	 * <b>You must not hold on to the IdentityVaultSchema object outside of
	 * 		the scope that calls this method!</b>
	 * 
	 * The singleton is replaced when a different Identity Vault (host and
	 * 		port) is requested, or when its schema could not be fetched.
	 * 
	 * @param ldap The Ldap object that has been used to connect to the
	 * 		Identity Vault.
	 */
	public static IdentityVaultSchema getInstance(LdapConnector ldap) {
		// The schema is fetched inside the lock. A fetch happens only on the first call, when
		// host or port change, or when the last fetch failed.
		synchronized (GATE) {
			if (g_singleton != null) {
				ConnectionParameters params = new ConnectionParameters(
						ldap.getHost(), ldap.getPort());
				if (!params.equals(g_singleton.m_params) || !g_singleton.isValid()) {
					g_singleton = null;
				}
			}
			if (g_singleton == null) {
				g_singleton = new IdentityVaultSchema(ldap);
			}
			return g_singleton;
		}
	}
	
	/**
	 * Is the schema valid?
	 */
	public boolean isValid() {
		return (getSchema() != null);
	}
	
	/**
	 * Retrieve the LDAPSchema from the IdentityVaultSchema object.
	 */
	public LDAPSchema getSchema() {
		return m_schema;
	}
	
	/**
	 * Check that the schema contains the extensions needed for install.
	 */
	public boolean validateForInstall() {
		// A warning is logged only when the schema was fetched but lacks the extensions. A failed
		// fetch returns false without logging.
		if (isValid()) {
			// Edir nrf extensions should be present...
			if (isAttributeSynaxCaseIgnore(NRF_LOCALIZED_NAMES) &&
					isAttributeSynaxCaseIgnore(NRF_LOCALIZED_DESCRS)) {
				return true;
			}
			getRunState().getLogger().warn(
					LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.SCHEMA_INVALID);
		}
		return false;
	}
	
	/**
	 * Determine if the class name is valid.
	 * 
	 * @param ldapClassName The class name in question
	 */
	public boolean isClassNameValid(String ldapClassName) {
		if (isValid()) {
			return (getSchema().getObjectClassSchema(ldapClassName) != null);
		}
		return false;
	}
	
	/**
	 * Determine if the class is a container class, IE if the class can
	 * 		contain other class objects.
	 * 
	 * @param ldapClassName The name of the ldap class
	 */
	public boolean isClassContainer(String ldapClassName) {
		// Unknown class names return false even when every class counts as a container.
		if (isValid() && isClassNameValid(ldapClassName)) {
			initializeContainers();
			return m_containerClasses.contains(ldapClassName);
		}
		return false;
	}

	/**
	 * Determine if an attribute is a naming attribute.
	 * 
	 * @param ldapClassName The name of the ldap class
	 * @param attrName The name of the attribute
	 */
	public boolean isNamingAttribute(String ldapClassName, String attrName) {
		if (isClassNameValid(ldapClassName)) {
			LDAPObjectClassSchema objSchema =
					getSchema().getObjectClassSchema(ldapClassName);
			// Edir and Betware...
			String[] namingAttrs = objSchema.getQualifier(NAMING_QUALIFIER);
			// A class without the naming qualifier has no naming attributes. Names are compared
			// without regard to case.
			if (namingAttrs != null) {
				for (String namingAttr : namingAttrs) {
					if (namingAttr.equalsIgnoreCase(attrName)) {
						return true;
					}
				}
			}
		}
		return false;
	}

///////////////////////////////////////////////////////////////////////////////
// Helper methods
///////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Internal interface to check for case-insensitive attribute values.
	 */
	private boolean isAttributeSynaxCaseIgnore(String attrName) {
		LDAPAttributeSchema attrSchema = getSchema().getAttributeSchema(attrName);
		if (attrSchema != null) {
			String attrSyntax = attrSchema.getSyntaxString();
			return ((attrSyntax != null) && attrSyntax.startsWith(SYNTAX_CASE_IGNORE));
		}
		return false;
	}
	
	/**
	 * Configure the data members used to determine if a class is a container.
	 * 
	 * For an Active Directory schema every class is reported as a container.
	 * 		Otherwise each "contained by" entry of every class provides the
	 * 		container class names.
	 */
	private synchronized void initializeContainers() {
		if (m_containerClasses == null) {
			if (isValid()) {
				LDAPObjectClassSchema containerSchema =
						getSchema().getObjectClassSchema(AD_CONTAINER_CLASS);
				if ((containerSchema != null) &&
						AD_CONTAINER_OID.equals(containerSchema.getID())) {
					m_containerClasses = new ContainsAllCollection<String>();
				} else {
					// Case-insensitive ordering, so lookups match containment names in any case
					// and duplicates collapse into one entry.
					m_containerClasses = new TreeSet<String>(
							new Comparator<String>() {
								public int compare(String o1, String o2) {
									return o1.compareToIgnoreCase(o2);
								}
					});
					@SuppressWarnings("unchecked")
					Collection<LDAPObjectClassSchema> objClasses =
							Collections.list(getSchema().getObjectClassSchemas());
					for (LDAPObjectClassSchema objSchema : objClasses) {
						// Edir and Betware...
						String[] containedBy = objSchema.getQualifier(
								CONTAINMENT_QUALIFIER);
						// Only classes named in another class's containment list become
						// containers. A class that no other class lists is not one.
						if ((containedBy != null) && (containedBy.length > 0)) {
							m_containerClasses.addAll(Arrays.asList(containedBy));
						}
					}
				}
			} else {
				// An invalid schema yields an empty set, so every lookup answers false.
				m_containerClasses = Collections.emptySet();
			}
		}
	}
	
///////////////////////////////////////////////////////////////////////////////
// Create routine, etc.
///////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Create the schema object from an LDAP connector.
	 * 
	 * @param ldap The ldap connection to use to retrieve the schema.
	 */
	private IdentityVaultSchema(LdapConnector ldap) {
		LDAPSchema schema = null;
		m_runState = ldap.getRunState();
		m_params = new ConnectionParameters(ldap.getHost(), ldap.getPort());
		// An LDAPException is logged and leaves the schema null rather than failing construction.
		// Callers detect this through isValid.
		try {
			LDAPConnection connection = ldap.getLdapConnection();
			schema = connection.fetchSchema(connection.getSchemaDN());
		} catch (LDAPException exc) {
			getRunState().getLogger().debug(exc);
			schema = null;
		}
		m_schema = schema;
	}
	
	protected RunState getRunState() {
		return m_runState;
	}
}
