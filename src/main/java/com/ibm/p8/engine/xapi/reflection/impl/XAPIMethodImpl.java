/*
 * Wraps one runtime PHP method as an XAPI method, reporting its name, modifiers, visibility, doc
 * comment and argument details to extension code. Most getters run the thread check and then read
 * from the wrapped PHPMethod. getArguments instead builds one ArgumentInformationImpl per
 * reflected parameter, taking each parameter's default value, pass semantics and hint class name
 * from the method body by position. The interpreter given at construction is used for visibility
 * checks and for evaluating parameter defaults.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.Invocable;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.PHPMethod;
import com.ibm.p8.engine.core.object.ReflectionParameterInfo;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.reflection.ArgumentInformation;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.util.ArrayList;

public class XAPIMethodImpl implements XAPIMethod 
{
	private ThreadCheck threadCheck;
	private PHPMethod runtimeMethod;
	private RuntimeInterpreter runtimeInterpreter;
	
	public XAPIMethodImpl(RuntimeInterpreter interpreter, PHPMethod runtimeMethod)
	{
		this.threadCheck = interpreter.getThreadCheck();
		this.runtimeMethod = runtimeMethod;
		this.runtimeInterpreter = interpreter;
		
	}
	
	public PHPMethod getRuntimeMethod()
	{
		return this.runtimeMethod;
	}
	
	@Override
	public String getName() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeMethod.getName();
	}

	@Override
	public boolean getAllowsStaticCalls() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Inverted: static calls are reported as allowed unless the runtime method forbids them.
		return !this.runtimeMethod.forbidStaticCalls();
	}

	@Override
	public XAPIMemberType getMemberType()
	{
		threadCheck.checkCallingThreadAndRuntime();
		// Abstract methods map to Abstract, and every other method maps to Concrete.
		if(this.runtimeMethod.isAbstract()) {
			return XAPIMemberType.Abstract;
		} else {
			return XAPIMemberType.Concrete;
		}
	}

	@Override
	public boolean getFinal() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeMethod.isFinal();
	}

	@Override
	public XAPIVisibility getVisibility() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		return TypeConvertor.marshalVisibility(this.runtimeMethod.getVisibility());
	}
	
	@Override
	public boolean isVisible()
	{
		// Runs no thread check, unlike the other getters; visibility is judged against the
		// interpreter captured at construction.
		return this.runtimeMethod.isVisible(this.runtimeInterpreter);
	}

	@Override
	public boolean getStatic() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		return this.runtimeMethod.isStatic();
	}

	@Override
	public ArgumentInformation[] getArguments() 
	{
		// Runs no thread check of its own; the thread check is instead handed on to each
		// ArgumentInformationImpl it creates.
		Invocable invocableMethod = this.runtimeMethod.getMethodBody();	
		ReflectionParameterInfo[] reflectionList = invocableMethod.getReflectionParameterInfo();
		
		ArrayList<ArgumentInformation> arguments = new ArrayList<ArgumentInformation>();
		
		// The index i is used both in the reflection list and as the parameter position passed to
		// the Invocable's default, pass-semantics and hint lookups, so both must number parameters
		// the same way.
		for (int i = 0 ; i < reflectionList.length; i++) {
			ReflectionParameterInfo reflectionInfo = reflectionList[i]; 			
			ArgumentInformation argumentDetails = new ArgumentInformationImpl(threadCheck);

			// The default is evaluated with the interpreter captured at construction, not with a
			// caller-supplied one.
			PHPValue defaultValue = invocableMethod.getDefaultValue(runtimeInterpreter, i);
			// The reported argument type is derived from the default value, not from any declared
			// type.
			XAPIValueType argumentType = TypeConvertor.getArgumentType(defaultValue);
			XAPIPassSemantics passSemantics = invocableMethod.getParameterPassSemantics(i);
			argumentDetails.setPassSemantics(passSemantics );
			argumentDetails.setHintClassName(invocableMethod.getHintClassName(i));
			argumentDetails.setName(reflectionInfo.getName());
			argumentDetails.setArgumentType(argumentType);
			argumentDetails.setDefaultValue(new XAPIValueImpl(defaultValue));			
			arguments.add(argumentDetails);
		}		
		// A method with no parameters yields a zero-length array rather than null.
		return arguments.toArray(new ArgumentInformation[0]);
	}
	
	@Override
	public String getDocComment() 
	{
		threadCheck.checkCallingThreadAndRuntime();
		// The doc comment is read from the method body, not from the PHPMethod; any value that is
		// not a PHP string yields null.
		PHPValue returnValue = this.runtimeMethod.getMethodBody().getDocComment();
		if (returnValue.getType() == PHPValue.Types.PHPTYPE_STRING) {
			return returnValue.getJavaString();
		}
		return null;
	}	
}
