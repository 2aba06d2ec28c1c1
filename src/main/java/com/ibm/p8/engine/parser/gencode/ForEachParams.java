/*
 * Carries the two flags from code generation to run time, where the iteration is built from them;
 * both are fixed at construction.
 */
package com.ibm.p8.engine.parser.gencode;

/**
 * The two flags of a foreach header op, handed to {@link ForEachIterator} when the loop starts:
 * whether the loop binds a key, and whether it binds the value by reference.
 */
public class ForEachParams {

	/**
	 * ForEachIterator holds the same pair and decides from it how init and push behave.
	 */
	private final boolean withKey;
	private final boolean byReference;

	/**
	 * @param withKey true if the loop binds a key ("foreach ($x as $k => $v)")
	 * @param byReference true if the value is bound by reference ("foreach ($x as &$v)")
	 */
	public ForEachParams(boolean withKey, boolean byReference) {
		this.withKey = withKey;
		this.byReference = byReference;
	}

	/**
	 * @return true if the loop binds a key
	 */
	public boolean isWithKey() {
		return withKey;
	}

	/**
	 * @return true if the value is bound by reference
	 */
	public boolean isByReference() {
		return byReference;
	}
}
