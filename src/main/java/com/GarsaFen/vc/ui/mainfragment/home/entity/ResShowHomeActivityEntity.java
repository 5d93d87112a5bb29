/*
 * Wraps a list of single-picture blocks in one data field.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.List;

public class ResShowHomeActivityEntity {

    public List<PicSingleEntity> data;

}
