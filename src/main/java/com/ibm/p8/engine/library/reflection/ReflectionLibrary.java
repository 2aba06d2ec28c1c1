/*
 * Registers the reflection extension's classes with the runtime when the extension is initialized.
 * initExtension first runs the base initialization. Then, for each of eight descriptor singletons,
 * it builds an XAPI class against the current thread's interpreter and hands that class to the
 * extension manager.
 */
package com.ibm.p8.engine.library.reflection;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.object.ReflectionClass;
import com.ibm.p8.engine.core.object.ReflectionException;
import com.ibm.p8.engine.core.object.ReflectionFunction;
import com.ibm.p8.engine.core.object.ReflectionFunctionAbstract;
import com.ibm.p8.engine.core.object.ReflectionMethod;
import com.ibm.p8.engine.core.object.ReflectionObject;
import com.ibm.p8.engine.core.object.ReflectionParameter;
import com.ibm.p8.engine.core.object.ReflectionProperty;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.annotations.XAPIExtension;

@XAPIExtension("reflection")
public final class ReflectionLibrary extends ExtensionBaseImpl 
{
	@Override
	public void initExtension(RuntimeServices runtimeServices) 
	{
		super.initExtension(runtimeServices);
		ExtensionManager extensionManager = runtimeServices.getExtensionManager();		
		// The interpreter comes from the thread-local holder rather than from runtimeServices, so
		// every createXAPIClass call below is built against the interpreter bound to the calling
		// thread.
		RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
		
		// Each descriptor is a singleton, so these calls build the XAPI class from the same shared
		// descriptor instance every time the extension is initialized.
		extensionManager.registerClass(ReflectionProperty.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(ReflectionException.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(ReflectionFunctionAbstract.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(ReflectionFunction.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(ReflectionMethod.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(ReflectionClass.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(ReflectionObject.getInstance().createXAPIClass(runtime));
		extensionManager.registerClass(ReflectionParameter.getInstance().createXAPIClass(runtime));
	}
}
