package com.ibm.p8.engine.debug;

public enum DebugStepModes
{
	stepOff,		// Execution of the engine is off
	stepInto,		// Set if step_into has been requested and not cancelled
	stepOver,		// Set if step_over has been requested and not cancelled
	/**
	 * stepReturn is what the DBGp step_out command requests.
	 */
	stepReturn,		// Set if step_out has been requested and not cancelled	
}
