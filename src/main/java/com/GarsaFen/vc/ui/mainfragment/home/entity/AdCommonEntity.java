/*
 * Models one home ad block as the server describes it: block fields such as title, image and end
 * time, plus lists of InnerList items. Each item carries display, price and share data and an
 * optional Extend link target. InnerList is Parcelable, so single items can be put in Intents or
 * Bundles, while the block itself is Serializable.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdCommonEntity implements Serializable {
    public String id;
    public String title;
    public String subtitle;
    public String image;
    public String endtime;
    public String endtimeText;
    public String listType;
    public String cateId;

    /**
     * Both item lists start empty rather than null when an object is built with new.
     */
    public List<InnerList> inner_list = new ArrayList<>();
    public List<InnerList> MiaoShainner_list = new ArrayList<>();

    public static class InnerList implements Parcelable {
        public String originPrice;
        public String price;
        public String subtitle;

        public String id;
        public String title;
        public String name;
        public String image;
        public String url;
        public String type;
        public String date;
        public String seeNum;

        public String shareTitle;
        public String shareContent;
        public String shareImage;
        public String shareUrl;

        public Extend extend;

        /**
         * Builds an item that carries only share data; every other field stays null.
         */
        public InnerList(String shareTitle, String shareContent, String shareImage, String shareUrl) {
            this.shareTitle = shareTitle;
            this.shareContent = shareContent;
            this.shareImage = shareImage;
            this.shareUrl = shareUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in a fixed order, and the Parcel constructor must read them back in that
         * same order. A field added here must go at the same position in both, or later reads
         * shift onto the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.name);
            dest.writeString(this.image);
            dest.writeString(this.url);
            dest.writeString(this.type);
            dest.writeString(this.date);
            dest.writeString(this.seeNum);

            dest.writeString(this.shareTitle);
            dest.writeString(this.shareContent);
            dest.writeString(this.shareImage);
            dest.writeString(this.shareUrl);
        }

        /**
         * Creates an item with every field null.
         */
        public InnerList() {
        }

        public InnerList(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.name = in.readString();
            this.image = in.readString();
            this.url = in.readString();
            this.type = in.readString();
            this.date = in.readString();
            this.seeNum = in.readString();

            this.shareTitle = in.readString();
            this.shareContent = in.readString();
            this.shareImage = in.readString();
            this.shareUrl = in.readString();
        }

        /**
         * Android reads this static CREATOR field to rebuild items from a Parcel, and newArray
         * sizes arrays of them.
         */
        public static final Parcelable.Creator<InnerList> CREATOR = new Parcelable.Creator<InnerList>() {
            @Override
            public InnerList createFromParcel(Parcel source) {
                return new InnerList(source);
            }

            @Override
            public InnerList[] newArray(int size) {
                return new InnerList[size];
            }
        };
    }

    /**
     * Link details for an item: target ids, url and search keywords, all as strings.
     */
    public static class Extend {
        public String extendId;
        public String url;
        public String keywords;
        public String commodityId;
    }
}
