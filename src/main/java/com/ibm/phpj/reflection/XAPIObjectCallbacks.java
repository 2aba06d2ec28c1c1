package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIValue;

/**
 * Per-object hooks. Each one is called only for the XAPIObjectCallbackType events
 * the callbacks were registered for; onInvokeConstructor is always called.
 */
public interface XAPIObjectCallbacks
{
	/** Called when the constructor of an object is invoked. */
	void onInvokeConstructor(XAPIObject object, RuntimeContext runtimeContext);

	/** Called when a constructor that the class does not define is invoked. */
	void onInvokeUndefinedConstructor(XAPIObject object, RuntimeContext runtimeContext);

	/** Called when a method of the object is invoked. */
	void onInvokeMethod(XAPIObject object, String methodName, RuntimeContext runtimeContext);

	/** Called when a method that the class does not define is invoked. */
	void onInvokeUndefinedMethod(XAPIObject object, String methodName, RuntimeContext runtimeContext);

	/** Returns true if the field is set. */
	boolean onIsFieldSet(XAPIObject object, String fieldName);

	/** Returns the value of the field. */
	Object onGetField(XAPIObject object, String fieldName);

	/** Sets the value of the field. */
	void onSetField(XAPIObject object, String fieldName, XAPIValue value);

	/** Unsets the field. */
	void onUnsetField(XAPIObject object, String fieldName);

	/** Returns the clone of the object. */
	XAPIObject onCloneObject(XAPIObject object);

	/** Returns the value at the index of the object used as an array. */
	Object onReadDimension(XAPIObject object, Object index);

	/** Sets the value at the index of the object used as an array. */
	void onWriteDimension(XAPIObject object, Object index, XAPIValue value);

	/** Returns true if the index of the object used as an array is set. */
	boolean onIsDimensionSet(XAPIObject object, Object index, boolean ensureTrue);

	/** Unsets the index of the object used as an array. */
	void onUnsetDimension(XAPIObject object, Object index);
}
