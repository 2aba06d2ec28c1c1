package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.phpj.xapi.LocaleService;
import com.ibm.phpj.xapi.RuntimeServices;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Formatter;
import java.util.Locale;

/**
 * PHPDouble
 *
 * This class represents the value associated with a Double value zval.
 *
 **/

public final class PHPDouble implements PHPType {
  
  private double value;
  private static final String JAVA_INFINITY = "INFINITY";
  private static final String JAVA_INFINITY_NEG = "-INFINITY";
  private static final String PHP_INFINITY = "INF";
  private static final String PHP_INFINITY_NEG = "-INF";
  /**
   * 2^32 - 1 = 4294967295, the largest value that fits in 32 unsigned bits.
   */
  private static final long MAX_UNSIGNED_INT = (1L << 32) - 1L;  

  private static final char ENGLISH_DECIMAL_SEPARATOR = '.';

  /**
   * PHPDouble - constructor
   * 
   * @param val: Java double value A Java double value used to constructed a PHP double object.
   * 
   **/
  
  public PHPDouble(double val){
    this.value = val;
  }
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#serialize(com.ibm.p8.engine.core.RuntimeInterpreter, java.io.ByteArrayOutputStream, com.ibm.p8.engine.core.SerializationData)
   * 
   * Serialize the value and add it to the byte stream.
   */
  @Override
  public void serialize(RuntimeInterpreter runtime, ByteArrayOutputStream baos, SerializationData serializedData) {
    StringEncoder encoder = runtime.getRuntimeEncoder();
    // Serialization uses its own precision option and never applies the locale separator.
    int precision = ThreadLocalRuntime.getRuntimeInterpreter().getOptions().getSerializePrecision();
    String result = "d:" + this.toPHPStringFormat(precision, false) + ";";  // no locale formatting for serialization
    
    byte[] bytes = encoder.encode(result);
    baos.write(bytes, 0, bytes.length);
  }  
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#formatForOutput(com.ibm.p8.engine.core.StringEncoder, java.io.ByteArrayOutputStream, com.ibm.p8.engine.core.OutputFormat, int)
   * 
   * Format the value as a string as per the requested output format.  Update the String Output 
   * Builder with the formatted string.
   */
  @Override
  public void formatForOutput(StringEncoder encoder, ByteArrayOutputStream baos, OutputFormat format, int level) {
    String result;
    byte[] bytes;
    
    switch(format) {
      case VAR_DUMP:
        // Format in the appropriate way for a "VAR_DUMP".
        //     float(x.x)
        result = "float(" + getString(true) + ")";
        bytes = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
        break;   
      case VAR_EXPORT:
        // Format in the appropriate way for a "VAR_EXPORT".
        //     x.x
        result = getString(false);
        bytes = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
        break;   
      case DEBUG_ZVAL_DUMP:
        // Format in the appropriate way for a "DEBUG_ZVAL_DUMP".
        //     double(x.x) refcount(1)
        result = "double(" + getString(true) + ") refcount(1)";
        bytes = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
        break;
      case PRINT_R:
        // Format in the appropriate way for a "PRINT_R".
        //     x.x
        result = getString(true);
        bytes = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
        break;   
        default:
        assert(false);
        
    }
  }  
  
  /*
   * Returns the value associated with this PHPDouble Object.
   */
  public double getValue() {
    return value;
  }    
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getBoolean()
   * 
   * Return the value associated with this PHPDouble Object with its double value
   * converted to a boolean and return it.
   */
  @Override
  public boolean getBoolean() {
    return value != 0.0;
  }
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getDouble()
   * 
   * Return the value associated with this PHPDouble Object unchanged.
   */
  @Override
  public double getDouble() {
    return value;
  }  
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getInt()
   * 
   * Return the value associated with this PHPDouble Object with its double value
   * converted to a integer and return it.
   */
  @Override
  public int getInt() {
  
    // The cast truncates toward zero, saturates at the long range and turns NaN into 0, as Java
    // defines.
    long lvalue = (long)value;

    // lvalue is now in the range of a signed long
    
    if (Math.abs(lvalue) > MAX_UNSIGNED_INT) {
      // Outside the unsigned 32-bit range only the low 32 bits are kept. 2^32 + 5 becomes 5, and
      // -(2^32 + 5) becomes 4294967291, which the wrap below turns into -5.
      lvalue &= 0xFFFFFFFFL;
    }
    
    if (lvalue > 0) {
      
      if (lvalue <= Integer.MAX_VALUE) {
        // normal integer conversion
        return (int) lvalue;
        
      } else if (-lvalue == Integer.MIN_VALUE) {
        // then some special handling here for when -(-Integer.MIN_VALUE) = Integer.MIN_VALUE
        return Integer.MIN_VALUE;
        
      } else {
        // The last thing to handle would be to take a large value (i.e. > Integer.MAX_VALUE) 
        // and wrap the value between Integer.MAX_VALUE and Integer.MIN_VALUE.
        double delta = (lvalue - Integer.MAX_VALUE);
        // Values from 2^31 + 1 to 2^32 - 1 wrap as 32-bit two's complement. 2^31 + 1 gives
        // MIN_VALUE + 1 and 2^32 - 1 gives -1.
        return (int)(Integer.MIN_VALUE + delta - 1);
      }
      
    } else {
      
      if (lvalue >= Integer.MIN_VALUE) {
        // normal integer conversion
        return (int) lvalue;
        
      } else if (-lvalue == Integer.MAX_VALUE) {
        return Integer.MAX_VALUE;
        
      } else {
        // Raise the value by passing Integer.MIN_VALUE
        double delta = Integer.MIN_VALUE - lvalue;
        // Below MIN_VALUE the value wraps upward, so MIN_VALUE - 1 gives MAX_VALUE.
        return (int)(Integer.MAX_VALUE - delta + 1);
      }
    }
  }
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getJavaString()
   * 
   * Return the Java String value associated with this PHPDouble Object with its
   * double value converted to a Java string and return it.
   */
  @Override
  public String getJavaString() {
    return getString(false);
  }  
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getJavaStringForOutput()
   * 
   * Return the Java String value associated with this PHPDouble Object with its double value
   * converted to Java String for output and return it.
   */
  @Override
  public String getJavaStringForOutput() {
    return getString(true);
  }  
  
