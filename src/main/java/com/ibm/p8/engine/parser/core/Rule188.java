/*
 * Describes production 188, the base case of pw_boolean_or_oo: a lone pw_boolean_and_oo with no
 * T_BOOLEAN_OR, which ends the left recursion of rule 189.
 */
package com.ibm.p8.engine.parser.core;

class Rule188 extends Rule
{
public int getNumber()
{
return 188;
 }

public String getLhs()
{
return "pw_boolean_or_oo";
}
public int getSize()
{
return 1;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "pw_boolean_and_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 0");
}
public String toString()
{
return "Rule 188: pw_boolean_or_oo ::= pw_boolean_and_oo ";
}
}
