package com.GarsaFen.vc.ui.product.details;

import java.io.Serializable;

/**
 * Number of items in the cart; also posted on the EventBus (-1 asks the main screen to fetch it).
 */
public class ProductCartNumBean implements Serializable {
    private int number;

    public ProductCartNumBean(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
