/*
 * Gives extensions access to the classes, methods and properties of one RuntimeInterpreter, and
 * keeps a map from native Java classes to proxy object factories. Class lookups and listings
 * return new XAPIClassImpl wrappers. invokeMethod and invokeStaticMethod validate their input,
 * then pass through prepareAndInvokeMethod to invokeTargetMethod, which leaves the result on the
 * interpreter stack to be popped. Every property write goes through setPropertyValue. Every public
 * method except registerClass reaches checkCallingThreadAndRuntime before touching runtime state,
 * though the invoke entry points do their casts and validation first.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.xapi.impl.RuntimeContextInvokeImpl;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIObjectImpl;
import com.ibm.p8.engine.xapi.types.impl.XAPIReferenceImpl;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ClassInformation;
import com.ibm.phpj.reflection.ProxyObjectFactory;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIClassCallbacks;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacks;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIReference;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueCallback;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ObjectClassServiceImpl implements ObjectClassService
{
	/**
	 * Used only for the debug messages written around method invocation.
	 */
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

	private RuntimeServices runtimeServices;
	private ThreadCheck threadCheck;
	/**
	 * A plain HashMap with no synchronization. It is read and written only after the thread check
	 * has passed.
	 */
	private HashMap<Class<?>, ProxyObjectFactory> proxyClasses;
	private RuntimeInterpreter runtimeInterpreter;
	
	public ObjectClassServiceImpl(RuntimeServices runtimeServices, RuntimeInterpreter runtimeInterpreter)
	{
		this.threadCheck = runtimeInterpreter.getThreadCheck();
		this.runtimeInterpreter = runtimeInterpreter;
		this.runtimeServices = runtimeServices;
		proxyClasses = new HashMap<Class<?>, ProxyObjectFactory>();
	}
	
	@Override
	public boolean isClassDefined(String name)
	{
		// Defaults to no autoloading. getXAPIClass uses the two-argument form with autoload
		// enabled instead.
		return isClassDefined(name, false);
	}
	
	@Override
	public boolean isClassDefined(String name, boolean autoload)
	{
		threadCheck.checkCallingThreadAndRuntime();
		
		Classes classes = runtimeInterpreter.getClasses();
		return classes.isClassDefined(name, autoload);
	}

	@Override
	public XAPIClass getXAPIClass(String name)
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Autoloading is allowed here, so the lookup may load the class. An unknown name gives
		// null rather than an exception.
		if(isClassDefined(name, true) == false)
		{
			return null;
		}
		
		Classes classes = runtimeInterpreter.getClasses();
		PHPClass runtimeClass = classes.getPHPClass(name);
		
		return new XAPIClassImpl(runtimeInterpreter, runtimeClass);
	}
	
	@Override
	public Set<XAPIClass> getXAPIClasses()
	{
		threadCheck.checkCallingThreadAndRuntime();
		Classes classes = runtimeInterpreter.getClasses();

		// LinkedHashSet keeps the registry's iteration order. XAPIClassImpl declares no equals, so
		// each new wrapper is a distinct entry and nothing is merged.
		Set<XAPIClass> xapiClasses = new LinkedHashSet<XAPIClass>();
		for(PHPClass phpClass : classes.getIterable())
		{
		    xapiClasses.add(new XAPIClassImpl(runtimeInterpreter, phpClass));
		}
		
		return xapiClasses;
	}

	@Override
	public RuntimeContext createRuntimeContext(Object[] arguments, XAPIPassSemantics[] semantics)
	{
		threadCheck.checkCallingThreadAndRuntime();
		// The invoke methods cast their context back to RuntimeContextInvokeImpl, so only contexts
		// made here can be passed to them.
		return new RuntimeContextInvokeImpl(runtimeInterpreter, arguments, semantics);
	}

	@Override
	public String[] getActiveClass()
	{
		threadCheck.checkCallingThreadAndRuntime();
		PHPStack stack = runtimeInterpreter.getStack();
		return stack.getActiveClass();
	}

	/**
	 * The target is chosen by the object. A null object means a static call; otherwise the call
	 * goes to the object's PHP value. Both the method and the object must be the Impl types, or
	 * the casts fail.
	 */
	private void invokeTargetMethod(XAPIMethod method, XAPIObject object, RuntimeContextInvokeImpl context)
	{
		XAPIObjectImpl objectImpl = (XAPIObjectImpl) object;
		PHPMethod runtimeMethod = ((XAPIMethodImpl)method).getRuntimeMethod();
		
		// Prepare the method for invocation - setup arguments
		context.prepareArguments(runtimeInterpreter, runtimeMethod.getMethodBody());
		
		if(objectImpl == null)
		{
			// Passes the argument count and whether the caller will discard the return value, as
			// set up in the context.
			runtimeMethod.invokeStatically(runtimeInterpreter, context.countArguments(), context.isReturnValueRedundant());
		}
		else
		{
			PHPValue phpObject = objectImpl.getValue();
			// This assertion runs only when assertions are enabled. Otherwise a non-object value
			// goes straight to invoke.
			assert phpObject.getType() == PHPValue.Types.PHPTYPE_OBJECT;
			
			runtimeMethod.invoke(runtimeInterpreter, phpObject, context.countArguments(), context.isReturnValueRedundant());
		}		
	}
	
	/**
	 * The invoked method leaves its result on the interpreter stack. That value is popped,
	 * marshalled to a native Java object and stored as the context's return value.
	 */
	private void prepareAndInvokeMethod(XAPIMethod method, XAPIObject object, RuntimeContext runtimeContext)
	{
		threadCheck.checkCallingThreadAndRuntime();
		PHPStack stack = runtimeInterpreter.getStack();
		
		RuntimeContextInvokeImpl context = (RuntimeContextInvokeImpl)runtimeContext;
		
		// The isLoggable guard avoids building the argument array when debug logging is off.
		if(LOGGER.isLoggable(P8Level.DEBUG))
		{
			LOGGER.log(P8Level.DEBUG, "4051", new Object[] { method.getName() }); //$NON-NLS-1$
        }
		
		try
		{
			invokeTargetMethod(method, object, context);

			if(LOGGER.isLoggable(P8Level.DEBUG))
	        {
				LOGGER.log(P8Level.DEBUG, "4052", new Object[] { method.getName() }); //$NON-NLS-1$
	        }
			
			// The pop must come after the invocation and before restoreStack, or the return value
			// would be lost or the stack left unbalanced.
			PHPValue returnedValue = stack.pop();
			Object nativeReturnValue = TypeConvertor.marshalToNativeType(returnedValue);
			
			if(LOGGER.isLoggable(P8Level.DEBUG))
	        {
				LOGGER.log(P8Level.DEBUG, "5542", new Object[] { nativeReturnValue }); //$NON-NLS-1$
	        }
			
			runtimeContext.setReturnValue(nativeReturnValue);
		}
		finally
		{
			// Runs in finally, so the context restores the stack even when argument setup or the
			// invoked method throws.
			context.restoreStack(stack);
		}
	}
	
	@Override
	public void invokeMethod(XAPIMethod method, XAPIObject object, RuntimeContext runtimeContext)
	{
		PHPMethod runtimeMethod = ((XAPIMethodImpl)method).getRuntimeMethod();
		
		// A null object is rejected here because invokeTargetMethod would otherwise treat it as a
		// static call.
		if(runtimeMethod == null || object == null)
		{
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
		
		prepareAndInvokeMethod(method, object, runtimeContext);
	}

	@Override
	public void invokeStaticMethod(XAPIMethod method, RuntimeContext runtimeContext)
	{
		PHPMethod runtimeMethod = ((XAPIMethodImpl)method).getRuntimeMethod();
		
		// A static call needs a method that has a declaring class. Methods without one are refused
		// with InvalidArgument.
		if(runtimeMethod == null || runtimeMethod.getDeclaringPHPClass() == null)
		{
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}
		
		prepareAndInvokeMethod(method, null, runtimeContext);
	}
	
	@Override
	public XAPIObject createObject(XAPIClass xapiClass)
	{
		threadCheck.checkCallingThreadAndRuntime();
		return XAPIReflectionUtils.createObject(xapiClass, runtimeServices, runtimeInterpreter);
	}
	
	@Override
	public XAPIObject createObject(XAPIClass xapiClass, XAPIObjectCallbacks objectCallbacks, XAPIObjectCallbackType[] callbackMask)
	{
		threadCheck.checkCallingThreadAndRuntime();
		return XAPIReflectionUtils.createObject(xapiClass, runtimeServices, runtimeInterpreter, objectCallbacks, callbackMask);
	}

	@Override
	public XAPIValue getFieldValue(XAPIField field, XAPIObject object)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		// findInstanceProperty resolves the field against the given object. The value is wrapped
		// without marshalling, unlike getField.
		PHPProperty runtimeProperty = XAPIReflectionUtils.findInstanceProperty(object, fieldImpl.getRuntimeProperty());
		return new XAPIValueImpl(runtimeProperty.getValue());
	}
	
	@Override
	public Object getField(XAPIField field, XAPIObject object)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		PHPProperty runtimeProperty = XAPIReflectionUtils.findInstanceProperty(object, fieldImpl.getRuntimeProperty());
		
		// Converts the runtime value to a native Java type, as the invoke path does for return
		// values.
		Object returnValue = TypeConvertor.marshalToNativeType(runtimeProperty.getValue());
		return returnValue;
	}

	@Override
	public XAPIReference getFieldReference(XAPIField field, XAPIObject object)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		PHPProperty runtimeProperty = XAPIReflectionUtils.findInstanceProperty(object, fieldImpl.getRuntimeProperty());
		
		// Wraps the writable value, so writes through the reference are meant to reach this
		// property.
		return new XAPIReferenceImpl(runtimeProperty.getWritableValue());
	}

	@Override
	public XAPIValue getStaticFieldValue(XAPIField field)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		
		PHPProperty runtimeProperty = fieldImpl.getRuntimeProperty();
		
		// Static accessors use the field's property directly with no object lookup. They reject
		// non-static fields with FieldOrMethodMustBeStatic.
		if(field.getStatic() == false)
		{
			throw new XAPIException(XAPIExceptionCode.FieldOrMethodMustBeStatic);
		}
		
		return new XAPIValueImpl(runtimeProperty.getValue());
	}
	
	@Override
	public Object getStaticField(XAPIField field)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		PHPProperty runtimeProperty = fieldImpl.getRuntimeProperty();
		
		if(field.getStatic() == false)
		{
			throw new XAPIException(XAPIExceptionCode.FieldOrMethodMustBeStatic);
		}
		
		Object returnValue = TypeConvertor.marshalToNativeType(runtimeProperty.getValue());
		return returnValue;
	}

	@Override
	public XAPIReference getStaticFieldReference(XAPIField field)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		
		PHPProperty runtimeProperty = fieldImpl.getRuntimeProperty();
		if(field.getStatic() == false)
		{
			throw new XAPIException(XAPIExceptionCode.FieldOrMethodMustBeStatic);
		}
		
		return new XAPIReferenceImpl(runtimeProperty.getWritableValue());
	}

	@Override
	public ClassInformation createClass()
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Each call returns a new, empty ClassInformationImpl that shares this service's thread
		// check.
		return new ClassInformationImpl(threadCheck);
	}

	/**
	 * There are three cases, and all are tested on the caller's original argument, not on the
	 * marshalled value. An XAPIReference is bound as a reference and must be writable. An
	 * XAPIValueCallback is assigned as is. Any other value, such as a plain Integer, is
	 * marshalled, cloned if referenced, and then assigned.
	 */
	private void setPropertyValue(PHPProperty runtimeProperty, Object value)
	{
		PHPValue runtimeValue = TypeConvertor.marshalToRuntimeType(value);
		if(value instanceof XAPIReference == false)
		{
			if(value instanceof XAPIValueCallback == false)
			{
				// Clone the value, if it is referenced
				runtimeValue = runtimeValue.cloneIfReferenced();
			}
			
			runtimeProperty.assignValue(runtimeValue);
		}
		else
		{
			if(runtimeValue.isWritable() == false)
			{
				// A reference whose runtime value is not writable cannot be bound, so it is
				// refused with NotPassByReference.
				throw new XAPIException(XAPIExceptionCode.NotPassByReference);
			}
			
			runtimeProperty.assignReference(runtimeValue);
		}
	}
	
	@Override
	public void setField(XAPIField field, XAPIObject object, Object value)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		PHPProperty runtimeProperty = XAPIReflectionUtils.findInstanceProperty(object, fieldImpl.getRuntimeProperty());

		setPropertyValue(runtimeProperty, value);
	}
	
	@Override
	public void setFieldValue(XAPIField field, XAPIObject object, XAPIValue value)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		PHPProperty runtimeProperty = XAPIReflectionUtils.findInstanceProperty(object, fieldImpl.getRuntimeProperty());

		// An XAPIValue goes through the same path as any other value, so its concrete type decides
		// the case in setPropertyValue.
		setPropertyValue(runtimeProperty, value);		
	}

	@Override
	public void setStaticField(XAPIField field, Object value)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		PHPProperty runtimeProperty = fieldImpl.getRuntimeProperty();
		
		// The static check runs before any write, so a rejected call leaves the property
		// unchanged.
		if(field.getStatic() == false)
		{
			throw new XAPIException(XAPIExceptionCode.FieldOrMethodMustBeStatic);
		}

		setPropertyValue(runtimeProperty, value);
	}
		
	@Override
	public void setStaticFieldValue(XAPIField field, XAPIValue value)
	{
		threadCheck.checkCallingThreadAndRuntime();
		XAPIFieldImpl fieldImpl = (XAPIFieldImpl)field;
		PHPProperty runtimeProperty = fieldImpl.getRuntimeProperty();
		
		if(field.getStatic() == false)
		{
			throw new XAPIException(XAPIExceptionCode.FieldOrMethodMustBeStatic);
		}

		setPropertyValue(runtimeProperty, value);
	}
	
	@Override
	public XAPIObject createProxyObject(Object nativeObject)
	{
		threadCheck.checkCallingThreadAndRuntime();
		return XAPIReflectionUtils.createProxyObject(runtimeServices, runtimeInterpreter, nativeObject);
	}
	
	@Override
	public XAPIObject createDefaultProxyObject(Object nativeObject)
	{
		threadCheck.checkCallingThreadAndRuntime();
		return XAPIReflectionUtils.createDefaultProxyObject(runtimeServices, runtimeInterpreter, nativeObject);
	}

	@Override
	public XAPIClass registerClass(XAPIClass registerClass, XAPIClassCallbacks classCallbacks, XAPIObjectCallbacks objectCallbacks, XAPIObjectCallbackType[] objectCallbackTypes)
	{
		// Delegates to the extension manager without the thread check the other methods perform.
		ExtensionManager extensionManager = runtimeServices.getExtensionManager();
		return extensionManager.registerClass(registerClass, classCallbacks, objectCallbacks, objectCallbackTypes);
	}

	@Override
	public ProxyObjectFactory getProxyObjectFactory(Class<?> nativeClass)
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Returns null for a class with no registered factory.
		return proxyClasses.get(nativeClass);
	}

	@Override
	public boolean isProxyObjectRegistered(Class<?> nativeClass)
	{
		threadCheck.checkCallingThreadAndRuntime();
		// containsKey means a class registered with a null factory counts as registered, even
		// though getProxyObjectFactory returns null for it.
		return proxyClasses.containsKey(nativeClass);
	}

	@Override
	public void registerProxyObjectFactory(Class<?> nativeClass, ProxyObjectFactory factory)
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Registering the same class again replaces the earlier factory.
		proxyClasses.put(nativeClass, factory);		
	}

	@Override
	public void unregisterProxyObjectFactory(Class<?> nativeClass)
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Removing a class that was never registered has no effect.
		proxyClasses.remove(nativeClass);		
	}
}
