/*
 * One article row in both advisory lists; seeNum counts views.
 */
package com.GarsaFen.vc.ui.advisory;

public class AdvisoryItemEntity {
    public String id;
    public String title;
    public String subtitle;
    public String date;
    public int seeNum;
    public String image;
}
