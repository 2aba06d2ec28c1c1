package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.UserSpaceInvocable;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.library.BaseInternalLibrary;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIForbidStaticCalls;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIProperty;

/**
 * Internal implementation of ReflectionMethod class.
 *
 */
@XAPIClass(name = "ReflectionMethod", extendsClass = "ReflectionFunctionAbstract")
public class ReflectionMethod extends InternalPHPClassDescriptor {
	//	name of the class
	public static final String PHP_CLASS_NAME = "ReflectionMethod";

	// Name of the reflected method property	
	private static final String METHOD_PROPERTY_NAME = "name";	
	// Name of the reflected class property	
	private static final String CLASS_PROPERTY_NAME = "class";	

	// reflected method name property
	@XAPIProperty
	public static PHPProperty nameProperty = new PHPProperty(Visibility.PUBLIC, false, METHOD_PROPERTY_NAME, PHPValue.createString(""));
	// class of the reflected method property
	@XAPIProperty
	public static PHPProperty classProperty = new PHPProperty(Visibility.PUBLIC, false, CLASS_PROPERTY_NAME, PHPValue.createString(""));

    // Since there is only ever one instance of the ReflectionMethod, we can
    // keep it as a singleton instance. 
	private static InternalPHPClassDescriptor instance = new ReflectionMethod();
    
	/**
	 * The constructor is private so that the shared instance is the only descriptor.
	 */
	private ReflectionMethod() {
	}
	
	/**
     * Gets the singleton instance of the ReflectionMethod class.
     */
    public static InternalPHPClassDescriptor getInstance() {
        return instance;
    }
    
    /**
     * Called internally to create a Reflectionmethod instance.
     */
    static PHPValue createReflectionMethodInstance(RuntimeContextStack runtime, String className, String methodName)
    {
        // get the interpreter instance
        RuntimeInterpreter interpreter = runtime.getInterpreter();
        
        // get the classes from the interpreter
        Classes classes = interpreter.getClasses();
        
        // get a reference to the PHPClass descriptor for the ReflectionMethod class
        PHPClass reflectionMethodClass = classes.getPHPClass(PHP_CLASS_NAME);
        
        // create an instance of ReflectionMethod
        PHPValue reflectionMethod = PHPValue.createObject(reflectionMethodClass);
        
        // invoke ReflectionMethod's constructor passing in the class name and method name as strings
        reflectionMethodClass.invokeConstructor(interpreter,
                reflectionMethod, new PHPValue[]{PHPValue.createString(className), PHPValue.createString(methodName)});
        
        // The object has been through __construct, so it gets the same validation and properties
        // as one created by a script.
        return reflectionMethod;
    }
	
	// Symbolic names for constructor arguments
	private static final int METHOD_ARGUMENT = 0;
	/**
	 * Shares index 0 with METHOD_ARGUMENT because the two constants belong to different call
	 * forms. In the one-argument form the only argument is the qualified "Class::method" string,
	 * and in the two-argument form the class or object comes first.
	 */
	private static final int CLASS_ARGUMENT = 0;

	private static final int MINIMUM_NUM_ARGS = 1;
	private static final int MAXIMUM_NUM_ARGS = 2;
	
