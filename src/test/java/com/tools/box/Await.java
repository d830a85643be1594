package com.tools.box;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds: answers arrive from other threads and post to it. */
public final class Await {
    /**
     * Polls in 10 ms steps, so a timeout of 20000 allows up to 2000 rounds.
     */
    public static void until(BooleanSupplier condition, long timeoutMillis) {
        for (long waited = 0; waited < timeoutMillis && !condition.getAsBoolean(); waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
