package com.ibm.phpj.xapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares an internal PHP class implemented by the annotated Java class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XAPIClass {

	/**
	 * @return the PHP class name
	 */
	String name();

	/**
	 * @return the PHP superclass name; empty for none
	 */
	String extendsClass() default "";
}