	/**
	 * Constructor for reflected PHP class.
	 */
	@XAPIMethod(name = "__construct", visibility = XAPIVisibility.Public)
    public static void constructor(RuntimeContextStack runtime, int argsPassed) {
				
		// Get interpreter
		RuntimeInterpreter interpreter = runtime.getInterpreter();
				
		// Check that the number of parameters passed to the function are within the valid range
		boolean parameterCheckDone = BaseInternalLibrary.checkParameterCount(runtime, argsPassed, MINIMUM_NUM_ARGS, MAXIMUM_NUM_ARGS);
		// When the count is out of range, the object is left without custom data or properties.
		if (!parameterCheckDone) {
			return;
		} 

		// The name of the class retrieved from the constructor argument, if it is a string, or from the runtime, if it is an object instance.
		String declaringClassName;
		// If the first argument to the constructor is an object instance, this is the reflected class
		PHPClass declaringClass = null;
		// The name of the method retrieved from the constructor argument.
		String methodName;
		if (argsPassed == 1) {	// Case 1: the single argument passed is in the form className::methodName
			// Parse the function's arguments onto declaringClassName, declaringClass and methodName
			PHPValue[] onlyArgument = runtime.parseStackArguments(runtime.countStackArguments(), "z", false);
			// A null result means parsing failed and the errors are already raised, so nothing
			// more is done.
			if (onlyArgument == null) {
				// Errors have already been raised by parseStackArguments
				return;
			}
			PHPValue methodValue = onlyArgument[METHOD_ARGUMENT];
			methodValue.convertToString();
			String qualifiedMethodName = methodValue.getJavaString();
			// The split is at the first "::". For "Foo::bar" the index is 3, so the class is "Foo"
			// and the method is "bar". For "A::b::c" the class is "A" and the method name passed
			// on is "b::c".
			int doubleColonIndex = qualifiedMethodName.indexOf("::");
			// A string with no "::" cannot name a class, so it is rejected before any class
			// lookup.
			if (doubleColonIndex == -1) {	// No double colon to separate the class name from the method name
				ExceptionFacade.throwException(interpreter, "ReflectionException", "Invalid method name " + qualifiedMethodName, 0);
				return;
			} else {	// Double colon exists
				declaringClassName = qualifiedMethodName.substring(0, doubleColonIndex);
				methodName = qualifiedMethodName.substring(doubleColonIndex + 2);
			}
		} else {	// The number of args is guaranteed to be 2 since checkParameterCount has been called
			// Case 2: the first argument can either be a string or an object instance

			// Parse the function's arguments onto declaringClassName, declaringClass and methodName
			PHPValue[] arguments = runtime.parseStackArguments(runtime.countStackArguments(), "zz", false);
			if (arguments == null) {
				// errors have already been raised by parseStackArguments
				return;
			}
			
			// check the type of the first parameter
			switch(arguments[CLASS_ARGUMENT].getType()) {
			case PHPTYPE_STRING:
				declaringClassName = arguments[CLASS_ARGUMENT].getJavaString();
				break;
			case PHPTYPE_OBJECT:
				// The object form keeps the instance's own class, so the name lookup further down
				// is skipped for it.
				declaringClass = ObjectFacade.getPHPClass(arguments[CLASS_ARGUMENT]);
				declaringClassName = declaringClass.getName();
				break;
			default:
				ExceptionFacade.throwException(interpreter, "ReflectionException", 
						"The parameter class is expected to be either a string or an object", 0);
				return;
			}
			PHPValue methodValue = arguments[1];
			methodValue.convertToString();
			methodName = methodValue.getJavaString();
		} 

		Classes classes = interpreter.getClasses();
		
		// make sure that the class name that was passed to the constructor is an actual class
		if (!classes.isClassDefined(declaringClassName, true)) {
			ExceptionFacade.throwException(interpreter, "ReflectionException",
					"Class " + declaringClassName + " does not exist", 0);
			return;
		}
		// Only the string forms reach this lookup, and only after isClassDefined has confirmed the
		// name, so getPHPClass is never asked for an undefined class here.
		if (declaringClass == null) {
			declaringClass = classes.getPHPClass(declaringClassName);
		}
				
		// getMethodWithoutChecks is reached only after hasMethod has confirmed the method exists
		// on this class.
		if (!declaringClass.hasMethod(methodName)) {
			ExceptionFacade.throwException(interpreter, "ReflectionException",
					"Method " + declaringClass.getName() + "::" + methodName  + "() does not exist", 0);
			return;
		}

		// Retrieve the actual reflected method		
		PHPMethod reflectedMethod = declaringClass.getMethodWithoutChecks(methodName);
		// Create and populate the custom data of the reflection class
		ReflectionClassData reflectionData = new ReflectionClassData();
		// Set the reflected class and reflected method in the reflection data structure
		reflectionData.setReflectedClass(declaringClass);
		reflectionData.setReflectedMethod(reflectedMethod);
		// Set the method body (reflected function) in the reflection data structure
		Invocable reflectedFunction = reflectedMethod.getMethodBody();		
		reflectionData.setReflectedFunction(reflectedFunction);
		// Retrieve the reflection class instance prepared by the ObjectFacade in the interpreter and fill it with the custom data
		PHPValue thisObject = runtime.getThisObject();
		// Every other method here casts this custom data to ReflectionClassData through
		// getReflectedMethod and getReflectedClass, so they depend on this constructor having
		// completed.
		ObjectFacade.setCustomData(thisObject, reflectionData);
		// Initialize the declared PHP class properties: name and class.
		ObjectFacade.assignPropertyValue(interpreter, thisObject, METHOD_PROPERTY_NAME, PHPValue.createString(reflectedMethod.getName()));
		// This is the class the lookup was made on, which can be a subclass of the class that
		// declares the method; getDeclaringClass reports the declaring class instead.
		ObjectFacade.assignPropertyValue(interpreter, thisObject, CLASS_PROPERTY_NAME, PHPValue.createString(declaringClass.getName()));
	}
	
