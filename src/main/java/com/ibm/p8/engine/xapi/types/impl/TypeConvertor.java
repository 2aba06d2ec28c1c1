/*
 * Converts values between the engine's runtime form (PHPValue and engine enums) and the types seen
 * by XAPI extensions and plain Java code. The enum mappers translate constants one to one and
 * throw UnknownArgumentType for anything they do not list. The marshalToNativeType overloads turn
 * a PHPValue into a boxed Java value or an XAPI wrapper, chosen by an XAPIValueType, by a Java
 * Class, or by the value's own type. marshalToRuntimeType goes the other way; it passes
 * collections to marshalToRuntimeArray and unrecognised objects to a reflection proxy. unwrapValue
 * strips XAPI wrappers before values reach Java code, and several conversions read the current
 * interpreter from ThreadLocalRuntime.
 */
package com.ibm.p8.engine.xapi.types.impl;

import com.ibm.p8.engine.core.ErrorType;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.object.MagicMethodInfo;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.core.object.Visibility;
import com.ibm.p8.engine.core.types.PHPObject;
import com.ibm.p8.engine.xapi.array.impl.XAPIArrayImpl;
import com.ibm.p8.engine.xapi.reflection.impl.XAPIReflectionUtils;
import com.ibm.phpj.reflection.XAPIMemberType;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIVisibility;
import com.ibm.phpj.resources.Resource;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIErrorType;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIObject;
import com.ibm.phpj.xapi.types.XAPIReference;
import com.ibm.phpj.xapi.types.XAPIResource;
import com.ibm.phpj.xapi.types.XAPIString;
import com.ibm.phpj.xapi.types.XAPIValue;
import com.ibm.phpj.xapi.types.XAPIValueCallback;
import com.ibm.phpj.xapi.types.XAPIValueType;

import java.lang.reflect.Array;
import java.util.Map;

public final class TypeConvertor {

	/**
	 * The private constructor blocks instances; every member is static.
	 */
	private TypeConvertor() {
	}

	/**
	 * Each XAPI callback kind maps to one engine magic-method descriptor, e.g.
	 * UndefinedMethodInvoked becomes CALL and CloneObject becomes CLONE; any other constant
	 * throws, and a null argument fails with NullPointerException at the switch.
	 */
	public static MagicMethodInfo marshalObjectCallbackType(XAPIObjectCallbackType magicMethod) {
		switch (magicMethod) {
		case GetField:
			return MagicMethodInfo.GET;
		case SetField:
			return MagicMethodInfo.SET;
		case IsFieldSet:
			return MagicMethodInfo.ISSET;
		case UnsetField:
			return MagicMethodInfo.UNSET;
		case UndefinedMethodInvoked:
			return MagicMethodInfo.CALL;
		case CloneObject:
			return MagicMethodInfo.CLONE;
		default:
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}
	}

	/**
	 * Translates engine visibility to the XAPI constant; the overload below is its exact inverse,
	 * so a round trip returns the same constant.
	 */
	public static XAPIVisibility marshalVisibility(Visibility visibility) {
		switch (visibility) {
		case PUBLIC:
			return XAPIVisibility.Public;
		case PRIVATE:
			return XAPIVisibility.Private;
		case PROTECTED:
			return XAPIVisibility.Protected;
		default:
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}
	}

	public static Visibility marshalVisibility(XAPIVisibility visibility) {
		switch (visibility) {
		case Public:
			return Visibility.PUBLIC;
		case Private:
			return Visibility.PRIVATE;
		case Protected:
			return Visibility.PROTECTED;
		default:
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}
	}

	/**
	 * Despite the parameter name, this maps engine class kinds (concrete, abstract, interface) to
	 * XAPI member types; the overload below reverses it.
	 */
	public static XAPIMemberType marshalMemberType(PHPClass.PHPClassType memberType) {
		switch (memberType) {
		case CONCRETE:
			return XAPIMemberType.Concrete;
		case ABSTRACT:
			return XAPIMemberType.Abstract;
		case INTERFACE:
			return XAPIMemberType.Interface;
		default:
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}
	}

