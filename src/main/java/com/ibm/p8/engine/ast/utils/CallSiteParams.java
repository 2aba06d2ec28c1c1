/*
 * Holds the callee of one call site, fixed when built, along with a parameter count set separately
 * and a list of execution contexts.
 */
package com.ibm.p8.engine.ast.utils;

import com.ibm.p8.engine.core.Invocable;

import java.util.ArrayList;

public class CallSiteParams {

	private int parameterCount;
	private Invocable callee;
	/**
	 * Starts empty, and the getter returns this same list, so callers add contexts to it directly.
	 */
	private ArrayList<ExecutionContext> exeContexts = new ArrayList<ExecutionContext>();
	
	public CallSiteParams(Invocable func) {
		this.setCallee(func);
	}

	public void setParameterCount(int parameterCount) {
		this.parameterCount = parameterCount;
	}

	public int getParameterCount() {
		return this.parameterCount;
	}

	public void setCallee(Invocable callee) {
		this.callee = callee;
	}

	public Invocable getCallee() {
		return callee;
	}

	public ArrayList<ExecutionContext> getExeContexts() {
		return this.exeContexts;
	}
}
