/*
 * Runs the screen where a user applies for after-sales service on items of one order: a refund, an
 * exchange or a repair, chosen by the "type" extra. bindEvent reads the order and its items from
 * the intent and renders them with the refund total. It also wires the description counter and the
 * photo picker. Picked photos are uploaded at once in takeSuccess, and their URLs are kept in imgs
 * by local path. The reason dialog is filled when the presenter calls back refundCaseView.
 * Submitting checks for a reason and a description, then sends the items as JSON together with the
 * uploaded URLs; exchangeGoodsView closes the screen with RESULT_OK.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.OssUploader;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ImageSourceDialog;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;
import com.lorriria.lib.util.ActivityLauncher;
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

/**
 * 退款 申请售后(同商品)
 */

public class ApplyAfterSalesRefundActivity extends BaseTakePhotoActivity<AfterSalesPresenter> implements IAfterSalesView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.list_commodity)
    EasyRecyclerView listCommodity;
    /**
     * Items from the "commonCommodities" extra; the reason for each item's number2 is given in
     * bindEvent, and the same objects are shown by adapter and serialized on submit.
     */
    private List<CommonCommodity> list;

    @BindView(R.id.tv_num)
    TextView tvNum;


    @BindView(R.id.tv_reason)
    TextView tvReason; //原因
    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    @BindView(R.id.ll_refund_money)
    LinearLayout llRefundMoney; //售后类型 -  退款显示金额
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney; //退款金额

    @BindView(R.id.photo_layout)
    IadImageSelectLayout photoLayout; //图片

    private SlimAdapter adapter;
    /**
     * Adapter of the dialog currently shown; it is replaced on each dialogSelectReason call, so
     * row clicks always refresh the live dialog's list.
     */
    private SlimAdapter reasonAdapter;
    private String order_id; //订单编号
    private int type;   //1退款, 2换货, 3维修
    /**
     * Passed to ExchangeShopActivity as its "type" extra; for type 1 it is never assigned and
     * stays null.
     */
    private String type2;
    /**
     * Cause id of the confirmed reason; dialogSelectReason reads it to pre-select that row when
     * the dialog is reopened.
     */
    private String reason; //退款原因ID
    /**
     * Sent as the application type on submit: "3" for type 1, "2" for type 2 and "1" for type 3.
     */
    private String appType;
    /**
     * Last item JSON built, by either the store-list click or submit; each of them rebuilds it
     * before use.
     */
    private String mCommodityInfo;

    /**
     * The one reason dialog kept so it can be dismissed before a new one replaces it.
     */
    private BottomDialog dialog;

    /**
     * Builds a fresh bottom dialog for a reason list received from the presenter. A row tap moves
     * the single selection in memory, and only Confirm copies the first selected entity's cause id
     * into reason and its name into tvReason. Closing with the X leaves both unchanged.
     */
    void dialogSelectReason(final List<ReasonEntity> reasons) {
        // Any earlier dialog is dismissed before being replaced, so repeated taps on the reason
        // row never stack dialogs.
        if (dialog == null) {
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_after_sale_select_reason, Gravity.BOTTOM);
        } else {
            dialog.dismiss();
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_after_sale_select_reason, Gravity.BOTTOM);
        }

        //关闭
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null list, or one with nothing selected, leaves the earlier reason
                // in place and just closes.
                if (reasons != null && reasons.size() > 0) {
                    for (ReasonEntity entity : reasons) {
                        if (entity.isSelect()) {
                            reason = entity.getCause_id();
                            tvReason.setText(entity.getCause_name());
                            break;
                        }
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        EasyRecyclerView recyclerView = dialog.findViewById(R.id.list_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = SlimAdapter.create().register(R.layout.item_after_sale_select_reason, new SlimInjector<ReasonEntity>() {
            @Override
            public void onInject(final ReasonEntity data, IViewInjector holder) {
                holder.text(R.id.tv_reason, data.getCause_name());

                if (data.isSelect()) {
                    holder.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_shi);
                } else {
                    holder.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_fou);
                }

                // The tap clears every entity's flag before setting this one, which keeps at most
                // one row selected at a time.
                holder.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (ReasonEntity entity : reasons) {
                            entity.setSelect(false);
                        }
                        data.setSelect(true);
                        reasonAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(reasonAdapter);

        // Pre-selection runs before updateData so the first bind already shows it. A saved reason
        // marks its matching entity, or none if that id is absent from the new list. With no saved
        // reason the first entity is marked; for example, on the first opening, row 0 is checked,
        // and Confirm then takes it.
        if (reasons != null && reasons.size() > 0) {
            if (!TextUtils.isEmpty(reason)) {
                for (ReasonEntity entity : reasons) {
                    if (reason.equals(entity.getCause_id())) { //存在默认
                        entity.setSelect(true);
                        break;
                    }
                }
            } else {
                reasons.get(0).setSelect(true); //默认 第一个
            }
        }
        reasonAdapter.updateData(reasons); //刷新
    }


    @Override
    protected AfterSalesPresenter createPresenter() {
        return new AfterSalesPresenter(this);
    }

    /**
     * Only sets the layout; onCreate binds the views after super.onCreate, so the BindView fields
     * are usable from then on.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_after_sales_refund);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /** Uploaded URLs, each by the local path shown for it in photoLayout. */
    Map<String, String> imgs = new LinkedHashMap<>();

    @Override
    protected void bindEvent() {
        // The "commonCommodities" extra must be present, since the list is iterated below without
        // a null check.
        order_id = getIntent().getStringExtra("order_id");
        list = (List<CommonCommodity>) getIntent().getSerializableExtra("commonCommodities"); //商品
        // A missing extra counts as a refund; values other than 1, 2 and 3 leave appType and type2
        // null.
        type = getIntent().getIntExtra("type", 1); // 1的话，是退款，2的话是商品售后，3是使用维修
        // Only a refund shows the amount row and hides the store-list notice.
        if (type == 1) {
            tvTitle.setText("");
            llRefundMoney.setVisibility(View.VISIBLE);
            tvExplain.setVisibility(View.GONE);
            appType = "3";
        } else if (type == 2) {
            tvTitle.setText("");
            type2 = "";
            appType = "2";
        } else if (type == 3) {
            tvTitle.setText("");
            type2 = "";
            appType = "1";
        }

        // number2 keeps the ordered quantity as the upper bound that modificationNum clamps to,
        // while number is the quantity that is shown and sent.
        for (CommonCommodity commodity : list) {
            commodity.setNumber2(commodity.getNumber()); //保存原来的数量
        }

        // The total is computed once here, from the quantities in effect when the screen opens.
        tvRefundMoney.setText(getMoney() + "");
        adapter = SlimAdapter.create().register(R.layout.item_after_sale_refund_commodity, new SlimInjector<CommonCommodity>() {
            @Override
            public void onInject(CommonCommodity data, IViewInjector holder) {

                ImageOptions options = ImageOptions.forUrl(StringUtils2.normalizeUrl(data.getPic()));
                options.placeholder(R.mipmap.zhanwei2);
                ImageLoader2.load(ApplyAfterSalesRefundActivity.this, (ImageView) holder.findViewById(R.id.img_pic), options);

                TextView textView = (TextView) holder.findViewById(R.id.imgTextview);
                SpannableStringBuilder sbuilder;
                // The name is prefixed with up to two icons: the prescription one when
                // isPrescription is 1, then the gift one when isZengPin is true. Each icon is
                // followed by a space, and all text is grey at size 11.
                if (data.getIsPrescription() == 1) {
                    if (data.isZengPin()) {
                        sbuilder = new SimplifySpanBuild()
                                .append(new SpecialImageUnit(ApplyAfterSalesRefundActivity.this, BitmapFactory.decodeResource(ApplyAfterSalesRefundActivity.this.getResources(), R.mipmap.gouwuche_chufangyao, null)))
                                .append(new SpecialTextUnit(" ", Color.parseColor("#848484"), 11))
                                .append(new SpecialImageUnit(ApplyAfterSalesRefundActivity.this, BitmapFactory.decodeResource(ApplyAfterSalesRefundActivity.this.getResources(), R.mipmap.dw_zengpin, null)))
                                .append(new SpecialTextUnit(" ", Color.parseColor("#848484"), 11))
                                .append(new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11)).build();
                    } else {
                        sbuilder = new SimplifySpanBuild()
                                .append(new SpecialImageUnit(ApplyAfterSalesRefundActivity.this, BitmapFactory.decodeResource(ApplyAfterSalesRefundActivity.this.getResources(), R.mipmap.gouwuche_chufangyao, null)))
                                .append(new SpecialTextUnit(" ", Color.parseColor("#848484"), 11))
                                .append(new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11)).build();
                    }
                } else {
                    if (data.isZengPin()) {
                        sbuilder = new SimplifySpanBuild()
                                .append(new SpecialImageUnit(ApplyAfterSalesRefundActivity.this, BitmapFactory.decodeResource(ApplyAfterSalesRefundActivity.this.getResources(), R.mipmap.dw_zengpin, null)))
                                .append(new SpecialTextUnit(" ", Color.parseColor("#848484"), 11))
                                .append(new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11)).build();
                    } else {
                        sbuilder = new SimplifySpanBuild()
                                .append(new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11)).build();
                    }
                }
                textView.setText(sbuilder);
                holder.text(R.id.tv_money, data.getPrice() + "");

                holder.text(R.id.et_quantity, data.getNumber() + "");
            }
        });

        // Vertical scrolling is turned off for this list, so it never consumes vertical scrolls
        // itself.
        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listCommodity.setAdapter(adapter);
        adapter.updateData(list);

        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shown under the description, for example "37/500" after 37 characters.
                tvNum.setText(s.length() + "/" + 500);
            }
        });
        // The red underlined part is the visual cue for the store list, which opens when
        // tv_explain is clicked.
        tvExplain.setText(Html.fromHtml("请认真填写退/换货说明，审核通过后需要您去线下门店进行退/换货处理，如有赠品请一并退回。 <font color='#FF0000'><u>点击查看可退/换货门店>></u></font>"));


        photoLayout.setLayoutListener(new IadImageSelectLayout.ImageSelectListener() {
            @Override
            public void delImage(int position) {
                // The deleted preview's URL goes with it; a photo still uploading has none yet.
                imgs.keySet().retainAll(photoLayout.getImageSelectAdapterImageData());
            }

            @Override
            public void selectImage() {
                ImageSourceDialog d = new ImageSourceDialog(ApplyAfterSalesRefundActivity.this);
                d.setOnImageSourceSelectListener(requestCode -> {
                    PickerBuilder picker = PickerBuilder.create2();
                    picker.setRequestCode(requestCode);
                    picker.setUseAspectRatio(true);
                    picker.setCrop(false);
                    // The picker is allowed only the slots left out of 5; for example, with 2
                    // previews shown it may return up to 3 photos.
                    picker.setPickCount(5 - photoLayout.getImageSelectAdapterImageData().size());
                    picker.pickPhoto(getTakePhoto());
                });
                d.showWithSetup();
            }
        });

    }

    @OnClick({R.id.img_back, R.id.ll_reason, R.id.tv_submit, R.id.tv_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_reason: //退款原因
                // Type 2 asks the presenter for reason list "0", and types 1 and 3 ask for "1".
                // The answer arrives in refundCaseView, which opens the dialog.
                if (type == 2) {
                    tvTitle.setText("");
                    presenter.refundCasePresenter("0");
                } else if (type == 3) {
                    tvTitle.setText("");
                    presenter.refundCasePresenter("1");
                } else {
                    tvTitle.setText("");
                    presenter.refundCasePresenter("1");
                }

                break;
            case R.id.tv_explain:
                // The store-list screen gets each item's commodity id and current quantity as
                // JSON. Submit builds its list from getId instead.
                ActivityLauncher.start(ExchangeShopActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        List<commodityInfo> commodityList = new ArrayList<>();
                        for (CommonCommodity commodity : list) {
                            commodityInfo commodity1 = new commodityInfo();
                            commodity1.setCommodityID(commodity.getCommodity_id());
                            commodity1.setCommodityQuantity(commodity.getNumber() + "");
                            commodityList.add(commodity1);
                        }
                        mCommodityInfo = JsonUtils.toJson(commodityList); //商品
                        intent.putExtra("commodityInfo", mCommodityInfo);
                        intent.putExtra("type", type2); // type2
                    }
                });
                break;
            case R.id.tv_submit: //提交
                // Validation order: a missing reason is checked first and also fetches the reason
                // list, so the dialog pops up right after the toast.
                if (TextUtils.isEmpty(tvReason.getText().toString())) {
                    ToastUtils.showToast("请选择申请原因");
                    if (type == 2) {
                        tvTitle.setText("");
                        presenter.refundCasePresenter("0");
                    } else if (type == 3) {
                        tvTitle.setText("");
                        presenter.refundCasePresenter("1");
                    } else {
                        tvTitle.setText("");
                        presenter.refundCasePresenter("1");
                    }
                    return;
                }
                // An empty description shows a toast and opens the keyboard on the field, and
                // nothing is sent.
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    ToastUtils.showToast("请输入问题描述");
                    SubmitOrderActivity.showKeyBoard(this, etDescribe);
                    return;
                }
                List<commodityInfo> commodityList = new ArrayList<>();
                for (CommonCommodity commodity : list) {
                    commodityInfo commodity1 = new commodityInfo();
                    commodity1.setCommodityID(commodity.getId());
                    commodity1.setCommodityQuantity(commodity.getNumber() + "");
                    commodityList.add(commodity1);
                }
                mCommodityInfo = JsonUtils.toJson(commodityList); //商品

                // Only URLs whose uploads have finished are in imgs. They go as a JSON array in
                // insertion order, which follows upload completion.
                presenter.exchangeGoodsPresenter(order_id, reason, etDescribe.getText().toString(), appType, mCommodityInfo, JsonUtils.toJson(new ArrayList<>(imgs.values())));
                break;
        }
    }

    /**
     * Presenter callback carrying the reason list; every call builds a new dialog.
     */
    @Override
    public void refundCaseView(List<ReasonEntity> entities) {
        dialogSelectReason(entities);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The super call runs first, then this method adds the picked photos to the preview list
        // and starts uploading them as one batch.
        super.takeSuccess(result);

        ArrayList<TImage> images = result.getImages();

        // paths starts from the previews already shown and gets this batch appended; uploadIds
        // holds only this batch, in the same order.
        List<String> paths = photoLayout.getImageSelectAdapterImageData();
        List<String> uploadIds = new ArrayList<>();

        for (TImage img : images) {
            String path = img.getCompressPath();
            // The compressed file is preferred, and the original path is used when no compressed
            // one was produced.
            if (TextUtils.isEmpty(path)) { //非原图的 也没有截取文件
                path = img.getOriginalPath();
            }
            uploadIds.add(path);
            paths.add(path);
        }

        OssUploader.getInstance(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(List<String> urls) {
                // URLs are paired with uploadIds by index, so the callback's list is taken to be
                // in the same order as the paths sent; for example, urls[1] is stored under the
                // second picked path.
                for (int i = 0; i < urls.size(); i++) {
                    imgs.put(uploadIds.get(i), urls.get(i));
                }
                // A photo deleted while it uploaded is not sent.
                imgs.keySet().retainAll(paths);
                dismissLoading();
            }

            @Override
            public void onFail() {
                // On failure the whole batch is dropped from the previews, including photos that
                // may have uploaded, and earlier photos stay.
                paths.removeAll(uploadIds);
                photoLayout.setImageData(paths);
                ToastUtils.showToast("图片上传失败");
                dismissLoading();
            }
        }).uploadImages("customerService", uploadIds);

        // Previews are set right after the upload is started, so new photos show before their URLs
        // are known; delImage can remove them in that window.
        photoLayout.setImageData(paths);

    }

    /**
     * Presenter callback after a successful submit; RESULT_OK lets the calling screen tell success
     * from a back press.
     */
    @Override
    public void exchangeGoodsView() {
        ToastUtils.showToast("申请售后成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 金额
     */
    String getMoney() {
        // Sums number × price over items with a non-empty price and formats to two decimals. For
        // example, 2 × "12.5" plus 1 × "3" gives 28, shown as "28.00". A price that is not numeric
        // makes parseDouble throw.
        double money = 0;
        for (CommonCommodity commodity : list) {
            if (!TextUtils.isEmpty(commodity.getPrice())) {
                money += commodity.getNumber() * Double.parseDouble(commodity.getPrice());
            }
        }
        DecimalFormat df = new DecimalFormat("0.00"); //格式化小数
        return df.format(money);
    }


    /**
     * 修改商品数量
     */
    void modificationNum(final CommonCommodity data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        LayoutInflater f = LayoutInflater.from(this);
        final View view = f.inflate(R.layout.view_shopping_trolleycompile_num, null);
        final AlertDialog dialog = builder.create();

        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        LinearLayout ll_minus = view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = view.findViewById(R.id.ll_add);

        final EditText et_quantity = view.findViewById(R.id.et_quantity
        );
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        final ImageView img_minus = view.findViewById(R.id.img_minus);
        final ImageView img_add = view.findViewById(R.id.img_add);


        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each setText inside this watcher fires it again, so a corrected value is checked
                // and the icons are updated on that second pass. For example, with number2 = 3,
                // typing "5" becomes "3", then the add icon turns grey and the minus icon dark.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Zero is raised to the minimum of 1.
                    if ("0".equals(s.toString())) {
                        et_quantity.setText("1");
                    } else if (Integer.parseInt(s.toString()) > data.getNumber2()) { //超过本身
                        et_quantity.setText(data.getNumber2() + "");
                    } else {

                        if ("1".equals(s.toString())) {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                        } else {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                        }

                        if (Integer.parseInt(s.toString()) == data.getNumber2()) {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                        } else {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    // The cursor goes to the end, since setText would otherwise leave it at the
                    // start of the replaced text.
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    // Empty input greys both buttons; the click handlers below also ignore empty
                    // text, so neither can act until a number is typed.
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });

        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing at 1, the lower bound.
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) && !"1".equals(et_quantity.getText().toString())) {
                    et_quantity.setText((Integer.parseInt(et_quantity.getText().toString()) - 1) + "");
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops once the value reaches number2; for example, with number2 = 2 a value
                // of 2 is left as is.
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) &&
                        Integer.parseInt(et_quantity.getText().toString()) != data.getNumber2()) {
                    et_quantity.setText((Integer.parseInt(et_quantity.getText().toString()) + 1) + "");
                }
            }
        });
        // This initial value is set after the watcher is attached, so the icons match it as soon
        // as the dialog opens.
        et_quantity.setText(data.getNumber() + "");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With empty text Confirm keeps the dialog open and changes nothing.
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    dialog.dismiss();
                    data.setNumber(Integer.parseInt(et_quantity.getText().toString()));
                    // The row shows the new quantity, but tvRefundMoney is not recomputed here.
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

}
