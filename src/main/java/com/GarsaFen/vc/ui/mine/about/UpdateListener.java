/*
 * Single-method callback that receives an integer update status. The meaning of the values is
 * defined by the code that calls it.
 */
package com.GarsaFen.vc.ui.mine.about;

public interface UpdateListener {

    void updateFlag(int status);
}
