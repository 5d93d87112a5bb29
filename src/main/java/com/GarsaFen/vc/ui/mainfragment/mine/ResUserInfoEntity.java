/*
 * Carries the profile returned by getUserInfo; every field is a string except state, and
 * requestUserInfo caches eight of them in preferences.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

public class ResUserInfoEntity {
    public String uid;
    public String name;
    public String headImage;
    public String gender;
    public String birthday;
    public String memberScore;
    public String memberNum;
    public String tel;
    public String balance;
    public String cuponId;
    public String cuponAount;
    public String token;
    public String cuponType;
    public int state;
}
