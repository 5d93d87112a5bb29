/*
 * Screen for filing an after-sale request on a points-mall order. bindEvent reads the order and
 * goods from the intent, shows the goods, and works out the most money and points that can be
 * refunded. The user picks a goods status and a request reason in one shared bottom dialog and
 * attaches up to five photos, which are uploaded as they are picked. Submit checks the form and
 * hands it to the presenter. The presenter answers through goodsStatusRefund with the reason list,
 * which opens the dialog in reason mode, and through exchangeAndRefund on success.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.BaseTakePhotoActivity;
import com.GarsaFen.vc.common.util.PickerBuilder;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsEntity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.list.IntegralOrderlistActivity;
import com.GarsaFen.vc.views.OssUploader;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ImageSourceDialog;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分订单售后页面
 */
public class IntegraOrderRefundActivity extends BaseTakePhotoActivity<IntegraOrderRefundPresenter>  implements IIntegraOrderRefundView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_shenqingyuanyin)
    TextView tvShenqingyuanyin;//申请原因
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.photo_layout)
    IadImageSelectLayout photoLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_wuliuzhuangtai)
    LinearLayout llWuliuzhuangtai;
    @BindView(R.id.ll_shenqingyuanyin)
    LinearLayout llShenqingyuanyin;
    @BindView(R.id.et_tuikuanjine)
    EditText etTuikuanjine;
    @BindView(R.id.et_tuihuanjifen)
    EditText etTuihuanjifen;
    @BindView(R.id.tv_wuliuzhuangtai)
    TextView tvWuliuzhuangtai;
    @BindView(R.id.tv_tuikuan_shuoming)
    TextView tvTuikuanShuoming;

    /**
     * Passed unchanged to the presenter on submit.
     */
    private String commodityInfo;
    private String orderID;
    private String type;//类型1退款退货，2仅退款
    /**
     * Per-unit points and price are kept as strings from the goods entity; bindEvent parses them
     * and the price label splits the price string at its dot.
     */
    private String integral;//单个
    private String price;
    private IntegralOrderDetailsEntity.GoodsListBean goods;

    /**
     * Id of the confirmed goods status ("1" or "2"), or empty until one is confirmed. Starting at
     * "" instead of null lets the confirm handler call zhuangtai.equals safely.
     */
    private String zhuangtai ="";//物流状态
    /**
     * Id of the confirmed request reason. It is cleared whenever the goods status changes, because
     * the reason list is asked for per status.
     */
    private String reason;

    /**
     * Refund ceilings. allJifen is the per-unit points times quantity. allJine is the price times
     * quantity, or the totalAmount extra in the case set in bindEvent. Both stay 0 if price or
     * points are missing.
     */
    private int allJifen;
    private double allJine;
    private String totalAmount;//总计 单个用不到

    /**
     * Bottom dialog shared by goods-status and reason selection; each opening builds a fresh one.
     */
    private BottomDialog dialog;
    private SlimAdapter reasonAdapter;
    private String img;
    private String title;
    private int quantity;//单个数量
    /** Uploaded URLs, each by the local path shown for it in photoLayout. */
    private Map<String, String> imgs = new LinkedHashMap<>();

    /**
     * Reads the intent extras, fills the goods summary and refund fields, and installs the input
     * watchers and photo listeners.
     */
    @Override
    protected void bindEvent() {
        commodityInfo = getIntent().getStringExtra("commodityInfo");
        orderID = getIntent().getStringExtra("orderID");
        totalAmount = getIntent().getStringExtra("totalAmount");
        type = getIntent().getStringExtra("type");
        // For type "1" the goods-status row is hidden, so zhuangtai stays empty and the reason
        // request and submit send an empty status.
        if("1".equals(type)){
            tvTitle.setText("退货退款");
            llWuliuzhuangtai.setVisibility(View.GONE);
        }else {
            tvTitle.setText("仅退款");
        }
        goods = (IntegralOrderDetailsEntity.GoodsListBean) getIntent().getSerializableExtra("goods");
        // With no goods the screen closes before any field or listener is set up.
        if(goods == null){
            ToastUtils.showToast("数据错误");
            finish();
            return;
        }
        integral = goods.getIntegral();
        price = goods.getPrice();
        img = goods.getGoods_img();
        title = goods.getGoods_name();
        quantity = goods.getGoods_number();

        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(img));
        options.placeholder(R.mipmap.zhanwei2);
        ImageLoader2.load(this,imgPic,options);

        tvGoodsTitle.setText(title);
        tvGoodsNum.setText("x" +quantity);

        // Totals and the price label are set only when both price and points are present;
        // otherwise the ceilings remain 0.
        if(!TextUtils.isEmpty(price)&&!TextUtils.isEmpty(integral)){
            double jine = Double.parseDouble(price);
            int jifen = Integer.parseInt(integral);
            // BigDecimal keeps the product exact where plain double math drifts. For example, 19.9
            // × 3 gives 59.7 here, but 59.699999999999996 as a double product.
            allJine = BigDecimal.valueOf(jine).multiply(BigDecimal.valueOf(quantity)).doubleValue();
            allJifen = jifen *quantity;

            int normalColor = Color.parseColor("#111111");
            SpannableStringBuilder tvBuilder;
            // A positive price shows money plus points, with the whole part in larger text. A zero
            // or negative price shows points only.
            if(jine > 0){
                String i;
                String f="00";
                // Splits the price text. "12.5" gives "12" and "5", so it shows as "¥12.5". "12."
                // has an empty fraction and shows "00". A price without a dot also gets "00".
                if(price.indexOf(".")>0){
                    i = price.split("\\.")[0];
                    f = price.split("\\.", -1)[1];
                    if (f.isEmpty()) f = "00";
                }else {
                    i = price;
                }

                SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                spanBuilder.append(new SpecialTextUnit("¥",normalColor,10));
                spanBuilder.append(new SpecialTextUnit(i,normalColor,14));
                spanBuilder.append(new SpecialTextUnit("." +f +" + ",normalColor,10));
                spanBuilder.append(new SpecialTextUnit(integral,normalColor,14));
                spanBuilder.append(new SpecialTextUnit("积分",normalColor,10));
                tvBuilder = spanBuilder.build();
            }else {
                SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                spanBuilder.append(new SpecialTextUnit(integral,normalColor,14));
                spanBuilder.append(new SpecialTextUnit("积分",normalColor,10));
                tvBuilder = spanBuilder.build();
            }
            tvGoodsMoney.setText(tvBuilder);
        }
        // When quantity equals goods_number2 and a totalAmount extra is given, that amount
        // replaces the computed money ceiling.
        if(quantity == goods.getGoods_number2()){
            if(!TextUtils.isEmpty(totalAmount)){
                allJine = Double.parseDouble(totalAmount);
            }
        }

        // Both fields start at their ceilings and stay locked. Only the goods-status dialog
        // unlocks them, when status "2" is confirmed.
        etTuikuanjine.setText( allJine +"");
        etTuihuanjifen.setText( allJifen +"");
        tvTuikuanShuoming.setText("可修改，最多¥"+allJine +"+"+allJifen+"积分");
        etTuikuanjine.setEnabled(false);
        etTuihuanjifen.setEnabled(false);

        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Live character count shown against a limit of 500.
                tvNum.setText(s.length() +"/500");
            }
        });

        etTuikuanjine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored so the field can be cleared while typing. Calling setText
                // inside this watcher runs the watcher again with the new text.
                String et = s.toString();
                if(TextUtils.isEmpty(et)){
                    return;
                }
                // A leading dot is completed to "0.", so ".5" becomes "0.5". The check below still
                // parses ".5" as 0.5.
                if(et.startsWith(".")){
                    etTuikuanjine.setText("0" +et);
                    etTuikuanjine.setSelection(etTuikuanjine.getText().toString().length());
                }
                // A trailing dot is skipped so the user can go on typing decimals. Any value above
                // allJine is reset to allJine. For example, with allJine 59.7, typing "60" shows a
                // toast and sets "59.7".
                if(!et.endsWith(".")&&Double.parseDouble(et)>allJine){
                    ToastUtils.showToast("不能超过最大金额");
                    etTuikuanjine.setText(allJine +"");
                    etTuikuanjine.setSelection(etTuikuanjine.getText().toString().length());
                }
            }
        });

        etTuihuanjifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String et = s.toString();
                if(TextUtils.isEmpty(et)){
                    return;
                }
                // Points above allJifen are reset to allJifen, e.g. "700" becomes "600" when
                // allJifen is 600.
                if(Integer.parseInt(et)>allJifen){
                    ToastUtils.showToast("不能超过最大积分");
                    etTuihuanjifen.setText(allJifen +"");
                    etTuihuanjifen.setSelection(etTuihuanjifen.getText().toString().length());
                }
            }
        });

        photoLayout.setLayoutListener(new IadImageSelectLayout.ImageSelectListener() {
            @Override
            public void selectImage() {
                ImageSourceDialog sourceDialog = new ImageSourceDialog(IntegraOrderRefundActivity.this);
                sourceDialog.setOnSourceSelectedListener(requestCode -> {
                    PickerBuilder picker = PickerBuilder.create2();
                    picker.setSource(requestCode);
                    picker.setCompress(true);
                    picker.setCrop(false);
                    // The picker allows only the slots left out of five, counted from photos that
                    // already have an uploaded URL.
                    picker.setMaxCount(5 - imgs.size());
                    picker.start(getTakePhoto());
                });
                sourceDialog.showWithSetup();
            }

            @Override
            public void delImage(int position) {
                // The deleted preview's URL goes with it; a photo still uploading has none yet.
                imgs.keySet().retainAll(photoLayout.getImageSelectAdapterImageData());
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integra_order_refund);
    }

    @Override
    protected IntegraOrderRefundPresenter createPresenter() {
        return new IntegraOrderRefundPresenter(this);
    }

    /**
     * Handles back, goods-status, reason and submit taps.
     */
    @OnClick({R.id.img_back, R.id.ll_wuliuzhuangtai, R.id.tv_submit,R.id.ll_shenqingyuanyin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.ll_wuliuzhuangtai:
                selectGoodsState();
                break;
            case R.id.ll_shenqingyuanyin:
                //退款申请原因
                if("2".equals(type) && TextUtils.isEmpty(zhuangtai)){//仅退款是必选
                    ToastUtils.showToast("请选择货物状态");
                    selectGoodsState();
                }else {
                    // Asks the presenter for reasons that match the type and current status. The
                    // list comes back through goodsStatusRefund, which opens the dialog in reason
                    // mode.
                    presenter.goodsStatusRefund(type,zhuangtai,"1");
                }
                break;

            case R.id.tv_submit:
                // The checks run in order and stop at the first failure: status for refund-only,
                // money present, money not starting or ending with a dot, points present, reason
                // chosen, description present.
                if("2".equals(type) && TextUtils.isEmpty(zhuangtai)){//仅退款是必选
                    ToastUtils.showToast("请选择货物状态");
                    selectGoodsState();
                    return;
                }
                if(TextUtils.isEmpty(etTuikuanjine.getText().toString())){
                    ToastUtils.showToast("请输入退款金额");
                    return;
                }
                if(etTuikuanjine.getText().toString().startsWith(".")||etTuikuanjine.getText().toString().endsWith(".")){
                    ToastUtils.showToast("您输入的金额有误，请检查");
                    return;
                }
                if(TextUtils.isEmpty(etTuihuanjifen.getText().toString())){
                    ToastUtils.showToast("请输入退还积分");
                    return;
                }
                if(TextUtils.isEmpty(reason)){
                    ToastUtils.showToast("请选择申请原因");
                    // A missing reason also fetches the reason list, so the dialog opens for the
                    // user to pick one.
                    presenter.goodsStatusRefund(type,zhuangtai,"1");
                    return;
                }
                if(TextUtils.isEmpty(etDescribe.getText().toString())){
                    ToastUtils.showToast("请输入问题描述");
                    return;
                }
                // The photo argument is a JSON array of uploaded URLs only, in the order their
                // photos were added, since the LinkedHashMap keeps insertion order.
                presenter.exchangeAndRefund(reason,etDescribe.getText().toString(),type, JsonUtils.toJson(new ArrayList<>(imgs.values())),orderID,commodityInfo,etTuikuanjine.getText().toString(),etTuihuanjifen.getText().toString(),"1");
                break;
        }
    }

    /*
    物流状态
     */
    void selectGoodsState(){
        // Goods status has a fixed pair of options: id "1" for goods not received and "2" for
        // goods received. A new list is built each time, so no stale selection flags carry over.
        final List<ReasonEntity> list = new ArrayList<>();
        ReasonEntity r = new ReasonEntity("1","未收到货");
        ReasonEntity r1 = new ReasonEntity("2","已收到货");
        list.add(r);
        list.add(r1);
        dialogSelectReason(list,1);
    }

    /**
     * A type of 1 opens goods-status mode and any other value opens reason mode. The parameter
     * hides the activity's type field inside this method.
     */
    void dialogSelectReason(final List<ReasonEntity> reasons ,final int type){
        // Any open dialog is dismissed and a new one is built, so its listeners capture this
        // call's list and mode.
        if(dialog == null){
            dialog = new BottomDialog(this,R.style.AlertNoActionBar,R.layout.view_after_sale_select_reason,Gravity.BOTTOM);
        }else {
            dialog.dismiss();
            dialog = new BottomDialog(this,R.style.AlertNoActionBar,R.layout.view_after_sale_select_reason,Gravity.BOTTOM);
        }
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        if(type == 1){
            tv_title.setText("货物状态");
        }else {
            tv_title.setText("申请原因");
        }

        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Confirm applies the first selected entry, then closes the dialog. With nothing
                // selected it only closes.
                if(reasons != null &&reasons.size() > 0){
                    for (ReasonEntity r : reasons){
                        if(r.isSelect()){
                            if(type == 1 ){
                                //物流减退
                                if(!zhuangtai.equals(r.getId())){
                                    zhuangtai = r.getId();
                                    tvWuliuzhuangtai.setText(r.getCause_name());
                                    reason = "";
                                    tvShenqingyuanyin.setText("");
                                }
                                // Status "1" locks both amounts at their ceilings and hides the
                                // note. Otherwise each field is unlocked unless its ceiling is 0,
                                // in which case it is locked at 0.
                                if("1".equals(zhuangtai)){
                                    etTuikuanjine.setEnabled(false);
                                    etTuihuanjifen.setEnabled(false);
                                    etTuikuanjine.setText(allJine +"");
                                    etTuihuanjifen.setText(allJifen +"");
                                    tvTuikuanShuoming.setVisibility(View.GONE);
                                }else {
                                    if(allJine == 0){
                                        etTuikuanjine.setEnabled(false);
                                        etTuikuanjine.setText(allJine +"");
                                    }else{
                                        etTuikuanjine.setEnabled(true);
                                        etTuikuanjine.setSelection(etTuikuanjine.getText().toString().length());
                                    }
                                    if(allJifen == 0){
                                        etTuihuanjifen.setEnabled(false);
                                        etTuihuanjifen.setText(allJifen +"");
                                    }else{
                                        etTuihuanjifen.setEnabled(true);
                                        etTuihuanjifen.setSelection(etTuihuanjifen.getText().toString().length());
                                    }
                                    tvTuikuanShuoming.setVisibility(View.VISIBLE);
                                }
                            }else {
                                reason = r.getId();
                                tvShenqingyuanyin.setText(r.getCause_name());
                            }
                            break;
                        }
                    }
                }
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });

        final EasyRecyclerView recyclerView = dialog.findViewById(R.id.list_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each row shows the reason text and a selected or unselected icon.
        reasonAdapter = SlimAdapter.create().register(R.layout.item_after_sale_select_reason, new SlimInjector<ReasonEntity>() {
            @Override public void onInject(final ReasonEntity data, IViewInjector injector) {
                injector.text(R.id.tv_reason,data.getCause_name());
                if(data.isSelect()){
                    injector.image(R.id.img_select,R.mipmap.fabiaopingjia_niming_shi);
                }else{
                    injector.image(R.id.img_select,R.mipmap.fabiaopingjia_niming_fou);
                }
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override  public void onClick(View v) {
                        // Single choice: tapping a row clears every flag in the list, marks that
                        // row, and redraws.
                        for (ReasonEntity r : reasons){
                            r.setSelect(false);
                        }
                        data.setSelect(true);
                        reasonAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(reasonAdapter);
        // Preselects the stored status or reason when it matches an id in the list, or the first
        // entry when nothing is stored yet. If a stored id is not in the list, nothing is
        // preselected.
        if(reasons != null && reasons.size() >0){
            if(type == 1){
                if(!TextUtils.isEmpty(zhuangtai)){
                    for (ReasonEntity r: reasons){
                        if(zhuangtai.equals(r.getId())){
                            r.setSelect(true);
                            break;
                        }
                    }
                }else {
                    reasons.get(0).setSelect(true);
                }
            }else{
                if(!TextUtils.isEmpty(reason)){
                    for (ReasonEntity r: reasons){
                        if(reason.equals(r.getId())){
                            r.setSelect(true);
                            break;
                        }
                    }
                }else {
                    reasons.get(0).setSelect(true);
                }
            }
        }
        reasonAdapter.updateData(reasons);
    }

    /**
     * On success, posts a refresh event for the order list, returns RESULT_OK to the caller, and
     * closes.
     */
    @Override public void exchangeAndRefund() {
        ToastUtils.showToast("申请成功");
        EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
        setResult(RESULT_OK);
        finish();
    }



    /**
     * Shows the picked photos at once and uploads them as one batch. Each photo uses its
     * compressed path when there is one, else its original path.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        List<String> allImg = photoLayout.getImageSelectAdapterImageData();
        // This local list holds only the new batch and hides the imgs map field; the callbacks
        // reach the map through IntegraOrderRefundActivity.this.
        final List<String> imgs = new ArrayList<>();
        for (TImage t:images
                ) {
            String img = t.getCompressPath();
            if(TextUtils.isEmpty(img)){
                img = t.getOriginalPath();
            }
            imgs.add(img);
            allImg.add(img);
        }
        OssUploader.getInstance(new OssUploader.UploadCallback() {
            @Override public void onSuccess(List<String> urls) {
                // Only URLs from a successful upload are added to the list that is submitted. On
                // failure the batch is taken out of the layout again, so it is not sent.
                for (int i = 0; i < urls.size(); i++) {
                    // Pairs URL i with local path i of this batch, so the uploader's URLs are
                    // taken to come back in the order of the paths sent.
                    IntegraOrderRefundActivity.this.imgs.put(imgs.get(i), urls.get(i));
                }
                // A photo deleted while it uploaded is not sent.
                IntegraOrderRefundActivity.this.imgs.keySet().retainAll(allImg);
                IntegraOrderRefundActivity.this.dismissLoading();
            }

            @Override public void onFail() {
                // Removes this batch's previews from what the layout shows.
                List<String> shown = photoLayout.getImageSelectAdapterImageData();
                shown.removeAll(imgs);
                photoLayout.setImageData(shown);
                IntegraOrderRefundActivity.this.dismissLoading();
            }
        }).uploadImages("integralProposal",imgs);
        // Runs right after the upload starts, so the previews appear before the callbacks fire.
        photoLayout.setImageData(allImg);
    }

    /**
     * Reason list returned by the presenter; it opens the shared dialog in reason mode.
     */
    @Override public void goodsStatusRefund(List<ReasonEntity> list) {
        dialogSelectReason(list,2);
    }
}
