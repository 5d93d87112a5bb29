package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetGoodShopEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.DevFeeEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.views.IdCardValidator;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {

    private String commodityInfo;//商品信息
    /**
     * Sent as "0" unless changed elsewhere.
     */
    private String is_freight_insurance = "0";//是否需要运费保险
    private String couponsID;//优惠券ID
    private String express_id;//配送方式
    private String real_name;//实名认证姓名
    private String id_card;//实名认证身份证号
    @BindView(R.id.tv_real_name)
    TextView tvRealName;


    private String giftPackageId;//赠送礼包id
    private BottomDialog dialog;
    private SlimAdapter adapter;
    private String sim;

    private int hour;
    private int m;

    /**
     * Read once when the activity is created; later changes to CApp.addressId do not reach this
     * field by themselves.
     */
    private String addressID = CApp.addressId;
    private String replaceGoods = "";
    /**
     * Sent with every pre-order request as "1" unless changed elsewhere.
     */
    private String use_bonus = "1";

    // 选择取货时间
    private void dialogQuHuoTime(String timeslot, TextView textView, GetGoodShopEntity shopInfoBean) {
        // Without a window no slots can be built, so the sheet is not opened.
        if (TextUtils.isEmpty(timeslot)) {
            ToastUtils.showToast("获取门店营业时间失败，请联系客服");
            return;
        }
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_select_send_time, Gravity.BOTTOM);
        //选择时间弹框
        ImageView img_close = dialog.findViewById(R.id.img_close);
        TextView tv_date = dialog.findViewById(R.id.tv_date);
        TextView tv_date2 = dialog.findViewById(R.id.tv_date2);

        final EasyRecyclerView list_time = dialog.findViewById(R.id.list_time);

        if (!TextUtils.isEmpty(timeslot)) {

            String starTime = timeslot.split(" - ")[0];
            String endTime = timeslot.split(" - ")[1];

            int hourMin = Integer.parseInt(starTime.split(":")[0]);
            int munrMin = Integer.parseInt(starTime.split(":")[1]);

            int hourMax = Integer.parseInt(endTime.split(":")[0]);
            int munrMax = Integer.parseInt(endTime.split(":")[1]);

            String endTime2 = timeslot.split(" - ")[1];
            int hourEnd = Integer.parseInt(endTime2.split(":")[0]);
            int munrEnd = Integer.parseInt(endTime2.split(":")[1]);

            // times holds the first day's slots and times2 the next day's; times2 is filled only
            // when the window crosses midnight and the current time is after opening.
            final List<String> times = new ArrayList();
            final List<String> times2 = new ArrayList();
            times.clear();
            times2.clear();
            //判断当前时间是否在当前营业时间内
            if (isCurrentInTimeScope(hourMin, munrMin, hourMax, munrMax)) {//在营业时间内
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date curDate = new Date();
                sim = sdf.format(curDate);
                hour = Integer.parseInt(sim.split(":")[0]);
                m = Integer.parseInt(sim.split(":")[1]);
            } else {//不在营业时间
                sim = starTime;
                hour = Integer.parseInt(sim.split(":")[0]);
                m = Integer.parseInt(sim.split(":")[1]);
            }
            // Rounds the start minute up to the next quarter hour: 0 stays at :00, 1 to 15 become
            // :15, 16 to 30 become :30, 31 to 45 become :45, and 46 or more roll over to the next
            // hour, e.g. 10:07 gives 10:15 and 10:50 gives 11:00. At 23:50 this yields "24:00",
            // which is removed further down.
            String surplusOfTime = "";
            if (m < 1) {
                surplusOfTime = hour + ":00";
            } else if (m < 16) {
                surplusOfTime = hour + ":15";
            } else if (m < 31) {
                surplusOfTime = hour + ":30";
            } else if (m < 46) {
                surplusOfTime = hour + ":45";
            } else {
                surplusOfTime = (hour + 1) + ":00";
            }

            int surplusOfTimeAM = Integer.parseInt(surplusOfTime.split(":")[0]);
            int surplusOfTimePM = Integer.parseInt(surplusOfTime.split(":")[1]);
            String dateStr = "";
            // Start and end are compared as plain numbers with the colon removed, e.g. "09:00 -
            // 21:30" gives 900 < 2130, a same-day window; "18:00 - 02:00" gives 1800 > 200, so the
            // window runs past midnight.
            if (Integer.parseInt(timeslot.split(" - ")[0].replace(":", "")) < Integer.parseInt(timeslot.split(" - ")[1].replace(":", ""))) {//在当日内
                for (int i = surplusOfTimeAM; i < hourEnd; i++) {
                    if (i == surplusOfTimeAM) {
                        if (surplusOfTimePM == 0) {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (surplusOfTimePM == 15) {
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (surplusOfTimePM == 30) {
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (surplusOfTimePM == 45) {
                            times.add(i + ":45");
                        }
                    } else {
                        times.add(i + ":00");
                        times.add(i + ":15");
                        times.add(i + ":30");
                        times.add(i + ":45");
                    }
                }
                // Slots in the closing hour stop at or before the closing minute, e.g. a close at
                // 21:30 adds 21:00, 21:15 and 21:30.
                if (munrEnd < 15) {
                    times.add(hourEnd + ":00");
                } else if (munrEnd < 30) {
                    times.add(hourEnd + ":00");
                    times.add(hourEnd + ":15");
                } else if (munrEnd < 45) {
                    times.add(hourEnd + ":00");
                    times.add(hourEnd + ":15");
                    times.add(hourEnd + ":30");
                } else {
                    times.add(hourEnd + ":00");
                    times.add(hourEnd + ":15");
                    times.add(hourEnd + ":30");
                    times.add(hourEnd + ":45");
                }
            } else {//跨天
                // Compares the rounded-from time as a number, e.g. "19:05" becomes 1905, against
                // the opening time minus one, so it passes from the opening minute onward. In that
                // case today's remaining slots and the next day's slots up to closing are both
                // listed.
                if (Integer.parseInt(sim.replace(":", "")) < 2400 && Integer.parseInt(sim.replace(":", "")) > Integer.parseInt(timeslot.split(" - ")[0].replace(":", "")) - 1) {//当前时间在开始营业之后、24点之前，同时列出次日的时间
                    // Runs through hour 24 so that the closing quarters of hour 23 are all
                    // generated; the 24:xx entries this creates are stripped right after, and
                    // 24:00 further down.
                    for (int i = surplusOfTimeAM; i < 25; i++) {
                        if (i == surplusOfTimeAM) {
                            if (surplusOfTimePM == 0) {
                                times.add(i + ":00");
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 15) {
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 30) {
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 45) {
                                times.add(i + ":45");
                            }
                        } else {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        }
                    }
                    if (times.indexOf("24:15") != -1) {
                        times.remove(times.indexOf("24:15"));
                    }
                    if (times.indexOf("24:30") != -1) {
                        times.remove(times.indexOf("24:30"));
                    }
                    if (times.indexOf("24:45") != -1) {
                        times.remove(times.indexOf("24:45"));
                    }

                    for (int i = 0; i < hourEnd; i++) {
                        if (i == surplusOfTimeAM) {
                            if (surplusOfTimePM == 0) {
                                times2.add(i + ":00");
                                times2.add(i + ":15");
                                times2.add(i + ":30");
                                times2.add(i + ":45");
                            } else if (surplusOfTimePM == 15) {
                                times2.add(i + ":15");
                                times2.add(i + ":30");
                                times2.add(i + ":45");
                            } else if (surplusOfTimePM == 30) {
                                times2.add(i + ":30");
                                times2.add(i + ":45");
                            } else if (surplusOfTimePM == 45) {
                                times2.add(i + ":45");
                            }
                        } else {
                            times2.add(i + ":00");
                            times2.add(i + ":15");
                            times2.add(i + ":30");
                            times2.add(i + ":45");
                        }
                    }
                    if (munrEnd < 15) {
                        times2.add(hourEnd + ":00");
                    } else if (munrEnd < 30) {
                        times2.add(hourEnd + ":00");
                        times2.add(hourEnd + ":15");
                    } else if (munrEnd < 45) {
                        times2.add(hourEnd + ":00");
                        times2.add(hourEnd + ":15");
                        times2.add(hourEnd + ":30");
                    } else {
                        times2.add(hourEnd + ":00");
                        times2.add(hourEnd + ":15");
                        times2.add(hourEnd + ":30");
                        times2.add(hourEnd + ":45");
                    }
                    tv_date2.setVisibility(View.VISIBLE);

                } else {//当前时间在24点之后，配送时间为当日
                    for (int i = surplusOfTimeAM; i < hourEnd; i++) {
                        if (i == surplusOfTimeAM) {
                            if (surplusOfTimePM == 0) {
                                times.add(i + ":00");
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 15) {
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 30) {
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 45) {
                                times.add(i + ":45");
                            }
                        } else {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        }
                    }
                    if (munrEnd < 15) {
                        times.add(hourEnd + ":00");
                    } else if (munrEnd < 30) {
                        times.add(hourEnd + ":00");
                        times.add(hourEnd + ":15");
                    } else if (munrEnd < 45) {
                        times.add(hourEnd + ":00");
                        times.add(hourEnd + ":15");
                        times.add(hourEnd + ":30");
                    } else {
                        times.add(hourEnd + ":00");
                        times.add(hourEnd + ":15");
                        times.add(hourEnd + ":30");
                        times.add(hourEnd + ":45");
                    }
                }
            }
            // Applies to every branch, because rounding past 23:46 or the cross-midnight loop can
            // leave a "24:00" slot that is not a valid time.
            if (times.indexOf("24:00") != -1) {
                times.remove(times.indexOf("24:00"));
            }

            Calendar c = Calendar.getInstance();
            // Only this Calendar is pinned to GMT+8; the "HH:mm" formatter above reads the current
            // time in the device's default zone.
            c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

            // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday); mWay becomes today's label and dateStr
            // tomorrow's.
            String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

            if ("1".equals(mWay)) {
                mWay = "周日";
                dateStr = "周一";
            } else if ("2".equals(mWay)) {
                mWay = "周一";
                dateStr = "周二";
            } else if ("3".equals(mWay)) {
                mWay = "周二";
                dateStr = "周三";
            } else if ("4".equals(mWay)) {
                mWay = "周三";
                dateStr = "周四";
            } else if ("5".equals(mWay)) {
                mWay = "周四";
                dateStr = "周五";
            } else if ("6".equals(mWay)) {
                mWay = "周五";
                dateStr = "周六";
            } else if ("7".equals(mWay)) {
                mWay = "周六";
                dateStr = "周日";
            }
            if (!isCurrentInTimeScope(hourMin, munrMin, hourMax, munrMax)) {
                tv_date.setText("明日（" + dateStr + "）");
            } else {
                tv_date.setText("今日（" + mWay + "）");
            }

            tv_date2.setText("明日（" + dateStr + "）");
            SlimAdapter adapter = SlimAdapter.a(false).register(R.layout.item_order_select_sendtime, new SlimInjector<String>() {
                @Override
                public void onInject(final String data, IViewInjector viewHolder) {
                    // Slot strings carry no leading zero for hours below 10, so "9:15" has length
                    // 4 and is shown and stored as "09:15".
                    if (data.length() == 5) {
                        viewHolder.text(R.id.tv_time, data);
                    } else {
                        viewHolder.text(R.id.tv_time, "0" + data);

                    }

                    viewHolder.clicked(R.id.ll_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.length() == 5) {
                                textView.setText(data);
                                shopInfoBean.setQhtime(data);
                            } else {
                                textView.setText("0" + data);
                                shopInfoBean.setQhtime("0" + data);
                            }

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            list_time.setLayoutManager(layoutManager);
            list_time.setAdapter(adapter);
            //设置默认时间
            if (times.size() == 0) {
                tv_date.setVisibility(View.GONE);
                adapter.updateData(times2);
                tv_date.setBackgroundColor(Color.parseColor("#f6f6f6"));
                tv_date2.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                adapter.updateData(times);
            }

            // The two tabs swap highlight colours and the list content, and the list is moved back
            // to its start.
            tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv_date2.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    adapter.updateData(times);
                    list_time.a(0);
                }
            });
            tv_date2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    tv_date2.setBackgroundColor(Color.parseColor("#ffffff"));
                    adapter.updateData(times2);
                    list_time.a(0);
                }
            });

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }

    }

    //实名认证
    private void dialogRealName() {
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_upload_real_name, Gravity.BOTTOM);

        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        final EditText et_name = dialog.findViewById(R.id.et_name);
        final EditText et_no = dialog.findViewById(R.id.et_no);

        et_name.setText(real_name);
        et_no.setText(id_card);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_no.getText().toString())) {
                    ToastUtils.showToast("请填写身份证号");
                    return;
                }
                // Checked only once both fields are non-empty, so an empty ID number gets its own
                // message.
                if (!IdCardValidator.isValid(et_no.getText().toString())) {
                    ToastUtils.showToast("请填写正确的身份证号");
                    return;
                }

                real_name = et_name.getText().toString();
                id_card = et_no.getText().toString();
                tvRealName.setText(real_name);
                tvRealName.setTextColor(ResourceUtils.getColor2(R.color.clo_212123));

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


    }

    private SlimAdapter expressAdapter;

    //选择快递
    private void dialogSelectKuaidi(final List<DevFeeEntity> reasons) {
        // The dialog field is shared by every sheet on this screen, so any sheet still open is
        // dismissed before it is replaced.
        if (dialog == null) {
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.dialog_integral_place_order_select_kuaidi, Gravity.BOTTOM);
        } else {
            dialog.dismiss();
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.dialog_integral_place_order_select_kuaidi, Gravity.BOTTOM);
        }
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("配送方式");
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reasons != null && reasons.size() > 0) {
                    for (DevFeeEntity devFeeEntity : reasons) {
                        // If no entry is selected, express_id keeps its previous value.
                        if (devFeeEntity.isSelect()) {
                            express_id = devFeeEntity.getExpress_id();
                            break;
                        }

                    }
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Sent even when reasons is null or empty, so the quote is refreshed with whatever
                // express_id already held.
                presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
            }
        });

        EasyRecyclerView list_reason = dialog.findViewById(R.id.list_reason);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list_reason.setLayoutManager(layoutManager);
        expressAdapter = SlimAdapter.a(false).register(R.layout.item_after_sale_select_reason, new SlimInjector<DevFeeEntity>() {
            @Override
            public void onInject(final DevFeeEntity data, IViewInjector viewHolder) {
                viewHolder.text(R.id.tv_reason, data.getExpress_name() + "(+" + data.getFreight() + "元)");
                if (data.isSelect()) {
                    viewHolder.e(R.id.img_select, R.mipmap.fabiaopingjia_niming_shi);
                } else {
                    viewHolder.e(R.id.img_select, R.mipmap.fabiaopingjia_niming_fou);
                }

                viewHolder.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: every entry is cleared before the tapped one is marked.
                        for (DevFeeEntity devFeeEntity : reasons) {
                            devFeeEntity.setSelect(false);
                        }
                        data.setSelect(true);
                        expressAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        list_reason.setAdapter(expressAdapter);
        // Pre-selects the entry matching the current express_id, or the first entry when none has
        // been chosen yet. If express_id matches no entry, the entries keep whatever selection
        // they already carry.
        if (reasons != null && reasons.size() > 0) {
            if (!TextUtils.isEmpty(express_id)) {
                for (DevFeeEntity devFeeEntity : reasons) {
                    if (express_id.equals(devFeeEntity.getExpress_id())) {
                        devFeeEntity.setSelect(true);
                        break;
                    }
                }
            } else {
                reasons.get(0).setSelect(true);
            }
        }
        expressAdapter.updateData(reasons);

    }
}
