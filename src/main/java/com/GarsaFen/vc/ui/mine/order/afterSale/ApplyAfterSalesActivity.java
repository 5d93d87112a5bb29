/*
 * Lets the user choose which goods of one order go into an after-sales request, and how many of
 * each. bindEvent reads the order id and the O2O flag from the intent, registers two row types on
 * one adapter and asks the presenter for the goods. getAfterSalesGoods turns the answer into
 * CommonCommodity rows followed by a single operation row. The selection flags, quantities and
 * select-all flag live on those shared objects and fields, and each click handler edits them and
 * redraws the list. The operation row's buttons hand the chosen goods to an O2O or B2C refund
 * screen, and a success result from that screen closes this one too.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 申请售后 商品
 */
public class ApplyAfterSalesActivity extends BaseActivity<AfterSalesGoodsPresenter> implements IAfterSalesGoodsView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_commodity)
    EasyRecyclerView listCommodity;
    private String order_id;

    //是否o2o
    private boolean isO2O;
    //是否显示按钮
    private boolean isShowChexk;
    /**
     * True when every commodity is selected. The row click handler keeps it in step, the
     * select-all checkbox flips it, and the operation row draws it.
     */
    private boolean isSelectAll;
    /**
     * Holds one entry per goods line of the order, filled in getAfterSalesGoods. The rows, the
     * selection count and the intents sent to the refund screens all read these same objects.
     */
    List<CommonCommodity> commonCommodities = new ArrayList<>();
    /**
     * Holds the adapter data: the CommonCommodity entries followed by one String. SlimAdapter
     * therefore picks the commodity layout for each goods line and the operation layout for the
     * last row.
     */
    List<Object> list = new ArrayList<>();
    private SlimAdapter adapterCommodity;

    @Override
    protected AfterSalesGoodsPresenter createPresenter() {
        return new AfterSalesGoodsPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_after_sales);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up img_back, tv_title and list_commodity in the window and throws if one
        // is missing, so the layout must already be set here. bindEvent relies on these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("售后申请");
        // Without the extra the screen defaults to O2O. That flag decides the operation row's
        // labels, which refund screen opens and the channel string sent to the presenter.
        isO2O = getIntent().getBooleanExtra("isO2O", true);
        order_id = getIntent().getStringExtra("order_id");
        // The row renderers read isShowChexk, isSelectAll and each commodity at bind time. After
        // changing any of them, the handlers call notifyDataSetChanged to redraw the list.
        adapterCommodity = SlimAdapter.create()
                .register(R.layout.item_after_sale_commodity, new SlimInjector<CommonCommodity>() {
                    @Override
                    public void onInject(final CommonCommodity data, IViewInjector injector) {
                        //是否显示按钮
                        if (isShowChexk) {
                            // The checkbox mirrors the line's select flag and appears only when
                            // several lines exist.
                            injector.visible(R.id.img_is_select);
                            injector.checked(R.id.img_is_select, data.isSelect());
                        } else {
                            injector.gone(R.id.img_is_select);
                        }
                        // The picture URL is normalized first, and the placeholder shows until the
                        // image loads.
                        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getPic()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(ApplyAfterSalesActivity.this, injector.findViewById(R.id.img_pic), options);

                        TextView itemImageTextview = injector.findViewById(R.id.imgTextview);
                        SpannableStringBuilder imgTextview = null;
                        //显示处方药
                        if (data.getIsPrescription() == 1) {
                            // Builds the title as optional badges followed by the name, each badge
                            // followed by a space unit, all grey at size 11. A prescription gift
                            // gives [prescription icon][space][gift icon][space][name], while a
                            // plain item gives just the name.
                            if (data.isZengPin()) {
                                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                                SpecialImageUnit image_zhuan = new SpecialImageUnit(ApplyAfterSalesActivity.this,
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.gouwuche_chufangyao, null));
                                simplifySpanBuild.append(image_zhuan);
                                SpecialTextUnit litre1 = new SpecialTextUnit(" ", Color.parseColor("#848484"), 11);
                                simplifySpanBuild.append(litre1);
                                SpecialImageUnit image_kuai = new SpecialImageUnit(ApplyAfterSalesActivity.this,
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.dw_zengpin, null));
                                simplifySpanBuild.append(image_kuai);
                                SpecialTextUnit litre = new SpecialTextUnit(" ", Color.parseColor("#848484"), 11);
                                simplifySpanBuild.append(litre);
                                SpecialTextUnit des = new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11);
                                simplifySpanBuild.append(des);
                                imgTextview = simplifySpanBuild.build();

                            } else {
                                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                                SpecialImageUnit image_zhuan = new SpecialImageUnit(ApplyAfterSalesActivity.this,
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.gouwuche_chufangyao, null));
                                simplifySpanBuild.append(image_zhuan);
                                SpecialTextUnit litre1 = new SpecialTextUnit(" ", Color.parseColor("#848484"), 11);
                                simplifySpanBuild.append(litre1);
                                SpecialTextUnit des = new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11);
                                simplifySpanBuild.append(des);
                                imgTextview = simplifySpanBuild.build();

                            }
                        } else {
                            if (data.isZengPin()) {
                                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                                SpecialImageUnit image_kuai = new SpecialImageUnit(ApplyAfterSalesActivity.this,
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.dw_zengpin, null));
                                simplifySpanBuild.append(image_kuai);

                                SpecialTextUnit litre1 = new SpecialTextUnit(" ", Color.parseColor("#848484"), 11);
                                simplifySpanBuild.append(litre1);
                                SpecialTextUnit des = new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11);
                                simplifySpanBuild.append(des);
                                imgTextview = simplifySpanBuild.build();

                            } else {
                                SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
                                SpecialTextUnit litre1 = new SpecialTextUnit(data.getGoods_name(), Color.parseColor("#848484"), 11);
                                simplifySpanBuild.append(litre1);
                                imgTextview = simplifySpanBuild.build();
                            }
                        }
                        itemImageTextview.setText(imgTextview);
                        injector.text(R.id.tv_money, "¥" + data.getPrice());
                        injector.text(R.id.et_quantity, data.getNumber() + "");
                        // Minus is greyed at 1, and plus is greyed once number reaches number2,
                        // the cap taken from the ordered amount. For example, ordered 3 and
                        // current 3 gives a grey plus and a black minus.
                        if (data.getNumber() == 1) {
                            injector.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                        } else {
                            injector.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                        }
                        if (data.getNumber() >= data.getNumber2()) {
                            injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                        } else {
                            injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                        }
                        injector.clicked(R.id.ll_commodity_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles this line and recomputes the all-selected flag by
                                // counting. With 3 lines and 2 selected, selecting the third gives
                                // 3 == 3, so the select-all box turns on.
                                data.setSelect(!data.isSelect());
                                if (getListNum() == commonCommodities.size()) {
                                    isSelectAll = true;
                                } else {
                                    isSelectAll = false;
                                }
                                adapterCommodity.notifyDataSetChanged();
                            }
                        });
                        injector.clicked(R.id.et_quantity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                modificationNum(data);

                            }
                        });
                        injector.clicked(R.id.img_minus, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stepping stops at 1 here and at number2 in the plus handler, so
                                // the quantity stays between 1 and the ordered amount.
                                if (data.getNumber() > 1) {
                                    data.setNumber(data.getNumber() - 1);
                                    adapterCommodity.notifyDataSetChanged();
                                }
                            }
                        });
                        injector.clicked(R.id.img_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getNumber() < data.getNumber2()) {
                                    data.setNumber(data.getNumber() + 1);
                                    adapterCommodity.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                })
                .register(R.layout.item_after_sale_operation, new SlimInjector<String>() {
                    @Override
                    public void onInject(String data, final IViewInjector injector) {
                        // The title and description depend only on the channel. The select-all
                        // strip appears only when there are several lines.
                        if (isO2O) {
                            injector.image(R.id.img, R.mipmap.fxm_huanhuo);
                            injector.text(R.id.tv, "我要换货");
                            injector.text(R.id.tv_shuoming, "已收到货，需要更换已收到的商品");
                        } else {
                            injector.image(R.id.img, R.mipmap.fxm_jintuikuan);
                            injector.text(R.id.tv, "我要退款(无需退货)");
                            injector.text(R.id.tv_shuoming, "没收到货，或与卖家协商同意不用退货只退款");
                        }
                        if (isShowChexk) {
                            injector.visible(R.id.ll_select_all);
                            injector.checked(R.id.cb_select_all, isSelectAll);
                        } else {
                            injector.gone(R.id.ll_select_all);
                        }
                        injector.clicked(R.id.cb_select_all, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sets every line to the opposite of the current flag before
                                // flipping the flag, so all lines end up matching the checkbox.
                                // Starting from false, all lines become selected.
                                for (CommonCommodity commonCommodity : commonCommodities) {
                                    commonCommodity.setSelect(!isSelectAll);
                                }
                                isSelectAll = !isSelectAll;
                                injector.checked(R.id.cb_select_all, isSelectAll);
                                adapterCommodity.notifyDataSetChanged();
                            }
                        });
                        injector.clicked(R.id.ll_exchange_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both buttons go to a refund screen. O2O passes type 2 for this
                                // button and 3 for the other; B2C passes "2" here and "1" for the
                                // other.
                                if (isO2O) {
                                    nextOperation(2);
                                } else {
                                    shenqing("2");
                                }

                            }
                        });
                        injector.clicked(R.id.ll_returned_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isO2O) {
                                    nextOperation(3);
                                } else {
                                    //退款
                                    shenqing("1");
                                }
                            }
                        });

                    }
                });
        listCommodity.setLayoutManager(new LinearLayoutManager(this));
        listCommodity.setAdapter(adapterCommodity);
        // The list stays empty until the presenter answers through getAfterSalesGoods.
        presenter.getAfterSalesGoods(order_id, isO2O ? "O2O" : "B2C");
    }

    @Override
    public void getAfterSalesGoods(List<AfterSalesGoodsEntity> list) {


        if (list != null) {
            for (AfterSalesGoodsEntity data : list) {
                // Each entity becomes one CommonCommodity, and goods_type 3 is turned into the
                // boolean last argument.
                commonCommodities.add(new CommonCommodity(data.getOg_id(), data.getGoods_id(),
                        data.getGoods_number(), data.getGoods_price(),
                        data.getGoods_img(), data.getIsPrescription(), data.getGoods_name(),
                        data.getGoods_type() == 3));
            }
            // Checkboxes and select-all appear only for two or more lines. With one line nothing
            // needs choosing, and the whole list is sent as is.
            if (commonCommodities.size() > 1) {
                isShowChexk = true;
            } else {
                isShowChexk = false;
            }
            // number2 records the ordered amount as the upper bound for every later quantity
            // change, so the user can only lower the quantity or restore it.
            for (CommonCommodity data : commonCommodities) {
                data.setNumber2(data.getNumber());
            }
        }

        // Runs even when list is null, in which case the adapter holds only the operation row.
        this.list.addAll(commonCommodities);
        this.list.add("operation");
        adapterCommodity.updateData(this.list);

    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Counts selected lines with a full scan. Both the select-all state and the nothing-chosen
     * check use it.
     */
    int getListNum() {
        int listNum = 0;
        for (CommonCommodity commonCommodity : commonCommodities) {
            if (commonCommodity.isSelect()) {
                listNum++;
            }
        }
        return listNum;
    }

    void nextOperation(int id) {
        // The condition reduces to: checkboxes shown and nothing selected. When isShowChexk is
        // false, the request goes straight through.
        if (isShowChexk && (!isShowChexk || getListNum() <= 0)) {
            ToastUtils.showToast("您还没有选择商品哦");
        } else {
            // With checkboxes, only the selected lines are copied into a new ArrayList for the
            // intent. Otherwise the whole field goes through, its ArrayList instance cast to
            // Serializable for putExtra. onActivityResult matches the request code 1.
            if (isShowChexk) {
                ArrayList<CommonCommodity> commonCommodity = new ArrayList<>();
                for (CommonCommodity data : commonCommodities) {
                    if (data.isSelect()) {
                        commonCommodity.add(data);
                    }
                }
                startActivityForResult(new Intent(ApplyAfterSalesActivity.this,
                        ApplyAfterSalesRefundActivity.class).putExtra("commonCommodities",
                        commonCommodity).putExtra("order_id", order_id).putExtra("type", id), 1);
            } else {
                startActivityForResult(new Intent(ApplyAfterSalesActivity.this,
                        ApplyAfterSalesRefundActivity.class).putExtra("commonCommodities",
                        (Serializable) commonCommodities).putExtra("order_id", order_id).putExtra("type", id), 1);
            }
        }
    }

    void modificationNum(final CommonCommodity data) {
        // Opens a dialog editor for one line's quantity. The edit reaches data only when confirm
        // is pressed with a non-empty field.
        AlertDialog.Builder builder = new AlertDialog.Builder(ApplyAfterSalesActivity.this, R.style.loading_dialog_style);
        View dialogView = LayoutInflater.from(ApplyAfterSalesActivity.this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout minusLayout = dialogView.findViewById(R.id.ll_minus);
        LinearLayout addLayout = dialogView.findViewById(R.id.ll_add);
        final EditText et_quantity = dialogView.findViewById(R.id.et_quantity);
        TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
        TextView confirmView = dialogView.findViewById(R.id.tv_confirm);
        final ImageView img_minus = dialogView.findViewById(R.id.img_minus);
        final ImageView img_add = dialogView.findViewById(R.id.img_add);
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each setText below re-enters this watcher with the corrected text, and that
                // second pass updates the icons. For example, with number2 at 5 and a current
                // number of 3, typing 7 is reset to 3.
                if (!TextUtils.isEmpty(s.toString())) {
                    if ("0".equals(s.toString())) {
                        et_quantity.setText("1");
                    } else {
                        if (Integer.parseInt(s.toString()) > data.getNumber2()) {
                            et_quantity.setText(data.getNumber() + "");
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
                    }
                    // Keeps the cursor after the last digit, including after a corrected value.
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    // An empty field greys both steppers, and the confirm handler ignores it.
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        minusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (!"1".equals(et_quantity.getText().toString())) {
                        // Minus stops at 1 and plus stops at number2, and both do nothing while
                        // the field is empty.
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) - 1 + "");
                    }
                }
            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (!(Integer.parseInt(et_quantity.getText().toString()) == data.getNumber2())) {
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) + 1 + "");
                    }
                }
            }
        });
        // Set after the watcher is attached, so the watcher also sets the stepper icons for the
        // starting value.
        et_quantity.setText(data.getNumber() + "");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty value closes the dialog and is written to the line; cancel
                // leaves number unchanged.
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    dialog.dismiss();
                    data.setNumber(Integer.parseInt(et_quantity.getText().toString()));
                    adapterCommodity.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both refund screens are started with code 1. A success from either one passes RESULT_OK
        // (-1) up and closes this screen as well.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(-1);
            finish();
        }
    }
    /**
     * Uses the same checks and selection as nextOperation, but opens the B2C refund screen, with
     * the order id under orderID and the type as a String.
     */
    private void shenqing(String type){
        if (isShowChexk && (!isShowChexk || getListNum() <= 0)) {
            ToastUtils.showToast("您还没有选择商品哦");
        } else {
            if (isShowChexk) {
                ArrayList<CommonCommodity> commonCommodity = new ArrayList<>();
                for (CommonCommodity data : commonCommodities) {
                    if (data.isSelect()) {
                        commonCommodity.add(data);
                    }
                }
                startActivityForResult(new Intent(ApplyAfterSalesActivity.this,
                        ApplyAfterSalesRefundB2CActivity.class).putExtra("commonCommodities",
                        commonCommodity).putExtra("orderID", order_id).putExtra("type", type), 1);
            } else {
                startActivityForResult(new Intent(ApplyAfterSalesActivity.this,
                        ApplyAfterSalesRefundB2CActivity.class).putExtra("commonCommodities",
                        (Serializable) commonCommodities).putExtra("orderID", order_id).putExtra("type", type), 1);
            }
        }
    }
}
