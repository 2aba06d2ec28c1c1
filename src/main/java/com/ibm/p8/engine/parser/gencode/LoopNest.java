/*
 * Holds the break and continue branch ops of one loop nesting level until they are resolved. The
 * getters hand out the live lists rather than copies, so generators add to them directly.
 */
package com.ibm.p8.engine.parser.gencode;

import java.util.ArrayList;

/**
 * One level of loop (or switch) nesting during code generation. It collects the break and
 * continue branches generated inside the loop body; the loop resolves them once its own code is
 * complete, breaks to its end and continues to its next iteration.
 */
public class LoopNest
{
	/**
	 * Both lists are final and created empty, so the getters never return null.
	 */
	private final ArrayList<Op> breaks = new ArrayList<Op>();

	private final ArrayList<Op> continues = new ArrayList<Op>();

	/**
	 * @return the branch ops that leave this loop, still to be resolved
	 */
	public ArrayList<Op> getBreaks()
	{
		return breaks;
	}

	/**
	 * @return the branch ops that start the next iteration of this loop, still to be resolved
	 */
	public ArrayList<Op> getContinues()
	{
		return continues;
	}
}
