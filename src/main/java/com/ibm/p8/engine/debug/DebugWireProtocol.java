package com.ibm.p8.engine.debug;

import java.util.Properties;
import java.util.logging.Logger;

public interface DebugWireProtocol
{
	/**
	 * Initialize the debug session using core settings. Does not block.
	 * @param id
	 * @param props
	 */
	void initiateDebugSession(String id, Properties props);
	
	/**
	 * this function should block until the debug client is shut down, or signals
	 * continuation of program execution.
	 */
	void scriptSuspended();
	
	/**
	 * The interpreter calls this on stop, and when a command handler throws an Error.
	 */
	void endDebugSession();
	
	boolean isDebugSessionEstablished();
	
	void init(DebugProvider debug_edge, Logger logger);
}
