/*
 * Generates both operands as pushed values, left before right and both with the caller's context,
 * and then appends op 36.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_additive_expr_oo_BinaryConcatExpr extends Astpw_additive_expr_oo {
	public Astpw_additive_expr_oo_BinaryConcatExpr(Astpw_additive_expr_oo ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_additive_expr_oo_BinaryConcatExpr(this);
	}
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		
		CodeType code = new CodeType();
		code.addPush1(getChild(BINARY_LHS).generate(generator, true, ctx));
		code.addPush1(getChild(BINARY_RHS).generate(generator, true, ctx));
		code.add(new Op(this, (byte) 36));
		// The push flag never reaches the operands; it only controls whether op 47 is added after
		// op 36.
		if (!push) {
			code.add(new Op(this, (byte) 47));
		}
		code.setTick();
		return code;
	}
}
