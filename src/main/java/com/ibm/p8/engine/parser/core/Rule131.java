/*
 * Describes production 131, a class property declaration: variable modifiers, then the variable
 * declaration, then a closing semicolon.
 */
package com.ibm.p8.engine.parser.core;

class Rule131 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 131;
    }

    @Override
    public String getLhs() {
        return "class_statement";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int i) {
        // Indexes follow source order, 0 for the modifiers through 2 for the semicolon; any index
        // outside 0 to 2 throws, matching getSize.
        switch (i) {
            case 0:
                return "variable_modifiers";
            case 1:
                return "class_variable_declaration";
            case 2:
                return "T_SEMICOLON";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }

    @Override
    public String toString() {
        return "Rule 131: class_statement ::= variable_modifiers class_variable_declaration T_SEMICOLON ";
    }

}
