/*
 * Describes production 194, a one-symbol step where pw_boolean_bitwise_expr_oo is just
 * pw_boolean_bitwise_or_oo, placing the T_VERTICAL_LINE level beneath it.
 */
package com.ibm.p8.engine.parser.core;

class Rule194 extends Rule
{
public int getNumber()
{
return 194;
 }

public String getLhs()
{
return "pw_boolean_bitwise_expr_oo";
}
public int getSize()
{
return 1;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "pw_boolean_bitwise_or_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 0");
}
public String toString()
{
return "Rule 194: pw_boolean_bitwise_expr_oo ::= pw_boolean_bitwise_or_oo ";
}
}
