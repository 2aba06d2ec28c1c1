/*
 * Represents the PHP null value as the single instance NULL; the private constructor means no
 * other instance can be made. It converts to false, 0, 0.0 and the empty string, and it serializes
 * as N;. The dump formats spell it NULL, except print_r, which writes the empty string. clone
 * returns the same instance, so the singleton is never duplicated.
 */
package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;

import java.io.ByteArrayOutputStream;

public final class PHPNull implements PHPType {

    public static final PHPNull NULL = new PHPNull();

    private static final String NULLSTR = new String("NULL");

    /**
     * Private constructor for singleton class.
     */
    private PHPNull() {
    }

    @Override
    public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos, SerializationData serializedData) {
        final StringEncoder encoder = runtime.getRuntimeEncoder();

        final byte bytes[] = encoder.encode(String.valueOf("N;"));
        baos.write(bytes, 0, bytes.length);
    }

    @Override
    public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format, int level) {
        switch (format) {
            case VAR_DUMP:
            case DEBUG_ZVAL_DUMP:
            {
                // Concatenation builds a new string, so NULLSTR keeps the value NULL while
                // debug_zval_dump writes NULL refcount(1).
                String result = NULLSTR;
                if (format == OutputFormat.DEBUG_ZVAL_DUMP) {
                    result += " refcount(1)";
                }
                final byte bytes[] = encoder.encode(result);
                baos.write(bytes, 0, bytes.length);
                break;
            }
            case PRINT_R:
            {
                // print_r shows null as nothing, because the empty Java string form is encoded
                // here.
                final String result = getString();
                final byte bytes[] = encoder.encode(result);
                baos.write(bytes, 0, bytes.length);
                break;
            }
            case VAR_EXPORT:
            {
                final byte bytes[] = encoder.encode(String.valueOf("NULL"));
                baos.write(bytes, 0, bytes.length);
                break;
            }
            default:
                // An unknown format writes nothing; the assert only fails when assertions are
                // enabled.
                assert(false);
        }
    }
    @Override
    public boolean getBoolean() {
        return false;
    }

    @Override
    public double getDouble() {
        return 0.0;
    }

    @Override
    public int getInt() {
        return 0;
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
        // The empty string is null's string conversion, and both Java string getters use it.
        return "";
    }

    @Override
    public PHPType clone() {
        return this;
    }
}
