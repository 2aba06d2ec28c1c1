/*
 * Tests that embed the engine in a Java program. Each test builds a configuration service whose
 * overrides name its own nested extension classes, makes a runtime from it, and sends output to a
 * byte buffer. It then calls startRequest, executeScript or evaluateScript, endRequest and dispose
 * in that order, and compares the printed text. The run helper does this sequence for script-only
 * tests. The last test sends a log record with no message through a formatting handler wrapper and
 * a P8Marshaller round trip.
 */
package com.ibm.p8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.p8.engine.core.PHPValue;
import com.ibm.p8.engine.core.Profile;
import com.ibm.p8.engine.core.RuntimeInterpreter;
import com.ibm.p8.engine.core.object.StandardObjectHandlersProxy;
import com.ibm.p8.engine.xapi.types.impl.XAPIObjectImpl;
import com.ibm.p8.utilities.log.FormatOnFlyHandlerWrapper;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.p8.utilities.log.P8Marshaller;
import com.ibm.phpj.sapi.RuntimeFactory;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.RuntimeServices;
import com.ibm.phpj.xapi.XAPIException;
import com.ibm.phpj.xapi.XAPIExceptionCode;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.array.XAPIArray;
import com.ibm.phpj.xapi.types.XAPIString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Embeds the engine as a Java program would: a runtime made with RuntimeFactory, with an extension
 * class of its own loaded through extension=, runs a script file and evaluates a string; a trace
 * handler added through P8LogManager gets the trace messages in words, and the profiler named by
 * profile_class times the phases.
 */
public class EmbeddingTest {

	/**
	 * The example's extension: the PHP function greet($name).
	 */
	@XAPIExtension("greeter")
	public static class Greeter extends ExtensionBaseImpl {

		@XAPIFunction("greet")
		public void greet(RuntimeContext context) {
			// greet needs exactly one argument. Otherwise it reports wrongParameterCount and
			// returns without a return value, which gives the warning the script's third line
			// produces.
			if (context.countArguments() != 1) {
				wrongParameterCount();
				return;
			}
			// With the argument 'world' this returns "Hello, world!".
			context.setReturnValue("Hello, " + context.getStringArgument(0).getString() + "!");
		}
	}

	/**
	 * A profiler named by profile_class: it notes the phases that end.
	 */
	public static class PhaseProfile extends Profile {

		/**
		 * Static, so it is shared by every runtime in the JVM and never cleared. As a TreeSet it
		 * keeps indexes sorted and drops repeats, so its toString does not depend on the order or
		 * number of endPhase calls.
		 */
		static final Set<Integer> ENDED = new TreeSet<Integer>();

