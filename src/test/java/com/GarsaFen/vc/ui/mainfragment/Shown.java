package com.GarsaFen.vc.ui.mainfragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.sign.RequestSigner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a screen shows: the texts of its shown views, and the shown view with a given text. */
public final class Shown {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Shown() {
    }

    /** Starts a screen with the intent given (null: its default) and keeps it for closeAll. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> ctl = Robolectric.buildActivity(cls, intent).setup();
        opened.add(ctl);
        return ctl.get();
    }

    /** Starts the screen the app last asked to start, which must be of class cls. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getName() + " to start, got " + next);
        }
        return open(cls, next);
    }

    /** Like TestServer.await (and as patient: a slow machine's first reply takes long), but lets the clock run too, so delayed posts (timers, animations) happen. */
    public static void await(BooleanSupplier done) {
        TestServer.awaitWithClock(done);
    }

    /** Taps the row of a list (RecyclerView or ListView) under root that shows text. */
    public static void tapRow(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The view with the id in the closest enclosing view of the one showing text (e.g. a row's cart button). */
    public static View near(View root, String text, int id) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        if (!finished.isFinishing()) throw new AssertionError(finished + " did not finish");
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Destroys every screen opened here, so none stays on the event bus, and puts the server's data and
     * the app's chosen location back, so the next test (of any part) starts as from a fresh install.
     */
    public static void closeAll() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        opened.clear();
        TestServer.get().reset();
        forgetLocation();
        RequestSigner.store = "";
    }

    public static String text(Activity act) {
        return text(act.getWindow().getDecorView());
    }

    public static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /** Puts the app's chosen location back to "not located yet", as at a fresh start. */
    public static void forgetLocation() {
        CApp.latitude = "0";
        CApp.longitude = "0";
        CApp.cityName = "";
        CApp.cityText = "选择城市";
        CApp.locationText = "定位中";
        CApp.hasLocation = false;
        CApp.hasCity = false;
    }

    public static View withText(Activity act, String text) {
        return withText(act.getWindow().getDecorView(), text);
    }

    public static View withText(View root, String text) {
        return find(root, text);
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
