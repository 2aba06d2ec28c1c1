/*
 * Keeps variables as entries of one PHP array value, each keyed by its name, and passes every
 * operation to the PHPArray taken from that value at construction. Reference counting and
 * reference handling are left to the array's put, get and remove methods, and getAsPHPArray
 * returns the container value itself.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.types.PHPArray;

import java.util.Set;
import java.util.TreeSet;

public class VarMapPHPArray implements VarMap
{
	/**
	 * The PHP array with all the variables.
	 */
	private final PHPValue variables;

	/**
	 * The array associated with the PHP array above.
	 */
	private final PHPArray array;

	public VarMapPHPArray(PHPValue variableContainer)
	{
		assert variableContainer.getType() == PHPValue.Types.PHPTYPE_ARRAY;
		variables = variableContainer;
		array = variables.getArray();
	}

	public VarMapPHPArray()
	{
		variables = PHPValue.createArray();
		array = variables.getArray();
	}

	public void unset(String variableName)
	{
		array.remove(variableName);
	}

	public void assignValue(String variableName, PHPValue newValue)
	{
		array.putValue(variableName, newValue);
	}

	public void assignRef(String variableName, PHPValue newValue)
	{
		if (newValue.getReferences() == 0)
		{
			// a temporary value cannot be assigned by reference (2048 = E_STRICT)
			ThreadLocalRuntime.getRuntimeInterpreter().raiseExecError(2048,
					null,
					"Variables.TemporaryByRef",
					null);

			// The temporary is still stored, just by value, so the assignment is not lost.
			assignValue(variableName, newValue);
			return;
		}

		array.putReference(variableName, newValue);
	}

	public PHPValue getWritable(String variableName)
	{
		// Only the first flag differs from getWritableUnchecked; both pass true as the second
		// flag, unlike the read methods.
		return array.get(variableName, true, true);
	}

	public PHPValue getWritableUnchecked(String variableName)
	{
		return array.get(variableName, false, true);
	}

	public PHPValue get(String variableName)
	{
		// A missing name yields null here, so a fresh null value is returned instead.
		PHPValue result = array.get(variableName, false, false);
		if (result == null)
		{
			return PHPValue.createNull();
		}
		else
		{
			return result;
		}
	}

	public PHPValue getUnchecked(String variableName)
	{
		return array.get(variableName, false, false);
	}

	public boolean isVariable(String variableName)
	{
		return array.keyExists(variableName);
	}

	public Set<String> getNames()
	{
		// A TreeSet returns the names in natural String order, not in array order.
		Set<String> names = new TreeSet<String>();

		ArrayIterator iterator = array.iterator();
		while (iterator.hasCurrent())
		{
			names.add(iterator.getStringKey());
			iterator.next();
		}

		return names;
	}

	public void decReferencesAllValues()
	{
		array.decReferencesAllValues();
	}

	public PHPValue getAsPHPArray()
	{
		return variables;
	}
	
	public void clear()
	{
		array.clear();
	}
}
