/*
 * AST leaf whose code generation emits one opcode carrying its token text, followed by a pop when
 * the caller does not want a value.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_STRING extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_STRING(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		CodeType code = new CodeType();
		// The value-producing opcode is emitted unconditionally, so the non-push case must discard
		// it afterwards.
		code.add(new Op(this, (byte) 121, getString()));

		if (!push) {
			/* pop result to keep the stack as is */
			code.add(new Op(this, (byte) 47));
		}

		return code;
	}

	/**
	 * Raw token text, used unchanged as the operand of opcode 121.
	 */
	public String getString() {
		return getToken().toString();
	}
}
