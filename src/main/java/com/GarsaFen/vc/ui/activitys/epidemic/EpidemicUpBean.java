package com.GarsaFen.vc.ui.activitys.epidemic;

import java.io.Serializable;

/**
 * Reply data of <code>epidemic_register/register</code>; field names are the reply's JSON keys.
 */
public class EpidemicUpBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
