package com.ibm.p8.engine.library.spl;

import com.ibm.p8.engine.core.object.InternalPHPClassDescriptor;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.xapi.annotations.XAPIAbstract;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIInterface;
import com.ibm.phpj.xapi.annotations.XAPIMethod;

/**
 * Declares the ArrayAccess interface. Every method is abstract with an empty body, so an
 * implementing class must supply all four. The argument counts are exact: one index for
 * offsetExists, offsetGet and offsetUnset, and index plus new value for offsetSet.
 */
@XAPIInterface(name = ArrayAccess.PHP_CLASS_NAME) 
public final class ArrayAccess extends InternalPHPClassDescriptor 
{
	public static final String PHP_CLASS_NAME = "ArrayAccess";
	
	/**
	 * Public so code outside the descriptor can refer to these methods by the names the interface
	 * declares.
	 */
	public static final String OFFSETGET_METHOD_NAME = "offsetGet";
	public static final String OFFSETSET_METHOD_NAME = "offsetSet";
	public static final String OFFSETUNSET_METHOD_NAME = "offsetUnset";
	public static final String OFFSETEXISTS_METHOD_NAME = "offsetExists";
	
	/**
	 * Built once when the class loads; getInstance always hands out this object.
	 */
	private static InternalPHPClassDescriptor instance = new ArrayAccess();

	/** 
	 * Constructor is private, this object is a singleton.
	 */
	private ArrayAccess()
	{
		/* nothing to do */
	}
	
	/**
	 * @return  a singleton instance of ArrayAccess
	 * 
	 */
	public static InternalPHPClassDescriptor getInstance()
	{
		return instance;
	}
		
	////////////////////////////////////////////////////////////////////////////////////////
	//
	// Built-in abstract methods 
	//
	////////////////////////////////////////////////////////////////////////////////////////	
	
	/**
	 *  public boolean offsetExists ( mixed $index )
	 * 
	 */
    @XAPIMethod(name = OFFSETEXISTS_METHOD_NAME)
    @XAPIArguments(MandatoryArguments = 1, MaximumArguments = 1)
    @XAPIAbstract
	public void offsetExists(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
	/** 
	 * public mixed offsetGet ( mixed $index )
	 * 
	 */
	@XAPIMethod(name = OFFSETGET_METHOD_NAME)
    @XAPIArguments(MandatoryArguments = 1, MaximumArguments = 1)	
    @XAPIAbstract
	public void offsetGet(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
	/** 
	 * public void offsetSet ( mixed $index , mixed $newvalue )
	 * 
	 */
    @XAPIMethod(name = OFFSETSET_METHOD_NAME)
    @XAPIArguments(MandatoryArguments = 2, MaximumArguments = 2)	
    @XAPIAbstract
	public void offsetSet(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
	/** 
	 * public void offsetUnset ( mixed $index )
	 * 
	 */
    @XAPIMethod(name = OFFSETUNSET_METHOD_NAME)
    @XAPIArguments(MandatoryArguments = 1, MaximumArguments = 1)	
    @XAPIAbstract
	public void offsetUnset(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
}
