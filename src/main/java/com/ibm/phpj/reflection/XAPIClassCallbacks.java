package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.types.XAPIObject;

/** Class-level hooks of a class registered by an extension. */
public interface XAPIClassCallbacks
{
	/** Called when an object of the class has been created. */
	void onObjectCreated(XAPIObject object);
}