	public static PHPClass.PHPClassType marshalMemberType(XAPIMemberType memberType) {
		switch (memberType) {
		case Concrete:
			return PHPClass.PHPClassType.CONCRETE;
		case Abstract:
			return PHPClass.PHPClassType.ABSTRACT;
		case Interface:
			return PHPClass.PHPClassType.INTERFACE;
		default:
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}
	}

	/**
	 * Returns the engine's int error-level constant, e.g. UserNotice yields
	 * ErrorType.E_USER_NOTICE; unlisted kinds throw.
	 */
	public static int marshalErrorType(XAPIErrorType errorType) {
		switch (errorType) {
		case Error:
			return ErrorType.E_ERROR;
		case Warning:
			return ErrorType.E_WARNING;
		case ParseError:
			return ErrorType.E_PARSE;
		case Notice:
			return ErrorType.E_NOTICE;
		case Strict:
			return ErrorType.E_STRICT;
		case CoreError:
			return ErrorType.E_CORE_ERROR;
		case CoreWarning:
			return ErrorType.E_CORE_WARNING;
		case CompileError:
			return ErrorType.E_COMPILE_ERROR;
		case CompileWarning:
			return ErrorType.E_COMPILE_WARNING;
		case UserError:
			return ErrorType.E_USER_ERROR;
		case UserWarning:
			return ErrorType.E_USER_WARNING;
		case UserNotice:
			return ErrorType.E_USER_NOTICE;
		case RecoverableError:
			return ErrorType.E_RECOVERABLE_ERROR;
		default:
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}
	}

	/**
	 * A null Java reference reports Null, the same as a PHP null value, so callers need no
	 * separate null check.
	 */
	public static XAPIValueType getArgumentType(PHPValue argument) {
		if (argument == null) {
			return XAPIValueType.Null;
		}
		PHPValue.Types parameterType = argument.getType();
		if (parameterType == PHPValue.Types.PHPTYPE_INT) {
			return XAPIValueType.Integer;
		}
		if (parameterType == PHPValue.Types.PHPTYPE_STRING) {
			return XAPIValueType.String;
		}
		if (parameterType == PHPValue.Types.PHPTYPE_DOUBLE) {
			return XAPIValueType.Double;
		}
		if (parameterType == PHPValue.Types.PHPTYPE_BOOLEAN) {
			return XAPIValueType.Boolean;
		}
		if (parameterType == PHPValue.Types.PHPTYPE_ARRAY) {
			return XAPIValueType.Array;
		}
		if (parameterType == PHPValue.Types.PHPTYPE_NULL) {
			return XAPIValueType.Null;
		}
		if (parameterType == PHPValue.Types.PHPTYPE_OBJECT) {
			return XAPIValueType.Object;
		}
		if (parameterType == PHPValue.Types.PHPTYPE_RESOURCE) {
			return XAPIValueType.Resource;
		}
		// Any runtime type outside the eight checked above is rejected rather than guessed.
		throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
	}

