// Stand-in for ShareSDK (not served / can't run here): hears how a share or login ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);
    void onError(Platform platform, int action, Throwable t);
    void onCancel(Platform platform, int action);
}