  /**
   * Uses the general precision option. getJavaString passes false and always gets '.', while
   * output passes true for the locale's separator.
   */
  private String getString(boolean useLocale) {
    return toPHPStringFormat(ThreadLocalRuntime.getRuntimeInterpreter().getOptions().getPrecision(), useLocale);
  }
  
  public byte[] getByteArray() {
    StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();
    return encoder.encode(this.getString(false));
  }
  
  /*
   * clone 
   * 
   * Clone this PHP Type.  PHPDouble values are immutable, so the clone
   * returns this.
   */
  @Override
  public PHPType clone(){
    return this;
  }
  
  /**
   * Convert the double to a formatted String, according to php conventions.
   * 
   * 1. The value is formatted with the given number of significant digits.
   * 2. Infinity is written as "INF" / "-INF".
   * 3. Trailing zeroes after the decimal point are removed.
   * 4. A positive exponent below 18 is written out in full when that needs at
   *    most four padding zeroes.
   * 5. More than four trailing zeroes switch the number to exponent form.
   * 
   * @param precision number of significant decimal digits
   * @param doLocaleFormatting use the locale's decimal separator
   **/
  private String toPHPStringFormat(int precision, boolean doLocaleFormatting) {
    
    final int MIN_EXPONENT = 18;
    final int MAX_TRAILING_ZEROES = 4;

    // Builds "%.<precision>G", for example "%.14G" for precision 14.
    StringBuilder sbformat = new StringBuilder();
    sbformat.append('%');
    sbformat.append('.');
    sbformat.append(precision);
    sbformat.append('G');

    Formatter f = new Formatter();
    
    /*
     * Zero, infinity and NaN are formatted directly; other values are first
     * rounded to the precision through BigDecimal.
     */
    
    if (value == 0.0 || 
        Double.isInfinite(value) || 
        Double.isNaN(value)) {
      
      // BigDecimal cannot hold infinity or NaN, so these go straight to the formatter.
      f.format(Locale.ENGLISH, sbformat.toString(), value);
      
    }  else {
    
      // The value is rounded to precision significant digits before formatting.
      MathContext mc = new MathContext(precision);
      BigDecimal bdValue = new BigDecimal(value, mc);
    
      // format with the English locale so the decimal separator is always '.'
    
      f.format(Locale.ENGLISH, sbformat.toString(), bdValue);
    }
    
    String result = f.toString();
    
    // PHP uses different strings for Infinity - change those here
    
    if (result.compareTo(JAVA_INFINITY) == 0) {
      return PHP_INFINITY;
    } else if ((result.compareTo(JAVA_INFINITY_NEG) == 0)) {
      return PHP_INFINITY_NEG;
    }

    char separator = ENGLISH_DECIMAL_SEPARATOR;  // default is ENGLISH 
    
    /*
     * Use the locale's decimal separator only when requested
     */
    RuntimeServices rs = ThreadLocalRuntime.getRuntimeServices();
    if (doLocaleFormatting && rs != null) {
      LocaleService ls = rs.getLocaleService();
      separator = ls.getDecimalSeparator();
      
      // The separator is swapped before the clean-up below, which searches for this same
      // separator.
      if(separator != ENGLISH_DECIMAL_SEPARATOR) {
        result = result.replace(ENGLISH_DECIMAL_SEPARATOR, separator);
      }
    }      
    
    /* 
     * Now we'll be just handling the result string, no further work 
     * with BigDecimal value
     */
    StringBuilder dStr = new StringBuilder(result);
        
    // Remove trailing zeroes after the decimal point (before the "E" if there
    // is one). A bare separator is dropped, or followed by a single zero
    // when an exponent follows.
    
    int exponentIndex      = dStr.indexOf("E");
    int decimalPointIndex  = dStr.indexOf(String.valueOf(separator));
    
    int lastDigit = ((exponentIndex == -1) ? dStr.length()-1 :exponentIndex -1 );

    // Only digits after a separator are stripped, so "1000000" keeps its zeros here. "1.500"
    // becomes "1.5", "2.000" becomes "2", and "1.000E+20" becomes "1.0E+20".
    if (decimalPointIndex != -1 && dStr.charAt(lastDigit) == '0') {
      
      while (dStr.charAt(lastDigit) == '0') {
        dStr.deleteCharAt(lastDigit);
        lastDigit--;
      }
      if (exponentIndex == -1 && dStr.charAt(lastDigit) == separator) {
        dStr.deleteCharAt(lastDigit);
        
      } else if(exponentIndex != -1 && dStr.charAt(lastDigit) == separator) {
        dStr.insert(lastDigit + 1, '0');
      }
    }
    
    // Get updated index of "E" if there is one

    exponentIndex = dStr.indexOf("E");
    
    // Strip leading zeroes from the exponent after its sign
    
    if(exponentIndex != -1) {
      // A sign always follows the 'E', so leading exponent zeros start two places after it: "E+05"
      // becomes "E+5".
      while (dStr.charAt(exponentIndex + 2) == '0') {
        dStr.deleteCharAt(exponentIndex + 2);
      }
    }

    // If the exponent is positive and less than +18 then the decimal point 
    // is moved right by the exponent, as long as at most four zeroes
    // have to be padded on the end.
    
    if ( (exponentIndex != -1) && (dStr.charAt(exponentIndex+1) == '+') ){
      
      String positiveExponentString = dStr.substring((exponentIndex + 2), dStr.length());
      int exponentIntegerValue = Integer.parseInt(positiveExponentString);
      
      if (exponentIntegerValue < MIN_EXPONENT) {
        
        decimalPointIndex = dStr.indexOf(String.valueOf(separator));
        assert (decimalPointIndex != -1);

        decimalPointIndex += exponentIntegerValue;

        int valueLen = exponentIndex;
        
        // pad is the number of zeros still needed. For "1.5E+3" the point belongs at index 4 of
        // the digits "15", so pad is 2 and the result is "1500". A point that still falls inside
        // the digits is put back, so "1.2345E+2" gives "123.45".
        int pad = decimalPointIndex - valueLen + 1;
        
        // With more than four zeros to pad, the exponent form is kept, so "1.0E+6" stays as it is.
        if (pad <= MAX_TRAILING_ZEROES) {
          
          // Remove the exponent string from the value string.
          dStr.delete(exponentIndex, dStr.length());

          // Remove the decimal point from the value string.
          dStr.deleteCharAt(dStr.indexOf(String.valueOf(separator)));

          // Pad with trailing zeroes
          while (pad-- > 0) {
            dStr.append("0");
          }
          
          if (decimalPointIndex < dStr.length()) {
            dStr.insert(decimalPointIndex, separator);
          }
        }
      }
    }
    
    // More than four trailing zeroes switch the number to exponent form
    
    int trailingZeroCount = 0;
    int strLen = dStr.length();
    int i = strLen-1;
    
    // Count the number of trailing zeros
    while( (i > 0) && (dStr.charAt(i) == '0') ){
      i--;
      trailingZeroCount++;
    }
    
    // The removed zeros plus the digits after the first give the exponent. "1000000" becomes
    // "1.0E+6" and "12300000" becomes "1.23E+7".
    if(trailingZeroCount > MAX_TRAILING_ZEROES) {  // PHP only allows 4 zeros, like in number 100000.0
      
      dStr.delete(i+1, strLen); // Remove the 0s and subsequent chars 
      
      int signLength = (dStr.charAt(0) == '-') ? 1 : 0;
      trailingZeroCount += (dStr.length() - 1 - signLength);
      
      if (dStr.indexOf(String.valueOf(separator)) != -1) {      
        // Removing decimal point if found one
        dStr.deleteCharAt(dStr.indexOf(String.valueOf(separator)));
      }
      
      if (dStr.length() == 1 + signLength) { // If length is only 1 after deletion, need to have the . and 0 after it
        dStr.append(separator + "0E+");
      } 
      else {  // If length is greater than 1 after deletion, put the . after the 1st digit
        dStr.insert(1 + signLength, separator);
        dStr.append("E+");
      }
      dStr.append(trailingZeroCount);
    }
    
    return dStr.toString();
  }
}
