package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 114 is the base case of non_empty_function_call_parameter_list, a single
 * non_empty_function_call_parameter. Rule 115 appends more after commas.
 */
class Rule114 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 114;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "non_empty_function_call_parameter_list";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There is one symbol, so only index 0 is valid.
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
            return "non_empty_function_call_parameter";
          default:
            // Other indices, negatives included, end here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }
    
    public String toString() {
        return "Rule 114: non_empty_function_call_parameter_list ::= non_empty_function_call_parameter ";
    }
}
