/*
 * Holds one compiled program as a CodeNode, along with the classes, functions, global static
 * variables and per-invocable static variable maps that belong to it, plus last-modified and
 * last-used times as plain longs. Same-package code can read or set each field directly or through
 * its accessor, with no checks, copying or defaults beyond null and zero.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.parser.gencode.CodeNode;

import java.util.Collection;
import java.util.Map;

class ProgramCacheEntry {
	CodeNode program;
	/**
	 * Both times stay zero until a setter runs; nothing here fixes their unit or clock.
	 */
	long lastModified, lastUsed;
	Collection<PHPClass> classes;
	Collection<Invocable> functions;
	Map<String, PHPValue> globalStaticVariables;
	/**
	 * The outer key is the Invocable that owns the statics, and each inner map goes from variable
	 * name to value; no inner map is created here, so a lookup may return null.
	 */
	Map<Invocable, Map<String, PHPValue>> localStaticVariables;

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public long getLastUsed() {
		return lastUsed;
	}

	public void setLastUsed(long lastUsed) {
		this.lastUsed = lastUsed;
	}

	public CodeNode getProgram() {
		return program;
	}

	public void setProgram(CodeNode program) {
		this.program = program;
	}

	public Collection<PHPClass> getClasses() {
		return classes;
	}

	public void setClasses(Collection<PHPClass> classes) {
		this.classes = classes;
	}

	public Collection<Invocable> getFunctions() {
		return functions;
	}

	public void setFunctions(Collection<Invocable> functions) {
		this.functions = functions;
	}

	public Map<String, PHPValue> getGlobalStaticVariables() {
		return globalStaticVariables;
	}

	public void setGlobalStaticVariables(Map<String, PHPValue> globalStaticVariables) {
		this.globalStaticVariables = globalStaticVariables;
	}

	public Map<Invocable, Map<String, PHPValue>> getLocalStaticVariables() {
		return localStaticVariables;
	}

	public void setLocalStaticVariables(Map<Invocable, Map<String, PHPValue>> localStaticVariables) {
		this.localStaticVariables = localStaticVariables;
	}

}
