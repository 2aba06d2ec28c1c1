/*
 * Describes production 161, a unit production in which pw_logical_expr_oo passes straight through
 * to pw_logical_or_oo, the top of the chain that Rules 162 to 167 continue.
 */
package com.ibm.p8.engine.parser.core;

class Rule161 extends Rule {
    @Override
    public int getNumber() {
        return 161;
    }

    @Override
    public String getLhs() {
        return "pw_logical_expr_oo";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // The single case matches getSize() of 1; any other k throws.
        switch(k) {
            case 0: return "pw_logical_or_oo";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 161: pw_logical_expr_oo ::= pw_logical_or_oo ";    
    }
}
