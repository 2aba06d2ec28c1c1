/*
 * Describes production 122: a dollar token followed by a variable nonterminal forms a global
 * variable entry, two symbols in all.
 */
package com.ibm.p8.engine.parser.core;

class Rule122 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 122;
    }

    @Override
    public String getLhs() {
        return "global_var";
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String getRhs(int i) {
        // The dollar token stays at index 0 ahead of the variable because indexes follow source
        // order; any index past 1 throws.
        switch (i) {
            case 0:
                return "T_DOLLAR";
            case 1:
                return "variable";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
        }
    }

    @Override
    public String toString() {
        return "Rule 122: global_var ::= T_DOLLAR variable ";
    }

}
