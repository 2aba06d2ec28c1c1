package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.RuntimeInterpreter;

/**
 * Abstract implementation of a bytecode to be executed as a AST instruction.<br/>
 * See {@link BytecodeNode}.
 *
 */
public abstract class AbstractBytecode {

	/**
	 * Executes the bytecode
	 *
	 * @param rt the runtime executing the bytecode
	 * @param context the context of execution
	 */
	public abstract void run(RuntimeInterpreter rt, ExecutionContext context);
}
