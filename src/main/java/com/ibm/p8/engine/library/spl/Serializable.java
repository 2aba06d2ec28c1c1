package com.ibm.p8.engine.library.spl;

import com.ibm.p8.engine.core.object.InternalPHPClassDescriptor;
import com.ibm.p8.engine.xapi.impl.RuntimeContextStack;
import com.ibm.phpj.xapi.annotations.XAPIAbstract;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIInterface;
import com.ibm.phpj.xapi.annotations.XAPIMethod;

/**
 * Declares the Serializable interface. Both methods are abstract, so an implementing class must
 * define serialize and unserialize.
 */
@XAPIInterface(name = Serializable.PHP_CLASS_NAME) 
public final class Serializable extends InternalPHPClassDescriptor 
{
	public static final String PHP_CLASS_NAME = "Serializable";
	
	/**
	 * serialize carries no XAPIArguments annotation, while unserialize requires exactly one
	 * argument, the serialized string.
	 */
	public static final String SERIALIZE_METHOD_NAME = "serialize";
	public static final String UNSERIALIZE_METHOD_NAME = "unserialize";
	
	/**
	 * Built once when the class loads; getInstance always returns this object.
	 */
	private static InternalPHPClassDescriptor instance = new Serializable();

	/** 
	 * Constructor is private, this object is a singleton.
	 */
	private Serializable()
	{
		/* nothing to do */
	}
	
	/**
	 * @return  a singleton instance of Serializable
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
	 * public string  Serializable::serialize ( void )
	 * 
	 */
	@XAPIMethod(name = SERIALIZE_METHOD_NAME)	
	@XAPIAbstract
	public void serialize(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
	
	/** 
	 * public Serializable Serializable::unserialize ( string $serialized )
	 * 
	 */
	@XAPIMethod(name = UNSERIALIZE_METHOD_NAME)
	@XAPIArguments(MandatoryArguments = 1, MaximumArguments  = 1)	
	@XAPIAbstract
	public void unserialize(RuntimeContextStack runtime, int argsPassed)
	{
		/* nothing to do */
	}
}
