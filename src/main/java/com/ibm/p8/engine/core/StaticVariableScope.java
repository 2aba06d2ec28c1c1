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

    /**
     * @return the static variables of this scope as a PHP array; empty for a scope that is not a function
     */
    public default PHPValue getStaticVariablesForReflection(RuntimeInterpreter runtime) {
        return PHPValue.createArray();
    }
  
}
