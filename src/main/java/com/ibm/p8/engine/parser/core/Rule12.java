/*
 * Describes production 12, a unit rule that lets an unticked statement stand as a statement
 * without adding any token.
 */
package com.ibm.p8.engine.parser.core;

class Rule12 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 12;
    }

    @Override
    public String getLhs() {
        return "statement";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // With getSize of 1, only index 0 names a symbol; every other index throws.
        switch (i) {
            case 0:
                return "unticked_statement";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 12: statement ::= unticked_statement ";
    }

}
