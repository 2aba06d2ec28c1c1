/*
 * Describes production 126, the base case that turns one static variable into a static variable
 * list for production 125 to extend.
 */
package com.ibm.p8.engine.parser.core;

class Rule126 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 126;
    }

    @Override
    public String getLhs() {
        return "static_var_list";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Only index 0 is in range for this one-symbol rule; any other index throws.
        switch (i) {
            case 0:
                return "static_var";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 126: static_var_list ::= static_var ";
    }

}
