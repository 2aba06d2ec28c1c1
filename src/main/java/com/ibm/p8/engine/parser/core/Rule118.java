/*
 * Describes production 118, in which a single instanceof expression is a non-empty function call
 * parameter.
 */
package com.ibm.p8.engine.parser.core;

class Rule118 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 118;
    }

    @Override
    public String getLhs() {
        return "non_empty_function_call_parameter";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Valid indexes run from 0 to getSize minus 1, so only 0 succeeds here; every other value
        // throws.
        switch (i) {
            case 0:
                return "pw_instanceof_oo";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 118: non_empty_function_call_parameter ::= pw_instanceof_oo ";
    }

}
