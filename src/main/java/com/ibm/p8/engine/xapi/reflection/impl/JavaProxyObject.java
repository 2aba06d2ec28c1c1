/*
 * Exposes arbitrary Java objects to PHP scripts through a script class named Java whose behaviour
 * comes entirely from callbacks. createProxyClass registers that class with one declared method,
 * __toString, and with hooks for undefined constructors, undefined methods, and field reads and
 * writes. Constructing a Java object loads a Java class named by the first script argument and
 * picks a public constructor by argument count. It then stores the new instance as the native
 * object. Later method calls and field accesses are resolved by reflection against that native
 * object, or against the class itself when the native object is a Class. Argument conversion goes
 * through the RuntimeContext, and every reflective failure is rethrown to the script as a
 * JavaException.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.object.MagicMethodInfo;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ClassInformation;
import com.ibm.phpj.reflection.MethodInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacksBaseImpl;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.logging.Logger;

/**
 * This class provides an alternate Java class that wraps or proxies an arbitrary Java objects.
 * This allows a direct bypass to all public methods of an existing Java object.
 */
public class JavaProxyObject extends XAPIObjectCallbacksBaseImpl {

    /**
     * Engine services given at construction; createProxyClass passes in the same instance it used
     * to build the class.
     */
    private RuntimeServices runtimeServices = null;
    
    /** Name of the class being proxied. **/
    public final static String JAVA_PROXY_CLASS_NAME = "Java";
    
    /** Logger to be used. **/
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
    
    /**
     * Creates the BootStrap class for the Java class
     * @param runtimeServices The RuntimeServices for the engine.
     * @return A XAPIClass object.
     */
    public static XAPIClass createProxyClass(RuntimeServices runtimeServices) {
        // The class description has no superclass and is public, concrete and not final, so
        // scripts can instantiate it directly.
        ObjectClassService objectClassService = runtimeServices.getObjectClassService();
        ClassInformation classInformation = objectClassService.createClass();
        classInformation.setName(JAVA_PROXY_CLASS_NAME);
        classInformation.setSuperClass(null);
        classInformation.setFinal(false);
        classInformation.setStatic(false);
        classInformation.setVisibility(XAPIVisibility.Public);
        classInformation.setMemberType(XAPIMemberType.Concrete);
        // __toString is the only declared method, so string conversion reaches onInvokeMethod;
        // every other method name is routed through the UndefinedMethodInvoked callback.
        MethodInformation toStringInformation = classInformation.createMethodInformation();
        toStringInformation.setName(MagicMethodInfo.TOSTRING.getName());
        toStringInformation.setFinal(false);
        toStringInformation.setStatic(false);
        toStringInformation.setVisibility(XAPIVisibility.Public);
        toStringInformation.setMemberType(XAPIMemberType.Concrete);
        classInformation.setMethods(new MethodInformation[] {toStringInformation});
        // Only these four callbacks are registered; they correspond to the
        // onInvokeUndefinedMethod, onGetField, onSetField and onInvokeUndefinedConstructor
        // overrides below.
        XAPIObjectCallbackType[] callbackTypes = {
                XAPIObjectCallbackType.UndefinedMethodInvoked,
                XAPIObjectCallbackType.GetField,
                XAPIObjectCallbackType.SetField,
                XAPIObjectCallbackType.UndefinedConstructorInvoked};
        // The interpreter is taken from the calling thread, so the class is created for the
        // runtime bound to that thread.
        RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
        // A single JavaProxyObject acts as the callback handler for every instance of the class;
        // it keeps no per-object state, since each callback reads its target from the XAPIObject's
        // native object.
        XAPIClass xapiClass = XAPIReflectionUtils.createClass(
                runtimeServices, runtimeInterpreter, classInformation, null, new JavaProxyObject(runtimeServices),
                callbackTypes);
        
        return xapiClass;
    }
    
    public JavaProxyObject(RuntimeServices runtimeServices) {
        this.runtimeServices = runtimeServices;
    }
    
