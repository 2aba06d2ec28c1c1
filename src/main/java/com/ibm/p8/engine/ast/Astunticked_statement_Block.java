/*
 * Generates code for a block by concatenating, in order, the code of every child except the first
 * and the last. Each child is generated with push set to false, so no statement leaves a value
 * behind.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Code generation for a Block
 *
 */
public class Astunticked_statement_Block extends Astunticked_statement {

	public Astunticked_statement_Block(Astunticked_statement generic) {
		super(generic);
	}
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_Block(this);
	}
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code = new CodeType();

		/*
		 * TODO - ampliar para ver si está entre "{...}" o "if...endif"
		 */
		final int numBraces = 2;
		
		// The two outer children are skipped: with 5 children, numStatements is 3 and the loop
		// visits children 1 to 3.
		int numStatements = getNumChildren() - numBraces;
		for (int i = 1; i <= numStatements; i++) {
			Ast child = getChild(i);
			code.addFlat(child.generate(generator, false, ctx));
		}
		
		assert code.getPushCount() == 0 : "pushCount = " + code.getPushCount();
		return code;
	}
}
