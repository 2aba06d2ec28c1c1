/*
 * Wraps one PHP value for display in the debugger, with its name, owning property, type name,
 * printable value and, for arrays and objects, child properties. getChildren builds the children
 * once, on its first call for an array or object value, and stores them in children;
 * getChildrenSubset pages through that stored array. Each child is given this instance as its
 * owner, so getLongName can walk up the owners to build a PHP-style access expression. Child
 * counts and hasChildren read the live value rather than the stored array.
 */
package com.ibm.p8.engine.debug.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.PHPValue.Types;
import com.ibm.p8.engine.core.array.ArrayFacade;
import com.ibm.p8.engine.core.array.ArrayIterator;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.PHPProperty;
import com.ibm.p8.engine.core.object.PHPPropertyMap;
import com.ibm.p8.engine.core.object.Visibility;
import com.ibm.p8.engine.core.types.PHPResource;
import com.ibm.p8.engine.core.types.PHPString;
import com.ibm.p8.engine.debug.DebugProperty;
import com.ibm.p8.engine.debug.DebugVisibility;
import com.ibm.phpj.resources.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The PHP value to be shown in the debugger.
 */
public class P8DebugProperty implements DebugProperty {
	public static final String DEBUGTYPE_INT = "int";
	public static final String DEBUGTYPE_BOOLEAN = "bool";
	public static final String DEBUGTYPE_DOUBLE = "float";
	public static final String DEBUGTYPE_NULL = "null";
	public static final String DEBUGTYPE_ARRAY = "array";
	public static final String DEBUGTYPE_OBJECT = "object";
	public static final String DEBUGTYPE_RESOURCE = "resource";
	public static final String DEBUGTYPE_STRING = "string";
	private String name;
	private DebugProperty ownerProperty;
	private PHPValue property;
	private boolean constant;
	private DebugProperty[] children;
	/**
	 * isStatic and visibility are set only by the six-argument constructor; the four-argument one
	 * leaves them false and null.
	 */
	private boolean isStatic;
	private DebugVisibility visibility;
	
	/**
	 * Constructor.
	 * 
	 * @param theName The name of the PHP value.
	 * @param owner The owning property.
	 * @param theValue The PHP value.
	 * @param isConstant Whether the property is constant.
	 */
	public P8DebugProperty(String theName, 
		                   DebugProperty owner,
	                       PHPValue theValue,
		                   boolean isConstant) {
		this.name = theName;
		this.ownerProperty = owner;
		this.property = theValue;
		this.constant = isConstant;
	}

