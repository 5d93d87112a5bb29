/*
 * Empty class with no fields or methods of its own.
 */
package com.GarsaFen.vc.ui.product.details;

public class ProductDetailsTopViewEntity {
}
