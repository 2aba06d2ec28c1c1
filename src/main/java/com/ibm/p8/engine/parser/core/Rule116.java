/*
 * Describes grammar production 116, where a single logical expression forms a non-empty function
 * call parameter; getSize, getRhs and toString must agree on the one right-hand symbol.
 */
package com.ibm.p8.engine.parser.core;

class Rule116 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 116;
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
        // Only index 0 is valid because getSize returns 1; any other index, including a negative
        // one, throws.
        switch (i) {
            case 0:
                return "pw_logical_expr_oo";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 116: non_empty_function_call_parameter ::= pw_logical_expr_oo ";
    }

}
