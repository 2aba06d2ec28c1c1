/*
 * Outcomes of a callback check; isInvocable treats only CallbackValid as true.
 */
package com.ibm.p8.engine.core;

public enum PHPCallbackStatusCode {

  CallbackValid,
  InvalidFunction,
  InvalidClass,
  InvalidMethod,
  PrivateMethodNotAccessible,
  ProtectedMethodNotAccessible,
  CallbackMethodDoesNotExist;
}
