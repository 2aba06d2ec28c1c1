package com.ibm.phpj.reflection;

/** Description of a method of a class being registered. */
public interface MethodInformation extends MemberInformation, XAPIMethod
{
	/** Sets whether the method may be called statically. */
	MethodInformation setAllowsStaticCalls(boolean allowsStaticCalls);

	/** Sets the arguments of the method. */
	MethodInformation setArguments(ArgumentInformation[] arguments);

	/** Creates an empty argument description for this method. */
	ArgumentInformation createArgumentInformation();
}
