package com.ibm.phpj.reflection;

/** Read-only view of a method of a class. */
public interface XAPIMethod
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

	/** Returns true if the method may be called statically. */
	boolean getAllowsStaticCalls();

	/** Returns the arguments of the method. */
	XAPIArgument[] getArguments();

	/** Returns the documentation comment, or null. */
	String getDocComment();
}
