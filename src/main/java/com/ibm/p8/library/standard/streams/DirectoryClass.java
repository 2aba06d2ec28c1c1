/*
 * Exposes a script-visible class named "Directory" whose objects wrap an opened directory resource
 * and offer three no-argument methods: read, rewind and close. registerDirectoryClass must run
 * before createDirectoryObject, because the latter resolves the class by name. Each object gets a
 * "path" string field and a "handle" resource field. Method calls on those objects come back
 * through onInvokeMethod, which validates the handle and forwards the call to the DirectoryLibrary
 * held by the callback instance created at registration.
 */
package com.ibm.p8.library.standard.streams;

import com.ibm.phpj.reflection.ClassInformation;
import com.ibm.phpj.reflection.FieldInformation;
import com.ibm.phpj.reflection.MethodInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacksBaseImpl;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.InvocationService;
import com.ibm.phpj.xapi.ObjectClassService;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.VariableService;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueType;

public class DirectoryClass extends XAPIObjectCallbacksBaseImpl{
	private static final String CLASS_NAME = "Directory";
	private static final String PATH_FIELD_NAME = "path";
	private static final String HANDLE_FIELD_NAME = "handle";
	private static final String READ_METHOD_NAME = "read";
	private static final String REWIND_METHOD_NAME = "rewind";
	private static final String CLOSE_METHOD_NAME = "close";
	
	/**
	 * Held only by the callback instance built in registerDirectoryClass; onInvokeMethod uses both
	 * to report errors and to delegate the directory work.
	 */
	private RuntimeServices runtimeServices;
	private DirectoryLibrary directoryLibrary;
	
	public DirectoryClass(RuntimeServices inRuntimeServices, DirectoryLibrary inDirectoryLibrary)
	{
		runtimeServices = inRuntimeServices;
		directoryLibrary = inDirectoryLibrary;
	}
	
	/**
	 * Passes a fresh DirectoryClass as the object callback with an empty callback-type array. That
	 * instance's directoryLibrary therefore serves every method call on every Directory object.
	 */
	public static void registerDirectoryClass(RuntimeServices runtimeServices, DirectoryLibrary directoryLibrary)
	{		
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		
		// Create the  Directory class meta-information.
		ClassInformation classInformation = objectClassService.createClass();
		
		// Configure the class information.
		classInformation.setName(CLASS_NAME);
		MethodInformation closeMethod = classInformation.createMethodInformation();
		closeMethod.setName(CLOSE_METHOD_NAME);
		MethodInformation rewindMethod = classInformation.createMethodInformation();
		rewindMethod.setName(REWIND_METHOD_NAME);
		MethodInformation readMethod = classInformation.createMethodInformation();
		readMethod.setName(READ_METHOD_NAME);
		// Only these three method names are declared. onInvokeMethod matches on the same
		// constants, so a name added here also needs a branch there, or calls to it return without
		// setting a value.
		classInformation.setMethods( new MethodInformation[]{closeMethod, rewindMethod, readMethod});
		
		// Register the class to XAPI.
		objectClassService.registerClass(
			classInformation, 
			null, 
			new DirectoryClass(runtimeServices, directoryLibrary), 
			new XAPIObjectCallbackType[]{});
	}
	
	/**
	 * Fails to resolve the class unless registerDirectoryClass has already run. The fields are
	 * added to each object here rather than declared in the class information.
	 */
	public static XAPIObject createDirectoryObject(
		RuntimeServices runtimeServices, 
		String fileName, 
		Resource openedDir)
	{
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		VariableService variableService = runtimeServices.getVariableService();
		
		// Resolve the PHP class.
		XAPIClass directoryClass = objectClassService.getXAPIClass(CLASS_NAME);
		
		// Create the object.
		XAPIObject directoryObject = objectClassService.createObject(directoryClass);
		
		FieldInformation pathFieldInfo = directoryObject.createFieldInformation();
		pathFieldInfo.setName(PATH_FIELD_NAME);
		XAPIField pathField = directoryObject.addField(pathFieldInfo);
		
		objectClassService.setFieldValue(
			pathField, 
			directoryObject, 
			variableService.createValue().setString(fileName));
			
		// onInvokeMethod later finds this field by its name and expects its value to be a
		// resource, so its name and value type must stay in step with those checks.
		FieldInformation handleFieldInfo = directoryObject.createFieldInformation();
		handleFieldInfo.setName(HANDLE_FIELD_NAME);
		XAPIField handleField = directoryObject.addField(handleFieldInfo);
		
		objectClassService.setFieldValue(
			handleField, 
			directoryObject, 
			variableService.createValue().setResource(openedDir));	
		
		return directoryObject;
	}
	
