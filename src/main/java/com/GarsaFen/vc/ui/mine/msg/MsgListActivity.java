/*
 * Shows the paged message center list. bindEvent sets up the row adapter, the refresh and
 * load-more listeners and a placeholder skeleton, and requests the first page. Each response
 * arrives in getMsgListView, which tags messages as within or older than two weeks, adds them to
 * msgs and redraws. Tapping a row marks it read locally, asks the server to mark it read and opens
 * it; when that request succeeds, respMsgReadView reloads every page loaded so far in one request.
 * pageindex decides whether a response replaces or extends msgs.
 */
package com.GarsaFen.vc.ui.mine.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mine.msg.details.MsgDetailsActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.DateUtils;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * <pre>
 *     desc   : 消息中心
 * </pre>
 */
public class MsgListActivity extends BaseActivity<ModelPresenter> implements IMsgView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_read_all)
    ImageView imgReadAll;

    /**
     * Every loaded message in display order; the adapter gets this list on each update and rows
     * read their flags from these objects.
     */
    private List<MsgEntitiy> msgs = new ArrayList<>();

    SlimAdapter simpleAdapter;
    /**
     * Holds one SimpleDateFormat per thread, since that class is not safe to share between
     * threads; getDateFormat fills it lazily.
     */
    static private ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();
    SkeletonScreen skeletonScreen;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_defualt_navi_list);
    }


    @Override
    protected ModelPresenter createPresenter() {
        return new ModelPresenter(this);
    }

    //数据绑定
    @Override
    protected void bindEvent() {
        tvTitle.setText("消息中心");
        simpleAdapter = SlimAdapter.create()
                .register(R.layout.item_msg_list, new SlimInjector<MsgEntitiy>() {
                    @Override
                    public void onInject(MsgEntitiy data, IViewInjector injector) {
                        injector.clicked(R.id.ll_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //读取
                                data.readed = "1";
                                // readed was already set to "1" on the entity so the unread dot
                                // disappears at the next redraw even before the server answers; on
                                // success respMsgReadView reloads the list.
                                presenter.requestMsgReadPresenter(data.message_id);

                                if (TextUtils.equals(data.type, "1")) {
                                    // Type "1" opens message_content as a web page, titled with
                                    // the category label that was written into tv_name for this
                                    // row.
                                    CommonH5Activity.startUp(data.message_content, ((TextView) injector.findViewById(R.id.tv_name)).getText().toString());
                                } else {
                                    ActivityLauncher.startActivity(MsgDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                                        @Override
                                        public void with(Intent intent) {
                                            intent.putExtra("MsgEntitiy", data);
                                        }
                                    });
                                }

                                // Redraws all rows after 2000 ms so the cleared unread dot is
                                // shown even if the read request fails and no reload follows.
                                new Handler().postDelayed(() -> simpleAdapter.notifyDataSetChanged(), 2000);
                            }
                        });
                        // isNew is set in getMsgListView for messages at most 14 days old; when
                        // create_time is empty it is left as is, false on a new object, and the
                        // row uses the older layout.
                        if (data.isNew) {
                            injector.text(R.id.tv_title, "最新消息");
                            injector.image(R.id.iv_title_image, R.mipmap.xiaoxizhongxin_zuixin);
                            // Only the first recent message in msgs has isShowNew set, so only it
                            // shows the section header; the others show a divider line instead.
                            if (data.isShowNew) {
                                injector.visible(R.id.ll_top);
                                injector.gone(R.id.v_line);
                            } else {
                                injector.gone(R.id.ll_top);
                                injector.visible(R.id.v_line);
                            }

                            try {
                                Long consumetime = 0l;
                                // consumetime is parsed from create_time only when
                                // StringUtils2.isIpAddress accepts the string; otherwise it stays
                                // 0.
                                if (StringUtils2.isIpAddress(data.create_time)) {
                                    consumetime = Long.valueOf(data.create_time);
                                }
                                // Today's messages show a time, yesterday's show 昨天 and older ones
                                // the formatted date. IsToday and IsYesterday parse the
                                // DateUtils.formatDate string with the yyyy-MM-dd pattern; a
                                // ParseException is caught and leaves tv_date unset for this row.
                                if (IsToday(DateUtils.formatDate(consumetime))) {
                                    injector.text(R.id.tv_date, DateUtils.formatTime(consumetime));
                                } else if (IsYesterday(DateUtils.formatDate(consumetime))) {
                                    injector.text(R.id.tv_date, "昨天");
                                } else {
                                    injector.text(R.id.tv_date, DateUtils.formatDate(consumetime));
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            injector.text(R.id.tv_title, "两周前的消息");
                            injector.image(R.id.iv_title_image, R.mipmap.xiaoxizhongxin_lishi);
                            // isShowOld marks only the first older message, which shows the
                            // two-weeks-ago section header.
                            if (data.isShowOld) {
                                injector.visible(R.id.ll_top);
                                injector.gone(R.id.v_line);
                            } else {
                                injector.gone(R.id.ll_top);
                                injector.visible(R.id.v_line);
                            }

                            // Older messages always show the full date. An empty create_time
                            // leaves the date blank; otherwise it must be a numeric string.
                            injector.text(R.id.tv_date, TextUtils.isEmpty(data.create_time) ? "" : DateUtils.formatDate(Long.parseLong(data.create_time)));
                        }
                        // content_type "1" and "2" pick the system message and system notice icon
                        // and label; any other value, including null, falls to the promotion one.
                        if (TextUtils.equals(data.content_type, "1")) {
                            injector.image(R.id.iv_pic, R.mipmap.xiaoxizhongxin_xitongxiaoxi);
                            injector.text(R.id.tv_name, "系统消息");
                        } else if (TextUtils.equals(data.content_type, "2")) {
                            injector.image(R.id.iv_pic, R.mipmap.xiaoxizhongxin_xitonggonggao);
                            injector.text(R.id.tv_name, "系统公告");
                        } else {
                            injector.image(R.id.iv_pic, R.mipmap.xiaoxizhongxin_youhuicuxiao);
                            injector.text(R.id.tv_name, "优惠促销");
                        }
                        injector.text(R.id.tv_content, data.message_title);

                        if (TextUtils.equals(data.readed, "0")) {
                            injector.visible(R.id.img_no_read);
                        } else {
                            injector.gone(R.id.img_no_read);
                        }
                    }
                });


        presenter.requestMsgListPresenter(pageindex, pagesize);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(simpleAdapter);
        // The list stays hidden until the first response; getMsgListView sets it visible.
        rvList.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so getMsgListView clears msgs before adding the
                // response.
                pageindex = 1;
                presenter.requestMsgListPresenter(pageindex, pagesize);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageindex is advanced before the request, so getMsgListView sees a value above 1
                // and appends the response to msgs.
                pageindex++;
                presenter.requestMsgListPresenter(pageindex, pagesize);
            }
        });

        //骨架加载
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = Skeleton.bind(rvList);
        // Ten placeholder rows of the loading layout shimmer over the list until getMsgListView
        // calls skeletonScreen.hide() for page 1.
        skeletonBuilder.adapter(simpleAdapter);
        skeletonBuilder.shimmer(true);
        skeletonBuilder.angle(0);
        skeletonBuilder.color(R.color.white);
        skeletonBuilder.frozen(true);
        skeletonBuilder.duration(1200);
        skeletonBuilder.count(10);
        skeletonBuilder.load(R.layout.item_score_list_item_loading);
        skeletonScreen = skeletonBuilder.show();
    }

    @Override
    public void getMsgListView(List<MsgEntitiy> msgEntitiies) {
        if (rvList.getVisibility() == View.GONE) {
            rvList.setVisibility(View.VISIBLE);
        }

        // create_time is compared in seconds, so it must be a numeric seconds value; a non-numeric
        // one makes Long.parseLong throw NumberFormatException.
        long nowSeconds = System.currentTimeMillis() / 1000;
        // Page 1 means a first load or refresh, so earlier messages are dropped before this
        // response is added.
        if (pageindex == 1) {
            msgs.clear();
        }

        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }

        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        // More pages are offered only when this response is a non-empty whole multiple of
        // pagesize: with pagesize 10, 10 or 20 items enable load-more, while 0 or 7 disable it.
        if (msgEntitiies.size() > 0 && msgEntitiies.size() % pagesize == 0) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }

        if (msgEntitiies != null && msgEntitiies.size() > 0) {
            for (MsgEntitiy msgEntitiy : msgEntitiies) {
                if (!TextUtils.isEmpty(msgEntitiy.create_time)) {
                    // Fourteen days is 1,209,600 seconds: a message 1,300,000 seconds old is
                    // marked not new, one 86,400 seconds old is new.
                    if (nowSeconds - Long.parseLong(msgEntitiy.create_time) > 60l * 60 * 24 * 14) {
                        msgEntitiy.isNew = false;
                    } else {
                        msgEntitiy.isNew = true;
                    }
                }
            }
        }


        // After appending, the first new and first older message in msgs get their header flags;
        // flags already set on earlier messages are kept.
        msgs.addAll(msgEntitiies);
        for (MsgEntitiy msg : msgs) {
            if (msg.isNew) {
                msg.isShowNew = true;
                break;
            }
        }

        for (MsgEntitiy msg : msgs) {
            if (!msg.isNew) {
                msg.isShowOld = true;
                break;
            }
        }

        simpleAdapter.updateData(msgs);

        if (pageindex == 1) {
            rvList.postDelayed(() -> skeletonScreen.hide(), 100);
        }
    }


    /**
     * 一键已读
     */
    @Override
    public void msgsAllReadView() {
        // Runs only after the server accepted read-all; every loaded message is marked read
        // locally instead of reloading the list.
        for (MsgEntitiy msg : msgs) {
            msg.readed = "1";
        }
        simpleAdapter.notifyDataSetChanged();
    }

    @Override
    public void respMsgReadView(String msgId) {
        // Reloads everything loaded so far as one page: with pageindex 3 and pagesize 10 it asks
        // for page 1 with 30 items. msgs starts empty so the response is not appended to the old
        // list, and pageindex is left as it was.
        msgs = new ArrayList<>();
        presenter.requestMsgListPresenter(1, pageindex * pagesize);
    }


    @OnClick({R.id.img_back, R.id.img_read_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_read_all:
                presenter.msgsAllReadPresenter();
                break;
            default:
        }
    }


    /**
     * 判断日期是否为今天，日期格式为"yyyy-MM-dd"
     */
    public static boolean IsToday(String aDate) throws ParseException {
        // Matches only when year and day of year are equal, so the parsed date's time of day is
        // ignored.
        Calendar sameDay = Calendar.getInstance();// 当期日期
        sameDay.setTime(new Date(System.currentTimeMillis()));
        Calendar nowDay = Calendar.getInstance();// 你要检测的日期
        nowDay.setTime(getDateFormat().parse(aDate));
        if ((nowDay.get(Calendar.YEAR) == sameDay.get(Calendar.YEAR)) && (((nowDay.get(Calendar.DAY_OF_YEAR)) - sameDay.get(Calendar.DAY_OF_YEAR)) == 0)) {
            // 今年的 && 两天日期相减为0
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when aDate, parsed as yyyy-MM-dd, falls on the day before today in the same
     * calendar year; 31 December checked on 1 January gives false because the years differ.
     */
    public static boolean IsYesterday(String aDate) throws ParseException {
        Calendar sameDay = Calendar.getInstance();// 当期日期
        sameDay.setTime(new Date(System.currentTimeMillis()));
        Calendar nowDay = Calendar.getInstance();// 你要检测的日期
        nowDay.setTime(getDateFormat().parse(aDate));
        if ((nowDay.get(Calendar.YEAR) == sameDay.get(Calendar.YEAR)) && ((nowDay.get(Calendar.DAY_OF_YEAR)) - sameDay.get(Calendar.DAY_OF_YEAR)) == -1) {
            // 今年的 && 两天日期相减为-1
            return true;
        } else {
            return false;
        }
    }

    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }
}
