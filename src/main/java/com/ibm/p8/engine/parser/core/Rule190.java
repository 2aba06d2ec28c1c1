/*
 * Describes production 190, a T_BOOLEAN_OR whose left operand is a bare variable rather than a
 * pw_boolean_or_oo as in rule 189; the right side matches.
 */
package com.ibm.p8.engine.parser.core;

class Rule190 extends Rule
{
public int getNumber()
{
return 190;
 }

public String getLhs()
{
return "pw_boolean_or_oo";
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
	return "T_BOOLEAN_OR";
 case 2 :
	return "pw_boolean_and_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 190: pw_boolean_or_oo ::= variable T_BOOLEAN_OR pw_boolean_and_oo ";
}
}
