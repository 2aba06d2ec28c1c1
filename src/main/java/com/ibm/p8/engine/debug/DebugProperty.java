/*
 * Describes a value that DebugProvider returns for context, property and eval requests: its names,
 * type, value as text or bytes, and children.
 */
package com.ibm.p8.engine.debug;

public interface DebugProperty
{
   String getTypeString();
   String getShortName();
   String getLongName();
   String getClassName();
   boolean isBinaryValue();
   byte[] getValueAsBinary();
   String getValueAsString();
   boolean isConstant();

   boolean hasChildren();
   int getNumChildren();
   DebugProperty[] getChildren();

   DebugProperty[] getChildrenSubset(int pageNo, int pageSize);

   DebugVisibility getVisibility();
   boolean isStatic();
}
