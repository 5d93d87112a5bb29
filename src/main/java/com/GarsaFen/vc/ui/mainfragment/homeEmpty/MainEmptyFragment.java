package com.GarsaFen.vc.ui.mainfragment.homeEmpty;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.lorriria.lib.mvp.MartianPersenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab when no shop serves the chosen place: says so and leads to the express mall.
 */
public class MainEmptyFragment extends BaseFragment<MartianPersenter> {

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_main_empty;
    }

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        $clicks(R.id.bt_express_mall, v -> EventBus.getDefault().post("showExpressMall"));
    }

    @Override
    protected void initData() {
    }
}
