/*
 * Describes production 124, a three-symbol global variable form that opens with a single combined
 * dollar-and-brace token instead of the separate tokens of production 123.
 */
package com.ibm.p8.engine.parser.core;

class Rule124 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 124;
    }

    @Override
    public String getLhs() {
        return "global_var";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 is the combined opening token, 1 the expression and 2 the closing brace; other
        // indexes throw.
        switch (i) {
            case 0:
                return "T_DOLLAR_OPEN_CURLY_BRACES";
            case 1:
                return "expr";
            case 2:
                return "T_CURLY_CLOSE";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }

    @Override
    public String toString() {
        return "Rule 124: global_var ::= T_DOLLAR_OPEN_CURLY_BRACES expr T_CURLY_CLOSE ";
    }

}
