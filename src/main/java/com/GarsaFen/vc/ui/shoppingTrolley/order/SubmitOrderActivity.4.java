package com.GarsaFen.vc.ui.shoppingTrolley.order;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.Huangou;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.ReplaceGooogsList;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.github.hujiaweibujidao.wava.Techniques;
import com.jude.easyrecyclerview.EasyRecyclerView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.c_2;

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {

    @BindView(R.ViewIds.ll_huangou)
    LinearLayout llHuangou;//换购
    @BindView(R.ViewIds.ll_peisongdaojia)
    LinearLayout llPeisongdaojia;//配送到家
    @BindView(R.ViewIds.tv_now_go)
    TextView tvNowGo;
    @BindView(R.ViewIds.tv_send_time)
    TextView tvSendTime;//送达时间
    @BindView(R.ViewIds.tv_send_time2)
    TextView tvSendTime2;//不在送达时间内


    private SlimAdapter adapter;
    private BottomDialog dialog;
    private String couponsID;//优惠券
    private String commodityInfo;//选中商品
    private String giftPackageId;//礼包id
    private String addressID = CApp.cityName;//地址id
    private String replaceGoods = "";//换购id
    private String use_point = "1";//是否使用积分
    private String use_bonus = "1";//是否使用余额
    private String shop_business_hours_intersect;//营业时间段
    private String deliveryTime;//送达时间
    private int hour, m;
    private SlimAdapter huangouAdapter;//换购适配器
    private String sim;


    private  void donghua(){//配送到家动画
       // Starts the animation 50 ms later through the view's message queue rather than at once.
       llPeisongdaojia.postDelayed(new Runnable() {
           @Override
           public void run() {
               com.github.hujiaweibujidao.wava.b_2.b_3 composer = com.github.hujiaweibujidao.wava.b_2.a(Techniques.Tada2);
               composer.a(1400L);
               composer.a(llPeisongdaojia);
           }
       },50L);


    }

    /**
     * A null or empty outer list hides the section. Null or empty groups are skipped, so the
     * section can stay visible with no groups in it.
     */
    private void huangou(List<List<ReplaceGooogsList>> list) {//换购列表
        if (list != null && list.size() > 0) {
            llHuangou.setVisibility(View.VISIBLE);
            List<Huangou> huangouList = new ArrayList<>();
            for (List<ReplaceGooogsList> goodsList : list) {
                if (goodsList != null && goodsList.size() > 0) {
                    Huangou huangou = new Huangou();
                    huangou.setReplaceGooogsList(goodsList);
                    huangouList.add(huangou);
                }
            }
            huangouAdapter.a(huangouList);
        } else {
            llHuangou.setVisibility(View.GONE);
        }
    }

    /**
     * A new dialog is built on each call and kept in the field so the item and close listeners can
     * dismiss it. This method does not show it.
     */
    private void dialogSendTime() {//时间选择弹框
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_select_send_time, Gravity.BOTTOM);
        ImageView img_close = (ImageView) dialog.findViewById(R.ViewIds.img_close);
        final TextView tv_date = (TextView) dialog.findViewById(R.ViewIds.tv_date);
        final TextView tv_date2 = (TextView) dialog.findViewById(R.ViewIds.tv_date2);
        final EasyRecyclerView list_time = (EasyRecyclerView) dialog.findViewById(R.ViewIds.list_time);
        TextView tv_title = (TextView) dialog.findViewById(R.ViewIds.tv_title);
        tv_title.setText("送达时间");

        if (!TextUtils.isEmpty(shop_business_hours_intersect)) {
            // Expects "HH:mm - HH:mm"; any other shape makes the split indexing or parseInt throw.
            // An empty value skips building the dialog contents altogether.
            String start = shop_business_hours_intersect.split(" - ")[0];
            String end = shop_business_hours_intersect.split(" - ")[1];
            int startHour = Integer.parseInt(start.split(":")[0]);
            int startMin = Integer.parseInt(start.split(":")[1]);
            int endHour = Integer.parseInt(end.split(":")[0]);
            int endMin = Integer.parseInt(end.split(":")[1]);
            final List<String> times = new ArrayList<>();
            final List<String> times1 = new ArrayList<>();

            times.clear();
            times1.clear();
            // Inside business hours the estimate is now plus one hour. Outside them it is opening
            // time plus one hour, and no immediate entry is offered.
            if (isCurrentInTimeScope(startHour, startMin, endHour, endMin)) {
                tvSendTime2.setVisibility(View.GONE);
                // The current time is formatted in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String str = sdf.format(new Date());
                sim = str;

                hour = Integer.parseInt(str.split(":")[0]);
                m = Integer.parseInt(str.split(":")[1]);
                // Only hour 23 exceeds 22, so 23:40 becomes 00:40; every other hour simply
                // advances by one.
                if (hour > 22) {
                    hour = 0;
                } else {
                    hour += 1;
                }

                // Pads both fields to two digits, e.g. hour 9 and minute 5 give "09:05".
                if (m < 10) {//分钟数小于10，在前面补0
                    if (hour < 10) {//小时数小于10	同上补0
                        sim = "0" + hour + ":" + "0" + m;
                    } else {
                        sim = hour + ":" + "0" + m;
                    }
                } else {
                    if (hour < 10) {
                        sim = "0" + hour + ":" + m;
                    } else {
                        sim = hour + ":" + m;
                    }
                }
                // Refreshes the estimate only while immediate delivery is the current choice, so a
                // time the user already picked is kept.
                if ("立即送出".equals(tvNowGo.getText().toString())) {
                    tvSendTime.setText("大约" + sim + "送达");
                }
                // The immediate entry is always first in today's list, ahead of the quarter-hour
                // slots.
                times.add("立即送出 | " + sim);
            } else {
                tvSendTime2.setVisibility(View.VISIBLE);
                sim = start;

                hour = Integer.parseInt(sim.split(":")[0]);
                m = Integer.parseInt(sim.split(":")[1]);
                if (hour > 22) {
                    hour = 0;
                } else {
                    hour += 1;
                }

                if (m < 10) {//分钟数小于10，在前面补0
                    if (hour < 10) {//小时数小于10	同上补0
                        sim = "0" + hour + ":" + "0" + m;
                    } else {
                        sim = hour + ":" + "0" + m;
                    }
                } else {
                    if (hour < 10) {
                        sim = "0" + hour + ":" + m;
                    } else {
                        sim = hour + ":" + m;
                    }
                }

            }
            // Rounds the minute up to the next quarter hour: 0 stays :00, 1–15 become :15, 16–30
            // :30, 31–45 :45, and 46–59 roll into the next hour. For 10:37 this gives "10:45" and
            // for 10:50 "11:00". With hour 23 the roll-over yields hour 24.
            String a = "";
            if (m < 1) {//当前分钟数小于1
                a = hour + ":00";
            } else if (m < 16) {//当前分钟数小于16
                a = hour + ":15";
            } else if (m < 31) {
                a = hour + ":30";
            } else if (m < 46) {
                a = hour + ":45";
            } else {
                a = (hour + 1) + ":00";
            }

            int hour02 = Integer.parseInt(a.split(":")[0]);
            int minute02 = Integer.parseInt(a.split(":")[1]);

            // Opening times are compared as HHmm integers, so "09:00 - 22:00" gives 900 < 2200 and
            // is a same-day range. An end not after the start, such as "18:00 - 02:00", is treated
            // as running past midnight.
            if (Integer.parseInt(start.replace(":", "")) < Integer.parseInt(end.replace(":", ""))) {//正常开门时间

                //当前小时开始时间选择
                for (int i = hour02; i < endHour; i++) {
                    // Only the first hour starts at minute02; every later hour gets all four
                    // quarters. With hour02 20, minute02 30 and a close of 21:40, the list is
                    // 20:30 and 20:45, then 21:00, 21:15 and 21:30 from the end-hour block.
                    if (i == hour02) {//当前小时
                        if (minute02 == 0) {//分钟数对应四个时间段
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (minute02 == 15) {
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (minute02 == 30) {
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (minute02 == 45) {
                            times.add(i + ":45");
                        }
                    } else {
                        times.add(i + ":00");
                        times.add(i + ":15");
                        times.add(i + ":30");
                        times.add(i + ":45");
                    }
                }
                //当前小时结束时间选择
                if (endMin < 15) {
                    times.add(endHour + ":00");
                } else if (endMin < 30) {
                    times.add(endHour + ":00");
                    times.add(endHour + ":15");
                } else if (endMin < 45) {
                    times.add(endHour + ":00");
                    times.add(endHour + ":15");
                    times.add(endHour + ":30");
                } else {
                    times.add(endHour + ":00");
                    times.add(endHour + ":15");
                    times.add(endHour + ":30");
                    times.add(endHour + ":45");
                }

            } else {//跨天

                // Takes the overnight split only when the estimate in sim is at or after the
                // opening time (greater than start minus one in HHmm form). Today's slots then run
                // to midnight and the rest goes to the second-day list.
                if (Integer.parseInt(sim.replace(":", "")) > Integer.parseInt(start.replace(":", "")) - 1) {//时间不早于开门时间
                    //当前小时开始时间选择
                    for (int i = hour02; i < 25; i++) {
                        if (i == hour02) {//当前小时
                            if (minute02 == 0) {//分钟数对应四个时间段
                                times.add(i + ":00");
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 15) {
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 30) {
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 45) {
                                times.add(i + ":45");
                            }
                        } else {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        }
                    }
                    // The loop above runs up to i = 24, so it produces hour-24 slots. "24:15" to
                    // "24:45" are removed here and "24:00" after the branches, so today's list
                    // ends at 23:45.
                    if (times.indexOf("24:15") != -1) {
                        times.remove(times.indexOf("24:15"));
                    }

                    if (times.indexOf("24:30") != -1) {
                        times.remove(times.indexOf("24:30"));
                    }
                    if (times.indexOf("24:45") != -1) {
                        times.remove(times.indexOf("24:45"));
                    }

                    //第二天开始时分解
                    for (int i = 0; i < endHour; i++) {
                        // Next-day hours are matched against hour02, which is today's rounded
                        // hour. The partial-hour trimming therefore also applies when the same
                        // hour number comes round after midnight.
                        if (i == hour02) {//当前小时
                            if (minute02 == 0) {//分钟数对应四个时间段
                                times1.add(i + ":00");
                                times1.add(i + ":15");
                                times1.add(i + ":30");
                                times1.add(i + ":45");
                            } else if (minute02 == 15) {
                                times1.add(i + ":15");
                                times1.add(i + ":30");
                                times1.add(i + ":45");
                            } else if (minute02 == 30) {
                                times1.add(i + ":30");
                                times1.add(i + ":45");
                            } else if (minute02 == 45) {
                                times1.add(i + ":45");
                            }
                        } else {
                            times1.add(i + ":00");
                            times1.add(i + ":15");
                            times1.add(i + ":30");
                            times1.add(i + ":45");
                        }
                    }

                    //第二天结束时分解
                    if (endMin < 15) {
                        times1.add(endHour + ":00");
                    } else if (endMin < 30) {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                    } else if (endMin < 45) {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                        times1.add(endHour + ":30");

                    } else {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                        times1.add(endHour + ":30");
                        times1.add(endHour + ":45");
                    }
                    tv_date2.setVisibility(View.VISIBLE);

                } else {

                    //当前小时开始时间选择
                    for (int i = hour02; i < endHour; i++) {
                        if (i == hour02) {//当前小时
                            if (minute02 == 0) {//分钟数对应四个时间段
                                times.add(i + ":00");
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 15) {
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 30) {
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 45) {
                                times.add(i + ":45");
                            }
                        } else {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        }
                    }
                    //当前小时结束时间选择
                    if (endMin < 15) {
                        times.add(endHour + ":00");
                    } else if (endMin < 30) {
                        times.add(endHour + ":00");
                        times.add(endHour + ":15");
                    } else if (endMin < 45) {
                        times.add(endHour + ":00");
                        times.add(endHour + ":15");
                        times.add(endHour + ":30");
                    } else {
                        times.add(endHour + ":00");
                        times.add(endHour + ":15");
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                    }
                }
            }


            // Drops "24:00" whatever branch ran, so no item on today's tab names hour 24.
            if (times.indexOf("24:00") != -1) {
                times.remove(times.indexOf("24:00"));
            }

            // When the second-day tab is visible, its list gets extra slots around the hour after
            // endHour. A close in hour 23 before :15 adds "00:00" rather than "24:00".
            if (tv_date2.getVisibility() == View.VISIBLE) {
                if (endHour == 23) {
                    if (endMin < 15) {
                        times1.add("00:00");
                    } else if (endMin < 30) {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                    } else if (endMin < 45) {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                        times1.add(endHour + ":30");
                    } else {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                        times1.add(endHour + ":30");
                        times1.add(endHour + ":45");
                    }

                } else {
                    if (endMin < 15) {
                        times1.add((endHour + 1) + ":00");
                    } else if (endMin < 30) {
                        times1.add((endHour + 1) + ":00");
                        times1.add((endHour + 1) + ":15");
                    } else if (endMin < 45) {
                        times1.add((endHour + 1) + ":00");
                        times1.add((endHour + 1) + ":15");
                        times1.add((endHour + 1) + ":30");
                    } else {
                        times1.add((endHour + 1) + ":00");
                        times1.add((endHour + 1) + ":15");
                        times1.add((endHour + 1) + ":30");
                        times1.add((endHour + 1) + ":45");
                    }
                }
            } else {
                // With the second-day tab hidden and a close in hour 23, the midnight quarters go
                // to the second-day list and the rest of hour 23 goes to today's. The tab is then
                // shown.
                if (endHour == 23) {
                    if (endMin < 15) {
                        times1.add("00:00");
                    } else if (endMin < 30) {
                        times1.add("00:00");
                        times1.add("00:15");
                    } else if (endMin < 45) {
                        times1.add("00:00");
                        times1.add("00:15");
                        times1.add("00:30");
                    } else {
                        times1.add("00:00");
                        times1.add("00:15");
                        times1.add("00:30");
                        times1.add("00:45");
                    }
                    if (endMin < 15) {
                        times.add(endHour + ":15");
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                    } else if (endMin < 30) {
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                    } else if (endMin < 45) {
                        times.add(endHour + ":45");
                    }

                    tv_date2.setVisibility(View.VISIBLE);
                } else {
                    // For other closing hours, the remaining quarters of endHour and the first
                    // quarters of the next hour are appended to today's list, always four entries.
                    if (endMin < 15) {
                        times.add(endHour + ":15");
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                        times.add((endHour + 1) + ":00");
                    } else if (endMin < 30) {
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                        times.add((endHour + 1) + ":00");
                        times.add((endHour + 1) + ":15");

                    } else if (endMin < 45) {
                        times.add(endHour + ":45");
                        times.add((endHour + 1) + ":00");
                        times.add((endHour + 1) + ":15");
                        times.add((endHour + 1) + ":30");
                    } else {
                        times.add((endHour + 1) + ":00");
                        times.add((endHour + 1) + ":15");
                        times.add((endHour + 1) + ":30");
                        times.add((endHour + 1) + ":45");

                    }
                }
            }

            //判断当天星期
            String nextDay = "";
            // DAY_OF_WEEK counts 1 for Sunday through 7 for Saturday. It is read in GMT+8 and
            // mapped to today's and tomorrow's labels.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(day)) {
                day = "周日";
                nextDay = "周一";
            } else if ("2".equals(day)) {
                day = "周一";
                nextDay = "周二";
            } else if ("3".equals(day)) {
                day = "周二";
                nextDay = "周三";
            } else if ("4".equals(day)) {
                day = "周三";
                nextDay = "周四";
            } else if ("5".equals(day)) {
                day = "周四";
                nextDay = "周五";
            } else if ("6".equals(day)) {
                day = "周五";
                nextDay = "周六";
            } else if ("7".equals(day)) {
                day = "周六";
                nextDay = "周日";
            }
            // Hour 0 means the one-hour shift wrapped past midnight, so the first tab is labelled
            // tomorrow. Otherwise it reads today only while inside business hours.
            if (hour == 0) {//跨天
                tv_date.setText("明日（" + nextDay + "）");
            } else {//不跨天
                if (isCurrentInTimeScope(startHour, startMin, endHour, endMin)) {//在营业时间内
                    tv_date.setText("今日（" + day + "）");

                } else {
                    tv_date.setText("明日（" + nextDay + "）");
                }

            }
            tv_date2.setText("明日（" + nextDay + "）");


            // A one-element array lets the anonymous click listeners change the day prefix. It
            // holds the first two characters of the selected tab label, "今日" or "明日".
            final String[] natian = {tv_date.getText().toString().substring(0, 2)};

            // This local adapter, not the field of the same name, backs the time list.
            final SlimAdapter adapter = SlimAdapter.a(false).a(R.layout.item_order_select_sendtime, new c_2<String>() {
                @Override
                public void onInject(String data, net.idik.lib.slimadapter.d.b_2 injector) {
                    // Slot strings are built without zero padding, so a four-character time such
                    // as "9:15" is shown as "09:15". Five-character times and the immediate entry
                    // are shown unchanged.
                    if (data.indexOf("立即送出") != -1 || data.length() == 5) {
                        injector.a(R.ViewIds.tv_time, data);
                    } else {
                        injector.a(R.ViewIds.tv_time, "0" + data);
                    }
                    final String finalData = data;
                    injector.a(R.ViewIds.ll_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing immediate delivery sends an empty deliveryTime instead of a
                            // time.
                            if (finalData.indexOf("立即送出") != -1) {
                                tvSendTime.setText("大约" + finalData.replace("立即送出 | ", "") + "送达");
                                tvNowGo.setText("立即送出");
                                deliveryTime = "";
                            } else {
                                // deliveryTime gets the same padding as the display, so the
                                // presenter receives HH:mm, e.g. "09:15".
                                if (finalData.length() == 5) {
                                    tvSendTime.setText("(" + natian[0] + ")" + finalData);
                                    deliveryTime = finalData;
                                } else {
                                    tvSendTime.setText("(" + natian[0] + ")" + "0" + finalData);
                                    deliveryTime = "0" + finalData;
                                }

                                tvNowGo.setText("送达时间");
                            }
                            // Closes the dialog before the presenter call. The request goes out on
                            // every selection, including immediate delivery.
                            if (dialog != null) dialog.dismiss();
                            presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);
                        }
                    });

                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            list_time.setLayoutManager(layoutManager);
            list_time.setAdapter(adapter);
            adapter.a(times);


            tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching tabs swaps the list between today's and the second-day slots. It
                    // also updates the day prefix shown with a chosen time.
                    tv_date.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv_date2.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    adapter.a(times);

                    list_time.a(0);
                    natian[0] = tv_date.getText().toString().substring(0, 2);
                }
            });

            tv_date2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    tv_date2.setBackgroundColor(Color.parseColor("#ffffff"));
                    adapter.a(times1);

                    list_time.a(0);
                    natian[0] = tv_date2.getText().toString().substring(0, 2);
                }
            });

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) dialog.dismiss();
                }
            });

        }
    }

}
