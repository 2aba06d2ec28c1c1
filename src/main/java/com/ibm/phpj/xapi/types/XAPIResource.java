package com.ibm.phpj.xapi.types;

import com.ibm.phpj.resources.Resource;

/**
 * A PHP resource value.
 */
public interface XAPIResource {

	/**
	 * The runtime value holding the resource.
	 */
	public Object getValue();

	/**
	 * The resource.
	 */
	public Resource getResource();
}
