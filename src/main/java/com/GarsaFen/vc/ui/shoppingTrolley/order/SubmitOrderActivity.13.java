package com.GarsaFen.vc.ui.shoppingTrolley.order;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import java.util.List;

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {

        private TextView tv_money;
        private TextView tv_num;
        private int mType = 0;//0表示选择优惠券  1表示查看优惠券

       /**
        * Lists coupons for the order; it reads the activity's mode and writes the activity's count
        * and amount views.
        */
       class getOrderCouponsAdapter extends BaseAdapter {
        List<CouponsEntity> orderCouponsEntities;

        public getOrderCouponsAdapter(List<CouponsEntity> orderCouponsEntities) {
                this.orderCouponsEntities = orderCouponsEntities;
        }

        @Override
                public int getCount() {
                // A null list is treated as empty.
                return orderCouponsEntities == null ? 0 : orderCouponsEntities.size();
        }

        @Override
                public Object getItem(int position) {
                return null;
        }

        @Override
                public long getItemId(int position) {
                return 0;
        }

        @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;

                // Reuses the holder stored in the tag so recycled rows skip view lookup.
                if (convertView == null) {
                convertView = LayoutInflater.from(SubmitOrderActivity.this).inflate(R.layout.item_submit_order_get_coupon, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                } else {
                viewHolder = (ViewHolder) convertView.getTag();
        }
                final CouponsEntity item = orderCouponsEntities.get(position);
                viewHolder.tvValue.setText(CounponFragment.subZeroAndDot(item.getMoney()));
                // Shows the minimum spend, as "usable when spending X yuan".
                viewHolder.tvExplain.setText("满" + CounponFragment.subZeroAndDot(item.getUseMoney()) + "元可用");
                viewHolder.imgTextview.setText(item.getTitle());
                viewHolder.tvShuoming.setText(item.getCou_desc());
                viewHolder.tvDate.setText(item.getDate());
                viewHolder.tvMore.setText(item.getCou_title());
                viewHolder.imgSelect.setSelected(item.isSelect());
                viewHolder.tv_reason.setText(item.getDisable_reason());
            // Both branches set every style field, so a recycled row never keeps the look of the
            // other mode.
            if (mType == 0) {
                        //UI
                viewHolder.llUnuser.setVisibility(View.GONE);
                viewHolder.imgSelect.setVisibility(View.VISIBLE);
                viewHolder.ll_head.setBackgroundResource(R.drawable.circle_k_e5d1d1_4dp2);
                        //字体颜色
                viewHolder.tv_fuhao.setTextColor(Color.parseColor("#DE3726"));
                viewHolder.tvValue.setTextColor(Color.parseColor("#DE3726"));
                viewHolder.tvExplain.setTextColor(Color.parseColor("#DE3726"));
                viewHolder.imgTextview.setTextColor(Color.parseColor("#252527"));
            } else {
                        //UI
                viewHolder.llUnuser.setVisibility(View.VISIBLE);
                viewHolder.imgSelect.setVisibility(View.GONE);
                viewHolder.ll_head.setBackgroundResource(R.drawable.circle_k_dedede_4dp2);
                        //字体颜色
                viewHolder.tv_fuhao.setTextColor(Color.parseColor("#B3B3B3"));
                viewHolder.tvValue.setTextColor(Color.parseColor("#B3B3B3"));
                viewHolder.tvExplain.setTextColor(Color.parseColor("#B3B3B3"));
                viewHolder.imgTextview.setTextColor(Color.parseColor("#B3B3B3"));
        }
                // Final copy so the click listener can reach this row's views; the listener is
                // replaced on each bind, so it always acts on the item currently shown.
                final ViewHolder holder = viewHolder;
                viewHolder.llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                        public void onClick(View v) {
                // Toggles the extra detail section and flips the arrow icon to match.
                if (holder.llMore.getVisibility() == View.VISIBLE) {
                        holder.iv_detail.setImageResource(R.mipmap.jieguo_paixu_xia);
                        holder.llMore.setVisibility(View.GONE);
                }else{
                        holder.iv_detail.setImageResource(R.mipmap.jieguo_paixu_shang);
                        holder.llMore.setVisibility(View.VISIBLE);
                }
                }
                });
                viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                        public void onClick(View v) {
                // Only selection mode reacts to a row tap; in view mode the tap changes nothing.
                if (mType == 0){
                // Tapping the coupon that is already selected deselects it and resets the count
                // and amount to zero rather than leaving it selected.
                if (item.isSelect()) {
                        item.setSelect(false);
                        tv_num.setText("0");
                        tv_money.setText("¥0.00");
                }else{
                        // Selection is single-choice: every coupon is cleared before the tapped
                        // one is set, so at most one entry is ever selected and the count shown is
                        // only "0" or "1".
                        for (CouponsEntity entity : orderCouponsEntities) {
                        entity.setSelect(false);
                }
                        item.setSelect(true);
                        tv_num.setText("1");
                        // Amounts without a decimal point get ".00" appended, e.g. "20" shows as
                        // "¥20.00"; "20.5" already has a point and shows unchanged as "¥20.5".
                        if (item.getMoney().indexOf(".") != -1){
                        tv_money.setText("¥" + item.getMoney());
                }else{
                        tv_money.setText("¥" + item.getMoney() + ".00");
                }

                }
                        // Redraws every row so the coupons deselected by the loop above also lose
                        // their checked state on screen.
                        getOrderCouponsAdapter.this.notifyDataSetChanged();
                }
                }
                });
                return convertView;
        }





        class ViewHolder {
                @BindView(R.id.ll_more)
                LinearLayout llMore;
                @BindView(R.id.tv_value)
                TextView tvValue;
                @BindView(R.id.tv_reason)
                TextView tv_reason;
                @BindView(R.id.tv_fuhao)
                TextView tv_fuhao;
                @BindView(R.id.tv_explain)
                TextView tvExplain;
                @BindView(R.id.tv_shuoming)
                TextView tvShuoming;
                @BindView(R.id.tv_date)
                TextView tvDate;
                @BindView(R.id.tv_more)
                TextView tvMore;
                @BindView(R.id.ll_detail)
                LinearLayout llDetail;
                @BindView(R.id.ll_item)
                LinearLayout llItem;
                @BindView(R.id.imgTextview)
                TextView imgTextview;
                @BindView(R.id.img_select)
                ImageView imgSelect;
                @BindView(R.id.ll_head)
                LinearLayout ll_head;
                @BindView(R.id.ll_unuser)
                LinearLayout llUnuser;
                @BindView(R.id.iv_detail)
                ImageView iv_detail;

                ViewHolder(View view) {
                ButterKnife.bind(this, view);
        }
        }
        }
}
