/*
 * Gives XAPI callers read, write, reference-binding and removal access to the interpreter's local
 * variable map, which is fetched from RuntimeInterpreter.getLocals() on every call rather than
 * kept in a field. Every method starts with the interpreter's thread check, and most methods that
 * take a name then run checkVariableName before touching the map. Reads convert the stored
 * PHPValue to a native form with TypeConvertor. Writes convert the incoming object to a PHPValue
 * and then either assign it by value or bind it by reference, depending on whether the caller
 * passed an XAPIReference.
 */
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
 * Implementation of a XAPI-{@link ScriptVariables} to access <i>locals</i> variables
 * which are those active for the currently active runtime stack frame.
 */
public final class ScriptVariablesLocalsImpl extends ScriptVariablesBase implements ScriptVariables
{
	/** 
	 * The calling thread checker. 
	 */
    private ThreadCheck threadCheck;
    
    /**
     * The runtime interpreter which this implementation is linked with.
     */
    private RuntimeInterpreter runtimeInterpreter;
    
	/**
	 * The logger to use.
	 */
    private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
    
    /**
	 * Constructs a new instance of {@link ScriptVariablesLocalsImpl} with initial values.
	 */
    public ScriptVariablesLocalsImpl(RuntimeInterpreter interpreter)
    {
    	// The thread checker is taken from the interpreter once, here, so every later check in
    	// this object uses the interpreter's own checker.
    	this.threadCheck = interpreter.getThreadCheck();
    	this.runtimeInterpreter = interpreter;
    }

	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.xapi.impl.ScriptVariablesBase#getVariableValue(java.lang.String, com.ibm.phpj.xapi.types.XAPIValueType)
	 */
	@Override
	protected Object getVariableValue(String variableName, XAPIValueType destinationType)
	{
		// The thread check runs before the name check, so a call from the wrong thread fails
		// before the name is examined.
		this.threadCheck.checkCallingThreadAndRuntime();
		this.checkVariableName(variableName);
		// Plain reads never ask for a Reference type; reference results go through
		// getWriteableVariableValue, which has no such assertion.
		assert destinationType != XAPIValueType.Reference;
		
		// The locals map is looked up on each call, so the result always reflects whichever map
		// the interpreter returns at that moment.
		VarMap varMapVariables = this.runtimeInterpreter.getLocals();
		PHPValue variableValue = varMapVariables.get(variableName);
		
		return TypeConvertor.marshalToNativeType(variableValue, destinationType);
	}

	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.xapi.impl.ScriptVariablesBase#getWriteableVariableValue(java.lang.String, com.ibm.phpj.xapi.types.XAPIValueType)
	 */
	@Override
	protected Object getWriteableVariableValue(String variableName, XAPIValueType destinationType)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		this.checkVariableName(variableName);
		
		VarMap varMapVariables = this.runtimeInterpreter.getLocals();
		// getWritable is used instead of get so that the returned value can be written through or
		// turned into a reference by the caller.
		PHPValue variableValue = varMapVariables.getWritable(variableName);
		
		return TypeConvertor.marshalToNativeType(variableValue, destinationType);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.xapi.impl.ScriptVariablesBase#setVariableValue(java.lang.String, java.lang.Object, boolean, int)
	 */
	@Override
	protected void setVariableValue(String variableName, Object value, boolean caseInsensitive, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		this.checkVariableName(variableName);
		
		// Conversion runs before the caseInsensitive test, so any error raised by conversion
		// surfaces before the case-insensitive rejection does.
		PHPValue variableValue = TypeConvertor.marshalToRuntimeType(value);
		
		// Case-insensitive names are rejected for locals, and the map is left unchanged.
		if (caseInsensitive)
		{
			throw new XAPIException(XAPIExceptionCode.CaseInsensitiveNotSupported);
		}
				
		VarMap locals = this.runtimeInterpreter.getLocals();
						
		// Values other than XAPIReference are stored with assignValue; an XAPIReference goes to
		// assignRef instead.
		if (!(value instanceof XAPIReference))
		{
			if (!(value instanceof XAPIValueCallback))
			{
				// Callback values skip cloneIfReferenced, so the PHPValue produced from the
				// callback is stored as that same instance.
				variableValue = variableValue.cloneIfReferenced();
			}
			locals.assignValue(variableName, variableValue);
		}
		else
		{
			// Only a writable value can be bound by reference; otherwise NotPassByReference is
			// thrown and nothing is assigned.
			if (!variableValue.isWritable())
			{
				throw new XAPIException(XAPIExceptionCode.NotPassByReference);
			}
			locals.assignRef(variableName, variableValue);
		}
		
		// The level test avoids building the inserts array when debug logging is off; message 4023
		// receives the name and the value exactly as the caller passed it.
		if(LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[] { variableName, value };
			LOGGER.log(P8Level.DEBUG, "4023", inserts);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ScriptVariables#getNames()
	 */
	@Override
	public Set<String> getNames()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		return this.runtimeInterpreter.getLocals().getNames();
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ScriptVariables#isVariable(java.lang.String)
	 */
	public boolean isVariable(String variableName)
	{
		// Unlike the getters and setters, this method does not call checkVariableName, so name
		// handling is left to VarMap.isVariable.
		this.threadCheck.checkCallingThreadAndRuntime();
		
		return this.runtimeInterpreter.getLocals().isVariable(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ScriptVariables#unsetVariable(java.lang.String)
	 */
	@Override
	public ScriptVariables unsetVariable(String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		this.checkVariableName(variableName);
		// Only the locals map is changed. Returning this lets the caller chain further calls.
		this.runtimeInterpreter.getLocals().unset(variableName);

		if(LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[] { variableName };
			LOGGER.log(P8Level.DEBUG, "4022", inserts);
		}
		
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ScriptVariables#getExtensionId(java.lang.String)
	 */
	public Integer getExtensionId(String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime(); 

		throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ScriptVariables#getNamesByExtension(int)
	 */
	public Set<String> getNamesByExtension(int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		throw new XAPIException(XAPIExceptionCode.NotImplemented);
	}
}
