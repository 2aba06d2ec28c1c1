package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 115 is the left-recursive step of non_empty_function_call_parameter_list. Three
 * arguments "x, y, z" need rule 114 once and this rule twice, with the list so far always at index
 * 0.
 */
class Rule115 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 115;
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
        // There are three symbols, cases 0 to 2, in the same order as toString.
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
            return "non_empty_function_call_parameter_list";
          case 1:
            return "T_COMMA";
          case 2:
            return "non_empty_function_call_parameter";
          default:
            // Indices outside 0 to 2 end here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }
    
    public String toString() {
        return "Rule 115: non_empty_function_call_parameter_list ::= non_empty_function_call_parameter_list T_COMMA non_empty_function_call_parameter ";
    }
}
