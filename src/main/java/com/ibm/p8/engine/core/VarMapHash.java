package com.ibm.p8.engine.core;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Variables keep their insertion order. Each stored value holds one reference count for its slot,
 * which the methods below give up when the slot is replaced or removed.
 */
public class VarMapHash implements VarMap
{
	private static final long serialVersionUID = 7994291378332474225L;

	/**
	 * The actual variables.
	 */
	private final Map<String, PHPValue> variables = new LinkedHashMap<String, PHPValue>();

	public void unset(String variableName)
	{
		// Goes through resolveVariable, so an unresolved entry is resolved before its reference is
		// dropped.
		PHPValue oldValue = resolveVariable(variableName);

		if (oldValue != null)
		{
			// the variable exists, remove a reference
			oldValue.decReferences();
		}
		variables.remove(variableName);
	}

	public void assignValue(String variableName, PHPValue newValue)
	{
		PHPValue oldValue = variables.get(variableName);

		if (oldValue != null)
		{
			// this is an existing variable

			if (newValue == oldValue)
			{
				// though it could be that the new value is the value we had refetched
				// we are really assigning the new value to a variable that already refers to it
				// so, we can skip this as there's no chance of any update
				return;
			}

			// A reference variable is written in place, so every alias sees the new content and
			// the map entry stays the same object.
			if (oldValue.isRef())
			{
				// it is a variable reference
				oldValue.copyContentToReference(newValue);
				return;
			}
			else
			{
				oldValue.decReferences();
			}
		}

		newValue = newValue.cloneIfRef();
		newValue.incReferences();

		variables.put(variableName, newValue);
	}

	public void assignRef(String variableName, PHPValue newValue)
	{
		assert newValue.isWritable() : "newValue has " + newValue.getReferences() + " CoW references";

		// Zero references means a value no variable holds. After the notice it falls back to
		// assignment by value.
		if (newValue.getReferences() == 0)
		{
			// a temporary value cannot be assigned by reference (2048 = E_STRICT)
			ThreadLocalRuntime.getRuntimeInterpreter().raiseExecError(2048, null, "Variables.TemporaryByRef", null);
			assignValue(variableName, newValue);
			return;
		}

		PHPValue oldValue = variables.get(variableName);

		if (oldValue == newValue)
		{
			// already assigned by reference
			// it could happen with the statement: $a=&$a
			return;
		}

		if (oldValue != null)
		{
			oldValue.decReferences();
		}

		newValue.incReferences();
		newValue.setRef(true);

		variables.put(variableName, newValue);
	}

	public PHPValue getWritable(String variableName)
	{
		PHPValue value = resolveVariable(variableName);

		if (value == null)
		{
			// create new variable
			value = PHPValue.createNull();
			value.incReferences();

			variables.put(variableName, value);
		}
		else
		{
			// Copy on write: this slot gives up its count on the shared value and keeps a private
			// clone with exactly one reference.
			if (!value.isWritable())
			{
				// decrement original value's reference count first
				// and then create new variable
				value.decReferences();
				value = value.clone();

				assert value.getReferences() == 0 && !value.isRef();
				value.incReferences();

				variables.put(variableName, value);
			}
		}

		return value;
	}

	/**
	 * Like getWritable, but a missing variable gives null and is not created.
	 */
	public PHPValue getWritableUnchecked(String variableName)
	{
		PHPValue value = resolveVariable(variableName);

		if (value != null && !value.isWritable())
		{
			// decrement original value's reference count first
			// and then create new variable
			value.decReferences();
			value = value.clone();

			assert value.getReferences() == 0 && !value.isRef();
			value.incReferences();

			variables.put(variableName, value);
		}

		return value;
	}

	public PHPValue get(String variableName)
	{
		assert !variableName.startsWith("$");

		PHPValue varContent = resolveVariable(variableName);

		if (varContent == null)
		{
			varContent = PHPValue.createNull();
		}

		return varContent;
	}

	public PHPValue getUnchecked(String variableName)
	{
		assert !variableName.startsWith("$");

		return resolveVariable(variableName);
	}

	public boolean isVariable(String variableName)
	{
		return variables.containsKey(variableName);
	}

	public Set<String> getNames()
	{
		return Collections.unmodifiableSet(variables.keySet());
	}

	/**
	 * Every slot releases its count once; clearing afterwards keeps a later call from releasing
	 * the same values again.
	 */
	public void decReferencesAllValues()
	{
		Collection<PHPValue> values = variables.values();
		for (PHPValue value : values)
		{
			value.decReferences();
		}
		variables.clear();
	}

	/**
	 * An unresolved placeholder is resolved by name on each read. The stored entry is left as it
	 * is.
	 */
	protected PHPValue resolveVariable(String name)
	{
		PHPValue retval = variables.get(name);

		if (retval != null && retval.getType() == PHPValue.Types.PHPTYPE_UNRESOLVED)
		{
			retval = retval.resolve(name);
		}

		return retval;
	}
	
	public void clear() {
		variables.clear();
	}
}
