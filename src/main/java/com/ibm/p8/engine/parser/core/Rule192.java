/*
 * Describes production 192, a left-recursive pw_boolean_and_oo; because index 0 repeats the left
 * side, a chain of T_BOOLEAN_AND operands groups to the left.
 */
package com.ibm.p8.engine.parser.core;

class Rule192 extends Rule
{
public int getNumber()
{
return 192;
 }

public String getLhs()
{
return "pw_boolean_and_oo";
}
public int getSize()
{
return 3;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "pw_boolean_and_oo";
 case 1 :
	return "T_BOOLEAN_AND";
 case 2 :
	return "pw_boolean_bitwise_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 192: pw_boolean_and_oo ::= pw_boolean_and_oo T_BOOLEAN_AND pw_boolean_bitwise_expr_oo ";
}
}
