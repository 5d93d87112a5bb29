/*
 * Holds the parsed sign-in reply: a status string and, nested, the prize's name and image. Both
 * classes implement Serializable, and the nested one must, for the outer one to serialize together
 * with its prize_info field.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.home;

import java.io.Serializable;

/**
 * Reply data of <code>mine/addSign</code>, <code>mine/signStatus</code>; field names are the reply's JSON keys.
 */
public class CheckInSuccessBean implements Serializable {
    private String status;
    private PrizeInfoBean prize_info;

    public String getStatus() {
        return status;
    }

    public PrizeInfoBean getPrize_info() {
        return prize_info;
    }

    public static class PrizeInfoBean implements Serializable {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
