/*
 * One sub-category with an id, a name, an image and a choose flag.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort.entity;

public class MainSortProductListEntity {
	public String smallTypeId;
	public String smallTypeName;
	public String smallTypeImage;
	public boolean choose;

}
