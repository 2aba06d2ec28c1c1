/*
 * Compiles the ops of a CodeType into the body of one JVM method, overriding
 * VirtualBytecodeWriter.OVERRIDEE in a new class, and returns an instance of that class as an
 * AbstractBytecode. translate walks the ops in order and drives it all. For each op it places a
 * label for the op's index, records line changes, advances pc, and emits code either directly or
 * through a private helper chosen by opcode group. Each helper switches again on the opcode and
 * maps it to a named runtime delegation or a dedicated writer call. Jump targets are relative,
 * computed as pc plus op.integer after pc has moved past the current op. Because every index gets
 * a label, including one past the end, any such target has a label to name.
 */
package com.ibm.p8.engine.parser.gencode;

import com.ibm.p8.engine.bytecode.AbstractBytecode;
import com.ibm.p8.engine.bytecode.BytecodeBuildContext;
import com.ibm.p8.engine.bytecode.BytecodeBuilder;
import com.ibm.p8.engine.bytecode.VirtualBytecodeWriter;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.parser.core.Token;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;

/**
 * Covers the Class.newInstance call near the end of translate, which is deprecated on newer Java
 * releases.
 */
@SuppressWarnings("deprecation")
public class CodeTypeToBytecodeTranslator
{
	/**
	 * Compiles one body of ops into a generated AbstractBytecode subclass and returns an instance
	 * of it. An opcode that the loop below does not handle raises TranslationError, as does a
	 * class that fails to build or instantiate.
	 */
	public static AbstractBytecode translate(final RuntimeInterpreter runtime, CodeType code, String functionName, final String sourceFile)
	{
		// The loop numbers ops 0, 1, 2 and so on in the order the walker yields them, so the
		// relative offsets stored in ops only line up with labels if that order is the code's own
		// order.
		CodeWalker codeWalker = new CodeWalker(code);
		
		// Each method reads the runtime when called instead of caching, so the builder sees
		// whatever print stream and write-to-file option the runtime holds at that moment.
		BytecodeBuildContext context = new BytecodeBuildContext() {
			@Override public PrintStream getPrintStream() {
				return runtime.getPrintStream();
			}
			
			@Override public boolean shouldWriteBytecodeToFile() {
				return runtime.getOptions().getWriteBytecodeToFile();
			}
			
			@Override public String getSourceFile() {
				return sourceFile;
			}
		};
		
		String className;
		// For file-level code the name comes from the file's base name with every character
		// outside a-z, A-Z and 0-9 replaced by '_'; for example "my-page.php" becomes
		// "my_page_php" after the temporary prefix and '_'.
		if (functionName == null) {
			File file = new File(sourceFile);
			className = VirtualBytecodeWriter.nextTemporaryName() + '_' + file.getName().replaceAll("[^a-zA-Z0-9]", "_");
		}
		else	
			className = VirtualBytecodeWriter.nextTemporaryName() + '_' + functionName;
		
		// Names longer than 27 characters keep only their first 27, so a long function or file
		// name can be cut short; the temporary prefix at the front is what keeps truncated names
		// apart.
		if (className.length() > 27)
			className = className.substring(0, 27);		
			
		final Method overridee = VirtualBytecodeWriter.OVERRIDEE;
		BytecodeBuilder builder = new BytecodeBuilder(context, className, overridee);
		// All code for the method goes through this writer, which wraps the builder's own method
		// writer, so the builder must not be finished until the loop and the trailing return are
		// written.
		VirtualBytecodeWriter out = new VirtualBytecodeWriter(builder.getMethodWriter());
		// Starting at -1 makes the first op record its line unless its own line number is also -1.
		int pc = 0;
		int lineNumber = -1;
		
		for(Op op : codeWalker)
		{
			// The label is placed before pc is advanced, so label N marks the start of the op at
			// index N.
			out.emitLabelForPC(pc);
			// A line entry is written only when the line changes, so a run of ops from one source
			// line shares one entry at its first op.
			if (op.getLineNumber() != lineNumber)
			{
				lineNumber = op.getLineNumber();
				out.emitLineNumber(pc, lineNumber);
			}
			
			// From here on pc is the index of the next op, and every target below is pc plus
			// op.integer; for the op at index 4 with integer 3, pc is 5 and the target is label 8.
			pc++;
			// The pending tick is set anew for each op, so a tick flag never carries over to the
			// following op.
			out.setTickPending(op.isTick());
			
			// Grouped cases go to a helper whose own switch must cover the same opcodes.
			switch (op.operation)
			{
				case -117:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
				case 44:
				case 53:
				case 59:
					translateOperatorOpcode(out, op);
					break;
					
				case -128:
				case -127:
				case -119:
				case -114:
				case 81:
				case 82:
				case 83:
				case 84:
				case 85:
				case 86:
				case 87:
				case 88:
				case 89:
				case 90:
				case 91:
				case 92:
				case 94:
					translateArrayOpcode(out, op);
					break;
					
				case 7:
				case 8:
				case 9:
					// The branch helper receives the already advanced pc, so its targets follow
					// the same next-op rule as the rest of the loop.
					translateBranchOpcode(out, op, pc);
					break;
					
				case 10:
				case 11:
				case 57:
				case 58:
					translateAssignmentOpcode(out, op);
					break;
					
				case -116:
				case 45:
				case 72:
				case 73:
				case 74:
				case 75:
				case 76:
				case 77:
				case 78:
				case 111:
				case 117:
					translateCallOpcode(out, op, pc);
					break;
					
				case 5:
					// The constant is taken from op.phpValue, not from op.string or op.integer.
					out.emitPushConstant(op.phpValue);
					break;
					
				case -126:
				case -125:
				case -124:
				case -118:
				case -115:
				case 51:
				case 52:
				case 54:
				case 55:
				case 56:
				case 93:
				case 95:
				case 96:
				case 97:
				case 98:
				case 99:
				case 108:
				case 109:
				case 110:
				case 124:
				case 125:
					translateObjectOpcode(out, op);
					break;
					
				case 67:
					out.emitCheckClass(op.string);
					break;
					
				case 63:
					out.emitRaiseExecError(op.integer, op.string);
					break;
					
				case 46:
					out.emitEcho(op.integer);
					break;
					
				case 47:
					out.emitDrop();
					break;
				
				case 48:
					out.emitDup();
					break;
					
				case 18:
					// The stack swap has no emit method of its own and goes through a plain named
					// delegation.
					out.emitDelegation("swap");
					break;
					
				case 6:
					out.emitReturn();
					break;
					
				case -121:
				case -120:
				case 1:
				case 2:
				case 3:
				case 4:
				case 79:
				case 80:
				case 100:
				case 101:
				case 102:
				case 103:
				case 104:
				case 105:
				case 106:
				case 107:
				case 126:
				case 127:
					translateVariableOpcode(out, op);
					break;
					
				case 116:
					out.emitDelegation("classClone");
					break;
					
				case 68:
					out.emitInstanceOf(op.string);
					break;
					
				case 69:
					// The target is given in the same relative form as jumps, counted from the
					// next op.
					out.emitObjectNew(pc + op.integer);
					break;
					
				case 60:
					// The second flag of ForEachParams depends only on whether op.obj is set,
					// never on its value.
					ForEachParams fe = new ForEachParams(op.bool, op.obj!=null);
					// The target passed here is a jump target, counted from the next op like the
					// branch ones.
					out.emitForeachInit(fe, pc + op.integer);
					break;
				case 61:
					out.emitForeachNext(pc + op.integer);
					break;
				case 62:
					out.emitForeachFree();
					break;	
					
				case 64:
					out.emitSilence(op.bool);
					break;
				
				case 50:
					// For the op at index 10 with integer 6, pc is 11, giving 11, 16 and 17: the
					// guarded range runs from the next op to the one before the handler target.
					out.emitTryEnter(pc, pc + op.integer - 1, pc + op.integer);
					break;
					
				case 70:
					out.emitThrow(pc + op.integer);
					break;
					
				case -123:					
					out.emitDelegation("returnByRefCheck");
					break;
					
				case -122:
					// The handler target is relative like the others; op.string and op.bool are
					// passed on unchanged.
					out.emitCatchEnter(pc + op.integer, op.string, op.bool);
					break;
					
				case 49:
					// The break gets its level or offset in op.integer together with the next op's
					// index, leaving the writer to resolve the target.
					out.emitBreak(op.integer, pc);
					break;
				
				case 65:
					// The cast fails with ClassCastException if op.obj holds anything but an
					// Invocable; op 66 below has the same rule for PHPClass.
					out.emitDeclareFunction((Invocable) op.obj);
					break;
					
				case 66:
					out.emitDeclareClass((PHPClass) op.obj);
					break;
							
				case 113:
					out.emitDelegationWithInteger("include", op.integer);
					break;				
					
				case 118:
					out.emitListInit(op.integer, op.bool);
					break;
					
				case 119:
					out.emitListNext(op.bool);
					break;
					
				case 120:
					out.emitListFree(op.bool);
					break;
					
				case 115:
					out.emitIndexEncaps(op.phpValue, op.bool);
					break;
					
				case 123:
					out.emitTicker(op.bool);
					break;
					
				case 71:
					out.emitTryExit(pc + op.integer);
					break;
					
				case 122:
					out.emitDelegationWithBoolean("exit", op.bool);
					break;
					
				case 112:
					out.emitEval((Token) op.obj);
					break;
				
				case 114:
					out.emitDelegationWithString("makeGlobal", op.string);
					break;
					
				case 121:
					out.emitDelegationWithString("fetchConstant", op.string);
					break;
					
				case 0:
					out.emitDelegationWithInteger("reverse", op.integer);
					break;
					
				// Opcodes outside every case list, including any that a grouped helper knows but
				// this switch does not route to it, end translation here.
				default:
					throw new TranslationError("unsupported opcode: " + op);
				
			}
			// A tick the op did not emit before a jump of its own.
			out.emitPendingTick();
		}
		
		// A branch may target the end of the code, one past the last op, and the code may end
		// without a return op.
		out.emitLabelForPC(pc);
		out.emitReturn();
		
		// buildClass closes the writer, once, before it builds the class from the finished method
		// body.
		Class<?> clazz = builder.buildClass();
		// The whole translation fails when no class comes back, so no partial AbstractBytecode is
		// ever returned.
		if (clazz == null)
			throw new TranslationError("failed to create a class");
		
		try
		{
			// This needs a public no-argument constructor on the generated class; both checked
			// failures are wrapped in TranslationError with the cause kept.
			return (AbstractBytecode) clazz.newInstance();
		}
		catch (IllegalAccessException e)
		{
			throw new TranslationError("Unexpected bytecode generated", e);
		}
		catch (InstantiationException e)
		{
			throw new TranslationError("Unexpected bytecode generated", e);
		}
	}