	/**
	 * Constructor.
	 * 
	 * @param theName The name of the PHP value.
	 * @param owner The owning property.
	 * @param theValue The PHP value.
	 * @param isConstant Whether the property is constant.
	 * @param isStatic Whether the property is static.
	 * @param visibility The property's visibility.
	 */
	public P8DebugProperty(String theName, 
		                   DebugProperty owner,
	                       PHPValue theValue,
		                   boolean isConstant,
		                   boolean isStatic,
		                   DebugVisibility visibility) {
		this.name = theName;
		this.ownerProperty = owner;
		this.property = theValue;
		this.constant = isConstant;
		this.isStatic = isStatic;
		this.visibility = visibility;
	}
	
	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getChildren()
	 */
	public DebugProperty[] getChildren() {
		// Assume children checked by caller so should be > 0
		assert (this.getNumChildren() != 0);
		// Children are built only while nothing is stored yet and the value is an array or object;
		// for any other type the stored field, still null, is returned.
		if ( (this.children == null) && 
		     ((this.property.getType() == Types.PHPTYPE_ARRAY) ||
		      (this.property.getType() == Types.PHPTYPE_OBJECT)) ) {
			List<DebugProperty> childList = new ArrayList<DebugProperty>();
			if (this.property.getType() == Types.PHPTYPE_ARRAY) {
				// The iterator starts at the first element and is moved with next() after each key
				// and value is read; hasCurrent() ends the loop after the last element.
				ArrayIterator it = ArrayFacade.iterator(null, this.property);
				while (it.hasCurrent()) {
					String key;
					// Integer keys are turned into decimal text so every child name is a string,
					// e.g. key 3 becomes "3" and, under an owner named "a", long name "$a[3]".
					if (it.isIntegerKey())
						key = Integer.toString(it.getIntegerKey());
					else
						key = it.getStringKey();
					PHPValue value = it.getValue();
					// Array elements use the four-argument constructor, so they are never static
					// and have a null visibility.
					P8DebugProperty z = new P8DebugProperty(key, this, value, false);
					childList.add(z);
					it.next();
				}
				this.children = childList.toArray(new DebugProperty[0]);
			} else if (this.property.getType() == Types.PHPTYPE_OBJECT) {
				// Object properties, unlike array elements, carry their static flag and their
				// visibility, converted to the debugger's enum.
				PHPPropertyMap propMap = ObjectFacade.getProperties(this.property);
				Iterator it = propMap.iterator();
				while (it.hasNext()) {
					PHPProperty prop = (PHPProperty) it.next();
					String key = prop.getName();
					PHPValue value = prop.getValue();
					boolean isStatic = prop.isStatic();
					DebugVisibility vis = convertVisibility(prop.getVisibility());
					P8DebugProperty z = new P8DebugProperty(key, this, value, false, isStatic, vis);
					childList.add(z);
				}
				this.children = childList.toArray(new DebugProperty[0]);				
			}

		}
		return this.children;
	}

