/*
 * Implements the methods shared by PHP function reflection classes. The class is abstract in PHP,
 * so only subclasses such as ReflectionFunction are instantiated. Each method rejects any argument
 * with a wrong-parameter-count error. Otherwise it fetches the reflected Invocable from the
 * ReflectionClassData on $this and sets a single return value on the runtime stack. Static calls
 * are forbidden because every method needs $this. Source-location queries return false for
 * functions that do not implement ReflectionDeclarationInfo.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.UserOrBytecodeInvocable;
import com.ibm.p8.engine.library.BaseInternalLibrary;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.annotations.XAPIAbstract;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIForbidStaticCalls;
import com.ibm.phpj.xapi.annotations.XAPIMethod;

@XAPIClass(name = ReflectionFunctionAbstract.PHP_CLASS_NAME)
@XAPIAbstract
public class ReflectionFunctionAbstract extends InternalPHPClassDescriptor
{         
	public final static String PHP_CLASS_NAME = "ReflectionFunctionAbstract"; 	
	private static InternalPHPClassDescriptor instance = new ReflectionFunctionAbstract();
	
	// Non-instantiable
	private ReflectionFunctionAbstract()
	{
	
	}
	
	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}	
	
	@XAPIMethod(name="getName", visibility= XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getName(RuntimeContextStack runtime, int argsPassed)
	{		
		// Any argument at all is an error, and in that case this method sets no return value
		// itself.
		if(argsPassed > 0)
		{
			BaseInternalLibrary.wrongParameterCount(runtime);
		}
		else
		{
			Invocable reflectedFunction = getReflectedFunction(runtime);
			String functionName = reflectedFunction.getFunctionName();
			runtime.setStackReturnValue(PHPValue.createString(functionName));
		}		
	}
	
	@XAPIMethod(name="isInternal", visibility= XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isInternal(RuntimeContextStack runtime, int argsPassed)
	{		
		if(argsPassed > 0)
		{
			BaseInternalLibrary.wrongParameterCount(runtime);
		}
		else
		{
			Invocable reflectedFunction = getReflectedFunction(runtime);
			boolean isInternal = reflectedFunction.isInternalFunction();
			runtime.setStackReturnValue(PHPValue.createBool(isInternal));
		}		
	}
	
	@XAPIMethod(name="isUserDefined", visibility= XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isUserDefined(RuntimeContextStack runtime, int argsPassed)
	{		
		if(argsPassed > 0)
		{
			BaseInternalLibrary.wrongParameterCount(runtime);
		}
		else
		{
			Invocable reflectedFunction = getReflectedFunction(runtime);
			// This is the inverse of isInternal, so exactly one of the two returns true for a
			// given function.
			boolean isUserFunction = !reflectedFunction.isInternalFunction();
			runtime.setStackReturnValue(PHPValue.createBool(isUserFunction));
		}		
	}
	
	@XAPIMethod(name="getFileName", visibility= XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getFileName(RuntimeContextStack runtime, int argsPassed)
	{		
		if(argsPassed > 0)
		{
			BaseInternalLibrary.wrongParameterCount(runtime);
		}
		else
		{
			Invocable reflectedFunction = getReflectedFunction(runtime);
			// Only invocables that carry declaration info have a source file; any other invocable
			// yields false instead of a string.
			if(reflectedFunction instanceof ReflectionDeclarationInfo)
			{
				ReflectionDeclarationInfo declarationInfo = (ReflectionDeclarationInfo) reflectedFunction;
				runtime.setStackReturnValue(PHPValue.createString(declarationInfo.getFileName()));
			}
			else
			{
				runtime.setStackReturnValue(PHPValue.createBool(false));
			}
		}		
	}
	
	@XAPIMethod(name="getStartLine", visibility= XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getStartLine(RuntimeContextStack runtime, int argsPassed)
	{		
		if(argsPassed > 0)
		{
			BaseInternalLibrary.wrongParameterCount(runtime);
		}
		else
		{
			Invocable reflectedFunction = getReflectedFunction(runtime);
			if(reflectedFunction instanceof ReflectionDeclarationInfo)
			{
				ReflectionDeclarationInfo declarationInfo = (ReflectionDeclarationInfo) reflectedFunction;				
				// The start line is returned as a PHP int, so a script can tell it apart from the
				// false returned below.
				runtime.setStackReturnValue(PHPValue.createInt(declarationInfo.getStartLineNumber()));
			}
			else
			{
				runtime.setStackReturnValue(PHPValue.createBool(false));
			}
		}		
	}
	
	@XAPIMethod(name="getEndLine", visibility= XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getEndLine(RuntimeContextStack runtime, int argsPassed)
	{		
		if(argsPassed > 0)
		{
			BaseInternalLibrary.wrongParameterCount(runtime);
		}
		else
		{
			Invocable reflectedFunction = getReflectedFunction(runtime);			
			if(reflectedFunction instanceof ReflectionDeclarationInfo)
			{
				ReflectionDeclarationInfo declarationInfo = (ReflectionDeclarationInfo) reflectedFunction;
				runtime.setStackReturnValue(PHPValue.createInt(declarationInfo.getEndLineNumber()));
			}
			else
			{
				runtime.setStackReturnValue(PHPValue.createBool(false));
			}
		}		
	}
	
	@XAPIMethod(name="getStaticVariables", visibility= XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getStaticVariables(RuntimeContextStack runtime, int argsPassed)
	{		
		if(argsPassed > 0)
		{
			BaseInternalLibrary.wrongParameterCount(runtime);
		}
		else
		{
			PHPValue staticVars;			
			Invocable reflectedFunction = getReflectedFunction(runtime);
			// Non-internal functions are cast to UserOrBytecodeInvocable, which supplies their
			// current static variables through the interpreter.
			if(!reflectedFunction.isInternalFunction())
			{
				UserOrBytecodeInvocable reflectedUserFunction = (UserOrBytecodeInvocable) reflectedFunction;
				staticVars = reflectedUserFunction.getStaticVariablesForReflection(runtime.getInterpreter());
				// The result must be a PHP array, matching the empty array that internal functions
				// get below.
				assert staticVars.getType() == PHPValue.Types.PHPTYPE_ARRAY;
			}
			else
			{
				// Internal functions have no static variables
				staticVars = PHPValue.createArray();
			}
			runtime.setStackReturnValue(staticVars);
		}		
	}

	@XAPIMethod(name="getDocComment", visibility=XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getDocComment(RuntimeContextStack runtime, int argsPassed)
	{
		if(argsPassed > 0)
		{
			BaseInternalLibrary.wrongParameterCount(runtime);
		}
		else
		{
			Invocable reflectedFunction = getReflectedFunction(runtime);
			// The doc comment value is returned exactly as the invocable supplies it, with no
			// conversion here.
			runtime.setStackReturnValue(reflectedFunction.getDocComment());
		}		
	}
	
	/**
	 * Relies on $this carrying the ReflectionClassData set by a subclass constructor such as
	 * ReflectionFunction's; the cast expects exactly that type.
	 */
	private static Invocable getReflectedFunction(RuntimeContextStack runtime)
	{
		PHPValue thisObject = runtime.getThisObject();
		ReflectionClassData reflectionData = (ReflectionClassData) ObjectFacade.getCustomData(thisObject);
		return reflectionData.getReflectedFunction();
	}
}
