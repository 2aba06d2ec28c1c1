/*
 * Describes production 141, the left-recursive step that appends one member modifier to a
 * non-empty modifier sequence.
 */
package com.ibm.p8.engine.parser.core;

class Rule141 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 141;
    }

    @Override
    public String getLhs() {
        return "non_empty_member_modifiers";
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String getRhs(int i) {
        // Index 0 is the sequence so far; for example two modifiers build as production 140 for
        // the first and this rule once for the second.
        switch (i) {
            case 0:
                return "non_empty_member_modifiers";
            case 1:
                return "member_modifier";
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
        }
    }

    @Override
    public String toString() {
        return "Rule 141: non_empty_member_modifiers ::= non_empty_member_modifiers member_modifier ";
    }

}
