/*
 * Describes production 137, the alternative to production 136 in which the var keyword token alone
 * serves as variable modifiers.
 */
package com.ibm.p8.engine.parser.core;

class Rule137 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 137;
    }

    @Override
    public String getLhs() {
        return "variable_modifiers";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 yields the var token; every other index throws.
        switch (i) {
            case 0:
                return "T_VAR";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 137: variable_modifiers ::= T_VAR ";
    }

}
