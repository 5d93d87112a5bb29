/*
 * Shows a list of flash-sale products for one sale state, with a countdown header row above the
 * product cards. newInstance puts the state and a product id into the arguments, and onCreate
 * reads them into stateSpike and productId. initViewsAndEvents sends the request, builds the
 * two-type adapter, wires pull-to-refresh and shows a skeleton. showSpinkList moves the matching
 * product to the front, puts a header entity before the goods and updates the adapter. stateSpike
 * controls the request and both row binders, and the header binder hands its countdown views and
 * values to updateView through fields.
 */
package com.GarsaFen.vc.ui.product;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.product.entitiy.SpinkListShow;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * It passes itself to ProductListSpinkPresenter as the ISpinkListShowView, and showSpinkList is
 * the only callback here that does any work.
 */
public class SpikeListFragment extends BaseFragment<ProductListSpinkPresenter> implements ISpinkListShowView {


    /**
     * These are the values of stateSpike; the same string is sent as spikeState and tested in both
     * row binders, and with any other value a product row hides both its ll_doing and ll_will_done
     * sections.
     */
    public static final String STATE_TYPE_DOING ="1";
    public static final String STATE_TYPE_IMMEDIATELY_DONE ="2";
    public static final String STATE_TYPE_TOMORROW_DONE ="3";

    /**
     * These are the bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String PRODUCT_ID = "PRODUCT_ID";
    /**
     * Both views are assigned by SpikeListFragment_ViewBinding when onCreateView binds, and are
     * set to null by its unbind.
     */
    @BindView(R.id.list_evaluate)
    RecyclerView listEvaluate;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;

    Unbinder unbinder;
    //1：进行中，2：即将开始，3：明天开始
    private String stateSpike;
    /**
     * showSpinkList moves the first goods entry whose id equals this value to the front;
     * TextUtils.equals also treats two nulls as equal.
     */
    private String productId;
    private SlimAdapter slimAdapter;
    /**
     * The skeleton is assigned at the end of initViewsAndEvents, and showSpinkList calls hide on
     * it, so it must be set before any result is handled.
     */
    SkeletonScreen skeletonScreen;

    public SpikeListFragment() {
        // Required empty public constructor
    }


    /**
     * Keeping the values in the argument bundle rather than in fields lets onCreate read them
     * back, even after the system recreates the fragment.
     */
    public static SpikeListFragment newInstance(String stateSpike, String productID) {
        SpikeListFragment fragment = new SpikeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, stateSpike);
        args.putString(PRODUCT_ID, productID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding against the view inflated by the base class assigns listEvaluate and
        // main1UedRefreshLayout.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_spike;
    }

