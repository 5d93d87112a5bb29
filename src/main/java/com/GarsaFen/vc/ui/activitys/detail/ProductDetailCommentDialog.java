/*
 * Shows a product's comments in a full-window dialog that slides in from the right. A
 * single-select row of label tags filters the list, and a refresh/load-more container wraps the
 * scrolling comment list. The dialog never fetches data itself: refresh, load-more and tag taps
 * send the selected label's position and name to the host's OnClickListener, and the host answers
 * by calling setBean. The isLoad flag, set only by load-more, tells setBean whether to append a
 * page or to replace the labels, comments and count. The tag row is built in show from whatever
 * labels setBean has stored by then.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.TagAdapter;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 评论页
 */
public class ProductDetailCommentDialog extends Dialog {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.fl_comment)
    TagFlowLayout flComment;
    @BindView(R.id.rv_product_comment)
    RecyclerView rvProductComment;
    @BindView(R.id.svComment)
    NestedScrollView svComment;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.v_btn1)
    View vBtn1;
    @BindView(R.id.v_btn2)
    View vBtn2;
    @BindView(R.id.v_btn3)
    View vBtn3;
    @BindView(R.id.tv_shop_card)
    TextView tvShopCard;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;

    private MyAdapter adapter;
    /**
     * Labels for the current filter row. It starts empty and is replaced on each setBean call that
     * is not a load-more. Callbacks and tag taps read the name at index from it.
     */
    private List<ProductCommentBean.LabelsInfoBean> infoList;

    /**
     * Position of the selected label. It is 0 until a tag is chosen or setBean passes another, and
     * it is sent with every refresh, load-more and tag callback.
     */
    private int index;

    /**
     * Comment count text kept from the last setBean call that replaced the list.
     */
    private String total;

    /**
     * True between a load-more request and the setBean call that answers it, so that call appends
     * a page instead of replacing the list.
     */
    private boolean isLoad;

    private OnClickListener listener;

    /**
     * Uses the DetailDialog theme. The listener may be null, in which case every host callback is
     * skipped.
     */
    public ProductDetailCommentDialog(@NonNull Context context, OnClickListener listener) {
        this(context, R.style.DetailDialog, listener);
    }

    private ProductDetailCommentDialog(@NonNull Context context, int themeResId, OnClickListener listener) {
        super(context, themeResId);
        init(context, listener);
    }

    private void init(Context context, OnClickListener listener) {
        View v = LayoutInflater.from(context).inflate(R.layout.product_detail_comment_dialog, null, false);
        //绑定布局
        setContentView(v);
        //获取dialog布局的窗体
        Objects.requireNonNull(getWindow()).setGravity(Gravity.FILL);
        //设置从右方弹入动画
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.AnimRight);

        // Binding must follow setContentView, because the binding looks the required views up in
        // the window's decor view and throws if they are not there yet.
        ButterKnife.bind(this);

        this.listener = listener;

        adapter = new MyAdapter();
        infoList = new ArrayList<>();

        if (!TextUtils.isEmpty(total) && !TextUtils.equals("0", total)) {
            tvCommentNum.setText(total);
        }

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the coming response as a page to append, then asks the host for the next
                // page of the current label. infoList.get(index) needs setBean to have supplied
                // labels that reach index; with fewer labels it throws IndexOutOfBoundsException.
                isLoad = true;
                if (listener != null) {
                    listener.onLoadMore(index, infoList.get(index).getName());
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh reuses onItemClick for the current label and leaves isLoad
                // false, so the response replaces the list.
                if (listener != null) {
                    listener.onItemClick(index, infoList.get(index).getName());
                }
            }
        });

        // With nested scrolling off, the list scrolls as part of the surrounding NestedScrollView
        // rather than on its own.
        rvProductComment.setNestedScrollingEnabled(false);
        rvProductComment.setFocusableInTouchMode(false);
        rvProductComment.requestFocus();
        rvProductComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProductComment.setAdapter(adapter);

    }

    @Override
    public void dismiss() {
        // Every dismissal, the back button included, reports onDismiss after the window has
        // closed.
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.v_btn1, R.id.v_btn2, R.id.v_btn3, R.id.tv_shop_card, R.id.tv_shopping})
    public void onViewClicked(View view) {
        // Back closes the dialog. The other six views reach the host as codes: share is 1, the
        // three buttons are 2 to 4, tv_shop_card is 5 and tv_shopping is 6.
        switch (view.getId()) {
            case R.id.rl_back:
                dismiss();
                break;
            case R.id.rl_share:
            case R.id.v_btn1:
            case R.id.v_btn2:
            case R.id.v_btn3:
            case R.id.tv_shop_card:
            case R.id.tv_shopping:
                if (listener != null) {
                    switch (view.getId()) {
                        case R.id.rl_share:
                            listener.onClick(1);
                            break;
                        case R.id.v_btn1:
                            listener.onClick(2);
                            break;
                        case R.id.v_btn2:
                            listener.onClick(3);
                            break;
                        case R.id.v_btn3:
                            listener.onClick(4);
                            break;
                        case R.id.tv_shop_card:
                            listener.onClick(5);
                            break;
                        case R.id.tv_shopping:
                            listener.onClick(6);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Applies a host response. In load-more mode it only appends new comments and stops the
     * load-more spinner, leaving labels, index and count alone. Otherwise it replaces the labels,
     * comments, selected tag and count, and stops the refresh spinner. onDataOver is reported
     * after either branch.
     */
    protected void setBean(int index, ProductCommentBean data) {

        if (isLoad) {
            // Cleared first, so the next response counts as a replacement unless another load-more
            // fires.
            isLoad = false;

            // A null or empty page adds nothing, but the load-more spinner is still finished
            // below.
            if (data.getComments() != null && !data.getComments().isEmpty()) {
                adapter.addData(data.getComments());
            }

            // The views are null-checked because the binding's unbind sets these fields to null.
            if (refresh != null && refresh.isLoading()) {
                refresh.finishLoadMore();
            }
        } else {
            infoList = data.getLabelsInfo();

            // A null or empty comment list leaves the comments already shown in place. Only a
            // non-empty list replaces them and scrolls back to the top.
            if (data.getComments() != null && !data.getComments().isEmpty()) {
                adapter.setNewData(data.getComments());
                if (svComment != null) {
                    svComment.scrollTo(0, 0);
                }
            }

            // The tag row changes only when the host reports a different label. For example, with
            // 0 stored and 2 passed, tag 2 is selected and 2 is stored.
            if (this.index != index) {
                if (flComment != null && flComment.getAdapter() != null) {
                    flComment.getAdapter().setSelectedList(index);
                }
                this.index = index;
            }

            // The count is always kept in total, and written straight to the view when it is bound
            // and non-zero.
            total = data.getTotal();
            if (tvCommentNum != null && !TextUtils.equals("0", total)) {
                tvCommentNum.setText(total);
            }

            // When the response follows a tag tap rather than a pull, no refresh is running and
            // this step is skipped.
            if (refresh != null && refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        }

        // Sent after every response, whichever branch ran.
        if (listener != null) {
            listener.onDataOver();
        }
    }

    @Override
    public void show() {
        super.show();

        // The tag adapter is rebuilt on every show from the infoList held at that moment, with at
        // most one tag selectable.
        flComment.setMaxSelectCount(1);
        flComment.setAdapter(new TagAdapter<ProductCommentBean.LabelsInfoBean>(infoList) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSelected(int position, View view) {
                // Selection colours the tag red and adds a "√ " prefix. unSelected strips that
                // prefix again, so the text goes back to the plain label name.
                TextView tvFlowText = (TextView) view;
                tvFlowText.setTextColor(ContextCompat.getColor(getContext(), R.color.clo_ee250e));
                tvFlowText.setText("√ " + tvFlowText.getText().toString());
            }

            @Override
            public void unSelected(int position, View view) {
                TextView tvFlowText = (TextView) view;
                tvFlowText.setTextColor(ContextCompat.getColor(getContext(), R.color.clo_27221f));
                tvFlowText.setText(tvFlowText.getText().toString().replace("√ ", ""));
            }

            @Override
            public View getView(FlowLayout parent, int position, ProductCommentBean.LabelsInfoBean bean) {
                TextView tvFlowText = (TextView) View.inflate(getContext(), R.layout.product_detail_comments_flow_text, null);
                tvFlowText.setText(bean.getName());
                return tvFlowText;
            }
        });
        // An empty set means the user tapped the selected tag off, so it is re-selected at index
        // and one label always stays selected. With at most one selection the loop runs once: it
        // stores the new index and asks the host for that label's comments.
        flComment.setOnSelectListener(selectPosSet -> {
            if (selectPosSet.isEmpty()) {
                flComment.getAdapter().setSelectedList(index);
            } else {
                for (int i : selectPosSet) {
                    index = i;
                    if (listener != null) {
                        listener.onItemClick(index, infoList.get(index).getName());
                    }
                }
            }
        });
        // Restores the stored selection on the newly built adapter.
        flComment.getAdapter().setSelectedList(index);

        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * Binds each comment row: avatar, star score, name, date, text, optional specification and
     * reply, and a horizontal strip of attached images.
     */
    private class MyAdapter extends BaseQuickAdapter<ProductCommentBean.CommentsBean, BaseViewHolder> {
        private MyAdapter() {
            super(R.layout.product_detail_comments_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductCommentBean.CommentsBean item) {
            Context context = getContext();

            ImageView iv = helper.getView(R.id.iv_comments_item_head);

            // The avatar URL goes through normalizeUrl, and the default avatar shows both while
            // loading and when loading fails.
            ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(item.getUserImage()));
            options.setPlaceholder(R.mipmap.fxm_morentouxiangnew);
            options.setErrorImage(R.mipmap.fxm_morentouxiangnew);
            ImageLoader2.display(context, iv, options);

            CBRatingBar rb = helper.getView(R.id.cb_comments_item);
            // A score that is not an integer string, null included, makes parseInt throw. The
            // exception is printed and the bar is not updated for that row.
            try {
                rb.setStarProgress(Integer.parseInt(item.getScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // setGone(id, visible) shows the view when the flag is true. So the specification line
            // appears only when getSpecifications is non-empty, and the reply block only when
            // getReply is non-empty.
            helper.setText(R.id.tv_comments_item_name, item.getUserName())
                    .setText(R.id.tv_comments_item_date, item.getDate())
                    .setText(R.id.tv_comments_item_content, item.getComment())
                    .setText(R.id.tv_comments_item_option, item.getSpecifications())
                    .setGone(R.id.tv_comments_item_option, !TextUtils.isEmpty(item.getSpecifications()))
                    .setText(R.id.tv_comments_item_reply, "客服回复：" + item.getReply())
                    .setGone(R.id.ll_comments_item_reply, !TextUtils.isEmpty(item.getReply()));

            RecyclerView rv = helper.getView(R.id.rv_comments_item);
            // Each bind with images creates a new horizontal adapter. Tapping an image opens
            // BigImgDisplayActivity with the full image list and the tapped position.
            if (item.getChartImgs() != null && !item.getChartImgs().isEmpty()) {
                rv.setVisibility(View.VISIBLE);
                ImgAdapter imgAdapter = new ImgAdapter();
                imgAdapter.setOnItemClickListener((adapter, view, position) -> BigImgDisplayActivity.startUp(item.getChartImgs(), position));
                LinearLayoutManager layoutManager = new LinearLayoutManager(ProductDetailCommentDialog.this.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(imgAdapter);
                imgAdapter.setNewData(item.getChartImgs());
            } else {
                // Hidden when the comment has no images, so a recycled row does not keep another
                // comment's strip visible.
                rv.setVisibility(View.GONE);
            }
        }

        /**
         * Loads each image URL with Universal Image Loader after normalizeUrl. A null entry
         * becomes the string "null" through String.valueOf.
         */
        private class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
            private ImgAdapter() {
                super(R.layout.product_detail_comment_img_item);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                String url = StringUtils2.normalizeUrl(String.valueOf(item));
                ImageView iv = helper.getView(R.id.iv_product_detail_comment_img_item);
                ImageLoader.getInstance().displayImage(url, iv);

                // The left spacer shows only on the first image and the right spacer only on the
                // last. For three images, position 0 gets the left spacer, 2 gets the right and 1
                // gets neither; with a single image both show.
                helper.setGone(R.id.s_product_detail_comment_img_item_left, helper.getAdapterPosition() == 0)
                        .setGone(R.id.s_product_detail_comment_img_item_right, helper.getAdapterPosition() == getItemCount() - 1);
            }
        }
    }

    /**
     * Host callbacks. onShow and onDismiss follow the window, and onDataOver follows every setBean
     * call. onClick carries the codes 1 to 6 from onViewClicked. onItemClick and onLoadMore carry
     * the label position and name for a replacing or an appending request.
     */
    protected interface OnClickListener {
        void onShow();

        void onDismiss();

        void onDataOver();

        void onClick(int index);

        void onItemClick(int index, String type);

        void onLoadMore(int index, String type);
    }
}
