/*
 * Shows a blocking update screen whose text comes from the "msg" Intent extra, and closes itself
 * only when an "appupdatefinish" String event arrives on the EventBus. It registers with the
 * default bus in onCreate and unregisters in onDestroy, so events reach it only while it exists.
 * The back key is swallowed so the user cannot leave early.
 */
package com.GarsaFen.vc.ui.mainactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GarsaFen.vc.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainUpdateActivity extends AppCompatActivity {
    @BindView(R.id.tv_main_update)
    TextView tvMainUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_update_activity);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        String msg = getIntent().getStringExtra("msg");
        // A missing extra gives null, which leaves the TextView empty.
        tvMainUpdate.setText(msg);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives every String posted to the default bus, on the main thread; only the exact value
     * "appupdatefinish" ends the activity, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(String msg) {
        if (TextUtils.equals("appupdatefinish",msg)){
            finish();
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so super never handles it; all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
