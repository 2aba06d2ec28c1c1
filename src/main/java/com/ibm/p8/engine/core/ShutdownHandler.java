package com.ibm.p8.engine.core;

import java.util.ArrayList;

public class ShutdownHandler {
	/**
	 * Stores the data required to execute a single shutdown function
	 * 
	 */
	private class ShutdownEntry {
		private PHPCallback callback;
		private PHPValue[] params;

		ShutdownEntry(PHPCallback incallback, PHPValue[] inparams) {
			callback = incallback;
			params = inparams;
		}

		public PHPCallback getCallback() {
			return callback;
		}

		public PHPValue[] getParams() {
			return params;
		}
	}

	private ArrayList<ShutdownEntry> shutdownCallbacks = new ArrayList<ShutdownEntry>();

	private RuntimeInterpreter interpreter;

	public ShutdownHandler(RuntimeInterpreter ininterpreter) {
		interpreter = ininterpreter;
	}

	public void reset() {
		shutdownCallbacks.clear();
	}

	/**
	 * Adds a new shutdown function call to the interpreter's shutdown queue
	 * 
	 */
	public boolean registerShutdownFunction(PHPCallback callback, PHPValue[] params) {
		// Duplicates are kept, so registering the same callback twice runs it twice.
		shutdownCallbacks.add(new ShutdownEntry(callback, params));
		return true;
	}

	/**
	 * Executes all queued up shutdown functions in the same order that
	 * register_shutdown_function was called on them.
	 * 
	 */
	public void shutdown() {
		try {
			// size() is read on every pass, so functions registered during shutdown also run,
			// after the earlier ones.
			for (int i = 0; i < shutdownCallbacks.size(); i++) {
				ShutdownEntry entry = shutdownCallbacks.get(i);
				entry.getCallback().invoke(entry.getParams());
			}
		} catch (ExceptionWrapper e) {
			// Catch thrown exceptions and display a message that they are uncaught. This
			// message does not include the parameters passed into the throw statement
			try {
				interpreter.raiseExecError(1, null, "Throw.NoStackFrame", null);
			} catch (TerminateScript ts) {
				// Termination while reporting the error ends shutdown without further output.
				return;
			}
		} catch (TerminateScript ts) {
			return;
		}
	}
}
