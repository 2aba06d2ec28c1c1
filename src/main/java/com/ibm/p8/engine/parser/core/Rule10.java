package com.ibm.p8.engine.parser.core;

/**
 * Grammar rule 10 writes halt_compiler_statement as four fixed terminals with no nonterminal
 * inside.
 */
class Rule10 extends Rule {
    
    /**
     * Returns the rule number for this rule object
     * @return the rule number for this rule object
     */
    public int getNumber()
    {
        return 10;
    }
    
    /**
     * Returns the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     * @return the left hand side non-terminal symbol from the grammar rule that
     * is represented by this rule object.
     */
    public String getLhs() {
        return "halt_compiler_statement";
    }
    
    /**
     * Returns the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     * @return the number of terminal/nonterminal symbols on the right hand side
     * of this grammar rule.
     */
    public int getSize() {
        // This must equal the number of cases in getRhs below and the number of symbols listed in
        // toString.
        return 4;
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
        // Cases run from 0 to getSize() - 1 in left-to-right order. Any other index, including a
        // negative one, throws.
        switch(i) {
          case 0:
            return "T_HALT_COMPILER";
          case 1:
            return "T_LPAR";
          case 2:
            return "T_RPAR";
          case 3:
            return "T_SEMICOLON";
          default:
            throw new ArrayIndexOutOfBoundsException(i + " not between 0 and 3");
        }
    }
    
    public String toString() {
        return "Rule 10: halt_compiler_statement ::= T_HALT_COMPILER T_LPAR T_RPAR T_SEMICOLON ";
    }
}
