/*
 * Declares a registry that loads extensions from classes, class names or a list of names, gives
 * each extension an int id and a name, and keeps the functions and classes they register, looked
 * up by name. It also has request start and end hooks and is released with dispose().
 */
package com.ibm.phpj.xapi;

import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIClassCallbacks;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacks;

import java.util.Set;

/**
 * Loads extensions and keeps their functions and classes.
 */
public interface ExtensionManager {

	public void dispose();

	public ExtensionInformation[] getExtensions();

	public FunctionInformation[] getFunctions();

	/**
	 * Looks up one function by name, whereas getFunctions returns them all.
	 */
	public FunctionInformation getFunction(String fn);

	public void onStartRequest();

	public void onEndRequest();

	public ExtensionInformation getExtensionInformation(String extensionName);

	public ExtensionInformation getExtensionInformationById(int extensionId);

	/**
	 * Loads an extension class, registering its functions; returns its information.
	 */
	public ExtensionInformation loadExtensionClass(Class<? extends Extension> extensionClass);

	/**
	 * The four-argument form returns an XAPIClass and attaches callbacks; the one-argument form
	 * returns nothing.
	 */
	public XAPIClass registerClass(XAPIClass xc, XAPIClassCallbacks callbacks, XAPIObjectCallbacks objectCallbacks, XAPIObjectCallbackType[] objCallbackTypes);

	public void registerClass(XAPIClass xc);

	public void unregisterClass(String qualClassName);

	public boolean isClassDefined(String qualClassName);

	public XAPIClass getXAPIClass(String qualClassName);

	public void registerFunction(String name, FunctionInformation function);

	public void unregisterFunction(String name);

	public ExtensionInformation registerExtension(String extensionName);

	/**
	 * Names and ids map both ways through this method and getExtensionName.
	 */
	public int getExtensionId(String extensionName);

	public String getExtensionName(int extensionId);

	public boolean isExtensionLoaded(String extensionName);

	public Set<String> getLoadedExtensions();

	/**
	 * Takes names of the kind ConfigurationService.getExtensionNames returns.
	 */
	public void loadExtensionsFromList(String[] extensionNames);

	public ExtensionInformation getExtensionInformation(Class<?> extClass);

	/**
	 * ExtensionBaseImpl.getExtensionId calls this with itself each time it is asked.
	 */
	public int getExtensionId(Extension ext);

	/**
	 * Loads the extension class of the given name.
	 */
	public ExtensionInformation loadExtensionClassByName(String extensionClassName) throws ClassNotFoundException;
}
