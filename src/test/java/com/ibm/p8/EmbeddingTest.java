package com.ibm.p8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.p8.engine.core.Profile;
import com.ibm.p8.utilities.log.P8LogManager;
import com.ibm.phpj.sapi.RuntimeFactory;
import com.ibm.phpj.sapi.RuntimeManager;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.ExtensionBaseImpl;
import com.ibm.phpj.xapi.RuntimeContext;
import com.ibm.phpj.xapi.annotations.XAPIExtension;
import com.ibm.phpj.xapi.annotations.XAPIFunction;
import com.ibm.phpj.xapi.types.XAPIString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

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
			if (context.countArguments() != 1) {
				wrongParameterCount();
				return;
			}
			context.setReturnValue("Hello, " + context.getStringArgument(0).getString() + "!");
		}
	}

	/**
	 * A profiler named by profile_class: it notes the phases that end.
	 */
	public static class PhaseProfile extends Profile {

		static final Set<Integer> ENDED = new TreeSet<Integer>();

		@Override
		public void endPhase(int index) {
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
				trace.add(new SimpleFormatter().formatMessage(record));
			}

			public void flush() {
			}

			public void close() {
			}
		};
		P8LogManager._instance.addHandler(handler);
		try {
			ConfigurationService configuration = RuntimeFactory.createConfigurationService(null);
			configuration.setOverride("extension", Greeter.class.getName());
			configuration.setOverride("html_errors", "0");
			configuration.setOverride("profile_class", PhaseProfile.class.getName());
			RuntimeManager runtime = RuntimeFactory.createRuntime(configuration, true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			runtime.getRuntimeServices().getOutputService().setOutputStream(out);
			runtime.startRequest();
			runtime.executeScript(script.getPath());
			Object greeting = runtime.evaluateScript("return greet('P8');");
			Object answer = runtime.evaluateScript("return 6 * 7;");
			runtime.endRequest();
			runtime.dispose();

			assertEquals("Hello, world!\n\nWarning: Wrong parameter count for greet() in " + script.getPath()
					+ " on line 3\n", out.toString("UTF-8"));
			assertEquals("Hello, P8!", ((XAPIString) greeting).getString());
			assertEquals(42, answer);
			assertEquals("[0, 1, 2, 3, 4, 5]", PhaseProfile.ENDED.toString());
		} finally {
			Logger parent = LogManager.getLogManager().getLogger("p8r");
			for (Handler added : parent.getHandlers()) {
				if (added.equals(handler)) {
					parent.removeHandler(added);
				}
			}
		}
		assertTrue(trace.toString(), trace.contains("Running script file " + script.getPath()));
		assertTrue(trace.toString(), trace.contains("Class JavaException added to the request"));
	}
}
