/*
 * Describes production 181, where a variable, a T_XOR_EQUAL token and a pw_trinary_expr_oo form a
 * pw_assignment; getRhs throws for indexes outside 0 to 2.
 */
package com.ibm.p8.engine.parser.core;

class Rule181 extends Rule
{
public int getNumber()
{
return 181;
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
	return "T_XOR_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 181: pw_assignment ::= variable T_XOR_EQUAL pw_trinary_expr_oo ";
}
}
