/*
 * Describes production 195, the base case of pw_boolean_bitwise_or_oo: a lone
 * pw_boolean_bitwise_xor_oo, which ends the left recursion of rule 196.
 */
package com.ibm.p8.engine.parser.core;

class Rule195 extends Rule
{
public int getNumber()
{
return 195;
 }

public String getLhs()
{
return "pw_boolean_bitwise_or_oo";
}
public int getSize()
{
return 1;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "pw_boolean_bitwise_xor_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 0");
}
public String toString()
{
return "Rule 195: pw_boolean_bitwise_or_oo ::= pw_boolean_bitwise_xor_oo ";
}
}
