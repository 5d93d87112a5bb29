/*
 * Shows one message passed as the Serializable extra "MsgEntitiy": its title, its time formatted
 * by DateUtils, and its text. No requests are made.
 */
package com.GarsaFen.vc.ui.mine.msg.details;

import android.os.Bundle;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mine.msg.MsgEntitiy;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.DateUtils;

/**
 * 消息详情: the title, time and text of the "MsgEntitiy" extra.
 */
public class MsgDetailsActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_details);
    }

    @Override
    protected MartianPersenter createPresenter() {
        // This screen has no presenter because it only shows data from the intent.
        return null;
    }

    @Override
    protected void bindEvent() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息详情");
        $clicks(R.id.img_back, o -> finish());
        MsgEntitiy msg = (MsgEntitiy) getIntent().getSerializableExtra("MsgEntitiy");
        // Without the extra, only the title and the back button are set up, and the message views
        // keep their layout contents.
        if (msg == null) return;
        ((TextView) findViewById(R.id.tv_msg_title)).setText(msg.message_title);
        // The time is shown only when create_time passes isInteger; it is then parsed as a long
        // and formatted. Otherwise the time view keeps its layout text.
        if (StringUtils2.isInteger(msg.create_time)) {
            ((TextView) findViewById(R.id.tv_msg_time)).setText(DateUtils.formatDateTime(Long.parseLong(msg.create_time)));
        }
        ((TextView) findViewById(R.id.tv_msg_content)).setText(msg.message_content);
    }
}
