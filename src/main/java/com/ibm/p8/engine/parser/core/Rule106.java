package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 106 is a parameter_declaration with T_AMPERSAND between the optional type and the
 * variable, and no default value.
 */
class Rule106 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 106;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "parameter_declaration";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There are three symbols. The getRhs order is type, ampersand, variable, matching
        // toString.
        return 3;
    }
    
    /**
     * Returns the ith grammar symbol from the right hand side of this grammar
     * rule/
     * @param  i integer value between 0 and getSize() - 1
     * @return the ith grammar symbol from the right hand side of this grammar
     * rule
     * @exception ArrayIndexOutOfBoundsException an error has occurred
     */
    public String getRhs(int i) {
        switch(i) {
          case 0:
            return "optional_class_type";
          case 1:
            return "T_AMPERSAND";
          case 2:
            return "T_VARIABLE";
          default:
            // Indices outside 0 to 2 end here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }
    
    public String toString() {
        return "Rule 106: parameter_declaration ::= optional_class_type T_AMPERSAND T_VARIABLE ";
    }
}
