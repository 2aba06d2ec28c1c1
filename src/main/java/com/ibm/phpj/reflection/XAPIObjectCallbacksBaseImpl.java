/*
 * Gives every XAPIObjectCallbacks hook a default that ignores its arguments, so a subclass
 * overrides only the events it handles. The class holds no state, so nothing a setter hook
 * receives is ever stored. Each query hook therefore reports "not set" or returns null.
 */
package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIValue;

/**
 * Base class for XAPIObjectCallbacks: every callback does nothing and returns
 * null or false. Subclasses override the callbacks they handle.
 */
public abstract class XAPIObjectCallbacksBaseImpl implements XAPIObjectCallbacks
{
	/** Creates the callbacks. */
	protected XAPIObjectCallbacksBaseImpl()
	{
	}

	/** Called when the constructor of an object is invoked. Does nothing here. */
	public void onInvokeConstructor(XAPIObject object, RuntimeContext runtimeContext)
	{
	}

	/** Called when a constructor that the class does not define is invoked. Does nothing here. */
	public void onInvokeUndefinedConstructor(XAPIObject object, RuntimeContext runtimeContext)
	{
	}

	/** Called when a method of the object is invoked. Does nothing here. */
	public void onInvokeMethod(XAPIObject object, String methodName, RuntimeContext runtimeContext)
	{
	}

	/** Called when a method that the class does not define is invoked. Does nothing here. */
	public void onInvokeUndefinedMethod(XAPIObject object, String methodName, RuntimeContext runtimeContext)
	{
	}

	/** Returns true if the field is set. Returns false here. */
	public boolean onIsFieldSet(XAPIObject object, String fieldName)
	{
		// False means the field counts as unset, so a subclass that only overrides onGetField
		// still reports every field as unset.
		return false;
	}

	/** Returns the value of the field. Returns null here. */
	public Object onGetField(XAPIObject object, String fieldName)
	{
		// The null here means a subclass that overrides onIsFieldSet to report a field as set must
		// also override this to supply the field's value.
		return null;
	}

	/** Sets the value of the field. Does nothing here. */
	public void onSetField(XAPIObject object, String fieldName, XAPIValue value)
	{
	}

	/** Unsets the field. Does nothing here. */
	public void onUnsetField(XAPIObject object, String fieldName)
	{
	}

	/** Returns the clone of the object. Returns null here. */
	public XAPIObject onCloneObject(XAPIObject object)
	{
		// Null stands for no clone, so a subclass registered for CloneObject has to override this
		// to return a real copy.
		return null;
	}

	/** Returns the value at the index of the object used as an array. Returns null here. */
	public Object onReadDimension(XAPIObject object, Object index)
	{
		// onWriteDimension drops its value, so this read returns null for every index, consistent
		// with nothing ever being stored.
		return null;
	}

	/** Sets the value at the index of the object used as an array. Does nothing here. */
	public void onWriteDimension(XAPIObject object, Object index, XAPIValue value)
	{
	}

	/** Returns true if the index of the object used as an array is set. Returns false here. */
	public boolean onIsDimensionSet(XAPIObject object, Object index, boolean ensureTrue)
	{
		// The ensureTrue flag is ignored; with nothing stored, every index reads as unset,
		// matching the null from onReadDimension.
		return false;
	}

	/** Unsets the index of the object used as an array. Does nothing here. */
	public void onUnsetDimension(XAPIObject object, Object index)
	{
	}
}
