/*
 * Describes production 182, pw_assignment ::= variable T_SL_EQUAL pw_trinary_expr_oo, giving its
 * number, left side, length three and symbols by index.
 */
package com.ibm.p8.engine.parser.core;

class Rule182 extends Rule
{
public int getNumber()
{
return 182;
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
	return "T_SL_EQUAL";
 case 2 :
	return "pw_trinary_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 182: pw_assignment ::= variable T_SL_EQUAL pw_trinary_expr_oo ";
}
}
