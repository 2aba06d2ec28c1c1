package com.ibm.p8.engine.library;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;

import java.io.PrintStream;

/**
 * This class defines the built-in library functions
 */
public final class BuiltinLibrary {
	
	/**
	 * Private constructor
	 */
	private BuiltinLibrary() {
	}	
	
	/**
	 * Implements the echo function: writes each stack argument to the output stream.
	 * @param runtime The runtime context
	 * @param argsPassed The number of arguments passed
	 */
	public static void echo(RuntimeContextStack runtime, 
			int argsPassed)
	{
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		PrintStream outputStream = interpreter.getPrintStream();
		
		// Arguments are written in order with no separator, and zero arguments write nothing.
		for (int i = 0; i < argsPassed; i++)
		{	
			PHPValue currentValue = runtime.getStackArgument(i);
			byte[] buffer = currentValue.getByteArrayForOutput();
			// Bytes are written unchanged, with no charset conversion.
			outputStream.write(buffer, 0, buffer.length);
		}
	}
}
