package com.lorriria.lib.mvp;

/**
 * What every presenter may ask of its screen.
 */
public interface IView {
    void showLoading();

    void dismissLoading();
}
