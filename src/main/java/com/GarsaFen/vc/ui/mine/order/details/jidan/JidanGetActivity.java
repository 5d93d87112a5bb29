/*
 * Shows a one-item order page. bindEvent reads order_task_id from the intent and asks the
 * presenter for a preview, and jidan_preOrder then fills the item row, the address block, the
 * bottom address bar and the totals. The addressID field is shared by the preview reply, the
 * address picker result in onActivityResult and the submit click, so the value set last is the one
 * sent. Submit is refused while the no-address row llAddress2 is showing; in that case the picker
 * opens instead. jidan_submitOrder returns RESULT_OK to the launching activity and closes the
 * page.
 */
package com.GarsaFen.vc.ui.mine.order.details.jidan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mine.address.StringUtils;
import com.GarsaFen.vc.ui.mine.order.details.Jidan_preOrder;
import com.GarsaFen.vc.ui.shoppingTrolley.order.AddRemarkActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.github.hujiaweibujidao.wava.Techniques;
import com.github.hujiaweibujidao.wava.YoYo;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import android.graphics.Typeface;

/**
 * Jidan to get
 */
public class JidanGetActivity extends BaseActivity<JidanPresenter> implements IJidanView {

    @BindView(R.id.v_status_bar_height)
    View vStatusBarHeight;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.ll_peisong)
    LinearLayout llPeisong;
    @BindView(R.id.ll_peisongdaojia)
    LinearLayout llPeisongdaojia;
    @BindView(R.id.myListView)
    EasyRecyclerView listCommodity;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.content)
    ScrollView content;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_submit_order)
    LinearLayout tvSubmitOrder;
    @BindView(R.id.ll_tijiao)
    LinearLayout llTijiao;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.tv_address_bottom)
    TextView tv_address_bottom;

    /**
     * Holds the single gift row. It is built in bindEvent, and every jidan_preOrder call replaces
     * its data.
     */
    private SlimAdapter adapter;
    /**
     * Sent with every preview and submit request. It is null until the first preview reply or
     * picker result, and an empty string when the preview has no address object. Otherwise it
     * holds the id from the latest preview reply or from the address picker.
     */
    private String addressID;
    /**
     * Read once from the launching intent and passed unchanged to every presenter call.
     */
    private String order_task_id;




    /**
     * Posts a 1400 ms Tada2 animation on llPeisongdaojia through the view's own handler with a 50
     * ms delay, so it starts after the current jidan_preOrder call returns. It is reached only
     * while firsrAn is false.
     */
    private void donghua() {
        llPeisongdaojia.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.AnimationComposer composer = YoYo.with(Techniques.Tada2);
                    composer.duration(1400L);
                composer.playOn(llPeisongdaojia);
            }
        }, 50);
    }



    @Override
    protected void init(Bundle savedInstanceState) {
        // Only inflates the layout; data loading starts in bindEvent.
        setContentView(R.layout.activity_jidan_get);

    }


    /**
     * Needs API 23 because View.setOnScrollChangeListener exists only from there. With a non-empty
     * address, tv_address_bottom takes the text and is shown once tvAddress scrolls fully out of
     * view, then hidden again when any part of it returns. With an empty address, a no-op listener
     * replaces any earlier one, so the bottom text stops toggling and keeps its last visibility.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setBottomAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            tv_address_bottom.setText(address);
            content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // getHitRect fills the rect, but getLocalVisibleRect then overwrites it. Only
                    // the boolean result decides the visibility: true while any part of tvAddress
                    // is on screen.
                    Rect scrollBounds = new Rect();
                    content.getHitRect(scrollBounds);
                    if (tvAddress.getLocalVisibleRect(scrollBounds)) {
                        // The current state is checked first, so setVisibility runs only on a real
                        // change rather than on every scroll tick.
                        if (tv_address_bottom.getVisibility() == View.VISIBLE) {
                            tv_address_bottom.setVisibility(View.GONE);
                        }
                    } else {
                        // Shows the bottom address again only when tvAddress has no visible part
                        // at all.
                        if (tv_address_bottom.getVisibility() == View.GONE) {
                            tv_address_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                }
            });
        }

    }

    @Override
    protected void bindEvent() {
        // Yields null if the launcher did not supply this extra.
        order_task_id = getIntent().getStringExtra("order_task_id");
        // addressID is still null at this point, so the first preview request carries no chosen
        // address.
        presenter.jidan_preOrder(order_task_id,addressID);
        adapter = SlimAdapter.create()
                .register(R.layout.item_order_commodity, new SlimInjector<Jidan_preOrder.GiftInfo>() {
                    @Override
                    public void onInject(final Jidan_preOrder.GiftInfo data, IViewInjector injector) {
                        // Reuses the shared order item layout and hides the parts not used here.
                        // tv_price3 is made invisible rather than gone, so it keeps its space. The
                        // quantity shows as, for example, x3 for a quantity of 3.
                        injector.gone(R.id.ll_event)
                                .gone(R.id.tv_commoditySpecification)
                                .gone(R.id.tv_canyuyouhui)
                                .gone(R.id.img_minus)
                                .gone(R.id.img_add)
                                .gone(R.id.ll_maizeng)
                                .invisible(R.id.tv_price3)
                                .text(R.id.tv_num, "x" + data.getQuantity());
                        JidanGetActivity activity = JidanGetActivity.this;
                        ImageView imgPic = (ImageView) injector.findViewById(R.id.img_pic);
                        // The image URL is normalized first, and zhanwei2 is set as the
                        // placeholder.
                        ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(data.getImg()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.display(activity, imgPic, options);
                        TextView textView = ((TextView) injector.findViewById(R.id.tv_price));
                        TextView tv_price2 = ((TextView) injector.findViewById(R.id.tv_price2));
                        // ShoppingTrolleyFragment.setPrice writes the price into both tv_price and
                        // tv_price2.
                        ShoppingTrolleyFragment.setPrice(data.getPrice(), textView, tv_price2);
                        // The title is drawn by ImgTextview at size 14 with setTextWrap(1), bold
                        // and in clo_1c1c1c. hideIcon is called before setIconAndText, which
                        // supplies the title.
                        ImgTextview imgTextview = ((ImgTextview) injector.findViewById(R.id.imgTextview));
                        imgTextview.setTextContentSize(14);
                        imgTextview.setTextWrap(1);
                        imgTextview.makeTextBold();
                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_1c1c1c));
                        imgTextview.hideIcon();
                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "", data.getTitle());
                    }
                });

        // Vertical scrolling is disabled on the list's layout manager, so drag gestures scroll the
        // outer ScrollView content instead of the list.
        listCommodity.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        });

        listCommodity.setAdapter(adapter);
    }

    /**
     * False until the first non-null preview has been handled, and set true after it whatever
     * branch ran. The animation therefore plays at most once, and only if that first preview
     * carried a non-empty address id.
     */
    private boolean firsrAn;
    /**
     * Needs API 23 because it calls setBottomAddress. The address has three states. With no
     * address object, the llAddress2 prompt shows and addressID becomes empty. With an empty id,
     * the prompt shows and the bottom bar is turned off. Otherwise the full block is filled and
     * the totals are written. Those totals are set only in that last branch.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void jidan_preOrder(Jidan_preOrder data) {
        // A null preview changes nothing, not even firsrAn.
        if (data == null) return;
        // content and llTijiao are made visible on the first non-null preview and are not hidden
        // again here.
        if (content.getVisibility() == View.GONE) {
            content.setVisibility(View.VISIBLE);
            llTijiao.setVisibility(View.VISIBLE);
        }

        // The preview carries one gift, so it is wrapped in a one-element list to fit the adapter.
        // updateData replaces the previous row.
        List<Jidan_preOrder.GiftInfo> data1 = new ArrayList<>();
        data1.add(data.getGiftInfo());
        adapter.updateData(data1);

        if (data.getAddress() == null) {
            llAddress2.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            addressID = "";
        } else {
            addressID = data.getAddress().getAddressID();
            if (TextUtils.isEmpty(addressID)) {
                llAddress2.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
                setBottomAddress("");
            } else {
                llAddress.setVisibility(View.VISIBLE);
                llAddress2.setVisibility(View.GONE);
                // Four label layouts follow from isdefault == 1 and an empty or non-empty tag.
                // Each span sequence ends with the bold detailed address. For example, a default
                // address tagged Home builds the default label, a label unit built with sp2px(6F),
                // the Home label, a unit built with sp2px(12F), and then the address.
                if (data.getAddress().getIsdefault() == 1) {
                    if (TextUtils.isEmpty(data.getAddress().getTag())) {
                        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                        //"默认"Spanner
                        SpecialLabelUnit defaultSpan = new SpecialLabelUnit("默认", Color.parseColor("#ffffff"), DensityUtil.sp2px(this, 10F), Color.parseColor("#db4524"));
                        defaultSpan.setPadding(DensityUtil.dp2px(3F)).
                                setPaddingLeft(DensityUtil.dp2px(4F)).
                                setPaddingRight(DensityUtil.dp2px(4F)).
                                setLabelBgRadius((float) DensityUtil.dp2px(3F)).
                                setTextStyle(Typeface.NORMAL).
                                setGravity(2);
                        spanBuilder.append(defaultSpan);
                        // This label unit with sp2px(this, 6F) always follows the default label.
                        // The same form with 12F follows a tag label.
                        spanBuilder.append(new SpecialLabelUnit("空", -1, 10F, -1, DensityUtil.sp2px(this, 6F), 20));
                        //address
                        SpecialTextUnit addressSpan = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        addressSpan.useTextBold();
                        spanBuilder.append(addressSpan);
                        SpannableStringBuilder build = spanBuilder.build();
                        tvAddress.setText(build);
                    } else {
                        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                        //"默认"Spanner
                        SpecialLabelUnit defaultSpan = new SpecialLabelUnit("默认", Color.parseColor("#ffffff"), DensityUtil.sp2px(this, 10F), Color.parseColor("#db4524"));
                        defaultSpan.setPadding(DensityUtil.dp2px(3F)).
                                setPaddingLeft(DensityUtil.dp2px(4F)).
                                setPaddingRight(DensityUtil.dp2px(4F)).
                                setLabelBgRadius((float) DensityUtil.dp2px(3F)).
                                setTextStyle(Typeface.NORMAL).
                                setGravity(2);
                        spanBuilder.append(defaultSpan);
                        spanBuilder.append(new SpecialLabelUnit("空", -1, 10F, -1, DensityUtil.sp2px(this, 6F), 20));
                        //"标签"名Tag
                        SpecialLabelUnit tagSpan = new SpecialLabelUnit(data.getAddress().getTag(), Color.parseColor("#5283e0"), DensityUtil.sp2px(this, 10F), Color.parseColor("#ecf7fd"));
                        tagSpan.setPadding(DensityUtil.dp2px(2F)).
                                setPaddingLeft(DensityUtil.dp2px(4F)).
                                setPaddingRight(DensityUtil.dp2px(4F)).
                                showBorder(Color.parseColor("#5283e0"), 1F).
                                setLabelBgRadius((float) DensityUtil.dp2px(3F)).
                                setTextStyle(Typeface.NORMAL).
                                setGravity(2);
                        spanBuilder.append(tagSpan);
                        spanBuilder.append(new SpecialLabelUnit("空", -1, 10F, -1, DensityUtil.sp2px(this, 12F), 20));
                        //address
                        SpecialTextUnit addressSpan = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        addressSpan.useTextBold();
                        spanBuilder.append(addressSpan);
                        SpannableStringBuilder build = spanBuilder.build();
                        tvAddress.setText(build);

                    }

                } else {

                    // A non-default address shows either the tag label plus the address, or the
                    // address alone when the tag is empty.
                    if (TextUtils.isEmpty(data.getAddress().getTag())) {
                        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                        //address
                        SpecialTextUnit addressSpan = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        addressSpan.useTextBold();
                        spanBuilder.append(addressSpan);
                        SpannableStringBuilder build = spanBuilder.build();
                        tvAddress.setText(build);

                    } else {
                        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                        //"标签"名Tag
                        SpecialLabelUnit tagSpan = new SpecialLabelUnit(data.getAddress().getTag(), Color.parseColor("#5283e0"), DensityUtil.sp2px(this, 10F), Color.parseColor("#ecf7fd"));
                        tagSpan.setPadding(DensityUtil.dp2px(2F)).
                                setPaddingLeft(DensityUtil.dp2px(4F)).
                                setPaddingRight(DensityUtil.dp2px(4F)).
                                showBorder(Color.parseColor("#5283e0"), 1F).
                                setLabelBgRadius((float) DensityUtil.dp2px(3F)).
                                setTextStyle(Typeface.NORMAL).
                                setGravity(2);
                        spanBuilder.append(tagSpan);
                        spanBuilder.append(new SpecialLabelUnit("空", -1, 10F, -1, DensityUtil.sp2px(this, 12F), 20));
                        //address
                        SpecialTextUnit addressSpan = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        addressSpan.useTextBold();
                        spanBuilder.append(addressSpan);
                        SpannableStringBuilder build = spanBuilder.build();
                        tvAddress.setText(build);

                    }


                }
                // The phone number goes through StringUtils.mobileEncryption before display.
                tvName.setText(data.getAddress().getName());
                tvPhone.setText(StringUtils.mobileEncryption(data.getAddress().getContact()));
                // Turns the scroll tracking on with the detailed address shown in the bottom bar.
                setBottomAddress(data.getAddress().getDetailedAddress());
                if (!firsrAn){
                    donghua();
                }
                // The same total is written to both price pairs, tvMoney/tvMoney2 and
                // tvMoney3/tvMoney4.
                ShoppingTrolleyFragment.setPrice(data.getTotalMoney(),tvMoney,tvMoney2);
                ShoppingTrolleyFragment.setPrice(data.getTotalMoney(),tvMoney3,tvMoney4);
            }
        }
        // Set after every non-null preview, including the branches that never call donghua.
        firsrAn = true;
    }

    @Override
    public void jidan_submitOrder() {
            // The result code is set before finish so the launching activity receives RESULT_OK.
            setResult(RESULT_OK);
            ToastUtils.showToast("提交成功");
            finish();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker, opened from the address rows or from submit.
        // Request code 3 is the remark editor. Any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {//收货地址
                // This overwrites addressID even when the returned value is empty. In that case no
                // new preview is requested and the page is otherwise unchanged.
                addressID = data.getStringExtra("addressID");
                if (!TextUtils.isEmpty(addressID)){
                    // Shows llAddress2 and re-requests the preview with the chosen id. The reply
                    // then decides which address row stays visible.
                    llAddress2.setVisibility(View.VISIBLE);
                           presenter.jidan_preOrder(order_task_id,addressID);
                }

            } else if (requestCode==3){
                // The returned remark replaces the text that submit later sends.
                etRemark.setText(data.getStringExtra("orderRemark"));
            }

        }
    }

    /**
     * Every click arrives here through the debounced listeners set up by the ButterKnife binding,
     * and the handler switches on the view id.
     */
    @OnClick({R.id.img_back, R.id.ll_address, R.id.ll_address2, R.id.et_remark, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_address:
            case R.id.ll_address2:
                // Opens the picker with request code 1 and the extra type set to "2". The choice
                // comes back in onActivityResult.
                ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("type","2");
                    }
                });

                break;
            case R.id.tv_submit_order:
                // Submit is ignored whenever ClickUtil.canClick returns false.
                if (ClickUtil.canClick()) {
                    // A visible llAddress2 means no usable address id. Instead of submitting, the
                    // picker opens and a toast asks for an address.
                    if (llAddress2.getVisibility() == View.VISIBLE){
                        ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                            @Override
                            public void with(Intent intent) {
                                intent.putExtra("type","2");
                            }
                        });
                        ToastUtils.showToast("请选择收货地址");
                        return;
                    }
                    // Sends the task id, the current addressID and the remark text as shown.
                    presenter.jidan_submitOrder(order_task_id,addressID,etRemark.getText().toString());
                }
                break;
            case R.id.et_remark:
                // Passes the current remark under orderRemark so the editor starts from it. The
                // edited value returns under the same key with request code 3.
                startActivityForResult(new Intent(this, AddRemarkActivity.class).putExtra("orderRemark",etRemark.getText().toString()),3);
                break;
        }
    }

    @Override
    protected JidanPresenter createPresenter() {
        // The presenter gets this activity as its IJidanView.
        return new JidanPresenter(this);
    }


}