    @Override
    protected ProductListSpinkPresenter createPresenter() {
        return new ProductListSpinkPresenter(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The request is sent before the adapter and skeleton exist, while showSpinkList needs
        // slimAdapter and skeletonScreen, so a result must not be handled before this method
        // returns.
        requestInterface();
        // The adapter has two row types: SpikeLisTopViewEntity items use the countdown header
        // layout and SpikeListBean.GoodsBean items use the product card, chosen by the class of
        // the data.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_product_list_fight_group_empyt, new SlimInjector<SpikeLisTopViewEntity>() {
                    @Override
                    public void onInject(SpikeLisTopViewEntity data, IViewInjector injector) {
                        try {
                            // The countdown views are saved into fields so updateView can reach
                            // them, and each bind of the header overwrites them.
                            ll_layout_time = injector.findViewById(R.id.ll_layout_time);
                            //1：进行中，2：即将开始，3：明天开始
                            String time = "";
                            // Every known state reads spikeStartTime, and only the banner image
                            // differs, with states 2 and 3 sharing one image.
                            if (TextUtils.equals(STATE_TYPE_DOING, stateSpike)) {
                                injector.image(R.id.iv_pic, R.mipmap.fxm_zhengzaifengqiang);
                                time = data.entity.getSpikeStartTime();
                            } else if (TextUtils.equals(STATE_TYPE_IMMEDIATELY_DONE, stateSpike)) {
                                injector.image(R.id.iv_pic, R.mipmap.fxm_jijiang);
                                time = data.entity.getSpikeStartTime();
                            } else if (TextUtils.equals(STATE_TYPE_TOMORROW_DONE, stateSpike)) {
                                injector.image(R.id.iv_pic, R.mipmap.fxm_jijiang);
                                time = data.entity.getSpikeStartTime();
                            }

                            // When StringUtils2.isIpAddress accepts the string, it is parsed with
                            // Long.valueOf for DateUtils.formatTime; otherwise endTime is 0.
                            if (StringUtils2.isIpAddress(time)) {
                                endTime = Long.valueOf(time);
                            } else {
                                endTime = 0;
                            }
                            // State 1 labels the time as the start of the rush and counts down to
                            // its end, while states 2 and 3 colour the time with clo_f9b935 and
                            // count down to the start.
                            if (TextUtils.equals(STATE_TYPE_DOING, stateSpike)) {
                                injector.text(R.id.tv_time, DateUtils.formatTime(endTime) + "正在疯抢");
                                injector.text(R.id.tv_intro, "距结束");
                            } else if (TextUtils.equals(STATE_TYPE_IMMEDIATELY_DONE, stateSpike)) {
                                injector.text(R.id.tv_time, DateUtils.formatTime(endTime) + "开始");
                                injector.textColor(R.id.tv_time, ResourceUtils.getColor2(R.color.clo_f9b935));
                                injector.text(R.id.tv_intro, "距开始");
                            } else if (TextUtils.equals(STATE_TYPE_TOMORROW_DONE, stateSpike)) {
                                injector.text(R.id.tv_time, DateUtils.formatTime(endTime) + "开始");
                                injector.textColor(R.id.tv_time, ResourceUtils.getColor2(R.color.clo_f9b935));
                                injector.text(R.id.tv_intro, "距开始");
                            }
                            tvHout = (TextView) injector.findViewById(R.id.tv_hour);
                            tvMinutne = (TextView) injector.findViewById(R.id.tv_minutne);
                            tvSecond = (TextView) injector.findViewById(R.id.tv_second);
                            //如果返回距离时间Bu是时间则重置时间
                            String endTimeRemainingEndTime = data.entity.getRemainingEndTime();
                            // remainingEndTime feeds the countdown the same way, and a value that
                            // isIpAddress rejects becomes 0, which makes updateView hide the
                            // countdown.
                            if (StringUtils2.isIpAddress(endTimeRemainingEndTime)) {
                                endTimeRemain = Long.valueOf(endTimeRemainingEndTime);
                            } else {
                                endTimeRemain = 0;
                            }
                            // updateView renders the countdown once for each bind and also lowers
                            // endTimeRemain by one.
                            updateView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .register(R.layout.item_product_list_spike, new SlimInjector<SpikeListBean.GoodsBean>() {
                    @Override
                    public void onInject(SpikeListBean.GoodsBean data, IViewInjector injector) {
                        // A click opens the detail page in mode 1 for the running sale and in mode
                        // 2 for the other states, passing the product's image view.
                        injector.clicked(R.id.ll_layout, view -> {
                            if (TextUtils.equals(STATE_TYPE_DOING, stateSpike)) {
                                ProductDetailActivity.startUp(data.getProductid(), StringUtils2.normalizeUrl(data.getProductImage()), 1, activity, injector.findViewById(R.id.iv_pic), 0,1);
                            } else {
                                ProductDetailActivity.startUp(data.getProductid(), StringUtils2.normalizeUrl(data.getProductImage()), 2, activity, injector.findViewById(R.id.iv_pic), 0,1);
                            }
                        });

                        // isTop hides the divider line for that row.
                        if (data.isTop()) {
                            injector.gone(R.id.v_line);
                        } else {
                            injector.visible(R.id.v_line);
                        }
                        // The name is drawn with the 处方药 icon, which is shown only when
                        // isPrescription equals "1".
                        ImgTextview tvProductName = (ImgTextview) injector.findViewById(R.id.tv_name);
                        tvProductName.setTextContentSize(15);
                        tvProductName.setTextWrap(2);
                        tvProductName.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                        if (TextUtils.equals(data.getIsPrescription(), "1")) {
                            tvProductName.showIcon();
                        } else {
                            tvProductName.hideIcon();
                        }
                        tvProductName.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getProuductName());
                        injector.text(R.id.tv_price,  data.getSpikePrice());
                        // The original price is shown struck through beside the spike price;
                        // setFlags replaces the paint's whole flag set.
                        injector.text(R.id.tv_price_sing, "¥" + data.getPrice());
                        TextView tvPriceSing = (TextView) injector.findViewById(R.id.tv_price_sing);
                        tvPriceSing.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        ImageOptions options = ImageOptions
                                .fromUrl(StringUtils2.normalizeUrl(data.getProductImage()));
                        options.setPlaceholder(R.mipmap.zhanwei2);
                        ImageLoader2.display(getActivity(), (ImageView) injector.findViewById(R.id.iv_pic), options);
                        // Both state sections are hidden first because recycled views keep the
                        // previous row's visibility, and the state branch below shows one of them.
                        injector.gone(R.id.ll_doing);
                        injector.gone(R.id.ll_will_done);
                        // Empty counts and an empty start time are replaced by "0" in the bean
                        // itself, so later binds of the same item see the patched values.
                        if(TextUtils.isEmpty(data.getSpikeNumTotal())){
                            data.setSpikeNumTotal("0");
                        }
                        if(TextUtils.isEmpty(data.getSpikeNum())){
                            data.setSpikeNum("0");
                        }
                        if(TextUtils.isEmpty(data.getSpikeStartTime())){
                            data.setSpikeStartTime("0");
                        }
                        if(TextUtils.isEmpty(data.getSpikeNumTotal())){
                            data.setSpikeNumTotal("0");
                        }
                        if (TextUtils.equals(STATE_TYPE_DOING, stateSpike)) {
                            injector.visible(R.id.ll_doing);
                            injector.gone(R.id.iv_finish);
                            // If a count fails to parse, the exception is logged and that count,
                            // and any parsed after it, stays 0.
                            int total = 0,spike=0;
                            try {
                                total = Integer.valueOf(data.getSpikeNumTotal());
                                spike= Integer.valueOf(data.getSpikeNum());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The bar uses the total as its max and the sold count as its
                            // progress.
                            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) injector.findViewById(R.id.clpb_spike_schedule);
                            contentLoadingProgressBar.setMax(total);
                            contentLoadingProgressBar.setProgress(spike);
                            if(spike>0){
                                injector.text(R.id.tv_spike_num, "已秒杀"+spike+"件");
                            }else{
                                injector.text(R.id.tv_spike_num, "已秒杀0件");
                            }

                            // The percentage is floored but shows at least 1 once anything is
                            // sold: total 500 and spike 3 give 1 because 500 >= 300, total 200 and
                            // spike 50 give 5000/200 = 25, and total 0 gives 0 without dividing.
                            int parent  ;
                            if(total !=0){
                                 if(spike>0 && total>=spike*100){
                                    parent=1;
                                }else{
                                    parent=spike*100/total;
                                }
                            }else{
                                parent=0;
                            }
                            injector.text(R.id.tv_spike_schedule_text, parent + "%");
                            // The sold-out marks are reset before the check because rows are
                            // recycled.
                            injector.gone(R.id.iv_finish);
                            injector.gone(R.id.tv_empty);
                            // A row counts as sold out when everything is sold or no total exists;
                            // with total 0, max and progress are both set to 100 so the bar reads
                            // full.
                            if (total == spike || total==0) {
                                injector.visible(R.id.iv_finish);
                                injector.visible(R.id.tv_empty);
                                injector.text(R.id.tv_spike_schedule_text, "售罄");
                                injector.text(R.id.tv_spike_num, "剩余0件");
                                if(total==0){
                                    contentLoadingProgressBar.setMax(100);
                                    contentLoadingProgressBar.setProgress(100);
                                }
                            } else {
                                // Only rows still on sale set the tv_shopping background.
                                injector.background(R.id.tv_shopping, R.drawable.shap_rectangle_color_clo_de443c_wrop);
                            }
                        } else if (TextUtils.equals(STATE_TYPE_IMMEDIATELY_DONE, stateSpike)) {
                            injector.visible(R.id.ll_will_done);
                            injector.text(R.id.tv_spike_total, "限量" + data.getSpikeNumTotal() + "件");
                            // The start time is shown only when isIpAddress accepts it; otherwise
                            // tv_spike_time keeps whatever text it had.
                            if (StringUtils2.isIpAddress(data.getSpikeStartTime())) {
                                injector.text(R.id.tv_spike_time, DateUtils.formatTime(Long.valueOf(data.getSpikeStartTime()))+"开始");
                            }
                        } else if (TextUtils.equals(STATE_TYPE_TOMORROW_DONE, stateSpike)) {
                            injector.visible(R.id.ll_will_done);
                            injector.text(R.id.tv_spike_total, "限量" + data.getSpikeNumTotal() + "件");
                            if (StringUtils2.isIpAddress(data.getSpikeStartTime())) {
                                // State 3 puts 明天 before the same formatted start time.
                                injector.text(R.id.tv_spike_time, "明天"+DateUtils.formatTime(Long.valueOf(data.getSpikeStartTime()))+"开始");
                            }
                        }
                    }
                });
        listEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
        listEvaluate.setAdapter(slimAdapter);
        // Load-more is off, and a pull-to-refresh repeats requestInterface with the same state;
        // showSpinkList finishes the refresh.
        main1UedRefreshLayout.setEnableLoadMore(false);
        main1UedRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestInterface();
            }
        });

