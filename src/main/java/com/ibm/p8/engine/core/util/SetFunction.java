package com.ibm.p8.engine.core.util;

/**
 * Pairs an operation with two input sets; for DIFF the order of operands matters.
 */
public enum SetFunction {
	DIFF, //complement of the second set from the first set
	INTERSECT //intersection of two sets
}
