/*
 * Walks a call's argument list, where list nodes may nest inside list nodes, in child order. A
 * running parameter position is threaded through each recursive call, and each call returns the
 * next free position. establishAllExecutionContexts must run before the first generate overload:
 * it stores one ExecutionContext per parameter in the CallSiteParams list, and that overload reads
 * each one back by the same position, so both passes must number parameters identically. The
 * second generate overload uses neither CallSiteParams nor stored contexts.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.CallSiteParams;
import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.phpj.reflection.XAPIPassSemantics;

public class Astnon_empty_function_call_parameter_list extends Ast {
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstnon_empty_function_call_parameter_list(this);
	}
	
	/*
	 * Recursively invoke any Astnon_empty_function_call_parameter_list children, 
	 * recording the ExecutionContext established for each parameter against the callee.
	 */
	public int establishAllExecutionContexts(CallSiteParams callSiteParams, int paramPosition) {
		// Only parameter nodes advance the position. For children (nested list holding one
		// parameter, comma, parameter) starting at 0, the nested call returns 1, the last
		// parameter is stored at 1 and 2 is returned.
		for (int i = 0; i < getNumChildren(); i++) {
			Ast child = getChild(i);
			if (child instanceof Astnon_empty_function_call_parameter_list) {
				paramPosition = ((Astnon_empty_function_call_parameter_list)child).establishAllExecutionContexts(callSiteParams, paramPosition);
			} else if (child instanceof Astnon_empty_function_call_parameter) {
				ExecutionContext ctx = ((Astnon_empty_function_call_parameter)child).establishExecutionContext(callSiteParams.getCallee(), paramPosition);
				callSiteParams.getExeContexts().add(paramPosition++, ctx);
			} else {
				// Any other child must be a comma; with assertions disabled it falls through and
				// is skipped.
				assert child instanceof AstTerminal_T_COMMA : "unexpected node" +  child.getClass();
			}
		}
		return paramPosition;
	}
	
	// Holds the generated code together with the next parameter position.
	class GenerateReturn {
		private CodeType code;
		private int paramPosition;
		
		GenerateReturn(CodeType inCode, int inPp){
			code = inCode;
			paramPosition = inPp;
		}

		public CodeType getCode() {
			return code;
		}

		public void setCode(CodeType code) {
			this.code = code;
		}

		public int getParamPosition() {
			return paramPosition;
		}

		public void setParamPosition(int paramPosition) {
			this.paramPosition = paramPosition;
		}

	}
	// Generates each parameter followed by an op giving the callee's pass semantics for it.
	public GenerateReturn generate(GeneratorContext generator, boolean push, CallSiteParams callSiteParams, int paramPosition) {
		// Only the pushing form is supported; the flag is not consulted beyond this check.
		assert push;
		CodeType code = new CodeType();

		for (int i = 0; i < getNumChildren(); i++) {
			Ast child = getChild(i);
			if (child instanceof Astnon_empty_function_call_parameter_list) {
				GenerateReturn gr = ((Astnon_empty_function_call_parameter_list)child).generate(generator, true, callSiteParams, paramPosition);
				paramPosition = gr.getParamPosition();
				code.addPush(gr.getCode());
			} else if (child instanceof Astnon_empty_function_call_parameter) {
				// Depends on establishAllExecutionContexts having stored a context at this same
				// position.
				code.addPush(child.generate(generator, true, (ExecutionContext)callSiteParams.getExeContexts().get(paramPosition)));
				XAPIPassSemantics passType = callSiteParams.getCallee().getParameterPassSemantics(paramPosition);
				// Each parameter's code is followed by op 72, whose operand encodes the callee's
				// pass semantics for that position: ByValue gives 0, PreferByReference 1 and
				// ByReference 2. Any other value only fails the assertion and adds no op.
				switch (passType){
				case ByValue:
					code.add(new Op(this,(byte) 72,0));
					break;
				case PreferByReference:
					code.add(new Op(this,(byte) 72,1));
					break;
				case ByReference:
					code.add(new Op(this,(byte) 72,2));
					break;
				default:
					assert false;
				}
				paramPosition++;
			}
		}

		code.setTick();
		return new GenerateReturn(code,  paramPosition); 
	};
	
	// Generates each parameter by its position only.
	public GenerateReturn generate(GeneratorContext generator, int paramPosition) {
		// Emits no pass-semantics op and reads no stored context; each parameter generates from
		// its position alone.
		CodeType code = new CodeType();
		
		for (int i = 0; i < getNumChildren(); i++) {
			Ast child = getChild(i);
			if (child instanceof Astnon_empty_function_call_parameter_list){
				GenerateReturn gr = ((Astnon_empty_function_call_parameter_list)child).generate(generator, paramPosition);
				paramPosition = gr.getParamPosition();
				code.addPush(gr.getCode());
			} else if (child instanceof Astnon_empty_function_call_parameter) {
				code.addPush(((Astnon_empty_function_call_parameter)child).generate(generator, paramPosition));
				paramPosition++;
			}
		}
		
		code.setTick();
		return new GenerateReturn(code,  paramPosition);
	}
}
