/*
 * Describes production 140, the base case that turns one member modifier into a non-empty modifier
 * sequence, which production 141 then extends.
 */
package com.ibm.p8.engine.parser.core;

class Rule140 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 140;
    }

    @Override
    public String getLhs() {
        return "non_empty_member_modifiers";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // With getSize of 1, only index 0 is valid; any other index throws.
        switch (i) {
            case 0:
                return "member_modifier";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 140: non_empty_member_modifiers ::= member_modifier ";
    }

}
