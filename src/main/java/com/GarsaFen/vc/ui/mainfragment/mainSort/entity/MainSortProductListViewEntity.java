/*
 * Holds sub-category entries under products, a wrapper apart from the cache one.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort.entity;

import java.util.List;

public class MainSortProductListViewEntity {
	public List<MainSortProductListEntity> products;
}
