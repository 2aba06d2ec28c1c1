package com.ibm.p8.engine.xapi.impl;

import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIReference;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 * Turns the typed getters and setters of ScriptVariables into three abstract hooks. Subclasses
 * choose the table behind them and whether writes are allowed. Every getter passes the
 * XAPIValueType it expects, and every setter passes its value uncast, so conversion happens only
 * in the hooks.
 */
public abstract class ScriptVariablesBase implements ScriptVariables
{	
	/**
     * Checks the variable name.  Will raise error if the variable name
     * starts with '$'.
     */
	public void checkVariableName(String variableName)
	{
		//can't use '$' sign in front of variable name
        if ( variableName.startsWith("$") ) { //$NON-NLS-1$
        	// Only a leading '$' is rejected; a '$' later in the name passes. A null name throws
        	// NullPointerException here instead of an XAPIException.
        	throw new XAPIException(XAPIExceptionCode.InvalidVariableName);
        }
	}
	
	/**
	 * Get variable value
	 * @param variableName - name of variable
	 * @param destinationType - type to marshal the value to
	 * @return Object
	 */
	protected abstract Object getVariableValue(String variableName,  XAPIValueType destinationType);
	
	/**
	 * Get writeable variable value
	 * @param variableName - name of variable
	 * @param destinationType - type to marshal the value to
	 * @return Object
	 */
	protected abstract Object getWriteableVariableValue(String variableName, XAPIValueType destinationType);
	
	/**
	 * Set variable value
	 * @param variableName - name of variable
	 * @param value - object value to set
	 * @param caseInsensitive - case insensitivity for table insertion
	 * @param extensionId - id of the extension setting the value
	 */
	protected abstract void setVariableValue(String variableName, Object value, boolean caseInsensitive, int extensionId);
    
    /**
     * Get <code>XAPIValue</code> of the given variable
     * <p>A variable can be a variable, constant, global variable or item in an array 
     * accessed via a variable name that use the following syntax: 
     * 
     * <br><code>varName[x][y]...</code><br>  
     * 
     * <p>Setting readWrite param to true will allow externals to modify the value in the symbol table for the variable
     * using the <code>XAPIValue</code>setXXX() methods.  If the <code>readWrite</code> param is set to <code>false</code>,
     * setXXX() calls with throw an exception. 
     * @param varName - The variable name.  Can not have "$'.
     * @param readWrite - determines if modifications are made to the variable symbol table
     * @return - An <code>XAPIValue</code> representing the input value.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotImplemented</code> - The variable contains an XAPIValue that is an instance of <code>XAPIResource</code></li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
    public XAPIValue getValue(String varName, boolean readWrite)
    {
        // readWrite picks the writable lookup, so the result can change the stored variable. The
        // cast assumes the hook returns an XAPIValue when asked for XAPIValueType.Value.
        return readWrite
        		? (XAPIValue) getWriteableVariableValue(varName, XAPIValueType.Value)
        		: (XAPIValue) getVariableValue(varName, XAPIValueType.Value);
    }
	
	/**
     * Get <code>XAPIObject</code> of the given variable
     * <p>A variable can be a variable, constant, global variable or item in an array 
     * accessed via a variable name that use the following syntax: 
     * 
     * <br><code>varName[x][y]...</code><br>  
     * 
     * @param varName - The variable name.  Can not have "$'.
     * @return - An <code>XAPIObject</code> representing the input object.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotObject</code> - This XAPIValue is not an object</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public XAPIObject getObject(String varName)
	{
		// Objects are fetched through the read-only lookup even though an object's contents may
		// still be changed through the result.
		return (XAPIObject) getVariableValue(varName, XAPIValueType.Object);
	}

	/**
     * Get <code>XAPIReference</code> of the given variable
     * <p>A variable can be a variable, constant, global variable or item in an array 
     * accessed via a variable name that use the following syntax: 
     * 
     * <br><code>varName[x][y]...</code><br>  
     * 
     * @param varName - The variable name.  Can not have "$'.
     * @return - An <code>XAPIReference</code> representing the input value.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public XAPIReference getReference(String varName)
	{
	    // References always go through the writable lookup. For constants this always throws
	    // ConstantsReadOnly.
	    return (XAPIReference) getWriteableVariableValue(varName, XAPIValueType.Reference);
	}
	
	/**
     * Get string value of the given variable.
     */
	public XAPIString getString(String varName)
	{
		return (XAPIString) getVariableValue(varName, XAPIValueType.String);
	}

