package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.Extension;

/**
 * Description of an extension, built when the extension is loaded.
 * Each setter returns this object.
 */
public interface ExtensionInformation extends XAPIExtension
{
	/** Sets the extension instance. */
	ExtensionInformation setExtension(Extension extension);

	/** Sets the name of the extension. */
	ExtensionInformation setExtensionName(String name);

	/** Adds a function the extension provides. */
	ExtensionInformation addFunction(FunctionInformation function);

	/** Creates an empty function description for this extension. */
	FunctionInformation createFunctionInformation();

	/** Sets the id the runtime gave the extension. */
	ExtensionInformation setExtensionId(int extensionId);

	/** Sets the version of the extension. */
	ExtensionInformation setExtensionVersion(String version);
}
