/*
 * Keeps the runtime's class table: addAllClasses fills a map from name to class, the getPHPClass
 * lookups read it, and clear prunes it between requests so only internal classes survive. Every
 * lookup lowercases the name first, so class names match regardless of case. When a name is
 * missing, isClassDefined can call the user's __autoload function, guarded by a set of names
 * currently loading, and then checks the map again. Errors, the call stack and the function table
 * all come from the RuntimeInterpreter given at construction.
 */
package com.ibm.p8.engine.core;

import com.ibm.p8.engine.core.object.PHPClass;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Classes is a data structure that contains the classes known to a runtime, both the internal
 * classes of the extensions and the classes defined in scripts. It is indexed by lowercased class
 * name and stores {@link PHPClass} objects.
 */
public final class Classes
{
	/**
	 * Name of the user function called to load a class that is not yet defined.
	 */
	private static final String AUTOLOAD_FUNCTION = "__autoload";

	/*
	 * The classes, keyed by lowercased name, in the order they were added
	 */
	private final LinkedHashMap<String, PHPClass> classes = new LinkedHashMap<>();

	/*
	 * Lowercased names of the classes whose __autoload call is under way, so that a class is not
	 * autoloaded again from within its own __autoload
	 */
	private final HashSet<String> autoloading = new HashSet<>();

	/*
	 * The last instance number given to an object
	 */
	private int instanceCounter = 0;

	/**
	 * Used for raising errors, reaching the current stack frame and looking up __autoload in the
	 * function table.
	 */
	private final RuntimeInterpreter runtimeInterpreter;

	/**
	 * Create a Classes structure for the given RuntimeInterpreter
	 * @param runtimeInterpreter RuntimeInterpreter for this instance
	 */
	public Classes(RuntimeInterpreter runtimeInterpreter)
	{
		this.runtimeInterpreter = runtimeInterpreter;
	}

	/**
	 * Add the classes in the given collection. A class whose name is already taken by another class
	 * raises the "cannot redeclare" fatal error; adding a class that is already there (an internal
	 * class added again at the start of a request) does nothing.
	 * 
	 * @param inClasses
	 *            Collection of classes to add
	 * @param resolve
	 *            If true, the added classes whose parents are already resolved are resolved now;
	 *            the others are resolved when their declaration is reached
	 */
	public void addAllClasses(Collection<PHPClass> inClasses, boolean resolve)
	{
		for (PHPClass phpClass : inClasses)
		{
			// Lowercased keys make Foo and FOO collide as the same class.
			String key = phpClass.getName().toLowerCase();
			PHPClass existingClass = classes.get(key);
			// The check below compares by identity: the very same object added again is skipped
			// silently, while a different object under a taken name is reported.
			if (existingClass == null)
			{
				classes.put(key, phpClass);
			}
			else if (existingClass != phpClass)
			{
				Object[] inserts = new Object[1];
				inserts[0] = phpClass.getName();
				// Type 1 is E_ERROR. The duplicate is never stored, so the class already under
				// that name stays in the map.
				runtimeInterpreter.raisePreExecError(1, "Class.CannotRedeclare", inserts, phpClass.getFileName(),
						phpClass.getStartLineNumber());
			}
		}

		if (resolve)
		{
			// A class can only be resolved once its parent is, and the collection need not list
			// parents first, so repeat until a pass resolves nothing more.
			boolean progress = true;
			while (progress)
			{
				// Example: the collection [B extends A, A]. Pass one: B cannot resolve yet, A
				// resolves, so progress is true. Pass two: B resolves. Pass three resolves nothing
				// and the loop ends. A class whose parent never resolves simply stays unresolved
				// and does not stop the loop.
				progress = false;
				for (PHPClass phpClass : inClasses)
				{
					if (!phpClass.isResolved())
					{
						phpClass.resolveBeforeExecution(runtimeInterpreter);
						progress |= phpClass.isResolved();
					}
				}
			}
		}
	}

	/**
	 * Remove the classes defined by scripts; the internal classes stay.
	 */
	public void clear()
	{
		// Removal goes through the iterator because removing from the map directly while looping
		// over its values would throw ConcurrentModificationException.
		Iterator<PHPClass> iterator = classes.values().iterator();
		while (iterator.hasNext())
		{
			if (!iterator.next().isInternal())
			{
				iterator.remove();
			}
		}
		// The autoload guard and the instance numbering restart as well, so the next request's
		// first object gets number 1.
		autoloading.clear();
		instanceCounter = 0;
	}

