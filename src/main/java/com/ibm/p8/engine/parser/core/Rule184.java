/*
 * Describes production 184, where a pw_trinary_expr_oo is a single pw_boolean_expr_oo, the case
 * with no ?: operator.
 */
package com.ibm.p8.engine.parser.core;

class Rule184 extends Rule
{
public int getNumber()
{
return 184;
 }

public String getLhs()
{
return "pw_trinary_expr_oo";
}
public int getSize()
{
return 1;
}
public String getRhs( int i )
{
switch (i){
case 0 :
	return "pw_boolean_expr_oo";
}
throw new ArrayIndexOutOfBoundsException(i+" not between 0 and 0");
}
public String toString()
{
return "Rule 184: pw_trinary_expr_oo ::= pw_boolean_expr_oo ";
}
}
