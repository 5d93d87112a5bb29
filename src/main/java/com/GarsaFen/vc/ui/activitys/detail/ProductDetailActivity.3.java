package com.GarsaFen.vc.ui.activitys.detail;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.IntParser;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.TagAdapter;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The product detail screen implements both ProductDetailView and IAddProductCardView, so one
 * activity backs the detail presenter and the add-to-cart presenter.
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {
    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;
    @BindView(R.id.ivService)
    ImageView ivService;

    private ProductDetailBean detailBean;

    private String specChooseName;
    private AddProductCardPresenter addProductCardPresenter;
    private int b2cType;
    private commodityInfo commodityInfo;
    private List<ProductDetailComposeBean.ListBean> composeBeans;
    private TagFlowLayout flMedi;
    private int intentType;
    private String inventorySpecChoose;
    private ImageView ivSpecAdd;
    private ImageView ivSpecRemove;
    private View llSpecBtn;
    private NestedScrollView nvList;
    private BottomDialog specDialog;
    private int specSelect;
    private TextView tvSpecNum;
    private View tvSpecOk;
    private TextView tvSpecPrice;
    /**
     * This is the dialog mode: 1 shows the cart and buy buttons together, 2 is add-to-cart and 3
     * is buy now. It starts at 1.
     */
    private int isRequestNet = 1;
    private boolean isShowFloatImage = true;

    @SuppressLint("SetTextI18n")
    private void showComposeDialog() {
        // The image is hidden while the dialog is open, and the dismiss listener then sets it
        // GONE, not back to VISIBLE.
        ivGoodsDetail.setVisibility(View.INVISIBLE);
        // commodityInfo is created once with quantity "1", so it is non-null for every listener
        // below.
        if (null == commodityInfo) {
            commodityInfo = new commodityInfo();
            commodityInfo.commodityQuantity = "1";
        }
        if (null == specDialog) {
            specDialog = new BottomDialog(this, R.layout.product_detail_choose_dialog, Gravity.BOTTOM);
            tvSpecPrice = specDialog.findViewById(R.id.tv_product_choose_price);
            llSpecBtn = specDialog.findViewById(R.id.ll_product_choose_btn);
            TextView tvProductSpec = specDialog.findViewById(R.id.tv_product_choose_spec);
            tvProductSpec.setText("套餐");
            View tvCard = specDialog.findViewById(R.id.tv_product_choose_card);
            // Setting GONE here keeps the button hidden even though later lines still change its
            // enabled state.
            if (TextUtils.equals("1", detailBean.getStoreType()) && TextUtils.equals("1", detailBean.getIs_fictitious())) {//O2O虚拟商品不显示加入购物车
                tvCard.setVisibility(View.GONE);
            }
            View tvBuy = specDialog.findViewById(R.id.tv_product_choose_buy);
            tvSpecOk = specDialog.findViewById(R.id.tv_product_choose_ok);
            ivSpecRemove = specDialog.findViewById(R.id.iv_product_choose_remove);
            ivSpecAdd = specDialog.findViewById(R.id.iv_product_choose_add);
            tvSpecNum = specDialog.findViewById(R.id.tv_product_choose_num);
            flMedi = specDialog.findViewById(R.id.fl_product_choose_medi);
            nvList = specDialog.findViewById(R.id.nvList);
            flMedi.setMaxSelectCount(1);

            // This assumes composeBeans holds at least one entry, since get(0) throws on an empty
            // list. An empty stock or "0" disables all three buttons.
            if (TextUtils.isEmpty(composeBeans.get(0).getStock()) || TextUtils.equals(composeBeans.get(0).getStock(), "0")) {
                //商品库存不足
                tvCard.setEnabled(false);
                tvBuy.setEnabled(false);
                tvSpecOk.setEnabled(false);
            } else {
                tvCard.setEnabled(true);
                tvBuy.setEnabled(true);
                tvSpecOk.setEnabled(true);
            }
            // The first entry starts selected, matching the get(0) reads below and the
            // preselection set on the tag layout.
            specSelect = 0;

            ImageView ivChoose = specDialog.findViewById(R.id.iv_product_choose);
            ImageOptions imageOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(composeBeans.get(0).getProductImage()));
            imageOptions.placeholder(R.mipmap.zhanwei2);
            ImageLoader2.load(this, ivChoose, imageOptions);
            ImageLoader2.load(activity, ivGoodsDetail, ImageOptions.fromUrl(StringUtils2.normalizeUrl(composeBeans.get(0).getProductImage())));

            // This runs after the stock check above, so from here the add-to-cart button's enabled
            // state depends only on whether the first entry's type is "1".
            tvCard.setEnabled(TextUtils.equals("1",composeBeans.get(0).getType()));
            // Only the integer part is enlarged to 19. For example, "12.5" shows as ¥12 followed
            // by ".5" at normal size, and "12" shows as ¥12.00. The fraction is not padded. An
            // empty price leaves the previous text in place.
            String textPrice = composeBeans.get(0).getPrice();
            if (!TextUtils.isEmpty(textPrice)) {
                if(textPrice.contains(".")){
                    SimplifySpanBuild builder = new SimplifySpanBuild();
                    builder.append("¥");
                    builder.append(new SpecialTextUnit(textPrice.substring(0,textPrice.indexOf(".")), 0,19.0f));
                    builder.append(textPrice.substring(textPrice.indexOf(".")));
                    tvSpecPrice.setText(builder.build());
                }else {
                    SimplifySpanBuild builder = new SimplifySpanBuild();
                    builder.append("¥");
                    builder.append(new SpecialTextUnit(textPrice, 0,19.0f));
                    builder.append(".00");
                    tvSpecPrice.setText(builder.build());
                }
            }
            commodityInfo.commodityID = composeBeans.get(0).getProductid();
            specChooseName = composeBeans.get(0).getProuductName();
            inventorySpecChoose = composeBeans.get(0).getStock();

            TagFlowLayout flChoose = specDialog.findViewById(R.id.fl_product_choose_spec);
            flChoose.setMaxSelectCount(1);
            flChoose.setAdapter(new TagAdapter<ProductDetailComposeBean.ListBean>(composeBeans) {
                @Override
                public View getView(FlowLayout parent, int position, ProductDetailComposeBean.ListBean bean) {
                    TextView mView = (TextView) View.inflate(ProductDetailActivity.this, R.layout.product_detail_choose_item, null);
                    mView.setText(bean.getProuductName());
                    // Entries with stock above zero get the selected or normal style. All others
                    // are greyed regardless of specSelect.
                    if (IntParser.parseIntSafe(bean.getStock()) > 0) {
                        if (specSelect == position) {
                            mView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_f7391a));
                            mView.setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                        } else {
                            mView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_212123));
                            mView.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                        }

                    } else {
                        mView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_868686));
                        mView.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                    }

                    return mView;
                }
            });
            // Returning true consumes the click, so tapping the current tag or a tag with zero
            // stock changes nothing.
            flChoose.setOnTagClickListener((view1, position, parent) -> {
                if (specSelect == position) {
                    return true;
                }
                if (IntParser.parseIntSafe(composeBeans.get(position).getStock()) == 0) {
                    return true;
                }
                tvCard.setEnabled(TextUtils.equals("1",composeBeans.get(position).getType()));
                specChooseName = composeBeans.get(position).getProuductName();
                inventorySpecChoose = composeBeans.get(position).getStock();
                commodityInfo.commodityID = composeBeans.get(position).getProductid();
                // Switching entry resets the quantity to 1 and greys the minus icon.
                commodityInfo.commodityQuantity = "1";
                tvSpecNum.setText("1");
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                // Integer.parseInt throws NumberFormatException on a non-numeric stock string.
                // With stock "1" the add icon is grey, since the one unit is already chosen.
                if (Integer.parseInt(inventorySpecChoose) > 1) {
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                } else {
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                }

                //刷新商品图片
                ImageView ivChoose2 = specDialog.findViewById(R.id.iv_product_choose);
                ImageOptions imageOptions2 = ImageOptions.fromUrl(StringUtils2.normalizeUrl(composeBeans.get(position).getProductImage()));
                imageOptions2.placeholder(R.mipmap.zhanwei2);
                ImageLoader2.load(this, ivChoose2, imageOptions2);
                String textPrice1 = composeBeans.get(position).getPrice();
                if (!TextUtils.isEmpty(textPrice1)) {
                    if(textPrice1.contains(".")){
                        SimplifySpanBuild builder = new SimplifySpanBuild();
                        builder.append("¥");
                        builder.append(new SpecialTextUnit(textPrice1.substring(0,textPrice1.indexOf(".")), 0,19.0f));
                        builder.append(textPrice1.substring(textPrice1.indexOf(".")));
                        tvSpecPrice.setText(builder.build());
                    }else {
                        SimplifySpanBuild builder = new SimplifySpanBuild();
                        builder.append("¥");
                        builder.append(new SpecialTextUnit(textPrice1, 0,19.0f));
                        builder.append(".00");
                        tvSpecPrice.setText(builder.build());
                    }
                }
                // The old tag is restyled through specSelect before specSelect takes the new
                // position. Swapping these steps would restyle only the new tag and leave the old
                // one highlighted.
                TextView mView = (TextView) flChoose.getTagView(specSelect);
                mView.setTextColor(ContextCompat.getColor(this, R.color.clo_212123));
                flChoose.getTagView(specSelect).setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                mView = (TextView) flChoose.getTagView(position);
                mView.setTextColor(ContextCompat.getColor(this, R.color.clo_f7391a));
                flChoose.getTagView(position).setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                specSelect = position;
                setMideLayout();

                // This reapplies the text rule from the end of showComposeDialog, because the
                // selected entry's type can change with this click.
                if (2 == isRequestNet) {
                    if (TextUtils.equals("1", composeBeans.get(specSelect).getType())) {
                        //加入购物车
                        ((TextView) tvSpecOk).setText("确定");
                    } else {
                        ((TextView) tvSpecOk).setText("立即购买");
                    }
                }
                return true;
            });
            flChoose.getAdapter().setSelectedList(new int[]{specSelect});
            setMideLayout();
            handler.sendEmptyMessage(200);

            // At most one tag can be selected (max count 1), so the loop passes a single index.
            // Clearing the selection passes -1.
            flMedi.setOnSelectListener(selectPosSet -> {
                if (selectPosSet.isEmpty()) {
                    setMideChange(-1);
                    return;
                }

                Iterator iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    Integer index = (Integer) iterator.next();
                    setMideChange(index);
                }

            });

            // Integer.valueOf throws NumberFormatException on a non-numeric quantity or stock.
            int num = Integer.valueOf(commodityInfo.commodityQuantity);
            int inner = Integer.valueOf(inventorySpecChoose);
            if (num > 1) {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            if (null != commodityInfo && inner > 0) {
                // The add icon turns grey once the quantity reaches stock, for example stock 3 and
                // quantity 3. With stock 0 or below the icon is left unchanged.
                if (num >= inner) {
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                } else {
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                }
            }
            if (null != commodityInfo) {
                tvSpecNum.setText(commodityInfo.commodityQuantity);
            }
            specDialog.findViewById(R.id.iv_product_choose_close).setOnClickListener(view1 -> specDialog.dismiss());
            specDialog.findViewById(R.id.iv_product_choose_remove).setOnClickListener(view12 -> spectifacationNums(false));
            specDialog.findViewById(R.id.iv_product_choose_add).setOnClickListener(view13 -> spectifacationNums(true));
            // A stored token is required. Without one this opens login and leaves the dialog open.
            // The stock check below also returns before dismissing.
            tvSpecOk.setOnClickListener(view14 -> {
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }
                if (TextUtils.isEmpty(composeBeans.get(specSelect).getStock()) || TextUtils.equals(composeBeans.get(specSelect).getStock(), "0")) {
                    //商品库存不足
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                if (null != commodityInfo) {
                    // The label is set before commodityQuantity is copied from tvSpecNum, so it
                    // shows the quantity stored before this click.
                    tvProductFormat.setText(specChooseName + "," + commodityInfo.commodityQuantity + "件");
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    // In mode 2 a single product (type "1") is added to the cart. A package
                    // instead goes to the order screen with its id as giftPackageId.
                    if (2 == isRequestNet) {//加入购物车
                        if (TextUtils.equals("1", composeBeans.get(specSelect).getType())) {
                            ArrayList<commodityInfo> list = new ArrayList<>();
                            list.add(commodityInfo);
                            String commodity = new Gson().toJson(list);
                            // The cart request takes a JSON array holding only the current
                            // commodityInfo.
                            addProductCardPresenter.requestAddShooppCardPresenter(commodity, null, null,
                                    detailBean.getStoreType());
                            HashMap<String, Object> eventMap = new HashMap<>();
                            eventMap.put("goodsID", detailBean.getGoodsId());

                            // Store type "1" is O2O, and the event name follows it.
                            LoginActivity.umEvent(this, TextUtils.equals("1", detailBean.getStoreType()) ? "O2O_add_cart" : "B2C_add_cart", eventMap);
                        } else {
                            // 套餐
                            ActivityLauncher.startActivityWithExtras(SubmitOrderActivity.class, intent -> {
                                intent.putExtra("giftPackageId", composeBeans.get(specSelect).getProductid());
                                intent.putExtra("type", intentType);
                                intent.putExtra("isO2O", b2cType == 1);
                            });
                        }
                    } else if (3 == isRequestNet) {//立即购买
                        if (TextUtils.equals("1", composeBeans.get(specSelect).getType())) {//单品
                            if (null != commodityInfo) {
                                commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                                ArrayList<commodityInfo> list = new ArrayList<>();
                                list.add(commodityInfo);
                                forwardSubmitOrderActivity(new Gson().toJson(list));
                            }
                        } else {//套餐
                            ActivityLauncher.startActivityWithExtras(SubmitOrderActivity.class, intent -> {
                                intent.putExtra("giftPackageId", composeBeans.get(specSelect).getProductid());
                                intent.putExtra("type", intentType);
                                intent.putExtra("isO2O", b2cType == 1);
                            });
                        }
                    }
                }
                if (null != specDialog) {
                    specDialog.dismiss();
                }
            });
            // This dismisses the dialog on every path except the low-stock return.
            tvCard.setOnClickListener(v -> {
                if (null != commodityInfo) {
                    if (TextUtils.isEmpty(composeBeans.get(specSelect).getStock()) || TextUtils.equals(composeBeans.get(specSelect).getStock(), "0")) {
                        //商品库存不足
                        ToastUtils.showToast("该商品库存不足");
                        return;
                    }
                    tvProductFormat.setText(specChooseName + "," + commodityInfo.commodityQuantity + "件");
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    ArrayList<commodityInfo> list = new ArrayList<>();
                    list.add(commodityInfo);
                    String commodity = new Gson().toJson(list);
                    addProductCardPresenter.requestAddShooppCardPresenter(commodity, null, null, detailBean.getStoreType());
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("goodsID", composeBeans.get(specSelect).getProductid());
                    LoginActivity.umEvent(this, TextUtils.equals("1", detailBean.getStoreType()) ? "O2O_add_cart" : "B2C_add_cart", eventMap);
                }
                specDialog.dismiss();
            });

            tvBuy.setOnClickListener(v -> {
                if (TextUtils.isEmpty(composeBeans.get(specSelect).getStock()) || TextUtils.equals(composeBeans.get(specSelect).getStock(), "0")) {
                    //商品库存不足
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                if (TextUtils.equals("1", composeBeans.get(specSelect).getType())) {//单品
                    if (null != commodityInfo) {
                        commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                        ArrayList<commodityInfo> list = new ArrayList<>();
                        list.add(commodityInfo);
                        forwardSubmitOrderActivity(new Gson().toJson(list));
                    }
                } else {//套餐
                    ActivityLauncher.startActivityWithExtras(SubmitOrderActivity.class, intent -> {
                        intent.putExtra("giftPackageId", composeBeans.get(specSelect).getProductid());
                        intent.putExtra("type", intentType);
                        intent.putExtra("isO2O", b2cType == 1);
                    });
                }
                specDialog.dismiss();
            });
            specDialog.setOnDismissListener(dialog -> ivGoodsDetail.setVisibility(View.GONE));
        } else {
            specDialog.show();
        }

        // This runs on every call, whether the dialog was just built or reused. Mode 1 shows the
        // two-button row, and tvSpecOk goes INVISIBLE rather than GONE so it still keeps its
        // space. Modes 2 and 3 show only tvSpecOk.
        if (1 == isRequestNet) {
            tvSpecOk.setVisibility(View.INVISIBLE);
            llSpecBtn.setVisibility(View.VISIBLE);

        } else {
            tvSpecOk.setVisibility(View.VISIBLE);
            llSpecBtn.setVisibility(View.GONE);
            // In mode 2 a package entry (type other than "1") takes the buy-now text. Every other
            // case reads as confirm.
            if (2 == isRequestNet && !TextUtils.equals("1", composeBeans.get(specSelect).getType())) {

                ((TextView) tvSpecOk).setText("立即购买");
            } else {

                ((TextView) tvSpecOk).setText("确定");
            }
        }
    }

    /**
     * ivService slides from startX pixels to its own position over 300 ms while fading from half
     * to full opacity. setFillAfter keeps it at the end state. The flag is set before the
     * animation runs.
     */
    private void showFloatImage(int startX) {
        isShowFloatImage = true;
        TranslateAnimation animation = new TranslateAnimation(startX, 0, 0, 0);
        animation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);
        // Passing true makes both animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(animation);
        set.addAnimation(alphaAnimation);
        ivService.startAnimation(set);
    }
}
