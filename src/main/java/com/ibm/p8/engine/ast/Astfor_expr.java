/*
 * Generates a for-loop expression list by concatenating the code of every child in index order.
 * Each child is generated with no value pushed.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astfor_expr extends Ast
{

	public Astfor_expr()
	{
		super();
	}

	@Override
	public void accept(AstVisitor avisitor)
	{
		avisitor.visitAstfor_expr(this);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.parser.model.Ast#generate(com.ibm.p8.engine.parser.gencode.GeneratorContext, boolean, com.ibm.p8.engine.ast.utils.ExecutionContext)
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		
		CodeType code = new CodeType();

		// With zero children, an empty CodeType is returned.
		if(getNumChildren() != 0) {
			for(int i = 0 ; i < getNumChildren() ; ++i) {
				Ast child = getChild(i);
				// Push is forced to false whatever the caller passed, so no child expression is
				// asked to leave its value behind.
				code.addFlat(child.generate(generator, false, ctx));
			}
		}

		return code;
	}
}
