/*
 * Serves as one XAPI entry point for reading, writing and removing script variables in four
 * scopes, and for creating fresh XAPI values, strings, arrays and resources. The constructor
 * builds one ScriptVariables object per scope, all bound to the same interpreter, and registers
 * this service as the interpreter's value resolver. Most public methods run the interpreter's
 * thread check, map the VariableScope to its ScriptVariables through getVariables, and forward the
 * call; the setters return this so calls can be chained. resolve, the ValueResolver method
 * registered with the interpreter, asks an XAPIValueCallback for a variable's value and converts
 * the answer to a PHPValue.
 */
package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.ValueResolver;
import com.ibm.p8.engine.core.types.PHPUnresolved;
import com.ibm.p8.engine.library.UnserializedData;
import com.ibm.p8.engine.xapi.array.impl.XAPIArrayImpl;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIResourceImpl;
import com.ibm.p8.engine.xapi.types.impl.XAPIStringImpl;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.ScriptVariables;
import com.ibm.phpj.xapi.VariableScope;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.DeserializationState;
import com.ibm.phpj.xapi.types.SerializationState;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIReference;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueCallback;

import java.util.Set;

/**
 * Implements both the public VariableService API and the engine's ValueResolver, so a single
 * instance answers extension calls and also resolves callback-backed values.
 */
public final class VariableServiceImpl implements VariableService, ValueResolver
{

	/**
	 * The runtime interpreter which this implementation is linked with.
	 */
	private RuntimeInterpreter runtimeInterpreter;

	/**
	 * The service to access the local variables of the runtime.
	 */
	private ScriptVariables localVariables;

	/**
	 * The service to access the constant values of the runtime.
	 */
	private ScriptVariables constantValues;

	/**
	 * The service to access the global variables of the runtime.
	 */
	private ScriptVariables globalVariables;

	/**
	 * The service to access the super-global variables of the runtime.
	 */
	private ScriptVariables superGlobalVariables;

	/**
	 * The calling thread checker.
	 */
    private ThreadCheck threadCheck;
	
