/*
 * Describes production 117: an ampersand token followed by a variable forms a non-empty function
 * call parameter, giving two right-hand symbols in source order.
 */
package com.ibm.p8.engine.parser.core;

class Rule117 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 117;
    }

    @Override
    public String getLhs() {
        return "non_empty_function_call_parameter";
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 is the ampersand token and index 1 the variable; indexes outside 0 to 1 throw,
        // which matches getSize of 2.
        switch (i) {
            case 0:
                return "T_AMPERSAND";
            case 1:
                return "variable";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
        }
    }

    @Override
    public String toString() {
        return "Rule 117: non_empty_function_call_parameter ::= T_AMPERSAND variable ";
    }

}
