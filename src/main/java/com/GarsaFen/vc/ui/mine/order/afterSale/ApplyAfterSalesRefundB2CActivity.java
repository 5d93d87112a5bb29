/*
 * Lets the user ask for a refund, or a return and refund, on the commodities of one order passed
 * in through the intent. bindEvent reads the items and sums their price times quantity into the
 * maximum refund. It then fills the item list and wires the amount, description and photo inputs.
 * The goods state and the reason are picked in one bottom dialog; the reasons are the ones the
 * presenter delivers to goodsStatusRefund after being asked with the type and the chosen state,
 * and changing the state clears the reason. Photos upload as soon as they are picked, and submit
 * sends the uploaded names with the form once every check passes. The exchangeAndRefund callback
 * then refreshes the order list and closes the screen.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.BaseTakePhotoActivity;
import com.GarsaFen.vc.common.util.PickerBuilder;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply.CommodityInfo;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund.IIntegraOrderRefundView;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund.IntegraOrderRefundPresenter;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund.ReasonEntity;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view: the presenter is built in createPresenter and answers through
 * goodsStatusRefund and exchangeAndRefund.
 */
public class ApplyAfterSalesRefundB2CActivity extends BaseTakePhotoActivity<IntegraOrderRefundPresenter> implements IIntegraOrderRefundView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_commodity)
    RecyclerView listCommodity;
    @BindView(R.id.tv_wuliuzhuangtai)
    TextView tvWuliuzhuangtai; // 物流状态
    @BindView(R.id.tv_shenqingyuanyin)
    TextView tvShenqingyuanyin; // 申请原因
    @BindView(R.id.et_tuikuanjine)
    EditText etTuikuanjine; // 退款金额
    @BindView(R.id.et_describe)
    EditText etDescribe; // 问题描述
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.photo_layout)
    IadImageSelectLayout photoLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit; // 提交申请
    @BindView(R.id.tv_tuikuan_shuoming)
    TextView tvTuikuanShuoming;
    @BindView(R.id.ll_wuliuzhuangtai)
    LinearLayout llWuliuzhuangtai;
    @BindView(R.id.ll_shenqingyuanyin)
    LinearLayout llShenqingyuanyin;

    private SlimAdapter adapter;
    private List<CommonCommodity> list;
    private String orderID;
    /**
     * JSON list of id and quantity pairs for every passed item, built once in bindEvent and sent
     * unchanged on submit.
     */
    private String commodityInfo;
    /**
     * Refund kind from the intent: "1" sets the return-and-refund title and hides the goods state
     * row, while "2" makes the goods state required before a reason can be picked or the form
     * sent.
     */
    private String type;
    /**
     * Starts empty rather than null so the confirm handler can call equals on it; empty means no
     * state is chosen yet.
     */
    private String zhuangtai = ""; // 物流状态 （1.未收到货 2.已收到货）
    /**
     * Id of the confirmed reason; null until one is confirmed, and reset to empty whenever the
     * goods state changes, since reasons are fetched per state.
     */
    private String reason;
    /**
     * Upper limit of the refund: the sum of price times quantity over the items that have a price,
     * rounded to two decimals in bindEvent; the amount field is reset to it.
     */
    private double allJine;
    /**
     * Rebuilt for each dialog; row clicks refresh it to move the single check mark.
     */
    private SlimAdapter reasonAdapter;
    /**
     * Holds the names returned by the uploader, each by the local path shown for it, in upload
     * order, and is sent as JSON on submit.
     */
    private Map<String, String> imgs = new LinkedHashMap<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integra_order_refund_b2c);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IntegraOrderRefundPresenter createPresenter() {
        return new IntegraOrderRefundPresenter(this);
    }

    @Override
    protected void bindEvent() {
        // A missing extra leaves list null, so the sum stays 0 and no item info is built.
        list = (List<CommonCommodity>) getIntent().getSerializableExtra("commonCommodities");
        orderID = getIntent().getStringExtra("orderID");
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            tvTitle.setText("退货退款");
            llWuliuzhuangtai.setVisibility(View.GONE);
        } else {
            tvTitle.setText("仅退款");
        }
        if (list != null) {
            List<CommodityInfo> commodityInfos = new ArrayList<>();
            for (CommonCommodity commodity : list) {
                commodityInfos.add(new CommodityInfo(commodity.getId(), commodity.getNumber() + ""));
                if (!TextUtils.isEmpty(commodity.getPrice())) {
                    // Items with an empty price add nothing. For example, one item priced "9.9"
                    // with quantity 3 adds 29.700000000000003.
                    allJine += Double.parseDouble(commodity.getPrice()) * commodity.getNumber();
                }
            }
            commodityInfo = JsonUtils.toJson(commodityInfos);
        }
        // Each row shows the picture, then a label made of an optional prescription icon, an
        // optional gift icon and the name, each icon followed by a space, then the price and the
        // quantity.
        adapter = SlimAdapter.create().register(R.layout.item_after_sale_refund_commodity, new SlimInjector<CommonCommodity>() {

            @Override
            public void onInject(final CommonCommodity data, IViewInjector injector) {
                // The picture URL is normalized first, and a placeholder shows while it loads.
                ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(data.getPic()));
                options.placeholder(R.mipmap.zhanwei2);
                ImageLoader2.load(ApplyAfterSalesRefundB2CActivity.this, (ImageView) injector.findViewById(R.id.img_pic), options);
                // 处方药
                TextView imgTextview = (TextView) injector.findViewById(R.id.imgTextview);
                if (data.getIsPrescription() == 1) {
                    if (data.isZengPin()) {
                        SimplifySpanBuild cSimpleSpanBuilder = new SimplifySpanBuild();
                        cSimpleSpanBuilder.append(new SpecialImageUnit(ApplyAfterSalesRefundB2CActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.gouwuche_chufangyao, null)));
                        cSimpleSpanBuilder.append(new SpecialTextUnit(" ", Color.parseColor("#848484"), 11));
                        cSimpleSpanBuilder.append(new SpecialImageUnit(ApplyAfterSalesRefundB2CActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.dw_zengpin, null)));
                        cSimpleSpanBuilder.append(new SpecialTextUnit(" ", Color.parseColor("#848484"), 11));
                        cSimpleSpanBuilder.append(new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11));
                        imgTextview.setText(cSimpleSpanBuilder.build());
                    } else {
                        SimplifySpanBuild cSimpleSpanBuilder = new SimplifySpanBuild();
                        cSimpleSpanBuilder.append(new SpecialImageUnit(ApplyAfterSalesRefundB2CActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.gouwuche_chufangyao, null)));
                        cSimpleSpanBuilder.append(new SpecialTextUnit(" ", Color.parseColor("#848484"), 11));
                        cSimpleSpanBuilder.append(new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11));
                        imgTextview.setText(cSimpleSpanBuilder.build());
                    }
                }else {
                    if (data.isZengPin()) {
                        SimplifySpanBuild commonListAdapter = new SimplifySpanBuild();
                        commonListAdapter.append(new SpecialImageUnit(ApplyAfterSalesRefundB2CActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.dw_zengpin, null)));
                        commonListAdapter.append(new SpecialTextUnit(" ", Color.parseColor("#848484"), 11));
                        commonListAdapter.append(new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11));
                        imgTextview.setText(commonListAdapter.build());
                    } else {
                        SimplifySpanBuild commonListAdapter = new SimplifySpanBuild();
                        commonListAdapter.append(new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11));
                        imgTextview.setText(commonListAdapter.build());
                    }
                }
                injector.text(R.id.tv_money, "¥" + data.getPrice());
                injector.text(R.id.et_quantity, "x" + data.getNumber());
            }
        });
        // Vertical scrolling is turned off in the layout manager, so the item list never scrolls
        // on its own.
        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listCommodity.setAdapter(adapter);
        adapter.updateData(list);
        // Rounds the sum to two decimals through text: 29.700000000000003 formats as "29.70" and
        // parses back to 29.7. A zero sum formats as ".00", which still parses to 0.0.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        allJine = Double.parseDouble(decimalFormat.format(allJine));
        // Concatenation drops trailing zeros, so the field shows "29.7", not "29.70".
        etTuikuanjine.setText(allJine + "");
        tvTuikuanShuoming.setText("可修改，最多¥" + allJine);
        // The amount stays locked at the full sum until the goods state dialog confirms state "2"
        // with a nonzero total.
        etTuikuanjine.setEnabled(false);
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(s.length() + "/500");
            }
        });

        etTuikuanjine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each setText below runs this watcher again with the new text, so a corrected
                // value is checked once more.
                String inputText = s.toString();
                if (!TextUtils.isEmpty(inputText)) {
                    // 判断第一位是.的时候自动补全0
                    if (inputText.startsWith(".")) {
                        // For example, ".5" becomes "0.5"; the cursor is then moved to the end so
                        // typing continues after the text.
                        etTuikuanjine.setText("0" + inputText);
                        etTuikuanjine.setSelection(etTuikuanjine.getText().toString().length());
                    }
                    // A trailing dot is let through so the user can go on typing decimals; any
                    // other value above the maximum is replaced by the maximum. With a maximum of
                    // 29.7, typing "30" turns into "29.7".
                    if (!inputText.endsWith(".") && Double.parseDouble(inputText) > allJine) {
                        ToastUtils.showToast("不能超过最大金额");
                        etTuikuanjine.setText(allJine + "");
                        etTuikuanjine.setSelection(etTuikuanjine.getText().toString().length());
                    }
                }
            }
        });

        photoLayout.setLayoutListener(new IadImageSelectLayout.ImageSelectListener() {
            @Override
            public void selectImage() {
                ImageSourceDialog dialog = new ImageSourceDialog(ApplyAfterSalesRefundB2CActivity.this);
                // The request code comes from the source chosen in the dialog and is handed to the
                // picker; the picked photos arrive in takeSuccess.
                dialog.setOnImageSourceSelectListener(requestCode -> {
                    PickerBuilder builder = PickerBuilder.create2();
                    builder.setRequestCode(requestCode);
                    builder.setUseAspectRatio(true);
                    builder.setCrop(false);
                    // Caps the pictures at five, counted from those shown. For example, two shown
                    // pictures leave three picks.
                    builder.setPickCount(5 - photoLayout.getImageSelectAdapterImageData().size());
                    builder.pickPhoto(getTakePhoto());
                });
                dialog.showDialog();
            }

            @Override
            public void delImage(int index) {
                // The deleted preview's name goes with it; a photo still uploading has none yet.
                imgs.keySet().retainAll(photoLayout.getImageSelectAdapterImageData());
            }
        });
    }

    /**
     * Submit checks in this order: goods state (only for type "2"), amount present, amount not
     * starting or ending with a dot, reason chosen, description present; the first failure shows a
     * toast and nothing is sent.
     */
    @OnClick({R.id.img_back, R.id.tv_submit, R.id.ll_wuliuzhuangtai, R.id.ll_shenqingyuanyin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_submit: // 提交申请
                if ("2".equals(type) && TextUtils.isEmpty(zhuangtai)) {
                    ToastUtils.showToast("请选择货物状态");
                    // Opens the goods state picker at once so the missing field can be filled.
                    selectGoodsState();
                    return;
                }
                if (TextUtils.isEmpty(etTuikuanjine.getText().toString())) {
                    ToastUtils.showToast("请输入退款金额");
                } else if (etTuikuanjine.getText().toString().startsWith(".") || etTuikuanjine.getText().toString().endsWith(".")) {
                    ToastUtils.showToast("您输入的金额有误，请检查");
                } else if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast("请选择申请原因");
                    // A missing reason also asks the presenter for the reasons of the current
                    // state, whose answer opens the reason picker.
                    presenter.goodsStatusRefund(type, zhuangtai, "");
                } else if (TextUtils.isEmpty(etDescribe.getText().toString())) { // 问题描述
                    ToastUtils.showToast("请输入问题描述");
                } else {
                    // Images go as a JSON array of uploaded names in upload order; photos still
                    // uploading, failed or deleted are not in the map, so they are left out.
                    presenter.exchangeAndRefund(reason, etDescribe.getText().toString(), type, JsonUtils.toJson(new ArrayList<>(imgs.values())), orderID,
                            commodityInfo, etTuikuanjine.getText().toString(), "", "2");
                }
                break;

            case R.id.ll_wuliuzhuangtai: // 物流状态
                selectGoodsState();
                break;


            case R.id.ll_shenqingyuanyin: // 申请原因
                // Reasons depend on the goods state, so for type "2" the state must be picked
                // first.
                if ("2".equals(type) && TextUtils.isEmpty(zhuangtai)) {
                    ToastUtils.showToast("请选择货物状态");
                    selectGoodsState();
                } else {
                    presenter.goodsStatusRefund(type, zhuangtai, "");
                }
                break;
        }
    }

    /**
     * Goods states are fixed locally with ids "1" (not received) and "2" (received) and shown in
     * state mode.
     */
    void selectGoodsState() {
        List<ReasonEntity> goodsStates = new ArrayList<>();
        goodsStates.add(new ReasonEntity("1", "未收到货"));
        goodsStates.add(new ReasonEntity("2", "已收到货"));
        dialogSelectReason(goodsStates, 1);
    }

    /**
     * Presenter callback carrying the reasons for the current type and state; shows them in the
     * picker in reason mode.
     */
    @Override
    public void goodsStatusRefund(List<ReasonEntity> data) {
        dialogSelectReason(data, 2);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        List<String> allImgs = photoLayout.getImageSelectAdapterImageData();
        List<String> imgs = new ArrayList<>();

        for (TImage image : images) {
            // The compressed file is used when there is one, otherwise the original.
            String path = image.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = image.getOriginalPath();
            }
            imgs.add(path);
            // The picked paths are shown at once. If the upload fails, they are taken off the
            // screen again.
            allImgs.add(path);
        }
        // The upload runs with a callback; both outcomes end the loading state.
        OssUploader.getInstance(new OssUploader.UploadCallback() {
            @Override
            public void onFail() {
                allImgs.removeAll(imgs);
                photoLayout.setImageData(allImgs);
                ToastUtils.showToast("图片上传失败");
                dismissLoading();
            }

            @Override
            public void onSuccess(List<String> images) {
                // The i-th returned name is stored under the i-th path sent, so the map's keys
                // stay the local paths shown in the layout.
                for (int i = 0; i < images.size(); i++) {
                    ApplyAfterSalesRefundB2CActivity.this.imgs.put(imgs.get(i), images.get(i));
                }
                // A photo deleted while it uploaded is not sent.
                ApplyAfterSalesRefundB2CActivity.this.imgs.keySet().retainAll(allImgs);
                dismissLoading();
            }
        }).uploadImages("integralProposal", imgs);
        // Shows the new previews right away, before the upload ends.
        photoLayout.setImageData(allImgs);
    }

    /**
     * One bottom dialog shared by both pickers; each call dismisses the old one and replaces it,
     * and the close and confirm handlers read this field.
     */
    private BottomDialog dialog;

    // type 1 货物状态 2 申请原因
    void dialogSelectReason(List<ReasonEntity> values, int type) {
        if (dialog == null) {
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_after_sale_select_reason, Gravity.BOTTOM);
        } else {
            dialog.dismiss();
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_after_sale_select_reason, Gravity.BOTTOM);
        }
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        if (type == 1) {
            tvTitle.setText("货物状态");
        } else {
            tvTitle.setText("申请原因");
        }
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApplyAfterSalesRefundB2CActivity.this.dialog != null) {
                    ApplyAfterSalesRefundB2CActivity.this.dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first selected entry; with no values or nothing selected, the dialog
                // just closes.
                if (values != null && values.size() > 0) {
                    for (ReasonEntity entity : values) {
                        if (entity.isSelect()) {
                            if (type == 1) {
                                // Only a real change clears the reason, because the reason list
                                // depends on the state; confirming the same state keeps it.
                                if (!zhuangtai.equals(entity.getId())) {
                                    zhuangtai = entity.getId();
                                    tvWuliuzhuangtai.setText(entity.getCause_name());
                                    reason = "";
                                    tvShenqingyuanyin.setText("");
                                }
                                // State "1" locks the amount at the full total and hides the limit
                                // note; state "2" unlocks it unless the total is 0, and shows the
                                // note.
                                if ("1".equals(zhuangtai)) {
                                    etTuikuanjine.setEnabled(false);
                                    etTuikuanjine.setText(allJine + "");
                                    tvTuikuanShuoming.setVisibility(View.GONE);
                                } else {
                                    if (allJine == 0) {
                                        etTuikuanjine.setEnabled(false);
                                        etTuikuanjine.setText(allJine + "");
                                    } else {
                                        etTuikuanjine.setEnabled(true);
                                        etTuikuanjine.setSelection(etTuikuanjine.getText().toString().length());
                                    }
                                    tvTuikuanShuoming.setVisibility(View.VISIBLE);
                                }
                            } else {
                                reason = entity.getId();
                                tvShenqingyuanyin.setText(entity.getCause_name());
                            }
                            break;
                        }
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        EasyRecyclerView listReason = (EasyRecyclerView) dialog.findViewById(R.id.list_reason);
        listReason.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = SlimAdapter.create().register(R.layout.item_after_sale_select_reason, new SlimInjector<ReasonEntity>() {

            @Override
            public void onInject(final ReasonEntity data, IViewInjector injector) {
                injector.text(R.id.tv_reason, data.getCause_name());
                if (data.isSelect()) {
                    injector.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_shi);
                } else {
                    injector.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_fou);
                }
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every flag before setting this one, so at most one entry is
                        // selected; the confirm handler reads these flags.
                        for (ReasonEntity entity : values) {
                            entity.setSelect(false);
                        }
                        data.setSelect(true);
                        reasonAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        listReason.setAdapter(reasonAdapter);
        // Pre-selects the entry matching the stored state or reason, or the first entry when none
        // is stored; a stored id that is not in the list leaves this step selecting nothing.
        if (values != null && values.size() > 0) {
            if (type == 1) {
                if (!TextUtils.isEmpty(zhuangtai)) {
                    for (ReasonEntity entity : values) {
                        if (zhuangtai.equals(entity.getId())) {
                            entity.setSelect(true);
                            break;
                        }
                    }
                } else {
                    values.get(0).setSelect(true);
                }
            } else {
                if (!TextUtils.isEmpty(reason)) {
                    for (ReasonEntity entity : values) {
                        if (reason.equals(entity.getId())) {
                            entity.setSelect(true);
                            break;
                        }
                    }
                } else {
                    values.get(0).setSelect(true);
                }
            }
        }
        reasonAdapter.updateData(values);
    }

    /**
     * Presenter callback after a successful submit: posts an event so the order list refreshes,
     * returns RESULT_OK to the caller and closes.
     */
    @Override
    public void exchangeAndRefund() {
        ToastUtils.showToast("申请成功");
        EventBus.getDefault().post(new IntegralOrderlistActivity.IntegralOrderlistRefresh());
        setResult(RESULT_OK);
        finish();
    }
}
