package com.quadenex.qtt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopstub.ShopServer;

/**
 * Starts the shop stand-in for one test and points the app's hosts at it (shop.server).
 */
public class ShopRule extends ExternalResource {
    public ShopServer server;

    @Override
    protected void before() {
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.base());
    }

    @Override
    protected void after() {
        System.clearProperty("shop.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
