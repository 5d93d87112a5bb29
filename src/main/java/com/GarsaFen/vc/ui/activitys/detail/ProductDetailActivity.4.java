package com.GarsaFen.vc.ui.activitys.detail;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.IntParser;
import com.GarsaFen.vc.common.util.StringUtil;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.TagAdapter;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader;
import com.lorriria.lib.util.image.ImageOptions;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This screen acts both as the detail view for its presenter and as the view for adding to the
 * cart.
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {

    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;
    //标签
    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    private BottomDialog specDialog;
    //单价
    private TextView tvSpecPrice;
    /**
     * This is the index of the selected entry in the specifications list; it starts at 0.
     */
    private int specSelect;
    private ImageView ivSpecRemove;
    private ImageView ivSpecAdd;
    private TextView tvSpecNum;//数量
    private boolean refreshMide;
    private TagFlowLayout flMedi;
    private View llSpecBtn;
    private View tvSpecOk;//确定
    private int isRequestNet = 1;//点击的类型 1：显示加入购物车和立即购买 2：加入购物车 3：立即购买
    private String specChooseName;
    private String inventorySpecChoose;
    private List<ProductDetailComposeBean.ListBean> composeBeans;
    private commodityInfo commodityInfo;
    private ProductDetailBean detailBean;
    private int b2cType;
    private NestedScrollView nvList;
    private AddProductCardPresenter addProductCardPresenter;

    private void showSpecOrComposeDialog() {
        // A non-empty compose list takes precedence; the spec dialog is used only when it is null
        // or empty.
        if (composeBeans != null && !composeBeans.isEmpty()) {
            showComposeDialog();
        } else {
            showSpecDialog();
        }
    }

    // 增减商品数量
    private void spectifacationNums(boolean add) {
        if (tvSpecNum != null) {
            String numStr = tvSpecNum.getText().toString();
            int num = 0;
            int inventory = 0;

            if (!TextUtils.isEmpty(numStr)) {
                try {
                    num = Integer.valueOf(numStr);
                    if (commodityInfo != null) {
                        // The stock is parsed only when commodityInfo exists. If parsing fails,
                        // inventory stays 0, and then every increase is refused at the check
                        // below.
                        inventory = Integer.valueOf(inventorySpecChoose);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            List<ProductDetailBean.VolumeListBean> volumeList;
            if (composeBeans != null && !composeBeans.isEmpty()) {
                // specSelect is used here as an index into composeBeans, although showSpecDialog
                // sets it as an index into the specifications list.
                volumeList = composeBeans.get(specSelect).getVolumeList();
            } else {
                volumeList = detailBean.getVolumeList();
            }

            if (add) {// 添加物品数量
                num++;
                // The count is compared after incrementing, so with stock 3 the count can reach 3
                // but not 4. The early return leaves the shown count unchanged.
                if (num > inventory) {
                    ToastUtils.showToast("已超过最大库存数");
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    return;
                } else {
                    if (volumeList != null && !volumeList.isEmpty() && flMedi.getVisibility() == View.VISIBLE && flMedi.getAdapter() != null) {
                        int select = -1;
                        // This walks the tiers from last to first and keeps the first one whose
                        // volume_number is at or below num. For example, with tiers 2, 5 and 10
                        // and num 6, it selects index 1 (tier 5). With num 1, nothing matches and
                        // select stays -1.
                        for (int i = volumeList.size() - 1; i >= 0; i--) {
                            if (num >= Integer.parseInt(volumeList.get(i).getVolume_number())) {
                                select = i;
                                break;
                            }
                        }
                        if (select != -1) {
                            flMedi.getAdapter().setSelectedList(new int[]{select});
                            setMideChange(select);
                        }
                    }
                }
            } else {//减少数量
                num--;
                // The count never goes below 1; a decrease from 1 only greys the minus icon and
                // returns without touching the text.
                if (num < 1) {
                    ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                    return;
                } else {
                    // When decreasing falls below every tier, the tier selection is cleared and
                    // setMideChange(-1) still runs. The increase path instead keeps the current
                    // tier when none matches.
                    if (volumeList != null && !volumeList.isEmpty() && flMedi.getVisibility() == View.VISIBLE && flMedi.getAdapter() != null) {
                        int select = -1;
                        for (int i = volumeList.size() - 1; i >= 0; i--) {
                            if (num >= Integer.parseInt(volumeList.get(i).getVolume_number())) {
                                select = i;
                                break;
                            }
                        }
                        if (select != -1) {
                            flMedi.getAdapter().setSelectedList(new int[]{select});
                        } else {
                            flMedi.getAdapter().setSelectedList();
                        }
                        setMideChange(select);
                    }
                }
            }
            if (num > 1) {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            if (commodityInfo != null) {
                // The plus icon is updated only when the parsed stock is positive; at zero stock
                // it keeps whatever icon it had.
                if (inventory > 0) {
                    if (num >= inventory) {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    } else {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                    }
                }
            }
            // The new count is written only after the range checks pass, so both early returns
            // keep the previous value on screen.
            tvSpecNum.setText(String.valueOf(num));
        }
    }

    /* 选择规格 */
    private void showSpecDialog() {
        if (detailBean == null) return;
        // The large goods image is hidden while the dialog is up; the dismiss listener below sets
        // it to GONE.
        ivGoodsDetail.setVisibility(View.INVISIBLE);
        // commodityInfo is created once with quantity "1" and kept afterwards, so reopening the
        // dialog shows the last quantity.
        if (commodityInfo == null) {
            commodityInfo = new commodityInfo();
            commodityInfo.commodityQuantity = "1";
        }
        // The dialog's views and listeners are wired only on the first call. Later calls reuse
        // them and only show the dialog, so state such as the quantity and the selected spec
        // carries over between openings.
        if (specDialog == null) {
            List<ProductDetailBean.SpecificationsBean> specifications = detailBean.getSpecifications();
            specDialog = new BottomDialog(this, R.layout.product_detail_choose_dialog, Gravity.BOTTOM);
            tvSpecPrice = specDialog.findViewById(R.id.tv_product_choose_price);
            llSpecBtn = specDialog.findViewById(R.id.ll_product_choose_btn);
            View tvSpecCard = specDialog.findViewById(R.id.tv_product_choose_card);
            // The add-to-cart button is hidden only when both the store type and is_fictitious are
            // "1".
            if (TextUtils.equals("1", detailBean.getStoreType()) && TextUtils.equals("1", detailBean.getIs_fictitious())) {
                tvSpecCard.setVisibility(View.GONE);
            }
            View tvSpecBuy = specDialog.findViewById(R.id.tv_product_choose_buy);
            tvSpecOk = specDialog.findViewById(R.id.tv_product_choose_ok);
            ivSpecRemove = specDialog.findViewById(R.id.iv_product_choose_remove);
            ivSpecAdd = specDialog.findViewById(R.id.iv_product_choose_add);
            tvSpecNum = specDialog.findViewById(R.id.tv_product_choose_num);
            flMedi = specDialog.findViewById(R.id.fl_product_choose_medi);
            nvList = specDialog.findViewById(R.id.nvList);
            flMedi.setMaxSelectCount(1);

            // The card and buy buttons are enabled from the product-level stock in detailBean, not
            // from the stock of the chosen spec.
            if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(), "0")) {
                tvSpecCard.setEnabled(false);
                tvSpecBuy.setEnabled(false);
            } else {
                tvSpecCard.setEnabled(true);
                tvSpecBuy.setEnabled(true);
            }
            if (specifications == null || specifications.isEmpty()) {
                //没有规格
                if (detailBean.getGoodsGallery() != null && !detailBean.getGoodsGallery().isEmpty()) {
                    ImageView ivSpecGoods = specDialog.findViewById(R.id.iv_product_choose);
                    ImageOptions options = ImageOptions.of(StringUtil.normalizeUrl(detailBean.getGoodsGallery().get(0)));
                    options.placeholder(R.mipmap.zhanwei2);
                    ImageLoader.load(this, ivSpecGoods, options);
                }
                commodityInfo.commodityID = detailBean.getGoodsId();
                inventorySpecChoose = detailBean.getInventory();
            } else {
                // The spec whose goodsId equals the product's goodsId is preselected. The price,
                // image, name and stock are taken only from that entry, and the loop stops at the
                // first match.
                for (int i = 0; i < specifications.size(); i++) {
                    ProductDetailBean.SpecificationsBean specificationsBean = specifications.get(i);
                    if (TextUtils.equals(detailBean.getGoodsId(), specificationsBean.getGoodsId())) {
                        specSelect = i;
                        ImageView ivSpecGoods = specDialog.findViewById(R.id.iv_product_choose);
                        ImageOptions options = ImageOptions.of(StringUtil.normalizeUrl(specificationsBean.getImg()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader.load(this, ivSpecGoods, options);

                        ImageLoader.load(activity, ivGoodsDetail, ImageOptions.of(StringUtil.normalizeUrl(specificationsBean.getImg())));

                        String shopPrice = specificationsBean.getShopPrice();
                        if (!TextUtils.isEmpty(shopPrice)) {
                            SpannableStringBuilder span;
                            // The integer part is drawn at size 19 and the rest is appended as is.
                            // For example, "12.5" gives "¥" + "12" + ".5", and "12" gives
                            // "¥12.00". A price with a dot is not padded.
                            if (shopPrice.contains(".")) {
                                SimplifySpanBuild aa = new SimplifySpanBuild();
                                aa.append("¥");
                                aa.append(new SpecialTextUnit(shopPrice.substring(0, shopPrice.indexOf(".")), 0, 19.0F));
                                aa.append(shopPrice.substring(shopPrice.indexOf(".")));
                                span = aa.build();
                                tvSpecPrice.setText(span);
                            } else {
                                SimplifySpanBuild aa = new SimplifySpanBuild();
                                aa.append("¥");
                                aa.append(new SpecialTextUnit(shopPrice, 0, 19.0F));
                                aa.append(".00");
                                span = aa.build();
                                tvSpecPrice.setText(span);
                            }

                        }
                        commodityInfo.commodityID = specificationsBean.getGoodsId();
                        specChooseName = specificationsBean.getGoodsName();
                        inventorySpecChoose = specificationsBean.getInventory();
                        break;
                    }
                }
                TagFlowLayout fl_product_choose_spec = specDialog.findViewById(R.id.fl_product_choose_spec);
                fl_product_choose_spec.setMaxSelectCount(1);
                fl_product_choose_spec.setAdapter(new TagAdapter<ProductDetailBean.SpecificationsBean>(specifications) {
                    @Override
                    public View getView(FlowLayout parent, int position, ProductDetailBean.SpecificationsBean specificationsBean) {
                        TextView tv = (TextView) View.inflate(ProductDetailActivity.this, R.layout.product_detail_choose_item, null);

                        tv.setText(specificationsBean.getGoodsName());
                        // 商品尺码 （1：有库存，默认颜色；2：库存为0，灰色）
                        int inventory = IntParser.parseIntSafe(specifications.get(position).getInventory());
                        if (inventory > 0) {
                            if (specSelect == position) {
                                tv.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_f7391a));
                                tv.setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                            } else {
                                tv.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_212123));
                                tv.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                            }
                        } else {
                            tv.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_868686));
                            tv.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                        }
                        return tv;
                    }
                });
                fl_product_choose_spec.setOnTagClickListener((view, position, parent) -> {
                    // Returning true consumes the click, so tapping the current spec or a spec
                    // with zero stock changes nothing.
                    if (specSelect == position) {
                        return true;
                    }
                    ProductDetailBean.SpecificationsBean specificationsBean = specifications.get(position);
                    if (IntParser.parseIntSafe(specificationsBean.getInventory()) == 0) {
                        return true;
                    }

                    specChooseName = specificationsBean.getGoodsName();
                    inventorySpecChoose = specificationsBean.getInventory();
                    commodityInfo.commodityID = specificationsBean.getGoodsId();
                    // Switching spec resets the quantity to 1 in both the model and the view, and
                    // sets the icons for a count of 1.
                    commodityInfo.commodityQuantity = "1";
                    tvSpecNum.setText("1");
                    ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                    if (Integer.parseInt(inventorySpecChoose) > 1) {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                    } else {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    }
                    ImageView ivSpecGoods = specDialog.findViewById(R.id.iv_product_choose);
                    ImageOptions options = ImageOptions.of(StringUtil.normalizeUrl(specifications.get(position).getImg()));
                    options.placeholder(R.mipmap.zhanwei2);
                    ImageLoader.load(this, ivSpecGoods, options);

                    String shopPrice = specifications.get(position).getShopPrice();
                    if (!TextUtils.isEmpty(shopPrice)) {
                        SpannableStringBuilder span;
                        if (shopPrice.contains(".")) {
                            SimplifySpanBuild aa = new SimplifySpanBuild();
                            aa.append("¥");
                            aa.append(new SpecialTextUnit(shopPrice.substring(0, shopPrice.indexOf(".")), 0, 19.0F));
                            aa.append(shopPrice.substring(shopPrice.indexOf(".")));
                            span = aa.build();
                            tvSpecPrice.setText(span);
                        } else {
                            SimplifySpanBuild aa = new SimplifySpanBuild();
                            aa.append("¥");
                            aa.append(new SpecialTextUnit(shopPrice, 0, 19.0F));
                            aa.append(".00");
                            span = aa.build();
                            tvSpecPrice.setText(span);
                        }

                    }
                    // The previous tag is recoloured before specSelect is overwritten below,
                    // because specSelect still holds the old index here; swapping the order would
                    // restyle the new tag twice and leave the old one highlighted.
                    TextView textView = (TextView) fl_product_choose_spec.getTagViewAt(specSelect);
                    textView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_212123));
                    fl_product_choose_spec.getTagViewAt(specSelect).setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);

                    TextView tv = (TextView) fl_product_choose_spec.getTagViewAt(position);
                    tv.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_f7391a));
                    fl_product_choose_spec.getTagViewAt(position).setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                    specSelect = position;
                    // Marks the tier list for refresh, then reloads the detail for the newly
                    // chosen goodsId; b2cType is passed as a string.
                    refreshMide = true;
                    presenter.getGoodsDetail(commodityInfo.commodityID, "", b2cType + "");
                    return true;
                });
                // This marks the preselected spec in the adapter so the tag layout's own selection
                // agrees with specSelect.
                fl_product_choose_spec.getAdapter().setSelectedList(specSelect);
                setMideLayout();
                handler.sendEmptyMessage(200);
            }
            // An empty set means the tier was deselected and maps to -1. Because the max select
            // count is 1, the loop runs at most once.
            flMedi.setOnSelectListener(selectPosSet -> {
                if (selectPosSet.isEmpty()) {
                    setMideChange(-1);
                } else {
                    for (Integer integer : selectPosSet) {
                        setMideChange(integer);
                    }
                }
            });

            // Both values are parsed from strings; inventorySpecChoose must be set by one of the
            // branches above before this point.
            int num = Integer.valueOf(commodityInfo.commodityQuantity);
            int allNum = Integer.valueOf(inventorySpecChoose);

            if (num > 1) {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            if (commodityInfo != null) {
                if (allNum > 0) {
                    if (num >= allNum) {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    } else {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                    }
                }
            }

            if (commodityInfo != null) {
                tvSpecNum.setText(commodityInfo.commodityQuantity);
            }
            specDialog.findViewById(R.id.iv_product_choose_close).setOnClickListener(v -> specDialog.dismiss());
            specDialog.findViewById(R.id.iv_product_choose_remove).setOnClickListener(v -> spectifacationNums(false));
            specDialog.findViewById(R.id.iv_product_choose_add).setOnClickListener(v -> spectifacationNums(true));

            tvSpecOk.setOnClickListener(v -> {
                String token = SpUtils.getString(R.string.token);
                // Without a token, the login screen opens and the dialog stays open; nothing is
                // added or bought.
                if (TextUtils.isEmpty(token)) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }

                if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(), "0")) {
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }

                if (commodityInfo != null) {
                    tvProductFormat.setText(specChooseName + "," + commodityInfo.commodityQuantity + "件");
                    // The quantity is copied from the counter view before serialization, so the
                    // request carries what the user sees.
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    if (2 == isRequestNet) {
                        // The request body is a JSON array with exactly one commodityInfo.
                        List<commodityInfo> commodityInfoList = new ArrayList();
                        commodityInfoList.add(commodityInfo);
                        String commodityInfoJson = new Gson().toJson(commodityInfoList);
                        addProductCardPresenter.requestAddShooppCardPresenter(commodityInfoJson, null, null, detailBean.getStoreType());
                        //友盟统计
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsID", detailBean.getGoodsId());
                        // The analytics event name depends on the store type: "1" reports O2O,
                        // anything else B2C.
                        LoginActivity.umEvent(ProductDetailActivity.this, TextUtils.equals("1", detailBean.getStoreType()) ? "O2O_add_cart" : "B2C_add_cart", map);
                    } else if (3 == isRequestNet) {
                        //立即购买
                        if (commodityInfo != null) {
                            commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                            List<commodityInfo> commodityInfoList = new ArrayList();
                            commodityInfoList.add(commodityInfo);
                            forwardSubmitOrderActivity(new Gson().toJson(commodityInfoList));
                        }
                    }
                }
                if (specDialog != null) {
                    specDialog.dismiss();
                }
            });
            // Adding to cart checks only the product-level stock; the dialog is dismissed even
            // when commodityInfo is null.
            tvSpecCard.setOnClickListener(v -> {
                if (commodityInfo != null) {
                    if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(), "0")) {
                        ToastUtils.showToast("该商品库存不足");
                        return;
                    }
                    tvProductFormat.setText(specChooseName + "," + commodityInfo.commodityQuantity + "件");
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    //加入购物车
                    List<commodityInfo> commodityInfoList = new ArrayList();
                    commodityInfoList.add(commodityInfo);
                    String commodityInfoJson = new Gson().toJson(commodityInfoList);
                    addProductCardPresenter.requestAddShooppCardPresenter(commodityInfoJson, null, null, detailBean.getStoreType());
                    //友盟统计
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsID", detailBean.getGoodsId());
                    LoginActivity.umEvent(ProductDetailActivity.this, TextUtils.equals("1", detailBean.getStoreType()) ? "O2O_add_cart" : "B2C_add_cart", map);
                }

                specDialog.dismiss();
            });
            // Buying forwards the one-item list to order submission instead of calling the cart
            // presenter.
            tvSpecBuy.setOnClickListener(v -> {
                if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(), "0")) {
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                if (commodityInfo != null) {
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    List<commodityInfo> commodityInfoList = new ArrayList();
                    commodityInfoList.add(commodityInfo);
                    forwardSubmitOrderActivity(new Gson().toJson(commodityInfoList));
                }

                specDialog.dismiss();
            });
            specDialog.setOnDismissListener(dialog -> ivGoodsDetail.setVisibility(View.GONE));
        } else {
            specDialog.show();
        }
        // In mode 1 both the card and buy buttons are shown. In modes 2 and 3, the single OK
        // button is shown, and its handler chooses between cart and purchase.
        if (1 == isRequestNet) {
            tvSpecOk.setVisibility(View.INVISIBLE);
            llSpecBtn.setVisibility(View.VISIBLE);
        } else {
            tvSpecOk.setVisibility(View.VISIBLE);
            llSpecBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The three values travel as intent extras under the keys "productId", "SPLIKE_NORMAL" and
     * "productType".
     */
    public static void startUp(String productId, int SPLIKE_NORMAL, int productType) {
        ActivityLauncher.startActivity(ProductDetailActivity.class, intent -> {
            intent.putExtra("productId", productId);
            intent.putExtra("SPLIKE_NORMAL", SPLIKE_NORMAL);
            intent.putExtra("productType", productType);
        });
    }
}