        // 显示骨架屏
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(listEvaluate);
        builder.adapter(slimAdapter)
                .shimmer(true)
                .angle(0)
                .color(R.color.white)
                .frozen(true)
                .duration(1200).count(10)
                .load(R.layout.item_product_list_spike_loading);
        // The skeleton stays up until showSpinkList hides it after the first result.
        skeletonScreen = builder.show();
    }

    /**
     * It builds the request parameters: a null or empty state is sent as "0", type is always "6",
     * and the position comes from CApp.latitude and CApp.longitude.
     */
    private void requestInterface() {
        Map<String, String> paramsMaps = new HashMap<>();
        paramsMaps.put("spikeState", TextUtils.isEmpty(stateSpike) ? "0" : stateSpike);
        paramsMaps.put("type", "6");
        paramsMaps.put("latitude", CApp.latitude);
        paramsMaps.put("longitude", CApp.longitude);
        presenter.getProductSpinkList(paramsMaps);
    }

    @Override
    protected void initData() {

    }

    /**
     * This callback is empty, so the list is filled only through showSpinkList.
     */
    @Override
    public void SpinkShowView(List<SpinkListShow> spinkListShows) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, so the request sends spikeState "0".
        if (getArguments() != null) {
            stateSpike = getArguments().getString(ARG_PARAM1);
            productId = getArguments().getString(PRODUCT_ID);
        }
    }

    /**
     * These are the header row's countdown views, assigned in its binder and read by updateView,
     * which skips any that are null.
     */
    View ll_layout_time;
    TextView tvHout;
    TextView tvMinutne;
    TextView tvSecond;


    @Override
    public void showSpinkList(SpikeListBean body) {
        // An empty or missing list stops the refresh indicator, hides the skeleton and returns
        // here, leaving the adapter as it was.
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing()) {
            main1UedRefreshLayout.finishRefresh();
        }
        if (body == null || body.getGoods() == null || body.getGoods().isEmpty()) {
            skeletonScreen.hide();
            return;
        }
        List<Object> objects = new ArrayList<>();
        int selectPosition = -1;
        // The loop finds the first goods entry whose id equals productId; with ids A, B, C and
        // productId C, C moves to index 0, giving C, A, B.
        for (int i = 0; i < body.getGoods().size(); i++) {
            if (TextUtils.equals(body.getGoods().get(i).getProductid(), productId)) {
                selectPosition = i;
                break;
            }
        }
        if (selectPosition != -1) {
            SpikeListBean.GoodsBean temp = body.getGoods().get(selectPosition);
            // The reordering happens in place in the bean's own list.
            body.getGoods().remove(selectPosition);
            body.getGoods().add(0, temp);
        }
        // The header takes the first goods after reordering, so it shows the selected product's
        // times, and that product appears again as the first card.
        SpikeLisTopViewEntity top = new SpikeLisTopViewEntity();
        top.entity = body.getGoods().get(0);
        objects.add(top);
        objects.addAll(body.getGoods());
        // The skeleton is hidden 100 ms after updateData is called.
        slimAdapter.updateData(objects);
        listEvaluate.postDelayed(() -> skeletonScreen.hide(), 100);
    }

    /**
     * 离结束时间
     */
    long endTimeRemain;
    /**
     * 开始时间/结束时间
     */
    long endTime;

    /**
     * It shows endTimeRemain through DateUtils.formatHours, formatMinutes and formatSeconds, hides
     * every countdown view when the value is 0 or less and shows them otherwise, then decrements
     * it; 5 displays 5 and leaves 4.
     */
    public void updateView() {
        // This local variable shadows the endTime field, which updateView does not read.
        long endTime = endTimeRemain;
        if (tvHout != null) {
            tvHout.setText(DateUtils.formatHours(endTime));
        }
        if (tvMinutne != null) {
            tvMinutne.setText(DateUtils.formatMinutes(endTime));
        }
        if (tvSecond != null) {
            tvSecond.setText(DateUtils.formatSeconds(endTime));
        }
        if (endTime <= 0) {
            if (tvHout != null) {
                tvHout.setVisibility(View.GONE);
            }
            if (tvMinutne != null) {
                tvMinutne.setVisibility(View.GONE);
            }
            if (tvSecond != null) {
                tvSecond.setVisibility(View.GONE);
            }
            if (ll_layout_time != null) {
                ll_layout_time.setVisibility(View.GONE);
            }
        } else {
            if (tvHout != null) {
                tvHout.setVisibility(View.VISIBLE);
            }
            if (tvMinutne != null) {
                tvMinutne.setVisibility(View.VISIBLE);
            }
            if (tvSecond != null) {
                tvSecond.setVisibility(View.VISIBLE);
            }
            if (ll_layout_time != null) {
                ll_layout_time.setVisibility(View.VISIBLE);
            }
        }
        // The decrement comes after display and keeps going below zero, where the views stay
        // hidden.
        endTimeRemain--;
    }

}
