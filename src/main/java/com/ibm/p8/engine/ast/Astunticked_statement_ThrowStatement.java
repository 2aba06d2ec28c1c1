/*
 * Generates code for a throw: the expression in child 1 is generated as a pushed value, then op 70
 * is appended.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astunticked_statement_ThrowStatement extends Astunticked_statement {

	// stmt: T_THROW expr ';'
	private static final int OBJECT_TO_THROW = 1;
	private static final int EXPECTED_NUM_CHILDREN = 3;

	public Astunticked_statement_ThrowStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ThrowStatement(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code = new CodeType();

		// The caller's push flag is not used here; the object is always generated with push set to
		// true.
		code.addPush1(getChild(OBJECT_TO_THROW).generate(generator, true, ctx));
		code.add(new Op(this, (byte) 70));

		return code;
	}
}
