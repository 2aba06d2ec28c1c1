/*
 * Describes production 178, pw_assignment ::= variable T_MOD_EQUAL pw_trinary_expr_oo, reporting
 * its number, left side and three symbols.
 */
package com.ibm.p8.engine.parser.core;

class Rule178 extends Rule
{
public int getNumber()
{
return 178;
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
	return "T_MOD_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
// Any index other than 0, 1 or 2 reaches this throw.
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 178: pw_assignment ::= variable T_MOD_EQUAL pw_trinary_expr_oo ";
}
}
