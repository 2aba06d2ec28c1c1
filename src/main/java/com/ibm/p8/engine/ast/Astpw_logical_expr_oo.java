/*
 * Generates code by appending each child's code in child order, passing the caller's push flag and
 * context down unchanged.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_logical_expr_oo extends Ast {


	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_logical_expr_oo(this);
	}


	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx){
		CodeType code = new CodeType();
		// Only valid when a value is wanted, so every child is asked to push.
		assert push;
		
		for (int i = 0; i < this.getNumChildren(); i++) {
			code.add(this.getChild(i).generate(generator, push, ctx));
		}

		return code;
	}
}
