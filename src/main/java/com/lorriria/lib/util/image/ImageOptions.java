package com.lorriria.lib.util.image;

/**
 * What {@link ImageLoader2} loads: an address (http(s), file path or file/content uri) and the
 * pictures shown while loading and when loading fails. The setters return this for chaining.
 */
public class ImageOptions {
    /** Plain picture, the only style the app asks for. */
    public static final int STYLE_NORMAL = 0;

    String url;
    int placeholder;
    int error;
    int style = STYLE_NORMAL;

    private ImageOptions(String url) {
        this.url = url;
    }

    public static ImageOptions build(String url) {
        return new ImageOptions(url);
    }

    public static ImageOptions fromUrl(String url) {
        return build(url);
    }

    public static ImageOptions of(String url) {
        return build(url);
    }

    public static ImageOptions create(String url) {
        return build(url);
    }

    public static ImageOptions forUrl(String url) {
        return build(url);
    }

    public static ImageOptions from(String url) {
        return build(url);
    }

    public static ImageOptions ofUrl(String url) {
        return build(url);
    }

    public static ImageOptions withUrl(String url) {
        return build(url);
    }

    /** Shown while loading and, unless an error picture is set, when loading fails. */
    public ImageOptions placeholder(int drawableRes) {
        this.placeholder = drawableRes;
        return this;
    }

    public ImageOptions setPlaceholder(int drawableRes) {
        return placeholder(drawableRes);
    }

    public ImageOptions setLoadingImage(int drawableRes) {
        return placeholder(drawableRes);
    }

    public ImageOptions error(int drawableRes) {
        this.error = drawableRes;
        return this;
    }

    public ImageOptions setError(int drawableRes) {
        return error(drawableRes);
    }

    public ImageOptions setErrorImage(int drawableRes) {
        return error(drawableRes);
    }

    public ImageOptions setStyle(int style) {
        this.style = style;
        return this;
    }

    public String getUrl() {
        return url;
    }
}
