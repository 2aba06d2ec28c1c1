/*
 * Generates micro-code for a declaration whose name child is compared, ignoring case, with TICKS.
 * For that name, the value child is generated with its result pushed, and one further op follows.
 * For any other name, only the value is generated, without pushing.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astvariable_declaration extends Ast {
	
	private static final int STRING_POS = 0;
	private static final int VALUE_POS = 2;
	private static final int EXPECTED_CHILDREN = 3;
	
	private static final String TICKS = "TICKS";

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstvariable_declaration(this);
	}
	
	@Override
	public CodeType generate(GeneratorContext generator,boolean push, ExecutionContext ctx) {
		assert getNumChildren() == EXPECTED_CHILDREN;
		
		String name = getChild(STRING_POS).getToken().toString();
		CodeType code;
		if (name.equalsIgnoreCase(TICKS)) {
			// The TICKS declaration was used
			code = getChild(VALUE_POS).generate(generator, true, ctx);
			// Only set the tick flag if there is a TICKS directive
			code.add(new Op(this, (byte) 123, true));
		} else {
			// We don't recognize the name
			code = getChild(VALUE_POS).generate(generator, false, ctx);
		}
		// Both branches must leave a net push count of zero, so the value pushed in the TICKS
		// branch has to be consumed by the op added after it.
		assert code.getPushCount() == 0;
		return code;
	}

}
