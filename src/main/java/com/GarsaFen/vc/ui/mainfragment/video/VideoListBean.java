/*
 * Holds one video entry from the list: its id, cover image URL, title, description, video URL and
 * pixel size. The adapter reads the title, cover URL and video URL for display and sharing. It
 * compares width and height to choose a portrait or landscape card.
 */
package com.GarsaFen.vc.ui.mainfragment.video;

public class VideoListBean {

    private String act_id;
    private String img_url;
    private String video_desc;
    /**
     * Height and width are doubles and default to 0 when they are never set.
     */
    private double video_height;
    private String video_title;
    private String video_url;
    private double video_width;

    public String getAct_id() {
        return act_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getVideo_desc() {
        return video_desc;
    }

    public double getVideo_height() {
        return video_height;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public double getVideo_width() {
        return video_width;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setVideo_desc(String video_desc) {
        this.video_desc = video_desc;
    }

    public void setVideo_height(double video_height) {
        this.video_height = video_height;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_width(double video_width) {
        this.video_width = video_width;
    }

}