    /**
     * Goes through constructors and find out the one which match the given criteria
     * 
     * @param runtimeContext current runtimecontext
     * @param classToSearch  class whose constructors are searched
     * @return               null if none or Contructor object otherwise 
     */    
    private Constructor findBestMatchingConstructor(RuntimeContext runtimeContext, Class<?> classToSearch) {
        // The first script argument is the class name and is excluded: new
        // Java('java.util.ArrayList', 10) gives countArguments() 2 and arguments 1.
        int arguments = runtimeContext.countArguments() - 1;
        // Picks the public constructor with the most parameters that does not exceed the argument
        // count, without comparing parameter types. With 1 argument, a 0-parameter constructor has
        // difference 1 and a 1-parameter one has difference 0, so the latter wins. Because the
        // comparison is strict, among equal counts the first constructor listed by getConstructors
        // is kept, and script arguments beyond the chosen arity are ignored.
        int bestDifference = Integer.MAX_VALUE;
        Constructor best = null;
        Constructor[] constructors = classToSearch.getConstructors();
        for (Constructor current : constructors) {
            if ((current.getModifiers() & Modifier.PUBLIC) != 0) {
                Class[] parameterTypes = current.getParameterTypes();
                if (parameterTypes.length <= arguments) {
                    int difference = arguments - parameterTypes.length;
                    if (difference < bestDifference) {
                        bestDifference = difference;
                        best = current;
                    }
                }
            }
        }
        // Null when every public constructor needs more parameters than were passed, or when the
        // class has none.
        return best;
    }

