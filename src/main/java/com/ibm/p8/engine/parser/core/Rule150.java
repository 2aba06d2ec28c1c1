/*
 * Describes production 150, where class_variable_declaration_element is a bare T_VARIABLE; Rule151
 * is the alternative that adds T_EQUAL and a static_scalar.
 */
package com.ibm.p8.engine.parser.core;

class Rule150 extends Rule {
    @Override
    public int getNumber() {
        return 150;
    }

    @Override
    public String getLhs() {
        return "class_variable_declaration_element";
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String getRhs(int k) {
        // Only index 0 is defined, agreeing with getSize() of 1; other indices throw with the
        // valid range in the message.
        switch(k) {
            case 0: return "T_VARIABLE";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 0"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 150: class_variable_declaration_element ::= T_VARIABLE ";    
    }
}
