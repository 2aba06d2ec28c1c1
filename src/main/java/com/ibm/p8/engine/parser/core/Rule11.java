package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 11 makes inner_statement_list reuse top_statement_list. Since rule 1 lets
 * top_statement_list be empty, inner_statement_list can be empty too.
 */
class Rule11 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 11;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "inner_statement_list";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // There is one symbol, and it is a nonterminal rather than a token.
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
            return "top_statement_list";
          default:
            // Any index other than 0 lands here.
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 0");
        }
    }
    
    public String toString() {
        return "Rule 11: inner_statement_list ::= top_statement_list ";
    }
}
