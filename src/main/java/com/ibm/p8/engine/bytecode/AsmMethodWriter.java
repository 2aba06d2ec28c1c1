/*
 * Turns MethodWriter calls into ASM MethodVisitor instructions for one method, while tracking what
 * is needed to finish it: the current and maximum operand stack depth, the highest local index
 * used, one Label per pc, and the registered try blocks. Branches and try blocks may name a pc
 * before its label is placed; prepareLabelForLineNumber creates the shared Label on first mention,
 * so the jumps and the later emitLabelForPC meet the same object. Each emit method changes the
 * tracked depth by the slots its instruction pushes or pops. close must come last: it visits the
 * try blocks, then visitMaxs with the tracked sizes, then visitEnd.
 */
package com.ibm.p8.engine.bytecode;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * MethodWriter that emits the code through a MethodVisitor
 *
 */
public class AsmMethodWriter implements MethodWriter {

	/**
	 * It registers the static fields that emitLoadConstant and emitLoadExternal read with
	 * GETSTATIC, and it supplies the class name those field instructions target.
	 */
	protected final ClassWriter classWriter;//reference to its class

	protected final MethodVisitor delegatee;

	/**
	 * Argument slots start at 1 for an instance method, because slot 0 holds this, and at 0 for a
	 * static method; local variables follow the argc argument slots.
	 */
	protected final boolean isStatic;
	protected final int argc;
	/**
	 * This is one more than the highest local index seen, without counting this or the arguments.
	 */
	protected int maxLocalVars = 0;
	/**
	 * Measured in slots, where a double or a long counts as two.
	 */
	protected int currentStackDepth = 0;
	protected int maxStackDepth = 0;

	/**
	 * Keyed by the pc given by callers, so each pc maps to one Label for the whole method.
	 */
	protected final Map<Integer, Label> labelForPC = new HashMap<Integer, Label>();

	/**
	 * The try blocks, visited at close from the last registered to the first, so that an inner
	 * block, which starts later, comes before the block holding it in the exception table.
	 */
	protected final List<Object[]> tryCatchBlocks = new ArrayList<Object[]>();

	/**
	 * The handler entries, where the caught exception is on the stack.
	 */
	protected final Set<Label> handlers = new HashSet<Label>();

	AsmMethodWriter(ClassWriter classWriter, MethodVisitor delegatee, boolean isStatic, int argc){
		this.classWriter = classWriter;
		this.delegatee = delegatee;
		this.isStatic = isStatic;
		this.argc = argc;
	}

	/**
	 * Updates the number needed local variable entries, called on each local variable access
	 *
	 * @param varIndex
	 */
	protected void checkMaxLocalVars(int varIndex) {
		// Example: the first access to index 2 raises maxLocalVars from 0 to 3, because indices 0,
		// 1 and 2 all need slots.
		if ((varIndex) + 1 > maxLocalVars)
			maxLocalVars = varIndex + 1;
	}

	/**
	 * Notify "pushing" a value into the Java stack. This method also updates the number of needed stack entries.
	 */
	protected void pushStack() {
		pushStack(1);
	}
	protected void pushStack(int depth) {
		currentStackDepth += depth;
		if (currentStackDepth > maxStackDepth)
			maxStackDepth = currentStackDepth;
	}

	/**
	 * Notify "popping" a value from the Java stack.
	 */
	protected void popStack() {
		popStack(1);
	}
	protected void popStack(int depth) {
		currentStackDepth -= depth;
	}

	/**
	 * @param lineNumber
	 * @return reference to a Label instance for the given line number
	 */
	protected Label prepareLabelForLineNumber(int lineNumber) {

		Label label = labelForPC.get(lineNumber);
		// The first request for a pc creates the label; later requests, whether from a branch or
		// from placing the label, return the same instance, so forward jumps resolve.
		if (label == null) {
			label = new Label();
			labelForPC.put(lineNumber, label);
		}
		return label;
	}

	protected Label[] prepareLabelsForLineNumbers(int[] lineNumbers) {
		// A null array yields null labels, which reach visitTableSwitchInsn as they are.
		if (lineNumbers == null) {
			return null;
		}
		Label[] labels = new Label[lineNumbers.length];
		for (int i = 0; i < labels.length; i++)
			labels[i] = prepareLabelForLineNumber(lineNumbers[i]);
		return labels;
	}

