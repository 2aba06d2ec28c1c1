package com.ibm.p8.engine.xapi.impl;

import com.ibm.p8.engine.core.Classes;
import com.ibm.p8.engine.core.FatalError;
import com.ibm.p8.engine.core.Functions;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.ThreadCheck;
import com.ibm.p8.engine.core.object.PHPClass;
import com.ibm.p8.engine.xapi.reflection.impl.ExtensionInformationImpl;
import com.ibm.p8.engine.xapi.reflection.impl.FunctionInformationImpl;
import com.ibm.p8.engine.xapi.reflection.impl.XAPIClassImpl;
import com.ibm.p8.engine.xapi.reflection.impl.XAPIReflectionUtils;
import com.ibm.p8.utilities.log.P8Component;
import com.ibm.p8.utilities.log.P8Level;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.reflection.ExtensionInformation;
import com.ibm.phpj.reflection.FunctionInformation;
import com.ibm.phpj.reflection.XAPIClass;
import com.ibm.phpj.reflection.XAPIClassCallbacks;
import com.ibm.phpj.reflection.XAPIObjectCallbackType;
import com.ibm.phpj.reflection.XAPIObjectCallbacks;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.xapi.DisposableBaseImpl;
import com.ibm.phpj.xapi.Extension;
import com.ibm.phpj.xapi.ExtensionManager;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIAliases;
import com.ibm.phpj.xapi.annotations.XAPIArguments;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.annotations.XAPIVersion;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Implementation of the ExtensionManager interface.
 *
 */
public class ExtensionManagerImpl extends DisposableBaseImpl implements ExtensionManager
{
  private HashMap<String, ExtensionInformation> extensions;
  /**
   * IDs start at 1 and only ever increase. An ID is never reused, even after a failed extension is
   * removed.
   */
  private int extensionNumberHighWaterMark = 0;    // highest extension number allocated
  private HashMap<String, FunctionInformation> functions = new HashMap<String, FunctionInformation>();
  /**
   * Insertion order is kept, so classes reach addAllClasses in the order they were registered.
   */
  private LinkedHashMap<String, PHPClass> internalClasses;
  private static final Logger LOGGER = P8LogManager._instance.getLogger(P8Component.XAPI);
  private RuntimeInterpreter runtimeInterpreter;
  private ThreadCheck threadCheck;

