/*
 * Describes production 13, a block statement: an opening curly brace, an inner statement list and
 * a closing curly brace form an unticked statement.
 */
package com.ibm.p8.engine.parser.core;

class Rule13 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 13;
    }

    @Override
    public String getLhs() {
        return "unticked_statement";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int i) {
        // The list sits at index 1 between the braces; getSize returns 3, so indexes outside 0 to
        // 2 throw ArrayIndexOutOfBoundsException.
        switch (i) {
            case 0:
                return "T_CURLY_OPEN";
            case 1:
                return "inner_statement_list";
            case 2:
                return "T_CURLY_CLOSE";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }

    @Override
    public String toString() {
        return "Rule 13: unticked_statement ::= T_CURLY_OPEN inner_statement_list T_CURLY_CLOSE ";
    }

}
