package com.lorriria.lib.mvp;

import android.app.Activity;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.functions.Consumer;

/**
 * Base activity: holds the presenter and ends the presenter's streams when the activity is
 * destroyed.
 */
public abstract class MartianActivity<TP extends MartianPersenter> extends RxAppCompatActivity implements IView2 {
    protected TP presenter;
    protected Activity activity = this;

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /** Runs consumer with the clicked view each time the view with this id is clicked. */
    protected void $clicks(int id, Consumer<Object> consumer) {
        findViewById(id).setOnClickListener(v -> {
            try {
                consumer.accept(v);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
