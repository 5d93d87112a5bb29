package com.GarsaFen.vc.ui.mine.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** What part F's tests share: a logged-in user, rows of laid-out lists, texts, taps and dialogs. */
public final class OrderUi {
    private OrderUi() {
    }

    /**
     * A fresh store and user 1 (13800000001) logged in. ToastUtils forgets the last test's toast, and
     * ButterKnife takes clicks again (its static "enabled" stays false when a test ends before the
     * re-enabling runnable runs).
     */
    public static StubServer login() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastMessage", null);
        StubServer server = TestServer.get();
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        return server;
    }

    public static JsonObject order(StubServer server, String id) {
        return server.store().find("orders", "order_id", id);
    }

    /** How many of a goods user 1 has in the cart. */
    public static int cart(StubServer server, String goodsId) {
        JsonObject c = server.store().find("carts", o -> o.get("user_id").getAsString().equals("1") && o.get("commodityID").getAsString().equals(goodsId));
        return c == null ? 0 : c.get("commodityQuantity").getAsInt();
    }

    /** Lays the whole list out (tall enough for every row) and returns the view of row pos. */
    public static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The texts of the shown TextViews under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** Clicks the shown view under root whose text is exactly text (or the nearest parent that listens). */
    public static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> text.equals(((TextView) v).getText().toString()) && found.add(v));
        if (found.isEmpty()) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Clicks a view, then lets the main looper run (ButterKnife takes the next click only after that). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** The newest dialog still showing, or null. */
    public static Dialog shownDialog() {
        Dialog d = null;
        for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing()) d = x;
        return d;
    }

    /** The window of the newest dialog still showing, laid out. */
    public static View dialog() {
        Dialog d = shownDialog();
        if (d == null) return null;
        View v = d.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** The next activity the screen (or, through ActivityLauncher, the application) started. */
    public static Intent started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String startedClass(Activity a) {
        Intent i = started(a);
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private interface Match {
        boolean test(View v);
    }

    private static void collect(View v, List<String> out, Match m) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
            if (m != null) m.test(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, m);
        }
    }
}
