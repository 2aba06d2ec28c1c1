/*
 * Describes production 180, pw_assignment ::= variable T_OR_EQUAL pw_trinary_expr_oo; only the
 * token at index 1 sets it apart from the other assignment rules.
 */
package com.ibm.p8.engine.parser.core;

class Rule180 extends Rule
{
public int getNumber()
{
return 180;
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
	return "T_OR_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 180: pw_assignment ::= variable T_OR_EQUAL pw_trinary_expr_oo ";
}
}
