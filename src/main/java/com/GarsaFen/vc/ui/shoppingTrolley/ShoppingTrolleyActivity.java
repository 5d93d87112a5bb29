/*
 * Shows ShoppingTrolleyFragment as a standalone screen. onCreate inflates the layout, gives the
 * fragment an isBack=true argument and swaps it into the main container. This activity has no
 * presenter and does nothing in init or bindEvent. When it is destroyed, it posts a
 * ShoppingTrolleyFinish event on the default EventBus so that subscribers know this screen is
 * closing.
 */
package com.GarsaFen.vc.ui.shoppingTrolley;

import android.os.Bundle;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.lorriria.lib.mvp.MartianPersenter;

import org.greenrobot.eventbus.EventBus;

public class ShoppingTrolleyActivity extends BaseActivity {

    ShoppingTrolleyFragment shoppingTrolleyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_trolley);

        // The field starts out null on each new activity instance, so the fragment is created once
        // per instance.
        if (shoppingTrolleyFragment==null){
            shoppingTrolleyFragment=new ShoppingTrolleyFragment();
        }
        // The arguments are set before the commit below attaches the fragment, because Android
        // rejects setArguments on a fragment whose state has already been saved.
        Bundle bundle=new Bundle();
        bundle.putBoolean("isBack",true);
        shoppingTrolleyFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.main,shoppingTrolleyFragment).commit();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, while the activity still exists.
        EventBus.getDefault().post(new ShoppingTrolleyFinish());
        super.onDestroy();
    }
}
