/*
 * Describes production 129, the left-recursive step that appends one class statement to a class
 * statement list.
 */
package com.ibm.p8.engine.parser.core;

class Rule129 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 129;
    }

    @Override
    public String getLhs() {
        return "class_statement_list";
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 is the list so far and index 1 the new statement; with production 130 as the
        // empty base, three statements build as the empty list followed by this rule three times.
        switch (i) {
            case 0:
                return "class_statement_list";
            case 1:
                return "class_statement";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
        }
    }

    @Override
    public String toString() {
        return "Rule 129: class_statement_list ::= class_statement_list class_statement ";
    }

}
