package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.annotations.XAPIExtension;

/**
 * This XAPI extension registers the Java proxy classes.
 */
@XAPIExtension("java")
public final class JavaExtensionLibrary extends ExtensionBaseImpl {

    /**
     * Called to initialize the library
     * @param runtimeServices
     */
    @Override
    public void initExtension(RuntimeServices runtimeServices){
        // The base class is initialised first so its state is ready before the classes are
        // registered.
        super.initExtension(runtimeServices);
        ExtensionManager extensionManager = runtimeServices.getExtensionManager();

        // Register standard proxy object definitions
        XAPIClass javaProxyObjectClass = JavaProxyObject.createProxyClass(runtimeServices);
        extensionManager.registerClass(javaProxyObjectClass);

        // Register internal JavaClass proxy object definition
        XAPIClass javaClassProxyObjectClass = JavaClassProxyObject.createClassProxyClass(runtimeServices);
        extensionManager.registerClass(javaClassProxyObjectClass);

        // Register the JavaProxyObjectException class
        RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
        // The exception class definition is built from the shared instance returned by
        // getInstance.
        XAPIClass javaProxyObjectExceptionClass = JavaProxyObjectException.getInstance().createXAPIClass(runtime);
        extensionManager.registerClass(javaProxyObjectExceptionClass);
    }
}
