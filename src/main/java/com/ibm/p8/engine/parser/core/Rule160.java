/*
 * Describes production 160, the base case of non_empty_for_expr: a single expr, which Rule159 then
 * extends.
 */
package com.ibm.p8.engine.parser.core;

class Rule160 extends Rule {
    @Override
    public int getNumber() {
        return 160;
    }

    @Override
    public String getLhs() {
        return "non_empty_for_expr";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // Only index 0 is valid per getSize() of 1; any other k throws.
        switch(k) {
            case 0: return "expr";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 160: non_empty_for_expr ::= expr ";    
    }
}
