package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.core.Options;
import com.ibm.p8.engine.core.PHPFunctionTrace;
import com.ibm.p8.engine.core.PHPStack;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.StackFrame;
import com.ibm.p8.engine.core.UserOrBytecodeInvocable;
import com.ibm.p8.engine.core.UserSpaceInvocable;
import com.ibm.p8.engine.core.UserSpaceInvocableParamInfo;
import com.ibm.p8.engine.core.object.ReflectionParameterInfo;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Runs a function body compiled to bytecode. Reflection and declaring-class queries go to the
 * original function.
 */
public class InvocableBytecode extends UserOrBytecodeInvocable {

	protected static final Logger LOGGER = P8LogManager._instance
	.getLogger(P8Component.Interpreter);
	
	/**
	 * Read once when the class loads: tracing is on when a trace class name is configured.
	 */
	private static boolean functionTrace = Options.getPHPFunctionTraceClass() != null;
	private static PHPFunctionTrace ft;
	
	static {
		try {
			String ftc = Options.getPHPFunctionTraceClass();
			if (ftc != null) {
				ft = (PHPFunctionTrace) Class.forName(ftc).newInstance();
			}
		} catch (Exception e) {
			functionTrace = false;
			e.printStackTrace();
		}
	}

	private CodeNode code;

	private final AbstractBytecode bytecode;

	private final UserOrBytecodeInvocable originalFunction;

	/**
	 * To create a Invocable that represents a Invocable that has been compiled into Bytecode objects.
	 * @param functionName
	 * @param parameterInfoList
	 * @param bytecode
	 * @param isReturnByRef
	 * @param startline
	 * @param endline
	 * @param filename
	 */
	private InvocableBytecode(String functionName, ArrayList<UserSpaceInvocableParamInfo> parameterInfoList,
			AbstractBytecode bytecode, boolean inHasHints, boolean isReturnByRef,
			int startline, int endline, String filename,
			UserSpaceInvocable originalFunction)
	{
		this.hasHints = inHasHints;
		this.functionName = functionName;
		this.startLineNumber = startline;
		this.endLineNumber = endline;
		this.fileName = filename;
		this.parameterInfoList = parameterInfoList;
		this.bytecode = bytecode;
		this.isReturnByReference = isReturnByRef;
		this.originalFunction = originalFunction;
	}

	/**
	 * The arguments are the top numArgsPassed stack entries. On return they are gone and exactly
	 * one value, the return value, is pushed.
	 */
	public void call(RuntimeInterpreter runtime, int numArgsPassed, PHPValue baseObject, boolean retvalIsRedundent) {

		if (LOGGER.isLoggable(P8Level.DEBUG)) {
			LOGGER.log(P8Level.DEBUG, "3052", new Object[] { getFunctionName(), this });
		}

		PHPStack stack = runtime.getStack();

		// Remember the current stack (i.e. the stack before the args were pushed)
		int preCallStackSize = stack.size();
		// A stack of 10 entries with 3 arguments gives a frame base of 7.
		int stackSizeWithoutArgs = preCallStackSize - numArgsPassed;

		PHPValue returnVal = null;
		try {
			// From here on, the finally block restores the stack and drops the frame even if a
			// hint check or the body throws.
			stack.setNewStackFrame(StackFrame.createNewStackFrame(runtime, stackSizeWithoutArgs, numArgsPassed, this, baseObject) );

			if (hasHints()){
				checkHints(runtime, stackSizeWithoutArgs, numArgsPassed);
			}
			
			// associate names with each argument
			extractArguments(runtime, numArgsPassed);

			if(baseObject != null ){
				runtime.getLocals().assignValue("this", baseObject);
			}

			if (functionTrace) ft.traceCall(this, runtime, numArgsPassed);

			code.execute(runtime);

			int postCallStackSize = stack.size();
			// The body leaves either nothing, which returns NULL, or exactly one value on top of
			// the stack.
			assert (postCallStackSize == preCallStackSize
					|| postCallStackSize == preCallStackSize + 1) : "functionCall pushes " + (postCallStackSize - preCallStackSize);
			if (preCallStackSize == postCallStackSize) {
				returnVal = PHPValue.createNull();
			} else {
				returnVal = runtime.getStack().pop();
			}

			// if the return value is passed by reference, there is no clone of the value. Otherwise there is.
			if (!isReturnByReference()) {
				// A by-value return is cloned if it is referenced, so the caller cannot alter the
				// callee's variable through it.
				returnVal = returnVal.cloneIfReferenced();
			} else {
				assert returnVal.isWritable() : "return by reference did not return a writable value.";
			}
		} finally {
			// Go back to the original stack (i.e. the one before the function
			// call).
			stack.restoreStack(preCallStackSize);

			// remove the arguments from the stack, along with any values put on
			// later due to throw exception.
			while (stack.size() > stackSizeWithoutArgs) {
				PHPValue value = stack.pop();
				// Each discarded argument or leftover value gives up its reference.
				value.decReferences();
			}

			assert stack.size() == stackSizeWithoutArgs;

			// The frame is collapsed only after the stack is back at its base.
			stack.collapseStackFrame();
		}
		// Pushed after the frame is gone, so the value lands in the caller's frame. Nothing is
		// pushed when an exception propagates.
		stack.push(returnVal);
	}

	public PHPValue getDocComment() {
		return originalFunction.getDocComment();
	}

	public ReflectionParameterInfo[] getReflectionParameterInfo() {
		return originalFunction.getReflectionParameterInfo();
	}

	public int getRequiredNumberOfParams() {
		return originalFunction.getRequiredNumberOfParams();
	}

	public boolean isInternalFunction() {
		return originalFunction.isInternalFunction();
	}

	public String getDeclaringClassName() {
		return originalFunction.getDeclaringClassName();
	}

	public void setDeclaringClassName(String declaringClassName) {
		originalFunction.setDeclaringClassName(declaringClassName);
	}

}
