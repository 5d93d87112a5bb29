/*
 * Checks that creating the base activity runs its hooks in a fixed order and keeps the screen on
 * the default event bus for its lifetime. A subclass records each hook it reaches in a shared
 * list, and a binding class that ButterKnife finds by name records the binding step. The test
 * compares the list after create, then posts an event and destroys the screen to check delivery
 * and registration.
 */
package com.GarsaFen.vc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.GarsaFen.vc.R;
import com.lorriria.lib.mvp.IModel;
import com.lorriria.lib.mvp.IView2;
import com.lorriria.lib.mvp.MartianPersenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * One list for every instance, kept for the JVM's life, so the test clears it before it
     * creates the screen.
     */
    static final List<String> steps = new ArrayList<>();

    @Test
    public void onCreateMakesPresenterThenInitThenBindsThenBindEventAndRegistersOnEventBus() {
        steps.clear();
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
        // Set on the activity that get() returns before create, so the theme is already in place
        // when onCreate runs.
        controller.get().setTheme(R.style.AppTheme);
        TestActivity activity = controller.create().get();

        // The exact list pins the order: the presenter comes first, then init, then view binding,
        // and bindEvent comes last.
        assertEquals(Arrays.asList("createPresenter", "init", "bind", "bindEvent"), steps);
        assertTrue(activity.presenterSeenInInit);
        assertTrue(EventBus.getDefault().isRegistered(activity));
        // The default bus delivers on the posting thread, so the field is set by the time post
        // returns.
        EventBus.getDefault().post("ping");
        assertEquals("ping", activity.received);

        // Destroying the screen has to take it off the bus again, or the bus would keep holding it
        // after the screen is gone.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    public static class TestPresenter extends MartianPersenter<IView2, IModel> {
        TestPresenter(IView2 view) {
            super(view);
        }

        @Override
        protected IModel createModel() {
            return new IModel() {
            };
        }
    }

    public static class TestActivity extends BaseActivity<TestPresenter> {
        boolean presenterSeenInInit;
        String received;

        @Override
        protected TestPresenter createPresenter() {
            steps.add("createPresenter");
            return new TestPresenter(this);
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            steps.add("init");
            // A non-null presenter here shows that the base stored the result of createPresenter
            // before it called init.
            presenterSeenInInit = presenter != null;
            setContentView(new FrameLayout(this));
        }

        @Override
        protected void bindEvent() {
            steps.add("bindEvent");
        }

        @Subscribe
        public void onEvent(String event) {
            received = event;
        }
    }

    /** Found by ButterKnife.bind(TestActivity) by name, as the committed bindings are. */
    public static class TestActivity_ViewBinding implements Unbinder {
        public TestActivity_ViewBinding(TestActivity target, View source) {
            steps.add("bind");
        }

        @Override
        public void unbind() {
        }
    }
}
