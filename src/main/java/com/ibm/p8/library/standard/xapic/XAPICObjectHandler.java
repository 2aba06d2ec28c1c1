package com.ibm.p8.library.standard.xapic;

import com.ibm.phpj.reflection.FieldInformation;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;

/**
 * Implement the callback methods for the XAPIC Object related callback methods. 
 */
public class XAPICObjectHandler implements XAPICCallbackHandler
{
	/**
	 * Null until initHandler() runs, and every method below dereferences it, so initHandler() must
	 * be called before any other callback.
	 */
	private RuntimeServices runtimeServices;  // Runtime services needed for XAPI. Field is set in initHandler() method.
	
	/**
	 * Initialise this class to be used as a handler for XAPIC callbacks for when the runtime has been initialised.
	 * @param runtimeServices   the runtime services that can be used by this callback method to perform functions.
	 * @param nativeLibrary     the XAPIC Library extension this callback is part of.
	 */
	@Override
	public void initHandler(RuntimeServices runtimeServices, XAPICLibrary nativeLibrary)
	{
		this.runtimeServices = runtimeServices;
	}

	/**
	 * Creation of an instance of stdClass.
	 * @return   an instance of stdClass.
	 */
	public Object createObject()
	{
		// The stdClass class is looked up by name on every call; each call returns a new, separate
		// instance.
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		return objectClassService.createObject(objectClassService.getXAPIClass("stdClass"));
	}

	/**
	 * Sets a property on a XAPIObject to an integer value.
	 * @param obj                XAPI object to set the property on.
	 * @param propertyNameBytes  name of property to set.
	 * @param propertyValue      integer value to set the property to.
	 */
	public void addObjectPropertyLong(Object obj, byte[] propertyNameBytes, int propertyValue)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		VariableService variableService = runtimeServices.getVariableService();
		// A ClassCastException is thrown if obj is not an XAPIObject; the same precondition holds
		// for every method taking obj here.
		XAPIObject xobj = (XAPIObject) obj;
		
