package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

/** Read-only description of one argument of an extension function or method. */
public interface XAPIArgument
{
	/** Returns the name of the argument. */
	String getName();

	/** Returns the value used when the caller omits the argument, or null if there is none. */
	XAPIValue getDefaultValue();

	/** Returns the type the argument is converted to. */
	XAPIValueType getArgumentType();

	/** Returns how the argument is passed (by value or by reference). */
	XAPIPassSemantics getPassSemantics();

	/** Returns the class name given as type hint, or null if there is none. */
	String getHintClassName();
}
