// Stand-in for ShareSDK (not served / can't run here): the Wechat platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() { super(NAME); }
}
