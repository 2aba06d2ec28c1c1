/*
 * Describes production 198, the base case of pw_boolean_bitwise_xor_oo: a single
 * pw_boolean_bitwise_and_oo, which ends the left recursion of rule 199.
 */
package com.ibm.p8.engine.parser.core;

class Rule198 extends Rule
{
public int getNumber()
{
return 198;
 }

public String getLhs()
{
return "pw_boolean_bitwise_xor_oo";
}
public int getSize()
{
return 1;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "pw_boolean_bitwise_and_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 0");
}
public String toString()
{
return "Rule 198: pw_boolean_bitwise_xor_oo ::= pw_boolean_bitwise_and_oo ";
}
}
