package com.ibm.p8.engine.ast;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.parser.gencode.CodeType;
import com.ibm.p8.engine.parser.gencode.GeneratorContext;
import com.ibm.p8.engine.parser.gencode.LoopNest;
import com.ibm.p8.engine.parser.gencode.Op;

import java.util.ArrayList;
import java.util.Stack;

public class Astunticked_statement_TryStatement extends Astunticked_statement {

	private static final int TRY_BODY = 2;
	private static final int EXCEPTION_CLASS = 6;
	private static final int EXCEPTION_VARIABLE = 7;
	private static final int CATCH_BODY = 10;
	private static final int ADDITIONAL_CATCHES = 12;
	private static final int EXPECTED_NUM_CHILDREN = 13;

	public Astunticked_statement_TryStatement(Astunticked_statement generic) {
		super(generic);
	}

	@Override
	public void accept(AstVisitor avisitor) {
		avisitor.visitAstunticked_statement_TryStatement(this);
	}

	/**
	 * Pops every open loop level and resolves the try body's breaks and continues to new stubs.
	 * Each stub emits op 71 then a fresh branch, as the normal exit from the try does. The levels
	 * are then re-pushed with those branches saved, and with the branches that statements before
	 * the try left pending. Null entries keep both stacks aligned level by level.
	 */
	private CodeType generateBreakHandlers(GeneratorContext generator, CodeType code) {
		Stack<Op> newBreaks = new Stack<Op>();
		Stack<Op> newContinues = new Stack<Op>();
		Stack<LoopNest> popped = new Stack<LoopNest>();

		while (generator.getLoopNest() > 0) {
			LoopNest loopNest = generator.popLoops();
			popped.push(loopNest);
			
			ArrayList<Op> breaks = takeOwnBranches(loopNest.getBreaks(), code);
			if (breaks.size() > 0) {
				for (Op brk : breaks) {
					brk.resolveBranch(code.size() - (code.indexOf(brk) + 1));
				}
				code.add(new Op(this, (byte) 71));
				Op branch = new Op(this, (byte) 7, 0);
				code.add(branch);
				newBreaks.push(branch);
			} else {
				newBreaks.push(null);
			}

			ArrayList<Op> continues = takeOwnBranches(loopNest.getContinues(), code);
			if (continues.size() > 0) {
				for (Op cont : continues) {
					cont.resolveBranch(code.size() - (code.indexOf(cont) + 1));
				}
				code.add(new Op(this, (byte) 71));
				Op branch = new Op(this, (byte) 7, 0);
				code.add(branch);
				newContinues.push(branch);
			} else {
				newContinues.push(null);
			}
		}
		
		// now fix up the loops, this will restore the generator loop nest 
		int levels = 1;
		// The stack reverses the popping order, so the outermost level is re-pushed first; each
		// level's branch is saved right after its pushLoops(), so it is always the innermost (1).
		while (newBreaks.size() > 0) {
			assert newContinues.size() == newBreaks.size();
			
			generator.pushLoops();
			LoopNest earlier = popped.pop();
			for (Op op : earlier.getBreaks()) {
				generator.saveUnresolvedBreak(op, levels);
			}
			for (Op op : earlier.getContinues()) {
				generator.saveUnresolvedContinue(op, levels);
			}
			
			Op branch = newBreaks.pop();
			if (branch != null) {
				generator.saveUnresolvedBreak(branch, levels);
			}
			
			branch = newContinues.pop();
			if (branch != null) {
				generator.saveUnresolvedContinue(branch, levels);
			}
		}
		
		return code;
	}

	/**
	 * Takes out of the list the branches that lie in the try's code and returns them; the others
	 * were saved by statements before the try and stay with their loop.
	 */
	private ArrayList<Op> takeOwnBranches(ArrayList<Op> branches, CodeType code) {
		ArrayList<Op> own = new ArrayList<Op>();
		for (Op branch : branches) {
			if (code.indexOf(branch) >= 0) {
				own.add(branch);
			}
		}
		branches.removeAll(own);
		return own;
	}
	
	@Override
	public CodeType generate(GeneratorContext generator, boolean push, ExecutionContext ctx) {
		CodeType code = new CodeType();
		
		assert getNumChildren() == EXPECTED_NUM_CHILDREN;
		
		// The class name is taken from the token of child 6.
		String className = getChild(EXCEPTION_CLASS).getToken().toString();

		ArrayList<Op> catchDone = new ArrayList<Op>();
		// Resolved to the start of the catch section, which begins after the break and continue
		// stubs.
		Op enter = new Op(this, (byte) 50, 0);
		code.add(enter);
		code.addFlat(getChild(TRY_BODY).generate(generator, false, ctx));
		code.add(new Op(this, (byte) 71));
		Op branch = new Op(this, (byte) 7, 0);
		catchDone.add(branch);
		code.add(branch);
		
		// handle break/continue, and preserve the loop nest context
		generateBreakHandlers(generator, code);
		
		// CATCH :
		enter.resolveBranch(code.size() - (code.indexOf(enter) + 1));

		// first catch body
		CodeType catchBody = getChild(CATCH_BODY).generate(generator, false, ctx);
		// The catch body is generated before this op is emitted, because the op's operand needs
		// its size.
		CodeType assign = getWritableChild(generator.getRuntime(), EXCEPTION_VARIABLE).generateAssignByValue(generator, false);
		// The operand spans the assignment, the catch body and the single branch after them.
		// Changing any of these sizes means this offset must change too.
		code.add(new Op(this, (byte) -122, 1 + assign.size() + catchBody.size(), className, true));
		
		// The assignment pops one value.
		code.addPop1(assign);

		code.addFlat(catchBody);
		branch = new Op(this, (byte) 7, 0);
		catchDone.add(branch);
		code.add(branch);
		
		// additional catches
		code.add(((AstCatch)getChild(ADDITIONAL_CATCHES)).generate(generator, catchDone));
		
		// TODO: Finally
		code.add(new Op(this, (byte) 70));

		// fix up the jumps out of the catch
		for (Op br : catchDone) {
			// Every exit branch from the try and catches, including those added by the additional
			// catches, jumps to the end of the whole statement.
			br.resolveBranch(code.size() - (code.indexOf(br) + 1));
		}

		// Forced to zero whatever the accumulated count is.
		code.setPushCount(0);
		return code;
	}
}
