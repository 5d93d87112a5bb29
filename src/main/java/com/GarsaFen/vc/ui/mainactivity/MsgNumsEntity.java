/*
 * Serializable holder for a single message count, kept as the public String nums rather than as a
 * number.
 */
package com.GarsaFen.vc.ui.mainactivity;

import java.io.Serializable;

public class MsgNumsEntity implements Serializable {

    public String nums;
}