	/**
     * Get value of the given variable.
     */
	public Object get(String varName)
	{
		// Mixed returns whatever native type the hook picks, with no cast applied.
		return getVariableValue(varName, XAPIValueType.Mixed);
	}

	/**
     * Get integer value of the given variable.
     */
	public int getInteger(String varName)
	{
		// Unboxing cast: a null result throws NullPointerException, and a result of any other type
		// throws ClassCastException. The same applies to getDouble and getBoolean.
		return (Integer) getVariableValue(varName, XAPIValueType.Integer);
	}

	/**
     * Get Double value of the given variable.
     */
	public double getDouble(String varName)
	{
		return (Double) getVariableValue(varName, XAPIValueType.Double);
	}

	/**
     * Get Boolean value of the given variable.
     */
	public boolean getBoolean(String varName)
	{
		return (Boolean) getVariableValue(varName, XAPIValueType.Boolean);
	}

	/**
     * Get XAPIResource value of the given variable.
     */
	public XAPIResource getResource(String varName)
	{
		return (XAPIResource) getVariableValue(varName, XAPIValueType.Resource);
	}

	/**
     * Get array value of the given variable.
     */
	public XAPIArray getArray(String varName)
	{
		return (XAPIArray) getVariableValue(varName, XAPIValueType.Array);
	}

	/**
     * Set variable to generic object value
     * <br>While this method does not avoid the potential use of a callback variable, 
     * it should not be called directly to set a callback variable. 
     * Use setValue() for that.
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The object to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables set(String varName, Object val, int extensionId) {
		
		// This overload always passes false for the case flag.
		setVariableValue(varName, val, false, extensionId);
		// Every setter returns this so calls can be chained.
		return this;
	}
	
	/**
     * Set variable
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The object to set the variable.
     * @param caseSensitive - case insensitivity flag passed on to the variable table
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables set(String varName, Object val,
			boolean caseSensitive, int extensionId) {
		// The flag is forwarded unchanged as the hook's caseInsensitive argument. The globals
		// implementation rejects true; the constants implementation passes it on to the constant
		// table.
		setVariableValue(varName, val, caseSensitive, extensionId);
		return this;
	}
	
	/**
     * Set variable to <code>XAPIValue</code> type
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The <code>XAPIValue</code> to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setValue(String varName, XAPIValue value, int extensionId)
	{
		// All typed setters below use the same hook with the case flag false. The parameter type
		// only selects the overload; the hook converts the value by its runtime class.
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to <code>XAPIObject</code> type
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The <code>XAPIObject</code> to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setObject(String varName, XAPIObject value, int extensionId)
	{
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to <code>XAPIReference</code> type
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The <code>XAPIReference</code> to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setReference(String varName, XAPIReference value, int extensionId)
	{
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to string type.
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The string to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setString(String varName, String value, int extensionId)
	{
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to byte[] type.  
     * <br>The byte[] should UTF-8 encoded
     * @param varName - The variable name.
     * @param val - The byte[] to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setString(String varName, byte[] value, int extensionId)
	{
		// The byte array is passed on as given, and the hook's converter decides how it becomes a
		// string.
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to <code>XAPIString</code> type.
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The <code>XAPIString</code> to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setString(String varName, XAPIString value,
			int extensionId) {
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to integer
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The integer to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setInteger(String varName, int value, int extensionId)
	{
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to boolean
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The boolean to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setBoolean(String varName, boolean value, int extensionId)
	{
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to double
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The double to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setDouble(String varName, double value, int extensionId)
	{
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to <code>XAPIResource</code> type
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The <code>XAPIResource</code> to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setResource(String varName, XAPIResource value, int extensionId)
	{
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Sets the variable to the value contained by a resource object
     */
	public ScriptVariables setResource(String varName, Resource value, int extensionId)
	{
		// Both Resource and XAPIResource end up in the same hook; only the converter tells them
		// apart.
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

	/**
     * Set variable to <code>XAPIArray</code> type
     * @param varName - The variable name.  Can not have "$'.
     * @param val - The <code>XAPIArray</code> to set the variable.
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotScriptVariable</code> - This value is not a first class PHP value</li>
     * 		<li><code>InvalidVariableName</code> - Invalid variable name</li>
     * 		</ul>
     */
	public ScriptVariables setArray(String varName, XAPIArray value, int extensionId)
	{
		setVariableValue(varName, value, false, extensionId);
		return this;
	}

}
