/*
 * Describes production 17, a do-while statement: T_DO and a statement, then T_WHILE with a
 * parenthesized expr and a closing T_SEMICOLON.
 */
package com.ibm.p8.engine.parser.core;

class Rule17 extends Rule {
    @Override
    public int getNumber() {
        return 17;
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
    public String getRhs(int k) {
        // The seven positions follow source order, e.g. k of 1 gives the statement and k of 4 the
        // expr; any k outside 0 to 6 throws, matching getSize() of 7.
        switch(k) {
            case 0: return "T_DO";
            case 1: return "statement";
            case 2: return "T_WHILE";
            case 3: return "T_LPAR";
            case 4: return "expr";
            case 5: return "T_RPAR";
            case 6: return "T_SEMICOLON";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 6"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 17: unticked_statement ::= T_DO statement T_WHILE T_LPAR expr T_RPAR T_SEMICOLON ";    
    }
}
