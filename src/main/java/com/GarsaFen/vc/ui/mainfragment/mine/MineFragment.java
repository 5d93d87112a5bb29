/*
 * Drives the account screen: it shows the header, order badges, an ad banner, a latest-delivery
 * card and a grid of feature shortcuts, and routes taps to other activities. When a login token is
 * stored, MinePresenter is asked for the summary, user info, feature switches and check-in status,
 * and its answers come back through getShowMine, getUserInfo, isOpen and getCheckStatus, each of
 * which redraws part of the screen. Every tap first checks for a token and opens login if there is
 * none. Some grid taps start a second request (PromotePresenter.isDistributor, isAuthentication,
 * isCouponCertification), and the matching callback picks the screen, using verifyType set just
 * before the request. Banner impressions are reported from bannerMap, which holds the id and title
 * of the last selected page.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInActivity;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInSuccessBean;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.MyPrizeActivity;
import com.GarsaFen.vc.ui.activitys.delivery.DeliveryActivity;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.verify.PurchaseVerifyActivity;
import com.GarsaFen.vc.ui.activitys.minered.MineRedActivity;
import com.GarsaFen.vc.ui.activitys.mineshare.MineShareActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.GarsaFen.vc.ui.activitys.promote.IPromoteView;
import com.GarsaFen.vc.ui.activitys.promote.PromoteActivity;
import com.GarsaFen.vc.ui.activitys.promote.PromoteBean;
import com.GarsaFen.vc.ui.activitys.promote.PromotePresenter;
import com.GarsaFen.vc.ui.activitys.promote.mine.PromoteMineActivity;
import com.GarsaFen.vc.ui.activitys.promote.qr.PromoteQrActivity;
import com.GarsaFen.vc.ui.activitys.promote.verify.PromoteVerifyActivity;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mine.address.AddressManagerListActivity;
import com.GarsaFen.vc.ui.mine.evaluation.list.EvaluationActivity;
import com.GarsaFen.vc.ui.mine.generalize.apply_for.ApplyForActivity;
import com.GarsaFen.vc.ui.mine.generalize.details.GeneralizeDetailsActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.msg.MsgListActivity;
import com.GarsaFen.vc.ui.mine.myCollect.MyCollectListActivity;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponListActivity;
import com.GarsaFen.vc.ui.mine.myRecord.MyRecordListActivity;
import com.GarsaFen.vc.ui.mine.my_card.MyCardActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.mine.order.list.OrderActivity;
import com.GarsaFen.vc.ui.mine.setting.SettingActivity;
import com.GarsaFen.vc.ui.mine.setting.personinfo.PersonInfoActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.ProductListFightGroupActivity;
import com.GarsaFen.vc.ui.product.ProductListSpinkActivity;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.GarsaFen.vc.views.RoundImageView;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Describe:我的
 */

@SuppressWarnings("ALL")
public class MineFragment extends BaseFragment<MinePresenter> implements IMineView, IPromoteView {

    public static final String TAG = "MineFragment";

