/*
 * Describes production 14, the if statement: the if keyword, a parenthesised condition expression
 * and the statement it guards, followed by an elseif list and an else part, seven symbols in all.
 */
package com.ibm.p8.engine.parser.core;

class Rule14 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 14;
    }

    @Override
    public String getLhs() {
        return "unticked_statement";
    }

    @Override
    public int getSize() {
        return 7;
    }

    @Override
    public String getRhs(int i) {
        // Indexes follow source order, so the condition is at 2 and the guarded statement at 4;
        // the elseif list and else part come last at 5 and 6, and index 7 or above throws.
        switch (i) {
            case 0:
                return "T_IF";
            case 1:
                return "T_LPAR";
            case 2:
                return "expr";
            case 3:
                return "T_RPAR";
            case 4:
                return "statement";
            case 5:
                return "elseif_list";
            case 6:
                return "else_single";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 6");
        }
    }

    @Override
    public String toString() {
        return "Rule 14: unticked_statement ::= T_IF T_LPAR expr T_RPAR statement elseif_list else_single ";
    }

}
