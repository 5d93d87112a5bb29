/*
 * Wraps the list of top-level categories in one data field.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort.entity;

import java.util.List;

public class MainSortBigTypeCacheEntity {

	public List<MainSortBigTypeEntity> data;

}
