/*
 * Captures the five arguments of a pre-execution error so it can be raised later. The static
 * factory stores them, and raise replays them unchanged into raisePreExecError of whichever
 * runtime is passed in. The inserts array is kept by reference, so changes the caller makes to it
 * afterwards show up when the error is raised.
 */
package com.ibm.p8.engine.core;

/**
 * An error raised before the runtime had an error handler. It is kept until
 * {@link RuntimeInterpreter#flushErrorQueue()} raises it.
 */
public final class DeferredError
{
	private final int type;
	private final String keyName;
	private final Object[] inserts;
	private final String fileName;
	private final int lineNumber;

	/**
	 * Private, so instances come only from the factory method.
	 */
	private DeferredError(int type, String keyName, Object[] inserts, String fileName, int lineNumber)
	{
		this.type = type;
		this.keyName = keyName;
		this.inserts = inserts;
		this.fileName = fileName;
		this.lineNumber = lineNumber;
	}

	/**
	 * Create a deferred error that is raised with
	 * {@link RuntimeInterpreter#raisePreExecError(int, String, Object[], String, int)}.
	 * 
	 * @param type the error type
	 * @param keyName the message key
	 * @param inserts the message inserts
	 * @param fileName the file the error belongs to
	 * @param lineNumber the line the error belongs to
	 * @return the deferred error
	 */
	public static DeferredError createDeferredPreExecError(int type, String keyName, Object[] inserts,
			String fileName, int lineNumber)
	{
		return new DeferredError(type, keyName, inserts, fileName, lineNumber);
	}

	/**
	 * Raise this error in the given runtime.
	 * @param runtime the runtime to raise the error in
	 */
	public void raise(RuntimeInterpreter runtime)
	{
		// Nothing records that the error was raised, so each call raises it again.
		runtime.raisePreExecError(type, keyName, inserts, fileName, lineNumber);
	}
}
