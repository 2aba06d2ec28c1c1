/*
 * Describes production 125, the left-recursive step for static variable lists: a list, a comma and
 * one more static variable reduce to a longer list.
 */
package com.ibm.p8.engine.parser.core;

class Rule125 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 125;
    }

    @Override
    public String getLhs() {
        return "static_var_list";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 is the recursive list; for example two comma-separated static variables build as
        // production 126 for the first, then this rule once for the second.
        switch (i) {
            case 0:
                return "static_var_list";
            case 1:
                return "T_COMMA";
            case 2:
                return "static_var";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }

    @Override
    public String toString() {
        return "Rule 125: static_var_list ::= static_var_list T_COMMA static_var ";
    }

}
