package com.GarsaFen.vc.ui.mine.order.details;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListEntity;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView, IReasonView, CouponsCenterView, IGetPhoneView
        , ICombineOrderListView {
    private boolean isO2O;
    private String order_id;
    private OrderDetailsEntity entity;
    SlimAdapter adapter;
    SlimAdapter mergeAdapter;
    private BottomDialog dialog;
    String cause;
    @Override
    public void cancelAftersale() {
        // isO2O decides which details call reloads the order; cancel and delete use the same
        // split.
        if (isO2O) {
            presenter.detailsPresenter(order_id);
        } else {
            presenter.detailsPresenterB2C(order_id);
        }
    }

    @Override
    public void cancelListView(final List<ReasonEntity> list, final String order_id, final String order_no, final int status) {
        // A null or empty reason list leaves the dialog unpopulated and installs no confirm
        // handler.
        if (list == null || list.size() == 0) {
            return;
        }
        // Preselecting the first reason means cause already holds a valid id if the user confirms
        // without tapping a row.
        list.get(0).isSelect = true;
        cause = list.get(0).id;
        EasyRecyclerView easyRecyclerView = (EasyRecyclerView) dialog.findViewById(R.id.easyRecyclerView);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cause is read when the button is tapped, so the last reason tapped is the one
                // sent.
                if (isO2O) {
                    // For O2O orders, status 1 uses cancelPresenter and every other status uses
                    // cancelPresenter2.
                    if (status != 1) {
                        presenter.cancelPresenter2(order_id, cause);
                    } else {
                        presenter.cancelPresenter(order_id, cause);
                    }
                } else {
                    //b2c取消
                    presenter.cancelB2C(order_id, cause);
                }
            }
        });
        adapter = SlimAdapter.create().register(R.layout.item_view_order_cancel_order_list, new SlimInjector<ReasonEntity>() {
            @Override
            public void onInject(final ReasonEntity data, IViewInjector injector) {
                injector.text(R.id.tv_name, data.name);
                if (data.isSelect) {
                    injector.image(R.id.img_state, R.mipmap.fxm2_niming2);
                } else {
                    injector.image(R.id.img_state, R.mipmap.fxm2_niming);
                }
                injector.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //处理点击事件的方法
                        for (ReasonEntity en : list) {
                            en.isSelect = false;
                        }
                        data.isSelect = true;
                        cause = data.id;
                        // A full refresh is needed because the previously selected row's icon
                        // changes too.
                        adapter.notifyDataSetChanged();

                    }
                });
            }
        });
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));//创建布局管理器
        easyRecyclerView.setAdapter(adapter);
        adapter.updateData(list);
    }

    @Override
    public void cancelView() {
        // The check skips dismissal when no bottom dialog has been assigned.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isO2O) {
            presenter.detailsPresenter(order_id);
        } else {
            presenter.detailsPresenterB2C(order_id);
        }
    }

    @Override
    public void combineOrderList(List<CombineOrderListEntity> list) {
        mergeAdapter.updateData(list);
    }

    @Override
    public void couponsCenter(List<CouponsCenterEntity> list, PopUpWindowsEntity entity) {
        new MainDialog(this, entity, list);

    }

    @Override
    public void deleteOrderView() {
        //刷新页面
        if (isO2O) {
            presenter.detailsPresenter(order_id);
        } else {
            presenter.detailsPresenterB2C(order_id);
        }
    }


}
