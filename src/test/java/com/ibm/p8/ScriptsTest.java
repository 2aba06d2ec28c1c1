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
 * own as bin/p8 runs it, from the script's folder, and compares what it prints (stdout and stderr)
 * with X.expect beside it. An X.args file beside it holds command-line options put before the
 * script's name, one a line; a line after a lone "--" is an argument of the script.
 */
@RunWith(Parameterized.class)
public class ScriptsTest {

	private static final Path ROOT = Paths.get("src/test/resources");

	private final Path script;

	public ScriptsTest(String name, Path script) {
		this.script = script;
	}

	@Parameters(name = "{0}")
	public static Collection<Object[]> scripts() throws IOException {
		if (!Files.isDirectory(ROOT)) {
			return new ArrayList<>();
		}
		try (Stream<Path> files = Files.walk(ROOT)) {
			return files.filter(p -> p.toString().endsWith(".php"))
					.filter(p -> Files.exists(sibling(p, ".expect")))
					.sorted()
					.map(p -> new Object[] { ROOT.relativize(p).toString(), p })
					.collect(Collectors.toList());
		}
	}

	private static Path sibling(Path script, String ending) {
		String name = script.getFileName().toString();
		return script.resolveSibling(name.substring(0, name.length() - 4) + ending);
	}

	@Test
	public void printsWhatItShould() throws Exception {
		List<String> command = new ArrayList<>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djava.library.path=" + new File("target/native").getAbsolutePath(),
				"-cp", System.getProperty("java.class.path"),
				"com.ibm.p8.sapi.cli.CommandLine"));
		List<String> scriptArgs = new ArrayList<>();
		Path args = sibling(script, ".args");
		if (Files.exists(args)) {
			List<String> target = command;
			for (String line : Files.readAllLines(args, StandardCharsets.UTF_8)) {
				if (line.equals("--")) {
					target = scriptArgs;
				} else if (!line.isEmpty()) {
					target.add(line);
				}
			}
		}
		command.add(script.getFileName().toString());
		command.addAll(scriptArgs);
		ProcessBuilder builder = new ProcessBuilder(command)
				.directory(script.getParent().toFile()).redirectErrorStream(true);
		Process process = builder.start();
		process.getOutputStream().close();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		String expected = new String(Files.readAllBytes(sibling(script, ".expect")), StandardCharsets.UTF_8);
		assertEquals(script.toString(), expected, output);
	}
}
