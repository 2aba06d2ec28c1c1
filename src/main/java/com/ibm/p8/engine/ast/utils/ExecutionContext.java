/*
 * Declares eight plain enum constants with no fields, methods or other behaviour attached.
 */
package com.ibm.p8.engine.ast.utils;

public enum ExecutionContext {
    READING, PREPARING_WRITE, READING_AND_PREPARING_WRITE, PREPARING_ISSET, PREPARING_UNSET, FUNCTION_ARGS, NOT_APPLICABLE, PREPARING_FOREACH
}
