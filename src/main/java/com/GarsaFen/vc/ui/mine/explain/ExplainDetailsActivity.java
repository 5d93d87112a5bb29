/*
 * Shows one points-exchange order. bindEvent sets the title, reads the order id from the launching
 * Intent and asks the presenter for details. integralOrderDetailsView then fills in the status,
 * product rows, address, delivery, order number, time and totals from the returned entity. The
 * confirm-receipt bar is visible only for status 1, and its button opens a yes/no dialog whose yes
 * branch asks the presenter to confirm. confirmIntegralGoods then returns -1 to the caller and
 * closes the screen.
 */
package com.GarsaFen.vc.ui.mine.explain;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ExplainDetailsActivity extends BaseActivity<ExplainPresenter> implements IExplainView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.list_commodity)
    EasyRecyclerView listCommodity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_dispatch_type)
    TextView tvDispatchType;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    /**
     * Rebuilt on every details callback, so it always reflects the latest entity.
     */
    private SlimAdapter commodityAdapter;
    /**
     * Holds the Intent extra "orderID", which is null if the extra is missing, and is reused when
     * confirming receipt.
     */
    private String orderID;

    @Override
    protected ExplainPresenter createPresenter() {
        return new ExplainPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only sets the layout; the view fields are bound separately in onCreate.
        setContentView(R.layout.activity_explain_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("积分兑换详情");
        orderID = getIntent().getStringExtra("orderID");
        presenter.integralOrderDetailsPresenter(orderID);
    }

    @Override
    public void integralOrderlistView(List<ExplainListEntity> explainListEntityList) {

    }

    @Override
    public void integralOrderDetailsView(ExplainDetailsEntity explainDetailsEntity) {
        // Status 1 shows "awaiting receipt" with the confirm bar, and 2 shows "completed". Any
        // other value, including 0, shows "awaiting exchange", and the bar is hidden in both of
        // those cases.
        if (explainDetailsEntity.getStatus() == 1){
            tvState.setText("待收货");
            llOperation.setVisibility(View.VISIBLE);
        }else if (explainDetailsEntity.getStatus() == 2){
            tvState.setText("已完成");
            llOperation.setVisibility(View.GONE);
        }else {
            tvState.setText("待兑换");
            llOperation.setVisibility(View.GONE);
        }
        // A new SlimAdapter is built on each call with one row layout for GoodListBean items. Each
        // row shows the price, the quantity as "x" plus the number, the picture with a
        // placeholder, and the name in an ImgTextview of size 13.
        commodityAdapter = SlimAdapter.create()
                .register(R.layout.item_explain_list_commodity, new SlimInjector<ExplainDetailsEntity.GoodListBean>() {
                    @Override
                    public void onInject(ExplainDetailsEntity.GoodListBean goodListBean, IViewInjector injector) {
                        injector.text(R.id.tv_money, goodListBean.getGoods_price());
                        injector.text(R.id.tv_num, "x" + goodListBean.getGoods_number());
                        ImageView imgPic = (ImageView) injector.findViewById(R.id.img_pic);
                        // normalizeUrl is applied to the picture path both here and in the click
                        // handler, so the loader and the detail screen get the same URL.
                        ImageOptions options = ImageOptions.fromUrl(StringUtils.normalizeUrl(goodListBean.getPic()));
                        options.setPlaceholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(ExplainDetailsActivity.this, imgPic, options);
                        ImgTextview imgTextview = (ImgTextview) injector.findViewById(R.id.imgTextview);
                        imgTextview.setTextContentSize(13);
                        imgTextview.setTextWrap(2);
                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                        imgTextview.setText(goodListBean.getGoods_name());
                        // Tapping a row opens the product score detail screen with the goods id,
                        // the image URL and that row's image view.
                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProductDetailScoreActivity.startUp(goodListBean.getGoodsID(), StringUtils.normalizeUrl(goodListBean.getPic()), ExplainDetailsActivity.this, injector.findViewById(R.id.img_pic));
                            }
                        });
                    }
                });
        listCommodity.setLayoutManager(new LinearLayoutManager(this));
        listCommodity.setAdapter(commodityAdapter);
        commodityAdapter.updateData(explainDetailsEntity.getGoodList());
        // Street, address, name and mobile are joined with single spaces into one line.
        tvAddress.setText(explainDetailsEntity.getStreet() + " " + explainDetailsEntity.getAddress() + " " + explainDetailsEntity.getReal_name() + " " + explainDetailsEntity.getMobile());
        tvDispatchType.setText(explainDetailsEntity.getDelivery());
        tvOrderNumber.setText(explainDetailsEntity.getOrderNumber());
        // The order time is formatted by OrderDetailsActivity's helper with the pattern yyyy-MM-dd
        // HH:mm:ss.
        tvOrderTime.setText(OrderDetailsActivity.getDateToString(explainDetailsEntity.getOrder_time(), "yyyy-MM-dd HH:mm:ss"));
        // The same pay amount is shown twice: with the points suffix 积分 in tvMoney, and bare in
        // tvMoney1.
        tvMoney.setText(explainDetailsEntity.getPayMoney() + "积分");
        tvMoney1.setText(explainDetailsEntity.getPayMoney());
        // tvNum counts rows, not summed quantities, so two goods with quantity 3 each give 共2件商品.
        if (explainDetailsEntity.getGoodList() != null){
            tvNum.setText("共" + explainDetailsEntity.getGoodList().size() + "件商品 合计：");
        }
    }

    @Override
    public void confirmIntegralGoods() {
        // -1 equals Activity.RESULT_OK, which lets the caller's onActivityResult tell that receipt
        // was confirmed.
        setResult(-1);
        finish();
    }

    @OnClick({R.id.img_back, R.id.tv_operation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_operation:
                // Both listeners capture dialog, which is effectively final, so either branch can
                // close it.
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("您是否确认收货？");
                dialog.setNoButton("否", new ConfirmDialog.OnNoClickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setYesButton("是", new ConfirmDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // The dialog closes first, and then the confirm request uses the orderID
                        // read in bindEvent.
                        presenter.confirmIntegralGoodsPresenter(orderID);
                    }
                });
                dialog.show();
                break;
        }
    }
}
