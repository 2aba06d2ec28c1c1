/*
 * Describes production 193, a T_BOOLEAN_AND whose left operand is a bare variable instead of a
 * pw_boolean_and_oo as in rule 192; the other symbols are the same.
 */
package com.ibm.p8.engine.parser.core;

class Rule193 extends Rule
{
public int getNumber()
{
return 193;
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
	return "variable";
 case 1 :
	return "T_BOOLEAN_AND";
 case 2 :
	return "pw_boolean_bitwise_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 193: pw_boolean_and_oo ::= variable T_BOOLEAN_AND pw_boolean_bitwise_expr_oo ";
}
}
