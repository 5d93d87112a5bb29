/*
 * Shows a courier's pending deliveries as a paged, pull-to-refresh list with two earnings totals.
 * From each row the courier can open navigation, dial the customer or mark the order delivered.
 * Every load goes through DeliveryPresenter.getDeliveryPendingList with the inherited pageindex
 * counter, and results come back through sendPendingBean, which replaces the list for page 1 or
 * appends later pages. Refresh, onResume and both finish callbacks reset pageindex to 1 before
 * reloading, while load-more increments it first. Marking an order delivered may first show a
 * distance warning, then calls getDeliveryFinish, and either outcome triggers a fresh page-1 load.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.activitys.delivery.all.DeliveryAllActivity;
import com.GarsaFen.vc.ui.activitys.delivery.detail.DeliveryDetailActivity;
import com.GarsaFen.vc.ui.activitys.delivery.detail.DeliveryRuleDialog;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DeliveryActivity extends BaseActivity<DeliveryPresenter> implements DeliveryView {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitleBtn)
    TextView tvTitleBtn;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvProjected)
    TextView tvProjected;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rlRoot)
    ConstraintLayout rlRoot;

    /**
     * Created in bindEvent; sendPendingBean writes pages into it and the item-child listener reads
     * orders back from it by position.
     */
    private DeliveryAdapter adapter;

    @Override
    protected void bindEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                showLoading();
                // Incremented before the request so the presenter fetches the next page;
                // sendPendingBean then sees pageindex above 1 and appends instead of replacing.
                pageindex++;
                presenter.getDeliveryPendingList(pageindex);


            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state set when an earlier page came back empty, so
                // load-more works again after a refresh.
                refreshlayout.setNoMoreData(false);
                showLoading();
                pageindex = 1;
                presenter.getDeliveryPendingList(pageindex);

            }
        });

        adapter = new DeliveryAdapter();
        // Shown by the adapter in place of rows whenever its data list is empty, e.g. after a
        // page-1 result with no orders.
        View emptyView = View.inflate(this, R.layout.product_coupon_empty, null);
        TextView textView_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        textView_empty.setText("暂无数据");
        adapter.setEmptyView(emptyView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tvAddress:
                    try {
                        // user_position is stored as "longitude,latitude": for "116.4,39.9",
                        // split[1] gives the latitude 39.9 and split[0] the longitude 116.4. A
                        // null position, a missing comma or a non-number throws and ends in the
                        // error toast instead.
                        String[] split = this.adapter.getItem(position).getUser_position().split(",");
                        showDialog(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), this.adapter.getItem(position).getOrder_address());
                    } catch (Exception e) {
                        ToastUtils.showToast("地址信息错误，请联系客服");
                    }
                    break;
                case R.id.tvPhone:
                    // Opens the dialer prefilled with the customer's number; ACTION_DIAL needs no
                    // call permission and does not place the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.adapter.getItem(position).getMobile()));
                    startActivity(intent);
                    break;
                case R.id.tvBtn:
                    // Without a comma-separated position there is nothing to measure, so the order
                    // is finished straight away with no warning.
                    if (this.adapter.getItem(position).getUser_position() != null && this.adapter.getItem(position).getUser_position().contains(",")) {
                        // Starts above the 200 threshold so that if either stored location fails
                        // to parse, the courier still gets the warning dialog.
                        double dis = 300;
                        try {
                            String[] split = this.adapter.getItem(position).getUser_position().split(",");
                            // Compares the device location saved through SpUtils with the customer
                            // position, latitude first for both points, in whatever unit
                            // ExchangeShopActivity.getDistance returns.
                            dis = ExchangeShopActivity.getDistance(Double.parseDouble(SpUtils.getString3(R.string.latitude_loc)), Double.parseDouble(SpUtils.getString3(R.string.longitude_loc)), Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        }
                        // Beyond 200, finishing waits for the courier to confirm in
                        // DeliveryHintDialog; cancelling there sends nothing.
                        if (dis > 200) {
                            XPopup.Builder hintBuilder = new XPopup.Builder(this);
                            BasePopupView hintDialog = hintBuilder.asCustom(new DeliveryHintDialog(this, () -> {
                                showLoading();
                                // The loading shown here stays up until the page-1 reload started
                                // by sendFinishSuccess or sendFinishError reaches sendPendingBean.
                                presenter.getDeliveryFinish(this.adapter.getItem(position).getId());

                            }));
                            hintDialog.show();

                        } else {
                            showLoading();
                            presenter.getDeliveryFinish(this.adapter.getItem(position).getId());
                        }
                    } else {
                        showLoading();
                        presenter.getDeliveryFinish(this.adapter.getItem(position).getId());
                    }
                    break;
                default:
                    break;

            }

        });
        // Initial load with the current pageindex; onResume also reloads page 1 each time the
        // screen returns.
        showLoading();
        presenter.getDeliveryPendingList(pageindex);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void sendPendingBean(DeliveryPendingBean bean) {
        // Called for every page, first or later, so it ends the refresh or the load-more
        // animation, whichever is running.
        dismissLoading();
        if (refresh != null) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        }

        if (refresh != null) {
            if (refresh.isLoading()) {
                refresh.finishLoadMore();
            }
        }

        // The two totals are rewritten from every page's response, not only page 1.
        tvProjected.setText("¥" + bean.getMonthMoney() + "");
        tvAll.setText("¥" + bean.getAllMoney() + "");
        // An empty or null page clears the list only on page 1; on later pages the rows already
        // shown stay, and load-more stays off until a refresh, onResume or finish callback turns
        // it back on.
        if (bean.getOrder() == null || bean.getOrder().isEmpty()) {
            if (pageindex == 1) {
                adapter.setNewData(new ArrayList<>());
            }
            refresh.setNoMoreData(true);
        } else {
            if (pageindex == 1) {
                adapter.setNewData(bean.getOrder());
            } else {
                adapter.addData(bean.getOrder());
            }
        }

    }

    @Override
    public void sendFinishSuccess() {
        ToastUtils.showToast("配送完成");
        // No showLoading here: the loading shown before getDeliveryFinish is still up and is
        // dismissed when this reload reaches sendPendingBean.
        refresh.setNoMoreData(false);
        pageindex = 1;
        presenter.getDeliveryPendingList(pageindex);
    }

    @Override
    public void sendFinishError() {
        // A failed finish also reloads page 1, so the list reflects the server's current state
        // either way.
        refresh.setNoMoreData(false);
        pageindex = 1;
        presenter.getDeliveryPendingList(pageindex);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.delivery_activity);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTranslucentForView(this, 0, rlTitle);
        // The cast requires rlRoot's parent to be a RelativeLayout; with any other parent init
        // ends in a ClassCastException.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rlRoot.getLayoutParams();

        // A negative top margin equal to the status bar height pulls the content up so it draws
        // behind the transparent status bar.
        linearParams.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        rlRoot.setLayoutParams(linearParams);
        //5.0以上取消半透明导航栏，4.4设置半透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, e.g. back from DeliveryAllActivity, so the list
        // restarts at page 1 with load-more re-enabled.
        refresh.setNoMoreData(false);
        showLoading();
        pageindex = 1;
        presenter.getDeliveryPendingList(pageindex);
    }

    @Override
    protected DeliveryPresenter createPresenter() {
        return new DeliveryPresenter(this);
    }


    /**
     * This tvBtn is the activity-level button; each row has its own tvBtn, handled by the
     * item-child listener in bindEvent.
     */
    @OnClick({R.id.ivBack, R.id.tvTitleBtn, R.id.tvRule, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvTitleBtn:
                ActivityLauncher.startActivity(DeliveryDetailActivity.class);
                break;
            case R.id.tvRule:
                XPopup.Builder msgDialog = new XPopup.Builder(this);
                BasePopupView msgDialog2 = msgDialog.asCustom(new DeliveryRuleDialog(this));
                msgDialog2.show();
                break;
            case R.id.tvBtn:
                ActivityLauncher.startActivity(DeliveryAllActivity.class);
                break;
            default:
                break;

        }
    }

    /**
     * Takes (latitude, longitude) as a point in polar form, nudges its radius by up to 0.00002 and
     * its angle by up to 0.000003 using sine and cosine terms, then adds 0.0065 to the latitude
     * and 0.006 to the longitude, so any result is roughly the input shifted by (0.0065, 0.006).
     */
    private LatLng gaoDeToBaidu(LatLng sourceLatLng) {
        double x = sourceLatLng.latitude, y = sourceLatLng.longitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new LatLng(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }

    /**
     * A null target returns silently. Otherwise options for navigation apps that are not installed
     * are hidden, and each remaining option launches its app by URI scheme with the address as the
     * destination name, then dismisses the sheet.
     */
    private void showDialog(LatLng target, String address) {
        if (target == null) {
            return;
        } else {
            List<String> anInt = checkInstalledPackage("com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map");
            // With none of the three packages found, only a toast is shown and no sheet is built.
            if (anInt == null || anInt.size() <= 0) {
                ToastUtils.showToast("您未安装地图应用");
            } else {
                BottomDialog takePhotoDialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_select_navigation, Gravity.BOTTOM);
                LinearLayout baidu = (LinearLayout) takePhotoDialog.findViewById(R.id.ll_baidu);
                LinearLayout gaode = (LinearLayout) takePhotoDialog.findViewById(R.id.ll_gaode);
                LinearLayout tengxun = (LinearLayout) takePhotoDialog.findViewById(R.id.ll_tengxun);
                LinearLayout cancel = (LinearLayout) takePhotoDialog.findViewById(R.id.ll_cancel);
                if (anInt.indexOf("com.baidu.BaiduMap") == -1) {
                    baidu.setVisibility(View.GONE);
                }
                if (anInt.indexOf("com.autonavi.minimap") == -1) {
                    gaode.setVisibility(View.GONE);
                }
                if (anInt.indexOf("com.tencent.map") == -1) {
                    tengxun.setVisibility(View.GONE);
                }
                baidu.setOnClickListener(view -> {
                    // Only this option converts the point with gaoDeToBaidu; the other two pass
                    // target as given.
                    LatLng ll = gaoDeToBaidu(target);
                    Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:" + ll.latitude + "," + ll.longitude + "|name:" + address + "&mode=walking");
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(mIntent);
                    takePhotoDialog.dismiss();
                });
                gaode.setOnClickListener(view -> {
                    Uri mUri = Uri.parse("amapuri://route/plan/?dlat=" + target.latitude + "&dlon=" + target.longitude + "&dname=" + address + "&dev=0&t=2");
                    Intent mIntent = new Intent("android.intent.action.VIEW", mUri);
                    startActivity(mIntent);
                    takePhotoDialog.dismiss();
                });
                tengxun.setOnClickListener(view -> {
                    Uri mUri = Uri.parse("qqmap://map/routeplan?type=walk&to=" + address + "&tocoord=" + target.latitude + "," + target.longitude + "&policy=1&referer=放新买");
                    Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(intent);
                    takePhotoDialog.dismiss();
                });
                cancel.setOnClickListener(view -> takePhotoDialog.dismiss());
            }
        }
    }


    /**
     * 检测地图应用是否安装
     */
    private List<String> checkInstalledPackage(String... packages) {
        // Flag 0 asks only for basic package info; on newer Android versions package visibility
        // rules can limit which packages this list contains.
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        final int length = packages.length;
        if (packageInfos != null && packageInfos.size() > 0) {
            for (final String pack : packages) {
                for (int j = 0; j < packageInfos.size(); j++) {
                    // Matches by substring, so any installed package whose name contains the
                    // queried one counts. Results keep the queried order, and scanning stops once
                    // the list holds as many entries as names were asked for, e.g. 3 here.
                    if (packageInfos.get(j).packageName.contains(pack)) {
                        packageNames.add(pack);
                        if (packageNames.size() == length) {
                            return packageNames;
                        }
                    }
                }
            }
        }
        return packageNames;
    }
}
