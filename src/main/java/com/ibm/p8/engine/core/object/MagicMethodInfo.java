/*
 * Table of PHP magic method names with the rules checked when one is declared. Each entry holds a
 * required argument count, where -1 means no fixed count, and whether static declaration or
 * by-reference parameters are forbidden. Names are stored in lower case, e.g. "__tostring".
 */
package com.ibm.p8.engine.core.object;

public enum MagicMethodInfo
{
	GET("__get", 1, false, true),
	SET ("__set", 2, false, true),
	ISSET ("__isset", 1, false, true),
	UNSET ("__unset", 1, false, true),
	CALL ("__call", 2, false, true),
	DESTRUCT ("__destruct", 0, true, false),
	TOSTRING ("__tostring", 0, false, false),
	/**
	 * -1 marks CONSTRUCT, SLEEP and WAKEUP as taking any number of arguments.
	 */
	CONSTRUCT ("__construct", -1, true, false),
	CLONE ("__clone", 0, true, false),
	SLEEP ("__sleep", -1, false, false),
	WAKEUP ("__wakeup", -1, false, false);
	
	private final String name;
	private final int requiredNumArgs;
	private final boolean forbidStaticDeclaration;
	private final boolean forbidPassByReference;
	
	private MagicMethodInfo(String inName, int numArgs, boolean forbidStaticDec, boolean forbidPassByRef)
	{
		name = inName;
		requiredNumArgs = numArgs;
		forbidStaticDeclaration = forbidStaticDec;
		forbidPassByReference = forbidPassByRef;
	}
	
	/**
	 * SET gives true with 2; CONSTRUCT gives false.
	 */
	public boolean hasFixedNumArgs()
	{
		return (requiredNumArgs != -1);
	}
	
	public int getRequiredNumArgs()
	{
		return requiredNumArgs;
	}
	
	public String getName()
	{
		return name;
	}
	
	public boolean forbidStaticDeclaration()
	{
		return forbidStaticDeclaration;
	}
	
	public boolean forbidPassByReference()
	{
		return forbidPassByReference;
	}
}
