package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.Op;
import com.ibm.p8.engine.parser.model.Ast;

/**
 * Variables can be accessed directly or through a series of member properties
 * that can access objects within objects at an arbitrary depth.
 * <p>
 * For instance: <code>$a[5]->b['c']->d</code> accesses object <code>$a</code>, 
 * then accesses item with key <code>5</code> from the object, which is another 
 * object. Then object or array referenced by <code>b</code>, which should also
 * be an object, and then the item with <code>"c"</code> key, then member 
 * <code>d</code> of this last object.
 * </p>
 * <p> 
 * This abstract class holds behavior that is common to both the usages of
 * variables. The specific behavior is provided by {@link Astvariable} and
 * {@link Astvariable_properties}.
 * </p>
 */
abstract class Astvariable_abstract extends WritableNode {
	
	/**
	 * Child with this index is the ast of the expression
	 * that accesses the member.
	 */
	private static final int MEMBER = 2;
	
	/**
	 * Child with this index tells if the last statement represents a 
	 * function call or a property (field) access.
	 */
	private static final int METHOD_OR_NOT = 3;
	
	/**
	 * Gets the number of keys involved in accessing the object.
	 * @return
	 * The number of keys involved in accessing the {@code object}
	 * member in this node.
	 */
	public abstract int countObjectKeys(); 
	
	/**
	 * Counts the keys needed to reach the object member.
	 * @return
	 * The amount of keys needed to reach the object from which the member is
	 * fetched. The last key value is the key of the object member.
	 */
	public int countDirectMemberKeys() { 
		// Example: an object reached by 2 keys with a plain member name gives 3. With a dim list
		// member counting 2 keys it gives 4.
		int keys = countObjectKeys();

		Ast memberNode = getChild(MEMBER);
		// A dim list member brings its own keys. Any other member is a single name, which is one
		// key.
		if (memberNode instanceof Astobject_dim_list) {
			Astobject_dim_list dimList = (Astobject_dim_list)memberNode;
			keys += dimList.countKeys();
		} else {
			keys++;
		}

		return keys;
	}
	
	/**
	 * Generates micro-code that pushes the keys needed to reach 
	 * the object that holds the object member to be fetched.
	 * @param generator
	 * The engine generator.
	 * @return
	 * The micro-code that pushes the keys of the object that holds 
	 * the object member, or an empty code block in case the expression 
	 * represents a function call.
	 */
	protected abstract CodeType generateObjectKeys(GeneratorContext generator);
	
	/**
	 * Generates micro-code to evaluate an expression that fetches 
	 * the object that holds the object member to be fetched.
	 * @param generator
	 * The engine generator.
	 * @param push
	 * <code>true</code> if the return value of the function, in case 
	 * the expression is a method call, should be kept in the stack, 
	 * <code>false</code> otherwise.
	 * @param ctx
	 * Refer to the corresponding class.
	 * @return
	 * The micro-code to evaluate the expression that fetches 
	 * the object that holds the object member to be fetched.
	 */
	protected abstract CodeType generateObjectEval(GeneratorContext generator, boolean push, ExecutionContext ctx);
	
