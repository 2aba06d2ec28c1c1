/*
 * Describes production 139, the non-empty alternative to production 138: a sequence of member
 * modifiers serves as method modifiers.
 */
package com.ibm.p8.engine.parser.core;

class Rule139 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 139;
    }

    @Override
    public String getLhs() {
        return "method_modifiers";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int i) {
        // Only index 0 is in range; any other index throws.
        switch (i) {
            case 0:
                return "non_empty_member_modifiers";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }

    @Override
    public String toString() {
        return "Rule 139: method_modifiers ::= non_empty_member_modifiers ";
    }

}
