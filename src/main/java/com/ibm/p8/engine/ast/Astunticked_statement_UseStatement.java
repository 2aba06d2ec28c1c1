/*
 * Generates a single op 63 with the operand 1 and the name "Use.NotYetImplemented" for a use
 * statement, without generating any of the node's children.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astunticked_statement_UseStatement extends Astunticked_statement {

	public Astunticked_statement_UseStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_UseStatement(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code = new CodeType();
		// The push and context arguments are not consulted.
		code.add(new Op(this, (byte) 63, 1, "Use.NotYetImplemented"));
		return code;
	}
}
