/*
 * Describes production 134, where a method body is a lone semicolon with no statement block.
 */
package com.ibm.p8.engine.parser.core;

class Rule134 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 134;
    }

    @Override
    public String getLhs() {
        return "method_body";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Only index 0, the semicolon, is in range; every other index throws.
        switch (i) {
            case 0:
                return "T_SEMICOLON";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 134: method_body ::= T_SEMICOLON ";
    }

}
