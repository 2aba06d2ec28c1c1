/*
 * Generates code for an indexed access chain whose base, at child 0, is either a nested node of
 * this class or the variable name at the root. The public eval, assign and key methods delegate to
 * Astabstract_indexable's indexed helpers with a null scope class name, which the overridden hooks
 * assert. Those hooks recurse through nested levels until they reach the root, where the
 * ExecutionContext decides which op is emitted for the variable.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

// Production: nonTerminal! object_dim_list :    object_dim_list '[' dim_offset ']'
//                                             | object_dim_list '{' expr '}'
//                                             |  variable_name
public class Astobject_dim_list extends Astabstract_indexable {
	private static final int VARIABLE = 0;
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstobject_dim_list(this);
	}
	
	@Override
	public int countKeys() {
		// Forward and reverse key counts give the same value here.
		return countIndexedKeys();
	}
	
	@Override
	public int countReverseKeys() {
		return countIndexedKeys();
	}
	
	@Override
	public CodeType generateKeys(GeneratorContext generator) {
		return generateIndexedKeys(generator);
	}
	
	@Override
	public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		// The push flag is not forwarded, so the read is produced the same way either way.
		return generateIndexedRead(generator, ctx, null);
	}
	
	@Override
	public CodeType generateAssignByRef(GeneratorContext generator, boolean leaveOnStack) {
		return generateIndexedAssignByRef(generator, leaveOnStack, null);
	}

	@Override
	public CodeType generateAssignByValue(GeneratorContext generator, boolean leaveCloneOnStack) {
		return generateIndexedAssignByValue(generator, leaveCloneOnStack, null);
	}

	@Override
	protected CodeType generateIndexableEval(GeneratorContext generator, ExecutionContext ctx, String scopeClassName) {
		assert scopeClassName == null;
		CodeType code;
		Ast variableNode = getChild(VARIABLE);
		if (variableNode instanceof Astobject_dim_list) {
			// A nested level is evaluated through its own generateEval with the same context, not
			// through this hook directly.
			code = ((Astobject_dim_list)variableNode).generateEval(generator, true, ctx);
		} else {
			code = new CodeType();
			assert variableNode instanceof Astvariable_name;
			// At the root, reading, foreach, unset and isset each get their own op, while both
			// write contexts share op 125 with a false operand. Any other context fails the
			// assertion and emits nothing.
			switch (ctx) {
			case READING:
				code.add(new Op(this, (byte) 99));
				break;
			case PREPARING_FOREACH:
				code.add(new Op(this, (byte) -118));
				break;
			case PREPARING_UNSET:
				code.add(new Op(this, (byte) 108));
				break;
			case PREPARING_ISSET:
				code.add(new Op(this, (byte) 124));
				break;
			case READING_AND_PREPARING_WRITE:
			case PREPARING_WRITE:
				code.add(new Op(this, (byte) 125, false));
				break;
			default:
				assert false : "Unexpected Execution Context" + ctx;
				break;
			}
		}
		// Write contexts get op 94 after either branch, so it also follows code produced by a
		// nested level.
		switch (ctx) {
		case READING_AND_PREPARING_WRITE:
		case PREPARING_WRITE:
			code.add(new Op(this, (byte) 94));
			break;
		default:
			break;
		}
		return code;
	}
	
	@Override
	// overrides Astabstract_indexable.countIndexableKeys()
	public int countIndexableKeys(String scopeClassName) {
		assert scopeClassName == null;
		Ast variableNode = getChild(VARIABLE);
		int keys = 0;
		// The root variable contributes exactly one key; a nested level contributes whatever its
		// own countKeys reports.
		if (variableNode instanceof Astobject_dim_list) {
			keys = ((Astobject_dim_list)variableNode).countKeys();
		} else {
			assert variableNode instanceof Astvariable_name;
			keys++;
		}
		return keys;
	}
	
	@Override
	// overrides Astabstract_indexable.generateIndexableKeys()
	protected CodeType generateIndexableKeys(GeneratorContext generator, String scopeClassName) {
		assert scopeClassName == null;
		CodeType code;
		Ast variableNode = getChild(VARIABLE);
		if (variableNode instanceof Astobject_dim_list) {
			code = ((Astobject_dim_list)variableNode).generateKeys(generator);
		} else {
			assert variableNode instanceof Astvariable_name;
			// The root name is always generated with READING, whatever context the caller uses for
			// the access.
			code = variableNode.generate(generator, true, ExecutionContext.READING);
		}
		return code;
	}

}
