/*
 * Exposes a PHP object's class, fields, methods and property array, plus a slot for an attached
 * Java object through getNativeObject and setNativeObject. A new field is described with
 * createFieldInformation and then added with addField.
 */
package com.ibm.phpj.xapi.types;

import com.ibm.phpj.reflection.FieldInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIField;
import com.ibm.phpj.reflection.XAPIMethod;
import com.ibm.phpj.xapi.array.XAPIArray;

/**
 * A PHP object.
 */
public interface XAPIObject {

	public XAPIClass getXAPIClass();

	public XAPIField[] getFields();

	public XAPIMethod[] getMethods();

	public Object getNativeObject();

	public void setNativeObject(Object nativeObject);

	public FieldInformation createFieldInformation();

	public XAPIField addField(FieldInformation field);

	public XAPIArray getProperties();
}
