/*
 * Is passed to every node's generate method, which reads the runtime and the script functions from
 * it and uses its loop stack. A loop calls pushLoops before generating its body; break and
 * continue ops are then filed against an enclosing loop by level, and the loop takes them back
 * with popLoops and resolves them once its code is complete. A function body swaps in an empty
 * loop stack with saveLoopStack and must hand the old one back through restoreLoopStack, so a
 * break inside a function never reaches a loop around its declaration.
 */
package com.ibm.p8.engine.parser.gencode;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.model.Ast;

import java.util.Collection;
import java.util.HashMap;
import java.util.Stack;

/**
 * State of one code generation: the runtime, the functions declared by the script being
 * generated, and the stack of enclosing loops, whose break and continue branches are resolved
 * when each loop is complete.
 */
public class GeneratorContext
{
	private final RuntimeInterpreter runtime;

	/** The script's own functions, by lower-case name. */
	private final HashMap<String, Invocable> scriptFunctions = new HashMap<String, Invocable>();

	/** The enclosing loops, innermost on top. */
	private Stack<LoopNest> loops = new Stack<LoopNest>();

	/**
	 * @param runtime the runtime the code is generated for
	 * @param scriptFunctions the functions declared by the script, which calls can bind to directly
	 */
	public GeneratorContext(RuntimeInterpreter runtime, Collection<Invocable> scriptFunctions)
	{
		this.runtime = runtime;
		for (Invocable function : scriptFunctions) {
			// Names are lower-cased because PHP function names are case-insensitive; when two
			// functions differ only in case, the one put last is kept.
			this.scriptFunctions.put(function.getFunctionName().toLowerCase(), function);
		}
	}

	/**
	 * Generates the code of a program, or of an expression such as a default value, which then
	 * leaves its value on the stack.
	 * @param ast the root of the code
	 * @return the generated code, ready to execute
	 */
	public CodeNode generate(Ast ast)
	{
		// The whole tree is generated in this one call; nested nodes recurse through this same
		// context and share its loop stack.
		CodeType code = ast.generate(this, true, ExecutionContext.READING);
		return new CodeNode(code);
	}

	/**
	 * @return the runtime the code is generated for
	 */
	public RuntimeInterpreter getRuntime()
	{
		return runtime;
	}

	/**
	 * @return the number of enclosing loops
	 */
	public int getLoopNest()
	{
		// This is also the largest levels value that a break or continue can use.
		return loops.size();
	}

	/**
	 * Enters a loop (or switch): breaks and continues generated from now on can target it.
	 */
	public void pushLoops()
	{
		loops.push(new LoopNest());
	}

	/**
	 * Leaves the innermost loop.
	 * @return its break and continue branches, for the loop to resolve
	 */
	public LoopNest popLoops()
	{
		// Each call must pair with a pushLoops; popping when no loop has been entered throws
		// EmptyStackException.
		return loops.pop();
	}

	/**
	 * Starts an empty loop stack, for a function body that no outer loop can be left from.
	 * @return the current loop stack, to be given back to restoreLoopStack
	 */
	public Stack<LoopNest> saveLoopStack()
	{
		Stack<LoopNest> saved = loops;
		// Until restoreLoopStack is called, the body's generator sees getLoopNest() return 0.
		loops = new Stack<LoopNest>();
		return saved;
	}

	/**
	 * @param saved the loop stack returned by saveLoopStack
	 */
	public void restoreLoopStack(Stack<LoopNest> saved)
	{
		loops = saved;
	}

	/**
	 * Records a branch that leaves a loop.
	 * @param branch the branch op, resolved to the end of that loop
	 * @param levels which loop, counted outwards from the innermost (1)
	 */
	public void saveUnresolvedBreak(Op branch, int levels)
	{
		// Level 1 is the top of the stack: with three loops, levels 1 gives index 2 and levels 3
		// gives index 0; a levels value outside 1 to getLoopNest() makes the index invalid, and
		// get throws.
		loops.get(loops.size() - levels).getBreaks().add(branch);
	}

	/**
	 * Records a branch that starts the next iteration of a loop.
	 * @param branch the branch op, resolved to the end of that loop's body
	 * @param levels which loop, counted outwards from the innermost (1)
	 */
	public void saveUnresolvedContinue(Op branch, int levels)
	{
		// Levels are counted as in saveUnresolvedBreak, but the branch goes into that loop's
		// continue list.
		loops.get(loops.size() - levels).getContinues().add(branch);
	}

	/**
	 * @param functionName a function name, in any case
	 * @return whether the script declares the function
	 */
	public boolean isFunctionDefined(String functionName)
	{
		return scriptFunctions.containsKey(functionName.toLowerCase());
	}

	/**
	 * @param functionName a function name, in any case
	 * @return the script's function of that name, or null
	 */
	public Invocable lookupScriptFunction(String functionName)
	{
		// The query is lower-cased to match the lower-cased keys, so foo and FOO find the same
		// entry.
		return scriptFunctions.get(functionName.toLowerCase());
	}
}
