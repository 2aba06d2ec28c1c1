/*
 * Describes production 18, a for statement of nine symbols: T_FOR, T_LPAR, three for_expr parts
 * split by two T_SEMICOLON tokens, T_RPAR, then a for_statement.
 */
package com.ibm.p8.engine.parser.core;

class Rule18 extends Rule
{
public int getNumber()
{
return 18;
 }

public String getLhs()
{
return "unticked_statement";
}
public int getSize()
{
return 9;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "T_FOR";
 case 1 :
	return "T_LPAR";
 case 2 :
	// Positions 2, 4 and 6 all return for_expr, so the three header parts share one nonterminal
	// and are told apart only by position.
	return "for_expr";
 case 3 :
	return "T_SEMICOLON";
 case 4 :
	return "for_expr";
 case 5 :
	return "T_SEMICOLON";
 case 6 :
	return "for_expr";
 case 7 :
	return "T_RPAR";
 case 8 :
	return "for_statement";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 8");
}
public String toString()
{
return "Rule 18: unticked_statement ::= T_FOR T_LPAR for_expr T_SEMICOLON for_expr T_SEMICOLON for_expr T_RPAR for_statement ";
}
}
