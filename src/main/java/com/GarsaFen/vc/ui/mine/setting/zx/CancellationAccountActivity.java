/*
 * Runs the first account-cancellation screen. It shows the masked bound mobile number, a
 * selectable list of offline member cards and a link to the cancellation agreement. bindEvent
 * builds the list adapter and then asks MyCardPresenter for the cards. MyCardView fills the list,
 * or hides the card section when there are none. Tapping a card flips its isShow flag and
 * recolours the warning texts. Next calls cancelAccountValidate; its callback joins the selected
 * card numbers and opens the code screen when both counts are zero, or the reason screen
 * otherwise.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mine.my_card.IMyCardView;
import com.GarsaFen.vc.ui.mine.my_card.MyCardEntity;
import com.GarsaFen.vc.ui.mine.my_card.MyCardPresenter;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancellationAccountActivity extends BaseActivity implements IMyCardView, CancellationAccountView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rcy_huiyuanka)
    RecyclerView rcyHuiyuanka;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_hyk)
    LinearLayout llHyk;

    /**
     * Loads the member cards; its result comes back through MyCardView.
     */
    private MyCardPresenter myCardPresenter;
    /**
     * Runs the pre-cancellation check; its result comes back through cancelAccountValidate.
     */
    private CancellationAccountPresenter cancellationAccountPresenter;
    private SlimAdapter adapter;
    /**
     * Holds the list last delivered to MyCardView. The row click handler and the validation
     * callback both read it, and the isShow flag on each element records whether that card is
     * selected.
     */
    private List<MyCardEntity> cards;
    /**
     * Keeps the delivered list even when it is null or empty, so later loops see the same
     * reference. The adapter is only fed a non-empty list; otherwise the whole card section is
     * removed from layout.
     */
    @Override
    public void MyCardView(List<MyCardEntity> cards) {
        this.cards = cards;
        if (this.cards!=null&&this.cards.size()>0) {
            llHyk.setVisibility(View.VISIBLE);
            adapter.updateData(this.cards);
        }else {
            llHyk.setVisibility(View.GONE);
        }
    }

    /**
     * Closes this screen when the code screen posts its Cancellation event after a successful
     * cancellation, so it is not left in the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CancellationAccountCodeActivity.Cancellation event) {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancellation_account);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("注销账号");
        tvXieyi.setText(Html.fromHtml("点击【下一步】即代表您已经同意<font color='#4080DC'>《用户注销协议》</font>"));
        // Reads the stored mobile number from preferences and masks its middle before showing it.
        tvNumber.setText("将"+ StringUtils2.maskMiddle(SpUtils.getString3(R.string.mobile_num))+"所绑定的账号注销");
        // Each row draws its check icon from data.isShow(), so redrawing the list is enough to
        // reflect a toggle.
        adapter = SlimAdapter.create()
                .register(R.layout.item_zx_huiyuanka, new SlimInjector<MyCardEntity>() {
                    @Override
                    public void onInject(final MyCardEntity data, IViewInjector helper) {
                        helper.image(R.id.iv_state, data.isShow()?R.mipmap.zx_fuxuan:R.mipmap.zx_fuxuan2);
                        helper.text(R.id.tv_number, "同时注销线下会员卡"+data.getMember_card());
                        helper.clicked(R.id.ll_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Selection is stored on the entity itself.
                                        // notifyDataSetChanged rebinds every row, so the icon
                                        // follows the new flag.
                                        data.setShow(!data.isShow());
                                        adapter.notifyDataSetChanged();
                                        // Counts selected cards across the whole list. Example:
                                        // with two cards and one selected, isShow is 1, so the
                                        // texts turn #818181 and the icons become zx_hei. With
                                        // none selected they turn #D3D3D3 with zx_hei2.
                                        int isShow = 0;
                                        for (MyCardEntity card : cards) {
                                            if (card.isShow())isShow++;
                                        }
                                        if (isShow==0){
                                            tvTitle2.setTextColor(Color.parseColor("#D3D3D3"));
                                            tvContent1.setTextColor(Color.parseColor("#D3D3D3"));
                                            tvContent2.setTextColor(Color.parseColor("#D3D3D3"));
                                            ivIcon1.setImageResource(R.drawable.zx_hei2);
                                            ivIcon2.setImageResource(R.drawable.zx_hei2);

                                        }else {
                                            tvTitle2.setTextColor(Color.parseColor("#818181"));
                                            tvContent1.setTextColor(Color.parseColor("#818181"));
                                            tvContent2.setTextColor(Color.parseColor("#818181"));
                                            ivIcon1.setImageResource(R.drawable.zx_hei);
                                            ivIcon2.setImageResource(R.drawable.zx_hei);
                                        }


                                    }
                                });
                    }
                });
        rcyHuiyuanka.setLayoutManager(new LinearLayoutManager(this));
        rcyHuiyuanka.setAdapter(adapter);
        // Issued last, after the adapter has been assigned, because MyCardView calls
        // adapter.updateData.
        myCardPresenter.MyCardPresenter();
    }

    /**
     * Creates both presenters as fields and returns null, so the screen uses these fields instead
     * of a base-class presenter.
     */
    @Override
    protected MartianPersenter createPresenter() {
        cancellationAccountPresenter = new CancellationAccountPresenter(this);
        myCardPresenter = new MyCardPresenter(this);
        return null;
    }

    @OnClick({R.id.img_back, R.id.tv_xieyi, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page in the shared web activity, titled with the agreement
                // name.
                CommonH5Activity.startUp("https://h5.shop.example/static/h5/accountdeletedagreement.html","用户注销协议");
                break;
            case R.id.btn_next:
                // Only starts the check; navigation happens when cancelAccountValidate is called
                // back.
                cancellationAccountPresenter.cancelAccountValidate();

                break;
        }
    }

    /**
     * Left empty because the cancellation itself is submitted from the code screen.
     */
    @Override
    public void cancelAccount() {

    }

    /**
     * Adds the O2O and B2C counts into one order count. Example: O2O 1, B2C 2, AA 0 gives count 3,
     * so the reason screen opens with orderCount 3 and AACount 0.
     */
    @Override
    public void cancelAccountValidate(CancelAccountValidateBean data) {
        int o2OCount = data.getO2OCount();
        int b2CCount = data.getB2CCount();
        int count = o2OCount+b2CCount;
        int AACount = data.getAACount();
        // Appends ",card" for each selected card, then replaceFirst drops the leading comma.
        // Example: selected A and B give ",A,B" and then "A,B". With no selection the string stays
        // empty.
        String member_cards = "";
        if (this.cards!=null&&this.cards.size()>0) {
            for (MyCardEntity card : this.cards) {
                if (card.isShow()) {
                    member_cards = member_cards + "," + card.getMember_card();
                }
            }
            member_cards =member_cards.replaceFirst(",","");
        }
        System.out.println(member_cards);




        // Only when both the order count and the AA count are zero does the flow skip the reason
        // screen and go straight to the code screen.
        if (count==0&&AACount==0){
            final String finalMember_cards = member_cards;
            ActivityLauncher.startActivity(CancellationAccountCodeActivity.class, new ActivityLauncher.IntentCallback() {
                @Override
                public void with(Intent intent) {
                    intent.putExtra("member_cards", finalMember_cards);
                }
            });
        }else {
            // Final copies are needed because the anonymous IntentCallback captures them.
            final int orderCount = count;
            final int finalAACount = AACount;
            final String finalMember_cards = member_cards;
            ActivityLauncher.startActivity(CancellationAccountReasonActivityActivity.class, new ActivityLauncher.IntentCallback() {
                @Override
                public void with(Intent intent) {
                    intent.putExtra("orderCount",orderCount);
                    intent.putExtra("AACount",finalAACount);
                    intent.putExtra("member_cards", finalMember_cards);
                }
            });
        }
    }
}
