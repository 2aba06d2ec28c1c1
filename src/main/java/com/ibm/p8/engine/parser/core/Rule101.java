package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 101 makes a parameter_list from a non-empty list. Rule 102 gives the empty
 * alternative.
 */
class Rule101 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 101;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "parameter_list";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There is one symbol, so only index 0 is valid in getRhs.
        return 1;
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
            return "non_empty_parameter_list";
          default:
            // Any index other than 0, negative ones included, lands here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }
    
    public String toString() {
        return "Rule 101: parameter_list ::= non_empty_parameter_list ";
    }
}
