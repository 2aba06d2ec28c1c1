/*
 * Describes production 121, where a plain variable token forms a global variable entry.
 */
package com.ibm.p8.engine.parser.core;

class Rule121 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 121;
    }

    @Override
    public String getLhs() {
        return "global_var";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 yields the variable token; indexes outside 0 to 0 throw with a message naming
        // the bad index.
        switch (i) {
            case 0:
                return "T_VARIABLE";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 121: global_var ::= T_VARIABLE ";
    }

}
