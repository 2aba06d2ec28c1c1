/*
 * Drives one debugging session end to end. It reserves a free port, starts the Python client with
 * the port and the whole command list, and waits for it to listen. It then starts the engine
 * pointed at that port and gathers one client line per response until the client closes. Each line
 * is checked with regular expressions, through has() and stack(), against the script's known lines
 * and values. Finally the engine's own output is checked for what the stop cut off.
 */
package com.ibm.p8.engine.debug;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Debugs src/test/resources/debug/debugged.php over DBGp: the IDE stand-in stubs/dbgp/dbgp_client.py
 * listens on a free local port, and the program's start, CommandLine, runs the script in a JVM of
 * its own with -Dp8.debug pointing at it.
 */
public class DebuggerTest {

	@Test
	public void debugsAScript() throws Exception {
		Path script = Paths.get("src/test/resources/debug/debugged.php").toRealPath();
		String file = new URI("file", "", script.toString(), null).toASCIIString();
		int port;
		// Port 0 asks for any free port; the socket is closed again so the client can listen on
		// it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// The client prints its init line first and then one line per command, so r.get(k) answers
		// commands[k - 1] and the stop, the 21st command, carries transaction_id 21.
		String[] commands = {
				"feature_get -n language_name",
				"breakpoint_set -t line -f file:///no/such/file.php -n 1",
				"breakpoint_set -t line -f " + file + " -n 9",
				"run",
				"stack_get",
				"step_over",
				"stack_get",
				"step_into",
				"stack_get",
				"breakpoint_set -t line -f " + file + " -n 5",
				"run",
				"run",
				"context_get",
				"property_get -n $total",
				"property_get -n $nope",
				"eval -- " + Base64.getEncoder().encodeToString("$total + $i * 10".getBytes(StandardCharsets.UTF_8)),
				"breakpoint_remove -d 2",
				"breakpoint_set -t line -f " + file + " -n 11",
				"run",
				"stack_depth",
				"stop" };
		List<String> clientCommand = new ArrayList<>(List.of("python3", "stubs/dbgp/dbgp_client.py", Integer.toString(port)));
		clientCommand.addAll(List.of(commands));
		Process client = new ProcessBuilder(clientCommand).redirectErrorStream(true).start();
		BufferedReader clientOut = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
		// Waiting for the listening line before starting the engine makes sure the port is taken
		// when the engine connects.
		assertTrue(clientOut.readLine().startsWith("listening"));

		Process engine = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dp8.debug=remoteHost=127.0.0.1,remotePort=" + port,
				"-cp", System.getProperty("java.class.path"),
				"com.ibm.p8.sapi.cli.CommandLine", script.toString()).redirectErrorStream(true).start();
		engine.getOutputStream().close();
		List<String> r = new ArrayList<>();
		// Reads until the client closes its output after the last response.
		for (String line; (line = clientOut.readLine()) != null;) {
			r.add(line);
		}
		client.waitFor(60, TimeUnit.SECONDS);
		String engineOut = new String(engine.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		engine.waitFor(60, TimeUnit.SECONDS);
		// One line per command plus the init packet; on failure the message shows both the
		// client's and the engine's output.
		assertTrue(r + "\n" + engineOut, r.size() == commands.length + 1);

		has(r.get(0), "<init [^>]*fileuri=\"file:///[^\"]*debugged.php\"");
		has(r.get(1), "supported=\"1\"[^>]*>PHP<");
		has(r.get(2), "<error code=\"998\"");
		has(r.get(3), " id=\"1\"");
		has(r.get(4), "status=\"break\"");
		has(stack(r.get(5), 0), "lineno=\"9\"");
		has(r.get(6), "status=\"break\"");
		has(stack(r.get(7), 0), "lineno=\"10\"");
		has(r.get(8), "status=\"break\"");
		has(stack(r.get(9), 0), "where=\"sum\"");
		has(stack(r.get(9), 1), "lineno=\"10\"");
		has(stack(r.get(9), 1), "where=\"main\"");
		has(r.get(11), "status=\"break\"");
		has(r.get(12), "status=\"break\"");
		// the second stop in the loop: $i is 2 and $total 1
		has(r.get(13), "fullname=\"\\$n\"[^>]*><!\\[CDATA\\[3\\]\\]>");
		has(r.get(13), "fullname=\"\\$total\"[^>]*><!\\[CDATA\\[1\\]\\]>");
		has(r.get(13), "fullname=\"\\$i\"[^>]*><!\\[CDATA\\[2\\]\\]>");
		has(r.get(14), "fullname=\"\\$total\"[^>]*><!\\[CDATA\\[1\\]\\]>");
		// Asking for a variable that does not exist gives error 300.
		has(r.get(15), "<error code=\"300\"");
		// The eval with $total 1 and $i 2 gives 1 + 2 * 10 = 21.
		has(r.get(16), "<!\\[CDATA\\[21\\]\\]>");
		// the loop's breakpoint is gone, so the run stops at line 11, in the main script's one frame
		has(r.get(19), "status=\"break\"");
		has(r.get(20), "depth=\"1\"");
		// the stop answers for itself and ends the script before its echo
		has(r.get(21), "command=\"stop\"[^>]*status=\"stopped\" transaction_id=\"21\"");
		assertTrue(engineOut, !engineOut.contains("sum"));
	}

	/**
	 * The stack element of the given level in a stack_get response.
	 */
	private static String stack(String response, int level) {
		Matcher m = Pattern.compile("<stack [^>]*>").matcher(response);
		// Searches level + 1 times, so level 0 is the first stack element, and fails if the
		// response has fewer.
		for (int i = 0; i <= level; i++) {
			assertTrue("no stack level " + level + " in: " + response, m.find());
		}
		return m.group();
	}

	private static void has(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		// find rather than matches, so the pattern may sit anywhere in the line.
		assertTrue(regex + " not in: " + text, m.find());
	}
}
