package com.ibm.p8.engine.core.types;

import com.ibm.p8.engine.core.OutputFormat;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.SerializationData;
import com.ibm.p8.engine.core.StringEncoder;

import java.io.ByteArrayOutputStream;

/**
 * PHPBoolean
 *
 * This class represents the value associated with a boolean value zval.
 *
 **/

public final class PHPBoolean implements PHPType {
  
  // The following static instance members become the Boolean TRUE and FALSE values.
  static final PHPBoolean FALSE = new PHPBoolean(false);
  /**
   * Only these two instances exist. The constructor is private, createBool hands out one of them,
   * and clone returns this, so each boolean value is one shared object.
   */
  static final PHPBoolean TRUE = new PHPBoolean(true);  
  private static final String FALSESTR = new String("");
  /**
   * String form of a boolean: true is "1" and false is the empty string. getJavaString and
   * getJavaStringForOutput both return these.
   */
  private static final String TRUESTR = new String("1");

  private boolean value;

  /**
   * PHPBoolean - constructor
   * 
   * @param bool: Java boolean value A Java boolean value used to constructed a PHP boolean object.
   * 
   **/  
  private PHPBoolean(boolean bool) {
    this.value = bool;
  }
  
  /**
   * create an internal representation of a boolean.
   */
  public static PHPBoolean createBool(boolean value) {
    return value ? TRUE : FALSE;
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
    // Serialized through getInt as "b:1;" or "b:0;".
    String result = "b:" + String.valueOf(getInt()) + ";";
    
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
        //     bool(true/false)
        result = "bool(" + String.valueOf(value) + ")";
        bytes = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
        break;
      case VAR_EXPORT:   
        // Format in the appropriate way for a "VAR_EXPORT".
        //     true/false
        result = String.valueOf(getBoolean());
        bytes = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
        break;
      case DEBUG_ZVAL_DUMP:
        // Format in the appropriate way for a "DEBUG_ZVAL_DUMP".
        //     bool(true/false) refcount(1)
        result = "bool(" + String.valueOf(value) + ")";
        result += " refcount(1)";
        bytes = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
        break;
      case PRINT_R:
        // Format in the appropriate way for a "PRINT_R".        
        //     1/empty
        result = getString();
        bytes = encoder.encode(result);
        baos.write(bytes, 0, bytes.length);
        break;
      default:
        assert(false);
    }
  }
  
  /*
   * Returns the value associated with this Boolean Object.
   */
  public boolean getValue() {
    return value;
  }
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getBoolean()
   * 
   * Return the value associated with this PHPBoolean Object unchanged.
   */
  @Override
  public boolean getBoolean() {
    return value;
  }
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getDouble()
   * 
   * Return the value associated with this PHPBoolean Object converted to a double:
   * 1.0 for true, 0.0 for false.
   */
  @Override
  public double getDouble() {
    return value ? 1.0 : 0.0;
  }  
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getInt()
   * 
   * Return the value associated with this PHPBoolean Object with its boolean value
   * converted to a integer and return it.
   */
  @Override
  public int getInt() {
    return value ? 1 : 0;
  }
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getJavaString()
   * 
   * Return the value associated with this PHPBoolean Object with its boolean value
   * converted to Java String and return it.
   */
  @Override
  public String getJavaString() {
    return getString();
  }  
  
  /*
   * implementing method in interface PHPType
   * 
   * @see com.ibm.p8.engine.core.types.PHPType#getJavaStringForOutput()
   * 
   * Return the Java String value associated with this PHPBoolean Object with its boolean value
   * converted to Java String for output and return it.
   */
  @Override
  public String getJavaStringForOutput() {
    return getString();
  }  
  
  private String getString(){
    return (value) ? TRUESTR : FALSESTR;
  }
    
  /*
   * clone 
   * 
   * Clone this PHP Type.  PHPBoolean values are shared and immutable, so the
   * clone returns this.
   */
  @Override
  public PHPType clone(){
    return this;
  }
}
