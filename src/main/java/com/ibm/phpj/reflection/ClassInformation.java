package com.ibm.phpj.reflection;

/** Description of a class an extension registers with the ObjectClassService. */
public interface ClassInformation extends MemberInformation, XAPIClass
{
	/** Sets the methods of the class. */
	ClassInformation setMethods(MethodInformation[] methods);

	/** Creates an empty method description for this class. */
	MethodInformation createMethodInformation();

	/** Sets the parent class. */
	ClassInformation setSuperClass(XAPIClass superClass);

	/** Sets the fields of the class. */
	ClassInformation setFields(FieldInformation[] fields);

	/** Creates an empty field description for this class. */
	FieldInformation createFieldInformation();

	/** Sets the interfaces the class implements. */
	ClassInformation setImplementedInterfaces(XAPIClass[] interfaces);

	/** Sets the constructors of the class. */
	ClassInformation setConstructors(MethodInformation[] constructors);

	/** Sets the class constants. */
	ClassInformation setConstants(FieldInformation[] constants);
}
