/*
 * Declares the object model used by extension code: finding classes by name, optionally with
 * autoload, creating and registering classes and objects with optional callbacks, and invoking
 * methods through a RuntimeContext. Instance and static fields can be read and written as plain
 * objects, as XAPIValues or through references. Java objects are wrapped in proxy objects, built
 * by factories registered per Java class.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.reflection.ClassInformation;
import com.ibm.phpj.reflection.ProxyObjectFactory;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIClassCallbacks;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacks;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIReference;
import com.ibm.phpj.xapi.types.XAPIValue;

import java.util.Set;

/**
 * PHP classes and objects: lookup, creation, fields, method calls and proxy objects for Java
 * objects.
 */
public interface ObjectClassService {

	public boolean isClassDefined(String name);

	/**
	 * The one-argument form leaves the autoload choice to the implementation.
	 */
	public boolean isClassDefined(String name, boolean autoload);

	public XAPIClass getXAPIClass(String name);

	public Set<XAPIClass> getXAPIClasses();

	/**
	 * Same signature as InvocationService.createRuntimeContext; the result feeds invokeMethod and
	 * invokeStaticMethod.
	 */
	public RuntimeContext createRuntimeContext(Object[] arguments, XAPIPassSemantics[] semantics);

	public String[] getActiveClass();

	public void invokeMethod(XAPIMethod method, XAPIObject object, RuntimeContext runtimeContext);

	public void invokeStaticMethod(XAPIMethod method, RuntimeContext runtimeContext);

	public XAPIObject createObject(XAPIClass xapiClass);

	/**
	 * callbackMask selects which of the object callbacks apply.
	 */
	public XAPIObject createObject(XAPIClass xapiClass, XAPIObjectCallbacks objectCallbacks, XAPIObjectCallbackType[] callbackMask);

	/**
	 * Field reads come in three forms: XAPIValue for the wrapped value, Object for a plain value,
	 * and XAPIReference for a reference.
	 */
	public XAPIValue getFieldValue(XAPIField field, XAPIObject object);

	public Object getField(XAPIField field, XAPIObject object);

	public XAPIReference getFieldReference(XAPIField field, XAPIObject object);

	/**
	 * The static forms mirror the instance forms without an object argument.
	 */
	public XAPIValue getStaticFieldValue(XAPIField field);

	public Object getStaticField(XAPIField field);

	public XAPIReference getStaticFieldReference(XAPIField field);

	public ClassInformation createClass();

	/**
	 * Writes accept a plain Object or an XAPIValue, matching the read forms.
	 */
	public void setField(XAPIField field, XAPIObject object, Object value);

	public void setFieldValue(XAPIField field, XAPIObject object, XAPIValue value);

	public void setStaticField(XAPIField field, Object value);

	public void setStaticFieldValue(XAPIField field, XAPIValue value);

	/**
	 * Both proxy methods wrap a Java object; the factories below are registered, looked up and
	 * removed per Java Class.
	 */
	public XAPIObject createProxyObject(Object nativeObject);

	public XAPIObject createDefaultProxyObject(Object nativeObject);

	public XAPIClass registerClass(XAPIClass registerClass, XAPIClassCallbacks classCallbacks, XAPIObjectCallbacks objectCallbacks, XAPIObjectCallbackType[] objectCallbackTypes);

	public ProxyObjectFactory getProxyObjectFactory(Class<?> nativeClass);

	public boolean isProxyObjectRegistered(Class<?> nativeClass);

	public void registerProxyObjectFactory(Class<?> nativeClass, ProxyObjectFactory factory);

	public void unregisterProxyObjectFactory(Class<?> nativeClass);
}
