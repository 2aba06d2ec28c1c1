package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.CallSiteParams;
import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.UserSpaceInvocable;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

public class Astfunction_call extends Ast {
	private static final int FUNCTION_NAME = 0;
	private static final int PARAM_LIST = 2;
	private static final int EXPECTED_CHILDREN = 4;

	/**
	 * Set by prepare() only when the name child is a string terminal; it stays null for a variable
	 * function name.
	 */
	private String preparedFunctionName = null;


	public Astfunction_call() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstfunction_call(this);
	}

	/**
	 * This method returns the CallSiteParams object for this call site. It may be null, if
	 * the function name is variable, if the function is not defined by the script, or if
	 * the "called" function is not a user-space function.
	 *
	 * @param generator the generation context
	 * @return the CallSiteParams object, or null if none exists
	 */
	public CallSiteParams getCallSiteParamsForGen(GeneratorContext generator) {
		CallSiteParams returnCSP = null;

		// First, by-pass if this is a variable function name.
		if(!isVariable()) {
			// prepare() must run before generation. isVariable() and prepare() use the same
			// string-terminal test, so a non-variable call always has a name here.
			assert preparedFunctionName != null;

			// Then verify if the script defined this function or not.
			String functionName = preparedFunctionName;

			if(generator.isFunctionDefined(functionName)) {
				Invocable callee = generator.lookupScriptFunction(functionName);
				assert callee != null;

				// Only user-space callees get call site parameters; any other callee falls back to
				// a call by name.
				if(callee instanceof UserSpaceInvocable) {
					// Create the call site parameters structure.
					returnCSP = new CallSiteParams(callee);

					// Make sure we populate this.
					Astfunction_call_parameter_list paramList =
							(Astfunction_call_parameter_list)getChild(PARAM_LIST);
					// Besides building the result, this fills in the parameter count and contexts.
					// Each call creates and prepares a fresh CallSiteParams.
					paramList.prepare(generator.getRuntime(), returnCSP);
				}
			}
		}

		return returnCSP;
	}

	private boolean isVariable() {
		// A function is variable when its function name node is not a string terminal.
		Ast functionNameNode = getChild(FUNCTION_NAME);

		return !(functionNameNode instanceof AstTerminal_T_STRING);
	}

	/* (non-Javadoc)
	 * @see com.ibm.p8.engine.parser.model.Ast#generate(com.ibm.p8.engine.parser.gencode.GeneratorContext, boolean, com.ibm.p8.engine.ast.utils.ExecutionContext)
	 */
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert getNumChildren() == EXPECTED_CHILDREN : getNumChildren();

		final CallSiteParams callSiteParams = getCallSiteParamsForGen(generator);
		final Astfunction_call_parameter_list paramList =
				(Astfunction_call_parameter_list)getChild(PARAM_LIST);

		// The call always produces a result. When the caller does not want it, the call is marked
		// redundant and the op with byte 47 follows it.
		boolean isReturnValueRedundant = !push;
		final CodeType code = new CodeType();

		if(callSiteParams == null) {
			// Either this is not a user defined function, or the function name is only known
			// at runtime. Therefore, we need to generate a call by name.
			final Ast functionNameNode = getChild(FUNCTION_NAME);

			if(functionNameNode instanceof AstTerminal_T_STRING) {
				// A constant name travels inside the op itself, so nothing is pushed for it.
				code.add(new Op(this, (byte) 73, functionNameNode.getToken().toString()));
			} else {
				// A computed name is evaluated for reading and pushed before the op, ahead of the
				// arguments.
				code.addPush1(getChild(FUNCTION_NAME).generate(
						generator, true, ExecutionContext.READING));
				code.add(new Op(this, (byte) 73));
			}

			// The value returned by add is passed to the call op as the argument count.
			final int actualParamCount = code.add(paramList.generate(generator));

			code.add(new Op(this, (byte) 74, actualParamCount, isReturnValueRedundant));
		} else {
			// We know that the this is a user-defined function constructed using only constant string names.
			// Therefore, we can generate a direct call to that function.
			assert preparedFunctionName != null;
			Invocable invocable = generator.lookupScriptFunction(preparedFunctionName);
			assert invocable != null;

			// Arguments are generated with the contexts recorded in callSiteParams by
			// getCallSiteParamsForGen.
			final int actualParamCount = code.add(paramList.generate(generator, callSiteParams));
			code.add(new Op(this, (byte) 45, invocable, actualParamCount, isReturnValueRedundant));
		}

		// Always assume there is one push from the function call.
		code.setPushCount(1);
		
		if(isReturnValueRedundant) {
			code.add(new Op(this, (byte) 47));
		}

		return code;
	}

	/**
	 * Prepare this AST node for generation.
	 */
	public void prepare() {
		// Only a string terminal gives a function name known at generation time.
		Ast functionNameNode = getChild(FUNCTION_NAME);
		// Uses the same test as isVariable(), so the two always agree on which calls have a known
		// name.
		if(functionNameNode instanceof AstTerminal_T_STRING) {
			preparedFunctionName = functionNameNode.getToken().toString();
		}
	}

	/**
	 * Returns whether this node is referable or scalar data. For a function call this
	 * is not known at parse time.
	 *
	 * @return Referability.UNKNOWN
	 */
	@Override
	public Referability isReferableNode() {
		return Referability.UNKNOWN;
	}
}
