package com.im.happyandroid;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import standin.server.StandInServer;

/** Test support: the stand-in server the app is pointed at, and a wait that runs the main looper. */
public final class Backend {
    private Backend() {}

    /** Starts a fresh stand-in server and points the app's base URL (happy.baseUrl) at it. */
    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("happy.baseUrl", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (network callbacks arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.shadowMainLooper().idle();
    }
}
