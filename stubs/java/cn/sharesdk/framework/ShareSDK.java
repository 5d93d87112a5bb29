// Stand-in for ShareSDK (not served / can't run here): hands out platforms; nothing is shared, sign-in gives a stand-in account.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static void initSDK(Context context) { }

    public static void setActivity(Activity activity) { }

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            p = Wechat.NAME.equals(name) ? new Wechat() : WechatMoments.NAME.equals(name) ? new WechatMoments()
                    : QQ.NAME.equals(name) ? new QQ() : new Platform(name);
            platforms.put(name, p);
        }
        return p;
    }
}
