/*
 * Describes a PHP extension for registration: its Extension object, name, numeric id, version
 * string and the functions it provides, keyed by function name. Setters return this for chaining,
 * and every method runs the thread and runtime check first. Functions are built with
 * createFunctionInformation and then registered one at a time with addFunction, which refuses a
 * second function of the same name.
 */
package com.ibm.p8.engine.xapi.reflection.impl;

import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIFunction;
import com.ibm.phpj.xapi.Extension;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;

import java.util.HashMap;

/**
 * This class stores information about a PHP extension
 *
 *
 */
public final class ExtensionInformationImpl implements ExtensionInformation {

	private String extensionName;
	private ThreadCheck threadCheck;
	private Extension extension;
	/**
	 * Keyed by getFunctionName() at the moment of adding; renaming a function afterwards does not
	 * move its entry.
	 */
	private HashMap<String, FunctionInformation> functions;
	/**
	 * Stays 0 unless setExtensionId is called.
	 */
	private int extensionId = DEFAULT_EXTENSION_ID;
	private String extensionVersion;
	private static final int DEFAULT_EXTENSION_ID = 0;

    public ExtensionInformationImpl(final ThreadCheck threadCheck) {
        this.threadCheck = threadCheck;
        this.functions = new HashMap<String, FunctionInformation> ();
    }

    @Override
    public ExtensionInformation setExtension(final Extension extension) {
        threadCheck.checkCallingThreadAndRuntime();
        this.extension = extension;
        return this;
    }

    @Override
    public Extension getExtension() {
        threadCheck.checkCallingThreadAndRuntime();
        return extension;
    }

    @Override
    public ExtensionInformation setExtensionName(final String name) {
        threadCheck.checkCallingThreadAndRuntime();
        this.extensionName = name;
        return this;
    }

    @Override
    public String getExtensionName() {
        threadCheck.checkCallingThreadAndRuntime();
        return extensionName;
    }

    @Override
    public ExtensionInformation addFunction(final FunctionInformation function) {
        threadCheck.checkCallingThreadAndRuntime();
        String functionName = function.getFunctionName();
        // Checking before the put keeps the first registration: adding two functions both named
        // foo throws AlreadyRegistered carrying foo on the second call and leaves the map
        // unchanged.
        if (functions.containsKey(functionName)) {
            throw new XAPIException(XAPIExceptionCode.AlreadyRegistered, functionName);
        } else {
            functions.put(functionName, function);
        }
        return this;
    }

    @Override
    public FunctionInformation createFunctionInformation() {
        threadCheck.checkCallingThreadAndRuntime();
        // The new function is not registered here; it must be passed to addFunction.
        return new FunctionInformationImpl(threadCheck);
    }

    @Override
    public XAPIFunction[] getFunctions() {
        threadCheck.checkCallingThreadAndRuntime();
        // Copies the map's values into a fresh array on each call; the order follows HashMap
        // iteration, not the order functions were added, and an extension with no functions yields
        // an empty array.
        return functions.values().toArray(new XAPIFunction[0]);
    }

    @Override
    public int getExtensionId() {
        threadCheck.checkCallingThreadAndRuntime();
        return extensionId;
    }

    @Override
    public ExtensionInformation setExtensionId(final int extensionId) {
        threadCheck.checkCallingThreadAndRuntime();
        this.extensionId = extensionId;
        return this;
    }

    @Override
    public ExtensionInformation setExtensionVersion(final String version) {
        threadCheck.checkCallingThreadAndRuntime();
        extensionVersion = version;
        return this;
    }

    @Override
    public String getExtensionVersion() {
        threadCheck.checkCallingThreadAndRuntime();
        return extensionVersion;
    }

}
