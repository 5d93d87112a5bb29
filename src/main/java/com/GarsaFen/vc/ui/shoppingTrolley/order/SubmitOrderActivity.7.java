package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetShopActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.DiscountsAmountBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.Huangou;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.ReplaceGooogsList;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.c_2;
import net.idik.lib.slimadapter.d.b_2;

/**
 * Order-submit screen with three flows. Non-O2O uses preOrder with an express id and optional
 * freight insurance. O2O delivery (is_delivery "1") uses preOrderInfoDelivery. O2O store service
 * (isService, is_delivery "0") uses preOrderInfoPickup. Option flags are kept as "1"/"0" strings
 * so they can go straight into the presenter calls.
 */
public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {
    @BindView(R.id.v_status_bar_height)
    View vStatusBarHeight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.myListView)
    RecyclerView listCommodity;
    @BindView(R.id.list_huangou)
    RecyclerView listHuangou;

    @BindView(R.id.cb_hongbaodikou)
    CheckBox cb_hongbaodikou;
    @BindView(R.id.cb_jifendixian)
    CheckBox cb_jifendixian;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.cb_yunfeixian)
    CheckBox cbYunfeixian;//运费险

    @BindView(R.id.youhuiListView)
    EasyRecyclerView youhuiListView;

    @BindView(R.id.youhuiListViewshengri)
    EasyRecyclerView youhuiListViewshengri;

    private SlimAdapter adapter;
    private SlimAdapter shopAdapter;
    private SlimAdapter youhuiAdapter;
    private SlimAdapter shengriAdapter;
    private SlimAdapter huangouAdapter;

    /**
     * Takes CApp.cityName once, when the activity object is created.
     */
    private String addressID = CApp.cityName;//添加地址信息
    /**
     * Changed only by the cbPrivacy listener.
     */
    private String isPrivacy = "1";// 是否保密,0否，1是
    private String express_id;//配送方式id
    private String shoppingCartOrder;//购物车列下标
    private String commodityInfo;//购物车列表下标
    private String couponsID;//优惠卷id
    private String giftPackageId;//加价购id
    private String replaceGoods = "";//换购品，
    /**
     * Sent as "1" unless the points checkbox is unchecked.
     */
    private String use_point = "1";//积分是否抵现 【1 抵现 0 不抵现】
    private String use_bonus = "1";//红包是否抵现 【1 抵现 0 不抵现】
    /**
     * Toggled only by cbYunfeixian, which is wired up only in the non-O2O flow.
     */
    private String is_freight_insurance = "0";//是否购买运费险；0-否 ，1-是

    /* 是否时o2o*/
    private boolean isO2O;
    private String isVideo;
    private boolean isService;

    @BindView(R.id.ll_fangshi_bg)
    LinearLayout llFangshiBg;
    @BindView(R.id.ll_peisongdaojia)
    LinearLayout llPeisongdaojia;
    @BindView(R.id.tv_stores_number)
    TextView tvStoresNumber;
    @BindView(R.id.ll_peisong)
    LinearLayout llPeiSong;
    @BindView(R.id.img_tuijian)
    ImageView imgTuijian;

    @BindView(R.id.ll_ziquxieyi)
    LinearLayout ll_ziquxieyi;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;//到达时间
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    private TextView tv_num;

    private String deliveryTime;

    private String separate_list;
    private LatLng latLng;
    /**
     * Starts as delivery. Only the store-service branch below switches it to "0".
     */
    private String is_delivery = "1";
    @Override
    protected void bindEvent() {
        tvTitle.setText("提交订单");
        //全局变量 正在定位经纬度
        String latitude_locStr= SpUtils.getString3(R.string.latitude_loc);//纬度
        String longitude_locStr= SpUtils.getString3(R.string.longitude_loc);//经度

        //自动定位成功后的纬度
        String latitudeStr=CApp.latitude;

        // getStringExtra returns null for a missing extra. So replaceGoods loses its "" default
        // when the caller leaves it out.
        shoppingCartOrder = getIntent().getStringExtra("shoppingCartOrder");
        commodityInfo = getIntent().getStringExtra("commodityInfo");
        giftPackageId = getIntent().getStringExtra("giftPackageId");
        replaceGoods = getIntent().getStringExtra("replaceGoods");
        // A missing extra counts as an O2O order; a missing isService counts as no service.
        isO2O = getIntent().getBooleanExtra("isO2O", true);
        isService = getIntent().getBooleanExtra("isService", false);
        isVideo = getIntent().getStringExtra("isVideo");
        ViewGroup.LayoutParams layoutParams_vStatusBarHeight = vStatusBarHeight.getLayoutParams();
        layoutParams_vStatusBarHeight.height = ScreenUtils.getStatusBarHeight(this);//通知栏高度

        vStatusBarHeight.setLayoutParams(layoutParams_vStatusBarHeight);
        // The O2O flow shows the delivery-method and arrival-time rows and hides the express row.
        // Non-O2O does the opposite.
        if (isO2O) {//o2o
            llFangshiBg.setVisibility(View.VISIBLE);//配送方式
            llSendTime.setVisibility(View.VISIBLE);//送达时间
            llPeiSong.setVisibility(View.GONE);
            // Non-service O2O orders are sent through the posted "orderRefreshAddress" string.
            if (!isService) {

                org.greenrobot.eventbus.c_2.d().b("orderRefreshAddress");//更新订单地址
            } else {
                if (imgTuijian.getVisibility() == View.VISIBLE)
                    imgTuijian.setVisibility(View.GONE);
                llFangshiBg.setVisibility(View.GONE);//配送方式
                llPeisongdaojia.setVisibility(View.GONE);//配送到家


                // Must be "0" before the pickup request below and before any store row is bound.
                // The row binder and both checkbox listeners read is_delivery to choose the pickup
                // layout and request.
                is_delivery = "0";//门店服务 走自提逻辑
                //自提，放在第二
                llPeisongdaojia.removeView(tvStoresNumber);
                ll_parent.addView(tvStoresNumber,1);

                // The first pickup pre-order for a store service. It carries both points and bonus
                // flags.
                presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);//门店自提
                //只有服务门店才显示
                ll_ziquxieyi.setVisibility(View.VISIBLE);
            }
        } else {
            llFangshiBg.setVisibility(View.GONE);//配送方式
            llSendTime.setVisibility(View.GONE);//送达时间
            llPeiSong.setVisibility(View.VISIBLE);
            ll_ziquxieyi.setVisibility(View.GONE);

            // This listener is registered before the first preOrder below. Each toggle requests
            // the pre-order again with is_freight_insurance set to "1" or "0".
            cbYunfeixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        is_freight_insurance = "1";
                    } else {
                        is_freight_insurance = "0";
                    }

                    presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
                }
            });
            // The first pre-order for non-O2O. It carries use_bonus but not use_point.
            presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
        }
        //是否保密
        cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isPrivacy = "1";
                } else {
                    isPrivacy = "0";
                }
            }
        });
        //红包是否抵现
        cb_hongbaodikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    use_bonus = "1";
                } else {
                    use_bonus = "0";
                }

                if (isO2O) {
                    if ("1".equals(is_delivery)) {

                        presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);//外卖配送
                    } else {
// o2o 门店自提
                        presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);//门店自提
                    }

                } else {
                    presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
                }
            }
        });
