package com.lz.localgamesgqm;

import android.os.Looper;

import com.lz.sgqm.server.StandInServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the server stand-in for a test and points the app's HTTP client at it. */
public class TestServer {
    public final StandInServer server = new StandInServer();
    public final String base;

    public TestServer() {
        try {
            base = server.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("sgqm.server", base);
    }

    public void stop() {
        server.stop();
        System.clearProperty("sgqm.server");
    }

    /** Runs the main looper until the condition holds (answers arrive from the client's thread). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
