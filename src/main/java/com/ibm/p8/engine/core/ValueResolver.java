package com.ibm.p8.engine.core;

/**
 * Placeholder values stored in VarMap implementations must be resolved to a PHPValue
 * when retrieved by get methods.
 *
 */
public interface ValueResolver
{
    /**
     * Returns the real value for a stored placeholder read under varName.
     */
    public PHPValue resolve(PHPValue placeHolderValue, String varName);
}
