/*
 * A foreach node variant that only dispatches to its visitor and defines no generate override.
 */
package com.ibm.p8.engine.ast;

public class Astunticked_statement_ForeachLoop2 extends Astunticked_statement {

	public Astunticked_statement_ForeachLoop2(Astunticked_statement generic) {
		super(generic);
	}
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_ForeachLoop2(this);
	}

}
