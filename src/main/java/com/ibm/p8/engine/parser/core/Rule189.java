/*
 * Describes production 189, a left-recursive pw_boolean_or_oo; index 0 repeats the left side and
 * index 2 is the and level, so a chain of T_BOOLEAN_OR operands groups to the left.
 */
package com.ibm.p8.engine.parser.core;

class Rule189 extends Rule
{
public int getNumber()
{
return 189;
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
	return "pw_boolean_or_oo";
 case 1 :
	return "T_BOOLEAN_OR";
 case 2 :
	return "pw_boolean_and_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 2");
}
public String toString()
{
return "Rule 189: pw_boolean_or_oo ::= pw_boolean_or_oo T_BOOLEAN_OR pw_boolean_and_oo ";
}
}
