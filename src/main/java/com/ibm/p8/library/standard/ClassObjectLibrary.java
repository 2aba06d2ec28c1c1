/*
 * Every function reads its arguments from the RuntimeContext, looks classes up through the
 * runtime's ObjectClassService, and hands its result back with setReturnValue. A wrong argument
 * count goes to wrongParameterCount and sets no result. Three helpers are shared:
 * classOrInterfaceExists serves the two existence checks, getClassArgument turns an object or a
 * class name into an XAPIClass, and getActiveClassName gives the class of the calling scope.
 * Visibility is decided by each member's isVisible.
 */
package com.ibm.p8.library.standard;

import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 * The class and object functions: class_exists, interface_exists, get_class, get_parent_class,
 * get_class_methods, get_class_vars, is_a, property_exists and get_declared_classes. Class names are
 * matched without regard to case, and members are reported only when visible from the calling
 * scope.
 */
@XAPIExtension("classobj")
public final class ClassObjectLibrary extends ExtensionBaseImpl {

	/**
	 * Returns true when a class (not an interface) of the given name is defined, calling
	 * __autoload for it unless the optional second argument is false.
	 */
	@XAPIFunction("class_exists")
	public void class_exists(RuntimeContext runtimeContext) {
		// The helper returns null when the arguments fail to parse, and that null becomes the
		// return value.
		runtimeContext.setReturnValue(classOrInterfaceExists(runtimeContext, false));
	}

	/**
	 * Returns true when an interface of the given name is defined, calling __autoload for it
	 * unless the optional second argument is false.
	 */
	@XAPIFunction("interface_exists")
	public void interface_exists(RuntimeContext runtimeContext) {
		runtimeContext.setReturnValue(classOrInterfaceExists(runtimeContext, true));
	}

