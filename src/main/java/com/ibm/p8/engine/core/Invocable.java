package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.object.ReflectionParameterInfo;
import com.ibm.phpj.reflection.XAPIPassSemantics;

/**
 * Parameter queries take a zero-based-free position index into the declared parameter list;
 * callers pass the same positions used for defaults, hints and pass semantics.
 */
public interface Invocable {

	String getFunctionName();
	
	/**
	 * Invokes the function with the given number of supplied parameters.
	 * @param interp
	 * @param suppliedParameters
	 * @param objectVariable
	 * @param discardResult
     */
	void call(RuntimeInterpreter interp, int suppliedParameters, PHPValue objectVariable, boolean discardResult);

	/**
	 * Returns the default value of the parameter at the given position.
	 * @param interp
	 * @param position
	 * @return
	 */
	PHPValue getDefaultValue(RuntimeInterpreter interp, int position);

	String getDeclaringClassName();
	
	public void setDeclaringClassName(String name);

	int getExpectedNumberOfParams();

	XAPIPassSemantics getParameterPassSemantics(int position);

	boolean isHinted(int position);

	String getHintClassName(int position);
	
	boolean isInternalFunction();
	
	ReflectionParameterInfo[] getReflectionParameterInfo();
	
	int getRequiredNumberOfParams();

	PHPValue getDocComment();

	boolean isReturnByReference();
	
	boolean hasHints();

}