	/**
	 * Converts by a requested XAPI type: Mixed falls back to the untyped overload, while Resource
	 * and Object demand an exact runtime type and throw otherwise instead of coercing.
	 */
	public static Object marshalToNativeType(PHPValue value, XAPIValueType destinationType) {
		if (destinationType == XAPIValueType.Mixed) {
			return marshalToNativeType(value);
		}

		if (destinationType == XAPIValueType.Resource) {
			if (value.getType() != PHPValue.Types.PHPTYPE_RESOURCE) {
				throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
			}
		} else if (destinationType == XAPIValueType.Object) {
			if (value.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
				throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
			}
		}

		// For Array, a scalar is first wrapped into a new array value, while arrays and objects
		// pass through unchanged to XAPIArrayImpl.
		if (destinationType == XAPIValueType.Array) {
			if (value.getType() != PHPValue.Types.PHPTYPE_ARRAY
					&& value.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
				value = PHPValue.createArray(value);
			}
		}

		// The interpreter is fetched here but only the Object case uses it.
		RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
		switch (destinationType) {
		// Null returns null whatever the input value holds.
		case Null:
			return null;
		case Integer:
			return new Integer(value.getInt());
		case String:
			// Non-strings are converted into a new string value first, so the XAPIStringImpl
			// always wraps a string-typed value.
			if (value.getType() != PHPValue.Types.PHPTYPE_STRING) {
				value = PHPValue.createString(value);
			}
			return new XAPIStringImpl(value);
		case Double:
			return new Double(value.getDouble());
		case Boolean:
			return new Boolean(value.getBoolean());
		case Array:
			return new XAPIArrayImpl(value);
		case Resource:
			return new XAPIResourceImpl(value);
		// Value and Reference wrap the input as-is, with no type check.
		case Value:
			return new XAPIValueImpl(value);
		case Reference:
			return new XAPIReferenceImpl(value);
		case Object:
			return new XAPIObjectImpl(runtimeInterpreter, value);
		default:
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}
	}

	/**
	 * Converts to a requested Java class; Object.class means the caller accepts anything, so it
	 * uses the untyped overload.
	 */
	public static Object marshalToNativeType(PHPValue value, Class<?> destinationType) {
		if (destinationType == Object.class) {
			return marshalToNativeType(value);
		}

		if (destinationType == Resource.class || destinationType == XAPIResource.class) {
			if (value.getType() != PHPValue.Types.PHPTYPE_RESOURCE) {
				throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
			}
		} else if (destinationType == XAPIObject.class) {
			if (value.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
				throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
			}
		}

		if (destinationType == XAPIArray.class || destinationType == Map.class) {
			if (value.getType() != PHPValue.Types.PHPTYPE_ARRAY
					&& value.getType() != PHPValue.Types.PHPTYPE_OBJECT) {
				value = PHPValue.createArray(value);
			}
		}

		RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();

		// Map primitive types to their object counterparts, this makes it easier to compare class types
		if (destinationType == Integer.TYPE) {
			destinationType = Integer.class;
		} else if (destinationType == Byte.TYPE) {
			destinationType = Byte.class;
		} else if (destinationType == Short.TYPE) {
			destinationType = Short.class;
		} else if (destinationType == Long.TYPE) {
			destinationType = Long.class;
		} else if (destinationType == Character.TYPE) {
			destinationType = Character.class;
		} else if (destinationType == Double.TYPE) {
			destinationType = Double.class;
		} else if (destinationType == Float.TYPE) {
			destinationType = Float.class;
		} else if (destinationType == Boolean.TYPE) {
			destinationType = Boolean.class;
		} else if (destinationType == byte[].class) {
			destinationType = Byte[].class;
		}

		// A PHP null returns null for every destination that remains, before any numeric
		// conversion runs.
		if (value.getType() == PHPValue.Types.PHPTYPE_NULL) {
			return null;
		}
		if (destinationType == Integer.class) {
			return value.getInt();
		}
		// Narrow types use a plain Java cast of the int, which keeps only the low bits: an int of
		// 300 requested as byte gives 44.
		if (destinationType == Byte.class) {
			return (byte) value.getInt();
		}
		if (destinationType == Short.class) {
			return (short) value.getInt();
		}
		// Long is still read through getInt, so its range is that of the int accessor.
		if (destinationType == Long.class) {
			return (long) value.getInt();
		}
		// The int is taken as a UTF-16 code unit, e.g. 65 becomes 'A'.
		if (destinationType == Character.class) {
			return (char) value.getInt();
		}

		if (destinationType == Double.class) {
			return value.getDouble();
		}
		if (destinationType == Float.class) {
			return (float) value.getDouble();
		}
		if (destinationType == Boolean.class) {
			return value.getBoolean();
		}
		// XAPIString wraps the value without converting it, while String.class gets a Java string
		// through getJavaString.
		if (destinationType == XAPIString.class) {
			return new XAPIStringImpl(value);
		}
		if (destinationType == String.class) {
			return value.getJavaString();
		}
		if (destinationType == Byte[].class) {
			return value.getByteArray();
		}
		if (destinationType == Resource.class) {
			return value.getResource();
		}
		if (destinationType == XAPIResource.class) {
			return new XAPIResourceImpl(value);
		}
		if (destinationType == XAPIObject.class) {
			return new XAPIObjectImpl(runtimeInterpreter, value);
		}
		if (destinationType == XAPIValue.class) {
			return new XAPIValueImpl(value);
		}
		if (destinationType == XAPIReference.class) {
			return new XAPIReferenceImpl(value);
		}
		if (destinationType == XAPIArray.class) {
			return new XAPIArrayImpl(value);
		}
		// Map requests build a temporary array wrapper and return its map view.
		if (destinationType == Map.class) {
			XAPIArray arrayInstance = new XAPIArrayImpl(value);
			return arrayInstance.getMap();
		}

		// attempt to convert java/native objects
		if (value.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
			PHPObject objectInstance = value.getObject();
			Object nativeObject = objectInstance.getNativeObject();
			Class<?> nativeClass = nativeObject.getClass();
			if (destinationType.isAssignableFrom(nativeClass)) {
				return nativeObject;
			}
		}

		// Anything not matched above is rejected.
		throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
	}

