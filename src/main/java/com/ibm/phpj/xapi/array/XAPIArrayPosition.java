/*
 * Cursor over an XAPIArray. start and end jump to either end and return the cursor, so calls
 * chain. next and prev step one element, and key and current read the element under the cursor.
 */
package com.ibm.phpj.xapi.array;

import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 * A position in a PHP array.
 */
public interface XAPIArrayPosition {

	public XAPIArrayPosition start();

	public XAPIArrayPosition end();

	/**
	 * The value at the position as valueType.
	 */
	public Object current(XAPIValueType valueType);

	public boolean hasCurrent();

	public boolean hasNext();

	/**
	 * Moves to the next element; false when there is none.
	 */
	public boolean next();

	public boolean hasPrev();

	public boolean prev();

	public Object key();
}
