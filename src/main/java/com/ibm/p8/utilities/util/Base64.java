/*
 * Delegates to the JDK's java.util.Base64: the basic encoder produces padded output with no line
 * breaks, and the MIME decoder accepts input whether or not it is wrapped.
 */
package com.ibm.p8.utilities.util;

/**
 * Base64 encoding and decoding of byte arrays (RFC 2045 alphabet, padded, no line breaks).
 */
public class Base64 {

  /**
   * Every member is static, so instances are never created.
   */
  private Base64() {
  }

  /**
   * @param data the bytes to encode
   * @return the Base64 encoding of data
   */
  public static byte[] encode(byte[] data) {
    // The basic encoder is used so the output never wraps into lines, even for long input.
    return java.util.Base64.getEncoder().encode(data);
  }

  /**
   * @param data Base64 text; line breaks and other characters outside the alphabet are ignored
   * @return the decoded bytes
   */
  public static byte[] decode(byte[] data) {
    return java.util.Base64.getMimeDecoder().decode(data);
  }
}
