package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Base of a variable access with five children: the object expression at 0 and the member property
 * chain at 4; children 2 and 3 are read by the parent class. Each operation goes to the right-most
 * property when the chain is non-empty, and otherwise to this node's direct member.
 */
public class Astvariable extends Astvariable_abstract {

	// Position of the object within the expected children
	private static final int OBJECT = 0;
	
	// Position of the member properties within the expected children
	private static final int MEMBER_PROPERTIES = 4;
	
	// Expected number of children
	private static final int EXPECTED_CHILDREN = 5;

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstvariable(this);
	}
	
	@Override
	public CodeType generateUnsetEval(GeneratorContext generator) {
		CodeType code;

		// Check for properties
		if(hasMemberProperties()) {
			// Get properties node and use special function to generate micro-code
			code = getMemberPropertiesNode().generateUnsetDirectMember(generator);
		} else {
			// Use generic function to generate micro-code
			code = generateUnsetDirectMember(generator);
		}
		
		return code;		
	}
	
	@Override
	public CodeType generateIsSetEval(GeneratorContext generator, boolean ensureTrue) {
		CodeType code;

		// Check for properties
		if(hasMemberProperties()) {
			// Get properties node and use special function to generate micro-code
			code = getMemberPropertiesNode().generateIsSetDirectMember(generator, ensureTrue);
		} else {
			// Use generic function to generate micro-code
			code = generateIsSetDirectMember(generator, ensureTrue);
		}
		
		return code;
		
	}
	
	@Override
	public int countObjectKeys() { 
		Ast objectNode = getChild(OBJECT);
		// Function and static method calls add no keys, because their value comes from running the
		// call. Any other object node must be a KeysFirstNode, or the cast below throws
		// ClassCastException.
		if (objectNode instanceof Astfunction_call || objectNode instanceof Astclass_function_call) {
			return 0;
		} else {
			return ((KeysFirstNode)objectNode).countKeys();
		}
	}

	@Override
	protected CodeType generateObjectKeys(GeneratorContext generator) {
		Ast objectNode = getChild(OBJECT);

		// This must agree with countObjectKeys: a call counts zero keys, so it emits no key code.
		if (objectNode instanceof Astfunction_call || objectNode instanceof Astclass_function_call) {

			// Function call must be executed elsewhere. 
			// Here we only return an empty code block. 
			return new CodeType(); 

		} else {

			return ((KeysFirstNode)objectNode).generateKeys(generator);

		}
	}

	@Override
	protected CodeType generateObjectEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		Ast objectNode = getChild(OBJECT);

		// A call is generated through its own generate method and not through the KeysFirstNode
		// path.
		if (objectNode instanceof Astfunction_call || objectNode instanceof Astclass_function_call) {

			// Function call must be executed first, 
			// then pushed onto the operand stack
			return getChild(OBJECT).generate(generator, push, ctx); 

		} else {

			// Pushes 1 value once executed
			return ((KeysFirstNode)objectNode).generateEval(generator, push, ctx);

		}
	}
	
	private boolean hasMemberProperties() {
		// Check for properties. 
		return getMemberPropertiesNode().getNumChildren() != 0;
	}
	
	private Astvariable_properties getMemberPropertiesNode() {
		return (Astvariable_properties) getChild(MEMBER_PROPERTIES);
	}
	
	/**
	 * Tells whether the last property represented by this variable is a method call
	 * or a property.
	 * @return <code>true</code> if the last property represents a method call,
	 * <code>false</code> otherwise.
	 */
	public boolean isMethodCall() {
		// Only the right-most member decides, so a method call earlier in the chain does not make
		// the whole expression a method call.
		if (hasMemberProperties()) {
			return getMemberPropertiesNode().isDirectMemberMethodCall();
		} else {
			return isDirectMemberMethodCall();
		}
	}
	
	@Override
	public Referability isReferableNode() {
		// What a method call returns may not be referable, so that cannot be decided while
		// generating code.
		if (isMethodCall()) {
			return Referability.UNKNOWN;
		} else {
			return Referability.IS_REFERABLE;
		}
	}
	
	@Override
	public CodeType generateAssignByValue(GeneratorContext generator, boolean leaveCloneOnStack) {
		CodeType code;
		
		// Check for properties
		if(hasMemberProperties()) {
			// Get properties node and use special function to generate micro-code
			code = getMemberPropertiesNode().generateAssignToDirectMemberByValue(generator, leaveCloneOnStack);
		} else {
			// Use generic function to generate micro-code
			code = generateAssignToDirectMemberByValue(generator, leaveCloneOnStack);
		}
		
		return code;
	}

	@Override
	public CodeType generateAssignByRef(GeneratorContext generator, boolean leaveOnStack) {
		CodeType code;
		
		// Check for properties
		if(hasMemberProperties()) {
			// Get properties node and use special function to generate micro-code
			code = getMemberPropertiesNode().generateAssignToDirectMemberByRef(generator, leaveOnStack);
		} else {
			// Use generic function to generate micro-code
			code = generateAssignToDirectMemberByRef(generator, leaveOnStack);
		}
		
		return code;
	}
	
	@Override
	public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		
		// Children are read by fixed index, so a node of a different shape would read the wrong
		// children.
		assert getNumChildren() == EXPECTED_CHILDREN;

		// Check for properties
		if(hasMemberProperties()) {
			// Get properties node and use special function to generate micro-code
			return getMemberPropertiesNode().generateDirectMemberEval(generator, push, ctx);
		} else {
			// Use generic function to generate micro-code
			return generateDirectMemberEval(generator, push, ctx);
		}
	}


	@Override
	public int countKeys() {
		if(hasMemberProperties()) {
			// Get properties node and use special function to count the keys
			return getMemberPropertiesNode().countDirectMemberKeys();
		} else {
			// Use generic function to count the keys
			return countDirectMemberKeys();
		}
	}
	
	@Override
	public int countReverseKeys() {
		if(hasMemberProperties()) {
			// Get properties node and use special function to count the keys
			return getMemberPropertiesNode().countDirectMemberKeys();
		} else {
			// Use generic function to count the keys
			return countDirectMemberKeys();
		}
	}

	@Override
	public CodeType generateKeys(GeneratorContext generator) {

		assert getNumChildren() == EXPECTED_CHILDREN;

		// Check for properties
		if(hasMemberProperties()) {
			// Get properties node and use special function to generate micro-code
			return getMemberPropertiesNode().generateDirectMemberKeys(generator);
		} else {
			// Use generic function to generate micro-code
			return generateDirectMemberKeys(generator);
		}
	}
}
