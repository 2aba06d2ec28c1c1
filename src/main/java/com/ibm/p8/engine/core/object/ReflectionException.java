/*
 * Declares the PHP ReflectionException class, which extends Exception, as a singleton descriptor.
 * The ReflectionFunction constructor raises it by class name.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.phpj.xapi.annotations.XAPIClass;

@XAPIClass(name = ReflectionException.PHP_CLASS_NAME, extendsClass = "Exception")
public class ReflectionException extends InternalPHPClassDescriptor 
{
    public final static String PHP_CLASS_NAME = "ReflectionException";     
    private static InternalPHPClassDescriptor instance = new ReflectionException();
	
	// Non-instantiable
	private ReflectionException()
	{
		
	}
	
	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}
}
