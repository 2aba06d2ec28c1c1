/*
 * Wraps a PHP callback together with the interpreter it belongs to, so that an extension can ask
 * whether the callback is callable, read its name as text or as encoded bytes, and invoke it.
 * Every method except getRuntimeCallback first checks the calling thread and runtime. invoke first
 * checks that the callback is fully callable. A global function is then called through the
 * invocation service. A method is resolved to its XAPI class and method and then called through
 * the object class service, as a static call or on the callback's object.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.PHPCallback;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.xapi.reflection.impl.XAPIReflectionUtils;
import com.ibm.p8.engine.xapi.types.impl.XAPIObjectImpl;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.xapi.InvocableResults;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIObject;

public class InvocableResultsImpl implements InvocableResults {

	private PHPCallback runtimeCallback;
	private RuntimeInterpreter runtimeInterpreter;
	private ThreadCheck threadCheck;

	public InvocableResultsImpl(PHPCallback callback, RuntimeInterpreter runtime) {
		runtimeInterpreter = runtime;
		threadCheck = runtime.getThreadCheck();
		runtimeCallback = callback;
	}
	
	public boolean isInvocable(boolean syntax_only) {
		threadCheck.checkCallingThreadAndRuntime();

		return runtimeCallback.isInvocable(syntax_only, true);
		
	}

	public byte[] getCallableNameBytes() {
		threadCheck.checkCallingThreadAndRuntime();

		String name = runtimeCallback.getName();
		// The bytes come from the interpreter's runtime encoder, the same encoder
		// InvocationServiceImpl.isInvocable(byte[]) uses to decode names.
		return runtimeInterpreter.getRuntimeEncoder().encode(name);
	}
	  /**
     * Return the *human* readable callback name, that is, a callback suitable for log messages.
     * 
     * @return the *human* readable callback name
     */
	public String getCallableName() {
		threadCheck.checkCallingThreadAndRuntime();

		return runtimeCallback.getName();
	}
    
	public void invoke(RuntimeContext runtimeContext) {
		threadCheck.checkCallingThreadAndRuntime();

		// This checks the full callback, not just its syntax, so a callback that cannot be called
		// fails with NotInvokable before any service is asked to run it.
		if (!runtimeCallback.isInvocable(false, true)) {
			throw new XAPIException(XAPIExceptionCode.NotInvokable);
		}

		InvocationService invocationServices = runtimeInterpreter.getRuntimeManager().getRuntimeServices().getInvocationService();
		if (runtimeCallback.isGlobalFunctionCall()) {
			// InvocationServiceImpl.invokeFunction casts runtimeContext to
			// RuntimeContextInvokeImpl, so for global functions the context must come from
			// createRuntimeContext.
			invocationServices.invokeFunction(runtimeCallback.getName(), runtimeContext);
		} else {
			String className = runtimeCallback.getClassName();
			String methodName = runtimeCallback.getMethodName();
			
			ObjectClassService objectClassService = runtimeInterpreter.getRuntimeManager().getRuntimeServices().getObjectClassService();
			XAPIClass xapiClass = objectClassService.getXAPIClass(className);
			XAPIMethod xapiMethod = XAPIReflectionUtils.findMethod(xapiClass, methodName);
	
			if (runtimeCallback.isStaticMethodCall()) {
				objectClassService.invokeStaticMethod(xapiMethod, runtimeContext);
			} else {
				assert runtimeCallback.isNonStaticMethodCall();
			
				// The callback's object is wrapped in a new XAPIObjectImpl on each call, so the
				// object class service receives it as an XAPIObject.
				XAPIObject instance = new XAPIObjectImpl(runtimeInterpreter, runtimeCallback.getClassInstance());
				objectClassService.invokeMethod(xapiMethod, instance, runtimeContext);
			}
		}
	}

	public PHPCallback getRuntimeCallback() {
		return runtimeCallback;
	}

}
