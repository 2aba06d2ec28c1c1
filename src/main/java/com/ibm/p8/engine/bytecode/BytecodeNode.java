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
   * Uses an expensive stacktrace to find the line of the innermost frame running this node's
   * bytecode, whose line table holds the PHP lines; an outer frame's code is then seen at its own
   * call, not at the line of the innermost code.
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
    // The first frame of the generated class gives the line; -1 if none is found.
    String className = bytecode.getClass().getName();
    for (int i = 0; i < ste.length; i++) {
      if (className.equals(ste[i].getClassName())) {
        return ste[i].getLineNumber();
      }
    }
    return -1;
  }
}
