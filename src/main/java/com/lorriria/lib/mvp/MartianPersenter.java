package com.lorriria.lib.mvp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base presenter: holds the screen and the model that {@link #createModel()} makes.
 */
public abstract class MartianPersenter<V, M extends IModel> {
    protected V iView;
    protected M model;

    public MartianPersenter(V iView) {
        this.iView = iView;
        this.model = createModel();
    }

    protected abstract M createModel();

    /**
     * Runs the request on the io threads and reports on the main thread, until the screen ends.
     */
    @SuppressWarnings("unchecked")
    protected <T> void $subScriber(Observable<T> observable, Observer<T> observer) {
        Observable<T> o = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (iView instanceof IView2) {
            o = o.compose(((IView2) iView).<T>getLifecycleTransformer());
        }
        o.subscribe(observer);
    }

    /**
     * Drops the screen, so callbacks that check {@code iView != null} stop touching it.
     */
    public void detachView() {
        iView = null;
    }
}
