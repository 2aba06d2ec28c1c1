/*
 * Emits code for a break with no level. Inside a loop it adds one branch that the enclosing loop
 * patches later. Outside any loop it emits ops carrying level 1 and the nest depth, which fail at
 * run time.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astunticked_statement_BreakStatement extends Astunticked_statement {

	public static final int NUM_CHILDREN = 2;

	public Astunticked_statement_BreakStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_BreakStatement(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert getNumChildren() == NUM_CHILDREN;
		CodeType code = new CodeType();

		if (1 <= generator.getLoopNest()) {
			/*
			 * Se lanza un branch que después se resuelve
			 */
			Op branch = new Op(this, (byte) 7, 0);
			code.add(branch);
			// Level 1 ties the branch to the innermost loop, and its offset stays 0 until that
			// loop's generate resolves the saved breaks.
			generator.saveUnresolvedBreak(branch, 1);
		} else {
			/*
			 * No se puede resolver, se genera un PCode que lanzará un Fatal
			 * Error
			 */
			PHPValue levelsValue = PHPValue.createInt(1);
			code.add(new Op(this, (byte) 5, levelsValue));
			code.add(new Op(this, (byte) 49, generator.getLoopNest()));
		}
		assert code.getPushCount() == 0;
		return code;
	}
}
