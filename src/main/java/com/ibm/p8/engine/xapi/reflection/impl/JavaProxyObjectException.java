/*
 * Defines the script exception class JavaException, an Exception subclass with a public cause
 * property and a final getCause method, and converts Java throwables into it. throwException is
 * the single entry point the proxy callbacks use. It builds a script exception from a Java
 * throwable and hands it to the interpreter, which transfers control to the nearest script
 * handler.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.object.ExceptionFacade;
import com.ibm.p8.engine.core.object.InternalPHPClassDescriptor;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.Visibility;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.xapi.annotations.XAPIClass;
import com.ibm.phpj.xapi.annotations.XAPIFinal;
import com.ibm.phpj.xapi.annotations.XAPIMethod;
import com.ibm.phpj.xapi.annotations.XAPIProperty;

@XAPIClass(name=JavaProxyObjectException.EXCEPTION_CLASS_NAME, extendsClass="Exception")
public class JavaProxyObjectException extends InternalPHPClassDescriptor {
    
    /** Name of the PHP exception class. **/
    public final static String EXCEPTION_CLASS_NAME = "JavaException";
    
    /**
     * Property name shared by the declared property, getCause and throwException, so reads and
     * writes always address the same property.
     */
    private static final String CAUSE = "cause";
    
    /**
     * Declared with an empty string default, so a JavaException created by a script rather than by
     * throwException reports an empty cause.
     */
    @XAPIProperty
    public static PHPProperty cause = new PHPProperty(Visibility.PUBLIC, false, CAUSE, PHPValue.createString(""));
    
    /**
     * Single descriptor instance; the private constructor prevents others, and getInstance returns
     * this one.
     */
    private static JavaProxyObjectException instance = new JavaProxyObjectException();
    
    private JavaProxyObjectException() {
        
    }
    
    /**
     * Gets the class descriptor instance for handling exceptions.
     * @return The class descriptor handling exceptions.
     */
    public static InternalPHPClassDescriptor getInstance() {
        return instance;
    }
        
    @XAPIMethod(name="getCause")
    @XAPIFinal
    public static void getCause(RuntimeContextStack runtime, int argsPassed) {
        RuntimeInterpreter runtimeInterpreter = runtime.getInterpreter();
        // Reads the cause property of the current object, which throwException fills with a Java
        // class name.
        PHPValue cause = ObjectFacade.getPropertyValue(runtimeInterpreter, runtime.getThisObject(), CAUSE);
        runtime.setStackReturnValue(cause);
    }
    
    /**
     * Throws a new Java exception (including causes). Changes the runtime
     * execution to the nearest exception handler.
     * @param throwable The Java exception to rethrow as a PHP exception.
     */
    public static void throwException(Throwable throwable) {
        // Prefers the wrapped cause, unwrapping only one level. For example, an
        // InvocationTargetException wrapping an IllegalArgumentException yields a JavaException
        // with that inner exception's message and a cause of java.lang.IllegalArgumentException.
        Throwable toThrow = throwable.getCause();
        if (toThrow == null) {
            toThrow = throwable;
        }
        RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
        // The Java message is passed unchanged and may be null; the exception code is always 0.
        PHPValue exception = ExceptionFacade.createException(runtimeInterpreter,
                EXCEPTION_CLASS_NAME, toThrow.getMessage(),  0);
        ObjectFacade.assignPropertyValue(runtimeInterpreter, exception, CAUSE,
                PHPValue.createString(toThrow.getClass().getName()));
        ExceptionFacade.throwException(runtimeInterpreter, exception);
    }
}