  public ExtensionManagerImpl(RuntimeInterpreter ri)
  {
    internalClasses = new LinkedHashMap<String, PHPClass>();
    threadCheck = ri.getThreadCheck();
    extensions = new HashMap<String, ExtensionInformation>();
    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5526");
    }
    runtimeInterpreter = ri;
  }

  /**
   * Dispose of this instance
   */
  @Override
  public void dispose()
  {
    threadCheck.checkCallingThreadAndRuntime();

    // The base class is disposed first, then each extension instance. The maps themselves are left
    // as they are.
    super.dispose();

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5527");
    }

    // Dispose of any remaining Extension instances
    for (ExtensionInformation extension : extensions.values())
    {
      Extension extObj = extension.getExtension();
      if (extObj != null)
      {
        extObj.dispose();
      }
    }
  }

  /**
   * Called by the Runtime code to get a list of all of the currently registered Extensions. This
   * method should only be called by Runtime code, which ensures that only one thread can change
   * the contents of the extensions HashMap at a time (and thus there is no need for the extra
   * overhead of using concurrent collections.)
   *
   * @return  The list of registered Extensions.
   */
  @Override
  public ExtensionInformation[] getExtensions()
  {
    threadCheck.checkCallingThreadAndRuntime();

    // The array is a snapshot, and its order follows the HashMap, which is unspecified.
    return extensions.values().toArray(new ExtensionInformation[0]);
  }

  /**
   * Called by the Runtime code to get a list of all of the currently registered Extension functions.
   * This method should only be called by Runtime code, which ensures that only one thread can
   * change the contents of the functions HashMap at a time (and thus there is no need for the
   * extra overhead of using concurrent collections.)
   *
   * @return  The list of registered Functions.
   */
  public FunctionInformation[] getFunctions()
  {
    threadCheck.checkCallingThreadAndRuntime();

    return functions.values().toArray(new FunctionInformation[0]);
  }

  /**
   * Get a registered function by name.
   * @param fn name of function
   * @return function info or null if not found
   */
  @Override
  public FunctionInformation getFunction(String fn)
  {
    threadCheck.checkCallingThreadAndRuntime();

    return functions.get(fn);
  }

  /**
   * Called by the Runtime code to tell us that a PHP request is about to start processing.
   */
  public void onStartRequest()
  {
    threadCheck.checkCallingThreadAndRuntime();

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5544");
    }
    // register the functions with the runtime interpreter
    Functions funs = runtimeInterpreter.getFunctions();
    // This local shadows the field. It is a snapshot array, so adding functions to the interpreter
    // never iterates the live map.
    FunctionInformation[] functions = getFunctions();

    for (FunctionInformation function : functions)
    {
      // Add function specific aliases
      String functionName = function.getFunctionName();
      String[] aliases = function.getFunctionAliases();
      // Each alias gets its own InvocableFunction bound to the same FunctionInformation. Aliases
      // are added before the primary name.
      for (String alias : aliases)
      {
        InvocableFunction aliased = new InvocableFunction(runtimeInterpreter, function, alias);
        funs.addFunction(aliased);
      }
      InvocableFunction fx = new InvocableFunction(runtimeInterpreter, function, functionName);
      funs.addFunction(fx);
    }

    Classes classes = runtimeInterpreter.getClasses();
    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      long creationThreadId = threadCheck.getCreationThread().getId();
      // The hash codes let log lines from different manager instances and class tables be told
      // apart.
      Object[] args = new Object[] {this.hashCode(), this.internalClasses.hashCode(), classes.hashCode(), Thread.currentThread().getId(), creationThreadId};
      LOGGER.log(P8Level.DEBUG, "3118", args);
    }
    // we add the extension classes with the createMissingParents flag set to true. This will ensure
    // that parent classes are either created or resolved later on.
    classes.addAllClasses(internalClasses.values(), true);

    // Before starting the request, make sure there are no remaining unresolved extension classes.
    for (PHPClass extClass : classes.getIterable())
    {
      // Every class in the table is checked, not only the extension classes. The first unresolved
      // one throws a FatalError, and then no extension receives onStartRequest.
      if (extClass.isResolved())
      {
        if (LOGGER.isLoggable(P8Level.INFO))
        {
          Object[] args = new Object[] { extClass.getName() };
          LOGGER.log(P8Level.INFO, "3101", args);
        }
      }
      else
      {
        if (LOGGER.isLoggable(P8Level.SEVERE))
        {
          Object[] args = new Object[] { extClass.getName(), classes.hashCode() };
          LOGGER.log(P8Level.SEVERE, "3100", args);
        }
        throw new FatalError("The following extension class could not be fully resolved at the beginning of a request: " + extClass.getName());
      }
    }

    // Notify extensions that a request is starting.
    for (ExtensionInformation extension : extensions.values())
    {
      // Get the Extension instance for the extension.
      Extension extObj = extension.getExtension();
      // Extensions are notified only after functions and classes are in place, so their
      // onStartRequest can rely on both.
      if (extObj != null)
      {
        // Inform this extension that a request is about to be processed.
        extObj.onStartRequest();
      }
    }
  }

  /**
   * Called by the Runtime code to tell us that a PHP request has ended.
   */
  public void onEndRequest()
  {
    threadCheck.checkCallingThreadAndRuntime();

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5545");
    }

    // Notify extensions that a request is ending.
    for (ExtensionInformation extension : extensions.values())
    {
      // Get the Extension instance for the extension.
      Extension extObj = extension.getExtension();
      if (extObj != null)
      {
        // Inform this extension that a request has ended.
        extObj.onEndRequest();
      }
    }
  }

  /**
   * Keys are stored lower-cased, so the lookup lower-cases too. A null name throws
   * NullPointerException.
   */
  @Override
  public ExtensionInformation getExtensionInformation(String extensionName)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Extension names are case-insensitive.
    String tmpExtensionName = extensionName.toLowerCase();
    return extensions.get(tmpExtensionName);
  }

  /**
   * This is a linear scan over the registered extensions. It returns null when no ID matches.
   */
  @Override
  public ExtensionInformation getExtensionInformationById(int extensionId)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Need to find the entry in the Collection with a matching extensionId.
    for (ExtensionInformation extension : extensions.values())
    {
      if (extension.getExtensionId() == extensionId)
      {
        return extension;
      }
    }
    return null;
  }

  /**
   * Scan the given Method to see if it is an exposed PHP function.
   *
   * @param method The Method to examine.
   * @return  The FunctionInformation if this is a PHP function or null if it is not.
   */
  public FunctionInformation loadFunctionInformation(Method method)
  {
    // Stays null for methods without XAPIFunction, so callers can simply skip them.
    FunctionInformation function = null;

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5530", method.getName());
    }

    // Check if the method has the XAPIFunction annotation.
    XAPIFunction functionAnnotation = method.getAnnotation(XAPIFunction.class);
    if (functionAnnotation != null)
    {
      // Make sure that the method is public.
      int mods = method.getModifiers();
      // A non-public method carrying XAPIFunction is rejected with an exception rather than
      // silently skipped.
      if ((mods & Modifier.PUBLIC) != 0)
      {
        // Set up information about this PHP function.
        function = new FunctionInformationImpl(threadCheck);

        // Function name is the annotation value.
        String functionName = functionAnnotation.value();

        function.setMethodName(method.getName());
        function.setFunctionName(functionName);

        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
          LOGGER.log(P8Level.DEBUG, "5532", functionName);
        }

        XAPIAliases aliasAnnotations = method.getAnnotation(XAPIAliases.class);
        if (aliasAnnotations != null)
        {
          function.setFunctionAliases(aliasAnnotations.value());
        }

        // Add argument definitions for this function if they exist
        XAPIArguments argAnnotation = method.getAnnotation(XAPIArguments.class);
        if (argAnnotation != null)
        {
          function.loadArgumentInfoFromAnnotation(argAnnotation);
        }
      }
      else
      {
        throw new XAPIException(XAPIExceptionCode.MethodNotPublic, method.getName());
      }
    }
    return function;
  }

  @Override
  public ExtensionInformation loadExtensionClass(Class<? extends Extension> extensionClass)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Check if the class presented has an XAPIExtension annotation.
    XAPIExtension extensionAnnotation = extensionClass.getAnnotation(XAPIExtension.class);
    if (extensionAnnotation == null)
    {
      throw new XAPIException(XAPIExceptionCode.AnnotationsMissing, extensionClass.getName());
    }

    // The Extension name is the annotation value.
    String extensionName = extensionAnnotation.value();

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5531", extensionClass.getName());
    }

    // Extension names are case-insensitive.
    String tmpExtensionName = extensionName.toLowerCase();

    // Loading the same extension twice raises an exec error instead of throwing and hands back the
    // existing entry. No new ID is allocated and no second instance is created.
    if (extensions.containsKey(tmpExtensionName))
    {
      // If we tried to load the extension more than once, that is an error.
      runtimeInterpreter.raiseExecError(2, null, "Extension.AlreadyRegistered", new Object[] { extensionName });

      // Return the existing ExtensionInformation.
      return extensions.get(tmpExtensionName);
    }

    // Register a new Extension. This generates the Extension ID for the extension.
    ExtensionInformation extension = registerExtension(extensionName);

    RuntimeManager runtimeManager = runtimeInterpreter.getRuntimeManager();
    RuntimeServices runtimeServices = runtimeManager.getRuntimeServices();

    XAPIVersion xapiVersion = extensionClass.getAnnotation(XAPIVersion.class);
    if (xapiVersion != null)
    {
      String version = xapiVersion.value();
      extension.setExtensionVersion(version);
    }

    // Get the Extension ID of this extension.
    int extensionId = extension.getExtensionId();
    Set<String> loadedFunctionNames = new HashSet<String>();

    // Implement the extension's PHP functions and save information about them.
    for (Method method : extensionClass.getMethods())
    {
      // getMethods returns public methods only, including inherited ones. Unannotated methods come
      // back as null and are ignored.
      FunctionInformation function = loadFunctionInformation(method);
      if (function != null)
      {
        String functionName = function.getFunctionName();
        // The first registration of a function name wins. A later duplicate raises an exec error
        // and only that method is skipped; the extension's other functions still load. Function
        // names are compared case-sensitively, unlike extension names.
        if (!functions.containsKey(functionName))
        {
          function.setExtension(extension);
          function.setExtensionId(extensionId);
          extension.addFunction(function);
          functions.put(functionName, function);
          loadedFunctionNames.add(functionName);
        }
        else
        {
          runtimeInterpreter.raiseExecError(2, null, "Function.AlreadyRegistered", new Object[] { functionName });
        }
      }
    }

    // Instantiate the extension class.
    try
    {
      // newInstance needs an accessible no-argument constructor. Anything it throws lands in the
      // outer catch, which removes the entry again and rethrows as an XAPIException, wrapping any
      // other exception type.
      Extension extensionInstance = extensionClass.newInstance();
      if (extensionInstance != null)
      {
        extension.setExtension(extensionInstance); // save object for later use

        // Now that the extension has been registered, we need to initialize it.
        if (LOGGER.isLoggable(P8Level.DEBUG))
        {
          LOGGER.log(P8Level.DEBUG, "5533", extensionName);
        }
        try
        {
          extensionInstance.initExtension(runtimeServices);
          if (LOGGER.isLoggable(P8Level.DEBUG))
          {
            LOGGER.log(P8Level.DEBUG, "4069", extensionName);
          }
          // Return the Registered extension.
          return extension;
        }
        catch (Exception e)
        {
          // something went wrong, we will unregister the extension and log the error.
          extensions.remove(tmpExtensionName);
          for (String loadedName : loadedFunctionNames)
          {
            functions.remove(loadedName);
          }
          // A missing native library is the only initialization failure that is not fatal. The
          // extension has already been dropped from the map, and returning null lets loading
          // continue without it. Every other failure ends in a FatalError.
          if (e instanceof XAPIException && ((XAPIException)e).getExceptionCode() == XAPIExceptionCode.NativeLibraryNotAvailable)
          {
            // If this was a native library not available exception, then just issue a warning message, and
            // return null, which effectively skips the extension, and PHP code may continue without it.
            if (LOGGER.isLoggable(P8Level.WARNING))
            {
              LOGGER.log(P8Level.WARNING, "3511", extensionName);
            }
            return null;
          }
          String msg = "Failed to initialize extension '" + extensionName + "'.";
          if (e instanceof XAPIException)
          {
            msg += " XAPI Exception: " + e;
          }
          if (LOGGER.isLoggable(P8Level.SEVERE))
          {
            LOGGER.log(P8Level.SEVERE, "3510", extensionName);
          }
          throw new FatalError(msg);
        }
      }
      else
      {
        throw new XAPIException(XAPIExceptionCode.InvalidExtension, extensionClass.getName());
      }
    }
    catch (Exception e)
    {
      // From registerExtension on, the extension is in the map. Every failure path removes it by
      // its lower-cased name, but its ID stays consumed. Functions already put into the functions
      // map are left there unless the failure came from initialization.
      extensions.remove(tmpExtensionName);
      if (e instanceof XAPIException)
      {
        throw (XAPIException)e;
      }
      throw new XAPIException(e);
    }
  }

  @Override
  public XAPIClass registerClass(XAPIClass xc, XAPIClassCallbacks callbacks, XAPIObjectCallbacks objectCallbacks, XAPIObjectCallbackType[] objCallbackTypes)
  {
    threadCheck.checkCallingThreadAndRuntime();

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "4013", xc.getName());
    }
    RuntimeManager runtimeManager = runtimeInterpreter.getRuntimeManager();

    XAPIClass xapiClass = XAPIReflectionUtils.createClass(runtimeManager.getRuntimeServices(), runtimeInterpreter, xc, callbacks, objectCallbacks, objCallbackTypes);
    registerClass(xapiClass);

    return xapiClass;
  }

  @Override
  public void registerClass(XAPIClass xc)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Only XAPIClassImpl instances are accepted; any other XAPIClass fails this cast. Class names
    // are matched exactly, and for a duplicate the first registration is kept and an exec error is
    // raised.
    XAPIClassImpl cx = (XAPIClassImpl)xc;
    PHPClass phpClass = cx.getRuntimeClass();
    String qualClassName = phpClass.getName();

    if (internalClasses.containsKey(qualClassName)) {
      Object[] errorCause = new Object[] { qualClassName };
      runtimeInterpreter.raiseExecError(2, null, "Class.AlreadyRegistered", errorCause);
    } else {
      if (LOGGER.isLoggable(P8Level.DEBUG))
      {
        LOGGER.log(P8Level.INFO, "3099", new Object[] { qualClassName });
      }
      internalClasses.put(qualClassName, phpClass);
    }
  }

  @Override
  public void unregisterClass(String qualClassName)
  {
    threadCheck.checkCallingThreadAndRuntime();

    if (internalClasses.containsKey(qualClassName))
    {
      // unregister class
      internalClasses.remove(qualClassName);
    }
  }

  @Override
  public boolean isClassDefined(String qualClassName)
  {
    threadCheck.checkCallingThreadAndRuntime();

    return internalClasses.containsKey(qualClassName);
  }

  @Override
  public XAPIClass getXAPIClass(String qualClassName)
  {
    threadCheck.checkCallingThreadAndRuntime();

    PHPClass phpClass = internalClasses.get(qualClassName);
    // A new wrapper is built on every call, so two calls for the same class return different
    // objects.
    XAPIClass ret = phpClass != null ? new XAPIClassImpl(runtimeInterpreter, phpClass) : null;
    return ret;
  }

  @Override
  public void registerFunction(String name, FunctionInformation function)
  {
    // Unlike loadExtensionClass, this overwrites an existing entry silently. The key is the given
    // name, which need not equal function.getFunctionName().
    threadCheck.checkCallingThreadAndRuntime();

    // register function
    functions.put(name, function);
  }

  @Override
  public void unregisterFunction(String name)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Unknown names are ignored.
    if (functions.containsKey(name))
    {
      functions.remove(name);
    }
  }

  public ExtensionInformation registerExtension(String extensionName)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Create a new information structure for this extension.
    ExtensionInformation extension = new ExtensionInformationImpl(threadCheck);

    // Set the name of the extension.
    extension.setExtensionName(extensionName);

    // Assign the next available ID.
    int newExtensionId = ++extensionNumberHighWaterMark;
    extension.setExtensionId(newExtensionId);

    // Insert this extension into the extensions map. Extension names are case-insensitive.
    String tmpExtensionName = extensionName.toLowerCase();
    // There is no duplicate check here. An existing entry under the same lower-cased name is
    // replaced, and the replacement still gets a fresh ID.
    extensions.put(tmpExtensionName, extension);

    return extension;
  }

  @Override
  public int getExtensionId(String extensionName)
  {
    threadCheck.checkCallingThreadAndRuntime();

    String tmpExtensionName = extensionName.toLowerCase();
    ExtensionInformation extension = extensions.get(tmpExtensionName);
    if (extension != null)
    {
      return extension.getExtensionId();
    }
    // An unknown name throws instead of returning a sentinel, unlike getExtensionName, which
    // returns null.
    throw new XAPIException(XAPIExceptionCode.ExtensionNotRegistered, extensionName);
  }

  @Override
  public String getExtensionName(int extensionId)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Need to find the entry in the Collection with a matching extensionId.
    for (ExtensionInformation extension : extensions.values())
    {
      if (extension.getExtensionId() == extensionId)
      {
        return extension.getExtensionName();
      }
    }
    return null;
  }

  @Override
  public boolean isExtensionLoaded(String extensionName)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Extension names are case-insensitive.
    String tmpExtensionName = extensionName.toLowerCase();
    ExtensionInformation extension = extensions.get(tmpExtensionName);
    return (extension != null);
  }

  @Override
  public Set<String> getLoadedExtensions()
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Returns a Set of all loaded extensions taken from the extension HashMap
    return new HashSet<String>(extensions.keySet());
  }

  @Override
  public void loadExtensionsFromList(String[] extensionNames)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Each entry is the fully qualified name of an extension class to load.
    for (String extensionClassName : extensionNames)
    {
      if (LOGGER.isLoggable(P8Level.DEBUG))
      {
        LOGGER.log(P8Level.DEBUG, "5534", extensionClassName);
      }
      try
      {
        loadExtensionClassByName(extensionClassName);
      }
      catch (ClassNotFoundException cnfex)
      {
        if (LOGGER.isLoggable(P8Level.WARNING))
        {
          LOGGER.log(P8Level.WARNING, "5536", extensionClassName);
        }
        // A missing class stops the rest of the list. Extensions loaded earlier in the list stay
        // registered.
        throw new XAPIException(cnfex);
      }
    }
  }

  @Override
  public ExtensionInformation loadExtensionClassByName(String extensionClassName) throws ClassNotFoundException
  {
    threadCheck.checkCallingThreadAndRuntime();

    if (LOGGER.isLoggable(P8Level.DEBUG))
    {
      LOGGER.log(P8Level.DEBUG, "5537", extensionClassName);
    }

    Class<?> clazz = Class.forName(extensionClassName);
    // The cast is unchecked. An annotated class that does not implement Extension gets its
    // functions registered first and fails only when its instance is assigned; that failure is
    // rethrown as an XAPIException.
    return loadExtensionClass((Class)clazz);
  }

  @Override
  public ExtensionInformation getExtensionInformation(Class<?> extClass)
  {
    threadCheck.checkCallingThreadAndRuntime();

    XAPIExtension annotation = extClass.getAnnotation(XAPIExtension.class);
    // The class must carry XAPIExtension; without it, annotation is null and this line throws
    // NullPointerException.
    return getExtensionInformation(annotation.value());
  }

  @Override
  public int getExtensionId(Extension ext)
  {
    threadCheck.checkCallingThreadAndRuntime();

    // Search the extensions HashMap for a match
    for (ExtensionInformation extension : extensions.values())
    {
      // Matching is by identity, not equals. If nothing matches, InvalidArgument is thrown.
      if ((extension.getExtension() == ext))
      {
        return extension.getExtensionId();
      }
    }
    throw new XAPIException(XAPIExceptionCode.InvalidArgument);
  }

}