	/**
	 * Strips XAPI wrappers so plain Java code gets Java values; callers must resolve references
	 * and values first, and the asserts only check this when assertions are enabled.
	 */
	public static Object unwrapValue(Object value, boolean marshalStrings, boolean copyOut) {
		assert !(value instanceof XAPIReference);
		assert !(value instanceof PHPValue);
		assert !(value instanceof XAPIValue);

		if (value instanceof XAPIArray) {
			XAPIArray arrayInstance = (XAPIArray) value;
			// copyOut asks the array for a copy whose strings follow marshalStrings; otherwise the
			// array's map view is returned.
			if (copyOut) {
				value = arrayInstance.copyOut(marshalStrings);
			} else {
				value = arrayInstance.getMap();
			}
		} else if (value instanceof XAPIResource) {
			XAPIResource resource = (XAPIResource) value;
			value = resource.getResource();
		}

		// Java objects
		if (value instanceof XAPIObject) {
			XAPIObject object = (XAPIObject) value;
			// An object with no Java object inside stays an XAPIObject.
			if (object.getNativeObject() != null) {
				value = object.getNativeObject();
			}
		}

		// XAPIString
		if (value instanceof XAPIString) {
			XAPIString string = (XAPIString) value;
			// marshalStrings picks a Java String; otherwise the binary string form is returned.
			if (marshalStrings) {
				value = string.getString();
			} else {
				value = string.getBinaryString();
			}
		}

		return value;
	}

	/**
	 * Shorthand that never copies arrays out; it returns the map view.
	 */
	public static Object unwrapValue(Object value, boolean marshalStrings) {
		return unwrapValue(value, marshalStrings, false);
	}

	/**
	 * Untyped conversion chosen by the runtime type: scalars become boxed Java values, and
	 * strings, arrays, resources and objects become XAPI wrappers.
	 */
	public static Object marshalToNativeType(PHPValue value) {
		RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
		if (value.getType() == PHPValue.Types.PHPTYPE_NULL) {
			return null;
		}
		if (value.getType() == PHPValue.Types.PHPTYPE_INT) {
			return Integer.valueOf(value.getInt());
		}
		if (value.getType() == PHPValue.Types.PHPTYPE_DOUBLE) {
			return Double.valueOf(value.getDouble());
		}
		if (value.getType() == PHPValue.Types.PHPTYPE_BOOLEAN) {
			return Boolean.valueOf(value.getBoolean());
		}
		if (value.getType() == PHPValue.Types.PHPTYPE_STRING) {
			return new XAPIStringImpl(value);
		}
		if (value.getType() == PHPValue.Types.PHPTYPE_ARRAY) {
			return new XAPIArrayImpl(value);
		}
		if (value.getType() == PHPValue.Types.PHPTYPE_RESOURCE) {
			return new XAPIResourceImpl(value);
		}
		if (value.getType() == PHPValue.Types.PHPTYPE_OBJECT) {
			return new XAPIObjectImpl(runtimeInterpreter, value);
		}

		// Only an unknown runtime type reaches this throw.
		throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
	}

