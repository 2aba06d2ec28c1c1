package com.ibm.p8.engine.core;

import com.ibm.phpj.sapi.FileLoadingStrategy;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.xapi.RuntimeServices;

/**
 * This class represents a utility class  <code>ThreadLocalRuntime</code>
 * which holds the RuntimeInterpreter that is active for the current thread,
 * so that code without a RuntimeInterpreter parameter can obtain it.
 */
public class ThreadLocalRuntime {
	
	/** A ThreadLocalRuntime cannot be instantiated, so this makes a default
	 *  constructor private.
	 */
	private ThreadLocalRuntime(){}
	
	/**
	 * Represents a thread-specific RuntimeInterpreter. 
	 */
	private static ThreadLocal<RuntimeInterpreter> threadLocalRuntime =
		new ThreadLocal<RuntimeInterpreter>();
	
	/**
	 * This convenience function allows us to simply get the current StringEncoder
	 * for the current active environment.
	 * @return The current environment's StringEncoder.
	 */
	public static StringEncoder getActiveEncoder() {
		// This throws NullPointerException when no runtime is set on this thread, unlike the
		// getters below, which return null.
		return (getRuntimeInterpreter().getRuntimeEncoder());
	}

	/**
	 * This method sets the RuntimeInterpreter to null.
	 */
	public static void resetRuntimeInterpreter(){
		// After this call, getRuntimeInterpreter returns null on this thread and getActiveEncoder
		// throws.
		threadLocalRuntime.set(null);
	}
	
	/**
	 * This method returns the RuntimeInterpreter associated with this thread's context.
	 * @return RuntimeInterpreter for this thread context
	 */
	public static RuntimeInterpreter getRuntimeInterpreter(){
		// Each thread sees only its own value. A thread that never called setRuntimeInterpreter
		// gets null.
		return threadLocalRuntime.get();
	}
	
	/**
	 * This method sets the RuntimeInterpreter for the caller's thread context.
	 * @param runtime The RuntimeInterpreter for the caller's context:
	 * this can be null as well.
	 */
	public static void setRuntimeInterpreter(RuntimeInterpreter runtime){
		threadLocalRuntime.set(runtime);
	}
	
	/**
	 * Returns the RuntimeManager currently in use by this thread.
	 * @return The RuntimeManager for this thread context. If null not valid context. 
	 */
	public static RuntimeManager getRuntimeManager(){
		// Null propagates here: no runtime on the thread means no manager.
		RuntimeInterpreter runtimeInterpreter = ThreadLocalRuntime.getRuntimeInterpreter();
		if (runtimeInterpreter != null){
			return runtimeInterpreter.getRuntimeManager();
		}
		return null;
	}
	
	/**
	 * Returns the RuntimeServices currently in use by this thread.
	 * @return The RuntimeServices for this thread context. If this is null then it is not a valid context.
	 * 
	 */
	public static RuntimeServices getRuntimeServices(){
		RuntimeManager runtimeManager = ThreadLocalRuntime.getRuntimeManager();
		if (runtimeManager != null){
			return runtimeManager.getRuntimeServices();
		}
		return null;
	}
	
	/**
	 * Returns the FileLoadingStrategy currently in use by this thread.
	 * @return The FileLoadingStrategy for this thread context. If this is null then it is not a valid context.
	 * 
	 */
	public static FileLoadingStrategy getFileLoadingStrategy(){
		// Returns null whenever the thread has no runtime, and therefore no manager.
		RuntimeManager runtimeManager = ThreadLocalRuntime.getRuntimeManager();
		if (runtimeManager != null){
			return runtimeManager.getFileLoadingStrategy();
		}
		return null;
	}
}
