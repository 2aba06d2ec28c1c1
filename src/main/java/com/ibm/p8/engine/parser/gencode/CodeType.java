/*
 * Builds the generated code of AST nodes by concatenation: a parent appends its children's code
 * into its own CodeType, and the push count travels with the ops, so each parent can check what
 * its children leave on the stack. The typed add methods differ only in the assertion they make
 * before delegating to add(CodeType), and those assertions run only when Java assertions are
 * enabled. Branches are fixed up once their target is known: a loop's code is built first, and
 * then resolveBranches computes each branch's distance from its own index.
 */
package com.ibm.p8.engine.parser.gencode;

import com.ibm.p8.engine.parser.model.Ast;

import java.util.ArrayList;

/**
 * A flat list of ops, as generated for a node of the AST, together with its push count: the net
 * number of values that the code leaves on the operand stack when it runs straight through. Each
 * added op changes the count by its stack effect, and added code by its own count. Generators
 * check the count and some take it as an argument count; a generator whose code jumps may set the
 * count directly.
 */
public class CodeType
{
	/**
	 * Ops in pc order; the index in this list is the pc used by get, remove, indexOf and the
	 * branch offsets.
	 */
	private final ArrayList<Op> ops = new ArrayList<Op>();

	/**
	 * Holds the sum of the added ops' stack effects and the added code's push counts, unless
	 * setPushCount has replaced it; later adds and removes keep adjusting from the replaced value.
	 */
	private int pushCount = 0;

	/**
	 * Appends one op and counts its stack effect.
	 * @param op the op to append
	 */
	public void add(Op op)
	{
		ops.add(op);
		pushCount += op.getStackEffect();
	}

	/**
	 * Appends the ops of other code and counts its push count.
	 * @param code the code to append; null (code not generated because of an error) appends nothing
	 * @return the push count of the appended code, 0 for null
	 */
	public int add(CodeType code)
	{
		if (code == null) {
			return 0;
		}
		// Only the elements are copied in, and the Op objects themselves are shared, so a branch
		// recorded while the child was generated is still found here by indexOf.
		ops.addAll(code.ops);
		pushCount += code.pushCount;
		// Returning the child's count lets a caller tally what a run of added expressions pushed,
		// for example the number of argument values.
		return code.pushCount;
	}

	/**
	 * Appends code that leaves the stack as it found it.
	 * @param code the code to append
	 */
	public void addFlat(CodeType code)
	{
		// A null code passes every check, so a child that failed to generate never trips an
		// assertion here.
		assert code == null || code.pushCount == 0 : "flat code pushes " + code.pushCount + ":\n" + code;
		add(code);
	}

	/**
	 * Appends code that leaves exactly one value on the stack.
	 * @param code the code to append
	 */
	public void addPush1(CodeType code)
	{
		assert code == null || code.pushCount == 1 : "code pushes " + code.pushCount + " instead of 1:\n" + code;
		add(code);
	}

	/**
	 * Appends code that takes exactly one value off the stack.
	 * @param code the code to append
	 */
	public void addPop1(CodeType code)
	{
		assert code == null || code.pushCount == -1 : "code pushes " + code.pushCount + " instead of -1:\n" + code;
		add(code);
	}

	/**
	 * Appends code that leaves any number of values on the stack.
	 * @param code the code to append
	 */
	public void addPush(CodeType code)
	{
		assert code == null || code.pushCount >= 0 : "code pushes " + code.pushCount + ":\n" + code;
		add(code);
	}

	/**
	 * @return the number of ops
	 */
	public int size()
	{
		return ops.size();
	}

	/**
	 * @param pc the index of an op
	 * @return the op at pc
	 */
	public Op get(int pc)
	{
		return ops.get(pc);
	}

	/**
	 * Removes one op and takes its stack effect back out of the push count.
	 * @param pc the index of the op
	 * @return the removed op
	 */
	public Op remove(int pc)
	{
		Op op = ops.remove(pc);
		// Subtracting keeps the count consistent: removing an op with effect +1 from code that
		// counts 1 leaves 0.
		pushCount -= op.getStackEffect();
		return op;
	}

	/**
	 * @param op an op of this code (compared by identity)
	 * @return its index, or -1 if the op is not in this code
	 */
	public int indexOf(Op op)
	{
		return ops.indexOf(op);
	}

	/**
	 * @return the net number of values this code leaves on the stack
	 */
	public int getPushCount()
	{
		return pushCount;
	}

	/**
	 * Overrides the push count, for code whose ops do not run straight through (alternative
	 * branches, calls that leave one result, code ending in a return or a throw).
	 * @param pushCount the net number of values this code leaves on the stack
	 */
	public void setPushCount(int pushCount)
	{
		this.pushCount = pushCount;
	}

	/**
	 * Marks the end of the code generated so far as a tick point: once its last op has run, the
	 * interpreter counts a tick for declare(ticks). Empty code has no op to mark.
	 */
	public void setTick()
	{
		if (!ops.isEmpty()) {
			// The mark is set on the op object, which is shared with any code this code is later
			// appended to.
			ops.get(ops.size() - 1).setTick();
		}
	}

	/**
	 * Points the given branches, which must be ops of this code, at the end of this code (the
	 * position after its last op).
	 * @param node the node whose code this is
	 * @param generator the generator of the code
	 * @param branches the unresolved branch ops, such as the breaks or continues of a loop
	 */
	public void resolveBranches(Ast node, GeneratorContext generator, ArrayList<Op> branches)
	{
		for (Op branch : branches) {
			// This is a linear search, so resolving n branches in code of m ops takes about n
			// times m comparisons.
			int pc = indexOf(branch);
			assert pc >= 0 : "branch " + branch + " is not in the code of " + node;
			// The offset is the number of ops after the branch: with 10 ops and a break at pc 3,
			// it is 10 - 4 = 6, the number of ops from pc 4 to the end.
			branch.resolveBranch(size() - (pc + 1));
		}
	}

	/**
	 * @return a listing with one op per line, preceded by its pc
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (int pc = 0; pc < ops.size(); pc++) {
			sb.append(pc).append(":\t").append(ops.get(pc)).append('\n');
		}
		return sb.toString();
	}
}
