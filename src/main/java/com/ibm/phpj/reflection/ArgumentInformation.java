package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 * Mutable description of an argument, filled in when an extension function or
 * method is registered. Each setter returns this object.
 */
public interface ArgumentInformation extends XAPIArgument
{
	/** Sets the name of the argument. */
	ArgumentInformation setName(String name);

	/** Sets the value used when the caller omits the argument. */
	ArgumentInformation setDefaultValue(XAPIValue value);

	/** Sets the type the argument is converted to. */
	ArgumentInformation setArgumentType(XAPIValueType type);

	/** Sets how the argument is passed. */
	ArgumentInformation setPassSemantics(XAPIPassSemantics passSemantics);

	/** Sets the class name used as type hint. */
	ArgumentInformation setHintClassName(String className);
}