	/**
	 * Most cases pass op.string as the sole argument; the two isset cases add op.bool, and the two
	 * indirect loads (79 and 80) pass nothing. Every opcode listed for this group in translate has
	 * a case here.
	 */
	private static void translateVariableOpcode(VirtualBytecodeWriter out, Op op) {
		switch (op.operation)
		{
		case 1:
			out.emitDelegationWithStringBoolean("isSetLocalVar", op.string, op.bool);
			break;
		case 3:
			out.emitDelegationWithStringBoolean("isSetGlobalVar", op.string, op.bool);
			break;
		case 100:
			out.emitDelegationWithString("loadLocalVarR", op.string);
			break;
		case 101:
			out.emitDelegationWithString("loadLocalVarW", op.string);
			break;
		case 102:
			out.emitDelegationWithString("loadLocalVarRW", op.string);
			break;
		case 103:
			out.emitDelegationWithString("loadLocalVarI", op.string);
			break;
		case 126:
			out.emitDelegationWithString("loadLocalVarU", op.string);
			break;
		case 104:
			out.emitDelegationWithString("loadGlobalVarR", op.string);
			break;
		case 105:
			out.emitDelegationWithString("loadGlobalVarW", op.string);
			break;
		case 106:
			out.emitDelegationWithString("loadGlobalVarRW", op.string);
			break;
		case 107:
			out.emitDelegationWithString("loadGlobalVarI", op.string);
			break;
		case 127:
			out.emitDelegationWithString("loadGlobalVarU", op.string);
			break;
		case 2:
			out.emitDelegationWithString("unsetLocalVar", op.string);
			break;
		case 4:
			out.emitDelegationWithString("unsetGlobalVar", op.string);
			break;
		case -120:
			out.emitDelegationWithString("loadLocalVarFE", op.string);
			break;
		case -121:
			out.emitDelegationWithString("loadGlobalVarFE", op.string);
			break;
		case 79:
			out.emitDelegation("loadLocalVarIndirect");
			break;
		case 80:
			out.emitDelegation("loadLocalVarIndirectW");
			break;		
		default:
			throw new TranslationError("unsupported variable opcode: " + op);
		}
		
	}

