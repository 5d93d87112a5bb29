// Stand-in for JPush (not served / can't run here): set-up, tags and alias do nothing; set* report success.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static void setDebugMode(boolean debug) { }
    public static void init(Context context) { }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, null, tags);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, null);
    }

    public static void deleteAlias(Context context, int sequence) { }
    public static void deleteTags(Context context, int sequence, Set<String> tags) { }
}
