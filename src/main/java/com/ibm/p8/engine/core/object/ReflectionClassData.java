/*
 * Holds what one reflection object points at, attached to that PHP object as its custom data: a
 * class, method, property, function, parameter or object. Here the ReflectionFunction constructor
 * stores a function and ReflectionFunctionAbstract's methods read it back. Fields that are never
 * set stay null.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPValue;

public class ReflectionClassData implements CustomClassData
{
	private PHPClass reflectedClass;
	private PHPMethod reflectedMethod;
	private PHPProperty reflectedProperty;
	private Invocable reflectedFunction;
	private PHPParameter reflectedParameter;
	private PHPValue reflectedObject;

	public PHPClass getReflectedClass()
	{
		return reflectedClass;
	}

	public void setReflectedClass(PHPClass cls)
	{
		reflectedClass = cls;		
	}

	public Invocable getReflectedFunction()
	{
		return reflectedFunction;
	}

	public void setReflectedFunction(Invocable function)
	{
		reflectedFunction = function;
	}

	public PHPMethod getReflectedMethod()
    {
		return reflectedMethod;
    }

	public void setReflectedMethod(PHPMethod method)
    {
		reflectedMethod = method;
    }

	public PHPProperty getReflectedProperty()
    {
	    return reflectedProperty;
    }

	public void setReflectedProperty(PHPProperty property)
	{
		reflectedProperty = property;
	}

	public void setReflectedParameter(PHPParameter parameter)
    {
	    reflectedParameter = parameter;
    }

	public PHPParameter getReflectedParameter()
    {	    
	    return reflectedParameter;
    }
	
	public void setReflectedObject(PHPValue object)
	{
		// Only object values may be stored; with assertions disabled, any value is accepted.
		assert object.getType() == PHPValue.Types.PHPTYPE_OBJECT;
		reflectedObject = object;
	}
	
	public PHPValue getReflectedObject()
	{
		return reflectedObject;
	}
}
