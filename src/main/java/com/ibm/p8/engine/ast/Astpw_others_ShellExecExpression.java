/*
 * Generates a call to the script function named in functionName and passes the EXPR child as its
 * only argument. The child is wrapped in a newly built parameter-list tree, which is prepared
 * against call-site parameters built from the looked-up callee. That tree is then generated, and
 * the call op follows with the argument count.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.CallSiteParams;
import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.Functions;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.parser.core.Parser;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astpw_others_ShellExecExpression extends Astpw_others {

	public final static int EXPR = 1;
	public final static int NUM_CHILDREN = 3;


	public Astpw_others_ShellExecExpression(Astpw_others generic) {
		super(generic);
	}

	/**
	 * This name is looked up in the runtime's function table on every generate call.
	 */
	private String functionName = "shell_exec";
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstpw_others_ShellExecExpression(this);
	}

	@Override
	public CodeType generate(GeneratorContext generator, boolean push,
			ExecutionContext ctx) {

		CodeType code = new CodeType();
		
		assert( NUM_CHILDREN == getNumChildren() );

		// 1- Get callee
		Functions functions = generator.getRuntime().getFunctions();
		Invocable callee = functions.lookupScriptFunction(functionName);
			
		// 2- Set up the call site parameters
		CallSiteParams callSiteParams = new CallSiteParams(callee);

		// build a one-parameter list around the expression child
		Ast param = this.getChild(EXPR);
		Astfunction_call_parameter_list paramList = new Astfunction_call_parameter_list();
		Astnon_empty_function_call_parameter_list neparamList = new Astnon_empty_function_call_parameter_list();
		// Each level gets exactly one child, giving the chain list, then non-empty list, then
		// parameter, then the original EXPR node.
		paramList.addChild(new Parser(), neparamList, null);
		Astnon_empty_function_call_parameter neparam = new Astnon_empty_function_call_parameter();
		neparamList.addChild(new Parser(), neparam, null);
		neparam.addChild(new Parser(),param , null);

		// Preparing runs before generating, and both receive the same callSiteParams built from
		// the callee.
		paramList.prepare(generator.getRuntime(), callSiteParams);
		
		// generate code 
		int actualParamCount = code.add(paramList.generate(generator, callSiteParams));

		// 3- Add the call opcode - the return value is redundant when not pushed
		boolean isReturnValueRedundant = !push;
		code.add( new Op(this, (byte) 45, callee, actualParamCount, isReturnValueRedundant ) );

		// now we guarantee this pushes one result
		code.setPushCount(1);
		// The push count is forced to one after the call op. When push is false, the call op
		// carries the redundant flag and op 47 follows.
		if( isReturnValueRedundant ) {
			code.add( new Op(this, (byte) 47) );
		}

		return code;
	}

}