	/**
	 * Constructs a new instance of {@link VariableServiceImpl} with initial values.
	 */
	public VariableServiceImpl(RuntimeServices services, RuntimeInterpreter interpreter)
	{
		// The interpreter and its thread checker are stored first; each scope object built below
		// takes its own checker from the same interpreter.
		this.runtimeInterpreter = interpreter;
		this.threadCheck = interpreter.getThreadCheck();
		
		// The four scope objects are created once, and getVariables hands out these same instances
		// on every call.
		this.localVariables = new ScriptVariablesLocalsImpl(this.runtimeInterpreter);
		this.globalVariables = new ScriptVariablesGlobalsImpl(this.runtimeInterpreter);
		this.constantValues = new ScriptVariablesConstantsImpl(this.runtimeInterpreter);
		this.superGlobalVariables = new ScriptVariablesSuperGlobalsImpl(this.runtimeInterpreter);
		
		// This instance becomes the interpreter's ValueResolver at the end of construction;
		// resolve itself uses none of the scope fields.
		this.runtimeInterpreter.setValueResolver(this);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#createValue()
	 */
	@Override
	public XAPIValue createValue()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// A new value starts as PHP null and is wrapped without being stored in any scope.
		PHPValue value = PHPValue.createNull();
		return new XAPIValueImpl(value);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#createSerializationState()
	 */
	@Override
	public SerializationState createSerializationState()
	{
		// Unlike the other factories, the two state factories skip the thread check and only
		// construct a new state object.
		return new SerializationData();
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#createDeserializationState()
	 */
	@Override
	public DeserializationState createDeserializationState()
	{
		return new UnserializedData();
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#createResource(com.ibm.phpj.resources.Resource)
	 */
	@Override
	public XAPIResource createResource(Resource resource)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// The resource is wrapped in a PHP resource value, and no variable is assigned.
		PHPValue value = PHPValue.createResource(resource);
		return new XAPIResourceImpl(value);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#createArray()
	 */
	@Override
	public XAPIArray createArray()
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// Each call wraps a newly created PHP array value in a new XAPIArrayImpl.
		PHPValue array = PHPValue.createArray();
		return new XAPIArrayImpl(array);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#createString(java.lang.String)
	 */
	@Override
	public XAPIString createString(String string)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// Java strings and byte buffers go to the matching PHPValue.createString overloads, and
		// both results are wrapped as XAPIStringImpl.
		PHPValue value = PHPValue.createString(string);
		return new XAPIStringImpl(value);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#createString(byte[])
	 */
	@Override
	public XAPIString createString(byte[] buffer)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		PHPValue value = PHPValue.createString(buffer);
		return new XAPIStringImpl(value);
	}

	/**
	 * Provides access to all variables of a particular scope (<i>locals</i>, <i>globals</i>, <i>super globals</i> or
	 * <i>constants</i>).
	 * @param scope The scope of the accessed variables.
	 * @return All variables of the specified scope.
	 */
	public ScriptVariables getVariables(VariableScope scope)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// Each of the four scopes maps to its stored object. Any other scope value reaches the
		// throw, with UnknownVariableScope and the scope's name. A null scope fails in the switch
		// itself with a NullPointerException, before that throw is reached.
		switch(scope)
		{
			case Local:
				return this.localVariables;
			case Global:
				return this.globalVariables;
			case Constant:
				return this.constantValues;
			case SuperGlobal:
				return this.superGlobalVariables;
		}
		
		throw new XAPIException(XAPIExceptionCode.UnknownVariableScope, scope.toString());
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getNames(com.ibm.phpj.xapi.VariableScope)
	 */
	@Override
	public Set<String> getNames(VariableScope scope)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// The thread check runs here, again inside getVariables, and again in the scope object, so
		// each layer enforces it even when called on its own.
		return getVariables(scope).getNames();
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#unwrapValue(java.lang.Object, boolean)
	 */
	@Override
	public Object unwrapValue(Object value, boolean marshalStrings)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// Unwrapping uses TypeConvertor alone and touches no scope; marshalStrings is passed
		// through unchanged.
		return TypeConvertor.unwrapValue(value, marshalStrings);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#get(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public Object get(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// get and the typed getters below all follow one pattern: pick the scope object, then call
		// its method of the same name. Conversion and missing-variable behaviour therefore come
		// from the scope object.
		return getVariables(scope).get(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getValue(com.ibm.phpj.xapi.VariableScope, java.lang.String, boolean)
	 */
	@Override
	public XAPIValue getValue(VariableScope scope, String variableName, boolean writeAccess)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// writeAccess is forwarded unchanged. The locals and super-global scope objects have
		// separate plain and writable lookups, using get and getWritable on their maps.
		return getVariables(scope).getValue(variableName, writeAccess);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getObject(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public XAPIObject getObject(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		return getVariables(scope).getObject(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getReference(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public XAPIReference getReference(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// For locals and super globals, only the writable lookup accepts the Reference type,
		// because the plain lookup asserts against it.
		return getVariables(scope).getReference(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getBoolean(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public boolean getBoolean(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// Primitive results such as this boolean come straight from the scope object's typed
		// getter, with no conversion at this layer.
		return getVariables(scope).getBoolean(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getDouble(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public double getDouble(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		return getVariables(scope).getDouble(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getInteger(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public int getInteger(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		return getVariables(scope).getInteger(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getString(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public XAPIString getString(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		return getVariables(scope).getString(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getResource(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public XAPIResource getResource(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		return getVariables(scope).getResource(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getArray(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public XAPIArray getArray(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		return getVariables(scope).getArray(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#isVariable(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public boolean isVariable(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		return getVariables(scope).isVariable(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#set(com.ibm.phpj.xapi.VariableScope, java.lang.String, java.lang.Object, boolean, int)
	 */
	@Override
	public VariableService set(VariableScope scope, String variableName, Object value, boolean caseInsensitive, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();
		
		// This overload forwards caseInsensitive; the locals and super-global scopes throw
		// CaseInsensitiveNotSupported when it is true.
		getVariables(scope).set(variableName, value, caseInsensitive, extensionId);
		return this;
	}
	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#set(com.ibm.phpj.xapi.VariableScope, java.lang.String, java.lang.Object, int)
	 */
	@Override
	public VariableService set(VariableScope scope, String variableName, Object value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// This overload has no caseInsensitive argument, so the scope object's three-argument set
		// decides how the name is matched.
		getVariables(scope).set(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setReference(com.ibm.phpj.xapi.VariableScope, java.lang.String, com.ibm.phpj.xapi.types.XAPIReference, int)
	 */
	@Override
	public VariableService setReference(VariableScope scope, String variableName, XAPIReference value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// For locals and super globals, an XAPIReference is bound only when its value is writable;
		// otherwise NotPassByReference is thrown.
		getVariables(scope).setReference(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setValue(com.ibm.phpj.xapi.VariableScope, java.lang.String, com.ibm.phpj.xapi.types.XAPIValue, int)
	 */
	@Override
	public VariableService setValue(VariableScope scope, String variableName, XAPIValue value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// Each typed setter delegates to the scope object and then returns this, so an extension
		// can chain several assignments on the same service.
		getVariables(scope).setValue(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setObject(com.ibm.phpj.xapi.VariableScope, java.lang.String, com.ibm.phpj.xapi.types.XAPIObject, int)
	 */
	@Override
	public VariableService setObject(VariableScope scope, String variableName, XAPIObject value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		getVariables(scope).setObject(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setBoolean(com.ibm.phpj.xapi.VariableScope, java.lang.String, boolean, int)
	 */
	@Override
	public VariableService setBoolean(VariableScope scope, String variableName, boolean value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		getVariables(scope).setBoolean(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setDouble(com.ibm.phpj.xapi.VariableScope, java.lang.String, double, int)
	 */
	@Override
	public VariableService setDouble(VariableScope scope, String variableName, double value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		getVariables(scope).setDouble(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setInteger(com.ibm.phpj.xapi.VariableScope, java.lang.String, int, int)
	 */
	@Override
	public VariableService setInteger(VariableScope scope, String variableName, int value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// The Java value and the extension id pass straight through; no conversion happens at this
		// layer.
		getVariables(scope).setInteger(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setString(com.ibm.phpj.xapi.VariableScope, java.lang.String, java.lang.String, int)
	 */
	@Override
	public VariableService setString(VariableScope scope, String variableName, String value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		getVariables(scope).setString(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setString(com.ibm.phpj.xapi.VariableScope, java.lang.String, byte[], int)
	 */
	@Override
	public VariableService setString(VariableScope scope, String variableName, byte[] value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// The byte-array and XAPIString overloads of setString go to the matching overloads on the
		// scope object, so the string's form is handled there.
		getVariables(scope).setString(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setString(com.ibm.phpj.xapi.VariableScope, java.lang.String, com.ibm.phpj.xapi.types.XAPIString, int)
	 */
	@Override
	public VariableService setString(VariableScope scope, String variableName, XAPIString value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		getVariables(scope).setString(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setResource(com.ibm.phpj.xapi.VariableScope, java.lang.String, com.ibm.phpj.xapi.types.XAPIResource, int)
	 */
	@Override
	public VariableService setResource(VariableScope scope, String variableName, XAPIResource value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		getVariables(scope).setResource(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setResource(com.ibm.phpj.xapi.VariableScope, java.lang.String, com.ibm.phpj.resources.Resource, int)
	 */
	@Override
	public VariableService setResource(VariableScope scope, String variableName, Resource value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// The raw Resource and XAPIResource overloads stay separate all the way down to the scope
		// object.
		getVariables(scope).setResource(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#setArray(com.ibm.phpj.xapi.VariableScope, java.lang.String, com.ibm.phpj.xapi.array.XAPIArray, int)
	 */
	@Override
	public VariableService setArray(VariableScope scope, String variableName, XAPIArray value, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		getVariables(scope).setArray(variableName, value, extensionId);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#unsetVariable(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public VariableService unsetVariable(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		// Removal is performed by the scope object for the given scope; the service returns itself
		// for chaining.
		getVariables(scope).unsetVariable(variableName);
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.core.ValueResolver#resolve(com.ibm.p8.engine.core.PHPValue, java.lang.String)
	 */
	@Override
	public PHPValue resolve(PHPValue value, String variableName)
	{
		// The unresolved content carries the callback that supplies the actual value.
		XAPIValueCallback callback = ((PHPUnresolved) value.getContent()).getCallback();
		// Precondition: the value's content must be a PHPUnresolved, or the cast above throws
		// ClassCastException. The callback receives the variable name being resolved.
		Object resolvedValue = callback.resolveValue(variableName);

		// The callback's answer is converted to a PHPValue and passed to value.copy, and whatever
		// copy returns becomes the result. This path runs no thread check.
		return value.copy(TypeConvertor.marshalToRuntimeType(resolvedValue));
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getExtensionId(com.ibm.phpj.xapi.VariableScope, java.lang.String)
	 */
	@Override
	public Integer getExtensionId(VariableScope scope, String variableName)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		return getVariables(scope).getExtensionId(variableName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.phpj.xapi.VariableService#getNamesByExtension(com.ibm.phpj.xapi.VariableScope, int)
	 */
	@Override
	public Set<String> getNamesByExtension(VariableScope scope, int extensionId)
	{
		this.threadCheck.checkCallingThreadAndRuntime();

		return getVariables(scope).getNamesByExtension(extensionId);
	}
}
