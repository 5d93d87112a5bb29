// Stand-in for ShareSDK (not served / can't run here): a share/login platform whose share is always cancelled
// (onCancel on the main looper); showUser signs in a fixed stand-in account of the platform (onComplete).
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds a listener and db per platform name; showUser ignores the account that ShareSDK uses to
 * choose whose details to fetch.
 */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public Platform(String name) { this.name = name; }

    public String getName() { return name; }
    public PlatformDb getDb() { return db; }
    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }
    public void SSOSetting(boolean disable) { }
    /**
     * Does nothing here, so the db keeps its showUser id; ShareSDK clears the stored login.
     */
    public void removeAccount(boolean removeCookie) { }

    public void share(ShareParams params) { cancel(ACTION_SHARE); }

    public void showUser(String account) {
        db.userId = "stub-" + name.toLowerCase() + "-openid";
        db.userName = name + "用户";
        final PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_USER_INFOR, new java.util.HashMap<>()));
    }

    private void cancel(final int action) {
        final PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onCancel(this, action));
    }

    public static class ShareParams {
        private String title, text, imageUrl, url, wxPath, wxUserName;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public void setUrl(String url) { this.url = url; }
        public void setWxPath(String wxPath) { this.wxPath = wxPath; }
        public void setWxUserName(String wxUserName) { this.wxUserName = wxUserName; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
