package com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.a_2;
import cn.iwgang.simplifyspan.c.f;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.home.GlideRoundTransform;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.bumptech.glide.j;
import com.bumptech.glide.load.resource.bitmap.d_2;
import com.bumptech.glide.load.resource.bitmap.e_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.c_2;
import net.idik.lib.slimadapter.d.b_2;

/**
 * Shows an order's after-sale goods followed by its log timeline, all in one adapter over a mixed
 * list.
 */
public class AfterSalesRecordActivity extends BaseActivity<AfterSalesRecordPresenter> implements IAfterSalesRecordView {

    @BindView(R.ViewIds.img_back)
    ImageView imgBack;
    @BindView(R.ViewIds.tv_title)
    TextView tvTitle;
    @BindView(R.ViewIds.list_record)
    EasyRecyclerView listRecord;
    private SlimAdapter adapter;
    private String order_id;
    /**
     * Holds goods beans, then the marker string, then log beans. The adapter picks a layout by
     * element type, so this order is the order on screen.
     */
    private List<Object> list = new ArrayList<>();
    private boolean isO2O;
    /**
     * Separate copy of the goods, read when the title link is tapped to build the item list for
     * the exchange screen.
     */
    private List<AfterSalesRecordEntity.goodListBean> goodsList = new ArrayList<>();
    /**
     * size and one come from the log count and are read while binding log rows; one stays true
     * once set.
     */
    private int size;
    private boolean one;

