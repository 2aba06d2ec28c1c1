/*
 * Describes production 171, a pw_assignment whose right side is T_AMPERSAND followed by another
 * variable rather than a pw_trinary_expr_oo.
 */
package com.ibm.p8.engine.parser.core;

class Rule171 extends Rule {
    @Override
    public int getNumber() {
        return 171;
    }

    @Override
    public String getLhs() {
        return "pw_assignment";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public String getRhs(int k) {
        // Both index 0 and index 3 return variable; k from 0 to 3 is valid per getSize() of 4, and
        // others throw.
        switch(k) {
            case 0: return "variable";
            case 1: return "T_EQUAL";
            case 2: return "T_AMPERSAND";
            case 3: return "variable";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 3"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 171: pw_assignment ::= variable T_EQUAL T_AMPERSAND variable ";    
    }
}
