/*
 * Starts the client once, when the class loads, and runs commands on it, returning what they print
 * by swapping System.out for a buffer while they run.
 */
package com.dorriza;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/** The stand-in client, started as its main starts it; commands return what they print. */
final class TestClient {
    static class_310 client;
    /**
     * Static, so all tests share one client, its open screen and CapeState; START keeps the output
     * printed at start-up.
     */
    static final String START = capture(() -> client = Main.start());

    static String run(String... commands) {
        return capture(() -> {
            for (String command : commands) Main.run(client, command);
            return null;
        });
    }

    private static String capture(Callable<?> action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            // Restoring in finally keeps later output on the console even when a command throws.
            System.setOut(out);
        }
        return printed.toString();
    }
}
