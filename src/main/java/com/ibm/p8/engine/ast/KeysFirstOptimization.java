/*
 * Holds one compile-time constant that the assignment code generators read. Because it is static
 * final, Java inlines it, so changing it means recompiling every class that reads it.
 */
package com.ibm.p8.engine.ast;

/**
 * Switch for the keys-first layout of assignments. When enabled, the keys of a keys-first right
 * hand side are generated together with the keys of the left hand side, before anything is
 * evaluated, and only the evaluation part of the right hand side is generated afterwards. The
 * assignment generators count those keys as already on the stack, so the switch must stay on.
 */
public final class KeysFirstOptimization
{
	/** Whether assignments generate the keys of their right hand side first. */
	public static final boolean ENABLED = true;

	/**
	 * Private and empty, so no instance can be made; the class exists only to carry the constant.
	 */
	private KeysFirstOptimization()
	{
	}
}
