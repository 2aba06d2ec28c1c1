/*
 * Steps through a PHP array, or an object's property container, by moving that array's own
 * internal pointer with reset, end, next and prev. The position is therefore shared with any other
 * user of the same pointer, and current and key read whichever element the pointer is on.
 */
package com.ibm.p8.engine.xapi.array.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.array.ArrayKey;
import com.ibm.p8.engine.core.object.ObjectFacade;
import com.ibm.p8.engine.core.types.PHPArray;
import com.ibm.p8.engine.xapi.types.impl.TypeConvertor;
import com.ibm.p8.engine.xapi.types.impl.XAPIStringImpl;
import com.ibm.phpj.xapi.array.XAPIArrayPosition;
import com.ibm.phpj.xapi.types.XAPIValueType;

/**
 * XAPIArrayPositionImpl implementation
 * Allows you to traverse php objects and arrays
 */
public final class XAPIArrayPositionImpl implements XAPIArrayPosition {
	
	private PHPArray array;
	
	/**
	 * Constructor
	 * @param value - the array or object to traverse
	 */
	public XAPIArrayPositionImpl(PHPValue value) {
		if(value.getType() == PHPValue.Types.PHPTYPE_ARRAY) {
			array = value.getArray();
		} else if(value.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
			array = ObjectFacade.getProperties(value).getValueContainer();
		}
	}

	@Override
	public XAPIArrayPosition start() {
		array.reset();
		// Returns this so calls can be chained, e.g. start().current(type).
		return this;
	}

	@Override
	public XAPIArrayPosition end() {
		array.end();
		return this;
	}

	@Override
	public Object current(XAPIValueType valueType) {
		PHPValue returnValue = array.getCurrentValue();
		// When getCurrentValue reports no element by returning null, null is handed back without
		// marshalling.
		if(returnValue == null){
			return returnValue;
		} else {
			return TypeConvertor.marshalToNativeType(returnValue, valueType);
		}
	}
	
	@Override
	public boolean hasCurrent() {
		return array.hasCurrent();
	}
	
	@Override
	public boolean hasNext() {
		return array.hasNext();
	}

	@Override
	public boolean next() {
		return array.next();
	}

	@Override
	public boolean hasPrev() {
		return array.hasPrev();
	}

	@Override
	public boolean prev() {
		return array.prev();
	}

	@Override
	public Object key() {
		ArrayKey arrayKey = array.getCurrentKey();
		if(arrayKey == null) {
			return null;
		} else {
			Object returnValue;
			// Integer keys come back as the boxed integer and string keys wrapped in
			// XAPIStringImpl, so the caller can tell the two kinds apart by type.
			if(arrayKey.isIntegerKey()) {
				returnValue = arrayKey.getIntegerKey();
			} else {
				returnValue = new XAPIStringImpl(arrayKey.getStringKey());
			}
			return returnValue;
		}
	}
}
