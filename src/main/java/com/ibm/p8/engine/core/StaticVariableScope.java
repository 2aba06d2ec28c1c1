package com.ibm.p8.engine.core;

/**
 * The stack frame scopes which support static variable declarations are 
 * represented by classes implementing this interface. 
 */
public interface StaticVariableScope {
    
    /**
     * Functions implementing this hold their own statics. Otherwise the runtime interpreter acts
     * as the scope.
     */
    public void addStaticVariable(RuntimeInterpreter runtime, String varName, PHPValue value);
    
    public void loadStaticVariable(RuntimeInterpreter runtime, String varName);
  
}
