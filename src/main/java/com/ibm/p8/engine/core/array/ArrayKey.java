package com.ibm.p8.engine.core.array;

import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.types.PHPString;
import com.ibm.p8.engine.xapi.types.impl.XAPIStringImpl;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.xapi.types.XAPIString;

import java.io.ByteArrayOutputStream;
import java.util.logging.Logger;

/**
 * An ArrayKey is a key that an array maps a PHPValue to. 
 * These values have to either be strings or integers.
 * An ArrayKey has a very regular array of coercion rules that should be followed:
 * <ul>
 * <li> If a value is inserted into the array with an integer argument, the integer argument is used as the key </li>
 * <li> If a value is inserted into the array with a string argument, normally, the string is used as the key. However,
 * if the string is a valid integer (no leading zeros unless it is only "0", and within the integer range)
 * then the integer conversion of the string is used as the key value
 * </li>
 * <li> Floats are converted to an integer key</li>
 * <li> Booleans true/false convert to key value of 1/0 respectively </li>
 * <li> null as a key is equivalent to the empty string key.</li>
 * <li> Resources use their resource ID as the key value </li>
 * </ul>
 * 
 * 2 different classes of key:
 * <ul>
 * 	<li>String key (only when it is not a valid integer)</li>
 * 	<li>Integer key (or any valid string convertable to an integer)</li>
 * </ul>
 * 
 * @see ArrayKey#coerceToKey(PHPValue)
 */
public class ArrayKey {

	private static final Logger	LOGGER					= P8LogManager._instance.getLogger(P8Component.Runtime);

	/**
	 * Invariant: a null stringKey means this is an integer key. For a string key, integerKey is
	 * left at 0.
	 */
	private PHPString			stringKey;
	private int					integerKey;
	
	private static final PHPValue	   NULL_KEY          = PHPValue.createString("");
	private static final PHPValue	   ZERO_VALUE        = PHPValue.createInt(0);
	private static final PHPValue	   ONE_VALUE        =  PHPValue.createInt(1);
	private static final int           MIN_INTEGER_STRING_LENGTH ;
	
	/**
     * Cached boxed form of this key.
     */
    private PHPValue cachedBoxedKey = null;
    
	static {
		// This is the length of "-2147483648", which is 11. No longer string can hold an int, so
		// coerceToIntegerKey rejects it straight away.
		String minIntegerString = new Integer(Integer.MIN_VALUE).toString();
		MIN_INTEGER_STRING_LENGTH = minIntegerString.length();
	}

	/**
	 * Creates a new key for the array, either using a String or an Integer based on the 
	 * value of key. If the String is a "perfect" integer (i.e. no whitespace etc.), it is treated
	 * as an integer key. If the value is an imperfect integer the value is treated as a string.
	 * 
	 * @param key representation of this key. If used as an integer key the value is converted to
	 * an integer.
	 */
	public ArrayKey(String key) {
		// "5" becomes integer key 5, while "05", " 5" and "5.0" stay string keys.
		Integer coercedKey = coerceToIntegerKey(key);
		
		if( coercedKey == null){
			stringKey = new PHPString(key);
			integerKey = 0;
		}else{
			stringKey = null;
			integerKey = coercedKey;
		}		
	}

	public ArrayKey(int key){
		integerKey = key;
	}
	
	/**
	 * The PHPString object is shared, not copied. The boxed-key cache is not carried over and is
	 * rebuilt on demand.
	 */
	public ArrayKey(ArrayKey key) {
		stringKey = key.stringKey;
		integerKey = key.integerKey;
	}

	/**
	 * Creates a key from a PHPValue, coercing the value to a string or  integer depending
	 * on the type provided. The value has to be a string or integer and rules are applied
	 * to convert value to a string or integer.
	 * 
	 * @see ArrayKey#coerceToIntegerKey(String)
	 * @param key PHPValue which represents as a string or integer, the key to add the value in the array with
	 * @throws FatalError if a non-integer or string value is specified
	 */
	public ArrayKey(PHPValue key) {
		// coerceToKey returns null for types that cannot be keys, such as arrays or objects. Both
		// that case and any unexpected coerced type end in a FatalError.
		PHPValue updatedKey = coerceToKey(key);
		
		if (updatedKey == null) {
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				LOGGER.log(P8Level.SEVERE, "505");
			}
			throw new FatalError("Only integer and string keys valid");
		}
		
