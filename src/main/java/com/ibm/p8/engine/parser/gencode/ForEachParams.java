package com.ibm.p8.engine.parser.gencode;

/**
 * The two flags of a foreach header op, handed to {@link ForEachIterator} when the loop starts:
 * the first tells whether the loop binds a key, the second whether it binds the value by reference.
 */
public class ForEachParams {

	private final boolean bool1;
	private final boolean bool2;

	/**
	 * @param bool1 true if the loop binds a key ("foreach ($x as $k => $v)")
	 * @param bool2 true if the value is bound by reference ("foreach ($x as &$v)")
	 */
	public ForEachParams(boolean bool1, boolean bool2) {
		this.bool1 = bool1;
		this.bool2 = bool2;
	}

	/**
	 * @return true if the loop binds a key
	 */
	public boolean getBool1() {
		return bool1;
	}

	/**
	 * @return true if the value is bound by reference
	 */
	public boolean getBool2() {
		return bool2;
	}
}
