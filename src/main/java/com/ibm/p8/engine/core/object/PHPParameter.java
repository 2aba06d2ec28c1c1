package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.PHPValue;

/**
 * One declared parameter of a function or method. Every field starts null or false until the
 * setters fill it in.
 */
public class PHPParameter
{
	private String name;
	private boolean isPassedByReference;
	private String hintClassName;
	private boolean isOptional;
	private PHPValue defaultValue;
	
	//creates a parameter with no hinting / default value info
	public PHPParameter()
	{
		this.name = null;
		this.isPassedByReference = false;
		this.hintClassName = null;
		this.defaultValue = null;
		this.isOptional = false;
	}
	
	//method used to set the name of the parameter
	public void setName(String newName)
	{
		name = newName;
	}
	
	//method to get the name of the parameter
	public String getName()
	{
		return name;
	}
	
	//method to return whether or not this parameter is passed by reference
	public boolean isPassedByReference()
	{
		return isPassedByReference;
	}
	
	//method to set the pass-by-reference attribute
	public void setPassedByReference(boolean refOrNot)
	{
		isPassedByReference = refOrNot;
	}
	
	//method to return the hinted class for this parameter
	public String getHintClassName()
	{
		return hintClassName;
	}       
	
	//method to set the hinted class for this parameter
	public void setHintClassName(String newName)
	{
		hintClassName = newName;
	}
	
	// Method to set whether this parameter is optional in function calling.
	public void setOptional(boolean newOptionalValue) {
		isOptional = newOptionalValue;
	}

	// Method to retrieve whether this parameter is optional in function calling.
	public boolean isOptional() {
		return isOptional;
	}

	public PHPValue getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(PHPValue defaultValue)
	{
		this.defaultValue = defaultValue;
	}
	
	/**
	 * A parameter has a default only when a non-null value was set. isOptional is stored
	 * separately and is not derived from this.
	 */
	public boolean hasDefaultValue()
	{
		return defaultValue != null;
	}

}
