/*
 * Implements the variable service's value callback so that an initializer runs lazily.
 * resolveValue executes the stored code in the current runtime, restores the frame's active code
 * that running it replaced, and hands back the value it pushed. The variableName argument is not
 * used: the result depends only on the code.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.xapi.types.XAPIValueCallback;

/**
 * Gives the value of a delayed initial value (a static variable whose initializer names a constant
 * that may not be defined yet) by running its code when the variable is first read.
 */
public class CodeValueResolver implements XAPIValueCallback {

	/**
	 * The code of the initializer; it pushes exactly one value.
	 */
	private final CodeNode code;

	/**
	 * @param code the code of the initializer
	 */
	public CodeValueResolver(CodeNode code) {
		this.code = code;
	}

	/**
	 * Runs the initializer in the current frame and takes its value off the stack. The frame's
	 * active code is put back afterwards, so its line numbers stay those of the code reading the
	 * variable.
	 * 
	 * @return the value, copied when something else holds it (a constant's value, for one), and
	 * wrapped so that the variable service takes it as it is
	 */
	public Object resolveValue(String variableName) {
		// The runtime is looked up for the current thread at call time, not captured at
		// construction.
		RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
		StackFrame frame = runtime.getStack().getStackFrame();
		// Saved before execute, because running the initializer changes the frame's active code.
		CodeNode activeCode = frame.getActiveCode();
		code.execute(runtime);
		frame.setActiveCode(activeCode);
		// Popping the single pushed value leaves the stack at the depth it had before the call.
		return new XAPIValueImpl(runtime.getStack().pop().cloneIfReferenced());
	}
}
