// Stand-in for ShareSDK (not served / can't run here): the signed-in account of a platform (set by Platform.showUser).
package cn.sharesdk.framework;

public class PlatformDb {
    String userId = "", userName = "";

    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
}
