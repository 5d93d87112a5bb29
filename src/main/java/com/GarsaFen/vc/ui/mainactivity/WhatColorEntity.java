/*
 * Holds one int color value in a Serializable object.
 */
package com.GarsaFen.vc.ui.mainactivity;

import java.io.Serializable;

public class WhatColorEntity implements Serializable {

    public int color;
}
