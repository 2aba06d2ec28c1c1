/*
 * Describes production 132, where a class constant declaration followed by a semicolon forms a
 * class statement.
 */
package com.ibm.p8.engine.parser.core;

class Rule132 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 132;
    }

    @Override
    public String getLhs() {
        return "class_statement";
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 is the constant declaration and index 1 the semicolon; getSize of 2 bounds the
        // valid range, and any other index throws.
        switch (i) {
            case 0:
                return "class_constant_declaration";
            case 1:
                return "T_SEMICOLON";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
        }
    }

    @Override
    public String toString() {
        return "Rule 132: class_statement ::= class_constant_declaration T_SEMICOLON ";
    }

}
