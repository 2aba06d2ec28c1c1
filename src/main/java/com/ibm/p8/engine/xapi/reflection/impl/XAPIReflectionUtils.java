/*
 * Builds runtime PHP classes and objects from XAPI reflection descriptions and connects them to
 * extension callbacks. createClass wraps the class and object callbacks in proxies, creates a
 * PHPClass, copies its type, superclass, interfaces and doc comment, and then adds constructors,
 * methods, properties and constants through the private create helpers. Each method and
 * constructor body is an InvocableFunction whose reflection Method is the proxy's
 * routeInvokeMethod or routeInvokeConstructor, found by name on the proxy's runtime class. Objects
 * can only be created for classes the runtime has already resolved, and setObjectCallbacks swaps
 * an object's handlers for a new callbacks proxy. The remaining helpers create proxies for native
 * Java values and look up properties, fields and methods by name with linear scans.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.ObjectHandlers;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.PHPPropertyMap;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.engine.xapi.impl.InvocableFunction;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIObjectImpl;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.reflection.ArgumentInformation;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.ProxyObjectFactory;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIClassCallbacks;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacks;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.Extension;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIValue;

import java.lang.reflect.Method;

/**
 * Offers static helpers only; the private constructor below keeps the class from being
 * instantiated.
 */
public class XAPIReflectionUtils {

	/**
	 * Each of these names must belong to a public method taking (XAPIObject, RuntimeContext) on
	 * the extension's runtime class, or the lookups below fail.
	 */
	private static final String ROUTE_INVOKE_CONSTRUCTOR = "routeInvokeConstructor";
	private static final String ROUTE_INVOKE_METHOD = "routeInvokeMethod";

	@SuppressWarnings("unused")
	private XAPIReflectionUtils() {
	}

	/**
	 * Finds the router through Class.getMethod, so only a public method, declared or inherited,
	 * can match; NoSuchMethodException is rethrown wrapped in XAPIException. The extension must
	 * already be set on extensionInformation, because getClass is called on it; createClass does
	 * this before it adds any member.
	 */
	private static Method getRouteInvokeMethod(ExtensionInformation extensionInformation) {
		Extension proxyObject = extensionInformation.getExtension();
		Method routerInvokeMethod = null;
		try {
			final Class<?> proxyClass = proxyObject.getClass();
			routerInvokeMethod = proxyClass.getMethod(ROUTE_INVOKE_METHOD, XAPIObject.class, RuntimeContext.class);
		} catch (NoSuchMethodException exception) {
			throw new XAPIException(exception);
		}
		return routerInvokeMethod;
	}

