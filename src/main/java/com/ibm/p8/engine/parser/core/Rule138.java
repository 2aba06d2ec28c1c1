/*
 * Describes production 138, an empty production that lets method modifiers match no symbols.
 */
package com.ibm.p8.engine.parser.core;

class Rule138 extends com.ibm.p8.engine.parser.core.Rule {

    @Override
    public int getNumber() {
        return 138;
    }

    @Override
    public String getLhs() {
        return "method_modifiers";
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public String getRhs(int i) {
        // getSize is 0, so no index is valid and every call throws, hence the range 0 to -1 in the
        // message.
        switch (i) {
            default:
                throw new java.lang.ArrayIndexOutOfBoundsException(i + " not between 0 and -1");
        }
    }

    @Override
    public String toString() {
        return "Rule 138: method_modifiers ::= ";
    }

}
