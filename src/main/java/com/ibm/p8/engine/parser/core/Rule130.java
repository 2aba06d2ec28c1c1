/*
 * Describes production 130, an empty production: a class statement list may match no symbols at
 * all.
 */
package com.ibm.p8.engine.parser.core;

class Rule130 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 130;
    }

    @Override
    public String getLhs() {
        return "class_statement_list";
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public String getRhs(int i) {
        // With getSize of 0 there is no valid index, so every call throws; the range 0 to -1 in
        // the message reflects that empty span.
        switch (i) {
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and -1");
        }
    }

    @Override
    public String toString() {
        return "Rule 130: class_statement_list ::= ";
    }

}
