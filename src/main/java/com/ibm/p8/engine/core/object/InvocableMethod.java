/*
 * Adapts a public Java method with the signature (RuntimeContextStack, int) into a PHP-callable
 * Invocable. The constructor loads argument metadata from the XAPIArguments annotation, and that
 * metadata answers the parameter count, pass-semantics and reflection queries. call expects the
 * arguments to be on the PHP stack already. It opens a non-user stack frame over them, invokes the
 * Java method reflectively with a context object, and unwraps the exceptions it throws. It then
 * pops whatever arguments remain, collapses the frame and pushes the return value.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.ExceptionWrapper;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.TerminateScript;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStackImpl;
import com.ibm.p8.engine.xapi.reflection.impl.FunctionInformationImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIArgument;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.annotations.XAPIArguments;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 * Methods calling out to Java version of a standard PHP function.
 */
public final class InvocableMethod implements Invocable
{
	/**
	 * Receiver handed to Method.invoke; Java reflection ignores it when the method is static.
	 */
	private Object target = null;
	private FunctionInformation functionInformation;
	private Method method = null;
	private String functionName;
	/**
	 * Stays null until setDeclaringClassName is called.
	 */
	private String declaringClassName = null;
	public static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

	/**
	 * Create a method invoker for this function.  <em>Method must be public and accept the
	 * signature described by InvocableMethodFactory's FUNCTION_PARAMETER_LIST</em>
	 *
	 * @param runtime
	 * @param method Java method to invoke.
	 * @param target Target of method. Set to null for static methods.
	 * @param functionName PHP-visible name of method.
	 */
	public InvocableMethod(RuntimeInterpreter runtime, Method method, Object target,
							String functionName)
	{
		this.method = method;
		this.target = target;
		functionInformation = new FunctionInformationImpl(runtime.getThreadCheck());
		this.functionName = functionName;
		assert this.functionName !=  null;
		
		if (this.target == null)
		{
			this.target = method.getClass();
		}

		// Without the annotation, functionInformation keeps its defaults, and those then answer
		// getExpectedNumberOfParams and getParameterPassSemantics.
		XAPIArguments argumentAnnotation = method.getAnnotation(XAPIArguments.class);
		if (argumentAnnotation != null)
		{
			functionInformation.loadArgumentInfoFromAnnotation(	argumentAnnotation);
		}
	}

	@Override
	public void call(RuntimeInterpreter interpreter, int numArgsPassed, PHPValue baseObject,
						boolean isRetValRedundant)
	{
		PHPStack stack = interpreter.getStack();
		// The arguments are the topmost numArgsPassed entries. With stack size 10 and 3 arguments,
		// stackSizeWithoutArgs is 7 and the frame covers positions 7 to 9.
		int preCallStackSize = stack.size();
		int stackSizeWithoutArgs = preCallStackSize - numArgsPassed;
		stack.setNewStackFrame(StackFrame.createNonUserFunctionStackFrame(interpreter, stackSizeWithoutArgs,
																	numArgsPassed, this, baseObject));
		RuntimeContextStackImpl runtimeInternalContext =
			new RuntimeContextStackImpl(interpreter, baseObject, stack, numArgsPassed, null);

		// Lets the Java implementation see whether the caller will discard the result.
		runtimeInternalContext.setReturnValueRedundant(isRetValRedundant);

		// Invoke the standard function
		try
		{
			// The implementation is expected to leave the stack at its pre-call size, arguments
			// included; the finally block removes them.
			method.invoke(target, runtimeInternalContext, numArgsPassed);
			assert interpreter.getStack().size() == preCallStackSize;
		}
		catch (IllegalAccessException exception)
		{
			if (LOGGER.isLoggable(P8Level.SEVERE))
			{
				Object[] inserts = {exception.toString()};
				LOGGER.log(P8Level.SEVERE, "2512", inserts);
			}
			throw new FatalError(exception);
		}
		catch (InvocationTargetException exception)
		{
			// Reflection wraps anything thrown by the target. PHP exceptions and script
			// termination are rethrown unwrapped so they propagate as if thrown directly. Any
			// other throwable is logged and turned into a FatalError.
			Throwable cause = exception.getTargetException();
			if (cause instanceof ExceptionWrapper)
				throw (ExceptionWrapper)cause;
			else if (cause instanceof TerminateScript)
				throw (TerminateScript)cause;
			else
			{
				if (LOGGER.isLoggable(P8Level.SEVERE))
				{
					Object[] inserts = {exception.toString()};
					LOGGER.log(P8Level.SEVERE, "2513", inserts);
				}
				throw new FatalError(cause);
			}
		}
		finally
		{
			// If the implementation didn't do it, perform extra stack cleanup here.
			stack.restoreStack(preCallStackSize);
			// Runs on both normal and exceptional exit. The stack is first restored to its
			// pre-call size, then each remaining argument is popped and its reference count
			// decremented, e.g. from 10 down to 7. This keeps the frame opened above balanced.
			while (stack.size() > stackSizeWithoutArgs)
			{
				PHPValue value = stack.pop();
				value.decReferences();
			}
			assert stack.size() == stackSizeWithoutArgs;
			// Closes the frame opened before the invoke.
			stack.collapseStackFrame();
		}
		// Reached only on normal return, after the frame is collapsed, so the return value lands
		// where the arguments were.
		runtimeInternalContext.pushStackReturnValue();
	}

