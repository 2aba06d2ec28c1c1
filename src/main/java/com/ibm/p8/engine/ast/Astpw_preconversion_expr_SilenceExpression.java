/*
 * Generates the operand at child 1 for reading with the caller's push flag, placed between an Op
 * with code 64 flagged true before it and flagged false after it. The two surrounding ops are left
 * out when the runtime options report no-silence.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.Options;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_preconversion_expr_SilenceExpression extends Astpw_preconversion_expr {
	private boolean silence = true;
	private boolean silenceSet = false;

	public Astpw_preconversion_expr_SilenceExpression(Astpw_preconversion_expr ast) {
		super(ast);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_preconversion_expr_SilenceExpression(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
							 ExecutionContext ctx) {
		assert(Astpw_preconversion_expr.EXPECTED_CHILDREN == getNumChildren());
		
		CodeType code = new CodeType();
		
		// The option is read only on this node's first generate call and cached in silence, so
		// later calls reuse that decision even if the options have changed.
		if (!silenceSet) {
			Options options = generator.getRuntime().getOptions();
			if (options.getNoSilence()) {
				silence = false;
			}
			silenceSet = true;
		}
		
		if (silence) {
			code.add(new Op(this, (byte) 64, true));
		}
		
		code.add( getChild(Astpw_preconversion_expr.OPERAND).generate(generator, push, ExecutionContext.READING) );
	
		if (silence) {
			code.add(new Op(this, (byte) 64, false));
		}
		
		code.setTick();
		return code;
	}
}
