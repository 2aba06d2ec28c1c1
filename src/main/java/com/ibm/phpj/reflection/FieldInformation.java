package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.types.XAPIValue;

/** Description of a field or constant of a class being registered. */
public interface FieldInformation extends MemberInformation, XAPIField
{
	/** Sets the default value of the field. */
	FieldInformation setDefaultValue(XAPIValue value);
}
