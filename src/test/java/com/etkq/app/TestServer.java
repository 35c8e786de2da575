package com.etkq.app;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stub.StubServer;

/** The stub server for the tests: one per test JVM, on a free port, set as the app's server. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0, 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.server", "http://127.0.0.1:" + server.port());
            System.setProperty("app.socket.port", String.valueOf(server.socketPort()));
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