//订单商品
        shopAdapter = SlimAdapter.a(false)
                .a(R.layout.item_order_commodity2, new c_2<SeparateListBean>() {
                    @Override
                    public void onInject(final SeparateListBean data, final b_2 injector) {
                        // Each store row has its own inner list of goods.
                        EasyRecyclerView myListView = (EasyRecyclerView) injector.b(R.id.myListView);
                        SlimAdapter adapter_commodity = SlimAdapter.a(false)
                                .a(R.layout.item_order_commodity, new c_2<GoodsListBean>() {
                                    @Override
                                    public void onInject(final GoodsListBean bean, b_2 injector) {

                                        //关联商品标志
                                        if ("赠品".equals(bean.getGoodsId())) {
                                            injector.c(R.id.ll_event);
                                            injector.c(R.id.ll_good);
                                        } else {
                                            injector.d(R.id.ll_event);
                                            injector.d(R.id.ll_good);
                                        }
                                        ImageView imgPic = (ImageView) injector.b(R.id.img_pic);
                                        ImageOptions imageOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(bean.getImg()));
                                        imageOptions.placeholder(R.mipmap.zhanwei2);
                                        ImageLoader2.load(SubmitOrderActivity.this, imgPic, imageOptions);
                                        //规格
                                        injector.a(R.id.tv_commoditySpecification, bean.getSpecifications());
                                        injector.a(R.id.tv_num, bean.getQuantity() + "");//购买数量

                                        TextView tvPrice = (TextView) injector.b(R.id.tv_price);
                                        TextView tvPrice2 = (TextView) injector.b(R.id.tv_price2);
                                        TextView tvPriceReal = (TextView) injector.b(R.id.tv_price3);//原价
                                        //原价
                                        if (!TextUtils.isEmpty(bean.getMarketPrice())) {
                                            if (bean.getMarketPrice().equals(bean.getPrice())) {
                                                tvPriceReal.setVisibility(View.INVISIBLE);//隐藏原价
                                            } else {
                                                tvPriceReal.setVisibility(View.VISIBLE);
                                                tvPriceReal.setText("¥" + bean.getMarketPrice());
                                                // setFlags replaces all paint flags, so only
                                                // strike-through and anti-aliasing remain set.
                                                tvPriceReal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
                                            }
                                        } else {
                                            tvPriceReal.setVisibility(View.INVISIBLE);
                                        }
                                        // Only is_cou 0 goes one way; every other value goes the
                                        // other.
                                        if (bean.getIs_cou() == 0) {//有效
                                            injector.d(R.id.tv_canyuyouhui);
                                        } else {
                                            injector.c(R.id.tv_canyuyouhui);
                                        }
                                        ShoppingTrolleyFragment.setPrice(bean.getPrice(), tvPrice, tvPrice2);
                                        ImgTextview imgTextview = (ImgTextview)
                                                injector.b(R.id.imgTextview);
                                        imgTextview.setTextContentSize(14);
                                        imgTextview.setTextWrap(1);
                                        imgTextview.makeTextBold();
                                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_1c1c1c));
                                        if (bean.getIsPrescription() == 1) {
                                            imgTextview.setImgContentSize(11);
                                            imgTextview.showIcon();
                                        } else {
                                            imgTextview.hideIcon();
                                        }


                                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", bean.getTitle());


                                        //规格为空不显示
                                        if (TextUtils.isEmpty(bean.getSpecifications())) {
                                            injector.c(R.id.tv_commoditySpecification);
                                        } else {
                                            injector.d(R.id.tv_commoditySpecification);
                                        }
                                        // Types 1 to 4 are handled. Any other type leaves the line
                                        // view as an earlier binding of the recycled row set it.
                                        if (bean.getType() == 1) {
                                            injector.c(R.id.line);
                                        } else if (bean.getType() == 2) {
                                            injector.c(R.id.line);
                                        } else if (bean.getType() == 3) {
                                            injector.d(R.id.line);
                                        } else if (bean.getType() == 4) {
                                            injector.d(R.id.line);
                                        }
                                        // An activity id that is empty or "0" counts as no
                                        // activity. The event name and content are filled only
                                        // when there is one.
                                        if (TextUtils.isEmpty(bean.getActiveId()) || "0".equals(bean.getActiveId())) {//活动为“0” 或无id，不显示
                                            injector.c(R.id.ll_event);
                                        } else {
                                            if (bean.getType() == 1) {//普通商品
                                                injector.d(R.id.ll_event);
                                            } else if (bean.getType() == 2) {//赠品
                                                injector.c(R.id.ll_event);
                                            } else if (bean.getType() == 3) {//加价购
                                                injector.c(R.id.ll_event);
                                            } else if (bean.getType() == 4) {//换购
                                                injector.d(R.id.ll_event);
                                            }
                                            injector.a(R.id.tv_event_name, bean.getEventType());
                                            injector.a(R.id.tv_event_content, bean.getDsc());
                                        }
                                        //换购满赠项
                                        if(bean.getEventTypeId() ==8 && bean.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(bean.getAlreadyReplaceGoods().getProductid())
                                                ||bean.getEventTypeId() ==10 && bean.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(bean.getAlreadyReplaceGoods().getProductid())  ){
                                            if(bean.getEventTypeId() ==8){
                                                if(bean.getType()==1 ||bean.getType()==2 ){//普通商品  和赠品
                                                    injector.c(R.id.ll_maizeng);//满赠
                                                }else {
                                                    injector.d(R.id.ll_maizeng);//换购
                                                }

                                            }else {
                                                injector.d(R.id.ll_maizeng);//换购
                                            }
                                            injector.a(R.id.tv_maizeng_content,bean.getAlreadyReplaceGoods().getProuductName());
                                            injector.a(R.id.tv_maizeng_num,"x"+bean.getAlreadyReplaceGoods().getProuductNum());
                                        }else {
                                            injector.c(R.id.ll_maizeng);//换购
                                        }
                                        // Quantity can be edited only without a giftPackageId.
                                        // With one, both buttons get the fixed icons and no click
                                        // listeners are attached in this branch.
                                        if (TextUtils.isEmpty(giftPackageId)) {
                                            // The icons mirror the click guards below. Minus gets
                                            // the light icon at quantity 1, and add gets the grey
                                            // icon once quantity reaches inventory.
                                            if (bean.getQuantity() == 1) {
                                                injector.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                            } else {
                                                injector.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                                            }
                                            if (bean.getQuantity() >= bean.getInventory()) {
                                                injector.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                            } else {
                                                injector.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                                            }
                                            injector.a(R.id.img_add, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Keeps quantity at or below inventory. With
                                                    // inventory 3 and quantity 3, a tap changes nothing.
                                                    if (bean.getQuantity() < bean.getInventory()) {
                                                        // The bean is changed in place before
                                                        // changeGoodsNums runs, so that call sees the new
                                                        // quantity.
                                                        bean.setQuantity(bean.getQuantity() + 1);
                                                        changeGoodsNums();
                                                    }
                                                }
                                            });
                                            injector.a(R.id.img_minus, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Keeps quantity at 1 or more through this button.
                                                    if (bean.getQuantity() > 1) {
                                                        bean.setQuantity(bean.getQuantity() - 1);
                                                        changeGoodsNums();
                                                    }
                                                }
                                            });
                                            injector.a(R.id.tv_num, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    modificationNum(bean);

                                                }
                                            });
                                        } else {
                                            injector.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                            injector.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                        }
                                    }
                                });
                        // Returns false so this inner list never scrolls by itself; its rows move
                        // with the outer content.
                        myListView.setLayoutManager(new LinearLayoutManager(SubmitOrderActivity.this) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        myListView.setAdapter(adapter_commodity);
                        // O2O and non-O2O goods lists are passed through different helpers before
                        // being shown.
                        if (isO2O) {//o2o
                            adapter_commodity.a(upData(data.getGoods_list()));
                        } else {
                            adapter_commodity.a(upData2(data.getGoods_list()));

                        }


                        // The pickup layout is used only for O2O orders that are not delivered.
                        if (!"1".equals(is_delivery)&& isO2O) {//o2o
                            //自提
                            injector.c(R.id.ll_shop_name2);
                            injector.c(R.id.line);
                            injector.d(R.id.rl_shop);
                            // This field is overwritten by every store row that is bound in pickup
                            // mode, so it holds the shop of the last row bound.
                            latLng = new LatLng(data.getShop_info().getLatitude(), data.getShop_info().getLongitude());


                            //自动定位成功并且成功获取到经纬度的话，就用它的经纬度计算所选自提点到客户手机端的距离
                            if(!TextUtils.isEmpty(latitude_locStr) && !TextUtils.isEmpty(longitude_locStr)){
                                LatLng latLng1 = new LatLng(Double.parseDouble(latitude_locStr), Double.parseDouble(longitude_locStr));

                                injector.a(R.id.tv_shop_distance, ExchangeShopActivity.m2km(ExchangeShopActivity.getDistance(latLng1.latitude, latLng1.longitude, latLng.latitude, latLng.longitude)));
                            }else if(!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(latitudeStr)){
                                //自动定位没有经纬度，就用全局保存的定位计算距离
                                LatLng latLng1 = new LatLng(Double.parseDouble(latitudeStr), Double.parseDouble(latitudeStr));
                                injector.a(R.id.tv_shop_distance,ExchangeShopActivity.m2km(ExchangeShopActivity.getDistance(latLng1.latitude, latLng1.longitude, latLng.latitude, latLng.longitude)));
                            }
                            injector.a(R.id.et_quhuo_phone, data.getShop_info().getQhphone());
                            // Tapping the phone passes this row's data and the same TextView, so
                            // the edited value can be shown where it was tapped.
                            injector.a(R.id.et_quhuo_phone, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    modificationPhone(data, (TextView) injector.b(R.id.et_quhuo_phone));
                                }
                            });
                            injector.a(R.id.tv_quhuo_time, data.getShop_info().getQhtime());
                            injector.a(R.id.tv_quhuo_time, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The time choices and the TextView to update both come from
                                    // this row's shop_info.
                                    dialogQuHuoTime(data.getShop_info().getTime(), (TextView) injector.b(R.id.tv_quhuo_time), data.getShop_info());


                                }
                            });
                            injector.a(R.id.tv_shop_name, "(" + data.getShop_info().getStoreName() + ") " + data.getShop_info().getStoreAddress());//门店信息
                            injector.a(R.id.tv_shop_name, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Request code 4. The single bound store is wrapped as a
                                    // one-element JSON array, e.g. "[{...}]", while the field
                                    // separate_list goes under "separateListBeans".
                                    startActivityForResult(new Intent(SubmitOrderActivity.this, GetShopActivity.class).putExtra("storeID", data.getShop_info().getStoreID()).putExtra("separateListBeans", separate_list).putExtra("isService", isService).putExtra("separate_list", "[" + JsonUtils.toJson(data) + "]"), 4);
                                }
                            });
                        } else {
                            // The delivery layout shows the store name only. Tapping it shows that
                            // store's info.
                            injector.d(R.id.ll_shop_name2);
                            injector.d(R.id.line);
                            injector.c(R.id.rl_shop);
                            injector.a(R.id.tv_shop_name2, data.getShop_info().getStoreName());//门店信息
                            injector.a(R.id.ll_shop_name2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showShop(data.getShop_info());
                                }
                            });
                        }


                    }
                });

        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listCommodity.setAdapter(shopAdapter);

