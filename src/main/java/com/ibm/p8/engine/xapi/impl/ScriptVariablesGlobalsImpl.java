package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.VarMap;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.types.XAPIReference;
import com.ibm.phpj.xapi.types.XAPIValueCallback;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.Set;
import java.util.logging.Logger;

/**
 * A view over the interpreter's global variables. It supports reads, assignment by value or by
 * reference, and unset. Case-insensitive assignment and extension ids are not supported.
 */
public final class ScriptVariablesGlobalsImpl extends ScriptVariablesBase implements ScriptVariables
{
	private ThreadCheck threadCheck;
	private RuntimeInterpreter runtimeInterpreter;	
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
	
	public ScriptVariablesGlobalsImpl(RuntimeInterpreter interpreter)
	{
		this.threadCheck = interpreter.getThreadCheck();
		this.runtimeInterpreter = interpreter ;	
	}

	@Override
	protected Object getVariableValue(String variableName, XAPIValueType destinationType)
	{
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		checkVariableName(variableName);
		// Reference reads must go through getWriteableVariableValue. This assert is enforced only
		// when assertions are enabled.
		assert(destinationType != XAPIValueType.Reference);

		VarMap varMapVariables = runtimeInterpreter.getGlobals();
		PHPValue variableValue = varMapVariables.get(variableName);
		return TypeConvertor.marshalToNativeType(variableValue,destinationType);
	}

	@Override
	protected Object getWriteableVariableValue(String variableName, XAPIValueType destinationType)
	{
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		checkVariableName(variableName);

		VarMap varMapVariables = runtimeInterpreter.getGlobals();
		// getWritable is used for writable values and references, so that changes made through the
		// result reach the global.
		PHPValue variableValue = varMapVariables.getWritable(variableName);
		Object nativValue = TypeConvertor.marshalToNativeType(variableValue,destinationType);
		return nativValue;
	}
	
	@Override
	protected void setVariableValue(String variableName, Object value, boolean caseInsensitive, int extensionId)
	{
		
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		checkVariableName(variableName);

		//convert xapi value to core value
		PHPValue marshalledValue = TypeConvertor.marshalToRuntimeType(value);
		
        //not implemented
        if ( caseInsensitive ) {
        	// A true flag is rejected only after the value has been converted, so a conversion
        	// failure is reported first.
        	XAPIException exception = new XAPIException(XAPIExceptionCode.CaseInsensitiveNotSupported);
        	throw exception;
        }

		VarMap globals = runtimeInterpreter.getGlobals();
		// Plain values are assigned by value. A reference is bound with assignRef so the global
		// and the reference share the value.
		if ( !(value instanceof XAPIReference) ) {
			//for callback variables, do not clone
			if (!(value instanceof XAPIValueCallback))
	          marshalledValue = marshalledValue.cloneIfReferenced();
			
			globals.assignValue(variableName, marshalledValue);
		}
		else {
			// A reference is bound only if its converted value is writable; otherwise
			// NotPassByReference is thrown and the global is left as it was.
			if ( marshalledValue.isWritable() ) {
				globals.assignRef(variableName, marshalledValue);
			}
			else {
				XAPIException exception = new XAPIException(XAPIExceptionCode.NotPassByReference);
				throw exception;
			}
		}
		
		if (LOGGER.isLoggable(P8Level.DEBUG)) { LOGGER.log(P8Level.DEBUG,"4025", new Object[]{variableName, value}); } //$NON-NLS-1$
	}
	
	/**
     * Returns the list of currently in scope script variables  
     * variable names
     * @return set of string
     */
    public Set<String> getNames()
    {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
        
		VarMap varMapVariables = runtimeInterpreter.getGlobals();
		//get variable name set
		return varMapVariables.getNames();
    }
    
	/**
     * Determine if the input variable name is currently a script variable
     * @param variableName - name of the variable
     * @return true if variable exists to false if not 
     */
    public boolean isVariable(String variableName)
    {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();

		VarMap varMapVariables = runtimeInterpreter.getGlobals();
		return varMapVariables.isVariable(variableName);
    }
    
	/**
     * This function will delete the variable, if found.
     * 
     * @param varName - name of variable to delete
     */
	public ScriptVariables unsetVariable(String varName)
    {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
        checkVariableName(varName);

        VarMap varMapVariables = runtimeInterpreter.getGlobals();
		varMapVariables.unset(varName);

		if (LOGGER.isLoggable(P8Level.DEBUG)) { LOGGER.log(P8Level.DEBUG,"4024", new Object[]{varName}); } //$NON-NLS-1$

	  return this;
    }
    
	/**
     * Get the extension id for the given variable.
     * 
     * @param variableName - The variable name.
     * @return extension id for the given variable
     * @throws XAPIException with code: 
     * 		<ul>
     * 		<li><code>NotImplemented</code> - Globals do not have extension Id's</li>
     * 		</ul>
     */
    public Integer getExtensionId(String variableName) {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
    	// Always throws after the thread check, whatever the name.
    	throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}

	public Set<String> getNamesByExtension(int extensionId) {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();		
    	throw new XAPIException(XAPIExceptionCode.NotImplemented);		
	}
}
