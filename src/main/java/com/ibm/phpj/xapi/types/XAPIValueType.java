/*
 * Lists the kinds a PHP value can have, followed by three constants for a reference, a wrapping
 * XAPIValue, or any type.
 */
package com.ibm.phpj.xapi.types;

/**
 * The types of PHP values, and the types asked for when a value is read.
 */
public enum XAPIValueType {

	Null,
	Boolean,
	Integer,
	Double,
	String,
	Array,
	Object,
	Resource,
	/** A reference to a variable. */
	Reference,
	/** An XAPIValue wrapping the value. */
	Value,
	/** Any type, as it is. */
	Mixed
}
