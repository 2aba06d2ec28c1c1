package com.ibm.p8.engine.debug;

/**
 * Maps to DBGp hit-conditions
 * 
 * Note that Multiple is used by the DBGp specification. How you
 * define a "multiple" hit condition is up to you!
 **/
public enum DebugHitCondition
{
	/**
	 * NoCondition also comes back for any -o operator the interpreter does not recognise, and it
	 * rejects that case.
	 */
	NoCondition,		// No hit condition specified
	GreaterThanOrEqual,	// >=hitValue
	LessThanOrEqual,	// <=hitValue
	Equal,				// ==hitValue
	Multiple,			// %hitValue
}
