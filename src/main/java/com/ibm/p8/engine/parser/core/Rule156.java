/*
 * Describes production 156, the base case of echo_expr_list: a lone expr, which Rule155 then
 * extends.
 */
package com.ibm.p8.engine.parser.core;

class Rule156 extends Rule {
    @Override
    public int getNumber() {
        return 156;
    }

    @Override
    public String getLhs() {
        return "echo_expr_list";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // getSize() is 1, so k of 0 is the only answer; anything else throws.
        switch(k) {
            case 0: return "expr";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 156: echo_expr_list ::= expr ";    
    }
}