	// This symbolic name represents the expected number of arguments for the isFinal function
	private static final int IS_FINAL_EXPECTED_ARGS = 0;

	@XAPIMethod(name = "isFinal", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
    public static void isFinal(RuntimeContextStack runtime, int argsPassed) {
		// These query methods take no arguments. An extra argument raises the parameter-count
		// error and returns without setting a return value.
		if(argsPassed > IS_FINAL_EXPECTED_ARGS) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPMethod reflectedMethod = getReflectedMethod(runtime);

		PHPValue finalmod = PHPValue.createBool(reflectedMethod.isFinal());
		runtime.setStackReturnValue(finalmod);
	}

	// This symbolic name represents the expected number of arguments for the isAbstract function	
	private static final int IS_ABSTRACT_EXPECTED_ARGS = 0;

    @XAPIMethod(name = "isAbstract", visibility = XAPIVisibility.Public)
    @XAPIForbidStaticCalls
    public static void isAbstract(RuntimeContextStack runtime, int argsPassed) {
		if (argsPassed > IS_ABSTRACT_EXPECTED_ARGS) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPMethod method = getReflectedMethod(runtime);

		PHPValue abstractModifier = PHPValue.createBool(method.isAbstract());
		runtime.setStackReturnValue(abstractModifier);
	}
	
	// This symbolic name represents the expected number of arguments for the isPublic function	
	private static final int IS_PUBLIC_EXPECTED_ARGS = 0;
	
    @XAPIMethod(name = "isPublic", visibility = XAPIVisibility.Public)
    @XAPIForbidStaticCalls
    public static void isPublic(RuntimeContextStack runtime, int argsPassed) {
		if (argsPassed > IS_PUBLIC_EXPECTED_ARGS) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPMethod method = getReflectedMethod(runtime);

		PHPValue publicModifier = PHPValue.createBool(method.getVisibility() == Visibility.PUBLIC);
		runtime.setStackReturnValue(publicModifier);
	} 

	// This symbolic name represents the expected number of arguments for the isPrivate function	
	private static final int IS_PRIVATE_EXPECTED_ARGS = 0;
	
	@XAPIMethod(name = "isPrivate", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isPrivate(RuntimeContextStack runtime, int argsPassed) {
		
		if (argsPassed > IS_PRIVATE_EXPECTED_ARGS) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPMethod method = getReflectedMethod(runtime);

		PHPValue privateModifier = PHPValue.createBool(method.getVisibility() == Visibility.PRIVATE);		
		runtime.setStackReturnValue(privateModifier);
	} 

	// This symbolic name represents the expected number of arguments for the isProtected function	
	private static final int IS_PROTECTED_EXPECTED_ARGS = 0;
	
	@XAPIMethod(name = "isProtected", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isProtected(RuntimeContextStack runtime, int argsPassed) {
		if (argsPassed > IS_PROTECTED_EXPECTED_ARGS) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPMethod method = getReflectedMethod(runtime);
	
		PHPValue protectedModifier = PHPValue.createBool(method.getVisibility() == Visibility.PROTECTED);		
		runtime.setStackReturnValue(protectedModifier);
	 } 

	// This symbolic name represents the expected number of arguments for the isStatic function	
	private static final int IS_STATIC_EXPECTED_ARGS = 0;

	@XAPIMethod(name = "isStatic", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void isStatic(RuntimeContextStack runtime, int argsPassed) {

		if (argsPassed > IS_STATIC_EXPECTED_ARGS) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPMethod method = getReflectedMethod(runtime);

		PHPValue staticModifier = PHPValue.createBool(method.isStatic());		
		runtime.setStackReturnValue(staticModifier);
	} 

    // This symbolic name represents the expected number of arguments for the isConstructor function	
    private static final int IS_CONSTRUCTOR_EXPECTED_ARGS = 0;
    
    @XAPIMethod(name = "isConstructor", visibility = XAPIVisibility.Public)
    @XAPIForbidStaticCalls
    public static void isConstructor(RuntimeContextStack runtime, int argsPassed) {

        if (argsPassed > IS_CONSTRUCTOR_EXPECTED_ARGS) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPMethod reflectedMethod = getReflectedMethod(runtime);
        // Now retrieve the constructor from the reflected class.
        PHPClass declaringClass = getReflectedClass(runtime);
        PHPMethod declaringClassConstructor = declaringClass.getConstructorWithoutChecks();
        
        // This compares references, so the result is true only when the reflected method is the
        // same PHPMethod object as the reflected class's constructor.
        PHPValue isConstructor = PHPValue.createBool(reflectedMethod == declaringClassConstructor);        
        runtime.setStackReturnValue(isConstructor);
    }
    
    // This symbolic name represents the expected number of arguments for the isDestructor function   
    private static final int IS_DESTRUCTOR_EXPECTED_ARGS = 0;
    
    @XAPIMethod(name = "isDestructor", visibility = XAPIVisibility.Public)
    @XAPIForbidStaticCalls
    public static void isDestructor(RuntimeContextStack runtime, int argsPassed) {

        if (argsPassed > IS_DESTRUCTOR_EXPECTED_ARGS) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPMethod reflectedMethod = getReflectedMethod(runtime);
        // Now retrieve the destructor from the reflected class.
        PHPClass declaringClass = getReflectedClass(runtime);
        // As with isConstructor, this is a reference comparison against the reflected class's
        // destructor.
        PHPMethod declaringClassDestructor = declaringClass.getMagicMethod(MagicMethodInfo.DESTRUCT);
        
        PHPValue isDestructor = PHPValue.createBool(reflectedMethod == declaringClassDestructor);        
        runtime.setStackReturnValue(isDestructor);
    }
    
    // the minimum number of arguments for the invoke function    
    private static final int INVOKE_MINIMUM_ARGS = 1;
    private static final int INSTANCE_ARGUMENT = 0;
	
	@XAPIMethod(name = "invoke", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void invoke(RuntimeContextStack runtime, int argsPassed) {
		
		// Get interpreter
		RuntimeInterpreter interpreter = runtime.getInterpreter();
		
		// Are we passing the minimum number of arguments                                                                               
		if( argsPassed < INVOKE_MINIMUM_ARGS) {                                                                                                                                                      
			// At least one argument is needed because slot 0 is always treated as the object, even
			// for static methods.
			interpreter.raiseExecError(2, null, "ReflectionMethod.Invoke.NotEnoughParams", null);                
			runtime.setStackReturnValue(PHPValue.createBool(false));                                         
			return;                                                                                                                     
		}                                                                                             
		PHPMethod reflectedMethod = getReflectedMethod(runtime);
		PHPClass declaringClass = getReflectedClass(runtime);
		
		// the actual instance(object) save as null, and we can check if it's used by checking for null                                
		PHPValue instance = null;
		// Visibility is checked before abstractness, so a non-public abstract method reports the
		// visibility error. The last insert is the class of the ReflectionMethod object itself.
		if(reflectedMethod.getVisibility() != Visibility.PUBLIC){								
			Object[] inserts ={reflectedMethod.getVisibility().toString(), reflectedMethod.getDeclaringPHPClass().getName(), reflectedMethod.getName(), 
				ObjectFacade.getPHPClass(runtime.getThisObject()).getName()};

			String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionMethod.Invoke.NonPublic", inserts);
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);
			return;
		}               
		
		if(reflectedMethod.isAbstract()){																													
			Object[] inserts ={reflectedMethod.getDeclaringPHPClass().getName(), reflectedMethod.getName()};																											
			String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionMethod.Invoke.Abstract", inserts);										
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);											
			return;                                                                                                                                       
		}  																		
		
		// Static methods keep instance as null; argument 0 is still required by the count check
		// but is not read.
		if(!reflectedMethod.isStatic()){
			// if the Method is not static, check if the calling object is of the correct instance
			// The first object is which class to instantiate
			instance = runtime.getStackArgument(INSTANCE_ARGUMENT);             
					
			if(instance.getType() != PHPValue.Types.PHPTYPE_OBJECT) {              
				String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionMethod.Invoke.NonObject", null);                
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);                    
				// we have already raised an exception above, so we can just return
				return;              
			}
			
			PHPClass classOfInstance = ObjectFacade.getPHPClass(instance);            
			// The instance must be the reflected class or derived from it, where the reflected
			// class is the one given to the constructor.
			if(!classOfInstance.isDerivedFrom(declaringClass)) {                  
				String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionMethod.Invoke.NotInstance", null);                         
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);       
				return;                                                                                              
			}																																				
		} 								

		PHPStack stack = interpreter.getStack();    

		// Argument 0 is the instance slot, so the remaining arguments start at 1. For invoke($obj,
		// 1, 2), argsPassed is 3, the values 1 and 2 are pushed in order, and the method is
		// invoked with a count of 2.
		for(int argPos = 1; argPos < argsPassed; argPos++) {
			runtime.getStackArgument(argPos);
			// extract the parameter pass semantics
			XAPIPassSemantics passType = reflectedMethod.getMethodBody().getParameterPassSemantics(argPos);
			// just push the arg onto the stack as there is no way to append the normal way before an invoke, and there is no args object to use!! 
			stack.pushArg(runtime.getStackArgument(argPos), passType);                
		}                                                                                                                          

		//                        
		// Call method body.                                                                                 
		//                        
		reflectedMethod.invoke(interpreter, instance, argsPassed - 1, false );

		// The invoked method leaves its result on the interpreter stack. It is popped here after
		// the call and becomes this method's return value, so the order is push, invoke, pop.
		PHPValue returnVal = stack.pop();                                                                                                             		
		runtime.setStackReturnValue(returnVal);								
	} 

	// This symbolic name represents the expected number of arguments for the InvokeArgs function	
	private static final int INVOKE_ARGS_OBJECT_ARG_INDEX = 0;
	private static final int INVOKE_ARGS_ARGS_ARRAY_ARG_INDEX = 1;
	private static final int INVOKE_ARGS_EXPECTED_ARGS = 2;

	@XAPIMethod(name = "invokeArgs", visibility = XAPIVisibility.Public)
	@XAPIForbidStaticCalls
	public static void invokeArgs(RuntimeContextStack runtime, int argsPassed) {
		
		// Get interpreter
		RuntimeInterpreter interpreter = runtime.getInterpreter();
				
		// Check that the number of parameters passed to the function are within the valid range
		boolean parameterCheckDone = BaseInternalLibrary.checkParameterCount(runtime, argsPassed, INVOKE_ARGS_EXPECTED_ARGS, INVOKE_ARGS_EXPECTED_ARGS);
		// Exactly two arguments are required, the object or null and the argument array.
		if (!parameterCheckDone) {
			return;
		} 

		PHPValue instance = runtime.getStackArgument(INVOKE_ARGS_OBJECT_ARG_INDEX);
		// Null is accepted here because static methods need no object; for non-static methods null
		// is rejected further down.
		if (instance.getType() != PHPValue.Types.PHPTYPE_OBJECT && instance.getType() != PHPValue.Types.PHPTYPE_NULL) {                               
			BaseInternalLibrary.wrongParameterType(runtime, instance, PHPValue.Types.PHPTYPE_OBJECT, 1);                                          
			// we have already raised a warning above, so we can just return                                                            
			return;                                                                                                                     
		}     	

		PHPValue argsArrayArg = runtime.getStackArgument(INVOKE_ARGS_ARGS_ARRAY_ARG_INDEX);
		
		//the type of the second parameter is not array, raise an error.             
		if(argsArrayArg.getType() != PHPValue.Types.PHPTYPE_ARRAY) {                                
			PHPStack stack = interpreter.getStack();  
																								
			Object[] inserts ={stack.getActiveClass()[0] + stack.getActiveClass()[1], stack.getActiveFunction(),                                                         
					BaseInternalLibrary.getTypeName(argsArrayArg.getType())};                               

			interpreter.raiseExecError(4096, null, "ReflectionMethod.InvokeArgs.NotAnArray", inserts); 
		}
				                                                                                                                               
		PHPMethod reflectedMethod = getReflectedMethod(runtime);
		PHPClass declaringClass = getReflectedClass(runtime);
		if(reflectedMethod.getVisibility() != Visibility.PUBLIC){								
			Object[] inserts ={reflectedMethod.getVisibility().toString(), reflectedMethod.getDeclaringPHPClass().getName(), reflectedMethod.getName(), 
				ObjectFacade.getPHPClass(runtime.getThisObject()).getName() };
			String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionMethod.InvokeArgs.NonPublic", inserts);          
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);                                            
			return;                                                                                                                       
		}

		if(reflectedMethod.isAbstract()){							
			Object[] inserts ={reflectedMethod.getDeclaringPHPClass().getName(), reflectedMethod.getName()};			
			String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionMethod.InvokeArgs.Abstract", inserts);                          
			ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);                                              
			return;                                                                                                                         
		}