	/**
	 * Turns each XAPIMethod into a PHPMethod and adds it to runtimeClass. Every body is a separate
	 * InvocableFunction with its own FunctionInformation, but all of them share the single
	 * routeInvokeMethod and the same extensionInformation, so they differ only in name, arguments
	 * and flags.
	 */
	private static void createMethods(RuntimeInterpreter runtimeInterpreter, XAPIMethod[] classMethods,
			ExtensionInformation extensionInformation, PHPClass runtimeClass) {

		ThreadCheck threadCheck = runtimeInterpreter.getThreadCheck();
		// Looked up once per class rather than once per method, so a missing router fails before
		// any method is added, even when classMethods is empty.
		Method routerInvokeMethod = getRouteInvokeMethod(extensionInformation);

		for (XAPIMethod currentMethod : classMethods) {

			PHPMethod runtimeMethod;

			runtimeMethod = new PHPMethod();

			XAPIVisibility visibility = currentMethod.getVisibility();
			runtimeMethod.setVisibility(TypeConvertor.marshalVisibility(visibility));

			FunctionInformation functionInformation = new FunctionInformationImpl(threadCheck);
			functionInformation.setExtension(extensionInformation);

			String methodName = currentMethod.getName();
			runtimeMethod.setName(methodName);
			functionInformation.setFunctionName(methodName);

			functionInformation.setReflectionMethod(routerInvokeMethod);

			// The array returned by getArguments must really be an ArgumentInformation[] at
			// runtime; any other array type raises ClassCastException here.
			functionInformation.setArguments((ArgumentInformation[]) currentMethod.getArguments());

			boolean staticMember = currentMethod.getStatic();
			runtimeMethod.setStatic(staticMember);

			boolean finalMember = currentMethod.getFinal();
			runtimeMethod.setFinal(finalMember);

			// The flag is inverted: a method that allows static calls gets forbidStaticCalls
			// false, and one that does not gets true.
			boolean allowsStaticCalls = currentMethod.getAllowsStaticCalls();
			runtimeMethod.setForbidStaticCalls(!allowsStaticCalls);

			// Only the Abstract member type marks the method abstract; every other member type
			// leaves it concrete.
			boolean abstractMember = (currentMethod.getMemberType() == XAPIMemberType.Abstract);
			runtimeMethod.setAbstract(abstractMember);

			InvocableFunction invocableFunction = new InvocableFunction(runtimeInterpreter, functionInformation);

			// Set the doc comment if one:
			String docComment = currentMethod.getDocComment();
			if (docComment != null) {
				PHPValue commentValue = PHPValue.createString(docComment);
				invocableFunction.setDocComment(commentValue);
				assert invocableFunction.getDocComment() != null;
			}

			runtimeMethod.setMethodBody(invocableFunction);

			// Both the body and the PHPMethod record the declaring class before the method is
			// added, so the class knows the method's owner when addMethod runs.
			invocableFunction.setDeclaringClassName(runtimeClass.getName());
			runtimeMethod.setDeclaringPHPClass(runtimeClass);

			// Add method to class:
			runtimeClass.addMethod(runtimeInterpreter, runtimeMethod);
		}
	}

	/**
	 * Copies visibility, name, static flag, default value and doc comment of each field onto a new
	 * PHPProperty and adds it to the class in array order.
	 */
	private static void createProperties(RuntimeInterpreter runtimeInterpreter, XAPIField[] classFields,
			ExtensionInformation extensionInformation, PHPClass runtimeClass) {

		for (XAPIField currentField : classFields) {

			PHPProperty runtimeProperty;

			runtimeProperty = new PHPProperty();

			XAPIVisibility visibility = currentField.getVisibility();
			runtimeProperty.setVisibility(TypeConvertor.marshalVisibility(visibility));

			String propertyName = currentField.getName();
			runtimeProperty.setName(propertyName);

			boolean staticMember = currentField.getStatic();
			runtimeProperty.setStatic(staticMember);

			XAPIValue defaultValue = currentField.getDefaultValue();
			// The default value must be an XAPIValueImpl, because its underlying PHPValue is read
			// directly; another XAPIValue implementation raises ClassCastException, and a null
			// default raises NullPointerException on getValue.
			XAPIValueImpl valueInstance = (XAPIValueImpl) defaultValue;
			runtimeProperty.setDefaultValue(valueInstance.getValue());

			// Set the doc comment if one:
			String docComment = currentField.getDocComment();
			if (docComment != null) {
				PHPValue commentValue = PHPValue.createString(docComment);
				runtimeProperty.setDocComment(commentValue);
				assert runtimeProperty.getDocComment() != null;
			}

			// Add property to class:
			runtimeClass.addProperty(runtimeInterpreter, runtimeProperty);
		}
	}

	/**
	 * Follows the same steps as createProperties, since constants are also PHPProperty instances,
	 * but registers each one with addConstant so it lands in the class's constant table rather
	 * than among its properties.
	 */
	private static void createConstants(RuntimeInterpreter runtimeInterpreter, XAPIField[] constants,
			ExtensionInformation extensionInformation, PHPClass runtimeClass) {

		for (XAPIField currentField : constants) {

			PHPProperty runtimeConstant;

			runtimeConstant = new PHPProperty();

			XAPIVisibility visibility = currentField.getVisibility();
			runtimeConstant.setVisibility(TypeConvertor.marshalVisibility(visibility));

			String propertyName = currentField.getName();
			runtimeConstant.setName(propertyName);

			boolean staticMember = currentField.getStatic();
			runtimeConstant.setStatic(staticMember);

			XAPIValue defaultValue = currentField.getDefaultValue();
			// As with properties, the default must be an XAPIValueImpl carrying a non-null value
			// holder.
			XAPIValueImpl valueInstance = (XAPIValueImpl) defaultValue;
			runtimeConstant.setDefaultValue(valueInstance.getValue());

			// Set the doc comment if one:
			String docComment = currentField.getDocComment();
			if (docComment != null) {
				PHPValue commentValue = PHPValue.createString(docComment);
				runtimeConstant.setDocComment(commentValue);
				assert runtimeConstant.getDocComment() != null;
			}

			// Add constant to class:
			runtimeClass.addConstant(runtimeInterpreter, runtimeConstant);
		}
	}

