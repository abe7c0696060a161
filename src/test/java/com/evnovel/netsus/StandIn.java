/*
 * Runs stubs/StoreServer.java in a child JVM and gathers its output, stderr included, into a
 * shared list from a daemon thread. Tests record mark() before a call, and got() searches only
 * later lines for a logged request. run starts a class from target/classes in a child JVM and
 * returns all it printed.
 */
package com.evnovel.netsus;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Starts stubs/StoreServer.java for the tests, reads what it got, and runs the programs as their
 * users do, in a child JVM.
 */
public class StandIn {
	private static final String JAVA = System.getProperty("java.home") + "/bin/java";
	/**
	 * Synchronized because the reader thread appends while tests search it.
	 */
	private static final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
	private static Process server;

	public static void start() throws Exception {
		lines.clear();
		server = new ProcessBuilder(JAVA, "stubs/StoreServer.java").redirectErrorStream(true).start();
		final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
		Thread reader = new Thread(() -> {
			try {
				for (String line = out.readLine(); line != null; line = out.readLine())
					lines.add(line);
			} catch (IOException e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		// start returns only after the server prints its listening line, so the first request
		// cannot arrive before the server is ready.
		find(0, "StoreServer listening");
	}

	public static void stop() throws Exception {
		server.destroy();
		server.waitFor();
	}

	/** Where the requests of the next call begin */
	public static int mark() {
		return lines.size();
	}

	/** The fields of the first request with this code that the stand-in got after the mark */
	public static List<String> got(int mark, String code) throws Exception {
		// "2005 <- " is 8 characters, so substring(8) leaves just the request content to split.
		return PhtermAnswer.split(find(mark, "2005 <- " + code + "|").substring(8));
	}

	private static String find(int mark, String start) throws Exception {
		// Polls every 100 ms at most 300 times, about 30 s, and stops early if the server dies;
		// the lock is needed to iterate the synchronized list's view.
		for (int wait = 0; wait < 300 && server.isAlive(); wait++) {
			synchronized (lines) {
				for (String line : lines.subList(mark, lines.size()))
					if (line.startsWith(start))
						return line;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("the stand-in got no [" + start + "]: " + lines);
	}

	public static String run(String mainClass, String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(JAVA, "-cp", "target/classes", mainClass));
		command.addAll(Arrays.asList(args));
		Process program = new ProcessBuilder(command).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = program.getInputStream();
		for (int b = in.read(); b != -1; b = in.read())
			out.write(b);
		program.waitFor();
		return out.toString();
	}
}
