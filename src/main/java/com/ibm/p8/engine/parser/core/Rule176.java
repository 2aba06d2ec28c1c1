/*
 * Describes production 176, pw_assignment ::= variable T_DIV_EQUAL pw_trinary_expr_oo; it matches
 * rules 175 to 183 except for the operator token at index 1.
 */
package com.ibm.p8.engine.parser.core;

class Rule176 extends Rule
{
public int getNumber()
{
return 176;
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
	return "T_DIV_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 176: pw_assignment ::= variable T_DIV_EQUAL pw_trinary_expr_oo ";
}
}