	@Override
	public void emitLabelForPC(int pc) {
		Label label = prepareLabelForLineNumber(pc);
		delegatee.visitLabel(label);
		// At a handler entry the JVM has pushed the caught exception, so the depth grows by one
		// here even though no instruction pushed it.
		if (handlers.contains(label)) {
			pushStack();
		}
	}

	@Override
	public void emitLineNumber(int pc, int lineNumber) {
		Label label = prepareLabelForLineNumber(pc);
		// The line number is attached to the pc's label, which is created here if needed, so this
		// may be called before emitLabelForPC for that pc.
		delegatee.visitLineNumber(lineNumber, label);
	}

	@Override
	public void emitLoadIntConstant(int constantValue) {
		switch (constantValue) {
		case 0:
			delegatee.visitInsn(Opcodes.ICONST_0); break;
		case 1:
			delegatee.visitInsn(Opcodes.ICONST_1); break;
		case 2:
			delegatee.visitInsn(Opcodes.ICONST_2); break;
		case 3:
			delegatee.visitInsn(Opcodes.ICONST_3); break;
		case 4:
			delegatee.visitInsn(Opcodes.ICONST_4); break;
		case 5:
			delegatee.visitInsn(Opcodes.ICONST_5); break;
		default:
			// Example: 100 fits a byte and uses BIPUSH, 1000 needs SIPUSH, and 70000 goes through
			// the constant pool with LDC. -1 also takes BIPUSH, because only 0 to 5 have ICONST
			// cases here.
			if (-128 <= constantValue && constantValue <= 127) {
				delegatee.visitIntInsn(Opcodes.BIPUSH, constantValue);
			}
			else if (-32768 <= constantValue && constantValue <= 32767) {
				delegatee.visitIntInsn(Opcodes.SIPUSH, constantValue);
			}
			else {
				delegatee.visitLdcInsn(new Integer(constantValue));
			}
			break;
		}
		pushStack();
	}

	@Override
	public void emitLoadStringConstant(String constantValue) {
		// A null string loads null instead of passing null to visitLdcInsn.
		if (constantValue == null) {
			delegatee.visitInsn(Opcodes.ACONST_NULL);
		} else {
			delegatee.visitLdcInsn(constantValue);
		}
		pushStack();
	}

	@Override
	public void emitLoadBooleanConstant(boolean constantValue) {

		pushStack();
		if (constantValue) {
			delegatee.visitInsn(Opcodes.ICONST_1); //TRUE
		} else {
			delegatee.visitInsn(Opcodes.ICONST_0); //FALSE
		}
	}

	/**
	 * It is reached through emitLoadConstant for double.class, or it can be called directly.
	 */
	public void emitLoadDoubleConstant(double constantValue) {
		delegatee.visitLdcInsn(constantValue);
		pushStack(2); //2 stack entries
	}

	@Override
	public void emitLoadNullConstant() {
		delegatee.visitInsn(Opcodes.ACONST_NULL);
		pushStack();
	}

	@Override
	public void emitLoadConstant(Class<?> type, Object constantValue) {

		// Null is checked before the type, so a null value loads null for any type, even int or
		// double, instead of failing the cast.
		if (constantValue == null) {
			emitLoadNullConstant();
		} else if (type == int.class) {
			emitLoadIntConstant(((Integer)constantValue).intValue());
		} else if (type == String.class) {
			emitLoadStringConstant(((String)constantValue));
		} else if (type == boolean.class) {
			emitLoadBooleanConstant(((Boolean)constantValue).booleanValue());
		} else if (type == double.class) {
			emitLoadDoubleConstant(((Double)constantValue).doubleValue());
		} else {
			// Any other type, long or float included, is rejected at emit time.
			throw new RuntimeException("not supported type for a constant value: " + type.getName());
		}
	}

	@Override
	public void emitLoadConstants(Class<?>[] types, Object[] constantValues) {

		// A null types array emits nothing. Otherwise both arrays must have equal length, and the
		// check runs before the loop, so a mismatch emits nothing and throws.
		if (types == null) {
			return;
		} else if (constantValues == null || types.length != constantValues.length) {
			throw new IllegalArgumentException("unmatched types and values");
		}

		for (int i = 0; i < types.length; i++) {
			emitLoadConstant(types[i], constantValues[i]);
		}
	}

