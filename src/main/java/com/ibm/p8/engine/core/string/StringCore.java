package com.ibm.p8.engine.core.string;

import com.ibm.p8.engine.core.Operators;
import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.StringEncoder;
import com.ibm.p8.engine.core.ThreadLocalRuntime;
import com.ibm.p8.engine.core.types.PHPString;

/**
 * Byte-level numeric parsing of strings. Every scanner trims and upper-cases its input and encodes
 * it with the thread's active encoder before looking at single bytes.
 */
public class StringCore {
	
	/*
	 * Public constants
	 */
	public static final int DECIMAL = 10;
	public static final int HEXADECIMAL = 16;	
	
	/*
	 * Enumerations
	 */	
	public enum StringType { IS_INTEGER, IS_DOUBLE, NOT_NUMERIC };
	
	
	


  /**
  * convertStringToNumber
  *
  * Convert a string value to integer or double value.
  *
  * @param string (PHPString)
  * @param partial if true, a leading numeric part is converted even if the string is not fully numeric
  * @return retVal (PHPValue)
  *
  **/
  public static PHPValue convertStringToNumber(PHPString string, boolean partial){
    String str;
    
    str = string.getJavaString();
    // The whole string is tested first. Only a string that is numeric end to end takes the typed
    // conversions below, and "0x1A" counts here, giving int 26.
    StringCore.StringType type = getStringType(str, false);
    if (type == StringCore.StringType.IS_DOUBLE) {
      return PHPValue.createDouble(convertStringToDouble(str, true));
    }
    else if (type == StringCore.StringType.IS_INTEGER) {
      return PHPValue.createInt(convertStringToInt(str, true));
    }
    
    // A string that is not numeric as a whole yields null unless a leading numeric part is wanted.
    if (partial == false) {
      return PHPValue.createNull();
    }
    
    // Only the leading part is read. "12abc" gives 12.0 and becomes int 12, "1.5x" stays 1.5, and
    // "abc" gives 0.0 and becomes int 0.
    double doubleValue = convertStringToDouble(str, true);
    if (doubleValue == (int)doubleValue) {
      return PHPValue.createInt((int)doubleValue);
    } 
    
    return PHPValue.createDouble(doubleValue);
}
  

