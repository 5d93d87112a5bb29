package com.GarsaFen.vc.ui.shoppingTrolley;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Part D tests: what a screen shows, and taps by text. */
public final class Ui {
    private Ui() {
    }

    /** The texts of the shown TextViews under root, joined by "|". */
    public static String texts(View root) {
        StringBuilder b = new StringBuilder();
        walk(root, v -> {
            if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('|');
            return false;
        });
        return b.toString();
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The first shown view under root whose text is text. */
    public static View find(View root, String text) {
        View[] hit = new View[1];
        walk(root, v -> {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) hit[0] = v;
            return hit[0] != null;
        });
        if (hit[0] == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        return hit[0];
    }

    /** The view with id in the list row that shows text. */
    public static View inRow(Activity a, String text, int id) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The window of the newest showing dialog that shows text, or null. */
    public static View dialogShowing(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && texts(root).contains(text)) return root;
        }
        return null;
    }

    /** The view of id in the newest showing dialog that has one, or null. */
    public static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).getWindow().getDecorView().findViewById(id);
            if (shown.get(i).isShowing() && v != null) return v;
        }
        return null;
    }

    /** Taps the view showing text in the newest showing dialog that has it. */
    public static void dialogTap(String text) {
        View root = dialogShowing(text);
        if (root == null) throw new AssertionError("no dialog shows " + text);
        tap(find(root, text));
    }

    /** Forgets the last tap, as a second passes between taps (ClickUtil ignores taps within one). */
    public static void later() {
        try {
            java.lang.reflect.Field f = com.GarsaFen.vc.common.util.ClickUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps v, or the nearest clickable view above it. */
    public static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, String text) {
        tap(find(a.getWindow().getDecorView(), text));
    }

    private interface Visit {
        boolean stop(View v);
    }

    private static boolean walk(View v, Visit f) {
        if (f.stop(v)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (walk(g.getChildAt(i), f)) return true;
        }
        return false;
    }
}