	@Override
	public void emitLoadConstant(EmbeddedConstantValue constantValue) {

		// The constant becomes a static field of the generated class, named by the class writer
		// and read back with GETSTATIC.
		String fieldName = classWriter.registerConstantField(constantValue);
		String targetDesc = Type.getObjectType(classWriter.getClassName()).getInternalName();
		String typeDesc = constantValue.getTypeDescriptor();
		delegatee.visitFieldInsn(Opcodes.GETSTATIC, targetDesc, fieldName, typeDesc);
		pushStack();
	}

	@Override
	public void emitLoadExternal(Object externalValue) {

		if (externalValue == null) {
			emitLoadNullConstant();
		} else if (externalValue instanceof String) {
			emitLoadStringConstant((String)externalValue); //generate strings as constants.
		} else {
			// Other objects cannot be inlined in bytecode, so each is kept in a registered static
			// field and read with GETSTATIC; BytecodeBuilder.buildClass calls
			// initializeExternalValues on the class after defining it.
			Class<?> type = externalValue.getClass();

			String fieldName = classWriter.registerExternalValueField(externalValue);
			String targetDesc = Type.getObjectType(classWriter.getClassName()).getInternalName();
			// The descriptor comes from the value's runtime class, not from any declared type.
			String typeDesc = Type.getDescriptor(type);
			delegatee.visitFieldInsn(Opcodes.GETSTATIC, targetDesc, fieldName, typeDesc);
			pushStack();
		}
	}

	@Override
	public void emitStaticCall(Class<?> targetClass, String methodName, Class<?> returnType, Class<?>... paramTypes) {

		String targetDesc = Type.getType(targetClass).getInternalName();
		String methodDesc = Type.getMethodDescriptor(Type.getType(returnType), ClassWriter.getTypes(paramTypes));

		delegatee.visitMethodInsn(Opcodes.INVOKESTATIC, targetDesc, methodName, methodDesc);

		// Slots per parameter, two for a double. Example: a static call taking (int, String) and
		// returning String changes depth by -2 then +1.
		for (Class<?> paramType : paramTypes) {
			popStack(Type.getType(paramType).getSize()); //pop arguments
		}
		// A void return pushes nothing, and a double or long return takes two slots.
		if (returnType != void.class) {
			pushStack(Type.getType(returnType).getSize()); //push return type
		}
	}

	@Override
	public void emitStaticCall(Method method) {
		// The declaring class, name and signature are read by reflection and handed to the
		// four-argument overload, so both overloads produce the same INVOKESTATIC.
		Class<?> targetClass = method.getDeclaringClass();
		String methodName = method.getName();
		Class<?> returnType = method.getReturnType();
		Class<?>[] paramTypes = method.getParameterTypes();

		emitStaticCall(targetClass, methodName, returnType, paramTypes);
	}

	@Override
	public void emitLoadArgument(int argIndex) {

		// Example: argument 0 is slot 1 in an instance method and slot 0 in a static one;
		// arguments are always handled as references.
		int index = (isStatic ? 0 : 1) + argIndex;
		delegatee.visitVarInsn(Opcodes.ALOAD, index); //load the argument
		pushStack();
	}

	@Override
	public void emitStoreArgument(int argIndex) {

		int index = (isStatic ? 0 : 1) + argIndex;
		delegatee.visitVarInsn(Opcodes.ASTORE, index); //store the argument
		popStack();
	}

	@Override
	public void emitLoadLocalVar(int varIndex) {

		checkMaxLocalVars(varIndex);

		// Example: in an instance method with argc 2, local 0 is slot 3, after this and the two
		// arguments.
		int index = (isStatic ? 0 : 1) + argc + varIndex;
		delegatee.visitVarInsn(Opcodes.ALOAD, index); //load the local variable
		pushStack();
	}

	@Override
	public void emitStoreLocalVar(int varIndex) {

		checkMaxLocalVars(varIndex);

		int index = (isStatic ? 0 : 1) + argc + varIndex;
		delegatee.visitVarInsn(Opcodes.ASTORE, index); //store the local variable
		popStack();
	}

	@Override
	public void emitReturn() {
		// RETURN pops nothing, so the tracked depth is left unchanged.
		delegatee.visitInsn(Opcodes.RETURN);
	}

	@Override
	public void emitLoadThis() {
		delegatee.visitVarInsn(Opcodes.ALOAD, 0); //load this
		pushStack();
	}

