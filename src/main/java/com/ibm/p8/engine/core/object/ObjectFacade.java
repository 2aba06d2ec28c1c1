package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.CompareType;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.logging.Logger;

/**
 * ObjectFacade is a "utilities" class which provides a set of methods for
 * finding an object's ObjectHandlers and providing access to the most common
 * ObjectHandlers methods. These methods are the @see ObjectFacade#getPropertyValue
 * and assignPropertyValue methods.
 * 
 * All methods requiring an object and requiring knowledge of object handlers
 * should be put into this class.
 */
public final class ObjectFacade
{
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);

	private ObjectFacade()
	{

	}

	/**
	 * Find the ObjectHandlers for the PHPValue.
	 * 
	 * @param objectContainer
	 *            - container for the object we want to retrieve the handlers of.
	 * @return - the handlers. Returns null where there are none. Handlers will only
	 *         be non-null if the PHPType is object.
	 * 
	 *         If handlers are missing, an assertion failure occurs
	 */
	private static ObjectHandlers getObjectHandler(PHPValue objectContainer)
	{
		// Only object values carry handlers. Anything else is logged at DEBUG and yields null. The
		// public methods either check for that null or assert an object first.
		if (objectContainer.getType() == PHPValue.Types.PHPTYPE_OBJECT)
		{
			PHPObject internalObject = (PHPObject) objectContainer.getContent();
			ObjectHandlers objectHandlers = internalObject.getObjectHandlers();
			assert objectHandlers != null : "Object handler has not been defined for this object: " + objectContainer;
			return objectHandlers;
		}
		else
		{
			if (LOGGER.isLoggable(P8Level.DEBUG))
			{
				Object[] inserts = {objectContainer};
				LOGGER.log(P8Level.DEBUG, "3000", inserts);
			}
			return null;
		}
	}

	/**
	 * Read a property of an object.
	 * 
	 * @param runtime
	 * @param objectContainer
	 *            - container for the object we want to retrieve the property from.
	 * @param propName
	 *            - name of the property we want to retrieve.
	 * @return - the value of the property. If the container is not an object, a PHP
	 *         runtime error is raised and null is returned.
	 */
	public static PHPValue getPropertyValue(RuntimeInterpreter runtime, PHPValue objectContainer,
			String propName)
	{
		// Defaults: no property creation, errors reported, and the result is not written through.
		return getPropertyValue(runtime, objectContainer, propName, false, true, false);
	}

	/**
	 * Read a property of an object.
	 * 
	 * @param runtime
	 * @param objectContainer
	 *            - container for the object we want to retrieve the property from.
	 * @param propName
	 *            - name of the property we want to retrieve.
	 * @param createPropertyIfNone
	 *            - force property creation if the property does not exist in the
	 *            class or in the object's dynamic property table.
	 * @param verboseError
	 *            - true to allow the generation of Notices or warning.
	 * @param requireWritable
	 *            - true if the property is to be written through the result.
	 * @return - the value of the property. If the container is not an object, null
	 *         is returned.
	 */
	public static PHPValue getPropertyValue(RuntimeInterpreter runtime, PHPValue objectContainer,
			String propName, boolean createPropertyIfNone, boolean verboseError, boolean requireWritable)
	{
		ObjectHandlers objectHandlers = getObjectHandler(objectContainer);

		// A non-object raises an error only when verboseError is set. Either way a PHP null value
		// is returned, never Java null.
		if (objectHandlers == null)
		{
			if (verboseError)
			{
				runtime.raiseExecError(8,
						null,
						"Object.ReadPropertyOnNonObject",
						null);
			}
			return PHPValue.createNull();
		}

		// Property creation, error reporting and writability are all left to the object's
		// handlers.
		PHPValue result =
			objectHandlers.readProperty(runtime,
										propName,
										objectContainer,
										createPropertyIfNone,
										verboseError,
										requireWritable);
		return result;
	}

	/**
	 * Write a property.
	 * 
	 * @param runtime
	 * @param objectContainer
	 *            - container for the object we want to assign the property to.
	 * @param propName
	 *            - name of the property we want to assign.
	 * @param valueToAssign
	 *            - the PHPValue which will be written to the property.
	 */
	public static void assignPropertyValue(RuntimeInterpreter runtime, PHPValue objectContainer,
			String propName, PHPValue valueToAssign)
	{
		ObjectHandlers objectHandlers = getObjectHandler(objectContainer);

		// Assigning to a non-object raises AssignPropertyOnNonObject and drops the value. Nothing
		// is written and no exception is thrown.
		if (objectHandlers == null)
		{
			runtime.raiseExecError(2,
					null,
					"Object.AssignPropertyOnNonObject",
					null);
			return;
		}

		objectHandlers.writeProperty(runtime,
									propName,
									objectContainer,
									valueToAssign);
	}

	/**
	 * Write a property.
	 * 
	 * @param runtime
	 * @param objectContainer
	 *            - container for the object we want to assign the property to.
	 * @param propName
	 *            - name of the property we want to assign.
	 * @param valueToAssign
	 *            - container for the PHPValue which will be written to the
	 *            property.
	 */
	public static void assignPropertyReference(RuntimeInterpreter runtime, PHPValue objectContainer,
			String propName, PHPValue valueToAssign)
	{
		ObjectHandlers objectHandlers = getObjectHandler(objectContainer);

		// Handled the same way as in assignPropertyValue: the reference is dropped with an error.
		if (objectHandlers == null)
		{
			runtime.raiseExecError(2,
					null,
					"Object.AssignPropertyOnNonObject",
					null);
			return;
		}

		objectHandlers.writePropertyReference(runtime,
											propName,
											objectContainer,
											valueToAssign);
	}

	/**
	 * Returns true if the specified object is an instance of (derives from) the
	 * specified class.
	 * 
	 * @param object
	 *            The object to test for
	 * @param classToMatch
	 *            The class to test against
	 * @return Result of test
	 */
	public static boolean instanceOf(RuntimeInterpreter runtime, PHPValue object, PHPClass classToMatch)
	{
		// Requires an object, because getPHPClass asserts the type and then dereferences the
		// handlers.
		return getPHPClass(object).isDerivedFrom(classToMatch);
	}

	/**
	 * Returns true if the specified object is an instance of (derives from) the
	 * specified class.
	 * 
	 * @param object
	 *            The object to test for
	 * @param nameOfClassToMatch
	 *            The name of the class to test against
	 * @return Result of test
	 */
	public static boolean instanceOf(RuntimeInterpreter runtime, PHPValue object, String nameOfClassToMatch)
	{
		// Get class for name. self and parent name the running method's class and its superclass,
		// as for new self; any other class that is not present does not match
		if (!nameOfClassToMatch.equalsIgnoreCase(PHPClass.SELF) && !nameOfClassToMatch.equalsIgnoreCase(PHPClass.PARENT)
				&& !runtime.getClasses().isClassDefined(nameOfClassToMatch, false))
			return false;

		// Reached only for self, parent or a defined class name. An undefined one has already given
		// false, so nothing is treated as deriving from an unknown class.
		PHPClass classToMatch = runtime.getClasses().getPHPClass(nameOfClassToMatch);
		return instanceOf(runtime, object, classToMatch);
	}

	/**
	 * Compare two object values.
	 * 
	 * @param val1
	 *            Left hand side of compare expression.
	 * @param val2
	 *            Right hand side of compare expression.
	 * @param compType
	 * @return <0 if val1 < val2 =0 if val1 == val2 >0 if val1 > val2
	 */
	public static int compareObjects(PHPValue val1, PHPValue val2, CompareType compType)
	{
		// Identity compares the underlying content objects, so two values holding the same object
		// are identical. The result is only ever 0 or 1, never negative.
		if (compType == CompareType.COMPARE_IDENTICAL)
		{
			assert val1.getType() == PHPValue.Types.PHPTYPE_OBJECT &&
					val2.getType() == PHPValue.Types.PHPTYPE_OBJECT : "Attempting object comparison on non object";
			return val1.getContent() == val2.getContent() ? 0 : 1;
		}
		// Other comparison types delegate to val1's handlers, so val1 must be an object. val2 is
		// handed to them as is.
		return getObjectHandler(val1).compareObjects(val1,
													val2);
	}

	/**
	 * Cast an object to another type. If casting to a different object, attempts
	 * will be made to perform this mapping by the cast object handler of the
	 * object.
	 * 
	 * @param objectContainer
	 *            - container for the object to cast.
	 * @param type
	 *            - the type to cast to.
	 * @return - result of cast as a PHPValue.
	 */
	public static PHPValue castObject(PHPValue objectContainer, PHPValue.Types type)
	{
		assert objectContainer
				.getType() == PHPValue.Types.PHPTYPE_OBJECT : "Attempting to cast non-object using object facade.";
		// No runtime is available here, so the handler receives null in its place.
		return getObjectHandler(objectContainer).castObject(null,
															objectContainer,
															type);
	}

	/**
	 * Clone an existing object.
	 * 
	 * @param objectToClone
	 *            - A PHPValue containing the object to clone.
	 * @return A PHPValue representing a newly allocated PHP object.
	 */
	public static PHPValue cloneObject(RuntimeInterpreter runtime, PHPValue objectToClone)
	{
		assert objectToClone
				.getType() == PHPValue.Types.PHPTYPE_OBJECT : "Attempting to clone non-object.";
		// Copy semantics belong to the handlers; this method only routes the call.
		return getObjectHandler(objectToClone).cloneObj(runtime, objectToClone);
	}

	/**
	 * Unset a property of an object. The object handlers unsetProperty method does
	 * all the relevant checks to determine if the unset is valid. Nothing is done
	 * if the container is not an object.
	 * 
	 * @param runtime
	 * @param objectContainer
	 *            - container for the object the property is from.
	 * @param propName
	 *            - name of the property to unset.
	 */
	public static void unsetProperty(RuntimeInterpreter runtime, PHPValue objectContainer, String propName)
	{
		// Non-objects are ignored and no error is raised.
		ObjectHandlers objectHandlers = getObjectHandler(objectContainer);
		if (objectHandlers == null)
		{
			return;
		}
		objectHandlers.unsetProperty(runtime, objectContainer, propName);
	}

	/**
	 * Check for the existence of a property on an object.
	 * 
	 * @param runtime
	 * @param objectContainer
	 *            - container for the object to check. If object is not an object,
	 *            false is returned.
	 * @param propName
	 *            - name of the property to check.
	 * @param ensureTrue
	 *            - true if it is required that the value of the property is not
	 *            NULL.
	 * @return true if the property exists on the object. Returns false
	 *         otherwise.
	 */
	public static boolean isPropertySet(RuntimeInterpreter runtime, PHPValue objectContainer, String propName,
			boolean ensureTrue)
	{
		ObjectHandlers objectHandlers = getObjectHandler(objectContainer);
		// A non-object reports false without raising an error.
		if (objectHandlers == null)
		{
			return false;
		}
		return objectHandlers.hasProperty(runtime, objectContainer, propName, ensureTrue);
	}

	/**
	 * Get the class entry of an object.
	 * 
	 * @param objectContainer
	 *            - container for the object to retrieve the class entry for.
	 * @return - a PHPClass representing the class for the specified object.
	 */
	public static PHPClass getPHPClass(PHPValue objectContainer)
	{
		assert objectContainer
				.getType() == PHPValue.Types.PHPTYPE_OBJECT : "Attempting to get class of non-object.";
		// Callers must pass an object, because for anything else the handlers are null and would
		// be dereferenced here. Most methods below share this rule.
		return getObjectHandler(objectContainer).getClassEntry(objectContainer);
	}

	/**
	 * Get the properties of an object. This method exposes the internal properties
	 * of an object. Objects which take advantage of the custom object handlers may
	 * implement this behaviour differently.
	 * 
	 * @param objectContainer
	 *            - container for the object to retrieve the properties of.
	 * @return The Properties structure for this object.
	 */
	public static PHPPropertyMap getProperties(PHPValue objectContainer)
	{
		assert objectContainer
				.getType() == PHPValue.Types.PHPTYPE_OBJECT : "Attempting to get properties of non-object.";
		return getObjectHandler(objectContainer).getProperties(objectContainer);
	}

	/**
	 * Get the method entry corresponding to named method in an object's class.
	 * Object-specific behaviour for the object may cause this method to return a
	 * different method than the one declared on the class.
	 * 
	 * @param runtime
	 *            - the current runtime
	 * @param objectContainer
	 *            - container for the object to retrieve the method from.
	 * @param methodName
	 *            - name of the method to retrieve.
	 * @return - a function entry representing the method.
	 */
	public static PHPMethod getMethod(RuntimeInterpreter runtime, PHPValue objectContainer,
			String methodName)
	{
		assert objectContainer
				.getType() == PHPValue.Types.PHPTYPE_OBJECT : "Attempting to get method of non-object.";
		return getObjectHandler(objectContainer).getMethod(runtime,
															objectContainer,
															methodName);
	}

	/**
	 * Get the constructor of the class of an object. Object-specific behaviour for
	 * the object may cause this method to return a different constructor than the
	 * one declared on the class.
	 * 
	 * @param runtime
	 *            - the current runtime
	 * @param objectContainer
	 *            - container for the object to retrieve the constructor of.
	 * @return The constructor method.
	 */
	public static PHPMethod getConstructor(RuntimeInterpreter runtime, PHPValue objectContainer)
	{
		assert objectContainer
				.getType() == PHPValue.Types.PHPTYPE_OBJECT : "Attempting to get constructor of non-object.";
		return getObjectHandler(objectContainer).getConstructor(runtime,
																objectContainer);
	}

	/**
	 * Associate a custom data packet with the specified object. Extensions can
	 * use this data to (for example) associate Java-specific behaviour with the
	 * object they have created.
	 * <p>
	 * The implementer of the extension is responsible for ensuring storage and
	 * retrieval of data is type-safe.
	 */
	public static void setCustomData(PHPValue objectContainer, CustomClassData customData)
	{
		// Unlike the property methods, a non-object here is a FatalError rather than a PHP error,
		// since there is no object to hold the data.
		if (objectContainer.getType() != PHPValue.Types.PHPTYPE_OBJECT)
		{
			if (LOGGER.isLoggable(P8Level.SEVERE))
			{
				Object[] inserts = {objectContainer.getType()};
				LOGGER.log(P8Level.SEVERE, "2516", inserts);
			}
			throw new FatalError("Attempt to set custom data on non-object.");
		}

		PHPObject object = (PHPObject) objectContainer.getContent();
		// The stored value is typed only as CustomClassData, so callers must downcast it on
		// retrieval.
		object.setCustomData(customData);
	}

	/**
	 * Obtain the custom data packet contained in the specified object.
	 * <p>
	 * The implementer of the extension is responsible for ensuring storage and
	 * retrieval of data is type-safe.
	 */
	public static CustomClassData getCustomData(PHPValue objectContainer)
	{
		// Same rule as setCustomData: a non-object is fatal.
		if (objectContainer.getType() != PHPValue.Types.PHPTYPE_OBJECT)
		{
			if (LOGGER.isLoggable(P8Level.SEVERE))
			{
				Object[] inserts = {objectContainer.getType()};
				LOGGER.log(P8Level.SEVERE, "2517", inserts);
			}
			throw new FatalError("Attempt to retrieve custom data from a non-object.");
		}
		
		PHPObject object = (PHPObject) objectContainer.getContent();
		return object.getCustomData();
	}

	/**
	 * Read a dimension of an object, equivalent to using $obj[$idx] in a PHP script.
	 * @param runtime
	 * @param objectContainer - The object to read a dimension from.
	 * @param index - The index to use in the dimension read.
	 * @param requireWritable - Will the data stored at this index be required to be updated by by reference assignments?
	 * @return The value read at the index.
	 */
	public static PHPValue readDimension(RuntimeInterpreter runtime, PHPValue objectContainer,
			PHPValue index,
			boolean requireWritable)
	{
		assert objectContainer
				.getType() == PHPValue.Types.PHPTYPE_OBJECT : "Attempting to read dimension of non-object using object facade.";
		// requireWritable is passed through so the handler can return a slot that by-reference
		// assignments will update.
		PHPValue result =
			getObjectHandler(objectContainer).readDimension(runtime,
											objectContainer,
											index,
											requireWritable);
		return result;
	}

	/**
	 * Write a dimension of an object, equivalent to using $obj[$idx] = val in a PHP script.
	 * @param runtime
	 * @param objectContainer
	 * @param index
	 * @param valueToAssign
	 */
	public static void writeDimension(RuntimeInterpreter runtime, PHPValue objectContainer, PHPValue index, PHPValue valueToAssign)
	{
		assert objectContainer.getType() == PHPValue.Types.PHPTYPE_OBJECT :
			"Attempting to write dimension of non-object using object facade.";
		
		// The write goes through the handler, so objects with custom handlers decide how the index
		// is interpreted and stored.
		getObjectHandler(objectContainer).writeDimension(runtime, objectContainer, index, valueToAssign);
	}
	
	/**
	 * Unset a dimension of an object, equivalent to using unset($obj[$idx]) in a PHP script.
	 * @param runtime
	 * @param objectContainer
	 * @param index
	 */
	public static void unsetDimension(RuntimeInterpreter runtime, PHPValue objectContainer, PHPValue index)
	{
		assert objectContainer.getType() == PHPValue.Types.PHPTYPE_OBJECT :
			"Attempting to unset dimension of non-object using object facade.";
		
		// Whether the unset is valid is left to the handler.
		getObjectHandler(objectContainer).unsetDimension(runtime, objectContainer, index);
	}

	/**
	 * checkIsSet on an object index, equivalent to using isset($obj[$idx]) in a PHP script.
	 * @param runtime
	 * @param objectContainer
	 * @param index
	 * @param ensureTrue
	 * @return True if obj[index] exists, or obj[index] is non-null (if ensureTrue is true).
	 */
	public static boolean hasDimension(RuntimeInterpreter runtime, PHPValue objectContainer, PHPValue index,
			boolean ensureTrue)
	{
		assert objectContainer.getType() == PHPValue.Types.PHPTYPE_OBJECT :
			"Attempting to isset dimension of non-object using object facade.";
		
		// With ensureTrue, the stored value must also be non-null, as with isset.
		return getObjectHandler(objectContainer).hasDimension(runtime, objectContainer, index, ensureTrue);
	}
}
