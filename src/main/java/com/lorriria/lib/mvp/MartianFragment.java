/*
 * Drives a fixed lifecycle for screen fragments. Subclasses provide the presenter in onCreate, the
 * layout in onCreateView, and views then data once the view exists. EventBus registration and the
 * presenter's view are released together in onDestroy.
 */
package com.lorriria.lib.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

import io.reactivex.functions.Consumer;

/**
 * Base fragment: makes the presenter, inflates {@link #getRootLayoutRes()}, then
 * {@link #initViewsAndEvents()} and {@link #initData()}; registers on EventBus when it subscribes.
 */
public abstract class MartianFragment<TP extends MartianPersenter> extends RxFragment {
    protected TP presenter;
    protected Activity activity;
    protected View rootView;

    protected abstract TP createPresenter();

    protected abstract int getRootLayoutRes();

    protected abstract void initViewsAndEvents();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses; remains null until the fragment is attached.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before any view exists, so presenter calls in initViewsAndEvents or initData find
        // it ready.
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getRootLayoutRes(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws on register when a class has no @Subscribe methods, and also when it is
        // already registered. The second can happen here because the view may be recreated while
        // unregistering waits for onDestroy.
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
        initData();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            // After this, the presenter's callbacks no longer reach this fragment.
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected void $clicks(int id, Consumer<Object> consumer) {
        // Works only once rootView is set, that is from initViewsAndEvents onward.
        View view = rootView.findViewById(id);
        view.setOnClickListener(v -> {
            try {
                consumer.accept(v);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Whether the class or a superclass has an EventBus {@code @Subscribe} method. */
    public static boolean hasSubscriber(Class<?> c) {
        // getDeclaredMethods lists only a class's own methods, so the loop climbs the superclasses
        // and stops before Object.
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class)) return true;
            }
        }
        return false;
    }
}
