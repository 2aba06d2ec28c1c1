package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 105 is the plainest parameter_declaration: an optional type, then a variable. Rules
 * 106 to 108 add a reference mark, a default value, or both.
 */
class Rule105 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 105;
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
        // There are two symbols. Since optional_class_type can be empty (rule 111), the matched
        // input may be the variable alone.
        return 2;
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
            return "T_VARIABLE";
          default:
            // Indices outside 0 to 1 end here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 1");
        }
    }
    
    public String toString() {
        return "Rule 105: parameter_declaration ::= optional_class_type T_VARIABLE ";
    }
}
