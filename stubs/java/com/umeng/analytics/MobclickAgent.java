// Stand-in for Umeng analytics (not served / can't run here): every event is dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Each method here is empty and records nothing, whereas Umeng's agent records these events for
 * reporting.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) { }
    public static void onEvent(Context context, String eventId, String label) { }
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) { }
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) { }
    public static void onProfileSignIn(String provider, String uid) { }
    public static void onProfileSignOff() { }
    public static void onResume(Context context) { }
    public static void onPause(Context context) { }
    public static void onKillProcess(Context context) { }
}
