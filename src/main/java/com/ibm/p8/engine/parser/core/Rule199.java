/*
 * Describes production 199, a left-recursive pw_boolean_bitwise_xor_oo; index 0 repeats the left
 * side and index 2 is the and level, so chains of T_CARET group to the left.
 */
package com.ibm.p8.engine.parser.core;

class Rule199 extends Rule
{
public int getNumber()
{
return 199;
 }

public String getLhs()
{
return "pw_boolean_bitwise_xor_oo";
}
public int getSize()
{
return 3;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "pw_boolean_bitwise_xor_oo";
 case 1 :
	return "T_CARET";
 case 2 :
	return "pw_boolean_bitwise_and_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 199: pw_boolean_bitwise_xor_oo ::= pw_boolean_bitwise_xor_oo T_CARET pw_boolean_bitwise_and_oo ";
}
}
