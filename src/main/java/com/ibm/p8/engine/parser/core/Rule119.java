/*
 * Describes production 119, a left-recursive list rule: an existing global variable list, a comma
 * and one more global variable reduce to a longer list.
 */
package com.ibm.p8.engine.parser.core;

class Rule119 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 119;
    }

    @Override
    public String getLhs() {
        return "global_var_list";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int i) {
        // Symbols come back in source order, so index 0 is the recursive list itself; for example
        // three comma-separated entries build as production 120 for the first, then this rule once
        // for each of the other two.
        switch (i) {
            case 0:
                return "global_var_list";
            case 1:
                return "T_COMMA";
            case 2:
                return "global_var";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }

    @Override
    public String toString() {
        return "Rule 119: global_var_list ::= global_var_list T_COMMA global_var ";
    }

}
