/*
 * Holds a PHP string as a byte array, a Java String, or both, and fills in the missing form on
 * first use through the current thread's encoder, caching it in place. serialize, output
 * formatting, equality, ordering and hashing all work on the bytes from getByteArray. Boolean and
 * numeric conversions work on the decoded text from getJavaString and StringCore. Null or empty
 * input sets both forms to shared empty constants at construction, so neither lazy conversion runs
 * for it. clone returns this, so instances are shared rather than copied.
 */
package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.string.StringCore;

import java.io.ByteArrayOutputStream;

/**
 * PHPString
 * 
 * String class
 * 
 * Holds a Java String, a byte array, or both, converting lazily
 * between the two representations as required
 */
public final class PHPString implements PHPType, Comparable<PHPString> {

	private static final byte[] NULL_BA = new byte[0];
	private static final String NULL_STRING = "";
	
	//null byteValue, set to new byte[0] as a string should never be null
	private byte[] byteValue;
	
	//Since we only convert to a java String as required in the flows this value may be null.
	private String stringValue = null;
	
	/**
	 * Cached hashCode result; 0 means not yet computed, so a string whose sum comes to 0 is
	 * recomputed on every call.
	 */
	private int hashcode = 0;
	
	public PHPString(String javaString)
	{
		if( (javaString == null) || (javaString.length() == 0)){
			byteValue = NULL_BA;
			stringValue = NULL_STRING;
		}else{
			stringValue = javaString;
		}
	}
	
	public PHPString(byte[] val)
	{
		if((val == null) || (val.length == 0)){
			byteValue = NULL_BA;
			stringValue = NULL_STRING;			
		}else{
			byteValue = val;
		}
	}
	
	/**
	 * Copies length bytes from offset into a new array, so later writes to val do not show here;
	 * stringValue stays null until getJavaString decodes the bytes.
	 */
	public PHPString(byte[] val, int offset, int length){
		byteValue = new byte[length];
		System.arraycopy(val,offset,byteValue,0,length);
	}
	
	@Override
	public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos, SerializationData serializedData) {
		
		StringEncoder encoder = runtime.getRuntimeEncoder();
		
		byte[] str = getByteArray();
		// The count is in bytes, not characters: "abc" serializes as s:3:"abc";.
		String headStr = "s:" + String.valueOf(str.length) + ":\"";
		byte[] head = encoder.encode(headStr);
		
		String tailStr = "\";";
		byte[] tail = encoder.encode(tailStr);
		
		baos.write(head,0,head.length);
		baos.write(str,0,str.length);
		baos.write(tail,0,tail.length);	
	}
	
	public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format,int level) {

		String result;
		byte[] bytes;		
		switch(format){
		case VAR_DUMP:
		case DEBUG_ZVAL_DUMP:
			// Byte count again, so a multibyte character adds more than one to the length shown.
			result = "string(" + getByteArray().length + ") \"";			
			bytes = encoder.encode(result);
			baos.write(bytes, 0, bytes.length);
			baos.write(getByteArray(), 0, getByteArray().length);
			result = "\"";
			if (format == OutputFormat.DEBUG_ZVAL_DUMP){
				result +=  " refcount(1)";
			}
			bytes = encoder.encode(result);
			baos.write(bytes, 0, bytes.length);
			
			break;
		case PRINT_R:
			baos.write(getByteArray(), 0, getByteArray().length);		
			break;
			
		case VAR_EXPORT:
			//Escape quotes and backslashes, and emit NUL bytes as "\0"
			bytes = encoder.encode("\'");
			baos.write(bytes, 0, bytes.length);
			// Example: it's becomes 'it\'s', and a NUL byte between a and b becomes 'a' . "\0" .
			// 'b'.
			for (byte b : getByteArray()) {
				switch (b) {
				case (byte) '\'':
					bytes = encoder.encode("\\\'");
					baos.write(bytes, 0, bytes.length);
					break;
				case (byte) '\\':
					bytes = encoder.encode("\\\\");
					baos.write(bytes, 0, bytes.length);
					break;
				case (byte) 0:
					bytes = encoder.encode("\' . \"\\0\" . \'");
					baos.write(bytes, 0, bytes.length);
					break;
				default:
					baos.write(b);
				}
			}
			bytes = encoder.encode("\'");
			baos.write(bytes, 0, bytes.length);
			break;		
		default:
			assert false;
		}
		
	}
	
	public byte[] getByteArray(){
		// we have a Java string, we need to encode it
		if(byteValue == null)
		{
			StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();
			// Encodes with the current thread's runtime encoder, not the encoder passed to
			// serialize or formatForOutput.
			byteValue = encoder.encode(stringValue);
		}
		return byteValue;
	}

	public boolean getBoolean() {
		String str = getJavaString();
		// Only the empty string and exactly "0" are false; "0.0" and " 0" are true.
		if ((str.length() == 0) || str.equals("0")) {
			return false;
		}
		return true;
	}

	public double getDouble() {
		String str = getJavaString();
		return StringCore.convertStringToDouble(str, false);
	}

	public int getInt() {
		String str = getJavaString();
		return StringCore.convertStringToInt(str, false);
	}

	public String getJavaString() {
		if(stringValue == null){
			//we have a byte array, we need to decode
			stringValue = ThreadLocalRuntime.getActiveEncoder().decode(byteValue);
		}
		return stringValue;
	}

	public String getJavaStringForOutput() {
		return getJavaString();
	}

	public PHPType clone() {
		// Not actually a clone - just return this
		return this;
	}

	public Object castToNumber(){
		//Integer when the numeric value is integral, otherwise Double
		double firstTry = getDouble();
		// Example: "3.0" gives Integer 3, while "2.5" gives Double 2.5.
		if (firstTry == (int) firstTry) {
			return new Integer((int) firstTry);
		}
		
		return new Double(firstTry);
	}

	public int compareTo(PHPString compareString) {
		
		if( compareString == this){
			return 0;
		}
		
		byte[] ourbytes = getByteArray();
		byte[] theirbytes = compareString.getByteArray();
		
		
		if(ourbytes.length != theirbytes.length)
		{
			// Shorter strings sort first whatever their content; equal lengths are then ordered by
			// the first differing signed byte.
			return ourbytes.length - theirbytes.length;
		}
		else
		{
			for(int index = 0; index < ourbytes.length;index++)
			{
				if(ourbytes[index] != theirbytes[index])
					return ourbytes[index]-theirbytes[index];
			}
			return 0;
		}
	}
	
	public int hashCode(){
		if(hashcode == 0){
			byte[] ourbytes = getByteArray();
			
			// Starts from the length and adds each signed byte, so strings equal under equals
			// always share a hash.
			int temp = ourbytes.length;
			
			for(int index=0;index<ourbytes.length;index++){
				temp+=ourbytes[index];
			}
			hashcode = temp;
		}
		
		return hashcode;
		
	}
	
	public boolean equals(Object compare){
		if(!(compare instanceof PHPString))
			return false;
		
		if(compare == this){
			return true;
		}
		
		PHPString compareString = (PHPString)compare;
		
		// A length mismatch settles inequality before the byte-by-byte loop.
		if(getByteArray().length!=compareString.getByteArray().length){
			return false;
		}
		
		byte[] ourbytes = getByteArray();
		byte[] theirbytes = compareString.getByteArray();
		
		for(int index=0;index<ourbytes.length;index++){
			if(ourbytes[index]!=theirbytes[index]){
				return false;
			}
		}
		
		return true;
	}
	
}
