package com.ibm.p8.engine.core;

/**
 * The kinds of comparison that {@link Operators#compare(PHPValue, PHPValue, CompareType)} performs.
 */
public enum CompareType
{
	/**
	 * Loose comparison (==), with type juggling.
	 */
	COMPARE_EQUAL,

	/**
	 * Strict comparison (===): types must match as well as values.
	 */
	COMPARE_IDENTICAL
}
