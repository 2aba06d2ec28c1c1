package com.ibm.phpj.xapi.annotations;

import com.ibm.phpj.reflection.XAPIPassSemantics;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes the arguments of an extension function or of a method of an internal PHP class. The
 * number of arguments described is the longest of DefaultValueTypes, DefaultValues and
 * PassSemantics.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface XAPIArguments {

	/**
	 * @return the number of arguments that must be passed
	 */
	int MandatoryArguments() default 0;

	/**
	 * @return the most arguments accepted; -1 for no limit
	 */
	int MaximumArguments() default -1;

	/**
	 * @return how arguments without an entry in PassSemantics are passed
	 */
	XAPIPassSemantics DefaultPassSemantics() default XAPIPassSemantics.ByValue;

	/**
	 * @return how each argument is passed
	 */
	XAPIPassSemantics[] PassSemantics() default {};

	/**
	 * @return the type of each argument
	 */
	XAPIValueType[] DefaultValueTypes() default {};

	/**
	 * @return the default value of each argument
	 */
	String[] DefaultValues() default {};

	/**
	 * @return the name of each argument
	 */
	String[] ArgumentNames() default {};

	/**
	 * @return the class type hint of each argument
	 */
	String[] HintClassNames() default {};
}