	/*
	 * Converts an XAPIArray, a Map or a Java array into a runtime array value.
	 */
	private static PHPValue marshalToRuntimeArray(Object nativeValue) {
		PHPValue returnValue;
		if (XAPIArray.class.isInstance(nativeValue)) {
			// An XAPIArray is assumed to be XAPIArrayImpl; its runtime value is returned and no
			// new array is built.
			XAPIArrayImpl arrayValue = (XAPIArrayImpl) nativeValue;
			returnValue = arrayValue.getValue();
		} else if (Map.class.isInstance(nativeValue)) {
			XAPIArrayImpl arrayValue = new XAPIArrayImpl();
			// A Map fills a fresh array through copyIn.
			arrayValue.copyIn((Map) nativeValue);
			returnValue = arrayValue.getValue();
		} else if (nativeValue.getClass().isArray()) {
			XAPIArrayImpl arrayValue = new XAPIArrayImpl();
			// Java arrays are read through reflection, so primitive arrays such as int[] work too;
			// each element goes under its index, e.g. {7, 8} gives keys 0 and 1, and an empty
			// array gives an empty PHP array.
			for (int index = 0; index < Array.getLength(nativeValue); index++) {
				Object currentValue = Array.get(nativeValue, index);
				arrayValue.put(Integer.valueOf(index), currentValue);
			}
			returnValue = arrayValue.getValue();
		} else {
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}
		return returnValue;
	}

	/**
	 * Maps a Java value to a runtime value. Order matters: byte[] is tested before the general
	 * array case, so byte arrays become strings and not arrays.
	 */
	public static PHPValue marshalToRuntimeType(Object nativeValue) {
		PHPValue returnValue;
		if (nativeValue == null) {
			returnValue = PHPValue.createNull();
		} else if (Integer.class.isInstance(nativeValue)) {
			int value = ((Integer) nativeValue).intValue();
			returnValue = PHPValue.createInt(value);
		} else if (String.class.isInstance(nativeValue)) {
			String value = (String) nativeValue;
			returnValue = PHPValue.createString(value);
		} else if (Double.class.isInstance(nativeValue)) {
			double value = ((Double) nativeValue).doubleValue();
			returnValue = PHPValue.createDouble(value);
		} else if (Boolean.class.isInstance(nativeValue)) {
			Boolean value = (Boolean) nativeValue;
			returnValue = PHPValue.createBool(value.booleanValue());
		} else if (Byte.class.isInstance(nativeValue)) {
			byte value = ((Byte) nativeValue).byteValue();
			returnValue = PHPValue.createInt(value);
		} else if (Character.class.isInstance(nativeValue)) {
			char value = ((Character) nativeValue).charValue();
			returnValue = PHPValue.createInt(value);
		} else if (Short.class.isInstance(nativeValue)) {
			short value = ((Short) nativeValue).shortValue();
			returnValue = PHPValue.createInt(value);
		} else if (Long.class.isInstance(nativeValue)) {
			long value = ((Long) nativeValue).longValue();
			returnValue = PHPValue.createDouble(value);
		} else if (Float.class.isInstance(nativeValue)) {
			// A Float is widened to double before it is stored.
			double value = ((Float) nativeValue).floatValue();
			returnValue = PHPValue.createDouble(value);
		} else if (byte[].class.isInstance(nativeValue)) {
			byte[] value = (byte[]) nativeValue;
			returnValue = PHPValue.createString(value);
		} else if (XAPIArray.class.isInstance(nativeValue)) {
			returnValue = marshalToRuntimeArray(nativeValue);
		} else if (Map.class.isInstance(nativeValue)) {
			returnValue = marshalToRuntimeArray(nativeValue);
		} else if (nativeValue.getClass().isArray()) {
			returnValue = marshalToRuntimeArray(nativeValue);
		} else if (Resource.class.isInstance(nativeValue)) {
			Resource resource = (Resource) nativeValue;
			returnValue = PHPValue.createResource(resource);
		} else if (XAPIResource.class.isInstance(nativeValue)) {
			// This branch and the wrapper branches below cast to the Impl classes, so only this
			// package's implementations are accepted.
			XAPIResourceImpl resource = (XAPIResourceImpl) nativeValue;
			returnValue = resource.getValue();
		} else if (XAPIString.class.isInstance(nativeValue)) {
			XAPIStringImpl value = (XAPIStringImpl) nativeValue;
			returnValue = PHPValue.createString(value.getPHPString());
		} else if (XAPIReference.class.isInstance(nativeValue)) {
			XAPIReferenceImpl reference = (XAPIReferenceImpl) nativeValue;
			returnValue = reference.getValue();
		} else if (XAPIObject.class.isInstance(nativeValue)) {
			XAPIObjectImpl object = (XAPIObjectImpl) nativeValue;
			returnValue = object.getValue();
		} else if (XAPIValue.class.isInstance(nativeValue)) {
			XAPIValueImpl value = (XAPIValueImpl) nativeValue;
			returnValue = value.getValue();
		} else if (nativeValue instanceof XAPIValueCallback) {
			returnValue = PHPValue.createUnresolved((XAPIValueCallback) nativeValue);
		} else {
			// Any other Java object is exposed through a reflection proxy.
			returnValue = marshalObjectToRuntimeType(nativeValue);
		}

		return returnValue;
	}

