/*
 * Describes production 135, a method body written as a curly-brace block around an inner statement
 * list, the same symbol sequence that production 13 uses for block statements.
 */
package com.ibm.p8.engine.parser.core;

class Rule135 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 135;
    }

    @Override
    public String getLhs() {
        return "method_body";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int i) {
        // There are three symbols, indexes 0 to 2, with the statement list at 1; other indexes
        // throw.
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
        return "Rule 135: method_body ::= T_CURLY_OPEN inner_statement_list T_CURLY_CLOSE ";
    }

}
