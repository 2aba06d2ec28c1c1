/*
 * Describes production 20, a two-symbol break statement, T_BREAK then T_SEMICOLON; getRhs answers
 * for indexes 0 and 1 and throws for any other.
 */
package com.ibm.p8.engine.parser.core;

class Rule20 extends Rule
{
public int getNumber()
{
return 20;
 }

public String getLhs()
{
return "unticked_statement";
}
public int getSize()
{
return 2;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "T_BREAK";
 case 1 :
	return "T_SEMICOLON";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 1");
}
public String toString()
{
return "Rule 20: unticked_statement ::= T_BREAK T_SEMICOLON ";
}
}
