package com.syrorio.fw.directory.api;

import java.util.Collection;

/**
 * Describes a directory object class definition as read from the directory schema: its name and
 * OID, its required and optional attributes, its kind (structural, auxiliary, container) and its
 * containment relationships with other object classes.
 */
public interface EbiDirectoryObjectClass {

	/**
	 * Adds the name of an object class that instances of this class may contain.
	 * 
	 * @param className
	 *            name of the contained object class
	 */
	public void addContainedClass( String className );

	/**
	 * Returns the name of this object class.
	 * 
	 * @return the class name
	 */
	public String getName();

	/**
	 * Indicates whether this object class is a container.
	 * 
	 * @return true for a container class
	 */
	public boolean isContainer();

	/**
	 * Indicates whether this object class is an auxiliary object class.
	 * 
	 * @return true for an auxiliary class
	 */
	public boolean isAuxiliary();

	/**
	 * Returns the names of the object classes that this class may contain. Only applicable for
	 * container types; empty otherwise.
	 * 
	 * @return Collection&lt;String&gt;
	 */
	public Collection<String> getMayContain();

	/**
	 * Returns the attributes required by this object class, or an empty collection if there are
	 * none.
	 * 
	 * @return Collection&lt;String&gt;
	 */
	public Collection<String> getRequiredAttributes();

	/**
	 * Returns the optional attributes of this object class, or an empty collection if there are
	 * none.
	 * 
	 * @return Collection&lt;String&gt;
	 */
	public Collection<String> getOptionalAttributes();

	/**
	 * Returns the names of the object classes that may contain instances of this class.
	 * 
	 * @return Collection&lt;String&gt;
	 */
	public Collection<String> getContainedBy();

	/**
	 * Indicates whether this object class is a structural object class.
	 * 
	 * @return true for a structural class
	 */
	public boolean isStructural();
}
