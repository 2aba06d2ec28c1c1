/*
 * Declares the hooks a tracer implements, in begin/end pairs for calls, includes and requests,
 * each handed the interpreter so the listener can read runtime state at that point.
 */
package com.ibm.p8.engine.core;

/**
 * Notifications for tracing function calls, includes and requests.
 *
 */
public interface PHPFunctionTrace {
  
  public void traceCall(Invocable function, RuntimeInterpreter runtime, int args);

  /**
   * No function is passed here, so a tracer that matches returns to calls must track them itself.
   */
  public void traceReturn(RuntimeInterpreter runtime, PHPValue returnValue);

  public void traceInclude(RuntimeInterpreter interpreter, String filename,
      boolean include_once, boolean required);
  
  public void traceIncludeReturn(RuntimeInterpreter interpreter, String filename,
      boolean include_once, boolean required);

  public void traceStartRequest(RuntimeInterpreter interpreter);
  
  public void traceEndRequest(RuntimeInterpreter interpreter);
}
