package com.GarsaFen.vc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.util.ReflectionHelpers;

import stub.server.StubServer;

/**
 * The server stand-in that every test of the JVM talks to. It starts once, before the first
 * application is created, because the api classes keep the Retrofit they were made with.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        enableClicks();
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /**
     * ButterKnife lets one click through per frame and re-enables clicks from a posted message; a
     * screen that goes away first leaves clicks off for the rest of the JVM.
     */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Lets the replies to requests a test's last step started land for a second, while the test's
     * application is still there; left over, they would run in the next test's set-up.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < end) {
            step(null);
        }
    }

    /** Lays out a photo grid, which shows its previews at once, and taps its first preview's delete. */
    public static void deleteFirstPhoto(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getTop() + grid.getMeasuredHeight());
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
    }

    /** Idles the main looper until the condition holds: replies arrive from the io threads. */
    public static void await(BooleanSupplier done) {
        await(done, null);
    }

    /** Like await, but the looper's clock runs on too, so delayed posts and new frames come in. */
    public static void awaitWithClock(BooleanSupplier done) {
        await(done, Duration.ofMillis(50));
    }

    private static void await(BooleanSupplier done, Duration tick) {
        enableClicks();
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reply");
            }
            step(tick);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper holds (moving its clock on by tick, if given), then gives the io threads a moment. */
    private static void step(Duration tick) {
        if (tick == null) {
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(tick);
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
