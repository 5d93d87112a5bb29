/*
 * One top-level category with a name, id and choose flag, plus its BannerItem list; each item
 * holds an image, link targets, keywords and share texts.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort.entity;

import java.util.List;

public class MainSortBigTypeEntity {
	public String bigTypeName;
	public boolean choose;
	public String typeId;
	public List<BannerItem> banners;

	public static class BannerItem {
		public String image;
		public String url, keywords;
		public String commodityId;
		public String extendId;
		public String type;

		public String shareContent;
		public String shareImage;
		public String shareTitle;
		public String shareUrl;
		public String title;
	}

}
