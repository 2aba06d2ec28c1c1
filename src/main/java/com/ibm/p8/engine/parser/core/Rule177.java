/*
 * Describes production 177, where pw_assignment is a variable, a T_CONCAT_EQUAL token and a
 * pw_trinary_expr_oo; getRhs maps indexes 0, 1 and 2 to these in order.
 */
package com.ibm.p8.engine.parser.core;

class Rule177 extends Rule
{
public int getNumber()
{
return 177;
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
	return "T_CONCAT_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 177: pw_assignment ::= variable T_CONCAT_EQUAL pw_trinary_expr_oo ";
}
}
