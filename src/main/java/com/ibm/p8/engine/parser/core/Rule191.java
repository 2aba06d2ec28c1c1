/*
 * Describes production 191, the base case of pw_boolean_and_oo: a single
 * pw_boolean_bitwise_expr_oo, which ends the left recursion of rule 192.
 */
package com.ibm.p8.engine.parser.core;

class Rule191 extends Rule
{
public int getNumber()
{
return 191;
 }

public String getLhs()
{
return "pw_boolean_and_oo";
}
public int getSize()
{
return 1;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "pw_boolean_bitwise_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 0");
}
public String toString()
{
return "Rule 191: pw_boolean_and_oo ::= pw_boolean_bitwise_expr_oo ";
}
}
