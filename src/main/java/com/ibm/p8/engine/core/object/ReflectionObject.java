/*
 * Implements PHP's ReflectionObject as a singleton class descriptor whose only method is
 * __construct. The constructor takes one object argument and stores it in a ReflectionClassData,
 * together with its PHPClass looked up by name in the interpreter's class table. That data is
 * attached to $this as custom data, and the class name is copied into the "name" property.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIMethod;

/**
 * ReflectionObject class implementation.
 */
@XAPIClass(name = "ReflectionObject", extendsClass = "ReflectionClass")
public class ReflectionObject extends InternalPHPClassDescriptor
{
	
	public static final String PHP_CLASS_NAME = "ReflectionObject";
	
	private static InternalPHPClassDescriptor instance = new ReflectionObject();
	
	private ReflectionObject()
	{
	}
	
	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}
	
	@XAPIMethod (name = "__construct", visibility = XAPIVisibility.Public)
	public static void constructor (RuntimeContextStack runtime, int argsPassed) 
	{
		// The "o" format asks for one object argument. On a null result the call returns PHP null
		// and $this gets no reflection data.
		PHPValue[] args = runtime.parseStackArguments (runtime.countStackArguments(), "o", false);
		if (args == null) {
			runtime.setStackReturnValue (PHPValue.createNull ());
			return;
		}

		assert args.length == 1;
		assert args[0].getType() == PHPValue.Types.PHPTYPE_OBJECT;
		
		ReflectionClassData reflectionData = new ReflectionClassData();
		PHPValue instance = args[0];
		reflectionData.setReflectedObject( instance );
		String reflectedClassName = ObjectFacade.getPHPClass( instance ).getName();
		RuntimeInterpreter interpreter = runtime.getInterpreter ();
		Classes classes = interpreter.getClasses();
		// Resolving the name through Classes stores the interpreter's registered PHPClass, whose
		// name then feeds the "name" property below.
		PHPClass reflectedClass = classes.getPHPClass( reflectedClassName );
		reflectionData.setReflectedClass( reflectedClass );
		PHPValue thisObject = runtime.getThisObject ();
		ObjectFacade.setCustomData (thisObject, reflectionData);
		ObjectFacade.assignPropertyValue (interpreter, thisObject, "name", PHPValue.createString ( reflectedClass.getName() ));
	}

}
