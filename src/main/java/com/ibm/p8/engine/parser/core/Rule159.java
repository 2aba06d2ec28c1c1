/*
 * Describes production 159, which appends a comma and an expr to non_empty_for_expr; Rule160
 * supplies the single-expr base case.
 */
package com.ibm.p8.engine.parser.core;

class Rule159 extends Rule {
    @Override
    public int getNumber() {
        return 159;
    }

    @Override
    public String getLhs() {
        return "non_empty_for_expr";
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public String getRhs(int k) {
        // Index 0 points back at non_empty_for_expr itself; valid k spans 0 to 2, matching
        // getSize() of 3.
        switch(k) {
            case 0: return "non_empty_for_expr";
            case 1: return "T_COMMA";
            case 2: return "expr";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 2"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 159: non_empty_for_expr ::= non_empty_for_expr T_COMMA expr ";    
    }
}
