/*
 * Wraps home ad blocks so MainPresenter can cache them as one JSON object.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class SerResShowHomeActivityEntityDao {
    public List<AdCommonEntity> data=new ArrayList<>();
}