	/**
	 * Generates micro-code that assigns a value to an object member.
	 * @param generator
	 * The engine generator.
	 * @param leaveCloneOnStack
	 * A boolean whose value is <code>true</code> if the clone of the value assigned 
	 * should be kept in the stack, <code>false</code> otherwise.
	 * @return
	 * Micro-code that fetches the object from the stack, then assigns a value to the 
	 * member. 
	 * <p>
	 * Before executing this code, the last value in the stack must be the value to 
	 * assign to the member. If {@code leaveCloneOnStack} is <code>true</code>, this value
	 * is cloned before it is assigned to the member, its original value is discarded,
	 * and the clone is kept in the stack, then returned by the expression.
	 * </p>
	 * <p>
	 * Additionally, the value before the one used for assignment must be a reference 
	 * to the object that is the basis for this node expression.  
	 * </p>
	 */
	protected CodeType generateAssignToDirectMemberByValue(GeneratorContext generator, boolean leaveCloneOnStack) {

		// Get basis object, leave it in the stack
		CodeType code = generateObjectEval(generator, true, ExecutionContext.PREPARING_WRITE);
		
		// Convert basis object to array if null
		code.add(new Op(this, (byte) 109));
		
		// The basis is evaluated in PREPARING_WRITE, so intermediate properties on the way are
		// fetched without a warning (see generateExecuteProperty).
		Ast memberNode = getChild(MEMBER);

		if (memberNode instanceof Astobject_dim_list) {
			
			Astobject_dim_list dimList = (Astobject_dim_list)memberNode;
			// Takes key and value from the stack and assigns. Leave the assigned value in the stack.
			code.add(dimList.generateAssignByValue(generator, leaveCloneOnStack));
			
		} else {
			// Pops the key and value from the stack and assigns the value
			code.add(new Op(this, (byte) 96, leaveCloneOnStack));
		}
		
		return code;
	}
	
	/**
	 * Generates micro-code that assigns a reference to an object member.
	 * <p>
	 * Refer to {@link #generateAssignToDirectMemberByValue(GeneratorContext, boolean)}
	 * for a overview of this function.
	 * </p>
	 * @param generator
	 * The engine generator.
	 * @param leaveOnStack
	 * <code>true</code> if the value should be kept in the stack 
	 * as the result of the whole expression once the assignment is
	 * complete, <code>false</code> otherwise.
	 * @return
	 * Micro-code that fetches the object from the stack, then assigns a value to the 
	 * member.
	 */
	protected CodeType generateAssignToDirectMemberByRef(GeneratorContext generator, boolean leaveOnStack) {
		
		// Get basis object, leave it in the stack
		CodeType code = generateObjectEval(generator, true, ExecutionContext.PREPARING_WRITE);
		
		// Convert basis object to array if null
		code.add(new Op(this, (byte) 109));
		
		// Same layout as the by-value case. Only the final op differs, and it receives
		// leaveOnStack.
		Ast memberNode = getChild(MEMBER);

		if (memberNode instanceof Astobject_dim_list) {
			
			Astobject_dim_list dimList = (Astobject_dim_list)memberNode;
			// Takes key and value from the stack and assigns. Leave the assigned value in the stack.
			code.add(dimList.generateAssignByRef(generator, leaveOnStack));
			
		} else {
			// Pops the key and value from the stack and assigns the value
			code.add(new Op(this, (byte) 95, leaveOnStack));
		}
		
		return code;
	}
	
	/**
	 * Generates the instructions needed to unset this object's data member. 
	 * @param generator
	 * The generator to be used to generate the instructions.
	 * @return
	 * The instructions needed to unset this object's data member.
	 */
	public CodeType generateUnsetDirectMember(GeneratorContext generator) {
		// Get basis object, leave it in the stack
		CodeType code = generateObjectEval(generator, true, ExecutionContext.PREPARING_UNSET);

		// Remove key
		Ast memberNode = getChild(MEMBER);

		// The basis is evaluated with PREPARING_UNSET. The step that follows the basis in the
		// assign methods is not emitted here.
		if (memberNode instanceof Astobject_dim_list) {
			
			Astobject_dim_list dimList = (Astobject_dim_list)memberNode;
			// Unset each array accessor but the last one
			code.add(dimList.generateUnsetEval(generator));
			
		} else {
			// Pops the key and array from the stack and unsets them
			code.add(new Op(this, (byte) 98));
		}

		return code;
	}
	
