/*
 * Declares name-keyed access to the variables of one scope. Values can be read back in several
 * forms: a general XAPIValue, an object, a reference, a string, a primitive, a resource, an array,
 * or a raw Object through get. Every setter takes an extensionId. getExtensionId and
 * getNamesByExtension query by that same id, so variables can be listed per extension.
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIReference;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;

import java.util.Set;

/**
 * The variables of one scope of the script (constants, globals, locals or super-globals). Setters
 * return this.
 */
public interface ScriptVariables {

	public Set<String> getNames();

	public boolean isVariable(String variableName);

	public ScriptVariables unsetVariable(String variableName);

	/**
	 * Declared as Integer rather than int, which leaves room for a null result.
	 */
	public Integer getExtensionId(String variableName);

	public Set<String> getNamesByExtension(int extensionId);

	public XAPIValue getValue(String varName, boolean readWrite);

	public XAPIObject getObject(String varName);

	public XAPIReference getReference(String varName);

	public XAPIString getString(String varName);

	public Object get(String varName);

	public int getInteger(String varName);

	public double getDouble(String varName);

	public boolean getBoolean(String varName);

	public XAPIResource getResource(String varName);

	public XAPIArray getArray(String varName);

	public ScriptVariables set(String varName, Object val, int extensionId);

	/**
	 * Differs from the three-argument set only by the caseSensitive flag.
	 */
	public ScriptVariables set(String varName, Object val, boolean caseSensitive, int extensionId);

	public ScriptVariables setValue(String varName, XAPIValue value, int extensionId);

	public ScriptVariables setObject(String varName, XAPIObject value, int extensionId);

	public ScriptVariables setReference(String varName, XAPIReference value, int extensionId);

	public ScriptVariables setString(String varName, String value, int extensionId);

	/**
	 * setString is overloaded for a Java String, raw bytes and an XAPIString.
	 */
	public ScriptVariables setString(String varName, byte[] value, int extensionId);

	public ScriptVariables setString(String varName, XAPIString value, int extensionId);

	public ScriptVariables setInteger(String varName, int value, int extensionId);

	public ScriptVariables setBoolean(String varName, boolean value, int extensionId);

	public ScriptVariables setDouble(String varName, double value, int extensionId);

	public ScriptVariables setResource(String varName, XAPIResource value, int extensionId);

	/**
	 * Accepts a bare Resource, as an alternative to the XAPIResource wrapper taken by the overload
	 * above.
	 */
	public ScriptVariables setResource(String varName, Resource value, int extensionId);

	public ScriptVariables setArray(String varName, XAPIArray value, int extensionId);
}
