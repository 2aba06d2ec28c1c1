/*
 * Presents one runtime PHPClass to extensions as an XAPIClass. Each query reads the runtime class
 * directly and returns new XAPIClassImpl, XAPIMethodImpl or XAPIFieldImpl wrappers, so repeated
 * calls give distinct objects. The method map is fetched once, in the constructor, and the two
 * method listings iterate that stored map. Most queries run the thread check first; isVisible and
 * getRuntimeClass do not.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPMethodMap;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.reflection.XAPIVisibility;

import java.util.ArrayList;
import java.util.Map;

public class XAPIClassImpl implements XAPIClass
{
	private ThreadCheck threadCheck;
	private PHPClass runtimeClass;
	private RuntimeInterpreter runtimeInterpreter;
	private PHPMethodMap methodMap;
	
	public XAPIClassImpl(RuntimeInterpreter runtimeInterpreter, PHPClass runtimeClass)
	{
		this.threadCheck = runtimeInterpreter.getThreadCheck();
		this.runtimeClass = runtimeClass;
		this.runtimeInterpreter = runtimeInterpreter;
		// The method map is taken once here. The method listings iterate this stored map rather
		// than asking the class again.
		this.methodMap = runtimeClass.getMethods();
	}
	
	public PHPClass getRuntimeClass()
	{
		return this.runtimeClass;
	}
	
	@Override
	public boolean getFinal()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return runtimeClass.isFinal();
	}

	@Override
	public boolean getStatic()
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Always false, and getVisibility is always Public, whatever the runtime class is.
		return false;
	}

	@Override
	public XAPIVisibility getVisibility()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return XAPIVisibility.Public;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.reflection.XAPIClass#isVisible()
	 */
	@Override
	public boolean isVisible()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.reflection.XAPIClass#getAllMethods()
	 */
	@Override
	public XAPIMethod[] getAllMethods()
	{
		threadCheck.checkCallingThreadAndRuntime();
		
		ArrayList<XAPIMethod> returnValues = new ArrayList<XAPIMethod>();
		
		// Includes constructors and destructors. getMethods filters them out.
		for(PHPMethod runtimeMethod : methodMap)
		{
			returnValues.add(new XAPIMethodImpl(runtimeInterpreter, runtimeMethod));
		}
		
		return returnValues.toArray(new XAPIMethod[0]);
	}

	@Override
	public XAPIMethod[] getMethods()
	{
		threadCheck.checkCallingThreadAndRuntime();
		ArrayList<XAPIMethod> returnValues = new ArrayList<XAPIMethod>();

		for(PHPMethod runtimeMethod : methodMap)
		{
			// Skips any method that reports itself as a constructor or a destructor.
			if(runtimeMethod.isConstructor() == true ||
					runtimeMethod.isDestructor() == true)
			{
				continue;
			}
			returnValues.add(new XAPIMethodImpl(runtimeInterpreter, runtimeMethod));
		}
		
		return returnValues.toArray(new XAPIMethod[0]);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.reflection.XAPIClass#getName()
	 */
	/**
	 * Returns the class name.
	 * 
	 * @return the class name.
	 */
	@Override
	public String getName()
	{
		threadCheck.checkCallingThreadAndRuntime();
		return runtimeClass.getName();
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.reflection.XAPIClass#getFields()
	 */
	@Override
	public XAPIField[] getFields()
	{
		threadCheck.checkCallingThreadAndRuntime();
		ArrayList<XAPIField> returnValues = new ArrayList<XAPIField>();
		
		for(PHPProperty runtimeProperty : runtimeClass.getProperties())
		{
			returnValues.add(new XAPIFieldImpl(runtimeInterpreter, runtimeProperty));
		}
		
		return returnValues.toArray(new XAPIField[0]);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.reflection.XAPIClass#getSuperClass()
	 */
	@Override
	public XAPIClass getSuperClass()
	{
		threadCheck.checkCallingThreadAndRuntime();
		PHPClass runtimeSuperClass = runtimeClass.getSuperClass();
		// A class with no superclass gives null rather than a wrapper.
		if(runtimeSuperClass == null)
		{
			return null;
		}
		
		return new XAPIClassImpl(runtimeInterpreter, runtimeSuperClass);
	}

	@Override
	public XAPIMemberType getMemberType()
	{
		threadCheck.checkCallingThreadAndRuntime();
		PHPClass.PHPClassType classType = runtimeClass.getType();
		return TypeConvertor.marshalMemberType(classType);
	}

	@Override
	public XAPIClass[] getImplementedInterfaces()
	{
		threadCheck.checkCallingThreadAndRuntime();
		Map<String, PHPClass> interfaces = runtimeClass.getImplementedInterfaces();
		
		ArrayList<XAPIClass> returnValues = new ArrayList<XAPIClass>();
		// Results follow the iteration order of the interface map returned by the runtime class.
		for(PHPClass iface : interfaces.values())
		{
			returnValues.add(new XAPIClassImpl(runtimeInterpreter, iface));
		}
		
		return returnValues.toArray(new XAPIClass[0]);
	}

	@Override
	public XAPIMethod[] getConstructors()
	{
		threadCheck.checkCallingThreadAndRuntime();
		// At most one constructor is returned. If the class has none, the result is an empty
		// array, not null.
		PHPMethod runtimeMethod = runtimeClass.getConstructorWithoutChecks();
		if(runtimeMethod == null)
		{
			return new XAPIMethod[0];
		}
		
		XAPIMethod xapiMethod = new XAPIMethodImpl(runtimeInterpreter, runtimeMethod);
		return new XAPIMethod[] { xapiMethod };
	}

	@Override
	public XAPIField[] getConstants()
	{
		threadCheck.checkCallingThreadAndRuntime();
		ArrayList<XAPIField> returnValues = new ArrayList<XAPIField>();
		
		// Constants come back as XAPIField wrappers built from the class's constant properties.
		for(PHPProperty runtimeProperty : runtimeClass.getConstants())
		{
			returnValues.add(new XAPIFieldImpl(runtimeInterpreter, runtimeProperty));
		}
		
		return returnValues.toArray(new XAPIField[0]);
	}

	@Override
	public String getDocComment()
	{
		threadCheck.checkCallingThreadAndRuntime();
		PHPValue returnValue = runtimeClass.getDocComment();
		// A doc comment that is not a PHP string gives null.
		if(returnValue.getType() == PHPValue.Types.PHPTYPE_STRING)
		{
			return returnValue.getJavaString();
		}
		
		return null;
	}
}
