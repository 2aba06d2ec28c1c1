package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;

import java.util.ArrayList;

/**
 * Code-generation contract that writes into a caller-supplied op list rather than Ast's own
 * generate.
 */
public interface AstCatch {
	
	/**
	 * Generates operation codes.
	 * 
	 * @param gencontext - core element for generating request
	 * @param ops - reference of operation codes
	 * @return type of java class of the operation
	 */
	public CodeType generate(GeneratorContext gencontext, ArrayList<Op> ops);
}
