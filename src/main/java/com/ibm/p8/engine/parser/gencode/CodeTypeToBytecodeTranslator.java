package com.ibm.p8.engine.parser.gencode;

import com.ibm.p8.engine.bytecode.AbstractBytecode;
import com.ibm.p8.engine.bytecode.BytecodeBuildContext;
import com.ibm.p8.engine.bytecode.BytecodeBuilder;
import com.ibm.p8.engine.bytecode.ConstantPoolReservation;
import com.ibm.p8.engine.bytecode.VirtualBytecodeWriter;
import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.parser.core.Token;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;

/**
 * Class.newInstance in translate is deprecated; this suppression covers that call.
 */
@SuppressWarnings("deprecation")
public class CodeTypeToBytecodeTranslator
{
	/**
	 * Compiles one body of ops into a generated AbstractBytecode subclass and returns an instance
	 * of it. It makes two passes over the same ops: reserveUsedMethods first fixes the
	 * constant-pool slots, then the loop below emits code. An opcode that either pass does not
	 * handle raises TranslationError, as does a class that fails to build or instantiate.
	 */
	public static AbstractBytecode translate(final RuntimeInterpreter runtime, CodeType code, String functionName, final String sourceFile)
	{
		// The same walker is iterated twice, once by reserveUsedMethods and once by the emit loop.
		// Its iterator must start again from the first op on each pass, or the reserved slots will
		// not match the emitted code.
		CodeWalker codeWalker = new CodeWalker(code);
		
		// Each method reads the runtime when it is called, not when the context is created, so a
		// later change to the print stream or options is seen.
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
		// A null functionName means top-level code of a file. sourceFile must then be non-null,
		// because new File(null) throws NullPointerException.
		if (functionName == null) {
			File file = new File(sourceFile);
			// Every character outside [a-zA-Z0-9] in the file name becomes '_', so "my-page.php"
			// becomes "my_page_php". A function name is appended as it is, without this
			// replacement.
			className = VirtualBytecodeWriter.nextTemporaryName() + '_' + file.getName().replaceAll("[^a-zA-Z0-9]", "_");
		}
		else	
			className = VirtualBytecodeWriter.nextTemporaryName() + '_' + functionName;
		
		// Names are capped at 27 characters. The temporary-name prefix comes first, so the cut
		// only shortens the file or function suffix.
		if (className.length() > 27)
			className = className.substring(0, 27);		
			
		final Method overridee = VirtualBytecodeWriter.OVERRIDEE;
		// The reservation is built before any code is emitted. Every helper method and effective
		// constant must already have a slot when the builder starts.
		BytecodeBuilder builder = new BytecodeBuilder(context, className, overridee, reserveUsedMethods(codeWalker));
		VirtualBytecodeWriter out = new VirtualBytecodeWriter(builder.getMethodWriter());
		// pc counts ops from 0 in walk order. The labels and the relative targets below are all
		// expressed in this count.
		int pc = 0;
		// -1 forces a line-number entry for the first op. After that an entry is emitted only when
		// the line changes, so consecutive ops on one line share one entry.
		int lineNumber = -1;
		
		for(Op op : codeWalker)
		{
			// The label is placed before pc is incremented, so the label for op k marks the start
			// of op k. Relative jumps resolve against these labels.
			out.emitLabelForPC(pc);
			if (op.getLineNumber() != lineNumber)
			{
				lineNumber = op.getLineNumber();
				out.emitLineNumber(pc, lineNumber);
			}
			
			// From here on, pc is the index of the next op. Relative offsets are therefore counted
			// from the op after the current one. For example, the op at index 4 with op.integer 3
			// targets pc 4 + 1 + 3 = 8.
			pc++;
			
			// Every opcode accepted here must also have a case in reserveUsedMethods0, or that
			// pass throws before emission starts. Grouped cases go to a helper whose own switch
			// must cover the same opcodes.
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
					// The branch helper receives the already incremented pc, so its targets follow
					// the same next-op rule.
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
					// The target is relative to the next op, like a branch: pc 7 with op.integer 5
					// gives 12.
					out.emitObjectNew(pc + op.integer);
					break;
					
				case 60:
					// The second flag only records whether op.obj is present; the object itself is
					// not passed.
					ForEachParams fe = new ForEachParams(op.bool, op.obj!=null);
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
					// The protected range ends one op before the handler. With pc 10 and
					// op.integer 5, the range is 10 to 14 and the handler starts at 15.
					out.emitTryEnter(pc, pc + op.integer - 1, pc + op.integer);
					break;
					
				case 70:
					out.emitThrow(pc + op.integer);
					break;
					
				case -123:					
					out.emitDelegation("returnByRefCheck");
					break;
					
				case -122:
					out.emitCatchEnter(pc + op.integer, op.string, op.bool);
					break;
					
				case 49:
					// Here the raw offset and the next-op pc are passed separately instead of
					// being added together.
					out.emitBreak(op.integer, pc);
					break;
				
				case 65:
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
					
				// Unknown opcodes fail the whole translation, and no partial class is built.
				default:
					throw new TranslationError("unsupported opcode: " + op);
				
			}
		}
		
