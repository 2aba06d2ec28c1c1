/*
 * Represents a PHP integer that holds one Java int and converts it to boolean, double, string and
 * the byte forms used by serialize and the dump functions. Instances come only from createInt,
 * which hands out shared objects from a static table for values -128 to 1024 and new objects for
 * other values. These objects are shared across scripts, so the shown code never reassigns value
 * after construction, and clone returns the same object. Text is turned into bytes through a
 * StringEncoder that is passed in, taken from the runtime, or taken from the thread's active
 * runtime.
 */
package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadLocalRuntime;

import java.io.ByteArrayOutputStream;

public final class PHPInteger implements PHPType {

	/**
	 * Size of an integer in Java, and in bytes.
	 */
	public static final int SIZE_IN_BYTES = Integer.SIZE / Byte.SIZE;

	public static final int MAX_INT_VALUE = Integer.MAX_VALUE;

	/**
	 * Upper bound of the cached common integers.
	 */
	private static final int COMMON_MAX = 1024;

	private static final int COMMON_MIN = -128;

	/**
	 * Common integers owned by Core, will be shared throughout PHP scripts.
	 */
	private static PHPInteger[] commonInts = new PHPInteger[COMMON_MAX - COMMON_MIN + 1];
    static {
    	// Fills one slot per value, so the table has 1024 - (-128) + 1 = 1153 entries, with -128
    	// at index 0 and 1024 at index 1152.
    	for (int i = COMMON_MIN; i <= COMMON_MAX; i++) {
    		commonInts[i - COMMON_MIN] = new PHPInteger(i);
		}
    }

    /**
     * Java integer value of receiver.
     */
    private int value;

    /**
     * Private constructor for receiver; use method #createInt
     *
     * @param val An integer to populate the receiver with.
     */
    private PHPInteger(int val) {
    	this.value = val;
    }

    /**
     * Returns a PHPInteger containing the given value.
     *
     * @param value An integer to populate the receiver with.
     *
     * @return A shared PHPInteger for common values, otherwise a new one.
     */
    public static PHPInteger createInt(int value) {

    	// Values outside the cached range get a new object. Inside the range, the offset by
    	// COMMON_MIN picks the slot, so createInt(5) returns commonInts[133], and repeated calls
    	// return the same instance.
    	if (COMMON_MAX < value) {
    		return new PHPInteger(value);
    	}
    	if (COMMON_MIN > value) {
    		return new PHPInteger(value);
    	}
    	return commonInts[value - COMMON_MIN];
    }

    @Override
    public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos, SerializationData serializedData) {
        final StringEncoder encoder = runtime.getRuntimeEncoder();

        // PHP serialized integer form, so 42 becomes i:42; before it is encoded and appended.
        final String result = "i:" + String.valueOf(getInt()) + ";";
        final byte bytes[] = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
    }

    @Override
    public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format, int level) {
        // Each format wraps the decimal digits in its own way: for 42, var_dump gives int(42),
        // debug_zval_dump gives long(42) refcount(1), and print_r and var_export both give 42.
        switch (format) {
            case VAR_DUMP:
            {
                final String result = "int(" + getString() + ")";
                final byte bytes[] = encoder.encode(result);
                baos.write(bytes, 0, bytes.length);
                break;
            }
            case DEBUG_ZVAL_DUMP:
            {
                final String result = "long(" + getString() + ") refcount(1)";
                final byte bytes[] = encoder.encode(result);
                baos.write(bytes, 0, bytes.length);
                break;
            }
            case PRINT_R:
            {
                final String result = getString();
                final byte bytes[] = encoder.encode(result);
                baos.write(bytes, 0, bytes.length);
                break;
            }
            case VAR_EXPORT:
            {
                final String result = String.valueOf(getInt());
                final byte bytes[] = encoder.encode(result);
                baos.write(bytes, 0, bytes.length);
                break;
            }
            default:
                // An unknown format writes nothing; the assert only fails when assertions are
                // enabled.
                assert(false);
        }
    }

    public int getValue() {
    	return value;
    }

    @Override
    public boolean getBoolean() {
    	// Only zero is false; every other value, negative ones included, is true.
    	if (0 == value) {
    		return false;
    	}
        return true;
    }

    @Override
    public double getDouble() {
    	return value;
    }

    @Override
    public int getInt() {
    	return value;
    }

    public byte[] getByteArray() {
        // No encoder is passed in, so this uses the one belonging to the current thread's active
        // runtime.
        final StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();
        return encoder.encode(getString());
    }

    @Override
    public String getJavaString() {
        return getString();
    }

    @Override
    public String getJavaStringForOutput() {
        return getString();
    }

    private String getString() {
        return String.valueOf(value);
    }

    @Override
    public PHPType clone() {
        // Returns this object rather than a copy, which is what allows the cached instances to be
        // shared safely between holders.
        return this;
    }
}
