package com.ibm.p8.engine.core;

import java.util.Set;

/**
 * Name-to-value store for PHP variables. Implementations may refuse some operations: the constants
 * map throws FatalError from assignRef and unset.
 */
public interface VarMap {
    
    public void unset(String name);
    
    public void assignValue(String name, PHPValue value);
    
    public void assignRef(String name, PHPValue value);
    
    /**
     * @param varName the variable name to return a writable copy of
     * @return a writable PHPValue for the variable
     */
    public PHPValue getWritable(String varName);

    /**
     * @param varName the variable name to return a writable copy of
     * @return a writable PHPValue for the variable
     */
    public PHPValue getWritableUnchecked(String varName);

    /**
     * @param varName the variable name to look up
     * @return the value of the variable
     */
    public PHPValue get(String varName);
    
    /**
     * @param varName the variable name to look up
     * @return the value of the variable
     */
    public PHPValue getUnchecked(String varName);

    public boolean isVariable(String name);

    /** Get the names of the variables in this VarMap */
    public Set<String> getNames();

    public void decReferencesAllValues();

    public void clear();

}
