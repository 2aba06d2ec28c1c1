/*
 * Describes production 197, a T_VERTICAL_LINE whose left operand is a bare variable rather than a
 * pw_boolean_bitwise_or_oo as in rule 196.
 */
package com.ibm.p8.engine.parser.core;

class Rule197 extends Rule
{
public int getNumber()
{
return 197;
 }

public String getLhs()
{
return "pw_boolean_bitwise_or_oo";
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
	return "T_VERTICAL_LINE";
 case 2 :
	return "pw_boolean_bitwise_xor_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 197: pw_boolean_bitwise_or_oo ::= variable T_VERTICAL_LINE pw_boolean_bitwise_xor_oo ";
}
}
