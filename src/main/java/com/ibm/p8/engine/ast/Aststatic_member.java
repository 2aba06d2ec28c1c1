/*
 * Generates code for a static member access made of three children: a class-name token, an
 * operator terminal and a member node. Each generate method first checks whether the member is an
 * Astreference_variable. If it is, the work goes to that node's matching indexed method, passing
 * the class name taken from child 0. Otherwise one Op is emitted that carries the class name.
 * countKeys and generateKeys agree on this: the plain case counts one key, and generateMemberName
 * pushes exactly one value.
 */
package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;
import com.ibm.p8.utilities.log.P8Level;

public class Aststatic_member extends WritableNode {

	/**
	 * Child positions within the three-child node; EXPECTED_CHILDREN is checked only by the
	 * assertions, so it matters only when assertions are enabled.
	 */
	private static final int CLASS_NAME = 0;
	private static final int OPERATOR = 1;
	private static final int MEMBER = 2;

	private static final int EXPECTED_CHILDREN = 3;


	@Override
	public void accept(final AstVisitor visitor) {
		visitor.visitAststatic_member(this);
	}

	/**
	 * An Astreference_variable member reports its own key count; any other member has just its
	 * name as a key, so 1 is returned.
	 */
	@Override
	public int countKeys() {
		Ast memberNode = this.getChild(MEMBER);
		if (memberNode instanceof Astreference_variable) {
			return ((Astreference_variable) memberNode).countKeys();
		} else {
            /*
             * Currently we only support one key - the
             * member name itself.
             */
			return 1;
		}
	}

	/**
	 * Follows the same split as countKeys, but for the reverse key count.
	 */
	@Override
	public int countReverseKeys() {
		Ast memberNode = this.getChild(MEMBER);
		if (memberNode instanceof Astreference_variable) {
			return ((Astreference_variable) memberNode).countReverseKeys();
		} else {
            /*
             * Currently we only support one key - the
             * member name itself.
             */
			return 1;
		}
	}

	/**
	 * Key generation has to match countKeys: an indexed member generates its indexed keys, and any
	 * other member pushes just its name.
	 */
	@Override
	public CodeType generateKeys(final GeneratorContext generator) {
		assert (this.getNumChildren() == EXPECTED_CHILDREN);
		assert (this.getChild(OPERATOR) instanceof AstTerminal_T_PAAMAYIM_NEKUDOTAYIM);

		Ast memberNode = this.getChild(MEMBER);
		if (memberNode instanceof Astreference_variable) {
			return ((Astreference_variable) memberNode).generateIndexedKeys(generator);
		} else {
			return this.generateMemberName(generator);
		}

	}

	/**
	 * An indexed member reads itself through generateIndexedRead with the class name. Otherwise
	 * ctx decides requireWritable: isset preparation and plain reading give false, while unset,
	 * read-and-write, write and foreach preparation give true. For example, PREPARING_FOREACH
	 * emits the read Op with true. Any other context is logged and ends in a FatalError.
	 */
	@Override
	public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		assert (this.getNumChildren() == EXPECTED_CHILDREN);
		assert (this.getChild(OPERATOR) instanceof AstTerminal_T_PAAMAYIM_NEKUDOTAYIM);

