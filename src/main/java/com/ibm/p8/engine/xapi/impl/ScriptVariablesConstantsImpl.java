package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.VarMap;
import com.ibm.p8.engine.core.VarMapConstants;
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
 * A view over the interpreter's constant table. Reads are allowed. Writes may only define a name
 * that is not yet a constant, and only with a scalar or null value. Writable access and unset
 * always throw.
 */
public final class ScriptVariablesConstantsImpl extends ScriptVariablesBase implements ScriptVariables 
{
	private ThreadCheck threadCheck;
	private RuntimeInterpreter runtimeInterpreter;
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);	
	
	public ScriptVariablesConstantsImpl(RuntimeInterpreter interpreter)
	{
		this.threadCheck = interpreter.getThreadCheck();
		this.runtimeInterpreter = interpreter;
	}


	@Override
	protected Object getVariableValue(String variableName , XAPIValueType destinationType)
	{
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		checkVariableName(variableName);
		// The table is fetched from the interpreter on each call, not cached in a field.
		VarMap varMapConstants = runtimeInterpreter.getConstants();
		PHPValue variableValue = varMapConstants.get(variableName);
		return TypeConvertor.marshalToNativeType(variableValue, destinationType);
	}

	@Override
	protected Object getWriteableVariableValue(String variableName , XAPIValueType destinationType)
	{
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		checkVariableName(variableName);
        // Writable access is refused for every name, defined or not. It fails only after the
        // thread and name checks pass.
        XAPIException exception = new XAPIException(XAPIExceptionCode.ConstantsReadOnly,variableName);
        throw exception;
	}
	
	@Override
	protected void setVariableValue(String variableName, Object value, boolean caseInsensitive, int extensionId)
	{
		
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		checkVariableName(variableName);
        
		// Redefinition is checked before the value is converted, so ConstantsReadOnly takes
		// precedence over any type error.
		if ( isVariable(variableName) ) {
			XAPIException exception = new XAPIException(XAPIExceptionCode.ConstantsReadOnly,variableName);
			throw exception;	
		}
        
		//convert xapi value to core value
		PHPValue marshalledValue = TypeConvertor.marshalToRuntimeType(value);
		PHPValue.Types valueType = marshalledValue.getType();
		// Arrays, resources and objects are rejected. Everything else, including null, falls
		// through to storage.
		if (valueType == PHPValue.Types.PHPTYPE_ARRAY ||
			valueType == PHPValue.Types.PHPTYPE_RESOURCE ||
			valueType == PHPValue.Types.PHPTYPE_OBJECT) {
			throw new XAPIException(XAPIExceptionCode.OnlyScalarAndNullTypesAllowed);
		}
		else {
			VarMapConstants constants = runtimeInterpreter.getConstants();
			// Because the type check runs first, a reference to an array reports
			// OnlyScalarAndNullTypesAllowed rather than NotImplemented.
			if ( value instanceof XAPIReference ) {
				throw new XAPIException(XAPIExceptionCode.NotImplemented, variableName);
			}
			else {
				//for callback variables, do not clone
				if (!(value instanceof XAPIValueCallback))
					marshalledValue = marshalledValue.cloneIfReferenced();
				
				// The extension id is stored with the constant and is read back by getExtensionId
				// and getNamesByExtension.
				constants.assignValue(variableName, marshalledValue,caseInsensitive, extensionId);
				
				if (LOGGER.isLoggable(P8Level.DEBUG)) { LOGGER.log(P8Level.DEBUG,"4021", new Object[]{variableName, value, caseInsensitive}); } //$NON-NLS-1$
			}
		}
	}

	/**
     * Returns the list of constant names  
     * 
     * @return set of string
     */
    public Set<String> getNames()
    {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		
		VarMapConstants constants = runtimeInterpreter.getConstants();

		//get constant name set
		return constants.getNames();
    }
    
	/**
     * Determine if the input name is a constant
     * @param variableName - name of the constant
     * @return true if constant to false if not a constant
     */
    public boolean isVariable(String variableName)
    {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		
		VarMapConstants constants = runtimeInterpreter.getConstants();
		return constants.isVariable(variableName);
    }

	/**
     * Constants cannot be deleted; this always throws.
     * 
     * @throws XAPIException with code: 
     * <ul>
     * <li><code>ConstantsReadOnly</code> - constants cannot be deleted</li>
     * </ul>
     * @param variableName - name of constant to delete
     */
	public ScriptVariables unsetVariable(String variableName)
    {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
        checkVariableName(variableName);
        
        // The log entry is written before the exception, so every unset attempt that passes the
        // name check is logged.
        if (LOGGER.isLoggable(P8Level.DEBUG)) { LOGGER.log(P8Level.DEBUG,"4020", new Object[]{variableName}); } //$NON-NLS-1$
        XAPIException exception = new XAPIException(XAPIExceptionCode.ConstantsReadOnly,variableName);
		throw exception;
    }
    
	
	/**
     * Get the extension id for the given constant.
     * 
     * @param variableName - The constant name.
     * @return extension id for the given constant
     */
    public Integer getExtensionId(String variableName) {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();
		// There is no name check here, so a name starting with '$' is looked up rather than
		// rejected.
		VarMapConstants constants = runtimeInterpreter.getConstants();
		
		return constants.getExtensionId(variableName);
	}

	public Set<String> getNamesByExtension(int extensionId) {
		//check parm validity
		threadCheck.checkCallingThreadAndRuntime();		
		VarMapConstants constants = runtimeInterpreter.getConstants();
		
		return constants.getConstantsByExtension(extensionId);		
	}	
}
