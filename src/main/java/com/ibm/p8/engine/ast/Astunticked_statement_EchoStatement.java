package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;

/**
 * The echo statement is an expression statement that prints the value of its argument.  
 *
 */
public class Astunticked_statement_EchoStatement extends Astunticked_statement {

	/**
	 * This is the parse tree position of the argument of the 
	 * ECHO statement.
	 */
	static final int ECHO_ARG = 1;
	static final int EXPECTED_CHILDREN = 3;
	
	public Astunticked_statement_EchoStatement(Astunticked_statement generic) {
		super(generic);
	}
	
	@Override
	
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_EchoStatement(this);
	}
	
	/**
	 * Generation code for ECHO.
	 * <p/>
	 * The code is that of the argument, generated without pushing a result.
	 * @param generator is the code generator
	 * @param push is ignored
	 * @return the code generated for the argument.
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		// Children 0 and 2 produce no code. Only the argument is generated, and push is always
		// false whatever the caller asked.
		return getChild(ECHO_ARG).generate(generator, false, ctx);
	}
}
