/*
 * Variable-variable global node variant that adds only visitor dispatch to Ast.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.model.Ast;

public class Astglobal_var_GlobalVariableVariable extends Ast
{

	public Astglobal_var_GlobalVariableVariable()
	{
		super();
	}

	@Override
	public void accept(AstVisitor avisitor)
	{
		avisitor.visitAstglobal_var_GlobalVariableVariable(this);
	}

}
