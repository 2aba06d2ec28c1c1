package com.ibm.p8.engine.bytecode;

import com.ibm.p8.engine.ast.utils.ExecutionContext;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.parser.gencode.CodeNode;
import com.ibm.p8.engine.parser.gencode.CodeType;

/**
 * An AST instruction whose work is done by a bytecode
 *
 */
public class BytecodeNode extends CodeNode {

  private final AbstractBytecode bytecode;

  public BytecodeNode(RuntimeInterpreter rt, CodeType code, AbstractBytecode bytecode) {
    super(code);
    this.bytecode = bytecode;
  }

  @Override
  public void execute(RuntimeInterpreter runtime) {
    // The node is marked active before running.
    runtime.getStack().setActiveCode(this);
    // always calls run in READING mode
    bytecode.run(runtime, ExecutionContext.READING);
  }
  /**
   * Uses an expensive stacktrace to find the line of the frame calling into VirtualOpcodes.
   */
  @Override
  public int getLineNumber() {
    // The exception is thrown only to capture the current stack trace.
    try {
      throw new Exception();
    } catch (Exception ex) {
      StackTraceElement[] ste = ex.getStackTrace();
      return seekCallerLineNumber(ste);
    }
  }
  private int seekCallerLineNumber(StackTraceElement[] ste) {
    // Finds the first VirtualOpcodes frame, skips consecutive ones, and returns the line of the
    // frame below them; -1 if none is found.
    for (int i = 0; i < ste.length - 1; i++) {
      if (isVirtualOpcode(ste[i])) {
        while (isVirtualOpcode(ste[i + 1]) && i < ste.length - 1) {
          i++;
        }
        return ste[i + 1].getLineNumber();
      }
    }
    return -1;
  }
  private static boolean isVirtualOpcode(StackTraceElement frame) {
    String clazz = frame.getClassName();
    return clazz != null && clazz.equals("com.ibm.p8.engine.bytecode.VirtualOpcodes");
  }
}
