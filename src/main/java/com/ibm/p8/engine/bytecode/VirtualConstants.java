/*
 * Static factories that the embedded constant recipes call at run time: each wraps a Java value in
 * a new PHPValue and increments its reference count once before returning it. The integer ids pick
 * the factory in VirtualBytecodeWriter.getInitializerMethod.
 */
package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.core.PHPValue;

import java.nio.charset.StandardCharsets;

/**
 * This is where the constants are created.
 * 
 */

public abstract class VirtualConstants
{
    public static final int CONSTANT_STRING = 0;
    public static final int CONSTANT_BOOL = 1;
    public static final int CONSTANT_INT = 2;
    public static final int CONSTANT_DOUBLE = 3;
    public static final int CONSTANT_NULL = 4;

    public static final int OFFSET = 0;
    /**
     * NUM equals the count of the ids 0 to 4 above.
     */
    public static final int NUM = 5;

    /**
     * @param javaValue the bytes of the string, one char each (see VirtualBytecodeWriter)
     */
    public static PHPValue createString(final String javaValue)
    {
        // Decoding with ISO_8859_1 turns each char back into its byte, reversing the writer's
        // encoding.
        final PHPValue result = PHPValue.createString(javaValue.getBytes(StandardCharsets.ISO_8859_1));
        result.incReferences();
        return result;
    }

    public static PHPValue createBool(final boolean javaValue)
    {
        final PHPValue result = PHPValue.createBool(javaValue);
        result.incReferences();
        return result;
    }

    public static PHPValue createInt(final int javaValue)
    {
        final PHPValue result = PHPValue.createInt(javaValue);
        result.incReferences();
        return result;
    }

    public static PHPValue createDouble(final double javaValue)
    {
        final PHPValue result = PHPValue.createDouble(javaValue);
        result.incReferences();
        return result;
    }

    public static PHPValue createNull()
    {
        final PHPValue result = PHPValue.createNull();
        result.incReferences();
        return result;
    }
}