    /**
     * Invokes a constructor on the Java Object
     */
    @Override
    public void onInvokeUndefinedConstructor(XAPIObject objectInstance, RuntimeContext runtimeContext) {
        //Extracts the parameters from the PHP invocation
        int argumentCount = runtimeContext.countArguments() - 1;
        // Argument 0 must be a fully qualified Java class name; Class.forName loads it through the
        // defining loader of this class.
        String className = runtimeContext.getStringArgument(0).getString();

        Class<?> classInstance = null;
        Constructor selectedConstructor = null;
        try {
            // Debug logging is guarded so the inserts array is built only when debug output is
            // enabled.
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {className};
                LOGGER.log(P8Level.DEBUG, "4060", inserts);
            }
            classInstance = Class.forName(className);
        } catch (Exception e) {
            // A load failure is handed to throwException, which raises it in the script as a
            // JavaException.
            JavaProxyObjectException.throwException(e);
        } 
        selectedConstructor = findBestMatchingConstructor(runtimeContext, classInstance);
        if (selectedConstructor == null) {
            throw new XAPIException(XAPIExceptionCode.NoSuitableConstructorToInvoke);
        }
        // Each script argument is converted to the Java type that the selected constructor
        // declares at that position.
        Class<?>[] argumentTypes = selectedConstructor.getParameterTypes();

        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            Object[] inserts = {className, argumentCount};
            LOGGER.log(P8Level.DEBUG, "4061", inserts);
        }
        Object[] arguments = new Object[argumentTypes.length];
        try {
            for (int i = 0; i < arguments.length; i++) {
                Class argType = argumentTypes[i];
                // Script arguments are offset by one because index 0 holds the class name.
                arguments[i] = runtimeContext.getArgument(i + 1, argType);
                // Parameters typed Object are passed through unwrapValue with true, so the
                // constructor receives the unwrapped value rather than what getArgument returned.
                if (argType == Object.class) {
                    arguments[i] = runtimeContext.unwrapValue(arguments[i], true);
                }
            }
            // newInstance wraps an exception thrown by the constructor in an
            // InvocationTargetException; throwException reports its cause, so the script sees the
            // constructor's own exception.
            Object rc = selectedConstructor.newInstance(arguments);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {className};
                LOGGER.log(P8Level.DEBUG, "4062", inserts);
            }
            // The new Java object becomes the native object that later method and field callbacks
            // operate on.
            objectInstance.setNativeObject(rc);
        } catch (Exception e) {
            JavaProxyObjectException.throwException(e);
        }
    
    }
    
    /**
     * Goes through methods and find out the one which match the given criteria
     * 
     * @param objectInstance   the object wrapping the Java object
     * @param methodName       method name
     * @param runtimeContext   current runtimecontext
     * @return                 null if none or method object otherwise 
     */    
    private Method findBestMatchingMethod(XAPIObject objectInstance, String methodName,
            RuntimeContext runtimeContext) {
        // Unlike the constructor lookup, every argument counts here, because method calls carry no
        // leading class name.
        int arguments = runtimeContext.countArguments();
        Method best = null;
        int bestDifference = Integer.MAX_VALUE;
        Object selectedObject = objectInstance.getNativeObject();
        Class<?> classToSearch = selectedObject.getClass();
        // When the native object is itself a Class, that class's methods are searched instead of
        // those of java.lang.Class, which lets a script reach its static methods.
        if (selectedObject instanceof Class) {
            classToSearch = (Class) selectedObject;
        }
        // getMethods lists public methods, inherited ones included. Names match
        // case-insensitively, as script method names do. The same arity rule as for constructors
        // applies: the most parameters not exceeding the argument count, with the first one listed
        // winning ties.
        Method[] methods = classToSearch.getMethods();
        for (Method current : methods) {
            if (current.getName().equalsIgnoreCase(methodName)) {
                Class[] parameterTypes = current.getParameterTypes();
                if (parameterTypes.length <= arguments) {
                    int difference = arguments - parameterTypes.length;
                    if (difference < bestDifference) {
                        bestDifference = difference;
                        best = current;
                    }
                }
            }
        }
        // A method of a class that may not be opened (such as java.util's private classes on
        // JDK 17) is called through the public class or interface that declares it.
        if (best != null && !best.isAccessible() && !best.trySetAccessible()) {
            // If no public type declares the method, best becomes null and the caller reports that
            // no method fits.
            best = findPublicDeclaration(best.getDeclaringClass(), best);
        }
        return best;
    }

    /**
     * Finds the method in the given type or its supertypes where a public type declares it.
     *
     * @return null if no public type declares it
     */
    private static Method findPublicDeclaration(Class<?> type, Method method) {
        // Recursion ends here, since the superclass of Object and of any interface is null.
        if (type == null) {
            return null;
        }
        // getMethod also finds public members that the type inherits, so a match may come from a
        // supertype of this public type.
        if (Modifier.isPublic(type.getModifiers())) {
            try {
                return type.getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                // Not declared by this type; its supertypes are searched below.
            }
        }
        // Interfaces are searched depth first before the superclass chain, and the first public
        // declaration found wins.
        for (Class<?> implemented : type.getInterfaces()) {
            Method found = findPublicDeclaration(implemented, method);
            if (found != null) {
                return found;
            }
        }
        return findPublicDeclaration(type.getSuperclass(), method);
    }
    /**
     * Invokes a method on the Java Object
     */
    public void invokeMethod(XAPIObject objectInstance, String methodName, RuntimeContext runtimeContext) {
        Method selectedMethod = findBestMatchingMethod(objectInstance, methodName, runtimeContext);
        if (selectedMethod == null) {
            throw new XAPIException(XAPIExceptionCode.NoSuitableMethodToInvoke);
        }
        //Extracts the parameters from the PHP invocation
        Class<?>[] argumentTypes = selectedMethod.getParameterTypes();

        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            Object[] inserts = {methodName, argumentTypes.length};
            LOGGER.log(P8Level.DEBUG, "4054", inserts);
        }
        //Gets the object to be invoked.
        Object selectedObject = objectInstance.getNativeObject();
        if (selectedObject == null) {
            throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
        }
        Object rc;
        try {
            Object[] arguments = new Object[argumentTypes.length];
            for (int i = 0; i < arguments.length; i++) {
                Class argType = argumentTypes[i];
                // Method arguments start at index 0; arguments past the chosen method's parameter
                // count are never read.
                arguments[i] = runtimeContext.getArgument(i, argType);
                if (argType == Object.class) {
                    arguments[i] = runtimeContext.unwrapValue(arguments[i], true);
                }
            }
            // For a static method, Method.invoke ignores the receiver, which is what makes a Class
            // native object usable here.
            rc = selectedMethod.invoke(selectedObject, arguments);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {methodName};
                LOGGER.log(P8Level.DEBUG, "4055", inserts);
            }
            // The Java result becomes the script return value; for void methods invoke returns
            // null.
            runtimeContext.setReturnValue(rc);
            return;
        } catch (Exception e) {
            // An InvocationTargetException from invoke is reported through its cause, the
            // exception the Java method itself threw.
            JavaProxyObjectException.throwException(e);
        } 
    }

    @Override
    public void onInvokeMethod(XAPIObject objectInstance, String methodName, RuntimeContext runtimeContext) {
        // Only __toString is declared on the class, so any other declared-method call is rejected
        // as an invalid argument.
        if (! methodName.equalsIgnoreCase(MagicMethodInfo.TOSTRING.getName())) {
            throw new XAPIException(XAPIExceptionCode.InvalidArgument);
        }
        // Removing the double underscores maps __toString to toString, which then matches the Java
        // method case-insensitively.
        methodName = methodName.replace("__", new String());
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            Object[] inserts = {methodName};
            LOGGER.log(P8Level.DEBUG, "4089", inserts);
        }
        invokeMethod(objectInstance, methodName.replace("__", new String()), runtimeContext);
    }
    
    @Override
    public void onInvokeUndefinedMethod(XAPIObject objectInstance, String methodName,
            RuntimeContext runtimeContext) {
        // Every name that is not declared on the class reaches this callback and is resolved
        // against the native Java object.
        invokeMethod(objectInstance, methodName, runtimeContext);
    }
    
    /**
     * Finds a field in a object. 
     * @param objectInstance The object being inspected.
     * @param fieldName The name of the field.
     * @return The Field or null (if not found).
     */
    private Field findMatchingField(XAPIObject objectInstance, String fieldName) {
        // Fields are searched the same way as methods: on the class itself when the native object
        // is a Class, otherwise on its runtime class.
        Object selectedObject = objectInstance.getNativeObject();
        Class<?> classToSearch = selectedObject.getClass();
        if (selectedObject instanceof Class) {
            classToSearch = (Class) selectedObject;
        }
        // getFields returns public fields, inherited ones included. The first case-insensitive
        // name match is returned, so when names differ only in case, array order decides.
        Field[] fields = classToSearch.getFields();
        for (Field current : fields) {
            if (current.getName().equalsIgnoreCase(fieldName)) {
                return current;
            }
        }
        return null;
    }
    
    /**
     * Gets the named field.
     * @return The value of the field.
     */
    @Override
    public Object onGetField(XAPIObject objectInstance, String fieldName) {
        Field selectedField = findMatchingField(objectInstance, fieldName);
        if (selectedField == null) {
            throw new XAPIException(XAPIExceptionCode.NoSuitableField);
        }
        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            Object[] inserts = {fieldName};
            LOGGER.log(P8Level.DEBUG, "4058", inserts);
        }
        Object selectedObject = objectInstance.getNativeObject();
        if (selectedObject == null) {
            throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
        }
        Object rc;
        try {
            // Field.get boxes primitive values, and for a static field it ignores the receiver.
            rc = selectedField.get(selectedObject);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {fieldName};
                LOGGER.log(P8Level.DEBUG, "4059", inserts);
            }
            return rc;
        } catch (Exception e) {
            // throwException is declared void, so the statements after it make every path end in a
            // return or a throw, as the compiler requires.
            JavaProxyObjectException.throwException(e);
            if (LOGGER.isLoggable(P8Level.SEVERE)) {
                Object[] inserts = {fieldName};
                LOGGER.log(P8Level.SEVERE, "4063", inserts);
            }
            throw new XAPIException(XAPIExceptionCode.Error, "Unreachable code setting field!");
        }
    }
    
    /**
     * Sets the named variable.
     * @param fieldName the name of the field.
     * @param fieldValue The value of the field.
     */
    @Override
    public void onSetField(XAPIObject objectInstance, String fieldName, XAPIValue fieldValue) {
        Field selectedField = findMatchingField(objectInstance, fieldName);
        if (selectedField == null) {
            throw new XAPIException(XAPIExceptionCode.NoSuitableField);
        }
        // The field's declared type drives conversion of the incoming script value.
        Class<?> argType = selectedField.getType();

        if (LOGGER.isLoggable(P8Level.DEBUG)) {
            Object[] inserts = {fieldName};
            LOGGER.log(P8Level.DEBUG, "4056", inserts);
        }
        Object selectedObject = objectInstance.getNativeObject();
        if (selectedObject == null) {
            throw new XAPIException(XAPIExceptionCode.NoNativeObjectAvailable);
        }
        try {
            Object value = fieldValue.get(argType);
            if (argType == Object.class) {
                // Fields typed Object receive the unwrapped value, just as Object parameters do.
                value = fieldValue.unwrapValue(value, true);
            }
            // Field.set unboxes into primitive fields. It fails, for example on a final field,
            // with an exception that throwException passes to the script.
            selectedField.set(selectedObject, value);
            if (LOGGER.isLoggable(P8Level.DEBUG)) {
                Object[] inserts = {fieldName};
                LOGGER.log(P8Level.DEBUG, "4057", inserts);
            }
        } catch (Exception e) {
            JavaProxyObjectException.throwException(e);
        }
    }
}
