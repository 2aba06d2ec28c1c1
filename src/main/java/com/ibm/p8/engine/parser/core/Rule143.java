/*
 * Describes production 143, one of five single-token member modifier alternatives in this set,
 * here the protected keyword.
 */
package com.ibm.p8.engine.parser.core;

class Rule143 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 143;
    }

    @Override
    public String getLhs() {
        return "member_modifier";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Only index 0, the protected token, is valid; any other index throws
        // ArrayIndexOutOfBoundsException.
        switch (i) {
            case 0:
                return "T_PROTECTED";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 143: member_modifier ::= T_PROTECTED ";
    }

}
