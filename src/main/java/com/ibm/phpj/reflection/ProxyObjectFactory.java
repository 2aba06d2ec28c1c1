package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.types.XAPIObject;

/** Creates the PHP object that stands for a Java object. */
public interface ProxyObjectFactory
{
	/** Returns the PHP object for the given Java object, or null to use the default Java proxy. */
	XAPIObject createProxyObject(Object nativeObject);
}
