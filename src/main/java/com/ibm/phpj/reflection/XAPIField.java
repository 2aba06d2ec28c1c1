package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.types.XAPIValue;

/** Read-only view of a field or constant of a class. */
public interface XAPIField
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

	/** Returns the default value of the field. */
	XAPIValue getDefaultValue();

	/** Returns the documentation comment, or null. */
	String getDocComment();
}