	/**
	 * Generates the instructions needed to determine whether this object's 
	 * data member is set or not.
	 * @param generator
	 * The generator to be used to generate the instructions.
	 * @param ensureTrue
	 * <code>true</code> if the definition of "set" should be 
	 * "set and value is not {@code null}", <code>false</code> otherwise.
	 * @return
	 * The instructions needed to determine whether this object's 
	 * data member is set or not.
	 */
	public CodeType generateIsSetDirectMember(GeneratorContext generator, boolean ensureTrue) {
	
		// Get basis object, leave it in the stack
		CodeType code = generateObjectEval(generator, true, ExecutionContext.PREPARING_ISSET);
	
		Ast memberNode = getChild(MEMBER);
	
		// The basis is evaluated with PREPARING_ISSET. ensureTrue passes unchanged to whichever
		// path tests the last level.
		if (memberNode instanceof Astobject_dim_list) {
			
			Astobject_dim_list dimList = (Astobject_dim_list)memberNode;
			// Countdown all levels but the last one
			code.add(dimList.generateIsSetEval(generator, ensureTrue));
			
		} else {
			// Pops the array and key from the stack and leaves result in the stack
			code.add(new Op(this, (byte) 97, ensureTrue));
		}
	
		return code;
	}

	/**
	 * Tells whether this AST represents a method call.
	 * @return
	 * <code>true</code> if this AST represents a method call,
	 * <code>false</code> otherwise.
	 */
	protected boolean isDirectMemberMethodCall() {
		// Child 3 has children only when the member is followed by call arguments. The call
		// generators read its child 1 as the parameter list.
		return getChild(METHOD_OR_NOT).getNumChildren() != 0;
	}
	
	/**
	 * Generates the micro-code needed to fetch the member name.
	 * @param generator
	 * The engine's generator.
	 * @return
	 * Micro-code to fetch member name and push it in the stack, 
	 * which has rank 1.
	 */
	protected CodeType generateMemberName(GeneratorContext generator) {

		// Push member name to execution stack
		Ast memberNode = getChild(MEMBER); 
		// The member name is always evaluated for reading, whatever the caller's context, and must
		// push exactly one value.
		CodeType code = memberNode.generate(generator, true, ExecutionContext.READING);
		assert code.getPushCount() == 1; 

		return code;
	}
	
	/**
	 * 
	 * Generates micro-code that calls a method on an object.
	 * @param generator
	 * The engine's generator.
	 * @param push
	 * <code>true</code> if the object that is the result of the 
	 * execution should be left on the stack, <code>false</code> 
	 * if it should be discarded.
	 * @param ctx
	 * Refer to the corresponding class for context--sensitive 
	 * information.
	 * @return
	 * Micro-code that calls a method on an object.
	 */
	private CodeType generateExecuteMethod(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		CodeType code = new CodeType();

		// The order is fixed: opening op, then the arguments, then the call op with their count.
		code.add(new Op(this, (byte) 75));

		int paramCount = 0;
		Astfunction_call_parameter_list paramList = (Astfunction_call_parameter_list)getChild(METHOD_OR_NOT).getChild(1);
		
		// A missing parameter list counts as zero arguments. Otherwise the count is the value
		// returned when the argument code is added.
		if (paramList != null) {
			paramCount = code.add(paramList.generate(generator));
		}
		
		// When the result is not wanted, the call op is told so and the value is popped
		// afterwards, so nothing is left on the stack.
		boolean isReturnValueRedundant = !push;
		code.add(new Op(this, (byte) 76, paramCount, isReturnValueRedundant));
		
		if (isReturnValueRedundant) {

			// Removes the return value of the function
			code.add(new Op(this, (byte) 47));
			
		}
		
		return code;
	}
	
	private CodeType generateExecuteProperty(GeneratorContext generator, boolean push, ExecutionContext ctx) {

		CodeType code = new CodeType();
		
		// Each context picks its own fetch op. A context not listed trips the assertion, and with
		// assertions disabled no fetch op is emitted.
		switch(ctx) {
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
			// For consistency with PHP behavior, when we are instantiating, 
			// warn only if we are on the rightmost property, i.e. this is not 
			// a prefix of a longer list of properties. 
			boolean warnOnInstantiation = this instanceof Astvariable || 
			(this instanceof Astvariable_properties && 
					((Astvariable_properties)this).isRightMostProperty());
			
			code.add(new Op(this, (byte) 125, warnOnInstantiation)); 
			break;

		case PREPARING_WRITE:
			// Do not warn if not reading
			code.add(new Op(this, (byte) 125, false)); 
			break;

		default:
			assert false: "Unexpected Execution Context" + ctx;
		}

		// With push false the fetched value is popped, so the property step leaves nothing behind.
		if (!push) {

			// Discards the fetched value
			code.add(new Op(this, (byte) 47));

		}

		return code;
	}
	
