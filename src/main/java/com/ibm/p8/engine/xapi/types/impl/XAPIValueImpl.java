/*
 * Adapts one runtime PHPValue to the XAPIValue interface that extensions use. Reads go through
 * TypeConvertor, which marshals the held value to a native or XAPI type. Writes change the held
 * value in place, so every other holder of the same PHPValue sees them. Each mutator first checks
 * that the value is writable and throws NotPassByReference if it is not. Serialization uses the
 * interpreter bound to the calling thread and needs state objects made by this class's create
 * methods.
 */
package com.ibm.p8.engine.xapi.types.impl;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.library.UnserializedData;
import com.ibm.p8.engine.library.Unserializer;
import com.ibm.p8.engine.library.UnserializerException;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.DeserializationState;
import com.ibm.phpj.xapi.types.SerializationState;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueCallback;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.io.ByteArrayOutputStream;

public final class XAPIValueImpl implements XAPIValue {

	/**
	 * Not final because deserialize and makeWriteEnabled replace it with another PHPValue; after
	 * that, writes no longer reach the value passed to the constructor.
	 */
	private PHPValue val;
	
	public XAPIValueImpl(PHPValue value)
	{
		val = value;
	}
	
	public PHPValue getValue()
	{
		return val;
	}
	
	public SerializationState createSerializationState()
	{
		return new SerializationData();
	}
	
	public byte[] serialize(SerializationState serializationState)
	{
		// The cast needs a state made by createSerializationState; any other SerializationState
		// implementation fails here with ClassCastException.
		SerializationData serializationData = (SerializationData)serializationState;
		byte[] ret = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		RuntimeInterpreter interp = ThreadLocalRuntime.getRuntimeInterpreter();
		// The value writes its serialized bytes into the in-memory stream, and those bytes are
		// then copied out as the result.
		val.serialize(interp, baos, serializationData);
		ret = baos.toByteArray();
		return ret;
	}
	
	public int deserialize(byte[] bytes, DeserializationState deserializationState)
	{
		UnserializedData deserializationData = (UnserializedData)deserializationState;
		try {
			RuntimeInterpreter interp = ThreadLocalRuntime.getRuntimeInterpreter();
			final Unserializer unserializer = new Unserializer(interp, bytes, 0, deserializationData);
			// Replaces the held value instead of writing into it, so holders of the previous
			// PHPValue are unaffected.
			val = unserializer.unserializeNext();
			// The returned offset is where reading stopped, so a caller can pass it to the
			// three-argument deserialize to read the next value from the same buffer.
			return unserializer.getCurrentPosition();

		} catch (UnserializerException e) {
			// Any unserialization failure reaches the caller as an XAPIException with the
			// SerializationFailed code.
			throw new XAPIException(XAPIExceptionCode.SerializationFailed);
		}
		
	}
	
	public DeserializationState createDeserializationState()
	{
		return new UnserializedData();
	}
	
	public int deserialize(byte[] bytes, int position, DeserializationState deserializationState)
	{
		UnserializedData deserializationData = (UnserializedData)deserializationState;
		try {
			RuntimeInterpreter interp = ThreadLocalRuntime.getRuntimeInterpreter();
			// Same as the two-argument form, but reading starts at position; for example, if a
			// first call returned 12, passing 12 here reads the value that follows.
			final Unserializer unserializer = new Unserializer(interp, bytes, position , deserializationData);
			val = unserializer.unserializeNext();
			return unserializer.getCurrentPosition();

		} catch (UnserializerException e) {
			throw new XAPIException(XAPIExceptionCode.SerializationFailed);
		}
	}
	
	@Override
	public Object coaxNumber(boolean warnOnStrings) {
		RuntimeInterpreter interp = ThreadLocalRuntime.getRuntimeInterpreter();
		// The interpreter coerces the value to a number, warning on strings if asked to, and the
		// result is then marshalled to its native form.
		return TypeConvertor.marshalToNativeType(val.coaxNumber(interp, warnOnStrings));
	}

	@Override
	public XAPIValueType getValueType() {
		return TypeConvertor.getArgumentType(val);
	}

	@Override
	public Object get() {
		return TypeConvertor.marshalToNativeType(val);
	}
	
	@Override
	public Object get(Class<?> expectedType) {
		return TypeConvertor.marshalToNativeType(val, expectedType);
	}
	
	@Override
	public Object unwrapValue(Object unwrapped, boolean copy) {
		return TypeConvertor.unwrapValue(unwrapped, copy);
	}

