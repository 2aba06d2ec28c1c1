/*
 * Describes production 183, the assignment form with T_SR_EQUAL: variable, operator and
 * pw_trinary_expr_oo at indexes 0, 1 and 2.
 */
package com.ibm.p8.engine.parser.core;

class Rule183 extends Rule
{
public int getNumber()
{
return 183;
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
	return "T_SR_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 183: pw_assignment ::= variable T_SR_EQUAL pw_trinary_expr_oo ";
}
}