    /**
     * Appends without clearing, so it expects to be called once per screen.
     */
    @Override
    public void afterSaleLogsView(AfterSalesRecordEntity afterSalesRecordEntity) {
        if (afterSalesRecordEntity != null) {
            list.addAll(afterSalesRecordEntity.goodList);
            goodsList.addAll(afterSalesRecordEntity.goodList);
            //间隔

            final List<AfterSalesRecordEntity.logsBean> logs = afterSalesRecordEntity.logs;
            // The separator and logs are added only when there is at least one log. With a null or
            // empty log list, only the goods are shown.
            if (logs != null && logs.size() > 0) {
                size=afterSalesRecordEntity.logs.size();
                if (size==1){
                    one=true;
                }
                // Each log stores its position so the row binder can tell first from last. For
                // example, with 3 logs index 0 is first and index 2 (size - 1) is last.
                for (int i = 0; i < afterSalesRecordEntity.logs.size(); i++) {
                    afterSalesRecordEntity.logs.get(i).index = i;
                }
                // This string only selects the separator layout; its binder ignores the value.
                list.add("间隔");
                list.addAll(afterSalesRecordEntity.logs);
            }
            adapter.a(list);
        }

    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("售后记录");
        order_id = getIntent().getStringExtra("order_id");
        // Defaults to true when the extra is absent.
        isO2O = getIntent().getBooleanExtra("isO2O", true);
        adapter = SlimAdapter
            .e()
            .a(R.layout.item_after_sales_record_commodity, new c_2<AfterSalesRecordEntity.goodListBean>() {
                @Override
                public void onInject(AfterSalesRecordEntity.goodListBean goodListBean, b_2 injector) {
                    ImageView img_pic = (ImageView) injector.b(R.ViewIds.img_pic);
                    ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(goodListBean.pic));
                    options.placeholder(R.mipmap.zhanwei2);
                    ImageLoader2.load(AfterSalesRecordActivity.this, img_pic, options);
                    TextView tv_price = (TextView) injector.b(R.ViewIds.tv_price);
                    TextView tv_price2 = (TextView) injector.b(R.ViewIds.tv_price2);
                    ShoppingTrolleyFragment.setPrice(goodListBean.goods_price, tv_price, tv_price2);
                    injector.a(R.ViewIds.tv_quantity, "x" + goodListBean.goods_number);
                    injector.a(R.ViewIds.tv_title, goodListBean.goods_name);
                }
            })
            .a(R.layout.item_after_sales_record1, new c_2<String>() {
                @Override
                public void onInject(String s, b_2 injector) {

                }
            })
            .a(R.layout.item_after_sales_record, new c_2<AfterSalesRecordEntity.logsBean>() {
                @Override
                public void onInject(AfterSalesRecordEntity.logsBean logsBean, b_2 injector) {
                    // A title containing the marker phrase is split there. The text before it
                    // stays plain, and from the phrase to the end it is colored and tappable.
                    // Without the phrase, the title is set unchanged.
                    int index1 = logsBean.title.indexOf("点击查看可退");
                    if (index1 == -1) {
                        injector.a(R.ViewIds.tv_title, logsBean.title);
                    } else {
                        a_2 builder = new a_2();
                        builder.a(logsBean.title.substring(0, index1));
                        f colorSpan = new f(logsBean.title.substring(index1), ContextCompat.getColor(AfterSalesRecordActivity.this, R.color.clo_de3626));
                        colorSpan.p();
                        colorSpan.a(new cn.iwgang.simplifyspan.c.b_2((TextView) injector.b(R.ViewIds.tv_title),
                            (textView, clickableSpan) -> ActivityLauncher.startActivity(ExchangeShopActivity.class, intent -> {
                                List<commodityInfo> list = new ArrayList<>();
                                for (AfterSalesRecordEntity.goodListBean goodsBean : goodsList) {
                                    commodityInfo info = new commodityInfo();
                                    info.setCommodityID(goodsBean.goods_id);
                                    info.setCommodityQuantity(goodsBean.goods_number + "");
                                    list.add(info);
                                }
                                intent.putExtra("orderID", order_id);
                                intent.putExtra("commodityInfo", JsonUtils.toJson(list));
                            })
                        ));
                        builder.a(colorSpan);
                        injector.a(R.ViewIds.tv_title, builder.a());
                    }
                    injector.a(R.ViewIds.tv_content, logsBean.content);
                    injector.a(R.ViewIds.tv_time, logsBean.time);
                    // The row style depends on position: a sole log, the first, the last and any
                    // middle log each get their own line and icon settings.
                    if (one) {
                        injector.c(R.ViewIds.line1);
                        injector.e(R.ViewIds.img, R.mipmap.fxm2_tijiaoshenqing);
                        injector.c(R.ViewIds.line2);
                    } else {
                        if (logsBean.index == 0) {
                            injector.a(R.ViewIds.line1);
                            injector.e(R.ViewIds.img, R.mipmap.fxm2_tijiaoshenqing);
                            injector.d(R.ViewIds.line2);
                        } else if (logsBean.index == size - 1) {
                            injector.d(R.ViewIds.line1);
                            injector.e(R.ViewIds.img, R.mipmap.dian2);
                            injector.c(R.ViewIds.line2);
                        } else {
                            injector.d(R.ViewIds.line1);
                            injector.e(R.ViewIds.img, R.mipmap.dian2);
                            injector.d(R.ViewIds.line2);
                        }
                    }

                    View line1 = injector.b(R.ViewIds.line1);
                    LinearLayout ll_1 = (LinearLayout) injector.b(R.ViewIds.ll_1);
                    // Posted so ll_1 has been laid out and getHeight is real. line1 becomes the
                    // helper's value for 15 plus half of ll_1, so a 120 px ll_1 adds 60.
                    ll_1.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line1.getLayoutParams();
                            layoutParams.height = com.uuzuche.lib_zxing.a_2.a(AfterSalesRecordActivity.this, 15) + ll_1.getHeight() / 2;
                            line1.setLayoutParams(layoutParams);
                        }
                    });
                    // O2O records take their images from img, others from pic. Every bound row
                    // with images gets a new five-column grid and adapter.
                    if (isO2O) {
                        if (logsBean.img != null && logsBean.img.size() > 0) {
                            injector.d(R.ViewIds.rvImg);
                            RecyclerView rvImg = (RecyclerView) injector.b(R.ViewIds.rvImg);
                            rvImg.setLayoutManager(new GridLayoutManager(AfterSalesRecordActivity.this, 5));
                            BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new ImgAdapter();
                            rvImg.setAdapter(imgAdapter);
                            imgAdapter.setNewData(logsBean.img);
                            // A tap opens the full-size viewer over the whole image list, starting
                            // at the tapped position.
                            imgAdapter.setOnItemClickListener((adapter, view, position) -> BigImgDisplayActivity.startUp(adapter.getData(), position));
                        } else {
                            injector.c(R.ViewIds.rvImg);
                        }
                    } else {
                        if (logsBean.pic != null && logsBean.pic.size() > 0) {
                            injector.d(R.ViewIds.rvImg);
                            RecyclerView rvImg = (RecyclerView) injector.b(R.ViewIds.rvImg);
                            rvImg.setLayoutManager(new GridLayoutManager(AfterSalesRecordActivity.this, 5));
                            BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new ImgAdapter();
                            rvImg.setAdapter(imgAdapter);
                            imgAdapter.setNewData(logsBean.pic);
                            imgAdapter.setOnItemClickListener((adapter, view, position) -> BigImgDisplayActivity.startUp(adapter.getData(), position));
                        } else {
                            injector.c(R.ViewIds.rvImg);
                        }
                    }

                }
            });

        listRecord.setLayoutManager(new LinearLayoutManager(this));
        listRecord.setAdapter(adapter);
        // The second argument is empty for O2O and "1" otherwise.
        presenter.afterSaleLogsPresenter(order_id, isO2O ? "" : "1");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_after_sales_record);
    }

    @OnClick({R.ViewIds.img_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected AfterSalesRecordPresenter createPresenter() {
        return new AfterSalesRecordPresenter(this);
    }

    /**
     * One thumbnail per cell, with a placeholder and a rounded transform of radius 4.
     */
    private class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private ImgAdapter() {
            super(R.layout.points_after_list_img_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            com.bumptech.glide.f glide = j
                .a(AfterSalesRecordActivity.this)
                .a(StringUtils2.normalizeUrl(item));
            glide.d();
            glide.b_5(R.mipmap.zhanwei2);
            glide.a_11(R.mipmap.zhanwei2);
            glide.a(new d_2[]{new e_2(AfterSalesRecordActivity.this),
            new GlideRoundTransform(AfterSalesRecordActivity.this, 4)});
            glide.a((ImageView) helper.getView(R.ViewIds.ivImg));
        }
    }
}