	@Override
	public boolean getBoolean() {
		// Each typed getter asks TypeConvertor for one specific type and casts the result, so a
		// result of another class throws ClassCastException.
		return (Boolean)TypeConvertor.marshalToNativeType(val, XAPIValueType.Boolean);
	}

	@Override
	public double getDouble() {
		return (Double)TypeConvertor.marshalToNativeType(val, XAPIValueType.Double);
	}

	@Override
	public int getInteger() {
		return (Integer)TypeConvertor.marshalToNativeType(val, XAPIValueType.Integer);
	}

	@Override
	public XAPIResource getResource() {
		return (XAPIResource)TypeConvertor.marshalToNativeType(val, XAPIValueType.Resource);
	}
	
	@Override
	public XAPIArray getArray() {
		return (XAPIArray)TypeConvertor.marshalToNativeType(val, XAPIValueType.Array);
	}
	
	@Override
	public XAPIObject getObject() {
		return (XAPIObject)TypeConvertor.marshalToNativeType(val, XAPIValueType.Object);
	}

	@Override
	public XAPIString getString() {
		return (XAPIString)TypeConvertor.marshalToNativeType(val, XAPIValueType.String);
	}

	@Override
	public XAPIValue set(Object o) {
		// Writes are allowed only on a writable value; calling makeWriteEnabled first gives one.
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		PHPValue newval = TypeConvertor.marshalToRuntimeType(o);
		// Values other than callbacks are cloned so the held value shares no state with the source
		// object; a callback's runtime value is copied in as produced.
		if (!(o instanceof XAPIValueCallback)) {
			newval = newval.clone();
		}
		assert(!newval.isReferenced());
		// Copies the new content into the existing PHPValue rather than replacing the field, so
		// the write reaches the runtime through every holder of val.
		val.copy(newval);
		assert(val.getType()==newval.getType());
		return this;
	}

	@Override
	public XAPIValue setBoolean(boolean b) {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.setBoolean(b);
		return this;
	}

	@Override
	public XAPIValue setDouble(double d) {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.setDouble(d);
		return this;
	}

	@Override
	public XAPIValue setInteger(int i) {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.setInt(i);
		return this;
	}

	@Override
	public XAPIValue setNull() {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.setNull();
		return this;
	}

	@Override
	public XAPIValue setResource(Resource i) {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.setResource(i);
		return this;
	}
	
	@Override
	public XAPIValue setArray(XAPIArray arg) {
		// Routed through set so the array is converted and cloned instead of shared.
		return set(arg);
	}
	
	@Override
	public XAPIValue setObject(XAPIObject arg) {
		return set(arg);
	}

	@Override
	public XAPIValue setString(String bstr) {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.setString(bstr);
		return this;
	}
	
	@Override
	public XAPIValue setString(byte[] bstr) {
		if(!val.isWritable()) {
			throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		}
		val.setString(bstr);
		return this;
	}
	
	@Override
	public XAPIValue setString(XAPIString bstr) {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.setString(bstr.getBinaryString());
		return this;
	}

	@Override
	public XAPIValue makeWriteEnabled() {
		if(!val.isWritable()) {
			// A read-only value is swapped for a writable clone; the original runtime value is
			// left untouched, so later writes stay local to this wrapper.
			val = val.clone();
			assert(val.isWritable());
		}
		return this;
	}

	@Override
	public String toString(){
		return val.toString();
	}

	@Override
	public XAPIArray convertToArray() {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		// Each conversion changes the held value in place and then reads it back through the
		// matching getter, so the result reflects the converted state.
		val.convertToArray();
		return this.getArray();
	}

	@Override
	public boolean convertToBoolean() {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.convertToBoolean();
		return this.getBoolean();
	}

	@Override
	public double convertToDouble() {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.convertToDouble();
		return this.getDouble();
	}

	@Override
	public int convertToInteger() {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.convertToInt();
		return this.getInteger();
	}

	@Override
	public XAPIObject convertToObject() {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.convertToObject();
		return this.getObject();
	}

	@Override
	public XAPIString convertToString() {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.convertToString();
		return this.getString();
	}

	@Override
	public void convertToNull() {
		if(!val.isWritable()) throw new XAPIException(XAPIExceptionCode.NotPassByReference);
		val.convertToNull();
	}

	@Override
	public boolean isWriteEnabled() {
		return val.isWritable();
	}
	
	@Override
	public boolean isReference() {
		return val.isRef();
	}

}
