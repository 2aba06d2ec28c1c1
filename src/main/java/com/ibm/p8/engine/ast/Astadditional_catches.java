/*
 * Empty end of the additional-catch chain: it has no children, emits no code and leaves catchDone
 * untouched.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.ArrayList;

public class Astadditional_catches extends Ast implements AstCatch {

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstadditional_catches(this);
	}

	public CodeType generate(GeneratorContext generator, ArrayList<Op> catchDone) {
		assert (this.getNumChildren() == 0);

		CodeType code = new CodeType();
		return code;
	}

}
