/*
 * Declares one locale setting, the decimal separator, as a char with a getter and a setter.
 */
package com.ibm.phpj.xapi;

/**
 * Locale settings of the runtime.
 */
public interface LocaleService {

	public char getDecimalSeparator();

	public void setDecimalSeparator(char decimalSeparator);
}
