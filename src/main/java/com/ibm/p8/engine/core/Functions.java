package com.ibm.p8.engine.core;

import java.util.Collection;
import java.util.HashMap;

/**
 * Functions is a data structure that contains information relating to the functions defined in a script. This is indexed by function name and
 * stores {@link Invocable} objects.
 */
public final class Functions
{
	/**
	 * Lambda count for this script; this is used to produce lambda function names
	 */
	private int lambdaCount = 0;
	
	/*
	 * The functions contained in this object, and their associated Invocable objects
	 */
	private final HashMap <String, Invocable> functions = new HashMap<>();

	private final RuntimeInterpreter runtimeInterpreter;
	
	/**
	 * Create a Functions structure for the given RuntimeInterpreter
	 * @param runtimeInterpreter RuntimeInterpreter for this instance
	 */
	public Functions(RuntimeInterpreter runtimeInterpreter)
	{
		this.runtimeInterpreter = runtimeInterpreter;
	}

	/**
	 * Look up a function by name. If the function requested cannot be found, then an error is raised.
	 * 
	 * @param functionName
	 *            Name of the function to locate
	 * @return Invocable for the located function, or null if no such function could be found
	 */
	public Invocable lookupScriptFunction(String functionName)
	{
		// case-insensitive look up by function name
		Invocable function = functions.get(functionName.toLowerCase());
		if (null == function)
		{
			// if function not found
			Object[] inserts = new Object[1];
			inserts[0] = functionName;
			runtimeInterpreter.raiseExecError(1, null, "Function.UndefinedFunction", inserts);
		}
		// Null is returned only if raiseExecError returns.
		return function;
	}

	/**
	 * Add a new function DefinedFunction to runtime
	 * @param function Represents the new function to add
	 */
	public void addFunction(Invocable function)
	{
		String name = function.getFunctionName();
		
		// On a duplicate name the existing function is kept and the new one is never stored.
		if(isFunctionDefined(name))
		{
			String fileName = null;
			int lineNumber = 0;

			// This cannot raise UndefinedFunction, because the name was just found.
			Invocable existingFunction = lookupScriptFunction(name);
			
			// The error location comes from the new function only when it is a script or bytecode
			// function; otherwise it is null and 0.
			if(!function.isInternalFunction() && function instanceof UserOrBytecodeInvocable)
			{
				fileName = ((UserOrBytecodeInvocable)function).getFileName();
				lineNumber = ((UserOrBytecodeInvocable)function).getStartLineNumber();
			}
			
			// An existing user function that is not a UserOrBytecodeInvocable raises nothing, and
			// the new one is silently dropped.
			if (!existingFunction.isInternalFunction())
			{
				if(existingFunction instanceof UserOrBytecodeInvocable)
				{
					UserOrBytecodeInvocable existingScriptFunction = (UserOrBytecodeInvocable)existingFunction;
					Object[] inserts = new Object[3];
					inserts[0] = name;
					inserts[1] = existingScriptFunction.getFileName();
					inserts[2] = existingScriptFunction.getStartLineNumber();
					runtimeInterpreter.raisePreExecError(1, "Function.AlreadyDefinedInScript", inserts, fileName, lineNumber);
				}
			}
			else
			{
				Object[] inserts = new Object[1];
				inserts[0] = name;
				runtimeInterpreter.raisePreExecError(1, "Function.AlreadyDefined", inserts, fileName, lineNumber);
			}
		}
		else
		{
			// Only the key is lowercased; the Invocable keeps the name as written.
			functions.put(name.toLowerCase(), function);
		}
	}

	/**
	 * Determine if a function of given name is defined
	 * @param functionName Name of the function to determine defined status
	 * @return True if defined, false if not
	 */
	public boolean isFunctionDefined(String functionName)
	{
		return functions.containsKey(functionName.toLowerCase());
	}

	/**
	 * Invoke function functionName with the arguments given. An error is raised if the function does not exist.
	 * 
	 * @param functionName
	 *            Name of the function to invoke
	 * @param arguments
	 *            Arguments to push. Can be null if no args are to be pushed
	 */
	public void invokeFunction(String functionName, PHPValue[] arguments)
	{
		Invocable function = lookupScriptFunction(functionName);

		int argCount = 0;
		
		// push arguments to stack and call function
		if (arguments != null)
		{
			runtimeInterpreter.getStack().pushArgs(function, arguments);
			argCount = arguments.length;
		}

		function.call(runtimeInterpreter, argCount, null, false);
	}

	/**
	 * Print all defined functions
	 */
	public void printFunctions()
	{
		for (String func : functions.keySet())
		{
			// Names print lowercased, in HashMap order.
			if (!functions.get(func).isInternalFunction())
			{
				runtimeInterpreter.getPrintStream().println("FunctionDeclaration: " + func);
			}
		}
	}

	/**
	 * Create and return an anonymous function name for this scope
	 * 
	 * @return Anonymous function name for this scope
	 */
	public String getNextAnonymousFunctionName()
	{
		final String FORMAT = "lambda_";

		// The leading NUL character keeps these names apart from any identifier written in a
		// script. The count starts at 1, so the third call gives "\0lambda_3".
		return "\0" + FORMAT + (++lambdaCount);
	}

	/**
	 * Copy all functions in given collection to this storage object
	 * 
	 * @param inFunctions
	 *            Collection of functions to add
	 */
	public void addAllFunctions(Collection<Invocable> inFunctions)
	{
		// If raising a duplicate error throws, later functions in the collection are not added.
		for (Invocable function : inFunctions)
		{
			addFunction(function);
		}
	}

	public void clear()
	{
		// lambdaCount is not reset, so anonymous names stay unique after a clear.
		functions.clear();
	}
}
