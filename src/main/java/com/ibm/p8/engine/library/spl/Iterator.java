/*
 * Describes the built-in Iterator interface and supplies the object iterator the engine uses to
 * walk objects whose class implements it. When a class implements the interface, onImplementation
 * raises an error if the class also implements IteratorAggregate, then installs the shared
 * singleton as the class's event handler. providesObjectIterator and onIteratorRequested then let
 * the engine obtain an IteratorImplementation for each traversal. That inner object holds the
 * iterated value and its class, forwards each iteration step to the user method of the same name
 * and reads the result off the interpreter stack.
 */
package com.ibm.p8.engine.library.spl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.InternalPHPClassDescriptor;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.ObjectIterator;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.xapi.annotations.XAPIInterface;
import com.ibm.phpj.xapi.annotations.XAPIMethod;

@XAPIInterface(	name=Iterator.PHP_CLASS_NAME,
				extendsInterfaces={"Traversable"}	)
public final class Iterator extends InternalPHPClassDescriptor
{
	public static final String PHP_CLASS_NAME = "Iterator";
	
	public static final String REWIND_METHOD_NAME = "rewind";
	public static final String CURRENT_METHOD_NAME = "current";
	public static final String KEY_METHOD_NAME = "key";
	public static final String NEXT_METHOD_NAME = "next";
	public static final String VALID_METHOD_NAME = "valid";
	
	// Created eagerly when the class loads, so getInstance never returns null and every caller
	// shares this one descriptor.
	private static InternalPHPClassDescriptor instance = new Iterator();

	/** 
	 * Constructor is private, this object is a singleton.
	 */
	private Iterator()
	{
		/* nothing to do */
	}
	
	/**
	 * @return  a singleton instance of Iterator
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
		// A class may not implement both Iterator and IteratorAggregate: for a class Foo that
		// does, the error is raised with inserts {"Foo", "Iterator"} and the class's file name and
		// start line.
		if (	implementingClass.implementsInterface(IteratorAggregate.PHP_CLASS_NAME)	)
		{
			Object[] inserts = new Object[]{implementingClass.getName(), Iterator.PHP_CLASS_NAME};
			runtime.raisePreExecError(	
					1,
					"SPL.CouldNotImplementInterface",
					inserts,
					implementingClass.getFileName(),
					implementingClass.getStartLineNumber());
		}
		
		// Set Iterator as the class' INTERNAL_EVENT_HANDLER
		implementingClass.setEventHandler(Iterator.getInstance());
	}
	
	@Override
	public boolean providesObjectIterator()
	{
		return true;
	}
	
	@Override
	public ObjectIterator onIteratorRequested(RuntimeInterpreter runtime, PHPValue instance)
	{
		// A new wrapper is built on every request, so nested or repeated loops over the same
		// object each get their own, though all of them call the same user methods on the same
		// instance.
		return new IteratorImplementation(runtime, instance);
	}
		
	///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Built-in methods 
	//
	///////////////////////////////////////////////////////////////////////////////////////////	

    @XAPIMethod(name = CURRENT_METHOD_NAME)
	public void current(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
    @XAPIMethod(name = NEXT_METHOD_NAME)
	public void next(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
    @XAPIMethod(name = KEY_METHOD_NAME)
	public void key(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
    @XAPIMethod(name = VALID_METHOD_NAME)
	public void valid(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
	@XAPIMethod(name = REWIND_METHOD_NAME)
	public void rewind(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//
	// inner Iterator class implementation   
	//
	///////////////////////////////////////////////////////////////////////////////////////////
	
	class IteratorImplementation extends ObjectIterator
	{		
		/**
		 * The PHP object being traversed; it is the receiver of every forwarded call.
		 */
		private PHPValue iteratedInstance;
		/**
		 * Resolved once in the constructor, so each step only has to look its method up by name on
		 * this class.
		 */
		private PHPClass iteratorClass;
				
		IteratorImplementation(RuntimeInterpreter runtime, PHPValue inIteratedObject)
		{
			this.iteratedInstance = inIteratedObject;
			this.iteratorClass = ObjectFacade.getPHPClass(inIteratedObject);
			// Checked only when assertions are enabled.
			assert (iteratorClass.implementsInterface(Iterator.PHP_CLASS_NAME));
		}
		
		@Override
		public boolean valid(RuntimeInterpreter runtime) 
		{						
			// Each step looks up the user method without checks, invokes it with zero arguments on
			// the iterated object, then pops its return value from the interpreter stack; here
			// that value is converted with getBoolean rather than being required to be a real
			// boolean.
			PHPMethod methodToInvoke = this.iteratorClass.getMethodWithoutChecks(Iterator.VALID_METHOD_NAME);
			methodToInvoke.invoke(runtime, this.iteratedInstance, 0, false);
			PHPValue isValid = runtime.getStack().pop();
			
			return isValid.getBoolean();
		}

		@Override
		public PHPValue current(RuntimeInterpreter runtime) 
		{
			PHPMethod methodToInvoke = this.iteratorClass.getMethodWithoutChecks(Iterator.CURRENT_METHOD_NAME);
			methodToInvoke.invoke(runtime, this.iteratedInstance, 0, false);
			PHPValue current = runtime.getStack().pop();
			
			return current;
		}

		@Override
		public PHPValue key(RuntimeInterpreter runtime) 
		{
			PHPMethod methodToInvoke = this.iteratorClass.getMethodWithoutChecks(Iterator.KEY_METHOD_NAME);
			methodToInvoke.invoke(runtime, this.iteratedInstance, 0, false);
			PHPValue key = runtime.getStack().pop();
			
			return key;
		}

		@Override
		public PHPValue next(RuntimeInterpreter runtime) 
		{
			PHPMethod methodToInvoke = this.iteratorClass.getMethodWithoutChecks(Iterator.NEXT_METHOD_NAME);
			methodToInvoke.invoke(runtime, this.iteratedInstance, 0, false);
			// The popped value is returned unchanged; popping it right after the call is what
			// keeps the interpreter stack balanced.
			PHPValue next = runtime.getStack().pop();
			
			return next;
		}

		@Override
		public PHPValue rewind(RuntimeInterpreter runtime) 
		{
			PHPMethod methodToInvoke = this.iteratorClass.getMethodWithoutChecks(Iterator.REWIND_METHOD_NAME);
			methodToInvoke.invoke(runtime, this.iteratedInstance, 0, false);
			PHPValue rewindRetVal = runtime.getStack().pop();
			
			return rewindRetVal;
		}		
	}
}
