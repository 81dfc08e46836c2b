package com.syrorio.fw.directory.realm.impl.jndildap;

import com.syrorio.fw.directory.api.EbiDirectoryObjectClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.TreeSet;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * Describes an LDAP object class definition derived from the LDAP backend source schema.
 */
public class EboLdapDirectoryObjectClass implements
		EbiDirectoryObjectClass {

	// Well known structural object classes with their required attributes
	// and containment information.
	//
	// The following table indicates the various parameters:
	// {
	// OID,
	// name
	// naming attribute
	// required attributes
	// contained by
	// may contain
	// }
	static final EboLdapDirectoryObjectClass ORGANIZATION =
			new EboLdapDirectoryObjectClass(
					"2.5.6.4",
					"Organization",
					"o",
					new String[] { "o" },
					new String[] {},
					new String[] { "organizationalUnit", "groupOfNames" } );
	static final EboLdapDirectoryObjectClass ORGANIZATIONAL_UNIT =
			new EboLdapDirectoryObjectClass(
					"2.5.6.5",
					"organizationalUnit",
					"ou",
					new String[] { "ou" },
					new String[] { "Organization", "organizationalUnit" },
					new String[] { "organizationalUnit", "groupOfNames", "inetOrgPerson" } );
	static final EboLdapDirectoryObjectClass GROUP_OF_NAMES =
			new EboLdapDirectoryObjectClass(
					"2.5.6.9",
					"groupOfNames",
					"cn",
					new String[] { "cn" },
					new String[] { "Organization", "organizationalUnit" },
					new String[] {} );
	static final EboLdapDirectoryObjectClass INET_ORG_PERSON =
			new EboLdapDirectoryObjectClass(
					"2.16.840.1.113730.3.2.2",
					"inetOrgPerson",
					"cn",
					new String[] { "cn", "sn" },
					new String[] { "Organization", "organizationalUnit" },
					new String[] {} );
	
	/** Numeric OID and name of this object class */
	private final String m_oid, m_name;

	/** Required and optional attributes, and the classes that may contain this class */
	private final Collection<String> m_requiredAttributes, m_optionalAttributes, m_containedBy;

	private final boolean m_container, m_structural, m_auxiliary;
	
	private final String m_superClass, m_namingAttr;

	/** May contain */
	private Collection<String> m_mayContain;

	/**
	 * Builds the object class from its schema definition attributes.
	 * 
	 * @param a
	 */
	public EboLdapDirectoryObjectClass( final Attributes a )
	{
		// Single-valued lookups give null when the schema attribute is absent or unreadable. So
		// getOid, getName, getSuperClass and getNamingAttribute may return null for schema-built
		// instances.
		m_oid = assignValue( a, "NUMERICOID" );
		m_name = assignValue( a, "NAME" );
		// Multi-valued lookups never give null; an absent attribute becomes an empty list.
		m_requiredAttributes = assignValues( a, "MUST" );
		m_optionalAttributes = assignValues( a, "MAY" );
		m_containedBy = assignValues( a, "X-NDS_CONTAINMENT" );

		final String notContainer = assignValue( a, "X-NDS_NOT_CONTAINER" );

		// Only the exact value "1" marks the class as not a container. A missing attribute or any
		// other text, such as "0" or "true", leaves it a container.
		m_container = notContainer == null || (!notContainer.equals( "1" ));

		// Boolean.valueOf is true only for "true", ignoring case. A missing attribute (null) or
		// any other text gives false.
		m_structural = Boolean.valueOf( assignValue( a, "STRUCTURAL" ) ).booleanValue();
		m_auxiliary = Boolean.valueOf( assignValue( a, "AUXILIARY" ) ).booleanValue();

		m_superClass = assignValue( a, "SUP" );

		m_namingAttr = assignValue( a, "X-NDS_NAMING" );
	}

	/**
	 * 
	 * @param oid
	 * @param name
	 * @param namingAttr
	 * @param requiredAttrs
	 * @param containedBy
	 * @param mayContain
	 */
	private EboLdapDirectoryObjectClass( final String oid, final String name,
			final String namingAttr, final String[] requiredAttrs,
			final String[] containedBy,
			final String[] mayContain )
	{
		m_oid = oid;
		m_name = name;
		// Arrays.asList wraps the given array at a fixed size, so add or remove on the returned
		// collection throws UnsupportedOperationException.
		m_requiredAttributes = Arrays.asList( requiredAttrs );
		m_optionalAttributes = Collections.emptyList();
		// Static entries are containers only when the may-contain array is non-empty.
		// GROUP_OF_NAMES and INET_ORG_PERSON are therefore not containers.
		m_container = (mayContain != null && mayContain.length > 0);
		m_namingAttr = namingAttr;

		// Assign other parameters
		m_superClass = "";
		m_structural = true;
		m_auxiliary = false;
		m_containedBy = Arrays.asList( containedBy );
		// A null or empty array leaves m_mayContain null. The accessors below treat that as an
		// empty set.
		if (mayContain != null)
		{
			for (String contained : mayContain)
			{
				addContainedClass( contained );
			}
		}
	}

	/**
	 * Method called to get the first value of the named attribute.
	 * 
	 * @param a
	 * @param attributeName
	 * @return the value, or null if absent or unreadable
	 */
	protected static String assignValue( final Attributes a, final String attributeName )
	{
		String value = null;
		final Attribute attr = a.get( attributeName );
		try
		{
			// Only the first value is read; any further values of the attribute are ignored.
			value = attr != null ? attr.get().toString() : null;
		}
		catch (NamingException e)
		{
			value = null;
		}
		return value;
	}

	/**
	 * Method called to get all values of the named attribute.
	 * 
	 * @param a
	 * @param attributeName
	 * @return the values, or an empty collection if absent or unreadable
	 */
	protected static Collection<String> assignValues( final Attributes a,
			final String attributeName )
	{
		Collection<String> col = null;
		final Attribute attr = a.get( attributeName );
		try
		{
			if (attr != null)
			{
				// Assigned
				if (attr.size() == 1)
				{
					// One value gives an immutable singleton list, while several give a new
					// ArrayList. Callers should treat the result as read-only.
					col = Collections.singletonList( attr.get( 0 ).toString() );
				}
				else
				{
					col = new ArrayList<String>();
					for (Object o : Collections.list( attr.getAll() ))
					{
						col.add( o.toString() );
					}
				}
			}
		}
		catch (NamingException e)
		{
			// A read failure drops any values already collected and falls through to the empty
			// list below.
			col = null;
		}
		return col != null ? col : Collections.emptyList();
	}

	/**
	 * Method called to assign any eligible container classes that may be
	 * contained by this given object class.
	 * 
	 * @param className
	 */
	public void addContainedClass( final String className )
	{
		if (m_mayContain == null)
		{
			// The set is created lazily and compares names ignoring case. "OrganizationalUnit" and
			// "organizationalunit" count as one entry, the first spelling added is kept, and
			// iteration is alphabetical ignoring case.
			m_mayContain = new TreeSet<String>( new Comparator<String>()
			{
				public int compare( final String o1, final String o2 )
				{
					return o1.compareToIgnoreCase( o2 );
				}
			} );
		}
		m_mayContain.add( className );
	}

	/**
	 * Get name method called to get the given object class name.
	 * 
	 * @return String of class name
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Get naming attribute method called to get the naming attribute
	 * for the given object class.
	 * 
	 * @return String
	 */
	public String getNamingAttribute()
	{
		return m_namingAttr;
	}

	/**
	 * Method called to determine if the given object class is a container.
	 * 
	 * @return boolean
	 */
	public boolean isContainer()
	{
		return m_container;
	}

	/**
	 * isAuxiliary method called to indicate if this object class represents an
	 * auxiliary object class.
	 * 
	 * @return boolean
	 */
	public boolean isAuxiliary()
	{
		return m_auxiliary;
	}

	/**
	 * Method called to determine if the given object class may contain another
	 * object class.
	 * 
	 * @param className
	 *            to find
	 * @return boolean
	 */
	public boolean mayContain( final String className )
	{
		// Matching ignores case through the set's comparator. The result is false when no class
		// was ever added.
		return m_mayContain != null ? m_mayContain.contains( className ) : false;
	}

	/**
	 * Method called to fetch a list containing object class that may be contained
	 * by this given object. Only applicable for container types.
	 * 
	 * @return Collection<String>
	 */
	public Collection<String> getMayContain()
	{
		// This returns the stored set itself, so later addContainedClass calls are visible through
		// it.
		return m_mayContain != null ? m_mayContain : Collections.<String> emptySet();
	}

	/**
	 * Method called to return a collection of all attributes required by all
	 * containers of this type. An empty list is returned if no such attributes
	 * exist.
	 * 
	 * @return Collection<String>
	 */
	public Collection<String> getRequiredAttributes()
	{
		return m_requiredAttributes;
	}

	/**
	 * Method called to return a collection of all attributes optional by all
	 * containers of this type. An empty list is returned if no such attributes
	 * exist.
	 * 
	 * @return Collection<String>
	 */
	public Collection<String> getOptionalAttributes()
	{
		return m_optionalAttributes;
	}

	/**
	 * Method called to get the numeric OID value that represents this given
	 * object class.
	 * 
	 * @return String
	 */
	public String getOid()
	{
		return m_oid;
	}

	/**
	 * Returns a collection of object class names that supports a containment
	 * relationship for the given object assigned to this object class.
	 * 
	 * @return Collection<String>
	 */
	public Collection<String> getContainedBy()
	{
		return m_containedBy;
	}

	/**
	 * Method called to determine if this given instance is a structural
	 * object or not.
	 * 
	 * @return boolean
	 */
	public boolean isStructural()
	{
		return m_structural;
	}

	/**
	 * Get super class method called to get the parent class that is inherited
	 * for the given object class.
	 * 
	 * @return String
	 */
	public String getSuperClass()
	{
		return m_superClass;
	}

	/**
	 * Converts details of this object class into a string representation.
	 */
	@Override public String toString()
	{
		// For ORGANIZATION this yields "NAME 'Organization' STRUCTURAL CONTAINER MUST(o)
		// MAY-CONTAIN(groupOfNames organizationalUnit)". There is no CONTAINED-BY part, because that
		// list is empty.
		final StringBuilder sb = new StringBuilder();

		// Represent the overall name of the object class for this given instance
		sb.append( "NAME '" ).append( getName() ).append( '\'' );
		if (isStructural())
			sb.append( " STRUCTURAL" );
		if (isAuxiliary())
			sb.append( " AUXILIARY" );
		if (isContainer())
			sb.append( " CONTAINER" );

		// Now for each element attribute
		appendNames( sb, getRequiredAttributes(), "MUST" );
		appendNames( sb, getOptionalAttributes(), "MAY" );
		appendNames( sb, getContainedBy(), "CONTAINED-BY" );
		appendNames( sb, getMayContain(), "MAY-CONTAIN" );
		return sb.toString();
	}

	/**
	 * Method called to append a labelled, space separated list of names to the
	 * given string builder. Nothing is appended for an empty collection.
	 * 
	 * @param sb
	 * @param names
	 * @param label
	 */
	private void appendNames( final StringBuilder sb,
			final Collection<String> names, final String label )
	{
		// An empty collection adds nothing, not even the label, so a non-container prints no
		// MAY-CONTAIN part.
		if (!names.isEmpty())
		{
			sb.append( ' ' ).append( label ).append( '(' );
			// Walk each position within the given collection
			boolean first = true;
			for (String s : names)
			{
				if (!first)
					sb.append( ' ' );
				sb.append( s );
				first = false;
			}
			sb.append( ')' );
		}
	}
}
