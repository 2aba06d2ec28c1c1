package com.ibm.phpj.streams;

import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.Set;

/** The options of a stream context, by stream type and option name. */
public interface StreamContext
{
	/** Returns the option names set for the stream type. */
	Set<String> getOptions(String streamType);

	/** Returns true if the option is set. */
	boolean isOption(String streamType, String optionName);

	/** Unsets the option. */
	void unsetOption(String streamType, String optionName);

	/** Returns the stream types that have options. */
	Set<String> getStreamTypes();

	/** Returns true if the stream type has options. */
	boolean isStreamType(String streamType);

	/** Unsets every option of the stream type. */
	void unsetStreamType(String streamType);

	/** Returns the value of the option, or null. */
	Object get(String streamType, String optionName);

	/** Returns the value of the option converted to the type. */
	Object get(String streamType, String optionName, XAPIValueType valueType);

	/** Returns the value of the option as a boolean. */
	boolean getBoolean(String streamType, String optionName);

	/** Returns the value of the option as a double. */
	double getDouble(String streamType, String optionName);

	/** Returns the value of the option as an integer. */
	int getInteger(String streamType, String optionName);

	/** Returns the value of the option as a string. */
	XAPIString getString(String streamType, String optionName);

	/** Sets the option. */
	void set(String streamType, String optionName, Object value);

	/** Sets the option to a boolean. */
	void setBoolean(String streamType, String optionName, boolean value);

	/** Sets the option to a double. */
	void setDouble(String streamType, String optionName, double value);

	/** Sets the option to an integer. */
	void setInteger(String streamType, String optionName, int value);

	/** Sets the option to a string. */
	void setString(String streamType, String optionName, String value);
}
