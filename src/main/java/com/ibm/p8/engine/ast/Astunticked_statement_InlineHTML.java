/*
 * Generates code for this statement by delegating to its first child, passing the caller's push
 * flag and context through unchanged.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;

public class Astunticked_statement_InlineHTML extends Astunticked_statement {

	private static final int HTML_TOKEN = 0;
	private static final int EXPECTED_CHILDREN = 1;

	public Astunticked_statement_InlineHTML(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_InlineHTML(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		// Child 0 is the HTML_TOKEN slot, and its code is returned as is, so the push count is
		// whatever the child reports.
		return getChild(0).generate(generator, push, ctx);
	}
}
