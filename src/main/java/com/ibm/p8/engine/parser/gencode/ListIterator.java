/*
 * Is driven by the code of a list() assignment: init is called first and then next once for each
 * further element, and each result is assigned to the matching list() slot, while getList supplies
 * the result of the assignment itself.
 */
package com.ibm.p8.engine.parser.gencode;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.array.ArrayKey;

/**
 * Hands out the elements of the value assigned to a list(). As in PHP 5 the elements are assigned
 * from the right-most one down to index 0, so init gives the element at size - 1 and each next the
 * one before. A value that is not an array gives null for every element.
 */
public class ListIterator {

	private final RuntimeInterpreter runtime;
	private final PHPValue list;
	private final int size;
	/**
	 * The index of the element given last; init sets it, next lowers it, and neither checks it
	 * against 0.
	 */
	private int index;

	/**
	 * @param runtime the runtime executing the list()
	 * @param list the value assigned to the list()
	 * @param size the number of elements of the list(), empty ones included
	 */
	public ListIterator(RuntimeInterpreter runtime, PHPValue list, int size) {
		this.runtime = runtime;
		this.list = list;
		this.size = size;
	}

	/**
	 * @param silent true if the element is discarded, so a missing one raises no notice
	 * @return the last element of the list()
	 */
	public PHPValue init(boolean silent) {
		// For list($a, $b, $c) the size is 3, so init reads index 2, then next reads index 1 and
		// then index 0.
		index = size - 1;
		return element(silent);
	}

	/**
	 * @param silent true if the element is discarded, so a missing one raises no notice
	 * @return the element before the one given last
	 */
	public PHPValue next(boolean silent) {
		index--;
		return element(silent);
	}

	/**
	 * @return the value assigned to the list(), which is also the value of the assignment
	 */
	public PHPValue getList() {
		return list;
	}

	private PHPValue element(boolean silent) {
		// Each element of a non-array value is null, and no notice is raised for it.
		if (list.getType() != PHPValue.Types.PHPTYPE_ARRAY) {
			return PHPValue.createNull();
		}
		// A missing index gives null, with an undefined offset notice unless it is discarded.
		return ArrayFacade.get(runtime, list, new ArrayKey(index), false, false, !silent);
	}
}
