/*
 * Wraps one runtime PHP property as an XAPI field, so extension code can read its name, modifiers,
 * visibility, default value and doc comment. Each overridden getter except isVisible first runs
 * the thread check and then reads from the wrapped property. Visibility is converted through
 * TypeConvertor, and the default value is wrapped in an XAPIValueImpl. The interpreter held here
 * is passed on for visibility checks and for delayed evaluation of defaults.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIValueImpl;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.xapi.types.XAPIValue;

public class XAPIFieldImpl implements XAPIField {

	/**
	 * Taken from the interpreter once, at construction, and reused by every checked getter.
	 */
	private ThreadCheck threadCheck;
	private PHPProperty runtimeProperty;
	private RuntimeInterpreter runtimeInterpreter;

	public XAPIFieldImpl(RuntimeInterpreter interpreter,
			PHPProperty runtimeProperty) {
		this.threadCheck = interpreter.getThreadCheck();
		this.runtimeProperty = runtimeProperty;
		this.runtimeInterpreter = interpreter;
	}

	/**
	 * Gives engine-side code the wrapped property itself, with no thread check.
	 */
	public PHPProperty getRuntimeProperty() {
		return runtimeProperty;
	}

	@Override
	public String getName() {
		threadCheck.checkCallingThreadAndRuntime();
		return runtimeProperty.getName();
	}

	@Override
	public boolean getFinal() {
		threadCheck.checkCallingThreadAndRuntime();
		return runtimeProperty.isFinal();
	}

	@Override
	public XAPIVisibility getVisibility() {
		threadCheck.checkCallingThreadAndRuntime();
		return TypeConvertor.marshalVisibility(runtimeProperty.getVisibility());
	}
	
	@Override
	public boolean isVisible() {
		// Unlike the other getters, this one runs no thread check; it passes the interpreter
		// captured at construction to the property's own visibility test.
		return runtimeProperty.isVisible(runtimeInterpreter);
	}

	@Override
	public boolean getStatic() {
		threadCheck.checkCallingThreadAndRuntime();
		return runtimeProperty.isStatic();
	}

	@Override
	public XAPIValue getDefaultValue() {
		threadCheck.checkCallingThreadAndRuntime();
		// A default still held as code is evaluated on first read, with its class's others, so
		// that self and parent in it name that class and its superclass.
		if (runtimeProperty.requiresDelayedInitialisation()) {
			runtimeProperty.getDeclaringPHPClass().evaluateDefaultValues(runtimeInterpreter);
		}
		PHPValue defaultValue = runtimeProperty.getDefaultValue();
		return new XAPIValueImpl(defaultValue);
	}

	@Override
	public XAPIMemberType getMemberType() {
		threadCheck.checkCallingThreadAndRuntime();
		/*
		 * Fields are always reported as XAPIMemberType.Concrete
		 */
		return XAPIMemberType.Concrete;
	}
	
	@Override
	public String getDocComment() {
		threadCheck.checkCallingThreadAndRuntime();
		PHPValue returnValue = runtimeProperty.getDocComment();
		// Only a value of PHP string type is returned as a Java string; a doc comment stored as
		// any other type yields null.
		if (returnValue.getType() == PHPValue.Types.PHPTYPE_STRING) {
			return returnValue.getJavaString();
		}
		return null;
	}
}
