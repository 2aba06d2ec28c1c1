/*
 * Runtime context for a function called from the interpreter, whose arguments are the top
 * argumentCount entries of the runtime stack. The constructor fixes a base offset, and every
 * argument lookup indexes the stack from that offset, so arguments are read and written in place.
 * Pushing or popping an argument changes both the stack and the count. pushStackReturnValue pushes
 * the stored return value, or a new null if none was set. Argument parsing is handed to
 * ArgumentParser along with this context.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.ArgumentParser;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIArgument;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.util.logging.Logger;

public final class RuntimeContextStackImpl extends RuntimeContextBaseImpl implements RuntimeContextStack
{
	private final FunctionInformation functionInformation;
	private int argumentCount;
	private final PHPStack runtimeStack;
	private int stackOffset;
	private final RuntimeInterpreter runtimeInterpreter;
	private PHPValue thisObject;
	/**
	 * Separate from the base class return value; only the setStackReturnValue and
	 * pushStackReturnValue path uses it.
	 */
	private PHPValue returnValue;

	private final static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	public RuntimeContextStackImpl(RuntimeInterpreter runtimeInterpreter, PHPValue thisObject, PHPStack stack, int argumentCount, FunctionInformation functionInformation)
	{
		super(runtimeInterpreter);
		this.runtimeInterpreter = runtimeInterpreter;
		this.runtimeStack = stack;
		// For example, a stack of size 10 with 3 arguments gives offset 7, so arguments 0 to 2 sit
		// at stack positions 7 to 9.
		this.stackOffset = stack.size() - argumentCount;
		this.argumentCount = argumentCount;
		this.functionInformation = functionInformation;
		this.thisObject = thisObject;

		if (LOGGER.isLoggable(P8Level.DEBUG)) { 
			// The name logged stays empty when there is no function information.
			String fName = new String();
			if (functionInformation != null) {
				fName = functionInformation.getFunctionName();
			}
			Object[] data = {
					argumentCount, 
					fName,
			};
			LOGGER.log(P8Level.DEBUG, "4019", data);
		} 
	}

	public int countArguments()
	{
		return this.argumentCount;
	}

	@Override
	public FunctionInformation getFunctionInformation()
	{
		return functionInformation;
	}

	@Override
	protected PHPValue getRuntimeArgument(int ix)
	{
		// Only the upper bound is checked; index 0 maps to stackOffset.
		if (ix >= this.argumentCount)
		{
			throw new XAPIException(XAPIExceptionCode.InvalidArgumentCount);
		}
		return this.runtimeStack.get(this.stackOffset + ix);
	}

	public void setStackReturnValue(PHPValue returnValue)
	{
		this.returnValue = returnValue;
	}

	public PHPValue getStackReturnValue()
	{
		return this.returnValue;
	}

	public void pushStackReturnValue()
	{
		// When nothing was set, a new null is pushed and the stored field stays null.
		if (this.returnValue == null)
		{
			PHPValue returnValue = PHPValue.createNull();
			this.runtimeStack.push(returnValue);
		}
		else
		{
			this.runtimeStack.push(this.returnValue);
		}
	}

	public PHPValue[] parseStackArguments(int min, String format, boolean raiseError)
	{
		return ArgumentParser.parseArguments(this, min, format, raiseError);
	}

	public Object[] parseStackArgumentsExtended(int min, String format, boolean raiseError)
	{
		return ArgumentParser.parseArgumentsExtended(this, min, format, raiseError);
	}

	public boolean checkStackArgumentCount(String format, boolean raiseError)
	{
		return ArgumentParser.checkArgumentCount(this, format, raiseError);
	}

	public int countStackArguments()
	{
		return this.argumentCount;
	}

	public PHPValue getThisObject()
	{
		if (this.thisObject == null)
		{
			// Created once and kept, so later calls return the same null value.
			this.thisObject = PHPValue.createNull();
		}
		return this.thisObject;
	}

	public RuntimeInterpreter getInterpreter()
	{
		return this.runtimeInterpreter;
	}

	public void pushStackArgument(PHPValue param)
	{
		// The offset does not move, so the pushed value becomes the argument at index
		// argumentCount - 1.
		this.runtimeStack.push(param);
		this.argumentCount++;
	}

	public PHPValue popStackArgument()
	{
		// Removes the top entry, which is the last argument.
		this.argumentCount--;
		return this.runtimeStack.pop();
	}

	public PHPValue getStackArgument(int ix)
	{
		return getRuntimeArgument(ix);
	}

	public PHPValue.Types getStackArgumentType(int ix)
	{
		PHPValue argument = getRuntimeArgument(ix);
		return argument.getType();
	}

	public PHPValue getWritableStackArgument(int ix)
	{
		PHPValue value = getRuntimeArgument(ix);
		// The assertion only fires when assertions are enabled; otherwise the value is returned
		// either way.
		assert value.isWritable() : "PHPValue not writable!";
		return value;
	}

	public boolean isArgumentPassByReference(int ix)
	{
		if (ix >= this.argumentCount)
		{
			throw new XAPIException(XAPIExceptionCode.InvalidArgumentCount);
		}
		XAPIArgument[] arguments = functionInformation.getArguments();
		// A declared argument decides from its own pass semantics. Past the declared list, the
		// function's default applies; for example, with two declared arguments, index 3 uses
		// getDefaultPassSemantics.
		if (arguments.length > ix)
		{
			XAPIArgument argument = arguments[ix];
			XAPIPassSemantics passSemantics = argument.getPassSemantics();
			if (passSemantics == XAPIPassSemantics.ByReference)
			{
				return true;
			}
		}
		else if (functionInformation.getDefaultPassSemantics() == XAPIPassSemantics.ByReference)
		{
			return true;
		}
		return false;
	}
}
