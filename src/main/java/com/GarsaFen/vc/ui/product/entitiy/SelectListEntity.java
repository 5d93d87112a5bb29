package com.GarsaFen.vc.ui.product.entitiy;

/** One small category offered as a search filter; callers only pass lists of it along. */
public class SelectListEntity {
}