	/**
	 * Works like getRouteInvokeMethod but resolves the constructor router; the same rules apply
	 * for public visibility, the parameter types and the extension already being set.
	 */
	private static Method getRouteInvokeConstructor(ExtensionInformation extensionInformation) {
		Extension proxyObject = extensionInformation.getExtension();
		Method routeInvokeConstructor = null;
		try {
			final Class<?> proxyClass = proxyObject.getClass();
			routeInvokeConstructor = proxyClass.getMethod(ROUTE_INVOKE_CONSTRUCTOR, XAPIObject.class,
					RuntimeContext.class);
		} catch (NoSuchMethodException exception) {
			throw new XAPIException(exception);
		}
		return routeInvokeConstructor;
	}

	/**
	 * Validates and adds the class constructor. The router is looked up before the count check, so
	 * an extension without routeInvokeConstructor fails even when there are no constructors. An
	 * empty array adds nothing; any array with two or more entries throws TooManyConstructors
	 * before any constructor is built.
	 */
	private static void createConstructors(RuntimeInterpreter runtimeInterpreter, XAPIMethod[] classConstructors,
			ExtensionInformation extensionInformation, PHPClass runtimeClass) {

		ThreadCheck threadCheck = runtimeInterpreter.getThreadCheck();
		Method routeInvokeConstructor = getRouteInvokeConstructor(extensionInformation);

		// Only one constructor allowed per class:
		if (classConstructors.length > 1) {
			throw new XAPIException(XAPIExceptionCode.TooManyConstructors);
		}

		for (XAPIMethod currentMethod : classConstructors) {

			PHPMethod runtimeConstructor;

			runtimeConstructor = new PHPMethod();

			XAPIVisibility visibility = currentMethod.getVisibility();
			runtimeConstructor.setVisibility(TypeConvertor.marshalVisibility(visibility));

			FunctionInformation functionInformation = new FunctionInformationImpl(threadCheck);
			functionInformation.setExtension(extensionInformation);

			String constructorName = currentMethod.getName();
			// The name must equal the class name exactly and case-sensitively; for a class "Foo",
			// a constructor named "foo" throws ConstructorMustMatchClassName.
			if (!(constructorName.equals(runtimeClass.getName()))) {
				throw new XAPIException(XAPIExceptionCode.ConstructorMustMatchClassName);
			}
			runtimeConstructor.setName(constructorName);
			functionInformation.setFunctionName(constructorName);

			functionInformation.setReflectionMethod(routeInvokeConstructor);

			functionInformation.setArguments((ArgumentInformation[]) currentMethod.getArguments());

			boolean staticMember = currentMethod.getStatic();
			// Static constructors are rejected, and so are constructors that allow static calls;
			// both cases use the StaticConstructorsNotSupported code.
			if (staticMember) {
				throw new XAPIException(XAPIExceptionCode.StaticConstructorsNotSupported);
			}

			boolean finalMember = currentMethod.getFinal();
			runtimeConstructor.setFinal(finalMember);

			boolean allowsStaticCalls = currentMethod.getAllowsStaticCalls();
			if (allowsStaticCalls) {
				throw new XAPIException(XAPIExceptionCode.StaticConstructorsNotSupported);
			}

			// An abstract constructor throws ConstructorsMustNotBeAbstract; these checks run
			// before the body is built, so a rejected constructor is never added to the class.
			boolean abstractMember = (currentMethod.getMemberType() == XAPIMemberType.Abstract);
			if (abstractMember) {
				throw new XAPIException(XAPIExceptionCode.ConstructorsMustNotBeAbstract);
			}

			InvocableFunction invocableFunction = new InvocableFunction(runtimeInterpreter, functionInformation);

			// Set the doc comment if one:
			String docComment = currentMethod.getDocComment();
			if (docComment != null) {
				PHPValue commentValue = PHPValue.createString(docComment);
				invocableFunction.setDocComment(commentValue);
				assert invocableFunction.getDocComment() != null;
			}

			runtimeConstructor.setMethodBody(invocableFunction);

			invocableFunction.setDeclaringClassName(runtimeClass.getName());
			runtimeConstructor.setDeclaringPHPClass(runtimeClass);

			// Add method to class:
			runtimeClass.addMethod(runtimeInterpreter, runtimeConstructor);
		}
	}

