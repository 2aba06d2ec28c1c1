/*
 * AST leaf that turns its token text into an integer and, only when the caller wants a value,
 * emits one opcode carrying it.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_NUM_STRING extends Ast {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_NUM_STRING(this);
	}

	/**
	 * Parses the token as a decimal int; text that is not a number or exceeds the int range, such
	 * as "9999999999", yields 0 instead of throwing.
	 */
	private int getValue() {
		try {
			return Integer.parseInt(getToken().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		CodeType code = new CodeType();

		// With push false no operation is emitted at all, so the returned CodeType stays empty.
		if (push) {
			PHPValue value = PHPValue.createInt(getValue());
			// opcode 5 takes the integer value as its operand
			code.add(new Op(this, (byte) 5, value));
		}

		return code;
	}
}
