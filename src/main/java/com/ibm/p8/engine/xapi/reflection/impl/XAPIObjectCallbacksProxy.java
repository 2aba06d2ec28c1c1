/*
 * Replaces the standard object handlers so that property, dimension, clone, constructor and method
 * operations on PHP objects can be routed to an extension's XAPIObjectCallbacks. Each handler
 * override first checks that its callback type was registered and that callbacks exist. If they
 * do, it wraps the object in an XAPIObjectImpl, converts indexes and values through TypeConvertor,
 * and calls the callback. Otherwise it falls back to the superclass. For a missing method or
 * constructor, it builds a public PHPMethod whose body invokes, by reflection, a routing method of
 * this class, and caches it. The Extension lifecycle calls are delegated to a
 * LifeCycleListenerBaseImpl.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.StandardObjectHandlersProxy;
import com.ibm.p8.engine.core.object.Visibility;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.engine.xapi.impl.InvocableFunction;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIObjectImpl;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacks;
import com.ibm.phpj.xapi.Extension;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.LifeCycleListenerBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIValue;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class XAPIObjectCallbacksProxy extends StandardObjectHandlersProxy implements Extension {

	/**
	 * May be null; every route method and handler override tests it before use, and null means
	 * standard behaviour.
	 */
	private XAPIObjectCallbacks objectCallbacks;
	private LifeCycleListenerBaseImpl lifeCycleListener;
	private RuntimeServices runtimeServices;
	/**
	 * A handler diverts to a callback only if its type is in this set; repeated types in the
	 * constructor array collapse into one entry.
	 */
	private Set<XAPIObjectCallbackType> callbackTypes;
	private ExtensionInformation extensionInformation;
	/**
	 * Synthesized methods are cached by exact method name, so names that differ only in case get
	 * separate entries. Each cached entry keeps the declaring class of the object that first
	 * created it.
	 */
	private Map<String,PHPMethod> invocationMethods = new HashMap<String,PHPMethod>();
	/**
	 * A single cached constructor for the whole proxy, built from the first object that needed one
	 * and reused afterwards.
	 */
	private PHPMethod constructorMethod;
	private RuntimeInterpreter runtimeInterpreter;
	/**
	 * These names must match the public route methods below, which are found with Class.getMethod;
	 * renaming either side makes the lookup throw an XAPIException.
	 */
	private static final String ROUTE_INVOKE_UNDEFINED_METHOD = "routeInvokeUndefinedMethod";
	private static final String ROUTE_INVOKE_UNDEFINED_CONSTRUCTOR = "routeInvokeUndefinedConstructor";

	public XAPIObjectCallbacksProxy(RuntimeInterpreter runtimeInterpreter,
			XAPIObjectCallbacks objectCallbacks,			
			XAPIObjectCallbackType[] callbackTypes, 
			ExtensionInformation extensionInformation) {
		this.runtimeInterpreter = runtimeInterpreter;
		this.lifeCycleListener = new LifeCycleListenerBaseImpl();
		this.objectCallbacks = objectCallbacks;
		this.extensionInformation = extensionInformation;
		this.callbackTypes = new TreeSet<XAPIObjectCallbackType>();
		for (XAPIObjectCallbackType callbackType : callbackTypes) {
			this.callbackTypes.add(callbackType);
		}
	}
	
	public XAPIObjectCallbacks getObjectCallbacks() {
		return this.objectCallbacks;
	}

	@Override
	public void initExtension(RuntimeServices runtimeServices) {
		// Must run before routeInvokeMethod or routeInvokeUndefinedMethod, because both
		// dereference runtimeServices.
		this.runtimeServices =runtimeServices;

	}

	@Override
	public StringBuffer extensionInformation(RuntimeServices runtimeServices) {

		// Supplies no extension information text.
		return null;
	}

	@Override
	public void onEndRequest() {

		// Each lifecycle call is forwarded unchanged to the internal listener.
		this.lifeCycleListener.onEndRequest();

	}

	@Override
	public void onStartRequest() {

		this.lifeCycleListener.onStartRequest();
	}

	@Override
	public void dispose() {

		this.lifeCycleListener.dispose();
	}

	@Override
	public boolean isDisposed() {

		return this.lifeCycleListener.isDisposed();
	}	

	public void routeInvokeConstructor(XAPIObject objectInstance, RuntimeContext runtimeContext) {
		if (objectCallbacks != null) {
			objectCallbacks.onInvokeConstructor(objectInstance, runtimeContext);
		}
	}

	/**
	 * Reached by reflection through getRouteInvokeUndefinedConstructor, so it must stay public and
	 * keep exactly the parameters XAPIObject and RuntimeContext.
	 */
	public void routeInvokeUndefinedConstructor(XAPIObject objectInstance,
			RuntimeContext runtimeContext) {
		if (objectCallbacks != null) {
			
			objectCallbacks.onInvokeUndefinedConstructor(objectInstance,
					runtimeContext);
		}

	}
	
	private static Method getRouteInvokeUndefinedConstructor()
	{
		try {
			Class<?> proxyClass = XAPIObjectCallbacksProxy.class;
			// Class.getMethod finds only public methods; a missing one surfaces as an
			// XAPIException wrapping NoSuchMethodException.
			Method internalMethod = proxyClass.getMethod(ROUTE_INVOKE_UNDEFINED_CONSTRUCTOR, XAPIObject.class, RuntimeContext.class);
			return internalMethod;		
		} catch (NoSuchMethodException exception) {
			throw new XAPIException(exception);
		}
	}
		
	private PHPMethod getConstructorMethod(RuntimeInterpreter runtime, PHPValue object) {
		// Once built, the cached constructor is returned regardless of which object or class is
		// asking.
		if( this.constructorMethod != null) {
			return this.constructorMethod;
		}
		ThreadCheck threadCheck = runtime.getThreadCheck();
		PHPObject objectInstance = object.getObject();
		PHPClass runtimeClass = objectInstance.getPHPClass();
		
		PHPMethod runtimeConstructor = new PHPMethod();
		runtimeConstructor.setVisibility(Visibility.PUBLIC);	
				
		PHPObject objectValue = object.getObject();
		// The constructor is named after the object's class; for an object of class Foo, the
		// method is named Foo.
		String constructorName = objectValue.getPHPClass().getName();		
		FunctionInformation functionInformation = new FunctionInformationImpl(threadCheck);
		Method routeInvokeConstructor = getRouteInvokeUndefinedConstructor();
		functionInformation.setExtension(this.extensionInformation);
		runtimeConstructor.setName(constructorName);
		functionInformation.setFunctionName(constructorName);
		// The body will call routeInvokeUndefinedConstructor on invocation instead of running any
		// PHP code.
		functionInformation.setReflectionMethod(routeInvokeConstructor);
		InvocableFunction invocableFunction = new InvocableFunction(runtime, functionInformation);
		runtimeConstructor.setMethodBody(invocableFunction );
		invocableFunction.setDeclaringClassName(runtimeClass.getName());
		runtimeConstructor.setDeclaringPHPClass(runtimeClass);
		this.constructorMethod = runtimeConstructor;
		return runtimeConstructor;
	}


	@Override
	public PHPMethod getConstructor(RuntimeInterpreter runtime, PHPValue object) {
		// The standard lookup runs first; a synthesized constructor is returned only when none
		// exists, UndefinedConstructorInvoked is registered and callbacks are present.
		PHPMethod runtimeConstructor = super.getConstructor(runtime, object);
		if (runtimeConstructor == null 
		&& callbackTypes.contains(XAPIObjectCallbackType.UndefinedConstructorInvoked) 
		&& objectCallbacks != null
		) {
			return getConstructorMethod(runtime,object);			
		}
		return runtimeConstructor;
	}


	public void routeInvokeMethod(XAPIObject objectInstance,
			RuntimeContext runtimeContext) {

			if(objectCallbacks != null)
			{
				// The route signature carries no method name, so the name is read from the
				// invocation service's active function.
				InvocationService invocationService = runtimeServices.getInvocationService();
				String methodName = invocationService.getActiveFunction();
				objectCallbacks.onInvokeMethod(objectInstance,methodName, runtimeContext);
			}	
	}

	
	/**
	 * Public and static so the reflective target can be looked up without an instance; it throws
	 * XAPIException if routeInvokeUndefinedMethod cannot be found.
	 */
	public static Method getRouteInvokeUndefinedMethod()
	{
		try {
			Class<?> proxyClass = XAPIObjectCallbacksProxy.class;
			Method internalMethod = proxyClass.getMethod(ROUTE_INVOKE_UNDEFINED_METHOD, XAPIObject.class, RuntimeContext.class);
			return internalMethod;		
		} catch (NoSuchMethodException exception) {
			throw new XAPIException(exception);
		}
	}
	
	/**
	 * Target of every synthesized method body, so its public signature (XAPIObject,
	 * RuntimeContext) must not change.
	 */
	public void routeInvokeUndefinedMethod(XAPIObject objectInstance,
			RuntimeContext runtimeContext) {

		if(objectCallbacks != null)
		{
			InvocationService invocationService = runtimeServices.getInvocationService();
			String methodName = invocationService.getActiveFunction();
			objectCallbacks.onInvokeUndefinedMethod(objectInstance,methodName, runtimeContext);
		}
	}
	
	private PHPMethod getInvocationMethod( RuntimeInterpreter runtime, PHPValue object, String methodName) 
	{
		// Returns the cached method for this name, so later calls reuse the first synthesized
		// instance.
		if (this.invocationMethods.containsKey(methodName)) {
			return this.invocationMethods.get(methodName);
		}
		ThreadCheck threadCheck = runtime.getThreadCheck();
		PHPObject objectInstance = object.getObject();
		PHPClass runtimeClass = objectInstance.getPHPClass();
		
		PHPMethod runtimeMethod = new PHPMethod();
		runtimeMethod.setVisibility(Visibility.PUBLIC);		
			
		FunctionInformation functionInformation = new FunctionInformationImpl(threadCheck);
		// Every synthesized method shares the same reflective target; the callback tells the
		// methods apart only by the active function name.
		Method routerMethod = getRouteInvokeUndefinedMethod();
		functionInformation.setExtension(this.extensionInformation);
		runtimeMethod.setName(methodName);
		functionInformation.setFunctionName(methodName);
		functionInformation.setReflectionMethod(routerMethod);
		InvocableFunction invocableFunction = new InvocableFunction(runtime, functionInformation);
		runtimeMethod.setMethodBody(invocableFunction );
		
		invocableFunction.setDeclaringClassName(runtimeClass.getName());
		runtimeMethod.setDeclaringPHPClass(runtimeClass);
		
		this.invocationMethods.put(methodName,runtimeMethod);
		return runtimeMethod;
	}

	
	@Override
	public PHPMethod getMethod(RuntimeInterpreter runtime, PHPValue object,
			String methodName) {
		// The standard lookup wins; a synthesized method is returned only when none exists,
		// UndefinedMethodInvoked is registered and callbacks are present.
		PHPMethod runtimeMethod = super.getMethod(runtime, object, methodName);	
		
		if (runtimeMethod == null 
		&& callbackTypes.contains(XAPIObjectCallbackType.UndefinedMethodInvoked) 
		&& objectCallbacks != null
		) {
		
			return getInvocationMethod(runtime,object,methodName);			
		}
		return runtimeMethod;
	}

	

	@Override
	public boolean hasProperty(RuntimeInterpreter runtime, PHPValue object,
			String fieldName, boolean ensureTrue) {
		if (!callbackTypes.contains(XAPIObjectCallbackType.IsFieldSet) || objectCallbacks == null) {
			return super.hasProperty( runtime,  object,
					 fieldName,  ensureTrue);
		} else {
			
			// Uses the interpreter captured at construction, not the runtime argument. The
			// callback receives only the object and field name; ensureTrue is used only on the
			// fallback path.
			XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);
			return objectCallbacks.onIsFieldSet(objectInstance, fieldName);			
		}
	}

	@Override
	public PHPValue readProperty(RuntimeInterpreter runtime, String fieldName,
			PHPValue object, boolean createPropertyIfNone, boolean verboseError,
			boolean requireWritable) {

			if (!callbackTypes.contains(XAPIObjectCallbackType.GetField) || objectCallbacks == null) {
				return super.readProperty( runtime,  fieldName,
				 object,  createPropertyIfNone,  verboseError,
				 requireWritable);
			} else {
				
				XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);
				// The callback returns a plain Java object, which is marshalled back into a
				// PHPValue. The create, verbose and writable flags affect only the fallback path.
				Object value = objectCallbacks.onGetField(objectInstance, fieldName);				
				return TypeConvertor.marshalToRuntimeType(value);
			}
	}

	@Override
	public void unsetProperty(RuntimeInterpreter runtime, PHPValue object,
			String fieldName) {

		boolean callbackValid = callbackTypes.contains(XAPIObjectCallbackType.UnsetField);
		if (!callbackValid
		|| objectCallbacks == null) {
			super.unsetProperty( runtime,  object, fieldName);
		} else {
				// The callback alone handles the unset; the standard handler is not called as
				// well.
				XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);
				objectCallbacks.onUnsetField(objectInstance, fieldName);			
			
		}
	}

	@Override
	public void writeProperty(RuntimeInterpreter runtime, String fieldName,
			PHPValue object, PHPValue fieldValue) {
		boolean callbackValid = callbackTypes.contains(XAPIObjectCallbackType.SetField);
		if (!callbackValid
		|| objectCallbacks == null) {
		super.writeProperty( runtime,  fieldName,
				 object, fieldValue);
		} else {
			XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);
			// The incoming value is wrapped, not converted, before being passed to the callback.
			XAPIValue value = new XAPIValueImpl(fieldValue);
			objectCallbacks.onSetField(objectInstance, fieldName,value);			
		
	}
	}

	@Override
	public PHPValue cloneObj(RuntimeInterpreter runtime, PHPValue object) {

		if (!callbackTypes.contains(XAPIObjectCallbackType.CloneObject) || objectCallbacks == null) {
			return super.cloneObj(runtime, object);
		} else {
			
			XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);	
			XAPIObject returnValue = objectCallbacks.onCloneObject(objectInstance);
			// The callback must return an XAPIObjectImpl, or this cast throws ClassCastException;
			// the wrapped PHPValue becomes the clone.
			return ((XAPIObjectImpl)returnValue).getValue();
		}
	}

	@Override
	public PHPValue readDimension(RuntimeInterpreter runtime, PHPValue object,
			PHPValue index, boolean requireWritable) {
		if (!callbackTypes.contains(XAPIObjectCallbackType.ReadDimension) || objectCallbacks == null) {
			return super.readDimension(runtime, object, index, requireWritable);
		} else {
			// The PHP index is marshalled to a native Java value for the callback, and the
			// callback's result is marshalled back to a PHPValue.
			Object value = TypeConvertor.marshalToNativeType(index );
			XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);	
			Object returnValue = objectCallbacks.onReadDimension(objectInstance, value);
			return TypeConvertor.marshalToRuntimeType(returnValue);
		}
	}

	@Override
	public void writeDimension(RuntimeInterpreter runtime, PHPValue object,
			PHPValue index, PHPValue fieldValue) {

		boolean callbackValid = callbackTypes.contains(XAPIObjectCallbackType.WriteDimension);
		if (!callbackValid
		|| objectCallbacks == null) {
			super.writeDimension(runtime, object, index, fieldValue);
		} else {
				// The index is converted to a native Java value, while the written value is only
				// wrapped in an XAPIValueImpl.
				Object indexValue = TypeConvertor.marshalToNativeType(index );
				XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);
				XAPIValue value = new XAPIValueImpl(fieldValue);
				objectCallbacks.onWriteDimension(objectInstance, indexValue,value );			
		
	}		

	}

	@Override
	public boolean hasDimension(RuntimeInterpreter runtime, PHPValue object,
			PHPValue index, boolean ensureTrue) {

		if (!callbackTypes.contains(XAPIObjectCallbackType.IsDimensionSet) || objectCallbacks == null) {
			return super.hasDimension(runtime, object, index, ensureTrue);
		} else {
			Object indexValue = TypeConvertor.marshalToNativeType(index );
			XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);

			// Unlike hasProperty, this path forwards ensureTrue to the callback.
			return objectCallbacks.onIsDimensionSet(objectInstance, indexValue, ensureTrue );			
		}
	}

	@Override
	public void unsetDimension(RuntimeInterpreter runtime, PHPValue object,
			PHPValue index) {

		boolean callbackValid = callbackTypes.contains(XAPIObjectCallbackType.UnsetDimension);
		if (!callbackValid
		|| objectCallbacks == null) {
			super.unsetDimension(runtime, object, index);
		} else {
			
			XAPIObject objectInstance = new XAPIObjectImpl(runtimeInterpreter,object);
			// The index is converted the same way as in the other dimension handlers; the
			// callback's outcome is not reported back.
			Object indexValue = TypeConvertor.marshalToNativeType(index );
			objectCallbacks.onUnsetDimension(objectInstance, indexValue );			
		
	}

	}
}
