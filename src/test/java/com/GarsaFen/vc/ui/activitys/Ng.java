package com.GarsaFen.vc.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stub.server.StubServer;

/** Part H's test steps: act as a seeded user, follow the screen the app starts, read what a view shows. */
public final class Ng {
    private Ng() {
    }

    /**
     * The shared server, back at its seed, with the given user logged in (null: logged out). ToastUtils
     * forgets the toast of an earlier test (it keeps one, and drops a repeated text for 2 s).
     */
    public static StubServer as(String mobile) {
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastMessage", null);
        StubServer server = TestServer.get();
        server.reset();
        SpUtils.putString2(R.string.token, mobile == null ? "" : server.loginToken(mobile));
        SpUtils.putString2(R.string.mobile_num, mobile == null ? "" : mobile);
        return server;
    }

    /** Sets up the screen the app started last, which must be of class cls. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Clicks at a person's pace: ClickUtil lets one tap a second through, and ButterKnife one a frame
     * (a test that ends right after a click leaves its gate shut); then runs what the click posted.
     */
    public static void tap(View v) {
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * The view with that id in the list row (under a RecyclerView) that shows text; id 0: the row itself.
     * A list whose data changed is laid out first, as the next frame does before a person can tap it:
     * till then its rows have no position, and the adapter drops their clicks.
     */
    public static View in(View root, String text, int id) {
        for (int f = 0; f < 10 && root instanceof RecyclerView && ((RecyclerView) root).hasPendingAdapterUpdates(); f++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View f : found) {
            View row = f;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            if (shown(row).contains(text)) return id == 0 ? row : f;
        }
        throw new AssertionError(text + " not shown in " + shown(root));
    }

    /** Types one character after another, as a keyboard does. */
    public static void type(EditText et, String text) {
        et.setText("");
        for (char c : text.toCharArray()) et.append(String.valueOf(c));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, int id, List<View> into) {
        if (v.getId() == id || id == 0 && v.getParent() instanceof RecyclerView) into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, into);
    }

    /** The last shown dialog that has a view with this id. */
    public static Dialog dialogWith(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).findViewById(id) != null) return all.get(i);
        throw new AssertionError("no dialog with that view");
    }

    /** Every text shown under v, one per line. */
    public static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    public static String shown(Activity a, int id) {
        return shown(a.findViewById(id));
    }

    /** Runs the main looper, its clock moving on, until the condition holds (replies come from io threads; a slow machine gets 30 s, as TestServer.await). */
    public static void until(BooleanSupplier done) {
        TestServer.awaitWithClock(done);
    }
}