//优惠金额列表
        youhuiAdapter = SlimAdapter.a(false)
                .a(R.layout.item_order_youhui, new c_2<DiscountsAmountBean>() {
                    @Override
                    public void onInject(DiscountsAmountBean bean, b_2 injector) {
                        // The amount gets a "-¥" prefix; an amount of 5 shows as "-¥5".
                        injector.a(R.id.tv_youhui, "-¥" + bean.getAmount());
                        injector.a(R.id.tv_tag, bean.getTag());
                        injector.a(R.id.tv_content, bean.getDsc());

                    }
                });
        youhuiListView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        youhuiListView.setAdapter(youhuiAdapter);
//生日优惠金额列表
        shengriAdapter = SlimAdapter.a(false)
                .a(R.layout.item_order_youhui, new c_2<DiscountsAmountBean>() {
                    @Override
                    public void onInject(DiscountsAmountBean bean, b_2 injector) {
                        injector.a(R.id.tv_youhui, "-¥" + bean.getAmount());
                        injector.a(R.id.tv_tag, bean.getTag());
                        injector.a(R.id.tv_content, bean.getDsc());

                    }
                });
        youhuiListViewshengri.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        youhuiListViewshengri.setAdapter(shengriAdapter);

        huangouAdapter = SlimAdapter.a(false)
                .a(R.layout.item_order_huangou, new c_2<Huangou>() {
                    @Override
                    public void onInject(final Huangou huangou, b_2 injector) {
                        RecyclerView recyclerView = (RecyclerView) injector.b(R.id.recyclerView);
                        SlimAdapter adapter = SlimAdapter.a(false)
                                .a(R.layout.item_order_huangou2, new c_2<ReplaceGooogsList>() {
                                    @Override
                                    public void onInject(final ReplaceGooogsList data, b_2 injector) {
                                        ImgTextview imgTextview= (ImgTextview) injector.b(R.id.imgTextview);
                                        imgTextview.setTextContentSize(14);
                                        // Wraps to 2 here, while the goods rows above use 1.
                                        imgTextview.setTextWrap(2);
                                        imgTextview.makeTextBold();
                                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_1c1c1c));
                                        ImageView imgPic = (ImageView) injector.b(R.id.img_jiaqianhuangou_pic);
                                        ImageOptions imageOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getProductImage()));
                                        imageOptions.placeholder(R.mipmap.zhanwei2);
                                        ImageLoader2.load(SubmitOrderActivity.this, imgPic, imageOptions);
                                        if (data.getIsPrescription() ==1) {
                                            imgTextview.setImgContentSize(11);
                                            imgTextview.showIcon();
                                        } else {
                                            imgTextview.hideIcon();
                                        }
                                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getProuductName());
                                        // The discount is shown with a "折" suffix; a dis of 8.5
                                        // shows as "8.5折".
                                        injector.a(R.id.tv_zhe, data.getDis() + "折");//折扣
                                        injector.a(R.id.tv_price, data.getPrice() );
                                        injector.a(R.id.tv_num, data.getProuductNum() + "");
                                        TextView tvPriceReal = (TextView) injector.b(R.id.tv_price3);//原价
                                        //原价
                                        if (!TextUtils.isEmpty(data.getPrice())) {
                                            if (data.getPrice().equals(data.getOri_price())) {
                                                tvPriceReal.setVisibility(View.INVISIBLE);
                                            } else {
                                                tvPriceReal.setVisibility(View.VISIBLE);
                                                tvPriceReal.setText("¥" + data.getOri_price());
                                                tvPriceReal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
                                            }
                                        } else {
                                            tvPriceReal.setVisibility(View.INVISIBLE);
                                        }

                                        // isCheck 1 means the replacement item is selected and 0
                                        // means it is not. Only the icon changes.
                                        if (data.getIsCheck() == 1) {//选择换购品为1，未选择为0，
                                            injector.e(R.id.img_select, R.mipmap.xuanze2);
                                        } else {
                                            injector.e(R.id.img_select, R.mipmap.xuanze);
                                        }
                                        injector.a(R.id.ll_item, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // isCheck is "1" when the tapped item was already
                                                // checked and "" when it was not. The last argument
                                                // is "1" for O2O and "2" otherwise.
                                                String crg_id = "";
                                                String isCheck = "1";//选择为1
                                                if (data.getIsCheck() == 0) {//未选中
                                                    isCheck = "";
                                                }
                                                // 取最后一个已选中换购品的id
                                                for (ReplaceGooogsList item : huangou.getReplaceGooogsList()) {
                                                    if (item.getIsCheck() == 1) {//选择换购品为1，未选择为0，
                                                        crg_id = item.getCrg_id();
                                                    }
                                                }
                                                // crg_id is the group's currently checked item;
                                                // data.getCrg_id() is the tapped item.
                                                presenter.updateReplaceGoods(data.getProductid(), data.getActiveId(), crg_id, data.getCrg_id(), isCheck, isO2O ? "1" : "2");
                                            }
                                        });
                                    }
                                });
                        LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitOrderActivity.this);
                        // Replacement options scroll sideways inside a row of the vertical list.
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.a(huangou.getReplaceGooogsList());
                    }
                });
        listHuangou.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listHuangou.setAdapter(huangouAdapter);



        // Each toggle requests again through the same flow as the bonus checkbox. Non-O2O requests
        // do not carry use_point.
        cb_jifendixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    use_point = "1";
                } else {
                    use_point = "0";
                }

                if (isO2O) {
                    if ("1".equals(is_delivery)) {

                        presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);//外卖配送
                    } else {// o2o 门店自提
                        presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);//门店自提
                    }

                } else {

                    presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
                }

            }
        });
    }

}
