/*
 * Holds the state of one running foreach loop between its header and each repetition. init chooses
 * one of three modes from the iterable's type and fills only the fields of that mode, and next
 * dispatches on which of those fields is set. Both methods report through their return value
 * whether anything was pushed, so the loop pushes nothing for the end of the iteration. Keys are
 * fetched and pushed only when withKey is set, so the body finds either one value or a value and a
 * key on the stack.
 */
package com.ibm.p8.engine.parser.gencode;

import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.ObjectIterator;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPProperty;

import java.util.ArrayList;

/**
 * Steps a foreach loop over an array, over the properties of an object visible from the current
 * scope, or over an object whose class supplies its own iterator (Iterator, IteratorAggregate).
 * Each step pushes the element's value and then, when the loop binds a key, its key, so the key is
 * on top of the stack for the key assignment that comes first.
 */
public class ForEachIterator {

	private final PHPValue iterable;
	private final boolean withKey;
	private final boolean byReference;

	/**
	 * The array being walked; for a loop by value this is a copy when the value had other holders.
	 */
	private PHPValue array;
	/**
	 * init sets exactly one of arrayIterator, objectIterator and properties; next tests them in
	 * that order to find the mode.
	 */
	private ArrayIterator arrayIterator;

	/**
	 * The visible properties are listed once, at the start of the loop, so only properties present
	 * then are visited.
	 */
	private ArrayList<PHPProperty> properties;
	private int propertyIndex;

	private ObjectIterator objectIterator;

	/**
	 * @param iterable the value after "foreach ("
	 * @param withKey true if the loop binds a key
	 * @param byReference true if the value is bound by reference
	 */
	public ForEachIterator(PHPValue iterable, boolean withKey, boolean byReference) {
		this.iterable = iterable;
		this.withKey = withKey;
		this.byReference = byReference;
	}

	/**
	 * Starts the iteration and pushes the first element.
	 * 
	 * @return false, with nothing pushed, if there is nothing to iterate over
	 */
	public boolean init(RuntimeInterpreter runtime) {
		switch (iterable.getType()) {
		case PHPTYPE_ARRAY:
			// By value the loop walks a snapshot: changes made to the variable by the body do not
			// change what is iterated. By reference it walks the array itself.
			array = byReference ? iterable : iterable.cloneIfReferenced();
			arrayIterator = array.getArray().iterator();
			return pushArrayElement(runtime);

		case PHPTYPE_OBJECT:
			PHPClass phpClass = ObjectFacade.getPHPClass(iterable);
			if (phpClass.isIterable()) {
				if (byReference) {
					// An iterator object cannot hand out references, so the loop is refused with
					// an error and nothing is pushed.
					runtime.raiseExecError(1, null, "Foreach.IteratorByRef", null);
					return false;
				}
				objectIterator = phpClass.getObjectIterator(runtime, iterable);
				// Rewinding before the first valid check makes the loop start from the iterator's
				// beginning even if the object was iterated before.
				objectIterator.rewind(runtime);
				return pushIteratorElement(runtime);
			}
			// Visibility is judged only once, against the runtime's scope at the start of the
			// loop.
			properties = new ArrayList<PHPProperty>();
			for (PHPProperty property : ObjectFacade.getProperties(iterable)) {
				if (property.isVisible(runtime)) {
					properties.add(property);
				}
			}
			propertyIndex = 0;
			return pushProperty(runtime);

		default:
			// Scalars and null cannot be iterated: an error is raised and the body never runs.
			runtime.raiseExecError(2, null, "Foreach.InvalidArgument", null);
			return false;
		}
	}

	/**
	 * Moves to the next element and pushes it.
	 * 
	 * @return false, with nothing pushed, when the iteration is over
	 */
	public boolean next(RuntimeInterpreter runtime) {
		if (arrayIterator != null) {
			// The iterator is advanced before reading, so the element pushed by init or by the
			// previous next is not given again.
			arrayIterator.next();
			return pushArrayElement(runtime);
		}
		if (objectIterator != null) {
			objectIterator.next(runtime);
			return pushIteratorElement(runtime);
		}
		// This is reached only in property mode, because the other two modes return above.
		propertyIndex++;
		return pushProperty(runtime);
	}

	private boolean pushArrayElement(RuntimeInterpreter runtime) {
		if (!arrayIterator.hasCurrent()) {
			// A snapshot gives back the holds it took on the elements.
			if (array != iterable) {
				array.getArray().decReferencesAllValues();
			}
			return false;
		}
		// By reference the element itself is bound as a reference, so assignments in the body
		// reach the array.
		PHPValue value = byReference ? arrayIterator.getValueAsReference() : arrayIterator.getValue();
		push(runtime, value, arrayIterator.getBoxedKey());
		return true;
	}

	private boolean pushIteratorElement(RuntimeInterpreter runtime) {
		if (!objectIterator.valid(runtime)) {
			return false;
		}
		PHPValue value = objectIterator.current(runtime);
		// key() is never called for a loop that does not bind a key.
		PHPValue key = withKey ? objectIterator.key(runtime) : null;
		push(runtime, value, key);
		return true;
	}

	private boolean pushProperty(RuntimeInterpreter runtime) {
		while (propertyIndex < properties.size()) {
			PHPProperty property = properties.get(propertyIndex);
			// A property unset by the body since the loop started is skipped.
			PHPValue value = byReference ? property.getWritableValue() : property.getValue();
			// A null value means the property is gone, and the while loop moves on to the next
			// index instead of ending the iteration.
			if (value != null) {
				if (byReference) {
					// Marked as a reference so that the loop variable shares the property's value.
					value.setRef(true);
				}
				// The key of a property is its name, as a string.
				push(runtime, value, PHPValue.createString(property.getName()));
				return true;
			}
			propertyIndex++;
		}
		return false;
	}

	private void push(RuntimeInterpreter runtime, PHPValue value, PHPValue key) {
		PHPStack stack = runtime.getStack();
		stack.push(value);
		if (withKey) {
			stack.push(key);
		}
	}
}
