/*
 * Holds a list of category BannerItem objects on its own, apart from any category.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort.entity;

import java.util.List;

//轮播图
public class MainSortProductBannerListViewEntity {
	public List<MainSortBigTypeEntity.BannerItem> banners;
}
