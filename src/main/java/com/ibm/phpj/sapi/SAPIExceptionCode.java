package com.ibm.phpj.sapi;

/** Reasons for a SAPIException. */
public enum SAPIExceptionCode
{
	/** A script is run while another one is still running on the runtime */
	InvalidCallbackIntoRuntime,
	/** The script file does not exist */
	ScriptNotFound,
	/** The script ended with a fatal error */
	ErrorRaised,
	/** The runtime has been disposed */
	RuntimeDisposed,
	/** An XAPIException was thrown; it is the cause of the SAPIException */
	XAPIException
}
