package com.GarsaFen.vc.ui.activitys.promote;

import java.io.Serializable;

/**
 * Reply data of <code>distribution/isDistributor</code>; field names are the reply's JSON keys.
 */
public class PromoteBean implements Serializable {
    private int isDistributor;
    private int status;

    public int getIsDistributor() {
        return isDistributor;
    }

    public int getStatus() {
        return status;
    }
}
