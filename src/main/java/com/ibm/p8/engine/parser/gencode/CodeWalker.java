/*
 * Gives read-only passes over a CodeType in pc order, for callers that walk the code with for-each
 * loops; each iterator reads the code live through size and get.
 */
package com.ibm.p8.engine.parser.gencode;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the ops of a CodeType in pc order. Every call to iterator() starts again at the first op,
 * so one walker can be used for several passes over the same code.
 */
public class CodeWalker implements Iterable<Op>
{
	private final CodeType code;

	/**
	 * @param code the code to walk
	 */
	public CodeWalker(CodeType code)
	{
		this.code = code;
	}

	/**
	 * @return an iterator over the ops, from pc 0 to the last op
	 */
	public Iterator<Op> iterator()
	{
		return new Iterator<Op>() {
			private int pc = 0;

			public boolean hasNext()
			{
				// The size is read on every call, so ops appended or removed during a pass change
				// where the pass stops.
				return pc < code.size();
			}

			public Op next()
			{
				// Past the end it throws as the Iterator contract requires, instead of an index
				// error from the list.
				if (pc >= code.size()) {
					throw new NoSuchElementException();
				}
				return code.get(pc++);
			}

			public void remove()
			{
				throw new UnsupportedOperationException();
			}
		};
	}
}
