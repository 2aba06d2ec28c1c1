/*
 * Implements PHP's ReflectionParameter class. Engine code builds instances through
 * internalConstructor. It instantiates the class, runs the registered constructor, copies a
 * ReflectionParameterInfo into a PHPParameter held in ReflectionClassData custom data, and mirrors
 * the parameter name into the public "name" property. getName reads that property, while the other
 * accessors fetch the PHPParameter through getReflectedParameter, so they depend on the custom
 * data that internalConstructor attaches. The PHP-visible __construct only assigns the property.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.UserSpaceInvocableParamInfo;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIForbidStaticCalls;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIProperty;

/**
 * ReflectionParameter class implementation.
 */

@XAPIClass(name = "ReflectionParameter")
public class ReflectionParameter extends InternalPHPClassDescriptor
{
	
	public static final String PHP_CLASS_NAME = "ReflectionParameter";
	private static final String PARAMETER_NAME = "name";
	
	/**
	 * Declared public "name" property, starting as an empty string; it is what getName returns.
	 */
	@XAPIProperty
	public static PHPProperty nameProperty = new PHPProperty (Visibility.PUBLIC, 
															  false, 
															  PARAMETER_NAME, 
															  PHPValue.createString (""));
	
	/**
	 * Shared descriptor created once at class load; the private constructor keeps it the only
	 * instance.
	 */
	private static InternalPHPClassDescriptor instance = new ReflectionParameter();
	