		@Override
		public void endPhase(int index) {
			// The base profiler does its own end-of-phase work first; the index is recorded after
			// it.
			super.endPhase(index);
			ENDED.add(index);
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void runsAScriptAndAnExpressionWithItsOwnExtension() throws Exception {
		File script = folder.newFile("hello.php");
		Files.write(script.toPath(), "<?php\necho greet('world'), \"\\n\";\ngreet();\n".getBytes(StandardCharsets.UTF_8));
		List<String> trace = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				// formatMessage fills the record's parameters into its message, so the list holds
				// finished text that the contains checks below can match exactly.
				trace.add(new SimpleFormatter().formatMessage(record));
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The handler is added before the runtime exists, so messages logged while it is made and
		// while it runs are caught.
		P8LogManager._instance.addHandler(handler);
		try {
			ConfigurationService configuration = RuntimeFactory.createConfigurationService(null);
			configuration.setOverride("extension", Greeter.class.getName());
			// With html_errors off the warning is plain text, matching the expected output string.
			configuration.setOverride("html_errors", "0");
			configuration.setOverride("profile_class", PhaseProfile.class.getName());
			RuntimeManager runtime = RuntimeFactory.createRuntime(configuration, true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The output stream is set before startRequest so that everything the request prints
			// lands in out.
			runtime.getRuntimeServices().getOutputService().setOutputStream(out);
			runtime.startRequest();
			runtime.executeScript(script.getPath());
			// evaluateScript hands back the value of the return statement: here an XAPIString, and
			// for 6 * 7 a boxed 42.
			Object greeting = runtime.evaluateScript("return greet('P8');");
			Object answer = runtime.evaluateScript("return 6 * 7;");
			runtime.endRequest();
			runtime.dispose();

			// The warning text starts with its own newline, which is why a blank line follows
			// "Hello, world!".
			assertEquals("Hello, world!\n\nWarning: Wrong parameter count for greet() in " + script.getPath()
					+ " on line 3\n", out.toString("UTF-8"));
			assertEquals("Hello, P8!", ((XAPIString) greeting).getString());
			assertEquals(42, answer);
			// By the time the request ends and the runtime is disposed, phases 0 to 5 have each
			// ended at least once.
			assertEquals("[0, 1, 2, 3, 4, 5]", PhaseProfile.ENDED.toString());
		} finally {
			// Removes the handler from the "p8r" logger even if an assertion failed, so later
			// tests do not feed this test's list. equals on the anonymous handler is identity.
			Logger parent = LogManager.getLogManager().getLogger("p8r");
			for (Handler added : parent.getHandlers()) {
				if (added.equals(handler)) {
					parent.removeHandler(added);
				}
			}
		}
		// Checked after removal; the list keeps what was published before.
		assertTrue(trace.toString(), trace.contains("Running script file " + script.getPath()));
		assertTrue(trace.toString(), trace.contains("Class JavaException added to the request"));
	}

	/**
	 * An extension whose native library is missing: it is skipped with its functions.
	 */
	@XAPIExtension("unavailable")
	public static class Unavailable extends ExtensionBaseImpl {

		@XAPIFunction("unavailable")
		public void unavailable(RuntimeContext context) {
		}

		@Override
		public void initExtension(RuntimeServices runtimeServices) {
			// Throwing NativeLibraryNotAvailable from initExtension makes the engine skip this
			// extension, so the script sees function_exists('unavailable') as false.
			throw new XAPIException(XAPIExceptionCode.NativeLibraryNotAvailable);
		}
	}

	/**
	 * Changes arrays through the XAPI array views: the arrays it is given, and one it makes.
	 */
	@XAPIExtension("views")
	public static class Views extends ExtensionBaseImpl {

		@XAPIFunction("views_change")
		public void change(RuntimeContext context) {
			// Changes the argument arrays in place. The expected output shows count($a) and
			// count($b) still 2, so the caller's arrays are not affected.
			context.getArrayArgument(0).clear();
			context.getArrayArgument(1).removeValue(2);
			XAPIArray made = context.createArray();
			Map<Object, Object> from = new LinkedHashMap<Object, Object>();
			from.put("a", 1);
			from.put("b", 1);
			from.put("c", "x");
			// LinkedHashMap keeps a, b, c in insertion order for putAll.
			made.getMap().putAll(from);
			// Adding an existing key through the key set leaves 'c' mapped to "x", as the expected
			// output shows.
			made.getMap().keySet().add("c");
			context.setReturnValue(made);
		}
	}

	@Test
	public void extensionsChangeOnlyWhatIsTheirs() throws Exception {
		// After the call the script sets $m['b'] to 2, so the returned array prints as 1, 2, x.
		String out = run("<?php\n$a = array(1, 2);\n$b = array(1, 2);\n$m = views_change($a, $b);\n$m['b'] = 2;\n"
				+ "var_dump(function_exists('unavailable'));\necho count($a), count($b), ' ', $m['a'], $m['b'], $m['c'];\n",
				Unavailable.class, Views.class);

		assertEquals("bool(false)\n22 12x", out);
	}

	/** Runs the script, as a file, in a runtime with these extensions, and returns what it printed. */
	private String run(String php, Class<?>... extensions) throws Exception {
		// newFile() with no name creates a uniquely named file inside the rule's folder, which is
		// deleted after the test.
		File script = folder.newFile();
		Files.write(script.toPath(), php.getBytes(StandardCharsets.UTF_8));
		ConfigurationService configuration = RuntimeFactory.createConfigurationService(null);
		for (Class<?> extension : extensions) {
			// The same "extension" key is set once for each class given.
			configuration.setOverride("extension", extension.getName());
		}
		RuntimeManager runtime = RuntimeFactory.createRuntime(configuration, true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		runtime.getRuntimeServices().getOutputService().setOutputStream(out);
		runtime.startRequest();
		runtime.executeScript(script.getPath());
		runtime.endRequest();
		runtime.dispose();
		return out.toString("UTF-8");
	}

	/**
	 * rename_class($object[, $name]): gives the object handlers whose class name is $name, or
	 * null without it, as an extension's own handlers built on StandardObjectHandlersProxy would.
	 */
	@XAPIExtension("renamer")
	public static class Renamer extends ExtensionBaseImpl {

		@XAPIFunction("rename_class")
		public void rename(RuntimeContext context) {
			// With only the object given, name is null, and getClassName returns null for it.
			final String name = context.countArguments() > 1 ? context.getStringArgument(1).getString() : null;
			((XAPIObjectImpl) context.getObjectArgument(0)).getValue().getObject().setObjectHandlers(
					new StandardObjectHandlersProxy() {
						// Only getClassName is replaced; every other handler method comes from
						// StandardObjectHandlersProxy.
						@Override
						public String getClassName(RuntimeInterpreter runtime, PHPValue object, boolean parent) {
							return name;
						}
					});
		}
	}

	@Test
	public void serializeWritesTheClassNameTheHandlersGive() throws Exception {
		String out = run("<?php\nclass Thing { public $a = 1; }\n$t = new Thing; rename_class($t, 'Other');\n"
				+ "$u = new Thing; rename_class($u);\necho serialize($t), ' ', serialize($u);", Renamer.class);

		// The 5 after O: is the length of the class name. The object whose handlers gave null
		// serializes with its real class, Thing.
		assertEquals("O:5:\"Other\":1:{s:1:\"a\";i:1;} O:5:\"Thing\":1:{s:1:\"a\";i:1;}", out);
	}

	@Test
	public void aRecordWithoutAMessageIsPublishedAndMarshalled() throws Exception {
		LogRecord record = new LogRecord(Level.WARNING, null);
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// The wrapper formats into a StreamHandler writing to text; flush pushes the formatted
		// record into the buffer.
		Handler handler = new FormatOnFlyHandlerWrapper(new StreamHandler(text, new SimpleFormatter()));
		handler.publish(record);
		handler.flush();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		P8Marshaller marshaller = new P8Marshaller();
		// Writing must be bracketed by startMarshallOut and endMarshallOut before startMarshallIn
		// can read the bytes back.
		marshaller.startMarshallOut(bytes);
		marshaller.marshallOutLogRecord(record);
		marshaller.endMarshallOut();
		marshaller.startMarshallIn(new ByteArrayInputStream(bytes.toByteArray()));
		LogRecord read = marshaller.marshallInLogRecord();

		assertTrue(text.size() > 0);
		assertEquals(Level.WARNING, read.getLevel());
		// The null message survives the round trip as null.
		assertNull(read.getMessage());
	}
}
