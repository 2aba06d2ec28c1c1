/*
 * Finds every script that has an .expect beside it and gives the runner one case per script, then
 * a bytecode case for each one under language/. Each case builds a java command line for
 * CommandLine, adds the bytecode option and any .args lines, and starts the child in the script's
 * folder. It then compares the child's standard output with the .expect text.
 */
package com.ibm.p8;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Runs each src/test/resources/**&#47;X.php through the program's start, CommandLine, in a JVM of its
 * own as bin/p8 runs it (with assertions on, so that the code generators check their stack counts),
 * from the script's folder, and compares what it prints on standard output with X.expect beside it,
 * where the script's folder is left out of the paths that it prints. An X.args file beside it holds
 * command-line options put before the script's name, one a line; a line after a lone "--" is an
 * argument of the script. The scripts under language/ run a second time
 * through the bytecode back end (-d generate_bytecode=1) against the same X.expect.
 */
@RunWith(Parameterized.class)
public class ScriptsTest {

	/**
	 * A relative path, so the tests find the scripts only when run from the project root.
	 */
	private static final Path ROOT = Paths.get("src/test/resources");

	private static final Path TWICE = ROOT.resolve("language");

	private final Path script;

	private final boolean bytecode;

	/**
	 * name is used only by the runner, through {0}, to label the case.
	 */
	public ScriptsTest(String name, Path script, boolean bytecode) {
		this.script = script;
		this.bytecode = bytecode;
	}

	@Parameters(name = "{0}")
	public static Collection<Object[]> scripts() throws IOException {
		// With no resources folder there are no cases instead of a failure.
		if (!Files.isDirectory(ROOT)) {
			return new ArrayList<>();
		}
		try (Stream<Path> files = Files.walk(ROOT)) {
			// Sorting keeps the case order the same on every run.
			List<Path> scripts = files.filter(p -> p.toString().endsWith(".php"))
					.filter(p -> Files.exists(sibling(p, ".expect")))
					.sorted()
					.collect(Collectors.toList());
			List<Object[]> result = new ArrayList<>();
			for (Path p : scripts) {
				result.add(new Object[] { ROOT.relativize(p).toString(), p, false });
			}
			// Bytecode cases come after all plain ones, so language/a.php runs first as
			// language/a.php and later as language/a.php (bytecode).
			for (Path p : scripts) {
				if (p.startsWith(TWICE)) {
					result.add(new Object[] { ROOT.relativize(p) + " (bytecode)", p, true });
				}
			}
			return result;
		}
	}

	private static Path sibling(Path script, String ending) {
		String name = script.getFileName().toString();
		// Cuts the four characters of .php and adds the ending: x.php with .expect gives x.expect
		// in the same folder.
		return script.resolveSibling(name.substring(0, name.length() - 4) + ending);
	}

	@Test
	public void printsWhatItShould() throws Exception {
		// The library path is made absolute because the child runs in the script's folder, not
		// here.
		List<String> command = new ArrayList<>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-ea",
				"-Djava.library.path=" + new File("target/native").getAbsolutePath(),
				"-cp", System.getProperty("java.class.path"),
				"com.ibm.p8.sapi.cli.CommandLine"));
		if (bytecode) {
			command.add("-d");
			command.add("generate_bytecode=1");
		}
		List<String> scriptArgs = new ArrayList<>();
		Path args = sibling(script, ".args");
		if (Files.exists(args)) {
			// Lines go to the JVM command until a line reading --, and after it to the script's
			// arguments. Blank lines are dropped, and a second -- changes nothing. For example -n,
			// --, foo gives ... -n x.php foo.
			List<String> target = command;
			for (String line : Files.readAllLines(args, StandardCharsets.UTF_8)) {
				if (line.equals("--")) {
					target = scriptArgs;
				} else if (!line.isEmpty()) {
					target.add(line);
				}
			}
		}
		// The bare file name is enough because the child's working directory is the script's
		// folder.
		command.add(script.getFileName().toString());
		command.addAll(scriptArgs);
		ProcessBuilder builder = new ProcessBuilder(command)
				.directory(script.getParent().toFile())
				.redirectError(ProcessBuilder.Redirect.to(new File("target/" + script.getFileName() + ".err")));
		Process process = builder.start();
		// Closing standard input at once lets a script that reads it see end of input instead of
		// waiting.
		process.getOutputStream().close();
		// All output is read before waitFor, so the child cannot block on a full pipe. The
		// absolute folder and separator are then cut so that paths print as they do in .expect.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
				.replace(script.getParent().toAbsolutePath() + File.separator, "");
		process.waitFor();
		String expected = new String(Files.readAllBytes(sibling(script, ".expect")), StandardCharsets.UTF_8);
		assertEquals(script + " (its standard error is in target/" + script.getFileName() + ".err)",
				expected, output);
	}
}