	/**
	 * Key code is the object's keys followed by the member's keys, matching the count in
	 * countDirectMemberKeys.
	 */
	protected CodeType generateDirectMemberKeys(GeneratorContext generator) {
		
		// Array or object on which the assignment is being performed.
		CodeType code = generateObjectKeys(generator);
		
		Ast memberNode = getChild(MEMBER);

		if (memberNode instanceof Astobject_dim_list) {
			
			Astobject_dim_list dimList = (Astobject_dim_list)memberNode;
			code.add(dimList.generateKeys(generator));
		
		} else {
			
			// A plain member adds its name as its single key, matching the keys++ in
			// countDirectMemberKeys.
			code.addPush1(generateMemberName(generator));
			
		}
		
		return code;
	}

	/**
	 * This function generates micro-code that executes a read operation on a member of a 
	 * variable throughout the execution context expressed in {@code ctx}.
	 * @param generator
	 * The engine's code generator.
	 * @param push
	 * <code>true</code> if the value of the variable should be left onto the stack by the code.
	 * @param ctx
	 * Refer to the corresponding class for context--sensitive information.
	 * @return
	 * Micro-code that fetches the value of the member of a variable and:
	 * <p>
	 * <table border="1">
	 * <tr>
	 * <td> READING </td> <td> leaves the new object onto the stack </td>
	 * </tr>
	 * <tr>
	 * <td> PREPARING_FOREACH </td> <td> leaves the new object onto the stack </td> 
	 * </tr>
	 * <tr>
	 * <td> PREPARING_UNSET </td> <td> removes the key from the stack </td>
	 * </tr>
	 * <tr>
	 * <td> READING_AND_PREPARING_WRITE </td> <td> instantiates the object if necessary, leaves both object and new object on the stack </td>
	 * </tr>
	 * </table>
	 * </p>
	 */
	protected CodeType generateDirectMemberEval(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		
		// Array or object on which the assignment is being performed.
		CodeType code = generateObjectEval(generator, true, ctx);
		
		// The basis is always pushed because the member step uses it. The caller's push applies
		// only to the final member.
		Ast memberNode = getChild(MEMBER);

		if (memberNode instanceof Astobject_dim_list) {
			
			Astobject_dim_list dimList = (Astobject_dim_list)memberNode;
			code.add(dimList.generateEval(generator, push, ctx));
			
			// A dim list followed by call arguments calls the fetched value as a function once the
			// dim list is evaluated.
			if (isDirectMemberMethodCall()) {

				code.add(generateDimListGlobalFunction(generator, push)); 
				
			}
		
		} else if (isDirectMemberMethodCall()) {
			 
			code.add(generateExecuteMethod(generator, push, ctx));
			
		} else {
			
			code.add(generateExecuteProperty(generator, push, ctx));
		}
		
		return code;
	}
	
	/**
	 * Requires child 3 to hold a parameter list at index 1, because it is used here without a null
	 * check.
	 */
	private CodeType generateDimListGlobalFunction(GeneratorContext generator, boolean push) {
		CodeType code = new CodeType();

		code.add(new Op(this, (byte) 73));

		int paramCount = 0;
		Astfunction_call_parameter_list paramList = (Astfunction_call_parameter_list)getChild(METHOD_OR_NOT).getChild(1);
		
		paramCount = code.add(paramList.generate(generator));
		
		boolean isReturnValueRedundant = !push;
		code.add(new Op(this, (byte) 74, paramCount, isReturnValueRedundant));
		
		if (isReturnValueRedundant) {

			// Removes the return value of the function
			code.add(new Op(this, (byte) 47));
			
		}
		
		return code;
	}
}
