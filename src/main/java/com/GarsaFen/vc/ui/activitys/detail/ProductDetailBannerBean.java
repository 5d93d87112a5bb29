package com.GarsaFen.vc.ui.activitys.detail;

/** One page of the detail banner: an image URL, or a video with its cover image. */
public class ProductDetailBannerBean {
    private String url;
    private String cover;
    private boolean isVideo;

    public ProductDetailBannerBean(String url) {
        this.url = url;
    }

    public ProductDetailBannerBean(String url, String cover, boolean isVideo) {
        this.url = url;
        this.cover = cover;
        this.isVideo = isVideo;
    }

    public String getUrl() { return url; }
    public String getCover() { return cover; }
    public boolean isVideo() { return isVideo; }
}
