/*
 * Generates a single op 122 for this statement. When the caller asks for a value, it reports one
 * push.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Asthalt_compiler_statement extends Ast {

	public Asthalt_compiler_statement() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAsthalt_compiler_statement(this);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.parser.model.Ast#generate(com.ibm.p8.engine.parser.gencode.GeneratorContext, boolean, com.ibm.p8.engine.ast.utils.ExecutionContext)
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {
		CodeType code = new CodeType();
		// The flag is read from the freshly created CodeType, before anything has been added to
		// it.
		code.add(new Op(this, (byte) 122, code.getPushCount() > 0));
		if(push) {
			// The push count is set by hand from the caller's flag rather than taken from the op.
			code.setPushCount(1);
		}
		return code;
	}
}
