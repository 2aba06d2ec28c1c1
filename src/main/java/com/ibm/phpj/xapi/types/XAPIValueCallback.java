package com.ibm.phpj.xapi.types;

/**
 * Gives the value of a variable when it is read.
 */
public interface XAPIValueCallback {

	/**
	 * Returns the current value of the variable.
	 */
	public Object resolveValue(String variableName);
}
