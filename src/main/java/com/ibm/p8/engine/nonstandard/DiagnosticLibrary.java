/*
 * Exposes JVM diagnostics to scripts under the "java-diagnostics" extension name: process exit,
 * stack dump, garbage collection, heap and collector statistics, the current thread name, and
 * control of JVM tracing. The trace functions use three reflected methods that the static
 * initializer resolves once, so the extension loads even where the Trace class is absent. Each
 * function reads its arguments from the RuntimeContext and, where it returns anything, hands the
 * result back through setReturnValue.
 */
package com.ibm.p8.engine.nonstandard;

import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

@XAPIExtension("java-diagnostics")
public final class DiagnosticLibrary extends ExtensionBaseImpl
{
	/**
	 * Each field stays null if its lookup fails. A missing class leaves all three null, while a
	 * missing method leaves that method and the later ones null.
	 */
	private static Method traceSetMethod = null;
	private static Method traceSuspendMethod = null;
	private static Method traceResumeMethod = null;

	static
	{
		try
		{
			// The lookups run in order set, suspend, resume, and the first failure stops the rest.
			Class traceClass = Class.forName("com.ibm.jvm.Trace");
			traceSetMethod = traceClass.getDeclaredMethod("set", String.class);
			traceSuspendMethod = traceClass.getDeclaredMethod("suspend",
					(Class[]) null);
			traceResumeMethod = traceClass.getDeclaredMethod("resume",
					(Class[]) null);
		}
		catch (ClassNotFoundException ex)
		{
			// Interested in IBM extensions only!
		}
		catch (NoSuchMethodException ex)
		{
			// Interested in IBM extensions only!
		}
	}

	@XAPIFunction("javaExit")
	public void javaExit(RuntimeContext runtimeContext)
	{
		// System.exit ends the whole JVM, not only the running script; with no argument the exit
		// status is 0.
		final int argsPassed = runtimeContext.countArguments();
		if ( argsPassed > 0 )
			System.exit( (int)runtimeContext.getIntegerArgument(0) );
		else
			System.exit(0);
	}

	@XAPIFunction("javaDumpStack")
	public void javaDumpStack(RuntimeContext runtimeContext)
	{
		// Prints the calling thread's stack trace to standard error; nothing is returned to the
		// script.
		Thread.dumpStack();
	}

	@XAPIFunction("javaTraceSet")
	public void javaTraceSet(RuntimeContext runtimeContext)
	{
		if (traceSetMethod != null)
		{
			try
			{
				// The Trace methods are static, so the target is null; the script's first argument
				// is passed as a Java String.
				traceSetMethod.invoke(null, runtimeContext.getStringArgument(0).getString());
			}
			catch (IllegalArgumentException e)
			{
				// Reflection failures, including exceptions thrown inside the trace method, reach
				// the script as XAPIException.
				throw new XAPIException(e);
			}
			catch (IllegalAccessException e)
			{
				throw new XAPIException(e);
			}
			catch (InvocationTargetException e)
			{
				throw new XAPIException(e);
			}
		}
		else
		{
			// Reached when the lookup of this method failed during class initialization.
			throw new XAPIException(XAPIExceptionCode.Error, "not an IBM JRE");
		}
	}

	@XAPIFunction("javaTraceSuspend")
	public void javaTraceSuspend(RuntimeContext runtimeContext)
	{
		if (traceSuspendMethod != null)
		{
			try
			{
				// A null argument array invokes the no-argument method.
				traceSuspendMethod.invoke(null, (Object[]) null);
			}
			catch (IllegalArgumentException e)
			{
				throw new XAPIException(e);
			}
			catch (IllegalAccessException e)
			{
				throw new XAPIException(e);
			}
			catch (InvocationTargetException e)
			{
				throw new XAPIException(e);
			}
		}
		else
		{
			throw new XAPIException(XAPIExceptionCode.Error, "not an IBM JRE");
		}
	}

	@XAPIFunction("javaTraceResume")
	public void javaTraceResume(RuntimeContext runtimeContext)
	{
		if (traceResumeMethod != null)
		{
			try
			{
				traceResumeMethod.invoke(null, (Object[]) null);
			}
			catch (IllegalArgumentException e)
			{
				throw new XAPIException(e);
			}
			catch (IllegalAccessException e)
			{
				throw new XAPIException(e);
			}
			catch (InvocationTargetException e)
			{
				throw new XAPIException(e);
			}
		}
		else
		{
			throw new XAPIException(XAPIExceptionCode.Error, "not an IBM JRE");
		}
	}

	@XAPIFunction("javaGC")
	public void javaGC(RuntimeContext runtimeContext)
	{
		Runtime rt = Runtime.getRuntime();
		// Only a request; the JVM may defer or ignore the collection.
		rt.gc();
	}

	@XAPIFunction("javaHeapStats")
	public void javaHeapStats(RuntimeContext runtimeContext)
	{
		// Returns a three-element array in fixed order: free, total and maximum heap bytes, each
		// as a Double.
		XAPIArray returnValue = runtimeContext.createArray();

		Runtime rt = Runtime.getRuntime();
		returnValue.putAtTail( Double.valueOf(rt.freeMemory()) );
		returnValue.putAtTail( Double.valueOf(rt.totalMemory()) );
		returnValue.putAtTail( Double.valueOf(rt.maxMemory()) );

		runtimeContext.setReturnValue(returnValue);
	}

	@XAPIFunction("javaGCStats")
	public void javaGCStats(RuntimeContext runtimeContext)
	{
		XAPIArray returnValue = runtimeContext.createArray();

		List<GarbageCollectorMXBean> gcBeans
			= ManagementFactory.getGarbageCollectorMXBeans();
		// The result is flat, holding name, count and time for each valid collector, so two valid
		// collectors give six entries.
		for (GarbageCollectorMXBean gcBean : gcBeans)
		{
			// Collectors that are no longer valid are skipped, so no triple is added for them.
			if ( gcBean.isValid() )
			{
				returnValue.putAtTail( gcBean.getName() );
				returnValue.putAtTail( Long.valueOf(gcBean.getCollectionCount()) );
				returnValue.putAtTail( Long.valueOf(gcBean.getCollectionTime()) );
			}
		}

		runtimeContext.setReturnValue(returnValue);
	}

	@XAPIFunction("javaThreadName")
	public void javaThreadName(RuntimeContext runtimeContext)
	{
        runtimeContext.setReturnValue( Thread.currentThread().getName() );
	}
}
