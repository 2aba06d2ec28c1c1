/*
 * Describes production 169, one of the pw_assignment alternatives in Rules 169 to 174: a
 * list_expression, T_EQUAL, then a pw_trinary_expr_oo.
 */
package com.ibm.p8.engine.parser.core;

class Rule169 extends Rule {
    @Override
    public int getNumber() {
        return 169;
    }

    @Override
    public String getLhs() {
        return "pw_assignment";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Valid k is 0 to 2 per getSize() of 3; other indices throw.
        switch(k) {
            case 0: return "list_expression";
            case 1: return "T_EQUAL";
            case 2: return "pw_trinary_expr_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 169: pw_assignment ::= list_expression T_EQUAL pw_trinary_expr_oo ";    
    }
}
