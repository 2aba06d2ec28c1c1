/*
 * Implements PHP's ReflectionProperty built-in class as static native methods that the XAPI
 * annotations register with the engine. __construct resolves a class from a name or an object and
 * checks that the named property exists. It then stores a ReflectionClassData holding that class
 * and its PHPProperty as custom data on the PHP object, and fills in the public 'class' and 'name'
 * properties. The query methods read that custom data back through getReflectedProperty or
 * getReflectedClass, so they depend on __construct having completed.
 * createReflectionPropertyInstance and export build fresh objects by running __construct through
 * the interpreter, and getPropertyAsString produces the text used by __toString and export.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.library.BaseInternalLibrary;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIFinal;
import com.ibm.phpj.xapi.annotations.XAPIForbidStaticCalls;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIProperty;
import com.ibm.phpj.xapi.annotations.XAPIStatic;

import java.util.logging.Logger;

/**
 * The ReflectionProperty class from the PHP Reflection API.<br>
 * Its main use is to help the user get information about the classes they create.<br>
 */
@XAPIClass(name = ReflectionProperty.PHP_CLASS_NAME)
public class ReflectionProperty extends InternalPHPClassDescriptor {

    /**
     * The loggers for this class
     */
    final private static Logger LOGGER = P8LogManager._instance.getLogger(P8Component.CoreLibrary);

    /** 
     * The 'name' property of the ReflectionProperty class
     */
    private static final String PROPERTY_PROPERTY_NAME = "name"; //$NON-NLS-1$
    
    /** 
     * The 'class' property of the ReflectionProperty class
     */
    private static final String CLASS_PROPERTY_NAME = "class"; //$NON-NLS-1$
    
    /**
     * The default PHP class name of the ReflectionProperty class
     */
    public static final String PHP_CLASS_NAME = "ReflectionProperty"; //$NON-NLS-1$
    
    /**
     * The number of arguments a ReflectionProperty constructor call expects
     */
    private static final int CONSTRUCTOR_EXPECTED_NUM_ARGS = 2;
    
    /**
     * The 'name' property of the ReflectionProperty class
     */
    @XAPIProperty
    public static PHPProperty propertyNameProperty = new PHPProperty(Visibility.PUBLIC, false, PROPERTY_PROPERTY_NAME, PHPValue.createString("")); //$NON-NLS-1$
    
    /**
     * The 'class' property of the ReflectionProperty class
     */
    @XAPIProperty
    public static PHPProperty classProperty = new PHPProperty(Visibility.PUBLIC, false, CLASS_PROPERTY_NAME, PHPValue.createString("")); //$NON-NLS-1$
    
    /**
     * A reference to the runtime instance of ReflectionProperty
     */
    private static InternalPHPClassDescriptor instance = new ReflectionProperty();
    
    
    /**
     * Private so that the single descriptor held in instance is the only Java object; PHP-level
     * ReflectionProperty objects are made through PHPValue.createObject, not through this
     * constructor.
     */
    private ReflectionProperty(){ 
    }
    
    /**
     * Static method to get the single instance of this ReflectionProperty
     */ 
    public static InternalPHPClassDescriptor getInstance() {
        // Returns the descriptor created once during static initialization of the class.
        return instance;
    }
    
    
    /** 
     * Helper method to create an instance of the ReflectionProperty class
     * @param runtime the runtime context stack
     * @param className the name of the class declaring the property
     * @param propertyName the property to reflect about
     * @return an instance of ReflectionProperty
     */
    static PHPValue createReflectionPropertyInstance(RuntimeContextStack runtime, String className, String propertyName) {
        // Package-level helper for other reflection classes; validation of the class and property
        // names happens inside __construct, so a missing class or property is reported there
        // rather than here.
        RuntimeInterpreter interpreter = runtime.getInterpreter();
        Classes classes = interpreter.getClasses();
        
        /* The new ReflectionProperty object */
        PHPClass reflectionPropertyClass = classes.getPHPClass(PHP_CLASS_NAME);
        // The object starts with no custom data; the query methods have nothing to read until the
        // constructor below has attached a ReflectionClassData.
        PHPValue reflectionProperty = PHPValue.createObject(reflectionPropertyClass);
        
        /* Initialize the object using the constructor ReflectionProperty.__construct() */
        reflectionPropertyClass.invokeConstructor(
                interpreter,
                reflectionProperty,
                new PHPValue[] { 
                        PHPValue.createString(className),
                        PHPValue.createString(propertyName)
                        });

        // The object is returned after the constructor has run on it.
        return reflectionProperty;
    }
    
    
    /**
     * ReflectionProperty::__clone(), does nothing.
     */
    @XAPIMethod(name = "__clone", visibility = XAPIVisibility.Public)
    @XAPIFinal
    public static void clone(RuntimeContextStack runtime, int argsPassed) {
    }


