package com.ibm.phpj.reflection;

/** Read-only view of a class known to the runtime. */
public interface XAPIClass
{
	/** Returns the name. */
	String getName();

	/** Returns true if the member is final. */
	boolean getFinal();

	/** Returns true if the member is static. */
	boolean getStatic();

	/** Returns the visibility of the member. */
	XAPIVisibility getVisibility();

	/** Returns true if the member is visible from the calling scope. */
	boolean isVisible();

	/** Returns whether the member is concrete, abstract or an interface. */
	XAPIMemberType getMemberType();

	/** Returns the methods of the class including the inherited ones. */
	XAPIMethod[] getAllMethods();

	/** Returns the methods declared by the class. */
	XAPIMethod[] getMethods();

	/** Returns the fields of the class. */
	XAPIField[] getFields();

	/** Returns the parent class, or null if there is none. */
	XAPIClass getSuperClass();

	/** Returns the interfaces the class implements. */
	XAPIClass[] getImplementedInterfaces();

	/** Returns the constructors of the class. */
	XAPIMethod[] getConstructors();

	/** Returns the class constants. */
	XAPIField[] getConstants();

	/** Returns the documentation comment, or null. */
	String getDocComment();
}
