/*
 * Callbacks for class events: a class being implemented, an instance being created, and a flag
 * paired with onIteratorRequested, which builds an ObjectIterator.
 */
package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;

public interface PHPClassEventHandler {
	
	void onImplementation(RuntimeInterpreter runtime, PHPClass phpClass);
	
	void onInstantiation(RuntimeInterpreter runtime, PHPValue objectValue);

	boolean providesObjectIterator();
	ObjectIterator onIteratorRequested(RuntimeInterpreter runtime, PHPValue objectValue);
	
}
