/*
 * Shows the promotion QR page. bindEvent asks the presenter for the promotion data, and
 * qrCodeSuccess fills the screen with it. The returned bean is kept in qrBean so that a later
 * share tap can build a ShareDialog from its title, content, image, share URL and code. The head
 * card appears only when a head image is stored, and the share icon only when the bean has a share
 * URL.
 */
package com.GarsaFen.vc.ui.activitys.promote.qr;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.views.AlignedTextView;
import com.GarsaFen.vc.views.RoundedCropTransformation;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 推广二维码
 */
public class PromoteQrActivity extends BaseActivity<PromoteQrPresenter> implements PromoteQrView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.vQr)
    View vQr;
    @BindView(R.id.ivQr)
    ImageView ivQr;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.cvHead)
    CardView cvHead;
    @BindView(R.id.tvCode)
    AlignedTextView tvCode;


    /**
     * Null until qrCodeSuccess runs, so a share tap before the data arrives does nothing.
     */
    private PromoteQrBean qrBean;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.promote_qr_activity);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0xFFF6F6F6, 0);
    }

    @Override
    protected void bindEvent() {
        presenter.promoteQrCode();
    }

    @Override
    protected PromoteQrPresenter createPresenter() {
        return new PromoteQrPresenter(this);
    }

    @Override
    public void qrCodeSuccess(PromoteQrBean bean) {
        qrBean = bean;
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the head
        // card.
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.headImage))) {
            cvHead.setVisibility(View.GONE);
        } else {
            cvHead.setVisibility(View.VISIBLE);
            com.bumptech.glide.DrawableRequestBuilder<String> requestBuilder = Glide.with(this)
                    .load(StringUtils2.normalizeUrl(SpUtils.getString3(R.string.headImage)));
            // The transformations run in the listed order: the image is first center cropped to
            // the view and then passed to RoundedCropTransformation.
            requestBuilder.transform(new BitmapTransformation[]{
                    new CenterCrop(this),
                    new RoundedCropTransformation(this, 8)});
            requestBuilder.into(ivHead);
        }
        //二维码
        Bitmap bitmap = CodeUtils.createImage(bean.getUrl(), 800, 800, null);
        ivQr.setImageBitmap(bitmap);
        tvCode.setText(bean.getCode());
        // Hides the share icon when the share URL is null or empty; the qrBean check in
        // onViewClicked covers taps made before any data has arrived.
        ivShare.setVisibility(TextUtils.isEmpty(bean.getShareUrl())?View.GONE:View.VISIBLE);
    }

    @OnClick({R.id.ivBack, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare:
                if (qrBean != null) {
                    // The last argument is a page path with the bean's code appended as
                    // distribution_code, so a code of ABC gives
                    // loginPages/pages/login?distribution_code=ABC.
                    new ShareDialog(this, qrBean.getTitle(), qrBean.getContent(), qrBean.getImg_url(),
                            qrBean.getShareUrl(),
                            "loginPages/pages/login?distribution_code=" + qrBean.getCode()).showWithSetup();
                }
                break;
        }
    }
}
