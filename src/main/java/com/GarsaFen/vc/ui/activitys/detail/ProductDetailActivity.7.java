package com.GarsaFen.vc.ui.activitys.detail;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.IntParser;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsActivity;
import com.GarsaFen.vc.ui.activitys.recommend.ProductRecommendActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning.RouteplanningActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.PhoneUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * Product detail screen. Every button tap is routed through onViewClicked, and the results of the
 * collect and add-to-cart requests arrive through the view callbacks.
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    @BindView(R.id.sv_product_detail)
    NestedScrollView svProductDetail;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;


    private AddProductCardPresenter addProductCardPresenter;
    private int intentType, overallXScroll, descHeight, commentHeight,b2cType;
    private ProductDetailBean detailBean;
    private commodityInfo commodityInfo;
    private StoreCardAdapter cardAdapter;
    private StoreImgAdapter imgAdapter;
    private BottomDialog couponDialog, bookDialog;
    private CouponAdapter couponAdapter;
    private BookAdapter bookAdapter;
    private BottomDialog effectDialog;
    private PackagesAdapter packagesAdapter;
    private BottomDialog packageDialog;
    private BottomDialog storeDialog;
    private List<ProductDetailComposeBean.ListBean> composeBeans;
    private boolean needShowDialog;
    private String goodsImg;
    /**
     * Defaults to 1, the value used by the spec row.
     */
    private int isRequestNet=1;

    @OnClick({R.id.ll_product_book, R.id.ll_product_package_more, R.id.cl_product_coupon, R.id.cl_product_address, R.id.cl_product_promotions,
            R.id.cl_product_effect, R.id.ll_product_format, R.id.cl_product_course, R.id.cb_zixun, R.id.tv_shop_card, R.id.tv_shopping,R.id.tv_shopping1,
            R.id.ll_product_comment_nums, R.id.tv_product_comment_btn, R.id.tv_product_recommend_btn, R.id.cb_collect_nums, R.id.ivService,R.id.cb_collect_nums_spike,
            R.id.cb_collect, R.id.ll_goods, R.id.ll_details, R.id.ll_comment, R.id.ll_exception_loading_error, R.id.rl_back, R.id.rl_share, R.id.rl_card,
            2131297160})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shopping:   //立即购买
                if (detailBean == null) return;  //数据为空时不允许点击
                // 1 when combination packages exist, 0 for a plain product.
                int multiClickId;
                String inventory;
                // When combination packages exist, stock is read from the first package only.
                // Otherwise it comes from the product itself.
                if (composeBeans != null && !composeBeans.isEmpty()) {
                    multiClickId = 1;
                    inventory = composeBeans.get(0).getStock();
                } else {
                    multiClickId = 0;
                    inventory = detailBean.getInventory();
                }
                // Only null, empty or exactly "0" blocks the purchase. Any other string, such as
                // "00", passes.
                if (TextUtils.isEmpty(inventory) || TextUtils.equals(inventory,"0")){
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                // The order is placed directly only for a plain product when needShowDialog is
                // false. Otherwise the user must first choose a spec or package in the dialog.
                if (multiClickId == 0 && !needShowDialog) {
                    // With no goods id the tap does nothing and shows no message.
                    if (null != detailBean.getGoodsId()) {
                        commodityInfo info = new commodityInfo();
                        info.commodityID = detailBean.getGoodsId();
                        // Always a single entry with quantity "1", serialized to a JSON array for
                        // the order page.
                        info.commodityQuantity = "1";
                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                        commodityInfoList.add(info);
                        String commodityInfoString = new Gson().toJson(commodityInfoList);
                        forwardSubmitOrderActivity(commodityInfoString);
                    }
                } else {
                    // Records which entry point opened the dialog: 1 for the spec row, 2 for add
                    // to cart, 3 for buy now.
                    isRequestNet=3;
                    showSpecOrComposeDialog();
                }
                break;
            case R.id.tv_shopping1:   //立即购买
                if (detailBean == null) return;  //数据为空时不允许点击
                int multiClickId1;
                String inventory1;
                if (composeBeans != null && !composeBeans.isEmpty()) {
                    multiClickId1 = 1;
                    inventory1 = composeBeans.get(0).getStock();
                } else {
                    multiClickId1 = 0;
                    inventory1 = detailBean.getInventory();
                }
                if (TextUtils.isEmpty(inventory1) || TextUtils.equals(inventory1,"0")){
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                if (multiClickId1 == 0 && !needShowDialog) {
                    if (null != detailBean.getGoodsId()) {
                        commodityInfo info = new commodityInfo();
                        info.commodityID = detailBean.getGoodsId();
                        info.commodityQuantity = "1";
                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                        commodityInfoList.add(info);
                        String commodityInfoString = new Gson().toJson(commodityInfoList);

                        // An empty token means the user is not logged in, so login opens instead
                        // of the order page.
                        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                            ActivityLauncher.startActivity(LoginActivity.class);
                        }else {
                            ActivityLauncher.startActivityWithExtras(SubmitOrderActivity.class, intent -> {
                                intent.putExtra("commodityInfo", commodityInfoString);
                                intent.putExtra("type", intentType);
                                intent.putExtra("isService", true);
                                // Store type "1" marks an O2O store. Any other value, including
                                // null, is treated as non-O2O.
                                intent.putExtra("isO2O", TextUtils.equals("1",detailBean.getStoreType()));
                            });
                        }

                    }
                } else {
                    isRequestNet=3;
                    showSpecOrComposeDialog();
                }
                break;
            case R.id.tv_shop_card:   //加入购物车
                if (detailBean == null) return;  //数据为空时不允许点击
                int multiClickId1_2;
                String inventory1_2;
                if (composeBeans != null && !composeBeans.isEmpty()) {
                    multiClickId1_2 = 1;
                    inventory1_2 = composeBeans.get(0).getStock();
                } else {
                    multiClickId1_2 = 0;
                    inventory1_2 = detailBean.getInventory();
                }
                if (TextUtils.isEmpty(inventory1_2) || TextUtils.equals(inventory1_2,"0")){
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }

                if (multiClickId1_2 == 0 && !needShowDialog) {
                    if (null != detailBean.getGoodsId()) {
                        commodityInfo info = new commodityInfo();
                        info.commodityID = detailBean.getGoodsId();
                        info.commodityQuantity = "1";
                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                        commodityInfoList.add(info);
                        addProductCardPresenter.requestAddShooppCardPresenter(new Gson().toJson(commodityInfoList), null, null,detailBean.getStoreType());

                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsID", detailBean.getGoodsId());
                        // The analytics event name follows the store type: "1" is O2O, anything
                        // else B2C.
                        if (TextUtils.equals("1",detailBean.getStoreType())){
                            LoginActivity.umEvent(this, "O2O_add_cart",map);
                        }else {
                            LoginActivity.umEvent(this, "B2C_add_cart",map);
                        }

                    }
                } else {
                    // Same dialog as buy now, but with value 2 so the dialog's action is add to
                    // cart.
                    isRequestNet=2;
                    showSpecOrComposeDialog();
                }
                break;
            case R.id.cl_product_coupon:   //领券弹框
                // Created on the first tap and reused. Later taps only call show() on the existing
                // instance.
                if (null == couponDialog) {
                    couponDialog = new BottomDialog(this, R.layout.product_detail_coupon_dialog, Gravity.BOTTOM);
                    // Multiplying before dividing keeps integer precision: a 2000 px screen gives
                    // 2000*3/5 = 1200 px. Computing 3/5 first would give 0.
                    couponDialog.findViewById(R.id.cl_product_coupon).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
                    couponDialog.findViewById(R.id.iv_product_coupon_close).setOnClickListener(v -> couponDialog.dismiss());
                    RecyclerView recyclerView = couponDialog.findViewById(R.id.rv_product_coupon_dialog);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(couponAdapter);
                } else {
                    couponDialog.show();
                }
                break;
            case R.id.cl_product_address:   //门店弹框
                // Built once, on the first tap. Store name, address, phone and image visibility
                // are copied from detailBean only at that moment, so later changes to detailBean
                // do not reach this dialog.
                if (null == storeDialog) {
                    storeDialog = new BottomDialog(this, R.layout.product_detail_store_dialog, Gravity.BOTTOM);
                    storeDialog.findViewById(R.id.iv_product_store_close).setOnClickListener(v -> storeDialog.dismiss());
                    TextView tvTitle = storeDialog.findViewById(R.id.tv_product_store_title);
                    TextView tvAddress = storeDialog.findViewById(R.id.tv_product_store_address);
                    TextView tvPhone = storeDialog.findViewById(R.id.tv_product_store_phone);
                    RecyclerView rvImg = storeDialog.findViewById(R.id.rv_product_store_img);
                    RecyclerView rvCard = storeDialog.findViewById(R.id.rv_product_store_card);

                    // The image and qualification groups are hidden when their lists are null or
                    // empty.
                    storeDialog.findViewById(R.id.g_product_store_img).setVisibility((detailBean.getStoreInfo().getStoreImg() == null || detailBean.getStoreInfo().getStoreImg().isEmpty()) ? View.GONE : View.VISIBLE);
                    storeDialog.findViewById(R.id.g_product_store_card).setVisibility((detailBean.getStoreInfo().getStoreQualifications() == null || detailBean.getStoreInfo().getStoreQualifications().isEmpty()) ? View.GONE : View.VISIBLE);

                    tvTitle.setText("本商品由" + detailBean.getStoreInfo().getStoreName() + "为您提供服务");
                    tvAddress.setText(detailBean.getStoreInfo().getStoreAddress());
                    tvPhone.setText(detailBean.getStoreInfo().getPhone());


                    LinearLayoutManager linearLayoutManagerImg = new LinearLayoutManager(this);
                    linearLayoutManagerImg.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvImg.setLayoutManager(linearLayoutManagerImg);
                    rvImg.setAdapter(imgAdapter);

                    LinearLayoutManager linearLayoutManagerCard = new LinearLayoutManager(this);
                    linearLayoutManagerCard.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvCard.setLayoutManager(linearLayoutManagerCard);
                    rvCard.setAdapter(cardAdapter);

                    tvAddress.setOnClickListener(v -> {
                        // Latitude and longitude arrive as strings; Double.parseDouble throws
                        // NumberFormatException if either is null or not numeric.
                        LatLng latLng=new LatLng(Double.parseDouble(detailBean.getStoreInfo().getLatitude()),Double.parseDouble(detailBean.getStoreInfo().getLongitude()));

                        RouteplanningActivity.StatrtUp(latLng,detailBean.getStoreInfo().getStoreAddress(),detailBean.getStoreInfo().getStoreName());

                        storeDialog.dismiss();
                    });
                    tvPhone.setOnClickListener(v -> {
                        // Hyphens are stripped before dialing, so "0571-1234" is dialed as
                        // "05711234".
                        PhoneUtils.dial(this, detailBean.getStoreInfo().getPhone().replace("-", ""));
                        storeDialog.dismiss();
                    });
                } else {
                    storeDialog.show();
                }
                break;
            case R.id.ll_product_book:   //说明书  弹框
                if (null == bookDialog) {
                    bookDialog = new BottomDialog(this, R.layout.product_detail_book_dialog, Gravity.BOTTOM);
                    bookDialog.findViewById(R.id.iv_product_book_close).setOnClickListener(v -> bookDialog.dismiss());
                    bookDialog.findViewById(R.id.cl_product_book).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
                    RecyclerView recyclerView = bookDialog.findViewById(R.id.rv_product_book);
                    // Nested scrolling is turned off for the instruction list inside its dialog.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(bookAdapter);
                } else {
                    bookDialog.show();
                }

                break;
            case R.id.ll_product_package_more:   //套餐  更多
                if (null == packageDialog) {
                    packageDialog = new BottomDialog(this, R.layout.product_detail_package_dialog, Gravity.BOTTOM);
                    packageDialog.findViewById(R.id.iv_product_package_close).setOnClickListener(v -> packageDialog.dismiss());
                    // Two thirds of the screen: a 1920 px screen gives 1280 px.
                    packageDialog.findViewById(R.id.cl_product_package).getLayoutParams().height = ScreenUtils.getScreenHeight() * 2 / 3;
                    RecyclerView recyclerView = packageDialog.findViewById(R.id.rv_product_package_dialog);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(packagesAdapter);
                } else {
                    packageDialog.show();
                }
                break;
            case R.id.cl_product_effect:   //功效弹框
                if (null == effectDialog) {
                    effectDialog = new BottomDialog(this, R.layout.product_detail_effect_dialog, Gravity.BOTTOM);
                    effectDialog.findViewById(R.id.cl_product_effect_dialog).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
                    effectDialog.findViewById(R.id.iv_product_effect_close).setOnClickListener(v -> effectDialog.dismiss());
                    TextView tv_product_effect = effectDialog.findViewById(R.id.tv_product_effect);
                    tv_product_effect.setText(detailBean.getGoodsDesc());
                } else {
                    effectDialog.show();
                }
                break;
            case R.id.cl_product_course:
            case R.id.ll_product_format:   //规格
                if (this.detailBean == null) return;
                // Value 1 tells the dialog it was opened from the spec row, not from a purchase
                // button.
                isRequestNet=1;
                showSpecOrComposeDialog();
                break;
            case R.id.cl_product_promotions:   //满减满赠
                // A store type that is not an integer falls back to 1.
                ProductPromotionsActivity.startUp("", detailBean.getGoodTipsType(), detailBean.getActId(), StringUtils2.isInteger(detailBean.getStoreType())? Integer.parseInt(detailBean.getStoreType()):1);
                break;
            case R.id.cb_collect:
            case R.id.cb_collect_nums:
            case R.id.cb_collect_nums_spike: {
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    // The CheckBox toggles itself on click, so it is reset to unchecked before
                    // sending a logged-out user to login.
                    cbCollect.setChecked(false);
                    ActivityLauncher.startActivity(LoginActivity.class);
                } else {
                    if (detailBean == null) return;
                    // Requests the opposite of the current state: "2" when already collected
                    // ("1"), otherwise "1".
                    String state = TextUtils.equals(detailBean.getIsCollect(), "1") ? "2" : "1";
                    presenter.requestProductCollectionPresenter(getProductId(), state);
                }
                break;
            }
            case R.id.cb_zixun:  //在线咨询
                // The spec label and "¥" price prefix are added here. Store type and product
                // fields are passed as they are.
                OrderDetailsActivity.goKf(this, 1, 0, tvProductTitle.getText().toString(), "规格：" + tvProductFormat.getText().toString(), goodsImg, "¥" + detailBean.getShopPrice(), "", "", "商品详情客服");
                break;
            case R.id.ivService:   //药师

                OrderDetailsActivity.goKf(this, 1, 1, tvProductTitle.getText().toString(), "规格：" + tvProductFormat.getText().toString(), goodsImg, "¥" + detailBean.getShopPrice(), "", "", "商品详情药师");

                break;
            case R.id.ll_exception_loading_error:
                // Retry happens only with a network connection. Without one the tap is ignored.
                if (NetUtils.isNetworkAvailable()) {
                    // Products opened by scanning have no product id, so they are looked up by the
                    // "barcode" intent extra instead.
                    if (TextUtils.isEmpty(getProductId())) {
                        String qrCode = getIntent().getStringExtra("barcode");
                        presenter.getGoodsDetail("", qrCode,b2cType+"");
                    } else {
                        presenter.getGoodsDetail(getProductId(), "",b2cType+"");
                    }
                }
                break;
            case R.id.ll_product_comment_nums:
            case R.id.tv_product_comment_btn:
                // Same rule as the reload: use the barcode when there is no product id.
                if (TextUtils.isEmpty(getProductId())) {
                    String qrCode = getIntent().getStringExtra("barcode");
                    //进交易评价
                    presenter.getGoodsComment(getProductId(), qrCode, 0, "", 1, false);
                } else {
                    presenter.getGoodsComment(getProductId(), "", 0, "", 1, false);
                }

                break;
            case R.id.tv_product_recommend_btn:
                // A store type of 1 is passed on as true and any other value as false.
                ProductRecommendActivity.startUp(getProductId(),b2cType==1);
                break;
            case R.id.rl_card:
                startActivity(new Intent(this, ShoppingTrolleyActivity.class));
                break;
            case R.id.rl_back:
                // When opened with a non-zero type, a FinishActivity event is posted instead of
                // finishing only this screen.
                if (intentType != 0)
                    EventBus.getDefault().post(new FinishActivity(true));
                else
                    supportFinishAfterTransition();
                break;
            case R.id.rl_share:
                // Sharing needs a non-empty share URL. Without one the tap does nothing.
                if (detailBean != null && !TextUtils.isEmpty(detailBean.getShareUrl())) {

                    // The mini-program path carries the product id and store type. For id 123 and
                    // type 1 it is "goodPages/pages/goodsdetail?goodsId=123&type=1".
                    new ShareDialog(this,detailBean.getShareTitle(),detailBean.getShareContent(),detailBean.getShareImage(),detailBean.getShareUrl(),"goodPages/pages/goodsdetail?goodsId="+getProductId()+"&type="+b2cType).showShare();

                }

                break;
            case R.id.ll_goods:
                productBean(llGoods);
                // Jumps to the top, resets the tracked scroll offset and makes the title bar fully
                // transparent (alpha 0).
                svProductDetail.scrollTo(0, 0);
                overallXScroll = 0;
                llLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                break;
            case R.id.ll_details:
                productBean(llDetails);
                // Scrolls to the stored section offset. While descHeight or commentHeight is still
                // 0, this jumps to the top.
                svProductDetail.scrollTo(0, descHeight);
                break;
            case R.id.ll_comment:
                productBean(llComment);
                svProductDetail.scrollTo(0, commentHeight);
                break;
        }
    }

    @Override
    public void respCollectProduct(String isCollect) {
        int num;
        if (TextUtils.equals(isCollect, "1")) {
            cbCollect.setChecked(true);
            num = 1;
        } else {
            cbCollect.setChecked(false);
            num = -1;
        }
        detailBean.setIsCollect(isCollect);
        detailBean.setCollectNum(String.valueOf(IntParser.parseIntSafe(detailBean.getCollectNum()) + num));
    }

    @Override
    public void respAddProductCard(View view, String isCollect) {
        ToastUtils.showToast("添加购物车成功");
    }


}
