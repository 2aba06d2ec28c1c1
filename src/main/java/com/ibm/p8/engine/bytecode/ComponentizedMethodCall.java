/*
 * Bundles a reflected method, an optional target and its arguments, which EmbeddedConstantValue
 * uses as a constant's initializer call.
 */
package com.ibm.p8.engine.bytecode;

import java.lang.reflect.Method;

public class ComponentizedMethodCall {
	private final Object target;
	private final Object[] args;
	private final Method method;

	public ComponentizedMethodCall(Object target, Method method, Object... args) {
		this.target = target;
		this.method = method;
		// The argument array is copied on the way in and out, so callers cannot change the stored
		// arguments.
		this.args = args.clone();
	}

	public ComponentizedMethodCall(Method method, Object... args) {
		this(null, method, args);
	}

	public Object getTarget() {
		return target;
	}

	public Object[] getArgs() {
		return args.clone();
	}

	public Method getMethod() {
		return method;
	}
}
