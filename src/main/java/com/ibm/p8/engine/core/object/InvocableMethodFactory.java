/*
 * Validates Java methods and wraps them as InvocableMethod instances. checkMethodIsValid accepts a
 * method only if its parameter types exactly match FUNCTION_PARAMETER_LIST and it is public.
 * createInvocableMethod logs a rejected method and throws FatalError; otherwise it builds the
 * invoker.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.p8.utilities.log.P8Level;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class InvocableMethodFactory
{
	private InvocableMethodFactory()
	{

	}

	/**
	 * Required parameter types, in order: the runtime context, then the argument count.
	 */
	private static final Class<?>[] FUNCTION_PARAMETER_LIST =
		{ RuntimeContextStack.class, int.class };

	public static boolean checkMethodIsValid(Method method, Object instance)
	{
		/* Check the method signature. */
		Class<?>[] actualParameterList = method.getParameterTypes();

		// For example, (RuntimeContextStack, int, String) fails here because it has 3 parameters
		// against the required 2.
		if (actualParameterList.length != FUNCTION_PARAMETER_LIST.length)
			return false;

		// Uses equals, so a subtype of RuntimeContextStack, or Integer in place of int, is
		// rejected.
		for (int index = 0; index < actualParameterList.length; index++)
			if (!actualParameterList[index].equals(FUNCTION_PARAMETER_LIST[index]))
				return false;

		/* Check the method is public. */
		if ((method.getModifiers() & Modifier.PUBLIC) != 0)
			return true;

		return false;
	}

	/**
	 * instance becomes the invoke target; pass null for a static method.
	 */
	public static InvocableMethod createInvocableMethod(RuntimeInterpreter runtime, Method method, Object instance,
			String functionName)
	{
		boolean validMethod = checkMethodIsValid(method, instance);
		if (!validMethod)
		{
			if (InvocableMethod.LOGGER.isLoggable(P8Level.SEVERE))
			{
				Class declaringClass = method.getDeclaringClass();
				Object[] inserts = {declaringClass.getName(), functionName};
				InvocableMethod.LOGGER.log(P8Level.SEVERE, "3003", inserts);
			}
			throw new FatalError("Attempt to create standard function from invalid Java method: "
					+ method.getDeclaringClass() + "." + method.getName());
		}
		return new InvocableMethod(runtime, method, instance, functionName);
	}
}
