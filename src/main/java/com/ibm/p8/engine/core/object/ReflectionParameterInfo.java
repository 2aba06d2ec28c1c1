package com.ibm.p8.engine.core.object;

import com.ibm.p8.engine.core.PHPValue;

/**
 * Interface used by {@link ReflectionParameter#internalConstructor} to create new PHPParameter in constructor 
 */
public interface ReflectionParameterInfo {
	
	/**
	 * @return the name of the created parameter
	 */
	public String getName();
	
	/**
	 * @return true if parameter will be passed by reference, false otherwise
	 */
	public boolean passedByReference();
	
	/**
	 * @return hint class name or <code>null</code>
	 */
	public String getHintClassName();
	
	/**
	 * @return default value for the parameter or <code>null</code>
	 */
	public PHPValue getDefaultPHPValue();

}