	/**
	 * Since translate has already advanced pc past this op, an op.integer of 0 targets the very
	 * next op, and a negative one jumps backward.
	 */
	private static void translateBranchOpcode(VirtualBytecodeWriter out, Op op, int pc) {
		switch (op.operation)
		{
		case 7:
			out.emitBranch(pc + op.integer);
			break;
		case 9:
			out.emitBranchIfFalse(pc + op.integer);
			break;
		case 8:
			out.emitBranchIfTrue(pc + op.integer);
			break;
		default:
			throw new TranslationError("unsupported branch opcode: " + op);
		}
		
	}

	/**
	 * The parameter named builder is the VirtualBytecodeWriter. Three cases pass op.string with
	 * op.bool; 57 passes op.string alone.
	 */
	private static void translateAssignmentOpcode(VirtualBytecodeWriter builder,
			Op op) {
		switch (op.operation)
		{
		case 10:
			builder.emitDelegationWithStringBoolean("assignLocalRef", op.string, op.bool);
			break;
			
		case 11:
			builder.emitDelegationWithStringBoolean("assignLocalValue", op.string, op.bool);
			break;
			
		case 57:
			builder.emitDelegationWithString("assignGlobalRef", op.string);
			break;
			
		case 58:
			builder.emitDelegationWithStringBoolean("assignGlobalValue", op.string, op.bool);
			break;
			
		default:
			throw new TranslationError("unsupported assignment opcode: " + op);
		}
		
	}

