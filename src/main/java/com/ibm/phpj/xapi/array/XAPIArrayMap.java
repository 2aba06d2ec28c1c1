package com.ibm.phpj.xapi.array;

import java.util.Map;

/**
 * A view of a PHP array as a Map.
 */
public interface XAPIArrayMap extends Map<Object, Object> {

	/**
	 * The runtime value of the array.
	 */
	public Object getValue();
}
