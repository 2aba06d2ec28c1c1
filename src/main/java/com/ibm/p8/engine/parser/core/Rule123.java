/*
 * Describes production 123: a dollar token, an opening curly brace, an expression and a closing
 * curly brace together form a global variable entry.
 */
package com.ibm.p8.engine.parser.core;

class Rule123 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 123;
    }

    @Override
    public String getLhs() {
        return "global_var";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public String getRhs(int i) {
        // There are four symbols in source order, indexes 0 to 3; the expression sits at index 2
        // between the braces, and any index outside that range throws.
        switch (i) {
            case 0:
                return "T_DOLLAR";
            case 1:
                return "T_CURLY_OPEN";
            case 2:
                return "expr";
            case 3:
                return "T_CURLY_CLOSE";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
        }
    }

    @Override
    public String toString() {
        return "Rule 123: global_var ::= T_DOLLAR T_CURLY_OPEN expr T_CURLY_CLOSE ";
    }

}