	/**
	 * Arithmetic, bitwise and increment or decrement cases pass op.bool; casts, comparisons,
	 * logical and unary cases pass nothing; -117 passes op.integer as its operand count for
	 * multiConcat.
	 */
	private static void translateOperatorOpcode(VirtualBytecodeWriter out, Op op) {
		switch (op.operation)
		{
		case 19:
			out.emitDelegationWithBoolean("add", op.bool);
			break;
		case 20:
			out.emitDelegationWithBoolean("subtract", op.bool);
			break;
		case 22:
			out.emitDelegationWithBoolean("multiply", op.bool);
			break;
		case 23:
			out.emitDelegationWithBoolean("divide", op.bool);
			break;
		case 36:
			out.emitDelegationWithBoolean("concatenate", op.bool);
			break;
		case 30:
			out.emitDelegationWithBoolean("bitwiseAnd", op.bool);
			break;
		case 32:
			out.emitDelegationWithBoolean("bitwiseOr", op.bool);
			break;
		case 35:
			out.emitDelegationWithBoolean("bitwiseXOr", op.bool);
			break;
		case 33:
			out.emitDelegationWithBoolean("bitwiseShiftLeft", op.bool);
			break;
		case 34:
			out.emitDelegationWithBoolean("bitwiseShiftRight", op.bool);
			break;
		case 38:
			out.emitDelegationWithBoolean("preinc", op.bool);
			break;
		case 37:
			out.emitDelegationWithBoolean("predec", op.bool);
			break;
		case 44:
			out.emitDelegationWithBoolean("postinc", op.bool);
			break;
		case 43:
			out.emitDelegationWithBoolean("postdec", op.bool);
			break;
		case 21:
			out.emitDelegationWithBoolean("remainder", op.bool);
			break;
			
		case 27:
			out.emitDelegation("intCast");			
			break;
		case 26:
			out.emitDelegation("doubleCast");			
			break;
		case 29:
			out.emitDelegation("stringCast");			
			break;
		case 24:
			out.emitDelegation("arrayCast");			
			break;
		case 28:
			out.emitDelegation("objectCast");			
			break;
		case 25:
			out.emitDelegation("boolCast");			
			break;
		case 15:
			out.emitDelegation("compareEqual");
			break;
		case 16:
			out.emitDelegation("compareNotEqual");
			break;
		case 14:
			out.emitDelegation("compareIdentical");
			break;
		case 17:
			out.emitDelegation("compareNotIndentical");
			break;
		case 12:
			out.emitDelegation("compareLessThan");
			break;
		case 13:
			out.emitDelegation("compareLessThanOrEqual");
			break;
		// Unlike the binary cases above, this one takes an integer argument, so its op must carry
		// op.integer.
		case -117:
			out.emitDelegationWithInteger("multiConcat", op.integer);
			break;
		case 31:
			out.emitDelegation("bitwiseNot");
			break;
		case 39:
			out.emitDelegation("logicalAnd");
			break;
		case 41:
			out.emitDelegation("logicalXOr");
			break;
		case 40:
			out.emitDelegation("logicalOr");
			break;
		case 53:
			out.emitDelegation("logicalNot");
			break;
		case 59:
			out.emitDelegation("unaryPlus");
			break;
		case 42:
			out.emitDelegation("negateValue");
			break;
			
		default:
			throw new TranslationError("unsupported operator opcode: " + op);
		}		
	}

