package com.ibm.phpj.reflection;

import com.ibm.phpj.xapi.Extension;

/** Read-only view of a loaded extension. */
public interface XAPIExtension
{
	/** Returns the extension instance. */
	Extension getExtension();

	/** Returns the name of the extension. */
	String getExtensionName();

	/** Returns the id the runtime gave the extension. */
	int getExtensionId();

	/** Returns the version of the extension. */
	String getExtensionVersion();

	/** Returns the functions the extension provides. */
	XAPIFunction[] getFunctions();
}
