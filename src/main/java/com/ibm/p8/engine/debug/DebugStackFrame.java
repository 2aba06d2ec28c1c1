/*
 * One call-stack entry that stack_get reports, taken from DebugProvider.getStackFrames.
 */
package com.ibm.p8.engine.debug;

public interface DebugStackFrame
{
   String getFilename();
   int getLineNo();
   String getMethodName();
   int getDepth();
}
