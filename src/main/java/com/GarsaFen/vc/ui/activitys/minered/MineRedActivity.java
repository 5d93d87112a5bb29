/*
 * Shows a screen with a money total and a list of records loaded through MineRedPresenter, with
 * two tabs that switch between record types. bindEvent sets up the list and asks for type "1";
 * tapping llGet or llUse flips isUsed, recolours the tabs and fetches type "1" or "2". The
 * presenter answers through mineRed, which stores the rule text for the dialog, formats the total
 * and gives the list to MyAdapter. MyAdapter reads the shared isUsed flag each time it binds a
 * row, so the flag must change before the new data arrives.
 */
package com.GarsaFen.vc.ui.activitys.minered;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MineRedActivity extends BaseActivity<MineRedPresenter> implements MineRedView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.vGet)
    View vGet;
    @BindView(R.id.llGet)
    LinearLayout llGet;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.vUse)
    View vUse;
    @BindView(R.id.llUse)
    LinearLayout llUse;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * False selects the llGet tab and type "1", true the llUse tab and type "2". It starts false,
     * so the first fetch in bindEvent asks for "1".
     */
    private boolean isUsed;
    /**
     * Filled from getBonus_role in each mineRed call. The dialog copies it into tvContent only
     * when the dialog is built.
     */
    private String rules="";

    private MyAdapter adapter;
/**
 * Built on the first tap on tvRule and reused after that.
 */
private BottomDialog dialog;
    @Override
    protected void bindEvent() {
        tvTitle.setText("红包");
        adapter = new MyAdapter();
        // The adapter shows this view in place of rows whenever its list is empty.
        View emptyView = View.inflate(this, R.layout.product_coupon_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无获取记录");
        adapter.setEmptyView(emptyView);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        showLoading();
        // Shows the loading state, which mineRed or the presenter's error path ends.
        presenter.getMineRed(isUsed?"2":"1");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.mine_red_activity);
    }



    @OnClick({R.id.img_back, R.id.tvRule, R.id.llGet, R.id.llUse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvRule:

              // The first tap builds and fills the dialog. The else branch only calls show on the
              // instance already built.
              if (dialog==null){
                  dialog = new BottomDialog(MineRedActivity.this,R.layout.check_in_detail_dialog, Gravity.CENTER);
                  com.bumptech.glide.DrawableRequestBuilder<Integer> builder=Glide.with(this).load(R.drawable.pic_check_dialog_bg);
                  builder.dontAnimate();
                  builder.into((ImageView) dialog.findViewById(R.id.ivBg));
                  ((TextView)dialog.findViewById(R.id.tvTitle)).setText("使用规则");//标题设置
                  View tv=(View) dialog.findViewById(R.id.cl);
                  // The content width is the screen width less 40dp. For example, a 1080px screen
                  // at density 3 gives 1080 - 120 = 960px.
                  tv.getLayoutParams().width=ScreenUtils.getScreenWidth()-DensityUtil.dp2px(40);
                  dialog.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());
                  ((TextView)dialog.findViewById(R.id.tvContent)).setText(rules);
              }else {
                  dialog.show();
              }
                break;
            case R.id.llGet:
                // Tapping the tab that is already selected does nothing, so it starts no fetch and
                // no loading state.
                if (isUsed){
                    tvGet.setTextColor(ContextCompat.getColor(this,R.color.clo_dd4433));
                    tvUse.setTextColor(ContextCompat.getColor(this,R.color.clo_262626));
                    vGet.setVisibility(View.VISIBLE);
                    vUse.setVisibility(View.INVISIBLE);
                    isUsed=false;
                    showLoading();
                    presenter.getMineRed("1");
                }
                break;
            case R.id.llUse:
                if (!isUsed){
                    tvGet.setTextColor(ContextCompat.getColor(this,R.color.clo_262626));
                    tvUse.setTextColor(ContextCompat.getColor(this,R.color.clo_dd4433));
                    vGet.setVisibility(View.INVISIBLE);
                    vUse.setVisibility(View.VISIBLE);
                    isUsed=true;
                    showLoading();
                    presenter.getMineRed("2");
                }
                break;

        }
    }

    @Override
    public void mineRed(MineRedBean mineRedBean) {


        dismissLoading();
        rules=mineRedBean.getBonus_role();
        // The total is replaced only when it is non-null and not empty. Otherwise tvMoney keeps
        // the text it had before.
        if (mineRedBean.getBonus_total()!=null&&mineRedBean.getBonus_total().length()>0) {
            tvMoney.setText(new SimplifySpanBuild().append("¥").append(new SpecialTextUnit(" ", 0, 8))
                    .append(new SpecialTextUnit(mineRedBean.getBonus_total(), 0, 44)).build());

        }

        rvList.setVisibility(View.VISIBLE);
        // setNewData replaces the rows and binds them again, so every row picks up the current
        // isUsed.
        adapter.setNewData(mineRedBean.getBonus_list());
    }

    @Override
    protected MineRedPresenter createPresenter() {
        return new MineRedPresenter(this);
    }

    /**
     * Binds each record row; its look depends on the activity's isUsed flag as well as on the
     * item.
     */
    private class MyAdapter extends BaseQuickAdapter<MineRedBean.BonusListBean, BaseViewHolder> {

        MyAdapter() {
            super(R.layout.mine_red_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MineRedBean.BonusListBean item) {
            // Picks the grey image when isUsed is true and the red one when it is false.
            com.bumptech.glide.DrawableRequestBuilder<Integer> builder = Glide.with(MineRedActivity.this).load(isUsed?R.drawable.pic_mine_red_gray:R.drawable.pic_mine_red_red);
            builder.into((ImageView) holder.getView(R.id.ivItem));
            SpannableStringBuilder spannableStringBuilder;
            // An amount such as "12.00" contains ".00", so the text up to the first '.' is kept
            // and it shows as "12". "12.50" is shown unchanged. Each item needs a non-null
            // change_money, because contains is called on it.
            if (item.getChange_money().contains(".00")) {
                spannableStringBuilder = new SimplifySpanBuild().append("¥").append(new SpecialTextUnit(" ", 0, 4))
                        .append(new SpecialTextUnit(item.getChange_money().substring(0, item.getChange_money().indexOf(".")), 0, 28)).build();
            }else {
                spannableStringBuilder = new SimplifySpanBuild().append("¥").append(new SpecialTextUnit(" ", 0, 4))
                        .append(new SpecialTextUnit(item.getChange_money(), 0, 28)).build();
            }
            // setGone shows ivUsed when isUsed is true and sets it to GONE when it is false.
            holder.setText(R.id.tvMoney, spannableStringBuilder)
                    .setText(R.id.tvTitle, item.getBonus_name())
                    .setText(R.id.tvSubtitle, item.getChange_type())
                    .setText(R.id.tvDate,item.getChange_time())
                    .setGone(R.id.ivUsed,isUsed);
        }
    }
}