	/**
	 * Builds an unresolved PHPClass from registerClass and returns it wrapped in an XAPIClassImpl.
	 * One ExtensionInformation is shared by the object callbacks proxy and by every method and
	 * constructor body. Constructors are added before methods and then properties and constants; a
	 * constructor validation failure throws before any regular method is added. createObject
	 * asserts the class is resolved, so resolution has to happen between this call and any
	 * instantiation.
	 */
	public static XAPIClass createClass(RuntimeServices runtimeServices, RuntimeInterpreter runtimeInterpreter,
			XAPIClass registerClass, XAPIClassCallbacks classCallbacks, XAPIObjectCallbacks objectCallbacks,
			XAPIObjectCallbackType[] callbackTypes) {

		ThreadCheck threadCheck = runtimeInterpreter.getThreadCheck();

		ExtensionInformation extensionInformation = new ExtensionInformationImpl(threadCheck);

		// The same proxy serves as the object handlers passed to the class proxy and as the
		// extension whose router methods every member body calls.
		XAPIObjectCallbacksProxy proxyObject = new XAPIObjectCallbacksProxy(runtimeInterpreter, objectCallbacks,
				callbackTypes, extensionInformation);

		XAPIClassCallbacksProxy classProxy = new XAPIClassCallbacksProxy(runtimeInterpreter, classCallbacks, proxyObject);

		String className = registerClass.getName();
		PHPClass runtimeClass = PHPClass.createClass(className);
		runtimeClass.setEventHandler(classProxy);

		XAPIMemberType memberType = registerClass.getMemberType();
		runtimeClass.setType(TypeConvertor.marshalMemberType(memberType));

		XAPIClass[] interfaces = registerClass.getImplementedInterfaces();

		// Initialize the proxy class object:
		proxyObject.initExtension(runtimeServices);

		// Interfaces never get a superclass, even when the descriptor reports one.
		if (memberType != XAPIMemberType.Interface) {
			XAPIClass superClass = registerClass.getSuperClass();
			if (superClass != null) {
				runtimeClass.setSuperClassName(superClass.getName());
			}
		}

		extensionInformation.setExtension(proxyObject);

		for (XAPIClass interfaceClass : interfaces) {
			String interfaceName = interfaceClass.getName();
			runtimeClass.addInterface(interfaceName);
		}

		// Set the doc comment if one:
		String docComment = registerClass.getDocComment();
		if (docComment != null) {
			PHPValue commentValue = PHPValue.createString(docComment);
			runtimeClass.setDocComment(commentValue);
			assert runtimeClass.getDocComment() != null;
		}

		XAPIMethod[] constructors = registerClass.getConstructors();
		createConstructors(runtimeInterpreter, constructors, extensionInformation, runtimeClass);

		XAPIMethod[] methods = registerClass.getMethods();
		createMethods(runtimeInterpreter, methods, extensionInformation, runtimeClass);

		XAPIField[] fields = registerClass.getFields();
		createProperties(runtimeInterpreter, fields, extensionInformation, runtimeClass);

		XAPIField[] constants = registerClass.getConstants();
		createConstants(runtimeInterpreter, constants, extensionInformation, runtimeClass);

		// The class is not resolved yet at this point:
		assert !runtimeClass.isResolved();

		return new XAPIClassImpl(runtimeInterpreter, runtimeClass);
	}