	/**
	 * Returns the class name of the object argument, false for any other argument. Without an
	 * argument, returns the class of the calling scope; outside a class that is a warning and false.
	 */
	@XAPIFunction("get_class")
	public void get_class(RuntimeContext runtimeContext) {
		int argumentCount = runtimeContext.countArguments();
		if (argumentCount == 0) {
			String activeClassName = getActiveClassName();
			if (activeClassName == null) {
				getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "ClassObject.GetClassOutsideClass");
				runtimeContext.setReturnValue(false);
			} else {
				runtimeContext.setReturnValue(activeClassName);
			}
			return;
		}
		if (argumentCount != 1) {
			wrongParameterCount();
			return;
		}
		// A non-object argument gives false without a warning.
		if (runtimeContext.getArgumentType(0) != XAPIValueType.Object) {
			runtimeContext.setReturnValue(false);
			return;
		}
		runtimeContext.setReturnValue(runtimeContext.getObjectArgument(0).getXAPIClass().getName());
	}

	/**
	 * Returns the name of the parent class of an object or of a named class, or of the calling
	 * scope when there is no argument; false when there is no parent.
	 */
	@XAPIFunction("get_parent_class")
	public void get_parent_class(RuntimeContext runtimeContext) {
		int argumentCount = runtimeContext.countArguments();
		XAPIClass xapiClass;
		if (argumentCount == 0) {
			String activeClassName = getActiveClassName();
			// Outside a class xapiClass stays null, which leads to false below without a warning.
			xapiClass = (activeClassName == null) ? null : getRuntimeServices().getObjectClassService().getXAPIClass(activeClassName);
		} else if (argumentCount == 1) {
			xapiClass = getClassArgument(runtimeContext, 0);
		} else {
			wrongParameterCount();
			return;
		}
		// A null class (an undefined name, a non-class argument, or no calling class) and a class
		// without a parent both return false.
		XAPIClass superClass = (xapiClass == null) ? null : xapiClass.getSuperClass();
		if (superClass == null) {
			runtimeContext.setReturnValue(false);
		} else {
			runtimeContext.setReturnValue(superClass.getName());
		}
	}

	/**
	 * Returns the names of the methods of an object's class or of a named class that are visible
	 * from the calling scope; null when the class is not defined.
	 */
	@XAPIFunction("get_class_methods")
	public void get_class_methods(RuntimeContext runtimeContext) {
		if (runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			return;
		}
		XAPIClass xapiClass = getClassArgument(runtimeContext, 0);
		if (xapiClass == null) {
			runtimeContext.setReturnValue(null);
			return;
		}
		XAPIArray methodNames = runtimeContext.createArray();
		// Only methods whose isVisible is true are listed, in the order getAllMethods returns
		// them.
		for (XAPIMethod method : xapiClass.getAllMethods()) {
			if (method.isVisible()) {
				methodNames.putAtTail(method.getName());
			}
		}
		runtimeContext.setReturnValue(methodNames);
	}

	/**
	 * Returns the default values of the properties of a named class that are visible from the
	 * calling scope, keyed by property name; false when the class is not defined.
	 */
	@XAPIFunction("get_class_vars")
	public void get_class_vars(RuntimeContext runtimeContext) {
		if (runtimeContext.countArguments() != 1) {
			wrongParameterCount();
			return;
		}
		String className = runtimeContext.getStringArgument(0).getString();
		XAPIClass xapiClass = getRuntimeServices().getObjectClassService().getXAPIClass(className);
		if (xapiClass == null) {
			runtimeContext.setReturnValue(false);
			return;
		}
		XAPIArray properties = runtimeContext.createArray();
		for (XAPIField field : xapiClass.getFields()) {
			if (field.isVisible()) {
				// Keyed by property name, so the array maps each visible property to its default
				// value.
				properties.put(field.getName(), field.getDefaultValue());
			}
		}
		runtimeContext.setReturnValue(properties);
	}

	/**
	 * Returns true when the first argument is an object of the named class, of a subclass of it,
	 * or of a class implementing the named interface. The class is not autoloaded.
	 */
	@XAPIFunction("is_a")
	public void is_a(RuntimeContext runtimeContext) {
		if (runtimeContext.countArguments() != 2) {
			wrongParameterCount();
			return;
		}
		if (runtimeContext.getArgumentType(0) != XAPIValueType.Object) {
			runtimeContext.setReturnValue(false);
			return;
		}
		XAPIClass objectClass = runtimeContext.getObjectArgument(0).getXAPIClass();
		String className = runtimeContext.getStringArgument(1).getString();
		boolean isA = false;
		// Walks up the superclass chain and stops at the first case-insensitive match. Example:
		// for an object of B extends A, the name "a" fails at B and matches at A.
		for (XAPIClass xapiClass = objectClass; xapiClass != null && !isA; xapiClass = xapiClass.getSuperClass()) {
			isA = xapiClass.getName().equalsIgnoreCase(className);
		}
		// Interfaces are checked even after a class match; |= keeps a true result.
		for (XAPIClass implemented : objectClass.getImplementedInterfaces()) {
			isA |= implemented.getName().equalsIgnoreCase(className);
		}
		runtimeContext.setReturnValue(isA);
	}

	/**
	 * Returns true when the object or named class has a property of the given name that is visible
	 * from the calling scope, or the object has such a property of its own.
	 */
	@XAPIFunction("property_exists")
	public void property_exists(RuntimeContext runtimeContext) {
		// "zs" takes a value of any type followed by a string, so the type of the first argument
		// is checked separately below.
		Object[] arguments = getRuntimeServices().getInvocationService().parseArguments(runtimeContext,
				runtimeContext.countArguments(), "zs", false);
		if (arguments == null) {
			return;
		}
		String propertyName = ((XAPIString) arguments[1]).getString();
		XAPIValueType type = runtimeContext.getArgumentType(0);
		// An array, number or other non-object, non-string value gives a warning and null.
		if (type != XAPIValueType.Object && type != XAPIValueType.String) {
			getRuntimeServices().raiseError(XAPIErrorType.Warning, null, "ClassObject.FirstArgObjectOrClass");
			runtimeContext.setReturnValue(null);
			return;
		}
		XAPIClass xapiClass = getClassArgument(runtimeContext, 0);
		if (propertyName.length() == 0 || xapiClass == null) {
			runtimeContext.setReturnValue(false);
			return;
		}
		// A declared property decides the result by its visibility alone: one that is not visible
		// gives false without a look at the object's own properties.
		for (XAPIField field : xapiClass.getFields()) {
			if (field.getName().equals(propertyName)) {
				runtimeContext.setReturnValue(field.isVisible());
				return;
			}
		}
		boolean exists = false;
		// Only a real object can have properties of its own; for a class name that has no such
		// declared property the result is false.
		if (type == XAPIValueType.Object) {
			exists = runtimeContext.getObjectArgument(0).getProperties().containsKey(propertyName);
		}
		runtimeContext.setReturnValue(exists);
	}

	/**
	 * Returns the names of all defined classes; interfaces are left out.
	 */
	@XAPIFunction("get_declared_classes")
	public void get_declared_classes(RuntimeContext runtimeContext) {
		if (runtimeContext.countArguments() != 0) {
			wrongParameterCount();
			return;
		}
		XAPIArray classNames = runtimeContext.createArray();
		for (XAPIClass xapiClass : getRuntimeServices().getObjectClassService().getXAPIClasses()) {
			// Interfaces are skipped; every other member type is listed.
			if (xapiClass.getMemberType() != XAPIMemberType.Interface) {
				classNames.putAtTail(xapiClass.getName());
			}
		}
		runtimeContext.setReturnValue(classNames);
	}

	/*
	 * class_exists and interface_exists: arguments "s|b" (name, autoload). Null when the arguments
	 * do not parse.
	 */
	private Boolean classOrInterfaceExists(RuntimeContext runtimeContext, boolean wantInterface) {
		Object[] arguments = getRuntimeServices().getInvocationService().parseArguments(runtimeContext,
				runtimeContext.countArguments(), "s|b", false);
		if (arguments == null) {
			return null;
		}
		String name = ((XAPIString) arguments[0]).getString();
		// With no second argument, autoloading is on.
		boolean autoload = (arguments.length < 2) || ((Boolean) arguments[1]).booleanValue();
		ObjectClassService objectClassService = getRuntimeServices().getObjectClassService();
		if (!objectClassService.isClassDefined(name, autoload)) {
			return false;
		}
		// getXAPIClass is reached only for a name that isClassDefined accepted.
		boolean isInterface = objectClassService.getXAPIClass(name).getMemberType() == XAPIMemberType.Interface;
		// Example: interface_exists on a class gives isInterface false and wantInterface true, so
		// the result is false.
		return isInterface == wantInterface;
	}

	/*
	 * The class of an object argument, or the class named by a string argument (autoloaded if
	 * need be); null for other arguments and for names of undefined classes.
	 */
	private XAPIClass getClassArgument(RuntimeContext runtimeContext, int index) {
		switch (runtimeContext.getArgumentType(index)) {
		case Object:
			// An object always resolves to its own class.
			XAPIObject object = runtimeContext.getObjectArgument(index);
			return object.getXAPIClass();
		case String:
			String className = runtimeContext.getStringArgument(index).getString();
			return getRuntimeServices().getObjectClassService().getXAPIClass(className);
		default:
			return null;
		}
	}

	/*
	 * The name of the class of the calling scope, or null outside a class.
	 */
	private String getActiveClassName() {
		// The first element of getActiveClass holds the class name; an empty name is turned into
		// null so callers test for only one value.
		String activeClassName = getRuntimeServices().getObjectClassService().getActiveClass()[0];
		return (activeClassName.length() == 0) ? null : activeClassName;
	}
}