  /**
   * Convert a string value to an integer value.
   */
  public static int convertStringToInt(String str, boolean allowHex) {
    // Reads either a sign or a "0x" prefix, never both, then digits up to the first other byte.
    // The rest is ignored, so "12abc" gives 12 and "-0x1A" gives 0.
    int retval;
    // Digits accumulate in a double so a long digit string cannot wrap. The result is clamped to
    // the int range below.
    double value = 0.0;
    
    StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();
    // Trimming skips surrounding whitespace, and upper-casing lets "0x" and the hex letters match
    // in one case.
    byte comps[] = encoder.encode(str.trim().toUpperCase());
    int strLen = comps.length;
    boolean stop = false;
    boolean isNegative = false;
    int base = DECIMAL;    
    int i = 0;
    
    if (strLen == 0) {
      return 0;
    }
          
    if (comps[i] == '-' || comps[i] == '+') {
      isNegative = (comps[i] == '-') ? true : false;
      i++;
    }
    else if (allowHex && strLen > 2 && comps[i] == '0' && comps[i+1] == 'X') {
      base = HEXADECIMAL;
      i += 2;
    }
    
    byte nextByte;
    while (i < strLen && !stop){ 
      nextByte = comps[i];
       
      if (nextByte >= '0' && nextByte <= '9') {
        value = (value * base) + nextByte - '0';
      } else if (base == HEXADECIMAL && nextByte >= 'A' && nextByte <= 'F') {
        value = (value * base) + nextByte - 'A' + 10;
      } else {
        stop = true;
      }
      
      i++;
    }
         
    if (isNegative && value > 0) {
      value = -value;
    }

    // Out-of-range values are clamped, not wrapped: "99999999999" gives Integer.MAX_VALUE and
    // "-99999999999" gives Integer.MIN_VALUE.
    if (value > 0) {
      if (value <= Integer.MAX_VALUE) {
        retval = (int) value;
      } else {
        retval = Integer.MAX_VALUE;
      }
    } else if (value >= Integer.MIN_VALUE) {
      retval = (int) value;
    } else {
      retval = Integer.MIN_VALUE;
    }
    
    return retval;
  }
  
  
  /**
  * Convert a string to a double value.
  */
  public static double convertStringToDouble(String str, boolean allowHex){
    // Decimal input is copied into buf and handed to Double.parseDouble, while hex input is
    // accumulated directly in theVal. A leading sign is applied at the end, so "-12.5" parses
    // "12.5" and negates it.
    double theVal = 0.0;
    
    StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();
    byte comps[] = encoder.encode(str.trim().toUpperCase());
    int strLen = comps.length;
    // At most one byte of buf is used per input byte, so strLen is enough.
    byte buf[] = new byte[strLen];
    boolean isNegative = false;
    boolean stop = false;
    int place = -1;
    int base = DECIMAL;
    
    // mode tracks the position in the literal: CAST_INT, then CAST_DECIMAL after '.', CAST_E after
    // 'E', and CAST_EXP_INT after the exponent's sign.
    Operators.DoubleMode mode = Operators.DoubleMode.CAST_INT;
    int i = 0;
    
    if (strLen == 0) {
      return 0;
    }
    
    
 // The only numbers we want to deal with at the moment are decimal numbers. If PHP doesn't
    // give us an obvious numeric string then we will cheat and use the built-in double parser.
    // sign ::= ( '-' | '+' )
    // digit ::= [0-9]
    // numericLiteral ::= decimalLiteral | hexLiteral
    // decimalLiteral  ::= intLiteral
    //                 | sign? intLiteral fracLiteral expLiteral?
    //                 | sign? fracLiteral expLiteral?
    // intLiteral ::= digit+
    // fracLiteral ::= '.' digit+
    // expLiteral ::= ('e' | 'E') sign? digit+
    // hexLiteral ::= ( sign | ('0x' | '0X' ))? hexDigit+
    // hexDigit ::= [0-9a-fA-F]
        
    if(comps[i] == '-' || comps[i] == '+'){
      isNegative = (comps[i] == '-') ? true : false;
      i++;
    }
    else if(allowHex && strLen > 2 && comps[i] == '0' && comps[i+1] == 'X'){
      base = HEXADECIMAL;
      i += 2;
    }
    
    byte nextByte;
    while (i < strLen && !stop) { 
      // Decimal characters are collected and handed to the java parser;
      // a sign is only accepted directly after the exponent marker
      nextByte = comps[i];
      
      if ( (nextByte == '+') || (nextByte == '-') ){        
        if (Operators.DoubleMode.CAST_E == mode) {
          if(Operators.DoubleMode.CAST_E == mode) {
            mode = Operators.DoubleMode.CAST_EXP_INT;
          }
          
          buf[++place] = nextByte;
        } else {
          stop = true;
        }
      } else if (nextByte >= '0' && nextByte <= '9') {
        if (base == DECIMAL) {
          buf[++place] = nextByte;
        } else {
          theVal = theVal * base + (nextByte - '0');
        }
      } else if (base == HEXADECIMAL && nextByte >= 'A' && nextByte <= 'F') {
        theVal = theVal * base + (nextByte - 'A' + 10);
      } else if (base == DECIMAL && nextByte == '.') {
        if (Operators.DoubleMode.CAST_INT == mode) {
          buf[++place] = nextByte;
          mode = Operators.DoubleMode.CAST_DECIMAL;
        }
        else {
          stop = true;
        }
      } else if (base == DECIMAL && nextByte == 'E') {
        if(Operators.DoubleMode.CAST_INT == mode || Operators.DoubleMode.CAST_DECIMAL == mode) {          
          // An exponent marker counts only after a digit, so "1.E5" reads as 100000.0 while ".E5"
          // stops at the 'E'.
          if(i > 0 && (comps[i-1] >= '0' && comps[i-1] <='9' || comps[i-1] == '.' && place > 0)) {
            buf[++place] = nextByte;
            mode = Operators.DoubleMode.CAST_E;
          } else {
            stop = true;
          }
        } else {
          stop = true;
        }
      } else {
        stop = true;
      }
      i++;
    }
    
    if(base == DECIMAL) {
      try {
        if(place != -1) {
          // A trailing 'E' is dropped, so "12E" parses as "12".
          if(buf[place] == 'E') {
            place--;
          }
          
          if(place != -1) {
            String t = new String(buf, 0, place+1);             
            theVal = Double.parseDouble(t); 
          }
        }
      }
      catch(NumberFormatException nfe) {
        // Leftovers the parser rejects, such as a lone ".", give 0.
        return 0;
      }
    } else {
      assert (base == HEXADECIMAL);
    }
    
    if (isNegative) {
      theVal = -theVal;
    }
    return theVal;
  }
  
  
  /**
  * Return numerical data type of string
  * 
  * @param string
  * @param partial
  * @return PHPValue.Types
  */
  public static PHPValue.Types getNumericType(PHPString string, boolean partial) {    
    // Anything not numeric maps to PHPTYPE_NULL.
    switch (getStringType(string.getJavaString(), partial)) {
      case IS_INTEGER:
        return PHPValue.Types.PHPTYPE_INT;

      case IS_DOUBLE:
        return PHPValue.Types.PHPTYPE_DOUBLE;

      default:
        return PHPValue.Types.PHPTYPE_NULL;
    }
  }
  