	/**
	 * Convert the P8 visibility to the debug visibility.
	 * 
	 * @param p8vis The P8 visibility.
	 * @return The debug visibility.
	 */
	private DebugVisibility convertVisibility(Visibility p8vis) {
		// Maps the three engine visibilities one to one; any other value falls through to the null
		// return below.
		switch (p8vis) {
		case PRIVATE:
			return DebugVisibility.private_;
		case PROTECTED:
			return DebugVisibility.protected_;
		case PUBLIC:
			return DebugVisibility.public_;
		}
		return null;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getClassName()
	 */
	public String getClassName() {
		String className = null;
		// Stays null for non-object values and when the engine returns no class for the object.
		if (this.property.getType() == Types.PHPTYPE_OBJECT) {
			PHPClass cls = ObjectFacade.getPHPClass(this.property);
			if (cls != null)
				className = cls.getName();
		}
		return className;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getLongName()
	 */
	public String getLongName() {
		// Builds the path recursively from the root owner. For example, a root "a" gives "$a", an
		// array element "x" of it gives "$a[x]", a non-static property "p" gives "$a->p", and a
		// static one gives "$a::$p". Array keys are not quoted. The owner's kind is found by
		// comparing its type string, so any DebugProperty can be an owner.
		if (this.ownerProperty != null) {
			if (this.ownerProperty.getTypeString().equals(P8DebugProperty.DEBUGTYPE_ARRAY)) {
				return this.ownerProperty.getLongName()+"["+this.name+"]";
			} else if (isStatic){
				return this.ownerProperty.getLongName()+"::$"+this.name;
			} else {
				return this.ownerProperty.getLongName()+"->"+this.name;
			}
		} else {
			// Only root names get a "$" prefix, and only when they do not already have one.
			if (this.name.startsWith("$")) return this.name;
			else return "$"+this.name;
		}
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getNumChildren()
	 */
	public int getNumChildren() {
		// Counts are taken from the current array or property map, not from the stored children.
		if (this.property.getType() == Types.PHPTYPE_ARRAY) {
			return ArrayFacade.count(null, this.property);
		} else if (this.property.getType() == Types.PHPTYPE_OBJECT) {
			PHPPropertyMap propMap = ObjectFacade.getProperties(this.property);
			return propMap.count();
		} else return 0;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getShortName()
	 */
	public String getShortName() {
		return this.name;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getTypeString()
	 */
	public String getTypeString() {
		// A null value reports "uninitialized"; a type not listed here yields null.
		if (this.property == null) return "uninitialized";
		switch (this.property.getType()) {
		case PHPTYPE_BOOLEAN: return DEBUGTYPE_BOOLEAN;
		case PHPTYPE_INT: return DEBUGTYPE_INT;
		case PHPTYPE_DOUBLE: return DEBUGTYPE_DOUBLE;
		case PHPTYPE_NULL: return DEBUGTYPE_NULL;
		case PHPTYPE_ARRAY: return DEBUGTYPE_ARRAY;
		case PHPTYPE_OBJECT: return DEBUGTYPE_OBJECT;
		case PHPTYPE_RESOURCE: return DEBUGTYPE_RESOURCE;
		case PHPTYPE_STRING: return DEBUGTYPE_STRING;
		default: return null;
		}
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#isBinaryValue()
	 */
	public boolean isBinaryValue() {
		// Every string is reported as binary, so string values are meant to be read through
		// getValueAsBinary.
		boolean bin = false;
		if (this.property.getType() == Types.PHPTYPE_STRING) {
			bin = true;
		}
		return bin;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getValueAsBinary()
	 */
	public byte[] getValueAsBinary() {
		// Only string values are supported; they are returned as the raw bytes of the engine
		// string.
		switch (this.property.getType()) {
		case PHPTYPE_STRING:
			PHPString str = (PHPString) this.property.getContent();
			return str.getByteArray();
		default:
			assert(false); // bad use of method
			return null;
		}
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getValueAsString()
	 */
	public String getValueAsString() {
		switch (this.property.getType()) {
		case PHPTYPE_BOOLEAN: 
			// Booleans print as "1" or "0".
			if (this.property.getBoolean())
				return "1";
			else
				return "0";
		case PHPTYPE_ARRAY:
		case PHPTYPE_OBJECT: return ""; // No value for object and arrays.
		case PHPTYPE_RESOURCE: 
			// A resource with instance id 5 and type name T prints as "resource(5) of type (T)".
			PHPResource phpRes = (PHPResource) this.property.getContent();
			Resource resource = phpRes.getResource();
			long id = resource.getInstanceId();
			String resName = resource.getResourceType().getName();
			return "resource("+id+") of type ("+resName+")";
		// Integers, floats, strings and null use the value's own Java string conversion.
		default: return this.property.getJavaString();
		}
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#isConstant()
	 */
	public boolean isConstant() {
		return this.constant;
	}
	
	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#hasChildren()
	 */
	public boolean hasChildren() {
		// True for every array or object, including empty ones, whereas getNumChildren gives the
		// actual count.
		if ((this.property.getType() == Types.PHPTYPE_ARRAY) ||
			      (this.property.getType() == Types.PHPTYPE_OBJECT)) return true;
		else return false;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getChildrenSubset(int, int)
	 */
	public DebugProperty[] getChildrenSubset(int start, int count) {
		// Called for its side effect of filling the stored children before they are sliced.
		getChildren();
		if (this.children != null) {
			// A start outside 0 to length-1 yields an empty array.
			if (start >= this.children.length || start < 0) return new DebugProperty[0];
			int childCount = count;
			// The count is clamped to what remains, e.g. with 10 children, start 8 and count 5
			// give childCount 2, copying entries 8 and 9.
			if (start+count > this.children.length)
				childCount = this.children.length - start;
			DebugProperty[] subset = new DebugProperty[childCount];
			System.arraycopy(this.children, start, subset, 0, childCount);
			return subset;
		}
		// Reached for scalar values, whose children are never built.
		return null;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#getVisibility()
	 */
	public DebugVisibility getVisibility() {
		return this.visibility;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugProperty#isStatic()
	 */
	public boolean isStatic() {
		return this.isStatic;
	}
}
