package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;

import java.io.ByteArrayOutputStream;

/**
 * PHPType Interface.
 * 
 * All PHP Types must implement this interface.
 */

public interface PHPType {

	/**
	 * Serialize the PHP var to the given output stream.
	 * 
	 * @param runtime
	 * @param baos
	 * @param serializedData
	 */
	public abstract void serialize(RuntimeInterpreter runtime,ByteArrayOutputStream baos, SerializationData serializedData);

	
	/**
	 * Render the formatted var to the given output stream
	 * @param encoder
	 * @param baos
	 * @param format
	 * @param level
	 */
	public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format, int level);
	
	
	/**
	 * Get the PHPType's value as a String
	 * @return
	 */
	public abstract String getJavaString();

	/**
	 * Get the PHPType's value as a String to be used for output
	 * This is important for PHPDouble which can return a different
	 * string representation sometimes
	 * @return
	 */
	public abstract String getJavaStringForOutput();
	
	/**
	 * Get the PHPType's value as an int
	 * @return
	 */
	public abstract int getInt();
	
	/**
	 * Get the PHPType's value as a boolean
	 * @return
	 */
	public abstract boolean getBoolean();
		
	/**
	 * Get the PHPType's value as a double
	 * @return
	 */
	public abstract double getDouble();
	
	/**
	 * Return a copy of this PHPType, or this instance where it may be shared
	 * @return
	 */
	public abstract PHPType clone();
}
