/*
 * Shows a scrolling list of videos, one card per VideoListBean. Each card gets a cover image
 * loaded with Glide, a title, a height-to-width ratio that depends on the video's shape, and a
 * mute icon. Taps on the card, the sound icon or the share text go to one OnClickListener, if one
 * is set. Callers can refresh only the sound icon or the cover and play button by notifying an
 * item with an Integer payload.
 */
package com.GarsaFen.vc.ui.mainfragment.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {
    private List<VideoListBean> mVideoListBeanItems;
    private Context mContext;
    private Point mScreenPoint = new Point();
    protected boolean isMute = true;

    private VideoListAdapter.OnClickListener listener;

    public VideoListAdapter(Context context) {
        mContext = context;
        // Records the screen size in pixels once, when the adapter is created.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        mScreenPoint.x = displayMetrics.widthPixels;
        mScreenPoint.y = displayMetrics.heightPixels;
    }

    /**
     * Appends items and announces only the new range, so existing rows are not rebound; moreData
     * must not be null. Example: with 10 items and 5 added, the size becomes 15 and the insert
     * starts at 15 - 5 = 10 with count 5.
     */
    public void addMoreData(List<VideoListBean> moreData) {
        if (mVideoListBeanItems == null) {
            mVideoListBeanItems = new ArrayList<>();
        }
        mVideoListBeanItems.addAll(moreData);
        notifyItemRangeInserted(mVideoListBeanItems.size() - moreData.size(), moreData.size());
    }

    public List<VideoListBean> getData() {
        return mVideoListBeanItems;
    }

    @Override
    public int getItemCount() {
        return mVideoListBeanItems == null ? 0 : mVideoListBeanItems.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so addMoreData later appends into that
     * same list.
     */
    public void setData(List<VideoListBean> data) {
        mVideoListBeanItems = data;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_video_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the default path runs the full bind below. Otherwise only the first
        // payload is read, and it must be an Integer.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads);
        else
            // payload 1: sound on icon, 2: muted icon, anything else: show cover and play button again
            if ((Integer) payloads.get(0) == 1)
                holder.ivSound.setImageResource(R.drawable.pic_video_sound);
            else if ((Integer) payloads.get(0) == 2)
                holder.ivSound.setImageResource(R.drawable.pic_video_sound1);
            else {
                holder.ivCover.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Crops the cover to fill the image view.
        VideoListBean videoListBean = mVideoListBeanItems.get(position);
        DrawableRequestBuilder<String> stringRequestBuilder = Glide.with(mContext)
                .load(StringUtils2.normalizeUrl(videoListBean.getImg_url()));
        stringRequestBuilder.centerCrop();
        stringRequestBuilder.into(holder.ivCover);

        //设置视频容器的宽高
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.cvRoot.getLayoutParams();
        // A height equal to the width counts as portrait, so an item with both sizes at 0 gets the
        // portrait ratio. Example: width 1280 and height 720 gives the "h,4:3" ratio.
        if (videoListBean.getVideo_height() >= videoListBean.getVideo_width())//竖屏
            layoutParams.dimensionRatio = "h,141:175";
        else
            layoutParams.dimensionRatio = "h,4:3";
        holder.cvRoot.setLayoutParams(layoutParams);

        holder.tvTitle.setText(videoListBean.getVideo_title());

        (holder).sTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // Cover and play button are made visible on every full bind, so a reused holder does not
        // keep the state of an earlier row.
        holder.ivCover.setVisibility(View.VISIBLE);
        holder.ivPlay.setVisibility(View.VISIBLE);
        // isMute picks the icon: muted shows pic_video_sound1, otherwise pic_video_sound, matching
        // payloads 2 and 1.
        holder.ivSound.setImageResource(isMute ? R.drawable.pic_video_sound1 : R.drawable.pic_video_sound);
        holder.ivSound.setOnClickListener(v -> {
            if (listener != null)
                listener.onSoundClick();
        });
        // The listener gets the position as it was when this row was bound.
        holder.clRoot.setOnClickListener(v -> {
            if (listener != null)
                listener.onVideoClick(videoListBean, position);
        });
        holder.tvShare.setOnClickListener(v -> {
            if (listener != null)
                listener.onShareClick(videoListBean.getVideo_url());
        });
    }

    /**
     * Callback for the three tappable parts of a card, called only when a listener has been set.
     */
    interface OnClickListener {
        void onVideoClick(VideoListBean videoListBean, int position);

        void onSoundClick();

        void onShareClick(String shareUrl);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private Space sTop;
        private ConstraintLayout clRoot;
        private ViewGroup flRoot;
        private ImageView ivCover;
        private ImageView ivPlay;
        private ImageView ivSound;
        private TextView tvTitle;
        private TextView tvShare;
        private CardView cvRoot;

        MyViewHolder(View itemView) {
            super(itemView);
            sTop = itemView.findViewById(R.id.sTop);
            clRoot = itemView.findViewById(R.id.clRoot);
            cvRoot = itemView.findViewById(R.id.cvRoot);
            flRoot = itemView.findViewById(R.id.flRoot);
            ivCover = itemView.findViewById(R.id.ivCover);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            ivSound = itemView.findViewById(R.id.ivSound);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvShare = itemView.findViewById(R.id.tvShare);
        }

        /**
         * These accessors let code outside the adapter reach the video container, cover, play
         * button and root of a card.
         */
        public ViewGroup getContainerView() {
            return flRoot;
        }

        public ImageView getCoverView() {
            return ivCover;
        }

        public ImageView getPlayView() {
            return ivPlay;
        }

        public ViewGroup getRootView() {
            return clRoot;
        }
    }

}
