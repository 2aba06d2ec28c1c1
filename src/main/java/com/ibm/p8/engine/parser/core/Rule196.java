/*
 * Describes production 196, a left-recursive pw_boolean_bitwise_or_oo joined by T_VERTICAL_LINE;
 * since index 2 is the xor level, T_CARET operands are grouped before T_VERTICAL_LINE.
 */
package com.ibm.p8.engine.parser.core;

class Rule196 extends Rule
{
public int getNumber()
{
return 196;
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
	return "pw_boolean_bitwise_or_oo";
 case 1 :
	return "T_VERTICAL_LINE";
 case 2 :
	return "pw_boolean_bitwise_xor_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 196: pw_boolean_bitwise_or_oo ::= pw_boolean_bitwise_or_oo T_VERTICAL_LINE pw_boolean_bitwise_xor_oo ";
}
}
