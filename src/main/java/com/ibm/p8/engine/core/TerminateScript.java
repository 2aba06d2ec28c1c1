package com.ibm.p8.engine.core;

/**
 * Thrown to terminate the running script. It carries the reason for the
 * termination and the exit code.
 */
public class TerminateScript extends Error {
	
	private static final long serialVersionUID = -3532011990595017477L;

	//reasons for terminating the program
	public enum Reasons { 
		ErrorHandler, 
		Debugger, 
		Script };
		
	private Reasons reason;
		
	/* default exit code */
	public static final int EXITCODE_OK = 0;	
	/**
	 * The exit code stays 0 unless setExitCode is called.
	 */
	private int exitCode = EXITCODE_OK;
	
	private int phpErrorType;
	
	/**
	 * Being an Error, this passes through catch (Exception) blocks until code catches
	 * TerminateScript or Error.
	 */
	public TerminateScript(Reasons theReason, String detailMessage){
		super(detailMessage);
		reason = theReason;
	}
	
	// use this constructor for raising error-warning and errors.
	public TerminateScript(int errorType){
		super();
		reason = Reasons.ErrorHandler;
		// Only this constructor sets the error type. The other constructors leave it at 0.
		phpErrorType = errorType;
	}
	
	public TerminateScript(Reasons theReason){
		super();
		reason = theReason;
	}
	
	public int getExitCode(){
		return exitCode;
	}
	
	public void setExitCode(int exitCode){
		this.exitCode = exitCode;
	}
	
	public Reasons getReason(){
		return reason;
	}

	public int getPhpErrorType() {
		return phpErrorType;
	}
}