	/**
	 * Finds the PHPClass by name in the interpreter's class table and wraps a new instance of it.
	 * The class must already be resolved; if the name is not registered, the lookup result is used
	 * without a check.
	 */
	public static XAPIObject createObject(XAPIClass runtimeClass, RuntimeServices runtimeServices,
			RuntimeInterpreter runtimeInterpreter) {

		PHPClass objectClass = runtimeInterpreter.getClasses().getPHPClass(runtimeClass.getName());

		assert objectClass.isResolved();

		// Create an instance of the class:
		PHPValue objectValue = PHPValue.createObject(objectClass);

		return new XAPIObjectImpl(runtimeInterpreter, objectValue);
	}

	/**
	 * Creates the object first, then attaches the callbacks, so until setObjectCallbacks returns
	 * the instance still carries the handlers it was created with.
	 */
	public static XAPIObject createObject(XAPIClass runtimeClass, RuntimeServices runtimeServices,
			RuntimeInterpreter runtimeInterpreter, XAPIObjectCallbacks objectCallbacks,
			XAPIObjectCallbackType[] callbackTypes) {

		XAPIObject returnValue = createObject(runtimeClass, runtimeServices, runtimeInterpreter);
		setObjectCallbacks(returnValue, runtimeServices, runtimeInterpreter, objectCallbacks, callbackTypes);
		return returnValue;
	}

	/**
	 * Asks the ObjectClassService for a factory keyed by the value's exact runtime class; a
	 * missing factory, or a factory that returns null, falls back to createDefaultProxyObject.
	 */
	public static XAPIObject createProxyObject(RuntimeServices runtimeServices, RuntimeInterpreter runtimeInterpreter,
			Object nativeValue) {
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();

		Class<?> nativeClass = nativeValue.getClass();
		ProxyObjectFactory proxyObjectFactory = objectClassService.getProxyObjectFactory(nativeClass);
		if (proxyObjectFactory != null) {
			XAPIObject objectInstance = proxyObjectFactory.createProxyObject(nativeValue);
			if (objectInstance != null) {
				return objectInstance;
			}
		}

		return createDefaultProxyObject(runtimeServices, runtimeInterpreter, nativeValue);
	}

	/**
	 * Wraps any Java value in an instance of the registered "Java" or "JavaClass" class. Only
	 * undefined method calls and field reads and writes are routed to the proxy callbacks, and the
	 * native value is stored on the object after the callbacks are attached.
	 */
	public static XAPIObject createDefaultProxyObject(RuntimeServices runtimeServices,
			RuntimeInterpreter runtimeInterpreter, Object nativeValue) {

		JavaProxyObject proxyObject = new JavaProxyObject(runtimeServices);

		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		String proxyClassName = "Java";
		// The choice depends on the value itself: passing String.class selects "JavaClass" with a
		// JavaClassProxyObject, and passing the string "abc" keeps "Java" with the JavaProxyObject
		// created above.
		if (nativeValue instanceof Class) {
			proxyClassName = "JavaClass";
			proxyObject = new JavaClassProxyObject(runtimeServices);
		}

		XAPIClass proxyClass = objectClassService.getXAPIClass(proxyClassName);

		XAPIObject objectInstance = XAPIReflectionUtils.createObject(proxyClass, runtimeServices, runtimeInterpreter,
				proxyObject, new XAPIObjectCallbackType[]{XAPIObjectCallbackType.UndefinedMethodInvoked,
						XAPIObjectCallbackType.GetField,
						XAPIObjectCallbackType.SetField});

		if (objectInstance != null) {
			objectInstance.setNativeObject(nativeValue);
		}

		return objectInstance;
	}

