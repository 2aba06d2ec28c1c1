/*
 * Describes the built-in IteratorAggregate interface, whose implementers hand traversal to another
 * object. On implementation it raises an error for classes that also implement Iterator, then
 * installs the singleton as the class's event handler. When the engine asks for an object
 * iterator, it calls the user's getIterator and checks that the result is a Traversable object. It
 * then asks that object's own class for the actual iterator.
 */
package com.ibm.p8.engine.library.spl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.ExceptionFacade;
import com.ibm.p8.engine.core.object.InternalPHPClassDescriptor;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.ObjectIterator;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.xapi.annotations.XAPIAbstract;
import com.ibm.phpj.xapi.annotations.XAPIInterface;
import com.ibm.phpj.xapi.annotations.XAPIMethod;

@XAPIInterface(name = IteratorAggregate.PHP_CLASS_NAME,
			   extendsInterfaces = {"Traversable"} )
public final class IteratorAggregate extends InternalPHPClassDescriptor 
{
	public static final String PHP_CLASS_NAME = "IteratorAggregate";
		
	private static final String GETITERATOR_METHOD_NAME = "getIterator";
	
	private static InternalPHPClassDescriptor instance = new IteratorAggregate();

	/** 
	 * Constructor is private, this object is a singleton.
	 */
	private IteratorAggregate()
	{
		/* nothing to do */
	}
	
	/**
	 * @return  a singleton instance of IteratorAggregate
	 * 
	 */
	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}

	@Override
	public void onImplementation(RuntimeInterpreter runtime,
			PHPClass implementingClass) 
	{
		// Mirror of the check in Iterator: a class Bar implementing both interfaces gets the error
		// with inserts {"Bar", "IteratorAggregate"}.
		if (	implementingClass.implementsInterface(Iterator.PHP_CLASS_NAME)	)
		{
			Object[] inserts = new Object[]{implementingClass.getName(), IteratorAggregate.PHP_CLASS_NAME};
			runtime.raisePreExecError(	
					1,
					"SPL.CouldNotImplementInterface",
					inserts,
					implementingClass.getFileName(),
					implementingClass.getStartLineNumber());
		}
		
		// Set IteratorAggregate as the class' INTERNAL_EVENT_HANDLER
		implementingClass.setEventHandler(IteratorAggregate.getInstance());
	}
	
	@Override
	public boolean providesObjectIterator()
	{
		return true;
	}
	
	@Override
	public ObjectIterator onIteratorRequested(RuntimeInterpreter runtime, PHPValue instance)
	{
		PHPClass iteratorAggregateClass = ObjectFacade.getPHPClass(instance);
		assert (iteratorAggregateClass.implementsInterface(IteratorAggregate.PHP_CLASS_NAME));
		
		PHPMethod methodToInvoke = iteratorAggregateClass.getMethodWithoutChecks(IteratorAggregate.GETITERATOR_METHOD_NAME);
		// getIterator is called with no arguments, and its return value is taken off the
		// interpreter stack on the next line.
		methodToInvoke.invoke(runtime, instance, 0, false);
		PHPValue iteratorInstance = runtime.getStack().pop();
		
		// Both tests are needed: a non-object, such as an array returned from getIterator in class
		// Bar, fails the type test, and an object not implementing Traversable fails the second;
		// either one produces an Exception whose message is built from key SPL.MustBeTraversable
		// with inserts {"Bar", "getIterator"}.
		if (		iteratorInstance.getType() != PHPValue.Types.PHPTYPE_OBJECT 
				|| 	!ObjectFacade.instanceOf(runtime, iteratorInstance, Traversable.PHP_CLASS_NAME)	)
		{
			Object[] inserts = new Object[2];
			
			inserts[0] = iteratorAggregateClass.getName();
			inserts[1] = GETITERATOR_METHOD_NAME;
			
			String message = runtime.getErrorHandler().getFormattedMsg(null, "SPL.MustBeTraversable", inserts);
			ExceptionFacade.throwException(runtime, "Exception", message, 0);
		}
		
		PHPClass iteratorClass = ObjectFacade.getPHPClass(iteratorInstance);
		// The returned object's class decides how that object is iterated, so getIterator may
		// return an Iterator or another object that is itself Traversable.
		return iteratorClass.getObjectIterator(runtime, iteratorInstance);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Built-in abstract methods 
	//
	///////////////////////////////////////////////////////////////////////////////////////////	

    @XAPIMethod(name = GETITERATOR_METHOD_NAME)
    @XAPIAbstract
	public void getIterator(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
}
