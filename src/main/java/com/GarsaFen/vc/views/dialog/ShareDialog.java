/*
 * Bottom sheet that shares given content to WeChat through ShareSDK as a mini program card. The
 * constructors store the title, text, normalized image URL, link and mini program path. Tapping
 * the WeChat entry makes onClick build Platform.ShareParams from those values, share them and
 * dismiss the dialog. An optional PlatformActionListener is attached to the platform before
 * sharing.
 */
package com.GarsaFen.vc.views.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.StringUtils2;

public class ShareDialog extends BottomDialog2 implements View.OnClickListener {

    View cancelView;
    private String shareTitle;
    private String shareText;
    private String imageUrl;
    private String shareUrl;
    private String wxPath;
    private PlatformActionListener listener;
    public ShareDialog(Activity activity, String shareTitle, String shareText, String imageSource, String shareUrl, String wxPath) {
        super(activity, R.style.AlertNoActionBar, R.layout.pop_share);
        // These assignments run after the base constructor has already called bindViews, so
        // bindViews cannot read them; onClick reads them only at tap time.
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.imageUrl = StringUtils2.normalizeUrl(imageSource);
        this.shareUrl = shareUrl;
        this.wxPath = wxPath;
    }

    public ShareDialog(Activity activity, String shareTitle, String shareText, String imageSource, String shareUrl, String wxPath, PlatformActionListener listener) {
        super(activity, R.style.AlertNoActionBar, R.layout.pop_share);
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.imageUrl = StringUtils2.normalizeUrl(imageSource);
        this.shareUrl = shareUrl;
        this.wxPath = wxPath;
        this.listener = listener;
    }
    public void showDialog() {
        showWithSetup();
    }

    @Override
    protected void bindViews(View contentView) {
        cancelView   = contentView.findViewById(R.id.tv_pop_cancel);
        // The WeChat entry gets its handler during construction, while cancel is wired only in
        // setListeners. A plain show therefore makes WeChat respond but not cancel.
        View wxView = contentView.findViewById(R.id.ll_wechat);
        wxView.setOnClickListener(this);
    }

    @Override
    protected void setupData() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    protected void setListeners() {
        if (cancelView != null)
            cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on other views fall through with no action.
        switch (v.getId()) {
            case R.id.tv_pop_cancel:
                dismiss();
                break;
            case R.id.ll_wechat :
                System.out.println(wxPath);
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareTitle);
                sp.setText(shareText);
                sp.setImageUrl(imageUrl);
                sp.setUrl(shareUrl);
                sp.setWxPath(wxPath);
                sp.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
                // 分享为微信小程序
                sp.setShareType(11);
                // With a null listener this dialog sets none on the platform.
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                if (listener != null) {
                    weChat.setPlatformActionListener(listener);
                }
                // The dialog closes right after handing the params over; any result is reported
                // through the action listener, if one was set.
                weChat.share(sp);
                dismiss();
                break;
        }
    }


}
