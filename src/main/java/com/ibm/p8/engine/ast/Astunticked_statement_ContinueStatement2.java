package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.parser.custom.IntegerToken;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astunticked_statement_ContinueStatement2 extends Ast {

	public static final int NUM_LEVELS = 1;
	public static final int NUM_CHILDREN = 3;

	public Astunticked_statement_ContinueStatement2(Ast generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ContinueStatement2(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert getNumChildren() == NUM_CHILDREN;
		CodeType code = new CodeType();

		// A literal level count is checked against the nest depth now. Any other expression is
		// pushed and handled at run time.
		if (getChild(NUM_LEVELS) instanceof AstTerminal_T_LNUMBER) {
			/*
			 * Optimización: LNUMBER
			 */
			IntegerToken token = (IntegerToken) (((AstTerminal_T_LNUMBER) getChild(NUM_LEVELS)).getToken());
			int levels = token.getValue();
			if (levels <= generator.getLoopNest()) {
				/*
				 * Se resuelve ahora el valor, y se lanza un branch único
				 */
				if (levels <= 0) {
					levels = 1;
				}
				/*
				 * Se lanza un branch que después se resuelve
				 */
				Op branch = new Op(this, (byte) 7, 0);
				code.add(branch);
				generator.saveUnresolvedContinue(branch, levels);
			} else {
				/*
				 * No se puede resolver, se genera un PCode que lanzará un Fatal
				 * Error
				 */
				PHPValue levelsValue = PHPValue.createInt(levels);
				code.add(new Op(this, (byte) 5, levelsValue));
				code.add(new Op(this, (byte) 49, generator.getLoopNest()));
			}
		} else {
			/*
			 * Caso general: Expression
			 */
			code.addPush1(getChild(NUM_LEVELS).generate(generator, true, ctx));
			// After the pushed level and the depth op, one placeholder is recorded per enclosing
			// loop for levels 1 up to the depth. At depth 2 that is two ops, each resolved by its
			// own loop.
			code.add(new Op(this, (byte) 49, generator.getLoopNest()));
			/*
			 * Se generan los PCodes correspondientes a cada bloque
			 */
			for (int i = 1; i <= generator.getLoopNest(); i++) {
				/*
				 * Se lanza un branch que después se resuelve
				 */
				Op branch = new Op(this, (byte) 7, 0);
				code.add(branch);
				generator.saveUnresolvedContinue(branch, i);
			}
		}
		assert code.getPushCount() == 0;
		return code;
	}
}
