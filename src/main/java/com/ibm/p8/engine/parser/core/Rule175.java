/*
 * Describes production 175, pw_assignment ::= variable T_MUL_EQUAL pw_trinary_expr_oo, with three
 * symbols in all; the right operand may itself be a ?: expression, as rules 184 to 186 allow.
 */
package com.ibm.p8.engine.parser.core;

class Rule175 extends Rule
{
public int getNumber()
{
return 175;
 }

public String getLhs()
{
return "pw_assignment";
}
public int getSize()
{
return 3;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "variable";
 case 1 :
	return "T_MUL_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
// Any index outside 0 to 2, negatives included, falls through to this throw.
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 175: pw_assignment ::= variable T_MUL_EQUAL pw_trinary_expr_oo ";
}
}