	/**
	 * Wraps an arbitrary Java object as a PHP object. The services come from the interpreter's
	 * runtime manager, and the proxy is taken as XAPIObjectImpl so its runtime value can be
	 * returned.
	 */
	public static PHPValue marshalObjectToRuntimeType(Object nativeValue) {
		RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
		RuntimeManager runtimeManager = runtimeInterpreter.getRuntimeManager();
		RuntimeServices runtimeServices = runtimeManager.getRuntimeServices();

		XAPIObject runtimeObject = XAPIReflectionUtils.createProxyObject(runtimeServices, runtimeInterpreter, nativeValue);

		XAPIObjectImpl objectValue = (XAPIObjectImpl) runtimeObject;
		PHPValue returnValue = objectValue.getValue();

		// The asserts check that the proxy produced a real object value.
		assert returnValue.getObject() != null;
		assert returnValue.getType() == PHPValue.Types.PHPTYPE_OBJECT;

		return returnValue;
	}

	/**
	 * Builds a default argument value from its text form: the text becomes a PHP string and is
	 * then converted in place to the requested type.
	 */
	public static XAPIValue createDefaultValue(String defaultValue, XAPIValueType destinationType) {
		PHPValue returnValue = PHPValue.createString(defaultValue);

		// Arrays only accept an empty default, which yields a new empty array; "" is fine, while
		// any non-empty text throws InvalidArgument before the switch runs.
		if (destinationType == XAPIValueType.Array && defaultValue.length() > 0) {
			throw new XAPIException(XAPIExceptionCode.InvalidArgument);
		}

		switch (destinationType) {
		case Integer:
			returnValue.convertToInt();
			break;
		case String:
			returnValue.convertToString();
			break;
		case Double:
			returnValue.convertToDouble();
			break;
		case Boolean:
			returnValue.convertToBoolean();
			break;
		case Array:
			returnValue = PHPValue.createArray();
			break;
		// Null, Object, Resource, Mixed and the other types have no text default and are rejected.
		default:
			throw new XAPIException(XAPIExceptionCode.UnknownArgumentType);
		}

		return new XAPIValueImpl(returnValue);
	}
}
