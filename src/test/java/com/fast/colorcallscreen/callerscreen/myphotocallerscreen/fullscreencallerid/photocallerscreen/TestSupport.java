/*
 * Serves fixed byte bodies by path on the loopback interface, records each request, and polls a
 * condition while running the main looper. Tests open it in try-with-resources so that close stops
 * the server.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the tests: a file server on this machine's loopback that counts its requests, and a
 * wait for the app's background work to be handed back to the main thread.
 */
public class TestSupport implements AutoCloseable {
    public final HttpServer server;
    /**
     * The server's handler thread adds to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public TestSupport(int port, Map<String, byte[]> files) throws IOException {
        // Port 0 picks a free port, and url reads back the real one.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // The full URI, including the query, is recorded, but files are looked up by path
            // alone.
            requests.add(exchange.getRequestURI().toString());
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 sends no body with the 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s; idling each round runs callbacks posted to the
        // main thread.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
