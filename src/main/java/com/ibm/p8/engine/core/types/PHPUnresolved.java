/*
 * Stands in as a PHPType for a value still to be supplied through an XAPIValueCallback, which
 * getCallback returns. Instances come only from createUnresolved. serialize, formatForOutput and
 * the boolean, int, double and string getters each log a SEVERE message when that level is enabled
 * and then throw FatalError naming the method. As a result, any use of the holder as PHP data
 * fails. clone returns this, and getJavaStringForOutput delegates to getJavaString, failing the
 * same way.
 */
package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.types.XAPIValueCallback;

import java.io.ByteArrayOutputStream;
import java.util.logging.Logger;

/**
 * This is a holding class for unresolved XAPIValues.
 * 
 * Its value accessors must not be used; they log and throw a FatalError.
 */
public final class PHPUnresolved implements PHPType {
	private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.Runtime);
	/**
	 * The XAPIValue to resolve.
	 */
	private XAPIValueCallback callback;

	private PHPUnresolved(XAPIValueCallback callback) {
		this.callback = callback;
	}

	public static PHPUnresolved createUnresolved(XAPIValueCallback callback) {
		return new PHPUnresolved(callback);
	}

	// The following is implemented to conform to the PHPType interface and to
	// flag that this class should not use any these methods
	@Override
	public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos, SerializationData serializedData) {
		// The level check only skips the logging call; the FatalError is thrown either way.
		if (LOGGER.isLoggable(P8Level.SEVERE)) {
			LOGGER.log(P8Level.SEVERE, "511");
		}

		throw new FatalError("Unexpected method call on unresolved PHPType - serialize");
	}
	
	@Override
	public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format,int level) {
		if (LOGGER.isLoggable(P8Level.SEVERE)) {
			LOGGER.log(P8Level.SEVERE, "512");
		}
		
		throw new FatalError("Unexpected method call on unresolved PHPType - formatForOutput");
	}

	@Override
	public boolean getBoolean() {
		if (LOGGER.isLoggable(P8Level.SEVERE)) {
			LOGGER.log(P8Level.SEVERE, "513");
		}

		throw new FatalError("Unexpected method call on unresolved PHPType - getBoolean");
	}

	@Override
	public double getDouble() {
		if (LOGGER.isLoggable(P8Level.SEVERE)) {
			LOGGER.log(P8Level.SEVERE, "514");
		}

		throw new FatalError("Unexpected method call on unresolved PHPType - getDouble");
	}

	@Override
	public int getInt() {
		if (LOGGER.isLoggable(P8Level.SEVERE)) {
			LOGGER.log(P8Level.SEVERE, "515");
		}

		throw new FatalError("Unexpected method call on unresolved PHPType - getInt");
	}

	@Override
	public String getJavaString() {
		if (LOGGER.isLoggable(P8Level.SEVERE)) {
			LOGGER.log(P8Level.SEVERE, "516");
		}

		throw new FatalError("Unexpected method call on unresolved PHPType - getJavaString");
	}

	@Override
	public String getJavaStringForOutput() {
		// Fails through getJavaString, with that method's log message and exception.
		return getJavaString();
	}

	@Override
	public PHPType clone() {
		// Returns the same holder, so every reference keeps pointing at one callback.
		return this;
	}

	public XAPIValueCallback getCallback() {
		return callback;
	}
}