    /**
     * ReflectionProperty::__construct(class, name)
     */
    @XAPIMethod(name = "__construct", visibility = XAPIVisibility.Public)
    public static void constructor(RuntimeContextStack runtime, int argsPassed) {
        // Positions follow the PHP signature __construct(class, name).
        final int CLASS_ARGUMENT = 0;
        final int PROPERTY_ARGUMENT = 1;

        RuntimeInterpreter interpreter = runtime.getInterpreter();

        /* check for correct number of arguments passed */
        if (!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, CONSTRUCTOR_EXPECTED_NUM_ARGS,
                CONSTRUCTOR_EXPECTED_NUM_ARGS)) {
            // Exactly two arguments are required; with one or three, the count check reports the
            // problem and the object is left without reflection data.
            return;
        }

        Classes classes = interpreter.getClasses();
        PHPClass definingClass;

        PHPValue classArgument = runtime.getStackArgument(CLASS_ARGUMENT);
        // The class may be given as a name or as an instance; for example 'Foo' is looked up in
        // the class table, while an object supplies its own runtime class.
        switch (classArgument.getType()) {
        case PHPTYPE_STRING:
            String className = classArgument.getJavaString();
            
            // An unknown name raises ReflectionException "Class X does not exist" and returns
            // before any data is attached.
            if (!classes.isClassDefined(className, true)) {
                ExceptionFacade.throwException(interpreter, "ReflectionException", "Class " + className
                        + " does not exist", 0);
                return;
            }
            definingClass = classes.getPHPClass(className);

            break;
        case PHPTYPE_OBJECT:
            PHPValue classObject = classArgument;
            // For an object argument, the object's own class becomes the reflected class, so the
            // property lookup below runs against that class.
            definingClass = ObjectFacade.getPHPClass(classObject);
            break;
        // Any other type, such as an int, array or null, is rejected with a ReflectionException.
        default:
            // A non-String/Object parameter is an illegal parameter
            ExceptionFacade.throwException(interpreter, "ReflectionException",
                    "The parameter class is expected to be either a string or an object", 0);
            return;
        }

        PHPValue propertyArgument = runtime.getStackArgument(PROPERTY_ARGUMENT);

        // The property argument is converted with getJavaString whatever its type; there is no
        // type check on it.
        String propertyName = propertyArgument.getJavaString();
        // Check that the property exists
        if (!definingClass.hasProperty(propertyName)) {
            // Produces a message such as "Property Foo::$bar does not exist" and stops before
            // custom data is set.
            ExceptionFacade.throwException(interpreter, "ReflectionException", "Property "
                    + definingClass.getName() + "::$" + propertyName + " does not exist", 0);
            return;
        }
        // Fetched only after hasProperty has confirmed that the name exists on the class.
        PHPProperty reflectedProperty = definingClass.getPropertyForReflection(propertyName);

        // The reflected class stored here is the class that was passed in; it can differ from the
        // property's own declaring class, which getDeclaringClass reads separately.
        ReflectionClassData reflectionData = new ReflectionClassData();
        reflectionData.setReflectedClass(definingClass);
        reflectionData.setReflectedProperty(reflectedProperty);

        PHPValue thisObject = runtime.getThisObject();

