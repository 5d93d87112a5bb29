package com.GarsaFen.vc.ui.mainfragment.found;

/**
 * One promise tag of the find-medicine screen (find_medicine/getPromise).
 */
public class MainFoundTagBean {
    private String image;
    private String title;

    public String getImage() { return image; }
    public String getTitle() { return title; }
}
