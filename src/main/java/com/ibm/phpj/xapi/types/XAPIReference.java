package com.ibm.phpj.xapi.types;

/**
 * A reference to a PHP variable.
 */
public interface XAPIReference {

	/**
	 * The referenced value.
	 */
	public Object getValue();
}
