/*
 * Abstract cursor over an object's elements whose five operations each take the runtime; next and
 * rewind return a PHPValue rather than nothing.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;

public abstract class ObjectIterator {
	
	public abstract boolean valid(RuntimeInterpreter runtime);
	
	public abstract PHPValue key(RuntimeInterpreter runtime);
	
	public abstract PHPValue current(RuntimeInterpreter runtime);
	
	public abstract PHPValue next(RuntimeInterpreter runtime);
	
	public abstract PHPValue rewind(RuntimeInterpreter runtime);
	
}