	/**
	 * Find, prepare and invoke steps are each emitted separately, so a call spans several ops in
	 * order: a find op, argument ops, then an invoke op.
	 */
	private static void translateCallOpcode(VirtualBytecodeWriter out, Op op, int pc) {
		switch (op.operation)
		{
		case 45:
			// The name is read from op.invocable, which must be non-null for this opcode or a
			// NullPointerException ends translation.
			out.emitCall(op.invocable.getFunctionName(), op.bool, op.integer);
			break;
			
		case 72:
			out.emitPrepareArg(op.integer);
			break;
			
		case 73:
			out.emitFindFunction(op.string);
			break;
			
		case 74:
			out.emitInvokeFunction(op.integer, op.bool);
			break;
			
		case 75:
			out.emitFindMethod();
			break;
			
		case 76:
			out.emitInvokeMethod(op.integer, op.bool);
			break;
			
		case 111:
			out.emitFindStaticMethod(op.string);
			break;
			
		case 117:
			out.emitInvokeStaticMethod(op.integer, op.bool);
			break;
			
		case 78:
			out.emitPrepareArgForDynamicTarget(op.integer);
			break;
			
		case -116:
			out.emitPrepareArgForDynamicTargetNR(op.integer);
			break;
			
		case 77:
			// This case passes both op.branchTable and the next op's index, the same pc the branch
			// helper uses for its relative targets.
			out.emitArgContext(op.integer, op.branchTable, pc);
			break;
			
		default:
			throw new TranslationError("unsupported call opcode: " + op);

		}		
		
	}

