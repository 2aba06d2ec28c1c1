/*
 * Generates code for a return that has no value: a single op 6, with the push count forced to
 * zero.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * return ;
 */
public class Astunticked_statement_ReturnStatement extends Astunticked_statement {

	/**
	 * Child slots are the keyword at 0 and the semicolon at 1, two children in all.
	 */
	public static final int ID = 0;
	public static final int SEMICOLON = 1;
	public static final int NUM_CHILDREN = 2;

	public Astunticked_statement_ReturnStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ReturnStatement(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code = new CodeType();

		code.add(new Op(this, (byte) 6));
		
		// This statement yields no value, so the push count is zero whatever the push argument
		// asks for.
		code.setPushCount(0);
		return code;
	}

}
