/*
 * Generates code for this cast node without ever generating its operand. When push is true, the
 * code is a single Op with code 5 carrying a null PHPValue, and when push is false it holds no
 * ops.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_preconversion_expr_CastUnsetExpression extends Astpw_preconversion_expr {

	public Astpw_preconversion_expr_CastUnsetExpression(Astpw_preconversion_expr ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_preconversion_expr_CastUnsetExpression(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
							 ExecutionContext ctx) {
		assert(Astpw_preconversion_expr.EXPECTED_CHILDREN == getNumChildren());
		CodeType code = new CodeType();
		if (push) {
			// A new null value is created on each generate call rather than shared between calls.
			PHPValue nullValue = PHPValue.createNull();
			code.add( new Op(this, (byte) 5, nullValue));
		}
		code.setTick();
		return code;
	}
}
