/*
 * Describes production 186, a ?: expression whose condition at index 0 is a bare variable rather
 * than a nested pw_trinary_expr_oo as in rule 185; the other four symbols match rule 185.
 */
package com.ibm.p8.engine.parser.core;

class Rule186 extends Rule
{
public int getNumber()
{
return 186;
 }

public String getLhs()
{
return "pw_trinary_expr_oo";
}
public int getSize()
{
return 5;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "variable";
 case 1 :
	return "T_QUESTION";
 case 2 :
	return "pw_logical_expr_oo";
 case 3 :
	return "T_COLON";
 case 4 :
	return "pw_boolean_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 4");
}
public String toString()
{
return "Rule 186: pw_trinary_expr_oo ::= variable T_QUESTION pw_logical_expr_oo T_COLON pw_boolean_expr_oo ";
}
}
