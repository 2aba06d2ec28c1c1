/*
 * Holds one prepared call per nesting level while a CodeNode runs: finding a call stores its
 * target with set at its level, and argument preparation and invocation read it back with get.
 * Each level is fixed by where the call sits in the code, so a call inside an argument list uses a
 * deeper slot and leaves the outer entry untouched.
 */
package com.ibm.p8.engine.parser.gencode;

import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.object.PHPMethod;

/**
 * The calls being prepared by one execution of a {@link CodeNode}. A call is found first (function,
 * method, static method or constructor), then its arguments are prepared against the target's
 * parameters, then it is invoked. Calls nest inside the arguments of other calls, so each entry is
 * kept at the nesting level of its call, as the bytecode back end keeps it in a local variable.
 */
public class InvocableStack {

	/**
	 * Indexed by nesting level, with 0 for the outermost call.
	 */
	private final InvocableStackEntry[] entries;

	/**
	 * @param depth the deepest nesting of calls in the code
	 */
	public InvocableStack(int depth) {
		// Only levels 0 to depth - 1 are valid; a larger level throws
		// ArrayIndexOutOfBoundsException.
		entries = new InvocableStackEntry[depth];
	}

	/**
	 * Records the call found at a nesting level; null when there is nothing to invoke.
	 */
	public void set(int level, InvocableStackEntry entry) {
		// This overwrites whatever an earlier call at the same level left, so each slot is reused
		// across calls.
		entries[level] = entry;
	}

	/**
	 * @return the call being prepared at a nesting level
	 */
	public InvocableStackEntry get(int level) {
		return entries[level];
	}

	/**
	 * One call target: the invocable, and for methods the object, the method and the name asked for.
	 */
	public static class InvocableStackEntry {

		/**
		 * The code to run.
		 */
		public Invocable invocable;

		/**
		 * The object a method is called on; null for functions and static calls.
		 */
		public PHPValue baseObject;

		/**
		 * The method found; null for functions.
		 */
		public PHPMethod method;

		/**
		 * The method name the script asked for; null for functions and constructors.
		 */
		public String methodName;

		/**
		 * True when the call goes to __call because the method asked for does not exist.
		 */
		public boolean implicit__call;
	}
}