		PHPValue.Types updatedType = updatedKey.getType();
		if (updatedType == PHPValue.Types.PHPTYPE_INT) {
			stringKey = null;
			integerKey = updatedKey.getInt();
		} else if (updatedType == PHPValue.Types.PHPTYPE_STRING) {
			stringKey = updatedKey.getPHPString();
			integerKey = 0;
		} else {
			if (LOGGER.isLoggable(P8Level.SEVERE)) {
				LOGGER.log(P8Level.SEVERE, "504");
			}
			throw new FatalError("Only integer and string keys valid");
		}
	}

	/**
	 * @return true if this object represents a string key, false if it represents an integer key
	 */
	public boolean isStringKey() {
		return stringKey != null;
	}	

	/**
	 * @return true if this object represents an integer key, false if it represents a string key
	 */
	public boolean isIntegerKey() {
		return stringKey == null;
	}

	/**
	 * Converts key to a PHPValue
	 * 
	 * @return a cached PHPValue representation of this objects value.
	 */
	public PHPValue getBoxedKey() {
		// The boxed value is built once and keeps one reference held by this key. setIntegerKey()
		// clears it so it cannot go stale.
		if( cachedBoxedKey == null ){
			if( isStringKey() ){
				cachedBoxedKey = PHPValue.createString( stringKey );
			}else{
				cachedBoxedKey = PHPValue.createInt( integerKey );
			}
			cachedBoxedKey.incReferences();
		}
		return cachedBoxedKey;
	}
	
	/**
	 * Serializes this key to a PHP string array e.g.
	 * 
	 * i:42;
	 * 
	 * i:-1;
	 * 
	 * s:10:"ABCDEFGHIJ";
	 * 
	 * @param runtime the current active runtime interpreter
	 * @param baos the output stream that the serialized byte array is written to.
	 * 
	 */
	public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos) {
		
		StringEncoder encoder = runtime.getRuntimeEncoder();
		
		if( isIntegerKey() ){			
			// For example, integer key 42 is written as "i:42;" and -1 as "i:-1;".
			String keyString = "i:" + String.valueOf(integerKey) + ";"; 
			byte[] key = encoder.encode( keyString );
			
			baos.write(key, 0, key.length);
		}else{
			stringKey.serialize(runtime, baos, new SerializationData());
		}
	}
	
	/**
	 * Converts this array key to a String according to the specified flags.
	 * 
	 * @param format flags that will be used to determine the output. e.g. VAR_DUMP results in [key]=> rather than [key] =>
	 * @return the string representation of this key
	 */
	public String toString( OutputFormat format ){
		String key;
		
		switch( format ){
		
			case VAR_DUMP:
			case DEBUG_ZVAL_DUMP:
				key = isStringKey() ? "\"" + stringKey.getJavaString() + "\"" : Integer.toString(integerKey);		
				return "[" + key + "]=>\n";
			case VAR_EXPORT:
				if (isStringKey()) {
					key = "'";
					
					// Each char is escaped for a single-quoted PHP literal. For example, it's
					// becomes 'it\'s', and a NUL byte splits the literal, so a<NUL>b becomes 'a' .
					// "\0" . 'b'. Other chars are copied unchanged.
					for (char b : stringKey.getJavaString().toCharArray()) {
						switch (b) {
						case '\'' :
							key += "\\'";
							break;
						case '\\':
							key += "\\\\";	
							break;
						case 0:
							key += "' . \"\\0\" . '";
							break;
						default:
							key += b;
							break;
						}
					}
					
					key += "'";
				}
				else {
					key = Integer.toString(integerKey);
				}
				
				return key + " => ";

			default:
				key = isStringKey() ? stringKey.getJavaString() : Integer.toString(integerKey);				
				return "[" + key + "] => ";
		}
	}
	
	/**
	 * Retrieves a PHPString Object representation of the ArrayKey. Will return null if this key
	 * is an Integer key
	 * 
	 * @see ArrayKey#isStringKey()
	 * @see ArrayKey#isIntegerKey()
	 * 
	 * @return the String key or null if this is an integer key.
	 */
	public PHPString getStringKey() {
		return stringKey;
	}
	
	/**
	 * @return a String retrieved from the key
	 */
	public String getJavaString() {
		if (stringKey != null) {
			return stringKey.getJavaString();
		}
		return String.valueOf(integerKey);
	}	

	/**
	 * 
	 * @return the Integer key that this array represents. If this is a string key, 0 is returned.
	 */
	public int getIntegerKey() {
		return integerKey;
	}
	
	public void setIntegerKey(Integer integerKey) {
		stringKey = null;
		this.integerKey = integerKey;
		this.cachedBoxedKey = null;
	}

	/**
	 * Checks keys for equality.
	 * Integer keys must match and string keys must match.
	 * No duplication of string key to integer key matching occurs.
	 * Note: that keys should be equal if they are the same keys, therefore it is impossible for 
	 * a key of one type to equal another type of key.
	 * @param key the key to compare with.
	 * @return true if the keys are equal, false otherwise.
	 */
	@Override
	public boolean equals(Object key) {
		ArrayKey k = (ArrayKey) key;
		// A string key never equals an integer key. The constructors already coerce "1" to integer
		// 1, so both spellings end up as the same key.
		if (k.isStringKey() && this.isStringKey()) {
			return k.getStringKey().equals(stringKey);
		} else if (k.isIntegerKey() && this.isIntegerKey()) {
			return k.getIntegerKey() == integerKey;
		}

		return false;
	}
	
	/**
	 * @return the hashcode of this key
	 */
	@Override
	public int hashCode() {
		// Hashing follows equals(): string keys hash their PHPString, and integer keys hash the
		// int.
		if( isStringKey() ){
			return stringKey.hashCode();
		}else{
			return Integer.valueOf(this.integerKey).hashCode();
		}
	}

	/**
	 * The result is an Integer for integer keys and a byte[] for string keys.
	 */
	public Object getValue() {
		if (isIntegerKey()) {
			return integerKey;
		} else {
			return stringKey.getByteArray();
		}
	}
	
	public ArrayKey toLowerCase() {
		// This is only valid for string keys, since stringKey is null on integer keys. The result
		// goes through the String constructor, so the integer coercion rules apply again.
		String string = stringKey.getJavaString().toLowerCase();

		return new ArrayKey(string);		
	}
	
	public ArrayKey toUpperCase() {
		String string = stringKey.getJavaString().toUpperCase();

		return new ArrayKey(string);		
	}

	/**
	 * Turns the provided value a key.
	 * The value has to be a string, integer, float, boolean, null, or resource.
	 * 
	 * If the value is a string that is a valid integer, or a float, then it will be an integer key.
	 * If the value is an integer or resource, then it will return an integer
	 * If the value is a bool, then the value will return 1 if true and 0 if false.
	 * If the value is null, then will return the NULL key which effectively is the
	 * empty string key.
	 * 
	 * @param key PHPValue which represents as a string or integer, the key to add the value in the array with
	 * @return null if key could not be coerced to int/string, otherwise the coerced int or string value.
	 * 
	 * @see ArrayKey#coerceToIntegerKey(String)
	 */
	private static PHPValue coerceToKey(PHPValue key){
		PHPValue.Types type = key.getType();
		
		switch( type ){
			case PHPTYPE_STRING:{
				String string = key.getJavaString();
				
				Integer integerKey = ArrayKey.coerceToIntegerKey(string);
				
				if( integerKey != null ){
					key = PHPValue.createInt(integerKey);
				}
				
				//else if the string is not a valid integer, we will use a string value
				//key is assumed to be a string by default, so leave it be.
				break;
			}
			case PHPTYPE_INT:{
				break;
			}
			case PHPTYPE_BOOLEAN:{
				// These shared constants mean true and false map to keys 1 and 0 without a new
				// allocation.
				key = key.getBoolean() ? ArrayKey.ONE_VALUE : ArrayKey.ZERO_VALUE;
				break;
			}
			case PHPTYPE_NULL:{
				// A null key maps to the empty-string key, so null and "" address the same
				// element.
				key = ArrayKey.NULL_KEY;
				break;
			}
			case PHPTYPE_DOUBLE:{
				// The double-to-int conversion is whatever getInt() does for this value.
				key = PHPValue.createInt(key.getInt());
				break;
			}
			case PHPTYPE_RESOURCE:{
				// A resource still works as its integer ID, but it first raises the E_STRICT
				// notice.
				int intKey = key.getInt();
				RuntimeInterpreter runtime = ThreadLocalRuntime.getRuntimeInterpreter();
				Object[] inserts = new Object[]{ intKey };
				// 2048 is E_STRICT
				runtime.raiseExecError( 2048, null, "Array.ResourceAsOffset", inserts);
				
				key = PHPValue.createInt(intKey);
				break;
			}
			default:
				key = null; //This isn't valid as a key, we will deal with this upstack since we know what context the error happened in
		}
		
		return key;
	}
	
	/**
	 * Helper function that attempts to identify whether the string provided is a PHP
	 * integer.
	 * 
	 * An integer is considered to be any String that can be unambiguously converted to an integer.
	 * 
	 * e.g.
	 * "0" is a valid integer, " 0" is converted to the string key " 0"
	 * "2" is a valid integer, "2 " is converted to the string key "2 "
	 * 
	 * The value must also fit in the int range.
	 * 
	 * Invalid integer options are things like:
	 * " 0" etc. 
	 * "0.0"
	 * "0x0" etc
	 * 
	 * @param string to coerce to an Integer key.
	 * @return null if the string cannot be coerced to an Integer key (e.g. it's a String), otherwise an integer.
	 */
	private static Integer coerceToIntegerKey(String string) {

		// The empty string always stays a string key.
		int length = string.length();

		// Strings longer than the longest int ("-2147483648") or empty are string keys
		if (length > ArrayKey.MIN_INTEGER_STRING_LENGTH || length == 0) {
			return null;
		}
		
		int i = 0;
		
		// any string with a leading 0 (other than "0" itself) is treated as a string
		if ((string.startsWith("0") && string.length() > 1) || string.startsWith("-0")) {
			return null;
		}

		/*
		 * Build up the key, ensuring the values are actually decimal unambiguous
		 * integers unless they have a minus sign attached.
		 */
		boolean negative = false;
		int currentValue = 0;

		while( i < length ){
		
			Character currentChar = string.charAt(i);
			
			if (Character.isDigit( currentChar ) ){
			
				int digit = Character.digit( currentChar, 10 );
				long nextValue;
				
				if(negative){
					// Negative numbers are built downwards so that "-2147483648" fits. Its last
					// step gives -214748364 * 10 - 8 = -2147483648, whereas building 2147483648
					// upwards and negating it would overflow.
					nextValue = ( currentValue * 10L ) - digit;
				}else{
					nextValue = ( currentValue * 10L ) + digit;
				}
				// values outside the int range stay string keys
				if (nextValue != (int) nextValue) {
					return null;
				}
				currentValue = (int) nextValue;
			} else if (i == 0 && currentChar == '-' ){
				negative = true;
			} else {
				return null;
			}
			++i;
		}

		// This ensures the value is unambiguous
		if (currentValue == 0) {
			// only "0" itself is the integer 0; e.g. "-0" or "-" stay string keys
			if (length != 1 || string.charAt(0) != '0') {
				return null;
			}
		} else if (negative) {
			// if value is negative, but the number is positive, it has overflowed
			if (currentValue > 0) {
				return null;
			}				
		} else {
			// if value is positive, but the number is negative, it has overflowed
			if (currentValue < 0) {
				return null;
			}
		}

		return currentValue;
	}
	
	/**
	 * Unsupported key types return null. Any XAPIString passed in must be an XAPIStringImpl,
	 * because the cast requires it.
	 */
	public static ArrayKey getKey(Object key) {
		if( key instanceof Integer ){
			int keyValue = ((Integer) key);
			return new ArrayKey(keyValue);
		} else if( key instanceof String ){
			String stringKey = (String)key;
			return new ArrayKey(stringKey);
		} else if ((key instanceof byte[])) {
			byte[] buffer = (byte[]) key;
			return new ArrayKey(ThreadLocalRuntime.getActiveEncoder().decode(buffer));
		} else if (key instanceof XAPIString) {
			return new ArrayKey(((XAPIStringImpl)key).getString());
		} else if (key instanceof PHPValue) {
			return new ArrayKey((PHPValue) key);
		} else if (key instanceof ArrayKey) {
			return new ArrayKey((ArrayKey) key);
		}

		//not found.
		return null;
	}
}
