/*
 * Describes production 172, a pw_assignment of variable, T_EQUAL and T_AMPERSAND followed by
 * T_NEW, a class_name_reference and ctor_arguments, six symbols in all.
 */
package com.ibm.p8.engine.parser.core;

class Rule172 extends Rule {
    @Override
    public int getNumber() {
        return 172;
    }

    @Override
    public String getLhs() {
        return "pw_assignment";
    }

    @Override
    public int getSize() {
        return 6;
    }

    @Override
    public String getRhs(int k) {
        // Positions follow source order, e.g. k of 3 is T_NEW and k of 5 is ctor_arguments; any k
        // outside 0 to 5 throws, matching getSize() of 6.
        switch(k) {
            case 0: return "variable";
            case 1: return "T_EQUAL";
            case 2: return "T_AMPERSAND";
            case 3: return "T_NEW";
            case 4: return "class_name_reference";
            case 5: return "ctor_arguments";
            default: throw new ArrayIndexOutOfBoundsException(k + " not between 0 and 5"); 
        }
    }
    @Override
    public String toString() {
        return "Rule 172: pw_assignment ::= variable T_EQUAL T_AMPERSAND T_NEW class_name_reference ctor_arguments ";    
    }
}
