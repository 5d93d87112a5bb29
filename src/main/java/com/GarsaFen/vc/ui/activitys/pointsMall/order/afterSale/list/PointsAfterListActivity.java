/*
 * Shows the after-sale log entries of one points-mall order as a vertical list. startUp passes the
 * order id as an intent extra; bindEvent installs the adapter and asks the presenter for the logs,
 * and the presenter hands the result back through sendAfterList, which replaces the adapter data.
 * Each row shows a log's title and time, a description chosen by the log's state, and, when the
 * log has pictures, a five-column thumbnail grid whose items open a full-screen image viewer.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.home.GlideRoundTransform;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointsAfterListActivity extends BaseActivity<PointsAfterListPresenter> implements PointsAfterListView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvAfter)
    RecyclerView rvAfter;

    private MyAdapter adapter;

    /**
     * The extra key "orderId" must match the key read in bindEvent, or the presenter receives a
     * null order id.
     */
    public static void startUp(String orderId) {
        ActivityLauncher.startActivity(PointsAfterListActivity.class, intent -> {
            intent.putExtra("orderId", orderId);
        });
    }

    @Override
    protected void bindEvent() {
        // The adapter is attached before the request starts, so sendAfterList always finds a
        // non-null adapter. rvAfter must already be bound by ButterKnife.
        adapter = new MyAdapter();
        rvAfter.setLayoutManager(new LinearLayoutManager(this));
        rvAfter.setAdapter(adapter);
        presenter.pointsAfterList(getIntent().getStringExtra("orderId"));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.points_after_list_activity);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void sendAfterList(PointsAfterListBean bean) {
        // setNewData replaces the whole list, so each response shows only the latest logs rather
        // than adding to the earlier ones.
        adapter.setNewData(bean.getLogs());
    }

    @Override
    protected PointsAfterListPresenter createPresenter() {
        return new PointsAfterListPresenter(this);
    }

    /**
     * Row adapter for log entries. Rows are recycled, so every branch below sets the visibility of
     * each optional view explicitly; otherwise a row would keep the state of the entry it showed
     * before.
     */
    private class MyAdapter extends BaseQuickAdapter<PointsAfterListBean.LogsBean, BaseViewHolder> {

        private MyAdapter() {
            super(R.layout.points_after_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointsAfterListBean.LogsBean item) {
            // setGone takes a "visible" flag. vTop shows on every row except the first and vBottom
            // on every row except the last, while ivTop shows only on the first row. With three
            // logs, row 0 hides vTop and shows ivTop, and row 2 hides vBottom.
            helper.setGone(R.id.vTop, helper.getAdapterPosition() != 0)
                    .setGone(R.id.vBottom, helper.getAdapterPosition() != getItemCount() - 1)
                    .setGone(R.id.ivTop, helper.getAdapterPosition() == 0)
                    .setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvDate, item.getTime());
            // An empty or null title hides the description whatever the state is.
            if (!TextUtils.isEmpty(item.getTitle())) {
                // State "1" builds a line from three parts: the return type, with "1" picking the
                // first label and any other value the second, then cause_name, then content.
                if (TextUtils.equals("1", item.getState())) {
                    helper.setGone(R.id.tvContent, true)
                            .setText(R.id.tvContent, "售后类型：" + (TextUtils.equals("1", item.getReturn_type()) ? "退货" : "退款") + "，申请原因：" + item.getCause_name() + "，问题描述：" + item.getContent());
                } else if (TextUtils.equals("3", item.getState()) || TextUtils.equals("5", item.getState())) {
                    // States "3" and "5" share a single label prefixed to content.
                    helper.setGone(R.id.tvContent, true)
                            .setText(R.id.tvContent, "驳回原因：" + item.getContent());
                } else if (TextUtils.equals("7", item.getState())) {
                    // State "7" shows content after its own label.
                    helper.setGone(R.id.tvContent, true)
                            .setText(R.id.tvContent, "快递单号：" + item.getContent());
                } else {
                    // Any other state, including a null one, hides the description.
                    helper.setGone(R.id.tvContent, false);
                }
            } else {
                helper.setGone(R.id.tvContent, false);
            }
            // A null or empty picture list hides the grid.
            if (item.getPic() != null && !item.getPic().isEmpty()) {
                RecyclerView view = helper.getView(R.id.rvImg);
                // The grid is set back to VISIBLE here because a recycled row may have had it
                // hidden.
                view.setVisibility(View.VISIBLE);
                // A new layout manager and a new ImgAdapter are created on every bind, each with
                // five columns.
                view.setLayoutManager(new GridLayoutManager(PointsAfterListActivity.this, 5));
                ImgAdapter adapter = new ImgAdapter();
                view.setAdapter(adapter);
                adapter.setNewData(item.getPic());
                adapter.setOnItemClickListener((adapter1, view1, position) -> {
                    // The viewer receives the row's whole picture list plus the tapped index. The
                    // local adapter here shadows the activity's adapter field.
                    BigImgDisplayActivity.startUp(adapter.getData(), position);
                });
            } else {
                helper.setGone(R.id.rvImg, false);
            }
        }

        /**
         * Thumbnail adapter whose items are image URL strings.
         */
        private class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

            private ImgAdapter() {
                super(R.layout.points_after_list_img_item);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The URL goes through StringUtils2.normalizeUrl before Glide loads it. The same
                // drawable is shown while loading and after a failure.
                DrawableRequestBuilder<String> request = Glide.with(PointsAfterListActivity.this).load(StringUtils2.normalizeUrl(item));
                request.centerCrop();
                request.placeholder(R.mipmap.zhanwei2);//预加载图片
                request.error(R.mipmap.zhanwei2);//加载失败
                // The transforms run in order: a center crop first, then corner rounding with a
                // radius argument of 4.
                request.transform(new BitmapTransformation[]{new CenterCrop(PointsAfterListActivity.this), // 画圆角
                        new GlideRoundTransform(PointsAfterListActivity.this, 4)});
                request.into((ImageView) helper.getView(R.id.ivImg));
            }
        }
    }
}