		Ast memberNode = this.getChild(MEMBER);
		if (memberNode instanceof Astreference_variable) {
			return ((Astreference_variable) memberNode).generateIndexedRead(generator, ctx, this.getPHPClassName());
		} else {

			boolean requireWritable;
			switch (ctx) {
				case PREPARING_ISSET:
				case READING:
					requireWritable = false;
					break;
				case PREPARING_UNSET:
				case READING_AND_PREPARING_WRITE:
				case PREPARING_WRITE:
				case PREPARING_FOREACH:
					requireWritable = true;
					break;
				default:
					if (LOGGER.isLoggable(P8Level.SEVERE)) {
						Object[] inserts = { ctx };
						LOGGER.log(P8Level.SEVERE, "3047", inserts);
					}
					throw new FatalError("Unknown Execution context.");
			}

			CodeType code = new CodeType();
			// Read the static member of the named class
			code.add(new Op(this, (byte) 93, this.getPHPClassName(), requireWritable));
			// When the caller wants no value, the read value is dropped so the net stack effect is
			// zero.
			if (!push) {
				// Discard the value that was read
				code.add(new Op(this, (byte) 47));
			}
			code.setTick();
			return code;
		}

	}

	/**
	 * ensureTrue reaches only the indexed path; the plain member emits a single Op whose flag is
	 * always false.
	 */
	@Override
	public CodeType generateIsSetEval(GeneratorContext generator, boolean ensureTrue) {

		assert (this.getNumChildren() == EXPECTED_CHILDREN);
		assert (this.getChild(OPERATOR) instanceof AstTerminal_T_PAAMAYIM_NEKUDOTAYIM);

		String phpClassName = this.getPHPClassName();

		Ast memberNode = this.getChild(MEMBER);
		CodeType code;
		if (memberNode instanceof Astreference_variable) {
			code = ((Astreference_variable) memberNode).generateIndexedIsSet(generator, ensureTrue, phpClassName);
		} else {
			code = new CodeType();
			code.add(new Op(this, (byte) 52, phpClassName, false));
		}

		return code;
	}

	/**
	 * Unset uses the same split: an indexed member goes to generateIndexedUnset, and any other
	 * member gets one Op carrying the class name.
	 */
	@Override
	public CodeType generateUnsetEval(final GeneratorContext generator) {
		String phpClassName = this.getPHPClassName();

		Ast memberNode = this.getChild(MEMBER);
		CodeType code;
		if (memberNode instanceof Astreference_variable) {
			code = ((Astreference_variable) memberNode).generateIndexedUnset(generator, phpClassName);
		} else {
			code = new CodeType();
			code.add(new Op(this, (byte) 51, phpClassName));
		}

		return code;
	}




	/**
	 * Resolves the class by name through the runtime's class table; it uses the same token text as
	 * getPHPClassName.
	 */
	private PHPClass getPHPClass(final RuntimeInterpreter runtime) {
		Classes classes = runtime.getClasses();

		return classes.getPHPClass(this.getPHPClassName());
	}

	/**
	 * Child 0 is expected to be an AstTerminal_T_STRING, and the class name is its token text.
	 */
	private String getPHPClassName() {
		assert (this.getChild(CLASS_NAME) instanceof AstTerminal_T_STRING);

		String phpClassName = this.getChild(CLASS_NAME).getToken().toString();
		return phpClassName;
	}


	/**
	 * Pushes the member's name for the three accepted member kinds, each through its own
	 * generateVariableName. Any other kind is logged and throws FatalError, and the assertion
	 * requires exactly one pushed value.
	 */
	public CodeType generateMemberName(final GeneratorContext generator) {

		Ast memberNode = this.getChild(MEMBER);
		CodeType code;
		if (memberNode instanceof AstTerminal_T_VARIABLE) {
			code = ((AstTerminal_T_VARIABLE) memberNode).generateVariableName(generator);
		} else if (memberNode instanceof Astcompound_variable) {
			code = ((Astcompound_variable) memberNode).generateVariableName(generator);
		} else if (memberNode instanceof Astvariable_without_objects_IndirectReference) {
			code = ((Astvariable_without_objects_IndirectReference) memberNode).generateVariableName(generator);
		} else {
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				Object[] inserts = { this, MEMBER, memberNode };
				LOGGER.log(P8Level.SEVERE, "3037", inserts);
			}
			throw new FatalError("Unexpected child type in " + this + " at position " + MEMBER + ": " + memberNode);
		}

		assert (code.getPushCount() == 1);

		return code;
	}




	/**
	 * leaveCloneOnStack is passed on unchanged, either to the indexed assignment or as the flag of
	 * the single plain-member Op.
	 */
	@Override
	public CodeType generateAssignByValue(final GeneratorContext generator, final boolean leaveCloneOnStack) {

		String phpclassname = this.getPHPClassName();


		Ast memberNode = this.getChild(MEMBER);
		CodeType code;
		if (memberNode instanceof Astreference_variable) {
			code = ((Astreference_variable) memberNode).generateAssignByValue(generator, leaveCloneOnStack, phpclassname);
		} else {
			code = new CodeType();
			code.add(new Op(this, (byte) 56, phpclassname, leaveCloneOnStack));
		}

		return code;
	}

	/**
	 * Follows the by-value path, passing leaveOnStack through.
	 */
	@Override
	public CodeType generateAssignByRef(final GeneratorContext generator, final boolean leaveOnStack) {
		String phpclassname = this.getPHPClassName();

		Ast memberNode = this.getChild(MEMBER);
		CodeType code;
		if (memberNode instanceof Astreference_variable) {
			code = ((Astreference_variable) memberNode).generateAssignByRef(generator, leaveOnStack, phpclassname);
		} else {
			code = new CodeType();
			code.add(new Op(this, (byte) 55, phpclassname, leaveOnStack));
		}

		return code;
	}
}
