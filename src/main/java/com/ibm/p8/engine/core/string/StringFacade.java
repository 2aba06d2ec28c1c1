package com.ibm.p8.engine.core.string;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.ThreadLocalRuntime;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class StringFacade {

	private StringFacade() {
	}
	
	/**
	 * replaceBytes
	 * 
	 * Replace the specified number of bytes at a given offset with another set of bytes.
	 * If the new bytes reach beyond the end of the original string, the string is extended;
	 * if the offset lies beyond the end, the gap is padded with spaces.
	 * 
	 * @param value 
	 * @param startIndex
	 * @param replacementBytes
	 * @param length
	 */
  public static void replaceBytes(PHPValue value, int startIndex, byte[] replacementBytes, int length) { 
    // $str[1] = "g"
    if (value.getType() != PHPValue.Types.PHPTYPE_STRING) {
      // Only strings are changed. Any other type is left as it is, with no error.
      return;
    }
    
    if(startIndex < 0){
      Object[] inserts = {startIndex};
      ThreadLocalRuntime.getRuntimeInterpreter().raiseExecError(8, null, "Variables.IllegalStringOffset", inserts);
      return;
    }
    
    // The new length is the larger of the old length and startIndex + length. replacementBytes
    // must hold at least length bytes.
    byte[] currentLHSBytes = value.getPHPString().getByteArray();
    int newStringLength;
    if((startIndex+length)<currentLHSBytes.length){
      newStringLength = currentLHSBytes.length;
    }
    else{
      newStringLength = startIndex+length;
    }
    byte[] newLHSBytes = new byte[newStringLength];
    
    // string variable being replaced is smaller than the start position of the string manipulation being done:
    // pad the string with trailing spaces
    if(newStringLength > currentLHSBytes.length && startIndex > currentLHSBytes.length){
      for(int i=currentLHSBytes.length;i<startIndex;i++){  //for loop starting at the end of the old string, ending at the start position
        newLHSBytes[i] = 0x20;  // space
      }
    }
    
    // The old bytes reach only the old length, so the padding stays intact. The replacement bytes
    // are written over both afterwards.
    System.arraycopy(currentLHSBytes, 0, newLHSBytes, 0, currentLHSBytes.length);
    for(int i=0;i<length;i++){
      newLHSBytes[startIndex+i] = replacementBytes[i];
    }
    
    value.setString(newLHSBytes);
  }
  
  /**
	 * concatenate
	 * 
	 * Concatenates two php strings together
	 * 
	 * @param string1 
	 * @param string2
	 */
  public static PHPValue concatenate(PHPValue string1, PHPValue string2) {
    byte[] bytes1 = string1.getPHPString().getByteArray();
    byte[] bytes2 = string2.getPHPString().getByteArray();
    // A new array is built and neither operand's bytes are changed.
    byte[] newBytes = new byte[bytes1.length + bytes2.length];
    System.arraycopy(bytes1, 0, newBytes, 0, bytes1.length);
    System.arraycopy(bytes2, 0, newBytes, bytes1.length, bytes2.length);
    return PHPValue.createString(newBytes);
  }


	/**
	 * strlen
	 * 
	 * Returns the length of the string
	 * 
	 * @param stringValue 
	 */
  public static int strlen(PHPValue stringValue) {
    // Counts bytes in the stored form, not characters.
    return stringValue.getByteArray().length;
  }

}