		// Closing the writer comes before buildClass, so the class is built from the finished
		// method body.
		out.close();
		
		Class<?> clazz = builder.buildClass();
		// A null result from buildClass is turned into an error here, so callers never receive a
		// null bytecode object.
		if (clazz == null)
			throw new TranslationError("failed to create a class");
		
		try
		{
			// The generated class must have an accessible no-argument constructor. Access and
			// instantiation failures are both reported as TranslationError.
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
	 * Handles only the opcodes the main switch routes here. The default catches any opcode that is
	 * routed here without a matching case.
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
	 * pc is the index of the next op, so every target is pc + op.integer.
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
	 * Local-variable assignments pass a name and a flag. Global assignments pass only the name.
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
			builder.emitDelegationWithString("assignGlobalValue", op.string);
			break;
			
		default:
			throw new TranslationError("unsupported assignment opcode: " + op);
		}
		
	}

	/**
	 * Binary and inc/dec operators carry op.bool. Casts, comparisons and unary logic take no
	 * operand beyond the stack.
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
	 * pc is passed only to argContext, which receives the branch table together with the next-op
	 * index.
	 */
	private static void translateCallOpcode(VirtualBytecodeWriter out, Op op, int pc) {
		switch (op.operation)
		{
		case 45:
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
			out.emitArgContext(op.integer, op.branchTable, pc);
			break;
			
		default:
			throw new TranslationError("unsupported call opcode: " + op);

		}		
		
	}

	/**
	 * Covers the array opcodes routed here by the main switch. Any other opcode throws.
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
	 * Covers the object and property opcodes routed here by the main switch. Any other opcode
	 * throws.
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
	
	/**
	 * Builds the constant-pool reservation for one body. Slots below offset 6 hold fixed entries.
	 * Constant creators take offset + type id (slots 6 to 10), and opcode helpers take the slots
	 * after those.
	 */
	public static ConstantPoolReservation reserveUsedMethods(CodeWalker code) {
		final int offset = 6;
		
		ConstantPoolReservation res = new ConstantPoolReservation(offset);
		
		// The walk must run before reserveEffectiveConstants, because it registers the effective
		// constants that call then places.
		reserveUsedMethods0(res, code, offset);		
		// offset_range[0] is the first index of the placed constants and offset_range[1] is their
		// count.
		int[] offset_range = res.reserveEffectiveConstants();
		
		// Slots 1 to 4 are always set to -1.
		res.reserveInt(1, -1);
		res.reserveInt(2, -1);
		res.reserveInt(3, -1);
		res.reserveInt(4, -1);
		// slot 5 packs the start index of the effective constants (high 16 bits) and their count
		int ecpOffsetIndex = offset_range[0];
		int ecpCounts = offset_range[1];
		// With start 300 and count 7, the value is 300 * 65536 + 7 = 19660807. The count must stay
		// below 65536, or it overflows into the start bits.
		res.reserveInt(5, (ecpOffsetIndex << 16) + ecpCounts);
		
		return res;
	}
	
	/**
	 * Reserves one helper slot for each opcode that occurs and registers the string or double
	 * operands as effective constants. It returns the same reservation it was given.
	 */
	public static ConstantPoolReservation reserveUsedMethods0(ConstantPoolReservation res,CodeWalker code, int offset)
	{
		// VC and VO are internal class names with '/' separators, and the sig strings are JVM
		// method descriptors. Each descriptor has to match the target method's parameters and
		// return type for the reserved reference to resolve.
		String VC = "com/ibm/p8/engine/bytecode/VirtualConstants";
		String sigS_P = "(Ljava/lang/String;)Lcom/ibm/p8/engine/core/PHPValue;";
		String sigZ_P = "(Z)Lcom/ibm/p8/engine/core/PHPValue;";
		String sigI_P = "(I)Lcom/ibm/p8/engine/core/PHPValue;";
		String sigD_P = "(D)Lcom/ibm/p8/engine/core/PHPValue;";
		String sig_P = "()Lcom/ibm/p8/engine/core/PHPValue;";
		
		String VO = "com/ibm/p8/engine/bytecode/VirtualOpcodes";
		String sigR_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;)V";
		String sigR_Z = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;)Z";
		String sigRZ_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Z)V";
		String sigRZI_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;ZI)V";
		String sigRP_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/core/PHPValue;)V";
		String sigRS_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Ljava/lang/String;)V";
		String sigRSZ_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Ljava/lang/String;Z)V";
		String sigRSZI_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Ljava/lang/String;ZI)V";
		String sigRFei_Z = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/parser/gencode/ForEachIterator;)Z";
		String sigRFep_Fei = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/parser/gencode/ForEachParams;)Lcom/ibm/p8/engine/parser/gencode/ForEachIterator;";
		String sigRI_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;I)V";
		String sigRPZ_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/core/PHPValue;Z)V";
		String sigRIS_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;ILjava/lang/String;)V";
		String sigRInvocable_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/core/Invocable;)V";
		String sigRSClass_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Ljava/lang/String;Lcom/ibm/p8/engine/core/object/PHPClass;)V";
		String sigRIZ_Li = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;IZ)Lcom/ibm/p8/engine/parser/gencode/ListIterator;";
		String sigRLiZ_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/parser/gencode/ListIterator;Z)V";
		String sigRToken_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/parser/core/Token;)V";
		String sigRIseI_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/parser/gencode/InvocableStack$InvocableStackEntry;I)V";
		String sigRIseIZ_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/parser/gencode/InvocableStack$InvocableStackEntry;IZ)V";
		String sigRIseI_I = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/parser/gencode/InvocableStack$InvocableStackEntry;I)I";
		String sigRI_I = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;I)I";
		String sigR_I = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;)I";
		String sigR_Ise = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;)Lcom/ibm/p8/engine/parser/gencode/InvocableStack$InvocableStackEntry;";
		String sigRS_Ise = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Ljava/lang/String;)Lcom/ibm/p8/engine/parser/gencode/InvocableStack$InvocableStackEntry;";
		String sigREI_V = "(Lcom/ibm/p8/engine/core/RuntimeInterpreter;Lcom/ibm/p8/engine/core/ExceptionWrapper;I)V;";
		
		// An opcode that occurs many times asks for its slot each time, always with the same
		// method name and descriptor.
		for (Op op : code)
		{
			// opcodes are signed bytes; map them to an unsigned slot after the constant creators
			int mn = ((op.operation + 256) % 256) + 5 + offset;
			
			// With offset 6, opcode 0 maps to slot 11, opcode 45 to slot 56, opcode 127 to slot
			// 138, and opcode -128 to 128 + 11 = 139. The highest slot is -1, which maps to 255 +
			// 11 = 266.
			switch (op.operation)
			{
			case -128:
				res.reserveMethod(mn, VO, "arrayAppend", sigRZ_V);
				break;
			case -127:
				res.reserveMethod(mn, VO, "arrayInsert", sigRZ_V);
				break;
			case -126:
				res.reserveMethod(mn, VO, "propertyRWIncdec", sigRZI_V);
				break;
			case -125:
				res.reserveMethod(mn, VO, "propertyRWAssign", sigRZ_V);
				break;
			case -124:
				res.reserveMethod(mn, VO, "assignPropertyVal2", sigRZ_V);
				break;
			case -123:
				res.reserveMethod(mn, VO, "returnByRefCheck", sigR_V);
				break;
			case -122:
				res.reserveMethod(mn, VO, "initCatch", sigREI_V);
				res.reserveMethod(mn, VO, "prepareCatch", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case -121:
				res.reserveMethod(mn, VO, "loadGlobalVarFE", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case -120:
				res.reserveMethod(mn, VO, "loadLocalVarFE", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case -119:
				res.reserveMethod(mn, VO, "indexFE", sigR_V);
				break;
			case -118:
				res.reserveMethod(mn, VO, "propertyFE", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case -117:
				res.reserveMethod(mn, VO, "concatenate", sigRI_V);
				break;
			case -116:
				res.reserveMethod(mn, VO, "prepareArgForDynamicTargetNR", sigRIseI_V);
				break;
			case -115:
				res.reserveMethod(mn, VO, "assignIndexedPropertyVal", sigRZ_V);
				break;
			case -114:
				res.reserveMethod(mn, VO, "indexRWAssign", sigRZ_V);
				break;
			case 0:
				res.reserveMethod(mn, VO, "reverse", sigRI_V);
				break;
			case 1:
				res.reserveMethod(mn, VO, "isSetLocalVar", sigRSZ_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 2:
				res.reserveMethod(mn, VO, "unsetLocalVar", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 3:
				res.reserveMethod(mn, VO, "isSetGlobalVar", sigRSZ_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 4:
				res.reserveMethod(mn, VO, "unsetGlobalVar", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 5:
				res.reserveMethod(mn, VO, "push", sigRP_V);
				// The constant's type id picks the creator slot (offset + id). Only string and
				// double values are registered as effective constants. Bool, int and null values
				// do not go through the effective constants.
				switch (VirtualBytecodeWriter.getConstantTypeID(op.phpValue))
				{
					case 0:
						res.reserveMethod(0 + offset, VC, "createString", sigS_P);
						res.registerEffectiveConstant(op.phpValue.getJavaString());						
						break;
					case 1:
						res.reserveMethod(1 + offset, VC, "createBool", sigZ_P);
						break;
					case 2:
						res.reserveMethod(2 + offset, VC, "createInt", sigI_P);
						break;
					case 3:
						res.reserveMethod(3 + offset, VC, "createDouble", sigD_P);
						res.registerEffectiveConstant(op.phpValue.getDouble());			
						break;
					case 4:
						res.reserveMethod(4 + offset, VC, "createNull", sig_P);
						break;
				default:
					throw new TranslationError("unsupported constant type: " + op.phpValue);
				}
				
				break;
			// These opcodes reserve no helper method.
			case 6:
			case 7:
			case 62:
			case 71:
				break;
			case 8:
				res.reserveMethod(mn, VO, "ifTrue", sigR_Z);
				break;
			case 9:
				res.reserveMethod(mn, VO, "ifFalse", sigR_Z);
				break;
			case 10:
				res.reserveMethod(mn, VO, "assignLocalRef", sigRSZ_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 11:
				res.reserveMethod(mn, VO, "assignLocalValue", sigRSZ_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 12:
				res.reserveMethod(mn, VO, "compareLessThan", sigR_V);
				break;
			case 13:
				res.reserveMethod(mn, VO, "compareLessThanOrEqual", sigR_V);
				break;
			case 14:
				res.reserveMethod(mn, VO, "compareIdentical", sigR_V);
				break;
			case 15:
				res.reserveMethod(mn, VO, "compareEqual", sigR_V);
				break;
			case 16:
				res.reserveMethod(mn, VO, "compareNotEqual", sigR_V);
				break;
			case 17:
				res.reserveMethod(mn, VO, "compareNotIndentical", sigR_V);
				break;
			case 18:
				res.reserveMethod(mn, VO, "swap", sigR_V);
				break;
			case 19:
				res.reserveMethod(mn, VO, "add", sigRZ_V);
				break;
			case 20:
				res.reserveMethod(mn, VO, "subtract", sigRZ_V);
				break;
			case 21:
				res.reserveMethod(mn, VO, "remainder", sigRZ_V);
				break;
			case 22:
				res.reserveMethod(mn, VO, "multiply", sigRZ_V);
				break;
			case 23:
				res.reserveMethod(mn, VO, "divide", sigRZ_V);
				break;
			case 24:
				res.reserveMethod(mn, VO, "arrayCast", sigR_V);
				break;
			case 25:
				res.reserveMethod(mn, VO, "boolCast", sigR_V);
				break;
			case 26:
				res.reserveMethod(mn, VO, "doubleCast", sigR_V);
				break;
			case 27:
				res.reserveMethod(mn, VO, "intCast", sigR_V);
				break;
			case 28:
				res.reserveMethod(mn, VO, "objectCast", sigR_V);
				break;
			case 29:
				res.reserveMethod(mn, VO, "stringCast", sigR_V);
				break;
			case 30:
				res.reserveMethod(mn, VO, "bitwiseAnd", sigRZ_V);
				break;
			case 31:
				res.reserveMethod(mn, VO, "bitwiseNot", sigR_V);
				break;
			case 32:
				res.reserveMethod(mn, VO, "bitwiseOr", sigRZ_V);
				break;
			case 33:
				res.reserveMethod(mn, VO, "bitwiseShiftLeft", sigRZ_V);
				break;
			case 34:
				res.reserveMethod(mn, VO, "bitwiseShiftRight", sigRZ_V);
				break;
			case 35:
				res.reserveMethod(mn, VO, "bitwiseXOr", sigRZ_V);
				break;
			case 36:
				res.reserveMethod(mn, VO, "concatenate", sigRZ_V);
				break;
			case 37:
				res.reserveMethod(mn, VO, "predec", sigRZ_V);
				break;
			case 38:
				res.reserveMethod(mn, VO, "preinc", sigRZ_V);
				break;
			case 39:
				res.reserveMethod(mn, VO, "logicalAnd", sigR_V);
				break;
			case 40:
				res.reserveMethod(mn, VO, "logicalOr", sigR_V);
				break;
			case 41:
				res.reserveMethod(mn, VO, "logicalXOr", sigR_V);
				break;
			case 42:
				res.reserveMethod(mn, VO, "negateValue", sigR_V);
				break;
			case 43:
				res.reserveMethod(mn, VO, "postdec", sigRZ_V);
				break;
			case 44:
				res.reserveMethod(mn, VO, "postinc", sigRZ_V);
				break;
			case 45:
				res.reserveMethod(mn, VO, "call", sigRSZI_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 46:
				res.reserveMethod(mn, VO, "echo", sigR_V);
				break;
			case 47:
				res.reserveMethod(mn, VO, "drop", sigR_V);
				break;
			case 48:
				res.reserveMethod(mn, VO, "dup", sigR_V);				
				break;
			case 49:
				res.reserveMethod(mn, VO, "breakOut", sigRI_I);
				break;
			case 50:
				res.reserveMethod(mn, VO, "tryEnter", sigR_I);
				break;
			case 51:
				res.reserveMethod(mn, VO, "unsetStaticPropertyError", sigRS_V);
				break;
			case 52:
				res.reserveMethod(mn, VO, "issetStaticProperty", sigRSZ_V);
				break;
			case 53:
				res.reserveMethod(mn, VO, "logicalNot", sigR_V);
				break;
			case 54:
				res.reserveMethod(mn, VO, "loadStatic", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 55:
				res.reserveMethod(mn, VO, "assignStaticPropertyRef", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 56:
				res.reserveMethod(mn, VO, "assignStaticPropertyVal", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 57:
				res.reserveMethod(mn, VO, "assignGlobalRef", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 58:
				res.reserveMethod(mn, VO, "assignGlobalValue", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 59:
				res.reserveMethod(mn, VO, "unaryPlus", sigR_V);
				break;
			case 60:
				res.reserveMethod(mn, VO, "foreachInit", sigRFep_Fei);
				break;
			case 61:
				res.reserveMethod(mn, VO, "foreachNext", sigRFei_Z);
				break;
			case 63:
				res.reserveMethod(mn, VO, "raiseExecError", sigRIS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 64:
				res.reserveMethod(mn, VO, "silence", sigRZ_V);
				break;
			case 65:
				res.reserveMethod(mn, VO, "declareFunction", sigRInvocable_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 66:
				res.reserveMethod(mn, VO, "declareClass", sigRSClass_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 67:
				res.reserveMethod(mn, VO, "checkClass", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 68:
				res.reserveMethod(mn, VO, "instanceOf", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 69:
				res.reserveMethod(mn, VO, "objectNew", sigR_Ise);
				break;
			case 70:
				res.reserveMethod(mn, VO, "throwException", sigRZ_V);
				break;
			case 72:
				res.reserveMethod(mn, VO, "prepareArg", sigRI_V);
				break;
			case 73:
				res.reserveMethod(mn, VO, "findFunction", sigRS_Ise);
				res.registerEffectiveConstant(op.string);				
				break;
			case 74:
				res.reserveMethod(mn, VO, "invokeFunction", sigRIseIZ_V);
				break;
			case 75:
				res.reserveMethod(mn, VO, "findMethod", sigR_Ise);
				break;
			case 76:
				res.reserveMethod(mn, VO, "invokeMethod", sigRIseIZ_V);
				break;
			case 77:
				res.reserveMethod(mn, VO, "argContext", sigRIseI_I);
				break;
			case 78:
				res.reserveMethod(mn, VO, "prepareArgForDynamicTarget", sigRIseI_V);
				break;
			case 79:
				res.reserveMethod(mn, VO, "loadLocalVarIndirect", sigR_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 80:
				res.reserveMethod(mn, VO, "loadLocalVarIndirectW", sigR_V);
				break;
			case 81:
				res.reserveMethod(mn, VO, "newArray", sigR_V);
				break;
			case 82:
				res.reserveMethod(mn, VO, "assignIndexRef", sigRZ_V);
				break;
			case 83:
				res.reserveMethod(mn, VO, "assignIndexVal", sigRZ_V);
				break;
			case 84:
				res.reserveMethod(mn, VO, "arrayAssignRef", sigRZ_V);
				break;
			case 85:
				res.reserveMethod(mn, VO, "arrayAssignVal", sigRZ_V);
				break;
			case 86:
				res.reserveMethod(mn, VO, "indexR", sigR_V);
				break;
			case 87:
				res.reserveMethod(mn, VO, "indexW", sigRZ_V);
				break;
			case 88:
				res.reserveMethod(mn, VO, "indexRW", sigRZ_V);
				break;
			case 89:
				res.reserveMethod(mn, VO, "indexU", sigR_V);
				break;
			case 90:
				res.reserveMethod(mn, VO, "indexI", sigR_V);
				break;
			case 91:
				res.reserveMethod(mn, VO, "unsetIndex", sigR_V);
				break;
			case 92:
				res.reserveMethod(mn, VO, "issetIndex", sigRZ_V);
				break;
			case 93:
				res.reserveMethod(mn, VO, "staticProperty", sigRSZ_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 94:
				res.reserveMethod(mn, VO, "arrayInitCheck", sigR_V);
				break;
			case 95:
				res.reserveMethod(mn, VO, "assignPropertyRef", sigRZ_V);
				break;
			case 96:
				res.reserveMethod(mn, VO, "assignPropertyVal", sigRZ_V);
				break;
			case 97:
				res.reserveMethod(mn, VO, "issetProperty", sigRZ_V);
				break;
			case 98:
				res.reserveMethod(mn, VO, "unsetProperty", sigR_V);
				break;
			case 99:
				res.reserveMethod(mn, VO, "propertyR", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 100:
				res.reserveMethod(mn, VO, "loadLocalVarR", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 101:
				res.reserveMethod(mn, VO, "loadLocalVarW", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 102:
				res.reserveMethod(mn, VO, "loadLocalVarRW", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 103:
				res.reserveMethod(mn, VO, "loadLocalVarI", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 104:
				res.reserveMethod(mn, VO, "loadGlobalVarR", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 105:
				res.reserveMethod(mn, VO, "loadGlobalVarW", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 106:
				res.reserveMethod(mn, VO, "loadGlobalVarRW", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 107:
				res.reserveMethod(mn, VO, "loadGlobalVarI", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 108:
				res.reserveMethod(mn, VO, "propertyU", sigR_V);
				break;
			case 109:
				res.reserveMethod(mn, VO, "objectInitCheck", sigR_V);
				break;
			case 110:
				res.reserveMethod(mn, VO, "classConstant", sigRS_V);
				break;
			case 111:
				res.reserveMethod(mn, VO, "findStaticMethod", sigRS_Ise);
				res.registerEffectiveConstant(op.string);				
				break;
			case 112:
				res.reserveMethod(mn, VO, "eval", sigRToken_V);
				break;
			case 113:
				res.reserveMethod(mn, VO, "include", sigRI_V);
				break;
			case 114:
				res.reserveMethod(mn, VO, "makeGlobal", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 115:
				res.reserveMethod(mn, VO, "indexEncaps", sigRPZ_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 116:
				res.reserveMethod(mn, VO, "classClone", sigR_V);
				break;
			case 117:
				res.reserveMethod(mn, VO, "invokeStaticMethod", sigRIseIZ_V);
				break;
			case 118:
				res.reserveMethod(mn, VO, "listInit", sigRIZ_Li);
				break;
			case 119:
				res.reserveMethod(mn, VO, "listNext", sigRLiZ_V);
				break;
			case 120:
				res.reserveMethod(mn, VO, "listFree", sigRLiZ_V);
				break;
			case 121:
				res.reserveMethod(mn, VO, "fetchConstant", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 122:
				res.reserveMethod(mn, VO, "exit", sigRZ_V);
				break;
			case 123:
				res.reserveMethod(mn, VO, "ticker", sigRZ_V);
				break;
			case 124:
				res.reserveMethod(mn, VO, "propertyI", sigR_V);
				break;
			case 125:
				res.reserveMethod(mn, VO, "propertyRW", sigRZ_V);
				break;
			case 126:
				res.reserveMethod(mn, VO, "loadLocalVarU", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			case 127:
				res.reserveMethod(mn, VO, "loadGlobalVarU", sigRS_V);
				res.registerEffectiveConstant(op.string);				
				break;
			// This default mirrors the one in translate. An opcode missing from this switch stops
			// translation before any code is emitted.
			default:
				throw new TranslationError("unsupported opcode: " + op);
			}
		}
		
		return res;
	}
	
}
