package com.lorriria.lib.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * A screen whose lifecycle ends the presenter's streams.
 */
public interface IView2 extends IView {
    <T> LifecycleTransformer<T> getLifecycleTransformer();
}
