package com.ibm.p8.engine.ast;

/**
 * Overrides nothing, so visitors and code generation treat it exactly as an Astencaps_list.
 */
public class Aststatic_encaps_list extends Astencaps_list {
	// We just inherit from Astencaps_list and do not declare any new fields
}
