/*
 * Defines the "JavaClass" XAPI class, whose instances wrap a java.lang.Class looked up by name.
 * createClassProxyClass describes a public concrete class whose only declared method is the
 * TOSTRING magic method. It requests callbacks for undefined methods, field get and set, and an
 * undefined constructor, with a new JavaClassProxyObject as the handler, through
 * XAPIReflectionUtils.createClass. When script code constructs the class,
 * onInvokeUndefinedConstructor takes one string argument, loads that class with Class.forName and
 * stores it as the object's native object. The other callbacks use the behaviour inherited from
 * JavaProxyObject.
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
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIObject;

import java.util.logging.Logger;

/**
 * This class represents the Java proxy object wrapping a Java class, exposed as "JavaClass"
 */
public class JavaClassProxyObject extends JavaProxyObject {
    /**
     * Name the class is registered under, and so the name script code uses to construct these
     * objects.
     */
    public static final String JAVA_CLASS_PROXY_CLASS_NAME = "JavaClass";

    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);

    /**
     * Creates a XAPIClass definition for the JavaClass proxying object
     *
     * @param runtimeServices
     * @return XAPIClass
     */
    public static XAPIClass createClassProxyClass(RuntimeServices runtimeServices) {
        ObjectClassService objectClassService = runtimeServices.getObjectClassService();
        ClassInformation classInformation = objectClassService.createClass();

        classInformation.setName(JAVA_CLASS_PROXY_CLASS_NAME);
        // The class has no superclass and is neither final nor static.
        classInformation.setSuperClass(null);
        classInformation.setFinal(false);
        classInformation.setStatic(false);
        classInformation.setVisibility(XAPIVisibility.Public);
        classInformation.setMemberType(XAPIMemberType.Concrete);

        // Create XAPIMethod information, this is just the toString method
        MethodInformation toStringInformation = classInformation.createMethodInformation();

        toStringInformation.setName(MagicMethodInfo.TOSTRING.getName());
        toStringInformation.setFinal(false);
        toStringInformation.setStatic(false);
        toStringInformation.setVisibility(XAPIVisibility.Public);
        toStringInformation.setMemberType(XAPIMemberType.Concrete);
        // Only the TOSTRING method is declared, so any other method call on an instance reaches
        // the UndefinedMethodInvoked callback.
        classInformation.setMethods(new MethodInformation[] {
                                                                   toStringInformation });

        // Events the runtime routes to the handler object. Only the undefined-constructor handler
        // is overridden in this class.
        XAPIObjectCallbackType[] callbackTypes = new XAPIObjectCallbackType[] {
                                                                               XAPIObjectCallbackType.UndefinedMethodInvoked,
                                                                               XAPIObjectCallbackType.GetField,
                                                                               XAPIObjectCallbackType.SetField,
                                                                               XAPIObjectCallbackType.UndefinedConstructorInvoked };

        // The interpreter comes from thread-local state, so this method needs a current runtime on
        // the calling thread.
        RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
        // A fresh JavaClassProxyObject is the handler that receives the callbacks listed above for
        // every instance of the class.
        XAPIClass xapiClass = XAPIReflectionUtils.createClass(runtimeServices,
                                                              runtimeInterpreter,
                                                              classInformation,
                                                              null,
                                                              new JavaClassProxyObject(runtimeServices),
                                                              callbackTypes);

        return xapiClass;
    }

    /**
     * Constructor taking runtimeServices
     *
     * @param runtimeServices
     */
    public JavaClassProxyObject(RuntimeServices runtimeServices) {
        super(runtimeServices);
    }

    @Override
    public void onInvokeUndefinedConstructor(XAPIObject objectInstance, RuntimeContext runtimeContext) {
        // The constructor takes exactly the class name; zero arguments, or two or more, throw
        // InvalidArgumentCount before any lookup.
        if (runtimeContext.countArguments() != 1) {
            throw new XAPIException(XAPIExceptionCode.InvalidArgumentCount);
        }

        String className = runtimeContext.getStringArgument(0).getString();
        if(LOGGER.isLoggable(P8Level.DEBUG)) {
            Object inserts[] = new Object[] { className };
            LOGGER.log(P8Level.DEBUG , "4060" , inserts);
        }

        try {
            // Setup the proxy - class names are case sensitive
            Class<?> classInstance = Class.forName(className);
            objectInstance.setNativeObject(classInstance);
        } catch (Exception exception) {
            // Any failure, such as ClassNotFoundException, goes to
            // JavaProxyObjectException.throwException, and the object's native object is left
            // unset.
            JavaProxyObjectException.throwException(exception);
        }
    }
}