	/**
	 * Checks run in order: the argument count is zero, the handle field exists, its value is a
	 * resource, and the underlying Resource is neither null nor disposed. The first check that
	 * fails stops the call. Only after all four pass is the method name dispatched.
	 */
	@Override
	public void onInvokeMethod(
		XAPIObject objectInstance, 
		String methodName, 
		RuntimeContext runtimeContext)
	{
		// Ensure no arguments are provided.
		if (runtimeContext.countArguments() != 0)
		{
			// A wrong argument count sets a null return value, while every later failure raises a
			// warning and returns false.
			runtimeServices.wrongParameterCount();
			runtimeContext.setReturnValue(null);
			return;
		}
		
		// Find the 'handle' field.
		XAPIField handleField = null;
		// Linear scan by name; the first field called "handle" is used.
		for(XAPIField field : objectInstance.getFields())
		{
			if (field.getName().equals(HANDLE_FIELD_NAME))
			{
				handleField = field;
				break;
			}
		}
		
		// Missing handle? (Should not happen since we created the object with it.)
		if (handleField == null)
		{
			// Format the error string.
			InvocationService invocationService = runtimeServices.getInvocationService();
			String functionName = CLASS_NAME + "::" + invocationService.getActiveFunction();
			runtimeServices.raiseError(
				XAPIErrorType.Warning, null, "Stream.DirectoryClassNoHandle", new Object[]{functionName});
			runtimeContext.setReturnValue(false);
			return;
		}
		
		// Retrieve the handle.
		ObjectClassService objectClassService = runtimeServices.getObjectClassService();
		XAPIValue handle = objectClassService.getFieldValue(handleField, objectInstance);		

		// The handle must be a resource.
		if(handle.getValueType() != XAPIValueType.Resource)
		{
			// Format the error string.
			InvocationService invocationService = runtimeServices.getInvocationService();
			String functionName = CLASS_NAME + "::" + invocationService.getActiveFunction();
			runtimeServices.raiseError(
				XAPIErrorType.Warning, null, "Stream.InvalidDirResource", new Object[]{functionName});
			runtimeContext.setReturnValue(false);
			return;
		}
		
		XAPIResource dir = handle.getResource();
		Resource rdir = dir.getResource();
		if (rdir == null || rdir.isDisposed()){
			// Format the error string.
			InvocationService invocationService = runtimeServices.getInvocationService();
			String functionName = CLASS_NAME + "::" + invocationService.getActiveFunction();
			runtimeServices.raiseError(
				XAPIErrorType.Warning, null, "Stream.InvalidDir", new Object[]{functionName,
					rdir != null ? rdir.getInstanceId() : 0});
			runtimeContext.setReturnValue(false);
			return;
		}
		
		// Dispatch to the directory library according to the method name.
		if (methodName.equals(READ_METHOD_NAME))
		{
			// Each branch hands the same already-validated Resource to the library, which sets the
			// call's return value. A method name matching none of the three branches leaves it
			// unset.
			Resource resource = dir.getResource();
			directoryLibrary.readDirectory(runtimeContext, resource);
		}
		else if( methodName.equals(REWIND_METHOD_NAME))
		{
			Resource resource = dir.getResource();
			directoryLibrary.rewindDirectory(runtimeContext, resource);
		}
		else if( methodName.equals(CLOSE_METHOD_NAME))
		{
			Resource resource = dir.getResource();
			directoryLibrary.closeDirectory(runtimeContext, resource);
		}
	}

}
