/*
 * Describes production 120, the base case for global variable lists: one global variable on its
 * own forms the list that production 119 then extends.
 */
package com.ibm.p8.engine.parser.core;

class Rule120 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 120;
    }

    @Override
    public String getLhs() {
        return "global_var_list";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Only index 0 is in range for this one-symbol rule.
        switch (i) {
            case 0:
                return "global_var";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 120: global_var_list ::= global_var ";
    }

}
