// Stand-in for JPush (not served / can't run here): hears how a tag/alias change ended.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