  /**
  * Return numerical data type of string
  * 
  * @param val PHPValue to test if it can be cast to a number.
  * @return StringType
  * 
  */
  public static StringCore.StringType getStringType(PHPValue val) {
    // Always a whole-string test, so trailing non-numeric text makes the value NOT_NUMERIC.
    return StringCore.getStringType(val.getJavaString(),false);
  }
  
  
  /**
   * Return the numerical data type of string
   * 
   * The return value depends on the data type of the string content and the value of 
   * the parameter 'partial'. This handles integer, decimals, exponential and
   * '0x' prefixed hexadecimal numbers.
   * 
   * @param currentValue: string to test if it can be cast to a number.
   * @param partial: If true, scanning stops at the first non-numeric character and the
   *                 leading part decides the type. Else such a string is not numeric.
   * @return StringType
   */
  public static StringCore.StringType getStringType(String currentValue,boolean partial){
    // Hex is always recognised here. partial only covers an unexpected character: a second '.', a
    // second 'E' or an exponent without digits gives NOT_NUMERIC either way.
    boolean expFound = false;
    boolean isFloat = false;
    boolean isNegative = false;
    boolean dpFound = false;
    double numValue = 0.0;
    int base = DECIMAL;
    int validDigits = 0;
    int validExpDigits = 0;
        
    StringEncoder encoder = ThreadLocalRuntime.getActiveEncoder();
    byte toTest[] = encoder.encode(currentValue.trim().toUpperCase());
    int strLen = toTest.length;
    int i = 0;
    
    if (strLen == 0) {
      return StringCore.StringType.NOT_NUMERIC;
    }
        
    if(toTest[0] == '-' || toTest[0] == '+'){
      if (strLen== 1) { // If it's just a + or - sign, it's not numeric
        return StringCore.StringType.NOT_NUMERIC;
      }
      
      isNegative = (toTest[0] == '-') ? true : false;
      i++; // Skip the sign for the checks below
    }
    
    else if(strLen > 2 && toTest[i] == '0' && toTest[i+1] == 'X'){
      base = HEXADECIMAL;
      i += 2; // Skip the '0x' for the checks below
    }

    byte nextByte;
    while (i < strLen) {
      nextByte = toTest[i];
      if (nextByte >= '0' && nextByte <= '9') {
        numValue = (numValue * base) + (nextByte - '0'); // The value of the number of the current character
        validDigits++;
        
        if(expFound) {  // Need to make sure numbers exist after the exponent sign
          validExpDigits++;
        }
      } else if (base == HEXADECIMAL && nextByte >= 'A' && nextByte <= 'F') {
        numValue = (numValue * base) + (nextByte - 'A' + 10);
        validDigits++;
      } else if ((base == DECIMAL) && (nextByte == '.')) {
        if (dpFound || expFound) { // Can only find decimal places once, and cannot find one once an exponent sign has been found( "3.8.2E3" is invalid )
          return StringCore.StringType.NOT_NUMERIC;
        }
        dpFound = true;
        isFloat = true;
      } else if ((base == DECIMAL) && (nextByte == 'E')) {
        if (expFound || (validDigits == 0)) { // Only one exponent sign is allowed, and only after a digit
          return StringCore.StringType.NOT_NUMERIC;
        }
        expFound = true;
        isFloat = true;
        i++; // Skip the 'E'
        
        if(i < strLen){ //We're not the last character, can handle a + or - now
          nextByte = toTest[i];
          if ((nextByte == '-') || (nextByte == '+'))
          {
            i++; // Skip the exponent sign
          }
          // i already points past the 'E' and any sign, so the i++ at the end of the loop is
          // skipped.
          continue;
        }
        else {
          return StringCore.StringType.NOT_NUMERIC; // It's just an E, just ignore and return not numeric
        }
      }
      else { // Something is there that is not accounted for, it must not be numeric
        if (partial) { // Stop scanning and judge the leading part
          break;
        } else {
          return StringCore.StringType.NOT_NUMERIC;
        }
      }
      i++;
    }  
    
    // The sign is applied before the range test, so "-2147483648" is IS_INTEGER while "2147483648"
    // is IS_DOUBLE.
    if (isNegative) {
      numValue = -numValue;
    }
    
    if( validDigits != 0 ){ // It can be empty at this point, if it's just "0x" or "."
      if( (validExpDigits == 0) && expFound ){  // Dealing with case where its just the e such as "1e", or "2.8e-"
        return StringCore.StringType.NOT_NUMERIC;
      } else if(!isFloat && !(numValue > Integer.MAX_VALUE) && !(numValue < Integer.MIN_VALUE)) {
        return StringCore.StringType.IS_INTEGER;
      }
      return StringCore.StringType.IS_DOUBLE;
    } else {
      return StringCore.StringType.NOT_NUMERIC;
    }
  }
}