	private ReflectionParameter()
	{
	}
	
	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}
	
	@XAPIMethod (name = "__construct", visibility = XAPIVisibility.Public)
	public static void constructor (RuntimeContextStack runtime, int argsPassed) 
	{		
		// With no arguments, the property keeps its declared default of an empty string.
		if (argsPassed == 0)
			return;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter ();
		PHPValue thisObject = runtime.getThisObject ();
		// Any call with arguments stores the fixed text "prop_name"; the arguments themselves are
		// not read.
		ObjectFacade.assignPropertyValue (interpreter, thisObject, PARAMETER_NAME, PHPValue.createString ("prop_name"));
	}
	
	public static PHPValue internalConstructor (RuntimeContextStack runtime, ReflectionParameterInfo paramInfo, boolean optional) {
		
		RuntimeInterpreter interpreter = runtime.getInterpreter ();
		Classes classes = interpreter.getClasses ();
		PHPClass reflectionParameterClass = classes.getPHPClass (ReflectionParameter.PHP_CLASS_NAME);
		
		PHPValue reflectionParameter = PHPValue.createObject (reflectionParameterClass);
		// The registered constructor runs with null arguments before any custom data exists on the
		// new object.
		reflectionParameterClass.invokeConstructor (interpreter, reflectionParameter, null);
		
		ReflectionClassData reflectionData = new ReflectionClassData ();
		PHPParameter param = new PHPParameter ();
		param.setName (paramInfo.getName ());
		param.setPassedByReference (paramInfo.passedByReference ());
		param.setHintClassName (paramInfo.getHintClassName ());
		// Optionality comes from the caller, not from paramInfo, which declares no such accessor.
		param.setOptional (optional);
		// This may be null. getDefaultValue treats null as "no default" and throws a
		// ReflectionException. User-space parameters hold their default as code, run here.
		if (paramInfo instanceof UserSpaceInvocableParamInfo && ((UserSpaceInvocableParamInfo) paramInfo).hasDefaultValue ())
			param.setDefaultValue (((UserSpaceInvocableParamInfo) paramInfo).getDefaultValue (interpreter));
		else
			param.setDefaultValue (paramInfo.getDefaultPHPValue ());
		
		reflectionData.setReflectedParameter (param);
		ObjectFacade.setCustomData (reflectionParameter, reflectionData);
		
		// A parameter without a name gets a PHP null in the name property, which getName then
		// returns.
		if (param.getName () != null)
			ObjectFacade.assignPropertyValue (interpreter, reflectionParameter, PARAMETER_NAME, PHPValue.createString (param.getName ()));
		else
			ObjectFacade.assignPropertyValue (interpreter, reflectionParameter, PARAMETER_NAME, PHPValue.createNull ());
		return reflectionParameter;
	}
	
	@XAPIMethod (name = "getName", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getName (RuntimeContextStack runtime, int argsPassed)
	{
		RuntimeInterpreter interpreter = runtime.getInterpreter ();
		PHPValue thisObject = runtime.getThisObject ();
		
		// Because this reads the public property, a script that reassigns $param->name changes the
		// result, while the stored PHPParameter name stays as it was.
		PHPValue returnVal = ObjectFacade.getPropertyValue (interpreter, thisObject, PARAMETER_NAME);
		runtime.setStackReturnValue (returnVal);		
		return;
	}
	
	@XAPIMethod (name = "isPassedByReference", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isPassedByReference (RuntimeContextStack runtime, int argsPassed)
	{		
		// The result reflects the flag copied from ReflectionParameterInfo.passedByReference when
		// internalConstructor ran.
		PHPParameter param = getReflectedParameter (runtime);
		
		PHPValue returnVal = PHPValue.createBool (param.isPassedByReference ());
		runtime.setStackReturnValue (returnVal);		
		return;
	}
	
	@XAPIMethod (name = "isOptional", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isOptional (RuntimeContextStack runtime, int argsPassed)
	{		
		// The result is the optional flag internalConstructor received from its caller.
		PHPParameter param = getReflectedParameter (runtime);
		
		PHPValue returnVal = PHPValue.createBool (param.isOptional ());
		runtime.setStackReturnValue (returnVal);		
		return;
	}
	
	@XAPIMethod (name = "isDefaultValueAvailable", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isDefaultValueAvailable (RuntimeContextStack runtime, int argsPassed)
	{		
		PHPParameter param = getReflectedParameter (runtime);
		// Reports hasDefaultValue of the stored PHPParameter, whereas getDefaultValue below tests
		// the stored value for null instead.
		PHPValue returnVal = PHPValue.createBool (param.hasDefaultValue ());
		runtime.setStackReturnValue (returnVal);		
		return;
	}
	
	@XAPIMethod (name = "getClass", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getClass (RuntimeContextStack runtime, int argsPassed)
	{
		PHPParameter param = getReflectedParameter (runtime);
		
		String hintName = param.getHintClassName ();
		PHPValue returnVal = null;
		
		// Returns a ReflectionClass for the hinted class, or null when the parameter has no class
		// hint. A hint naming an undefined class raises ReflectionException in its constructor.
		if (hintName != null)
			returnVal = ReflectionClass.createReflectionClassInstance (runtime, hintName);
		else
			returnVal = PHPValue.createNull ();
		
		runtime.setStackReturnValue (returnVal);		
		return;
	}
	
	@XAPIMethod (name = "getDefaultValue", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getDefaultValue (RuntimeContextStack runtime, int argsPassed)
	{
		PHPParameter param = getReflectedParameter (runtime);
		PHPValue retVal = param.getDefaultValue ();

		// A null default means none was recorded, for example a parameter whose getDefaultPHPValue
		// returned null.
		if (retVal != null) {
			runtime.setStackReturnValue (retVal);
		}
		else {
			RuntimeInterpreter interpreter = runtime.getInterpreter ();
			Object[] inserts = null;
			// The message is looked up by its key with no substitution values, and the exception
			// below carries code 0.
			String message = interpreter.getErrorHandler ().getFormattedMsg (null, "ReflectionParameter.getDefaultValue.noDefaultValue", inserts);
			ExceptionFacade.throwException (interpreter, "ReflectionException", message, 0);
		}
	}
		
	private static PHPParameter getReflectedParameter (RuntimeContextStack runtime)
	{		
		PHPValue thisObject = runtime.getThisObject ();
		// Expects the ReflectionClassData that internalConstructor attaches to the object.
		ReflectionClassData reflectionData = (ReflectionClassData) ObjectFacade.getCustomData (thisObject);
		return reflectionData.getReflectedParameter ();
	}
}
