/*
 * Lets the user pick how many units of one ordered goods item go into an after-sale request, then
 * opens the refund screen with that choice. bindEvent reads the order ID, total amount and goods
 * object from the launching intent, fixes the quantity cap in goods_number2, and shows the image,
 * title and price. From then on, the shared goods object holds the live quantity that the inline
 * buttons, the quantity dialog and upImg all read and write. Tapping either request row calls
 * shenqing, which forwards the current quantity in a launch that expects a result. A successful
 * result closes this screen with RESULT_OK as well.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund.IntegraOrderRefundActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsEntity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：我要售后
 */
public class IntegraOrderApplyAfterSaleActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_minus)
    ImageView imgMinus;
    @BindView(R.id.et_quantity)
    TextView etQuantity;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.ll_tuihuotuikuan)
    LinearLayout llTuihuotuikuan;

    /**
     * Goods being requested. goods_number is the quantity chosen so far and goods_number2 is the
     * cap; the buttons and the dialog change both in place.
     */
    private IntegralOrderDetailsEntity.GoodsListBean goods;
    /**
     * Taken from the launching intent and passed unchanged to the refund screen.
     */
    private String orderID, totalAmount;
    private String img;
    private String title, price;
    private String integral;

    /**
     * 申请
     */
    private void shenqing(final String type) {
        // Request code 1 is the one onActivityResult checks for. The extras are filled in the
        // callback at launch, so they carry the quantity at the moment of the tap; for example, an
        // order of 3 reduced to 2 sends a one-element list with quantity "2".
        ActivityLauncher.startActivityForResult(this, IntegraOrderRefundActivity.class, 1, new ActivityLauncher.IntentCallback() {
            @Override
            public void with(Intent intent) {
                List<CommodityInfo> commodityInfoList = new ArrayList<>();
                commodityInfoList.add(new CommodityInfo(goods.getGoods_id(), goods.getGoods_number() + ""));

                // type is "2" from the ll_tuikuan row and "1" from the ll_tuihuotuikuan row. The
                // whole goods object also travels alongside its ID and quantity in the JSON list.
                intent.putExtra("commodityInfo", JsonUtils.toJson(commodityInfoList))
                        .putExtra("goods", goods)
                        .putExtra("orderID", orderID)
                        .putExtra("totalAmount", totalAmount)
                        .putExtra("type", type);
            }
        });

    }

    /**
     * Syncs the inline controls with goods. The minus button shows one icon at quantity 1 and
     * another above it, the add button switches icon once the quantity reaches goods_number2, and
     * the quantity text is rewritten. Call this after every change to goods_number.
     */
    private void upImg() {
        if (goods.getGoods_number() == 1) {
            imgMinus.setImageResource(R.mipmap.gouwuche_shuliang_jian);
        } else {
            imgMinus.setImageResource(R.mipmap.gouwuche_shuliang_jian_hei);
        }

        if (goods.getGoods_number() >= goods.getGoods_number2()) {
            imgAdd.setImageResource(R.mipmap.gouwuche_shuliang_jia_hui);
        } else {
            imgAdd.setImageResource(R.mipmap.gouwuche_shuliang_jia);
        }

        etQuantity.setText(goods.getGoods_number() + "");
    }

    @Override
    protected MartianPersenter createPresenter() {return null;}

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integra_order_apply_after_sale);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("售后申请");

        // The extras are read first because goods is needed by every later step and by all click
        // handlers.
        orderID=getIntent().getStringExtra("orderID");
        totalAmount=getIntent().getStringExtra("totalAmount");
        goods = (IntegralOrderDetailsEntity.GoodsListBean) getIntent().getSerializableExtra("goods");
        // Without goods, every handler would hit a null reference, so the screen shows a toast and
        // closes. The return keeps the rest of bindEvent from running after finish().
        if (goods==null){
            ToastUtils.showToast("数据错误");
            finish();
            return;
        }
        integral = goods.getIntegral();
        price = goods.getPrice();
        img = goods.getGoods_img();
        title = goods.getGoods_name();
        // the original quantity is the upper limit for the after-sale quantity
        goods.setGoods_number2(goods.getGoods_number());

        ImageOptions imageOptions = ImageOptions.of(StringUtils2.normalizeUrl(img));
        imageOptions.placeholder(R.mipmap.zhanwei2);
        ImageLoader2.load(IntegraOrderApplyAfterSaleActivity.this, imgPic, imageOptions);

        tvGoodsTitle.setText(title);

        // The price line is built only when both price and points are present; otherwise tvMoney
        // keeps its layout text. Double.parseDouble throws NumberFormatException on a non-numeric
        // price.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(integral)) {
            SpannableStringBuilder priceAndIntegralTxt2;
            double price2 = Double.parseDouble(price);
            // the points value must be a valid integer
            Integer.parseInt(integral);
            int defaultTextColor = Color.parseColor("#111111");
            // A positive price shows money plus points; a zero or negative price shows points
            // only.
            if (price2 > 0) {
                String priceStr2 = price;
                String index2 = "00";
                // Splits the price into whole and fraction parts so they can be sized differently.
                // "12.5" gives "12" and "5", shown as ¥12.5. "12." gives an empty fraction that is
                // replaced by "00". "12" has no dot and keeps the default "00", shown as ¥12.00.
                // The -1 limit keeps the trailing empty part, so index 1 exists for "12.".
                if (priceStr2.indexOf(".") > 0) {
                    priceStr2 = price.split("\\.")[0];
                    index2 = price.split("\\.", -1)[1];
                    if (index2.isEmpty()) index2 = "00";
                }
                // The currency sign and fraction use size 10, while the whole part and the points
                // use size 14, all in the same color.
                priceAndIntegralTxt2 = new SimplifySpanBuild()
                        .append(new SpecialTextUnit("¥", defaultTextColor, 10))
                        .append(new SpecialTextUnit(priceStr2, defaultTextColor, 14))
                        .append(new SpecialTextUnit("." + index2 + " + ", defaultTextColor, 10))
                        .append(new SpecialTextUnit(integral, defaultTextColor, 14))
                        .append(new SpecialTextUnit("积分", defaultTextColor, 10))
                        .build();
            } else {
                priceAndIntegralTxt2 = new SimplifySpanBuild()
                        .append(new SpecialTextUnit(integral, defaultTextColor, 14))
                        .append(new SpecialTextUnit("积分", defaultTextColor, 10))
                        .build();
            }

            tvMoney.setText(priceAndIntegralTxt2);
        }

        // Sets the initial icons and quantity text once goods_number2 is in place.
        upImg();
    }

    /**
     * 修改数量
     */
    void modificationNum(final IntegralOrderDetailsEntity.GoodsListBean data) {
        // Opens a dialog with its own editable quantity. It starts from data's current quantity
        // and is clamped to 1..goods_number2 of the goods field. Only Confirm writes the value
        // back into data, so Cancel or back leaves the quantity unchanged. The only caller passes
        // goods, which is also what upImg reads.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view1 = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);

        final AlertDialog dialog = builder.create();
        dialog.setView(view1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        final LinearLayout ll_minus = view1.findViewById(R.id.ll_minus);
        final LinearLayout ll_add = view1.findViewById(R.id.ll_add);
        final EditText et_quantity = view1.findViewById(R.id.et_quantity);
        final TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        final TextView tv_confirm = view1.findViewById(R.id.tv_confirm);
        final ImageView img_minus = view1.findViewById(R.id.img_minus);
        final ImageView img_add = view1.findViewById(R.id.img_add);

        // Clamps typed input: "0" becomes "1" and any number above the cap becomes the cap, so
        // typing 9 with a cap of 3 rewrites it to 3. Each setText here fires this watcher again,
        // and that second pass lands in the last branch and updates the icons.
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if ("0".equals(s.toString())) {
                        et_quantity.setText("1");
                    } else if (Integer.parseInt(s.toString()) > goods.getGoods_number2()) {
                        et_quantity.setText(goods.getGoods_number2() + "");
                    } else {

                        if ("1".equals(s.toString())) {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                        } else {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                        }
                        if (Integer.parseInt(s.toString()) == goods.getGoods_number2()) {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                        } else {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    // Keeps the cursor at the end after the text is rewritten.
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    // With an empty field, both buttons show the icon variants used at the limits;
                    // the minus and add handlers also do nothing while the field is empty.
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }

            }

        });

        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1 and add stops at the cap. The new text passes through the
                // watcher, which refreshes the icons.
                if (TextUtils.isEmpty(et_quantity.getText().toString())) return;
                if ("1".equals(et_quantity.getText().toString())) return;
                int newValue = Integer.parseInt(et_quantity.getText().toString()) - 1;
                et_quantity.setText(newValue + "");
            }
        });

        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_quantity.getText().toString())) return;
                if (Integer.parseInt(et_quantity.getText().toString()) == goods.getGoods_number2()) return;
                int newValue = Integer.parseInt(et_quantity.getText().toString()) + 1;
                et_quantity.setText(newValue + "");
            }
        });

        // Setting the start value after the watcher is attached lets it pick the right icons for
        // the initial quantity.
        et_quantity.setText(data.getGoods_number() + "");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field leaves the dialog open. Otherwise the value, already clamped by
                // the watcher, becomes data's quantity and upImg redraws the inline controls.
                if (TextUtils.isEmpty(et_quantity.getText().toString())) return;
                dialog.dismiss();
                int newValue = Integer.parseInt(et_quantity.getText().toString());
                data.setGoods_number(newValue);
                upImg();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the refund launch from shenqing. When it succeeds, RESULT_OK is passed
        // back to this screen's caller and this screen closes too.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.img_back, R.id.et_quantity, R.id.img_minus, R.id.img_add, R.id.ll_tuikuan, R.id.ll_tuihuotuikuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Tapping the quantity text opens the dialog instead of editing in place.
            case R.id.et_quantity:
                modificationNum(goods);
                break;
            case R.id.img_minus:
                // The inline minus and add change goods_number directly within 1..goods_number2
                // and skip upImg when already at a limit.
                if (goods.getGoods_number() > 1) {
                    goods.setGoods_number(goods.getGoods_number() - 1);
                    upImg();
                }
                break;
            case R.id.img_add:
                if (goods.getGoods_number() < goods.getGoods_number2()) {
                    goods.setGoods_number(goods.getGoods_number() + 1);
                    upImg();
                }
                break;
            case R.id.ll_tuikuan:
                shenqing("2");
                break;
            case R.id.ll_tuihuotuikuan:
                shenqing("1");
                break;

        }
    }


}
