/*
 * Shows the after-sales record of one order. bindEvent reads order_id and isO2O from the intent
 * and registers three row layouts on a SlimAdapter: goods rows, one separator row bound to a
 * String, and log rows. It then asks the presenter for the record. afterSaleLogsView, the
 * IAfterSalesRecordView callback, appends goods, the separator and the logs to list and pushes it
 * to the adapter. Log rows draw a vertical timeline from each log's index plus the shared size and
 * one fields, so these must be set before binding. A highlighted span in a log title opens
 * ExchangeShopActivity with the order id and all goods as JSON.
 */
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

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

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
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class AfterSalesRecordActivity extends BaseActivity<AfterSalesRecordPresenter> implements IAfterSalesRecordView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_record)
    EasyRecyclerView listRecord;
    /**
     * SlimAdapter picks the row layout by the class of each item, so list can mix goodListBean,
     * String and logsBean items.
     */
    private SlimAdapter adapter;
    private String order_id;
    /**
     * Items are only appended and never cleared here, so each afterSaleLogsView call adds to the
     * rows already shown.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * Decides which image list of a log is shown and the second argument of the record request.
     */
    private boolean isO2O;
    /**
     * Goods are kept apart from the mixed list, so the title click can build the exchange payload
     * without filtering by type.
     */
    private List<AfterSalesRecordEntity.goodListBean> goodsList = new ArrayList<>();
    private int size;
    /**
     * Set once exactly one log arrives and never reset. While it is true, every log row is drawn
     * as a lone point without lines.
     */
    private boolean one;

    @Override
    public void afterSaleLogsView(AfterSalesRecordEntity afterSalesRecordEntity) {
        // A null result leaves both the list and the adapter untouched.
        if (afterSalesRecordEntity != null) {
            list.addAll(afterSalesRecordEntity.goodList);
            goodsList.addAll(afterSalesRecordEntity.goodList);
            //间隔

            final List<AfterSalesRecordEntity.logsBean> logs = afterSalesRecordEntity.logs;
            if (logs != null && logs.size() > 0) {
                // Example: three logs give size 3 and indices 0, 1, 2. Row 0 gets the start icon,
                // row 2 is the end with no lower line, and row 1 shows both lines.
                size=afterSalesRecordEntity.logs.size();
                if (size==1){
                    one=true;
                }
                for (int i = 0; i < afterSalesRecordEntity.logs.size(); i++) {
                    // The index is stored on the bean because the adapter position is offset by
                    // the goods rows and the separator, while the timeline needs the position
                    // within logs.
                    afterSalesRecordEntity.logs.get(i).index = i;
                }
                // The separator is added only when logs exist, so a record without logs shows just
                // the goods.
                list.add("间隔");
                list.addAll(afterSalesRecordEntity.logs);
            }
            adapter.updateData(list);
        }

    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("售后记录");
        order_id = getIntent().getStringExtra("order_id");
        // A missing extra counts as O2O.
        isO2O = getIntent().getBooleanExtra("isO2O", true);
        adapter = SlimAdapter
            .create()
            .register(R.layout.item_after_sales_record_commodity, new SlimInjector<AfterSalesRecordEntity.goodListBean>() {
                @Override
                public void onInject(AfterSalesRecordEntity.goodListBean goodListBean, IViewInjector injector) {
                    ImageView img_pic = (ImageView) injector.findViewById(R.id.img_pic);
                    // The URL is normalized first, and the placeholder shows until the image
                    // loads.
                    ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(goodListBean.pic));
                    options.placeholder(R.mipmap.zhanwei2);
                    ImageLoader2.load(AfterSalesRecordActivity.this, img_pic, options);
                    TextView tv_price = (TextView) injector.findViewById(R.id.tv_price);
                    TextView tv_price2 = (TextView) injector.findViewById(R.id.tv_price2);
                    ShoppingTrolleyFragment.setPrice(goodListBean.goods_price, tv_price, tv_price2);
                    // The quantity gets an x prefix; for example, goods_number 2 shows as "x2".
                    injector.text(R.id.tv_quantity, "x" + goodListBean.goods_number);
                    injector.text(R.id.tv_title, goodListBean.goods_name);
                }
            })
            .register(R.layout.item_after_sales_record1, new SlimInjector<String>() {
                @Override
                public void onInject(String s, IViewInjector injector) {

                }
            })
            .register(R.layout.item_after_sales_record, new SlimInjector<AfterSalesRecordEntity.logsBean>() {
                @Override
                public void onInject(AfterSalesRecordEntity.logsBean logsBean, IViewInjector injector) {
                    // Everything from the marker to the end of the title is styled, not just the
                    // marker. If the marker starts at 6, characters 0 to 5 stay plain and 6 onward
                    // get the clo_de3626 colour, an underline and a click handler.
                    int index1 = logsBean.title.indexOf("点击查看可退");
                    if (index1 == -1) {
                        injector.text(R.id.tv_title, logsBean.title);
                    } else {
                        SimplifySpanBuild builder = new SimplifySpanBuild();
                        builder.append(logsBean.title.substring(0, index1));
                        SpecialTextUnit colorSpan = new SpecialTextUnit(logsBean.title.substring(index1), ContextCompat.getColor(AfterSalesRecordActivity.this, R.color.clo_de3626));
                        colorSpan.useTextUnderline();
                        colorSpan.setClickableUnit(new SpecialClickableUnit((TextView) injector.findViewById(R.id.tv_title),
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
                        builder.append(colorSpan);
                        injector.text(R.id.tv_title, builder.build());
                    }
                    injector.text(R.id.tv_content, logsBean.content);
                    injector.text(R.id.tv_time, logsBean.time);
                    // With a single log, both connecting lines are removed and the start icon is
                    // used.
                    if (one) {
                        injector.gone(R.id.line1);
                        injector.image(R.id.img, R.mipmap.fxm2_tijiaoshenqing);
                        injector.gone(R.id.line2);
                    } else {
                        // With several logs, the first row hides its upper line but keeps its
                        // space (invisible). The last row drops its lower line entirely (gone),
                        // and middle rows show both.
                        if (logsBean.index == 0) {
                            injector.invisible(R.id.line1);
                            injector.image(R.id.img, R.mipmap.fxm2_tijiaoshenqing);
                            injector.visible(R.id.line2);
                        } else if (logsBean.index == size - 1) {
                            injector.visible(R.id.line1);
                            injector.image(R.id.img, R.mipmap.dian2);
                            injector.gone(R.id.line2);
                        } else {
                            injector.visible(R.id.line1);
                            injector.image(R.id.img, R.mipmap.dian2);
                            injector.visible(R.id.line2);
                        }
                    }

                    // post runs after layout, so ll_1 has its measured height by then. line1
                    // becomes dip2px of 15 plus half of ll_1's height; for example, 30 px plus 80
                    // / 2 gives 70 px.
                    View line1 = injector.findViewById(R.id.line1);
                    LinearLayout ll_1 = (LinearLayout) injector.findViewById(R.id.ll_1);
                    ll_1.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line1.getLayoutParams();
                            layoutParams.height = com.uuzuche.lib_zxing.DisplayUtil.dip2px(AfterSalesRecordActivity.this, 15) + ll_1.getHeight() / 2;
                            line1.setLayoutParams(layoutParams);
                        }
                    });
                    // O2O records take their images from img, others from pic. A null or empty
                    // list hides the grid.
                    if (isO2O) {
                        if (logsBean.img != null && logsBean.img.size() > 0) {
                            injector.visible(R.id.rvImg);
                            RecyclerView rvImg = (RecyclerView) injector.findViewById(R.id.rvImg);
                            // A fresh layout manager and adapter are set on every bind, so a
                            // recycled row does not keep the previous log's images.
                            rvImg.setLayoutManager(new GridLayoutManager(AfterSalesRecordActivity.this, 5));
                            BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new ImgAdapter();
                            rvImg.setAdapter(imgAdapter);
                            imgAdapter.setNewData(logsBean.img);
                            // Tapping an image opens the viewer with all of this log's images,
                            // starting at the tapped position.
                            imgAdapter.setOnItemClickListener((adapter, view, position) -> BigImgDisplayActivity.startUp(adapter.getData(), position));
                        } else {
                            injector.gone(R.id.rvImg);
                        }
                    } else {
                        if (logsBean.pic != null && logsBean.pic.size() > 0) {
                            injector.visible(R.id.rvImg);
                            RecyclerView rvImg = (RecyclerView) injector.findViewById(R.id.rvImg);
                            rvImg.setLayoutManager(new GridLayoutManager(AfterSalesRecordActivity.this, 5));
                            BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new ImgAdapter();
                            rvImg.setAdapter(imgAdapter);
                            imgAdapter.setNewData(logsBean.pic);
                            imgAdapter.setOnItemClickListener((adapter, view, position) -> BigImgDisplayActivity.startUp(adapter.getData(), position));
                        } else {
                            injector.gone(R.id.rvImg);
                        }
                    }

                }
            });

        listRecord.setLayoutManager(new LinearLayoutManager(this));
        listRecord.setAdapter(adapter);
        // The second argument is an empty string for O2O orders and "1" otherwise.
        presenter.afterSaleLogsPresenter(order_id, isO2O ? "" : "1");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_after_sales_record);
    }

    /**
     * The back image only closes this screen.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected AfterSalesRecordPresenter createPresenter() {
        return new AfterSalesRecordPresenter(this);
    }

    /**
     * Loads each image URL into ivImg with Glide, center-cropped and with rounded corners. The
     * same placeholder image shows while loading and on error.
     */
    private class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private ImgAdapter() {
            super(R.layout.points_after_list_img_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            DrawableRequestBuilder<String> glide = Glide
                .with(AfterSalesRecordActivity.this)
                .load(StringUtils2.normalizeUrl(item));
            glide.centerCrop();
            glide.placeholder(R.mipmap.zhanwei2);
            glide.error(R.mipmap.zhanwei2);
            // The transforms run in order: crop first, then round the cropped bitmap with radius
            // argument 4.
            glide.transform(new BitmapTransformation[]{new CenterCrop(AfterSalesRecordActivity.this),
            new GlideRoundTransform(AfterSalesRecordActivity.this, 4)});
            glide.into((ImageView) helper.getView(R.id.ivImg));
        }
    }
}
