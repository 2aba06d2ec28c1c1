package com.ibm.phpj.xapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares an internal PHP interface described by the annotated Java class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XAPIInterface {

	/**
	 * @return the PHP interface name
	 */
	String name();

	/**
	 * @return the names of the interfaces it extends
	 */
	String[] extendsInterfaces() default {};
}
