/*
 * Home header content, with each section a list of ad items; MainPresenter caches it as JSON.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.List;

public class ResShowHomeEntity {
    public List<AdCommonEntity.InnerList> banners;//头部banner图
    public List<AdCommonEntity.InnerList> searchRecord;//搜索记录
    public List<AdCommonEntity.InnerList> classification;//分类
}
