/*
 * A value object for one script position, used by the debugger. Its fields are set once in the
 * constructor and only read afterwards. equals and hashCode use only the file and the line, so
 * frames that differ only in function or depth collapse into one entry in hash-based sets and
 * maps.
 */
package com.ibm.p8.engine.debug.impl;

import com.ibm.p8.engine.debug.DebugStackFrame;

/**
 * A position in the script: file, line, function and stack depth. Two frames are equal when
 * file and line are; the depth is left out because the provider compares it on its own.
 */
public class P8DebugStackFrame implements DebugStackFrame {
	private String filename;
	private int lineNo;
	private String methodName;
	private int depth;

	/**
	 * Constructor.
	 * 
	 * @param theFilename The file name.
	 * @param theLineNo The line number.
	 * @param theMethodName The function name.
	 * @param theDepth The stack depth.
	 */
	public P8DebugStackFrame(String theFilename, int theLineNo, String theMethodName, int theDepth) {
		this.filename = theFilename;
		this.lineNo = theLineNo;
		this.methodName = theMethodName;
		this.depth = theDepth;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugStackFrame#getFilename()
	 */
	public String getFilename() {
		return this.filename;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugStackFrame#getLineNo()
	 */
	public int getLineNo() {
		return this.lineNo;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugStackFrame#getMethodName()
	 */
	public String getMethodName() {
		return this.methodName;
	}

	/**
	 * @see com.ibm.p8.engine.debug.DebugStackFrame#getDepth()
	 */
	public int getDepth() {
		return this.depth;
	}

	/**
	 * Only file and line take part, as in equals.
	 */
	public int hashCode() {
		return 31 * ((this.filename == null) ? 0 : this.filename.hashCode()) + this.lineNo;
	}

	/**
	 * Equal when file and line are equal, whatever the function and depth.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Any DebugStackFrame implementation can compare equal, not just this class, as long as
		// its file and line match.
		if (!(obj instanceof DebugStackFrame))
			return false;
		DebugStackFrame other = (DebugStackFrame) obj;
		// The line is checked first as the cheaper test.
		if (this.lineNo != other.getLineNo())
			return false;
		// The file comparison handles null: two null file names count as equal.
		return (this.filename == null) ? (other.getFilename() == null) : this.filename.equals(other.getFilename());
	}
}
