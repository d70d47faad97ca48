/*
 * start copies stubs/server into DIR and launches NewsServer.java in a child JVM with the copy and
 * the stub.keystore property. It echoes the server's output until the ready line, then marks the
 * JVM with a system property so that later calls skip all of this. Every call returns the data
 * folder inside the copy.
 */
package com.raltetix.news.bijieribao;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Starts the stubs/ news server once per test JVM, on a copy of stubs/server in target/, so that a
 * test may change the served data.
 */
public final class StubServer {

    public static final File DIR = new File("target/stub-server");

    /**
     * synchronized, so two callers cannot both copy and launch at once.
     */
    public static synchronized File start() throws Exception {
        // A system property, not a static field, marks the start, because it is JVM-wide and holds
        // across every test class.
        if (System.getProperty("stub.started") == null) {
            Path from = new File("stubs/server").toPath();
            // walk visits the root first, which resolves to DIR itself, and visits each folder
            // before its contents, so folders exist before files are copied into them.
            try (Stream<Path> files = Files.walk(from)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path to = DIR.toPath().resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(to);
                    } else {
                        // Replacing existing files resets any data that a previous run changed.
                        Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            // Its own JVM, as the README runs it: TLS stays the JDK's, outside Robolectric's sandbox.
            Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "stubs/server/NewsServer.java", DIR.getPath(), System.getProperty("stub.keystore"))
                    .redirectErrorStream(true).start();
            // Stops the child server when this JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // Lines before the one starting with news server: are echoed; the loop also ends if
            // the output ends first, and isAlive then tells a crashed server from a ready one.
            for (String line; (line = out.readLine()) != null && !line.startsWith("news server:"); ) {
                System.out.println(line);
            }
            if (!server.isAlive()) {
                throw new IllegalStateException("the stubs/ server did not start");
            }
            System.setProperty("stub.started", "yes");
        }
        return new File(DIR, "data");
    }
}