	/**
	 * Assignment, append, insert and most index cases pass op.bool; newArray, indexR, indexI,
	 * indexU, indexFE, unsetIndex and arrayInitCheck pass nothing.
	 */
	private static void translateArrayOpcode(VirtualBytecodeWriter out, Op op) {
		switch (op.operation)
		{
		case 84:
			out.emitDelegationWithBoolean("arrayAssignRef", op.bool);
			break;
			
		case 85:
			out.emitDelegationWithBoolean("arrayAssignVal", op.bool);
			break;
			
		case -128:
			out.emitDelegationWithBoolean("arrayAppend", op.bool);
			break;
			
		case -127:
			out.emitDelegationWithBoolean("arrayInsert", op.bool);
			break;
			
		case 81:
			out.emitDelegation("newArray");
			break;
			
		case 86:
			out.emitDelegation("indexR");
			break;
			
		case 88:
			out.emitDelegationWithBoolean("indexRW", op.bool);
			break;
			
		case 82:
			out.emitDelegationWithBoolean("assignIndexRef", op.bool);
			break;
			
		case 83:
			out.emitDelegationWithBoolean("assignIndexVal", op.bool);
			break;
			
		case 92:
			out.emitDelegationWithBoolean("issetIndex", op.bool);
			break;
				
		case 91:
			out.emitDelegation("unsetIndex");
			break;
			
		case 94:
			out.emitDelegation("arrayInitCheck");
			break;
			
		case 90: 
			out.emitDelegation("indexI");
			break;
			
		case 87: 
			out.emitDelegationWithBoolean("indexW", op.bool);
			break;
			
		case 89: 
			out.emitDelegation("indexU");
			break;
			
		case -114: 
			out.emitDelegationWithBoolean("indexRWAssign", op.bool);
			break;
			
		case -119: 
			out.emitDelegation("indexFE");
			break;
			
		default:
			throw new TranslationError("unsupported array opcode: " + op);
		}		
	}

	/**
	 * Cases pass op.string, op.bool, both, or nothing depending on the delegation; -126 alone
	 * passes op.bool together with op.integer.
	 */
	private static void translateObjectOpcode(VirtualBytecodeWriter out, Op op) {
		switch (op.operation) {
		case 109:
			out.emitDelegation("objectInitCheck");
			break;
			
		case 99:
			out.emitDelegationWithString("propertyR", op.string);
			break;

		case 125:
			out.emitDelegationWithBoolean("propertyRW", op.bool);
			break;

		case 96:
			out.emitDelegationWithBoolean("assignPropertyVal", op.bool);
			break;

		case 95:
			out.emitDelegationWithBoolean("assignPropertyRef", op.bool);
			break;

		case -118:
			out.emitDelegationWithString("propertyFE", op.string);
			break;

		case 97:
			out.emitDelegationWithBoolean("issetProperty", op.bool);
			break;

		case 98:
			out.emitDelegation("unsetProperty");
			break;

		case 93:
			out.emitDelegationWithStringBoolean("staticProperty", op.string, op.bool);
			break;

		case 54:
			out.emitDelegationWithString("loadStatic", op.string);
			break;
			
		case 56:
			out.emitDelegationWithStringBoolean("assignStaticPropertyVal", op.string, op.bool);
			break;

		case 55:
			out.emitDelegationWithStringBoolean("assignStaticPropertyRef", op.string, op.bool);
			break;
			
		case -126:
			// The integer is passed alongside the boolean, so this opcode's op must fill both
			// fields.
			out.emitDelegationWithBooleanInteger("propertyRWIncdec", op.bool, op.integer);
			break;
			
		case -125:
			out.emitDelegationWithBoolean("propertyRWAssign", op.bool);
			break;
			
		case -124:
			out.emitDelegationWithBoolean("assignPropertyVal2", op.bool);
			break;
			
		case -115:
			out.emitDelegationWithBoolean("assignIndexedPropertyVal", op.bool);
			break;
			
		case 51:
			out.emitDelegationWithString("unsetStaticPropertyError", op.string);
			break;
			
		case 52:
			out.emitDelegationWithStringBoolean("issetStaticProperty", op.string, op.bool);
			break;
			
		case 108:
			out.emitDelegation("propertyU");
			break;
			
		case 124:
			out.emitDelegation("propertyI");
			break;
			
		case 110:
			out.emitDelegationWithString("classConstant", op.string);
			break;
			
		default:
			throw new TranslationError("unsupported object opcode: " + op);
		}
	}
}
