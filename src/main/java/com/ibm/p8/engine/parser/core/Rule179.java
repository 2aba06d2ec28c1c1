/*
 * Describes production 179, an assignment with T_AND_EQUAL: a variable on the left, the operator,
 * then a pw_trinary_expr_oo, so getSize is 3.
 */
package com.ibm.p8.engine.parser.core;

class Rule179 extends Rule
{
public int getNumber()
{
return 179;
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
	return "T_AND_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 179: pw_assignment ::= variable T_AND_EQUAL pw_trinary_expr_oo ";
}
}
