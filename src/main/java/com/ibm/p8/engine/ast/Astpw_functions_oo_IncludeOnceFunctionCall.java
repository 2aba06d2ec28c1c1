/*
 * Generates code for an include-once node. It pushes the argument at child index 1 in reading
 * context and then emits opcode 113 with operand 1. If the caller wants no value, opcode 47 drops
 * the one left on the stack.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

public class Astpw_functions_oo_IncludeOnceFunctionCall extends Astpw_functions_oo {
	
	public static final int ARG = 1;
	
    public Astpw_functions_oo_IncludeOnceFunctionCall(Astpw_functions_oo ast) {
		super(ast);
	}

    @Override
    public void accept(AstVisitor avisitor){
      avisitor.visitAstpw_functions_oo_IncludeOnceFunctionCall(this);
    }
    
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx){

		CodeType code = getChild(ARG).generate(generator, true, ExecutionContext.READING);
		code.add(new Op(this, (byte) 113, 1));
		
		if (!push) {
			code.add(new Op(this, (byte) 47));
		}
		
		return code;
	}

}
