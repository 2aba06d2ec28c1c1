/*
 * Describes production 15, the colon form of an if statement that closes with T_ENDIF and a
 * semicolon, as ten right-hand symbols read by position.
 */
package com.ibm.p8.engine.parser.core;

class Rule15 extends Rule {
    @Override
    public int getNumber() {
        return 15;
    }

    @Override
    public String getLhs() {
        return "unticked_statement";
    }

    @Override
    public int getSize() {
        return 10;
    }

    @Override
    public String getRhs(int k) {
        // Positions follow source order, e.g. k of 5 gives inner_statement_list and k of 9 the
        // closing T_SEMICOLON; the ten cases match getSize() of 10, and any k outside 0 to 9
        // throws.
        switch(k) {
            case 0: return "T_IF";
            case 1: return "T_LPAR";
            case 2: return "expr";
            case 3: return "T_RPAR";
            case 4: return "T_COLON";
            case 5: return "inner_statement_list";
            case 6: return "new_elseif_list";
            case 7: return "new_else_single";
            case 8: return "T_ENDIF";
            case 9: return "T_SEMICOLON";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 9"); 
        }
    }
    /**
     * The text lists the same symbols getRhs returns, in the same order, so the two must be
     * changed together.
     */
    @Override
    public String toString() {
        return "Rule 15: unticked_statement ::= T_IF T_LPAR expr T_RPAR T_COLON inner_statement_list new_elseif_list new_else_single T_ENDIF T_SEMICOLON ";    
    }
}
