/*
 * Generates an empty code sequence for a lone semicolon, so the statement adds no ops.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;

/**
 * statement: ';'
 */
public class Astunticked_statement_VoidStatement extends Astunticked_statement {

	public Astunticked_statement_VoidStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_VoidStatement(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		// A new CodeType is made on every call, so a caller that appends to it touches no other
		// sequence.
		return new CodeType();
	}
}
