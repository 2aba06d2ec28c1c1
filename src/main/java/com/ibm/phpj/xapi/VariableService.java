/*
 * Declares scope-addressed access to script variables, plus factories for new values. Each get,
 * set, isVariable, unsetVariable and extension-id method takes a VariableScope and a name. These
 * mirror the name-only methods of the ScriptVariables that getVariables returns for that scope.
 * The create* methods build free-standing values, arrays, strings and resource wrappers. The two
 * state objects are passed to XAPIValue.serialize and deserialize.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.DeserializationState;
import com.ibm.phpj.xapi.types.SerializationState;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIReference;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;

import java.util.Set;

/**
 * Creates values and reads and writes the variables of every scope. Setters return this.
 */
public interface VariableService {

	public XAPIValue createValue();

	public SerializationState createSerializationState();

	public DeserializationState createDeserializationState();

	/**
	 * Wraps a Resource as an XAPIResource, the form taken by setResource(XAPIResource) and
	 * XAPIValue.getResource.
	 */
	public XAPIResource createResource(Resource resource);

	public XAPIArray createArray();

	public XAPIString createString(String string);

	public XAPIString createString(byte[] buffer);

	public ScriptVariables getVariables(VariableScope scope);

	public Set<String> getNames(VariableScope scope);

	public Object unwrapValue(Object value, boolean marshalStrings);

	public Object get(VariableScope scope, String variableName);

	/**
	 * writeAccess plays the part of readWrite in ScriptVariables.getValue.
	 */
	public XAPIValue getValue(VariableScope scope, String variableName, boolean writeAccess);

	public XAPIObject getObject(VariableScope scope, String variableName);

	public XAPIReference getReference(VariableScope scope, String variableName);

	public boolean getBoolean(VariableScope scope, String variableName);

	public double getDouble(VariableScope scope, String variableName);

	public int getInteger(VariableScope scope, String variableName);

	public XAPIString getString(VariableScope scope, String variableName);

	public XAPIResource getResource(VariableScope scope, String variableName);

	public XAPIArray getArray(VariableScope scope, String variableName);

	public boolean isVariable(VariableScope scope, String variableName);

	/**
	 * Extends the four-argument set with a caseInsensitive flag.
	 */
	public VariableService set(VariableScope scope, String variableName, Object value, boolean caseInsensitive, int extensionId);

	public VariableService set(VariableScope scope, String variableName, Object value, int extensionId);

	public VariableService setReference(VariableScope scope, String variableName, XAPIReference value, int extensionId);

	public VariableService setValue(VariableScope scope, String variableName, XAPIValue value, int extensionId);

	public VariableService setObject(VariableScope scope, String variableName, XAPIObject value, int extensionId);

	public VariableService setBoolean(VariableScope scope, String variableName, boolean value, int extensionId);

	public VariableService setDouble(VariableScope scope, String variableName, double value, int extensionId);

	public VariableService setInteger(VariableScope scope, String variableName, int value, int extensionId);

	public VariableService setString(VariableScope scope, String variableName, String value, int extensionId);

	/**
	 * setString is overloaded for a Java String, raw bytes and an XAPIString, as in
	 * ScriptVariables.
	 */
	public VariableService setString(VariableScope scope, String variableName, byte[] value, int extensionId);

	public VariableService setString(VariableScope scope, String variableName, XAPIString value, int extensionId);

	public VariableService setResource(VariableScope scope, String variableName, XAPIResource value, int extensionId);

	/**
	 * Accepts a bare Resource instead of the XAPIResource wrapper.
	 */
	public VariableService setResource(VariableScope scope, String variableName, Resource value, int extensionId);

	public VariableService setArray(VariableScope scope, String variableName, XAPIArray value, int extensionId);

	public VariableService unsetVariable(VariableScope scope, String variableName);

	/**
	 * Declared as Integer rather than int, which leaves room for a null result.
	 */
	public Integer getExtensionId(VariableScope scope, String variableName);

	public Set<String> getNamesByExtension(VariableScope scope, int extensionId);
}
