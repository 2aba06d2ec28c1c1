/*
 * Declares the bytecode emitting operations that generated methods use: loading constants,
 * arguments and locals, static calls, branches to integer labels, try/catch ranges, static field
 * stores and returns. ClassWriter returns an AsmMethodWriter from emitOpenMethod, and also uses
 * one for the static initializer, where it loads arguments, calls, stores, returns and closes.
 */
package com.ibm.p8.engine.bytecode;

import java.lang.reflect.Method;

public interface MethodWriter {
	
	void emitLineNumber(int lineNumber, int pc);

	void emitLabelForPC(int pc);

	void emitLoadIntConstant(int value);

	void emitLoadStringConstant(String value);

	void emitLoadNullConstant();

	void emitLoadBooleanConstant(boolean value);

	void emitLoadConstant(Class<?> type, Object value);

	void emitLoadConstants(Class<?>[] paramTypes, Object[] args);

	void emitLoadConstant(EmbeddedConstantValue constantValue);

	void emitLoadExternal(Object external);

	void emitStaticCall(Class<?> owner, String name, Class<?> returnType, Class<?>... paramTypes);

	void emitStaticCall(Method method);

	void emitTryCatchBlock(int start, int end, int handler, String type);

	void emitLoadIntLocalVar(int id);

	void emitStoreIntLocalVar(int id);

	void emitLoadArgument(int n);

	void emitStoreArgument(int n);

	void emitLoadLocalVar(int id);

	void emitStoreLocalVar(int id);

	void emitReturn();

	void emitLoadThis();

	void emitCallSuper();

	void emitBranch(int label);

	void emitBranchIfNonZero(int label);

	void emitBranchIfZero(int label);

	void emitBranchIfNull(int label);

	void emitTableSwitch(int min, int max, int dflt, int[] labels);

	void emitPutStaticField(String owner, String name, String desc);

	/**
	 * ClassWriter calls this right after emitting the final return.
	 */
	void close();

	void emitTryExit(int try_error_handler);


}