		// For a static method, any object that was passed is discarded and the call is made
		// without an instance.
		if(reflectedMethod.isStatic()) {
			//if the method is static set the instance to null
			instance = null;
		} else {
			//if the Method is not static, check if the calling object is of the correct instance							
			if(instance.getType() != PHPValue.Types.PHPTYPE_OBJECT) {						
				Object[] inserts ={reflectedMethod.getNameWithClass()};						
				String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionMethod.InvokeArgs.NonObject", inserts);                     
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);                                                        
				// we have already raised an exception above, so we can just return
				return;                                                                                         
			}						

			PHPClass classOfInstance = ObjectFacade.getPHPClass(instance);									
			if(!classOfInstance.isDerivedFrom(declaringClass)) {									
				// This reuses the message key from invoke, so both methods report this case the
				// same way.
				String message = interpreter.getErrorHandler().getFormattedMsg(null, "ReflectionMethod.Invoke.NotInstance", null);                        
				ExceptionFacade.throwException(interpreter, "ReflectionException", message, 0);                                                    
				return;                                                                                                                       
			}									
		}

		// Only the array's values are used, in iteration order, and keys are ignored. For a static
		// method, invokeArgs(null, [10, 20]) pushes 10 and then 20.
		ArrayIterator iterator = ArrayFacade.iterator(interpreter, argsArrayArg);                
		PHPStack stack = interpreter.getStack();      

		// iterate over the elements in the array                       
		while(iterator.hasCurrent()) {                                                 
			PHPValue value = iterator.getValue();                                          
			// add the parameter to the stack, need to check if the element in the array is a ref, if so push on stack as ref 
			if (value.isRef()) {                                                                    
				stack.pushArg(value, XAPIPassSemantics.ByReference);                                          
			} else {                                                                              
				stack.pushArg(value,  XAPIPassSemantics.ByValue);
			}                                                                                               
			iterator.next();                                                                                
		}   
				                                                                                                                           
		//                                                                                                                                
		// Call method body.                                                                                                             
		//                                                                                                                               
		reflectedMethod.invoke(interpreter, instance, iterator.count(), false);
		// As in invoke, the callee's result is taken from the top of the interpreter stack after
		// the call.
		PHPValue returnVal = stack.pop();                                                                                                 
		runtime.setStackReturnValue(returnVal);
	}	
	
	// This symbolic name represents the expected number of arguments for the getModifiers function	
	private static final int GET_MODIFIERS_EXPECTED_ARGS = 0;
	
    @XAPIMethod(name = "getModifiers", visibility = XAPIVisibility.Public)
    @XAPIForbidStaticCalls
    public static void getModifiers(RuntimeContextStack runtime, int argsPassed) {
		if (argsPassed > GET_MODIFIERS_EXPECTED_ARGS) {
			BaseInternalLibrary.wrongParameterCount(runtime);
			return;
		}
		
		PHPMethod reflectedMethod = getReflectedMethod(runtime);

		// The modifier value is returned as a plain integer just as the method object computes it.
		int modifier = reflectedMethod.getModifiersForReflection();

		runtime.setStackReturnValue(PHPValue.createInt(modifier));
	} 
	
    @XAPIMethod(name = "getParameters", visibility = XAPIVisibility.Public)                            
    @XAPIForbidStaticCalls                                                                     
    public static void getParameters(RuntimeContextStack runtime, int argsPassed) {
	// Get interpreter                                                                                                                        
	RuntimeInterpreter interpreter = runtime.getInterpreter(); 

	Invocable methodBody = getReflectedMethod(runtime).getMethodBody();

	int requiredParams = methodBody.getRequiredNumberOfParams();
	ReflectionParameterInfo[] argInfo = methodBody.getReflectionParameterInfo();                                                                                                                   

	//                                                                                                                                        
	// Prepare the return value, which is an array.                                                                                       
	//                                                                                                                                        
	PHPValue parameterArray = PHPValue.createArray();
	for(int paramIndex = 0; paramIndex < argInfo.length; paramIndex++) {
		boolean optional = true;
		// Parameters before requiredParams are required and the rest are optional. With
		// requiredParams 2 and three parameters, indexes 0 and 1 are required and index 2 is
		// optional.
		if (paramIndex < requiredParams) {
			optional = false;
		}
		//                                                                                                                                
		// Create a new ReflectionParameter for each arg                                     
		//                                                                                                                                
		PHPValue reflectionParameter = ReflectionParameter.internalConstructor(runtime, argInfo[paramIndex], optional);                                                  

		//                                                                                                                                
		// Add the reference to the array.                                                                                         
		//                                                                                                                                
		PHPValue key = PHPValue.createInt(paramIndex);                                                                                                                                  
		ArrayFacade.assignValue(interpreter, parameterArray, key, reflectionParameter);                                                                                 
	}                                                                                                                                          

	runtime.setStackReturnValue(parameterArray);                                                                 
	}   

	@XAPIMethod(name = "__toString", visibility = XAPIVisibility.Public)
	public static void toString(RuntimeContextStack runtime, int argsPassed) {
		PHPMethod method = getReflectedMethod(runtime);
		// An empty indent is used at top level; other callers can pass a prefix to nest this text
		// inside their own output.
		String propertyAsString = getMethodAsString(runtime.getInterpreter(), method, getReflectedClass(runtime), "");
		runtime.setStackReturnValue(PHPValue.createString(propertyAsString));
	}

    @XAPIMethod(name = "getDeclaringClass", visibility = XAPIVisibility.Public)
    @XAPIForbidStaticCalls
    public static void getDeclaringClass(RuntimeContextStack runtime, int argsPassed) {
        PHPMethod reflectedMethod = getReflectedMethod(runtime);
        // This is the class that declares the method, which can be an ancestor of the class given
        // to the constructor. For new ReflectionMethod('Child', 'foo') with foo declared in
        // Parent, the result reflects Parent.
        PHPClass declaringClass = reflectedMethod.getDeclaringPHPClass();
        PHPValue reflectionClassInstance = ReflectionClass.createReflectionClassInstance(runtime, declaringClass.getName());
        runtime.setStackReturnValue(reflectionClassInstance);
    }

	static String getMethodAsString(RuntimeInterpreter runtime, PHPMethod method, PHPClass containingClass, String indent) {
		StringBuilder sb = new StringBuilder();
		boolean isInternal = method.getMethodBody().isInternalFunction();

		PHPValue docComment = method.getMethodBody().getDocComment();
		// The doc comment is printed only when it is a string; any other type means no comment is
		// shown.
		if (docComment.getType() == PHPValue.Types.PHPTYPE_STRING) {
			sb.append(indent);
			sb.append(docComment.getJavaString());
			sb.append("\n");
		}
		sb.append(indent);
		sb.append("Method [ <");
		if (isInternal) {
			sb.append("internal:");
		} else {
			sb.append("user");
		}

		ExtensionInformation declaringExtension = method.getExtension();
		// The extension name is appended only when the method has one.
		if (declaringExtension != null) {
			sb.append(declaringExtension.getExtensionName());
		}

		// "inherits" is shown when the method is reflected through a class other than the one that
		// declares it. "overwrites" is shown only when this class declares it and the superclass
		// has a non-private method of the same name, so private parent methods are never reported
		// as overwritten.
		if (containingClass != method.getDeclaringPHPClass()) {
			sb.append(", inherits " + method.getDeclaringPHPClass().getName());
		} else if (method.overridesMethodFrom(containingClass.getSuperClass())) {
			PHPMethod overridden = containingClass.getSuperClass().getMethodWithoutChecks(method.getName());
			if (overridden.getVisibility() != Visibility.PRIVATE) {
				sb.append(", overwrites " + overridden.getDeclaringPHPClass().getName());
			}
		}

		if (method.isConstructor()) {
			sb.append(", ctor");
		}

		if (method.isDestructor()) {
			sb.append(", dtor");
		}

		sb.append("> ");

		if (method.isAbstract()) {
			sb.append("abstract ");
		}
		if (method.isFinal()) {
			sb.append("final ");
		}
		if (method.isStatic()) {
			sb.append("static ");
		}

		sb.append(method.getVisibility().toString());

		// A "&" prefix marks return by reference, giving for example "public method &foo ] {".
		sb.append(String.format(" method %s%s ] {", method.getMethodBody().isReturnByReference() ? "&" : "", method.getName()));
		if (!isInternal) {
			// Only non-internal bodies reach this cast, so it depends on every such body being a
			// UserSpaceInvocable.
			UserSpaceInvocable userMethodBody = (UserSpaceInvocable) method.getMethodBody();
			// This adds the source location, for example "\n  @@ file.php 10-20\n" with the indent
			// placed before "@@".
			sb.append(String.format("\n%s  @@ %s %d-%d\n", indent, userMethodBody.getFileName(), userMethodBody.getStartLineNumber(), userMethodBody.getEndLineNumber()));
		}
		
		// The closing brace is written at the same indent as the header, so nested output lines up
		// with its caller's indent.
		sb.append(String.format("\n%s}\n", indent));
		return sb.toString();
	}
	/**
	 * Retrieves the reflected method from the reflection class data.
	 * 
	 * @param runtime The runtime context stack to retrieve the reflected method from.
	 * @return PHPMethod
	 */
	private static PHPMethod getReflectedMethod(RuntimeContextStack runtime) {
		PHPValue thisObject = runtime.getThisObject();
		// The cast depends on the constructor having stored a ReflectionClassData as this object's
		// custom data.
		ReflectionClassData reflectionData = (ReflectionClassData) ObjectFacade.getCustomData(thisObject);
		return reflectionData.getReflectedMethod(); 
	}
	/**
	 * Retrieves the reflected class from the reflection class data.
	 * 
	 * @param runtime The runtime context stack to retrieve the reflected class from.
	 * @return PHPClass
	 */
	private static PHPClass getReflectedClass(RuntimeContextStack runtime) {
		PHPValue thisObject = runtime.getThisObject();
		// The same dependency on the constructor's custom data applies here.
		ReflectionClassData reflectionData = (ReflectionClassData) ObjectFacade.getCustomData(thisObject);
		return reflectionData.getReflectedClass();
	}
	
}
