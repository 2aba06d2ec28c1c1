/*
 * Describes production 19, a switch statement of five symbols: T_SWITCH, an expr between T_LPAR
 * and T_RPAR, then a switch_case_list.
 */
package com.ibm.p8.engine.parser.core;

class Rule19 extends Rule
{
public int getNumber()
{
return 19;
 }

public String getLhs()
{
return "unticked_statement";
}
public int getSize()
{
return 5;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "T_SWITCH";
 case 1 :
	return "T_LPAR";
 case 2 :
	return "expr";
 case 3 :
	return "T_RPAR";
 case 4 :
	return "switch_case_list";
}
// Indexes outside 0 to 4 reach this throw.
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 4");
}
public String toString()
{
return "Rule 19: unticked_statement ::= T_SWITCH T_LPAR expr T_RPAR switch_case_list ";
}
}