		// The field must be added to the object before setFieldValue can target it, so
		// createNewProperty always runs first. Each call adds a field through addField, even when
		// the name was used before.
		XAPIField pathField = createNewProperty(xobj, propertyNameBytes);
		objectClassService.setFieldValue(pathField, xobj, variableService.createValue().setInteger(propertyValue));
	}

	/**
	 * Sets a property on a XAPIObject to a true or false value.
	 * @param obj                XAPI object to set the property on.
	 * @param propertyNameBytes  name of property to set.
	 * @param propertyValue      boolean value to set the property to.
	 */
	public void addObjectPropertyBoolean(Object obj, byte[] propertyNameBytes, boolean propertyValue)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		VariableService variableService = runtimeServices.getVariableService();
		XAPIObject xobj = (XAPIObject) obj;
		
		XAPIField pathField = createNewProperty(xobj, propertyNameBytes);
		objectClassService.setFieldValue(pathField, xobj, variableService.createValue().setBoolean(propertyValue));
	}

	/**
	 * Sets a property on a XAPIObject to a double value.
	 * @param obj                XAPI object to set the property on.
	 * @param propertyNameBytes  name of property to set.
	 * @param propertyValue      double value to set the property to.
	 */
	public void addObjectPropertyDouble(Object obj, byte[] propertyNameBytes, double propertyValue)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		VariableService variableService = runtimeServices.getVariableService();
		XAPIObject xobj = (XAPIObject) obj;
		
		XAPIField pathField = createNewProperty(xobj, propertyNameBytes);
		objectClassService.setFieldValue(pathField, xobj, variableService.createValue().setDouble(propertyValue));
	}

	/**
	 * Sets a property on a XAPI object to a string value.
	 * @param obj                XAPI object to set the property on.
	 * @param propertyNameBytes  name of property to set.
	 * @param propertyValueBytes string value to set the property to.
	 */
	public void addObjectPropertyString(Object obj, byte[] propertyNameBytes, byte[] propertyValueBytes)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		VariableService variableService = runtimeServices.getVariableService();
		XAPIObject xobj = (XAPIObject) obj;
		// Null value bytes skip decoding and reach setString as a null String; setNull is not
		// called, unlike addObjectPropertyNull.
		String propertyValue = (propertyValueBytes != null) ? runtimeServices.getEnvironmentService().decodeBytes(propertyValueBytes) : null;
		
		XAPIField pathField = createNewProperty(xobj, propertyNameBytes);
		objectClassService.setFieldValue(pathField, xobj, variableService.createValue().setString(propertyValue));
	}

	/**
	 * Sets a property on a XAPI object to a null value.
	 * @param obj                XAPI object to set the property on.
	 * @param propertyNameBytes  name of property to set.
	 */
	public void addObjectPropertyNull(Object obj, byte[] propertyNameBytes)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		VariableService variableService = runtimeServices.getVariableService();
		XAPIObject xobj = (XAPIObject) obj;
		
		XAPIField pathField = createNewProperty(xobj, propertyNameBytes);
		objectClassService.setFieldValue(pathField, xobj, variableService.createValue().setNull());
	}

	/**
	 * Sets a property on a XAPI object to an array value.
	 * @param obj                XAPI object to set the property on.
	 * @param propertyNameBytes  name of property to set.
	 */
	public void addObjectPropertyArray(Object obj, byte[] propertyNameBytes, Object propertyValue)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		XAPIObject xobj = (XAPIObject) obj;
		
		XAPIField pathField = createNewProperty(xobj, propertyNameBytes);
		// This check runs only when assertions are enabled. The value goes to setField as given,
		// not wrapped in a newly created value as the scalar setters do.
		assert(propertyValue instanceof XAPIArray);
		objectClassService.setField(pathField, xobj, propertyValue);
	}

	/**
	 * Sets a property on a XAPI object to a resource value.
	 * @param obj                XAPI object to set the property on.
	 * @param propertyNameBytes  name of property to set.
	 */
	public void addObjectPropertyResource(Object obj, byte[] propertyNameBytes, Object propertyValue)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		XAPIObject xobj = (XAPIObject) obj;
		
		XAPIField pathField = createNewProperty(xobj, propertyNameBytes);
		// Checked only when assertions are enabled; the resource is stored by setField without
		// wrapping.
		assert(propertyValue instanceof XAPIResource);
		objectClassService.setField(pathField, xobj, propertyValue);
	}

	/**
	 * Sets a property on a XAPI object to an object value.
	 * @param obj                XAPI object to set the property on.
	 * @param propertyNameBytes  name of property to set.
	 */
	public void addObjectPropertyObject(Object obj, byte[] propertyNameBytes, Object propertyValue)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		XAPIObject xobj = (XAPIObject) obj;
		
		XAPIField pathField = createNewProperty(xobj, propertyNameBytes);
		// Checked only when assertions are enabled; the object is stored by setField without
		// wrapping.
		assert(propertyValue instanceof XAPIObject);
		objectClassService.setField(pathField, xobj, propertyValue);
	}

	/**
	 * Retrieves the properties of specified object
	 * @param obj                XAPIObject to fetch properties.
	 * @return the properties of the object.
	 */
	public Object getObjectProperties(Object obj)
	{
		XAPIObject xobj = (XAPIObject) obj;
		// The properties are returned as XAPIObject gives them, with no conversion or copy made
		// here.
		return xobj.getProperties();
	}

	/**
	 * Utility method that will create a field on an XAPIObject with the given
	 * name.
	 * @param xobj               XAPI object to create the property on.
	 * @param propertyNameBytes  byte array containing the name of the property.
	 * @return new XAPIField instance that was created for the parameters.
	 */
	private XAPIField createNewProperty(XAPIObject xobj, byte[] propertyNameBytes)
	{
		// Null name bytes skip decoding, so setName receives a null name.
		String propertyName = (propertyNameBytes != null) ? runtimeServices.getEnvironmentService().decodeBytes(propertyNameBytes) : null;
		// The field information is created by the target object itself and then added back to that
		// same object.
		FieldInformation pathFieldInfo = xobj.createFieldInformation();
		pathFieldInfo.setName(propertyName);
		return xobj.addField(pathFieldInfo);
	}

}
