/*
 * Wraps another MethodWriter and hands each emit call, and close, to it unchanged, so a subclass
 * can override only the calls it wants to alter or watch. The two exceptions are emitTryExit and
 * emitThrow: their bodies are empty, so nothing reaches the delegate for them unless a subclass
 * overrides them. The only state is the delegate, and it sees the other calls in the order they
 * arrive here.
 */
package com.ibm.p8.engine.bytecode;

import java.lang.reflect.Method;

/**
 * A MethodWriter that forwards every call to another MethodWriter,
 * except emitTryExit and emitThrow which do nothing.
 */
public class AbstractMethodWriter implements MethodWriter {

	/**
	 * Every forwarded call goes to this writer; it is set once in the constructor and never
	 * replaced.
	 */
	protected final MethodWriter delegatee;

	/**
	 * There is no null check here, so a null delegate shows up only as a NullPointerException on
	 * the first forwarded call.
	 */
	public AbstractMethodWriter(MethodWriter delegatee) {
		this.delegatee = delegatee;
	}

	/**
	 * Closing the wrapper is what closes the delegate; with an AsmMethodWriter delegate, that is
	 * where the try blocks, the maximum sizes and the method end are visited.
	 */
	@Override
	public void close() {
		delegatee.close();
	}

	@Override
	public void emitBranch(int lineNumber) {
		delegatee.emitBranch(lineNumber);
	}

	@Override
	public void emitBranchIfNonZero(int lineNumber) {
		delegatee.emitBranchIfNonZero(lineNumber);
	}

	@Override
	public void emitBranchIfZero(int lineNumber) {
		delegatee.emitBranchIfZero(lineNumber);
	}

	@Override
	public void emitBranchIfNull(int lineNumber) {
		delegatee.emitBranchIfNull(lineNumber);
	}

	@Override
	public void emitCallSuper() {
		delegatee.emitCallSuper();
	}

	@Override
	public void emitLineNumber(int pc, int lineNumber) {
		delegatee.emitLineNumber(pc, lineNumber);
	}

	@Override
	public void emitLabelForPC(int pc) {
		delegatee.emitLabelForPC(pc);
	}

	@Override
	public void emitLoadBooleanConstant(boolean constantValue) {
		delegatee.emitLoadBooleanConstant(constantValue);
	}

	@Override
	public void emitLoadConstant(Class<?> type, Object constantValue) {
		delegatee.emitLoadConstant(type, constantValue);
	}

	@Override
	public void emitLoadConstant(EmbeddedConstantValue constantValue) {
		delegatee.emitLoadConstant(constantValue);
	}

	@Override
	public void emitLoadConstants(Class<?>[] types, Object[] constantValues) {
		delegatee.emitLoadConstants(types, constantValues);
	}

	@Override
	public void emitLoadIntConstant(int constantValue) {
		delegatee.emitLoadIntConstant(constantValue);
	}

	@Override
	public void emitLoadStringConstant(String constantValue) {
		delegatee.emitLoadStringConstant(constantValue);
	}

	@Override
	public void emitLoadNullConstant() {
		delegatee.emitLoadNullConstant();
	}

	@Override
	public void emitLoadExternal(Object externalValue) {
		delegatee.emitLoadExternal(externalValue);
	}

	/**
	 * Indices pass through exactly as given; this wrapper adds no offset for this or for the
	 * argument count.
	 */
	@Override
	public void emitLoadArgument(int argIndex) {
		delegatee.emitLoadArgument(argIndex);
	}

	@Override
	public void emitStoreArgument(int argIndex) {
		delegatee.emitStoreArgument(argIndex);
	}

	@Override
	public void emitLoadLocalVar(int varIndex) {
		delegatee.emitLoadLocalVar(varIndex);
	}

	@Override
	public void emitStoreLocalVar(int varIndex) {
		delegatee.emitStoreLocalVar(varIndex);
	}

	/**
	 * The switch bounds and the label array are passed through without being checked here.
	 */
	@Override
	public void emitTableSwitch(int min, int max, int lineNumberForDefaultCase, int[] lineNumbers) {
		delegatee.emitTableSwitch(min, max, lineNumberForDefaultCase, lineNumbers);
	}

	@Override
	public void emitLoadThis() {
		delegatee.emitLoadThis();
	}

	@Override
	public void emitPutStaticField(String className, String fieldName, String fieldTypeDesc) {
		delegatee.emitPutStaticField(className, fieldName, fieldTypeDesc);
	}

	@Override
	public void emitReturn() {
		delegatee.emitReturn();
	}

	@Override
	public void emitLoadIntLocalVar(int varIndex) {
		delegatee.emitLoadIntLocalVar(varIndex);
	}

	@Override
	public void emitStoreIntLocalVar(int varIndex) {
		delegatee.emitStoreIntLocalVar(varIndex);
	}

	/**
	 * The two overloads forward separately, so overriding one leaves the other untouched.
	 * AsmMethodWriter's Method overload calls its own four-argument overload inside the delegate,
	 * and that inner call never passes back through this wrapper.
	 */
	@Override
	public void emitStaticCall(Class<?> targetClass, String methodName, Class<?> returnType, Class<?>... paramTypes) {
		delegatee.emitStaticCall(targetClass, methodName, returnType, paramTypes);
	}

	@Override
	public void emitStaticCall(Method method) {
		delegatee.emitStaticCall(method);
	}

	/**
	 * Try-catch registration is forwarded, but the matching emitTryExit and emitThrow below are
	 * not.
	 */
	@Override
	public void emitTryCatchBlock(int startLine, int endLine, int handlerLine, String exceptionType) {
		delegatee.emitTryCatchBlock(startLine, endLine, handlerLine, exceptionType);
	}

	/**
	 * Does nothing and does not reach the delegate; with an AsmMethodWriter delegate, the NOP it
	 * would write is left out.
	 */
	public void emitTryExit(int lineNumber) {
	}

	/**
	 * Also empty, so no instruction reaches the delegate through this wrapper for a throw.
	 */
	public void emitThrow(int lineNumber) {
	}


}
