package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;

/**
 * One member access in a chain. Child 0 holds the properties to its left, and it is empty for the
 * first. The parent is either the next property to the right or the base Astvariable.
 */
public class Astvariable_properties extends Astvariable_abstract {

	// Position of previous properties within the expected children
	private static final int PREVIOUS_PROPERTIES = 0;
	
	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstvariable_properties(this);
	}

	@Override
	public int countObjectKeys() { 
		// The left-most property's object is the base variable's direct member. Later properties
		// chain from the property to their left, so counting recurses down the chain.
		if(isLeftMostProperty()) {
			// Get basis variable and use generic function to count the keys
			return getBaseAstvariable().countDirectMemberKeys();
		} else {
			// Get previous property and use special function to count the keys
			return getPreviousProperties().countDirectMemberKeys();
		}
	}

	@Override
	protected CodeType generateObjectKeys(GeneratorContext generator) {

		if(isLeftMostProperty()) {
			// Get basis variable and use generic function to generate micro-code
			return getBaseAstvariable().generateDirectMemberKeys(generator);
		} else {
			// Get previous property and use special function to generate micro-code
			return getPreviousProperties().generateDirectMemberKeys(generator);
		}
	}

	@Override
	protected CodeType generateObjectEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		if(isLeftMostProperty()) {
			// Get basis variable and use generic function to generate micro-code
			return getBaseAstvariable().generateDirectMemberEval(generator, push, ctx);
		} else {
			// Get previous property and use special function to generate micro-code
			return getPreviousProperties().generateDirectMemberEval(generator, push, ctx);
		}
	}
	
	/**
	 * Tells whether this is the right-most property in the list of property fetches.
	 * @return
	 * <code>true</code> if this is the right-most property in the list of
	 * property fetches beginning with the usage that currently is being evaluated.
	 */
	public boolean isRightMostProperty() {
		// if parent is the basic structure, then you are at the end of the list
		return !(getParent() instanceof Astvariable_properties);
	}
	
	/**
	 * Tells whether this is the first property being accessed.
	 * @return
	 * <code>true</code> if this is the first property being accessed,
	 * <code>false</code> otherwise.
	 */
	public boolean isLeftMostProperty() {
		// An empty previous-properties node marks the first property in the chain.
		return getPreviousProperties().getNumChildren() == 0;
	}

	/**
	 * Gets the previous properties (i.e. the properties to the left in the
	 * expression <code>$a->b->c</code> under analysis).
	 * @return
	 * The left-nearest node representing a previous property.
	 */
	private Astvariable_properties getPreviousProperties() {
		return (Astvariable_properties) getChild(PREVIOUS_PROPERTIES);
	}
	
	/**
	 * Gets the Astvariable ancestor of the deepest {@link Astvariable_properties} 
	 * ancestor of this node.
	 * @return
	 * The base variable where this property list begins.
	 */
	private Astvariable getBaseAstvariable() {
		// Walks up until the parent is no longer a property, taking one step per chain level.
		if (isRightMostProperty()) {
			assert getParent() instanceof Astvariable;
			return (Astvariable) getParent();
		} else {
			assert getParent() instanceof Astvariable_properties;
			return ((Astvariable_properties)getParent()).getBaseAstvariable();
		}
	}
	
	/**
	 * Whole-expression operations enter through Astvariable, which calls the direct member methods
	 * on this chain. These overrides only assert, and with assertions off they return null, empty
	 * code or zero.
	 */
	@Override
	public CodeType generateUnsetEval(GeneratorContext generator) {
		// Should not call this method on properties
		assert false;
		return null;
	}
	
	/**
	 * This method should be called through {@link Astvariable}, that is to say, 
	 * the base variable. Therefore, this Ast should not receive this call. 
	 */
	@Override
	public CodeType generateIsSetEval(GeneratorContext generator, boolean ensureTrue) {
		// Should not call this method on properties
		assert false;
		return null;
	}
	
	@Override
	public CodeType generateAssignByValue(GeneratorContext generator, boolean push) {
		assert false;
		
		// Should not call this method on properties
		return null;
	}
	@Override
	public CodeType generateAssignByRef(GeneratorContext generator, boolean push) {
		assert false;
		
		// Should not call this method on properties
		return null;
	}
	
	@Override
	public CodeType generateEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		assert false;
		return new CodeType();
	}

	@Override
	public int countKeys() {
		// Should not call this method on properties
		assert false;
		return 0;
	}
	
	@Override
	public int countReverseKeys() {
		// Should not call this method on properties
		assert false;
		return 0;
	}

	@Override
	public CodeType generateKeys(GeneratorContext generator) {
		// Should not call this method on properties
		assert false;
		return new CodeType();
	}
}
