/*
 * Wraps an externally managed Resource as a PHP value whose scalar conversions all come from the
 * resource's instance id. Boolean is true for any nonzero id, int and double return the id itself,
 * and the string form is "Resource id #" followed by the id. serialize writes fixed text whatever
 * the id, while formatForOutput renders each output format through the caller's encoder. clone
 * returns the same instance, so every holder shares one wrapper.
 */
package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.resources.ResourceType;

import java.io.ByteArrayOutputStream;

/**
 * PHPResource
 * 
 * Represents a PHP resource
 * 
 * Pointer to an externally managed object
 */
public final class PHPResource implements PHPType {
	private Resource resource;
	
	private static final String RESOURCE_STRING = "Resource id #";
	
	public PHPResource(Resource instance){
		resource = instance;
	}
	
	/**
	 * getResource - get the associated unmanaged resource
	 * 
	 * @return the resource
	 */
	public Resource getResource() {
		return resource;
	}

	public boolean getBoolean() {
		return resource.getInstanceId()!=0;
	}

	public double getDouble() {
		return resource.getInstanceId();
	}

	public int getInt() {
		return resource.getInstanceId();
	}

	public PHPType clone() {
		return this;
	}

	public String getJavaString() {
		return getString();
	}

	public String getJavaStringForOutput() {
		return getString();
	}
	
	private String getString(){
		// Example: id 5 yields "Resource id #5", the text used by both string getters and by
		// PRINT_R.
		return RESOURCE_STRING + String.valueOf(resource.getInstanceId());
	}

	public void serialize(RuntimeInterpreter runtime,ByteArrayOutputStream baos, SerializationData serializedData) {		
		StringEncoder encoder = runtime.getRuntimeEncoder();
		// The id is never written, so every resource serializes as integer zero.
		String resourceStr = "i:0;";
		byte[] resourceByteArray = encoder.encode(String.valueOf(resourceStr));
		baos.write(resourceByteArray,0,resourceByteArray.length);
	}

	public void formatForOutput(StringEncoder encoder,
			ByteArrayOutputStream baos, OutputFormat format, int level) {	
		String result;
		byte[] bytes;
		
		switch(format){
		case VAR_DUMP:
		case DEBUG_ZVAL_DUMP:			
			ResourceType resourceType = resource.getResourceType();
			long id = resource.getInstanceId();
			// A disposed resource reports "Unknown" instead of asking its ResourceType for a name.
			String resourceName = resource.isDisposed() ? "Unknown" : resourceType.getName();
			
			// Example: id 2 of a type named "stream" gives "resource(2) of type (stream)", with "
			// refcount(1)" added under DEBUG_ZVAL_DUMP.
			result = "resource(" + String.valueOf(id) + ") of type (" + resourceName + ")";
			
			if (format == OutputFormat.DEBUG_ZVAL_DUMP){
				result +=  " refcount(1)";
			}
			
			bytes = encoder.encode(result);
			baos.write(bytes, 0, bytes.length);
			
			break;
		case PRINT_R:			
			result = getString();
			bytes = encoder.encode(result);
			baos.write(bytes, 0, bytes.length);			
			break;		
		case VAR_EXPORT:
			//Resources are exported as NULL
			bytes = encoder.encode(String.valueOf("NULL"));
			baos.write(bytes, 0, bytes.length);					
			break;		
		default:
			assert false;		
		}
		
	}

}
