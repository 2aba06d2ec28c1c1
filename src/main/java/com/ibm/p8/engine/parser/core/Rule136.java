/*
 * Describes production 136, where a non-empty sequence of member modifiers serves as the variable
 * modifiers of a class property.
 */
package com.ibm.p8.engine.parser.core;

class Rule136 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 136;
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
        // Only index 0 is valid for this one-symbol rule; any other index throws.
        switch (i) {
            case 0:
                return "non_empty_member_modifiers";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 136: variable_modifiers ::= non_empty_member_modifiers ";
    }

}
