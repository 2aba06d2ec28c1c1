/*
 * Implements the PHP ReflectionFunction constructor. It takes one string argument naming a
 * function and throws ReflectionException if no such function is defined. Otherwise it attaches a
 * ReflectionClassData holding the function to the new object and copies the function's name into
 * the object's public name property. The inherited ReflectionFunctionAbstract methods later read
 * that custom data, so they rely on this constructor having stored it.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.library.BaseInternalLibrary;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIProperty;

@XAPIClass(name = ReflectionFunction.PHP_CLASS_NAME, extendsClass = "ReflectionFunctionAbstract")
public class ReflectionFunction extends InternalPHPClassDescriptor
{
	public final static String PHP_CLASS_NAME = "ReflectionFunction";
	
	private final static String FUNCTION_PROPERTY_NAME = "name";
	
	/**
	 * Public, non-static name property, which holds an empty string until the constructor assigns
	 * it.
	 */
	@XAPIProperty
	public static PHPProperty nameProperty = new PHPProperty(Visibility.PUBLIC, false, FUNCTION_PROPERTY_NAME, PHPValue.createString(""));
	
	
	private static InternalPHPClassDescriptor instance = new ReflectionFunction();

	private ReflectionFunction()
	{

	}

	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}

	@XAPIMethod(name="__construct", visibility=XAPIVisibility.Public)
	public static void constructor(RuntimeContextStack runtime, int argsPassed)
	{
		// Constructor should have one argument consisting of a PHP function name
		final int EXPECTED_NUM_ARGS = 1;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		// The minimum and maximum are both 1, so passing zero or two arguments stops construction
		// here.
		if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, EXPECTED_NUM_ARGS, EXPECTED_NUM_ARGS))
		{
			return;
		}
		
		// The "s" spec asks for one string argument; a null result ends construction before any
		// custom data is attached.
		PHPValue[] arguments = runtime.parseStackArguments(runtime.countStackArguments(), "s", false);
		
		if(arguments == null)
		{
			return;
		}
		
		// Retrieve the function name as a string and work from that
		PHPValue nameArgument = arguments[0];
		nameArgument.convertToString();		
		String functionName = nameArgument.getJavaString();
		
		// If the function does not exist, throw an exception
		if(!interpreter.getFunctions().isFunctionDefined(functionName))
		{				
			Object msgTags[] = {functionName};
			String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionFunction.Construct.FunctionDoesNotExist", msgTags);
			ExceptionFacade.throwException(interpreter, ReflectionException.PHP_CLASS_NAME, message, 0);
		}
		
		// If the function does exist, set some reflection data
		Invocable reflectedFunction = interpreter.getFunctions().lookupScriptFunction(functionName);		
		ReflectionClassData reflectionData = new ReflectionClassData();
		reflectionData.setReflectedFunction(reflectedFunction);
		PHPValue thisObject = runtime.getThisObject();
		ObjectFacade.setCustomData(thisObject, reflectionData);
		// The stored name comes from the looked-up function, not from the argument exactly as it
		// was passed.
		ObjectFacade.assignPropertyValue(interpreter, thisObject, FUNCTION_PROPERTY_NAME, PHPValue.createString(reflectedFunction.getFunctionName()));		
	}
}
