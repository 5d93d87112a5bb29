/*
 * Read-only holder for the six string values of the QR reply: there are no setters, so every value
 * comes from parsing, and a key missing from the reply reads back as null.
 */
package com.GarsaFen.vc.ui.activitys.promote.qr;

import java.io.Serializable;

/**
 * Reply data of <code>distribution/myCode</code>; field names are the reply's JSON keys.
 */
public class PromoteQrBean implements Serializable {
    private String url;
    private String code;
    private String shareUrl;
    private String img_url;
    private String content;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
