/*
 * Plain holder for one content search result: id, image, title and type, all kept as strings.
 */
package com.GarsaFen.vc.ui.search.entity;

public class SearchContentNotifyEntity {
    public String id;
    public String image;
    /**
     * title
     */
    public String title;
    /**
     * type
     */
    public String type;
}
