/*
 * Describes production 2, where top_statement_list is exactly one top_statement_list_mandatory;
 * getSize is 1, so getRhs accepts only index 0.
 */
package com.ibm.p8.engine.parser.core;

class Rule2 extends Rule
{
public int getNumber()
{
return 2;
 }

public String getLhs()
{
return "top_statement_list";
}
public int getSize()
{
return 1;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "top_statement_list_mandatory";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 0");
}
public String toString()
{
return "Rule 2: top_statement_list ::= top_statement_list_mandatory ";
}
}
