/*
 * Parses a function call's arguments with ArgumentParser and converts each resulting PHPValue to a
 * native Java object, keeping their order and count. A null parse result is returned as null.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.ArgumentParser;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;

/**
 * Parses function arguments and marshals them to native types.
 */
public class XAPIArgumentParser 
{
	/**
	 * The constructor is private because the class offers only a static method.
	 */
	private XAPIArgumentParser()
	{
		
	}
	
	public static Object[] parseXAPIArguments(RuntimeContextStack context, int numArgs, String specifier, boolean quiet)
	{
		PHPValue[] arguments = ArgumentParser.parseArguments(context, numArgs, specifier, quiet);
		if(arguments == null)
		{
			return null;
		}
		Object[] returnValues = new Object[arguments.length];
		PHPValue currentValue;
		for(int i = 0; i < arguments.length; i++)
		{
			currentValue = arguments[i];
			returnValues[i] = TypeConvertor.marshalToNativeType(currentValue);
		}
		return returnValues;
	}
}
