/*
 * Wraps sub-category entries in one data field, like the category wrapper.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort.entity;

import java.util.List;

//缓存专用
public class MainSortProductListEntityCache {

	public List<MainSortProductListEntity> data;
}
