package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.PHPValue.Types;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.object.PHPClass.PHPClassDefinitionSpace;
import com.ibm.p8.engine.core.object.PHPClass.PHPClassType;
import com.ibm.p8.engine.library.BaseInternalLibrary;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIFinal;
import com.ibm.phpj.xapi.annotations.XAPIForbidStaticCalls;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIProperty;
import com.ibm.phpj.xapi.annotations.XAPIStatic;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

@XAPIClass(name = ReflectionClass.PHP_CLASS_NAME)
public class ReflectionClass extends InternalPHPClassDescriptor {

	static final String PHP_CLASS_NAME = "ReflectionClass";
	static final String NAME_PROPERTY = "name";
	
	/**
	 * Default is the empty string until __construct assigns the reflected class's name.
	 * NAME_PROPERTY must match the name used in assignPropertyValue and getPropertyValue.
	 */
	@XAPIProperty
	public static PHPProperty nameProperty = 
			new PHPProperty(Visibility.PUBLIC, false, NAME_PROPERTY, PHPValue.createString(""));
	
	/**
	 * Single shared descriptor; the private constructor keeps this the only instance.
	 */
	private static InternalPHPClassDescriptor instance = new ReflectionClass();

	private ReflectionClass() {
	}
	
	public static InternalPHPClassDescriptor getInstance() {
		return instance;
	}
	
	/**
	 * Creates a new ReflectionClass instance for the PHP class specified by name
	 *  
	 * @param runtime the runtime context
	 * @param className the name of the reflected PHP class
	 * @return a new ReflectionClass instance
	 */
	public static PHPValue createReflectionClassInstance(RuntimeContextStack runtime, String className) {

		// The object is built through the PHP-level __construct, the same path as "new
		// ReflectionClass(name)" in script code. An unknown name therefore raises
		// ReflectionException there, and the object is still returned.
		RuntimeInterpreter interpreter = runtime.getInterpreter();

		Classes classes = interpreter.getClasses();

		// The class is looked up in this interpreter's class table on each call rather than held
		// statically.
		PHPClass reflectionClassClass = classes.getPHPClass(PHP_CLASS_NAME);

		PHPValue reflectionClass = PHPValue.createObject(reflectionClassClass);

		// Call the __construct method
		reflectionClassClass.invokeConstructor(interpreter, reflectionClass, new PHPValue[] {
			PHPValue.createString(className)
		});

		return reflectionClass;
	}

	/**
	 * Retrieves the PHPClass object that the ReflectionClass represents
	 * @param runtime the runtime context
	 * @return the class reflected on by the ReflectionClass
	 */
	private static PHPClass getReflectedClass(RuntimeContextStack runtime) {
		
		PHPValue thisObject = runtime.getThisObject();
		
		// Precondition: __construct has completed and stored ReflectionClassData as this object's
		// custom data. Every instance method relies on this, and the cast assumes no other kind of
		// custom data was attached.
		ReflectionClassData reflectionData = (ReflectionClassData) ObjectFacade.getCustomData(thisObject);
		return reflectionData.getReflectedClass();
	}
	
	/**
	 * public final ReflectionClass::__clone ( void )
	 * This is a non-operational function. After it completes, this will still
	 * be the same as the original object. You will not obtain a class instance.
	 */
	@XAPIMethod(name = "__clone", visibility = XAPIVisibility.Public)
	@XAPIFinal
	public static void clone(RuntimeContextStack runtime, int argsPassed) {		
		// do nothing
	}
	
	/**
	 * public class ReflectionClass::__construct ( string $name )
	 * public class ReflectionClass::__construct ( mixed $argument )
	 * The parameter can be either the name of the class to reflect or an object of the wanted class. 
	 * If a non-existent class is given a ReflectionException will be thrown.
	 */
	@XAPIMethod(name = "__construct", visibility = XAPIVisibility.Public)
	public static void constructor(RuntimeContextStack runtime, int argsPassed) {
		
		// "z" accepts exactly one value of any type. When parsing fails, null is returned to the
		// caller and no reflection data is stored.
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "z", false);
		if (args == null) {
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		assert args.length == 1;
		
		PHPValue argument = args[0];
		
		// Get the name of the class to reflect
		String reflectedClassName;
		// An object argument reflects the object's runtime class. Any other type is read as a
		// class name through its string form.
		switch(argument.getType()) {
		case PHPTYPE_OBJECT: {
			reflectedClassName = ObjectFacade.getPHPClass(argument).getName();
			break;
		}
		default: {
			// defaulting to string
			reflectedClassName = argument.getJavaString();
		}
		}
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		Classes classes = interpreter.getClasses();
		
		// The existence check comes before any state is stored. When it throws, the object gets no
		// ReflectionClassData and keeps the empty default name.
		if(!classes.isClassDefined(reflectedClassName, true)) {
			ExceptionFacade.throwException(interpreter, "ReflectionException", "Class " + reflectedClassName + " does not exist", 0);
			return;
		}

		PHPClass reflectedClass = classes.getPHPClass(reflectedClassName);

		ReflectionClassData reflectionData = new ReflectionClassData();
		reflectionData.setReflectedClass(reflectedClass);

		PHPValue thisObject = runtime.getThisObject();
		
		// Custom data is stored before the name property is written, so getReflectedClass works
		// even if the assignment below has side effects.
		ObjectFacade.setCustomData(thisObject, reflectionData);
				
		// The name comes from the resolved PHPClass, not from the argument, so it carries the
		// class's own casing rather than the casing the caller typed.
		ObjectFacade.assignPropertyValue(interpreter, thisObject, NAME_PROPERTY, PHPValue.createString(reflectedClass.getName()));
	}
	
	/**
	 * public static ReflectionClass::export ( string $argument , bool $return = false )
	 * 
	 * Prints the developer-readable version of the passed in class to the interpreter's print stream.
	 */
	@XAPIMethod(name = "export", visibility = XAPIVisibility.Public)
	@XAPIStatic
	@XAPIFinal
	public static void export(RuntimeContextStack runtime, int argsPassed) {
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		PrintStream printStream = interpreter.getPrintStream();
		
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "s", false);
		if (args == null) {
			return;
		}
		
		// After the "s" parse succeeds, stack argument 0 holds the class name. The rendering is
		// printed to the interpreter's stream, not returned.
		String reflectedClassName = runtime.getStackArgument(0).getJavaString();
		
		Classes classes = interpreter.getClasses();
		
