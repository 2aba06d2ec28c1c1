/*
 * Adapts XAPI class and object callbacks to the runtime's class event handler, acting only on
 * instantiation. It attaches the object-callback proxy as the new object's handlers, then reports
 * the wrapped object to onObjectCreated. Implementation events are ignored, and it supplies no
 * object iterator. Either callback set may be null, and each step is skipped when its callback is
 * null.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.ObjectIterator;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPClassEventHandler;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.engine.xapi.types.impl.XAPIObjectImpl;
import com.ibm.phpj.reflection.XAPIClassCallbacks;
import com.ibm.phpj.xapi.types.XAPIObject;

public class XAPIClassCallbacksProxy implements PHPClassEventHandler
{
	private XAPIClassCallbacks classCallbacks;
	private RuntimeInterpreter runtimeInterpreter;
	private XAPIObjectCallbacksProxy objectCallbacks;
	
	public XAPIClassCallbacksProxy(RuntimeInterpreter runtimeInterpreter, XAPIClassCallbacks classCallbacks, 
			XAPIObjectCallbacksProxy objectCallbacks)
	{
		this.classCallbacks = classCallbacks;
		this.runtimeInterpreter = runtimeInterpreter;
		this.objectCallbacks = objectCallbacks;
	}
	
	/**
	 * @return the classCallbacks
	 */
	public XAPIClassCallbacks getClassCallbacks()
	{
		return classCallbacks;
	}
	
	/**
	 * @return the objectCallbacks
	 */
	public XAPIObjectCallbacksProxy getObjectCallbacks()
	{
		return objectCallbacks;
	}
	
	@Override
	public void onInstantiation(RuntimeInterpreter runtimeInterpreter, PHPValue result)
	{
		// Handlers are attached before onObjectCreated runs, so the created callback already sees
		// an object with its handlers in place.
		if(objectCallbacks != null)
		{
			// Register the object handlers
			PHPObject phpObject = result.getObject();
			phpObject.setObjectHandlers(objectCallbacks);
		}
		
		if(classCallbacks != null)
		{
			// Wraps the object with the interpreter stored at construction, not the one passed to
			// this method.
			XAPIObject object = new XAPIObjectImpl(this.runtimeInterpreter, result);
			classCallbacks.onObjectCreated(object);
		}
	}
	
	@Override
	public void onImplementation(RuntimeInterpreter runtimeInterpreter, PHPClass implementingClass)
	{
		// Do nothing
	}
	
	@Override
	public boolean providesObjectIterator()
	{
		return false;
	}
	
	@Override
	public ObjectIterator onIteratorRequested(RuntimeInterpreter runtimeInterpreter, PHPValue object)
	{
		// Do nothing
		return null;
	}

}
