/*
 * Describes production 133, the longest rule in this set at eight symbols: method modifiers, the
 * function keyword, is_reference, a T_STRING token, a parenthesised parameter list and a method
 * body together form a class statement.
 */
package com.ibm.p8.engine.parser.core;

class Rule133 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 133;
    }

    @Override
    public String getLhs() {
        return "class_statement";
    }

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public String getRhs(int i) {
        // Indexes 0 to 7 follow source order, so the parameter list is at 5 between the
        // parentheses at 4 and 6; index 8 or above, or any negative index, throws.
        switch (i) {
            case 0:
                return "method_modifiers";
            case 1:
                return "T_FUNCTION";
            case 2:
                return "is_reference";
            case 3:
                return "T_STRING";
            case 4:
                return "T_LPAR";
            case 5:
                return "parameter_list";
            case 6:
                return "T_RPAR";
            case 7:
                return "method_body";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 7");
        }
    }

    @Override
    public String toString() {
        return "Rule 133: class_statement ::= method_modifiers T_FUNCTION is_reference T_STRING T_LPAR parameter_list T_RPAR method_body ";
    }

}
