package com.GarsaFen.vc.ui.product.details.score;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared-element participants for a scene transition: the given pairs plus the window's status bar
 * (when asked) and navigation bar backgrounds, so those bars do not blink during the animation.
 */
public class TransitionHelper {

    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] createSafeTransitionParticipants(Activity activity, boolean includeStatusBar, Pair... others) {
        View decor = activity.getWindow().getDecorView();
        List<Pair> participants = new ArrayList<>();
        if (includeStatusBar) {
            add(participants, decor.findViewById(android.R.id.statusBarBackground));
        }
        add(participants, decor.findViewById(android.R.id.navigationBarBackground));
        if (others != null) {
            for (Pair pair : others) {
                if (pair != null) participants.add(pair);
            }
        }
        return participants.toArray(new Pair[0]);
    }

    private static void add(List<Pair> participants, View view) {
        if (view != null && view.getTransitionName() != null) {
            participants.add(new Pair<>(view, view.getTransitionName()));
        }
    }
}
