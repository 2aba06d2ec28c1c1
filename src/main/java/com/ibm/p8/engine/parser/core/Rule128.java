/*
 * Describes production 128, a static variable given an initial value: a variable token, an equals
 * token, then a static scalar.
 */
package com.ibm.p8.engine.parser.core;

class Rule128 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 128;
    }

    @Override
    public String getLhs() {
        return "static_var";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int i) {
        // Source order fixes the indexes: 0 is the variable, 1 the equals sign and 2 the static
        // scalar; anything outside 0 to 2 throws.
        switch (i) {
            case 0:
                return "T_VARIABLE";
            case 1:
                return "T_EQUAL";
            case 2:
                return "static_scalar";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }

    @Override
    public String toString() {
        return "Rule 128: static_var ::= T_VARIABLE T_EQUAL static_scalar ";
    }

}