        // This is the data that getReflectedProperty and getReflectedClass cast back to
        // ReflectionClassData, so it must be set before any query method runs.
        ObjectFacade.setCustomData(thisObject, reflectionData);

        /* Also assign the class and name */
        ObjectFacade.assignPropertyValue(interpreter, thisObject, CLASS_PROPERTY_NAME, PHPValue.createString(definingClass.getName()));
        // 'class' takes the resolved class's name and 'name' takes the reflected property's name,
        // not the raw argument strings.
        ObjectFacade.assignPropertyValue(interpreter, thisObject, PROPERTY_PROPERTY_NAME, PHPValue.createString(reflectedProperty.getName()));
    }

    /**
     * ReflectionProperty::__toString()
     */
    @XAPIMethod(name = "__toString", visibility = XAPIVisibility.Public)
    public static void toString(RuntimeContextStack runtime, int argsPassed) {
        // No argument count check is made; an empty indent is passed, so for a public non-static
        // $x the result is "Property [ <default> public $x ]\n".
        PHPProperty property = getReflectedProperty(runtime);

        String propertyAsString = getPropertyAsString(runtime.getInterpreter(), property, "");
        runtime.setStackReturnValue(PHPValue.createString(propertyAsString));
    }
    
    /**
     * ReflectionProperty::export(class, name [, return])
     */    
    @XAPIMethod(name = "export", visibility = XAPIVisibility.Public)
    @XAPIStatic
    public static void export(RuntimeContextStack runtime, int argsPassed) {
        final int CLASS_ARGUMENT = 0;
        final int PROPERTY_ARGUMENT = 1;
        final int RETURN_ARGUMENT = 2;
        // Matches the PHP signature export(class, name [, return]).
        final int MIN_NUM_ARGS = 2;
        final int MAX_NUM_ARGS = 3;
        
        /* Bail out early if too many or too few parameters are passed */
        if (!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, MIN_NUM_ARGS, MAX_NUM_ARGS)) {
            return;
        }
        
        RuntimeInterpreter interpreter = runtime.getInterpreter();        
        Classes classes = interpreter.getClasses();

        /* The new ReflectionProperty object */
        PHPClass reflectionPropertyClass = classes.getPHPClass(PHP_CLASS_NAME);
        // Builds a temporary object like createReflectionPropertyInstance does, but passes the raw
        // arguments on, so an object given as the class argument is also accepted.
        PHPValue reflectionPropertyObject = PHPValue.createObject(reflectionPropertyClass);
       
        /* Initialize the object using the constructor ReflectionProperty.__construct() */
        reflectionPropertyClass.invokeConstructor(
                interpreter,
                reflectionPropertyObject,
                new PHPValue[] { 
                        runtime.getStackArgument(CLASS_ARGUMENT), 
                        runtime.getStackArgument(PROPERTY_ARGUMENT)
                        });
        
        /* Apply the tostring method on the newly created object */
        PHPMethod toStringMethod = reflectionPropertyClass.getMethodWithoutChecks("__toString");
        
        // __toString is called with zero arguments and leaves its result on the interpreter stack;
        // the pop that follows must come straight after it to take that value.
        toStringMethod.invoke(
                interpreter,    //The runtime interpreter
                reflectionPropertyObject,  //The object to apply the method upon
                0,              //The number of arguments
                false);
        
        /* Get the object returned by tostring */
        PHPValue exportString = interpreter.getStack().pop();

        /* Determine whether to return or print out a string */
        PHPValue returnArg;
        // The third argument is read only when three were passed; with two, false is used, which
        // means the text is printed.
        if (argsPassed == MAX_NUM_ARGS) {
            returnArg = runtime.getStackArgument(RETURN_ARGUMENT);
        } else {
            returnArg = PHPValue.createBool(false);
        }

        /* Return or output? */
        if (returnArg.getBoolean()) {
            // With a true return flag, the string is handed back to the caller instead of being
            // printed.
            runtime.setStackReturnValue(exportString);    
        } else
        {
            // The text already ends in "\n", so printing adds a second one; for example, the
            // output becomes "Property [ <default> public $x ]\n\n".
            interpreter.getPrintStream().print(exportString.getJavaString()+"\n");
        }
    }

    
    /**
     * ReflectionProperty::getName()
     */
    @XAPIMethod(name = "getName", visibility = XAPIVisibility.Public)
    public static void getName(RuntimeContextStack runtime, int argsPassed) {
        // Any argument triggers the wrong-count warning, and no return value is set.
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        // The name comes from the stored PHPProperty, not from the object's public 'name'
        // property.
        String propertyNameString = getReflectedProperty(runtime).getName();
        PHPValue propertyName = PHPValue.createString(propertyNameString);
        
        runtime.setStackReturnValue(propertyName);
    }

    
    /**
     * ReflectionProperty::isPublic()
     */
    @XAPIMethod(name = "isPublic", visibility = XAPIVisibility.Public)
    public static void isPublic(RuntimeContextStack runtime, int argsPassed) {
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPProperty property = getReflectedProperty(runtime);
        // Compares against exactly one visibility value; isPrivate and isProtected follow the same
        // pattern with their own values.
        PHPValue isPublic = PHPValue.createBool(property.getVisibility() == Visibility.PUBLIC);
        
        runtime.setStackReturnValue(isPublic);
    }


    /**
     * ReflectionProperty::isPrivate()
     */
    @XAPIMethod(name = "isPrivate", visibility = XAPIVisibility.Public)
    public static void isPrivate(RuntimeContextStack runtime, int argsPassed) {
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPProperty property = getReflectedProperty(runtime);
        // True only when the stored property's visibility is PRIVATE.
        PHPValue isPrivate = PHPValue.createBool(property.getVisibility() == Visibility.PRIVATE);
        
        runtime.setStackReturnValue(isPrivate);
    }

    
    /**
     * ReflectionProperty::isProtected()
     */
    @XAPIMethod(name = "isProtected", visibility = XAPIVisibility.Public)
    public static void isProtected(RuntimeContextStack runtime, int argsPassed) {
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPProperty property = getReflectedProperty(runtime);
        // True only when the stored property's visibility is PROTECTED.
        PHPValue isProtected = PHPValue.createBool(property.getVisibility() == Visibility.PROTECTED);
        
        runtime.setStackReturnValue(isProtected);
    }

    
    /**
     * ReflectionProperty::isStatic()
     */
    @XAPIMethod(name = "isStatic", visibility = XAPIVisibility.Public)
    public static void isStatic(RuntimeContextStack runtime, int argsPassed) {
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPProperty property = getReflectedProperty(runtime);
        // Reads the static flag straight from the stored PHPProperty.
        PHPValue isStatic = PHPValue.createBool(property.isStatic());
        
        runtime.setStackReturnValue(isStatic);
    }
    
    
    /**
     * ReflectionProperty::isDefault(), always true
     */
    @XAPIMethod(name = "isDefault", visibility = XAPIVisibility.Public)
    public static void isDefault(RuntimeContextStack runtime, int argsPassed) {
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }

        // Returns the constant true whatever the property is; only the argument count is checked.
        runtime.setStackReturnValue(PHPValue.createBool(true));
    }

    
    /**
     * ReflectionProperty::getModifiers()
     */
    @XAPIMethod(name = "getModifiers", visibility = XAPIVisibility.Public)
    @XAPIForbidStaticCalls
    public static void getModifiers(RuntimeContextStack runtime, int argsPassed) {
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPProperty property = getReflectedProperty(runtime);
        // The integer is computed by PHPProperty and returned unchanged.
        int modifiers = property.getModifiersForReflection();
        runtime.setStackReturnValue(PHPValue.createInt(modifiers));
    }

    
    /**
     * ReflectionProperty::getValue([object])
     */
    @XAPIMethod(name = "getValue", visibility = XAPIVisibility.Public)
    public static void getValue(RuntimeContextStack runtime, int argsPassed) {
        RuntimeInterpreter interpreter = runtime.getInterpreter();
        // Both the class and the property come from the custom data that __construct stored.
        PHPClass declaringClass = getReflectedClass(runtime);
        
        PHPProperty property = getReflectedProperty(runtime);
        /* Only applies to public properties */
        if (property.getVisibility() != Visibility.PUBLIC) {
            ExceptionFacade.throwException(
                    interpreter,
                    "ReflectionException",
                    "Cannot access non-public member "+declaringClass.getName()+"::"+property.getName(),
                    0
                    );
            return;   
        }
        
        PHPValue propertyValue;
        // A static value is read directly from the PHPProperty; in this branch the arguments are
        // neither counted nor used.
        if (property.isStatic()) {
            propertyValue = property.getValue();
        } else {
            // A non-static property needs exactly one argument: the instance to read from.
            if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, 1, 1)) {
                return;
            }
        
            // "o|z" requires an object first; a null result means the parse failed, and the method
            // returns with no value set.
            PHPValue[] objectArgument = runtime.parseStackArguments(runtime.countStackArguments(), "o|z", false );
            if (objectArgument == null) {
                return;
            }

            // The value is looked up by property name on the given object.
            propertyValue = ObjectFacade.getPropertyValue(interpreter, objectArgument[0], property.getName(), false, false, false);
        }
        runtime.setStackReturnValue(propertyValue);
    }

    
    /**
     * ReflectionProperty::setValue([object,] value)
     */
    @XAPIMethod(name = "setValue", visibility = XAPIVisibility.Public)
    public static void setValue(RuntimeContextStack runtime, int argsPassed) {
        final int INSTANCE_ARG = 0;
        final int VALUE_ARG = 1;
        // For an instance property, both the object and the value are needed, so two arguments are
        // expected.
        final int EXPECTED_NUM_ARGS = 2;
        
        RuntimeInterpreter interpreter = runtime.getInterpreter();
        PHPClass declaringClass = getReflectedClass(runtime);
        
        // Same public-only rule and message as getValue.
        PHPProperty property = getReflectedProperty(runtime);
        /* Only applies to public properties */
        if (property.getVisibility() != Visibility.PUBLIC) {
            ExceptionFacade.throwException(
                    interpreter,
                    "ReflectionException",
                    "Cannot access non-public member "+declaringClass.getName()+"::"+property.getName(),
                    0
                    );
            return;   
        }
        

        if (property.isStatic()) {
            PHPValue valueArgument;
            // A static property accepts either one argument, which is the value as in setValue(5),
            // or two arguments, where only the second is used as the value.
            if (argsPassed == 1) {
                valueArgument = runtime.getStackArgument(0);
            } else {
                // Any count other than one or two fails here for a static property.
                if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, EXPECTED_NUM_ARGS, EXPECTED_NUM_ARGS)) {
                    return;
                }
                valueArgument = runtime.getStackArgument(VALUE_ARG);
            }
            
            // The assignment goes through the reflected class by property name rather than through
            // the stored PHPProperty.
            declaringClass.assignStaticPropertyValue(interpreter, property.getName(), valueArgument);
        } else {
            // A non-static property needs exactly two arguments: the object and the new value.
            if(!BaseInternalLibrary.checkParameterCount(runtime, argsPassed, EXPECTED_NUM_ARGS, EXPECTED_NUM_ARGS)) {
                return;
            }
            
            // The object must come first; the second slot accepts any value and is read through
            // VALUE_ARG.
            PHPValue[] objectArgument = runtime.parseStackArguments(runtime.countStackArguments(), "o|z", false );
            if (objectArgument == null) {
                return;
            }
            
            PHPValue valueArgument = objectArgument[VALUE_ARG];
            
            // Assigns the value by name on the given object, which may be of any class, since "o"
            // only checks that it is an object.
            ObjectFacade.assignPropertyValue(interpreter, objectArgument[0], property.getName(), valueArgument);
        }
    }


    /**
     * ReflectionProperty::getDeclaringClass()
     */
    @XAPIMethod(name = "getDeclaringClass", visibility = XAPIVisibility.Public)
    public static void getDeclaringClass(RuntimeContextStack runtime, int argsPassed) {
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPProperty reflectedProperty = getReflectedProperty(runtime);
        // Uses the class recorded on the property itself rather than the class passed to the
        // constructor.
        PHPClass declaringClass = reflectedProperty.getDeclaringPHPClass();                 
        // Builds a new ReflectionClass object by name through its own helper, so that class's
        // constructor validation applies.
        PHPValue reflectionClass = ReflectionClass.createReflectionClassInstance(runtime, declaringClass.getName());
        
        runtime.setStackReturnValue(reflectionClass);
    }


    /** 
     * ReflectionProperty::getDocComment()
     */
    @XAPIMethod(name = "getDocComment", visibility = XAPIVisibility.Public)
    @XAPIForbidStaticCalls
    public static void getDocComment(RuntimeContextStack runtime, int argsPassed) {
        if (argsPassed > 0) {
            BaseInternalLibrary.wrongParameterCount(runtime);
            return;
        }
        
        PHPProperty reflectedProperty = getReflectedProperty(runtime);
        // The PHPValue held by the property is returned as it is.
        runtime.setStackReturnValue(reflectedProperty.getDocComment());
    }
    

    /**
     * Auxiliary method to retrieve the reflected property from the wrapping Java object
     * 
     * @param runtime
     * @return the reflected property
     */
    private static PHPProperty getReflectedProperty(RuntimeContextStack runtime) {
        // Assumes __construct stored a ReflectionClassData on this object; the cast and the read
        // depend on that.
        PHPValue thisObject = runtime.getThisObject();
        ReflectionClassData reflectionData = (ReflectionClassData)ObjectFacade.getCustomData(thisObject);
        return reflectionData.getReflectedProperty(); 
    }
    

    /**
     * Auxiliary method to retrieve the reflected class from the wrapping Java object
     * 
     * @param runtime
     * @return the reflected class
     */
    private static PHPClass getReflectedClass(RuntimeContextStack runtime) {
        // Same lookup as getReflectedProperty, but returns the class that was resolved in the
        // constructor.
        PHPValue thisObject = runtime.getThisObject();
        ReflectionClassData reflectionData = (ReflectionClassData)ObjectFacade.getCustomData(thisObject);
        return reflectionData.getReflectedClass(); 
    }
    
    
    /**
     * Helper method that returns a property as a string in the same format that PHP expects
     * @param runtime the runtime interpreter
     * @param property the PHP property 
     * @param indent the prefix for the line
     * @return String representation of the given property
     */
    static String getPropertyAsString(
            RuntimeInterpreter runtime, 
            PHPProperty property,
            String indent) 
    {
        // The indent is prepended to the line so that callers can nest it inside larger output;
        // __toString passes "".
        StringBuilder propString = new StringBuilder();
        
        /* The top line */
        propString.append(indent);
        propString.append("Property [ ");
        // "<default> " is written only for non-static properties.
        if (! property.isStatic()) {
            propString.append("<default> ");
        }
        switch (property.getVisibility()) {
        case PUBLIC:
            propString.append("public ");
            break;
        case PRIVATE:
            propString.append("private ");
            break;
        case PROTECTED:
            propString.append("protected ");
            break;
        default:
            // A visibility outside the three cases fails the assertion when assertions are
            // enabled; otherwise message "2514" is logged with the visibility, and no visibility
            // word is written.
            assert (false) : "Unreachable code";
            if (LOGGER.isLoggable(P8Level.INFO)) {
                Object[] inserts = { property.getVisibility() };
                LOGGER.log(P8Level.INFO, "2514", inserts);
            }
        }
        // "static " follows the visibility word, for example "Property [ private static $count
        // ]\n".
        if (property.isStatic()) {
            propString.append("static ");
        }
        propString.append("$");
        propString.append(property.getName());
        // Each property forms one line ending in a newline, which callers rely on when joining
        // several properties.
        propString.append(" ]\n");
        
        return propString.toString();
    }    
    
}
