/*
 * Names the object events an XAPIObjectCallbacks registration can opt into; ordinary constructor
 * and method invocation have no constant here.
 */
package com.ibm.phpj.reflection;

/** The object events an extension can ask to be called back for (see XAPIObjectCallbacks). */
public enum XAPIObjectCallbackType
{
	UndefinedConstructorInvoked,
	UndefinedMethodInvoked,
	IsFieldSet,
	GetField,
	SetField,
	UnsetField,
	CloneObject,
	ReadDimension,
	WriteDimension,
	IsDimensionSet,
	UnsetDimension
}
