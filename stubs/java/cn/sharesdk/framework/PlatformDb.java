// Stand-in for ShareSDK (not served / can't run here): the signed-in account of a platform (always none).
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() { return ""; }
    public String getUserName() { return ""; }
}
