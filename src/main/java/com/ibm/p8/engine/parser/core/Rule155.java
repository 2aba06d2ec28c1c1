/*
 * Describes production 155, which lengthens echo_expr_list by a comma and one more expr; Rule156
 * starts the list with a single expr.
 */
package com.ibm.p8.engine.parser.core;

class Rule155 extends Rule {
    @Override
    public int getNumber() {
        return 155;
    }

    @Override
    public String getLhs() {
        return "echo_expr_list";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Index 0 is the recursive left-hand reference; valid k is 0 to 2, per getSize() of 3.
        switch(k) {
            case 0: return "echo_expr_list";
            case 1: return "T_COMMA";
            case 2: return "expr";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 155: echo_expr_list ::= echo_expr_list T_COMMA expr ";    
    }
}
