/*
 * Shows shipment tracking for a points-mall order: the courier name, the tracking number with a
 * copy button, and a vertical timeline of events. bindEvent reads order_id and store_type from the
 * Intent and asks PointsLogisticsPresenter to load them. The presenter's sendLogList call fills
 * the header and gives the events to the inner adapter, which groups consecutive events that share
 * a status under one icon.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class PointsLogisticsActivity extends BaseActivity<PointsLogisticsPresenter> implements PointsLogisticsView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvLog)
    RecyclerView rvLog;
    private MyAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.points_logistics_activity);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindEvent() {
        adapter = new MyAdapter();
        rvLog.setLayoutManager(new LinearLayoutManager(this));
        rvLog.setAdapter(adapter);
        presenter.pointsLogistics(getIntent().getStringExtra("order_id"),getIntent().getStringExtra("store_type"));
    }

    @OnClick({R.id.ivBack, R.id.tvCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCopy:
                // 复制
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The copied text is whatever tvCode shows at the time, which is the tracking
                // number only after sendLogList has set it.
                ClipData clipData = ClipData.newPlainText("text", tvCode.getText());
                cmb.setPrimaryClip(clipData);
                ToastUtils.showToast("运单号已复制到剪切板");
                break;
        }
    }

    @Override
    protected PointsLogisticsPresenter createPresenter() {
        return new PointsLogisticsPresenter(this);
    }

    @Override
    public void sendLogList(PointsLogisticsBean beans) {
        tvCode.setText(beans.getExpress_sn());
        tvName.setText(beans.getShipping_name());
        adapter.setNewData(beans.getExpress_list());
    }

    private class MyAdapter extends BaseQuickAdapter<PointsLogisticsBean.ExpressListBean, BaseViewHolder> {
        private MyAdapter() {
            super(R.layout.points_logistics_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointsLogisticsBean.ExpressListBean item) {
            //1 下单 2 发货 3 运输 4 已收货
            if(helper.getAdapterPosition()==0){
                // The first row always shows a title. setGone's boolean is the visible flag, so
                // here ivTitle and tvTitle are shown and ivStatus is hidden.
                helper.setGone(R.id.ivTitle, true)
                        .setGone(R.id.tvTitle, true)
                        .setGone(R.id.ivStatus, false);
                // Null is switched on as the empty string, because switching on a null String
                // throws. A status outside 1 to 4 matches no case, so the row keeps the icon and
                // title its reused holder last had.
                switch (item.getStatus() == null ? "" : item.getStatus()) {
                    case "1":
                        helper.setImageResource(R.id.ivTitle, R.drawable.pic_points_log_order)
                                .setText(R.id.tvTitle, "已下单");
                        break;

                    case "2":
                        helper.setImageResource(R.id.ivTitle, R.drawable.pic_points_log_collect)
                                .setText(R.id.tvTitle, "已发货");
                        break;

                    case "3":
                        helper.setImageResource(R.id.ivTitle, R.drawable.pic_points_log_transport)
                                .setText(R.id.tvTitle, "运输中");
                        break;

                    case "4":
                        helper.setImageResource(R.id.ivTitle, R.drawable.pic_points_log_over)
                                .setText(R.id.tvTitle, "已签收");
                        break;
                }
            }else {
                // A row whose status equals the previous item's hides the title and shows only
                // ivStatus. For example, statuses 3, 3, 4 give a titled row, then a marker-only
                // row, then a titled row. TextUtils.equals also treats two nulls as equal.
                if(TextUtils.equals(item.getStatus(),getItem(helper.getAdapterPosition()-1).getStatus())){
                    helper.setGone(R.id.ivTitle, false)
                            .setGone(R.id.tvTitle, false)
                            .setGone(R.id.ivStatus, true);
                }else {
                    helper.setGone(R.id.ivTitle, true)
                            .setGone(R.id.tvTitle, true)
                            .setGone(R.id.ivStatus, false);
                    switch (item.getStatus() == null ? "" : item.getStatus()) {
                        case "1":
                            helper.setImageResource(R.id.ivTitle, R.drawable.pic_points_log_order1)
                                    .setText(R.id.tvTitle, "已下单");
                            break;

                        case "2":
                            helper.setImageResource(R.id.ivTitle, R.drawable.pic_points_log_collect1)
                                    .setText(R.id.tvTitle, "已发货");
                            break;

                        case "3":
                            helper.setImageResource(R.id.ivTitle, R.drawable.pic_points_log_transport1)
                                    .setText(R.id.tvTitle, "运输中");
                            break;

                        case "4":
                            helper.setImageResource(R.id.ivTitle, R.drawable.pic_points_log_over)
                                    .setText(R.id.tvTitle, "已签收");
                            break;
                    }
                }
            }
            // The line is adjusted after the visibility changes above, because the last-row case
            // reads ivStatus visibility to decide where the line stops.
            View line = helper.getView(R.id.vLine);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            if(helper.getAdapterPosition()==0){
                // On the first row the line starts 3dp below the top of the icon and runs to the
                // bottom of cl. With a single item this branch wins, so that row never gets the
                // last-row ending.
                params.topToTop = R.id.ivTitle;
                params.bottomToBottom = R.id.cl;
                params.topMargin = DensityUtil.dp2px(3);
                params.bottomMargin = 0;
            }else if(helper.getAdapterPosition()==getItemCount()-1){
                params.topToTop = R.id.cl;
                if(helper.getView(R.id.ivStatus).getVisibility()==View.VISIBLE){
                    params.bottomToBottom = R.id.ivStatus;
                }else {
                    params.bottomToBottom = R.id.ivTitle;
                }
                params.topMargin = 0;
                params.bottomMargin = DensityUtil.dp2px(3);
            }else {
                // Middle rows span the whole row so neighbouring lines join up. Each branch resets
                // both margins because holders are reused across positions.
                params.topToTop = R.id.cl;
                params.bottomToBottom = R.id.cl;
                params.topMargin = 0;
                params.bottomMargin = 0;
            }
            // The params object was changed in place. Setting it back requests a new layout, which
            // makes the new constraints take effect.
            line.setLayoutParams(params);
            // tvContent is shown only for a non-empty content string. tvDate shows time as
            // received.
            helper.setGone(R.id.tvContent,!TextUtils.isEmpty(item.getContent()))
                    .setText(R.id.tvContent, item.getContent())
                    .setText(R.id.tvDate, item.getTime());
        }
    }
}
