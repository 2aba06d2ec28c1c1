/*
 * Describes production 127, a static variable made of a single variable token with no initial
 * value.
 */
package com.ibm.p8.engine.parser.core;

class Rule127 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 127;
    }

    @Override
    public String getLhs() {
        return "static_var";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 is the lone variable token; indexes outside 0 to 0 throw.
        switch (i) {
            case 0:
                return "T_VARIABLE";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 127: static_var ::= T_VARIABLE ";
    }

}
