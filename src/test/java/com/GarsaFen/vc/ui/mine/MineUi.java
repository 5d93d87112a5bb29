package com.GarsaFen.vc.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Part E tests: acting as a user, starting screens as the app does, reading and tapping what shows. */
public final class MineUi {
    private MineUi() {
    }

    /** Logs the seeded user in as the login screen does (token, name, mobile). */
    public static void login(String mobile) {
        JsonObject u = TestServer.get().store().find("users", "tel", mobile);
        SpUtils.putString2(R.string.token, TestServer.get().loginToken(mobile));
        SpUtils.putString2(R.string.uid, u.get("uid").getAsString());
        SpUtils.putString2(R.string.name, u.get("name").getAsString());
        SpUtils.putString2(R.string.mobile_num, mobile);
        SpUtils.putString2(R.string.Tel, mobile);
    }

    public static JsonObject user(String mobile) {
        return TestServer.get().store().find("users", "tel", mobile);
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Destroys the screens the test opened, newest first. */
    static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished or never resumed
            }
        }
        opened.clear();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next screen the app started; it must be of class cls. */
    public static Intent started(Class<?> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Starts the screen the app asked for, with the app's intent. */
    public static <T extends Activity> T follow(Class<T> cls) {
        return launch(cls, started(cls));
    }

    /** Waits until a screen has been started (replies come from the io threads); it must be of class cls. */
    public static Intent awaitStarted(Class<?> cls) {
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(cls);
    }

    public static <T extends Activity> T awaitStart(Class<T> cls) {
        return launch(cls, awaitStarted(cls));
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    public static void result(Activity parent, Activity done, int requestCode) {
        shadowOf(parent).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(a));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Taps the button with that text in the newest shown dialog that has one. */
    public static void dialogTap(String text) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog button " + text);
    }

    /** The texts of the screen's shown views, joined by "|". */
    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of the shown views under root (one page of a pager, say), joined by "|". */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles, letting the clock run (lists show after a short delay), until the screen shows text. Any
     * text of the screen counts, a title too: wait for a text only the awaited reply gives.
     */
    public static void awaitText(Activity a, String text) {
        awaitShown(() -> texts(a).contains(text));
    }

    /** Idles, letting the clock run, until what the screen shows meets the condition. */
    public static void awaitShown(java.util.function.BooleanSupplier shown) {
        TestServer.awaitWithClock(shown);
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
