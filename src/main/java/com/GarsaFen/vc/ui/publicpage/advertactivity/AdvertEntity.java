/*
 * Carries one start-up advert between Android components as a Parcelable, together with its nested
 * image list. For each class, the Parcel constructor and writeToParcel must handle the same fields
 * in the same order. For the advert that order is time, then linkUrl, then the typed image list;
 * for each image it is width, then imgUrl. The CREATOR fields let the platform rebuild both types
 * from a Parcel.
 */
package com.GarsaFen.vc.ui.publicpage.advertactivity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One start-up advert: how long it shows (seconds), where a tap leads, and its images by width.
 */
public class AdvertEntity implements Parcelable {
    private int time;
    private String linkUrl;
    private List<ImgListBean> imgList;

    public int getTime() {
        return time;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public static class ImgListBean implements Parcelable {
        private int width;
        private String imgUrl;

        public int getWidth() {
            return width;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Reads in the order writeToParcel writes; changing one without the other shifts every
         * later field.
         */
        protected ImgListBean(Parcel in) {
            width = in.readInt();
            imgUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(width);
            dest.writeString(imgUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ImgListBean> CREATOR = new Creator<ImgListBean>() {
            public ImgListBean createFromParcel(Parcel in) {
                return new ImgListBean(in);
            }

            public ImgListBean[] newArray(int size) {
                return new ImgListBean[size];
            }
        };
    }

    protected AdvertEntity(Parcel in) {
        time = in.readInt();
        linkUrl = in.readString();
        // Rebuilds the list through ImgListBean.CREATOR, which pairs with the writeTypedList call
        // in writeToParcel.
        imgList = in.createTypedArrayList(ImgListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(time);
        dest.writeString(linkUrl);
        dest.writeTypedList(imgList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this public static CREATOR by name to unparcel the class, so it must
     * keep that name and stay public static.
     */
    public static final Creator<AdvertEntity> CREATOR = new Creator<AdvertEntity>() {
        public AdvertEntity createFromParcel(Parcel in) {
            return new AdvertEntity(in);
        }

        public AdvertEntity[] newArray(int size) {
            return new AdvertEntity[size];
        }
    };
}
