package com.ibm.p8.engine.core.array;

/**
 * Whether to search for the maximum or the minimum.
 */
public enum FindType
{
	/**
	 * Picks whether a search keeps the largest or the smallest value.
	 */
	FIND_MAXIMUM,
	FIND_MINIMUM
}
