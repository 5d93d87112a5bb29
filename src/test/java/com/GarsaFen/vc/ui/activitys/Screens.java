package com.GarsaFen.vc.ui.activitys;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.lorriria.lib.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** Moves through part G's screens the way the app joins them. */
public final class Screens {
    private Screens() {
    }

    /** Logs the seed user 13800000001 in, as the login screen leaves it. */
    public static void login(StubServer server) {
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        SpUtils.putString2(R.string.mobile_num, "13800000001");
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next started screen of that class (earlier other ones are skipped). */
    public static Intent next(Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Opens the next started screen of that class with the intent the app started it with. */
    public static <T extends Activity> T follow(Class<T> screen) {
        return open(screen, next(screen));
    }

    /** The decor view of the newest shown dialog that holds the view id. */
    public static View dialogWith(int id) {
        TestServer.await(() -> find(id) != null);
        return find(id);
    }

    private static View find(int id) {
        java.util.List<android.app.Dialog> all = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int k = all.size() - 1; k >= 0; k--) {
            View d = all.get(k).getWindow().getDecorView();
            if (all.get(k).isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** Waits until the list (or EasyRecyclerView) shows more than pos rows, then gives row pos laid out. */
    public static View row(View view, int pos) {
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : ((com.jude.easyrecyclerview.EasyRecyclerView) view).getRecyclerView();
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    /** Lays the view tree out on a phone-sized screen, waits for a list row with that text, and taps the row. */
    public static void tapRow(View root, String text) {
        TestServer.await(() -> withText(root, text) != null);
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View v, String text) {
        if (v.getRootView() == v) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
            View found = withText(((android.view.ViewGroup) v).getChildAt(k), text);
            if (found != null) return found;
        }
        return null;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
