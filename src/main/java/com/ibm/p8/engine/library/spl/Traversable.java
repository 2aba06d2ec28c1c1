/*
 * Describes the built-in Traversable interface and raises an error for any user class that reaches
 * it other than through Iterator or IteratorAggregate.
 */
package com.ibm.p8.engine.library.spl;

import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.InternalPHPClassDescriptor;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.phpj.xapi.annotations.XAPIInterface;

@XAPIInterface(name=Traversable.PHP_CLASS_NAME)
public final class Traversable extends InternalPHPClassDescriptor {

	public static final String PHP_CLASS_NAME = "Traversable";
	
	private static InternalPHPClassDescriptor instance = new Traversable();

	/** 
	 * Constructor is private, this object is a singleton.
	 */
	private Traversable()
	{
		/* nothing to do */
	}
		
	/**
	 * @return  a singleton instance of Traversable
	 * 
	 */
	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}
	
	@Override 
	public void onImplementation(	RuntimeInterpreter runtime,
									PHPClass implementingClass	)
	{
		// Because Iterator and IteratorAggregate both extend Traversable, a class implementing
		// either one passes; a class Baz implementing Traversable alone raises the error with the
		// single insert {"Baz"} at its file name and start line.
		if (	!implementingClass.implementsInterface(Iterator.PHP_CLASS_NAME) &&
			 	!implementingClass.implementsInterface(IteratorAggregate.PHP_CLASS_NAME) 	)
		{
			Object[] inserts = new Object[1];
			inserts[0] = implementingClass.getName();
			runtime.raisePreExecError(1, 
									  "SPL.CantImplementTraversable", 
									  inserts, 
									  implementingClass.getFileName(),
									  implementingClass.getStartLineNumber());
		}
	}
}
