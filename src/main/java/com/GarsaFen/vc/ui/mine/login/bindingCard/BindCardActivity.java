/*
 * Shows the member cards found for a mobile number and finishes the sign-up flow with the card the
 * user chooses. bindEvent reads the flow's intent extras, builds a list adapter and asks
 * BindCardPresenter for the cards. getMemberCardERPListView then fills the screen in one of three
 * layouts: several cards, exactly one card, or none. Every choice goes through next(), which turns
 * the chosen cards into a JSON string, or an empty string for a new card. Depending on isSetPWD,
 * next() either calls RegisterActPresenter directly, which leads to registerView, or opens
 * SetPasswordActivity, whose RESULT_OK is passed back to the caller through onActivityResult.
 */
package com.GarsaFen.vc.ui.mine.login.bindingCard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.login.SetPasswordActivity;
import com.GarsaFen.vc.ui.mine.login.register.IRegisterActView;
import com.GarsaFen.vc.ui.mine.login.register.RegisterActPresenter;
import com.GarsaFen.vc.ui.mine.login.register.improveInformation.ImproveInformationActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Implements two view interfaces because it drives two presenters: the base-class presenter for
 * the card list and registerActPresenter for the register call.
 */
public class BindCardActivity extends BaseActivity<BindCardPresenter> implements IBindCardView, IRegisterActView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_card)
    RecyclerView listCard;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.iv_no_card)
    ImageView ivNoCard;
    @BindView(R.id.btn_no_card)
    TextView btnNoCard;
    @BindView(R.id.btn_new)
    TextView btnNew;
    @BindView(R.id.btn_binding)
    TextView btnBinding;
    @BindView(R.id.ll_one_card)
    LinearLayout llOneCard;
    private String noOtherType = "5";
    /**
     * The sign-up fields from sms_code to nickname are only copied from the intent in bindEvent
     * and passed on unchanged by next().
     */
    private String sms_code;
    private String invitationCode;
    private String mobile;
    private SlimAdapter adapter;
    /**
     * Both card image URLs are filled from the response before adapter.updateData, so the row
     * injector already has them when it loads backgrounds.
     */
    private String new_member_card_pic;
    private String old_member_card_pic;
    /**
     * Set only when the response holds exactly one card; the row injector reads it to pick the
     * single-card layout.
     */
    private boolean isOne;
    private String city_name;
    private String openId;
    private String type;
    private String source;
    private String nickname;
    /**
     * Kept for btn_binding; stays null until the card list arrives, and that click is ignored
     * until then.
     */
    private CardListEntity entity;
    /**
     * Read with default 0, so a caller that omits the extra gets the direct-register path in
     * next().
     */
    private int isSetPWD;

    @Override
    protected BindCardPresenter createPresenter() {
        return new BindCardPresenter(this);
    }

    /**
     * Built during field initialisation with this activity as its view, so its registerView
     * callback lands here.
     */
    RegisterActPresenter registerActPresenter = new RegisterActPresenter(this);
    @Override
    protected void bindEvent() {
        tvTitle.setText("绑定会员卡");
        mobile = getIntent().getStringExtra("mobile");
        isSetPWD = getIntent().getIntExtra("isSetPWD", 0);
        sms_code = getIntent().getStringExtra("sms_code");
        invitationCode = getIntent().getStringExtra("invitationCode");
        type = getIntent().getStringExtra("type");
        openId = getIntent().getStringExtra("openId");
        source = getIntent().getStringExtra("source");
        nickname = getIntent().getStringExtra("nickname");
        city_name = getIntent().getStringExtra("city_name");
        // The empty text appears while the list is empty, which includes the time before any
        // response arrives.
        adapter = SlimAdapter.create()
                .setEmptyText("该手机号下无会员卡")
                .register(R.layout.item_member_card_list, new SlimInjector<CardListEntity.ListBean>() {
                    @Override
                    public void onInject(CardListEntity.ListBean listBean, IViewInjector slimInjector) {
                        TextView tvCard = (TextView) slimInjector.findViewById(R.id.tv_card);
                        tvCard.setText(listBean.getCardNo());
                        // The typeface is created from assets again on every row bind.
                        tvCard.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/DroidSansFallback.ttf"));
                        ImageView iv_bg = (ImageView) slimInjector.findViewById(R.id.iv_bg);
                        // The synthetic add-new entry gets the new-card image and placeholder, and
                        // real cards get the old-card image, so both URLs must be set before
                        // updateData.
                        if (listBean.isAddNew()) {
                            ImageOptions imageOptions = ImageOptions.create(StringUtils2.normalizeUrl(new_member_card_pic));
                            imageOptions.setPlaceholder(R.mipmap.viphuiyuanka);
                            imageOptions.setStyle(0);
                            ImageLoader2.load(BindCardActivity.this, iv_bg, imageOptions);

                        } else {
                            ImageOptions imageOptions = ImageOptions.create(StringUtils2.normalizeUrl(old_member_card_pic));
                            imageOptions.setPlaceholder(R.mipmap.fsngxinmaihuiyuanka2);
                            imageOptions.setStyle(0);
                            ImageLoader2.load(BindCardActivity.this, iv_bg, imageOptions);
                        }
                        // With a single card the per-row button is hidden, because llOneCard is
                        // shown for that case instead.
                        if (isOne) {
                            slimInjector.gone(R.id.tv_ok);
                        } else {
                            slimInjector.visible(R.id.tv_ok);
                        }
                        // Posted so that it runs after layout, when getWidth is measured; read
                        // right away it would still be 0. Visibility is set again here together
                        // with the button text. Example: a width of 351 gives a height of
                        // 351*230/351 = 230 in the single-card case, and a width of 276 gives
                        // 276*179/276 = 179 otherwise.
                        iv_bg.post(new Runnable() {
                            @Override
                            public void run() {
                                int width = iv_bg.getWidth();
                                // height follows the card image's aspect ratio
                                if (isOne) {
                                    slimInjector.gone(R.id.tv_ok);
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_bg.getLayoutParams();
                                    params.height = width * 230 / 351;
                                    iv_bg.setLayoutParams(params);

                                } else {
                                    slimInjector.visible(R.id.tv_ok);
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_bg.getLayoutParams();
                                    params.height = width * 179 / 276;
                                    iv_bg.setLayoutParams(params);
                                    if (listBean.isAddNew()) {
                                        slimInjector.text(R.id.tv_ok, "生成新卡");
                                    } else {
                                        slimInjector.text(R.id.tv_ok, "绑定该卡");
                                    }
                                }
                                System.out.println(width);
                            }
                        });
                        // The add-new row passes an empty string to next(). A real card passes a
                        // one-element CardNum list serialised by JsonUtils, carrying only that
                        // row's companyId and cardNo.
                        slimInjector.clicked(R.id.tv_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listBean.isAddNew()) {
                                    next("");
                                } else {
                                    List<CardNum> list = new ArrayList<>();
                                    CardNum cardNum = new CardNum();
                                    cardNum.companyId = listBean.getCompanyId();
                                    cardNum.cardNo = listBean.getCardNo();
                                    list.add(cardNum);
                                    String json = JsonUtils.toJson(list);
                                    next(json);
                                }
                            }
                        });
                    }
                });
        listCard.setLayoutManager(new LinearLayoutManager(this));
        listCard.setAdapter(adapter);
        // Only type "3" uses the three-argument overload, which adds a "type" of "1" to the query;
        // for any other type, including null, no type key is sent.
        if ("3".equals(type)) {
            presenter.getMemberCardERPListPresenter(mobile, "1", city_name);
        } else {
            presenter.getMemberCardERPListPresenter(mobile, city_name);
        }
    }

    /**
     * cardNum is either "" (no card, create new) or a JSON array of CardNum. When isSetPWD is 0 it
     * shows loading and registers at once, with "" as the third argument; registerView dismisses
     * the loading. Otherwise it forwards every sign-up field plus cardNum to SetPasswordActivity
     * under request code 1.
     */
    private void next(String cardNum) {
        if (isSetPWD == 0) {
            showLoading();
            registerActPresenter.registerPresenter(mobile, type, "", sms_code, openId,
                    invitationCode, source, nickname, cardNum, city_name);
        } else {
            startActivityForResult(new Intent(BindCardActivity.this, SetPasswordActivity.class)
                    .putExtra("mobile", mobile)
                    .putExtra("type", type)
                    .putExtra("sms_code", sms_code)
                    .putExtra("invitationCode", invitationCode)
                    .putExtra("cardNum", cardNum)
                    .putExtra("openId", openId)
                    .putExtra("source", source)
                    .putExtra("nickname", nickname)
                    .putExtra("city_name", city_name), 1);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_card);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SetPasswordActivity launch (request code 1) that returns RESULT_OK closes this
        // screen with RESULT_OK. A cancel leaves the user here to pick again.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.img_back, R.id.btn_no_card, R.id.btn_new, R.id.btn_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Both buttons start a new card, the same as the add-new row.
            case R.id.btn_no_card:
            case R.id.btn_new:
                next("");
                break;
            case R.id.btn_binding:
                if(entity == null){
                    return ;
                }
                List<CardNum> list = new ArrayList<>();
                // Binds every entry of entity's list as it stands after getMemberCardERPListView,
                // including any entry appended there.
                for (CardListEntity.ListBean bean : entity.getList()) {
                    CardNum cardNum = new CardNum();
                    cardNum.companyId = bean.getCompanyId();
                    cardNum.cardNo = bean.getCardNo();
                    list.add(cardNum);
                }
                String json = JsonUtils.toJson(list);
                next(json);
                break;
        }
    }

    @Override
    public void getMemberCardERPListView(CardListEntity entity) {
        // A null response changes nothing on screen. With more than one card the explain text
        // shows the count and an add-new entry is appended, so 2 cards become 3 rows. With exactly
        // one card, isOne is set and llOneCard is shown. With a null or empty list, the no-card
        // image and button appear.
        if (entity != null) {
            this.entity = entity;
            new_member_card_pic = entity.getNew_member_card_pic();
            old_member_card_pic = entity.getOld_member_card_pic();
            if (entity.getList() != null && entity.getList().size() > 0) {
                if (entity.getList().size() > 1) {

                    tvExplain.setText("您有" + entity.getList().size() + "张线下会员卡，是否绑定");
                    // extra entry offering to create a new card
                    CardListEntity.ListBean listBean = new CardListEntity.ListBean();
                    listBean.setAddNew(true);
                    // Appends to the response's own list, which is the same object stored in
                    // this.entity, so later reads of entity see the extra entry.
                    entity.getList().add(listBean);
                } else {
                    // Must be set before updateData, or the injector would bind the row with the
                    // multi-card layout.
                    isOne = true;
                    tvExplain.setText("您有1张线下会员卡，是否绑定");
                    llOneCard.setVisibility(View.VISIBLE);
                }
                adapter.updateData(entity.getList());
            } else {
                tvExplain.setText("将为您同步注册线下会员卡");
                ivNoCard.setVisibility(View.VISIBLE);
                btnNoCard.setVisibility(View.VISIBLE);
                // The no-card image uses the new-card picture, just as the add-new row does.
                ImageOptions imageOptions = ImageOptions.create(StringUtils2.normalizeUrl(new_member_card_pic));
                imageOptions.setPlaceholder(R.mipmap.viphuiyuanka);
                imageOptions.setStyle(0);
                ImageLoader2.load(this, ivNoCard, imageOptions);

                // Posted so the width is measured first. For example, a width of 702 gives a
                // height of 702*230/351 = 460.
                ivNoCard.post(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println(ivNoCard.getWidth());
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivNoCard.getLayoutParams();
                        params.height = ivNoCard.getWidth() * 230 / 351;
                        ivNoCard.setLayoutParams(params);
                    }
                });
            }
        }
    }

    @Override
    public void registerView(ResUserInfoEntity userInfo) {
        // Saves the returned user fields with SpUtils under string-resource keys, signs the
        // profile in, and returns RESULT_OK. finish() only asks the activity to close, so the
        // coupon check below still runs.
        dismissLoading();
        SpUtils.putString2(R.string.uid, userInfo.uid);
        SpUtils.putString2(R.string.token, userInfo.token);
        SpUtils.putString2(R.string.name, userInfo.name);
        SpUtils.putString2(R.string.headImage, userInfo.headImage);
        SpUtils.putString2(R.string.gender, userInfo.gender);
        SpUtils.putString2(R.string.birthday, userInfo.birthday);
        SpUtils.putString2(R.string.memberScore, userInfo.memberScore);
        SpUtils.putString2(R.string.memberNum, userInfo.memberNum);
        SpUtils.putString2(R.string.mobile_num, userInfo.tel);
        LoginActivity.profileSignIn(userInfo.uid);
        setResult( RESULT_OK);
        finish();

        // ImproveInformationActivity opens only when cuponAount is non-empty and not "0", and
        // receives the three coupon fields.
        if(!TextUtils.isEmpty(userInfo.cuponAount) && !"0".equals(userInfo.cuponAount)){
            ActivityLauncher.startActivity(ImproveInformationActivity.class, new ActivityLauncher.IntentCallback() {
                @Override
                public void with(Intent intent) {
                    intent.putExtra("cuponAount", userInfo.cuponAount);
                    intent.putExtra("cuponType", userInfo.cuponType);
                    intent.putExtra("cuponId", userInfo.cuponId);
                }
            });
        }
    }

}