	@Override
	public void emitCallSuper() {

		// Pushes this, and then INVOKESPECIAL on java/lang/Object's no-argument constructor
		// consumes it, so the depth returns to where it was.
		delegatee.visitVarInsn(Opcodes.ALOAD, 0); //load this
		pushStack();
		delegatee.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V");
		popStack();
	}

	@Override
	public void emitBranch(int lineNumber) {

		Label label = prepareLabelForLineNumber(lineNumber);
		// GOTO consumes nothing, and its target label may be placed later.
		delegatee.visitJumpInsn(Opcodes.GOTO, label);
	}

	@Override
	public void emitBranchIfNonZero(int lineNumber) {

		Label label = prepareLabelForLineNumber(lineNumber);
		// IFNE pops the int it tests and jumps when that int is non-zero.
		delegatee.visitJumpInsn(Opcodes.IFNE, label);
		popStack();
	}

	@Override
	public void emitBranchIfZero(int lineNumber) {

		Label label = prepareLabelForLineNumber(lineNumber);
		delegatee.visitJumpInsn(Opcodes.IFEQ, label);
		popStack();
	}

	@Override
	public void emitBranchIfNull(int lineNumber) {

		Label label = prepareLabelForLineNumber(lineNumber);
		delegatee.visitJumpInsn(Opcodes.IFNULL, label);
		popStack();
	}

	@Override
	public void emitTableSwitch(int min, int max, int lineNumberForDefaultCase, int[] lineNumbers) {

		Label defaultCaseLabel = prepareLabelForLineNumber(lineNumberForDefaultCase);
		Label[] labels = prepareLabelsForLineNumbers(lineNumbers);

		// Example: min 1 and max 3 take three labels in lineNumbers, for cases 1 to 3, and any
		// other key goes to the default label; the key is popped.
		delegatee.visitTableSwitchInsn(min, max, defaultCaseLabel, labels);
		popStack();
	}

	@Override
	public void emitPutStaticField(String className, String fieldName, String fieldTypeDesc) {

		String targetClassDesc = Type.getObjectType(className).getInternalName();

		// PUTSTATIC pops the stored value, counted here as one slot.
		delegatee.visitFieldInsn(Opcodes.PUTSTATIC, targetClassDesc, fieldName, fieldTypeDesc);
		popStack();
	}

	@Override
	public void close() {
		for (int i = tryCatchBlocks.size() - 1; i >= 0; i--) {
			Object[] block = tryCatchBlocks.get(i);
			delegatee.visitTryCatchBlock((Label) block[0], (Label) block[1], (Label) block[2], (String) block[3]);
		}
		// Locals are sized as 1 + argc + maxLocalVars, counting slot 0 whether or not the method
		// is static; example: argc 2 with locals 0 to 3 used gives 7.
		delegatee.visitMaxs(maxStackDepth, 1/*this*/ + argc + maxLocalVars);
		delegatee.visitEnd();
	}

	@Override
	public void emitLoadIntLocalVar(int varIndex) {

		checkMaxLocalVars(varIndex);

		// This uses the same slot numbering as emitLoadLocalVar, so an int local and a reference
		// local with the same varIndex share a slot.
		int index = (isStatic ? 0 : 1) + argc + varIndex;
		delegatee.visitVarInsn(Opcodes.ILOAD, index); //load the local variable
		pushStack();
	}

	@Override
	public void emitStoreIntLocalVar(int varIndex) {

		checkMaxLocalVars(varIndex);

		int index = (isStatic ? 0 : 1) + argc + varIndex;
		delegatee.visitVarInsn(Opcodes.ISTORE, index);
		popStack();
	}

	@Override
	public void emitTryCatchBlock(int startLine, int endLine, int handlerLine, String exceptionType) {
		// All three labels come from the pc map, so branches and emitLabelForPC calls for those
		// pcs reuse them. The start label is placed at once, so this call must come where the
		// protected code begins.
		Label start = prepareLabelForLineNumber(startLine);
		Label end = prepareLabelForLineNumber(endLine);
		Label handler = prepareLabelForLineNumber(handlerLine);
		tryCatchBlocks.add(new Object[] { start, end, handler, exceptionType });
		// Recorded so that emitLabelForPC at the handler pc counts the exception the JVM pushes.
		handlers.add(handler);
		delegatee.visitLabel(start);
	}

	public void emitTryExit(int lineNumber) {
		// Writes only a NOP, with no change to the stack; the block's end label is placed through
		// emitLabelForPC.
		delegatee.visitInsn(Opcodes.NOP);
	}

}