	/**
	 * @return the classes, in the order they were added
	 */
	public Iterable<PHPClass> getIterable()
	{
		return classes.values();
	}

	/**
	 * @return the number for the next object instance; numbers start at 1
	 */
	public int getNextInstanceCounter()
	{
		// Pre-increment: the first call after construction or clear returns 1.
		return ++instanceCounter;
	}

	/**
	 * Look up a class by name, calling __autoload if it is not defined. If the class cannot be found
	 * the "class not found" fatal error is raised.
	 * 
	 * @param className
	 *            Name of the class, in any case
	 * @return the class, or null if raising the error returns
	 */
	public PHPClass getPHPClass(String className)
	{
		return getPHPClass(className, true);
	}

	/**
	 * Look up a class by name. If the class cannot be found the "class not found" fatal error is
	 * raised.
	 * 
	 * @param className
	 *            Name of the class, in any case
	 * @param autoload
	 *            If true, __autoload is called for a class that is not defined
	 * @return the class, or null if raising the error returns
	 */
	public PHPClass getPHPClass(String className, boolean autoload)
	{
		// self and parent name the class of the running method's declaration, and its superclass.
		if (className.equalsIgnoreCase(PHPClass.SELF) || className.equalsIgnoreCase(PHPClass.PARENT))
		{
			// With no active class, self and parent fall through to the normal lookup below and
			// are treated as ordinary class names.
			PHPClass activeClass = runtimeInterpreter.getStack().getStackFrame().getActiveClass();
			if (activeClass != null)
			{
				// The parent case returns the superclass directly, without the not-found check
				// below.
				return className.equalsIgnoreCase(PHPClass.SELF) ? activeClass : activeClass.getSuperClass();
			}
		}
		if (!isClassDefined(className, autoload))
		{
			Object[] inserts = new Object[1];
			inserts[0] = className;
			runtimeInterpreter.raiseExecError(1, null, "Class.ClassNotFound", inserts);
			return null;
		}
		// Reached only when isClassDefined found the name, possibly after autoload defined it, so
		// this get returns the class.
		return classes.get(className.toLowerCase());
	}

	/**
	 * Look up a class by name without autoloading and without raising an error.
	 * 
	 * @param className
	 *            Name of the class, in any case
	 * @return the class, or null if it is not defined
	 */
	public PHPClass getPHPClassWithoutChecks(String className)
	{
		return classes.get(className.toLowerCase());
	}

	/**
	 * Determine if a class of given name is defined.
	 * 
	 * @param className
	 *            Name of the class, in any case
	 * @param autoload
	 *            If true and the class is not defined, the user function __autoload is called
	 *            with the class name (when it exists and is not already loading this class) and
	 *            the class is looked up again
	 * @return True if defined, false if not
	 */
	public boolean isClassDefined(String className, boolean autoload)
	{
		String key = className.toLowerCase();
		// A class already defined never triggers autoload, so __autoload runs only for names
		// missing from the map.
		if (classes.containsKey(key))
		{
			return true;
		}
		Functions functions = runtimeInterpreter.getFunctions();
		// Autoload is skipped when it is turned off, when this name is already loading (which
		// keeps a class's own __autoload from recursing into itself for that name), or when the
		// script defines no __autoload.
		if (!autoload || autoloading.contains(key) || !functions.isFunctionDefined(AUTOLOAD_FUNCTION))
		{
			return false;
		}

		// The name is marked before the call and unmarked in finally, so the guard is lifted even
		// if the call throws.
		autoloading.add(key);
		try
		{
			PHPValue[] arguments = new PHPValue[1];
			arguments[0] = PHPValue.createString(className);
			// The name is passed as the caller wrote it, not lowercased, so the user's function
			// sees the original case.
			functions.invokeFunction(AUTOLOAD_FUNCTION, arguments);
			// drop the return value of __autoload
			runtimeInterpreter.getStack().pop();
		}
		finally
		{
			autoloading.remove(key);
		}
		// __autoload may or may not have defined the class, so only this second look at the map
		// decides the result.
		return classes.containsKey(key);
	}
}