	/**
	 * Returns the user callbacks held by the object's handlers when those handlers are an
	 * XAPIObjectCallbacksProxy, as installed by setObjectCallbacks or createClass; any other
	 * handlers give null. The argument must be an XAPIObjectImpl.
	 */
	public static XAPIObjectCallbacks getObjectCallbacks(XAPIObject runtimeObject) {
		PHPValue objectValue = ((XAPIObjectImpl) runtimeObject).getValue();
		ObjectHandlers objectHandlers = objectValue.getObject().getObjectHandlers();
		if (objectHandlers instanceof XAPIObjectCallbacksProxy) {
			XAPIObjectCallbacksProxy callbacksProxy = (XAPIObjectCallbacksProxy) objectHandlers;
			if (callbacksProxy != null) {
				return callbacksProxy.getObjectCallbacks();
			}
		}

		return null;
	}

	/**
	 * Gives the object a fresh ExtensionInformation and callbacks proxy on each call, replacing
	 * whatever handlers it had. The order matters: the extension is linked before initExtension
	 * runs, and the proxy is installed as handlers only after it is initialised.
	 */
	public static void setObjectCallbacks(XAPIObject runtimeObject, RuntimeServices runtimeServices,
			RuntimeInterpreter runtimeInterpreter, XAPIObjectCallbacks objectCallbacks,
			XAPIObjectCallbackType[] callbackTypes) {

		ThreadCheck threadCheck = runtimeInterpreter.getThreadCheck();
		ExtensionInformation extensionInformation = new ExtensionInformationImpl(threadCheck);

		PHPValue objectValue = ((XAPIObjectImpl) runtimeObject).getValue();

		XAPIObjectCallbacksProxy proxyObject = new XAPIObjectCallbacksProxy(runtimeInterpreter, objectCallbacks,
				callbackTypes, extensionInformation);

		PHPObject objectInstance = objectValue.getObject();

		// Connect the extension to the object:
		extensionInformation.setExtension(proxyObject);

		// Initialize the proxy object:
		proxyObject.initExtension(runtimeServices);

		// Attach the extension proxy as the object's handlers:
		objectInstance.setObjectHandlers(proxyObject);

	}

	/**
	 * Finds the object's own property matching runtimeProperty by comparing PHPPropertyMap keys
	 * rather than plain names, so matching follows however the map builds its keys. Returns the
	 * first match and throws ReflectionInvalidField when none exists.
	 */
	public static PHPProperty findInstanceProperty(XAPIObject object, PHPProperty runtimeProperty) {
		final PHPValue objectValue = TypeConvertor.marshalToRuntimeType(object);
		final PHPObject objectContents = objectValue.getObject();
		final String runtimeName = PHPPropertyMap.getKey(runtimeProperty);

		for (PHPProperty property : objectContents.getProperties()) {
			if (PHPPropertyMap.getKey(property).equals(runtimeName)) {
				return property;
			}
		}

		throw new XAPIException(XAPIExceptionCode.ReflectionInvalidField);
	}

	/**
	 * Runs the same key scan as findInstanceProperty but reports a miss as false instead of
	 * throwing.
	 */
	public static boolean isInstanceProperty(XAPIObject object, PHPProperty runtimeProperty) {
		final PHPValue objectValue = TypeConvertor.marshalToRuntimeType(object);
		final PHPObject objectContents = objectValue.getObject();
		final String runtimeName = PHPPropertyMap.getKey(runtimeProperty);

		for (PHPProperty property : objectContents.getProperties()) {
			if (PHPPropertyMap.getKey(property).equals(runtimeName)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the first field whose name matches exactly and case-sensitively, or null when none
	 * does, for example when the class has no fields.
	 */
	public static XAPIField findField(XAPIClass runtimeClass, String fieldName) {
		XAPIField matchedField = null;
		for (XAPIField field : runtimeClass.getFields()) {
			if (field.getName().equals(fieldName)) {
				matchedField = field;
				break;
			}
		}
		return matchedField;
	}

	/**
	 * Returns the first method from getMethods whose name matches exactly and case-sensitively, or
	 * null if none does; callers must handle the null.
	 */
	public static XAPIMethod findMethod(XAPIClass runtimeClass, String methodName) {
		XAPIMethod matchedMethod = null;
		for (XAPIMethod method : runtimeClass.getMethods()) {
			if (method.getName().equals(methodName)) {
				matchedMethod = method;
				break;
			}
		}
		return matchedMethod;
	}
}
