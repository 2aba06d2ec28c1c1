package com.ibm.phpj.xapi.annotations;

import com.ibm.phpj.reflection.XAPIVisibility;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Java method as a method of an internal PHP class or interface.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface XAPIMethod {

	/**
	 * @return the PHP method name
	 */
	String name();

	/**
	 * @return the PHP visibility
	 */
	XAPIVisibility visibility() default XAPIVisibility.Public;
}
