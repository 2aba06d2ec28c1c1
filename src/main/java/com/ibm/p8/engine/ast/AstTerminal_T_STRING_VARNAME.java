/*
 * AST leaf naming a variable: it caches its token text as the name and emits one opcode with that
 * name, picked by the execution context.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class AstTerminal_T_STRING_VARNAME extends Ast {

	/**
	 * Filled lazily by getVariableName; null means the token has not been read yet.
	 */
	private String varName = null;

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstTerminal_T_STRING_VARNAME(this);
	}

	/**
	 * First call copies the token text and asserts it has no leading $; later calls return the
	 * cached string.
	 */
	public String getVariableName() {

		if (varName == null) {
			varName = getToken().toString();
			assert (!varName.startsWith("$"));
		}

		return varName;
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		CodeType code = new CodeType();
		String varName = getVariableName();

		// the opcode depends on whether the variable is written, iterated or read
		switch (ctx) {
		case READING_AND_PREPARING_WRITE:
		case PREPARING_WRITE:
			code.add(new Op(this, (byte) 101, varName));
			break;
		case PREPARING_FOREACH:
			code.add(new Op(this, (byte) -120,
					varName));
			break;
		// Every context not named above, plain reads included, gets opcode 100; push does not
		// change what is emitted.
		default:
			code.add(new Op(this, (byte) 100, varName));
			break;
		}

		return code;
	}
}