    @BindView(R.id.img_is_news)
    TextView imgIsNews;
    @BindView(R.id.tv_apply_num)
    TextView tvApplyNum;
    @BindView(R.id.tv_abnormal_num)
    TextView tvAbnormalNum;
    @BindView(R.id.tv_unpay_num)
    TextView tvUnpayNum;
    @BindView(R.id.tv_delivery_num)
    TextView tvDeliveryNum;
    @BindView(R.id.top_bg)
    ImageView top_bg;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;
    @BindView(R.id.tv_all_orders)
    TextView tvAllOrders;
    @BindView(R.id.tv_obligation)
    TextView tvObligation;
    @BindView(R.id.tv_wait_for_receiving)
    TextView tvWaitForReceiving;
    @BindView(R.id.tv_daishenfang)
    TextView tvDaishenfang;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    @BindView(R.id.ll_hongbao_zhi)
    LinearLayout llHongbaoZhi;
    @BindView(R.id.ll_youhuiquan_zhi)
    LinearLayout llYouhuiquanZhi;
    @BindView(R.id.ll_pingjia_zhi)
    LinearLayout llPingjiaZhi;
    @BindView(R.id.ll_news)
    FrameLayout llNews;
    @BindView(R.id.tv_coupons_num)
    TextView tvCouponsNum;
    @BindView(R.id.tv_coupons_num2)
    TextView tvCouponsNum2;
    @BindView(R.id.ll_huiyuanka)
    LinearLayout ll_huiyuanka;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rcy_functions)
    RecyclerView rcyFunctions;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.iv_logistics_image)
    ImageView ivLogisticsImage;
    @BindView(R.id.tv_logistics_state)
    TextView tvLogisticsState;
    @BindView(R.id.tv_logistics_information)
    TextView tvLogisticsInformation;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.tv_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.tv_my_evaluate_num)
    TextView tvMyEvaluateNum;
    @BindView(R.id.ivCheckIn)
    ImageView ivCheckIn;
    /**
     * Shared between a grid tap and the later isDistributor callback. It is set just before each
     * request and read only when the answer arrives, so a second tap before the reply makes the
     * reply follow the newer value.
     */
    private int verifyType;    //1 推广 2 推广码 3网点配送员
    /**
     * Last status delivered by getCheckStatus. It stays null until that answer arrives, and a
     * check-in tap with null goes to the prize screen.
     */
    private String checkStatus;

    /**
     * Set in onCreateView and released in onDestroyView; the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    /**
     * Created in initViewsAndEvents. addFunctions pushes into it, so addFunctions must not run
     * before that setup.
     */
    SlimAdapter adapter;

    /**
     * Built inside createPresenter next to the main presenter. It is used only for the distributor
     * check, whose result comes back through isDistributor.
     */
    PromotePresenter promotePresenter;
    /**
     * Holds keys bannerID and bannerName for the page last selected. It is cleared and refilled on
     * every page change. onResume and onHiddenChanged report an impression only once it contains
     * bannerID, which means after at least one page selection.
     */
    private Map<String, Object> bannerMap = new HashMap<>();
    /**
     * Ad list behind the current banner pages. It is replaced on each summary response so the
     * single page-change listener always indexes the newest list.
     */
    private List<AdCommonEntity.InnerList> bannerAds;
    /**
     * Banner view that already has the page-change listener. Repeated summaries on the same view
     * add no second listener, while a re-created view gets a fresh one.
     */
    private MZBannerView listenedBanner;
    /**
     * Backing list for the grid; addFunctions rebuilds it and hands it to the adapter.
     */
    List<Function> functions = new ArrayList<>();

    /**
     * Rebuilds the grid from scratch: nine fixed entries, then the staff entry if isProxy, then
     * the share entry, then the store-delivery entry if isDistribution. For example, (true, false)
     * gives 11 entries with the staff entry at index 9 and share last. Titles are also the keys
     * for click dispatch in onInject, so a title changed here must change there too.
     */
    private void addFunctions(boolean isProxy, boolean isDistribution) {
        // Clearing first keeps repeated calls from isOpen from stacking duplicate entries.
        if (functions.size() > 0)
            functions.clear();
        functions.add(new Function("我的地址", R.mipmap.fxm2_wodedizhi));
        functions.add(new Function("我的优惠券", R.mipmap.fxm2_wodeyouhuiquan));
        functions.add(new Function("我的评价", R.mipmap.fxm2_wodepingjia));
        functions.add(new Function("我的收藏", R.mipmap.fxm2_wodeshoucang));
        functions.add(new Function("浏览记录", R.mipmap.fxm2_wodeliulanjilu));
        functions.add(new Function("积分商城", R.mipmap.fxm2_jifenshangcheng));
        functions.add(new Function("会员卡管理", R.mipmap.fxm2_wodehuiyuankaguanli));
        functions.add(new Function("推广", R.mipmap.tuiguang));
        functions.add(new Function("推广码", R.mipmap.tuiguangma));

        // Entries go in this order and the four-column grid lays them out row by row, so adding an
        // optional entry shifts every later one.
        if (isProxy)
            functions.add(new Function("员工通道", R.mipmap.dw_yuangongtongdao));

        functions.add(new Function("分享", R.mipmap.fxm2_wodefenxiang));

        if (isDistribution)
            functions.add(new Function("门店配送", R.mipmap.fxm2_mendianpeisong));

        adapter.updateData(functions);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public MineFragment() {

    }

    /**
     * Also builds promotePresenter here, so both presenters exist from the moment the base class
     * asks for the main one, and both report to this fragment.
     */
    @Override
    protected MinePresenter createPresenter() {
        promotePresenter = new PromotePresenter(this);
        return new MinePresenter(MineFragment.this);
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
    }

    /**
     * Wires refresh, fills the header from cached values, starts the first requests, and sets up
     * the grid. The grid begins with the base ten entries until isOpen answers.
     */
    @Override
    protected void initViewsAndEvents()

    {
        // Only pull-down refresh is used; there is no paging to load.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With a token, three requests go out, and getShowMine or getUserInfo stops the
                // spinner when it arrives. Without a token nothing is requested, so the spinner
                // must be stopped here or it would spin forever.
                if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    presenter.requestShowMine();
                    presenter.requestUserInfo();
                    presenter.isOpen();
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });

        // Header is drawn from stored values before any response, so it does not flash empty while
        // the network answers.
        if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            ImageOptions headOptions = ImageOptions.of(StringUtils2.normalizeUrl(SpUtils.getString3(R.string.headImage)));
            headOptions.placeholder(R.mipmap.fxm_morentouxiangnew);
            ImageLoader2.display(getActivity(), ivHead, headOptions);
            tvNickname.setText(SpUtils.getString3(R.string.name));
            presenter.requestShowMine();
            presenter.requestUserInfo();
            presenter.isOpen();
        }

        // Four columns; vertical scrolling is switched off so the grid never scrolls on its own.
        rcyFunctions.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Binds icon and title for each entry and dispatches taps by comparing the title string.
        adapter = SlimAdapter.create().register(R.layout.item_mine_function, new SlimInjector<Function>() {
            @Override
            public void onInject(final Function data, IViewInjector holder) {
                holder.image(R.id.iv_icon, data.getIcon());
                holder.text(R.id.tv_title, data.getTitle());

                holder.clicked(R.id.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every grid entry sends a user without a token to login instead of its
                        // target.
                        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                            ActivityLauncher.startActivity(LoginActivity.class);
                        } else {
                            if (data.getTitle().equals("我的地址")) {
                                ActivityLauncher.startActivity(AddressManagerListActivity.class);
                            } else if (data.getTitle().equals("我的优惠券")) {
                                ActivityLauncher.startActivity(CounponListActivity.class);
                            } else if (data.getTitle().equals("我的评价")) {
                                ActivityLauncher.startActivity(EvaluationActivity.class);
                            } else if (data.getTitle().equals("我的收藏")) {
                                ActivityLauncher.startActivity(MyCollectListActivity.class);
                            } else if (data.getTitle().equals("浏览记录")) {
                                ActivityLauncher.startActivity(MyRecordListActivity.class);
                            } else if (data.getTitle().equals("积分商城")) {
                                ActivityLauncher.startActivity(PointsHomeActivity.class);
                            } else if (data.getTitle().equals("会员卡管理")) {
                                ActivityLauncher.startActivity(MyCardActivity.class);
                            } else if (data.getTitle().equals("推广")) {
                                // verifyType must be set before the request because the
                                // isDistributor callback reads it to choose between promote, QR
                                // and delivery screens.
                                verifyType = 1;
                                promotePresenter.isDistributor();
                            } else if (data.getTitle().equals("推广码")) {
                                verifyType = 2;
                                promotePresenter.isDistributor();
                            } else if (data.getTitle().equals("员工通道")) {
                                // Staff entry: the isAuthentication callback picks the purchase
                                // home or the verification screen.
                                presenter.isAuthentication();
                            } else if (data.getTitle().equals("分享")) {
                                // Loading indicator stays up until isCouponCertification or
                                // toCouponCertification dismisses it.
                                showLoading();
                                presenter.isCouponCertification();
                            } else if (data.getTitle().equals("门店配送")) {
                                verifyType = 3;
                                promotePresenter.isDistributor();
                            }
                        }
                    }
                });

                // The badge is set on both branches because recycled item views keep whatever
                // visibility they had before.
                if (data.getTitle().equals("分享")) {
                    holder.visible(R.id.iv_new);
                } else {
                    holder.gone(R.id.iv_new);
                }
            }
        });
        rcyFunctions.setAdapter(adapter);

        // Start with neither optional entry; isOpen rebuilds the list when the switches arrive.
        addFunctions(false, false);
    }

    /**
     * Public reload hook. presenter is checked because callers may reach it before the base class
     * has created the presenter.
     */
    public void getData() {
        if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            if (presenter != null) {
                presenter.requestShowMine();
                presenter.requestUserInfo();
                presenter.isOpen();
            }
        }
    }

    /**
     * Binds the bound fields to the view the base class inflates, and keeps the handle for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears view references once the view is gone; fields are unusable
        // until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-play while hidden. banner.start() is only called from getShowMine, so play
        // resumes when a summary with ads is redrawn.
        banner.pause();
    }

    /**
     * Logged out, the header resets to the guest look: counters and rows are hidden and the
     * background is 135 dp tall. Logged in, it gets the 180 dp background and four requests.
     * getCheckStatus is requested only here. An impression is logged if the banner is showing and
     * a page has been selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            ivHead.setImageResource(R.mipmap.fxm_morentouxiangnew2);
            tvNickname.setText("登录/注册");
            llHongbaoZhi.setVisibility(View.GONE);
            llYouhuiquanZhi.setVisibility(View.GONE);
            llPingjiaZhi.setVisibility(View.GONE);
            imgIsNews.setVisibility(View.INVISIBLE);
            tvAbnormalNum.setVisibility(View.GONE);
            tvDeliveryNum.setVisibility(View.GONE);
            tvApplyNum.setVisibility(View.GONE);
            tvUnpayNum.setVisibility(View.GONE);
            llLogistics.setVisibility(View.GONE);
            ivCheckIn.setVisibility(View.GONE);
            ll_huiyuanka.setVisibility(View.GONE);
            top_bg.setBackgroundResource(R.mipmap.fxm2_backg2);
            ViewGroup.LayoutParams params = top_bg.getLayoutParams();
            // Converts the dp height to pixels for the current screen density before applying it.
            params.height = DisplayUtil.dip2px(getActivity(), 135.0F);
            top_bg.setLayoutParams(params);
            banner.setVisibility(View.GONE);
        } else {
            ll_huiyuanka.setVisibility(View.VISIBLE);
            top_bg.setBackgroundResource(R.mipmap.fxm2_backg);
            ViewGroup.LayoutParams params = top_bg.getLayoutParams();
            params.height = DisplayUtil.dip2px(getActivity(), 180.0F);
            top_bg.setLayoutParams(params);

            presenter.requestShowMine();
            presenter.requestUserInfo();
            presenter.getCheckStatus();
            presenter.isOpen();

        }
        // Logs the impression again on every resume, using the page recorded in bannerMap.
        if (banner.getVisibility() == View.VISIBLE && bannerMap.containsKey("bannerID")) {
            LoginActivity.umEvent(getContext(), "Mine_Ad_show", bannerMap);
        }

    }

    /**
     * Show and hide do not trigger onResume, so the impression is logged here when the fragment
     * becomes visible again, under the same conditions as in onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && banner.getVisibility() == View.VISIBLE && bannerMap.containsKey("bannerID")) {
            LoginActivity.umEvent(getContext(), "Mine_Ad_show", bannerMap);
        }
    }

    /**
     * 消息通知
     */
    public void msgNotify(String unreadNum) {
        // Null check covers calls made before binding or after unbind. An empty string or "0"
        // hides the badge with INVISIBLE, which keeps its space; "3" shows the badge with text 3.
        if (imgIsNews != null) {
            if (!TextUtils.isEmpty(unreadNum) && !TextUtils.equals("0", unreadNum)) {
                imgIsNews.setVisibility(View.VISIBLE);
                imgIsNews.setText(unreadNum);
            } else {
                imgIsNews.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void getUserInfo(ResUserInfoEntity resUserInfoEntity) {
        // Either this or getShowMine may arrive first, so both stop the spinner.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }

        // Copies the normalized head image address into a separate preferences file under
        // userIcon. commit writes synchronously on this thread.
        getActivity().getSharedPreferences("xiaomoorRobot", Context.MODE_PRIVATE).edit().putString("userIcon", StringUtils2.normalizeUrl(SpUtils.getString3(R.string.headImage))).commit();

        // Head image and nickname come from stored values, not from the response; only the balance
        // below is read from the entity.
        ImageOptions headOptions = ImageOptions.of(StringUtils2.normalizeUrl(SpUtils.getString3(R.string.headImage)));
        headOptions.placeholder(R.mipmap.fxm_morentouxiangnew);
        ImageLoader2.display(getActivity(), ivHead, headOptions);
        tvNickname.setText(SpUtils.getString3(R.string.name));
        // Balance is formatted by CounponFragment.subZeroAndDot before display.
        tvHongbao.setText(CounponFragment.subZeroAndDot(resUserInfoEntity.balance));
    }

    @SuppressLint("WrongConstant")
    private void forwardActivty(AdCommonEntity.InnerList item) {
        // Maps the ad type string to a destination. Types 1, 2 and 4 open product detail; 3 and 8
        // show a toast; 5 opens score detail; 7 and 9 pass the whole item; 11 opens extend.url in
        // the web screen. Types not listed, such as "13", do nothing.
        switch (item.type) {
            case "1":
                ProductDetailActivity.startUp(item.extend.commodityId, 0, 0);
                break;

            case "2":
                ProductDetailActivity.startUp(item.extend.commodityId, 0, 0);
                break;

            case "3":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;

            case "4":
                ProductDetailActivity.startUp(item.extend.commodityId, 0, 0);
                break;

            case "5":
                ProductDetailScoreActivity.startUp(item.extend.commodityId);
                break;

            case "6":
                // No extendId lists by keywords in mode "4"; with an extendId, say "42", the list
                // uses mode "3" and also receives "42".
                if (TextUtils.isEmpty(item.extend.extendId)) {
                    ProductListActivity.startUp(item.extend.keywords, true, "4");
                } else {
                    ProductListActivity.startUp(item.extend.keywords, true, "3", item.extend.extendId);
                }
                break;

            case "7":
                ProductListFightGroupActivity.startUp(item);
                break;

            case "8":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;

            case "9":
                ProductListSpinkActivity.startUp(item);
                break;


            case "10":
                // 积分商城
                ActivityLauncher.startActivity(PointsHomeActivity.class);
                break;
            case "11":
                // 外部链接
                CommonH5Activity.startUp(item.extend.url, item.title, item.shareImage, item.shareTitle, item.shareContent, item.shareUrl);
                break;
            case "12":
                AdvisoryDetailsActivity.startUp(item.extend.extendId);
                break;
            case "14":
                // 签到
                ActivityLauncher.startActivity(CheckInActivity.class);
                break;
            case "15":
                // A fixed page address is used instead of extend.url; the title and share fields
                // still come from the item.
                String url = "https://mobile.store.example/#/couponscenter";
                CommonH5Activity.startUp(url, item.title, item.shareImage, item.shareTitle, item.shareContent, item.shareUrl);
                break;
        }
    }

    @Override
    public void getShowMine(final ResMineEntity resMineEntiry) {
        // Spinner is stopped even for a null response, which then leaves every counter as it was.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (resMineEntiry == null)
            return;
        llHongbaoZhi.setVisibility(View.VISIBLE);
        llYouhuiquanZhi.setVisibility(View.VISIBLE);
        llPingjiaZhi.setVisibility(View.VISIBLE);

        tvMyEvaluateNum.setText(resMineEntiry.commitNum);
        // Empty or "0" shows "0" with the coupon suffix; "5" shows "5" with the unused suffix.
        if ("0".equals(resMineEntiry.couponNum) || TextUtils.isEmpty(resMineEntiry.couponNum)) {
            tvCouponsNum.setText("0");
            tvCouponsNum2.setText(" 张优惠券");
        } else {
            tvCouponsNum.setText(resMineEntiry.couponNum);
            tvCouponsNum2.setText(" 张未使用");
        }

        orderNumShow(resMineEntiry);
        banner.setIndicatorRes(R.drawable.shape_banner_un_select, R.drawable.shape_banner_select);
        final List<AdCommonEntity.InnerList> adlist = resMineEntiry.adlist;
        // Banner is shown only for a non-empty ad list; otherwise it is hidden and not started.
        if (adlist != null && adlist.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // Pages are rebuilt on every response, with a new BannerViewHolder per page.
            banner.setPages(resMineEntiry.adlist, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // Updated before the listener check so the existing listener reads this response's
            // list.
            bannerAds = adlist;
            if (listenedBanner != banner) {
                listenedBanner = banner;
                banner.addPageChangeLisnter(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        bannerMap.clear();
                        // Page index i is used on the list stored in bannerAds, so the id and
                        // title match the page now showing.
                        bannerMap.put("bannerID", bannerAds.get(i).id);
                        bannerMap.put("bannerName", bannerAds.get(i).title);
                        LoginActivity.umEvent(getContext(), "Mine_Ad_show", bannerMap);
                    }
                });
            }
            // Click listener is replaced on each response and reads the list captured from this
            // response.
            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    forwardActivty(resMineEntiry.adlist.get(position));
                }
            });
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }

        // Delivery card needs a delivery object with a non-empty orderId; otherwise it is hidden.
        if (resMineEntiry.delivery != null && !TextUtils.isEmpty(resMineEntiry.delivery.orderId)) {
            llLogistics.setVisibility(View.VISIBLE);
            tvLogisticsState.setText(resMineEntiry.delivery.state);
            tvLogisticsTime.setText(resMineEntiry.delivery.date);
            tvLogisticsInformation.setText(resMineEntiry.delivery.text);

            ImageOptions logisticsOptions = ImageOptions.of(StringUtils2.normalizeUrl(resMineEntiry.delivery.image));
            logisticsOptions.placeholder(R.mipmap.zhanwei2);
            ImageLoader2.display(getActivity(), ivLogisticsImage, logisticsOptions);
            // This view and the next three all open order details with the same extras: order_id,
            // and isO2O set true only when type is exactly "O2O".
            tvLogisticsState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityLauncher.startActivity(OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("order_id", resMineEntiry.delivery.orderId);
                            intent.putExtra("isO2O", "O2O".equals(resMineEntiry.delivery.type));
                        }
                    });
                }
            });
            tvLogisticsTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityLauncher.startActivity(OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("order_id", resMineEntiry.delivery.orderId);
                            intent.putExtra("isO2O", "O2O".equals(resMineEntiry.delivery.type));
                        }
                    });
                }
            });
            tvLogisticsInformation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityLauncher.startActivity(OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("order_id", resMineEntiry.delivery.orderId);
                            intent.putExtra("isO2O", "O2O".equals(resMineEntiry.delivery.type));
                        }
                    });
                }
            });
            llLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityLauncher.startActivity(OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("order_id", resMineEntiry.delivery.orderId);
                            intent.putExtra("isO2O", "O2O".equals(resMineEntiry.delivery.type));
                        }
                    });
                }
            });
        } else {
            llLogistics.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three order badges shows its raw string unless it is empty or "0", in which case
     * it is hidden. The abnormal badge shows the sum of the refund and return counts.
     */
    private void orderNumShow(ResMineEntity resMineEntiry) {
        if (!TextUtils.isEmpty(resMineEntiry.orderPaidNum) && !TextUtils.equals(resMineEntiry.orderPaidNum, "0")) {
            tvUnpayNum.setText(resMineEntiry.orderPaidNum);
            tvUnpayNum.setVisibility(View.VISIBLE);
        } else {
            tvUnpayNum.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(resMineEntiry.orderPendingNum) && !TextUtils.equals(resMineEntiry.orderPendingNum, "0")) {
            tvApplyNum.setText(resMineEntiry.orderPendingNum);
            tvApplyNum.setVisibility(View.VISIBLE);
        } else {
            tvApplyNum.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(resMineEntiry.orderStockNum) && !TextUtils.equals(resMineEntiry.orderStockNum, "0")) {
            tvDeliveryNum.setText(resMineEntiry.orderStockNum);
            tvDeliveryNum.setVisibility(View.VISIBLE);
        } else {
            tvDeliveryNum.setVisibility(View.GONE);
        }

        int allNum = 0;
        // Parsing adds one field at a time, so a failure keeps any partial sum. Refund "2" with
        // return "3" gives 5. Refund "2" with return "x" gives 2. Refund "x" gives 0 and the badge
        // is hidden.
        try {
            if (!TextUtils.isEmpty(resMineEntiry.orderRefundNum)) {
                allNum += Integer.valueOf(resMineEntiry.orderRefundNum);
            }
            if (!TextUtils.isEmpty(resMineEntiry.orderRetrunNum)) {
                allNum += Integer.valueOf(resMineEntiry.orderRetrunNum);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (allNum > 0) {
            tvAbnormalNum.setText(String.valueOf(allNum));
            tvAbnormalNum.setVisibility(View.VISIBLE);
        } else {
            tvAbnormalNum.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the listed view ids. A click on any of them needs a token first; ids without a case
     * below fall through to default and do nothing.
     */
    @OnClick({2131296909, 2131297084, 2131297166, 2131297088, 2131298201, 2131296760, 2131296736, 2131297211,
            2131296725, 2131298212, 2131298048, 2131298450, 2131297974, 2131297977, 2131298152, 2131298153, 2131298149,
            2131296819})
    public void onViewClicked(View view) {
        // Without a token every bound view goes to login and the switch is skipped.
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            ActivityLauncher.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.img_binding:
                ActivityLauncher.startActivity(MyCardActivity.class);
                break;
            case R.id.img_is_news:
            case R.id.ll_news:
                ActivityLauncher.startActivity(MsgListActivity.class);
                break;
            case R.id.img_setting:
                ActivityLauncher.startActivity(SettingActivity.class);
                break;
            case R.id.tv_nickname:
            case R.id.iv_head:
                ActivityLauncher.startActivity(PersonInfoActivity.class);
                break;
            case R.id.ll_hongbao:
                ActivityLauncher.startActivity(MineRedActivity.class);
                break;
            case R.id.ll_2:
                ActivityLauncher.startActivity(EvaluationActivity.class);
                break;
            case R.id.ll_4:
                ActivityLauncher.startActivity(CounponListActivity.class);
                break;
            // Order tabs are chosen by the position extra: 0, 1, 2, 3 and 5 are used here, and 4
            // is opened by no view in this screen.
            case R.id.tv_all_orders:
                ActivityLauncher.startActivity(OrderActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("position", 0);
                    }
                });
                break;
            case R.id.tv_obligation:
                ActivityLauncher.startActivity(OrderActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("position", 1);
                    }
                });
                break;
            case R.id.tv_daishenfang:
                ActivityLauncher.startActivity(OrderActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("position", 2);
                    }
                });
                break;
            case R.id.tv_wait_for_receiving:
                ActivityLauncher.startActivity(OrderActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("position", 3);
                    }
                });
                break;
            case R.id.tv_after_sale:
                ActivityLauncher.startActivity(OrderActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("position", 5);
                    }
                });
                break;
            case R.id.ivCheckIn:
                // Only status "1" opens check-in. Any other value, including null before
                // getCheckStatus answers, opens the prize list.
                if (checkStatus != null && TextUtils.equals("1", checkStatus)) {
                    ActivityLauncher.startActivity(CheckInActivity.class);
                } else {
                    ActivityLauncher.startActivity(MyPrizeActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the share screen once the second step returns, whatever the bean holds, and ends the
     * loading shown by the grid tap.
     */
    @Override
    public void toCouponCertification(isCertificationBean certificationBean) {
        dismissLoading();
        ActivityLauncher.startActivity(MineShareActivity.class);
    }

    @Override
    public void isCouponCertification(isCertificationBean certificationBean) {
        // Distributor "1" opens share at once. Any other value starts toCouponCertification with
        // the stored mobile number, and loading stays up until that callback arrives.
        if (certificationBean != null) {
            if (TextUtils.equals("1", certificationBean.getIsDistributor())) {
                dismissLoading();
                // 1 有推广权限
                ActivityLauncher.startActivity(MineShareActivity.class);
            } else {
                presenter.toCouponCertification(SpUtils.getString3(R.string.mobile_num));
            }
        }
    }

    @Override
    public void isDistributor(PromoteBean promoteBean) {
        // Store-delivery path (verifyType 3): 1 opens delivery, 2 shows a no-permission toast, and
        // any other value opens verification with isDelivery true.
        if (verifyType == 3) {
            if (promoteBean.getIsDistributor() == 1) {
                ActivityLauncher.startActivity(DeliveryActivity.class);
            } else if (promoteBean.getIsDistributor() == 2) {
                ToastUtils.showToast("无查看权限");
            } else {
                ActivityLauncher.startActivity(PromoteVerifyActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("isDelivery", true);
                    }
                });
            }
        } else {
            // Promote and QR path: 0 opens the promote intro. 1 opens the QR screen when
            // verifyType is 2, otherwise the promoter's own page. 2 depends on status below. Any
            // other value opens nothing.
            if (promoteBean.getIsDistributor() == 0) {
                ActivityLauncher.startActivity(PromoteActivity.class);
            } else if (promoteBean.getIsDistributor() == 1) {
                if (verifyType == 2) {
                    ActivityLauncher.startActivity(PromoteQrActivity.class);
                } else {
                    ActivityLauncher.startActivity(PromoteMineActivity.class);
                }
            } else if (promoteBean.getIsDistributor() == 2) {
                // Status 1 acts like approval, opening the QR or generalize details screen. Any
                // other status opens the application screen with that status passed along.
                if (promoteBean.getStatus() == 1) {
                    if (verifyType == 2) {
                        ActivityLauncher.startActivity(PromoteQrActivity.class);
                    } else {
                        ActivityLauncher.startActivity(GeneralizeDetailsActivity.class);
                    }
                } else {
                    ActivityLauncher.startActivity(ApplyForActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("status", promoteBean.getStatus());
                        }
                    });
                }
            }
        }


    }

    @Override
    public void isAuthentication(IsAuthenticationEntity isAuthenticationEntity) {
        // Only "1" opens purchase home; any other value opens verification, and a null entity
        // opens nothing.
        if (isAuthenticationEntity != null) {
            if ("1".equals(isAuthenticationEntity.getIsAuthentication())) {
                ActivityLauncher.startActivity(PurchaseHomeActivity.class);
            } else {
                ActivityLauncher.startActivity(PurchaseVerifyActivity.class);
            }
        }
    }

    @Override
    public void isOpen(IsOpenEntity isOpenEntity) {
        if (isOpenEntity != null) {
            // Rebuilds the grid: each optional entry appears only for exactly "1", so "0", null or
            // anything else leaves it out. For example, open "1" with distribution "0" yields 11
            // entries.
            addFunctions(TextUtils.equals("1", isOpenEntity.getIsOpen()), TextUtils.equals("1", isOpenEntity.getIsDistribution()));
        }
    }

    /**
     * Inner rather than static so onBind can reach getActivity(). createView keeps the image view
     * that onBind later fills with the ad image and its placeholder.
     */
    public class BannerViewHolder implements MZViewHolder<AdCommonEntity.InnerList> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_mine, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdCommonEntity.InnerList data) {
            // 数据绑定
            ImageOptions bannerOptions = ImageOptions.of(StringUtils2.normalizeUrl(data.image));
            bannerOptions.placeholder(R.mipmap.wodeguanggao);
            ImageLoader2.display(getActivity(), mImageView, bannerOptions);
        }
    }

    @Override
    public void getCheckStatus(CheckInSuccessBean bean) {
        // Stored for the check-in tap. "1" and "2" show the icon with different pictures; any
        // other value hides it.
        checkStatus = bean.getStatus();
        if (TextUtils.equals("1", checkStatus)) {
            ivCheckIn.setVisibility(View.VISIBLE);
            ivCheckIn.setImageResource(R.drawable.pic_check_in_btn);
        } else if (TextUtils.equals("2", checkStatus)) {
            ivCheckIn.setVisibility(View.VISIBLE);
            ivCheckIn.setImageResource(R.drawable.pic_check_in_btn1);
        } else {
            ivCheckIn.setVisibility(View.GONE);
        }
    }
}