		if(!classes.isClassDefined(reflectedClassName, true)) {
			ExceptionFacade.throwException(interpreter, "ReflectionException", "Class " + reflectedClassName + " does not exist", 0);
			return;
		}
		
		PHPClass reflectedClass = classes.getPHPClass(reflectedClassName);
		
		// Uses the same rendering as __toString, with an empty base indent, followed by a newline.
		printStream.print(getClassAsString(interpreter, reflectedClass, "") + "\n");
	}
	
	/**
	 * public string ReflectionClass::getName ( )
	 */
	@XAPIMethod(name = "getName", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getName(RuntimeContextStack runtime, int argsPassed) {
			
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}

		PHPValue thisObject = runtime.getThisObject();

		RuntimeInterpreter interpreter = runtime.getInterpreter();

		// getName reads the public "name" property, not the stored PHPClass. A script that
		// overwrites $obj->name changes what this returns.
		assert ObjectFacade.isPropertySet(interpreter, thisObject, NAME_PROPERTY, false);

		PHPValue propertyName = ObjectFacade.getPropertyValue(interpreter, thisObject, NAME_PROPERTY);

		runtime.setStackReturnValue(propertyName);
	}
	
	/**
	 * public bool ReflectionClass::isInternal ( void )
	 */
	@XAPIMethod(name = "isInternal", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isInternal(RuntimeContextStack runtime, int argsPassed) {
				
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}

		PHPClass reflectedClass = getReflectedClass(runtime);
						
		PHPClassDefinitionSpace space = reflectedClass.getDefinitionSpaceForReflection();
		// INTERNAL and USER are compared separately. A definition space that is neither makes both
		// isInternal and isUserDefined return false.
		boolean isInternal = (space == PHPClassDefinitionSpace.INTERNAL);
		
		runtime.setStackReturnValue(PHPValue.createBool(isInternal));
	}
	
	/**
	 * public bool ReflectionClass::isUserDefined ( void )
	 */
	@XAPIMethod(name = "isUserDefined", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isUserDefined(RuntimeContextStack runtime, int argsPassed) {
				
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		PHPClassDefinitionSpace space = reflectedClass.getDefinitionSpaceForReflection();
		boolean isUserDefined = (space == PHPClassDefinitionSpace.USER);
		
		runtime.setStackReturnValue(PHPValue.createBool(isUserDefined));		
	}	
	
	/**
	 * public bool ReflectionClass::isInstantiable ( void )
	 */
	@XAPIMethod(name = "isInstantiable", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isInstantiable(RuntimeContextStack runtime, int argsPassed) {
		
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		PHPClassType classType = reflectedClass.getType();
		boolean isInstantiatable;
		
		// Abstract classes and interfaces are never instantiable. Any other type is instantiable
		// when it has no constructor or a public one.
		switch(classType) {
		case ABSTRACT:
		case INTERFACE: {
			isInstantiatable = false;
			break;
		}
		default: {
			// no constructor or public constructor signifies instantiable class			
			PHPMethod ctor = reflectedClass.getConstructorWithoutChecks();
			isInstantiatable = (ctor == null || ctor.getVisibility() == Visibility.PUBLIC);
		}
		}
		
		runtime.setStackReturnValue(PHPValue.createBool(isInstantiatable));
	}

	/**
	 * public bool ReflectionClass::hasConstant ( string $name )
	 */
	@XAPIMethod(name = "hasConstant", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void hasConstant(RuntimeContextStack runtime, int argsPassed) {

		// checks for missing/extra arguments
		if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, 1, 1)) {
			return;
		}
		
		String constantName = runtime.getStackArgument(0).getJavaString();
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		boolean hasConstant = reflectedClass.hasConstant(constantName);
		
		runtime.setStackReturnValue(PHPValue.createBool(hasConstant));
	}
	
	/**
	 * public bool ReflectionClass::hasMethod ( string $name )
	 */
	@XAPIMethod(name = "hasMethod", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void hasMethod(RuntimeContextStack runtime, int argsPassed) {

		// check for missing/extra arguments
		if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, 1, 1)) {
			return;
		}	
		
		String methodName = runtime.getStackArgument(0).getJavaString();
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		boolean hasMethod = reflectedClass.hasMethod(methodName);
		
		runtime.setStackReturnValue(PHPValue.createBool(hasMethod));
	}
	
	/**
	 * public bool ReflectionClass::hasProperty ( string $name )
	 */
	@XAPIMethod(name = "hasProperty", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void hasProperty(RuntimeContextStack runtime, int argsPassed) {

		// check for missing/extra arguments
		if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, 1, 1)) {
			return;
		}
		
		String propertyName = runtime.getStackArgument(0).getJavaString();

		PHPClass reflectedClass = getReflectedClass(runtime);

		boolean hasProperty = reflectedClass.hasProperty(propertyName);

		runtime.setStackReturnValue(PHPValue.createBool(hasProperty));
	}
	
	/**
	 * public string ReflectionClass::getFileName ( void )
	 */
	@XAPIMethod(name = "getFileName", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getFileName(RuntimeContextStack runtime, int argsPassed) {
		
		// checks for extra arguments
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		String fileName = reflectedClass.getFileName();
		// A null file name becomes false, matching the line-number getters.
		if (fileName == null) {
			// not set; return false
			runtime.setStackReturnValue(PHPValue.createBool(false));
		}
		else {
			// file name is known
			runtime.setStackReturnValue(PHPValue.createString(fileName));
		}		
	}
	
	/**
	 * public int ReflectionClass::getStartLine ( void )
	 */
	@XAPIMethod(name = "getStartLine", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getStartLine(RuntimeContextStack runtime, int argsPassed) {

		// check for extra arguments
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}

		PHPClass reflectedClass = getReflectedClass(runtime);

		int line = reflectedClass.getStartLineNumber();
		// A line number of 0 means "not recorded" and becomes false rather than the integer 0.
		if (line == 0) {
			// not set; return false
			runtime.setStackReturnValue(PHPValue.createBool(false));
		}
		else {
			// line is known
			runtime.setStackReturnValue(PHPValue.createInt(line));
		}
	}
	
	/**
	 * public int ReflectionClass::getEndLine ( void )
	 */
	@XAPIMethod(name = "getEndLine", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getEndLine(RuntimeContextStack runtime, int argsPassed) {
		
		// check for extra arguments
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}

		PHPClass reflectedClass = getReflectedClass(runtime);

		int line = reflectedClass.getEndLineNumber();
		if (line == 0) {
			// not set; return false
			runtime.setStackReturnValue(PHPValue.createBool(false));
		}
		else {
			// line is known
			runtime.setStackReturnValue(PHPValue.createInt(line));
		}		
	}

	/**
	 * public string ReflectionClass::getDocComment ( void )
	 */
	@XAPIMethod(name = "getDocComment", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getDocComment(RuntimeContextStack runtime, int argsPassed) {

		// check for extra arguments
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPClass reflectedClass = getReflectedClass(runtime);
					
		// Returned as stored. getClassAsString treats only a string-typed value as a real doc
		// comment.
		runtime.setStackReturnValue(reflectedClass.getDocComment());
	}
	
	/**
	 * public ReflectionMethod ReflectionClass::getConstructor ( void )
	 */
	@XAPIMethod(name = "getConstructor", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getConstructor(RuntimeContextStack runtime, int argsPassed) {
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		// The constructor is reflected under the name it is declared with, so the ReflectionMethod
		// resolves it by that name.
		if(reflectedClass.hasConstructor()) {
			
			// the constructor exists; reflect it under the name it is declared with
			PHPMethod constructor = reflectedClass.getConstructorWithoutChecks();
			
			PHPValue reflectedConstructor = ReflectionMethod.createReflectionMethodInstance(runtime, reflectedClass.getName(), constructor.getName());
			runtime.setStackReturnValue(reflectedConstructor);
		}
		else {
			// no constructor found, return a boolean false
			runtime.setStackReturnValue(PHPValue.createBool(false));	
		}
	}
	
	/**
	 * public ReflectionMethod ReflectionClass::getMethod ( string $name )
	 */
	@XAPIMethod(name = "getMethod", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getMethod(RuntimeContextStack runtime, int argsPassed) {

		// checks for missing/extra arguments
		if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, 1, 1)) {
			return;
		}

		String methodName = runtime.getStackArgument(0).getJavaString();
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		if(reflectedClass.hasMethod(methodName)) {
			PHPValue reflectedMethod = ReflectionMethod.createReflectionMethodInstance(runtime, reflectedClass.getName(), methodName);
			runtime.setStackReturnValue(reflectedMethod);
		}
		else {
			RuntimeInterpreter interpreter = runtime.getInterpreter();
		
			Object[] inserts = new Object[] {methodName};
			String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                           "ReflectionClass.MethodDoesNotExist", inserts);
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);			
		}
	}

	/**
	 * public array ReflectionClass::getMethods ([ long $filter ] )
	 */
	@XAPIMethod(name = "getMethods", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getMethods(RuntimeContextStack runtime, int argsPassed) {
		
		boolean filtering = false;
		int filter = 0;
				
		// the filter is optional
		switch(argsPassed) {
		case 0: {
			// nothing to do
			break;
		}
		case 1: {
			filtering = true;
			// The filter is converted with getInt, so non-integer arguments are coerced rather
			// than rejected.
			filter = runtime.getStackArgument(0).getInt();
			break;
		}
		default:
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPValue methodArray = PHPValue.createArray();
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();

		PHPMethodMap methods = reflectedClass.getMethodsForReflection();

		for (PHPMethod method : methods)
		{
			// A method is included when any bit of its modifiers overlaps the filter. For example,
			// filter 5 (binary 101) matches modifiers 4 but not 2. Passing 0 explicitly yields an
			// empty array, which differs from passing no filter.
			if ((!filtering) || ((method.getModifiersForReflection() & filter) != 0))
			{
				PHPValue reflectedMethod = ReflectionMethod.createReflectionMethodInstance(runtime, reflectedClass.getName(), method.getName());
				// Appends with the next integer key, so the array order follows the method map's
				// iteration order.
				ArrayFacade.putAtTail(interpreter, methodArray, reflectedMethod, true);
			}
		}

		runtime.setStackReturnValue(methodArray);		
	}
	
	/**
	 * public ReflectionProperty ReflectionClass::getProperty ( string $name )
	 * 
	 * This function first tries the reflected class using the passed in name to find the property. That name is used to build the ReflectionProperty
	 * instance. If this fails, the passed in name is then split to get the declaring class and property name. Once these are found, this function uses the
	 * property name and the declaring class to build the ReflectionProperty instance. However, the declaring class must be in the class hierarchy. If
	 * the name is not found after the type placement, an exception is thrown. If the type placement fails, an exception is thrown.
	 */
	@XAPIMethod(name = "getProperty", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getProperty(RuntimeContextStack runtime, int argsPassed) {

		// checks for missing or extra arguments
		if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, 1, 1)) {
			return;
		}

		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		PHPClass reflectedClass = getReflectedClass(runtime);	
		
		String propertyName = runtime.getStackArgument(0).getJavaString();
		
		PHPProperty prop = reflectedClass.getPropertyForReflection(propertyName);
		
		if(prop != null) {
			// the property is declared on the reflected class
			PHPValue reflectedProperty = ReflectionProperty.createReflectionPropertyInstance(runtime, reflectedClass.getName(), propertyName);
			runtime.setStackReturnValue(reflectedProperty);
		}
		else {
			
			// No property declared with the given name, try to decompose the name into a <declaringClass>::<propertyName> pair
			if(propertyName.contains("::")) {

				int doubleColonIndex = propertyName.indexOf("::");
				
				// This string could reference a property declared in a superclass of the reflected class
				String declaringClassName = propertyName.substring(0, doubleColonIndex);
				// The name is split at the first "::" only. "Base::x" gives declaring class "Base"
				// and property "x"; "A::b::c" gives class "A" and property "b::c". From here on
				// propertyName holds only the part after "::", so the not-found message further
				// down reports that part, not the whole argument.
				propertyName = propertyName.substring(doubleColonIndex + 2);
				
				Classes classes = interpreter.getClasses();
				
				if(!classes.isClassDefined(declaringClassName, true)) {
					Object[] inserts = new Object[] {declaringClassName};
					String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                                   "ReflectionClass.ClassDoesNotExist", inserts);
					ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
					return;
				}
				
				PHPClass declaringClass = classes.getPHPClass(declaringClassName);
				
				// The declaring class must be in the class hierarchy of the reflected class
				if(!reflectedClass.isDerivedFrom(declaringClass)) {
					// A class that is defined but outside the reflected class's hierarchy is
					// rejected here, before any property lookup.
					Object[] inserts = new Object[] {declaringClassName, propertyName, reflectedClass.getName()};
					String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                                   "ReflectionClass.InvalidClassInFullyQualifiedName", inserts);
					ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
					return;
				}
				
				// Now we must attempt to find the property
				prop = reflectedClass.getPropertyForReflection(propertyName);
				// If the split name still matches nothing, control falls through to the
				// PropertyDoesNotExist exception below with the stripped name.
				if(prop != null) {
					PHPValue reflectedProperty = ReflectionProperty.createReflectionPropertyInstance(runtime, declaringClassName, propertyName);
					runtime.setStackReturnValue(reflectedProperty);
					return;

				}
			}
						
			// The property wasn't found on the class itself, and the name didn't contain an apparent type placement.
			// at this point the property is not found and an exception needs to be thrown
			Object[] inserts = new Object[] {propertyName};
			String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                           "ReflectionClass.PropertyDoesNotExist", inserts);
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);														
		}		
	}
	
	@XAPIMethod(name = "getProperties", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getProperties(RuntimeContextStack runtime, int argsPassed) {
		
		boolean filtering = false;
		int filter = 0;

		// There can be one optional filter parameter
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "|l", false);
		// "|l" makes the filter optional. A failed parse (null) is treated like no filter, not as
		// an error.
		if (args != null && args.length > 0) {
			assert(args[0].getType() == Types.PHPTYPE_INT);
			filtering = true;
			filter = args[0].getInt();
		}
				
		PHPValue propertyArray = PHPValue.createArray();
		
		PHPClass reflectedClass = getReflectedClass(runtime);

		RuntimeInterpreter interpreter = runtime.getInterpreter();

		ArrayList<PHPProperty> properties = reflectedClass.getPropertiesForReflection();

		for (PHPProperty property : properties)
		{
			// Same overlap rule as getMethods: an explicit filter of 0 returns no properties.
			if ((!filtering) || ((property.getModifiersForReflection() & filter) != 0))
			{
				PHPValue reflectedProperty = ReflectionProperty.createReflectionPropertyInstance(runtime, reflectedClass.getName(), property.getName());
				ArrayFacade.putAtTail(interpreter, propertyArray, reflectedProperty, true);
			}
		}

		runtime.setStackReturnValue(propertyArray);		
	}	
	
	@XAPIMethod(name = "getConstants", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getConstants(RuntimeContextStack runtime, int argsPassed) {
		
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPValue constArray = PHPValue.createArray();
		
		PHPClass reflectedClass = getReflectedClass(runtime);

		RuntimeInterpreter interpreter = runtime.getInterpreter();

		PHPPropertyMap constants = reflectedClass.getConstantsForReflection();

		for (PHPProperty constant : constants)
		{
			// Keyed by constant name. If a name repeats, the later value overwrites the earlier
			// one.
			ArrayFacade.assignValue(interpreter, constArray, PHPValue.createString(constant.getName()), constant.getValue());
		}
				
		runtime.setStackReturnValue(constArray);
	}
	
	/**
	 * public mixed ReflectionClass::getConstant ( string $name )
	 * 
	 * Note that this returned value will always be a PHPValue object. If there is no value found false becomes the return value.
	 */
	@XAPIMethod(name = "getConstant", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getConstant(RuntimeContextStack runtime, int argsPassed) {

		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "s", false);
		if (args == null) {
			return;
		}
				
		String constantName = runtime.getStackArgument(0).getJavaString();
		
		PHPClass reflectedClass = getReflectedClass(runtime);

		RuntimeInterpreter interpreter = runtime.getInterpreter();

		// hasConstant is checked first so a missing name returns false. A constant whose value is
		// false is indistinguishable from a missing one by the result alone.
		if (reflectedClass.hasConstant(constantName))
		{
			PHPValue constant = reflectedClass.getConstantValue(interpreter, constantName);
			runtime.setStackReturnValue(constant);
		}
		else
		{
			runtime.setStackReturnValue(PHPValue.createBool(false));
		}
	}

	/**
	 * public bool ReflectionClass::isInterface ( void )
	 */
	@XAPIMethod(name = "isInterface", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isInterface(RuntimeContextStack runtime, int argsPassed) {
		
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
			
		PHPClass reflectedClass = getReflectedClass(runtime);
			
		boolean isInterface = reflectedClass.getType() == PHPClassType.INTERFACE;
		
		runtime.setStackReturnValue(PHPValue.createBool(isInterface));		
	}
	
	/**
	 * public bool ReflectionClass::isAbstract ( void )
	 */
	@XAPIMethod(name = "isAbstract", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isAbstract(RuntimeContextStack runtime, int argsPassed) {
		
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}

		PHPClass reflectedClass = getReflectedClass(runtime);
			
		boolean isAbstract = reflectedClass.getType() == PHPClassType.ABSTRACT;
		
		runtime.setStackReturnValue(PHPValue.createBool(isAbstract));	
	}
	
	/**
	 * public bool ReflectionClass::isFinal ( void )
	 */
	@XAPIMethod(name = "isFinal", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isFinal(RuntimeContextStack runtime, int argsPassed) {

		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}

		PHPClass reflectedClass = getReflectedClass(runtime);

		boolean isFinal = reflectedClass.isFinal();
		
		runtime.setStackReturnValue(PHPValue.createBool(isFinal));
	}
			
	/**
	 * public int ReflectionClass::getModifiers ( void )
	 */
	@XAPIMethod(name = "getModifiers", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getModifiers(RuntimeContextStack runtime, int argsPassed) {

		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPClass reflectedClass = getReflectedClass(runtime);
	
		int modifiers = reflectedClass.getModifiersForReflection();
		
		runtime.setStackReturnValue(PHPValue.createInt(modifiers));
	}
	
	/**
	 * public bool ReflectionClass::isInstance ( object $object )
	 */
	@XAPIMethod(name = "isInstance", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isInstance(RuntimeContextStack runtime, int argsPassed) {
		
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "o", false);
		if (args == null) {
			runtime.setStackReturnValue(PHPValue.createNull());
			return;
		}
		
		assert args.length == 1;
		
		PHPValue instance = args[0];
		
		PHPClass reflectedClass = getReflectedClass(runtime);

		// Follows instanceof semantics. An instance of a subclass of the reflected class
		// yields true.
		boolean isInstance = ObjectFacade.instanceOf(runtime.getInterpreter(), instance, reflectedClass);
		
		runtime.setStackReturnValue(PHPValue.createBool(isInstance));
	}
	
	/**
	 * public bool isIterateable ( void )
	 */
	@XAPIMethod(name = "isIterateable", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isIterateable(RuntimeContextStack runtime, int argsPassed) {
				
		PHPClass reflectedClass = getReflectedClass(runtime);

		boolean isIterateable = reflectedClass.isIterable();
		
		runtime.setStackReturnValue(PHPValue.createBool(isIterateable));
	}
	
	/**
	 * public array ReflectionClass::getInterfaces ( void )
	 * 
	 * The format of the returned array is something like:
	 * [<interface name 1>] => ReflectionClass
	 * [<interface name 2>] => ReflectionClass
	 */
	@XAPIMethod(name = "getInterfaces", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getInterfaces(RuntimeContextStack runtime, int argsPassed) {
		
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}

		PHPValue interfaces = PHPValue.createArray();
		
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		Map<String,PHPClass> interfaceMap = reflectedClass.getImplementedInterfacesForReflection();
		
		Classes classes = interpreter.getClasses();
		
		for(String interfaceName : interfaceMap.keySet()) {
			
			// Each element is a new ReflectionClass built through __construct, using the map key
			// as the class name.
			PHPValue reflectedInterface = createReflectionClassInstance(runtime, interfaceName);
			
			// Retrieve the interface name from the PHPClass, rather than the map key because the case-
			// normalized interfaceName does not respect the case of the actual interface.
			String caseSensitiveInterfaceName = classes.getPHPClass(interfaceName).getName();
			
			PHPValue key = PHPValue.createString(caseSensitiveInterfaceName);
			
			// Keys use the interface's declared casing, so two map keys differing only in case
			// would collide here.
			ArrayFacade.assignValue(interpreter, interfaces, key, reflectedInterface);
		}
		
		runtime.setStackReturnValue(interfaces);
	}
	
	/**
	 * public object ReflectionClass::newInstance ( mixed $args )
	 */
	@XAPIMethod(name = "newInstance", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void newInstance(RuntimeContextStack runtime, int argsPassed) {
		
		PHPClass reflectedClass = getReflectedClass(runtime);		
		
		PHPValue newInstance;
		
		if(reflectedClass.hasConstructor()) {
			
			PHPMethod ctor = reflectedClass.getConstructorWithoutChecks();
			RuntimeInterpreter interpreter = runtime.getInterpreter();
			
			// The visibility check runs before createObject, so no object is allocated when the
			// constructor is not public.
			if (ctor.getVisibility() != Visibility.PUBLIC){
				Object[] inserts = new Object[] {reflectedClass.getName()};
				String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionClass.NonPublicConstructor", inserts);
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
					
			newInstance = PHPValue.createObject(reflectedClass);
			
			// Stack arguments are passed on in order. For example, newInstance(1, 2) calls the
			// constructor with (1, 2).
			PHPValue[] argsToPass = new PHPValue[argsPassed];
			for(int argPos = 0; argPos < argsPassed; argPos++) {
				argsToPass[argPos] = runtime.getStackArgument(argPos);
			}
			
			reflectedClass.invokeConstructor(interpreter, newInstance, argsToPass);
		}
		else {
			// Without a constructor, any argument is an error. With none, a plain object is
			// returned and no constructor runs.
			if(argsPassed != 0) {
				
				RuntimeInterpreter interpreter = runtime.getInterpreter();
				
				Object[] inserts = new Object[] {reflectedClass.getName()};
				String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                               "ReflectionClass.NoConstructor", inserts);
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
			
			newInstance = PHPValue.createObject(reflectedClass);			
		}
		
		runtime.setStackReturnValue(newInstance);			
	}

	/**
	 * public object ReflectionClass::newInstanceArgs ([ array $args ] )
	 */
	@XAPIMethod(name = "newInstanceArgs", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void newInstanceArgs(RuntimeContextStack runtime, int argsPassed) {

		// The reflected class is resolved before arguments are parsed. "|h" makes the array
		// optional; a failed parse returns with no value set.
		PHPClass reflectedClass = getReflectedClass(runtime);
				
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "|h", false);
		if (args == null) {
			return;
		}
				
		PHPValue newInstance;
		if(reflectedClass.hasConstructor()) {
		
			PHPMethod ctor = reflectedClass.getConstructorWithoutChecks();
			
			RuntimeInterpreter interpreter = runtime.getInterpreter();
			
			if (ctor.getVisibility() != Visibility.PUBLIC){
				Object[] inserts = new Object[] {reflectedClass.getName()};
				String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionClass.NonPublicConstructor", inserts);
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
			
			newInstance = PHPValue.createObject(reflectedClass);
			
			// Stays null when no array is given, and null is what reaches invokeConstructor in
			// that case.
			PHPValue[] argsToPass = null;
			if (args.length > 0) 
			{
				// Only the values are copied, in the array's iteration order; keys are dropped.
				// For example, ['b' => 2, 'a' => 1] becomes the arguments (2, 1).
				ArrayIterator iterator = ArrayFacade.iterator(interpreter, args[0]);		
				argsToPass = new PHPValue[iterator.count()];
				
				int argPos = 0;
				while(iterator.hasCurrent()) {
					argsToPass[argPos] = iterator.getValue();
					argPos++;
					iterator.next();
				}
			}
			
			reflectedClass.invokeConstructor(interpreter, newInstance, argsToPass);
		}
		else {
			// This tests the count of stack arguments, not the array's size. Passing an empty
			// array still counts as one argument and raises NoConstructor.
			if(argsPassed != 0) {
				
				RuntimeInterpreter interpreter = runtime.getInterpreter();
				
				Object[] inserts = new Object[] {reflectedClass.getName()};
				String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                               "ReflectionClass.NoConstructor", inserts);
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
			
			newInstance = PHPValue.createObject(reflectedClass);			
		}
		
		runtime.setStackReturnValue(newInstance);	
	}
	
	/**
	 * public ReflectionClass ReflectionClass::getParentClass ( void )
	 */
	@XAPIMethod(name = "getParentClass", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getParentClass(RuntimeContextStack runtime, int argsPassed) {

		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
			
		PHPClass reflectedClass = getReflectedClass(runtime);
			
		PHPClass superClass = reflectedClass.getSuperClass();
		// No superclass yields false rather than null.
		if (superClass != null) {
			// The parent is reflected by name through the normal construction path.
			PHPValue reflectedSuperClass = createReflectionClassInstance(runtime, superClass.getName());
			runtime.setStackReturnValue(reflectedSuperClass);		
		}
		else {
			runtime.setStackReturnValue(PHPValue.createBool(false));		
		}
	}
	
	/**
	 * public bool ReflectionClass::isSubclassOf ( ReflectionClass $class )
	 * 
	 * The parameter can be either a class name, or another reflected class
	 */
	@XAPIMethod(name = "isSubclassOf", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isSubclassOf(RuntimeContextStack runtime, int argsPassed) {
		
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "z", false);
		if (args == null) {
			return;
		}
		
		assert args.length == 1;
		PHPValue argument = args[0];
		
		PHPClass potentialSuperClass = null;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		Classes classes = interpreter.getClasses();
		
		switch(argument.getType()) {
		case PHPTYPE_OBJECT: {
				
			// The parameter must be a reflected class. Verify the type of the object and then
			// retrieve the reflected class from the object
			if(ObjectFacade.instanceOf(interpreter, argument, classes.getPHPClass(PHP_CLASS_NAME))) {
				// Any instance of ReflectionClass, including subclasses, is accepted, and its
				// stored ReflectionClassData supplies the class. Other objects raise
				// WrongParamType.
				ReflectionClassData reflectionData = (ReflectionClassData) ObjectFacade.getCustomData(argument);
				potentialSuperClass = reflectionData.getReflectedClass();
			}
			else {
				// a ReflectionException must be thrown
				String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                               "ReflectionClass.isSubclassOf.WrongParamType", null);

				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
			break;
		}
		case PHPTYPE_STRING: {
			
			// the name of the target class is passed in. Retrieve the named class
			String potentialSuperClassName = argument.getJavaString();
			
			// A string argument must name a defined class; otherwise ClassDoesNotExist is raised.
			if(classes.isClassDefined(potentialSuperClassName, true)) {
				potentialSuperClass = classes.getPHPClass(potentialSuperClassName);
			}
			else {
				Object[] inserts = new Object[] {potentialSuperClassName};
				String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                               "ReflectionClass.ClassDoesNotExist", inserts);
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
						
			break;
		}
		default: {
			// the parameter type is wrong, need to throw a ReflectionException
			String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                           "ReflectionClass.isSubclassOf.WrongParamType", null);
			
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
			return;
		}
		}
		
		// now that we have the potential superclass, check if it is a superclass of the current
		// reflected class.
		PHPClass reflectedClass = getReflectedClass(runtime);
		
		// The identity test comes first so a class never counts as its own subclass, whatever
		// isDerivedFrom returns for the same class.
		boolean isSubClass = (reflectedClass != potentialSuperClass) && reflectedClass.isDerivedFrom(potentialSuperClass);
		runtime.setStackReturnValue(PHPValue.createBool(isSubClass));
	}

	/**
	 * public bool ReflectionClass::implementsInterface ( ReflectionClass $interface )
	 */
	@XAPIMethod(name = "implementsInterface", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void implementsInterface(RuntimeContextStack runtime, int argsPassed) {
		
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "z", false);
		if (args == null) {
			return;
		}
		
		assert args.length == 1;
		PHPValue argument = args[0];
		
		PHPClass potentialInterface = null;
		
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		Classes classes = interpreter.getClasses();
		
		switch(argument.getType()) {
		case PHPTYPE_OBJECT: {
				
			// The parameter must be a reflected class. Verify the type of the object and then
			// retrieve the reflected class from the object
			if(ObjectFacade.instanceOf(interpreter, argument, classes.getPHPClass(PHP_CLASS_NAME))) {
				ReflectionClassData reflectionData = (ReflectionClassData) ObjectFacade.getCustomData(argument);
				potentialInterface = reflectionData.getReflectedClass();
			}
			else {
				// a ReflectionException must be thrown
				String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                               "ReflectionClass.implementsInterface.WrongParamType", null);
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
			break;
		}
		case PHPTYPE_STRING: {
			
			// the name of the target class is passed in. Retrieve the named class
			String potentialInterfaceName = argument.getJavaString();
			
			if(classes.isClassDefined(potentialInterfaceName, true)) {
				potentialInterface = classes.getPHPClass(potentialInterfaceName);
			}
			else {
				Object[] inserts = new Object[] {potentialInterfaceName};
				String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                               "ReflectionClass.InterfaceDoesNotExist", inserts);
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
						
			break;			
		}
		default: {
			// the parameter type is wrong, need to throw a ReflectionException
			String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                           "ReflectionClass.implementsInterface.WrongParamType", null);
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
			return;
		}
		}
		
		// verify that the potentialInterface is an interface
		if(potentialInterface.getType() != PHPClassType.INTERFACE) {		
			// Every other path out of the switch returns, so potentialInterface is non-null here.
			// A class or abstract class passed in is an error, not a false result.
			Object[] inserts = new Object[] {potentialInterface.getName()};
			String message = interpreter.getErrorHandler().getFormattedMsg(null,
                                                                           "ReflectionClass.InterfaceIsClass", inserts);
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
			return;
		}
		
		// now that we have the potential interface, check if it is implemented
		PHPClass reflectedClass = getReflectedClass(runtime);
				
		// The same hierarchy test as isSubclassOf, but without the identity exclusion. Reflecting
		// an interface against itself therefore gets whatever isDerivedFrom returns for that pair.
		boolean implementsInterface = reflectedClass.isDerivedFrom(potentialInterface);
		runtime.setStackReturnValue(PHPValue.createBool(implementsInterface));
	}
	
	/**
	 * public array ReflectionClass::getStaticProperties ( void )
	 * 
	 * This returns only static properties for PHP classes; constants are not returned in the array.
	 */
	@XAPIMethod(name = "getStaticProperties", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getStaticProperties(RuntimeContextStack runtime, int argsPassed) {

		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
			
		PHPValue propertyArray = PHPValue.createArray();
		
		PHPClass reflectedClass = getReflectedClass(runtime);

		RuntimeInterpreter interpreter = runtime.getInterpreter();

		PHPPropertyMap properties = reflectedClass.getStaticPropertyMap();

		for (PHPProperty property : properties)
		{
			PHPValue key = PHPValue.createString(property.getName());
			// Values are taken from the static property map as they currently are; constants are
			// not included.
			ArrayFacade.assignValue(interpreter, propertyArray, key, property.getValue());
		}

		runtime.setStackReturnValue(propertyArray);		
	}
	
	/**
	 * public array ReflectionClass::getDefaultProperties ( void )
	 * 
	 * Private properties declared by a superclass are excluded from the returned array.
	 */
	@XAPIMethod(name = "getDefaultProperties", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getDefaultProperties(RuntimeContextStack runtime, int argsPassed) {
		
		// there should be no arguments passed
		if(argsPassed > 0) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}

		PHPValue propertyArray = PHPValue.createArray();
		
		PHPClass reflectedClass = getReflectedClass(runtime);

		RuntimeInterpreter interpreter = runtime.getInterpreter();

		PHPPropertyMap properties = reflectedClass.getPropertyMap();

		for (PHPProperty property : properties)
		{
			// A private property whose declaring class is an ancestor is invisible in the
			// reflected class and is skipped. A private property declared by the reflected class
			// itself is kept.
			if ((property.getVisibility() == Visibility.PRIVATE) && property.getDeclaringPHPClass() != reflectedClass)
			{
				// This property is private and is declared by an ancestor class of this class; skip it
				continue;
			}
			
			PHPValue key = PHPValue.createString(property.getName());

			// assignValue keyed by name, so two entries with the same name leave only the later
			// value.
			ArrayFacade.assignValue(interpreter, propertyArray, key, property.getValue());
		}

		runtime.setStackReturnValue(propertyArray);		
	}
	
	/**
	 * public mixed ReflectionClass::getStaticPropertyValue ( string $name [, mixed $default ] )
	 */
	@XAPIMethod(name = "getStaticPropertyValue", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void getStaticPropertyValue(RuntimeContextStack runtime, int argsPassed) {
		
		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "s|z", false);
		if (args == null) {
			return;
		}
		
		assert args.length > 0;
		
		PHPClass reflectedClass = getReflectedClass(runtime);

		PHPPropertyMap properties = reflectedClass.getStaticPropertyMap();

		String propertyName = args[0].getJavaString();
		// The name is used as given as the mangled key. Only static properties are searched, so an
		// instance property of the same name is not found.
		PHPProperty property = properties.getUsingMangledName(propertyName);

		if(property == null) {
			// Only one parsed argument means no default was supplied, so a missing property raises
			// an exception. When a default is given, it is returned unchanged.
			if (args.length <= 1) {
				RuntimeInterpreter interpreter = runtime.getInterpreter();
				Object[] inserts = new Object[] {reflectedClass.getName(), propertyName};
				String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionClass.NoSuchProperty", inserts);
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
				return;
			}
			
			// The property does not exist; return the optional 'default' parameter
			PHPValue defaultValue = args[1];
			
			runtime.setStackReturnValue(defaultValue);
		}
		else {
			// The property exists; return its value
			PHPValue propertyValue = property.getValue();
			
			runtime.setStackReturnValue(propertyValue);
		}
	}
	
	@XAPIMethod(name = "setStaticPropertyValue", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void setStaticPropertyValue(RuntimeContextStack runtime, int argsPassed) {

		PHPValue[] args = runtime.parseStackArguments(runtime.countStackArguments(), "sz", false);
		if (args == null) {
			return;
		}
		
		assert args.length >= 2;

		PHPClass reflectedClass = getReflectedClass(runtime);

		PHPPropertyMap properties = reflectedClass.getStaticPropertyMap();

		String propertyName = args[0].getJavaString();
		PHPProperty property = properties.getUsingMangledName(propertyName);

		if(property == null) {
			RuntimeInterpreter interpreter = runtime.getInterpreter();
			Object[] inserts = new Object[] {reflectedClass.getName(), propertyName};
			String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionClass.NoSuchProperty", inserts);
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
			return;

		}

		// Assigns through the existing property. An unknown name raises an exception and never
		// creates a new static property.
		property.assignValue(args[1]);
	}
	
	@XAPIMethod(name = "__toString", visibility = XAPIVisibility.Public)
	public static void toString(RuntimeContextStack runtime, int argsPassed) {
		
		PHPClass phpClass = getReflectedClass(runtime);
						
		// Same text as export, but returned as a string instead of printed.
		String classAsString = getClassAsString(runtime.getInterpreter(), phpClass, "");
				
		runtime.setStackReturnValue(PHPValue.createString(classAsString));
	}
	
	/**
	 * Returns a string representation of the given class
	 * 
	 * @param runtime the runtime context
	 * @param phpClass the reflected PHPClass that provides data for the string
	 * @param indent String prepended to all lines in step with method/constant/property context
	 * @return string representation of the ReflectionClass
	 */
	private static String getClassAsString(RuntimeInterpreter runtime, PHPClass phpClass, String indent) {
		
		// Builds the text in a fixed section order: header, optional file and line range,
		// constants, static properties, static methods, properties, methods. Each section header
		// is preceded by a blank line.
		StringBuilder sb = new StringBuilder();
		// Create string for indenting sub-regions of the representation
		// The size of indent per region is 4 characters
		String subIndent = indent + "    ";

		// Every nested part is indented relative to indent. For example, with indent "" the
		// sub-entries use subIndent "    ".
		sb.append(indent);

		// Print the doc comment if it exists
		PHPValue docComment = phpClass.getDocComment();
		// Only a string-typed doc comment is printed; any other type means there is none.
		if (docComment.getType() == Types.PHPTYPE_STRING)
		{
			sb.append(indent);
			sb.append(docComment.getJavaString());
			sb.append("\n");
		}
		
		// Insert the 'Class'/'Interface' with trailing space and open delimiter
		if(phpClass.getType() == PHPClassType.INTERFACE) {
			sb.append("Interface [ ");
		}
		else {
			sb.append("Class [ ");
		}
		
		PHPClassDefinitionSpace space = phpClass.getDefinitionSpaceForReflection();
		switch (space)
		{
		case INTERNAL:
			sb.append("<internal:");
			ExtensionInformation declaringExtension = phpClass.getExtension();
			// Internal classes without extension information render as "<internal:> ".
			if(declaringExtension != null) {
				sb.append(declaringExtension.getExtensionName());
			}
			sb.append("> ");
			break;
		case USER:
			sb.append("<user> ");
			break;
		default:
			// Only INTERNAL and USER are expected. With assertions disabled, any other space adds
			// no tag.
			assert(false);
		}

		sb.append("");

		// Insert '<iterateable> ' if the class is iterable
		if (phpClass.isIterable())
		{
			sb.append("<iterateable> ");
		}

		// Append the keyword that appears based on the type of entity
		if(phpClass.getType() == PHPClassType.INTERFACE) {
			sb.append("interface ");
		}
		else {
			if(phpClass.getType() == PHPClassType.ABSTRACT) {
				// make the entity abstract
				sb.append("abstract ");
			}
			// "abstract " and "final " are independent checks, so both can appear before "class ".
			if(phpClass.isFinal()) {
				// make the entity final
				sb.append("final ");
			}
			
			sb.append("class ");
		}
		sb.append(phpClass.getName());

		// for classes, add the 'extends <superclass>'
		if (phpClass.getSuperClass() != null) {
			sb.append(" extends " + phpClass.getSuperClass().getName());
		}

		Map<String,PHPClass> interfaces = phpClass.getImplementedInterfacesForReflection();
		// If implements one or more interfaces, insert ' implements ' then a comma delimited list
		// of the interfaces the class or interface implements
		if( interfaces.size() > 0) {
			sb.append(" implements ");
			// Interfaces are joined in map order with ", " between them, for example " implements
			// A, B".
			Iterator<PHPClass> iFaceIterator = interfaces.values().iterator();
			while( iFaceIterator.hasNext() ) {
				sb.append(iFaceIterator.next().getName());
				if (iFaceIterator.hasNext())
				{
					sb.append(", ");
				}
			}
		}
		// Insert a space and ' ] {' followed by a newline
		sb.append(" ] {\n");

		// If from user space, append the string '@@ ' followed by the file name, then a single space.
		// Then append the start line followed by a dash, end line and another newline
		if (phpClass.getDefinitionSpaceForReflection() == PHPClassDefinitionSpace.USER) {
			// Only user classes get this line. A null file name prints as the text "null" through
			// %s, and unknown lines print as 0.
			sb.append(String.format("%s  @@ %s %d-%d\n",
					indent, phpClass.getFileName(), phpClass.getStartLineNumber(), phpClass.getEndLineNumber()));
		}

		// Append a new line, then append the number of constants as "  - Constants [%d] {" followed
		// with a newline

		PHPPropertyMap constants = phpClass.getConstantsForReflection();

		// The count is printed before the entries. For example, two constants give "  - Constants
		// [2] {" followed by two Constant lines.
		sb.append(String.format("\n%s  - Constants [%d] {\n", indent, constants.count()));

		for(PHPProperty prop : constants) {

			PHPValue value = prop.getValue();

			// For each constant, append 4 spaces, "Constant [ " followed by the value's type name, a
			// space and the constant name followed by a space, "] { " then string value and a new
			// line
			sb.append(String.format("%s    Constant [ %s %s ] { %s }\n",
					indent, value.getTypeName(), prop.getName(), value.getJavaString()));
		}

		sb.append(String.format("%s  }\n", indent));
		
		// Append a newline then the number of static properties as "  - Static properties [%d] {" then a newline
		PHPPropertyMap staticProps = phpClass.getStaticPropertyMap();

		sb.append(String.format("\n%s  - Static properties [%d] {\n", indent, staticProps.count()));

		for(PHPProperty prop : staticProps) {		
			// For each static property, append the static property declaration
			sb.append(ReflectionProperty.getPropertyAsString(runtime, prop, subIndent));
		}

		sb.append(String.format("%s  }\n", indent));

			// Append a newline, then "  - Static methods [%d] {"
		PHPMethodMap allMethods = phpClass.getMethodsForReflection();
		int staticMethodCount = 0;
		StringBuilder staticMethodSb = new StringBuilder();
		// Static and non-static methods come from the same map, each rendered in exactly one
		// section. Each entry is preceded by a newline.
		for(PHPMethod method : allMethods) { 			
			if(method.isStatic()) {
				staticMethodSb.append("\n");
				staticMethodCount++;
				staticMethodSb.append(ReflectionMethod.getMethodAsString(runtime, method, phpClass, subIndent));
			}
		}
		// The count is known only after the loop, so the entries are buffered and appended after
		// the header.
		sb.append(String.format("\n%s  - Static methods [%d] {", indent, staticMethodCount));
		if (staticMethodCount > 0)
		{
			sb.append(staticMethodSb);
		}
		else
		{
			// With no entries, a newline is still added so the closing brace starts on its own
			// line.
			sb.append("\n");
		}

		sb.append(String.format("%s  }\n", indent));

			// Append a newline, then "  - Properties [%d] {"
		PHPPropertyMap props = phpClass.getPropertyMap();
		
		sb.append(String.format("\n%s  - Properties [%d] {\n", indent, props.count()));

		// Unlike static properties, each instance property entry is followed by an extra newline.
		for(PHPProperty prop : props) {

			// For each property, append the property string rep
			sb.append(ReflectionProperty.getPropertyAsString(runtime, prop, subIndent));	
			
			// Append a new line after each property
			sb.append("\n");
		}

			//  Append the indent, 2 spaces and a '}' then a new line
		sb.append(String.format("%s  }\n", indent));			

		// Append a newline
		// If the class has methods, append '  - Methods [%d] {' with the method count, then for each method: append a new line, then the method string rep
		int nonStaticMethodCount = 0;
		StringBuilder nonStaticMethodSb = new StringBuilder();
		// Second pass over the same method map for the non-static methods, buffered for the same
		// reason as the static ones.
		for(PHPMethod method : allMethods) {
			if(!method.isStatic()) {
				nonStaticMethodSb.append("\n");
				nonStaticMethodCount++;
				nonStaticMethodSb.append(ReflectionMethod.getMethodAsString(runtime, method, phpClass, subIndent));
			}
			
		}

			// If the class has no methods, append '  - Methods [0] {' and a newline
			//  Append the indent, 2 spaces and a '}' then a new line
		sb.append(String.format("\n%s  - Methods [%d] {", indent, nonStaticMethodCount));
		if(nonStaticMethodCount > 0)
		{
			sb.append(nonStaticMethodSb);
		}
		else
		{
			// Same empty-section handling as static methods: "  - Methods [0] {" is followed by a
			// newline, then the closing brace.
			sb.append("\n");
		}
		sb.append(String.format("%s  }\n", indent));

			// Append the closing '}' then a new line. This is the end of the object string repr
		sb.append(String.format("}\n"));

		return sb.toString();		
	}	
}
