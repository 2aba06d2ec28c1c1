/*
 * Generates code for an unset statement by delegating to child 2, which must be an unset_variables
 * node. The push flag and context are passed through unchanged.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astunticked_statement_UnsetStatement extends Astunticked_statement {

	public Astunticked_statement_UnsetStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_UnsetStatement(this);
	}

	private static final int NODE_TO_UNSET = 2;

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		Ast nodeToUnset = getChild(NODE_TO_UNSET);
		// This is checked only when assertions are enabled; otherwise whatever node sits in slot 2
		// is generated as is.
		assert nodeToUnset instanceof Astunset_variables ;
		
		return nodeToUnset.generate(generator, push, ctx);
	}

}
