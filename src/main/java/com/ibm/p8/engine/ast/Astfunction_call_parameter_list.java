package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.CallSiteParams;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

public class Astfunction_call_parameter_list extends Ast {

	private static final int NON_EMPTY_PARAM_LIST = 0;

	public Astfunction_call_parameter_list() {
		super();
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstfunction_call_parameter_list(this);
	}

	/**
	 * Prepare an invoking function. This is making sure that all parameters of this parameter list are
	 * added to the <code>CallSiteParams</code> parameters.
	 *
	 * @param runtime the runtime to use
	 * @param callSiteParams the call site to use
	 */
	public void prepare(RuntimeInterpreter runtime, CallSiteParams callSiteParams) {
		// We set the parameter count to zero to begin with.
		callSiteParams.setParameterCount(0);

		// The reset above means an empty list always leaves a count of 0, even on a reused
		// CallSiteParams.
		if(getNumChildren() == 0) {
			// We have an empty parameter list, we do nothing here.
			return;
		}

		// Non-empty parameter list.
		final Astnon_empty_function_call_parameter_list paramList =
				(Astnon_empty_function_call_parameter_list)getChild(NON_EMPTY_PARAM_LIST);

		// Establish the execution contexts of all parameters and record their count.
		callSiteParams.setParameterCount(
				paramList.establishAllExecutionContexts(callSiteParams, 0));
	}

	/**
	 * Generate code for this parameter list being executed against a registered
	 * function.
	 *
	 * @param generator the generation context
	 * @param callSiteParams the call site parameters
	 * @return the generated code
	 */
	public CodeType generate(GeneratorContext generator, CallSiteParams callSiteParams) {
		CodeType code = new CodeType();

		// Emptiness comes from the count set by prepare(), not from the children, so prepare()
		// must run first.
		if(callSiteParams.getParameterCount() == 0) {
			// Nothing to generate for an empty parameter list.
			return code;
		}

		// At least one parameter expected.

		Astnon_empty_function_call_parameter_list.GenerateReturn generated =
				((Astnon_empty_function_call_parameter_list)getChild(NON_EMPTY_PARAM_LIST)).generate(
						generator, true, callSiteParams, 0);

		// Generation starts at parameter position 0 with push true; the assert below requires one
		// push per recorded parameter.
		code.addPush(generated.getCode());

		// The message names the parent's first child, which is the function name when the parent
		// is Astfunction_call.
		assert code.getPushCount() == callSiteParams.getParameterCount() :
			"pushCount: " + code.getPushCount() + " paramCount: " +
			callSiteParams.getParameterCount() + " function: " + getParent().getChild(0);

		return code;
	}

	/**
	 * Generate code for this parameter list when no call site parameters are known.
	 *
	 * @param generator the generation context
	 * @return the generated code
	 */
	public CodeType generate(GeneratorContext generator) {
		CodeType code = new CodeType();

		// Without call site parameters, the children decide emptiness; an empty list gives empty
		// code with no pushes.
		if(getNumChildren() > 0) {
			Astnon_empty_function_call_parameter_list.GenerateReturn generated =
					((Astnon_empty_function_call_parameter_list)getChild(0)).generate(generator, 0);

			code.addPush(generated.getCode());

			// Counting starts at position 0, so the final position equals the number of arguments;
			// for example, three arguments end at position 3 with three pushes.
			assert code.getPushCount() == generated.getParamPosition() :
					"pushCount: " + code.getPushCount() + " paramCount: " +
					generated.getParamPosition() + " function: " + getParent().getChild(0);
		}

		return code;
	}
}
