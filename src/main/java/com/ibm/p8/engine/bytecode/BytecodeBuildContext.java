/*
 * Build settings: class-file dumping, output stream and source file name.
 */
package com.ibm.p8.engine.bytecode;

import java.io.PrintStream;

public interface BytecodeBuildContext {

	public boolean shouldWriteBytecodeToFile();
	public PrintStream getPrintStream();
	public String getSourceFile();
}