	@Override
	public String getFunctionName()
	{
		return functionName;
	}

	@Override
	public String getDeclaringClassName()
	{
		return declaringClassName;
	}

	@Override
	public boolean hasHints()
	{
		return false;
	}

	/**
	 * Same value as getRequiredNumberOfParams: the mandatory argument count from the function
	 * information.
	 */
	@Override
	public int getExpectedNumberOfParams()
	{
		return functionInformation.getMandatoryArguments();
	}

	@Override
	public PHPValue getDefaultValue(RuntimeInterpreter interpreter,
									int argpos)
	{
		return null;
	}

	@Override
	public boolean isHinted(int param)
	{
		/* Standard functions do not actually support hinting */
		return false;
	}

	@Override
	public String getHintClassName(int param)
	{
		/* Standard functions do not actually support hinting */
		return null;
	}

	/**
	 * A position beyond the declared arguments, such as index 5 with two declared, gets the
	 * default pass semantics.
	 */
	@Override
	public XAPIPassSemantics getParameterPassSemantics(int param)
	{
		XAPIArgument[] argumentInformation = functionInformation.getArguments();
		if (param < argumentInformation.length)
		{
			XAPIArgument argInfo = argumentInformation[param];
			return argInfo.getPassSemantics();
		}
		return functionInformation.getDefaultPassSemantics();
	}

	@Override
	public boolean isInternalFunction()
	{
		return true;
	}

	/**
	 * Each declared XAPIArgument must also be a ReflectionParameterInfo, or the cast below throws
	 * ClassCastException.
	 */
	@Override
	public ReflectionParameterInfo[] getReflectionParameterInfo()
	{
		// Get argument information from the declared function information
		XAPIArgument[] arguments = functionInformation.getArguments();

		// Create the array to hold converted information.
		ReflectionParameterInfo[] paramInfo = new ReflectionParameterInfo[arguments.length];

		// Simplest choice is to cast array elements to ReflectionParameterInfo.
		for (int index = 0; index < arguments.length; index++)
			paramInfo[index] = (ReflectionParameterInfo) arguments[index];

		return paramInfo;
	}

	/**
	 * Get the doc comment for this function.
	 */
	@Override
	public PHPValue getDocComment()
	{
		// Internal functions have no doc comment, so this returns PHP false.
		return PHPValue.createBool(false);
	}

	@Override
	public int getRequiredNumberOfParams()
	{
		return functionInformation.getMandatoryArguments();
	}

	@Override
	public boolean isReturnByReference()
	{
		return false;
	}

	@Override
	public void setDeclaringClassName(String declaringClassName)
	{
		this.declaringClassName = declaringClassName;	
	}
}
