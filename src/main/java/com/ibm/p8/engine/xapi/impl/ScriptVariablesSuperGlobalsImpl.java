/*
 * Gives XAPI callers access to the interpreter's super-global map, which is obtained from
 * getSuperGlobals() on each call. Reads, name listing and removal use only that map. A write also
 * copies the new value into the variable map of every frame on the interpreter's stack, walking
 * from the current frame through each calling frame. Assignment follows the same rules as the
 * locals scope: values are converted with TypeConvertor, non-reference values that are not
 * callbacks pass through cloneIfReferenced, and a reference must be writable. Every method starts
 * with the interpreter's thread check.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.VarMap;
import com.ibm.p8.engine.core.VarMapHash;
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
 * Implementation of a XAPI-{@link ScriptVariables} to access <i>super global</i> variables.
 */
public final class ScriptVariablesSuperGlobalsImpl extends ScriptVariablesBase implements ScriptVariables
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
	 * Constructs a new instance of {@link ScriptVariablesSuperGlobalsImpl} with initial values.
	 */
    public ScriptVariablesSuperGlobalsImpl(RuntimeInterpreter interpreter)
    {
    	// The thread checker comes from the interpreter, so checks in this object match the
    	// interpreter's own.
    	this.threadCheck = interpreter.getThreadCheck();
    	this.runtimeInterpreter = interpreter;
    }

	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.xapi.impl.ScriptVariablesBase#getVariableValue(java.lang.String, com.ibm.phpj.xapi.types.XAPIValueType)
	 */
	@Override
	protected Object getVariableValue(String variableName, XAPIValueType destinationType)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		this.checkVariableName(variableName);
		// Plain reads never request a Reference type; those requests come through
		// getWriteableVariableValue.
		assert destinationType != XAPIValueType.Reference;
		
		VarMap varMapVariables = this.runtimeInterpreter.getSuperGlobals();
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
		
		VarMap varMapVariables = this.runtimeInterpreter.getSuperGlobals();
		// getWritable returns a value that the caller may write through or bind by reference,
		// unlike the plain get used for reads.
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
		
		PHPValue variableValue = TypeConvertor.marshalToRuntimeType(value);
				
		// Super globals do not accept case-insensitive names. The check follows conversion but
		// precedes every assignment, so nothing is stored when it throws.
		if (caseInsensitive)
		{
			throw new XAPIException(XAPIExceptionCode.CaseInsensitiveNotSupported);
		}
		
		VarMapHash superGlobals = this.runtimeInterpreter.getSuperGlobals();
		if (!(value instanceof XAPIReference))
		{
			if (!(value instanceof XAPIValueCallback))
			{
				// A value that is not a callback goes through cloneIfReferenced before it is
				// stored; a callback value is stored exactly as the conversion produced it.
				variableValue = variableValue.cloneIfReferenced();
			}
			superGlobals.assignValue(variableName, variableValue);
		}
		else
		{
			// Binding by reference needs a writable value; otherwise NotPassByReference is thrown
			// before the super-global map or any frame changes.
			if (!variableValue.isWritable())
			{
				throw new XAPIException(XAPIExceptionCode.NotPassByReference);
			}
			superGlobals.assignRef(variableName, variableValue);
		}
		
		// Each frame's local map receives the same variableValue. For example, if the current
		// frame was called from one other frame, both maps receive the value and the loop ends
		// when getCallingStackFrame returns null. With no current frame, the loop body never runs.
		PHPStack stack = this.runtimeInterpreter.getStack(); 
		StackFrame frame = stack.getStackFrame();
		while (frame != null)
		{
			VarMap locals = frame.getVariables();
			// When getReferences() reports zero, the frame gets a plain value assignment;
			// otherwise the frame entry is bound with assignRef to the same referenced value held
			// in the super-global map.
			if (variableValue.getReferences() == 0)
			{
				locals.assignValue(variableName, variableValue);
			}
			else
			{
				locals.assignRef(variableName, variableValue);
			}
			frame = frame.getCallingStackFrame();
		}
		
		// Debug message 4027 is logged only when that level is enabled, so the inserts array is
		// not built otherwise.
		if(LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[] { variableName, value };
			LOGGER.log(P8Level.DEBUG, "4027", inserts);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ScriptVariables#getNames()
	 */
	@Override
	public Set<String> getNames()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		VarMapHash superGlobals = this.runtimeInterpreter.getSuperGlobals();
		return superGlobals.getNames();
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ScriptVariables#isVariable(java.lang.String)
	 */
	public boolean isVariable(String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		VarMapHash superGlobals = this.runtimeInterpreter.getSuperGlobals();
		return superGlobals.isVariable(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.ScriptVariables#unsetVariable(java.lang.String)
	 */
	@Override
	public ScriptVariables unsetVariable(String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		this.checkVariableName(variableName);
		VarMapHash superGlobals = this.runtimeInterpreter.getSuperGlobals();
		// Removal acts on the super-global map obtained here; the method then logs debug message
		// 4026 with the name and returns this so calls can be chained.
		superGlobals.unset(variableName);

		if(LOGGER.isLoggable(P8Level.DEBUG))
		{
			Object[] inserts = new Object[] { variableName };
			LOGGER.log(P8Level.DEBUG, "4026", inserts);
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
