package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

/**
 * Code generation for a DECLARE statement conditional block.
 */
public class Astunticked_statement_DeclareStatement extends Astunticked_statement {

	private static final int LIST_POS = 2;
	private static final int BODY_STATEMENT = 4;
	
	public Astunticked_statement_DeclareStatement(Astunticked_statement generic) {
		super(generic);
	}
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_DeclareStatement(this);
	}
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		
		// Child 2 holds the declare directives. Their code comes first and must leave nothing on
		// the stack.
		CodeType code = getChild(LIST_POS).generate (
				generator, false, ctx);
		
		assert code.getPushCount() == 0;

		/* TODO
		 * Quizá limitarlo más y no considerar que los statement pueden
		 * ser otra cosa que bloques (o T_SEMICOLON para el DECLARE).
		 */
		if (!(getChild(BODY_STATEMENT) instanceof Astunticked_statement_VoidStatement)) {
			code.addFlat(getChild(BODY_STATEMENT).generate(generator, false, ctx));
			code.add (new Op (this, (byte) 123, false));
		}
		
		assert code.getPushCount() == 0;
		return code;
	}
}
