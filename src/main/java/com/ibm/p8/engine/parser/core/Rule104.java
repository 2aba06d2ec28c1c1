package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 104 is the left-recursive step of non_empty_parameter_list. The list so far comes
 * first, then a comma and one more parameter_declaration. So "a, b, c" is built by applying rule
 * 103 once and this rule twice.
 */
class Rule104 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 104;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "non_empty_parameter_list";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There are three symbols, matching cases 0 to 2 in getRhs.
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
            return "non_empty_parameter_list";
          case 1:
            return "T_COMMA";
          case 2:
            return "parameter_declaration";
          default:
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 2");
        }
    }
    
    public String toString() {
        return "Rule 104: non_empty_parameter_list ::= non_empty_parameter_list T_COMMA parameter_declaration ";
    }
}
