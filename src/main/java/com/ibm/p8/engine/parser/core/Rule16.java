/*
 * Describes production 16: a while statement built from T_WHILE and a parenthesized expr, followed
 * by a while_statement.
 */
package com.ibm.p8.engine.parser.core;

class Rule16 extends Rule {
    @Override
    public int getNumber() {
        return 16;
    }

    @Override
    public String getLhs() {
        return "unticked_statement";
    }

    @Override
    public int getSize() {
        return 5;
    }

    @Override
    public String getRhs(int k) {
        // The five positions follow source order, e.g. k of 2 yields the parenthesized expr;
        // values outside 0 to 4 throw, agreeing with getSize() of 5.
        switch(k) {
            case 0: return "T_WHILE";
            case 1: return "T_LPAR";
            case 2: return "expr";
            case 3: return "T_RPAR";
            case 4: return "while_statement";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 4"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 16: unticked_statement ::= T_WHILE T_LPAR expr T_RPAR while_statement ";    
    }
}
