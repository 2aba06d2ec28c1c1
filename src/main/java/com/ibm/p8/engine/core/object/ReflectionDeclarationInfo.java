/*
 * Gives a declaration's source file and its start and end lines.
 */
package com.ibm.p8.engine.core.object;

public interface ReflectionDeclarationInfo
{
   public String getFileName();
   public int getStartLineNumber();
   public int getEndLineNumber();
}
